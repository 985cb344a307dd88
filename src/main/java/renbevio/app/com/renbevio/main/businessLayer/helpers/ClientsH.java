/*
 * Answers one yes-or-no question against the local database: whether any Twins row carries the
 * given trade point id. Any exception is passed to ErrorHandler and read as no.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

/**
 * Queries over the clients (Twins) of points of sale.
 */
public class ClientsH {

    /** Whether the point of sale is linked to at least one client. */
    public static boolean haveClientsForTT(String ttExtId) {
        Cursor cursor = null;
        try {
            // LIMIT 1 stops at the first match, because only existence matters.
            cursor = Db.getInstance().selectSQL("SELECT 1 FROM Twins WHERE TTExtID = ? LIMIT 1", new String[]{ttExtId});
            return cursor != null && cursor.moveToFirst();
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in ClientsH.haveClientsForTT", e);
            return false;
        } finally {
            // The cursor is closed on every path, including the early return and the catch.
            if (cursor != null) cursor.close();
        }
    }
}
