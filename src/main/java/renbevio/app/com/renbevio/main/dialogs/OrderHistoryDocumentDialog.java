/*
 * Lets the user copy quantities from an earlier order into the current order's grid. It loads the
 * earlier order's lines from the database, summed per product, into a checkable list. The caller
 * passes the current order's cursor, grid, column and document, and none of these are kept across
 * a restore. On OK it walks the current cursor row by row. For each ticked product on a row
 * without a promotion, it writes the old quantity into the grid column, saves that row and
 * recalculates totals. It then closes itself and any parent dialog.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.DocSale;
import renbevio.app.com.renbevio.main.controlls.DataGrid;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderHistoryDocumentDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Optional. When set, OK also closes it, while Cancel closes only this dialog.
     */
    private DialogFragment parentDialog;
    /**
     * Holds the same Product objects as productsMap: the list drives the rows and ticks, and the
     * map finds a product by id on OK.
     */
    private ArrayList<Product> products = new ArrayList<>();
    private HashMap<String,Product> productsMap = new HashMap<>();
    private RecyclerView rvItems;
    /**
     * Grid column that receives the copied quantity.
     */
    private int columnToSet;
    /**
     * Rows of the current order; cursor position n must match grid row n, because OK writes to the
     * grid by position.
     */
    private Cursor mCursor;
    private String docId;
    private DocSale mDocSale;
    private String twinId;
    private String posId;
    /**
     * Column index in mCursor holding the row's item id, which is passed to updateRowInDb.
     */
    private int itemIdIdx;
    private DataGrid mGrid;

    /**
     * Used by the system alone, to make the dialog anew after a rotation or a restored process;
     * such a dialog has no order grid and closes in onCreate.
     */
    public OrderHistoryDocumentDialog() {
    }

    public OrderHistoryDocumentDialog(String twinId, String posId, String docId, int columnToSet, int itemIdIdx, Cursor mCursor, DataGrid grid, DocSale docSale) {
        this.twinId = twinId;
        this.posId = posId;
        this.docId = docId;
        this.columnToSet = columnToSet;
        this.itemIdIdx = itemIdIdx;
        this.mCursor = mCursor;
        this.mGrid = grid;
        this.mDocSale = docSale;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system makes it anew through the no-arg constructor after a rotation or a restored
        // process; it has then lost its caller's grid, cursor and document, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.dialog_orders_history_document, null);
        TextView tvTitle = dialogView.findViewById(R.id.textDialogTitle);


        // The title is the history prefix plus the order's creation date; an order that is not
        // found gives an empty date. Quotes in the id are doubled to keep the SQL literal intact.
        String strNow = this.getString(R.string.history_order_from) + " " +
                Db.getInstance().getDataStringValue("select CreateDate from OrderHeaders where ID = '" + String.valueOf(docId).replace("'", "''") + "'", "");
        tvTitle.setText(strNow);


        rvItems = dialogView.findViewById(R.id.rvProducts);

        CheckBox cbSelectAll = dialogView.findViewById(R.id.cbSelectAll);
        // Ticks or unticks every product, then rebinds all rows, which sets each checkbox from the
        // model.
        cbSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {

            for (Product item : products) {
                item.checked = isChecked;
            }

            rvItems.getAdapter().notifyDataSetChanged();
        });

        dialogView.findViewById(R.id.tvButtonCancel).setOnClickListener(this);
        dialogView.findViewById(R.id.tvButtonOk).setOnClickListener(this);

        // Runs after rvItems is found, so the list and adapter are ready before the view is
        // returned.
        prepareList();

        return dialogView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Stretches the window to full width, with the height fitting its content.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    private void prepareList() {


        // Returns one row per product with the summed quantity of all its lines in that order; two
        // lines of one product with 2 and 3 give one row with 5. The join matches the item's
        // ProductExtID to the product's ProductId, so products are keyed by the value that OK
        // later reads from mCursor's ProductExtID column.
        String query = "select p.ProductId, p.ExtID, p.Name, sum(oi.Quantity) as Quantity\n" +
                "from OrderItems oi\n" +
                "join Products p ON oi.ProductExtID = p.ProductId\n"+
                "where oi.OrderHeaderID = '" + String.valueOf(docId).replace("'", "''") + "' \n"+
                "GROUP BY p.ProductId";


        RenbevioCursorWrapper cursorWrapper = null;
        try {
            cursorWrapper = new RenbevioCursorWrapper(query);
            if (cursorWrapper.moveToFirst()) {
                do {
                    String id = cursorWrapper.getString("ProductId");
                    String extId = cursorWrapper.getString("ExtID");
                    String name = cursorWrapper.getString("Name");
                    float quantity = cursorWrapper.getFloat("Quantity");


                    Product product = new Product(id, extId, name, quantity);

                    products.add(product);
                    productsMap.put(id, product);

                } while (cursorWrapper.moveToNext());
            }

        } catch (Exception e) {
            // A failed query leaves the list partly filled or empty; the dialog still opens with
            // what was read.
            e.printStackTrace();
        } finally {
            try {
                // Closes the cursor only if it was opened and is still open.
                if (!(cursorWrapper == null || cursorWrapper.isClosed())) {
                    cursorWrapper.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        ProductsAdapter productsAdapter = new ProductsAdapter();

        rvItems.setLayoutManager(new LinearLayoutManager(getContext()));
        rvItems.setAdapter(productsAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvButtonCancel: {
                dismiss();
                break;
            }

            case R.id.tvButtonOk: {

                // An empty current order skips the loop and only closes the dialogs.
                if (mCursor.moveToFirst()) {
                    int productExtIdIdx = mCursor.getColumnIndex("ProductExtID");
                    int promoActionIIdx = mCursor.getColumnIndex("PromoActionI");
                    int promoActionIIIdx = mCursor.getColumnIndex("PromoActionII");
                    // Counts every cursor row, skipped ones included, so it stays equal to the
                    // grid row index.
                    int rowNum = 0;

                    do {

                        String productExtId = mCursor.getString(productExtIdIdx);
                        String promoActionI = mCursor.getString(promoActionIIdx);
                        String promoActionII = mCursor.getString(promoActionIIIdx);

                        // Rows holding either promo action are left untouched, as are products
                        // that are not ticked or not in the old order. For example, a ticked
                        // product with old quantity 5 on row 2 with no promo gets 5 in grid cell
                        // (2, columnToSet), while the same product on a promo row keeps its value.
                        if (TextUtils.isEmpty(promoActionI) && TextUtils.isEmpty(promoActionII) && productsMap.containsKey(productExtId) && productsMap.get(productExtId).checked) {

                            mGrid.setCellValue(rowNum, columnToSet, productsMap.get(productExtId).quantity);

                            // The cursor already sits on rowNum; this reads that row's item id,
                            // under which updateRowInDb saves the grid row.
                            if (mCursor.moveToPosition(rowNum)) {
                                int itemId = mCursor.getInt(itemIdIdx);
                                mDocSale.mDocDetails.updateRowInDb(mGrid, itemId);
                            }

                            // Totals are recalculated after each changed row, not once at the end.
                            mDocSale.mDocDetails.calculateTotals();
                        }

                        rowNum++;
                    } while (mCursor.moveToNext());
                }


                // Closes after the loop whether or not any row changed.
                dismiss();

                if (parentDialog != null) {
                    parentDialog.dismiss();
                }

                break;
            }
        }
    }

    public void setParentDialog(DialogFragment parentDialog) {
        this.parentDialog = parentDialog;

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    /**
     * checked starts false, so OK copies nothing until the user ticks a row or Select all.
     */
    private class Product {
        String name;
        String id;
        String extId;
        float quantity;
        boolean checked = false;

        public Product(String id, String extId, String name, float quantity) {
            this.id = id;
            this.extId = extId;
            this.name = name;
            this.quantity = quantity;
        }
    }

    /**
     * Shows the outer dialog's product list and writes tick changes straight back into it.
     */
    public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductViewHolder> {

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @NonNull
        @Override
        public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_products_in_history_order, viewGroup, false);

            // One shared listener serves every row; it finds its product through the position tag
            // set in onBindViewHolder.
            CheckBox cb = view.findViewById(R.id.cbSelected);
            cb.setOnCheckedChangeListener(listener);

            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

            return new ProductViewHolder(view);
        }

        private CompoundButton.OnCheckedChangeListener listener = (button, isChecked) -> {
            // A fresh checkbox has no tag yet, so changes before its first bind are ignored.
            if (button.getTag() != null) {
                products.get((Integer) button.getTag()).checked = isChecked;
            }
        };

        @Override
        public void onBindViewHolder(@NonNull ProductViewHolder prodViewHolder, int i) {
            Product product = products.get(i);

            prodViewHolder.tvExtId.setText(product.extId);
            prodViewHolder.tvName.setText(product.name);
            prodViewHolder.tvQuantity.setText(String.valueOf(product.quantity));
            // The listener uses this tag to find which product to update. It is set before the
            // checked state, whose change on a recycled row fires the listener.
            prodViewHolder.cbSelected.setTag(i);
            prodViewHolder.cbSelected.setChecked(product.checked);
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

                tvExtId = itemView.findViewById(R.id.tvExtId);
                tvName = itemView.findViewById(R.id.tvName);
                tvQuantity = itemView.findViewById(R.id.tvQuantity);
                cbSelected = itemView.findViewById(R.id.cbSelected);
            }
        }
    }
}
