/*
 * Reads one row of the FinanceInfo table into a FinanceInfo object holding the account number and
 * tax code.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.FinanceInfo;
import renbevio.app.com.renbevio.main.dataLayer.Db;

public class FinanceInfoH {

    /**
     * Returns an object with unset fields when the table is empty or no cursor comes back, and
     * null only if an exception occurs. With several rows and no ORDER BY, SQLite decides which
     * row is read.
     */
    public static FinanceInfo getFirst() {
        FinanceInfo financeInfo = new FinanceInfo();
        Cursor cursor = null;
        try {
            cursor =
                    Db.getInstance().selectSQL("SELECT * \n" +
                            "FROM FinanceInfo LIMIT 1");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    financeInfo.setAccountNumber(cursor.getString(cursor.getColumnIndex("accountNumber")));
                    financeInfo.setTaxCode(cursor.getString(cursor.getColumnIndex("taxCode")));
                }
            }
        } catch (Exception e){
            e.printStackTrace();
            return null;
        } finally {
            // The guard is needed because the cursor stays null when selectSQL throws or returns
            // null.
            if(cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return financeInfo;
    }

}
