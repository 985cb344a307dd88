/*
 * Stores and reads return documents and their detail lines in the local SQLite database through
 * the shared Db instance. createNewOrReplaceDocument writes a document header and returns its id,
 * and detail lines must then carry that id as ReturnDocID. Removing a document deletes the header
 * first and then every detail row with that id. Rows created locally get Sent = 0, and
 * getAllNewNotSendReturnDocumentsForSend gathers exactly those rows, each with its details, into a
 * list for sending. The bulk insert writes incoming documents and details with Sent = 1 inside one
 * transaction, so those rows never match the unsent query.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.ReturnDocuments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ReturnDocumentsDetails;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.TimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ReturnDocumentsH {

    /**
     * Returns the id of the document tied to both this visit and this twin, read through
     * getDataStringValue with null as its fallback argument.
     */
    public static String findDocByVisitTwin(String visitID, String twinId) {
        Db db = Db.getInstance();
        String query = "SELECT id FROM ReturnDocuments WHERE VisitID = '" + visitID + "' " +
                "      AND TwinId = '" + twinId + "'";
        return db.getDataStringValue(query, null);
    }

    //Удалить документ по его id и детали возврата
    public static void removeDocById(String id) {
        Db db = Db.getInstance();
        String query = "DELETE FROM ReturnDocuments WHERE id = ?;";
        db.getWritableDatabase().execSQL(query, new Object[]{String.valueOf(id)});
        // Detail rows are keyed by ReturnDocID, so passing the document id here clears every line
        // of the document.
        removeDocDetailById(id);
    }

    //Удалить детали документа возврата по его id
    public static void removeDocDetailById(String docId) {
        Db db = Db.getInstance();
        String query = "DELETE FROM ReturnDocumentsDetails WHERE ReturnDocID = ?;";
        db.getWritableDatabase().execSQL(query, new Object[]{String.valueOf(docId)});
    }

    //Удалить детали документа возврата
    public static void removeDocDetail(String docId, String productId, int reason) {
        Db db = Db.getInstance();
        String query = "DELETE FROM ReturnDocumentsDetails WHERE ReturnDocID = ? " +
                "AND ProductId = ? AND ReasonId = " + reason + ";";
        db.getWritableDatabase().execSQL(query, new Object[]{String.valueOf(docId), String.valueOf(productId)});
    }

    /**
     * Adds a detail line with no reason and Sent = 0; the document id and quantity are written
     * into the SQL text, and only the product id is bound.
     */
    public static void createNewDocumentDetail(long docId, String productId, float quantity) {
        Db db = Db.getInstance();
        String query = "INSERT INTO ReturnDocumentsDetails ( ReturnDocID, ProductId, Quantity, Sent) VALUES (" +
                docId + ", ?, " + quantity + ", 0)";
        db.getWritableDatabase().execSQL(query, new Object[]{String.valueOf(productId)});
    }

    /**
     * Writes one detail line with Sent = 0; INSERT OR REPLACE overwrites a row that conflicts on
     * the table's unique or primary key instead of failing.
     */
    public static void createNewOrReplaceDocumentDetail(String docId, String productId,
                                                        double quantity, int reason, String expirationProductDate) {
        Db db = Db.getInstance();
        // Quantity is placed in the SQL text rather than bound, so it is first turned into a
        // decimal string with at most three fractional digits.
        DecimalFormat decimalFormat = new DecimalFormat("#");
        long wholeQuantity = (long) quantity;
        double fractionalQuantity = quantity - wholeQuantity;
        String strQuantity;
        // Fractional part is rounded to three digits
        if ( fractionalQuantity > 0) {
            // Example: 2.9996 has fraction 0.9996, which rounds to 1.0 and carries to give "3.0";
            // 1.25 keeps fraction 0.25 and gives "1.25".
            fractionalQuantity = (double) Math.round(fractionalQuantity * 1000.0 ) / 1000.0;
            // Without this carry, 2.9996 would come out as "2.0", because only the digits after
            // the point of the rounded fraction are kept.
            if (fractionalQuantity >= 1.0) { wholeQuantity++; fractionalQuantity = 0; }
            String s = "" + fractionalQuantity;
            // Only the digits after the point in the fraction's own text are appended to the whole
            // part, which drops its leading "0".
            strQuantity = wholeQuantity + "." + s.substring(s.indexOf(".") + 1);
        } else strQuantity = decimalFormat.format(quantity);

        String query = "INSERT OR REPLACE INTO ReturnDocumentsDetails " +
                " ( ReturnDocID, ProductId, Quantity, ReasonId, ExpirationProductDate, Sent) VALUES (" +
                "?,  ?, " + strQuantity + ", " +
                (reason == 0 ? "'null'" : reason) + ", ?,0)";
        db.getWritableDatabase().execSQL(query, new Object[]{String.valueOf(docId),
                String.valueOf(productId), String.valueOf(expirationProductDate)});
    }

    // Create new return document
    public static String createNewOrReplaceDocument(String docTypeId,
                                                    String docId,
                                                    String twinId, String visitId,
                                                    String comment, String contact,
                                                    Integer docForm, boolean isDraft,
                                                    String docInvoiceId) {

        Db db = Db.getInstance();

        String sql;
        // An empty or null docId means a new document, so a random UUID becomes its id; passing an
        // existing id replaces that row instead.
        if (TextUtils.isEmpty(docId)) {
            docId = UUID.randomUUID().toString();
        }

        sql = "INSERT OR REPLACE INTO ReturnDocuments (id, DocTypeID, CreateDate, TwinId, " +
                "VisitID, Sent, Comment, Contact, DocumentForm, isDraft, employeeExtId, docInvoiceId)\n" +
                " VALUES (?, ?, ?, ?, ?, 0, ?, ?, ?, ?, ?, ?)";

        Object[] args = new Object[]{
                docId,
                String.valueOf(docTypeId),
                String.valueOf(TimeUtils.getDefFormatCurTime()),
                TextUtils.isEmpty(twinId) ? null : twinId,
                String.valueOf(visitId),
                String.valueOf(comment),
                !TextUtils.isEmpty(contact) ? contact : null,
                docForm.intValue(),
                (isDraft ? 1 : 0),
                String.valueOf(RenbevioContext.getInstance().getUserRenbevio().getEmployeeID()),
                String.valueOf(docInvoiceId)
        };

        db.getWritableDatabase().execSQL(sql, args);
        // Returns the id actually used, which callers need as the document id for its detail
        // lines.
        return docId;
    }

    /**
     * Counts unsent drafts. With a ttExtId, only drafts whose twin row has that ttExtId are
     * counted; without one, all unsent drafts are counted, including those with no matching twin.
     * Returns 0 when the query fails or yields no row.
     */
    public static int getDraftReturnDocumentsCount(String ttExtId) {
        String query;
        int count = 0;
        if (!TextUtils.isEmpty(ttExtId)) {
            query = "SELECT COUNT(rd.id) AS DraftCount \n" +
                    "FROM ReturnDocuments rd\n" +
                    "LEFT JOIN Twins t ON rd.TwinId = t.ID \n" +
                    "WHERE Sent = 0 AND isDraft = 1 AND t.ttExtId = '" + ttExtId + "'";
        } else {
            query = "SELECT COUNT(rd.id) AS DraftCount \n" +
                    "FROM ReturnDocuments rd\n" +
                    "LEFT JOIN Twins t ON rd.TwinId = t.ID \n" +
                    "WHERE Sent = 0 AND isDraft = 1";
        }

        try (RenbevioCursorWrapper cursor = new RenbevioCursorWrapper(query)) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt("DraftCount");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Builds one ReturnDocuments per row with Sent = 0, each carrying its unsent details loaded
     * through ReturnDocumentsDetails. If an exception occurs, the loop stops and the documents
     * read so far are returned.
     */
    public static ReturnDocuments.ReturnDocumentsList getAllNewNotSendReturnDocumentsForSend() {
        ReturnDocuments.ReturnDocumentsList result = new ReturnDocuments.ReturnDocumentsList();
        String query = String.format("select * from ReturnDocuments where Sent = 0");
        RenbevioCursorWrapper cursor = null;
        try {
            cursor = new RenbevioCursorWrapper(query);

            if (cursor.moveToFirst()) {
                do {
                    ReturnDocuments rd = new ReturnDocuments();
                    rd.setId(cursor.getString("id"));
                    // The employee id and user guid come from the current user at send time, not
                    // from the stored employeeExtId column.
                    rd.setEmployeeExtId(RenbevioContext.getInstance().getUserRenbevio().getEmployeeID());
                    rd.setDocTypeID(cursor.getString("DocTypeID"));
                    rd.setCreateDate(cursor.getString("CreateDate"));
                    // The space between the stored date and time is replaced with T in the value
                    // that is sent.
                    rd.setCreateDate(rd.getCreateDate().replace(" ", "T"));
                    rd.setTwinId(cursor.getString("TwinId"));
                    rd.setVisitID(cursor.getString("VisitID"));
                    rd.setComment(cursor.getString("Comment"));
                    rd.setContact(cursor.getString("Contact"));
                    rd.setDocumentForm(cursor.getInt("DocumentForm"));
                    rd.setUserGuid(RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
                    rd.setDocumentsDetails(ReturnDocumentsDetails.getAllNewNotSendReturnDocumentDetailsForDocIdForSend(rd.getId()));
                    result.add(rd);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return result;
    }

    //Массовая вставка/обновление
    public static void insert(List<?> items) {
        // The table is vacuumed through VacuumTablesScript before the new rows are written.
        VacuumTablesScript.vacuumTable("ReturnDocuments");
        System.out.println("START INSERT ReturnDocuments");
        long start_insert = System.currentTimeMillis();
        ArrayList<String[]> list = new ArrayList<>();
        ArrayList<String[]> detailsList = new ArrayList<>();
        // The unchecked cast requires every element to be a ReturnDocuments; otherwise a
        // ClassCastException ends the call here, before the transaction starts and before anything
        // is written.
        for (ReturnDocuments item : (List<ReturnDocuments>) items) {
            String[] field = new String[9];
            // Nulls are replaced with empty strings so that every value handed to
            // bindAllArgsAsStrings is a non-null string.
            field[0] = item.getId() != null ? item.getId() : "";
            field[1] = item.getDocTypeID() != null ? item.getDocTypeID() : "";
            field[2] = item.getCreateDate() != null ? item.getCreateDate() : "";
            field[3] = item.getTwinId() != null ? item.getTwinId() : "";
            field[4] = item.getVisitID() != null ? item.getVisitID() : "";
            field[5] = item.getContact() != null ? item.getContact() : "";
            field[6] = item.getComment() != null ? item.getComment() : "";
            // Rows written here are stored with Sent = 1, which keeps them out of the unsent list
            // gathered for sending.
            field[7] = "1";
            // A missing document form defaults to 1.
            field[8] = item.getDocumentForm() != null ? item.getDocumentForm().toString() : "1";
            list.add(field);

            for (ReturnDocumentsDetails detail : item.getDocumentsDetails()) {
                String[] fieldDetail = new String[5];
                // Each detail row takes its parent document's id as ReturnDocID.
                fieldDetail[0] = item.getId() != null ? item.getId() : "";
                fieldDetail[1] = detail.getProductId() != null ? detail.getProductId() : "";
                fieldDetail[2] = detail.getReasonId() + "";
                fieldDetail[3] = detail.getQuantity() + "";
                fieldDetail[4] = "1";
                detailsList.add(fieldDetail);
            }
        }

        SQLiteDatabase DB = Db.getInstance().getWritableDatabase();
        // Both tables are written in one transaction: if any insert throws, endTransaction runs
        // without setTransactionSuccessful, and nothing from this batch is kept.
        DB.beginTransaction();
        try {

        SQLiteStatement statement = DB.compileStatement("INSERT OR REPLACE INTO ReturnDocuments " +
                "(id, docTypeID, createDate, twinId, visitID, contact, comment, sent, documentForm) " +
                "values (?, ?, ?, ?, ?, ?, ?, ?, ?)");
        for (String[] field : list) {
            // One compiled statement is reused for every row; clearBindings resets it before the
            // next row is bound.
            statement.bindAllArgsAsStrings(field);
            statement.executeInsert();
            statement.clearBindings();
        }

        // Detail rows are inserted only after all document rows.
        SQLiteStatement statement1 = DB.compileStatement("INSERT OR REPLACE INTO ReturnDocumentsDetails " +
                "(returnDocID, productId, reasonId, quantity, sent) " +
                "values (?, ?, ?, ?, ?)");
        for (String[] field : detailsList) {
            statement1.bindAllArgsAsStrings(field);
            statement1.executeInsert();
            statement1.clearBindings();
        }
        DB.setTransactionSuccessful();
        } finally {
            DB.endTransaction();
        }
        long finish_insert = System.currentTimeMillis();
        // Integer division truncates, so a run of 1999 ms is logged as 1 sec.
        long duration_insert = (finish_insert - start_insert) / 1000;
        System.out.println("END ReturnDocuments: duration - " + duration_insert + " sec");

    }

}
