/*
 * Exposes a row's answer field, question name, aim, indicator images and two click actions, so a
 * keyboard panel can edit and trigger the row through one type.
 */
package renbevio.app.com.renbevio.main.controlls.interfaces;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one questionnaire row that a keyboard panel reads and updates.
 */
public interface IKeyboardViewHolder {
    EditText getAnswer();

    TextView getQuestName();

    TextView getAim();

    ImageView getQuestIndicator();

    ImageView getQuestIndicatorComment();

    void callQuestIndicatorClick();

    void callTableRowQuestClick();
}
