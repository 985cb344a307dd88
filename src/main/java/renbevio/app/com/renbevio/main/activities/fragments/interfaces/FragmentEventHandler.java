/*
 * Called on the current fragment by its host; ItemClientFragment, for one, consumes Back and
 * passes every touch on.
 */
package renbevio.app.com.renbevio.main.activities.fragments.interfaces;

import android.view.MotionEvent;

/**
 * A fragment of StartActivity that gets the host's back presses and touch events first. Each
 * method returns true when the fragment consumed the event.
 */
public interface FragmentEventHandler {
    boolean onBackPressed();

    boolean dispatchTouchEvent(MotionEvent ev);
}
