/*
 * Maps one client's rows of the Balances table into Balances objects that callers read through
 * getters only. The Jackson annotation lets server JSON with extra fields map onto the same class.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A client's debt under one contract (an empty contractHeaderExtID is a balance without a
 * contract), read from the Balances table.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Balances {

    private String contractHeaderExtID;
    private double balance;
    private double balanceOverdue;
    private boolean limitOverdue;

    public Balances() {
    }

    public static List<Balances> getAllBalancesByClientExtID(String clientExtID) {
        List<Balances> list = new BalancesList();
        // When the query yields no cursor, the method returns the empty list, never null.
        Cursor cursor = Db.getInstance().selectSQL("SELECT * FROM Balances WHERE clientExtID = ?", new String[]{clientExtID});
        if (cursor != null) {
            // A fresh cursor sits before the first row, so moveToNext alone visits every row, and
            // an empty result adds nothing.
            while (cursor.moveToNext()) {
                Balances balances = new Balances();
                String contract = cursor.getString(cursor.getColumnIndex("contractHeaderExtID"));
                // A null contract id becomes an empty string, so callers can compare ids without a
                // null check.
                balances.contractHeaderExtID = contract == null ? "" : contract;
                balances.balance = cursor.getDouble(cursor.getColumnIndex("balance"));
                balances.balanceOverdue = cursor.getDouble(cursor.getColumnIndex("balanceOverdue"));
                // limitOverdue is stored as an integer, and only 1 counts as true; for example, 2
                // or -1 read as false.
                balances.limitOverdue = cursor.getInt(cursor.getColumnIndex("limitOverdue")) == 1;
                list.add(balances);
            }
            cursor.close();
        }
        return list;
    }

    public String getContractHeaderExtID() {
        return contractHeaderExtID;
    }

    public double getBalance() {
        return balance;
    }

    public double getBalanceOverdue() {
        return balanceOverdue;
    }

    public boolean getLimitOverdue() {
        return limitOverdue;
    }

    public static class BalancesList extends ArrayList<Balances> {}
}
