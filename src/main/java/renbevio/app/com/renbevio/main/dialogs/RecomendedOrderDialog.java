/*
 * Shows a dialog of proposed order quantities per product for a sale document, taken either from
 * stored recommended orders or from the 1.5 rule over past orders and stock counts, and copies the
 * ticked ones into the caller's order grid. onCreateView builds the view and calls prepareList
 * once, which runs the SQL for the chosen type, fills both products (display order) and
 * productsMap (lookup by ProductId) and binds ProductsAdapter. Tick state lives in each Prod_ and
 * is changed by the row checkboxes and the select-all box. On OK, onClick gets an unfiltered grid
 * cursor from the callback, walks its rows by position, adjusts each ticked quantity and writes it
 * into grid cells, the database row and the document totals.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.content.DialogInterface;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.DocSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.controlls.DataGrid;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecomendedOrderDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Chooses how prepareList gets its quantities; name holds the string resource id that is
     * appended in quotes to the dialog title.
     */
    public enum RecomendedOrderType {
        FROM_BUSSINES_SYSTEM(R.string.recommendedOrder_business),
        FROM_RULES_1_5(R.string.recommendedOrder_1_5);

        int name;

        RecomendedOrderType(int name) {
            this.name = name;
        }
    }

    private RecyclerView rvProducts;
    private TextView tvTitleRemnantsMultiplicity;
    /**
     * Rows in query order; adapter positions and checkbox tags index into this list.
     */
    private ArrayList<Prod_> products = new ArrayList<>();
    /**
     * Same Prod_ objects keyed by ProductId, so a tick made through the list is seen when onClick
     * looks a product up by the grid's ProductExtID.
     */
    private HashMap<String, Prod_> productsMap = new HashMap<>();

    private RecomendedOrderType recomendedOrderType;
    private String twinId;
    private String posId;
    /**
     * Grid edit column that receives the quantity when filling orders from recommendations is
     * enabled.
     */
    private int columnToSet;
    /**
     * Replaced in onClick by the callback's cursor; itemIdIdx is a column index into that cursor.
     */
    private Cursor mCursor;
    private DataGrid mGrid;
    private int itemIdIdx;
    private DocSale mDocSale;
    IClearFilterCallBack clearFilterCallBack;

    /**
     * Used by the system alone, to make the dialog anew after a rotation or a restored process;
     * such a dialog has no order grid and closes in onCreate.
     */
    public RecomendedOrderDialog() {
    }

    /**
     * All state arrives here rather than in arguments, so only a dialog built through this
     * constructor can fill the grid.
     */
    public RecomendedOrderDialog(RecomendedOrderType recomendedOrderType, String twinId, String posId, int column, int itemIdIdx, final Cursor mCursor, DataGrid mGrid, DocSale docSale, IClearFilterCallBack clearFilterCallBack) {
        this.recomendedOrderType = recomendedOrderType;
        this.twinId = twinId;
        this.posId = posId;
        this.columnToSet = column;
        this.itemIdIdx = itemIdIdx;
        this.mCursor = mCursor;
        this.mGrid = mGrid;
        this.mDocSale = docSale;
        this.clearFilterCallBack = clearFilterCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system makes it anew through the no-arg constructor after a rotation or a restored
        // process; it has then lost its caller's grid, cursor, document and callback, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_recomended_order, null);
        ((TextView) view.findViewById(R.id.textDialogTitle)).setText(getString(R.string.doc_sale_recommendedOrder_title_apply) + " \"" + getString(recomendedOrderType.name) + "\"");
        rvProducts = (RecyclerView) view.findViewById(R.id.rvProducts);
        tvTitleRemnantsMultiplicity = view.findViewById(R.id.tvTitleRemnantsMultiplicity);
        ((CheckBox) view.findViewById(R.id.cbSelectAll)).setOnCheckedChangeListener((compoundButton, b) -> {
            for (Prod_ item : products) {
                item.checked = b;
            }
            rvProducts.getAdapter().notifyDataSetChanged();
        });

        view.findViewById(R.id.tvButtonCancel).setOnClickListener(this);
        view.findViewById(R.id.tvButtonOk).setOnClickListener(this);
        // Runs after tvTitleRemnantsMultiplicity and rvProducts are found, since prepareList sets
        // the description and the adapter on them.
        prepareList();

        return view;
    }

    /**
     * Fills products and productsMap once and attaches the adapter; an empty result still attaches
     * an empty list, and in 1.5 mode it also dismisses and shows a warning.
     */
    private void prepareList() {
        switch (recomendedOrderType) {
            case FROM_BUSSINES_SYSTEM:
                try {
                    tvTitleRemnantsMultiplicity.setText(R.string.recommended_order_business_description);
                    RenbevioCursorWrapper cursor = null;
                    // Recommended quantity per product for this twin with the remnants from the
                    // temporary order items; "SortId is null" is 0 or 1, so products without a
                    // SortId sort after the rest, then by SortId and ExtID.
                    String reqStr = "select p.ProductId, p.ExtID, p.Name, ro.Quantity, tio.Remnants, p.SortId, p.Multiplicity \n" +
                            "from RecommendedOrders ro \n" +
                            "join Products p ON ro.ProductId = p.ProductId \n" +
                            "join TempOrderItems tio ON p.ProductId = tio.ProductExtID \n" +
                            "where TwinId = " + sqlLiteral(twinId) + " \n" +
                            "ORDER BY p.SortId is null, p.SortId ASC, p.ExtID ASC";
                    try {
                        cursor = new RenbevioCursorWrapper(reqStr);
                        if (cursor.moveToFirst()) {
                            do {
                                String idProd = cursor.getString("ProductId");
                                String extId = cursor.getString("ExtID");
                                String name = cursor.getString("Name");
                                float quantity = cursor.getFloat("Quantity");
                                float remnants = cursor.getFloat("Remnants");
                                int multiplicity = cursor.getInt("Multiplicity");
                                Prod_ prod = new Prod_(idProd, extId, name, quantity, remnants, multiplicity);
                                products.add(prod);
                                productsMap.put(idProd, prod);
                            } while (cursor.moveToNext());
                        }
                    } catch (Exception e) {
                        // A failed query leaves whatever rows were read before the error in the
                        // list.
                        e.printStackTrace();
                    } finally {
                        // Closed in finally so the cursor is released whether reading ended
                        // normally or with an exception.
                        if (cursor != null && !cursor.isClosed())
                            cursor.close();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case FROM_RULES_1_5:
                tvTitleRemnantsMultiplicity.setText(R.string.recommended_order_1_5_description);
                Visits visit;
                // A fake visit uses the temporary coverage visit instead of the current one; with
                // no active visit visitId stays empty and matches no stored VisitID.
                if (mDocSale.isFakeVisit()) {
                    visit = RenbevioContext.getInstance().getTempCoverageVisit();
                } else {
                    visit = RenbevioContext.getInstance().getCurrentVisit();
                }

                String visitId = "";
                if (visit != null && visit.active) {
                    visitId = visit.getId();
                }

                String getRemnantFacingsReq;
                // By default last order quantity is the sum of order item quantities; the sales
                // setting below swaps in sums of sales document items.
                String salesSubReqStr = "sum(oi.Quantity)";

                // Every twin of this point of sale; their ids become the quoted, comma separated
                // IN list used for all order headers below.
                String twinsSelectStr = String.format("SELECT tw.ID FROM Twins tw \n" +
                        "where tw.TTExtID = %s ", sqlLiteral(posId));

                List<String> twinsIds = Db.getInstance().selectColumnValues(twinsSelectStr, String.class);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("(");
                for (String tId : twinsIds) {
                    stringBuilder.append(sqlLiteral(tId)).append(",");
                }

                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                stringBuilder.append(")");

                // Counts the current document's temporary items that carry a remnant, to decide
                // where the last stock count is read from.
                String remnantsExistsSelectStr = String.format("SELECT count(*) \n" +
                        "FROM TempOrderItems tio \n" +
                        "JOIN Products p ON p.ProductId = tio.ProductExtID \n" +
                        "WHERE tio.OrderHeaderID = %s AND tio.Remnants IS NOT NULL AND tio.Remnants != ''\n" +
                        "ORDER BY p.Name ASC", sqlLiteral(mDocSale.docId));
                String partLeftJoinRemnantsReqStr = "";
                // With remnants typed into this document, those are the last count; otherwise the
                // last count is the point's newest remnant document, and only if it belongs to the
                // current visit.
                if (Db.getInstance().getDataIntValue(remnantsExistsSelectStr, 0) > 0) {
                    getRemnantFacingsReq = "toi.Remnants";
                    partLeftJoinRemnantsReqStr = "JOIN TempOrderItems toi ON p.ProductId = toi.ProductExtID AND toi.OrderHeaderID = " + sqlLiteral(mDocSale.docId) + " \n" +
                            " AND toi.Remnants IS NOT NULL AND toi.Remnants != '' \n";
                } else {
                    getRemnantFacingsReq = "rdd.Quantity";
                    partLeftJoinRemnantsReqStr = "JOIN RemnantDocumentsDetails rdd ON p.ProductId = rdd.ProductId\n" +
                            "JOIN RemnantDocuments rd ON rd.id = rdd.RemnantDocID \n" +
                            "     AND rd.CreateDate = (select max(CreateDate) \n" +
                            "                          from RemnantDocuments \n" +
                            "                          where TTExtID = " + sqlLiteral(posId) + ") AND rd.VisitID = " + sqlLiteral(visitId) + "\n";
                }

                String partLeftJoinSales = "";
                // Sales mode counts only sales documents of this point that are tied to the
                // matched order header.
                if(LocalSettings.fillOrderRecommendBySales()) {
                    salesSubReqStr = "sum(sdi.Quantity)";
                    partLeftJoinSales = "JOIN SalesDocumentItems sdi ON p.ProductId = sdi.ProductId \n" +
                            "JOIN SalesDocuments sd ON sdi.SalesDocumentExtId = sd.ExtId AND oh.ID = sd.DocOrderId \n" +
                            "   AND sd.TTExtId = " + sqlLiteral(posId) + " \n";
                }

                // For each product: orders of the point's twins on the latest day that has both an
                // order and a stock count not made in this visit, the count on that day as the
                // earlier remnant, the last count chosen above, all grouped per product.
                String finalStr = "select p.ProductId, p.ExtID, p.Name, p.SortId, p.Multiplicity, \n" +
                        salesSubReqStr + " as LastOrderQuant, " + getRemnantFacingsReq + " as LastRemnantQuant, \n" +
                        "rdd_p.Quantity as PreLastRemnantQuant \n" +
                        "FROM Products p \n" +
                        "JOIN OrderItems oi ON p.ProductId = oi.ProductExtID \n" +
                        "JOIN OrderHeaders oh ON oh.ID = oi.OrderHeaderID \n" +
                        "     AND oh.TwinID IN " + stringBuilder.toString() + " \n" +
                        "     AND DATE(oh.CreateDate) = (select max(DATE(CreateDate)) from \n" +
                        "                                  (SELECT * FROM OrderHeaders oh_ii \n" +
                        "                                   JOIN OrderItems oi_ii ON oh_ii.ID = oi_ii.OrderHeaderID \n" +
                        "                                   AND oi_ii.ProductExtID = p.ProductId \n" +
                        "                                   JOIN RemnantDocumentsDetails rdd_p_ii ON p.ProductId = rdd_p_ii.ProductId \n" +
                        "                                   JOIN RemnantDocuments rd_p_ii ON rd_p_ii.id = rdd_p_ii.RemnantDocID \n" +
                        "                                       AND rd_p_ii.TTExtID = " + sqlLiteral(posId) + " AND (rd_p_ii.VisitID is null OR rd_p_ii.VisitID != " + sqlLiteral(visitId) + ") \n" +
                        "                                       AND DATE(oh_ii.CreateDate) = DATE(rd_p_ii.CreateDate) \n" +
                        "                                   WHERE oh_ii.TwinID IN " + stringBuilder.toString() + " ) \n" +
                        "                               ) \n" +
                        partLeftJoinSales +
                        partLeftJoinRemnantsReqStr +
                        "JOIN RemnantDocumentsDetails rdd_p ON rdd_p.ProductId = p.ProductId \n" +
                        "JOIN RemnantDocuments rd_p ON rd_p.id = rdd_p.RemnantDocID \n" +
                        "     AND rd_p.TTExtID = " + sqlLiteral(posId) + " AND (rd_p.VisitID is null OR rd_p.VisitID != " + sqlLiteral(visitId) + ") \n" +
                        "     AND rd_p.CreateDate = (select max(CreateDate) from \n" +
                        "                               (SELECT * FROM RemnantDocuments rd_p_iii \n" +
                        "                                JOIN RemnantDocumentsDetails rdd_p_iii ON rdd_p_iii.ProductId = p.ProductId \n" +
                        "                                    AND rdd_p_iii.RemnantDocID = rd_p_iii.id \n" +
                        "                                JOIN OrderItems oi_iii ON oi_iii.ProductExtID = p.ProductId \n" +
                        "                                JOIN OrderHeaders oh_iii ON oh_iii.ID = oi_iii.OrderHeaderID \n" +
                        "                                    AND oh_iii.TwinID IN " + stringBuilder.toString() + " \n" +
                        "                                    AND DATE(oh_iii.CreateDate) = DATE(rd_p_iii.CreateDate) \n" +
                        "                                WHERE rd_p_iii.TTExtID = " + sqlLiteral(posId) + " \n" +
                        "                                    AND (rd_p_iii.VisitID is null OR rd_p_iii.VisitID != " + sqlLiteral(visitId) + ")) \n" +
                        "                           ) \n" +
                        "WHERE DATE(oh.CreateDate) = DATE(rd_p.CreateDate) \n" +
                        "GROUP BY p.ProductId \n" +
                        "ORDER BY p.SortId is null, p.SortId ASC, p.ExtID ASC";
                RenbevioCursorWrapper cursor = null;
                try {
                    cursor = new RenbevioCursorWrapper(finalStr);
                    if (cursor.moveToFirst()) {
                        do {
                            String idProd = cursor.getString("ProductId");
                            String extId = cursor.getString("ExtID");
                            String name = cursor.getString("Name");
                            int multiplicity = cursor.getInt("Multiplicity");
                            float lastOrderQuant = cursor.getFloat("LastOrderQuant");
                            float lastRemnantQuant = cursor.getFloat("LastRemnantQuant");
                            float preLastRemnantQuant = cursor.getFloat("PreLastRemnantQuant");

                            Prod_ prod = new Prod_(idProd, extId, name, 0, 0, multiplicity);
                            prod.lastOrderQuant = lastOrderQuant;
                            prod.lastRemnantQuant = lastRemnantQuant;
                            prod.preLastRemnantQuant = preLastRemnantQuant;
                            // Quantity sold between counts is earlier stock plus what was ordered
                            // minus current stock; the proposal is 1.5 times that, less current
                            // stock. Example: earlier 10, ordered 20, current 6 gives 1.5 * 24 - 6
                            // = 30.
                            float result = 1.5f *
                                    (preLastRemnantQuant + lastOrderQuant - lastRemnantQuant)
                                    - lastRemnantQuant;

                            // Math.round on a float gives a whole number, so 29.6 becomes 30; a
                            // negative result is kept here and only cut to 0 in onClick.
                            prod.quantity = Math.round(result);
                            products.add(prod);
                            productsMap.put(idProd, prod);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null && !cursor.isClosed())
                        cursor.close();
                }
                // No rows means nothing can be proposed, so the list dialog is dismissed and a
                // warning explains why.
                if (products.size() == 0) {
                    String message = getString(R.string.recommended_order_1_5_error1);
                    this.dismiss();
                    // Counts products with a last stock count from the same source;
                    // getDataIntValue returns 0 when there is no row, which picks the message
                    // about missing counts.
                    String sqlReq = "SELECT COUNT(" + getRemnantFacingsReq + ") FROM Products p \n" + partLeftJoinRemnantsReqStr +
                            " WHERE " + getRemnantFacingsReq + " IS NOT NULL AND " + getRemnantFacingsReq + " != '' \n" +
                            " group by p.ProductId";

                    if (Db.getInstance().getDataIntValue(sqlReq, 0) == 0) {
                        new MaterialDialog.Builder(getContext())
                                .title(getString(R.string.message_box_warning))
                                .content(message)
                                .positiveText(getString(R.string.ok))
                                .canceledOnTouchOutside(false)
                                .cancelable(false)
                                .show();
                    } else {
                        // Stock counts exist but no matching orders or sales were found, so the
                        // message depends on the sales setting.
                        message = LocalSettings.fillOrderRecommendBySales() ?
                                getString(R.string.recommended_order_1_5_error2_by_sales)
                                : getString(R.string.recommended_order_1_5_error2);
                        new MaterialDialog.Builder(getContext())
                                .title(getString(R.string.message_box_warning))
                                .content(message)
                                .positiveText(getString(R.string.ok))
                                .canceledOnTouchOutside(false)
                                .cancelable(false)
                                .show();
                    }
                }
                break;
        }

        // Attached after the switch so both modes show their rows; the adapter reads the products
        // field directly.
        ProductsAdapter adapter = new ProductsAdapter();
        rvProducts.setLayoutManager(new LinearLayoutManager(getContext()));
        rvProducts.setAdapter(adapter);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvButtonOk) {
            // Shows the recommended order column before any row is written, if at least one
            // product is ticked.
            visibleRecColumnIfHasCheckProduct();

            int titlePosition = 0;
            // The caller clears its filters and returns a cursor over all grid rows; titlePosition
            // counts those rows and is used as the grid row index.
            mCursor = clearFilterCallBack.clearGridFilters();
            if (mCursor.moveToFirst()) {
                int productIdIndex = mCursor.getColumnIndex("ProductExtID");
                int promoActionIndex = mCursor.getColumnIndex("PromoActionI");
                int promoBonusIndex = mCursor.getColumnIndex("PromoActionII");
                do {
                    String productId = mCursor.getString(productIdIndex);
                    // Promo action and bonus texts are joined, null read as empty; any text at all
                    // leaves the row unchanged.
                    String promoAction = mCursor.getString(promoActionIndex) != null ? mCursor.getString(promoActionIndex) : "";
                    promoAction += mCursor.getString(promoBonusIndex) != null ? mCursor.getString(promoBonusIndex) : "";
                    if (TextUtils.isEmpty(promoAction) && productsMap.containsKey(productId) && productsMap.get(productId).checked) {
                        double orderQuantity = productsMap.get(productId).quantity;

                        boolean isEnableRemnantsOnOrderRecommend = LocalSettings.isEnableRemainsOnOrderRecommend();
                        // Only business system quantities have remnants subtracted, and only when
                        // the setting is on; 1.5 quantities already account for stock.
                        if (recomendedOrderType.equals(RecomendedOrderType.FROM_BUSSINES_SYSTEM) && isEnableRemnantsOnOrderRecommend) {
                            orderQuantity -= productsMap.get(productId).remnants;
                        }

                        // Negative values, from subtracted remnants or from the 1.5 formula,
                        // become 0, which calculateValueByMultiplicity returns unchanged.
                        if (orderQuantity < 0) {
                            orderQuantity = 0;
                        }

                        double orderQuantityMultiplicity = calculateValueByMultiplicity(orderQuantity, productsMap.get(productId).multiplicity);

                        try {
                            // Counts digits after the decimal point of the double's text; 2.0
                            // gives "0", one digit, and stays, while 1.23456 gives five digits and
                            // is rounded.
                            int summa = String.valueOf(orderQuantityMultiplicity).indexOf(".");
                            int lengthNumbersAfterComa = String.valueOf(orderQuantityMultiplicity).substring(summa + 1).length();
                            if (lengthNumbersAfterComa > 3) {
                                // BigDecimal made from the exact binary value of the double, then
                                // half-up to three places, so 1.23456 becomes 1.235.
                                BigDecimal bigDecimal = new BigDecimal(orderQuantityMultiplicity);
                                bigDecimal = bigDecimal.setScale(3, BigDecimal.ROUND_HALF_UP);
                                orderQuantityMultiplicity = bigDecimal.doubleValue();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The quantity column is only written when filling from recommendations is
                        // enabled; the recommended column below is written regardless.
                        if (LocalSettings.isEnableFillOrderRecommend()) {
                            mGrid.setCellValue(titlePosition, columnToSet, orderQuantityMultiplicity);
                        }

                        DataGrid.ColumnInfo orderRecommendColumn = mGrid.getColumns().getColumnByDbField("RecommendedOrder");
                        if (orderRecommendColumn != null) {
                            int recommendColumnEditPosition = orderRecommendColumn.getPosInEditArray();
                            // A position of -1 means the column has no place in the edit array, so
                            // no cell is written.
                            if (recommendColumnEditPosition != -1) {
                                mGrid.setCellValue(titlePosition, recommendColumnEditPosition, orderQuantityMultiplicity);
                            }
                        }

                        // Repositions to the row already being read, then reads its item id to
                        // save that grid row to the database.
                        if (mCursor.moveToPosition(titlePosition)) {
                            int itemId = mCursor.getInt(itemIdIdx);
                            mDocSale.mDocDetails.updateRowInDb(mGrid, itemId);
                        }

                        // Totals and the row's colors are refreshed after each written row.
                        mDocSale.mDocDetails.calculateTotals();
                        mGrid.updateAssortListColorBySales(titlePosition);
                        mGrid.updateAssortListColorByConditions(titlePosition);
                    }
                    // Advances for every grid row, written or not, so positions stay aligned with
                    // the cursor.
                    titlePosition++;
                } while (mCursor.moveToNext());
            }
        }
        // Runs for both buttons; Cancel only closes the dialog.
        dismiss();
    }

    /**
     * Turns any value into a quoted SQL string literal with inner quotes escaped; null becomes the
     * quoted text null.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Rounds a quantity to a whole number of packs of multiplicity; 0 quantity or 0 multiplicity
     * returns the input. Example: 4 with 6 gives 6, 7 with 6 gives 6 (7/6 is 1.17, fraction under
     * 0.5), 10 with 6 gives 12 (1.67), 12 with 6 stays 12.
     */
    private double calculateValueByMultiplicity(double orderQuantity, int multiplicity) {
        if (orderQuantity != 0 && multiplicity != 0) {
            if (orderQuantity < multiplicity) {
                orderQuantity = multiplicity;
            } else {
                if (orderQuantity % multiplicity > 0) {
                    int val = (int) (orderQuantity / multiplicity);
                    if ((orderQuantity / multiplicity - val) >= 0.5) {
                        orderQuantity = (val + 1) * multiplicity;
                    } else {
                        orderQuantity = Math.max(val, 1) * multiplicity;
                    }
                }
            }
        }
        return orderQuantity;
    }

    /**
     * One list row; remnants come only from the business system query, and the three last or
     * pre-last fields only from the 1.5 query.
     */
    private class Prod_ {
        String id;
        String extId;
        String name;
        /**
         * Proposed order quantity, shown in the list and used by onClick.
         */
        float quantity = 0;
        float remnants = 0;
        boolean checked = false;
        float lastOrderQuant = 0;
        float lastRemnantQuant = 0;
        float preLastRemnantQuant = 0;
        int multiplicity = 0;

        public Prod_(String id, String extId, String name, float quantity, float remnants, int multiplicity) {
            this.id = id;
            this.extId = extId;
            this.name = name;
            this.quantity = quantity;
            this.remnants = remnants;
            this.multiplicity = multiplicity;
        }
    }

    public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductViewHolder> {

        /**
         * Shared by every row checkbox; the tag is the adapter position, and a null tag means the
         * box has not been bound yet, so the change is ignored.
         */
        private CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (compoundButton.getTag() == null) {
                    return;
                }
                products.get((int) compoundButton.getTag()).checked = b;
            }
        };

        public ProductsAdapter() {
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @NonNull
        @Override
        public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // The listener is attached once when the view is created; each bind only moves the
            // tag.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_products_in_recomended_order, viewGroup, false);
            ((CheckBox) view.findViewById(R.id.cbSelected)).setOnCheckedChangeListener(listener);
            return new ProductViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ProductViewHolder holder, int i) {
            Prod_ prod = products.get(i);
            holder.tvExtId.setText(prod.extId);
            holder.tvName.setText(prod.name);
            // Shown as float text, so 30 appears as "30.0".
            holder.tvQuantity.setText(String.valueOf(prod.quantity));
            // The tag must point to this position before setChecked fires the listener
            holder.cbSelected.setTag(i);
            holder.cbSelected.setChecked(prod.checked);
        }

        @Override
        public int getItemCount() {
            return products.size();
        }

        class ProductViewHolder extends RecyclerView.ViewHolder {

            final TextView tvExtId;
            final TextView tvName;
            final TextView tvQuantity;
            final CheckBox cbSelected;

            ProductViewHolder(View itemView) {
                super(itemView);

                tvExtId = (TextView) itemView.findViewById(R.id.tvExtId);
                tvName = (TextView) itemView.findViewById(R.id.tvName);
                tvQuantity = (TextView) itemView.findViewById(R.id.tvQuantity);
                cbSelected = (CheckBox) itemView.findViewById(R.id.cbSelected);
            }
        }
    }

    /**
     * Сделать видимым столбец рекомендованного заказа, в случае выбранного чб хотя бы один продукт в рекомендованном заказе(если он спрятан)
     */
    private void visibleRecColumnIfHasCheckProduct() {
        // Nothing can be ticked in an empty list, so the grid columns are left as they are.
        if (products.isEmpty()) {
            return;
        }

        try {
            boolean hasCheckProduct = false;
            for (Prod_ p_ : products) {
                if (p_.checked) {
                    hasCheckProduct = true;
                    break;
                }
            }
            if (!hasCheckProduct) {
                return;
            }

            DataGrid.GridColumns mColumns = mGrid.getColumns();

            DataGrid.ColumnInfo orderRecommendColumn = mColumns.getColumnByDbField("RecommendedOrder");
            if (orderRecommendColumn != null && !orderRecommendColumn.isVisible()) {
                orderRecommendColumn.setVisible(true);
                orderRecommendColumn.setWantSee(true);
                // Column settings are saved before the grid takes the changed set, so the shown
                // column stays visible.
                mColumns.save();
                mGrid.replaceColumns(mColumns);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * Uses the simple class name as the fragment tag.
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, this.getClass().getSimpleName());
    }

    /**
     * Implemented by the dialog's owner; the returned cursor must list grid rows in grid order and
     * hold ProductExtID, PromoActionI, PromoActionII and the item id column at itemIdIdx.
     */
    public interface IClearFilterCallBack {
        Cursor clearGridFilters();
    }
}
