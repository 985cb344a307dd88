/*
 * Collects unsent order headers from the local OrderHeaders table into objects whose public fields
 * are mapped to JSON names, with field detection on and getter and setter detection off.
 * getNewOrderHeaders keeps only headers with Sent = 0 that have no OrderItems rows. It copies each
 * column into a new object and takes userGuid and userName from the current user in
 * RenbevioContext instead of the table. orderItems is never filled there and stays null.
 * getDocsSaveCount counts every header row, whatever its Sent value.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderHeaders {

    /**
     * Concrete subclass, so the element type OrderHeaders is fixed in the class itself rather than
     * only in a generic variable.
     */
    public static class OrderHeadersList extends ArrayList<OrderHeaders>
    {
    }


    @JsonProperty("ID")
    public String iD;
    @JsonProperty("Code")
    public String code;
    @JsonProperty("DocTypeID")
    public String docTypeID;
    @JsonProperty("TwinID")
    public String twinID;
    @JsonProperty("EmployeeExtID")
    public String employeeExtID;
    @JsonProperty("CreateDate")
    public String createDate;
    @JsonProperty("DocDate")
    public String docDate;
    /**
     * Boxed types can hold null from JSON, but getNewOrderHeaders fills them from primitive cursor
     * getters, so on that path they are never null.
     */
    @JsonProperty("DelayLimit")
    public Integer delayLimit;
    @JsonProperty("DocSum")
    public Double docSum;
    @JsonProperty("DocTaxSum")
    public Double docTaxSum;
    @JsonProperty("TotalSum")
    public Double totalSum;
    @JsonProperty("PrepSum")
    public Double prepSum;
    @JsonProperty("PriceHeaderExtID")
    public String priceHeaderExtID;
    @JsonProperty("ContactExtID")
    public String contactExtID;
    @JsonProperty("Comments")
    public String comments;
    @JsonProperty("RGB")
    public String rGB;
    @JsonProperty("Payment")
    public String payment;
    @JsonProperty("VisitID")
    public String visitID;
    @JsonProperty("WarehouseExtID")
    public String warehouseExtID;
    @JsonProperty("PromoDiscountSum")
    public Double promoDiscountSum;
    @JsonProperty("ExtStatus")
    public String extStatus;
    @JsonProperty("DeliveryTimeFrom")
    public String deliveryTimeFrom;
    @JsonProperty("DeliveryTimeTo")
    public String deliveryTimeTo;
    @JsonProperty("UserGuid")
    public String userGuid;
    @JsonProperty("UserName")
    public String userName;
    @JsonProperty("PairedPromoOrderId")
    public String pairedPromoOrderId;
    @JsonProperty("IsPromoOrder")
    public int isPromoOrder;
    @JsonProperty("orderItems")
    public OrderItems.OrderItemsList orderItems;
    @JsonProperty("orderPaymentFormId")
    public int orderPaymentFormId;
    /**
     * Serialized as ContractHeaderId but read from the contractId column.
     */
    @JsonProperty("ContractHeaderId")
    public int contractId;


    /**
     * Outside code cannot create headers with new.
     */
    private OrderHeaders(){}

    // возвращает коллекцию неотправленных Шапок Заказов (только по тем, у кого нет позиций)

    public static OrderHeadersList getNewOrderHeaders()
    {
        OrderHeadersList OHs = new OrderHeadersList();

        // The subquery drops any header that already has lines: a header with Sent = 0 and two
        // OrderItems rows is not returned, while one with Sent = 0 and no rows is.
        String selectQuery = "SELECT * FROM OrderHeaders oh " +
                "WHERE oh.Sent = 0 and (select count(*) from OrderItems where OrderHeaderID = oh.ID) = 0";
        Cursor cursor = Db.getInstance().selectSQL(selectQuery);
        // A null cursor or zero rows leaves OHs empty, and an empty list is returned rather than
        // null.
        if (cursor != null)
        {
            if (cursor.getCount() > 0)
            {
                for (int i = 0; i < cursor.getCount(); i++)
                {
                    // Rows are visited by absolute position, so the loop does not depend on where
                    // the cursor started.
                    cursor.moveToPosition(i);

                    OrderHeaders orderHeader = new OrderHeaders();
                    orderHeader.iD = cursor.getString(cursor.getColumnIndex("ID"));
                    orderHeader.code = cursor.getString(cursor.getColumnIndex("Code"));
                    orderHeader.docTypeID = cursor.getString(cursor.getColumnIndex("DocTypeID"));
                    orderHeader.twinID = cursor.getString(cursor.getColumnIndex("TwinID"));
                    orderHeader.employeeExtID = cursor.getString(cursor.getColumnIndex("EmployeeExtID"));
                    orderHeader.createDate = cursor.getString(cursor.getColumnIndex("CreateDate"));
                    orderHeader.docDate = cursor.getString(cursor.getColumnIndex("DocDate"));
                    orderHeader.delayLimit = cursor.getInt(cursor.getColumnIndex("DelayLimit"));
                    orderHeader.docSum = cursor.getDouble(cursor.getColumnIndex("DocSum"));
                    orderHeader.docTaxSum = cursor.getDouble(cursor.getColumnIndex("DocTaxSum"));
                    orderHeader.totalSum = cursor.getDouble(cursor.getColumnIndex("TotalSum"));
                    orderHeader.prepSum = cursor.getDouble(cursor.getColumnIndex("PrepSum"));
                    orderHeader.priceHeaderExtID = cursor.getString(cursor.getColumnIndex("PriceHeaderExtID"));
                    orderHeader.comments = cursor.getString(cursor.getColumnIndex("Comments"));
                    orderHeader.rGB = cursor.getString(cursor.getColumnIndex("RGB"));
                    orderHeader.payment = cursor.getString(cursor.getColumnIndex("Payment"));
                    orderHeader.visitID = cursor.getString(cursor.getColumnIndex("VisitID"));
                    orderHeader.warehouseExtID = cursor.getString(cursor.getColumnIndex("WarehouseExtID"));
                    orderHeader.promoDiscountSum = cursor.getDouble(cursor.getColumnIndex("PromoDiscountSum"));

                    orderHeader.deliveryTimeFrom = cursor.getString(cursor.getColumnIndex("DeliveryTimeFrom"));
                    orderHeader.deliveryTimeTo = cursor.getString(cursor.getColumnIndex("DeliveryTimeTo"));

                    orderHeader.contactExtID = cursor.getString(cursor.getColumnIndex("ContactExtID"));
                    // For users the Pharma check matches, the stored contact is dropped and the
                    // header goes out with a null contactExtID.
                    if(LocalSettings.isUserStoreEmployeePharma())
                        orderHeader.contactExtID = null;

                    // Not stored in the table but read from the shared context for each row; if
                    // getUserRenbevio returns null the call throws, since nothing in this method
                    // catches it.
                    orderHeader.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                    orderHeader.userName = RenbevioContext.getInstance().getUserRenbevio().getUserName();
                    orderHeader.pairedPromoOrderId = cursor.getString(cursor.getColumnIndex("pairedPromoOrderId"));
                    orderHeader.isPromoOrder = cursor.getInt(cursor.getColumnIndex("IsPromoOrder"));
                    orderHeader.orderPaymentFormId = cursor.getInt(cursor.getColumnIndex("orderPaymentFormId"));
                    orderHeader.contractId = cursor.getInt(cursor.getColumnIndex("contractId"));

                    OHs.add(orderHeader);
                }
            }
        }

        // Closed after the copy loop, including when no rows matched.
        if (cursor != null)
            cursor.close();

        return OHs;
    }

    public static int getDocsSaveCount()
    {
        // Stays 0 when the cursor is null or empty or when the query throws; exceptions go to
        // ErrorHandler and are not rethrown.
        int result = 0;
        try
        {
            // The alias lets the result be read back by the column name count.
            String selectQuery = "SELECT count(*) as count FROM OrderHeaders";

            Cursor cursor = Db.getInstance().selectSQL(selectQuery);
            if (cursor != null && cursor.getCount() > 0)
            {
                cursor.moveToPosition(0);
                result = cursor.getInt(cursor.getColumnIndex("count"));
            }
        }
        catch (Exception e)
        {
            ErrorHandler.catchError("Exception", e);
        }
        return result;
    }
}
