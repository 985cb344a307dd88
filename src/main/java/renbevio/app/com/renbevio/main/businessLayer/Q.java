/*
 * Builds SQL text and runs queries against the app's local database for date-range filters,
 * sync-service lookups and staging order items. The date helpers format a day as yyyy-MM-dd in a
 * zone chosen from LocalSettings and wrap it in BETWEEN clauses for a day, week, month or quarter.
 * The SyncServices readers select rows by sync type and skip rows whose Url is empty. Some of them
 * also keep only names found in ServiceSearcherHelper's request-service map. insertTempItemsTable
 * fills TempOrderItems for one order from products, prices, remains and saved order items, then
 * calls fillProductDiscountShortNames. That method rebuilds TempProductDiscountNames from either
 * the discount-program tables or the promo tables, depending on a setting.
 */
package renbevio.app.com.renbevio.main.businessLayer;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncServices;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherHelper;
import renbevio.app.com.renbevio.main.communication.apk_sync.SyncTypes;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

/**
 * Holds only static helpers and one constant, so no state is shared between calls apart from the
 * database and LocalSettings.
 */
public class Q {

    /**
     * Formats only the calendar day of the instant. The zone is the device default unless
     * isNeedTime is on; then "0" means UTC and any other value is used as a zone ID. For example,
     * an instant at 22:30 UTC prints as the next day in a zone three hours ahead.
     */
    public static String getSqlDay(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // The value must not be null, because equals is called on it directly.
        String tZone = LocalSettings.getTimeZone();
        // This check and the next one exclude each other: the first handles "0" and the second
        // every other value, and both need isNeedTime.
        if(tZone.equals("0") && LocalSettings.isNeedTime()){
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        if(LocalSettings.isNeedTime() && !tZone.equals("0")){
            // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise, so an
            // unknown setting formats as UTC rather than failing.
            formatter.setTimeZone(TimeZone.getTimeZone(tZone));
        }
        return formatter.format(date);
    }

    public static String getSqlDayStart(Date date) {
        // The 'T' separator makes the bound compare as text against values stored in the
        // yyyy-MM-ddTHH:mm:ss layout.
        return getSqlDay(date) + "T00:00:00";
    }

    public static String getSqlDayEnd(Date date) {
        return getSqlDay(date) + "T23:59:59";
    }

    public static String getSqlBetweenDayStartAndEnd(Date date) {
        // Returns a fragment padded with spaces, ready to append after a column name, shaped as "
        // BETWEEN 'yyyy-MM-ddT00:00:00' AND 'yyyy-MM-ddT23:59:59' ".
        return " BETWEEN '" + getSqlDayStart(date) + "' AND '" + getSqlDayEnd(date) + "' ";
    }

    public static String getSqlBetweenDayStartAndEnd_No_T(Date date) {
        // Same range as the method above, but with a space instead of 'T', for columns stored as
        // yyyy-MM-dd HH:mm:ss.
        return " BETWEEN '" + getSqlDay(date) + " 00:00:00' AND '" + getSqlDay(date) + " 23:59:59' ";
    }

    /**
     * Covers the current week, from the locale's first day of the week through six days later. The
     * Calendar keeps the current time of day, and getSqlDay formats that instant in its own zone.
     */
    public static String getSqlBetweenCurrentWeek() {
        Calendar cal = Calendar.getInstance();
        // Moves within the current week to its first day. With Monday as the first day, a
        // Wednesday moves back two days.
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        String strCurrentDate1 = getSqlDayStart(cal.getTime());
        // Six days after the first day gives the last day. In the Monday case that is the Sunday.
        cal.add(Calendar.DATE, 6);
        String strCurrentDate2 = getSqlDayEnd(cal.getTime());
        return " BETWEEN '" + strCurrentDate1 + "' AND '" + strCurrentDate2 + "' ";
    }

    /**
     * Same week range as above, with a space separator instead of 'T'.
     */
    public static String getSqlBetweenCurrentWeekNoT() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        String strCurrentDate1 = getSqlDay(cal.getTime()) + " 00:00:00";
        cal.add(Calendar.DATE, 6);
        String strCurrentDate2 = getSqlDay(cal.getTime()) + " 23:59:59";
        return " BETWEEN '" + strCurrentDate1 + "' AND '" + strCurrentDate2 + "' ";
    }

