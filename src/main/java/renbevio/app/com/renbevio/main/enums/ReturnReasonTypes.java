/*
 * Keeps the return reasons in a static list that init rebuilds from the ReturnReasons table, with
 * a placeholder entry placed first. The lookups and date-check queries all read that shared list,
 * so init must run before any of them.
 */
package renbevio.app.com.renbevio.main.enums;

import android.content.Context;
import android.database.Cursor;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;

public class ReturnReasonTypes
{
    public static final int EMPTY = 0;

    /**
     * values() hands out this same instance, so any edits made through it change what every lookup
     * sees.
     */
    private static ArrayList<ReturnReasonTypes> returnReasonsTypes = new ArrayList<>();
    /**
     * True when at least one loaded reason needs a date check; init recomputes it on each call.
     */
    public static boolean isHaveOneDateCheck = false;

    public static void init(Context context) {

        returnReasonsTypes.clear();
        isHaveOneDateCheck = false;
        // The placeholder with id 0 always sits at index 0, and getById uses that index as its
        // fallback.
        returnReasonsTypes.add(new ReturnReasonTypes(EMPTY, context.getString(R.string.return_reason_empty), null, false));

        Cursor cursor = null;

        try
        {
            cursor = Db.getInstance().selectSQL("SELECT * FROM ReturnReasons");

            int iId = cursor.getColumnIndex("id");
            int iName = cursor.getColumnIndex("name");
            int iAbbreviation = cursor.getColumnIndex("abbreviation");
            int iNeedDateCheck = cursor.getColumnIndex("needDateCheck");

            if (cursor.moveToFirst())
            {
                do {

                    int id = cursor.getInt(iId);
                    String name = cursor.getString(iName);
                    String abbreviation = cursor.getString(iAbbreviation);
                    int needDateCheck = cursor.getInt(iNeedDateCheck);

                    // Once one row sets the flag, later rows with needDateCheck 0 cannot clear it.
                    if (!isHaveOneDateCheck)
                        isHaveOneDateCheck = needDateCheck > 0;

                    returnReasonsTypes.add(new ReturnReasonTypes(id, name, abbreviation, needDateCheck > 0));

                } while (cursor.moveToNext());
            }
        }
        catch (Exception e)
        {
            // If reading fails partway, the rows added so far stay, and the placeholder is still
            // present because it was added before the query.
            e.printStackTrace();
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
    }

    public int id;
    public String title;
    public String abbreviation;
    public boolean needDateCheck = false;

    ReturnReasonTypes(int id, String title, String abbreviation, boolean needDateCheck) {

        this.id = id;
        this.title = title;
        this.abbreviation = abbreviation;
        this.needDateCheck = needDateCheck;
    }

    public static ReturnReasonTypes getById(int id) {

        for (ReturnReasonTypes item : values()) {

            if (item.id == id)
                return item;
        }
        // Unknown ids return the placeholder. Before init the list is empty, and get(0) throws
        // IndexOutOfBoundsException.
        return values().get(0);
    }

    public String getName() {
        return title;
    }

    @Override
    public String toString() {
        return getName();
    }

    public static ArrayList<ReturnReasonTypes> values() {
        return returnReasonsTypes;
    }

    /**
     * Returns 1 or 0 for a known id and -1 for an absent one; the placeholder yields 0.
     */
    public static int reasonIsNeedDateCheck(int id) {
        for(ReturnReasonTypes item : returnReasonsTypes) {

            if (item.id == id) {
                return item.needDateCheck ? 1 : 0;
            }
        }

        return -1;
    }
}
