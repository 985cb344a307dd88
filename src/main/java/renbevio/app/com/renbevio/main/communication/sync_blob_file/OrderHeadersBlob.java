/*
 * Builds the upload payload for the order headers of one visit. A static loader queries the local
 * OrderHeaders table and copies each matching row into a new instance. It returns them in a list
 * whose fields carry Gson names for the JSON keys. Only headers that have no OrderItems rows and
 * are not drafts are picked. The user id and name come from the current session rather than from
 * the table, and only the loader can create instances.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;

public class OrderHeadersBlob {

    @SerializedName("ID")
    @Expose
    public String iD;

    @SerializedName("Code")
    @Expose
    public String code;

    @SerializedName("DocTypeID")
    @Expose
    public String docTypeID;

    @SerializedName("TwinID")
    @Expose
    public String twinID;

    @SerializedName("VisitID")
    @Expose
    public String visitID;

    @SerializedName("EmployeeExtID")
    @Expose
    public String employeeExtID;

    @SerializedName("CreateDate")
    @Expose
    public String createDate;

    @SerializedName("DocDate")
    @Expose
    public String docDate;

    /**
     * These numeric fields are boxed, so they can hold null, but the loader always fills them from
     * the cursor with a number.
     */
    @SerializedName("DelayLimit")
    @Expose
    public Integer delayLimit;

    @SerializedName("DocSum")
    @Expose
    public Double docSum;

    @SerializedName("DocTaxSum")
    @Expose
    public Double docTaxSum;

    @SerializedName("TotalSum")
    @Expose
    public Double totalSum;

    @SerializedName("PromoDiscountSum")
    @Expose
    public Double promoDiscountSum;

    @SerializedName("PrepSum")
    @Expose
    public Double prepSum;

    @SerializedName("PriceHeaderExtID")
    @Expose
    public String priceHeaderExtID;

    @SerializedName("WarehouseExtID")
    @Expose
    public String warehouseExtID;

    @SerializedName("Payment")
    @Expose
    public String payment;

    @SerializedName("Comments")
    @Expose
    public String comments;

    @SerializedName("RGB")
    @Expose
    public String rGB;

    @SerializedName("DeliveryTimeFrom")
    @Expose
    public String deliveryTimeFrom;

    @SerializedName("DeliveryTimeTo")
    @Expose
    public String deliveryTimeTo;

    @SerializedName("ContactExtID")
    @Expose
    public String contactExtID;

    @SerializedName("UserGuid")
    @Expose
    public String userGuid;

    @SerializedName("UserName")
    @Expose
    public String userName;

    /**
     * This field is primitive, so it serializes as 0 when never set, and its JSON key is lower
     * camel case unlike the other keys.
     */
    @SerializedName("orderPaymentFormId")
    @Expose
    public int orderPaymentFormId;

    /**
     * It is serialized under ContractHeaderId but filled from the table's contractId column.
     */
    @SerializedName("ContractHeaderId")
    @Expose
    public String contractId;

    /**
     * The constructor is private so that instances come only from
     * getNewOrderHeadersForBlobByVisitID.
     */
    private OrderHeadersBlob() {
    }

    /**
     * This concrete subclass gives a non-generic name to the list type that the loader returns.
     */
    public static class OrderHeadersList extends ArrayList<OrderHeadersBlob> {
    }

    /**
     * Returns an empty list when no rows match or the database gives no cursor, and otherwise one
     * entry per row in cursor order.
     */
    public static OrderHeadersList getNewOrderHeadersForBlobByVisitID(String visitID) {
        OrderHeadersList list = new OrderHeadersList();
        // escape quotes so the id cannot break out of the SQL literal
        String safeVisitId = visitID == null ? null : visitID.replace("'", "''");
        // The count subquery keeps only headers with zero item rows, and isDraft = 0 drops drafts.
        // A null visit id is concatenated as the text null, so the condition becomes
        // VisitID='null'.
        String sql = "SELECT * FROM OrderHeaders oh " +
                "WHERE (SELECT COUNT(*) FROM OrderItems WHERE OrderHeaderID = oh.ID) = 0 " +
                "  AND VisitID='" + safeVisitId + "' " +
                "AND oh.isDraft = 0;";
        Cursor curs = Db.getInstance().selectSQL(sql);
        if (curs != null && curs.getCount() > 0) {
            // Rows are visited by absolute position, so moveToPosition must come before each set
            // of column reads.
            for (int i = 0; i < curs.getCount(); i++) {
                curs.moveToPosition(i);
                OrderHeadersBlob orderHeader = new OrderHeadersBlob();
                orderHeader.iD = curs.getString(curs.getColumnIndex("ID"));
                orderHeader.code = curs.getString(curs.getColumnIndex("Code"));
                orderHeader.docTypeID = curs.getString(curs.getColumnIndex("DocTypeID"));
                orderHeader.twinID = curs.getString(curs.getColumnIndex("TwinID"));
                orderHeader.employeeExtID = curs.getString(curs.getColumnIndex("EmployeeExtID"));
                orderHeader.createDate = curs.getString(curs.getColumnIndex("CreateDate"));
                orderHeader.docDate = curs.getString(curs.getColumnIndex("DocDate"));
                orderHeader.delayLimit = curs.getInt(curs.getColumnIndex("DelayLimit"));
                orderHeader.docSum = curs.getDouble(curs.getColumnIndex("DocSum"));
                orderHeader.docTaxSum = curs.getDouble(curs.getColumnIndex("DocTaxSum"));
                orderHeader.totalSum = curs.getDouble(curs.getColumnIndex("TotalSum"));
                orderHeader.prepSum = curs.getDouble(curs.getColumnIndex("PrepSum"));
                orderHeader.priceHeaderExtID = curs.getString(curs.getColumnIndex("PriceHeaderExtID"));
                orderHeader.comments = curs.getString(curs.getColumnIndex("Comments"));
                orderHeader.rGB = curs.getString(curs.getColumnIndex("RGB"));
                orderHeader.payment = curs.getString(curs.getColumnIndex("Payment"));
                orderHeader.visitID = curs.getString(curs.getColumnIndex("VisitID"));
                orderHeader.warehouseExtID = curs.getString(curs.getColumnIndex("WarehouseExtID"));
                orderHeader.promoDiscountSum = curs.getDouble(curs.getColumnIndex("PromoDiscountSum"));
                orderHeader.deliveryTimeFrom = curs.getString(curs.getColumnIndex("DeliveryTimeFrom"));
                orderHeader.deliveryTimeTo = curs.getString(curs.getColumnIndex("DeliveryTimeTo"));
                orderHeader.contactExtID = curs.getString(curs.getColumnIndex("ContactExtID"));
                // the "-100" contact is not sent for pharma store employees
                if (orderHeader.contactExtID != null && orderHeader.contactExtID.equals("-100") && LocalSettings.isUserStoreEmployeePharma()) {
                    orderHeader.contactExtID = null;
                }

                // Every header gets the same guid and name of the signed-in user, whatever the row
                // holds, and getUserRenbevio is dereferenced with no null check.
                orderHeader.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                orderHeader.userName = RenbevioContext.getInstance().getUserRenbevio().getUserName();
                orderHeader.orderPaymentFormId = curs.getInt(curs.getColumnIndex("OrderPaymentFormId"));
                orderHeader.contractId = curs.getString(curs.getColumnIndex("contractId"));

                list.add(orderHeader);
            }
        }
        // The cursor is closed only after every row has been copied into plain objects that keep
        // no reference to it.
        if (curs != null) {
            curs.close();
        }
        return list;
    }
}
