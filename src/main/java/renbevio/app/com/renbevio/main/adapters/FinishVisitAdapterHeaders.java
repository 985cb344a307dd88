/*
 * Uses the platform's one-line list item and replaces only its text with the questionnaire name,
 * two spaces and the counter string of the StepsAdapter.ItemForDialog.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the finish-visit warning: each partly answered questionnaire with its answered/total
 * count, e.g. "Shelf check  3/5".
 */
public class FinishVisitAdapterHeaders extends ArrayAdapter<StepsAdapter.ItemForDialog> {

    public FinishVisitAdapterHeaders(Context context, List<StepsAdapter.ItemForDialog> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // simple_list_item_1 has a TextView as its root, so the view from the superclass can be
        // cast and its default text overwritten.
        TextView view = (TextView) super.getView(position, convertView, parent);
        StepsAdapter.ItemForDialog item = getItem(position);
        view.setText(item.name + "  " + item.namesCounters);
        return view;
    }
}