    /**
     * Covers the current month, from day 1 through the month's real last day.
     */
    public static String getSqlBetweenCurrentMount() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String strCurrentDate1 = getSqlDayStart(cal.getTime());
        // getActualMaximum gives 28 or 29 for February and 30 or 31 for other months, so the end
        // bound is always a real date.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DATE));
        String strCurrentDate2 = getSqlDayEnd(cal.getTime());
        return " BETWEEN '" + strCurrentDate1 + "' AND '" + strCurrentDate2 + "' ";
    }

    /**
     * Same month range as above, with a space separator instead of 'T'.
     */
    public static String getSqlBetweenCurrentMountNoT() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String strCurrentDate1 = getSqlDay(cal.getTime()) + " 00:00:00";
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DATE));
        String strCurrentDate2 = getSqlDay(cal.getTime()) + " 23:59:59";
        return " BETWEEN '" + strCurrentDate1 + "' AND '" + strCurrentDate2 + "' ";
    }

    /**
     * Covers the current calendar quarter, from the first day of its first month to the last day
     * of its third month.
     */
    public static String getSqlBetweenCurrentQuarter() {
        Calendar cal = Calendar.getInstance();
        // Setting day 1 before changing the month stops a day such as 31 from rolling into the
        // next month when the target month is shorter.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        int currentMonth = cal.get(Calendar.MONTH);
        // MONTH is zero-based and the division is integer division. For August (7), 7 / 3 = 2 and
        // 2 * 3 = 6, which is July, the quarter's first month.
        int startMonth = (currentMonth / 3) * 3;
        cal.set(Calendar.MONTH, startMonth);
        String strCurrentDate1 = getSqlDayStart(cal.getTime());
        // The day is reset to 1 again before the month jump, for the same rollover reason. In the
        // August case, month 8 (September) then gets last day 30.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, startMonth + 2);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DATE));
        String strCurrentDate2 = getSqlDayEnd(cal.getTime());
        return " BETWEEN '" + strCurrentDate1 + "' AND '" + strCurrentDate2 + "' ";
    }

    /**
     * Same quarter range as above, with a space separator instead of 'T'.
     */
    public static String getSqlBetweenCurrentQuarterNoT() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        int currentMonth = cal.get(Calendar.MONTH);
        int startMonth = (currentMonth / 3) * 3;
        cal.set(Calendar.MONTH, startMonth);
        String strCurrentDate1 = getSqlDay(cal.getTime()) + " 00:00:00";
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, startMonth + 2);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DATE));
        String strCurrentDate2 = getSqlDay(cal.getTime()) + " 23:59:59";
        return " BETWEEN '" + strCurrentDate1 + "' AND '" + strCurrentDate2 + "' ";
    }

    /**
     * Record-state code. insertTempItemsTable treats only 'W' specially, so this value, like any
     * other non-'W' value, takes the non-'W' branches there.
     */
    public static final char RECORD_STATE_UNKNOWN = 'U';

    /**
     * Builds the text of an UPDATE that stores one grid column's order, width and flags by ID and
     * sets Sent back to 0. All values are ints formatted with %s, so they need no quoting.
     */
    public static String columnInfo_getUpdateCommandText(int pOrdinal, int pWidth, int pFlags,int pId)
    {
        return String.format("UPDATE GridColumns SET Ordinal = %1$s, Width = %2$s, Flags =%3$s, Sent = 0  WHERE ID = %4$s", pOrdinal, pWidth, pFlags,pId);
    }


    /**
     * Reads the services of one sync type, excluding three PersonalAssignments entries. Results
     * are ordered by QueryOrder, then retrofitSync. For SYNC_GET_ALL, only names present in the
     * request-service map are returned; for other types, every row with a non-empty Url is
     * returned.
     */
    public static List<SyncServices> getSyncServiceListByTypeID(int id) {
        List<SyncServices> syncServicesList  = new ArrayList<>();
        Cursor cursor;
        int indexName = 0, indexUrl = 0, indexSyncTypeID = 0;

        // LIKE without wildcards works as an equality test that SQLite compares case-insensitively
        // for ASCII letters, so these names are excluded in any letter case.
        String strQuery = "select * from SyncServices where SyncTypeID =" + id +
                "  AND Name NOT LIKE 'PersonalAssignmentsCreator' " +
                " AND Name NOT LIKE 'PersonalAssignmentsCreate' " + " AND Name NOT LIKE 'PersonalAssignmentsUpdate' " + " ORDER BY QueryOrder, retrofitSync";

        cursor = Db.getInstance().selectSQL(strQuery);
        if (cursor != null) {
            SyncServices syncServices;
            try {
                if(cursor.getCount() > 0){
                    // Column positions are looked up once and reused for every row.
                    indexName = cursor.getColumnIndex("Name");
                    indexUrl = cursor.getColumnIndex("Url");
                    indexSyncTypeID = cursor.getColumnIndex("SyncTypeID");
                    for(int index = 0; index < cursor.getCount(); index++){
                        cursor.moveToPosition(index);
                        // A NULL Url makes equals throw. The catch below then reports the error,
                        // and the list keeps only the rows added before that row.
                        if(!cursor.getString(indexUrl).equals("")) {
                            syncServices = new SyncServices(cursor.getLong(indexSyncTypeID),
                                    cursor.getString(indexName),
                                    cursor.getString(indexUrl));
                            // Only the all-services sync is filtered against the request-service
                            // map. Other sync types keep every row with a Url.
                            if (id == SyncTypes.SYNC_GET_ALL.getId()) {
                                if (ServiceSearcherHelper.getRequestServices().get(syncServices.getName()) != null)
                                    syncServicesList.add(syncServices);
                            } else {
                                syncServicesList.add(syncServices);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Errors are reported and swallowed, so callers always get a list, possibly
                // partial or empty, and never an exception.
                renbevio.app.com.renbevio.main.services.ErrorHandler.catchError("Exception in sql for sync", e);
            } finally {
                // The cursor is closed on both the normal and the error path.
                cursor.close();
            }
        }

        return syncServicesList;
    }

    /**
     * Reads every service of one sync type, ordered by QueryOrder only, with no name exclusion and
     * no request-service filter. addPASync may then put one more entry at the head of the list.
     */
    public static List<SyncServices> getSyncServiceListByTypeForTT(int id) {
        List<SyncServices> syncServicesList  = new ArrayList<>();
        Cursor cursor;
        int indexName = 0, indexUrl = 0, indexSyncTypeID = 0;
        String strQuery = "SELECT *  FROM SyncServices WHERE SyncTypeID = " + id + " ORDER BY QueryOrder";

        cursor = Db.getInstance().selectSQL(strQuery);
        if (cursor != null) {
            SyncServices syncServices;
            try {
                if(cursor.getCount() > 0){
                    indexName = cursor.getColumnIndex("Name");
                    indexUrl = cursor.getColumnIndex("Url");
                    indexSyncTypeID = cursor.getColumnIndex("SyncTypeID");
                    for(int index = 0; index < cursor.getCount(); index++){
                        cursor.moveToPosition(index);
                        // TextUtils.isEmpty skips both NULL and empty Urls, so this loop does not
                        // throw on a NULL Url.
                        if(!TextUtils.isEmpty(cursor.getString(indexUrl))) {
                            syncServices = new SyncServices(cursor.getLong(indexSyncTypeID),
                                    cursor.getString(indexName),
                                    cursor.getString(indexUrl));
                                syncServicesList.add(syncServices);
                        }
                    }
                }
            } catch (Exception e) {
                renbevio.app.com.renbevio.main.services.ErrorHandler.catchError("Exception in sql for sync", e);
            } finally {
                cursor.close();
            }
        }
        // Runs even when the query above returned no cursor or failed, so the extra entry can be
        // added to an empty list.
        addPASync(syncServicesList);
        return syncServicesList;
    }

    /**
     * Looks up the PersonalAssignmentsTradepoints service and, if it has a Url and is known to the
     * request-service map, inserts it at index 0. The entry is given the
     * SYNC_GET_INFO_FOR_ADD_POINT type id, whatever SyncTypeID the row stores.
     */
    private static void addPASync(List<SyncServices> syncServicesList){
        int indexName = 0, indexUrl = 0;
        String strQuery = "select * from SyncServices where Name LIKE 'PersonalAssignmentsTradepoints' ";

        Cursor cursor = Db.getInstance().selectSQL(strQuery);
        if (cursor != null) {
            SyncServices syncServices;
            try {
                if(cursor.getCount() > 0){
                    indexName = cursor.getColumnIndex("Name");
                    indexUrl = cursor.getColumnIndex("Url");
                        // Only the first matching row is used; any further rows with the same name
                        // are ignored.
                        cursor.moveToPosition(0);
                        if(!TextUtils.isEmpty(cursor.getString(indexUrl))) {
                            long SyncTypeID = SyncTypes.SYNC_GET_INFO_FOR_ADD_POINT.getId();
                            syncServices = new SyncServices(SyncTypeID,
                                    cursor.getString(indexName),
                                    cursor.getString(indexUrl));
                            if (ServiceSearcherHelper.getRequestServices().get(syncServices.getName()) != null)
                                syncServicesList.add(0, syncServices);
                        }
                    }
                }catch (Exception e) {
                renbevio.app.com.renbevio.main.services.ErrorHandler.catchError("Exception in sql for sync", e);
            } finally {
                cursor.close();
            }
        }
    }


    /**
     * Runs each query in the list and takes at most the first row of each. A row is kept only when
     * its Url is non-empty and its name is in the request-service map.
     */
    public static List<SyncServices> getSyncFilesAll() {
        List<SyncServices> syncServicesList  = new ArrayList<>();
        Cursor cursor;
        String strQuery;
        int indexName, indexUrl, indexSyncTypeID;
        List<String> files = new ArrayList<>();

        // The list currently holds a single query: services of type 256 whose name contains
        // StorageFiles.
        files.add("select * from SyncServices where SyncTypeID = 256 AND Name LIKE '%StorageFiles%'");


        for (int i = 0; i < files.size(); i++) {
            strQuery = files.get(i);
            cursor = Db.getInstance().selectSQL(strQuery);
            if (cursor != null) {
                SyncServices syncServices;
                try {
                    if(cursor.getCount() > 0){
                        indexName = cursor.getColumnIndex("Name");
                        indexUrl = cursor.getColumnIndex("Url");
                        indexSyncTypeID = cursor.getColumnIndex("SyncTypeID");
                        // Only the first matching row is read, so at most one service per query is
                        // returned.
                        cursor.moveToPosition(0);
                        if(!cursor.getString(indexUrl).equals("")) {
                            syncServices = new SyncServices(cursor.getLong(indexSyncTypeID),
                                    cursor.getString(indexName),
                                    cursor.getString(indexUrl));
                            if (ServiceSearcherHelper.getRequestServices().get(syncServices.getName()) != null)
                                syncServicesList.add(syncServices);
                        }
                    }
                } catch (Exception e) {
                    renbevio.app.com.renbevio.main.services.ErrorHandler.catchError("Exception in sql for sync", e);
                } finally {
                    cursor.close();
                }
            }
        }
        return syncServicesList;
    }



    public static void insertTempItemsTable(
            String pStockExtId,
            String pPriceHeaderID,
            String pOrderHeaderID,
            char pRecordState,
            boolean openingTheDoc,
            ArrayList<String> products,
            boolean isPriceTypeChanged,
            Calendar docDate)
    {
        try {

            String strIdentifyStockBlock;
            // This is SQL text, not a value. Because it is inlined into the SELECT list, SQLite
            // evaluates the random functions once per row, so each inserted row gets its own id.
            String UUID = getRandomUUID();

            // When an existing document is opened with the same price type, values come from its
            // OrderItems (oi), which are joined only in this case. Otherwise prices come from
            // PriceItems, and quantities and discounts are zero.
            if(openingTheDoc && !isPriceTypeChanged){
                // PriceI is pi.Price only when both price editing and the new promo logic are off;
                // otherwise the saved order price wins when present. PriceII uses the saved price
                // under the new promo logic, the price-matrix z.PriceII when editing is on, and
                // otherwise pi.Price. z is joined exactly when opening with editing on, which this
                // branch and test guarantee.
                strIdentifyStockBlock = (!LocalSettings.isEnableEditingOrderPrice() && !LocalSettings.isEnableNewPromoLogic() ? "pi.Price" : "coalesce(oi.Price, pi.Price)")
                        + " AS PriceI, "
                        + (LocalSettings.isEnableNewPromoLogic() ? "coalesce(oi.Price, pi.Price)"
                                : LocalSettings.isEnableEditingOrderPrice() ? "coalesce(z.PriceII, pi.Price)" : "pi.Price");
                strIdentifyStockBlock = strIdentifyStockBlock + " AS PriceII,  oi.TradePromoReason, coalesce(DiscountHand, 0) as DiscountHandI, coalesce(DiscountHand, 0) as DiscountHandII,"+
                        "  coalesce(DiscountPromo, 0) as DiscountPromoI, coalesce(DiscountPromo, 0) as DiscountPromoII,"+
                        "  oi.RecommendedQuantity, oi.warehouseExtId, \n";

                // The promo price is NULL for items whose reason is NEED_SET. Otherwise it is the
                // saved order price, or pi.PricePromo when no saved price exists.
                strIdentifyStockBlock = strIdentifyStockBlock + " CASE WHEN oi.TradePromoReason = " + OrderReasonTypes.NEED_SET.id + "\n    THEN NULL "
                        + "\n    ELSE coalesce(oi.Price, coalesce(pi.PricePromo, oi.Price))"
                        + "\n    END PricePromoI \n, CASE WHEN oi.TradePromoReason = "
                        + OrderReasonTypes.NEED_SET.id + "\n    THEN NULL "
                        + "\n    ELSE coalesce(oi.Price, coalesce(pi.PricePromo, oi.Price))"
                        + "\n    END PricePromoII, \n";

                // For state 'W' the saved quantity and discount fill Q1 and D1 and the II pair is
                // zero; other states do the reverse. The discount is the hand discount when
                // TradePromoReason is NULL, else oi.Discount.
                if(pRecordState == 'W') {
                    strIdentifyStockBlock = strIdentifyStockBlock + "oi.PromoActionId, ifnull(oi.Quantity, 0) as Q1,"+
                            " CASE WHEN oi.TradePromoReason IS NULL"+
                            "      THEN coalesce(oi.DiscountHand, 0)"+
                            "     ELSE coalesce(oi.Discount, 0)"+
                            "     END  D1, 0 as Q2, 0 as D2";
                }
                else{
                    strIdentifyStockBlock = strIdentifyStockBlock + "oi.PromoActionId, 0 as Q1, 0 as D1, ifnull(oi.Quantity, 0) as Q2,"+
                            " CASE WHEN oi.TradePromoReason IS NULL"+
                            "      THEN coalesce(oi.DiscountHand, 0)"+
                            "     ELSE coalesce(oi.Discount, 0)"+
                            "     END  D2";
                }
            } else {
                // Fresh rows get list prices in both columns, zero quantities and discounts, and
                // NULL reasons and warehouse.
                strIdentifyStockBlock = " pi.Price AS PriceI, pi.Price AS PriceII, \n" +
                        " pi.PricePromo as PricePromoI, pi.PricePromo as PricePromoII, \n" +
                        " null as PromoActionId, 0 as Q1, 0 as D1, 0 as Q2, 0 as D2, \n"+
                        " NULL AS TradePromoReason, 0 as DiscountHandI, 0 as DiscountHandII, 0 as DiscountPromoI, 0 as DiscountPromoII, \n"+
                        " NULL AS RecommendedQuantity, NULL AS warehouseExtId \n";
            }

            // A null list means no product filter. A non-null empty list yields "IN ()", which
            // SQLite accepts and which matches no row. Either non-null case also switches both
            // statements to always use fresh UUIDs.
            StringBuilder productIDsList = new StringBuilder();
            if(products != null) {
                productIDsList.append(" WHERE p.ProductID IN (");
                String sep = "";
                for (String id : products) {
                    productIDsList.append(sep);
                    sep = ",";
                    // Each id is escaped and single-quoted, so ids containing quotes stay one
                    // literal.
                    productIDsList.append(quote(id));
                }
                productIDsList.append(") \n");
            }

            // Subquery z gives each priced product its saved order price, falling back to its list
            // price. It feeds PriceII when price editing is enabled.
            StringBuilder leftJoinPriceMatrix = new StringBuilder("");

            leftJoinPriceMatrix.append("       LEFT JOIN " +
                    "(SELECT z.ProductID, z.PriceII \n       FROM ");

            leftJoinPriceMatrix.append("(SELECT p.ProductID, coalesce(ois.Price, pi.Price) as PriceII \n           FROM Products p \n           JOIN PriceItems pi ON pi.ProductID = p.ProductID AND pi." +
                    "PriceHeaderID = ");
            leftJoinPriceMatrix.append(quote(pPriceHeaderID));
            leftJoinPriceMatrix.append(" \n           LEFT JOIN OrderItems ois ON ois.OrderHeaderID = ");
            leftJoinPriceMatrix.append(quote(pOrderHeaderID));
            leftJoinPriceMatrix.append(" AND p.ProductID = ois.ProductExtID\n           ) AS z) z ON p.ProductID = z.ProductID \n");

            // Taken from the order screen's current document, which must already be set before
            // this call. It is used only to exclude products already staged for that stock when
            // multi-warehouse orders are enabled.
            String docHeaderStockId = OrderDocActivity.getDocSale().mDocHeader.stockID;

            String tempItemsScriptFromContext =
                    "INSERT INTO TempOrderItems (UUID, OrderHeaderID, ProductExtID, Name, Amount, OrdersI, DiscountI, DiscountHandI, OrdersII, DiscountII, DiscountHandII, PriceI, PriceII, PricePromoI, PricePromoII, PromoActionId"+
                            (pRecordState == 'W' ? "I" : "II")  + ", PromoActionId" + (pRecordState == 'W' ? "II" : "I")
                            + " , RowSumI, RowSumII, EAN, TradePromoReason, DiscountPromoI, DiscountPromoII, RecommendedOrder, warehouseExtId, PriceBasic) \n" +

                            "SELECT UUID, " + quote(pOrderHeaderID) + ", x.ProductID, x.Name, x.Amount, x.Q1, x.D1, x.DiscountHandI, x.Q2, x.D2, x.DiscountHandII," +
                            " x.PriceI, x.PriceII, \n       CASE WHEN x.PromoActionId IS NULL or x.PromoActionId = '' \n            " +
                            "THEN 0 \n            ELSE coalesce(x.PricePromoI, 0) \n            END PricePromoI, \n       " +
                            "CASE WHEN x.PromoActionId IS NULL or x.PromoActionId = '' \n            THEN 0 " +
                            "\n            ELSE coalesce(x.PricePromoII, 0) \n            END PricePromoII, \n " +
                            "      x.PromoActionId, null, (x.Q1 * coalesce(x.PricePromoI, x.PriceI)), (x.Q2 * coalesce(x.PricePromoII, x.PriceII))," +
                            " x.EAN, " + (!openingTheDoc ? ("null, ") : ("x.TradePromoReason, ")) + "DiscountPromoI, DiscountPromoII, RecommendedQuantity, x.warehouseExtId, x.PriceBasic \n"+
                    "FROM (SELECT " + ((!openingTheDoc || isPriceTypeChanged) || !LocalSettings.isEnableNewPromoLogic() || productIDsList.length() != 0 ?
                                                    UUID : "       ifnull(oi.ID, " + UUID + ")") +
                            " AS UUID, p.ProductID, p.Name, p.EAN," +
                            " ifnull(r.Amount,0) AS Amount, COALESCE(pi.Price, 0) AS PriceBasic, " +
                            (strIdentifyStockBlock) +
                            "      FROM Products p \n" +
                            String.format("      JOIN Remains r ON r.ProductID = p.ProductID AND r.WarehouseExtID = %s \n", quote(pStockExtId)) +
                            String.format("      JOIN PriceItems pi ON pi.ProductID = p.ProductID AND pi.PriceHeaderID = %s \n",  quote(pPriceHeaderID)) +
                        (openingTheDoc && !isPriceTypeChanged
                                ? String.format("LEFT JOIN OrderItems oi ON oi.OrderHeaderID = %s  AND p.ProductID = oi.ProductExtID AND oi.warehouseExtId IS NULL \n",
                                quote(pOrderHeaderID)) : "") +
                        (openingTheDoc && LocalSettings.isEnableEditingOrderPrice() ? leftJoinPriceMatrix.toString() : "") +
                            productIDsList +
                        (LocalSettings.isEnableMultiWarehousesInOrder()
                            ?
                        ((productIDsList.length() == 0 ?
                            "\nWHERE" : "\n AND") + " p.ProductID NOT IN " +
                        "(SELECT ProductExtID FROM TempOrderItems WHERE warehouseExtId = " + quote(docHeaderStockId) + ")")
                            : "") +
                        ") AS x;";

            // Stages saved order items that carry their own warehouse. The inner join on Remains
            // at oi.warehouseExtId never matches a NULL warehouse, so those items are handled only
            // by the first statement. Here oi is always joined, so the saved id is reused whenever
            // the new promo logic is on and there is no product list. TradePromoReason is kept
            // only when the document is being opened.
            String tempOrderByPlusRemainsStockExtId =
                    "INSERT INTO TempOrderItems (UUID, OrderHeaderID, ProductExtID, Name, Amount, OrdersI, DiscountI, DiscountHandI, OrdersII, DiscountII, DiscountHandII, PriceI, PriceII, PricePromoI, PricePromoII, PromoActionId"+
                            (pRecordState == 'W' ? "I" : "II")  + ", PromoActionId" + (pRecordState == 'W' ? "II" : "I")
                            + " , RowSumI, RowSumII, EAN, TradePromoReason, DiscountPromoI, DiscountPromoII, RecommendedOrder, warehouseExtId, PriceBasic) \n" +

                            "SELECT UUID, "+quote(pOrderHeaderID)+", x.ProductID, x.Name, x.Amount, x.Q1, x.D1, x.DiscountHandI, x.Q2, x.D2, x.DiscountHandII," +
                            " x.PriceI, x.PriceII, \n       CASE WHEN x.PromoActionId IS NULL or x.PromoActionId = '' \n            " +
                            "THEN 0 \n            ELSE coalesce(x.PricePromoI, 0) \n            END PricePromoI, \n       " +
                            "CASE WHEN x.PromoActionId IS NULL or x.PromoActionId = '' \n            THEN 0 " +
                            "\n            ELSE coalesce(x.PricePromoII, 0) \n            END PricePromoII, \n " +
                            "      x.PromoActionId, null, (x.Q1 * coalesce(x.PricePromoI, x.PriceI)), (x.Q2 * coalesce(x.PricePromoII, x.PriceII))," +
                            " x.EAN, " +  (openingTheDoc ? ("x.TradePromoReason, ") : ("null, ")) + "DiscountPromoI, DiscountPromoII, RecommendedQuantity, x.warehouseExtId, x.PriceBasic \n" +
                    "FROM (SELECT " + (!LocalSettings.isEnableNewPromoLogic() || productIDsList.length() != 0 ?
                                                        UUID : "ifnull(oi.ID, " + UUID + ")")+
                            " AS UUID, p.ProductID, p.Name, p.EAN,"+
                            " ifnull(r.Amount,0) AS Amount, COALESCE(pi.Price, 0) AS PriceBasic, "+
                            (strIdentifyStockBlock) +
                            "      FROM Products p \n" +
                            String.format("      JOIN PriceItems pi ON pi.ProductID = p.ProductID AND pi.PriceHeaderID = %s \n", quote(pPriceHeaderID)) +
                            String.format("      JOIN OrderItems oi ON oi.OrderHeaderID = %s AND p.ProductID = oi.ProductExtID \n", quote(pOrderHeaderID)) +
                            " JOIN Remains r ON r.ProductID = p.ProductID AND r.WarehouseExtID = oi.warehouseExtId \n" +
                            (LocalSettings.isEnableEditingOrderPrice() ? leftJoinPriceMatrix.toString() : "") +
                            productIDsList + ") AS x;";

            // The first insert always runs; if it fails, the catch also skips the second.
            Db.getInstance().execSQL(tempItemsScriptFromContext);
            // A changed price type stages only the first statement's rows, so warehouse-specific
            // saved items are not re-added.
            if(!isPriceTypeChanged)
                Db.getInstance().execSQL(tempOrderByPlusRemainsStockExtId);

        } catch (Exception e) {
            renbevio.app.com.renbevio.main.services.ErrorHandler.catchError("Exception in sql for tempTableProducts", e);
        }

        // Runs after the catch, so discount names are rebuilt even when staging failed.
        fillProductDiscountShortNames(docDate);
    }

    /**
     * Rebuilds TempProductDiscountNames, a comma-separated list of promo short names per product
     * in TempOrderItems, for the twin or twins in TempOrderHeaders. A null docDate drops every
     * date-window filter. Each step is a separate statement, and a failure stops the steps after
     * it while earlier results stay in place.
     */
    public static void fillProductDiscountShortNames(Calendar docDate){
        try {
            String strWhere = "";

            if(docDate != null) {
                // strWhere holds the date as a quoted SQL literal such as 'yyyy-MM-dd', compared
                // below against DATE() of each program's begin and end.
                strWhere = "'" + DateTimeFormat.forPattern("yyyy-MM-dd").print(LocalDate.fromCalendarFields(docDate)) + "'";
            }

            // The table is cleared on every call, so names never accumulate across documents.
            String query = "delete from TempProductDiscountNames;\n";
            Db.getInstance().execSQL(query);

            // Older path: discount programs plus trade promo actions. The newer path below uses
            // only PromoActions and their groups.
            if(!LocalSettings.isEnableNewPromoLogic()) {
                query = "drop table if exists TempDP;\n";
                Db.getInstance().execSQL(query);
                query = "create temp table TempDP (Id);\n";
                Db.getInstance().execSQL(query);
                // A program applies when it lists the twin's client, lists the twin's trade point,
                // or lists neither clients nor trade points at all, meaning it applies to
                // everyone. The 1=1 join takes every header row, so with several headers all their
                // twins count. No date filter is applied at this step.
                query = "insert into TempDP (id)\n" +
                        "select dp.Id\n" +
                        "from DiscountProgram dp \n" +
                        "    join TempOrderHeaders toh on  1=1\n" +
                        "    JOIN Twins t ON t.ID = toh.TwinId\n" +
                        "    LEFT JOIN DiscountProgramClients dpc ON dp.id = dpc.discountProgramId\n" +
                        "                                            AND dpc.clientExtId = t.ClientExtID\n" +
                        "    LEFT JOIN DiscountProgramTT dpt ON dp.id = dpt.discountProgramId\n" +
                        "                                            AND dpt.ttExtId = t.TTExtID\n" +
                        "where dpc.clientExtId IS NOT NULL \n" +
                        "        OR dpt.ttExtId IS NOT NULL\n" +
                        "        OR ((SELECT count(*)\n" +
                        "             FROM DiscountProgramClients\n" +
                        "             WHERE discountProgramId = dp.id) + \n" +
                        "            (SELECT count(*)\n" +
                        "             FROM DiscountProgramTT\n" +
                        "             WHERE discountProgramId = dp.id)\n" +
                        "            ) = 0;\n";
                Db.getInstance().execSQL(query);

                // A product matches a program link by its own id or by its manufacturer, brand,
                // sub-brand, category or group id. The join with TempOrderItems limits results to
                // staged products, and group_concat(distinct) removes repeated names within a
                // product.
                query = "Insert into TempProductDiscountNames (ProductId, ShortNames)\n" +
                        "select p.ProductId, group_concat(distinct dp.ShortName)\n" +
                        "from DiscountProgram dp\n" +
                        "    join TempOrderItems toi on 1 = 1    \n" +
                        "    join Products p on toi.ProductExtid = p.ProductId\n" +
                        "    join TempDP tdp on dp.Id = tdp.Id\n" +
                        "    join DiscountProgramLinks dpl on dp.Id = dpl.DiscountProgramId and\n" +
                        "                                     (p.ProductId = dpl.Id\n" +
                        "                                     or p.ManufacturerId = dpl.Id\n" +
                        "                                     or p.BrandId = dpl.Id\n" +
                        "                                     or p.SubBrandId = dpl.Id\n" +
                        "                                     or p.CategoryId = dpl.Id\n" +
                        "                                     or p.GroupId = dpl.Id)\n" +
                        "where dp.ShortName <> '' " + (strWhere.length() > 0 ? "AND " + strWhere + " BETWEEN DATE(dp.beginDate) AND DATE(dp.endDate)" : "") + "\n" +
                        "group by p.ProductId;\n";
                Db.getInstance().execSQL(query);

                query = "drop table if exists TempPA;\n";
                Db.getInstance().execSQL(query);
                query = "create temp table TempPA (ProductId, ShortName);\n";
                Db.getInstance().execSQL(query);
                // Collects, per product, the short names of trade promo actions linked to the twin
                // through need sets, within the date window when one is given.
                query = "insert into TempPA (ProductId, ShortName)\n" +
                        "select ns.ProductId, group_concat(distinct a.ShortName)\n" +
                        "from  TempOrderHeaders toh \n" +
                        "    JOIN TradeTwinPromoActions twpa on toh.TwinId = twpa.TwinId\n" +
                        "    JOIN TradePromoActions a on twpa.PromoActionId = a.Id\n" +
                        "    JOIN TradePromoNeedSets ns on a.Id = ns.PromoActionId\n" +
                        "where a.ShortName <> '' " + (strWhere.length() > 0 ? "AND " + strWhere + " BETWEEN DATE(a.StartDate) AND DATE(a.EndDate)" : "") + "\n" +
                        "Group by ns.ProductId;\n";
                Db.getInstance().execSQL(query);
                // Merges trade promo names into existing rows with a comma, for example "A" plus
                // "B" gives "A,B". When a product has no TempPA row, the subquery yields NULL and
                // ifnull keeps the current value. Names found in both sources are not
                // deduplicated.
                query = "update TempProductDiscountNames set\n" +
                        "    ShortNames = ifnull((select \n" +
                        "                    case when  ifnull(ShortNames, '') <> '' and ifnull(t.ShortName, '') <> '' then ShortNames || ',' || t.ShortName\n" +
                        "                         when  ifnull(ShortNames, '') <> '' and ifnull(t.ShortName, '') = '' then ShortNames\n" +
                        "                         when ifnull(ShortNames, '') = '' and ifnull(t.ShortName, '') <> '' then t.ShortName\n" +
                        "                         else ''\n" +
                        "                     end from TempPA t where TempProductDiscountNames.ProductId=t.ProductId), ShortNames);\n";
                Db.getInstance().execSQL(query);
                // Products that have only trade promo names are added as new rows, after the merge
                // above so they are not merged twice.
                query = "insert into TempProductDiscountNames (ProductId, ShortNames)\n" +
                        "select\n" +
                        "    ProductId,\n" +
                        "    ShortName\n" +
                        "from TempPA a\n" +
                        "where a.ProductId not in (select ProductId from TempProductDiscountNames);";
                Db.getInstance().execSQL(query);
            }
            else{
                query = "drop table if exists TempPC;\n";
                Db.getInstance().execSQL(query);
                query = "create temp table TempPC (Id);\n";
                Db.getInstance().execSQL(query);
                // Keeps promos whose sale points include the twin's trade point and whose dates
                // cover the document date, when a date is given.
                query = "insert into TempPC (id)\n" +
                        "select dp.Id\n" +
                        "from PromoActions dp \n" +
                        "    join TempOrderHeaders toh on  1=1\n" +
                        "    JOIN Twins t ON t.ID = toh.TwinId\n" +
                        "    JOIN PromoSalePoints dpc ON dp.id = dpc.promoId\n" +
                        "                                            AND dpc.salePointId = t.TTExtID\n" +
                        (strWhere.length() > 0 ? "WHERE " + strWhere + " BETWEEN DATE(dp.startDate) AND DATE(dp.endDate)" : "");
                Db.getInstance().execSQL(query);

                query = "drop table if exists TempPromoGroupConditions;\n";
                Db.getInstance().execSQL(query);
                query = "create temp table TempPromoGroupConditions (ProductId, ShortName);\n";
                Db.getInstance().execSQL(query);

                // One row per matching product and promo, found through group condition items
                // matched by product, manufacturer, brand, sub-brand, category or group id; the
                // rows are grouped in the next step.
                query = "Insert into TempPromoGroupConditions (ProductId, ShortName)\n" +
                        "select p.ProductId, dp.ShortName\n" +
                        "from PromoActions dp\n" +
                        "    join TempOrderItems toi on 1 = 1    \n" +
                        "    join Products p on toi.ProductExtid = p.ProductId\n" +
                        "    join TempPC tdp on dp.Id = tdp.Id\n" +
                        "    join PromoGroups pg on dp.Id = pg.promoId\n" +
                        "    join PromoGroupConditions pgc on pg.promoGroupId = pgc.promoGroupId\n" +
                        "    join PromoGroupConditionItems pgci on pgc.Id = pgci.conditionId and\n" +
                        "                                     (p.ProductId = pgci.linkItemId\n" +
                        "                                     or p.ManufacturerId = pgci.linkItemId\n" +
                        "                                     or p.BrandId = pgci.linkItemId\n" +
                        "                                     or p.SubBrandId = pgci.linkItemId\n" +
                        "                                     or p.CategoryId = pgci.linkItemId\n" +
                        "                                     or p.GroupId = pgci.linkItemId)\n" +
                        "where dp.ShortName <> '' " + (strWhere.length() > 0 ? "AND " + strWhere + " BETWEEN DATE(dp.startDate) AND DATE(dp.endDate)" : "") + "\n";
                Db.getInstance().execSQL(query);

                query = "Insert into TempProductDiscountNames (ProductId, ShortNames)\n" +
                        "select ProductId, group_concat(distinct ShortName)\n" +
                        "from TempPromoGroupConditions\n" +
                        "group by ProductId;\n";
                Db.getInstance().execSQL(query);

                query = "drop table if exists TempPromoGroupBenefits;\n";
                Db.getInstance().execSQL(query);
                query = "create temp table TempPromoGroupBenefits (ProductId, ShortName);\n";
                Db.getInstance().execSQL(query);

                // Benefit items add names only for products that got no condition-based names. A
                // product matched by both a condition and a benefit therefore shows only its
                // condition names.
                query = "Insert into TempPromoGroupBenefits (ProductId, ShortName)\n" +
                        "select p.ProductId, dp.ShortName\n" +
                        "from PromoActions dp\n" +
                        "    join TempOrderItems toi on 1 = 1    \n" +
                        "    join Products p on toi.ProductExtid = p.ProductId\n" +
                        "    join TempPC tdp on dp.Id = tdp.Id\n" +
                        "    join PromoGroups pg on dp.Id = pg.promoId\n" +
                        "    join PromoGroupBenefits pgc on pg.promoGroupId = pgc.promoGroupId\n" +
                        "    join PromoGroupBenefitItems pgci on pgc.Id = pgci.groupBenefitId and\n" +
                        "                                     (p.ProductId = pgci.linkItemId\n" +
                        "                                     or p.ManufacturerId = pgci.linkItemId\n" +
                        "                                     or p.BrandId = pgci.linkItemId\n" +
                        "                                     or p.SubBrandId = pgci.linkItemId\n" +
                        "                                     or p.CategoryId = pgci.linkItemId\n" +
                        "                                     or p.GroupId = pgci.linkItemId)\n" +
                        "where dp.ShortName <> '' " + (strWhere.length() > 0 ? "AND " + strWhere + " BETWEEN DATE(dp.startDate) AND DATE(dp.endDate)" : "") + "\n" +
                        "and not exists (select 1 from TempProductDiscountNames where ProductId = p.ProductId)\n";
                Db.getInstance().execSQL(query);

                query = "Insert into TempProductDiscountNames (ProductId, ShortNames)\n" +
                        "select ProductId, group_concat(distinct ShortName)\n" +
                        "from TempPromoGroupBenefits\n" +
                        "group by ProductId;\n";
                Db.getInstance().execSQL(query);
            }
        } catch (Exception e) {
            // Errors are reported and swallowed; the table keeps whatever the completed steps
            // wrote.
            renbevio.app.com.renbevio.main.services.ErrorHandler.catchError("Exception in sql for TempProductDiscountNames", e);
        }
    }

    /**
     * Finds a service of the given type whose name contains the text, compared case-insensitively.
     * % or _ inside name also act as wildcards. With several matches, the first row returned is
     * used, since there is no ORDER BY. Returns null when nothing matches or no cursor is
     * returned.
     */
    public static SyncServices getSyncServiceByName(String name, int syncTypeId) {
        Cursor cursor = Db.getInstance().selectSQL("select * from SyncServices where SyncTypeID = " + syncTypeId + " AND Name LIKE " + quote("%" + name + "%"));
        SyncServices syncServices = null;

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(0);
            syncServices = new SyncServices(cursor.getLong(cursor.getColumnIndex("SyncTypeID")),
                    cursor.getString(cursor.getColumnIndex("Name")),
                    cursor.getString(cursor.getColumnIndex("Url")));
        }
        if (cursor != null) {
            cursor.close();
        }
        return syncServices;
    }

    /**
     * Returns the rating service Url, or an empty string when there is no row or the query throws.
     */
    public static String getUrlForRating(){
        String Url = "";
        try {
            Cursor cursor = Db.getInstance().selectSQL("select Url from SyncServices where SyncTypeID = 1 AND Name = 'FEMerchRating'");

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToPosition(0);
                Url = cursor.getString(cursor.getColumnIndex("Url"));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch(Exception e){
            e.printStackTrace();
        }
        return Url;
    }

    /**
     * String.valueOf turns null into the text "null". sqlEscapeString wraps the value in single
     * quotes and doubles embedded ones, so ab'c becomes 'ab''c'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    // SQLite expression that produces a random version-4 UUID
    public static String getRandomUUID(){
        // Builds 8-4-4-4-12 hex groups: the third group is '4' plus the last three digits of four
        // random hex digits, and the fourth starts with one character picked from 'AB89' by
        // random() % 4. lower() then lowercases the result. The outer parentheses let the
        // expression sit inside a SELECT list or ifnull().
        return "(lower(hex( randomblob(4)) || '-' || hex( randomblob(2)) || '-' || '4' || substr( hex( " +
                "randomblob(2)), 2) || '-' || substr('AB89', 1 + (abs(random()) % 4) , 1) " +
                " || substr(hex(randomblob(2)), 2) || '-' || hex(randomblob(6))))";
    }

    /**
     * Returns query text only; the caller runs it and reads the Name and Value columns.
     */
    public static String settings_get()
    {
        return "SELECT Name, Value FROM Settings";
    }

    /**
     * Returns query text for the Name and Url of every service with SyncTypeID 0.
     */
    public static String urls_get()
    {
        return "SELECT Name, Url FROM SyncServices WHERE SyncTypeID = 0";
    }
}
