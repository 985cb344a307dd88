/*
 * Reads the WebRoles table through Db in two ways: all roles as a name-to-id map, and one role's
 * name by its id. Each query closes its cursor. A null cursor yields an empty map or null.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The web roles an assignment can be given (WebRoles table: id, name).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WebRoles {

    /**
     * Every role, keyed by name, with its id as the value.
     */
    public static Map<String, String> getWebRolesList() {
        Map<String, String> roles = new HashMap<>();
        Cursor cursor = Db.getInstance().selectSQL("SELECT id, name FROM WebRoles", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 1 (name) is the key and column 0 (id) the value. If two rows share a
                // name, the later row replaces the earlier one.
                roles.put(cursor.getString(1), cursor.getString(0));
            }
            cursor.close();
        }
        return roles;
    }

    /**
     * The name of the role, or null when there is none with this id.
     */
    public static String getWebRoleByID(String id) {
        String name = null;
        // A null id returns before any query is made.
        if (id == null) return null;
        Cursor cursor = Db.getInstance().selectSQL("SELECT name FROM WebRoles WHERE id = ?", new String[]{id});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        return name;
    }

    public static class WebRolesList extends ArrayList<WebRoles> {}
}
