/*
 * Reads one sales channel by id from the ChannelSales table. Jackson binds the fields to the JSON
 * keys ID and Name, and the getters are the only way to read them.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A sales channel of trade points, read from the ChannelSales table.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChannelSales {

    @JsonProperty("ID")
    private String ID;
    @JsonProperty("Name")
    private String Name;

    public ChannelSales() {
    }

    /**
     * Returns an empty object, with a null name, when no channel has this id.
     */
    public static ChannelSales getById(String id) {
        // The object is created before the query, so a miss still returns a non-null instance.
        ChannelSales channelSales = new ChannelSales();
        Cursor cursor = Db.getInstance().selectSQL("SELECT ID, Name FROM ChannelSales WHERE ID = ?", new String[]{id});
        // Only the first matching row is read; further rows with the same ID are ignored.
        if (cursor != null && cursor.moveToFirst()) {
            channelSales.ID = cursor.getString(cursor.getColumnIndex("ID"));
            channelSales.Name = cursor.getString(cursor.getColumnIndex("Name"));
        }
        // This close sits outside the first check, so an empty cursor is closed too.
        if (cursor != null) {
            cursor.close();
        }
        return channelSales;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public static class ChannelSalesList extends ArrayList<ChannelSales> {}
}
