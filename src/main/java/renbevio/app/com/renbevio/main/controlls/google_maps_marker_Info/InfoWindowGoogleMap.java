/*
 * Supplies a marker's info contents, built in code as a vertical stack of text lines that come
 * from the marker's tag.
 */
package renbevio.app.com.renbevio.main.controlls.google_maps_marker_Info;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Info window of a map marker: the point's name, street address and sales channel, taken from
 * the InfoWindowData in the marker's tag.
 */
public class InfoWindowGoogleMap implements GoogleMap.InfoWindowAdapter {

    private final Context context;

    public InfoWindowGoogleMap(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Null lets the map keep its default window frame and ask getInfoContents for the inside.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        Object tag = marker.getTag();
        // A marker without InfoWindowData falls back to its title alone.
        if (!(tag instanceof InfoWindowData)) {
            addLine(layout, marker.getTitle(), true);
            return layout;
        }
        InfoWindowData data = (InfoWindowData) tag;
        addLine(layout, data.getAddrName(), true);
        addLine(layout, data.getStreetAddr(), false);
        addLine(layout, data.getAddrType(), false);
        return layout;
    }

    private void addLine(LinearLayout layout, String text, boolean bold) {
        // A null or empty value adds no line, so missing fields leave no blank gaps; if every
        // value is empty, the window is an empty layout.
        if (text == null || text.isEmpty()) return;
        TextView view = new TextView(context);
        view.setText(text);
        if (bold) view.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(view);
    }
}
