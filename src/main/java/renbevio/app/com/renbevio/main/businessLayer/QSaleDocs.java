package renbevio.app.com.renbevio.main.businessLayer;

import android.database.Cursor;
import android.text.TextUtils;

import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Products;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.RemnantDocuments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.RemnantDocumentsDetails;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocOrderPromoDao;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityViewModel;
import renbevio.app.com.renbevio.main.clean.presentation.activity.promo.PromoBenefitType;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.C;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.map.LinkedMap;

/**
 * All members are static and keep no fields. They share state only through the database tables
 * reached via Db.getInstance(), so the order in which callers invoke them is the only coupling
 * between them.
 */
public class QSaleDocs {

    /**
     * Hands TempOrderHeaders to VacuumTablesScript. insertNewTempDoc, insertOldTempDoc and
     * finishDocument call it before they touch the header, so each new working header is written
     * to the table as that helper leaves it. getTempOrderID and getTempOrderHeaderVisitID read the
     * table with no WHERE clause and take whatever value selectValue returns.
     */
    private static void clearTempHeaderTable(){
        List<String> tempTables = new ArrayList<>();
        tempTables.add("TempOrderHeaders");
        // The list form is used even for one table, so more temp tables could be passed in the
        // same call.
        VacuumTablesScript.VacuumTableList(tempTables);
    }

    /**
     * Rewrites the working header row whose ID is docId with the current DocSale values. It does
     * not insert, so it changes nothing until insertNewTempDoc, insertOldTempDoc or
     * restoreLastTempDoc has produced a row with that ID. Unlike the inserts it leaves
     * EmployeeExtID, CreateDate and VisitID as stored, and it writes the header's docRGB instead
     * of the fixed G used on insert.
     */
    public static void updateTempDoc(DocSale mDocSale) {
        String script;
        // Twenty placeholders are bound by position from args below, while the row id is spliced
        // into the WHERE text. Adding a column therefore means adding a '?' here and a value at
        // the same position in args.
        script = "UPDATE " +
                "TempOrderHeaders" +
                " SET " +
                    "DocTypeID=?, " +
                    "TwinID=?, " +
                    "DocDate=?, " +
                    "UploadDate=?, " +
                    "DelayLimit=?, " +
                    "DocSum=?, " +
                    "DocTaxSum=?," +
                "TotalSum=?, " +
                    "PrepSum=?, " +
                    "PriceHeaderExtID=?, " +
                    "Comments=?, " +
                    "RGB=?, " +
                    "Payment=?, " +
                    "WarehouseExtID=?, " +
                    "PromoDiscountSum=?, " +
                    "DeliveryTimeFrom=?, " +
                    "DeliveryTimeTo=?, " +
                    "ContactExtID=?, " +
                    "OrderPaymentFormId=?, " +
                    "contractId=? " +

                "\nWHERE ID='" + mDocSale.docId + "'";

        // DocDate is stored as an SQL-format string. restoreLastTempDoc parses it back with
        // C.dateTimeFormat, so the two formats must agree; otherwise restore ends in its exception
        // path and creates a new header.
        final String docDateTime = Convert.dateToStringSqlFormat_WITHOUT_TrueTime(mDocSale.mDocHeader.docDate);

        // UploadDate stays empty, the three sums all take totalAll, and PrepSum is 0 while the
        // document sits in the temp table. The split into no-VAT, VAT and total sums per form
        // happens only in insertFinishDocFirstOrder and insertFinishDocSecondOrder.
        Object[] args = {
                mDocSale.mDocHeader.docType,
                mDocSale.mDocHeader.twinID,
                docDateTime,

                "",
                mDocSale.mDocHeader.respite,
                mDocSale.totalAll, // docSum
                mDocSale.totalAll, // docTaxSum
                mDocSale.totalAll, // totalSum
                0, //prepSum

                mDocSale.mDocHeader.price.id,
                mDocSale.mDocHeader.comments,
                mDocSale.mDocHeader.docRGB,
                "C", // Payment
                mDocSale.mDocHeader.stockID,
                mDocSale.totalPromoDiscountSum,
                Convert.timeToString(mDocSale.mDocHeader.deliveryTimeFrom),
                Convert.timeToString(mDocSale.mDocHeader.deliveryTimeTo),
                mDocSale.mDocHeader.contactID,
                mDocSale.mDocHeader.orderPaymentFormId,
                mDocSale.mDocHeader.contractId
        };

        // save sale header
        Db.getInstance().execSQL(script, args);
    }

    public static String insertNewTempDoc(DocSale mDocSale) {
        clearTempHeaderTable();

        // docId2 becomes the id of a new form II order in insertFinishDocSecondOrder. Generating
        // both ids here keeps the two forms of one sale under distinct ids.
        mDocSale.docId = UUID.randomUUID().toString();
        mDocSale.docId2 = UUID.randomUUID().toString();

        String script;
        // The statement has 25 columns and 25 placeholders. In args, RGB is fixed to G, Payment to
        // C and UploadDate to an empty string, and VisitID comes from the header.
        script = "INSERT INTO TempOrderHeaders " +
                    "(ID, Code, DocTypeID, " +
                    "TwinID, EmployeeExtID, CreateDate, DocDate, UploadDate, DelayLimit, " +
                    "DocSum, DocTaxSum, TotalSum, PrepSum, PriceHeaderExtID, Comments, " +
                    "RGB, Payment, VisitID, WarehouseExtID, PromoDiscountSum, " +
                    "DeliveryTimeFrom, DeliveryTimeTo, ContactExtID, OrderPaymentFormId, contractId) \n" +

                    "VALUES ( ?, ?, ?, ?, ?, ?, " +
                    "?, ?, ?, ?, " +
                    "?, ?, ?, ?, ?, " +
                    "?, ?, ?, ?, ?, " +
                    "?, ?, ?, ?, ?)";

        final String docDateTime = Convert.dateToStringSqlFormat_WITHOUT_TrueTime(mDocSale.mDocHeader.docDate);
        // CreateDate is captured once for each new header. insertOldTempDoc instead reuses the
        // createDate already stored on the header.
        final String createDate = Convert.getSqlDateTimeFromCalendar();
        Object[] args = {
                mDocSale.docId,
                mDocSale.mDocHeader.code,
                mDocSale.mDocHeader.docType,  //mDocType
                mDocSale.mDocHeader.twinID,
                RenbevioContext.getInstance().getUserRenbevio().getUserGuid(),
                createDate,
                docDateTime,

                "",
                mDocSale.mDocHeader.respite,
                mDocSale.totalAll, // docSum
                mDocSale.totalAll, // docTaxSum
                mDocSale.totalAll, // totalSum
                0, //prepSum

                mDocSale.mDocHeader.price.id,
                mDocSale.mDocHeader.comments,
                "G",
                "C",
                mDocSale.mDocHeader.visitID,
                mDocSale.mDocHeader.stockID,
                mDocSale.totalPromoDiscountSum,
                Convert.timeToString(mDocSale.mDocHeader.deliveryTimeFrom),
                Convert.timeToString(mDocSale.mDocHeader.deliveryTimeTo),
                mDocSale.mDocHeader.contactID,
                mDocSale.mDocHeader.orderPaymentFormId,
                mDocSale.mDocHeader.contractId
        };

        Db.getInstance().execSQL(script, args);

        return mDocSale.docId;
    }

