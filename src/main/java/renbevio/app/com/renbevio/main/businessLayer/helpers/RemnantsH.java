/*
 * Writes a batch of documents and their product-quantity detail lines into RemnantDocuments and
 * RemnantDocumentsDetails. All rows are first built as string arrays, with each detail row keyed
 * by its parent document id. They are then inserted inside one transaction, header rows first and
 * detail rows second, every row marked Sent = 1.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.RemnantDocuments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.RemnantDocumentsDetails;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;

import java.util.ArrayList;
import java.util.List;

public class RemnantsH {

    public static void insert(List<?> data, Object pair) {
        VacuumTablesScript.vacuumTable("RemnantDocuments");
        System.out.println("START INSERT RemnantDocuments");
        long t1 = System.currentTimeMillis();
        ArrayList<String[]> insertsRoot = new ArrayList<>();
        ArrayList<String[]> insertsItems = new ArrayList<>();
        // The list is cast unchecked. Each document yields one header array plus one detail array
        // per entry of getDocumentsDetails, which must not be null for the loop to run.
        for (RemnantDocuments remnantDocuments : (List<RemnantDocuments>) data) {
            // Nulls are replaced with empty text because bindAllArgsAsStrings rejects null
            // entries.
            insertsRoot.add(new String[]{
                    (remnantDocuments.getId() != null) ? remnantDocuments.getId() : "",
                    (remnantDocuments.getTwinId() != null) ? remnantDocuments.getTwinId() : "",
                    (remnantDocuments.getTtExtId() != null) ? remnantDocuments.getTtExtId() : "",
                    (remnantDocuments.getDocTypeID() != null) ? remnantDocuments.getDocTypeID() : "",
                    (remnantDocuments.getCreateDate() != null) ? remnantDocuments.getCreateDate() : "",
                    "1"
            });
            for (RemnantDocumentsDetails details : remnantDocuments.getDocumentsDetails()) {
                insertsItems.add(new String[]{
                        (remnantDocuments.getId() != null) ? remnantDocuments.getId() : "",
                        (details.getProductId() != null) ? details.getProductId() : "",
                        "" + details.getQuantity(),
                        "1"
                });
            }
        }

        SQLiteDatabase db = Db.getInstance().getWritableDatabase();
        db.beginTransaction();
        SQLiteStatement insertRoot = db.compileStatement("INSERT OR REPLACE INTO RemnantDocuments (id, twinId, ttExtId, docTypeId, createDate, Sent) values (?, ?, ?, ?, ?, ?)");
        for (String[] values : insertsRoot) {
            insertRoot.bindAllArgsAsStrings(values);
            insertRoot.executeInsert();
            insertRoot.clearBindings();
        }
        SQLiteStatement insertItems = db.compileStatement("INSERT OR REPLACE INTO RemnantDocumentsDetails (RemnantDocID, productId, quantity, Sent) values (?, ?, ?, ?)");
        for (String[] values : insertsItems) {
            insertItems.bindAllArgsAsStrings(values);
            insertItems.executeInsert();
            insertItems.clearBindings();
        }
        // Headers and details commit together once both insert loops have finished.
        db.setTransactionSuccessful();
        db.endTransaction();
        long t2 = System.currentTimeMillis();
        // Duration is in whole seconds, so a run under 1000 ms prints 0.
        System.out.println("END RemnantDocuments: duration - " + ((t2 - t1) / 1000) + " sec");
    }
}
