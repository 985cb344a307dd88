/*
 * Builds the text the edit would produce and accepts or rejects that edit as a whole.
 */
package renbevio.app.com.renbevio.main.activities.distributing.holders;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Filter for the calculated percent field of the cash-desk calculator: an edit is kept only when
 * the text stays empty or a number from 0 to 100 (a comma counts as the decimal point, a "%" sign
 * is ignored).
 */
public class InputFilterMinMaxCalc implements InputFilter {
    private static final double MIN = 0;
    private static final double MAX = 100;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Old text before the edit, then the inserted part, then old text after it. Typing 0 after
        // "9" gives "90", which is kept; typing 1 after that gives "901", which is rejected.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        String number = result.replace("%", "").replace(",", ".").trim();
        // A lone point is let through so a value can begin with it.
        if (number.isEmpty() || number.equals("."))
            return null;
        try {
            double value = Double.parseDouble(number);
            if (value >= MIN && value <= MAX)
                return null;
        } catch (NumberFormatException ignored) {
        }
        // An empty replacement drops the typed text and keeps the field as it was.
        return "";
    }
}
