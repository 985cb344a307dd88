/*
 * Loads a client's licences at one point of sale from the Licenses table, one Licenses object per
 * row, ordered by validTill. Errors go to ErrorHandler and are never thrown. Callers always get a
 * list back, which may be empty or partly filled.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.Clients;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Licenses;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the licenses of a client at a point of sale.
 */
public class LicenseH {

    /** Licenses of the client for this point of sale, by validity end; empty when none. */
    public static List<Licenses> getLicensesForClient(Clients client, PointsOfSale pointOfSale) {
        List<Licenses> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Both ids are bind arguments. A null client or pointOfSale makes getExtID throw
            // inside the try, so the caller gets the empty list through the catch.
            cursor = Db.getInstance().selectSQL("SELECT * FROM Licenses WHERE clientExtId = ? AND salePointExtId = ? ORDER BY validTill",
                    new String[]{client.getExtID(), pointOfSale.getExtID()});
            // moveToFirst is false on an empty result, so no rows means an empty list rather than
            // an error.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Licenses license = new Licenses();
                    // getColumnIndexOrThrow throws when a column is missing. The catch then
                    // returns the licences already added.
                    license.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    license.extId = cursor.getString(cursor.getColumnIndexOrThrow("extId"));
                    license.clientExtId = cursor.getString(cursor.getColumnIndexOrThrow("clientExtId"));
                    license.salePointExtId = cursor.getString(cursor.getColumnIndexOrThrow("salePointExtId"));
                    license.descript = cursor.getString(cursor.getColumnIndexOrThrow("descript"));
                    license.validFrom = cursor.getString(cursor.getColumnIndexOrThrow("validFrom"));
                    // Only the text dates are filled here; validFromT and validTillT stay at 0.
                    license.validTill = cursor.getString(cursor.getColumnIndexOrThrow("validTill"));
                    result.add(license);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in LicenseH.getLicensesForClient", e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return result;
    }
}
