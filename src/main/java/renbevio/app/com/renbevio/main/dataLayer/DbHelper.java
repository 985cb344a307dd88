package renbevio.app.com.renbevio.main.dataLayer;

import android.content.Context;
import android.util.Log;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.dataLayer.createScripts.CreateDatabaseScript;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Startup and shutdown handling for the database file.
 */
public class DbHelper {

    public static String DB_ERROR = "Error in Renbevio DB";
    /**
     * A marker placed in the message list, not a resource string.
     */
    public static String NEW_DB_CREATE = "create_DB";

    /**
     * On app start to check and handle db state
     * If there was error or db was created again   */
    public static List<String> onAppStart(Context c) {
        return checkORCreate(c);
    }

    /**
     * Check and handle db state
     * If there was error or db was created again
     * @param c Context
     * @return List of messages. If contains NEW_DB_CREATE than db was not exists and was created again
     */
    private static List<String> checkORCreate(Context c) {
        List<String> result = new ArrayList<>();

        boolean dbExists = false;
        // A separate helper from the singleton, closed when the try block ends.
        try (Db db = new Db(c)){
            dbExists = db.createDataBase();
        } catch (IOException ex) {
            ErrorHandler.catchError("Renbevio database: Error initializing database", ex);
            // The catch leaves dbExists false, so the list gets both this error and NEW_DB_CREATE,
            // and the schema is still created.
            result.add(c.getResources().getString(R.string.db_initialization_error));
        }

        if (dbExists) {
            result.add(c.getResources().getString(R.string.db_check_ok));
        } else {
            Log.e("DB ERROR", "db does not exists");
            result.add(NEW_DB_CREATE);
            // The file is empty at this point; createDataBase has just created it without tables.
            CreateDatabaseScript.createRenbevioDatabase();
        }
        return  result;
    }

    public static void onAppExit() {
        // getInstance keeps returning this closed object. Its next database access reopens the
        // connection.
        Db.getInstance().close();
    }

}
