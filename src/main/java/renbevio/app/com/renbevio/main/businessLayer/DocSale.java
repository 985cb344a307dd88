/*
 * Holds one sales order in memory. It has a header that is either read from the database for an
 * existing document or built from the current visit for a new one. It also has a details part that
 * reads, edits and totals rows of the TempOrderItems working table. Both parts are inner classes
 * and share the outer object's state: the editing header constructor sets docId and isEdit, the
 * details' UPDATE statements filter on docId, and calculateTotals writes the outer total fields.
 * Each constructor builds mDocHeader before mDocDetails, because getItemsCursor reads the header's
 * posId and stockName.
 */
package renbevio.app.com.renbevio.main.businessLayer;

import android.database.Cursor;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.util.SparseArray;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.ProductGroups;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Twins;
import renbevio.app.com.renbevio.main.clean.presentation.activity.promo.PromoBenefitType;
import renbevio.app.com.renbevio.main.controlls.DataGrid;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.dialogs.SortOrderDialog;
import renbevio.app.com.renbevio.main.dialogs.orderHeader.DayCalendarValidator;
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes;
import renbevio.app.com.renbevio.main.enums.UnitsType;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.C;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.SharedStorageKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Объект, описывающий текущий заказ на продажу.
 */
public class DocSale {
    /**
     * Becomes true only when the editing header constructor gets through its whole read of the
     * header record; a missing row or an exception part-way leaves it false.
     */
    private boolean isEdit = false;
    /**
     * Set by the editing header constructor to the requested id once the record is found; the
     * constructor for new documents does not assign it. Used as the OrderHeaderID filter in
     * updateRowInDb, moveBetweenForms and clearPromoActions.
     */
    public String docId = "";
    public String docId2 = "";
    /**
     * All totals below are reset to zero and rebuilt by calculateTotals; suffix 1 refers to the
     * OrdersI quantities and suffix 2 to OrdersII.
     */
    public double totalAll = 0.0;
    public double total1   = 0.0;
    public double total2   = 0.0;
    /**
     * Promo totals grow only when the matching "promo products in separate order" setting is on
     * for that form.
     */
    public double totalPromo1 = 0.0;
    public double totalPromo2 = 0.0;
    public double totalVat1   = 0.0;
    public double totalVat2   = 0.0;
    public double totalNoVat1 = 0.0;
    public double totalNoVat2 = 0.0;
    /**
     * Ends up as the count of TempOrderItems rows with a positive quantity in either form, via
     * loadTotalItems at the end of calculateTotals.
     */
    public long   totalItems  = 0L;
    /**
     * Sum over rows of total quantity divided by PerCase, so it can be fractional (30 units at 12
     * per case give 2.5).
     */
    public double totalCases  = 0.0;
    public double totalPalettes  = 0.0;
    public double totalOrders = 0.0;
    /**
     * Quantity of both forms divided by 1000, summed over rows.
     */
    public double totalMSU    = 0.0;
    /**
     * Boxed, so it is null until the first calculateTotals call, which sets it to 0.0; no shown
     * code adds to it afterwards.
     */
    public  Double totalPromoDiscountSum;

    public final boolean isEditable = true;
    public final DocSaleHeader mDocHeader;
    public final DocSaleDetails mDocDetails;
    /**
     * Set by both constructors; the new-document constructor also passes it to the header to
     * choose the temporary visit and point of sale.
     */
    private boolean isFakeVisit;

    /**
     * Optional; calculateTotals notifies it on both the empty path and the normal path, but not
     * when an exception is caught during the row loop.
     */
    private CalculateTotalsListener calculateTotalsListener = null;
    public void setCalculateTotalsListener(CalculateTotalsListener calculateTotalsListener) {
        this.calculateTotalsListener = calculateTotalsListener;
    }
    public boolean isEdit(){
        return isEdit;
    }

    public boolean isFakeVisit() {
        return isFakeVisit;
    }

    /** ретранслятор событий пересчета сумм */
    public interface CalculateTotalsListener {
        /**
         * Контракт результата пересчета сумм
         */
        void onCalculateFinish(double numTotal1, double numTotal2, double totalQuantityForm1, double totalQuantityForm2,
                               HashMap<String, Double> unitTotalsFormI, HashMap<String, Double> unitTotalsFormII);
    }
    /**
     * Price list reference by id and name; fields are final strings, so the shallow clone is a
     * full independent copy.
     */
    public static class Price implements Cloneable {
        public final String name;
        public final String id;
        /**
         * Blank price used for new documents until a price list is chosen.
         */
        public Price() {
            name = "";
            id = "";
        }
        public Price(String h_id, String h_name) {
            name = h_name;
            id = h_id;
        }
        /**
         * Looks the name up in PriceHeaders by id with "" as the fallback value, so an unknown id
         * gives a Price with that id and an empty name.
         */
        public Price(String h_id) {
            id = h_id;
            String c = "SELECT Name FROM PriceHeaders WHERE ID = '" + h_id + "'";
            name = Db.getInstance().getDataStringValue(c, "");
        }

        @Override
        public Price clone() throws CloneNotSupportedException {
            return (Price) super.clone();
        }
    }
    /**
     * Inner, non-static class so its constructors can write DocSale.this.docId and isEdit
     * directly. One constructor loads an existing document (order or remnant type); the other
     * fills defaults for a new one from the current or temporary visit.
     */
    public class DocSaleHeader implements Cloneable {

        /**
         * Taken from the first character of the RGB column when an order is loaded; it stays '\0'
         * for remnant documents and new documents.
         */
        public char docRGB;
        /**
         * Every constructor path assigns this same value again, so it never changes with docType.
         */
        public String docType = "F407DEB1-8797-4DA4-AE2A-758A3FCB4643";
        public String ID;
        public String code;

        /**
         * Delivery date: parsed from DocDate for edited orders, otherwise computed by
         * calcPossibleDeliveryDate.
         */
        public Calendar docDate;
        Calendar createDate;

        public char docState;
        public String visitID;

        public String clientId;
        public String twinID;
        public String posId;
        public String prevContactID;

        public Price price;

        public char payment;
        public Long totalSum;
        public Long docSum;
        public Long taxSum;
        public Long preplSum;
        public Long totalPromoDiscount;

        public String comments = "";
        public String comments2 ="";
        public boolean isLicenseValid = true;
        public int contractAllowedForms = -1;
        public int formContractByDefault = -1;
        /**
         * Filled only by the editing constructor from the stored record; new documents keep null.
         */
        public String contactID = null;
        /**
         * Boxed so that a NULL OrderPaymentFormId column stays null instead of becoming 0.
         */
        public Integer orderPaymentFormId = null;
        public String contractId = null;


        /**
         * Insertion-ordered map from attribute id to value, filled by the editing constructor from
         * DocumentAttributeValues in cursor order; final, so it is cleared and refilled rather
         * than replaced.
         */
        public final Map<String, String> additionalAttributes = new LinkedHashMap<>();

        public boolean isDraftDoc = true;

        public String stockID;
        public String stockName;

        /**
         * Only the hour field of these Time objects is set; new documents get 8 and 18.
         */
        public Time deliveryTimeFrom;
        public Time deliveryTimeTo;

        /**
         * Loaded from DelayLimit for edited orders; otherwise 0.
         */
        public int respite;

        public String getContactID() {
            return contactID;
        }

