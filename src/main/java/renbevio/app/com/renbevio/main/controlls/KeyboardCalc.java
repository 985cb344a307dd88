/*
 * Builds the key grid in code as vertical rows of equally weighted buttons. Each click goes to the
 * listener with the key and its digit value. The dot button is kept so hideDot can toggle it
 * later.
 */
package renbevio.app.com.renbevio.main.controlls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * On-screen number pad for entering quantities in a list: digits, a dot, clear, a key that opens
 * the calculator, and keys to move the selected row up and down. Each key goes to the listener
 * with its digit (or -1 for the other keys).
 */
public class KeyboardCalc extends LinearLayout {

    /**
     * Order matters: digit and label use ordinal, so ZERO through NINE must stay first and in
     * numeric order.
     */
    public enum CalcKey {
        ZERO, ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, DOT, CLEAR, CALC, LINE_UP, LINE_DOWN
    }

    public interface OnKeyCalcListener {
        void onCalcKeyClick(CalcKey calcKey, int digit);
    }

    private OnKeyCalcListener onKeyCalcListener;
    private Button dotButton;

    public KeyboardCalc(Context context) {
        super(context);
        init(context);
    }

    public KeyboardCalc(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // The last row has three keys, so its buttons come out wider than those in the four-key
        // rows, because weights share out the row.
        CalcKey[][] rows = {
                {CalcKey.SEVEN, CalcKey.EIGHT, CalcKey.NINE, CalcKey.LINE_UP},
                {CalcKey.FOUR, CalcKey.FIVE, CalcKey.SIX, CalcKey.LINE_DOWN},
                {CalcKey.ONE, CalcKey.TWO, CalcKey.THREE, CalcKey.CLEAR},
                {CalcKey.ZERO, CalcKey.DOT, CalcKey.CALC}
        };
        for (CalcKey[] row : rows) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (CalcKey key : row) {
                Button button = new Button(context);
                button.setText(label(key));
                button.setGravity(Gravity.CENTER);
                // The listener is read at click time, so one set after construction still gets the
                // clicks; with none set, clicks are ignored.
                button.setOnClickListener(v -> {
                    if (onKeyCalcListener != null) onKeyCalcListener.onCalcKeyClick(key, digit(key));
                });
                if (key == CalcKey.DOT) dotButton = button;
                // Zero width with weight 1 splits the row evenly among its keys.
                line.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private static int digit(CalcKey key) {
        // E.g. SEVEN has ordinal 7 and gives 7; DOT has ordinal 10 and gives -1.
        return key.ordinal() <= CalcKey.NINE.ordinal() ? key.ordinal() : -1;
    }

    private static String label(CalcKey key) {
        switch (key) {
            case DOT:
                return ".";
            case CLEAR:
                return "C";
            case CALC:
                return "=";
            case LINE_UP:
                return "\u2191";
            case LINE_DOWN:
                return "\u2193";
            default:
                // Only the digit keys reach this case, so the label is the digit itself.
                return String.valueOf(key.ordinal());
        }
    }

    public void setOnKeyCalcListener(OnKeyCalcListener onKeyCalcListener) {
        this.onKeyCalcListener = onKeyCalcListener;
    }

    /** Hides the dot key (for units counted in whole numbers) or shows it again. */
    public void hideDot(boolean hide) {
        // INVISIBLE keeps the slot, so the other bottom-row keys keep their size and place.
        dotButton.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
    }
}
