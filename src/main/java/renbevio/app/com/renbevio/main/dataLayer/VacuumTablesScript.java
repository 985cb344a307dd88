/*
 * Empties whole tables by running DELETE FROM on the shared writable database for each name given;
 * the single-table call wraps its name in a one-element list.
 */
package renbevio.app.com.renbevio.main.dataLayer;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class VacuumTablesScript {

    public static void VacuumTableList(List<String> list) {
        try {
            // If the database can't be opened, nothing is deleted. An exception stops the
            // remaining tables and is only printed.
            if (Db.getInstance().canOpenDatabase()) {
                SQLiteDatabase database = Db.getInstance().getWritableDatabase();
                for (String string : list) {
                    database.execSQL("DELETE FROM " + string);
                    Log.d("CLEAR TABLE FOR UPDATE-", string);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void vacuumTable(String tableName) {
        List<String> list = new ArrayList<>();
        list.add(tableName);
        VacuumTableList(list);
    }

}
