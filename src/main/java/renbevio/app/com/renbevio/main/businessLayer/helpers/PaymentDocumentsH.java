/*
 * Moves payment documents between the Payments table and Payments objects. Locally created
 * payments are written by save with sent set to 0, picked up by getAllNewNotSendDocuments for
 * upload, and removed by delete. Payments received in bulk go through insert, which writes them
 * with sent set to 1 inside one transaction so they are not picked up for upload. Read failures
 * are printed and produce default or partial results rather than exceptions.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.Payments;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class PaymentDocumentsH {

    /**
     * Looks up one payment by id. When no row matches or the query fails, a fresh Payments with
     * default fields is returned instead of null, so a miss cannot be detected with a null check.
     */
    public static Payments getById(String id) {
        Payments paymentDocument = new Payments();
        RenbevioCursorWrapper cursor = null;
        try {
            String sql = "select * from Payments where id = " + DatabaseUtils.sqlEscapeString(String.valueOf(id));
            cursor = new RenbevioCursorWrapper(sql);
            if (cursor.moveToFirst()) {
                paymentDocument.setId(cursor.getString("id"));
                paymentDocument.setVisitId(cursor.getString("visitId"));
                paymentDocument.setClientId(cursor.getString("clientId"));
                paymentDocument.setTtExtId(cursor.getString("ttExtId"));
                paymentDocument.setDocInvoiceId(cursor.getString("docInvoiceId"));
                // The contractHeaderId column maps to the object's contract ext id, both here and
                // in the positional values of save and insert.
                paymentDocument.setContractExtId(cursor.getString("contractHeaderId"));
                paymentDocument.setContactExtId(cursor.getString("contactExtId"));
                paymentDocument.setAmount(cursor.getDouble("amount"));
                paymentDocument.setComment(cursor.getString("comment"));
                paymentDocument.setCreateDateTime(cursor.getString("createDateTime"));
                paymentDocument.setBalanceId(cursor.getString("balanceId"));
                paymentDocument.setBalanceId(cursor.getString("balanceId"));
                paymentDocument.setPaymentType(cursor.getInt("paymentType"));
                // A form of 0 becomes null, so a stored 0 and an absent form look the same to
                // callers; any other value, for example 2, is kept.
                paymentDocument.setForm(cursor.getInt("form") != 0 ? cursor.getInt("form") : null);
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return paymentDocument;
    }

    /**
     * Upserts a locally created payment. INSERT OR REPLACE overwrites a row that conflicts on a
     * unique key, and sent is written as 0 so the payment is queued for upload again.
     */
    public static void save(Payments paymentDocument) {
        try {
            // Values are positional and must stay in the same order as the fifteen columns below.
            // createDateTime is always the current time, so saving a payment again moves its
            // timestamp. employeeExtId comes from the user held by RenbevioContext.
            Object[] args = {
                    paymentDocument.getId(),
                    paymentDocument.getVisitId(),
                    paymentDocument.getClientId(),
                    paymentDocument.getTtExtId(),
                    paymentDocument.getDocInvoiceId(),
                    paymentDocument.getContractExtId(),
                    paymentDocument.getContactExtId(),
                    paymentDocument.getPaymentType(),
                    paymentDocument.getAmount(),
                    paymentDocument.getComment(),
                    TimeUtils.getDefFormatCurTime(),
                    paymentDocument.getBalanceId(),
                    0,
                    RenbevioContext.getInstance().getUserRenbevio().getEmployeeID(),
                    paymentDocument.getForm()
            };

            Db.getInstance().execSQL("INSERT OR REPLACE INTO Payments (id, visitId, clientId, ttExtId, docInvoiceId, contractHeaderId, contactExtId, paymentType, amount, comment, createDateTime, balanceId, sent, employeeExtId, form) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", args);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Deletes by id through a bound parameter. Unlike the read and save methods, any exception
     * from execSQL reaches the caller.
     */
    public static void delete(Payments paymentDocument) {
        Db.getInstance().execSQL("DELETE FROM Payments WHERE id = ?;", new Object[]{paymentDocument.getId()});
    }

    /**
     * Collects every payment with Sent = 0, which are the rows save writes. Each one is stamped
     * with the current user's guid from RenbevioContext, a value that is not read from the table.
     */
    public static ArrayList<Payments> getAllNewNotSendDocuments() {
        Payments.PaymentsList list = new Payments.PaymentsList();
        RenbevioCursorWrapper cursorItems = null;
        String sqlItems;

        sqlItems = String.format("select * from Payments where Sent = 0");
        try {
            cursorItems = new RenbevioCursorWrapper(sqlItems);
            if (cursorItems.moveToFirst()) {
                do {
                    Payments item = new Payments();
                    item.setId(cursorItems.getString("id"));
                    item.setVisitId(cursorItems.getString("visitId"));
                    item.setClientId(cursorItems.getString("clientId"));
                    item.setTtExtId(cursorItems.getString("ttExtId"));
                    item.setDocInvoiceId(cursorItems.getString("docInvoiceId"));
                    item.setContractExtId(cursorItems.getString("contractHeaderId"));
                    item.setContactExtId(cursorItems.getString("contactExtId"));
                    item.setAmount(cursorItems.getDouble("amount"));
                    item.setComment(cursorItems.getString("comment"));
                    item.setCreateDateTime(cursorItems.getString("createDateTime"));
                    item.setBalanceId(cursorItems.getString("balanceId"));
                    item.setPaymentType(cursorItems.getInt("paymentType"));
                    item.setForm(cursorItems.getInt("form") != 0 ? cursorItems.getInt("form") : null);
                    item.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                    list.add(item);
                } while (cursorItems.moveToNext());
            }
            cursorItems.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursorItems != null)
                cursorItems.close();
        }
        return list;
    }

    /**
     * Bulk-writes payments received as a list. The list is cast unchecked, so an element of
     * another type fails with ClassCastException in the loop below before any row is written.
     */
    public static void insert(List<?> data) {
        VacuumTablesScript.vacuumTable("Payments");
        System.out.println("START INSERT Payments");
        long t1 = System.currentTimeMillis();
        ArrayList<String[]> insertsRoot = new ArrayList<>();
        for (Payments payments : (List<Payments>) data) {
            // Null strings become empty text, but form stays null so it can be bound as SQL NULL.
            // Sent is fixed at 1, so these rows never appear in getAllNewNotSendDocuments.
            insertsRoot.add(new String[]{
                    (payments.getId() != null) ? payments.getId() : "",
                    (payments.getVisitId() != null) ? payments.getVisitId() : "",
                    (payments.getClientId() != null) ? payments.getClientId() : "",
                    (payments.getDocInvoiceId() != null) ? payments.getDocInvoiceId() : "",
                    (payments.getContractExtId() != null) ? payments.getContractExtId() : "",
                    (payments.getContactExtId() != null) ? payments.getContactExtId() : "",
                    "" + payments.getAmount(),
                    (payments.getComment() != null) ? payments.getComment() : "",
                    (payments.getCreateDateTime() != null) ? payments.getCreateDateTime() : "",
                    (payments.getBalanceId() != null) ? payments.getBalanceId() : "",
                    (payments.getTtExtId() != null) ? payments.getTtExtId() : "",
                    "1",
                    payments.getForm() != null ? "" + payments.getForm() : null
            });
        }

        SQLiteDatabase db = Db.getInstance().getWritableDatabase();
        db.beginTransaction();
        try {
            // The thirteen placeholders match the thirteen array entries in order; paymentType and
            // employeeExtId are not written by this statement.
            SQLiteStatement insertRoot = db.compileStatement("INSERT OR REPLACE INTO Payments (id, visitId, clientId, docInvoiceId, contractHeaderId, contactExtId, amount, comment, createDateTime, balanceId, ttExtId, sent, form) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            for (String[] values : insertsRoot) {
                for (int i = 0; i < values.length; i++) {
                    // SQLite parameters are 1-based, hence i + 1. Nulls need bindNull because
                    // bindString rejects a null value.
                    if (values[i] == null) insertRoot.bindNull(i + 1);
                    else insertRoot.bindString(i + 1, values[i]);
                }
                insertRoot.executeInsert();
                // Clears the previous row's values before the next row binds its own.
                insertRoot.clearBindings();
            }
            // This is reached only when every row has been inserted; otherwise endTransaction in
            // the finally block rolls back the whole batch.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        long t2 = System.currentTimeMillis();
        // Integer division gives whole seconds, so a run of 1999 ms prints 1 sec.
        System.out.println("END Payments: duration - " + ((t2 - t1) / 1000) + " sec");
    }
}
