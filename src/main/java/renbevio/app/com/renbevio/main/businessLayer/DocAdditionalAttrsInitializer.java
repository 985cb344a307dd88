/*
 * All the work happens in the constructor. It clears the target layout, sorts a copy of the
 * attributes by sort id, and for each adds a label plus an input chosen by answer format and
 * prefilled from the selected map by attribute id, then calls the ready listener once. Labels are
 * kept by attribute id so that changeAttributeLabels can later mark unfilled ones red and restore
 * the rest. Inputs report edits through the static notify helper.
 */
package renbevio.app.com.renbevio.main.businessLayer;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes;

/**
 * Builds the input fields of a document's additional attributes into a layout: a label and, by
 * the attribute's answer format, a check box, a list, a date or a text field. Every change is
 * passed on as (attribute id, value); a check box gives "1" or "0".
 */
public class DocAdditionalAttrsInitializer {

    /** Answer formats of additional attributes (same ids as the questionnaire formats). */
    public enum AdditionalAnswerFormat {
        BOOLEAN("1"),
        DATE("2"),
        TEXT("4"),
        FRACTIONAL("5"),
        INTEGER("6"),
        DROP_DOWN("8");

        /**
         * Compared with equals against the attribute's format id; a null or unlisted id matches
         * none of them and gets a plain text field.
         */
        public final String formatId;

        AdditionalAnswerFormat(String formatId) {
            this.formatId = formatId;
        }
    }

    public interface OnAttributeChangeListener {
        void onChange(String attributeId, String value);
    }

    public interface OnAttributesReadyListener {
        void onReady();
    }

    /**
     * Separator between the drop-down choices in the attribute's value options string.
     */
    private static final String OPTIONS_SEPARATOR = ";";

    /**
     * Labels by attribute id; with duplicate ids the later label replaces the earlier one, and
     * only the later one is recoloured.
     */
    private final Map<String, TextView> labels = new HashMap<>();
    private int defaultLabelColor = Color.BLACK;

    public DocAdditionalAttrsInitializer(LinearLayout root, List<DocumentAttributes> attributes, Map<String, String> selected,
                                         OnAttributeChangeListener changeListener, OnAttributesReadyListener readyListener) {
        root.removeAllViews();
        if (attributes != null) {
            List<DocumentAttributes> sorted = new ArrayList<>(attributes);
            // Sorting a copy leaves the caller's list in its order; ascending sortId decides the
            // order in the layout.
            Collections.sort(sorted, (a, b) -> Integer.compare(a.getSortId(), b.getSortId()));
            for (DocumentAttributes attribute : sorted) {
                addAttribute(root, attribute, selected == null ? null : selected.get(attribute.getId()), changeListener);
            }
        }
        // Called after every input exists, even when attributes is null.
        if (readyListener != null) readyListener.onReady();
    }

    private void addAttribute(LinearLayout root, DocumentAttributes attribute, String value, OnAttributeChangeListener listener) {
        Context context = root.getContext();
        TextView label = new TextView(context);
        label.setText(attribute.getMobileName());
        // Every label is created the same way, so the colour taken from the last one serves as the
        // default that changeAttributeLabels restores.
        defaultLabelColor = label.getCurrentTextColor();
        labels.put(attribute.getId(), label);
        root.addView(label);

        String id = attribute.getId();
        String format = attribute.getAnswerFormatId();
        View input;
        if (AdditionalAnswerFormat.BOOLEAN.formatId.equals(format)) {
            CheckBox checkBox = new CheckBox(context);
            // Checked only for the value "1"; the state is set before the listener is added, so
            // prefilling sends no change.
            checkBox.setChecked("1".equals(value));
            checkBox.setOnCheckedChangeListener((button, checked) -> notify(listener, id, checked ? "1" : "0"));
            input = checkBox;
        } else if (AdditionalAnswerFormat.DROP_DOWN.formatId.equals(format)) {
            List<String> options = new ArrayList<>();
            // An empty first entry stands for no choice, and choosing it reports an empty value.
            options.add("");
            if (attribute.getValueOptions() != null) {
                // Options are trimmed and blank ones are skipped, so "A; B;;C" gives the entries
                // A, B and C after the empty one.
                for (String option : attribute.getValueOptions().split(OPTIONS_SEPARATOR)) {
                    if (!option.trim().isEmpty()) options.add(option.trim());
                }
            }
            Spinner spinner = new Spinner(context);
            spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, options));
            // indexOf returns -1 for a value that is not among the options, and max turns that
            // into the empty entry at 0.
            int position = value == null ? 0 : Math.max(0, options.indexOf(value));
            spinner.setSelection(position);
            // A Spinner reports its initial selection once it is laid out, so the listener can
            // receive the prefilled value without any user change.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long rowId) {
                    // Qualified because inside an anonymous class the plain name notify would
                    // resolve to Object.notify() and fail to compile; lambdas need no qualifier.
                    DocAdditionalAttrsInitializer.notify(listener, id, options.get(pos));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            input = spinner;
        } else if (AdditionalAnswerFormat.DATE.formatId.equals(format)) {
            EditText editText = new EditText(context);
            // Not focusable, so a tap opens the date picker instead of the keyboard, and dates can
            // be entered only through the picker.
            editText.setFocusable(false);
            editText.setText(value);
            editText.setOnClickListener(v -> {
                Calendar calendar = Calendar.getInstance();
                // The picker starts at today's date, not at the stored value.
                new DatePickerDialog(context, (picker, year, month, day) -> {
                    // Calendar months count from 0, hence month + 1: month index 2 and day 5 give
                    // year-03-05. Locale.US keeps the digits ASCII.
                    String date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
                    editText.setText(date);
                    notify(listener, id, date);
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            });
            input = editText;
        } else {
            EditText editText = new EditText(context);
            if (AdditionalAnswerFormat.INTEGER.formatId.equals(format)) {
                // Signed whole numbers; FRACTIONAL below also allows a decimal point, and TEXT or
                // any other format keeps the default text keyboard.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            } else if (AdditionalAnswerFormat.FRACTIONAL.formatId.equals(format)) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            }
            // Set before the watcher is attached, so the prefilled value is not reported back.
            editText.setText(value);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    DocAdditionalAttrsInitializer.notify(listener, id, s.toString());
                }
            });
            input = editText;
        }
        root.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private static void notify(OnAttributeChangeListener listener, String id, String value) {
        if (listener != null) listener.onChange(id, value);
    }

    /** Marks in red the labels of the attributes mapped to true (obligatory and not filled). */
    public void changeAttributeLabels(Map<String, Boolean> notFilled) {
        for (Map.Entry<String, TextView> entry : labels.entrySet()) {
            // A missing entry counts as filled, so only an explicit true turns a label red;
            // notFilled itself must not be null.
            Boolean missing = notFilled.get(entry.getKey());
            entry.getValue().setTextColor(missing != null && missing ? Color.RED : defaultLabelColor);
        }
    }
}
