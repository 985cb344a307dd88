/*
 * Collects the payments recorded for one visit into serializable objects for upload. The static
 * loader runs a query on the Payments table through RenbevioCursorWrapper. It copies each row into
 * a new instance through its setters, stamps the current user's guid, and returns the list. The
 * getters and setters below are plain accessors for those fields, and the Gson annotations name
 * the JSON keys.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.ArrayList;

public class PaymentsBlob {

    /**
     * It has no Expose annotation, so a Gson instance set to use only exposed fields leaves it
     * out. The loader never sets it, so it stays 0 unless a caller sets it.
     */
    private int sent;

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("visitId")
    private String visitId;
    @Expose
    @SerializedName("clientId")
    private String clientId;
    @Expose
    @SerializedName("ttExtId")
    private String ttExtId;
    @Expose
    @SerializedName("docInvoiceId")
    private String docInvoiceId;
    /**
     * The JSON key and the source column are both contractHeaderId, while the field is named
     * contractExtId.
     */
    @Expose
    @SerializedName("contractHeaderId")
    private String contractExtId;
    @Expose
    @SerializedName("contactExtId")
    private String contactExtId;
    @Expose
    @SerializedName("amount")
    private double amount;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("createDateTime")
    private String createDateTime;
    @Expose
    @SerializedName("balanceId")
    private String balanceId;
    @Expose
    @SerializedName("paymentType")
    private int paymentType;

    @Expose
    @SerializedName("userGuid")
    public String userGuid;

    /**
     * It is boxed so it can be null, which the loader uses for a stored 0, so a stored 0 becomes
     * null and a stored 2 stays 2.
     */
    @Expose
    @SerializedName("form")
    private Integer form;

    public static class PaymentsList extends ArrayList<PaymentsBlob> {
    }

    /**
     * Every row with the given visit id is returned, with no check of a sent flag. On any
     * exception the stack trace is printed and the rows gathered so far are returned, so a failure
     * can yield a partial or empty list rather than an error.
     */
    public static PaymentsList getAllNewNotSendDocumentsForBlobByVisitID(String visitId) {

        PaymentsList allPayments = new PaymentsList();

        // escape quotes so the id cannot break out of the SQL literal
        String safeVisitId = visitId == null ? null : visitId.replace("'", "''");
        String sqlQuery = String.format("select * from Payments where VisitID='" + safeVisitId + "';");

        RenbevioCursorWrapper cursor = null;
        try {
            cursor = new RenbevioCursorWrapper(sqlQuery);
            // moveToFirst is false for an empty result, which skips the loop and leaves the list
            // empty.
            if (cursor.moveToFirst()) {
                do {

                    PaymentsBlob paymentsBlob = new PaymentsBlob();
                    paymentsBlob.setId(cursor.getString("id"));
                    paymentsBlob.setVisitId(cursor.getString("visitId"));
                    paymentsBlob.setClientId(cursor.getString("clientId"));
                    paymentsBlob.setTtExtId(cursor.getString("ttExtId"));
                    paymentsBlob.setDocInvoiceId(cursor.getString("docInvoiceId"));
                    paymentsBlob.setContractExtId(cursor.getString("contractHeaderId"));
                    paymentsBlob.setContactExtId(cursor.getString("contactExtId"));
                    paymentsBlob.setAmount(cursor.getDouble("amount"));
                    paymentsBlob.setComment(cursor.getString("comment"));
                    paymentsBlob.setCreateDateTime(cursor.getString("createDateTime"));
                    paymentsBlob.setBalanceId(cursor.getString("balanceId"));
                    paymentsBlob.paymentType = cursor.getInt("paymentType");

                    // The guid is that of the signed-in user for every payment, not a value read
                    // from the row.
                    paymentsBlob.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();

                    // a zero form is sent as null
                    paymentsBlob.setForm(cursor.getInt("form") != 0 ? cursor.getInt("form") : null);

                    allPayments.add(paymentsBlob);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor even when reading failed partway.
            if (cursor != null) {
                cursor.close();
            }
        }

        return allPayments;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVisitId() {
        return visitId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getTtExtId() {
        return ttExtId;
    }

    public void setTtExtId(String ttExtId) {
        this.ttExtId = ttExtId;
    }

    public String getDocInvoiceId() {
        return docInvoiceId;
    }

    public void setDocInvoiceId(String docInvoiceId) {
        this.docInvoiceId = docInvoiceId;
    }

    public String getContractExtId() {
        return contractExtId;
    }

    public void setContractExtId(String contractExtId) {
        this.contractExtId = contractExtId;
    }

    public String getContactExtId() {
        return contactExtId;
    }

    public void setContactExtId(String contactExtId) {
        this.contactExtId = contactExtId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public String getBalanceId() {
        return balanceId;
    }

    public void setBalanceId(String balanceId) {
        this.balanceId = balanceId;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    /**
     * Reports the value set through setSent, and the loader leaves it at 0.
     */
    public int getSent() {
        return sent;
    }

    public void setSent(int sent) {
        this.sent = sent;
    }

    /**
     * It is null when the stored form was 0 or when no form was set.
     */
    public Integer getForm() {
        return form;
    }

    public void setForm(Integer form) {
        this.form = form;
    }
}
