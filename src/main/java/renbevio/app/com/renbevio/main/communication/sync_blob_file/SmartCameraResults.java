/*
 * Loads the smart-camera results stored for one quest photo from the local database into a
 * Gson-serialisable list of class-name and flag pairs, or returns null when none are stored.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SmartCameraResults {

    @SerializedName("results")
    @Expose
    private List<Results> results;

    static SmartCameraResults getSmartCameraResultsByPhotoId(String questPhotoId) {

        SmartCameraResults item;

        // Single quotes in the id are doubled so it stays inside the SQL string literal, and GROUP
        // BY ClassName yields one row per class name.
        String allResultsQuery = "SELECT * FROM SmartCameraResults                    " +
                "WHERE QuestPhotoId = '" + String.valueOf(questPhotoId).replace("'", "''") + "' GROUP BY ClassName";

        Cursor resultsCursor = Db.getInstance().selectSQL(allResultsQuery);

        // A missing cursor or zero rows gives null, not an object with an empty results list.
        if (resultsCursor != null && resultsCursor.getCount() > 0) {

            item = new SmartCameraResults();
            List<Results> list = new ArrayList<>();

            try {
                for (int i = 0; i < resultsCursor.getCount(); i++) {
                    resultsCursor.moveToPosition(i);

                    Results res = new Results();
                    res.className = resultsCursor.getString(resultsCursor.getColumnIndex("ClassName"));
                    // The integer column becomes a flag: any positive Value is true, while zero or
                    // a negative value is false.
                    res.value = resultsCursor.getInt(resultsCursor.getColumnIndex("Value")) > 0;

                    list.add(res);
                }

            } catch (Exception e) {
                // If reading a row throws, the rows added before it are still returned.
                e.printStackTrace();
            } finally {
                resultsCursor.close();
            }

            item.results = list;
        } else {
            item = null;
        }
        return item;
    }


    public static class Results {

        @SerializedName("className")
        @Expose
        private String className;

        @SerializedName("value")
        @Expose
        private boolean value;

    }
}
