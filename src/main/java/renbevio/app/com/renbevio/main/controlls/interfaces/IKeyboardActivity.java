/*
 * Lets keyboard panels reach the host activity, its comment field and adapter, and the window,
 * inflater, resources and strings they need, without depending on the activity class.
 */
package renbevio.app.com.renbevio.main.controlls.interfaces;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.AutoCompleteTextView;

/**
 * The questionnaire screen as the keyboard panels see it: the activity itself, its comment field
 * and its adapter.
 */
public interface IKeyboardActivity {
    Activity getThisActivity();

    AutoCompleteTextView getCommentsTextView();

    IKeyboardAdapter getActivityAdapter();

    String getString(int resId);

    Window getWindow();

    LayoutInflater getLayoutInflater();

    Resources getResources();
}
