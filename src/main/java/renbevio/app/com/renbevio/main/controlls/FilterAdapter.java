/*
 * Keeps a full copy of the items and a shown list that the base ArrayAdapter renders. The filter
 * rebuilds a result from the full copy in the background, then swaps it into the shown list when
 * it publishes.
 */
package renbevio.app.com.renbevio.main.controlls;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Drop-down adapter for an auto-complete field that shows every item while the field is empty
 * and the items containing the typed text otherwise.
 */
public class FilterAdapter<T> extends ArrayAdapter<T> {

    private final List<T> allItems;
    private final List<T> shownItems;
    private Filter filter;

    public FilterAdapter(Context context, int resource, List<T> items) {
        // Two separate copies: the caller's list is never changed, and clearing the shown list
        // never loses items from the full copy.
        this(context, resource, new ArrayList<>(items), new ArrayList<>(items));
    }

    private FilterAdapter(Context context, int resource, List<T> allItems, List<T> shownItems) {
        // The base adapter gets the shown list itself, so whatever publishResults puts in it is
        // what the drop-down displays.
        super(context, resource, shownItems);
        this.allItems = allItems;
        this.shownItems = shownItems;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<T> result = new ArrayList<>();
                    String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault());
                    for (T item : allItems) {
                        // Case-insensitive substring test on the item's string form, e.g. query
                        // "ol" keeps "Cola" and drops "Milk"; a null item is tested as "null".
                        if (query.isEmpty() || String.valueOf(item).toLowerCase(Locale.getDefault()).contains(query)) result.add(item);
                    }
                    FilterResults results = new FilterResults();
                    results.values = result;
                    results.count = result.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // The list is refilled in place rather than replaced, because the base adapter
                    // holds this same list object.
                    shownItems.clear();
                    shownItems.addAll((List<T>) results.values);
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }
}
