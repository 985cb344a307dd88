/*
 * Adapts a private copy of a list for a Spinner. The closed view uses the platform
 * simple_spinner_item layout, and the drop-down uses a layout and text view the caller may change.
 * Both paths go through one binder that writes String.valueOf(item) into the text view.
 */
package renbevio.app.com.renbevio.main.controlls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter over any items, each shown by its toString().
 */
public class BaseSpinnerAdapter<T> extends BaseAdapter {

    private final Context context;
    /**
     * The adapter keeps its own list and refills it on each setItems, so later changes to the
     * caller's list do not show.
     */
    private final List<T> items = new ArrayList<>();
    private int dropDownResource = android.R.layout.simple_spinner_dropdown_item;
    private int dropDownTextId = android.R.id.text1;

    public BaseSpinnerAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setDropDownViewResource(int resource, int textViewId) {
        this.dropDownResource = resource;
        this.dropDownTextId = textViewId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item, android.R.id.text1);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, dropDownResource, dropDownTextId);
    }

    private View bind(int position, View convertView, ViewGroup parent, int resource, int textViewId) {
        // A recycled view is reused as is, so it must hold a TextView with the given id.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(resource, parent, false);
        TextView text = view.findViewById(textViewId);
        // String.valueOf shows a null item as the text null.
        text.setText(String.valueOf(getItem(position)));
        return view;
    }
}
