/*
 * Lets the user create, edit or delete one client payment tied to the current visit, or to the
 * temporary coverage visit. The constructor resolves the point of sale and twin ids, then searches
 * Payments for a row matching client, visit and level filters; it loads that row, or else builds a
 * new Payments. onCreate sets up an activity-scoped contact view model and a dialog-scoped
 * CreatePaymentVM, which onCreateView needs to fill fields and load extra attributes. For balance
 * and invoice levels a bank QR code may be shown at full screen brightness, which onDismiss and
 * onCancel restore. OK validates and, after confirmation, saves the payment and its attributes.
 */
package renbevio.app.com.renbevio.main.dialogs.createpayment;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.zxing.BarcodeFormat;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.DialogCreatePaymentBinding;
import renbevio.app.com.renbevio.main.businessLayer.DocAdditionalAttrsInitializer;
import renbevio.app.com.renbevio.main.businessLayer.helpers.DocAdditionalAttrValuesH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.PaymentDocumentsH;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Payments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.controlls.BaseSpinnerAdapter;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.dialogs.orderHeader.ContactListDialog;
import renbevio.app.com.renbevio.main.dialogs.orderHeader.ContactListViewModel;
import renbevio.app.com.renbevio.main.dialogs.orderHeader.ContactListViewModelFactory;
import renbevio.app.com.renbevio.main.enums.PaymentTypes;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.BarcodeUtils;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.UUID;

import org.joda.time.DateTime;

public class CreatePaymentDialog extends DialogFragment implements View.OnClickListener {

    /**
     * The document being edited: loaded through PaymentDocumentsH when the constructor finds a
     * matching row, otherwise a fresh Payments with a random UUID; the save and delete handlers
     * write it back.
     */
    private Payments payment;
    /**
     * Id of the existing row the constructor found, or an empty string when none; onCreateView
     * uses its emptiness to pick the default payment type.
     */
    private String id;

    /** 0 - по клиенту
     * 1 - по балансу
     * 2 - по инвойсу
     */
    private int lvl;

    /**
     * Called from onDismiss, only when set, after the screen brightness is restored.
     */
    public OnClosed onClosed;

    /**
     * True when the constructor built a new payment; it hides the delete button.
     */
    private boolean isNew;
    private DialogCreatePaymentBinding binding;
    private boolean isFakeVisit;
    /**
     * ID from Twins for the client and point of sale pair, or an empty string when no row exists;
     * the contact view model and ContactListDialog are keyed by it.
     */
    private String twinId;
    private ContactListViewModel contactListVM;
    private CreatePaymentVM vm;
    /**
     * Epoch milliseconds, written into the QR payload as ddMMyyyy only when a sign value is
     * loaded.
     */
    private long dateTimeStamp;
    /**
     * Appended URL-encoded to the bank URL in the QR payload; null is turned into an empty string
     * there.
     */
    private String code;
    /**
     * Prefills the amount field when the setting allows and the payment holds no amount; also sent
     * as the amount in the QR payload.
     */
    private double debtSum;

    private float tempBrightness = -256;//screenBrightness -> from 0 to 1, so -256 signal that it's not changed
    /**
     * Point of sale ext id, taken from balanceTtExtId first, then ttId, then the visit.
     */
    private String posId;
    private String visitId;
    private String docId;

    /**
     * Used by the system alone, to make the dialog anew after a rotation or a restored process;
     * such a dialog has no payment and closes in onCreate.
     */
    public CreatePaymentDialog() {
    }

