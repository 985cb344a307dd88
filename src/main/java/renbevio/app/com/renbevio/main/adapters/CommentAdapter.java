/*
 * Keeps two lists of the comments: allNames stays complete and is what the filter searches, while
 * names is the list handed to ArrayAdapter for display and is refilled in place by each filter
 * result.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Drop-down of ready-made answer comments. Typing filters the list by contained text; an empty
 * filter shows them all. getNames() gives the rows as currently shown.
 */
public class CommentAdapter extends ArrayAdapter<String> {

    private final List<String> allNames;
    private final List<String> names;
    private Filter filter;

    public CommentAdapter(Context context, int resource, List<String> items) {
        // The given list is copied twice, so filtering never changes the caller's list, and either
        // internal list can be cleared without touching the other.
        this(context, resource, new ArrayList<>(items), new ArrayList<>(items));
    }

    private CommentAdapter(Context context, int resource, List<String> allNames, List<String> names) {
        // Passing names to the superclass makes the adapter show exactly the list that
        // publishResults rewrites.
        super(context, resource, names);
        this.allNames = allNames;
        this.names = names;
    }

    public List<String> getNames() {
        return names;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so successive keystrokes go through the same filter.
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<String> result = new ArrayList<>();
                    if (constraint == null || constraint.length() == 0) {
                        result.addAll(allNames);
                    } else {
                        // Matching is a case-insensitive substring test in the default locale: the
                        // query "late" keeps "Delivery LATE" and drops "On time".
                        String query = constraint.toString().toLowerCase(Locale.getDefault());
                        for (String name : allNames) {
                            if (name.toLowerCase(Locale.getDefault()).contains(query)) result.add(name);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = result;
                    results.count = result.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the UI thread, where the shown list can be replaced in place before
                    // the view is notified.
                    names.clear();
                    names.addAll((List<String>) results.values);
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }
}
