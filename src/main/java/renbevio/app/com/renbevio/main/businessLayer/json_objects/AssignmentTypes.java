/*
 * Maps the AssignmentTypes table for the rest of the app. Jackson fills id, name and isDefault
 * from JSON and ignores unknown properties, while the static helpers query the local table through
 * Db.selectSQL. Each helper catches exceptions and then returns whatever it has, which is an empty
 * map, an empty string or the given id when nothing was read.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AssignmentTypes {

    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("isDefault")
    private boolean isDefault;

    /**
     * Builds a map from type name to id and skips the type whose id is 'alert'; when two types
     * share a name, the later row's id replaces the earlier one.
     */
    public static HashMap<String, String> getPATypesMapList() {
        HashMap<String, String> assignmentList = new HashMap<>();
        try {
            String query = "SELECT * FROM  AssignmentTypes WHERE id is not 'alert'";
            Cursor data = Db.getInstance().selectSQL(query);
            if (data != null && data.getCount() > 0) {
                for (int i = 0; i < data.getCount(); i++) {
                    data.moveToPosition(i);
                    AssignmentTypes at = new AssignmentTypes();
                    at.id = data.getString(data.getColumnIndex("id"));
                    at.name = data.getString(data.getColumnIndex("name"));
                    assignmentList.put(at.name, at.id);
                }
            }
            if (data != null) {
                data.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return assignmentList;
    }

    /**
     * Looks up the name for a type id; when no row matches or the stored name is empty, the id
     * itself is returned as the label.
     */
    public static String getAsTypeByID(String id) {
        String typeAS = "";
        try {
            String query = "SELECT name FROM  AssignmentTypes where id = '" + id + "'";
            Cursor data = Db.getInstance().selectSQL(query);
            if (data != null && data.getCount() > 0) {
                data.moveToPosition(0);
                typeAS = data.getString(data.getColumnIndex("name"));
            }
            if (data != null) {
                data.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!typeAS.isEmpty()) {
            return typeAS;
        }
        return id;
    }

    /**
     * Returns the id of the first row flagged isDefault = 1, or an empty string when there is none
     * or the query fails.
     */
    public static String getDefType() {
        String id = "";
        try {
            String query = "SELECT id FROM AssignmentTypes WHERE isDefault = 1 ";
            Cursor data = Db.getInstance().selectSQL(query);
            if (data != null && data.getCount() > 0) {
                data.moveToPosition(0);
                id = data.getString(data.getColumnIndex("id"));
            }
            if (data != null) {
                data.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    public static class AssignmentTypesList extends ArrayList<AssignmentTypes> {
    }

}