    /**
     * Every database lookup runs here, before the fragment is attached. For example, with lvl 1,
     * balanceId "B" and an empty contractId, the search becomes "... clientId = 'C' AND visitId =
     * 'V' AND balanceId = 'B' AND docInvoiceId IS NULL".
     */
    public CreatePaymentDialog(int lvl, String clientId, String contractId, String balanceId,
                               String balanceTtExtId, String docId, double sumDebt, String ttId,
                               boolean isFakeVisit, String paymentForm, long dateTimeStamp,
                               String code) {
        this.lvl = lvl;
        this.dateTimeStamp = dateTimeStamp;
        this.code = code;
        this.isFakeVisit = isFakeVisit;
        String query = "";
        Visits visit = RenbevioContext.getInstance().getCurrentVisit();
        // The chosen visit must not be null, since getId is called on it in every case.
        if (isFakeVisit) {
            visit = RenbevioContext.getInstance().getTempCoverageVisit();
        }
        // Example: an empty balanceTtExtId with ttId "T1" gives posId "T1"; when both are empty
        // the visit's ttExtId is used.
        if (!TextUtils.isEmpty(balanceTtExtId)) {
            posId = balanceTtExtId;
        } else if (!TextUtils.isEmpty(ttId)) {
            posId = ttId;
        } else {
            posId = visit.getTtExtId();
        }
        visitId = visit.getId();
        this.docId = docId;
        // getDataStringValue returns the default "" when no twin row matches.
        query = "select ID from Twins where ClientExtID = " + sqlLiteral(clientId) + " and TTExtID = " + sqlLiteral(posId) + " ";
        twinId = Db.getInstance().getDataStringValue(query, "");

        this.debtSum = sumDebt;

        // Payments are matched within the same visit only, so a payment from another visit is
        // never reused here.
        query = "SELECT id " +
                "FROM Payments " +
                "WHERE clientId = " + sqlLiteral(clientId) + " " +
                "AND visitId = " + sqlLiteral(visitId) + " ";
        // Level 0 matches payments with no contract; level 1 narrows by balance and contract when
        // given and excludes invoice payments; level 2 also narrows by invoice. Empty arguments
        // add no filter, so a blank balanceId matches any balance; any other lvl adds no filter at
        // all.
        switch (lvl) {
            case 0:
                query = query + " AND contractHeaderId IS NULL ";
                break;
            case 1:
                query = query + (!TextUtils.isEmpty(balanceId) ? " AND balanceId = " + sqlLiteral(balanceId) + " " : "") +
                        (!TextUtils.isEmpty(contractId) ? " AND contractHeaderId = " + sqlLiteral(contractId) + " " : "") +
                        " AND docInvoiceId IS NULL ";
                break;
            case 2:
                query = query + (!TextUtils.isEmpty(balanceId) ? " AND balanceId = " + sqlLiteral(balanceId) + " " : "") +
                        (!TextUtils.isEmpty(contractId) ? " AND contractHeaderId = " + sqlLiteral(contractId) + " " : "") +
                        (!TextUtils.isEmpty(docId) ? " AND docInvoiceId = " + sqlLiteral(docId) + " " : "");
                break;
        }

        // The first matching id, or "" when none.
        id = Db.getInstance().getDataStringValue(query, "");

        if (!TextUtils.isEmpty(id)) {
            // A stored payment keeps its own contract, invoice, balance and form; the caller's
            // values for these are applied only to new payments.
            payment = PaymentDocumentsH.getById(id);
            isNew = false;
        } else {
            payment = new Payments();
            payment.setId(UUID.randomUUID().toString());

            payment.setVisitId(visitId);
            payment.setClientId(clientId);
            payment.setTtExtId(posId);
            payment.setContractExtId(contractId);
            payment.setDocInvoiceId(docId);
            payment.setComment("");
            payment.setBalanceId(balanceId);
            // A null or non-numeric paymentForm leaves the form at the default value of Payments.
            try {
                payment.setForm(Integer.parseInt(paymentForm));
            } catch (Exception ex) {
            }
            isNew = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system makes it anew through the no-arg constructor after a rotation or a restored
        // process; it has then lost its caller's payment and listener, so it closes. Only the
        // unsaved typing is lost.
        if (savedInstanceState != null) {
            dismiss();
            return;
        }
        // Runs only for a dialog built through the full constructor, so twinId is the one that
        // constructor resolved.
        initViewModel(twinId);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogCreatePaymentBinding.inflate(layoutInflater);
        binding.textDialogTitle.setText(getString(R.string.dialog_create_payment_title));
        // Shows the client name, or an empty field when Clients has no row for the id.
        binding.etClients.setText(fillClient());

        if (!TextUtils.isEmpty(payment.getContractExtId())) {
            // With no ContractHeaders row the default text is used, so the field reads "№"
            // followed by the without-contract string.
            String contractCode = Db.getInstance().getDataStringValue("select code from ContractHeaders where id = " + sqlLiteral(payment.getContractExtId()), getString(R.string.without_contract));
            binding.etEditContract.setText("\u2116" + contractCode);
        } else {
            binding.etEditContract.setText(getString(R.string.without_contract));
        }

        final BaseSpinnerAdapter<PaymentTypes> adapter = new BaseSpinnerAdapter<>(getContext());
        adapter.setItems(Arrays.asList(PaymentTypes.values()));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item, android.R.id.text1);
        binding.sPaymentType.setAdapter(adapter);

        // Position 1 is chosen for CASHBOX and 0 otherwise; a new payment takes the type from
        // local settings, a stored one its saved type.
        int selection;
        if (TextUtils.isEmpty(id)) {
            selection = LocalSettings.getPaymentType() == PaymentTypes.CASHBOX ? 1 : 0;
        } else {
            selection = payment.getPaymentType() == PaymentTypes.CASHBOX.id ? 1 : 0;
        }
        binding.sPaymentType.setSelection(selection);

        boolean isEnableAutoFillPaymentByDebt = LocalSettings.isEnableAutoFillPaymentByDebt();
        // A stored amount wins over the debt. Commas are replaced with dots so that
        // Double.parseDouble in onClick can read the prefilled text.
        if (payment.getAmount() > 0) {
            binding.etAmount.setText(Convert.moneyToString(payment.getAmount()).replace(",", "."));
        } else if (debtSum > 0 && isEnableAutoFillPaymentByDebt) {
            binding.etAmount.setText(Convert.moneyToString(debtSum).replace(",", "."));
        }

        binding.etComment.setText(payment.getComment());

        binding.tvButtonDelete.setVisibility(isNew ? View.GONE : View.VISIBLE);

        // The initializer builds the attribute fields into llFields; its last callback shows the
        // QR code only for levels 1 and 2 when the setting is on.
        vm.loadAdditionalAttributes(payment.getId()).observe(getViewLifecycleOwner(), list -> {
            new DocAdditionalAttrsInitializer(binding.llFields,
                    list,
                    vm.getDocAdditionalAttrsLogic().getSelectedAdditionalAttribute(),
                    (k, v) -> vm.getDocAdditionalAttrsLogic().changeSelectedAdditionalAttribute(k, v),
                    () -> {
                        if (lvl >= 1 && LocalSettings.isShowQRcodeInDebts()) {
                            prepareAndShowQRCode();
                        }
                    }
                    );
        });
        // Copies the contact picked in ContactListDialog into the payment; the null that
        // initViewModel sets as a reset is skipped.
        contactListVM.getSelectedContactsLiveData().observe(getViewLifecycleOwner(), contact -> {
            if (contact == null) return;
            binding.tvContacts.setText(contact.getFIO());
            payment.setContactExtId(contact.extID());
        });
        setAction();
        return binding.getRoot();
    }

