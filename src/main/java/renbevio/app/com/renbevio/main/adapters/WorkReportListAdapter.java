/*
 * Holds its own copy of the report lines, which setWorkReportItems replaces as a whole. Each line
 * is drawn as a horizontal row built in code, with the name on the left and the value at the right
 * edge.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.WorkReportItem;

/**
 * Lines of the work report: each plan name with its value.
 */
public class WorkReportListAdapter extends RecyclerView.Adapter<WorkReportListAdapter.ViewHolder> {

    private final Context context;
    /**
     * An owned copy, so later changes to the list passed in do not show until setWorkReportItems
     * is called again.
     */
    private final List<WorkReportItem> items = new ArrayList<>();

    public WorkReportListAdapter(Context context) {
        this.context = context;
    }

    public void setWorkReportItems(List<WorkReportItem> workReportItems) {
        items.clear();
        // The argument must not be null; its items are copied, and the whole list is then redrawn.
        items.addAll(workReportItems);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView value;

        ViewHolder(LinearLayout row, TextView name, TextView value) {
            super(row);
            this.name = name;
            this.value = value;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 8 dp of padding, converted to pixels with the screen density.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        TextView name = new TextView(context);
        TextView value = new TextView(context);
        // Width 0 with weight 1 lets the name take all the space the value leaves, which keeps the
        // value at the right edge.
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(value, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(row, name, value);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WorkReportItem item = items.get(position);
        holder.name.setText(item.getName());
        holder.value.setText(item.getValue());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