        /**
         * Инициализация наcтроек док. продажи: при редактировании
         * @param docID идентификатор редактируемого документа
         * @param docType тип редактируемого документа (3 - заказ на остатки)
         */
        DocSaleHeader(String docID, int docType) {
            String c;
            // Type 3 reads RemnantDocuments; every other type reads OrderHeaders plus its extra
            // attributes.
            if(docType == 3) {
                //если заказ на остатки, то дополнительно получаем название склада
                c = String.format("SELECT rd.*, w.Name AS warehouseName " +
                                "FROM RemnantDocuments rd " +
                                "LEFT JOIN Warehouses w ON w.ExtId = rd.warehouseExtId "+
                                "WHERE rd.id = \"%s\"",
                        docID);

                // Try-with-resources closes the cursor; if no row matches, the header keeps its
                // defaults, docId is not set and isEdit stays false.
                try (RenbevioCursorWrapper cursorSingleRecord = new RenbevioCursorWrapper(c)) {
                    if (cursorSingleRecord.moveToFirst()) {
                        //общая шапка документа
                        DocSale.this.docId = docID;
                        this.visitID = cursorSingleRecord.getString("VisitID");
                        this.twinID = cursorSingleRecord.getString("TwinId");
                        this.posId = cursorSingleRecord.getString("TtExtId");
                        // A remnant document does not take stored dates or delivery times: it gets
                        // the computed delivery date, the current time as creation date and the
                        // 8–18 window, as a new document does.
                        this.docDate = DayCalendarValidator.CalcDisabledDays.calcPossibleDeliveryDate();
                        this.createDate = Calendar.getInstance();
                        this.deliveryTimeFrom = new Time();
                        this.deliveryTimeFrom.hour = 8;
                        this.deliveryTimeTo = new Time();
                        this.deliveryTimeTo.hour = 18;
                        this.docType = "F407DEB1-8797-4DA4-AE2A-758A3FCB4643";
                        //прайс
                        this.price = new Price(cursorSingleRecord.getString("priceHeaderExtId"));
                        this.stockID = cursorSingleRecord.getString("warehouseExtId");
                        this.stockName = cursorSingleRecord.getString("warehouseName");
                        //коментарий
                        this.comments = cursorSingleRecord.getString("Comment");
                        this.contactID = cursorSingleRecord.getString("contractExtId");
                        this.contractId = cursorSingleRecord.getString("contractExtId");
                        isEdit = true;
                    }
                } catch (Exception e) {
                    // Errors are only printed, so a failure mid-way leaves a partly filled header
                    // with isEdit false.
                    e.printStackTrace();
                }

            } else {
                //запрос заголовка заказа с дополнительным получением склада
                c = String
                        .format("SELECT *, w.Name AS warehouseName \n" +
                                        "FROM OrderHeaders oh \n" +
                                        "LEFT JOIN Warehouses w ON w.ExtId = WarehouseExtID \n" +
                                        "WHERE oh.ID = \"%s\"",
                                docID);

                // Используем try с ресурсами, чтобы закрыть cursor
                try (RenbevioCursorWrapper cursorSingleRecord = new RenbevioCursorWrapper(c)) {
                    // Returning here also skips loading the additional attributes below.
                    if (!cursorSingleRecord.moveToFirst()) {
                        return;
                    }
                    //шапка редактируемого заказа
                    DocSale.this.docId = docID;

                    this.visitID = cursorSingleRecord.getString("VisitID");
                    this.twinID = cursorSingleRecord.getString("TwinID");
                    // The point of sale is resolved through the Twins table from twinID, with ""
                    // as the fallback when no twin matches.
                    this.posId = Db.getInstance().getDataStringValue("select TTExtID From Twins where id = '" + this.twinID + "'", "");

                    this.docDate = Calendar.getInstance();
                    // Dates use C.dateTimeFormat with Locale.US; an unparsable value throws into
                    // the catch below, leaving all later fields unset and isEdit false.
                    SimpleDateFormat sdf = new SimpleDateFormat(C.dateTimeFormat, Locale.US);
                    this.docDate.setTime(sdf.parse(cursorSingleRecord.getString("DocDate")));

                    this.createDate = Calendar.getInstance();
                    this.createDate.setTime(sdf.parse(cursorSingleRecord.getString("CreateDate")));

                    this.deliveryTimeFrom = new Time();
                    // Only the hour survives: a stored "08:30" gives deliveryTimeFrom.hour = 8 and
                    // drops the minutes.
                    SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm", Locale.US);
                    this.deliveryTimeFrom.hour = sdf1.parse(cursorSingleRecord.getString("DeliveryTimeFrom")).getHours();
                    this.deliveryTimeTo = new Time();
                    this.deliveryTimeTo.hour = sdf1.parse(cursorSingleRecord.getString("DeliveryTimeTo")).getHours();
                    this.price = new Price(cursorSingleRecord.getString("PriceHeaderExtID"));
                    this.stockID = cursorSingleRecord.getString("WarehouseExtID");
                    this.stockName = cursorSingleRecord.getString("warehouseName");
                    this.respite = cursorSingleRecord.getInt("DelayLimit");

                    this.comments = cursorSingleRecord.getString("Comments");
                    this.comments2 = cursorSingleRecord.getString("Comments");
                    this.contactID = cursorSingleRecord.getString("ContactExtID");
                    // The column index is fetched to test for NULL first, so a NULL value can be
                    // told apart from a stored 0.
                    int columnOrderPaymentFormId = cursorSingleRecord.getColumnIndex("OrderPaymentFormId");
                    if (cursorSingleRecord.isNull(columnOrderPaymentFormId)) {
                        orderPaymentFormId = null;
                    } else {
                        orderPaymentFormId = cursorSingleRecord.getInt("OrderPaymentFormId");
                    }
                    // An empty or null RGB value throws here and ends up in the catch below.
                    this.docRGB = cursorSingleRecord.getString("RGB").charAt(0);
                    this.docType = "F407DEB1-8797-4DA4-AE2A-758A3FCB4643";
                    this.contractId = cursorSingleRecord.getString("contractId");

                    isEdit = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }


                //Проставляем дополнительно заполняемые поля из доп. таблицы для дальнейшего сохранения
                c = String.format("SELECT documentAttrId, value FROM DocumentAttributeValues WHERE documentId = '%s'", docID);
                try (RenbevioCursorWrapper cursorAdditionalAttr = new RenbevioCursorWrapper(c)) {
                    if (additionalAttributes != null) {
                        additionalAttributes.clear();
                    }
                    if (cursorAdditionalAttr.moveToFirst()) {
                        do {
                            additionalAttributes.put(cursorAdditionalAttr.getString("documentAttrId"), cursorAdditionalAttr.getString("value"));
                        } while (cursorAdditionalAttr.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        /**
         * Инициализация настроек док. продажи: при создании нового документа
         * @param isFake признак фиктивного (временного) визита
         */
        DocSaleHeader(boolean isFake) {
            // A fake visit takes the temporary coverage visit and temporary point of sale from
            // RenbevioContext; otherwise the current visit and point of sale are used. In both
            // cases the twin is the default twin with a route for that point of sale.
            if(isFake) {
                this.visitID = RenbevioContext.getInstance().getTempCoverageVisit().getId();
                this.twinID =  Twins.getDefaultTwinWithRoute(RenbevioContext.getInstance().getTempPointsOfSale().getExtID()).getID();
                this.posId = RenbevioContext.getInstance().getTempPointsOfSale().getExtID();
            }
            else {
                this.visitID = RenbevioContext.getInstance().getCurrentVisit().getId();
                this.twinID =  Twins.getDefaultTwinWithRoute(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()).getID();
                this.posId = RenbevioContext.getInstance().getCurrentPointOfSale().getExtID();
            }
            // Default delivery date, creation time now, delivery window 8–18 and a blank price;
            // nothing is read from the database except the twin lookup above.
            this.docDate = DayCalendarValidator.CalcDisabledDays.calcPossibleDeliveryDate();
            this.createDate = Calendar.getInstance();
            this.deliveryTimeFrom = new Time();
            this.deliveryTimeFrom.hour = 8;
            this.deliveryTimeTo = new Time();
            this.deliveryTimeTo.hour = 18;
            this.price = new Price();
            this.docType = "F407DEB1-8797-4DA4-AE2A-758A3FCB4643";
        }

        /**
         * Field initializer, so it runs in both constructors before their bodies and takes the
         * employee of the user signed in at construction time.
         */
        public final String employeeID = RenbevioContext.getInstance().getUserRenbevio().getEmployeeID();

        /**
         * Создание объекта-копии объекта DocSaleHeader.
         * @return созданный объект.
         */
        @Override
        public DocSaleHeader clone() throws CloneNotSupportedException {
            // super.clone copies every field by reference; the Calendar and Price objects are then
            // replaced with copies, so date changes on the clone do not reach the original. The
            // delivery Time objects stay shared by both headers.
            final DocSaleHeader otherDoc = (DocSaleHeader) super.clone();

            otherDoc.clientId = this.clientId;

            otherDoc.docDate = (Calendar) this.docDate.clone();
            otherDoc.createDate = (Calendar) this.createDate.clone();

            otherDoc.price = this.price.clone();

            otherDoc.deliveryTimeFrom = this.deliveryTimeFrom;
            otherDoc.deliveryTimeTo = this.deliveryTimeTo;

            otherDoc.stockID = this.stockID;
            otherDoc.stockName = this.stockName;

            otherDoc.contractId = this.contractId;

            otherDoc.additionalAttributes.putAll(this.additionalAttributes);

            return otherDoc;
        }

    }

    /**
     * Работа с табличной частью документа.
     */
    public class DocSaleDetails {

        /**
         * True when TempOrderItems already has a row for this product id under the given header
         * id; the count falls back to 0 if the query yields nothing.
         */
        public boolean checkRowExist(long idDoc, String ID){
            String sql = "select COUNT(*) from TempOrderItems where ProductExtID = '" + ID + "' and OrderHeaderID = " + idDoc;

            return Db.getInstance().getDataLongValue(sql, 0L) != 0L;
        }

        /**
         * Сохранение отредактированной строки сетки в БД
         * @param grid - инстанс сетки
         * @param id - ид строки для которой обновляем данные в БД
         */
        public void updateRowInDb(final DataGrid grid, final int id){
            // Passes no source prices, so discounts are not recalculated from edited prices;
            // edited discount columns are handled by the DiscountI/DiscountII branches.
            updateRowInDb(grid, id, null);
        }

        /**
         * Update item in db from grid
         * @param grid - the grid
         * @param id - row id
         * @param srcItemPrice [0] - startValue priceI, [1] - srcPriceII
         */
        public void updateRowInDb(final DataGrid grid, final int id, Double[] srcItemPrice) {
            // Edited values are held per row id; a row with no edits has nothing to save.
            Object[] values = grid.getEditedValues().get(id);
            if(values == null)
                return;

            // возьмем все редактируемые (видимые) поля,
            //освбодим массив параметров, который потом надо будет перобразовать в object[]
            int max = grid.getColumns().getLength();
            int valueLen = grid.getColumns().getNumEditableColumns();

            // Это уменьшить аллоцирования памяти конкатенации строк
            StringBuilder sql = new StringBuilder(1024);
            sql.append("UPDATE TempOrderItems SET ");
            Object[] oValues = new Object[valueLen];
            // Capacity is doubled because an edited discount column adds a second bound value for
            // its hand-discount copy.
            List<Object> bindArgs = new ArrayList<>(valueLen * 2);


            int index = 0;
            boolean isChangedPrice = false;
            boolean isEditingOrderPrice = LocalSettings.isEnableEditingOrderPrice();

            // Builds "col=?" for each editable column in grid order and adds the matching value,
            // taken by its editable index, to bindArgs in the same order. For example, with price
            // editing off and editable OrdersI and DiscountI this gives "SET
            // OrdersI=?,DiscountI=?,DiscountHandI=?" with three bound values.
            for(int i =0; i < max; i++){
                DataGrid.ColumnInfo mColumn = grid.getColumns().getColumn(i);

                //если колонка не редактируемая - пропускаем её - она нам не инетерсена
                if(!mColumn.isEditable())
                    continue;

                if(index != 0){
                    sql.append(",");
                }

                //сформруем строку с именем колонки типо <имя db поля>=?
                //это нужно для формирования правильного параметризованного запроса
                String colName = mColumn.getDbField();
                sql.append(String.format("%s=?", colName));
                // сформруем массив параметра в том же порядке. Он потом будет преобразован в object[]
                oValues[index] = values[mColumn.getEditableIndex()];
                bindArgs.add(oValues[index]);

                // With price editing on and source prices given, a changed price sets a discount
                // relative to the source price: src 200 and new 150 give ((200-150)/200)*100 =
                // 25.00, written as a literal into both DiscountI and DiscountHandI. In this mode
                // an edited DiscountI column is not copied to DiscountHandI.
                if (isEditingOrderPrice && srcItemPrice != null) {
                    // при изменении цены пересчитываем скидку относительно исходной цены
                    try {
                        double itemPrice = Double.parseDouble(oValues[index].toString());
                        if (colName.equals("PriceI") && srcItemPrice[0] != itemPrice) {
                            double discountI = ((srcItemPrice[0] - itemPrice) / srcItemPrice[0] ) * 100;
                            // String.format uses the default locale, which may use a comma for
                            // decimals; the replace produces the dot the SQL literal needs.
                            String discountIStr = String.format("%.2f", discountI).replace(",",".");
                            sql.append(",DiscountI=").append(discountIStr);
                            sql.append(",DiscountHandI=").append(discountIStr);
                            isChangedPrice = true;
                        } else if (colName.equals("PriceII") && srcItemPrice[1] != itemPrice) {
                            double discountII = ((srcItemPrice[1] - itemPrice) / srcItemPrice[1] ) * 100;
                            String discountIIStr = String.format("%.2f", discountII).replace(",",".");
                            sql.append(",DiscountII=").append(discountIIStr);
                            sql.append(",DiscountHandII=").append(discountIIStr);
                            isChangedPrice = true;
                        }
                    } catch (Exception e) {
                        // A value that cannot be parsed as a number is only logged; the column is
                        // still saved through its bound value, and no discount is written for it.
                        Log.e("TAG", "error read srcPrice value", e);
                    }
                } else if (colName.equals("DiscountI")) {
                    sql.append(",DiscountHandI=?");
                    bindArgs.add(values[mColumn.getEditableIndex()]);
                } else if (colName.equals("DiscountII")){
                    sql.append(",DiscountHandII=?");
                    bindArgs.add(values[mColumn.getEditableIndex()]);
                }
                index++;
            }

            // With price editing on, the row is flagged 1 when any price differed from its source;
            // if none did, the flag is 0 and both discounts are reset to 0.
            if (isEditingOrderPrice) {
                sql.append(",isChangedPrice=");
                if (isChangedPrice)
                    sql.append("1");
                else
                    sql.append("0,DiscountI=0,DiscountII=0");
            }

            // The row is matched by the outer docId and the grid row id, both formatted into the
            // statement.
            sql.append(String.format(" WHERE OrderHeaderID='%s' AND ID='%d'", docId, id));
            Db.getInstance().execSQL(sql.toString(), bindArgs.toArray());
        }

        /**
         * Builds one SELECT over TempOrderItems joined with Products, the point of sale from
         * mDocHeader.posId, warehouses, promo tables and territorial features, then adds optional
         * filters and sort order. The cursor is returned open; this method does not close it.
         */
        public Cursor getItemsCursor(boolean isShowFilteredProductsOnly,
                                     SortOrderDialog.Sort currentSort,
                                     String sortColumn,
                                     String sortOrder,
                                     String wherePhraseSearch,
                                     String wherePhraseCategories,
                                     String wherePhraseProductGroups,
                                     String wherePhraseProductGroupsConditions,
                                     String wherePhraseNotProductGroupsConditions,
                                     boolean wherePhraseOrderSumMoreRemains,
                                     boolean wherePhraseRemainsOnly,
                                     boolean wherePhraseOrderOnly,
                                     String priceId,
                                     char formI) {
            String sql;
            // Collects product groups shown in orders that contain at least one product in
            // TempOrderItems under this point of sale's group rules; each one later becomes a
            // colour column.
            List<ProductGroups> allProductGroups = new ArrayList<>();
            RenbevioCursorWrapper cursor = null;

            //Поиск по названию (полному или короткому) и штрихкоду
            String searchPhrase = wherePhraseSearch.length() > 0
                    ? String.format("AND (p." + (SharedStorageKt.Companion.getInstance().isShowFullProductName()
                            ? "fullName LIKE '%1$2s' OR p.FindName" : "FindName") + " LIKE '%1$2s' OR p.EAN LIKE '%1$2s') ",
                            "%" + wherePhraseSearch.toUpperCase().replace("'", "''") + "%")
                    : wherePhraseSearch;

            try {
                // Group membership rule used throughout: a ProductsInGroups row applies if it
                // names this point of sale, or names no point of sale and either has no channel,
                // retailer or territorial feature or matches the point's channel, retailer or
                // territorial feature.
                String productGroupsAvailableQuery = "SELECT DISTINCT pg.* FROM ProductGroups pg \n" +
                        "JOIN PointsOfSale pos ON pos.ExtID = '" + mDocHeader.posId + "' \n" +
                        "JOIN ProductsInGroups pig on pg.id = pig.groupId \n" +
                        "   AND (pig.ttExtId = pos.ExtID \n" +
                        "       OR (pig.ttExtId = '' \n" +
                        "           AND (pig.channelId = '' AND pig.retailerId = '' AND pig.territorialFeatureId = ''\n" +
                        "               OR pig.channelId != '' AND pig.channelId = pos.ChannelSaleID\n" +
                        "               OR pig.retailerId != '' AND pig.retailerId = pos.RetailerId\n" +
                        "               OR pig.territorialFeatureId != '' AND pig.territorialFeatureId = pos.territorialFeatureId\n" +
                        "           )\n" +
                        "       )\n" +
                        "   )\n" +
                        "JOIN TempOrderItems toi on pig.productId = toi.ProductExtID \n" +
                        "WHERE pg.invisibleInOrder = 0";
                cursor = new RenbevioCursorWrapper(productGroupsAvailableQuery);
                if (cursor.moveToFirst()) {
                    do {
                        ProductGroups productGroups = new ProductGroups(cursor);
                        allProductGroups.add(productGroups);
                    } while (cursor.moveToNext());
                }
                // Closed here on success; the finally block closes it only if an exception came
                // first, so it is not closed twice.
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }

            // New promo logic changes three parts of the query: DiscountI/II are taken from the
            // hand discounts, promo joins go to PromoGroups by promoId instead of
            // TradePromoActions, and the promo columns carry promo ids instead of names.
            boolean isEnableNewPromoLogic = LocalSettings.isEnableNewPromoLogic();

            String orderItemSum1 = "i.DiscountHandI as DiscountI, i.DiscountHandII as DiscountII,  ";
            String orderItemSum2 = "i.DiscountI as DiscountI, i.DiscountII as DiscountII, ";

            String discountSum = isEnableNewPromoLogic ? orderItemSum1 : orderItemSum2;

            String promoGroupTable = "LEFT JOIN PromoGroups tpaI ON i.PromoActionIdI = tpaI.promoId \n" +
                    "LEFT JOIN PromoGroups tpaII ON i.PromoActionIdII = tpaII.promoId \n";
            String promoActionTable = "LEFT JOIN TradePromoActions tpaI ON i.PromoActionIdI = tpaI.id \n" +
                    "LEFT JOIN TradePromoActions tpaII ON i.PromoActionIdII = tpaII.id \n";

            if (LocalSettings.isEnableNewPromoLogic()) {
                promoActionTable = promoGroupTable;
            }
            String promoName1 = "tpaI.promoId as PromoActionI, tpaII.promoId as PromoActionII, ";
            String promoName2 = "tpaI.Name as PromoActionI, tpaII.Name as PromoActionII, ";

            String promoName = isEnableNewPromoLogic ? promoName1 : promoName2;
            // warehouseName falls back to the header's stockName when a row's warehouse has no
            // match.
            String sql1 = "SELECT DISTINCT i.ID as ID, p.FindName, i.Name as Name, i.ProductExtID as ExtID, p.ExtID as ExtBusID, " +
                    "i.ProductExtID as ProductExtID, i.OrdersI as OrdersI, i.PriceI as PriceI, " +
                    "ifnull(i.Amount,0) as Amount, i.RowSumI as RowSumI, i.OrdersII as OrdersII, p.ItemTax as ItemTax, i.PriceII as PriceII, " +
                    discountSum +
                    "i.DiscountHandI, i.DiscountHandII, " +
                    "p.CategoryName as CategoryName, i.PricePromoI as PricePromoI, i.PricePromoII as PricePromoII, i.Remnants, " +
                    "i.RowSumII as RowSumII, i.EAN as EAN, p.PerCase as PerCase, p.UnitWeight as UnitWeight, " +
                    promoName +
                    "p.IsNew as IsNew, p.Quantity as Weight, i.TradePromoReason as TradePromoReason, p.Multiplicity as Multiplicity, tpdn.ShortNames as DiscountPromoNames, i.RecommendedOrder as RecommendedOrder, " +
                    "coalesce(w.Name, '" + mDocHeader.stockName + "') as warehouseName, " +
                    "p.Name as ShortName, p.PerPack, p.isEnableSellByPack, p.isPromoGift, p.fullName, p.GroupId as groupOfProductId, " +
                    "i.PriceBasic, i.PriceCalculated, " +
                    "tf.sortId AS sortByTerritorialFeature, COALESCE(tf.minOrder, p.minOrder) AS minOrder, " +
                    "p.UnitId AS productUnitId, p.additionalUnitId AS productAdditionalUnitId, COALESCE(tf.sortId, p.SortId) as ProductSortId, " +
                    "i.DiscountPromoI, i.DiscountPromoII ";


            // Subcategory columns are added only when a category filter is active.
            if (!wherePhraseCategories.isEmpty() && isShowFilteredProductsOnly) {
                sql1 += ", p.SubCategoryId, p.SubCategoryLineId";
            }

            // Group sort key: the lowest sortId in TempProductGroupSort among the product's
            // matching groups with sortByProduct = 0, or 1000 when there is none, so products
            // outside sorted groups come last. With neither sort option there is no sort column,
            // and the ORDER BY below does not reference one.
            if (currentSort.byProductGroup) {
                sql1 += ", \n" +
                        "coalesce((select tpgs.sortId \n" +
                        "         from TempProductGroupSort tpgs \n" +
                        "         join ProductsInGroups pig on tpgs.groupId = pig.groupId \n" +
                        "         AND (\n" +
                        "             pig.ttExtId = pos.ExtID \n" +
                        "             OR (pig.ttExtId = '' \n" +
                        "                 AND (pig.channelId = '' AND pig.retailerId = '' AND pig.territorialFeatureId = '' \n" +
                        "                     OR pig.channelId != '' AND pig.channelId = pos.ChannelSaleID \n" +
                        "                     OR pig.retailerId != '' AND pig.retailerId = pos.RetailerId \n" +
                        "                     OR pig.territorialFeatureId != '' AND pig.territorialFeatureId = pos.territorialFeatureId \n" +
                        "                 )\n" +
                        "             )\n" +
                        "         )\n" +
                        "         where pig.productId = p.ProductId AND tpgs.sortByProduct = 0 \n" +
                        "         order by tpgs.sortId limit 1), 1000) as sort \n";
            } else if (currentSort.bySortId) {
                sql1 += ", \n" +
                        "p.SortId as sort \n";
            }

            // Adds one column per group, named group_<id>, holding that group's colour when the
            // product belongs to it under the point's rules and NULL otherwise.
            for (ProductGroups pg : allProductGroups) {
                sql1 += ", \n(SELECT pg.color \n" +
                        "    FROM ProductGroups pg \n" +
                        "    JOIN ProductsInGroups pig ON pg.id = pig.groupId \n" +
                        "         AND pig.productId = p.ProductId \n" +
                        "         AND (\n" +
                        "             pig.ttExtId = pos.ExtID \n" +
                        "             OR (pig.ttExtId = '' \n" +
                        "                 AND (pig.channelId = '' AND pig.retailerId = '' AND pig.territorialFeatureId = ''\n" +
                        "                     OR pig.channelId != '' AND pig.channelId = pos.ChannelSaleID\n" +
                        "                     OR pig.retailerId != '' AND pig.retailerId = pos.RetailerId\n" +
                        "                     OR pig.territorialFeatureId != '' AND pig.territorialFeatureId = pos.territorialFeatureId\n" +
                        "                 )\n" +
                        "             )\n" +
                        "         )\n" +
                        "         AND pg.id = '" + pg.getId() + "') AS [group_" + pg.getId() + "]\n";
            }
            // checkRemains is 1 when the product belongs to any group with checkRemains = 1 under
            // the point's rules, else 0.
            sql1 +=  ", coalesce(\n" +
                    "  (\n" +
                    "    SELECT pg.checkRemains\n" +
                    "    FROM ProductGroups pg \n" +
                    "    JOIN ProductsInGroups pig ON pg.id = pig.groupId \n" +
                    "      AND pig.productId = p.ProductId \n" +
                    "      AND pig.groupId IN (SELECT id FROM ProductGroups WHERE checkRemains = 1)\n" +
                    "      AND (\n" +
                    "             pig.ttExtId = pos.ExtID \n" +
                    "             OR (pig.ttExtId = '' \n" +
                    "                 AND (pig.channelId = '' AND pig.retailerId = '' AND pig.territorialFeatureId = ''\n" +
                    "                     OR pig.channelId != '' AND pig.channelId = pos.ChannelSaleID\n" +
                    "                     OR pig.retailerId != '' AND pig.retailerId = pos.RetailerId\n" +
                    "                     OR pig.territorialFeatureId != '' AND pig.territorialFeatureId = pos.territorialFeatureId\n" +
                    "                 )\n" +
                    "             )\n" +
                    "          )\n" +
                    "  ), 0\n" +
                    ") AS checkRemains\n";


            // AND binds before OR here: the column is NULL when no condition filter is set or
            // filtering is off. Otherwise the subquery picks, by sortId, the first condition of
            // the product's group that holds. Type 1 holds if it is applied or the product is
            // already ordered today at this point or has quantity in TempOrderItems. Types 2 and 4
            // need only the applied fact; type 3 needs it applied with no such orders. It uses the
            // pig join added in the FROM clause under the same filters.
            if (TextUtils.isEmpty(wherePhraseProductGroupsConditions) && TextUtils.isEmpty(wherePhraseNotProductGroupsConditions) || !isShowFilteredProductsOnly) {
                sql1 += ", NULL AS executedProductGroupConditionId \n";
            } else {
                sql1 += ", (SELECT pgc.id FROM ProductGroupsConditions pgc \n" +
                        "  LEFT JOIN ProductGroupsConditionsFacts pgcf ON pgc.id = pgcf.groupConditionId \n" +
                        "     AND pgcf.ttExtId = pos.ExtID \n" +
                        "     AND pgcf.productId = pig.productId \n" +
                        "  WHERE pgc.groupId = pig.groupId AND \n" +
                        "     (pgc.typeId = 1        AND (COALESCE(pgcf.isApplied, 0) = 1 \n" +
                        "            OR ((SELECT SUM(oi.Quantity) FROM OrderItems oi \n" +
                        "                JOIN OrderHeaders oh ON oi.OrderHeaderID = oh.ID \n" +
                        "                    AND DATE(oh.CreateDate) = DATE('now') \n" +
                        "                JOIN Twins t ON t.ID = oh.TwinID AND t.TTExtID = pos.ExtID \n" +
                        "                WHERE oi.ProductExtID = pig.productId) > 0 \n" +
                        "            OR (SELECT SUM(toi.OrdersI + toi.OrdersII) FROM TempOrderItems toi \n" +
                        "                    WHERE toi.ProductExtId = pig.productId) > 0)) \n" +
                        "     OR pgc.typeId = 2         AND COALESCE(pgcf.isApplied, 0) = 1 \n" +
                        "     OR pgc.typeId = 3         AND COALESCE(pgcf.isApplied, 0) = 1 \n" +
                        "         AND COALESCE((SELECT SUM(oi.Quantity) FROM OrderItems oi \n" +
                        "               JOIN OrderHeaders oh ON oi.OrderHeaderID = oh.ID \n" +
                        "                   AND DATE(oh.CreateDate) = DATE('now') \n" +
                        "               JOIN Twins t ON t.ID = oh.TwinID AND t.TTExtID = pos.ExtID \n" +
                        "               WHERE oi.ProductExtID = pig.productId), 0) = 0 \n" +
                        "         AND COALESCE((SELECT SUM(toi.OrdersI + toi.OrdersII) FROM TempOrderItems toi \n" +
                        "                     WHERE toi.ProductExtID = pig.productId), 0) = 0 \n" +
                        "     OR pgc.typeId = 4         AND COALESCE(pgcf.isApplied, 0) = 1) \n" +
                        "  ORDER BY pgc.sortId ASC \n" +
                        "  LIMIT 1) AS executedProductGroupConditionId \n";
            }

            // ProductsInGroups is joined only when a group or condition filter is active with
            // filtering on. The assortment-matrix setting adds an inner join that keeps only
            // products listed for this point of sale. Territorial features join only when the
            // point of sale has one.
            sql1 +="\n" +
                    "FROM TempOrderItems i \n" +
                    "LEFT JOIN Warehouses w ON i.warehouseExtId = w.ExtID \n"
                    + promoActionTable +
                    "LEFT JOIN TempProductDiscountNames tpdn on i.ProductExtId = tpdn.ProductId \n" +
                    "JOIN Products p \n" +
                    ((TextUtils.isEmpty(wherePhraseProductGroups) && TextUtils.isEmpty(wherePhraseProductGroupsConditions) && TextUtils.isEmpty(wherePhraseNotProductGroupsConditions) || !isShowFilteredProductsOnly)
                        ? ""
                        : "LEFT JOIN ProductsInGroups pig ON p.ProductId = pig.productId ") +
                    (LocalSettings.isEnableAssortMatrixFilter() ?
                            " join ProductForTtByChannel pchan ON pchan.ProductID = p.ProductId And pchan.posId = '" + mDocHeader.posId + "'  "
                            : "") +
                    "join PointsOfSale pos ON pos.ExtID = '" + mDocHeader.posId + "' \n" +
                    "LEFT JOIN TerritorialFeatures tf ON p.ProductId = tf.productId \n" +
                    "   AND pos.TerritorialFeatureId IS NOT NULL \n" +
                    "   AND pos.TerritorialFeatureId = tf.territorialFeatureId \n" +
                    "WHERE i.ProductExtID = p.ProductID \n";

            // The category phrase is inserted as given, in parentheses.
            if (!TextUtils.isEmpty(wherePhraseCategories) && isShowFilteredProductsOnly) {
                sql1 += "    AND (" + wherePhraseCategories + ")";
            }

            // Keeps group links that name this point of sale, have no channel and no retailer, or
            // match the point's channel or retailer.
            if ((!TextUtils.isEmpty(wherePhraseProductGroups) || !TextUtils.isEmpty(wherePhraseProductGroupsConditions) || !TextUtils.isEmpty(wherePhraseNotProductGroupsConditions)) && isShowFilteredProductsOnly) {
                sql1 += "  AND (\n" +
                        "             pig.ttExtId = pos.ExtID \n" +
                        "             OR (pig.ttExtId = '' AND pig.channelId = '' AND pig.retailerId = '')\n" +
                        "             OR (pig.ttExtId = '' AND pig.channelId != '' AND pig.channelId = pos.ChannelSaleID)\n" +
                        "             OR (pig.ttExtId = '' AND pig.retailerId != '' AND pig.retailerId = pos.RetailerId)\n" +
                        "          ) ";
            }

            String orderForm = (formI == 'W') ? "I" : "II";
            String notInOrder;
            // Keeps rows whose ordered quantity exceeds the stock amount. With several warehouses
            // per order, quantities of both forms are summed over rows of the same product in the
            // same warehouse, or over all rows when this row has no warehouse. Otherwise both
            // forms are summed over all rows of the product, and the row must have quantity in the
            // chosen form. For example, amount 10 and two rows ordering 6 and 5 give 11 > 10, so
            // the row is kept.
            if (wherePhraseOrderSumMoreRemains && isShowFilteredProductsOnly) {
                if (LocalSettings.isEnableMultiWarehousesInOrder())
                    notInOrder = " AND (SELECT SUM(toii.OrdersI + toii.OrdersII) FROM TempOrderItems toii WHERE toii.ProductExtId = p.ProductID AND (toii.warehouseExtId = i.warehouseExtId OR i.warehouseExtId IS NULL)) > i.amount ";
                else
                    notInOrder = " AND ( ((SELECT SUM(toii.OrdersI) FROM TempOrderItems toii WHERE toii.ProductExtId = p.ProductID ) + (SELECT SUM(toii.OrdersII) FROM TempOrderItems toii WHERE toii.ProductExtId = p.ProductID )) > i.Amount AND i.Orders" + orderForm + " > 0 ) ";
                sql1 += notInOrder;
            }

            String showFeaturedAction;
            if (wherePhraseOrderOnly && isShowFilteredProductsOnly) {
                sql1 += " AND ( i.Orders" + orderForm + " > 0 ) ";
            }
            // Always applied: a row is kept if it has no promo in the chosen form, or has one and
            // a positive quantity in that form, so zero-quantity promo rows are hidden. The
            // remains-only flag adds Amount > 0.
            showFeaturedAction = "   AND ((i.PromoActionId" + orderForm + " IS NULL OR i.PromoActionId" + orderForm + " = '') OR (ifnull(length(i.PromoActionId" + orderForm + "), 0) > 0 ) AND coalesce(i.Orders" + orderForm + ", 0) > 0) ";
            sql1 += showFeaturedAction + searchPhrase + (wherePhraseRemainsOnly ?" AND Amount >0  ": "" )+ "\n";

            // Builds a group-membership clause: "pig.groupId IN" the given group list, joined with
            // OR to the groups owning excluded conditions; its closing parenthesis is added below
            // only when the clause is non-empty. Both additions need filtering on, so with
            // filtering off it stays empty and adds nothing.
            String wherePhraseSearch2 = "";
            //Добавляем в запрос выборку по ид групп
            if (!TextUtils.isEmpty(wherePhraseProductGroups) && isShowFilteredProductsOnly) {
                wherePhraseSearch2 = " AND (pig.groupId IN " + wherePhraseProductGroups;
            }
            if (!TextUtils.isEmpty(wherePhraseProductGroupsConditions) && isShowFilteredProductsOnly) {
                sql1 += " AND (executedProductGroupConditionId IS NOT NULL    AND executedProductGroupConditionId IN " + wherePhraseProductGroupsConditions + ") \n ";
            }
            if (!TextUtils.isEmpty(wherePhraseNotProductGroupsConditions) && isShowFilteredProductsOnly) {
                sql1 += " AND (executedProductGroupConditionId IS NULL   OR executedProductGroupConditionId NOT IN " + wherePhraseNotProductGroupsConditions + ") \n ";
                wherePhraseSearch2 += !TextUtils.isEmpty(wherePhraseSearch2) ? " OR " : " AND ( ";
                wherePhraseSearch2 += " pig.groupId IN (SELECT DISTINCT pgcc.groupId                     FROM ProductGroupsConditions pgcc                     WHERE pgcc.id IN " + wherePhraseNotProductGroupsConditions + ")";
            }
            sql1 += (!TextUtils.isEmpty(wherePhraseSearch2) && isShowFilteredProductsOnly) ? wherePhraseSearch2 + ") \n " : wherePhraseSearch2;

            // Rows with a territorial sort id come first, because "IS NULL" sorts 0 before 1.
            // Group or SortId ordering follows, and the caller's column, in square brackets, plus
            // its direction is always the last key. For example, bySortId with "Name" and "ASC"
            // ends in "p.SortId IS NULL, sort ASC, [Name] ASC".
            String orderBy = "";
            if (currentSort.byProductGroup) {
                orderBy = "ORDER BY sort ASC,  " +
                        "sortByTerritorialFeature IS NULL, sortByTerritorialFeature ASC , " +
                        (currentSort.bySortId ? "p.SortId IS NULL, p.SortId, " : "");
            } else if (currentSort.bySortId) {
                orderBy = "ORDER BY  sortByTerritorialFeature IS NULL, sortByTerritorialFeature ASC , " +
                        "p.SortId IS NULL, sort ASC,";
            } else {
                orderBy = "ORDER BY  sortByTerritorialFeature IS NULL, sortByTerritorialFeature ASC , ";
            }
            orderBy += " [" + sortColumn + "] " + sortOrder;

            sql = sql1 + orderBy;

            return Db.getInstance().selectSQL(sql);
        }

        /**
         * Перенести введенные количества и скидки между формами I и II.
         * @param fromI true - перенос из формы I в форму II, иначе - из формы II в форму I
         * @param grid инстанс сетки
         */
        public void moveBetweenForms(final boolean fromI, final DataGrid grid){
            // Runs in one transaction: clears promo data, copies quantities (and discounts unless
            // price editing is on) to the target form, zeroes the source form, then mirrors this
            // in the grid's edited values.
            String sumFrom = fromI ? "OrdersI" : "OrdersII";
            String sumTo = fromI ? "OrdersII" : "OrdersI";
            String discountFrom = fromI ? "DiscountI" : "DiscountII";
            String discountTo = fromI ? "DiscountII" : "DiscountI";
            boolean isEditingOrderPrice = LocalSettings.isEnableEditingOrderPrice();
            try{
                Db.getInstance().beginTransaction();
                //Чистим все акции (они не нужны)
                clearPromoActions();

                String sql = isEditingOrderPrice ? String.format("UPDATE TempOrderItems SET %s=coalesce(%s, 0) WHERE OrderHeaderID='%s' ", sumTo,sumFrom, docId) :
                                                   String.format("UPDATE TempOrderItems SET %s=coalesce(%s, 0), %s=%s WHERE OrderHeaderID='%s' ", sumTo,sumFrom, discountTo, discountFrom, docId);

                Db.getInstance().execSQL(sql);


                //обнулим значения на другой форме
                sql = String.format("UPDATE TempOrderItems SET %s=0, %s=0 WHERE OrderHeaderID='%s' ", sumFrom, discountFrom, docId);
                Db.getInstance().execSQL(sql);

                //получим значения ид колонок, участвующих в ётом действии
                int colSumFrom = grid.getColumns().getColumnByDbField(sumFrom).getEditableIndex();
                int colSumTo = grid.getColumns().getColumnByDbField(sumTo).getEditableIndex();

                int colDiscountFrom = grid.getColumns().getColumnByDbField(discountFrom).getEditableIndex();
                int colDiscountTo = grid.getColumns().getColumnByDbField(discountTo).getEditableIndex();

                //сделаем копирование-перемещение значений

                for (Object row : asList(grid.getEditedValues())) {
                    Object[] objects = (Object[]) row;
                    objects[colSumTo] = Convert.toDouble(objects[colSumFrom], 0D);
                    // With price editing on, the target discount is set to 0, matching the
                    // database statement that copies only quantities.
                    objects[colDiscountTo] = isEditingOrderPrice ? 0 : objects[colDiscountFrom];
                    // обнулим значения исходной формы
                    objects[colSumFrom] = (double) 0;
                    objects[colDiscountFrom] = (double) 0;
                }

                Db.getInstance().commitTransaction();
            }catch (Exception e){
                // The error is reported and rethrown; commitTransaction is reached only when every
                // step succeeded, and endTransaction always runs.
                ErrorHandler.catchError("Exception in DocSale.moveBetweenForms", e);
                throw new RuntimeException(e);
            }finally {
                Db.getInstance().endTransaction();
            }
        }


        /**
         * Удаление промо-позиций (бенефиты и наборы) и сброс промо-данных в строках заказа.
         */
        public void clearPromoActions() {
            // Deletes benefit and need-set rows from the whole TempOrderItems table, then resets
            // promo ids, promo prices, promo discounts, reason and the price-changed flag on this
            // document's remaining rows.
            String dropSetsSql = String.format("DELETE FROM TempOrderItems " +
                    " WHERE TradePromoReason='%s' OR TradePromoReason='%s'", OrderReasonTypes.BENEFIT.id, OrderReasonTypes.NEED_SET.id);

            String sql2 = String.format("UPDATE TempOrderItems " +
                    " SET PromoActionIdI=NULL, PromoActionIdII=NULL, PricePromoI=0,  PricePromoII=0, TradePromoReason=NULL, isChangedPrice=0,  DiscountPromoI=0, DiscountPromoII=0 " +
                    "WHERE OrderHeaderID='%s' ", docId);

            Db.getInstance().execSQL(dropSetsSql);
            Db.getInstance().execSQL(sql2);
        }

        /**
         * Copies the values in the array's index order; returns null for a null input instead of
         * an empty list.
         */
        private <C> List<C> asList(SparseArray<C> sparseArray) {
            if (sparseArray == null) return null;
            List<C> arrayList = new ArrayList<C>(sparseArray.size());
            for (int i = 0; i < sparseArray.size(); i++)
                arrayList.add(sparseArray.valueAt(i));
            return arrayList;
        }

        /**
         * Пересчет сумм заказа.
         */
        public void calculateTotals() {
            //Set all totals to ZERO!
            DocSale.this.totalAll = 0.0;
            // Every call starts from zero, so totals never build on a previous run.
            DocSale.this.totalPromo1 = 0.0;
            DocSale.this.totalPromo2 = 0.0;
            DocSale.this.total1 = 0.0;
            DocSale.this.total2 = 0.0;
            DocSale.this.totalVat1 = 0.0;
            DocSale.this.totalVat2 = 0.0;
            DocSale.this.totalNoVat1 = 0.0;
            DocSale.this.totalNoVat2 = 0.0;
            DocSale.this.totalItems = 0L;
            DocSale.this.totalCases = 0.0;
            DocSale.this.totalPalettes = 0.0;
            DocSale.this.totalOrders = 0.0;
            DocSale.this.totalMSU = 0.0;
            DocSale.this.totalPromoDiscountSum = 0.0;

            HashMap<String, Double> unitTotalsI = new HashMap<String, Double>();
            HashMap<String, Double> unitTotalsII = new HashMap<String, Double>();
            // Reads only rows with a non-zero quantity in either form, with product data, the
            // source price from the temp header's price list and, under new promo logic, the
            // benefit type of the linked promo.
            String sql = "SELECT t.*, p.*, pi.Price AS SrcPrice, TradePromoReason, p.Quantity AS QuantityByUnit\n" +
                    (LocalSettings.isEnableNewPromoLogic() ? ", pgb.benefitTypeId\n" : "") +
                    "FROM TempOrderItems t \n" +
                    "JOIN Products p ON t.ProductExtID = p.ProductID   AND (t.OrdersI<>0 OR t.OrdersII<>0)\n" +
                    (LocalSettings.isEnableNewPromoLogic() ? "LEFT JOIN TempOrderPromo top ON t.UUID = top.tempOrderItemUUId\n" +
                    "LEFT JOIN PromoGroups pg ON top.promoGroupId = pg.promoGroupId\n" +
                    "LEFT JOIN PromoGroupBenefits pgb ON top.promoBenefitId = pgb.id\n" : "") +
                    "LEFT JOIN TempOrderHeaders toh ON toh.ID = t.OrderHeaderId \n" +
                    "LEFT JOIN PriceItems pi ON toh.PriceHeaderExtID = pi.priceHeaderId   AND pi.ProductId = t.ProductExtID;";
            Cursor cursor = Db.getInstance().selectSQL(sql);
            // No rows: closes the cursor, refreshes totalItems and notifies the listener with the
            // just-reset zero totals and empty unit maps.
            if (cursor == null || cursor.getCount() == 0) {
                if (cursor != null)
                    cursor.close();
                loadTotalItems();
                if (calculateTotalsListener != null) {
                    calculateTotalsListener.onCalculateFinish(total1, total2, 0, 0, unitTotalsI, unitTotalsII);
                }
                return;
            }

            try {
                // No-VAT sums grouped by VAT rate, so VAT can be computed and rounded once per
                // rate.
                Map<Double, Total> totals = new HashMap<>();

                final boolean isEditOrder = LocalSettings.isEnableEditingOrderPrice();

                // Column positions are looked up once before the loop; benefitTypeIdIndex is -1
                // when new promo logic is off and is not read then.
                final int orderFormIIndex = cursor.getColumnIndex("OrdersI");
                final int orderFormIIIndex = cursor.getColumnIndex("OrdersII");
                final int discountIIndex = cursor.getColumnIndex("DiscountI");
                final int discountIIIndex = cursor.getColumnIndex("DiscountII");
                final int discountPromoIIndex = cursor.getColumnIndex("DiscountPromoI");
                final int discountPromoIIIndex = cursor.getColumnIndex("DiscountPromoII");
                final int discountHandIIndex = cursor.getColumnIndex("DiscountHandI");
                final int discountHandIIIndex = cursor.getColumnIndex("DiscountHandII");
                final int promoActionPriceIIndex = cursor.getColumnIndex("PricePromoI");
                final int promoActionPriceIIIndex = cursor.getColumnIndex("PricePromoII");
                final int priceIIndex = cursor.getColumnIndex("PriceI");
                final int priceIIIndex = cursor.getColumnIndex("PriceII");
                final int srcPriceIndex = cursor.getColumnIndex("SrcPrice");
                final int tradePromoIndex = cursor.getColumnIndex("TradePromoReason");
                final int itemTaxIndex = cursor.getColumnIndex("ItemTax");
                final int perPallIIndex = cursor.getColumnIndex("PerPall");
                final int perCaseIndex = cursor.getColumnIndex("PerCase");
                final int unitIdIndex = cursor.getColumnIndex("UnitId");
                final int quantityByUnitIndex = cursor.getColumnIndex("QuantityByUnit");
                final int benefitTypeIdIndex = LocalSettings.isEnableNewPromoLogic() ? cursor.getColumnIndex("benefitTypeId") : -1;

                double discountI = 0;
                double discountII = 0;

                double promoActionPriceI;
                double promoActionPriceII;
                double priceI;
                double priceII;

                double qty1 = 0;
                double qty2 = 0;
                // These locals share names with the outer fields: inside this block total1/total2
                // are running sums, and the fields are set later through DocSale.this.
                double total1 = 0;
                double total2 = 0;

                double totalNoVatAll = 0;

                for (int i = 0; i < cursor.getCount(); ++i) {
                    cursor.moveToPosition(i);

                    //*** Расчет коэффициентов
                    final double orderIValue = cursor.getDouble(orderFormIIndex);
                    final double orderIIValue = cursor.getDouble(orderFormIIIndex);

                    discountI = cursor.getDouble(discountIIndex);
                    discountII = cursor.getDouble(discountIIIndex);

                    final int benefitTypeId;
                    if (LocalSettings.isEnableNewPromoLogic()) {
                        benefitTypeId = cursor.getInt(benefitTypeIdIndex);
                    } else {
                        benefitTypeId = -1;
                    }

                    // updateRowInDb stores an edited price directly and derives the discount from
                    // it, so the price already contains the discount and it is not applied twice.
                    if (isEditOrder) {
                        discountI = 0D;
                        discountII = 0D;
                    }

                    promoActionPriceI = cursor.getDouble(promoActionPriceIIndex);
                    promoActionPriceII = cursor.getDouble(promoActionPriceIIIndex);
                    int tradePromo = cursor.getInt(tradePromoIndex);

                    // For discount-type benefit rows the promo price is the source price minus
                    // promo and hand discounts: source 100, promo 10 and hand 5 give 85.
                    if (LocalSettings.isEnableNewPromoLogic()) {
                        if (tradePromo == OrderReasonTypes.BENEFIT.id &&
                                (benefitTypeId == PromoBenefitType.DISCOUNT.getTypeId())) {
                            double discountHandI = cursor.getDouble(discountHandIIndex);
                            double discountHandII = cursor.getDouble(discountHandIIIndex);
                            double discountPromoI = cursor.getDouble(discountPromoIIndex);
                            double discountPromoII = cursor.getDouble(discountPromoIIIndex);
                            double srcPrice = cursor.getDouble(srcPriceIndex);
                            //Учитываем скидку при расчете цены
                            promoActionPriceI = (1.0 - (discountPromoI + discountHandI) / 100.0) * srcPrice;
                            promoActionPriceII = (1.0 - (discountPromoII + discountHandII) / 100.0) * srcPrice;
                            if (LocalSettings.isPromoProductsInSeparateOrderI()) {
                                totalPromo1 += promoActionPriceI * orderIValue;
                            }
                            if (LocalSettings.isPromoProductsInSeparateOrderII()) {
                                totalPromo2 += promoActionPriceII * orderIIValue;
                            }
                        } else if (tradePromo == OrderReasonTypes.BENEFIT.id) {
                            if (LocalSettings.isPromoProductsInSeparateOrderI()) {
                                totalPromo1 += promoActionPriceI * orderIValue;
                            }
                            if (LocalSettings.isPromoProductsInSeparateOrderII()) {
                                totalPromo2 += promoActionPriceII * orderIIValue;
                            }
                        }
                    } else {
                        if (LocalSettings.isPromoProductsInSeparateOrderI()) {
                            totalPromo1 += promoActionPriceI * orderIValue;
                        }
                        if (LocalSettings.isPromoProductsInSeparateOrderII()) {
                            totalPromo2 += promoActionPriceII * orderIIValue;
                        }
                        if (promoActionPriceI == 0 && tradePromo != OrderReasonTypes.BENEFIT.id) {
                            promoActionPriceI = cursor.getDouble(priceIIndex);
                        }
                        if (promoActionPriceII == 0 && tradePromo != OrderReasonTypes.BENEFIT.id) {
                            promoActionPriceII = cursor.getDouble(priceIIIndex);
                        }
                    }

                    priceI = promoActionPriceI;
                    priceII = promoActionPriceII;

                    final double vatRate = cursor.getDouble(itemTaxIndex);
                    final int perPallII = cursor.getInt(perPallIIndex);
                    final int perCase = cursor.getInt(perCaseIndex);

                    double priceNoDiscountI;
                    double priceNoDiscountII;

                    // Under new promo logic, non-benefit and discount-benefit rows are priced from
                    // SrcPrice minus combined discounts, ignoring PriceI/PriceII; the undiscounted
                    // price is set to this same discounted value.
                    if (LocalSettings.isEnableNewPromoLogic() && (tradePromo != OrderReasonTypes.BENEFIT.id
                            || (benefitTypeId == PromoBenefitType.DISCOUNT.getTypeId()))) {
                        double discountHandI = cursor.getDouble(discountHandIIndex);
                        double discountHandII = cursor.getDouble(discountHandIIIndex);
                        double discountPromoI = cursor.getDouble(discountPromoIIndex);
                        double discountPromoII = cursor.getDouble(discountPromoIIIndex);
                        double srcPrice = cursor.getDouble(srcPriceIndex);
                        //Учитываем скидку при расчете цены
                        priceI = (1.0 - (discountPromoI + discountHandI) / 100.0) * srcPrice;
                        priceII = srcPrice * (1.0 - (discountPromoII + discountHandII) / 100.0);
                        total1 += priceI * orderIValue;
                        total2 += priceII * orderIIValue;
                        priceNoDiscountI = priceI;
                        priceNoDiscountII = priceII;
                    } else if (!isEditOrder) {
                        //Суммы по промо-цене, иначе по исходной цене прайса
                        double sumPriceI = cursor.getDouble(srcPriceIndex);
                        if (cursor.getDouble(promoActionPriceIIndex) != 0
                            || tradePromo == OrderReasonTypes.BENEFIT.id) {
                            sumPriceI = cursor.getDouble(promoActionPriceIIndex);
                        }
                        total1 += sumPriceI * orderIValue;
                        double sumPriceII = cursor.getDouble(srcPriceIndex);
                        if (cursor.getDouble(promoActionPriceIIIndex) != 0
                            || tradePromo == OrderReasonTypes.BENEFIT.id) {
                            sumPriceII = cursor.getDouble(promoActionPriceIIIndex);
                        }
                        total2 += sumPriceII * orderIIValue;
                        priceNoDiscountI = priceI;
                        priceNoDiscountII = priceII;
                        //Цены с учётом скидок
                        priceI = (100 - discountI) / 100 * priceI;
                        priceII = (100 - discountII) / 100 * priceII;
                    } else {
                        total1 += priceI * orderIValue;
                        total2 += priceII * orderIIValue;
                        priceNoDiscountI = priceI;
                        priceNoDiscountII = priceII;
                    }
                    // No-VAT sums per form use the discounted price times that form's quantity.
                    final double total1NoVat = priceI * orderIValue;
                    final double total2NoVat = priceII * orderIIValue;
                    final double total1AndTotal2NoVatNoDiscount = priceNoDiscountI * orderIValue + priceNoDiscountII * orderIIValue;

                    totalNoVat1 += total1NoVat;
                    totalNoVat2 += total2NoVat;

                    final double totalNoVatI = total1NoVat + total2NoVat;
                    totalNoVatAll += totalNoVatI;

                    if (totals.get(vatRate) == null) {
                        Total total = new Total();
                        totals.put(vatRate, total);
                    }

                    Total total = totals.get(vatRate);
                    total.noVat1 += total1NoVat;
                    total.noVat2 += total2NoVat;
                    total.noVatAll += totalNoVatI;
                    total.noVatWithoutDiscount += total1AndTotal2NoVatNoDiscount;

                    // Rows with PerCase or PerPall of 0 are skipped, which avoids dividing by
                    // zero.
                    if (perCase != 0) {
                        totalCases = totalCases + ((orderIValue + orderIIValue) / perCase);
                    }

                    if (perPallII != 0) {
                        totalPalettes = totalPalettes + ((orderIValue + orderIIValue) / perPallII);
                    }

                    qty1 += orderIValue;
                    qty2 += orderIIValue;

                    totalMSU = totalMSU + ((orderIValue + orderIIValue) / 1000.0);

                    final int unitId = cursor.getInt(unitIdIndex);
                    final double quantityByUnit = cursor.getDouble(quantityByUnitIndex);

                    //Сумма и кол-во для единиц измерений
                    if (orderIValue > 0 && unitId != 4) {
                        String unitShortName = UnitsType.getUnitShortLabel(unitId);
                        if (unitShortName != null) {
                            Double qty = (unitTotalsI.get(unitShortName));
                            if (qty != null) {
                                unitTotalsI.put(unitShortName, qty + orderIValue * quantityByUnit);
                            } else {
                                unitTotalsI.put(unitShortName, orderIValue * quantityByUnit);
                            }
                        }
                    }
                    if (orderIIValue > 0 && unitId != 4) {
                        String unitShortName = UnitsType.getUnitShortLabel(unitId);
                        if (unitShortName != null) {
                            Double qty = (unitTotalsII.get(unitShortName));
                            if (qty != null) {
                                unitTotalsII.put(unitShortName, qty + orderIIValue * quantityByUnit);
                            } else {
                                unitTotalsII.put(unitShortName, orderIIValue * quantityByUnit);
                            }
                        }
                    }
                }

                // Replaced afterwards by loadTotalItems, which counts only positive quantities.
                totalItems = cursor.getCount();
                totalOrders = qty1 + qty2;
                // Only when VAT is enabled: each rate's no-VAT sum is multiplied by the rate and
                // rounded separately, so with rate 0.2 and 100.00 no-VAT in form I, totalVat1
                // grows by 20.00.
                for (Double key : totals.keySet()) {
                    Total total = totals.get(key);
                    if (LocalSettings.isEnableVAT()) {
                        totalVat1 = totalVat1 + Convert.roundUpMoney(total.noVat1 * key);
                        totalVat2 = totalVat2 + Convert.roundUpMoney(total.noVat2 * key);
                    }
                }

                // Form totals are no-VAT plus VAT, rounded; totalAll is the same sum over both
                // forms without rounding.
                DocSale.this.total1 = Convert.roundUpMoney(totalNoVat1 + totalVat1);
                DocSale.this.total2 = Convert.roundUpMoney(totalNoVat2 + totalVat2);
                DocSale.this.totalAll = totalNoVatAll + totalVat1 + totalVat2;

                if (calculateTotalsListener != null) {
                    // The listener receives the local running sums total1/total2, not the
                    // VAT-inclusive fields just set, together with the quantities per form.
                    calculateTotalsListener.onCalculateFinish(total1, total2, qty1, qty2, unitTotalsI, unitTotalsII);
                }

            } catch (Exception ex) {
                // Reported only; totals may be partly filled and the listener is not called, but
                // the cursor is still closed and totalItems is reloaded.
                ErrorHandler.catchError("Exception in DocSale.calculateTotals()", ex);
            } finally {
                cursor.close();
            }
            loadTotalItems();
        }

        private void loadTotalItems(){
            // Counts over the whole TempOrderItems table, with 0 as the fallback.
            totalItems = Db.getInstance().getDataLongValue("SELECT COUNT(*) FROM TempOrderItems WHERE OrdersI>0 or OrdersII>0 ", 0L);
        }
    }

    /**
     * Per-VAT-rate accumulator used only inside calculateTotals; only noVat1 and noVat2 are read
     * back.
     */
    private class Total {
        double noVat1;
        double noVat2;
        double noVatAll;
        double noVatWithoutDiscount;
        double noVatPromo;
    }

    /**
     * Opens an existing document; the header query and isEdit depend on docType, where 3 selects a
     * remnant document.
     */
    public DocSale(String docID, int docType, boolean isFakeVisit) {
        this.isFakeVisit = isFakeVisit;
        this.mDocHeader = new DocSaleHeader(docID, docType);
        this.mDocDetails = new DocSaleDetails();
    }

    /**
     * Starts a new document from the current visit, or from the temporary visit when isFakeVisit
     * is true.
     */
    public DocSale(boolean isFakeVisit) {
        this.isFakeVisit = isFakeVisit;
        this.mDocHeader = new DocSaleHeader(isFakeVisit);
        this.mDocDetails = new DocSaleDetails();
    }
}