    /**
     * Reloads the working header left in TempOrderHeaders into docToRestore, so an interrupted
     * order can continue. The query conditions and the acceptance check both come from
     * OrderDocActivityViewModel and depend on whether the visit is fake. If no row matches, or the
     * check rejects the row, docToRestore is left as it was. Any exception prints its trace and
     * falls back to insertNewTempDoc, which gives docToRestore new ids and a new header; a DocDate
     * that does not parse is one such case.
     */
    public static void restoreLastTempDoc(DocSale docToRestore) {
        String sql = "";
        Cursor cursor = null;

        try {

            // The alias toh and the source of w.Name are defined in the condition string, so the
            // columns this SELECT returns depend on that text.
            sql = "SELECT DISTINCT toh.*, w.Name AS warehouseName \n"
                    + OrderDocActivityViewModel.Companion.getRestoreDocQueryConditions(docToRestore.isFakeVisit());

            // Only a non-null cursor with at least one row is read.
            cursor = Db.getInstance().selectSQL(sql);

            if (cursor != null && cursor.getCount() > 0) {

                // Only the first row is used, even when the conditions match several.
                cursor.moveToFirst();

                // The ID and VisitID are read before any assignment so the view model can reject
                // the row while docToRestore is still untouched.
                String tempOrderId = cursor.getString(cursor.getColumnIndex("ID"));
                String visitId = cursor.getString(cursor.getColumnIndex("VisitID"));

                if (OrderDocActivityViewModel.Companion.validationRestoredDocOrder(docToRestore.isFakeVisit(), tempOrderId, visitId)) {
                    // From here every field comes from the same row. An exception part-way through
                    // leaves the fields assigned so far in place before the catch replaces the
                    // ids.
                    docToRestore.docId = cursor.getString(cursor.getColumnIndex("ID"));
                    docToRestore.mDocHeader.code = cursor.getString(cursor.getColumnIndex("Code"));
                    docToRestore.mDocHeader.docType = cursor.getString(cursor.getColumnIndex("DocTypeID"));
                    docToRestore.mDocHeader.twinID = cursor.getString(cursor.getColumnIndex("TwinID"));
                    docToRestore.mDocHeader.respite = cursor.getInt(cursor.getColumnIndex("DelayLimit"));
                    // DocSum is read back as totalAll because the temp header writes the same
                    // total into DocSum, DocTaxSum and TotalSum.
                    docToRestore.totalAll = cursor.getDouble(cursor.getColumnIndex("DocSum"));
                    String priceHeaderID = cursor.getString(cursor.getColumnIndex("PriceHeaderExtID"));
                    // Only the price header id is stored in the temp row, so the Price object is
                    // rebuilt from that id alone.
                    docToRestore.mDocHeader.price = new DocSale.Price(priceHeaderID);
                    docToRestore.mDocHeader.comments = cursor.getString(cursor.getColumnIndex("Comments"));
                    docToRestore.mDocHeader.stockID = cursor.getString(cursor.getColumnIndex("WarehouseExtID"));
                    docToRestore.mDocHeader.stockName = cursor.getString(cursor.getColumnIndex("warehouseName"));
                    docToRestore.totalPromoDiscountSum = cursor.getDouble(cursor.getColumnIndex("PromoDiscountSum"));

                    // The formatter uses Locale.US so the pattern is read the same way whatever
                    // the device locale is. A null or malformed DocDate throws, which sends the
                    // method to the catch block.
                    final SimpleDateFormat dtFormatter = new SimpleDateFormat(C.dateTimeFormat, Locale.US);
                    docToRestore.mDocHeader.docDate.setTime(dtFormatter.parse(cursor.getString(cursor.getColumnIndex("DocDate"))));

                    docToRestore.mDocHeader.deliveryTimeFrom = Convert.stringToTime(cursor.getString(cursor.getColumnIndex("DeliveryTimeFrom")));
                    docToRestore.mDocHeader.deliveryTimeTo = Convert.stringToTime(cursor.getString(cursor.getColumnIndex("DeliveryTimeTo")));
                    docToRestore.mDocHeader.contactID = cursor.getString(cursor.getColumnIndex("ContactExtID"));

                    // The column is read as text first so that a NULL stays null in the nullable
                    // Integer instead of being read as a number.
                    docToRestore.mDocHeader.orderPaymentFormId = cursor.getString(cursor.getColumnIndex("OrderPaymentFormId")) == null ? null : cursor.getInt(cursor.getColumnIndex("OrderPaymentFormId"));
                    docToRestore.mDocHeader.contractId = cursor.getString(cursor.getColumnIndex("contractId"));

                    // For a real visit the stored VisitID is copied. For a fake visit the stored
                    // row is rewritten to the temp coverage visit instead, and mDocHeader.visitID
                    // is not changed here.
                    if (!docToRestore.isFakeVisit()) {
                        docToRestore.mDocHeader.visitID = cursor.getString(cursor.getColumnIndex("VisitID"));
                    } else {
                        updateTempDocVisitId(docToRestore.docId);
                    }
                }
            }
        } catch (Exception except) {
            except.printStackTrace();
            // Recovery path: a new header is inserted from whatever docToRestore holds after any
            // partial assignment, with fresh docId and docId2.
            insertNewTempDoc(docToRestore);
        } finally {
            // The cursor is closed on every path, including after the fallback insert.
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Puts an already saved document back into the working header table for editing. Unlike
     * insertNewTempDoc it keeps the caller's docId and the header's stored createDate, and it
     * returns that same docId. The column list has 24 entries and leaves out contractId;
     * updateTempDoc is the temp-header method that writes it.
     */
    public static String insertOldTempDoc(DocSale mDocSale) {
        String script;
        clearTempHeaderTable();
        script = "INSERT into TempOrderHeaders " +
                "(" +
                "ID, " +
                "Code, " +
                "DocTypeID, "+
                "TwinID, " +
                "EmployeeExtID, " +
                "CreateDate, " +
                "DocDate, " +
                "UploadDate, " +
                "DelayLimit, " +
                "DocSum, " +
                "DocTaxSum, " +
                "TotalSum, " +
                "PrepSum, " +
                "PriceHeaderExtID, " +
                "Comments, " +
                "RGB, " +
                "Payment, " +
                "VisitID, " +
                "WarehouseExtID, " +
                "PromoDiscountSum, " +
                "DeliveryTimeFrom, " +
                "DeliveryTimeTo, " +
                "ContactExtID, " +
                "OrderPaymentFormId" + ") " +
                "VALUES (?, ?, ?, " +
                "?, ?, ?, ?, ?, ?, " +
                "?, ?, ?, ?, ?, ?, " +
                "?, ?, ?, ?, ?, " +
                "?, ?, ?, ?)";

        // The document date goes through the same SQL formatter as in the other temp-header
        // writers, so restoreLastTempDoc can parse it.
        final String docDateTime = Convert.dateToStringSqlFormat_WITHOUT_TrueTime(mDocSale.mDocHeader.docDate);


        // The values line up with the 24 columns above. RGB G and Payment C match
        // insertNewTempDoc, while CreateDate is the original one and not the current time.
        Object[] args = {
                mDocSale.docId,
                mDocSale.mDocHeader.code,
                mDocSale.mDocHeader.docType,  //mDocType
                mDocSale.mDocHeader.twinID,
                RenbevioContext.getInstance().getUserRenbevio().getUserGuid(),
                mDocSale.mDocHeader.createDate,
                docDateTime,
                "",
                mDocSale.mDocHeader.respite,
                mDocSale.totalAll, // docSum
                mDocSale.totalAll, // docTaxSum
                mDocSale.totalAll, // totalSum
                0, //prepSum
                mDocSale.mDocHeader.price.id,
                mDocSale.mDocHeader.comments,
                "G",
                "C",
                mDocSale.mDocHeader.visitID,
                mDocSale.mDocHeader.stockID,
                mDocSale.totalPromoDiscountSum,
                Convert.timeToString(mDocSale.mDocHeader.deliveryTimeFrom),
                Convert.timeToString(mDocSale.mDocHeader.deliveryTimeTo),
                mDocSale.mDocHeader.contactID,
                mDocSale.mDocHeader.orderPaymentFormId
        };

        // save sale header
        Db.getInstance().execSQL(script, args);
        return mDocSale.docId;
    }

    /**
     * Seeds DiscountProgramResultsTemp from the DiscountItems saved for docId when an existing
     * order is reopened, and returns docId. The formId literal comes from docRGB: a W header gives
     * 'I' and any other gives 'II', which matches the W/B split used when orders are finished.
     */
    public static String insertOldDiscountPrograms(DocSale mDocSale) {
        // The temp table is handed to the vacuum helper first, so the copy below is the only data
        // loaded for this document.
        VacuumTablesScript.vacuumTable("DiscountProgramResultsTemp");
        // discountSum in DiscountItems goes into the temp amount column. insertDiscountItems maps
        // amount back to discountSum when the order is finished, so the two columns must stay
        // paired.
        String script = "INSERT INTO DiscountProgramResultsTemp  (`orderHeaderId`,`discountProgramId`,`productId`,`formId`,`discount`,`amount`,`quantity`)" +
                " " +
                "SELECT `orderHeaderId`,`discountProgramId`,`productId`,'" + (mDocSale.mDocHeader.docRGB == 'W' ? "I" : "II") + "',`discount`,`discountSum`,`quantity`" +
                " FROM DiscountItems WHERE orderHeaderId = '"+mDocSale.docId+"'";

        Db.getInstance().execSQL(script);

        return mDocSale.docId;
    }

    /**
     * Reads ID from TempOrderHeaders with no filter and returns what Db.selectValue yields for it.
     * The value is meaningful while the table holds the single working row.
     */
    public static String getTempOrderID(){
        String sql = "SELECT ID FROM TempOrderHeaders";
        return Db.getInstance().selectValue(sql);
    }

    /**
     * Returns true only when isDraft is exactly 1.
     */
    public static boolean isDraftDoc(String orderDocId){
        // A missing order or an unreadable value falls to the default 0 passed below, so the
        // method gives false for it.
        String sql = "SELECT isDraft FROM OrderHeaders WHERE ID = '"+orderDocId+"'";
        if(Db.getInstance().getDataIntValue(sql, 0) == 1){
            return true;
        }

        return false;
    }

    /**
     * Marks the order, and every order whose pairedPromoOrderId points at it, as drafts, so
     * separate promo orders follow the main order's draft state. restoreOrderDocToNotDraft runs
     * the same two updates with 0.
     */
    public static void updateOrderDocToDraft(String orderDocId) {
        String sqlPromoOrder = "UPDATE OrderHeaders SET isDraft = 1 WHERE pairedPromoOrderId = '"+orderDocId+"'";
        String sqlMainOrder = "UPDATE OrderHeaders SET isDraft = 1 WHERE ID = '"+orderDocId+"'";
        Db.getInstance().execSQL(sqlPromoOrder);
        Db.getInstance().execSQL(sqlMainOrder);
    }

    /**
     * Clears the draft flag on the order and on its paired promo orders, in the same order as
     * updateOrderDocToDraft.
     */
    public static void restoreOrderDocToNotDraft(String orderDocId) {
        String sqlPromoOrder = "UPDATE OrderHeaders SET isDraft = 0 WHERE pairedPromoOrderId = '"+orderDocId+"'";
        String sqlMainOrder = "UPDATE OrderHeaders SET isDraft = 0 WHERE ID = '"+orderDocId+"'";
        Db.getInstance().execSQL(sqlPromoOrder);
        Db.getInstance().execSQL(sqlMainOrder);
    }

    /**
     * Like getTempOrderID, reads the working header without a filter; the column name here is
     * written visitId.
     */
    public static String getTempOrderHeaderVisitID(){
        String sql = "SELECT visitId FROM TempOrderHeaders";
        return Db.getInstance().selectValue(sql);
    }

    public static double getDiscountsSQL(String formID, Boolean isPromoDoc){

        final String priceField = "Price" + formID;
        final String discountField = "Discount" + formID;
        final String discountPromoField = "DiscountPromo" + formID;
        final String discountHandField = "DiscountHand" + formID;
        final String ordersField = "Orders" + formID;

        // Editing-price formula per row: ROUND(Price / (100 - Discount) * Discount, 2) * Orders;
        // Price 90, Discount 10, Orders 3 gives 90 / 90 * 10 = 10, so 30. New promo logic:
        // PriceBasic 100 with DiscountPromo 5 and DiscountHand 3 over 2 units gives 100 * 0.08 * 2
        // = 16. Default formula: (Price - Price * (100 - Discount) / 100) * Orders; 100 at 10 for
        // 3 units gives 10 * 3 = 30.
        String sql = LocalSettings.isEnableEditingOrderPrice()
                ? "SELECT SUM(ROUND((" + priceField + " / (100 - " + discountField +") * " + discountField + "), 2) * " + ordersField + ")"
                : LocalSettings.isEnableNewPromoLogic()
                    ? "SELECT ROUND(SUM(" +
                        "(PriceBasic * " +
                        "((" + discountPromoField + "+" + discountHandField +") / 100)) * " + ordersField + "), 2)"
                    : "SELECT ROUND(SUM((" + priceField + " - " + priceField + " * (100 - " + discountField + ") / 100) * " + ordersField + "), 2)";
        // FROM and WHERE are appended after the chosen SELECT, so each branch above must end at
        // its aggregate expression.
        sql += " as Discount \n" +
                "FROM TempOrderItems " +
                "WHERE " + ordersField + " > 0";

        // This filter is added only together with new promo logic, so in the other branches
        // isPromoDoc has no effect.
        if(LocalSettings.isEnableNewPromoLogic() && isPromoDoc) sql += " AND TradePromoReason = 2";

        // With VAT enabled, the query built above is discarded, including the TradePromoReason
        // filter. The discount is taken on the tax-inclusive price: Price 100, ItemTax 0.2 and
        // Discount 10 give 120 - 120 * 0.9 = 12 per unit, times the ordered quantity. A product
        // missing from Products leaves ItemTax NULL, which makes that row's term NULL, and SUM
        // skips it.
        if (LocalSettings.isEnableVAT()) {
            sql = "SELECT ROUND(SUM((" +
                    priceField + " * (1 + p.ItemTax) - " +
                    "(" + priceField + " * (1 + p.ItemTax) * (100 - " + discountField + ") / 100)) * " + ordersField + "), 2) " +
                    "as Discount FROM TempOrderItems tmp " +
                    "LEFT JOIN Products p ON p.ProductID = tmp.ProductExtID " +
                    " WHERE " + ordersField + " > 0";
        }

        // A result that Db cannot read becomes the default 0.
        return Db.getInstance().getDataDoubleValue(sql, 0);
    }

    /**
     * Returns true when at least one OrderHeaders row references the visit's id.
     */
    public static boolean findOrdersByVisit(Visits visit){
        String sqlCount = "SELECT ordh.ID FROM OrderHeaders ordh " +
                "join Visits vis ON vis.ID=ordh.VisitID " +
                "AND vis.ID = '" + visit.getId() + "' LIMIT 1";
        // LIMIT 1 stops at the first match, and a null cursor counts as no orders.
        final Cursor cursor = Db.getInstance().selectSQL(sqlCount);
        return cursor != null && cursor.getCount() > 0;
    }

    public static ErrorSaveDoc finishDocument(DocSale mDocSale,String idEditedRemnantDoc, String idEditedPromoOrder, OrderDocActivityViewModel viewModel) {
        try {

            // Logs the ids and the TempOrderPromo row count before anything changes. -1 is the
            // default passed for the count, so it appears when Db gets no value.
            Db.getInstance().saveLog("QSaleDocs", "finishDocument", "docId: " + mDocSale.docId + " VisitId:" + mDocSale.mDocHeader.visitID + " " + Db.getInstance().getDataIntValue("SELECT COUNT(*) FROM TempOrderPromo", -1));
            // Runs before any writer. The header sums later read from mDocSale (total1,
            // totalPromo1, total2, totalPromo2 and the VAT parts) are used as they stand after
            // this call.
            mDocSale.mDocDetails.calculateTotals();

            // The working header is handed to the vacuum helper here. TempOrderItems is still read
            // by every step below.
            clearTempHeaderTable();

            final String createDate = Convert.getSqlDateTimeFromCalendar();

            try {
                // A restored or reopened document without docId2 gets one here, because
                // insertFinishDocSecondOrder uses it as the id of a new form II order.
                if (mDocSale.docId2 == null || mDocSale.docId2.isEmpty()) mDocSale.docId2 = UUID.randomUUID().toString();
            }catch (Exception e){
                e.printStackTrace();
            }

            // Attributes for this document are cleared here and written again by saveDocAttributes
            // once the final order ids are known.
            viewModel.clearDocAttributesByDoc(mDocSale);

            // When a promo order is being replaced, its header and items are removed before new
            // promo orders are built. This lets insertFinishPromoOrderI/II reuse the same id
            // without clashing with the old row.
            if (!TextUtils.isEmpty(idEditedPromoOrder)) {
                if (LocalSettings.isEnableNewPromoLogic()) {
                    // Under new promo logic, the promo link rows of the replaced order are removed
                    // as well, so they do not outlive its items.
                    String sql = DocOrderPromoDao.Companion.getSQLDeleteFromDocOrderPromoByOrderHeader(idEditedPromoOrder);
                    Db.getInstance().execSQL(sql);
                }
                // The header is deleted before its items. The item delete still matches by
                // OrderHeaderID, so it also removes items whose header is already gone.
                Db.getInstance().execSQL(String.format("DELETE FROM OrderHeaders WHERE ID = '%s';", idEditedPromoOrder));
                Db.getInstance().execSQL(String.format("DELETE FROM OrderItems WHERE OrderHeaderID = '%s';", idEditedPromoOrder));

            }

            // For a new document, headers that already point at docId as their paired promo order
            // are deleted. The check is == null, so an empty idEditedPromoOrder skips this step.
            if (idEditedPromoOrder == null && !mDocSale.isEdit()){
                Db.getInstance().saveLog("QSaleDocs", "finishDocument", "delete pairedPromoOrder docId: " + mDocSale.docId);
                Db.getInstance().execSQL(String.format("DELETE FROM OrderHeaders WHERE pairedPromoOrderId = '%s';", mDocSale.docId));
            }

            // Single-order mode fills promoOrderI or promoOrderII and a one-element list.
            // Per-action mode (isEnableDifferentOrdersForEachPromo) fills only the lists and
            // leaves the single ids null, which later decides which linking update runs.
            String promoOrderI = null;
            List<String> promoOrderIList = new ArrayList<>();
            String promoOrderII = null;
            List<String> promoOrderIIList = new ArrayList<>();
            // Must run before the main orders. The promo writers set OrdersI/OrdersII to 0 on the
            // benefit rows they move, and the main-order queries select only rows with a positive
            // quantity, so the same item is not written twice.
            if (LocalSettings.isPromoProductsInSeparateOrderI()) {
                if (!LocalSettings.isEnableDifferentOrdersForEachPromo()) {
                    promoOrderI = insertFinishPromoOrderI(mDocSale, idEditedPromoOrder, createDate);
                    if(promoOrderI != null) promoOrderIList.add(promoOrderI);
                }else{
                    // The list holds one id for each promo action whose transaction reached the
                    // commit call.
                    promoOrderIList = insertFinishEachPromoOrderI(mDocSale, idEditedPromoOrder, createDate);
                }
            }

            if (LocalSettings.isPromoProductsInSeparateOrderII()) {
                if (!LocalSettings.isEnableDifferentOrdersForEachPromo()) {
                    // Same as form I, using the form II columns and settings.
                    promoOrderII = insertFinishPromoOrderII(mDocSale, idEditedPromoOrder, createDate);
                    if(promoOrderII != null) promoOrderIIList.add(promoOrderII);
                }else{
                    // Replaces the empty list created above with one id for each form II promo
                    // action.
                    promoOrderIIList = insertFinishEachPromoOrderII(mDocSale, idEditedPromoOrder, createDate);
                }
            }

            // Returns the remnant document id, or null when no item has a remnant. The value is
            // only used for the links below.
            String remnants = insertFinishDocRemnants(mDocSale, idEditedRemnantDoc);

            String docI = "";
            String docII = "";
            if (mDocSale.isEdit()){
                if (mDocSale.mDocHeader.docRGB == 'W') {
                    // The edited W order is rewritten in place under its own docId.
                    docI = insertFinishDocFirstOrder(mDocSale, createDate);
                } else {
                    docII = insertFinishDocSecondOrder(mDocSale, createDate);
                }
            } else {
                docI = insertFinishDocFirstOrder(mDocSale, createDate);
                docII = insertFinishDocSecondOrder(mDocSale, createDate);
            }

            // These extra saves run only when LocalSettings.getTypeVersion() returns 3, and both
            // receive the same createDate as the orders.
            if (LocalSettings.getTypeVersion() == 3) {
                QSaleDocsKt.INSTANCE.saveVansellingDocFirst(mDocSale, createDate);
                QSaleDocsKt.INSTANCE.saveVansellingDocSecond(mDocSale, createDate);

            }


            // Attributes are written with the final ids. That includes empty strings for forms
            // that produced no order, and the lists of promo order ids.
            viewModel.saveDocAttributes(mDocSale, docI, docII, promoOrderIList, promoOrderIIList, false);

            insertDiscountItems(mDocSale.docId, docI, "I", mDocSale.isEdit());
            insertDiscountItems(mDocSale.docId, docII, "II", mDocSale.isEdit());

            // Each main order records the other form's order, the remnant document and its single
            // promo order. String.format renders a Java null as the text null, which SQL reads as
            // NULL, so a missing partner clears the link instead of writing an empty id. Example:
            // docI 'a', docII '' and no remnants give idPairedOrderOtherForm = null and
            // idPairedRemnantDocument = null on order a.
            if (!TextUtils.isEmpty(docI)) {
                String updQuery = String.format("UPDATE OrderHeaders SET idPairedOrderOtherForm = %s, idPairedRemnantDocument = %s, pairedPromoOrderId = %s WHERE ID = %s;",
                        TextUtils.isEmpty(docII) ? null : "'" + docII + "'",
                        TextUtils.isEmpty(remnants) ? null : "'" + remnants + "'",
                        TextUtils.isEmpty(promoOrderI) ? null : "'" + promoOrderI + "'",
                        "'" + docI + "'");
                Db.getInstance().execSQL(updQuery);
            }

            if (!TextUtils.isEmpty(docII)) {
                // The form II order links back to docI the same way. In per-action mode
                // promoOrderII is null, so its pairedPromoOrderId is cleared.
                String updQuery = String.format("UPDATE OrderHeaders SET idPairedOrderOtherForm = %s, idPairedRemnantDocument = %s, pairedPromoOrderId = %s WHERE ID = %s;",
                        TextUtils.isEmpty(docI) ? null : "'" + docI + "'",
                        TextUtils.isEmpty(remnants) ? null : "'" + remnants + "'",
                        TextUtils.isEmpty(promoOrderII) ? null : "'" + promoOrderII + "'",
                        "'" + docII + "'");
                Db.getInstance().execSQL(updQuery);
            }

            // The remnant document gets both order ids, with NULL for a form that produced no
            // order.
            if (!TextUtils.isEmpty(remnants)) {
                String updQuery = String.format("UPDATE RemnantDocuments SET idPairedOrderFirstForm =%s, idPairedOrderSecondForm = %s WHERE id = %s;",
                        TextUtils.isEmpty(docI) ? null : "'" + docI + "'",
                        TextUtils.isEmpty(docII) ? null : "'" + docII + "'",
                        "'" + remnants + "'");
                Db.getInstance().execSQL(updQuery);
            }

            if(LocalSettings.isEnableDifferentOrdersForEachPromo() && !promoOrderIList.isEmpty()){
                StringBuilder promoOrderIBuilder = new StringBuilder();
                for(String orderId: promoOrderIList){
                    promoOrderIBuilder.append("'");
                    promoOrderIBuilder.append(orderId);
                    promoOrderIBuilder.append("'");
                    promoOrderIBuilder.append(",");
                }
                if(promoOrderIBuilder.length() > 0){
                    promoOrderIBuilder.delete(promoOrderIBuilder.length()-1, promoOrderIBuilder.length());
                }

                // The IN list is wrapped in parentheses here, giving WHERE ID IN ('a','b').
                String updQuery = String.format("UPDATE OrderHeaders SET pairedPromoOrderId = %s \n" +
                                "WHERE ID IN %s;",
                        TextUtils.isEmpty(docI) ? null : "'" + docI + "'", "("+promoOrderIBuilder+")");
                Db.getInstance().execSQL(updQuery);
            } else if (!TextUtils.isEmpty(promoOrderI)) {
                String updQuery = String.format("UPDATE OrderHeaders SET pairedPromoOrderId = %s WHERE ID = %s;",
                        TextUtils.isEmpty(docI) ? null : "'" + docI + "'",
                        "'" + promoOrderI + "'");
                Db.getInstance().execSQL(updQuery);
            }

            // Form II promo orders are linked to docII in the same two ways.
            if(LocalSettings.isEnableDifferentOrdersForEachPromo() && !promoOrderIIList.isEmpty()){
                StringBuilder promoOrderIIBuilder = new StringBuilder();
                for(String orderId: promoOrderIIList){
                    promoOrderIIBuilder.append("'");
                    promoOrderIIBuilder.append(orderId);
                    promoOrderIIBuilder.append("'");
                    promoOrderIIBuilder.append(",");
                }
                if(promoOrderIIBuilder.length() > 0){
                    promoOrderIIBuilder.delete(promoOrderIIBuilder.length()-1, promoOrderIIBuilder.length());
                }

                // The same IN-list update as form I, pointing form II promo orders at docII or at
                // NULL.
                String updQuery = String.format("UPDATE OrderHeaders SET pairedPromoOrderId = %s \n" +
                                "WHERE ID IN %s;",
                        TextUtils.isEmpty(docII) ? null : "'" + docII + "'", "("+promoOrderIIBuilder+")");
                Db.getInstance().execSQL(updQuery);
            } else if (!TextUtils.isEmpty(promoOrderII)) {
                String updQuery = String.format("UPDATE OrderHeaders SET pairedPromoOrderId = %s WHERE ID = %s;",
                        TextUtils.isEmpty(docII) ? null : "'" + docII + "'",
                        "'" + promoOrderII + "'");
                Db.getInstance().execSQL(updQuery);
            }

            // Price-control questionnaire steps are added for each main order only on real visits.
            // Both calls receive their id even when it is empty.
            if (!mDocSale.isFakeVisit()) {
                viewModel.getStprQuestionnairesUseCase().addNewStepsQuestPriceControl(docI, mDocSale.mDocHeader.posId);
                viewModel.getStprQuestionnairesUseCase().addNewStepsQuestPriceControl(docII, mDocSale.mDocHeader.posId);
            }

            // Temp order tables are cleared only when that setting is on; otherwise they remain in
            // place after the save.
            if(LocalSettings.isDeleteTempOrderTablesAfterSaveOrder()) OrderDocActivity.tryClearTempOrderTables();

        } catch (Exception e) {
            e.printStackTrace();

            // Any exception stops the remaining steps. The details are stored on the single enum
            // constant, so they are shared by every caller and hold the last message set.
            ErrorSaveDoc error = ErrorSaveDoc.UNKNOWN_ERROR;
            error.setDetails(e.getMessage());
            return error;
        }

        return null;
    }

    /**
     * Returns the payment form configured for separate promo orders of form "I", or of form II for
     * any other formID. An empty setting becomes null, so callers fall back to the header's
     * orderPaymentFormId.
     */
    private static String getPromoPayFrom(String formID){
        String promoPayFromI = formID.equals("I") ? LocalSettings.getPayFormForSeparatePromoOrderI() : LocalSettings.getPayFormForSeparatePromoOrderII();
        return TextUtils.isEmpty(promoPayFromI) ? null : promoPayFromI;
    }

    private static String insertFinishDocFirstOrder(DocSale mDocSale, String createDate) {

        long itemCount = Products.getTempOrderItemCountByDocId(mDocSale.docId, true);

        if (itemCount == 0) {
            // Header and items are deleted by id, without touching budget usage or promo links.
            String deleteOrder = String.format("DELETE FROM OrderHeaders WHERE ID = '%s';", mDocSale.docId);
            String deleteOrderItems = String.format("DELETE FROM OrderItems WHERE OrderHeaderID = '%s';", mDocSale.docId);
            Db.getInstance().execSQL(deleteOrder);
            Db.getInstance().execSQL(deleteOrderItems);

            return "";
        }

        mDocSale.totalPromoDiscountSum = getDiscountsSQL("I", false);

        String script;
        // INSERT OR REPLACE lets the same docId be written again when an order is finished a
        // second time.
        script = "INSERT OR REPLACE INTO OrderHeaders (" +
                "ID, Code, DocTypeID, TwinID, EmployeeExtID, CreateDate, DocDate, UploadDate, " +
                "DelayLimit, DocSum, DocTaxSum, " +
                "TotalSum, PrepSum, PriceHeaderExtID, Comments, RGB, Payment, VisitID, WarehouseExtID, " +
                "PromoDiscountSum, DeliveryTimeFrom, DeliveryTimeTo, ContactExtID, ExtStatus, Sent, OrderPaymentFormId, contractId, isDraft)" +
                "VALUES (" +
                "?, ?, ?, ?, ?, ?, ?, ?, " +
                "?, ?, ?, " +
                "?, ?, ?, ?, ?, ?, ?, ?, " +
                "?, ?, ?, ?, ?, ?, ?, ?, ?)";

        // Integer 0 is used for both PrepSum and Sent, so a new or re-finished order is stored as
        // not yet sent.
        Integer sended = 0;

        // Header sums subtract the promo share and round half-up to cents; totalNoVat1 150.456 and
        // totalPromo1 20 give 130.46. The VAT sum is taken as it is, without the promo deduction
        // or rounding.
        double sumTotalNoVat1 = new BigDecimal(mDocSale.totalNoVat1 - mDocSale.totalPromo1).setScale(2, RoundingMode.HALF_UP).doubleValue();
        double sumTotalVat1 = mDocSale.totalVat1;
        double sumTotal1 = new BigDecimal(mDocSale.total1 - mDocSale.totalPromo1).setScale(2, RoundingMode.HALF_UP).doubleValue();

        final String docDateTime = Convert.dateToStringSqlFormat_WITHOUT_TrueTime(mDocSale.mDocHeader.docDate);
        Object[] args = {
                mDocSale.docId,
                mDocSale.mDocHeader.code,
                mDocSale.mDocHeader.docType,  //mDocType
                mDocSale.mDocHeader.twinID,
                RenbevioContext.getInstance().getUserRenbevio().getEmployeeID(),
                createDate,
                docDateTime,
                "",

                mDocSale.mDocHeader.respite,
                sumTotalNoVat1, // docSum
                sumTotalVat1, // docTaxSum

                sumTotal1, // totalSum
                sended, //prepSum
                mDocSale.mDocHeader.price.id,
                mDocSale.mDocHeader.comments,
                "W",
                "C",
                mDocSale.mDocHeader.visitID,
                mDocSale.mDocHeader.stockID,
                mDocSale.totalPromoDiscountSum,

                Convert.timeToString(mDocSale.mDocHeader.deliveryTimeFrom),
                Convert.timeToString(mDocSale.mDocHeader.deliveryTimeTo),
                mDocSale.mDocHeader.contactID,
                "", //extStatus
                sended, //Sent
                mDocSale.mDocHeader.orderPaymentFormId,
                mDocSale.mDocHeader.contractId,
                mDocSale.mDocHeader.isDraftDoc ? 1 : 0
        };

        // save sale header
        Db.getInstance().execSQL(script, args);

        // Promo links, items and budget usage are deleted after the header insert and before the
        // item loop, so the order's content comes only from this run.
        String sql = DocOrderPromoDao.Companion.getSQLDeleteFromDocOrderPromoByOrderHeader(mDocSale.docId);
        Db.getInstance().execSQL(sql);

        // Items are matched by OrderHeaderID, so every earlier line of this order goes.
        String deleteOrderItems = String.format("DELETE FROM OrderItems WHERE OrderHeaderID = '%s';", mDocSale.docId);
        Db.getInstance().execSQL(deleteOrderItems);

        // Budget usage is re-copied from TempBudgetUsage at the end of the method.
        String deleteOldUsageData = String.format("DELETE FROM OrderBudgetUsage WHERE docOrderId = '%s';", mDocSale.docId);
        Db.getInstance().execSQL(deleteOldUsageData);


        // SQLite evaluates getRandomUUID once per row, so each new item gets its own id, and the
        // temp row's UUID is kept as TempUUID to link promo data. The quoted docId column has no
        // name and is not read; the loop uses mDocSale.docId.
        script = "SELECT " + getRandomUUID() + " AS UUID, UUID AS TempUUID, '" + mDocSale.docId + "', ProductExtID, OrdersI, \n";
        // Under new promo logic the plain form price is read. Otherwise a promo price replaces it
        // when the row has a promo action and PricePromoI is set and non-zero, except that benefit
        // rows keep a PricePromoI of 0.
        if (LocalSettings.isEnableNewPromoLogic()){
            script += "PriceI AS Price,";
        }else {
            // Example: PricePromoI 0 on a row whose TradePromoReason is BENEFIT gives Price 0,
            // while on any other reason it falls back to PriceI. A NULL PricePromoI always falls
            // back to PriceI.
            script += "CASE WHEN PromoActionIdI IS NOT NULL\n" +
                    "   THEN CASE WHEN (PricePromoI = 0 AND TradePromoReason != " + OrderReasonTypes.BENEFIT.id + ") OR PricePromoI IS NULL\n" +
                    "             THEN PriceI\n" +
                    "             ELSE PricePromoI\n" +
                    "             END\n" +
                    "   ELSE PriceI\n" +
                    "   END AS Price, \n" ;
        }

        // pi.Price from the chosen price list is carried as basePrice. Because of the inner JOIN,
        // items with no entry in that price list are left out of the order.
        script += "DiscountI, DiscountHandI, DiscountPromoI, PromoActionIdI, TradePromoReason, 0, isChangedPrice, RecommendedOrder, warehouseExtId, pi.Price AS basePrice ";

        // isPromoBenefit is 1 when the item's promo link points to a benefit of type BENEFIT. Rows
        // without a link have no promoBenefitId, so the expression gives 0 for them.
        if(LocalSettings.isEnableNewPromoLogic()){
            script += ", (top.promoBenefitId IS NOT NULL AND pgb.benefitTypeId = "+PromoBenefitType.BENEFIT.getTypeId()+") AS isPromoBenefit ";
        }

        script += "\n" + "FROM TempOrderItems toi";

        if(LocalSettings.isEnableNewPromoLogic()){
            script += "\nLEFT JOIN TempOrderPromo top ON toi.UUID = top.tempOrderItemUUId\n" +
                    "LEFT JOIN PromoGroupBenefits pgb ON pgb.id = top.promoBenefitId";
        }

        // The price list is chosen by the header's price id, spliced into the text.
        script += "\nJOIN PriceItems pi ON toi.ProductExtId = pi.ProductId \n" +
                "   AND pi.PriceHeaderId = '"+ mDocSale.mDocHeader.price.id +"'\n" +
                "WHERE OrdersI > 0 ";

        // Holds true when order-price editing is disabled. In that case, without new promo logic,
        // the loop applies DiscountI to the price.
        boolean editingOrderPrice = !LocalSettings.isEnableEditingOrderPrice();

        try (RenbevioCursorWrapper cursor = new RenbevioCursorWrapper(script)) {
            // nothing to save: neither items nor budget usage
            if (!cursor.moveToFirst()) {
                return "";
            }
            do {
                // Price and discount start at six decimals, so the percentage reduction is exact
                // before rounding. With old logic and editing disabled, price 200 and DiscountI 15
                // give 200 * 85 / 100 = 170, rounded later to 170.00. Dividing by 100 always
                // terminates, so the divide without a rounding mode cannot throw.
                BigDecimal price = BigDecimal.valueOf(cursor.getDouble("Price")).setScale(6, RoundingMode.HALF_UP);
                BigDecimal discount = BigDecimal.valueOf(cursor.getDouble("DiscountI")).setScale(6, RoundingMode.HALF_UP);
                if (!LocalSettings.isEnableNewPromoLogic() && editingOrderPrice) {
                    price = price.multiply(BigDecimal.valueOf(100).subtract(discount)
                            .divide(BigDecimal.valueOf(100)));
                }
                // The discount stored on the item is rounded to cents only after it has been
                // applied to the price.
                discount = discount.setScale(2, RoundingMode.HALF_UP);

                // Hand and promo discounts are stored at two decimals, rounded half-up.
                BigDecimal discountHand = BigDecimal.valueOf(cursor.getDouble("DiscountHandI")).setScale(2, RoundingMode.HALF_UP);
                BigDecimal discountPromo = BigDecimal.valueOf(cursor.getDouble("DiscountPromoI")).setScale(2, RoundingMode.HALF_UP);

                // With new promo logic, for non-benefit rows the discount becomes promo plus hand
                // discount and the price is rebuilt from basePrice. Benefit rows keep the listed
                // price at six decimals.
                if(LocalSettings.isEnableNewPromoLogic()) {
                    boolean isPromoBenefit = cursor.getInt("isPromoBenefit") == 1;

                    if (!isPromoBenefit) {
                        discount = discountPromo.add(discountHand);

                        // The summed discount has two decimals, and divide keeps that scale while
                        // rounding up. So 8.50% becomes 0.09 and basePrice 100 gives 91.00, while
                        // 8% gives 0.08 and 92.00. The product is then rounded up to cents.
                        price = BigDecimal.valueOf(cursor.getDouble("basePrice")).setScale(6, RoundingMode.HALF_UP)
                                    .multiply(
                                            BigDecimal.valueOf(1L).subtract(
                                                    discountPromo.add(discountHand).divide(
                                                            BigDecimal.valueOf(100), RoundingMode.CEILING
                                                    )
                                            )
                                    ).setScale(2, RoundingMode.CEILING);
                    }
                }else{
                    // Old logic rounds the price, discounted or not, half-up to cents.
                    price = price.setScale(2, RoundingMode.HALF_UP);
                }

                // UUID becomes the stored item's id; TempUUID identifies the temp row it came
                // from.
                String itemUUID = cursor.getString("UUID");
                String tempItemUUID = cursor.getString("TempUUID");

                // Under new promo logic, each item's promo data is linked from the temp item
                // (TempUUID) to the stored item (UUID) for form I.
                if(LocalSettings.isEnableNewPromoLogic()){
                    final String dtUpsert = DocOrderPromoDao.Companion.getSQLInsertOrderToDocOrderPromo(
                            "I",
                            itemUUID,
                            tempItemUUID
                    );

                    Db.getInstance().execSQL(dtUpsert);
                }

                // Positional values for the 15 columns of the insert below. The price goes in as
                // text with any comma turned into a dot. RecommendedOrder is checked through
                // getString, so a NULL stays NULL.
                Object[] oiArgs = {
                        itemUUID,
                        mDocSale.docId,
                        cursor.getString("ProductExtID"),
                        cursor.getFloat("OrdersI"),
                        String.valueOf(price.doubleValue()).replaceAll(",", "."),
                        discount.doubleValue(),
                        discountHand.doubleValue(),
                        discountPromo.doubleValue(),
                        cursor.getString("PromoActionIdI"),
                        cursor.getString("TradePromoReason"),
                        sended,
                        cursor.getInt("isChangedPrice"),
                        cursor.getString("RecommendedOrder")!=null ? cursor.getDouble("RecommendedOrder") : null,
                        cursor.getString("warehouseExtId"),
                        cursor.getDouble("basePrice")

                };

                script = "INSERT INTO OrderItems " +
                        "(ID, OrderHeaderID, ProductExtID, Quantity, Price, Discount, DiscountHand, DiscountPromo, " +
                        "PromoActionId, TradePromoReason, Sent, isChangedPrice, RecommendedQuantity, warehouseExtId, basePrice)" +
                        " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

                // Each item is inserted as its own statement, one for each cursor row.
                Db.getInstance().execSQL(script, oiArgs);

            } while (cursor.moveToNext());

            // The log records the cursor row count, which is the number of items processed.
            Db.getInstance().saveLog("QSaleDocs", "insertFinishDocFirstOrder", "docId: " + mDocSale.docId + "   itemsCount: " + cursor.getCount());
            cursor.close();

            // In per-promo mode with new logic, the header's DocSum and TotalSum are replaced by
            // the sum of stored Price * Quantity; items 2 x 45.50 and 1 x 9 give 100.0.
            if(LocalSettings.isEnableNewPromoLogic() && LocalSettings.isEnableDifferentOrdersForEachPromo()){
                double totalSum = Db.getInstance().getDataDoubleValue("SELECT SUM(Price * Quantity) FROM OrderItems WHERE OrderHeaderID = '"+mDocSale.docId+"'", 0);
                String query = "UPDATE OrderHeaders SET DocSum = " + totalSum + ", TotalSum = " + totalSum + "\n" +
                        "WHERE ID = '" + mDocSale.docId + "' ";
                Db.getInstance().execSQL(query);
            }


            // Recounts the stored items. If none were written, the header inserted above is
            // deleted, and the method returns "" after still copying budget usage.
            itemCount = getOrderItemCountByDocId(mDocSale.docId);
            if (itemCount == 0) {
                Db.getInstance().saveLog("QSaleDocs", "insertFinishDocFirstOrder", " delete OrderHeaderId: " + mDocSale.docId);
                String deleteOrder = String.format("DELETE FROM OrderHeaders WHERE ID = '%s';", mDocSale.docId);
                Db.getInstance().execSQL(deleteOrder);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Errors inside the item block are reported and swallowed. The method then continues
            // to the budget copy and returns docId if the count taken at the start was non-zero.
            ErrorHandler.catchError(e);
        }

        // Budget usage collected for form 'I' in TempBudgetUsage is copied onto this order. INSERT
        // OR REPLACE lets a row already matching the table's key be replaced.
        final String saveDocUsageBudget =
                "INSERT OR REPLACE INTO OrderBudgetUsage (promoBudgetItemId, " +
                "docOrderId, promoBudgetId, activityId, levelId, ttExtId, usedBudget) \n" +
                "SELECT promoBudgetItemId, '"+mDocSale.docId+"', promoBudgetId, activityId, levelId, ttExtId, usedBudget " +
                "FROM TempBudgetUsage WHERE form = 'I';";


        // This copy runs on every path except the two early returns.
        Db.getInstance().execSQL(saveDocUsageBudget);

        if (itemCount == 0) {
            return "";
        } else {
            return mDocSale.docId;
        }
    }

    /**
     * Form II counterpart of insertFinishDocFirstOrder. It runs the same header, item and budget
     * steps with the II columns, RGB B, comments2 and budget form 'II'.
     */
    private static String insertFinishDocSecondOrder(DocSale mDocSale, String createDate) {

        long itemCount = Products.getTempOrderItemCountByDocId(mDocSale.docId, false);


        final String id;
        // An edited document holds one form, so it keeps docId. A new document uses docId2, so
        // both forms of a new sale exist under separate ids.
        if (mDocSale.isEdit()){
            id = mDocSale.docId;
        } else {
            id = mDocSale.docId2;
        }

        if (itemCount == 0) {
            // With no form II items, a stored order under the chosen id is removed with its items
            // and the method returns "".
            String deleteOrder = String.format("DELETE FROM OrderHeaders WHERE ID = '%s';", id);
            String deleteOrderItems = String.format("DELETE FROM OrderItems WHERE OrderHeaderID = '%s';", id);
            Db.getInstance().execSQL(deleteOrder);
            Db.getInstance().execSQL(deleteOrderItems);

            return "";
        }

        mDocSale.totalPromoDiscountSum = getDiscountsSQL("II", false);

        String script;
        // The same 28-column INSERT OR REPLACE as form I, so writing the form II order again
        // replaces its header.
        script = "INSERT OR REPLACE INTO OrderHeaders (" +
                "ID, Code, DocTypeID, TwinID, EmployeeExtID, CreateDate, DocDate, UploadDate, " +
                "DelayLimit, DocSum, DocTaxSum, " +
                "TotalSum, PrepSum, PriceHeaderExtID, Comments, RGB, Payment, VisitID, WarehouseExtID, " +
                "PromoDiscountSum, DeliveryTimeFrom, DeliveryTimeTo, ContactExtID, ExtStatus, Sent, OrderPaymentFormId, contractId, isDraft)" +
                "VALUES (" +
                "?, ?, ?, ?, ?, ?, ?, ?, " +
                "?, ?, ?, " +
                "?, ?, ?, ?, ?, ?, ?, ?, " +
                "?, ?, ?, ?, ?, ?, ?, ?, ?)";

        Integer sended = 0;
        // Same rounding as form I: (totalNoVat2 - totalPromo2) and (total2 - totalPromo2) are
        // rounded half-up to cents, and the VAT sum is used as it is.
        double sumTotalNoVat2 = new BigDecimal(mDocSale.totalNoVat2 - mDocSale.totalPromo2).setScale(2, RoundingMode.HALF_UP).doubleValue();
        double sumTotalVat2 = mDocSale.totalVat2;
        double sumTotal2 = new BigDecimal(mDocSale.total2 - mDocSale.totalPromo2).setScale(2, RoundingMode.HALF_UP).doubleValue();


        final String docDateTime = Convert.dateToStringSqlFormat_WITHOUT_TrueTime(mDocSale.mDocHeader.docDate);
        Object[] args = {
                id,
                mDocSale.mDocHeader.code,
                mDocSale.mDocHeader.docType,  //mDocType
                mDocSale.mDocHeader.twinID,
                RenbevioContext.getInstance().getUserRenbevio().getEmployeeID(),
                createDate,
                docDateTime,

                "",
                mDocSale.mDocHeader.respite,
                sumTotalNoVat2, // docSum
                sumTotalVat2, // docTaxSum

                sumTotal2, // totalSum
                sended, //prepSum
                mDocSale.mDocHeader.price.id,
                mDocSale.mDocHeader.comments2,
                "B",
                "C",
                mDocSale.mDocHeader.visitID,
                mDocSale.mDocHeader.stockID,
                mDocSale.totalPromoDiscountSum,

                Convert.timeToString(mDocSale.mDocHeader.deliveryTimeFrom),
                Convert.timeToString(mDocSale.mDocHeader.deliveryTimeTo),
                mDocSale.mDocHeader.contactID,
                "", //extStatus
                sended, //Sent
                mDocSale.mDocHeader.orderPaymentFormId,
                mDocSale.mDocHeader.contractId,
                mDocSale.mDocHeader.isDraftDoc ? 1 : 0
        };

        // save sale header
        Db.getInstance().execSQL(script, args);

        // Old promo links, items and budget usage of this id are deleted before the new items are
        // inserted.
        String sql = DocOrderPromoDao.Companion.getSQLDeleteFromDocOrderPromoByOrderHeader(id);
        Db.getInstance().execSQL(sql);

        String deleteOrderItems = String.format("DELETE FROM OrderItems WHERE OrderHeaderID = '%s';", id);
        Db.getInstance().execSQL(deleteOrderItems);

        String deleteOldUsageData = String.format("DELETE FROM OrderBudgetUsage WHERE docOrderId = '%s';", id);
        Db.getInstance().execSQL(deleteOldUsageData);


        // Row ids come from the SQLite UUID expression. The quoted id column is not read back; the
        // loop binds id directly.
        script = "SELECT " + getRandomUUID() + " AS UUID, UUID AS TempUUID, '" + id + "', ProductExtID, OrdersII, \n";
        if (LocalSettings.isEnableNewPromoLogic()){
            script += "PriceII AS Price,";
        }else {
            // The promo-price choice is the same as for form I, using PricePromoII and PriceII.
            script += "CASE WHEN PromoActionIdII IS NOT NULL\n" +
                    "   THEN CASE WHEN (PricePromoII = 0 AND TradePromoReason != "+ OrderReasonTypes.BENEFIT.id +") OR PricePromoII IS NULL\n" +
                    "             THEN PriceII\n" +
                    "             ELSE PricePromoII\n" +
                    "             END\n" +
                    "   ELSE PriceII\n" +
                    "   END AS Price, \n" ;
        }

        script += "DiscountII, DiscountHandII, DiscountPromoII, PromoActionIdII, TradePromoReason, 0, isChangedPrice, RecommendedOrder, warehouseExtId, pi.Price AS basePrice ";

        if(LocalSettings.isEnableNewPromoLogic()){
            script += ", (top.promoBenefitId IS NOT NULL AND pgb.benefitTypeId = "+PromoBenefitType.BENEFIT.getTypeId()+") AS isPromoBenefit ";
        }

        script += "\n" + "FROM TempOrderItems toi";

        if(LocalSettings.isEnableNewPromoLogic()){
            script += "\nLEFT JOIN TempOrderPromo top ON toi.UUID = top.tempOrderItemUUId\n" +
                    "LEFT JOIN PromoGroupBenefits pgb ON pgb.id = top.promoBenefitId\n";
        }

        // Items missing from the header's price list are dropped by the inner JOIN, as in form I.
        script += "\nJOIN PriceItems pi ON toi.ProductExtId = pi.ProductId \n" +
                    "   AND pi.PriceHeaderId = '"+ mDocSale.mDocHeader.price.id +"'\n" +
                    "WHERE OrdersII > 0";

        // Holds true when price editing is disabled, as in form I.
        boolean editingOrderPrice = !LocalSettings.isEnableEditingOrderPrice();

        try (RenbevioCursorWrapper cursor = new RenbevioCursorWrapper(script)) {
            // nothing to save: neither items nor budget usage
            if (!cursor.moveToFirst()) {
                return "";
            }
            do {
                // The same price rules as form I. With old logic and editing disabled, 80 at
                // DiscountII 25 gives 60.00. With new logic, a non-benefit row is priced from
                // basePrice and the promo plus hand discount.
                BigDecimal price = BigDecimal.valueOf(cursor.getDouble("Price")).setScale(6, RoundingMode.HALF_UP);
                BigDecimal discount = BigDecimal.valueOf(cursor.getDouble("DiscountII")).setScale(6, RoundingMode.HALF_UP);
                if (!LocalSettings.isEnableNewPromoLogic() && editingOrderPrice) {
                    price = price.multiply(BigDecimal.valueOf(100).subtract(discount)
                            .divide(BigDecimal.valueOf(100)));
                }
                // The discount is rounded to cents after it has reduced the price.
                discount = discount.setScale(2, RoundingMode.HALF_UP);

                BigDecimal discountHand = BigDecimal.valueOf(cursor.getDouble("DiscountHandII")).setScale(2, RoundingMode.HALF_UP);
                BigDecimal discountPromo = BigDecimal.valueOf(cursor.getDouble("DiscountPromoII")).setScale(2, RoundingMode.HALF_UP);

                if(LocalSettings.isEnableNewPromoLogic()) {
                    boolean isPromoBenefit = cursor.getInt("isPromoBenefit") == 1;

                    if (!isPromoBenefit) {
                        // The summed discount keeps two decimals when divided by 100, rounding up,
                        // as in form I.
                        discount = discountPromo.add(discountHand);

                        price = BigDecimal.valueOf(cursor.getDouble("basePrice")).setScale(6, RoundingMode.HALF_UP)
                                .multiply(
                                        BigDecimal.valueOf(1L).subtract(
                                                discountPromo.add(discountHand).divide(
                                                        BigDecimal.valueOf(100), RoundingMode.CEILING
                                                )
                                        )
                                ).setScale(2, RoundingMode.CEILING);
                    }
                }else{
                    price = price.setScale(2, RoundingMode.HALF_UP);
                }

                // The temp and stored item ids feed the form II promo link below.
                final String itemUUID = cursor.getString("UUID");
                final String tempItemUUID = cursor.getString("TempUUID");

                if(LocalSettings.isEnableNewPromoLogic()){
                    final String dtUpsert = DocOrderPromoDao.Companion.getSQLInsertOrderToDocOrderPromo(
                            "II",
                            itemUUID,
                            tempItemUUID
                    );

                    Db.getInstance().execSQL(dtUpsert);
                }

                // The values line up with the 15-column OrderItems insert below, with id as the
                // header.
                Object[] oiArgs = {
                        itemUUID,
                        id,
                        cursor.getString("ProductExtID"),
                        cursor.getFloat("OrdersII"),
                        String.valueOf(price.doubleValue()).replaceAll(",", "."),
                        discount.doubleValue(),
                        discountHand.doubleValue(),
                        discountPromo.doubleValue(),
                        cursor.getString("PromoActionIdII"),
                        cursor.getString("TradePromoReason"),
                        sended,
                        cursor.getInt("isChangedPrice"),
                        cursor.getString("RecommendedOrder")!=null ? cursor.getDouble("RecommendedOrder") : null,
                        cursor.getString("warehouseExtId"),
                        cursor.getDouble("basePrice")
                };

                script = "INSERT INTO OrderItems " +
                        "(ID, OrderHeaderID, " +
                        " ProductExtID," +
                        " Quantity, Price, Discount, DiscountHand, DiscountPromo, " +
                        "PromoActionId, TradePromoReason, " +
                        "Sent, isChangedPrice, RecommendedQuantity, warehouseExtId, basePrice)" +
                        " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

                Db.getInstance().execSQL(script, oiArgs);


            } while (cursor.moveToNext());

            Db.getInstance().saveLog("QSaleDocs", "insertFinishDocSecondOrder", "docId: " + id + "   itemsCount: " + cursor.getCount());
            cursor.close();

            // In per-promo mode with new logic, the header totals are taken from the stored Price
            // * Quantity.
            if(LocalSettings.isEnableNewPromoLogic() && LocalSettings.isEnableDifferentOrdersForEachPromo()){
                double totalSum = Db.getInstance().getDataDoubleValue("SELECT SUM(Price * Quantity) FROM OrderItems WHERE OrderHeaderID = '"+id+"'", 0);
                String query = "UPDATE OrderHeaders SET DocSum = " + totalSum + ", TotalSum = " + totalSum + "\n" +
                        "WHERE ID = '" + id + "' ";
                Db.getInstance().execSQL(query);
            }

            // If no items were stored, the header is deleted and the method returns "".
            itemCount = getOrderItemCountByDocId(id);
            if (itemCount == 0) {
                Db.getInstance().saveLog("QSaleDocs", "insertFinishDocFirstOrder", " delete OrderHeaderId: " + id);
                String deleteOrder = String.format("DELETE FROM OrderHeaders WHERE ID = '%s';", id);
                Db.getInstance().execSQL(deleteOrder);
            }

        } catch (Exception e) {
            e.printStackTrace();
            ErrorHandler.catchError(e);
        }

        // Copies form II budget usage onto this order, after the deletion made above.
        final String saveDocUsageBudget =
                "INSERT OR REPLACE INTO OrderBudgetUsage (promoBudgetItemId, " +
                "docOrderId, promoBudgetId, activityId, levelId, ttExtId, usedBudget) \n" +
                "SELECT promoBudgetItemId, '"+id+"', promoBudgetId, activityId, levelId, ttExtId, usedBudget " +
                "FROM TempBudgetUsage WHERE form = 'II';";
        Db.getInstance().execSQL(saveDocUsageBudget);

        if (itemCount == 0) {
            return "";
        } else {
            return id;
        }
    }

    /**
     * Returns the OrderItems count for a stored order. An empty id returns 0 without querying, as
     * does a null or empty result, and a read error is reported and also gives 0.
     */
    private static Long getOrderItemCountByDocId(String docId) {
        if (docId.equals(""))
            return 0L;
        // The alias count lets the value be read by column name below.
        String sql = "SELECT COUNT(ID) AS 'count' \n" +
                "FROM OrderItems \n" +
                "WHERE OrderHeaderID = '" + docId + "';";
        final Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor == null || cursor.getCount() == 0) return 0L;

        long docItemsCount = 0;

        try {
            docItemsCount = cursor.getLong(cursor.getColumnIndex("count"));
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in tree)", e);
        } finally {
            cursor.close();
        }
        return docItemsCount;
    }

    /**
     * Writes a remnant document from the temp items that have a remnant value, non-negative and
     * not the empty string, and returns its id, or null when no such item exists. A document being
     * edited is deleted with its details first, and its id is still passed on as remnantsDoc. A
     * twinID of "0" goes in as null in the third argument, while the raw twinID goes in the
     * seventh. Errors are reported and whatever id was obtained is returned.
     */
    private static String insertFinishDocRemnants(DocSale mDocSale, String remnantsDoc) {
        String sql = "SELECT * FROM TempOrderItems " +
                "WHERE Remnants >= 0 " +
                "AND Remnants != '';";
        Cursor cursorItems = null;

        String id = null;
        try {
            // The query runs before the edited document is deleted, so the temp items do not
            // depend on that deletion.
            cursorItems = Db.getInstance().selectSQL(sql);

            if(!TextUtils.isEmpty(remnantsDoc)){
                // Details are deleted before their document.
                RemnantDocumentsDetails.deleteDocumentDetail(remnantsDoc);
                RemnantDocuments.deleteRemnantDocument(remnantsDoc);
            }

            if (cursorItems != null && cursorItems.moveToFirst()) {
                // The document header is created only when at least one item qualifies, so an
                // edited document with no remaining remnants stays deleted.
                id = RemnantDocuments.createNewOrReplaceDocument(
                        "D5146B1A-8D20-4301-89F1-8E974EE62DCF",
                        remnantsDoc,
                        mDocSale.mDocHeader.twinID.equals("0") ? null : mDocSale.mDocHeader.twinID,
                        mDocSale.mDocHeader.posId,
                        mDocSale.mDocHeader.visitID,
                        "",
                        mDocSale.mDocHeader.twinID,
                        mDocSale.mDocHeader.stockID,
                        mDocSale.mDocHeader.price.id,
                        mDocSale.mDocHeader.contractId,
                        mDocSale.mDocHeader.isDraftDoc);

                // The column indexes are looked up once and reused for every row. Each detail
                // carries the product and its remnant quantity.
                int productId = cursorItems.getColumnIndex("ProductExtID");
                int quantityId = cursorItems.getColumnIndex("Remnants");
                do {
                    RemnantDocumentsDetails.createNewOrReplaceDocumentDetail(
                            id,
                            cursorItems.getString(productId),
                            cursorItems.getFloat(quantityId)
                    );
                } while (cursorItems.moveToNext());
            }
        } catch (Exception except) {
            ErrorHandler.catchError("Exception in tree)", except);
        } finally {
            if (cursorItems != null && !cursorItems.isClosed()) {
                cursorItems.close();
            }
        }

        return id;
    }

    // SQLite expression that produces a random version-4 UUID
    static String getRandomUUID() {
        // Builds 8-4-4-4-12 hex groups. The third group is '4' plus three random hex digits, the
        // fourth starts with A, B, 8 or 9 picked by random() modulo 4, and the whole string is
        // lowercased. Because it is SQL text, SQLite evaluates it again for each row of the SELECT
        // that embeds it.
        return "(lower(hex( randomblob(4)) || '-' || hex( randomblob(2)) || '-' || '4' || substr( hex( randomblob(2)), 2) || '-' || substr('AB89', 1 + (abs(random()) % 4) , 1)  || substr(hex(randomblob(2)), 2) || '-' || hex(randomblob(6))))";
    }

    private static List<String> insertFinishEachPromoOrderI(DocSale mDocSale, String idEditedPromoOrder, String createDate){

        final String sqlWhere =
                " OrdersI > 0 AND " +
                "PromoActionIdI IS NOT NULL AND " +
                "TradePromoReason = " + OrderReasonTypes.BENEFIT.id;

        // The count guards the whole method: with no qualifying rows it returns an empty list and
        // deletes nothing.
        String sqlCount = "SELECT count(*) FROM TempOrderItems WHERE " + sqlWhere;
        // LinkedMap keeps the actions in the order the grouping query returned them, so promo
        // orders are created in that order.
        LinkedMap<String, Double> actions = new LinkedMap<>();


        List<String> docIds = new ArrayList<>();
        if (Db.getInstance().getDataIntValue(sqlCount, 0) > 0) {
            String script;

            // The RGB of promo orders comes from settings and defaults to W when unset.
            String formId = LocalSettings.getFormForSeparatePromoOrderI();
            if (TextUtils.isEmpty(formId)){
                formId = "W";
            }
            // When editing, the replaced promo order header is deleted before the new per-action
            // orders are inserted.
            if (mDocSale.isEdit()){
                script = String.format("DELETE FROM OrderHeaders WHERE ID = '%s';", idEditedPromoOrder);
                Db.getInstance().execSQL(script);
            }


            // Header total for each action: two lines of 3 x 10.00 and 1 x 5.50 under one action
            // give 35.50.
            script = "SELECT PromoActionIdI, SUM(OrdersI * PricePromoI) AS TotalSum\n" +
                    "FROM TempOrderItems\n" +
                    "WHERE OrdersI > 0 AND TradePromoReason = "+ OrderReasonTypes.BENEFIT.id.intValue() +"\n" +
                    "GROUP BY PromoActionIdI";

            RenbevioCursorWrapper cursor = null;
            try {
                cursor = new RenbevioCursorWrapper(script);
                // An empty result leaves the map empty, so the loop below creates no orders.
                if (cursor.moveToFirst()) {

                    int actionId = cursor.getColumnIndex("PromoActionIdI");
                    int totalSumId = cursor.getColumnIndex("TotalSum");

                    do {
                        actions.put(cursor.getString(actionId), cursor.getDouble(totalSumId));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }


            final String dtStr = Convert.dateToStringSqlFormat_WITHOUT_TrueTime(mDocSale.mDocHeader.docDate);
            // Null when no separate payment form is configured; the header's own payment form is
            // then used.
            String paidForm = getPromoPayFrom("I");

            // Each entry yields one header, its items and the reset of that action's quantities.
            for (Map.Entry<String, Double> action : actions.entrySet()) {
                script = "INSERT INTO OrderHeaders (ID, Code, DocTypeID, TwinID, EmployeeExtID, CreateDate, DocDate, UploadDate, " +
                        "DelayLimit, DocSum, DocTaxSum, " +
                        "TotalSum, PrepSum, PriceHeaderExtID, Comments, RGB, Payment, VisitID, WarehouseExtID, " +
                        "PromoDiscountSum, DeliveryTimeFrom, DeliveryTimeTo, ContactExtID, ExtStatus, IsPromoOrder, Sent, OrderPaymentFormId, contractId, isDraft)" +
                        "VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, " +
                        "?, ?, ?, " +
                        "?, ?, ?, ?, ?, ?, ?, ?, " +
                        "?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                String promoActionId = action.getKey();
                // A new id is generated for each action, even when an edited promo order id was
                // given.
                String promoOrderId = UUID.randomUUID().toString();
                RenbevioCursorWrapper itemsCursor = null;

                try {
                    double totalSumP1 = action.getValue();
                    // setScale(3, 4) uses the legacy rounding constant 4, which is ROUND_HALF_UP,
                    // so 12.3456 is stored as 12.346.
                    double totalSumP = new BigDecimal(totalSumP1).setScale(3, 4).doubleValue();

                    // IsPromoOrder is 1, DocTaxSum and PromoDiscountSum start at 0, and DocTypeID
                    // is a fixed id shared by all promo orders written here.
                    Object[] args = {
                            promoOrderId,
                            mDocSale.mDocHeader.code,
                            "F407DEB1-8797-4DA4-AE2A-4DA43FCB4643",
                            mDocSale.mDocHeader.twinID,
                            RenbevioContext.getInstance().getUserRenbevio().getEmployeeID(),
                            createDate,
                            dtStr,
                            "",
                            mDocSale.mDocHeader.respite,
                            totalSumP,
                            0,
                            totalSumP,
                            0, //prepSum
                            mDocSale.mDocHeader.price.id,
                            mDocSale.mDocHeader.comments,

                            formId,
                            "C",
                            mDocSale.mDocHeader.visitID,
                            mDocSale.mDocHeader.stockID,
                            0,
                            Convert.timeToString(mDocSale.mDocHeader.deliveryTimeFrom),
                            Convert.timeToString(mDocSale.mDocHeader.deliveryTimeTo),
                            mDocSale.mDocHeader.contactID,
                            "",//status
                            1,
                            0, //sent
                            paidForm != null ? paidForm : mDocSale.mDocHeader.orderPaymentFormId,
                            mDocSale.mDocHeader.contractId,
                            mDocSale.mDocHeader.isDraftDoc ? 1 : 0
                    };

                    // The transaction covers the header, the cleanup of older paired promo orders,
                    // the item inserts and the PromoDiscountSum update. On an exception the id is
                    // removed from docIds and endTransaction runs without the commit call.
                    Db.getInstance().beginTransaction();
                    // save sale header
                    Db.getInstance().execSQL(script, args);
                    docIds.add(promoOrderId);

                    // Removes items and headers of any promo orders still paired to the main
                    // docId. The orders inserted in this run are not paired yet, because
                    // finishDocument links them afterwards, so the repeated deletes on later
                    // actions do not remove them.
                    script = String.format("DELETE FROM OrderItems \n" +
                            "WHERE ID IN (\n" +
                            "  SELECT oi.ID \n" +
                            "  FROM OrderItems oi\n" +
                            "  LEFT JOIN OrderHeaders oh ON oi.orderHeaderId = oh.ID\n" +
                            "  WHERE pairedPromoOrderId = '"+mDocSale.docId+"'\n" +
                            ")", promoOrderId);
                    Db.getInstance().execSQL(script);

                    script = "DELETE FROM OrderHeaders \n" +
                            "WHERE pairedPromoOrderId = '"+mDocSale.docId+"'";

                    // Headers are removed after their items, since the item delete finds them
                    // through the header's pairedPromoOrderId.
                    Db.getInstance().execSQL(script);


                    // The item query for one action uses the promo price, and the same price-list
                    // JOIN drops items absent from that list.
                    script = "SELECT " + getRandomUUID() + " AS UUID, UUID AS TempUUID, '" + promoOrderId + "', ProductExtID, OrdersI, " +
                            "PricePromoI AS Price, DiscountI, DiscountHandI,DiscountPromoI, PromoActionIdI, " +
                            "TradePromoReason, 0, RecommendedOrder, warehouseExtId, pi.Price AS basePrice ";


                    if(LocalSettings.isEnableNewPromoLogic()){
                        script += ", (top.promoBenefitId IS NOT NULL AND pgb.benefitTypeId = "+ PromoBenefitType.BENEFIT.getTypeId() +") AS isPromoBenefit ";
                    }

                    script += "\nFROM TempOrderItems toi";

                    if(LocalSettings.isEnableNewPromoLogic()){
                        script += "\nLEFT JOIN TempOrderPromo top ON toi.UUID = top.tempOrderItemUUId\n" +
                                "LEFT JOIN PromoGroupBenefits pgb ON pgb.id = top.promoBenefitId\n";
                    }

                    script += "\nJOIN PriceItems pi ON toi.ProductExtId = pi.ProductId \n" +
                            "   AND pi.PriceHeaderId = '"+ mDocSale.mDocHeader.price.id +"'\n" +
                            "WHERE " + sqlWhere + " AND PromoActionIdI = '"+promoActionId+"'";

                    // The action id is spliced into the WHERE text, so only that action's rows are
                    // read.
                    itemsCursor = new RenbevioCursorWrapper(script);

                    if (itemsCursor.moveToFirst()) {
                        do {
                            // Under new promo logic a non-benefit row is repriced from basePrice
                            // at six decimals. Promo 5.5 plus hand 3 gives 8.5, and 100 * (1 -
                            // 0.085) = 91.50, with the stored discounts rounded up to cents.
                            // Benefit rows keep their promo price.
                            double price = itemsCursor.getDouble("Price");
                            double discount = itemsCursor.getFloat("DiscountI");
                            BigDecimal discountHand = BigDecimal.valueOf(itemsCursor.getFloat("DiscountHandI"));
                            BigDecimal discountPromo = BigDecimal.valueOf(itemsCursor.getFloat("DiscountPromoI"));
                            double basePrice = itemsCursor.getDouble("basePrice");

                            if (!LocalSettings.isEnableNewPromoLogic() && LocalSettings.isEnableEditingOrderPrice()) {
                                if (itemsCursor.getInt("isPromoBenefit") != 1) {
                                    price = (Math.round(price * (100 - discount) / 100 * 100)) / 100F;
                                }
                            } else if(LocalSettings.isEnableNewPromoLogic()){
                                // if not benefit
                                final boolean isPromoBenefit = itemsCursor.getInt("isPromoBenefit") == 1;

                                if (!isPromoBenefit) {
                                    BigDecimal discountH = BigDecimal.valueOf(itemsCursor.getDouble("DiscountHandI")).setScale(6, RoundingMode.HALF_UP);
                                    BigDecimal discountP = BigDecimal.valueOf(itemsCursor.getDouble("DiscountPromoI")).setScale(6, RoundingMode.HALF_UP);
                                    BigDecimal basePr = BigDecimal.valueOf(itemsCursor.getDouble("basePrice")).setScale(6, RoundingMode.HALF_UP);

                                    BigDecimal disc = discountP.add(discountH);

                                    // The discount is rounded up to cents here, while the price
                                    // below uses the unrounded sum.
                                    discount = disc.setScale(2, RoundingMode.CEILING).doubleValue();
                                    price = basePr.multiply(
                                            BigDecimal.valueOf(1)
                                                    .subtract(disc.divide(BigDecimal.valueOf(100), RoundingMode.CEILING))
                                    ).setScale(2, RoundingMode.CEILING).doubleValue();

                                    discountHand = discountH.setScale(2, RoundingMode.CEILING);
                                    discountPromo = discountP.setScale(2, RoundingMode.CEILING);
                                }
                            }

                            String itemUUID = itemsCursor.getString("UUID");
                            String tempItemUUID = itemsCursor.getString("TempUUID");

                            if(LocalSettings.isEnableNewPromoLogic()){
                                final String dtUpsert = DocOrderPromoDao.Companion.getSQLInsertPromoToDocOrderPromo(
                                        "I",
                                        itemUUID,
                                        tempItemUUID
                                );

                                Db.getInstance().execSQL(dtUpsert);
                            }


                            // The values line up with the 14-column insert below. Unlike the main
                            // orders, there is no isChangedPrice column.
                            Object[] oiArgs = {
                                    itemUUID,
                                    promoOrderId,
                                    itemsCursor.getString("ProductExtID"),
                                    itemsCursor.getFloat("OrdersI"),
                                    (price + "").replaceAll(",", "."),
                                    discount,
                                    itemsCursor.getString("PromoActionIdI"),
                                    itemsCursor.getString("TradePromoReason"),
                                    discountHand != null ? discountHand.doubleValue() : 0,
                                    discountPromo != null ? discountPromo.doubleValue() : 0,
                                    0,
                                    itemsCursor.getString("RecommendedOrder") != null ? itemsCursor.getDouble("RecommendedOrder") : null,
                                    itemsCursor.getString("warehouseExtId"),
                                    basePrice
                            };

                            script = "INSERT INTO OrderItems " +
                                    "(ID, OrderHeaderID, ProductExtID, Quantity, Price, Discount, " +
                                    "PromoActionId, TradePromoReason, " +
                                    "DiscountHand, DiscountPromo, " +
                                    "Sent, RecommendedQuantity, warehouseExtId, basePrice)" +
                                    " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

                            Db.getInstance().execSQL(script, oiArgs);

                        } while (itemsCursor.moveToNext());

                        // PromoDiscountSum is the difference of the summed unit prices, not
                        // weighted by quantity: base prices 100 and 50 with prices 90 and 45 give
                        // 15.
                        if(LocalSettings.isEnableNewPromoLogic()){
                            double promoDiscountSum = Db.getInstance().getDataDoubleValue("SELECT SUM(basePrice)-SUM(Price) FROM OrderItems WHERE OrderHeaderID = '"+promoOrderId+"'", 0);
                            String query = "UPDATE OrderHeaders SET PromoDiscountSum = " + promoDiscountSum + "\n" +
                                    "WHERE ID = '" + promoOrderId + "' ";
                            Db.getInstance().execSQL(query);
                        }
                    }

                    Db.getInstance().commitTransaction();
                    // The cursor is closed here on success and again in finally; closing twice is
                    // tolerated by the finally guard.
                    itemsCursor.close();

                } catch (Exception e) {
                    docIds.remove(promoOrderId);
                    e.printStackTrace();
                } finally {
                    Db.getInstance().endTransaction();
                    if (itemsCursor != null) {
                        itemsCursor.close();
                    }
                }

                // Outside the transaction, under new promo logic, the header totals are recomputed
                // from stored items, replacing the grouped figure.
                if(LocalSettings.isEnableNewPromoLogic()){
                    double totalSum = Db.getInstance().getDataDoubleValue("SELECT SUM(Price * Quantity) FROM OrderItems WHERE OrderHeaderID = '"+promoOrderId+"'", 0);
                    String query = "UPDATE OrderHeaders SET DocSum = " + totalSum + ", TotalSum = " + totalSum + "\n" +
                            "WHERE ID = '" + promoOrderId + "' ";
                    Db.getInstance().execSQL(query);
                }

                // reset quantities of this promo action in the temp order
                String queryP = "UPDATE TempOrderItems SET OrdersI = 0 \n" +
                        "WHERE PromoActionIdI = '" + promoActionId + "' AND TradePromoReason = " + OrderReasonTypes.BENEFIT.id;
                // This runs even when the transaction failed, so the action's rows leave the main
                // order either way.
                Db.getInstance().execSQL(queryP);
            }
        }

        return docIds;
    }

    /**
     * Form II version of insertFinishEachPromoOrderI. It uses the II columns, comments2, default
     * RGB B and the form II payment setting, and it begins the transaction before the header
     * values are assembled.
     */
    private static List<String> insertFinishEachPromoOrderII(DocSale mDocSale, String idEditedPromoOrder, String createDate){

        final String sqlWhere =
                " OrdersII > 0 AND " +
                "PromoActionIdII IS NOT NULL AND " +
                "TradePromoReason = " + OrderReasonTypes.BENEFIT.id;

        String sqlCount = "SELECT count(*) FROM TempOrderItems WHERE " + sqlWhere;
        LinkedMap<String, Double> actions = new LinkedMap<>();

        List<String> docIds = new ArrayList<>();

        if (Db.getInstance().getDataIntValue(sqlCount, 0) > 0) {
            String script;

            // The form II promo RGB defaults to B when unset.
            String formId = LocalSettings.getFormForSeparatePromoOrderII();
            if (TextUtils.isEmpty(formId)){
                formId = "B";
            }
            if (mDocSale.isEdit()){
                script = String.format("DELETE FROM OrderHeaders WHERE ID = '%s';", idEditedPromoOrder);
                Db.getInstance().execSQL(script);
            }

            // The per-action totals come from OrdersII * PricePromoII, grouped by PromoActionIdII.
            script = "SELECT PromoActionIdII, SUM(OrdersII * PricePromoII) AS TotalSum\n" +
                    "FROM TempOrderItems\n" +
                    "WHERE OrdersII > 0 AND TradePromoReason = "+ OrderReasonTypes.BENEFIT.id.intValue() +"\n" +
                    "GROUP BY PromoActionIdII";

            RenbevioCursorWrapper cursor = null;
            try {
                cursor = new RenbevioCursorWrapper(script);
                if (cursor.moveToFirst()) {

                    int actionId = cursor.getColumnIndex("PromoActionIdII");
                    int totalSumId = cursor.getColumnIndex("TotalSum");

                    do {
                        actions.put(cursor.getString(actionId), cursor.getDouble(totalSumId));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }


            final String dtStr = Convert.dateToStringSqlFormat_WITHOUT_TrueTime(mDocSale.mDocHeader.docDate);
            String paidForm = getPromoPayFrom("II");

            for (Map.Entry<String, Double> action : actions.entrySet()) {
                script = "INSERT INTO OrderHeaders (" +
                        "ID, Code, DocTypeID, TwinID, EmployeeExtID, CreateDate, DocDate, UploadDate, " +
                        "DelayLimit, DocSum, DocTaxSum, " +
                        "TotalSum, PrepSum, PriceHeaderExtID, Comments, RGB, Payment, VisitID, WarehouseExtID, " +
                        "PromoDiscountSum, DeliveryTimeFrom, DeliveryTimeTo, ContactExtID, ExtStatus, IsPromoOrder, Sent, OrderPaymentFormId, contractId, isDraft)" +
                        "VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, " +
                        "?, ?, ?, " +
                        "?, ?, ?, ?, ?, ?, ?, ?, " +
                        "?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                String promoActionId = action.getKey();
                String promoOrderId = UUID.randomUUID().toString();
                RenbevioCursorWrapper itemsCursor = null;

                try {
                    double totalSumP = action.getValue();
                    // Rounded half-up to three decimals through the legacy constant 4.
                    double totalSum = new BigDecimal(totalSumP).setScale(3, 4).doubleValue();

                    Db.getInstance().beginTransaction();
                    Object[] args = {
                            promoOrderId,
                            mDocSale.mDocHeader.code,
                            "F407DEB1-8797-4DA4-AE2A-4DA43FCB4643",
                            mDocSale.mDocHeader.twinID,
                            RenbevioContext.getInstance().getUserRenbevio().getEmployeeID(),
                            createDate,
                            dtStr,
                            "",

                            mDocSale.mDocHeader.respite,
                            totalSum,
                            0,
                            totalSum,
                            0, //prepSum
                            mDocSale.mDocHeader.price.id,
                            mDocSale.mDocHeader.comments2,
                            formId,
                            "C",
                            mDocSale.mDocHeader.visitID,
                            mDocSale.mDocHeader.stockID,
                            0,

                            Convert.timeToString(mDocSale.mDocHeader.deliveryTimeFrom),
                            Convert.timeToString(mDocSale.mDocHeader.deliveryTimeTo),
                            mDocSale.mDocHeader.contactID,
                            "",//status
                            1,
                            0, //sent
                            paidForm != null ? paidForm : mDocSale.mDocHeader.orderPaymentFormId,
                            mDocSale.mDocHeader.contractId,
                            mDocSale.mDocHeader.isDraftDoc ? 1 : 0
                    };

                    // save sale header
                    Db.getInstance().execSQL(script, args);
                    // The id is added before the remaining statements; the catch removes it again
                    // if one of them throws.
                    docIds.add(promoOrderId);

                    script = String.format("DELETE FROM OrderItems \n" +
                            "WHERE ID IN (\n" +
                            "  SELECT oi.ID \n" +
                            "  FROM OrderItems oi\n" +
                            "  LEFT JOIN OrderHeaders oh ON oi.orderHeaderId = oh.ID\n" +
                            "  WHERE pairedPromoOrderId = '"+mDocSale.docId+"'\n" +
                            ")", promoOrderId);
                    Db.getInstance().execSQL(script);

                    // Older promo orders paired to the main docId are removed inside this action's
                    // transaction.
                    script = "DELETE FROM OrderHeaders \n" +
                            "WHERE pairedPromoOrderId = '"+mDocSale.docId+"'";

                    Db.getInstance().execSQL(script);

                    // The promo price is used, and the items are filtered to this action by the
                    // WHERE added below.
                    script = "SELECT " + getRandomUUID() + " AS UUID, UUID AS TempUUID, '" + promoOrderId + "', ProductExtID, OrdersII, " +
                            "PricePromoII AS Price, DiscountII, DiscountHandII, DiscountPromoII, " +
                            "PromoActionIdII," +
                            " TradePromoReason, 0, RecommendedOrder, warehouseExtId, pi.Price AS basePrice ";

                    if(LocalSettings.isEnableNewPromoLogic()){
                        script += ", (top.promoBenefitId IS NOT NULL AND pgb.benefitTypeId = "+ PromoBenefitType.BENEFIT.getTypeId() +") AS isPromoBenefit ";
                    }

                    script += "\n" + "FROM TempOrderItems toi";

                    if(LocalSettings.isEnableNewPromoLogic()){
                        script += "\nLEFT JOIN TempOrderPromo top ON toi.UUID = top.tempOrderItemUUId\n" +
                                "LEFT JOIN PromoGroupBenefits pgb ON pgb.id = top.promoBenefitId\n";
                    }

                    script += "\nJOIN PriceItems pi ON toi.ProductExtId = pi.ProductId \n" +
                            "   AND pi.PriceHeaderId = '"+ mDocSale.mDocHeader.price.id +"'\n" +
                            "WHERE "+sqlWhere+"\n" +
                            "  AND PromoActionIdII = '"+promoActionId+"'";

                    itemsCursor = new RenbevioCursorWrapper(script);

                    if (itemsCursor.moveToFirst()) {

                        do {
                            // The promo price is read as a float. With old logic and editing
                            // enabled it is reduced by DiscountII and rounded to cents, so 19.99
                            // at 10 gives 17.99. Under new logic, non-benefit rows are repriced
                            // from basePrice as in form I.
                            double price = itemsCursor.getFloat("Price");
                            double discount = itemsCursor.getFloat("DiscountII");
                            BigDecimal discountHand = BigDecimal.valueOf(itemsCursor.getFloat("DiscountHandII"));
                            BigDecimal discountPromo = BigDecimal.valueOf(itemsCursor.getFloat("DiscountPromoII"));
                            double basePrice = itemsCursor.getDouble("basePrice");

                            if (!LocalSettings.isEnableNewPromoLogic() && LocalSettings.isEnableEditingOrderPrice()) {
                                price = (Math.round(price * (100 - discount) / 100 * 100)) / 100F;
                            } else if(LocalSettings.isEnableNewPromoLogic()){
                                // if not benefit
                                final boolean isPromoBenefit = itemsCursor.getInt("isPromoBenefit") == 1;

                                if (!isPromoBenefit) {
                                    BigDecimal discountH = BigDecimal.valueOf(itemsCursor.getDouble("DiscountHandII")).setScale(6, RoundingMode.HALF_UP);
                                    BigDecimal discountP = BigDecimal.valueOf(itemsCursor.getDouble("DiscountPromoII")).setScale(6, RoundingMode.HALF_UP);
                                    BigDecimal basePr = BigDecimal.valueOf(itemsCursor.getDouble("basePrice")).setScale(6, RoundingMode.HALF_UP);

                                    BigDecimal disc = discountP.add(discountH);

                                    discount = disc.setScale(2, RoundingMode.CEILING).doubleValue();
                                    price = basePr.multiply(
                                            BigDecimal.valueOf(1)
                                                    .subtract(disc.divide(BigDecimal.valueOf(100), RoundingMode.CEILING))
                                    ).setScale(2, RoundingMode.CEILING).doubleValue();

                                    discountHand = discountH.setScale(2, RoundingMode.CEILING);
                                    discountPromo = discountP.setScale(2, RoundingMode.CEILING);
                                }
                            }

                            String itemUUID = itemsCursor.getString("UUID");
                            String tempItemUUID = itemsCursor.getString("TempUUID");

                            if(LocalSettings.isEnableNewPromoLogic()){
                                itemsCursor.getInt("isPromoBenefit");

                                final String dtUpsert = DocOrderPromoDao.Companion.getSQLInsertPromoToDocOrderPromo(
                                        "II",
                                        itemUUID,
                                        tempItemUUID
                                );

                                Db.getInstance().execSQL(dtUpsert);
                            }


                            // The values line up with the 14-column insert below, with the hand
                            // and promo discounts as doubles.
                            Object[] oiArgs = {
                                    itemUUID,
                                    promoOrderId,
                                    itemsCursor.getString("ProductExtID"),
                                    itemsCursor.getFloat("OrdersII"),
                                    (price + "").replaceAll(",", "."),
                                    discount,

                                    itemsCursor.getString("PromoActionIdII"),
                                    itemsCursor.getString("TradePromoReason"),

                                    discountHand != null ? discountHand.doubleValue() : 0,
                                    discountPromo != null ? discountPromo.doubleValue() : 0,

                                    0,
                                    itemsCursor.getString("RecommendedOrder") != null ? itemsCursor.getDouble("RecommendedOrder") : null,
                                    itemsCursor.getString("warehouseExtId"),
                                    basePrice
                            };

                            script = "INSERT INTO OrderItems " +
                                    "(ID, OrderHeaderID, " +
                                    " ProductExtID," +
                                    " Quantity, Price, Discount, " +
                                    "PromoActionId, TradePromoReason, " +
                                    "DiscountHand, DiscountPromo, " +
                                    "Sent, RecommendedQuantity, warehouseExtId, basePrice)" +
                                    " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

                            Db.getInstance().execSQL(script, oiArgs);

                        } while (itemsCursor.moveToNext());

                        // PromoDiscountSum is the summed base prices minus the summed prices of
                        // this promo order's items.
                        if(LocalSettings.isEnableNewPromoLogic()){
                            double promoDiscountSum = Db.getInstance().getDataDoubleValue("SELECT SUM(basePrice)-SUM(Price) FROM OrderItems WHERE OrderHeaderID = '"+promoOrderId+"'", 0);
                            String query = "UPDATE OrderHeaders SET PromoDiscountSum = " + promoDiscountSum + "\n" +
                                    "WHERE ID = '" + promoOrderId + "' ";
                            Db.getInstance().execSQL(query);
                        }
                    }

                    Db.getInstance().commitTransaction();
                    itemsCursor.close();

                } catch (Exception e) {
                    docIds.remove(promoOrderId);
                    e.printStackTrace();

                } finally {
                    Db.getInstance().endTransaction();
                    if (itemsCursor != null) {
                        itemsCursor.close();
                    }
                }

                // The totals are recomputed from stored Price * Quantity under new logic, outside
                // the transaction.
                if(LocalSettings.isEnableNewPromoLogic()){
                    double totalSumNew = Db.getInstance().getDataDoubleValue("SELECT SUM(Price * Quantity) FROM OrderItems WHERE OrderHeaderID = '"+promoOrderId+"'", 0);
                    String query = "UPDATE OrderHeaders SET DocSum = " + totalSumNew + ", TotalSum = " + totalSumNew + "\n" +
                            "WHERE ID = '" + promoOrderId + "' ";
                    Db.getInstance().execSQL(query);
                }

                // reset quantities of this promo action in the temp order
                String queryP = "UPDATE TempOrderItems SET OrdersII = 0 \n" +
                        "WHERE PromoActionIdII = '" + promoActionId + "' AND TradePromoReason = " + OrderReasonTypes.BENEFIT.id;
                // Zeroes this action's form II quantities whether or not its transaction
                // committed.
                Db.getInstance().execSQL(queryP);
            }
        }

        return docIds;
    }
    /**
     * Single-order mode for form I. All benefit rows with a promo action and OrdersI > 0 go into
     * one promo order, whose id is the edited promo order's id when one is given and a new random
     * id otherwise. That id is returned, and null means there were no such rows. Header sums come
     * from mDocSale.totalPromo1 and PromoDiscountSum from getDiscountsSQL with the promo filter.
     * Afterwards the moved rows get OrdersI = 0.
     */
    private static String insertFinishPromoOrderI(DocSale mDocSale, String idEditedPromoOrder, String createDate) {

        final String sqlWhere =
                " OrdersI > 0 AND " +
                "PromoActionIdI IS NOT NULL AND " +
                "TradePromoReason = " + OrderReasonTypes.BENEFIT.id;

        String sqlCount = "SELECT count(*) FROM TempOrderItems WHERE " + sqlWhere;

        if (Db.getInstance().getDataIntValue(sqlCount, 0) > 0) {

            RenbevioCursorWrapper cursor = null;
            String script;

            String formId = LocalSettings.getFormForSeparatePromoOrderI();
            if (TextUtils.isEmpty(formId)){
                formId = "W";
            }
            // The edited header is deleted first so the INSERT below can reuse the same id;
            // finishDocument may already have removed it.
            if (mDocSale.isEdit()){
                script = String.format("DELETE FROM OrderHeaders WHERE ID = '%s';", idEditedPromoOrder);
                Db.getInstance().execSQL(script);
            }

            // Reusing the edited id keeps any links to the old promo order valid.
            String generatedPromoOrderId = !TextUtils.isEmpty(idEditedPromoOrder)
                                            ? idEditedPromoOrder
                                            : UUID.randomUUID().toString();
            final String dtStr = Convert.dateToStringSqlFormat_WITHOUT_TrueTime(mDocSale.mDocHeader.docDate);
            String paidForm = getPromoPayFrom("I");

            script = "INSERT INTO OrderHeaders (ID, Code, DocTypeID, TwinID, EmployeeExtID, CreateDate, DocDate, UploadDate, " +
                    "DelayLimit, DocSum, DocTaxSum, " +
                    "TotalSum, PrepSum, PriceHeaderExtID, Comments, RGB, Payment, VisitID, WarehouseExtID, " +
                    "PromoDiscountSum, DeliveryTimeFrom, DeliveryTimeTo, ContactExtID, ExtStatus, IsPromoOrder, Sent, OrderPaymentFormId, contractId, isDraft)" +
                    "VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, " +
                    "?, ?, ?, " +
                    "?, ?, ?, ?, ?, ?, ?, ?, " +
                    "?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

            // With new promo logic the discount total is limited to TradePromoReason 2 rows;
            // otherwise the same figure as the main order is used.
            mDocSale.totalPromoDiscountSum = getDiscountsSQL("I", true);

            // Rounded half-up to three decimals through the legacy constant 4, so 12.3456 becomes
            // 12.346.
            final double totalSumP1 = new BigDecimal(mDocSale.totalPromo1).setScale(3, 4).doubleValue();

            Object[] args = {
                    generatedPromoOrderId,
                    mDocSale.mDocHeader.code,
                    "F407DEB1-8797-4DA4-AE2A-4DA43FCB4643",
                    mDocSale.mDocHeader.twinID,
                    RenbevioContext.getInstance().getUserRenbevio().getEmployeeID(),
                    createDate,
                    dtStr,
                    "",
                    mDocSale.mDocHeader.respite,
                    totalSumP1,
                    0,
                    totalSumP1,
                    0, //prepSum
                    mDocSale.mDocHeader.price.id,
                    mDocSale.mDocHeader.comments,

                    formId,
                    "C",
                    mDocSale.mDocHeader.visitID,
                    mDocSale.mDocHeader.stockID,
                    mDocSale.totalPromoDiscountSum,
                    Convert.timeToString(mDocSale.mDocHeader.deliveryTimeFrom),
                    Convert.timeToString(mDocSale.mDocHeader.deliveryTimeTo),
                    mDocSale.mDocHeader.contactID,
                    "",//status
                    1,
                    0, //sent
                    paidForm == null ? mDocSale.mDocHeader.orderPaymentFormId : paidForm,
                    mDocSale.mDocHeader.contractId,
                    mDocSale.mDocHeader.isDraftDoc ? 1 : 0
            };

            // save sale header
            Db.getInstance().execSQL(script, args);

            // Clears any items still stored under the reused id before the current ones are
            // inserted.
            script = String.format("DELETE FROM OrderItems WHERE OrderHeaderID = '%s';", generatedPromoOrderId);
            Db.getInstance().execSQL(script);


            // The promo price is selected as Price, and no isChangedPrice column is read.
            script = "SELECT " + getRandomUUID() + " AS UUID, UUID AS TempUUID, '" + generatedPromoOrderId + "', ProductExtID, OrdersI, " +
                    "PricePromoI AS Price, DiscountI, DiscountHandI,DiscountPromoI, PromoActionIdI, " +
                    "TradePromoReason, 0, RecommendedOrder, warehouseExtId, pi.Price AS basePrice ";

            if(LocalSettings.isEnableNewPromoLogic()){
                script += ", (top.promoBenefitId IS NOT NULL AND pgb.benefitTypeId = "+ PromoBenefitType.BENEFIT.getTypeId() +") AS isPromoBenefit ";
            }

            script += "\n" + "FROM TempOrderItems toi";

            if(LocalSettings.isEnableNewPromoLogic()){
                script += "\nLEFT JOIN TempOrderPromo top ON toi.UUID = top.tempOrderItemUUId\n" +
                        "LEFT JOIN PromoGroupBenefits pgb ON pgb.id = top.promoBenefitId\n";
            }

            script += "\nJOIN PriceItems pi ON toi.ProductExtId = pi.ProductId \n" +
                    "   AND pi.PriceHeaderId = '"+ mDocSale.mDocHeader.price.id +"'\n" +
                    "WHERE " + sqlWhere;

            try  {

                cursor = new RenbevioCursorWrapper(script);

                if (cursor.moveToFirst()) {

                    do {
                        // Price and discount come through as floats. With old logic and editing
                        // disabled, the price is reduced by DiscountI and rounded to cents, so
                        // 19.99 at 10 gives 17.99. Under new logic, non-benefit rows are repriced
                        // from basePrice with the discounts rounded up, and only then are the hand
                        // and promo discounts set; otherwise they are stored as 0.
                        double price = cursor.getFloat("Price");
                        double discount = cursor.getFloat("DiscountI");
                        BigDecimal discountHand = null;
                        BigDecimal discountPromo = null;

                        if (!LocalSettings.isEnableNewPromoLogic() && !LocalSettings.isEnableEditingOrderPrice()) {
                            price = (Math.round(price * (100 - discount) / 100 * 100)) / 100F;
                        } else if (LocalSettings.isEnableNewPromoLogic() && cursor.getInt("isPromoBenefit") != 1) {
                            BigDecimal discountH = BigDecimal.valueOf(cursor.getDouble("DiscountHandI")).setScale(6, RoundingMode.HALF_UP);
                            BigDecimal discountP = BigDecimal.valueOf(cursor.getDouble("DiscountPromoI")).setScale(6, RoundingMode.HALF_UP);
                            BigDecimal basePr = BigDecimal.valueOf(cursor.getDouble("basePrice")).setScale(6, RoundingMode.HALF_UP);

                            BigDecimal disc = discountP.add(discountH);

                            // The rounded-up discount is stored, while the price uses the
                            // six-decimal sum.
                            discount = disc.setScale(2, RoundingMode.CEILING).doubleValue();
                            price = basePr.multiply(
                                    BigDecimal.valueOf(1)
                                    .subtract(disc.divide(BigDecimal.valueOf(100), RoundingMode.CEILING))
                            ).setScale(2, RoundingMode.CEILING).doubleValue();

                            discountHand = discountH.setScale(2, RoundingMode.CEILING);
                            discountPromo = discountP.setScale(2, RoundingMode.CEILING);
                        }

                        String itemUUID = cursor.getString("UUID");
                        String tempItemUUID = cursor.getString("TempUUID");

                        if(LocalSettings.isEnableNewPromoLogic()){
                            final String dtUpsert = DocOrderPromoDao.Companion.getSQLInsertPromoToDocOrderPromo(
                                    "I",
                                    itemUUID,
                                    tempItemUUID
                            );

                            Db.getInstance().execSQL(dtUpsert);
                        }

                        // Price and discount are bound as text with dots as decimal separators.
                        Object[] oiArgs = {
                                itemUUID,
                                generatedPromoOrderId,
                                cursor.getString("ProductExtID"),
                                cursor.getFloat("OrdersI"),
                                String.valueOf(price).replaceAll(",", "."),
                                String.valueOf(discount).replaceAll(",", "."),
                                cursor.getString("PromoActionIdI"),
                                cursor.getString("TradePromoReason"),
                                (discountHand != null) ? discountHand.doubleValue() : 0,
                                (discountPromo != null) ? discountPromo.doubleValue() : 0,
                                0,
                                cursor.getString("RecommendedOrder") != null ? cursor.getDouble("RecommendedOrder") : null,
                                cursor.getString("warehouseExtId"),
                                cursor.getDouble("basePrice")
                        };

                        script = "INSERT INTO OrderItems " +
                                "(ID, OrderHeaderID, ProductExtID, Quantity, Price, Discount, " +
                                "PromoActionId, TradePromoReason, " +
                                "DiscountHand, DiscountPromo, " +
                                "Sent, RecommendedQuantity, warehouseExtId, basePrice)" +
                                " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

                        Db.getInstance().execSQL(script, oiArgs);

                    } while (cursor.moveToNext());
                }

                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            // reset promo quantities moved to the promo order
            String queryP = "UPDATE TempOrderItems SET OrdersI = 0 WHERE " + sqlWhere;
            // Uses the same condition as the count and the item query.
            Db.getInstance().execSQL(queryP);

            return generatedPromoOrderId;
        }

        return null;
    }
    /**
     * Form II single promo order, mirroring insertFinishPromoOrderI with the II columns,
     * comments2, default RGB B and totalPromo2. Its price rule differs: the DiscountII reduction
     * applies with old logic when price editing is enabled. The hand and promo discounts are bound
     * straight from the cursor as text.
     */
    private static String insertFinishPromoOrderII(DocSale mDocSale, String idEditedPromoOrder, String createDate) {

        final String sqlWhere =
                " OrdersII > 0 AND " +
                "PromoActionIdII IS NOT NULL AND " +
                "TradePromoReason = " + OrderReasonTypes.BENEFIT.id;

        String sqlCount = "SELECT COUNT(*) FROM TempOrderItems WHERE " + sqlWhere;

        if (Db.getInstance().getDataIntValue(sqlCount, 0) > 0) {

            RenbevioCursorWrapper cursor = null;
            String script;

            String formId = LocalSettings.getFormForSeparatePromoOrderII();
            if (TextUtils.isEmpty(formId)) formId = "B";

            if (mDocSale.isEdit()) {
                script = String.format("DELETE FROM OrderHeaders WHERE ID = '%s';", idEditedPromoOrder);
                Db.getInstance().execSQL(script);
            }

            // The edited promo order id is reused when given, otherwise a new random id.
            String generatedPromoOrderId = !TextUtils.isEmpty(idEditedPromoOrder)
                    ? idEditedPromoOrder
                    : UUID.randomUUID().toString();
            final String dtStr = Convert.dateToStringSqlFormat_WITHOUT_TrueTime(mDocSale.mDocHeader.docDate);

            String paidForm = getPromoPayFrom("II");

            script = "INSERT INTO OrderHeaders (" +
                    "ID, Code, DocTypeID, TwinID, EmployeeExtID,  CreateDate, DocDate, UploadDate, " +
                    "DelayLimit, DocSum, DocTaxSum, " +
                    "TotalSum, PrepSum, PriceHeaderExtID, Comments, RGB, Payment, VisitID , WarehouseExtID, " +
                    "PromoDiscountSum, DeliveryTimeFrom, DeliveryTimeTo, ContactExtID, ExtStatus, IsPromoOrder, Sent, OrderPaymentFormId, contractId, isDraft)" +
                    "VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, " +
                    "?, ?, ?, " +
                    "?, ?, ?, ?, ?, ?, ?, ?, " +
                    "?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

            // The form II discount total is computed with the promo filter and stored on mDocSale
            // before binding.
            mDocSale.totalPromoDiscountSum = getDiscountsSQL("II", true);

            // totalPromo2 is rounded half-up to three decimals for DocSum and TotalSum.
            final double totalSumPr = new BigDecimal(mDocSale.totalPromo2).setScale(3, 4).doubleValue();

            Object[] args = {
                    generatedPromoOrderId,
                    mDocSale.mDocHeader.code,
                    "F407DEB1-8797-4DA4-AE2A-4DA43FCB4643",
                    mDocSale.mDocHeader.twinID,
                    RenbevioContext.getInstance().getUserRenbevio().getEmployeeID(),
                    createDate,
                    dtStr,
                    "",

                    mDocSale.mDocHeader.respite,
                    totalSumPr,
                    0,
                    totalSumPr,
                    0, //prepSum
                    mDocSale.mDocHeader.price.id,
                    mDocSale.mDocHeader.comments2,
                    formId,
                    "C",
                    mDocSale.mDocHeader.visitID,
                    mDocSale.mDocHeader.stockID,
                    mDocSale.totalPromoDiscountSum,

                    Convert.timeToString(mDocSale.mDocHeader.deliveryTimeFrom),
                    Convert.timeToString(mDocSale.mDocHeader.deliveryTimeTo),
                    mDocSale.mDocHeader.contactID,
                    "",//status
                    1,
                    0, //sent
                    paidForm == null ? mDocSale.mDocHeader.orderPaymentFormId : paidForm,
                    mDocSale.mDocHeader.contractId,
                    mDocSale.mDocHeader.isDraftDoc ? 1 : 0
            };

            // save sale header
            Db.getInstance().execSQL(script, args);

            // Removes items left under the reused id before inserting.
            script = String.format("DELETE FROM OrderItems WHERE OrderHeaderID = '%s';", generatedPromoOrderId);
            Db.getInstance().execSQL(script);


            script = "SELECT " + getRandomUUID() + " AS UUID, UUID AS TempUUID, '" + generatedPromoOrderId + "', ProductExtID, OrdersII, " +
                    "PricePromoII AS Price, DiscountII, DiscountHandII, DiscountPromoII, " +
                    "PromoActionIdII," +
                    " TradePromoReason, 0, RecommendedOrder, warehouseExtId, pi.Price AS basePrice ";

            if(LocalSettings.isEnableNewPromoLogic()){
                script += ", (top.promoBenefitId IS NOT NULL AND pgb.benefitTypeId = "+ PromoBenefitType.BENEFIT.getTypeId() +") AS isPromoBenefit ";
            }

            script += "\n" + "FROM TempOrderItems toi";

            if(LocalSettings.isEnableNewPromoLogic()){
                script += "\nLEFT JOIN TempOrderPromo top ON toi.UUID = top.tempOrderItemUUId\n" +
                        "LEFT JOIN PromoGroupBenefits pgb ON pgb.id = top.promoBenefitId\n";
            }

            script += "\nJOIN PriceItems pi ON toi.ProductExtId = pi.ProductId \n" +
                    "   AND pi.PriceHeaderId = '"+ mDocSale.mDocHeader.price.id +"'\n" +
                    "WHERE "+sqlWhere;

            try {

                cursor = new RenbevioCursorWrapper(script);

                if (cursor.moveToFirst()) {
                    DecimalFormat df = new DecimalFormat("#.00");

                    do {
                        double price = cursor.getFloat("Price");
                        double discount = cursor.getFloat("DiscountII");

                        // Old-logic example: price 50 with DiscountII 20 gives round(4000) / 100 =
                        // 40.0.
                        if (!LocalSettings.isEnableNewPromoLogic() && LocalSettings.isEnableEditingOrderPrice()) {
                            price = (Math.round(price * (100 - discount) / 100 * 100)) / 100F;
                        } else if (LocalSettings.isEnableNewPromoLogic() && cursor.getInt("isPromoBenefit") != 1) {
                            BigDecimal discountH = BigDecimal.valueOf(cursor.getDouble("DiscountHandII")).setScale(6, RoundingMode.HALF_UP);
                            BigDecimal discountP = BigDecimal.valueOf(cursor.getDouble("DiscountPromoII")).setScale(6, RoundingMode.HALF_UP);
                            BigDecimal basePr = BigDecimal.valueOf(cursor.getDouble("basePrice")).setScale(6, RoundingMode.HALF_UP);

                            BigDecimal disc = discountP.add(discountH);

                            discount = disc.setScale(2, RoundingMode.CEILING).doubleValue();
                            price = basePr.multiply(
                                    BigDecimal.valueOf(1)
                                            .subtract(disc.divide(BigDecimal.valueOf(100), RoundingMode.CEILING))
                            ).setScale(2, RoundingMode.CEILING).doubleValue();
                        }

                        String itemUUID = cursor.getString("UUID");
                        String tempItemUUID = cursor.getString("TempUUID");

                        if(LocalSettings.isEnableNewPromoLogic()){
                            final String dtUpsert = DocOrderPromoDao.Companion.getSQLInsertPromoToDocOrderPromo(
                                    "II",
                                    itemUUID,
                                    tempItemUUID
                            );

                            Db.getInstance().execSQL(dtUpsert);
                        }

                        // DiscountHandII and DiscountPromoII are taken from the cursor as strings,
                        // unchanged by the repricing above.
                        Object[] oiArgs = {
                                itemUUID,
                                generatedPromoOrderId,
                                cursor.getString("ProductExtID"),
                                cursor.getFloat("OrdersII"),
                                String.valueOf(price).replaceAll(",", "."),
                                String.valueOf(discount).replaceAll(",", "."),

                                cursor.getString("PromoActionIdII"),
                                cursor.getString("TradePromoReason"),

                                cursor.getString("DiscountHandII"),
                                cursor.getString("DiscountPromoII"),

                                0,
                                cursor.getString("RecommendedOrder") != null ? cursor.getDouble("RecommendedOrder") : null,
                                cursor.getString("warehouseExtId"),
                                cursor.getDouble("basePrice")
                        };

                        script = "INSERT INTO OrderItems " +
                                "(ID, OrderHeaderID, " +
                                " ProductExtID," +
                                " Quantity, Price, Discount, " +
                                "PromoActionId, TradePromoReason, " +
                                "DiscountHand, DiscountPromo, " +
                                "Sent, RecommendedQuantity, warehouseExtId, basePrice)" +
                                " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

                        Db.getInstance().execSQL(script, oiArgs);

                    } while (cursor.moveToNext());
                }

                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            // reset promo quantities moved to the promo order
            String queryP = "UPDATE TempOrderItems SET OrdersII = 0 WHERE " + sqlWhere;
            // Zeroes every form II row matched by the promo condition, so they stay out of the
            // main form II order.
            Db.getInstance().execSQL(queryP);

            return generatedPromoOrderId;
        }

        return null;
    }

    /**
     * Copies the discount-program results for one form from the temp table, keyed by the working
     * oldDocId, onto the stored order docId, skipping rows with a quantity of 0 or less. Nothing
     * happens when oldDocId is empty.
     */
    private static void insertDiscountItems(String oldDocId, String docId, String form, boolean mDocIsEdited){
        if(TextUtils.isEmpty(oldDocId)) return;

        if(mDocIsEdited){
            // For an edited order, the target's existing DiscountItems are deleted first, so the
            // copy replaces them instead of duplicating them.
            String query = String.format("DELETE FROM DiscountItems where orderHeaderId = '%s';", docId);
            Db.getInstance().execSQL(query);
        }

        // amount in the temp table maps to discountSum, the reverse of insertOldDiscountPrograms.
        String queryInsert = "INSERT INTO DiscountItems " +
                "(orderHeaderId, discountProgramId, productId, discount, discountSum, quantity) \n" +
                "SELECT '"+docId+"' AS orderHeaderId, discountProgramId, productId, discount, amount, quantity \n" +
                "FROM DiscountProgramResultsTemp " +
                "WHERE formId = '"+form+"' AND orderHeaderId = '"+oldDocId+"' AND quantity > 0";

        Db.getInstance().execSQL(queryInsert);
    }
    /**
     * Returns true when the header's visit id exists in Visits or equals the temp coverage visit's
     * id. Any exception yields false.
     */
    public static boolean isValidVisitIdInDocSale(DocSale docSale) {
        boolean result = false;
        try{
            String sqlCount = "SELECT COUNT(ID) FROM Visits WHERE ID = '" + docSale.mDocHeader.visitID + "';";
            Cursor cursorCount = Db.getInstance().selectSQL(sqlCount);

            int countVisits = 0;

            if (cursorCount != null) {
                countVisits = cursorCount.getInt(0);
                cursorCount.close();
            }

            // The coverage-visit comparison lets a document tied to the temp coverage visit pass
            // even when that visit has no Visits row.
            result = countVisits != 0 || RenbevioContext.getInstance().getTempCoverageVisit().getId().equals(docSale.mDocHeader.visitID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Points the working header at the temp coverage visit; restoreLastTempDoc calls it for fake
     * visits. Errors are printed and ignored.
     */
    public static void updateTempDocVisitId(String docId){
        try{
            final String query = String.format("UPDATE TempOrderHeaders SET VisitID = %s WHERE ID = %s;",
                    "'"+RenbevioContext.getInstance().getTempCoverageVisit().getId()+"'",
                    "'"+docId+"'");
            Db.getInstance().execSQL(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The error result of finishDocument. It has one constant, whose details carry the exception
     * message.
     */
    public enum ErrorSaveDoc{
        UNKNOWN_ERROR;

        /**
         * The field lives on the enum constant, so it is shared across calls and keeps the last
         * value set.
         */
        private String details;
        public void setDetails(String details){
            this.details = details;
        }

        public String getDetails(){
            return details;
        }
    }

}