    /**
     * Acts only when the client's bank info starts with "http". Example payload: code "A B" is
     * encoded as "A+B", then the sign, then the date, then "&amount=150.5" for a debtSum of 150.5.
     * Any exception is printed and no image is added.
     */
    private void prepareAndShowQRCode() {
        String bankUrl = vm.loadClientsBankInfo(payment.getClientId());
        if (bankUrl != null && bankUrl.startsWith("http")) {
            try {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                // Saving the current value before forcing full brightness lets
                // returnScreenBrightness put it back on close.
                tempBrightness = lp.screenBrightness;
                lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
                getActivity().getWindow().setAttributes(lp);
                String sign = vm.loadQrDate(payment.getTtExtId()), date = "";
                if (TextUtils.isEmpty(sign)) {
                    sign = "";
                } else {
                    org.joda.time.format.DateTimeFormatter formatter = org.joda.time.format.DateTimeFormat.forPattern("ddMMyyyy");
                    DateTime qrDate = new DateTime(dateTimeStamp);
                    date = qrDate.toString(formatter);
                }
                if (code == null) {
                    code = "";
                }
                // The QR bitmap and the view holding it are both 250 dp wide; the image goes under
                // the attribute fields in llFields.
                Bitmap bitmap = BarcodeUtils.createImage(bankUrl + URLEncoder.encode(code, "UTF-8") + sign + date + "&amount=" + debtSum, BarcodeFormat.QR_CODE,
                        Convert.dipToPixels(250), Convert.dipToPixels(250));
                ImageView qrImage = new ImageView(binding.getRoot().getContext());
                qrImage.setMinimumWidth(Convert.dipToPixels(250));
                qrImage.setImageBitmap(bitmap);
                binding.llFields.addView(qrImage);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Opens the link through an ACTION_VIEW intent; startActivity throws when no activity can
     * handle it.
     */
    private void openLink(String link, View v) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(browserIntent);
    }

    private String fillClient() {
        String clientName = Db.getInstance().getDataStringValue("SELECT Name " +
                "FROM Clients where ExtID = " +
                sqlLiteral(payment.getClientId()) + ";", "");
        return clientName;
    }

    /**
     * String.valueOf turns null into the text "null", so a null id becomes the quoted literal
     * 'null' rather than SQL NULL. sqlEscapeString wraps the value in single quotes and doubles
     * inner quotes, so a'b becomes 'a''b'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    private void setAction() {
        // Allows at most 8 integer digits and 2 decimals in the amount.
        binding.etAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(8, 2)});
        binding.tvContacts.setOnClickListener(
                view -> ContactListDialog.getInstance(twinId)
                        .show(getActivity().getSupportFragmentManager(), "")
        );

        binding.tvButtonDelete.setOnClickListener(this);
        binding.tvButtonCancel.setOnClickListener(this);
        binding.tvButtonOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvButtonDelete:
                MaterialDialog delete = new MaterialDialog(getContext());
                delete.setTitle(getResources().getString(R.string.delete));
                delete.setMessage(getResources().getString(R.string.dialog_create_payment_delete_message));
                delete.setNegativeButton(getResources().getString(R.string.dialog_base_cancel).toUpperCase(), (view) -> delete.dismiss());
                delete.setPositiveButton(getResources().getString(R.string.delete).toUpperCase(), (view) -> {
                    try {
                        // The payment is deleted before its attribute values; both dialogs close
                        // only when both steps succeed, and an exception leaves them open.
                        Db.getInstance().saveLog("deletePayment", "CreatePaymentDialog", "paymentDocId: " + payment.getId());
                        PaymentDocumentsH.delete(payment);
                        new DocAdditionalAttrValuesH().deleteAttributeValuesByDocId(payment.getId());
                        delete.dismiss();
                        dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
                delete.show();
                break;
            case R.id.tvButtonCancel:
                dismiss();
                break;
            case R.id.tvButtonOk:
                // unparsable input such as a lone "." counts as no amount
                double amount;
                try {
                    amount = Double.parseDouble(binding.etAmount.getText().toString());
                } catch (NumberFormatException ex) {
                    amount = 0;
                }
                // Example: "0.00" parses to 0 and is rejected like an empty field.
                if (TextUtils.isEmpty(binding.etAmount.getText().toString()) || amount <= 0) {
                    Toast.makeText(getContext(), getString(R.string.dialog_create_payment_error_empty_amount), Toast.LENGTH_SHORT).show();
                    break;
                }

                // Checks run in order (amount, contact, comment length, ids), and the first
                // failure shows its toast and stops.
                if (!contactListVM.isSelectionValid()) {
                    Toast.makeText(getContext(), getString(R.string.dialog_create_payment_error_empty_contact), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (binding.etComment.getText().toString().length() > 255) {
                    Toast.makeText(RenbevioContext.getInstance().getContext(), getString(R.string.comment_max_length_255), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Passes when either posId or visitId is non-null.
                if (!isValidTTExtId()) {
                    Toast.makeText(RenbevioContext.getInstance().getContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                    return;
                }

                MaterialDialog save = new MaterialDialog(getContext());
                save.setTitle(getResources().getString(R.string.client_list_exitAppHeader));
                // The confirmation message shows the amount text exactly as typed.
                save.setMessage(getResources().getString(R.string.dialog_create_payment_save_message, binding.etAmount.getText()));
                save.setNegativeButton(getResources().getString(R.string.dialog_base_cancel).toUpperCase(), (view) -> save.dismiss());
                save.setPositiveButton(getResources().getString(R.string.savvv).toUpperCase(), (view) -> {
                    try {
                        // The amount is parsed again from the field, which passed the checks
                        // above; attribute values are saved under the payment id after the payment
                        // itself.
                        payment.setPaymentType(((PaymentTypes) binding.sPaymentType.getSelectedItem()).id);
                        payment.setAmount(Double.parseDouble(binding.etAmount.getText().toString()));
                        payment.setComment(binding.etComment.getText().toString());
                        PaymentDocumentsH.save(payment);
                        vm.getDocAdditionalAttrsLogic().saveAdditionalAttributes(payment.getId());
                        save.dismiss();
                        dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
                save.show();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        returnScreenBrightness();
        super.onDismiss(dialog);
        if (onClosed != null) {
            onClosed.onClosed();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancel is followed by a dismiss, so the brightness is restored twice with the same
        // saved value.
        returnScreenBrightness();
        super.onCancel(dialog);
    }

    private void returnScreenBrightness() {
        // The -256 marker means no QR code raised the brightness, so the window is left as it is.
        if (tempBrightness != -256) {
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.screenBrightness = tempBrightness;
            getActivity().getWindow().setAttributes(lp);
        }
    }

    public void show(FragmentManager fragmentManager) {
        // Uses the class's simple name as the fragment tag.
        show(fragmentManager, this.getClass().getSimpleName());
    }

    private void initViewModel(String twinId) {
        // Scoped to the activity rather than this dialog, so ContactListDialog gets the same
        // instance and its selection reaches the observer in onCreateView. The instance outlives
        // the dialog, so it is set to this payment's twin and the last dialog's contact is dropped.
        contactListVM = new ViewModelProvider(
                requireActivity(),
                new ContactListViewModelFactory(twinId)
        ).get(ContactListViewModel.class);
        contactListVM.onTwinIdUpdated(twinId);
        contactListVM.getSelectedContactsLiveData().setValue(null);
        vm = new ViewModelProvider(this, new CreatePaymentVMFactory()).get(CreatePaymentVM.class);
    }

    private boolean isValidTTExtId() {
        return posId != null || visitId != null;
    }

    public interface OnClosed {
        void onClosed();
    }

    /**
     * Checks each insertion against the text the field would hold, counting a comma as a decimal
     * point. With 8 and 2 digits, typing "9" after "12345678" makes nine integer digits and is
     * dropped, and typing "5" after "12.34" makes three decimals and is dropped.
     */
    public class DecimalDigitsInputFilter implements InputFilter {

        /**
         * Holds the candidate text from the last call.
         */
        private String str;
        private final String emptyString = "";
        private int digitsBeforeZero = 0, digitsAfterZero = 0;

        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            this.digitsBeforeZero = digitsBeforeZero;
            this.digitsAfterZero = digitsAfterZero;
        }

        /**
         * Empty sources, such as deletions, are always accepted. Only the first typed character is
         * inserted at dStart for the check, and returning null keeps the source text as typed.
         */
        @Override
        public CharSequence filter(CharSequence source, int sStart, int sEnd, Spanned destination, int dStart, int dEnd) {
            if (source.length() < 1) {
                return null;
            }

            str = addChar(destination.toString(), source.charAt(0), dStart);
            str = str.replace(",", ".");

            final String zeroChar = ".";
            int indexOfZero = str.indexOf(zeroChar);
            boolean validInput = true;
            if (indexOfZero != -1) {
                // indexOfZero equals the number of characters before the point, so "123456789.5"
                // fails here with 9 against a limit of 8.
                if (indexOfZero > digitsBeforeZero) { // check the digits before zero
                    validInput = false;
                } else if (str.length() - (indexOfZero + 1) > digitsAfterZero) { // then check the digits after zero
                    validInput = false;
                }
            } else if (str.length() > digitsBeforeZero) {
                validInput = false;
            }

            if (validInput) {
                // Returning null indicates that the input is valid
                return null;
            }

            // Returning the empty string drops the typed text, so the field keeps its previous
            // value.
            return emptyString;
        }

        /**
         * The position must lie within 0 and the string's length, or StringBuilder.insert throws.
         */
        public String addChar(String stringi, char ch, int position) {
            StringBuilder sb = new StringBuilder(stringi);
            sb.insert(position, ch);
            return sb.toString();
        }
    }

}
