/*
 * Shows a dialog where the user edits a filter for executed documents: a period (all, today,
 * yesterday or a picked day), whose documents to show and which document types to include. The
 * caller's Filter object is shared and changed in place: on view creation it is passed to
 * SharedStorageKt.loadDocumentFilter, then every control is set from it. Apply copies the control
 * states back into it, calls OnAction.onApply and then saves it through the same storage object.
 * Cancel only calls OnAction.onCancel, and both buttons dismiss the dialog.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.SharedStorageKt;

import java.util.Calendar;

public class ExecutedDocumentsFilterDialog extends DialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Callback for the two footer buttons; onApply runs after the filter has been updated from the
     * controls.
     */
    public interface OnAction {
        void onCancel();
        void onApply();
    }

    private OnAction onAction;
    /**
     * Same object the caller holds, so the caller sees the dialog's changes without a return
     * value.
     */
    private Filter filter;


    private RadioButton rbPeriodAll;
    private RadioButton rbPeriodToday;
    private RadioButton rbPeriodYesterday;
    private RadioButton rbDate;
    private CheckBox cbMyCreateDocs;
    private CheckBox cbOtherCreateDocs;
    private CheckBox cbDocTypeVanselling;
    private CheckBox cbDocTypeVansellingRemnants;
    private CheckBox cbDocTypeClaim;
    private CheckBox cbDocTypeRemnants;
    private CheckBox cbDocTypeReturns;
    private CheckBox cbDocTypePayment;
    private CheckBox cbDocOrderOverRemains;
    private CheckBox cbDocOrderOverBudgets;

    private SharedStorageKt sharedStorageKt;

    /**
     * Takes a reference to the caller's filter rather than a copy; the filter is read and written
     * from onViewCreated onward.
     */
    public ExecutedDocumentsFilterDialog(OnAction onAction, Filter filter) {
        super();
        this.filter = filter;
        this.onAction = onAction;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root size is not applied; the window width is
        // set in onStart instead.
        return inflater.inflate(R.layout.dialog_executed_documents_filter, null);
    }

    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        TextView textDialogTitle = root.findViewById(R.id.textDialogTitle);
        textDialogTitle.setText(getString(R.string.documents_dialog_filter_title));

        rbPeriodAll = root.findViewById(R.id.rbPeriodAll);
        rbPeriodToday = root.findViewById(R.id.rbPeriodToday);
        rbPeriodYesterday = root.findViewById(R.id.rbPeriodYesterday);
        rbDate = root.findViewById(R.id.rbDate);

        cbMyCreateDocs = root.findViewById(R.id.cbMyCreateDocs);
        cbOtherCreateDocs = root.findViewById(R.id.cbOtherCreateDocs);

        cbDocTypeVanselling = root.findViewById(R.id.cbDocTypeVanselling);
        cbDocTypeClaim = root.findViewById(R.id.cbDocTypeClaim);
        cbDocTypePayment = root.findViewById(R.id.cbDocTypePayment);
        cbDocTypeRemnants = root.findViewById(R.id.cbDocTypeRemnants);
        cbDocTypeVansellingRemnants = root.findViewById(R.id.cbDocTypeVansellingRemnants);
        cbDocTypeReturns = root.findViewById(R.id.cbDocTypeReturns);
        cbDocOrderOverRemains = root.findViewById(R.id.cbDocOrderOverRemains);
        cbDocOrderOverBudgets = root.findViewById(R.id.cbDocOrderOverBudgets);

        // Storage is loaded before any control is set, so the checkboxes and radio buttons show
        // the stored values, not only those the caller passed in.
        sharedStorageKt = new SharedStorageKt(requireContext());
        sharedStorageKt.loadDocumentFilter(filter);

        // Type version 3: van-selling documents are shown, orders are hidden
        if (LocalSettings.getTypeVersion() == 3) {
            TextView tvOtherLabel = root.findViewById(R.id.tvOtherLabel);

            cbDocTypeVanselling.setVisibility(View.VISIBLE);
            cbDocTypeVansellingRemnants.setVisibility(View.VISIBLE);

            cbDocTypeClaim.setVisibility(View.GONE);
            tvOtherLabel.setVisibility(View.GONE);
            cbDocOrderOverRemains.setVisibility(View.GONE);
            cbDocOrderOverBudgets.setVisibility(View.GONE);

            // Cleared before the claim checkbox is set from it below, so it starts unchecked, and
            // because the box is hidden, Apply writes false back.
            filter.docTypeOrder = false;
        }

        (root.findViewById(R.id.tvButtonCancel)).setOnClickListener(this);
        (root.findViewById(R.id.tvButtonApply)).setOnClickListener(this);

        rbPeriodAll.setChecked(filter.period == Filter.FILTER_ALL);
        rbPeriodToday.setChecked(filter.period == Filter.FILTER_TODAY);
        rbPeriodYesterday.setChecked(filter.period == Filter.FILTER_YESTERDAY);
        rbDate.setChecked(filter.period == Filter.FILTER_BY_DATE);

        // Registered after the radio buttons are restored, so a stored FILTER_BY_DATE does not
        // open the picker on start; it opens only when the user newly checks this button.
        rbDate.setOnCheckedChangeListener((rb, isChecked) -> {
            if (isChecked) {
                showDatePiker();
            }
        });

        cbMyCreateDocs.setChecked(filter.docOnlyMy);
        cbOtherCreateDocs.setChecked(filter.docOther);

        cbDocTypeVanselling.setChecked(filter.docTypeVanselling);
        cbDocTypeClaim.setChecked(filter.docTypeOrder);
        cbDocTypePayment.setChecked(filter.docTypePayment);
        cbDocTypeRemnants.setChecked(filter.docTypeRemnants);
        cbDocTypeVansellingRemnants.setChecked(filter.docTypeVansellingRemnants);
        cbDocTypeReturns.setChecked(filter.docTypeReturns);

        cbDocOrderOverRemains.setChecked(filter.docOrderOverRemains);
        cbDocOrderOverBudgets.setChecked(filter.docOrderOverBudgets);
    }

    /**
     * The picker opens on the current date, not on filter.date, and a chosen day is written to
     * filter.date at once, before Apply is pressed.
     */
    private void showDatePiker() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (picker, year, month, day) -> {
            // Starts from now and replaces only year, month and day, so the time of day is kept;
            // picking 5 March at 14:30 gives 5 March, 14:30.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.DAY_OF_MONTH, day);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.YEAR, year);
            filter.date = c;
            String dateStr = Convert.dateToString_WITHOUT_TrueTime(c);
            // The radio button's label is replaced by the formatted date so the chosen day stays
            // visible.
            rbDate.setText(dateStr);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The negative button does nothing beyond closing the picker, so filter.date keeps its
        // earlier value.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancelist), (dialog12, which) -> {

        });
        // With cancel disabled, the picker closes only through its buttons, not by back press or
        // outside touch.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Width is 90% of the shorter screen side, for example 1080 × 2340 pixels gives 1080 ×
            // 0.9 = 972; height follows the content.
            int width = (int) (getMinWidthValue(getActivity()) * 0.9f);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Takes the smaller of height and width so the dialog gets the same width in portrait and
     * landscape.
     */
    public static int getMinWidthValue(Activity pActivity) {
        final Display defaultDisplay = pActivity.getWindowManager().getDefaultDisplay();
        final android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        return Math.min(metrics.heightPixels, metrics.widthPixels);
    }

    /**
     * Only the Apply and Cancel views are given this listener; any click handled here ends in
     * dismiss().
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvButtonApply: {
                // If no period button is checked, the period stays as it was loaded.
                if (rbPeriodAll.isChecked()) {
                    filter.period = Filter.FILTER_ALL;
                }
                else
                if (rbPeriodToday.isChecked()) {
                    filter.period = Filter.FILTER_TODAY;
                }
                else
                if (rbPeriodYesterday.isChecked()) {
                    filter.period = Filter.FILTER_YESTERDAY;
                }
                else
                if (rbDate.isChecked()) {
                    filter.period = Filter.FILTER_BY_DATE;
                }

                filter.docOnlyMy = cbMyCreateDocs.isChecked();
                filter.docOther = cbOtherCreateDocs.isChecked();

                filter.docTypeVanselling = cbDocTypeVanselling.isChecked();
                filter.docTypeVansellingRemnants = cbDocTypeVansellingRemnants.isChecked();
                // The claim checkbox feeds the order flag.
                filter.docTypeOrder = cbDocTypeClaim.isChecked();
                filter.docTypePayment = cbDocTypePayment.isChecked();
                filter.docTypeRemnants = cbDocTypeRemnants.isChecked();
                filter.docTypeReturns = cbDocTypeReturns.isChecked();

                filter.docOrderOverRemains = cbDocOrderOverRemains.isChecked();
                filter.docOrderOverBudgets = cbDocOrderOverBudgets.isChecked();

                // The callback runs before the filter is saved, so it sees the new values in
                // memory first.
                if (onAction != null)
                    onAction.onApply();
                sharedStorageKt.saveDocumentFilter(filter);
            }
            break;
            case R.id.tvButtonCancel: {
                if (onAction != null)
                    onAction.onCancel();
            }
            break;
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    public void show(FragmentManager fragmentManager) {
        // Uses the class's simple name as the fragment tag.
        show(fragmentManager, getClass().getSimpleName());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * Plain mutable holder passed between the caller, this dialog and SharedStorageKt; all fields
     * are public and written directly.
     */
    public static class Filter {
        /**
         * Period codes stored in period; FILTER_TODAY is 0, so it is also the default.
         */
        public static final int FILTER_TODAY = 0;
        public static final int FILTER_ALL = 1;
        public static final int FILTER_YESTERDAY = 2;
        public static final int FILTER_BY_DATE = 3;

        public int period = FILTER_TODAY;  // 0 = Сегодня, 1 = Все за период, 2 = Вчера, 3 = По дате
        /**
         * Set to the creation time; it is changed only when a day is picked in the date picker.
         */
        public Calendar date = Calendar.getInstance();
        /**
         * Both creator flags start false, and both order-over flags do too, while every document
         * type flag starts true.
         */
        public boolean docOnlyMy = false;
        public boolean docOther = false;
        public boolean docTypeVanselling = true;
        public boolean docTypeOrder = true;
        public boolean docTypePayment = true;
        public boolean docTypeRemnants = true;
        public boolean docTypeVansellingRemnants = true;
        public boolean docTypeReturns = true;
        public boolean docOrderOverRemains = false;
        public boolean docOrderOverBudgets = false;
    }
}
