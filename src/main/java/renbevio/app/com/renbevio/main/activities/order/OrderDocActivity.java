/*
 * Keeps the order in the static mDocSale and in the temporary order tables. onCreate chooses one
 * of three starts. A saved order or remnant document is copied into freshly cleared temp tables,
 * an unfinished temp document is restored, or the tables are cleared and the header dialog opens.
 * fillItems fills the temp items on a background thread and posts showItems, which reloads the
 * grid cursor. The keypad builds a quantity in input, and applyInput writes it into the selected
 * row of the current form. The basket is opened for a result that either finishes the document or
 * reloads the grid.
 */
package renbevio.app.com.renbevio.main.activities.order;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ContentOrderDocBinding;
import renbevio.app.com.renbevio.main.businessLayer.DocSale;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.businessLayer.QSaleDocs;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityClean;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityViewModel;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.OrderBasketActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.ResultDiscountProduct;
import renbevio.app.com.renbevio.main.controlls.DataGrid;
import renbevio.app.com.renbevio.main.controlls.InfoPanelLastSoldSKU;
import renbevio.app.com.renbevio.main.dialogs.ProductDetailDialog;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;
import renbevio.app.com.renbevio.main.dialogs.orderHeader.OrderHeaderDialog;
import renbevio.app.com.renbevio.main.dialogs.SortOrderDialog;
import renbevio.app.com.renbevio.main.dialogs.orderHeader.OrderHeaderOnAction;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Utils;

/**
 * The order document of a visit, or of a point without a visit (extra TempOrder). The document is
 * kept in the temporary order tables while it is entered: a new one starts with the header dialog,
 * an unfinished one is restored (restore_doc_without_dialog), a saved one is edited (EditDocID, or
 * EditRemnantDoc for a remnant document). The products of the price list are shown in the order
 * grid; the basket saves the document, and the document is then written to the orders.
 * The document in work is shared with the basket, promo and header screens through getDocSale().
 */
public class OrderDocActivity extends OrderDocActivityClean {

    /**
     * Request code matched in onActivityResult to tell the basket's reply apart.
     */
    private static final int REQUEST_BASKET = 3030;
    /** Column set of the order grid in GridColumns. */
    private static final int ORDER_GRID_COLUMNS = 2;

    /**
     * Static so the basket, promo and header screens can reach it through getDocSale; each
     * onCreate replaces it, so it belongs to the order screen opened last.
     */
    private static DocSale mDocSale;
    private static ArrayList<ResultDiscountProduct> sharedDiscountProductsI = new ArrayList<>();
    private static ArrayList<ResultDiscountProduct> sharedDiscountProductsII = new ArrayList<>();

    /** Ids of the promo actions and discount programs the server confirmed as actual for the order. */
    public static HashSet<String> actualPromoActions = new HashSet<>();
    public static HashSet<String> actualDiscountPrograms = new HashSet<>();

    private boolean isTempOrder;
    private String idEditedDoc = "";
    private String idEditedRemnantDoc = "";
    /** Only the rows ordered beyond the remains are listed (My documents' over-remains filter). */
    private boolean filterOverRemains;
    /**
     * Owned here: closed before it is replaced in showItems and in onDestroy.
     */
    private Cursor itemsCursor;
    /**
     * -1 means no row is selected; applyInput then ignores keypad input.
     */
    private int selectedRow = -1;
    /**
     * The digits typed for the selected row; emptied on row change, form switch, clear and grid
     * reload.
     */
    private final StringBuilder input = new StringBuilder();
    /** The bottom panel with the last sales of the selected product, made at the first selection. */
    private InfoPanelLastSoldSKU infoPanel;

    public static DocSale getDocSale() {
        return mDocSale;
    }

    public static ArrayList<ResultDiscountProduct> getSharedDiscountProductsI() {
        return sharedDiscountProductsI;
    }

    public static ArrayList<ResultDiscountProduct> getSharedDiscountProductsII() {
        return sharedDiscountProductsII;
    }

