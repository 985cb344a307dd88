/*
 * Maps visit-type records from JSON through Jackson and reads them back from the VisitTypes table
 * with static queries. Count and list queries keep only rows whose displayOnMC is 'true', empty or
 * 1. The single-row lookup ignores that filter. Each method closes its cursor before returning.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class VisitTypes {
    @JsonProperty("id")
    private String ID;
    @JsonProperty("name")
    private String Name;
    @JsonProperty("displayOnMC")
    private String displayOnMC;

    /**
     * Returns the number of rows passing the display filter, and 0 when the cursor is null or
     * empty.
     */
    public static int getVisitTypeCount() {
        Cursor cursor = Db.getInstance().selectSQL
                ("SELECT ID, Name FROM VisitTypes WHERE " +
                        " displayOnMC = 'true' OR displayOnMC ='' OR displayOnMC = 1;");
        int count = 0;
        if(cursor!=null && cursor.getCount()>0){
            count = cursor.getCount();
        }
        if(cursor!=null){
            cursor.close();
        }
        return count;
    }

    /**
     * Looks up a row by id without the display filter. With no match it returns a VisitTypes whose
     * fields are all null. On a match the ID comes from the argument, not the row.
     */
    public static VisitTypes getVisitTypeByID(String id){
        VisitTypes vt = new VisitTypes();
        Cursor cursor = Db.getInstance().selectSQL
                ("SELECT * FROM VisitTypes WHERE ID = ?", new String[]{id});
        if (cursor != null && cursor.getCount() > 0) {
            vt.setID(id);
            vt.setName(cursor.getString(cursor.getColumnIndex("Name")));
            vt.setDisplayOnMC(cursor.getString(cursor.getColumnIndex("displayOnMC")));
        }
        if(cursor!=null){
            cursor.close();
        }
        return vt;
    }

    /**
     * Builds the list by moving to each position in turn. Only ID and Name are selected, so
     * displayOnMC stays null on every element. A null or empty cursor gives an empty list.
     */
    public static List<VisitTypes> getAllVisitTypes(){
        List<VisitTypes> list = new VisitTypes.VisitTypesList();
        Cursor cursor = Db.getInstance().selectSQL
                ("SELECT ID, Name FROM VisitTypes " +
                        "WHERE displayOnMC = 'true' OR displayOnMC ='' OR displayOnMC = 1;");
        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                VisitTypes vt = new VisitTypes();
                vt.ID = cursor.getString(cursor.getColumnIndex("ID"));
                vt.Name = cursor.getString(cursor.getColumnIndex("Name"));
                list.add(vt);
            }
        }
        if(cursor!=null){
            cursor.close();
        }
        return list;
    }

    public VisitTypes() {
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDisplayOnMC() {
        return displayOnMC;
    }

    public void setDisplayOnMC(String displayOnMC) {
        this.displayOnMC = displayOnMC;
    }

    public static class VisitTypesList extends ArrayList<VisitTypes> {
    }
}
