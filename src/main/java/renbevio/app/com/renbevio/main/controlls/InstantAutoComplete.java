/*
 * Auto-complete field that filters on any text, even none, and opens its drop-down whenever it
 * gains focus.
 */
package renbevio.app.com.renbevio.main.controlls;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Auto-complete field that shows its whole list as soon as it gets the focus, without typing.
 */
public class InstantAutoComplete extends AppCompatAutoCompleteTextView {

    public InstantAutoComplete(Context context) {
        super(context);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean enoughToFilter() {
        // Always true, so an empty or one-letter text still runs the filter instead of waiting for
        // the threshold.
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Skipped without an adapter or when the window is not visible, since there is then
        // nothing to list or no shown window to anchor it to.
        if (focused && getAdapter() != null && getWindowVisibility() == VISIBLE) {
            // Filters on the current text first so the drop-down matches it; with an empty text,
            // FilterAdapter lists every item.
            performFiltering(getText(), 0);
            showDropDown();
        }
    }
}