    /**
     * Empties the temporary order tables; a failure leaves them as they are.
     */
    public static void tryClearTempOrderTables() {
        try {
            VacuumTablesScript.VacuumTableList(new ArrayList<>(Arrays.asList(
                    "TempOrderHeaders", "TempOrderItems", "TempOrderPromo", "TempBudgetUsage")));
        } catch (Exception e) {
            // A failure is only printed; the caller goes on with whatever the tables still hold.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_docSale);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isTempOrder = extras.getBoolean("TempOrder", false);
            idEditedDoc = extras.getString("EditDocID", "");
            idEditedRemnantDoc = extras.getString("EditRemnantDoc", "");
            setRestoreDocWithoutDialog(extras.getBoolean("restore_doc_without_dialog", false));
            filterOverRemains = extras.getBoolean("start_filter_over_remains", false);
        }

        try {
            // An edited order wins over an edited remnant document when both ids are given.
            if (!TextUtils.isEmpty(idEditedDoc)) {
                // Temp tables are cleared first so rows of another order do not mix with the
                // copied document.
                tryClearTempOrderTables();
                mDocSale = new DocSale(idEditedDoc, 1, isTempOrder);
                QSaleDocs.insertOldTempDoc(mDocSale);
                // fillItems gets openingTheDoc true for an edited or restored document and false
                // after a new header.
                fillItems(true, false);
            } else if (!TextUtils.isEmpty(idEditedRemnantDoc)) {
                tryClearTempOrderTables();
                mDocSale = new DocSale(idEditedRemnantDoc, 3, isTempOrder);
                QSaleDocs.insertOldTempDoc(mDocSale);
                fillItems(true, false);
            } else {
                mDocSale = new DocSale(isTempOrder);
                // Restores when the caller asks for it or when an unfinished temp order of this
                // kind exists. A restore that yields no docId falls back to the header dialog, as
                // for a new order.
                if (isRestoreDocWithoutDialog() || OrderDocActivityViewModel.Companion.isHaveOldOrder(isTempOrder)) {
                    setRestoredDoc(true);
                    QSaleDocs.restoreLastTempDoc(mDocSale);
                    if (TextUtils.isEmpty(mDocSale.docId))
                        showHeaderDialog(true);
                    else
                        fillItems(true, false);
                } else {
                    // A fresh order starts from empty temp tables.
                    tryClearTempOrderTables();
                    showHeaderDialog(true);
                }
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in OrderDocActivity.onCreate", e);
        }

        // initInput sets the totals listener on mDocSale, so it is skipped when there is none.
        if (mDocSale != null) initInput();
        // Reopening the header later passes isFirstShow false, so its OK updates the document
        // instead of creating one.
        getBinding().orderDocInclude.editHeader.setOnClickListener(v -> showHeaderDialog(false));
        getBinding().orderDocInclude.recyclerBin.setOnClickListener(v -> openBasket());
    }

    private void showHeaderDialog(boolean isFirstShow) {
        OrderHeaderDialog dialog = new OrderHeaderDialog(mDocSale, idEditedDoc, isFirstShow, idEditedRemnantDoc,
                isRestoredDoc(), isFirstShow, isRestoreDocWithoutDialog(), false);
        dialog.orderHeaderOnAction = new OrderHeaderOnAction() {
            @Override
            public void onOk(boolean priceChanged, boolean warehouseChanged, boolean respiteChanged, boolean deliveryDateChanged) {
                // Only the first dialog of a document without an id creates the temp document;
                // later OKs update it.
                if (isFirstShow && TextUtils.isEmpty(mDocSale.docId)) {
                    QSaleDocs.insertNewTempDoc(mDocSale);
                    fillItems(false, false);
                } else {
                    QSaleDocs.updateTempDoc(mDocSale);
                    // Items are refilled, with priceWasChanged true, only when the price or
                    // warehouse changed; other header changes keep the rows.
                    if (priceChanged || warehouseChanged)
                        fillItems(false, true);
                }
            }

            @Override
            public void onClosed() {
                // Closing the first dialog before a document exists leaves the screen, as there is
                // nothing to enter items into.
                if (isFirstShow && TextUtils.isEmpty(mDocSale.docId))
                    finish();
            }
        };
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Puts the products of the price list into the temporary items of the document, in the
     * background, and shows them in the grid.
     */
    private void fillItems(boolean openingTheDoc, boolean priceWasChanged) {
        // Captured before the thread starts, so the background work uses this document even if
        // mDocSale is replaced meanwhile.
        DocSale docSale = mDocSale;
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Q.insertTempItemsTable(docSale.mDocHeader.stockID, docSale.mDocHeader.price.id, docSale.docId,
                        docSale.mDocHeader.docRGB, openingTheDoc, null, priceWasChanged, docSale.mDocHeader.docDate);
            } catch (Exception e) {
                ErrorHandler.catchError("Exception in OrderDocActivity.fillItems", e);
            }
            // Posted even after an exception, so the grid shows whatever the temp items table
            // holds.
            handler.post(this::showItems);
        }).start();
    }

    private void showItems() {
        // The background fill can end after the screen has closed; then nothing is shown.
        if (isFinishing() || mDocSale == null) return;
        DataGrid grid = getBinding().orderDocInclude.dataGridItems;
        // Columns are set up once and kept across reloads.
        if (grid.getColumns() == null)
            grid.setColumns(new DataGrid.GridColumns(ORDER_GRID_COLUMNS));
        // The grid lets go of the old cursor before it is closed, so it does not read a closed
        // one.
        grid.setCursor(null);
        // Edited values belong to the old rows and are dropped.
        grid.getEditedValues().clear();
        if (itemsCursor != null) itemsCursor.close();
        // Rows are sorted by Name ascending, with the over-remains flag and the current input
        // field id passed in.
        itemsCursor = mDocSale.mDocDetails.getItemsCursor(filterOverRemains, new SortOrderDialog.Sort(), "Name", "ASC",
                "", "", "", "", "", filterOverRemains, false, false, mDocSale.mDocHeader.price.id,
                getOrderViewModel().getInputFieldSwitcher().getCurrentFieldId());
        // The grid identifies rows by the ID column.
        if (itemsCursor != null)
            grid.setIdentityColumn(itemsCursor.getColumnIndex("ID"));
        grid.setCursor(itemsCursor);
        // A reload clears the selection and any half-typed quantity.
        selectedRow = -1;
        input.setLength(0);
        mDocSale.mDocDetails.calculateTotals();
    }

    /**
     * The keypad, the line buttons and the form switch of the grid: a tapped row takes the
     * quantity typed for the current form ("W" form I, "B" form II).
     */
    private void initInput() {
        ContentOrderDocBinding content = getBinding().orderDocInclude;
        content.dataGridItems.setCellListener(new DataGrid.BaseCellListener() {
            @Override
            public void onCellClicked(int row, int column) {
                selectedRow = row;
                input.setLength(0);
                selectItem();
            }

            /** A long press opens the product card of the row. */
            @Override
            public void onCellLongPress(int row, int column) {
                // The row is selected first so the view model holds its product before the card
                // opens; a null card is not shown.
                onCellClicked(row, column);
                Dialog card = new ProductDetailDialog().onCreate(OrderDocActivity.this);
                if (card != null) card.show();
            }
        });
        Button[] digits = {content.buttonZero, content.buttonOne, content.buttonTwo, content.buttonThree, content.buttonFour,
                content.buttonFive, content.buttonSix, content.buttonSeven, content.buttonEight, content.buttonNine};
        for (int i = 0; i < digits.length; i++) {
            // The button index is the digit it types: buttonZero at index 0 types "0".
            String digit = String.valueOf(i);
            digits[i].setOnClickListener(v -> {
                input.append(digit);
                // Every key press writes at once: typing 1 then 2 writes 1, then 12.
                applyInput();
            });
        }
        content.buttonDot.setOnClickListener(v -> {
            // Only one point is accepted, and an empty input becomes "0.". No write happens here,
            // so typing 5, point, 2 writes 5 and then 5.2.
            if (input.indexOf(".") < 0) input.append(input.length() == 0 ? "0." : ".");
        });
        content.buttonClear.setOnClickListener(v -> {
            input.setLength(0);
            // Clearing writes 0 into the selected row.
            applyInput();
        });
        content.buttonLineUp.setOnClickListener(v -> moveSelection(-1));
        content.buttonLineDown.setOnClickListener(v -> moveSelection(1));
        content.buttonActiveInputField.setOnCheckedChangeListener((button, checked) -> {
            // Checked switches to form II (field 'B') and unchecked to form I (field 'W'); the
            // typed digits are dropped.
            getOrderViewModel().getInputFieldSwitcher().setCurrentFieldId(checked ? 'B' : 'W');
            input.setLength(0);
            updateTempOrderItemsUniqueCount(mDocSale.docId, checked ? "II" : "I");
        });
        // The labels are changed through runOnUiThread, so the listener can be called from any
        // thread.
        mDocSale.setCalculateTotalsListener((total1, total2, quantity1, quantity2, unitTotalsI, unitTotalsII) -> runOnUiThread(() -> {
            content.tvTotalSum.setText(Utils.INSTANCE.formatNumber(total1 + total2));
            content.tvProductsQuantity.setText(Utils.INSTANCE.formatNumber(quantity1 + quantity2));
            updateTempOrderItemsUniqueCount(mDocSale.docId, getOrderViewModel().isFirstDocForm() ? "I" : "II");
        }));
    }

    private void moveSelection(int step) {
        if (itemsCursor == null || itemsCursor.getCount() == 0) return;
        // Clamped to the rows. With ten rows, moving down from row 9 stays at 9, and moving up
        // with nothing selected lands on row 0.
        selectedRow = Math.max(0, Math.min(itemsCursor.getCount() - 1, selectedRow + step));
        input.setLength(0);
        selectItem();
    }

    /** Makes the product of the selected row the current one and shows its last sales in the info panel. */
    private void selectItem() {
        // moveToPosition fails for -1 or a row past the end, and nothing is selected then.
        if (itemsCursor == null || !itemsCursor.moveToPosition(selectedRow)) return;
        getOrderViewModel().setCurItemExtId(itemsCursor.getString(itemsCursor.getColumnIndex("ProductExtID")));
        getOrderViewModel().setCurItemName(itemsCursor.getString(itemsCursor.getColumnIndex("Name")));
        // The panel is built once, for the first selected product; later selections only change
        // its name and totals.
        if (infoPanel == null) {
            infoPanel = new InfoPanelLastSoldSKU(mDocSale.docId, mDocSale.mDocHeader.posId, getOrderViewModel().getCurItemExtId());
            infoPanel.loadInfoPanel(this, null);
        }
        infoPanel.setProductName(getOrderViewModel().getCurItemName());
        infoPanel.displayTotals(getOrderViewModel().getCurItemExtId());
    }

    /** Writes the typed quantity into the selected row of the current form and recounts the totals. */
    private void applyInput() {
        if (selectedRow < 0 || itemsCursor == null || !itemsCursor.moveToPosition(selectedRow)) return;
        DataGrid grid = getBinding().orderDocInclude.dataGridItems;
        // The column written depends on the form: OrdersI for form I, OrdersII for form II.
        DataGrid.ColumnInfo column = grid.getColumns().getColumnByDbField(getOrderViewModel().isFirstDocForm() ? "OrdersI" : "OrdersII");
        // Nothing is written into a missing or read-only column.
        if (column == null || !column.isEditable()) return;
        int rowId = itemsCursor.getInt(itemsCursor.getColumnIndex("ID"));
        // Empty input counts as 0, and "0." parses as 0.0.
        double quantity = input.length() == 0 ? 0 : Double.parseDouble(input.toString());
        // The cell is set before updateRowInDb, which is given the grid and the row's ID.
        grid.setCellValue(selectedRow, column.getEditableIndex(), quantity);
        mDocSale.mDocDetails.updateRowInDb(grid, rowId);
        mDocSale.mDocDetails.calculateTotals();
    }

    private void openBasket() {
        // No basket before the header has created the document.
        if (mDocSale == null || TextUtils.isEmpty(mDocSale.docId)) return;
        Intent intent = new Intent(this, OrderBasketActivity.class);
        intent.putExtra(OrderBasketActivity.DOC_ID, mDocSale.docId);
        intent.putExtra(OrderBasketActivity.TWIN_ID, mDocSale.mDocHeader.twinID);
        intent.putExtra(OrderBasketActivity.PRICE_ID, mDocSale.mDocHeader.price.id);
        intent.putExtra(OrderBasketActivity.DATE_DELIVERY, Q.getSqlDay(mDocSale.mDocHeader.docDate.getTime()));
        intent.putExtra(OrderBasketActivity.ORDER_RESPITE, mDocSale.mDocHeader.respite);
        intent.putExtra(OrderBasketActivity.VISIT_ID, mDocSale.mDocHeader.visitID);
        intent.putExtra(OrderBasketActivity.CURRENT_FORM, getOrderViewModel().isFirstDocForm() ? "I" : "II");
        intent.putExtra("warehouse_id", mDocSale.mDocHeader.stockID);
        intent.putExtra("ttExtId", mDocSale.mDocHeader.posId);
        intent.putExtra(OrderBasketActivity.ID_EDITED_DOC, idEditedDoc);
        intent.putExtra(OrderBasketActivity.ID_EDITED_REMNANT_DOC, idEditedRemnantDoc);
        intent.putExtra(OrderBasketActivity.ID_RESTORED_DOC, isRestoredDoc());
        startActivityForResult(intent, REQUEST_BASKET);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK reply carrying finish_order true ends the order; any other reply from the
        // basket reloads the grid.
        if (requestCode == REQUEST_BASKET && resultCode == RESULT_OK && data != null && data.getBooleanExtra("finish_order", false)) {
            QSaleDocs.ErrorSaveDoc error = QSaleDocs.finishDocument(mDocSale, idEditedRemnantDoc, null, getOrderViewModel());
            // On an error the screen stays open and the toast adds the error's details.
            if (error != null) {
                Toast.makeText(this, getString(R.string.doc_sale_no_save) + " " + error.getDetails(), Toast.LENGTH_LONG).show();
                return;
            }
            // A temp order belongs to no visit step, so no step is marked.
            if (!isTempOrder) RenbevioContext.getInstance().setCurrentStepDone();
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == REQUEST_BASKET) {
            showItems();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The grid cursor is closed before super tears the activity down.
        if (itemsCursor != null) itemsCursor.close();
        super.onDestroy();
    }
}
