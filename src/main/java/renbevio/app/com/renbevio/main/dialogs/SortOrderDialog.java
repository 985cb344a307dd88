/*
 * Shows a dialog of product groups taken from a caller-supplied Sort, where the user can drag rows
 * to reorder them, filter by one group, or apply or cancel. The Sort is shared with the caller:
 * dragging reorders its groupsSorting list and swaps the sortId values of its entries in place.
 * Apply writes each group's sortId into the TempProductGroupSort table, sets the sort flags and
 * calls OnAction.onApply. The binding and view models come from SortOrderDialogClean. Each button
 * path ends by dismissing the dialog.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.clean.presentation.adapter.ProductGroupsConditionsAdapter;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;
import java.util.Collections;

public class SortOrderDialog extends SortOrderDialogClean implements View.OnClickListener {

    /**
     * Sort settings passed in by the caller and changed in place; the order of groupsSorting is
     * the display order.
     */
    public static class Sort {
        public ArrayList<SortGroup> groupsSorting = new ArrayList<>();
        public boolean byProductGroup = true;
        public boolean bySortId = true;
    }

    /**
     * One row of the list. The extended-fact fields are not set by the constructor, so they keep
     * Java defaults (0, null, false) unless assigned elsewhere.
     */
    public static class SortGroup {
        public String id;
        public String extId;
        public String name;
        public String color;
        public int sortId;
        public String description;
        public String validFrom;
        public String validTill;
        public int extendedFactCalculationAmount;
        public String extendedFactCalculationPeriod;
        public boolean isExtendedFactCalculation;
        public int uniqueProductQuantity;
        public int countAccepted;

        public SortGroup(String id, String extId, String name, String color, int sortId, String description,
                         String validFrom, String validTill, int uniqueProductQuantity, int countAccepted) {
            this.id = id;
            this.extId = extId;
            this.name = name;
            this.color = color;
            this.sortId = sortId;
            this.description = description;
            this.validFrom = validFrom;
            this.validTill = validTill;
            this.uniqueProductQuantity = uniqueProductQuantity;
            this.countAccepted = countAccepted;
        }
    }

    /**
     * onFilter receives the group's name and an SQL fragment that starts with "AND".
     */
    public interface OnAction {
        void onApply();
        void onCancel();
        void onFilter(String nameGroup, String query);
    }

    private RecyclerView rvOrderItems;

    /**
     * After prepareList this is the same list object as sort.groupsSorting, so swaps here reorder
     * the caller's list.
     */
    private ArrayList<SortGroup> produstGroups = new ArrayList<>();

    private Sort sort;

    private OnAction onAction;
    private TextView tvCountACEnroll;
    /**
     * Number of groups with a positive uniqueProductQuantity whose countAccepted has reached it.
     */
    private int acEnrollCount = 0;

    public SortOrderDialog(OnAction onAction, Sort sort) {
        this.sort = sort;
        this.onAction = onAction;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        getBinding().textDialogTitle.setText(getString(R.string.assortment_lists_dialog_title));

        rvOrderItems = getBinding().rvOrderItems;
        tvCountACEnroll = getBinding().tvCountACEnroll;
        // Reset before counting because onCreateView may run again on the same instance. For
        // groups (quantity 5, accepted 5), (5, 3) and (0, 0) the count is 1; the last group is
        // skipped because its quantity is 0.
        acEnrollCount = 0;
        for (SortGroup sortGroup : sort.groupsSorting) {
            if (sortGroup.uniqueProductQuantity > 0) {
                if (sortGroup.countAccepted >= sortGroup.uniqueProductQuantity) {
                    acEnrollCount++;
                }
            }
        }
        tvCountACEnroll.setText(getString(R.string.assortment_lists_accepted_count) + " - " + acEnrollCount);

        getBinding().tvButtonApply.setOnClickListener(this);
        getBinding().tvButtonCancel.setOnClickListener(this);

        prepareList();

        return view;
    }

    private void prepareList() {
        // Assigns the reference, not a copy.
        produstGroups = sort.groupsSorting;
        ProductGroupAdapter productsAdapter = new ProductGroupAdapter();
        rvOrderItems.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrderItems.setAdapter(productsAdapter);

        // Only up and down drags are enabled; the swipe directions are 0, so no swipe gesture is
        // handled and onSwiped stays empty.
        ItemTouchHelper ith = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                final int fromPos = source.getAdapterPosition();
                final int toPos = target.getAdapterPosition();
                // Example: dragging row 0 (sortId 10) onto row 1 (sortId 20). After the swap, the
                // former row 1 sits at 0 still holding 20; exchanging the ids gives it 10 and the
                // moved item 20, so the ids stay ascending by position.
                Collections.swap(produstGroups, fromPos, toPos);

                // keep sort ids in positional order after the swap
                int startSortId = produstGroups.get(fromPos).sortId;
                produstGroups.get(fromPos).sortId = produstGroups.get(toPos).sortId;
                produstGroups.get(toPos).sortId = startSortId;

                // Moves the row on screen without rebinding it.
                productsAdapter.notifyItemMoved(fromPos, toPos);
                return false;
            }
        });
        ith.attachToRecyclerView(rvOrderItems);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvButtonCancel:
                if (onAction != null) {
                    onAction.onCancel();
                }
                break;

            case R.id.tvButtonApply:
                // Saves the view model's state before the sort settings and the database are
                // updated.
                getOrderViewModel().saveState();
                sort.byProductGroup = getBinding().switchAssortmentLists.isChecked();
                sort.bySortId = true;
                for (SortGroup sortGroup : sort.groupsSorting) {
                    // One UPDATE per group. The id is quoted by sqlEscapeString and the sortId is
                    // formatted as an integer; a group with no row in the table changes nothing.
                    Db.getInstance().execSQL(String.format("UPDATE TempProductGroupSort SET sortId = %d WHERE groupId = %s", sortGroup.sortId, DatabaseUtils.sqlEscapeString(sortGroup.id)));
                }
                if (onAction != null) {
                    onAction.onApply();
                }
                break;
        }
        // Runs for both buttons and for any other id routed here.
        dismiss();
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

    public class ProductGroupAdapter extends RecyclerView.Adapter<ProductGroupAdapter.SortGroupViewHolder> {

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public SortGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_sort, parent, false);
            return new SortGroupViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SortGroupViewHolder holder, int position) {
            SortGroup group = produstGroups.get(position);
            // Color.parseColor throws IllegalArgumentException if the group's color string cannot
            // be parsed.
            holder.tvColor.setBackgroundColor(Color.parseColor(group.color));
            holder.tvName.setText(group.name);
            // Counts are shown only for groups with a positive quantity; otherwise they are cleared.
            if (group.uniqueProductQuantity > 0) {
                holder.tvCountForAccepted.setText(String.valueOf(group.uniqueProductQuantity));
                holder.tvCountAccepted.setText(String.valueOf(group.countAccepted));
            } else {
                holder.tvCountForAccepted.setText("");
                holder.tvCountAccepted.setText("");
            }
            holder.btnFilterByGroup.setOnClickListener(v -> {
                // For id 42 this builds "AND (pig.groupId = '42') ", so it can follow an existing
                // condition.
                StringBuilder query = new StringBuilder("AND (pig.groupId = ").append(DatabaseUtils.sqlEscapeString(group.id)).append(") ");
                if (onAction != null) {
                    onAction.onFilter(group.name, query.toString());
                }
                // Filtering closes the dialog without running the apply path, so no sortId is
                // written to the table, although drags have already changed the shared Sort in
                // memory.
                dismiss();
            });

            // When the setting is off, rvConditions is left as it is.
            if (LocalSettings.isShowColorForProductListByCondition()) {
                holder.rvConditions.setLayoutManager(new LinearLayoutManager(getContext()));
                ProductGroupsConditionsAdapter productsAdapter = new ProductGroupsConditionsAdapter(getSortOrderDialogViewModel().getProductGroupConditions(group.id));
                holder.rvConditions.setAdapter(productsAdapter);
            }
        }

        @Override
        public int getItemCount() {
            return produstGroups.size();
        }

        /**
         * Looks up and caches the row's views once per inflated item layout.
         */
        class SortGroupViewHolder extends RecyclerView.ViewHolder {
            final TextView tvColor;
            final TextView tvName;
            final TextView tvCountForAccepted;
            final TextView tvCountAccepted;
            final LinearLayout btnFilterByGroup;
            final RecyclerView rvConditions;


            SortGroupViewHolder(View itemView) {
                super(itemView);
                tvColor = itemView.findViewById(R.id.tvColor);
                tvName = itemView.findViewById(R.id.tvName);
                tvCountForAccepted = itemView.findViewById(R.id.tvCountForAccepted);
                tvCountAccepted = itemView.findViewById(R.id.tvCountAccepted);
                btnFilterByGroup = itemView.findViewById(R.id.btnFilterByGroup);
                rvConditions = itemView.findViewById(R.id.rvConditions);
            }
        }
    }
}
