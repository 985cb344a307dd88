/*
 * Keeps remnant documents in the local RemnantDocuments table and gathers unsent ones for upload.
 * createNewOrReplaceDocument reuses the id of the document already stored for the same visit and
 * twin, or makes a new UUID, then writes the row with Sent set to 0; deleteRemnantDocument removes
 * a row by id. getAllNewNotSendRemnantDocumentsForSend reads every row still marked Sent = 0 into
 * objects, fills in the current user's employee id and guid, and attaches each document's detail
 * lines from RemnantDocumentsDetails. The result has the shape serialized under the JSON names on
 * the fields.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.TimeUtils;

import java.util.ArrayList;
import java.util.UUID;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RemnantDocuments {
    /**
     * A named subclass keeps the element type visible at runtime for JSON reading and writing.
     */
    public static class RemnantDocumentsList extends ArrayList<RemnantDocuments> {
    }

    /**
     * Sets every string field to null. The send loader below builds objects through this private
     * constructor and then fills them with setters.
     */
    private RemnantDocuments() {
        id = null;
        docTypeID = null;
        createDate = null;
        twinId = null;
        ttExtId = null;
        visitID = null;
        comment = null;
    }

    @JsonProperty("id")
    private String id;
    @JsonProperty("docTypeId")
    private String docTypeID;
    @JsonProperty("createDate")
    private String createDate;
    @JsonProperty("twinId")
    private String twinId;
    @JsonProperty("ttExtId")
    private String ttExtId;
    @JsonProperty("visitId")
    private String visitID;
    @JsonProperty("comment")
    private String comment;
    /**
     * Not serialized. The send loader selects rows by the Sent column but does not copy it into
     * this field.
     */
    @JsonIgnore
    private int sent;
    /**
     * Serialized under the key orderRemnantItems and filled with the document's detail rows.
     */
    @JsonProperty("orderRemnantItems")
    private RemnantDocumentsDetails.RemnantDocumentsDetailsList documentsDetails;
    @JsonProperty("employeeExtId")
    private String employeeExtId;
    /**
     * Set directly from the current user when loading for send; it has no getter or setter.
     */
    @JsonProperty("userGuid")
    private String userGuid;


    /**
     * Deletes the RemnantDocuments row with this id through a bound parameter. Nothing in this
     * method touches RemnantDocumentsDetails.
     */
    public static void deleteRemnantDocument(String idDoc) {
        String sql = "DELETE FROM RemnantDocuments WHERE id = ?";
        Db.getInstance().execSQL(sql, new Object[]{String.valueOf(idDoc)});
    }

    /**
     * Saves one document and returns its id. With an empty docId, it first looks up the id already
     * stored for this visit and twin and reuses it; with no match, it uses a random UUID. INSERT
     * OR REPLACE then writes the whole row, setting Sent to 0 and CreateDate to the current time
     * on every call, so a re-saved document is selected for sending again.
     */
    public static String createNewOrReplaceDocument(String docType,
                                                    String docId,
                                                    String twinId,
                                                    String ttExtId,
                                                    String visitId,
                                                    String comment,
                                                    String clientId,
                                                    String warehouseExtId,
                                                    String priceHeaderExtId,
                                                    String contractExtId,
                                                    boolean isDraftDoc) {
        // An empty twin id is stored as NULL, which also makes the lookup below use IS NULL;
        // comparing with "= NULL" never matches in SQL.
        if (TextUtils.isEmpty(twinId)) {
            twinId = null;
        }
        if (TextUtils.isEmpty(docId)) {
            String docIdSQL = "SELECT id FROM RemnantDocuments " +
                    "WHERE VisitID = " + DatabaseUtils.sqlEscapeString(String.valueOf(visitId)) + "   " +
                    "AND TwinId " + (TextUtils.isEmpty(twinId) ? "IS NULL" : "= " + DatabaseUtils.sqlEscapeString(twinId));
            docId = Db.getInstance().getDataStringValue(docIdSQL, "");
        }
        // An empty value here means the lookup found no document. For example, the first save for
        // a visit gets a new random UUID.
        if (TextUtils.isEmpty(docId)) {
            docId = UUID.randomUUID().toString();
        }

        String sql = "INSERT OR REPLACE INTO RemnantDocuments " +
                "(id, " +
                "DocTypeID, " +
                "CreateDate, " +
                "TwinId, " +
                "TtExtId, " +
                "VisitID, " +
                "Sent, " +
                "Comment, " +
                "clientExtId, " +
                "warehouseExtId, " +
                "priceHeaderExtId, " +
                "contractExtId, " +
                "isDraft, " +
                "employeeExtId) " +
                "VALUES (?, ?, ?, ?, ?, ?, '0', ?, ?, ?, ?, ?, ?, ?)";
        // Empty optional external ids become NULL instead of empty text. isDraft is stored as "1"
        // or "0", and the employee id comes from the current user rather than from a parameter.
        Object[] args = new Object[]{
                docId,
                String.valueOf(docType),
                String.valueOf(TimeUtils.getDefFormatCurTime()),
                twinId,
                String.valueOf(ttExtId),
                String.valueOf(visitId),
                // the free-text comment is passed as a bound value
                String.valueOf(comment),
                TextUtils.isEmpty(clientId) ? null : clientId,
                TextUtils.isEmpty(warehouseExtId) ? null : warehouseExtId,
                TextUtils.isEmpty(priceHeaderExtId) ? null : priceHeaderExtId,
                TextUtils.isEmpty(contractExtId) ? null : contractExtId,
                isDraftDoc ? "1" : "0",
                String.valueOf(RenbevioContext.getInstance().getUserRenbevio().getEmployeeID())
        };
        Db.getInstance().execSQL(sql, args);
        return docId;
    }

    /**
     * Counts the detail rows whose RemnantDocID equals docId. A null or empty docId gives 0
     * without running a query. If the cursor is missing or empty, or reading it fails, 0 is
     * returned; read errors are reported through ErrorHandler.
     */
    public static Long getRemnantDocumentsDetailsCountByDocId(String docId) {
        if (docId == null || docId.isEmpty()) {
            return (long) 0;
        }
        Long cnt = 0L;
        Cursor cur;

        String sql = "SELECT COUNT(RemnantDocID) AS 'count' \nFROM RemnantDocumentsDetails \n" +
                "WHERE RemnantDocID = " + DatabaseUtils.sqlEscapeString(docId) + ";";
        cur = Db.getInstance().selectSQL(sql);
        if (cur == null || cur.getCount() == 0) {
            return cnt;
        }
        try {
            cnt = cur.getLong(cur.getColumnIndex("count"));
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in tree)", e);
        } finally {
            cur.close();
        }
        return cnt;
    }

    /**
     * Builds the upload list from every row with Sent = 0, in the order the query returns them.
     * Each document triggers one more query for its detail lines. An exception is printed and the
     * documents read so far are returned, and the cursor is closed in the finally block. Nothing
     * here marks rows as sent.
     */
    public static RemnantDocuments.RemnantDocumentsList getAllNewNotSendRemnantDocumentsForSend() {

        RemnantDocuments.RemnantDocumentsList remnantDocumentsList = new
                RemnantDocuments.RemnantDocumentsList();

        // String.format has no arguments here, so the text is used as it stands.
        String sql = String.format("select * from RemnantDocuments where Sent = 0");

        RenbevioCursorWrapper cursor = null;
        try {
            cursor = new RenbevioCursorWrapper(sql);
            if (cursor.moveToFirst()) {
                do {
                    RemnantDocuments remnantDocuments = new RemnantDocuments();
                    remnantDocuments.setId(cursor.getString("id"));
                    // employeeExtId and userGuid come from the current user at send time, not from
                    // the stored row.
                    remnantDocuments.setEmployeeExtId(RenbevioContext.getInstance().
                            getUserRenbevio().getEmployeeID());
                    remnantDocuments.setDocTypeID(cursor.getString("DocTypeID"));
                    remnantDocuments.setCreateDate(cursor.getString("CreateDate"));
                    // Every space becomes "T", so a value stored as date, space, time is sent as
                    // date, "T", time.
                    remnantDocuments.setCreateDate(remnantDocuments.getCreateDate().replace(" ", "T"));
                    remnantDocuments.setTwinId(cursor.getString("TwinId"));
                    remnantDocuments.setTtExtId(cursor.getString("TtExtId"));
                    remnantDocuments.setVisitID(cursor.getString("VisitID"));
                    remnantDocuments.setComment(cursor.getString("Comment"));
                    remnantDocuments.userGuid = RenbevioContext.getInstance().
                            getUserRenbevio().getUserGuid();
                    remnantDocuments.setDocumentsDetails(
                            RemnantDocumentsDetails.
                                    getAllNewNotSendRemnantDocumentDetailsForDocIdForSend(remnantDocuments.getId()));
                    remnantDocumentsList.add(remnantDocuments);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return remnantDocumentsList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDocTypeID() {
        return docTypeID;
    }

    public void setDocTypeID(String docTypeID) {
        this.docTypeID = docTypeID;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTwinId() {
        return twinId;
    }

    public void setTwinId(String twinId) {
        this.twinId = twinId;
    }

    public String getTtExtId() {
        return ttExtId;
    }

    public void setTtExtId(String ttExtId) {
        this.ttExtId = ttExtId;
    }

    public String getVisitID() {
        return visitID;
    }

    public void setVisitID(String visitID) {
        this.visitID = visitID;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getSent() {
        return sent;
    }

    public void setSent(int sent) {
        this.sent = sent;
    }

    public String getEmployeeExtId() {
        return employeeExtId;
    }

    public void setEmployeeExtId(String employeeExtId) {
        this.employeeExtId = employeeExtId;
    }

    public RemnantDocumentsDetails.RemnantDocumentsDetailsList getDocumentsDetails() {
        return documentsDetails;
    }

    public void setDocumentsDetails(
            RemnantDocumentsDetails.RemnantDocumentsDetailsList documentsDetails) {
        this.documentsDetails = documentsDetails;
    }
}
