/*
 * Records one payment collected against an invoice in the local CollectMoney table and reads it
 * back by invoice. insertNewCollectMoneyItem stamps the current time, takes the point of sale and
 * employee from RenbevioContext, and writes the row with Sent set to 0; getColFromDb returns the
 * first row for an invoice or null; deleteFromDB removes rows by this object's id. The write and
 * delete methods report failure through their boolean result instead of throwing.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;

import org.codehaus.jackson.annotate.JsonProperty;

public class CollectMoney {

    @JsonProperty("ID")
    private String id;
    @JsonProperty("CollectDate")
    private String collectDate;
    @JsonProperty("CollectSum")
    private Double collectSum;
    @JsonProperty("Comments")
    private String comments;
    @JsonProperty("InvoiceID")
    private String invoiceID;
    @JsonProperty("ClientExtID")
    private String clientExtID;
    @JsonProperty("TTExtID")
    private String ttExtID;
    @JsonProperty("EmployeeExtID")
    private String employeeExtID;
    @JsonProperty("Sent")
    private int sent;

    public boolean insertNewCollectMoneyItem(){
        boolean operationAllow = true;
        try {
            // An id already set is kept, so inserting the same object again binds the same ID
            // value for INSERT OR REPLACE.
            if(this.id == null){
                this.id = UUID.randomUUID().toString();
            }
            // The collect date is overwritten with the current time on every insert, even if it
            // was set before.
            this.collectDate = Convert.getSqlDateTimeFromCalendarWithTZ(Calendar.getInstance());

            // The point of sale and employee come from RenbevioContext, not from this object's
            // ttExtID and employeeExtID fields, and Sent is always 0; the array order must match
            // the column list below.
            Object[] params = new Object[]{this.id, this.collectDate, this.collectSum, this.comments, this.invoiceID, this.clientExtID, RenbevioContext.getInstance().getCurrentPointOfSale().getExtID(), RenbevioContext.getInstance().getUserRenbevio().getEmployeeID(), 0};
            Db.getInstance().execSQL("INSERT OR REPLACE into CollectMoney (ID, CollectDate, CollectSum, Comments, InvoiceID, ClientExtID, TTExtID, EmployeeExtID, Sent) VALUES ( ?, ?, ?, ?, ?, ? ,?, ?, ?)", params);

        } catch (Exception ex){
            ex.printStackTrace();
            operationAllow = false;
        }
        return operationAllow;
    }

    /**
     * Returns null when the invoice has no collection row, and only the first row when it has
     * several.
     */
    public static CollectMoney getColFromDb(String invoiceID) {
        CollectMoney result = null;
        String SQL_QUERY = "SELECT * FROM CollectMoney WHERE InvoiceID =" + DatabaseUtils.sqlEscapeString(String.valueOf(invoiceID));

        Cursor dbCursor = Db.getInstance().selectSQL(SQL_QUERY);

        if (dbCursor != null && dbCursor.getCount() > 0) {
            dbCursor.moveToPosition(0);
            result = new CollectMoney();
            result.id = dbCursor.getString(dbCursor.getColumnIndex("ID"));
            result.collectDate = dbCursor.getString(dbCursor.getColumnIndex("CollectDate"));
            result.collectSum = dbCursor.getDouble(dbCursor.getColumnIndex("CollectSum"));
            result.comments = dbCursor.getString(dbCursor.getColumnIndex("Comments"));
            result.invoiceID = dbCursor.getString(dbCursor.getColumnIndex("InvoiceID"));
            result.clientExtID = dbCursor.getString(dbCursor.getColumnIndex("ClientExtID"));
            result.ttExtID = dbCursor.getString(dbCursor.getColumnIndex("TTExtID"));
            result.employeeExtID = dbCursor.getString(dbCursor.getColumnIndex("EmployeeExtID"));
            result.sent = dbCursor.getInt(dbCursor.getColumnIndex("Sent"));
        }
        if (dbCursor != null) {
            dbCursor.close();
        }
        return result;
    }

    public boolean deleteFromDB() {
        boolean deleted = true;
        try {
            String SQL_QUERY = "DELETE FROM CollectMoney WHERE id = ?";
            Db.getInstance().execSQL(SQL_QUERY, new Object[]{this.id});
        } catch (Exception ex) {
            deleted = false;
        }
        return deleted;
    }

    private static class CollectMoneyList extends ArrayList<CollectMoney>{}
}
