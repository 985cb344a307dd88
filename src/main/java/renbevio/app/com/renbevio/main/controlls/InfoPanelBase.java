/*
 * Adds a bottom-anchored panel to an activity's content and resizes it by changing its layout
 * height as the drag handle moves. loadInfoPanel must run first: it stores the height bounds,
 * inflates the view and installs the touch listener. Every later change goes through setHeight,
 * which clamps the value and notifies the scroll listener.
 */
package renbevio.app.com.renbevio.main.controlls;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A panel at the bottom of a screen that the user drags up to open (up to maxHeight) and down to
 * close (down to minHeight). When released it settles fully open or closed, whichever is nearer.
 * Subclasses inflate their content through loadInfoPanel and hear height changes through the
 * scroll listener.
 */
public abstract class InfoPanelBase {

    /** Told the panel height after each change. */
    public interface OnScrollListener {
        void onScrollChanged(int curHeight);
    }

    /** The inflated panel; set by loadInfoPanel. */
    protected View infoPanelLayout;

    private OnScrollListener scrollListener;
    private int minHeight;
    private int maxHeight;

    public void setScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public abstract void loadInfoPanel(Context ctx, InfoPanelBase parentPanel);

    public abstract void displayTotals(String itemExtId);

    /**
     * Inflates layoutId over the bottom of the activity's content. The view with id dragViewId is
     * the handle the user drags.
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void loadInfoPanel(Context ctx, InfoPanelBase parentPanel, int layoutId, int dragViewId, int elevation,
                                 int maxHeight, int minHeight, int startHeight) {
        this.maxHeight = maxHeight;
        this.minHeight = minHeight;
        // ctx must be an Activity; the panel is added as the last child of the content frame, so
        // it draws above the screen's own layout.
        ViewGroup content = ((Activity) ctx).findViewById(android.R.id.content);
        infoPanelLayout = LayoutInflater.from(ctx).inflate(layoutId, content, false);
        // Gravity.BOTTOM keeps the lower edge fixed, so a greater height grows the panel upward;
        // startHeight is used as given, without clamping.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, startHeight, Gravity.BOTTOM);
        content.addView(infoPanelLayout, params);
        infoPanelLayout.setElevation(elevation);

        View dragView = infoPanelLayout.findViewById(dragViewId);
        // With no handle view, the whole panel takes the drags.
        if (dragView == null) dragView = infoPanelLayout;
        // One-element array so the lambda can update the last pointer position between events.
        final float[] lastY = new float[1];
        dragView.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY[0] = event.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger up lowers rawY, so the delta is subtracted: height 300,
                    // lastY 800 and rawY 760 give 300 - (-40) = 340.
                    int height = infoPanelLayout.getLayoutParams().height - Math.round(event.getRawY() - lastY[0]);
                    // Updated on each move, so the next delta is measured from this event and not
                    // from the press.
                    lastY[0] = event.getRawY();
                    setHeight(height);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    int current = infoPanelLayout.getLayoutParams().height;
                    // Snaps to the nearer bound, with a tie going to maxHeight: with min 100, max
                    // 500 and current 290, 190 < 210, so the panel closes to 100.
                    setHeight(current - this.minHeight < this.maxHeight - current ? this.minHeight : this.maxHeight);
                    return true;
                default:
                    return false;
            }
        });
    }

    private void setHeight(int height) {
        // Clamps into [minHeight, maxHeight]; the listener gets the clamped value on every call,
        // even when the height has not changed.
        int clamped = Math.max(minHeight, Math.min(maxHeight, height));
        ViewGroup.LayoutParams params = infoPanelLayout.getLayoutParams();
        params.height = clamped;
        infoPanelLayout.setLayoutParams(params);
        if (scrollListener != null) scrollListener.onScrollChanged(clamped);
    }
}
