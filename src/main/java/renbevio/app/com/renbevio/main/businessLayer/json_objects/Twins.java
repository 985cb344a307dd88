/*
 * Reads rows of the Twins table, each linking a TTExtID to a ClientExtID, and picks which link to
 * use for a given TTExtID. getDefaultTwinWithRoute prefers the client of the default route from
 * OrderHeaderViewModel, and otherwise falls back to the ordering in getDefaultTWIN. Instances come
 * only from these static lookups, since the setters are private. Each lookup returns null when no
 * row matches.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.text.TextUtils;

import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.OrderHeaderViewModel;
import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Twins {

    private String ID;
    private String ClientExtID;
    private String TTExtID;

    public Twins() {
    }

    /**
     * Only twins whose ClientExtID exists in Clients can be returned. The highest IsDefaultClient
     * wins, and ties go to the client name that sorts first. Example: Beta (flag 0) and Alpha
     * (flag 0) give Alpha, but if Beta has flag 1 the result is Beta. The TT filter sits in the
     * inner join's ON clause, where it filters the same as a WHERE clause would.
     */
    public static Twins getDefaultTWIN(String TTExtID) {
        String twinsSQL = "SELECT twins.ID, twins.TTExtID, twins.ClientExtID, twins.IsDefaultClient, cl.Name " +
                "  FROM Twins twins " +
                " JOIN Clients cl ON cl.ExtID = twins.ClientExtID " +
                "          AND twins.TTExtID = \'"+escapeSql(TTExtID)+"\'" +
                " ORDER BY twins.IsDefaultClient DESC, cl.Name;";
        Twins twins = null;
        Cursor cursor = Db.getInstance().selectSQL(twinsSQL);
        if (cursor!=null && cursor.getCount() > 0) {
            cursor.moveToPosition(0);
            twins = new Twins();
            twins.setID(cursor.getString(cursor.getColumnIndex("ID")));
            twins.setClientExtID(cursor.getString(cursor.getColumnIndex("ClientExtID")));
            twins.setTTExtID(cursor.getString(cursor.getColumnIndex("TTExtID")));
        }
        if(cursor!=null)cursor.close();

        return twins;
    }

    /**
     * When a default-route client exists, its twin is returned even when that lookup yields null.
     * There is no fall back to getDefaultTWIN in that case.
     */
    public static Twins getDefaultTwinWithRoute(String ttExtId) {
        String clientId = OrderHeaderViewModel.Companion.getDefaultRouteClientId(ttExtId);

        //в случае наличия дефолтного маршрута выбираем соответствующую твинсу
        if(!TextUtils.isEmpty(clientId)){
            return getTWINbyClientAndTT(ttExtId, clientId);
        }

        return getDefaultTWIN(ttExtId);
    }

    public static Twins getTWINbyClientAndTT(String ttExtId, String clientID) {
        // A null id becomes the text null inside quotes, so it only matches a stored 'null'
        // string. When several rows match, the first row the cursor returns is used.
        String selectTwin = "SELECT * FROM Twins t WHERE t.TTExtID = \'"+escapeSql(ttExtId) + "\' AND t.ClientExtID = \'"+escapeSql(clientID)+"\';";
        Twins twins = null;
        Cursor cursor = Db.getInstance().selectSQL(selectTwin);
        if (cursor!=null && cursor.getCount() > 0) {
            cursor.moveToPosition(0);
            twins = new Twins();
            twins.setID(cursor.getString(cursor.getColumnIndex("ID")));
            twins.setClientExtID(cursor.getString(cursor.getColumnIndex("ClientExtID")));
            twins.setTTExtID(cursor.getString(cursor.getColumnIndex("TTExtID")));
        }
        if(cursor!=null)cursor.close();
        return twins;
    }

    // doubles apostrophes so the value stays inside a single-quoted SQL literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public String getID() {
        return ID;
    }

    private void setID(String ID) {
        this.ID = ID;
    }

    public String getClientExtID() {
        return ClientExtID;
    }

    private void setClientExtID(String clientExtID) {
        ClientExtID = clientExtID;
    }

    public String getTTExtID() {
        return TTExtID;
    }

    private void setTTExtID(String TTExtID) {
        this.TTExtID = TTExtID;
    }

    /**
     * Gives Jackson a concrete class to target when it reads a JSON array of twins.
     */
    public static class TwinsList extends ArrayList<Twins>{}
}
