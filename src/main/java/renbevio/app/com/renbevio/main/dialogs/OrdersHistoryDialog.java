/*
 * Loads the order headers stored for one twin id, newest first, and lists them in a RecyclerView
 * inside a dialog. prepareList runs once from onCreateView and fills two collections. The first is
 * the documents list, whose order the adapter follows. The second is documentsMap, keyed by order
 * ID. Each row's view carries its order ID as a tag, and tapping a row opens
 * OrderHistoryDocumentDialog for that ID with this dialog set as its parent. The cursor, grid,
 * column indexes and DocSale given to the constructor are passed on to that dialog unchanged; the
 * Cancel button only dismisses.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.DocSale;
import renbevio.app.com.renbevio.main.controlls.DataGrid;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;

import java.util.ArrayList;
import java.util.HashMap;

public class OrdersHistoryDialog extends DialogFragment
        implements View.OnClickListener {

    private RecyclerView rvDocuments;
    private TextView tvEmptyLabel;
    private View trHeader;
    private View vTopLine;
    private View vBottomLine;
    private DocSale mDocSale;

    private String twinId;
    private String posId;
    private int columnToSet;
    private int itemIdIdx;
    private Cursor mCursor;
    private DataGrid mGrid;
    /**
     * Filled in query order, so adapter position 0 is the newest order. Rows are only ever
     * appended, so a second prepareList call on the same instance would list every order twice.
     */
    private ArrayList<DocumentItem> documents = new ArrayList<>();
    /**
     * Keyed by the ID column; if two rows share an ID, the later row replaces the earlier one here
     * while both stay in the documents list.
     */
    private HashMap<String, DocumentItem> documentsMap = new HashMap<>();

    public OrdersHistoryDialog(String twinId, String posId, int columnToSet, int itemIdIdx, Cursor mCursor, DataGrid mGrid, DocSale mDocSale) {
        this.twinId = twinId;
        this.posId = posId;
        this.columnToSet = columnToSet;
        this.itemIdIdx = itemIdIdx;
        this.mCursor = mCursor;
        this.mGrid = mGrid;
        this.mDocSale = mDocSale;
    }

    /**
     * Leaves every argument unset; with a null twinId the query compares TwinId against the text
     * "null", because String.valueOf turns a null reference into that word.
     */
    public OrdersHistoryDialog() {

    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the dialog window, not a container, decides the final size
        // (see onResume).
        View v = inflater.inflate(R.layout.dialog_orders_history, null);

        ((TextView) v.findViewById(R.id.textDialogTitle)).setText(getString(R.string.history));

        rvDocuments = v.findViewById(R.id.rvDocuments);
        tvEmptyLabel = v.findViewById(R.id.tvEmptyLabel);
        trHeader = v.findViewById(R.id.trHeader);
        vTopLine = v.findViewById(R.id.vTopLine);
        vBottomLine = v.findViewById(R.id.vBottomLine);

        View tvCancel = v.findViewById(R.id.tvButtonCancel);
        tvCancel.setOnClickListener(this);

        // Must come after the views above are looked up, because it attaches the adapter to
        // rvDocuments and toggles the header, line and empty-label visibility.
        prepareList();

        return v;
    }
    @Override
    public void onResume(){
        super.onResume();
        // Done in onResume because the dialog window exists by then; the window is stretched to
        // full width while its height follows the list.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    private void prepareList() {
        try {
            // quotes are doubled so the id cannot break out of the SQL literal
            String query = "select *\n" +
                    "from OrderHeaders\n" +
                    "where TwinId = '" + String.valueOf(twinId).replace("'", "''") + "' \n" +
                    "ORDER BY CreateDate DESC";
            // Declared outside the inner try so the finally block can close the wrapper whether
            // reading finished or failed part-way.
            RenbevioCursorWrapper wrapper = null;
            try {
                wrapper = new RenbevioCursorWrapper(query);
                if (wrapper.moveToFirst()) {
                    do {
                        String id = wrapper.getString("ID");
                        String cd = wrapper.getString("CreateDate");
                        String f = wrapper.getString("RGB");
                        float ts = wrapper.getFloat("TotalSum");
                        // Maps "W" to "I" and "B" to "II"; any other value is shown as read. A
                        // null value makes the switch throw, which ends the loop in the catch
                        // below, and the rows read before it stay listed.
                        switch (f) {
                            case "W":
                                f = "I";
                                break;
                            case "B":
                                f = "II";
                                break;
                        }
                        // The external id is always empty here, so the adapter's id column shows
                        // blank text.
                        DocumentItem docItem = new DocumentItem(id, "", cd, f, ts);
                        documents.add(docItem);
                        documentsMap.put(id, docItem);
                    } while (wrapper.moveToNext());
                }
            } catch (Exception e) {
                // Errors are only printed; the dialog still opens, showing whatever rows were
                // added before the failure.
                e.printStackTrace();
            } finally {
                if (wrapper != null && !wrapper.isClosed())
                    wrapper.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        OrdersAdapter ordersHistoryAdapter = new OrdersAdapter();
        rvDocuments.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDocuments.setAdapter(ordersHistoryAdapter);

        // With no rows the header and both divider lines are hidden and tvEmptyLabel keeps its
        // inflated visibility; with rows only the empty label is hidden.
        if (documents.size() > 0) {
            tvEmptyLabel.setVisibility(View.GONE);
        } else {
            trHeader.setVisibility(View.GONE);
            vTopLine.setVisibility(View.GONE);
            vBottomLine.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        dismiss();
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }



    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    public void show(FragmentManager fragmentManager) {
        // Uses the class's simple name as the fragment tag.
        show(fragmentManager, getClass().getSimpleName());
    }

    private class DocumentItem {
        String id;
        String extId;
        String form;
        String date;
        float docSum;

        public DocumentItem(String id, String extId, String date, String form, float docSum) {
            this.id = id;
            this.extId = extId;
            this.date = date;
            this.form = form;
            this.docSum = docSum;
        }
    }

    /**
     * Reads the outer documents list directly; the item count and bound rows follow that list as
     * it stands.
     */
    public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.DocViewHolder> {

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @NonNull
        @Override
        public DocViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view_row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_in_last_orders, viewGroup, false);
            // One listener serves every row; it finds the order from the view's tag, which
            // onBindViewHolder sets each time a holder is reused.
            view_row.setOnClickListener(clickListener);
            return new DocViewHolder(view_row);
        }

        @Override
        public void onBindViewHolder(@NonNull DocViewHolder prodViewHolder, int i) {
            DocumentItem documentItem = documents.get(i);
            prodViewHolder.tvId.setText(documentItem.extId);
            prodViewHolder.tvDate.setText(documentItem.date);
            prodViewHolder.tvForm.setText(documentItem.form);
            // The float sum goes through String.valueOf, so 10 shows as "10.0" and 12.5 as "12.5".
            prodViewHolder.tvQuantity.setText(String.valueOf(documentItem.docSum));
            prodViewHolder.itemView.setTag(documentItem.id);
        }

        @Override
        public int getItemCount() {
            return documents.size();
        }

        /**
         * The twin and pos ids come from mDocSale's header, not from the twinId and posId fields,
         * and the order ID comes from the tapped view's tag.
         */
        private View.OnClickListener clickListener = (view) -> {
            OrderHistoryDocumentDialog dialog = new OrderHistoryDocumentDialog(
                    mDocSale.mDocHeader.twinID,
                    mDocSale.mDocHeader.posId,
                    view.getTag().toString(),
                    columnToSet, itemIdIdx, mCursor, mGrid, mDocSale);
            // Registers this dialog as the parent of the document dialog before that dialog is
            // shown.
            dialog.setParentDialog(OrdersHistoryDialog.this);
            dialog.show(getFragmentManager());
        };

        class DocViewHolder extends RecyclerView.ViewHolder {
            final TextView tvId, tvDate, tvForm, tvQuantity;

            DocViewHolder(View view) {
                super(view);
                tvId = view.findViewById(R.id.tvId);
                tvDate = view.findViewById(R.id.tvDate);
                tvForm = view.findViewById(R.id.tvForm);
                tvQuantity = view.findViewById(R.id.tvQuantity);
            }
        }

    }
}
