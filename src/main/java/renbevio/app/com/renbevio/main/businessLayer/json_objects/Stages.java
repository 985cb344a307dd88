/*
 * Maps a work stage (id and name) for Jackson and keeps static helpers over the Stages table,
 * which holds the per-stage Done and InProgress flags. markStageProgress clears InProgress on
 * every row before it sets one row. So after each call only that stage reads as in progress, which
 * getInProgressStage, stageIsInProgress and the wrappers isFinishDay and isRouteOrVisit depend on.
 * resetStages clears both flags on all rows. Errors are caught and reported, and the helpers
 * return false or 0 instead of throwing.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.createScripts.CreateDatabaseScript;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Stages {

    @JsonProperty("id")
    private Integer ID;

    @JsonProperty("name")
    private String Name;

    /**
     * Package-private, so only this package and Jackson through reflection build instances.
     */
    Stages() {
    }

    public static boolean stageIsInProgress(int stageID) {

        boolean result = false;
        try {

            final String sql = "SELECT InProgress FROM Stages WHERE ID =" + String.valueOf(stageID);
            final String dbValue = Db.getInstance().selectValue(sql);

            // A missing stage row counts as not in progress.
            if (dbValue == null) {
                return false;
            }

            result = (Integer.parseInt(dbValue) == 1);
        } catch (Exception e) {
            ErrorHandler.catchError("Exception", e);
        }

        return result;
    }

    public static boolean isNotInRouteOrVisit(){

        boolean result  = false;

        try {
            // Returns true when at least one of the two stages (ID 1 or 32) has InProgress = 1.
            final String sql = "SELECT InProgress FROM Stages WHERE (ID = 1 OR ID = 32) AND InProgress = 1";
            if(Db.getInstance().selectValue(sql) != null){
                result = true;
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in isNotInRouteOrVisit", e);
        }

        return result;
    }


    /**
     * Uses the given Db instead of the singleton. Returns 0 when no stage is in progress.
     */
    public static int getInProgressStage(Db db) {
        int result = 0;

        try {

            // ID is aliased as InProgress, so column 0 holds the stage ID, not the flag.
            final String sql = "SELECT ID InProgress FROM Stages WHERE  InProgress=1";
            final Cursor cursor = db.selectSQL(sql);
            if (cursor != null) {
                if (cursor.getCount() > 0)
                    result = cursor.getInt(0);
                cursor.close();
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception", e);
        }

        return result;
    }

    public static void markStageDone(int stageID) {
        final String sql = "UPDATE Stages " +
                "SET Done" +
                " = 1 WHERE ID = " + String.valueOf(stageID);
        try {
            Db.getInstance().execSQL(sql);
        } catch (Exception e) {
            ErrorHandler.catchError("Exception", e);
        }
    }

    /**
     * Mark stage in progress
     */
    public static void markStageProgress(int stageID) {
        // Clearing every row first means the target ends up as the only stage in progress. Both
        // statements go in one string to CreateDatabaseScript.execScript rather than execSQL.
        final String sql = "UPDATE Stages SET InProgress = 0; " +
                "UPDATE Stages " +
                "SET InProgress" +
                " = 1  WHERE ID = " + String.valueOf(stageID);
        try {
            CreateDatabaseScript.execScript(Db.getInstance().getWritableDatabase(), sql);
        } catch (Exception e) {
            ErrorHandler.catchError("Exception", e);
        }
    }

    public static void markStageNotDone(int stageID) {
        final String sql = "UPDATE Stages " +
                "SET Done" +
                " = 0 WHERE ID = " + String.valueOf(stageID);

        try {
            Db.getInstance().execSQL(sql);
        } catch (Exception e) {
            ErrorHandler.catchError("Exception", e);
        }
    }

    /**
     * Reset stages progress and done
     */
    public static void resetStages() {
        try {
            Db.getInstance().execSQL("UPDATE Stages " +
                    "SET Done" +
                    " = 0, InProgress = 0");
        } catch (Exception e) {
            ErrorHandler.catchError("Exception", e);
        }
    }

    public static boolean isFinishDay() {

        boolean result = false;

        try {
            // stage 1 is the finish-day stage
            result = stageIsInProgress(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;

    }

    /**
     * Returns the result of isNotInRouteOrVisit unchanged, so it is true when stage 1 or 32 is in
     * progress.
     */
    public static boolean isRouteOrVisit() {

        boolean result = false;

        try {
            result = isNotInRouteOrVisit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;

    }

    /**
     * Concrete list type, so Jackson can bind a JSON array of stages.
     */
    public static class StagesList extends ArrayList<Stages> {
    }
}
