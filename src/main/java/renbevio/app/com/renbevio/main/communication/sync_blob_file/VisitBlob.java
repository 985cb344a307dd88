/*
 * Turns rows of the local Visits table into VisitBlob objects for an upload payload.
 * getNewVisitsForBlob builds an SQL query for visits with Sent = 0 and Active = 0, narrowing it by
 * an over-remains check and by the visit types set up for order and payment creation, then copies
 * each row's columns into a new VisitBlob. Callers attach the nested lists (answers, logs, orders,
 * documents, contacts) through the setters before serialization. Fields marked @Expose carry the
 * JSON keys. isHaveVisitsWithOverRemainsOrders runs the over-remains test on its own and reports
 * whether any such visit exists.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.FakeEvent;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.DeviceInfoHelper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One visit as it is serialized for upload; the static methods read from Db and the instance
 * fields hold one row plus the lists attached to it later.
 */
public class VisitBlob {
    /**
     * Returns a VisitsBlobList that is never null and is empty when no row matches or the cursor
     * is null. When checkOverRemains is true, visits that have a non-draft order exceeding stock
     * are left out.
     */
    public static VisitsBlobList getNewVisitsForBlob(boolean checkOverRemains) {
        // Get New Visits
        VisitsBlobList visitList = new VisitsBlobList();

        String sqlQuery = "";
        if (checkOverRemains) {
            // A visit is excluded when any of its non-draft order headers has a product whose
            // summed quantity is above the largest Remains.Amount for that product. Remains are
            // looked up at the item's warehouse, or at the header's warehouse when the item has
            // none, and missing remains count as 0. Example: items of 3 and 4 for one product make
            // 7, against a max remains of 5, so 7 > 5 and the visit is dropped.
            sqlQuery = "SELECT v.* " +
                    "FROM Visits v " +
                    "WHERE v.Sent = 0 AND v.Active = 0 " +
                    "AND NOT EXISTS ( " +
                    "  SELECT 1 FROM OrderHeaders oh " +
                    "  WHERE (SELECT COUNT(oi.ProductExtId) " +
                    "           FROM OrderItems oi " +
                    "           WHERE oi.OrderHeaderID = oh.ID " +
                    "             GROUP BY oi.ProductExtId " +
                    "           HAVING SUM(oi.Quantity) > 0 AND SUM(oi.Quantity) > " +
                    "                   COALESCE( " +
                    "                      (SELECT MAX(r.Amount) FROM Remains r " +
                    "                           WHERE r.ProductID = oi.ProductExtID " +
                    "                               AND (r.WarehouseExtID = oi.warehouseExtId " +
                    "                                   OR (r.WarehouseExtID = oh.WarehouseExtID " +
                    "                                       AND oi.warehouseExtId IS NULL)) " +
                    "                       ) " +
                    "                   , 0) " +
                    "        ) > 0 " +
                    "  AND oh.VisitID = v.ID AND oh.isDraft = 0 " +
                    " )";
        } else {
            // Without the over-remains check, every visit with Sent = 0 and Active = 0 is taken.
            sqlQuery = "SELECT v.* " +
                    "FROM Visits v " +
                    "WHERE v.Sent = 0 AND v.Active = 0";
        }

        // Both settings are compared with isEmpty and equals below, so each is expected to be a
        // non-null string; empty means no visit type is set up for that document.
        String orderCreateTypeOfVisit = LocalSettings.getTypeOfVisitForOrder();
        String paymentCreateTypeOfVisit = LocalSettings.getTypeOfVisitForPayment();

        // The restriction is appended only when at least one of the two settings is non-empty;
        // with both empty the query stays as built above.
        if (!(orderCreateTypeOfVisit.isEmpty() && paymentCreateTypeOfVisit.isEmpty())) {
            // Equal settings join the two clauses with OR, different ones with AND. Example: order
            // "5" and payment "5" give OR, so a visit of type 5 passes if it has either an unsent
            // order or an unsent payment. Order "5" and payment "7" give AND, so each configured
            // type must meet its own clause.
            String operator = orderCreateTypeOfVisit.equals(paymentCreateTypeOfVisit) ? "OR" : "AND";
            // add restriction only for visit types in which order or payment creation is configured
            sqlQuery += " AND ("
                    + (orderCreateTypeOfVisit.isEmpty() ? "" : "(v.VisitTypeIds NOT LIKE '[" + orderCreateTypeOfVisit + ",%' "
                    + " AND v.VisitTypeIds NOT LIKE '%," + orderCreateTypeOfVisit + ",%' "
                    + " AND v.VisitTypeIds NOT LIKE '%," + orderCreateTypeOfVisit + "]' "
                    + " AND v.VisitTypeIds NOT LIKE '[" + orderCreateTypeOfVisit + "]' "
                    + " OR (SELECT COUNT(oh.ID) FROM OrderHeaders oh " +
                    "       WHERE oh.VisitID = v.ID AND oh.isDraft = 0 AND oh.Sent = 0) > 0) ")
                    + (orderCreateTypeOfVisit.isEmpty() || paymentCreateTypeOfVisit.isEmpty() ? "" : operator)
                    + (paymentCreateTypeOfVisit.isEmpty() ? "" : " (v.VisitTypeIds NOT LIKE '[" + paymentCreateTypeOfVisit + ",%' "
                    + " AND v.VisitTypeIds NOT LIKE '%," + paymentCreateTypeOfVisit + ",%' "
                    + " AND v.VisitTypeIds NOT LIKE '%," + paymentCreateTypeOfVisit + "]' "
                    + " AND v.VisitTypeIds NOT LIKE '[" + paymentCreateTypeOfVisit + "]' "
                    + " OR (SELECT COUNT(p.id) FROM Payments p " +
                    "        WHERE p.visitId = v.ID AND p.sent = 0) > 0) ")
                    + ") ";
        }

        // selectSQL may return null; the checks below cover that, and the list then stays empty.
        Cursor visitsCursor = Db.getInstance().selectSQL(sqlQuery);
        // blob all not sent visits
        if (visitsCursor != null && visitsCursor.getCount() > 0) {
            // Rows are read by absolute position, so the loop does not depend on where the cursor
            // starts.
            for (int i = 0; i < visitsCursor.getCount(); i++) {
                visitsCursor.moveToPosition(i);
                VisitBlob visitBlob = new VisitBlob();

                // Any exception while reading a row is only printed. The blob built so far is
                // still added below, so a failed row can reach the list with only some fields set.
                try {
                    // getColumnIndex returns -1 for a missing column. Only VisitTypeIds is guarded
                    // that way; the other columns are expected to be in the Visits table.
                    visitBlob.id = visitsCursor.getString(visitsCursor.getColumnIndex("ID"));
                    visitBlob.ttExtId = visitsCursor.getString(visitsCursor.getColumnIndex("TTExtID"));
                    visitBlob.employeeExtId = visitsCursor.getString(visitsCursor.getColumnIndex("EmployeeExtID"));
                    visitBlob.begDate = visitsCursor.getString(visitsCursor.getColumnIndex("BegDate"));
                    visitBlob.endDate = visitsCursor.getString(visitsCursor.getColumnIndex("EndDate"));
                    if (visitsCursor.getColumnIndex("VisitTypeIds") != -1) {
                        String visitTypeIds = visitsCursor.getString(visitsCursor.getColumnIndex("VisitTypeIds"));
                        visitBlob.visitTypeIds = Visits.getVisitTypesFromString(visitTypeIds);
                    }
                    visitBlob.visitEndReasonId = visitsCursor.getString(visitsCursor.getColumnIndex("VisitEndReasonID"));
                    // An empty end-reason string is turned into null, so an empty value and a
                    // missing value serialize the same way.
                    if (visitBlob.visitEndReasonId != null && visitBlob.visitEndReasonId.isEmpty()) {
                        visitBlob.visitEndReasonId = null;
                    }
                    // getInt reads a NULL column as 0, which the fallback below treats as no mask.
                    int visitTypeMS = visitsCursor.getInt(visitsCursor.getColumnIndex("VisitTypeMS"));
                    visitBlob.visitTypeMS = visitTypeMS;
                    // The VisitTypeMS bit mask is used only when VisitTypeIds gave no types and
                    // the mask is non-zero, so the parsed id list takes precedence.
                    if ((visitBlob.visitTypeIds == null || visitBlob.visitTypeIds.isEmpty()) && visitBlob.visitTypeMS != 0) {
                        visitBlob.visitTypeIds = Visits.visitTypesFromMaskToArray(visitBlob.visitTypeMS);
                    }
                    visitBlob.start_latitude = visitsCursor.getDouble(visitsCursor.getColumnIndex("Start_latitude"));
                    visitBlob.start_longitude = visitsCursor.getDouble(visitsCursor.getColumnIndex("Start_longitude"));
                    visitBlob.finish_latitude = visitsCursor.getDouble(visitsCursor.getColumnIndex("Finish_latitude"));
                    visitBlob.finish_longitude = visitsCursor.getDouble(visitsCursor.getColumnIndex("Finish_longitude"));
                    visitBlob.startBatteryLevel = visitsCursor.getDouble(visitsCursor.getColumnIndex("StartBatteryLevel"));
                    visitBlob.endBatteryLevel = visitsCursor.getDouble(visitsCursor.getColumnIndex("EndBatteryLevel"));
                    // The absolute value is taken, so a negative stored duration is sent as
                    // positive.
                    visitBlob.timeInRoad = Math.abs(visitsCursor.getInt(visitsCursor.getColumnIndex("TimeInRoad")));
                    visitBlob.gpsMatched = visitsCursor.getInt(visitsCursor.getColumnIndex("GPSMatched"));
                    visitBlob.resCopy = visitsCursor.getInt(visitsCursor.getColumnIndex("resCopy"));

                    // The user guid comes from the current RenbevioContext user, not from the
                    // visit row.
                    visitBlob.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();

                    // Only a stored 1 gives true; 0, NULL (read as 0) and any other number give
                    // false.
                    visitBlob.updateSalePointCoordinates = (visitsCursor.getInt(visitsCursor.getColumnIndex("updateSalePointCoordinates")) == 1);

                    String enabledInternetOnGpsStep = visitsCursor.getString(visitsCursor.getColumnIndex("EnabledInternetOnGpsStep"));
                    // Kept as a three-state Boolean: NULL stays null, "1" becomes true, and any
                    // other text becomes false. The next field follows the same rule.
                    visitBlob.enabledInternetOnGpsStep = (enabledInternetOnGpsStep == null) ? null : enabledInternetOnGpsStep.equals("1");
                    String enabledInternetOnEndGpsVisit = visitsCursor.getString(visitsCursor.getColumnIndex("EnabledInternetOnEndGpsVisit"));
                    visitBlob.enabledInternetOnEndGpsVisit = (enabledInternetOnEndGpsVisit == null) ? null : enabledInternetOnEndGpsVisit.equals("1");
                    visitBlob.speedInternetOnGpsStep = visitsCursor.getDouble(visitsCursor.getColumnIndex("SpeedInternetOnGpsStep"));
                    visitBlob.speedInternetOnEndGpsVisit = visitsCursor.getDouble(visitsCursor.getColumnIndex("SpeedInternetOnEndGpsVisit"));
                    visitBlob.versionNumber = visitsCursor.getInt(visitsCursor.getColumnIndex("VersionNumber"));
                    visitBlob.linkEmployeeId = visitsCursor.getString(visitsCursor.getColumnIndex("linkEmployeeId"));

                    // The fake event is inserted on every call that reads a row with resCopy equal
                    // to 1, because this method has no record of earlier inserts.
                    if (visitBlob.resCopy == 1) {
                        // insert fake event for copy res
                        FakeEvent.insertVisitFromRes(RenbevioContext.getInstance().getContext(), visitBlob.id);
                    }
                    // The device model is that of the device doing the upload at this moment, not
                    // a value stored with the visit.
                    visitBlob.deviceModel = DeviceInfoHelper.getDeviceName();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                visitList.add(visitBlob);
            }
        }
        // The cursor is closed here whether or not it had rows; a null cursor is skipped.
        if (visitsCursor != null) {
            visitsCursor.close();
        }

        return visitList;
    }

    /**
     * Returns true when at least one visit with Sent = 0 and Active = 0 has a non-draft order
     * whose per-product quantity is above the remains. It uses the same test as the over-remains
     * filter in getNewVisitsForBlob, with the header joined to the visit instead of correlated
     * through EXISTS.
     */
    public static boolean isHaveVisitsWithOverRemainsOrders() {
        boolean result = false;

        Cursor cursor = null;
        int count = 0;
        try {
            // count unsent visits whose orders exceed the remains
            String sqlQuery = "SELECT COUNT(v.ID) " +
                    " FROM Visits v " +
                    " WHERE (SELECT COUNT(oi.ProductExtId) " +
                    "           FROM OrderItems oi " +
                    "           JOIN OrderHeaders oh ON oi.OrderHeaderID = oh.ID " +
                    "               AND oh.VisitID = v.ID " +
                    "           WHERE oh.isDraft = 0 " +
                    "           GROUP BY oi.ProductExtId " +
                    "           HAVING SUM(oi.Quantity) > 0 AND SUM(oi.Quantity) > " +
                    "                   COALESCE( " +
                    "                      (SELECT MAX(r.Amount) FROM Remains r " +
                    "                           WHERE r.ProductID = oi.ProductExtID " +
                    "                               AND (r.WarehouseExtID = oi.warehouseExtId " +
                    "                                   OR (r.WarehouseExtID = oh.WarehouseExtID " +
                    "                                       AND oi.warehouseExtId IS NULL)) " +
                    "                       ) " +
                    "                   , 0) " +
                    "        ) > 0 " +
                    "  AND v.Sent = 0 AND v.Active = 0;";
            cursor = Db.getInstance().selectSQL(sqlQuery);
            if (cursor != null) {
                // COUNT without GROUP BY yields a single row, so column 0 holds the number of
                // matching visits.
                count = cursor.getInt(0);
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // result is never changed from false, so the answer depends only on whether count is
        // positive.
        return (count > 0) ? true : result;
    }

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("ttExtId")
    private String ttExtId;
    @Expose
    @SerializedName("employeeExtId")
    private String employeeExtId;
    @Expose
    @SerializedName("begDate")
    private String begDate;
    @Expose
    @SerializedName("endDate")
    private String endDate;
    /**
     * The snake_case coordinate fields go out as camelCase keys, and the finish_ pair is renamed
     * to endLatitude and endLongitude.
     */
    @Expose
    @SerializedName("startLatitude")
    private Double start_latitude;
    @Expose
    @SerializedName("startLongitude")
    private Double start_longitude;
    @Expose
    @SerializedName("endLatitude")
    private Double finish_latitude;
    @Expose
    @SerializedName("endLongitude")
    private Double finish_longitude;
    @Expose
    @SerializedName("startBatteryLevel")
    private Double startBatteryLevel;
    @Expose
    @SerializedName("endBatteryLevel")
    private Double endBatteryLevel;
    @Expose
    @SerializedName("timeInRoad")
    private Integer timeInRoad;
    /**
     * Starts at 0 and is overwritten with the GPSMatched column for every row that is read.
     */
    @Expose
    @SerializedName("gpsMatched")
    private Integer gpsMatched = 0;

    /**
     * Defaults to true; setCacheLastAnswers is the only shown way to change it.
     */
    @Expose
    @SerializedName("cacheLastAnswers")
    private boolean cacheLastAnswers = true;

    @Expose
    @SerializedName("userGuid")
    private String userGuid;

    @Expose
    @SerializedName("sessionId")
    private String sessionId = null;
    /**
     * This and the other nested lists are not filled by getNewVisitsForBlob. They stay null until
     * a caller sets them.
     */
    @Expose
    @SerializedName("answers")
    private QuestAnswersBlob.QuestAnswersBlobList answers;
    @Expose
    @SerializedName("stepsLogs")
    private StepsLogsBlob.StepsLogsBlobList stepsLogs;
    @Expose
    @SerializedName("fakes")
    private FakeEventBlob.FakeEventBlobList fakes = null;
    @Expose
    @SerializedName("gpsLogs")
    private GPSLogBlob.GPSLogBlobList gpsLogs = null;
    @Expose
    @SerializedName("gpsBackgroundLog")
    private GPSBackgroundLogBlob.GPSBackgroundLogBlobList gpsBackgroundLog = null;
    @Expose
    @SerializedName("contacts")
    private ContactsBlob.ContactsList contactsList = null;
    @Expose
    @JsonProperty("enabledInternetOnGpsStep")
    private Boolean enabledInternetOnGpsStep;
    @Expose
    @JsonProperty("enabledInternetOnEndGpsVisit")
    private Boolean enabledInternetOnEndGpsVisit;
    /**
     * Primitive double, so a NULL column read through getDouble arrives as 0.0 and cannot be
     * absent from the output.
     */
    @Expose
    @JsonProperty("speedInternetOnGpsStep")
    private double speedInternetOnGpsStep;
    @Expose
    @JsonProperty("speedInternetOnEndGpsVisit")
    private double speedInternetOnEndGpsVisit;

    @Expose
    @SerializedName("docOrderWithItems")
    private OrderBlob.OrdersList ordersList = null;

    @Expose
    @SerializedName("orderHeaderWithoutItems")
    private OrderHeadersBlob.OrderHeadersList orderHeadersList = null;

    @Expose
    @SerializedName("docSales")
    private VansellingDocBlob.Companion.VansellingDocsBlobList vansellingDocsBlobList = null;

    @Expose
    @SerializedName("createDocReturn")
    private ReturnDocumentsBlob.ReturnDocumentsList returnDocumentsList = null;
    @Expose
    @SerializedName("createDocPayment")
    private PaymentsBlob.PaymentsList paymentsList = null;
    @Expose
    @SerializedName("createDocRemains")
    private RemnantDocumentsBlob.RemnantDocumentsList remnantDocumentsList = null;

    /**
     * Filled either from the VisitTypeIds text or, as a fallback, from the visitTypeMS mask; both
     * values are sent.
     */
    @Expose
    @SerializedName("visitTypeIds")
    private ArrayList<Integer> visitTypeIds;
    @Expose
    @SerializedName("visitTypeMS")
    private Integer visitTypeMS = null;
    @Expose
    @SerializedName("visitEndReasonId")
    private String visitEndReasonId;

    /**
     * Not exposed, so it stays out of the JSON. It only decides whether getNewVisitsForBlob
     * inserts a fake event for the visit.
     */
    private int resCopy = 0;

    @Expose
    @SerializedName("updatedSalePointInfo")
    private UpdatedSalePointInfoBlob updatedSalePointInfo;

    /**
     * Primitive boolean derived from the column being exactly 1, so it always serializes as true
     * or false.
     */
    @Expose
    @SerializedName("updateSalePointCoordinates")
    private boolean updateSalePointCoordinates;

    /**
     * Read straight from VersionNumber; a NULL column becomes 0.
     */
    @Expose
    @SerializedName("versionNumber")
    private int versionNumber ;

    @Expose
    @SerializedName("linkEmployeeId")
    private String linkEmployeeId;

    /**
     * Set from DeviceInfoHelper while the row is loaded rather than stored in Visits.
     */
    @Expose
    @SerializedName("deviceModel")
    private String deviceModel;

    @Expose
    @SerializedName("documentAttributeValues")
    private DocumentAdditionalAttributesBlob.DocumentAdditionalAttributeList docAdditionalAttributeList = null;

    public String getId() {
        return id;
    }

    public String getTtExtId() {
        return ttExtId;
    }

    public StepsLogsBlob.StepsLogsBlobList getStepsLogs() {
        return stepsLogs;
    }
    /**
     * Replaces the whole steps-log list for this visit; passing null leaves the key out of Gson
     * output under default settings.
     */
    public void setStepsLogs(StepsLogsBlob.StepsLogsBlobList stepsLogsBlobList) {
        stepsLogs = stepsLogsBlobList;
    }

    public void setAnswers(QuestAnswersBlob.QuestAnswersBlobList answers) {
        this.answers = answers;
    }

    public FakeEventBlob.FakeEventBlobList getFakes() {
        return fakes;
    }
    /**
     * Fake events are attached separately from the insert done while loading rows.
     */
    public void setFakes(FakeEventBlob.FakeEventBlobList fakes) {
        this.fakes = fakes;
    }
    public GPSLogBlob.GPSLogBlobList getGpsLogs() {
        return gpsLogs;
    }
    public void setGpsLogs(GPSLogBlob.GPSLogBlobList gpsLogs) {
        this.gpsLogs = gpsLogs;
    }
    public GPSBackgroundLogBlob.GPSBackgroundLogBlobList getGpsBackgroundLog() {
        return gpsBackgroundLog;
    }
    public void setGpsBackgroundLog(GPSBackgroundLogBlob.GPSBackgroundLogBlobList gpsBackgroundLog) {
        this.gpsBackgroundLog = gpsBackgroundLog;
    }
    public ContactsBlob.ContactsList getContactsList() {
        return contactsList;
    }
    public void setContactsList(ContactsBlob.ContactsList contactsList) {
        this.contactsList = contactsList;
    }

    /**
     * Holds orders with their items, serialized as docOrderWithItems. Headers without items go
     * into orderHeadersList instead.
     */
    public OrderBlob.OrdersList getOrdersList() {
        return ordersList;
    }
    public void setOrdersList(OrderBlob.OrdersList ordersList) {
        this.ordersList = ordersList;
    }

    public OrderHeadersBlob.OrderHeadersList getOrderHeadersList() {
        return orderHeadersList;
    }
    public void setOrderHeadersList(OrderHeadersBlob.OrderHeadersList orderHeadersList) {
        this.orderHeadersList = orderHeadersList;
    }

    /**
     * The setter and getter use different names for the same list, which is serialized under
     * documentAttributeValues.
     */
    public void setAdditionalAttributeValues(DocumentAdditionalAttributesBlob.DocumentAdditionalAttributeList docAdditionalAttributeList) {
        this.docAdditionalAttributeList = docAdditionalAttributeList;
    }

    public DocumentAdditionalAttributesBlob.DocumentAdditionalAttributeList getDocAdditionalAttributeList() {
        return docAdditionalAttributeList;
    }

    public ReturnDocumentsBlob.ReturnDocumentsList getReturnDocumentsList() {
        return returnDocumentsList;
    }

    public void setReturnDocumentsList(ReturnDocumentsBlob.ReturnDocumentsList returnDocumentsList) {
        this.returnDocumentsList = returnDocumentsList;
    }

    public PaymentsBlob.PaymentsList getPaymentsList() {
        return paymentsList;
    }

    public void setPaymentsList(PaymentsBlob.PaymentsList paymentsList) {
        this.paymentsList = paymentsList;
    }

    public RemnantDocumentsBlob.RemnantDocumentsList getRemnantDocumentsList() {
        return remnantDocumentsList;
    }

    public void setRemnantDocumentsList(RemnantDocumentsBlob.RemnantDocumentsList remnantDocumentsList) {
        this.remnantDocumentsList = remnantDocumentsList;
    }

    public void setVansellingDocList(VansellingDocBlob.Companion.VansellingDocsBlobList vansellingDocsBlobList){
        this.vansellingDocsBlobList = vansellingDocsBlobList;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    /**
     * Lets a caller switch off the default true cacheLastAnswers flag sent with the visit.
     */
    public void setCacheLastAnswers (boolean cache) { this.cacheLastAnswers = cache; }

    public UpdatedSalePointInfoBlob getUpdatedSalePointInfo() {
        return updatedSalePointInfo;
    }

    public void setUpdatedSalePointInfo(UpdatedSalePointInfoBlob updatedSalePointInfo) {
        this.updatedSalePointInfo = updatedSalePointInfo;
    }

    public String getBegDate() {
        return begDate;
    }

    /**
     * Overwrites the begin date loaded from BegDate; the value is sent as the stored string with
     * no date parsing.
     */
    public void setBegDate(String begDate) {
        this.begDate = begDate;
    }

    /**
     * Concrete list type returned by getNewVisitsForBlob; it adds no members to ArrayList.
     */
    public static class VisitsBlobList extends ArrayList<VisitBlob> {
    }
}
