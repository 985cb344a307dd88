/*
 * Loads every merchandiser rating row from the FEMerchRating table into objects in one pass and
 * exposes them through getters. Jackson annotations bind the same fields to JSON keys of equal
 * name, so server data and local rows share one shape. Only the static loader fills the fields;
 * once filled, an instance is never changed.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One merchandiser's monthly rating from the FEMerchRating table. A record made with the public
 * constructor is empty; the rating screen puts one first as its header row.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FEMerchRating {
    /**
     * year and month give the period of a rating. The loader does not filter by them, so every
     * stored period comes back together.
     */
    @JsonProperty("id")
    private int id;
    @JsonProperty("year")
    private int year;
    @JsonProperty("month")
    private int month;
    @JsonProperty("fullName")
    private String fullName;
    @JsonProperty("route")
    private String route;
    /**
     * The per-area results are doubles read straight from the row. totalRes is stored, not
     * computed here from the others.
     */
    @JsonProperty("storeCheckRes")
    private double storeCheckRes;
    @JsonProperty("personalAchievementRes")
    private double personalAchievementRes;
    @JsonProperty("initiativeRes")
    private double initiativeRes;
    @JsonProperty("categoricalRes")
    private double categoricalRes;
    @JsonProperty("otherRes")
    private double otherRes;
    @JsonProperty("totalRes")
    private double totalRes;
    /**
     * rating is the first sort key of the loader.
     */
    @JsonProperty("rating")
    private int rating;
    @JsonProperty("recTrainingCount")
    private int recTrainingCount;
    @JsonProperty("trainingSubject")
    private String trainingSubject;
    /**
     * The training counts are stored separately; nothing here checks that done plus remaining
     * equals planned.
     */
    @JsonProperty("recTrainingPlanCount")
    private int recTrainingPlanCount;
    @JsonProperty("recTrainingDoneCount")
    private int recTrainingDoneCount;
    @JsonProperty("recTrainingRemainCount")
    private int recTrainingRemainCount;
    @JsonProperty("recTrainingRemainSubject")
    private String recTrainingRemainSubject;

    /**
     * This constructor leaves the numbers at 0 and the strings null, which is what the header row
     * relies on.
     */
    public FEMerchRating() {
    }

    /**
     * Returns a FEMerchRatingList, which is empty, never null, when the query gives no cursor or
     * no rows.
     */
    public static FEMerchRatingList getAllRatingRecords() {
        FEMerchRatingList list = new FEMerchRatingList();
        // Ordered by rating ascending, then by fullName, so rating 1 comes first and equal ratings
        // are ordered by name.
        Cursor cursor = Db.getInstance().selectSQL("SELECT * FROM FEMerchRating ORDER BY rating, fullName");
        if (cursor != null) {
            // The loop walks positions 0 to getCount()-1. Calling moveToPosition each time makes
            // it independent of where the cursor starts.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                FEMerchRating r = new FEMerchRating();
                // Every field is looked up by column name, so the column order in the table does
                // not matter.
                r.id = cursor.getInt(cursor.getColumnIndex("id"));
                r.year = cursor.getInt(cursor.getColumnIndex("year"));
                r.month = cursor.getInt(cursor.getColumnIndex("month"));
                // Text columns may come back null, and the getters pass them on unchanged.
                r.fullName = cursor.getString(cursor.getColumnIndex("fullName"));
                r.route = cursor.getString(cursor.getColumnIndex("route"));
                r.storeCheckRes = cursor.getDouble(cursor.getColumnIndex("storeCheckRes"));
                r.personalAchievementRes = cursor.getDouble(cursor.getColumnIndex("personalAchievementRes"));
                r.initiativeRes = cursor.getDouble(cursor.getColumnIndex("initiativeRes"));
                r.categoricalRes = cursor.getDouble(cursor.getColumnIndex("categoricalRes"));
                r.otherRes = cursor.getDouble(cursor.getColumnIndex("otherRes"));
                r.totalRes = cursor.getDouble(cursor.getColumnIndex("totalRes"));
                r.rating = cursor.getInt(cursor.getColumnIndex("rating"));
                r.recTrainingCount = cursor.getInt(cursor.getColumnIndex("recTrainingCount"));
                r.trainingSubject = cursor.getString(cursor.getColumnIndex("trainingSubject"));
                r.recTrainingPlanCount = cursor.getInt(cursor.getColumnIndex("recTrainingPlanCount"));
                r.recTrainingDoneCount = cursor.getInt(cursor.getColumnIndex("recTrainingDoneCount"));
                r.recTrainingRemainCount = cursor.getInt(cursor.getColumnIndex("recTrainingRemainCount"));
                r.recTrainingRemainSubject = cursor.getString(cursor.getColumnIndex("recTrainingRemainSubject"));
                list.add(r);
            }
            // The cursor is closed only after all rows are copied; the objects hold values, not
            // the cursor.
            cursor.close();
        }
        return list;
    }

    public int getId() {
        return id;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public String getFullName() {
        return fullName;
    }

    public String getRoute() {
        return route;
    }

    public double getStoreCheckRes() {
        return storeCheckRes;
    }

    public double getPersonalAchievementRes() {
        return personalAchievementRes;
    }

    public double getInitiativeRes() {
        return initiativeRes;
    }

    public double getCategoricalRes() {
        return categoricalRes;
    }

    public double getOtherRes() {
        return otherRes;
    }

    public double getTotalRes() {
        return totalRes;
    }

    public int getRating() {
        return rating;
    }

    public int getRecTrainingCount() {
        return recTrainingCount;
    }

    public String getTrainingSubject() {
        return trainingSubject;
    }

    public int getRecTrainingPlanCount() {
        return recTrainingPlanCount;
    }

    public int getRecTrainingDoneCount() {
        return recTrainingDoneCount;
    }

    public int getRecTrainingRemainCount() {
        return recTrainingRemainCount;
    }

    public String getRecTrainingRemainSubject() {
        return recTrainingRemainSubject;
    }

    public static class FEMerchRatingList extends ArrayList<FEMerchRating> {}
}
