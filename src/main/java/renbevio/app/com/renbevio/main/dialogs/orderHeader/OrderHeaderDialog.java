/*
 * Edits the header of a sale order: client, warehouse, contract, price list, delivery date and
 * time window, respite days, two comments, contact, payment form and extra attributes.
 * onCreateView builds the view models and loads their data, then takes one of two paths. In
 * vanselling fake-order mode it fills the header from the first client, warehouse and price.
 * Otherwise it fills every widget from vm.tempDocHeader. Listeners attached in setAction write
 * each choice back into vm.tempDocHeader. On OK, checks run in a fixed order, and the dialog then
 * saves through the view model and reports to orderHeaderOnAction which of price, warehouse,
 * respite and delivery date changed.
 */
package renbevio.app.com.renbevio.main.dialogs.orderHeader;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.DialogOrderHeaderBinding;
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity;
import renbevio.app.com.renbevio.main.businessLayer.DocAdditionalAttrsInitializer;
import renbevio.app.com.renbevio.main.businessLayer.DocSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes;
import renbevio.app.com.renbevio.main.clean.presentation.adapter.OrderHeaderParamsAdapter;
import renbevio.app.com.renbevio.main.clean.presentation.fragment.OrderHeaderDialogClean;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.dialogs.spinneradapters.SpinnerListAdapter;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.DialogUtils;
import renbevio.app.com.renbevio.main.utils.DialogUtilsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Relies on OrderHeaderDialogClean for getBinding, the payment form spinner, setTwinId, the
 * first-show and restore-without-dialog flags, initBlocksVisibilityState, onAutoCloseDialog and
 * getOrderHeaderViewModel.
 */
public class OrderHeaderDialog extends OrderHeaderDialogClean {
    /**
     * Set to true at the end of every client spinner selection, even when that selection throws.
     * This includes the selection a spinner reports when it is first laid out. Once true,
     * fillAutoMaxRespite resets the respite to 0 on each later refresh.
     */
    boolean clientChanged = false;
    /**
     * Caller callback, used with no null check: onOk after a save, and onClosed after a confirmed
     * cancel or a vanselling setup error. It must be assigned before the dialog is shown.
     */
    public OrderHeaderOnAction orderHeaderOnAction;
    /**
     * True for the header shown at the start of a document, which loads the extra attributes and
     * checks their obligatory fields. False for the end header, where visible payment form,
     * respite, comment and contact fields must be filled before OK.
     */
    private boolean isStartDocHeader = true;
    /**
     * Only has an effect together with LocalSettings.isVansellingMode(). The header is then filled
     * from the first client, warehouse and price, and the client, date and time widgets are left
     * unfilled.
     */
    boolean isVansellingFakeOrderMode = false;

    /**
     * Holds the items of vm.clients, and the client listener reads the chosen item back from it by
     * position.
     */
    private OrderHeaderParamsAdapter clientsAdapter = null; // список клиентoв
    private ArrayAdapter<String> warehouseAdapter = null; // список складов
    private ArrayAdapter<String> pricesAdapter = null; // список цен
    private ArrayAdapter<String> contactsAdapter = null; // список контактов

    private ArrayAdapter<String> paymentFormsAdapter = null; // список форм оплат
    /**
     * Stays null until the attribute LiveData first emits. It is rebuilt on each emission, and OK
     * passes it to checkAndMarkObligatoryFields.
     */
    private DocAdditionalAttrsInitializer docAdditionalAttrsInitializer = null; //сборка объекта для вывода доп полей
    private DocSale docSale;
    /**
     * Same object as docSale.mDocHeader. Only the contact id and payment form id are written to it
     * directly. Every other choice goes to vm.tempDocHeader and is saved through
     * vm.saveEditedData.
     */
    private DocSale.DocSaleHeader docSaleHeader;
    private DialogOrderHeaderBinding binding;
    private OrderHeaderVM vm;
    private ContactListViewModel contactListViewModel;
    private boolean isTmp;
    /**
     * Empty or null for a new document. It decides remnant loading, which document supplies the
     * attributes, the last-document warehouse and the automatic maximum respite.
     */
    private String idEditedDoc;
    private String idEditedRemnantDoc;
    /**
     * Makes the attributes load by docSale.docId. On first show it also makes a price or warehouse
     * change ask for confirmation before saving.
     */
    private boolean isRestoredDoc;

    /**
     * Used by the system alone, to make the dialog anew after a rotation or a restored process;
     * such a dialog has no document and closes in onCreate.
     */
    public OrderHeaderDialog() {
    }

    /**
     * Reads docSale.mDocHeader and docSale.isFakeVisit() at once, so docSale must not be null. The
     * two restore/first-show flags are passed on to the superclass setters, whose getters later
     * gate cancel, warehouse and respite behaviour.
     */
    public OrderHeaderDialog(DocSale docSale, String idEditedDoc, boolean isFirstShowDocHeaderDialog, String idEditedRemnantDoc, boolean isRestoredDoc, boolean isStartDocHeader,  boolean isRestoreDocWithoutDialog, boolean isVansellingFakeOrderMode) {
        super();
        this.docSale = docSale;
        this.docSaleHeader = docSale.mDocHeader;
        this.isTmp = docSale.isFakeVisit();
        this.idEditedDoc = idEditedDoc;
        this.isRestoredDoc = isRestoredDoc;
        this.idEditedRemnantDoc = idEditedRemnantDoc;
        this.isStartDocHeader = isStartDocHeader;
        this.isVansellingFakeOrderMode = isVansellingFakeOrderMode;
        setRestoreDocWithoutDialog(isRestoreDocWithoutDialog);
        setFirstShowDocHeaderDialog(isFirstShowDocHeaderDialog);
    }

    /**
     * Returns the smaller screen side in pixels, so the dialog keeps the same width in portrait
     * and landscape. For example, a 1080 by 2340 display gives 1080, and onStart then sets the
     * width to 972.
     */
    public static int getMinWidthValue(Activity pActivity) {
        Display display = pActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        return Math.min(outMetrics.heightPixels, outMetrics.widthPixels);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system makes it anew through the no-arg constructor after a rotation or a restored
        // process; it has then lost its document and caller, so it closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to this dialog and built from docSale and idEditedDoc. The
        // contact view model is scoped to the activity, so every fragment of that activity that
        // asks for ContactListViewModel gets the same instance and the same selected contact.
        binding = getBinding();
        vm = new ViewModelProvider(this, new OrderHeaderVmFactory(getActivity().getApplication(), docSale, idEditedDoc))
                .get(OrderHeaderVM.class);
        contactListViewModel = new ViewModelProvider(requireActivity(), new ContactListViewModelFactory(docSaleHeader.twinID))
                .get(ContactListViewModel.class);

        // Listeners are attached before any adapter is set or selection made, so the fill calls
        // below already drive the client, warehouse and price listeners.
        setAction();

        // The code right after these loads reads vm.clients, vm.warehousesList, the point of sale
        // and the license fields, so the loads must have filled them by then.
        vm.loadPointOfSale();
        vm.loadClients();
        vm.loadWarehouses();
        vm.loadLicenseState();
        // Remnant document info is read only for a new document that is based on a remnant
        // document.
        if (TextUtils.isEmpty(idEditedDoc) && !TextUtils.isEmpty(idEditedRemnantDoc))
            vm.loadRemnantDocInfo(idEditedRemnantDoc);
        setOrderPaymentForm(idEditedDoc);

        // Each missing list (clients, warehouses, prices) shows an error whose OK calls onClosed.
        // The dialog is then dismissed and onCreateView returns early, so attributes and block
        // visibility are never set up.
        if(LocalSettings.isVansellingMode() && isVansellingFakeOrderMode){
            // check data
            if(vm.clients == null || vm.clients.isEmpty()){
                DialogUtils.INSTANCE.createOkDialog(
                        getContext(),
                        getString(R.string.vanselling_not_configured_order),
                        getString(R.string.error),
                        () -> {
                            orderHeaderOnAction.onClosed();
                            return null;
                        },
                        null).show();
                dismiss();
                return binding.getRoot();
            }
            // Takes the place of a client spinner selection: twin id, client id and the superclass
            // twin id are set just as the client listener sets them.
            OrderHeaderVM.ClientData firstClient = vm.clients.get(0);
            vm.tempDocHeader.twinID = firstClient.getTwinId();
            vm.tempDocHeader.clientId = firstClient.getClientId();
            setTwinId(vm.tempDocHeader.twinID);
            if(vm.warehousesList == null || vm.warehousesList.isEmpty()){
                DialogUtils.INSTANCE.createOkDialog(
                        getContext(),
                        getString(R.string.vanselling_not_configured_warehouse),
                        getString(R.string.error),
                        () -> {
                            orderHeaderOnAction.onClosed();
                            return null;
                        },
                        null).show();
                dismiss();
                return binding.getRoot();
            }
            // Warehouse names are the keys of warehousesMap, so the first name gives the stock id.
            String firstWarehouse = vm.warehousesList.get(0);
            vm.tempDocHeader.stockID = vm.warehousesMap.get(firstWarehouse);
            vm.tempDocHeader.stockName = firstWarehouse;

            // The delivery date becomes today, and both ends of the time window become the current
            // hour and minute, so the window has zero length. The respite becomes 0.
            Calendar calendar = Calendar.getInstance();
            Time newTime = Convert.getTimeFromPart(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            vm.tempDocHeader.deliveryTimeFrom = newTime;
            vm.tempDocHeader.deliveryTimeTo = newTime;
            vm.tempDocHeader.respite = 0;
            vm.tempDocHeader.docDate = calendar;

            vm.loadContractAllowedForms();
            vm.lookingFormForContractsByDefault();

            // The contract listener is detached before the contract spinner is refilled, so
            // setting its adapter and selection does not run changeContract. In this branch it is
            // not attached again.
            if (LocalSettings.isEnableContractInOrder()) {
                vm.loadContracts(firstClient.getClientId());
                binding.sContracts.setOnItemSelectedListener(null);
                String contractId = getSelectedContractIdAndFillContracts();
                vm.selectedContractId = contractId;
                vm.loadPricesByContractId(contractId);

                // With no contract found (empty contract list), prices are loaded without a
                // contract filter.
                if (TextUtils.isEmpty(contractId)) {
                    vm.loadPrices();
                } else {
                    vm.loadPricesByContractId(contractId);
                }
            } else {
                vm.loadPrices();
            }


            // Checked after the prices are loaded, because the contract path can give an empty
            // list even when prices exist in general.
            if(vm.pricesNamesList == null || vm.pricesNamesList.isEmpty()){
                DialogUtils.INSTANCE.createOkDialog(
                        getContext(),
                        getString(R.string.vanselling_not_configured_price),
                        getString(R.string.error),
                        () -> {
                            orderHeaderOnAction.onClosed();
                            return null;
                        },
                        null).show();
                dismiss();
                return binding.getRoot();
            }

            // The spinner selection reaches the price listener, which is what sets
            // vm.tempDocHeader.price.
            fillPrices();
        } else {
            // These fill calls read vm.tempDocHeader, so it must already hold the values of the
            // document being edited or created.
            fillAddress();
            fillClients();
            fillWarehouses();
            fillDeliveryDate();
            fillLicenses();
            fillDeliveryTimeFrom();
            fillDeliveryTimeTo();
            fillComment1();
            fillComment2();
            setContactTextView();

            // Opens the contact list for the twin id of docSaleHeader at the time of the click.
            binding.tvContacts.setOnClickListener(v -> ContactListDialog.getInstance(docSaleHeader.twinID).show(getActivity().getSupportFragmentManager(), ""));
        }

        // Attributes load for the start header only. They are skipped just when a new document is
        // being made from a remnant document.
        if ((!TextUtils.isEmpty(idEditedDoc) || TextUtils.isEmpty(idEditedRemnantDoc)) && isStartDocHeader){
            // A restored document takes its attributes from docSale.docId, and an edited one from
            // idEditedDoc.
            LiveData<List<DocumentAttributes>> attrsLiveData = vm.loadAdditionalAttributes(isRestoredDoc ? docSale.docId : idEditedDoc);
            attrsLiveData.observe(getViewLifecycleOwner(), new Observer<List<DocumentAttributes>>() {
                @Override
                public void onChanged(List<DocumentAttributes> documentAttributes) {
                    // Builds the attribute fields inside rootLayer from the stored attributes and
                    // the values already chosen. Each edit goes back through
                    // changeSelectedAdditionalAttribute.
                    docAdditionalAttrsInitializer = new DocAdditionalAttrsInitializer(binding.rootLayer, documentAttributes, vm.getSelectedAdditionalAttribute(),
                            (attrName, attrValue) -> vm.changeSelectedAdditionalAttribute(attrName, attrValue),
                            null);

                    // Reported under its own key, separately from "main" below, because it happens
                    // only once the LiveData emits.
                    onAutoCloseDialog("additional_attributes");
                }
            });
        }

        // Uses the license visibility computed by loadLicenseState above.
        initBlocksVisibilityState(isStartDocHeader, vm.licenseVisibility, isVansellingFakeOrderMode);

        // When the client spinner is not shown, payment forms are requested here rather than
        // through the client listener.
        if (binding.sClients.getVisibility() != View.VISIBLE) {
            getOrderHeaderViewModel().getPaymentForms();
        }

        onAutoCloseDialog("main");
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout( (int)(getMinWidthValue(getActivity())*0.9f), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(false);
        }
    }

    /**
     * Needs vm.currentPointsOfSale loaded by loadPointOfSale, or this throws.
     */
    private void fillAddress(){
        binding.tvAddr.setText(vm.currentPointsOfSale.getStreetAddress());
    }

    /**
     * Selects index 0 first, then the entry whose twin id equals the header's. If the header twin
     * id is among [A, B, C] as B, index 1 is chosen. If nothing matches, the first client stays,
     * and its listener then overwrites the header's twin id.
     */
    private void fillClients() {
        clientsAdapter = new OrderHeaderParamsAdapter(getContext(), R.layout.spinner_item_order_header, vm.clients);
        clientsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sClients.setAdapter(clientsAdapter);
        binding.sClients.setSelection(0);
        for(int i = 0; i < clientsAdapter.getCount(); i++){
            if(clientsAdapter.getItem(i).getTwinId().equals(vm.tempDocHeader.twinID)){
                binding.sClients.setSelection(i);
                break;
            }
        }
    }

    /**
     * Later rules win: index 0, then the default position when it is above 0, then the entry whose
     * id matches stockID ignoring case, then the last document's warehouse. With names [S1, S2,
     * S3], a default of 2 and stockID equal to S2's id, S2 is selected.
     */
    private void fillWarehouses() {
        warehouseAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item_order_header, vm.warehousesList.toArray(new String[vm.warehousesList.size()]));
        warehouseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sWarehouse.setAdapter(warehouseAdapter);
        binding.sWarehouse.setSelection(0);
        if(vm.positionWarehouseByDefault != null && vm.positionWarehouseByDefault > 0) {
            binding.sWarehouse.setSelection(vm.positionWarehouseByDefault);
        }
        for(int i = 0; i < warehouseAdapter.getCount(); i++){
            if (vm.warehousesMap.get(warehouseAdapter.getItem(i)).equalsIgnoreCase(vm.tempDocHeader.stockID)){
                binding.sWarehouse.setSelection(i);
                break;
            }
        }
        setPreviousWarehouse();
    }

    /**
     * Applies only to a new document on first show, not restored without a dialog, and only when
     * the setting is on. Any exception is printed and leaves the current selection as it is.
     */
    private void setPreviousWarehouse(){
        try {
            if(LocalSettings.isWarehouseFromLastDocument() && TextUtils.isEmpty(idEditedDoc) && isFirstShowDocHeaderDialog() && !isRestoreDocWithoutDialog()) {
                String warehouseId = getOrderHeaderViewModel().getWarehouseFromLastDocument(vm.tempDocHeader.twinID);
                if (!TextUtils.isEmpty(warehouseId)) {
                    for (int i = 0; i < warehouseAdapter.getCount(); i++) {
                        if (vm.warehousesMap.get(warehouseAdapter.getItem(i)).equalsIgnoreCase(warehouseId)) {
                            binding.sWarehouse.setSelection(i);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The adapter is set even for an empty list, which clears the previous contracts. Selection is
     * skipped then, since no index is valid.
     */
    private void fillContracts(List<String> contracts, int selectedIndex ) {
        SpinnerListAdapter adapter = new SpinnerListAdapter(requireContext(), contracts);
        binding.sContracts.setAdapter(adapter);
        if(contracts.isEmpty()) return;
        binding.sContracts.setSelection(selectedIndex);
    }

    /**
     * Gives the superclass the payment form and twin id currently in the header. Its selection
     * comes back through onSelectedPaymentForm.
     */
    private void setOrderPaymentForm(String idEditedDoc) {
        initPaymentFormSpinner(idEditedDoc, vm.tempDocHeader.orderPaymentFormId, vm.tempDocHeader.twinID);
    }

    /**
     * Returns quietly when no contact id is saved, or when contactListViewModel does not know that
     * id, leaving the contact text as laid out.
     */
    private void setContactTextView() {
        if (vm.tempDocHeader.contactID == null) return;
        Contacts contact = contactListViewModel.getContact(vm.tempDocHeader.contactID);
        if (contact == null) return;
        binding.tvContacts.setText(contact.getFIO());
        contactListViewModel.onSelectedContact(contact);
    }

    /**
     * pricesNamesList and pricesIdsList run in parallel, so spinner position i maps to price id i.
     * That is how the price listener builds DocSale.Price. Precedence is index 0, then the default
     * position above 0, then the saved price id.
     */
    private void fillPrices() {
        pricesAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item_order_header, vm.pricesNamesList.toArray(new String[vm.pricesNamesList.size()]));
        pricesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sPrices.setAdapter(pricesAdapter);
        binding.sPrices.setSelection(0);
        if(vm.positionPriceByDefault != null && vm.positionPriceByDefault > 0) {
            binding.sPrices.setSelection(vm.positionPriceByDefault);
        }
        if (vm.tempDocHeader.price == null) return;
        for(int i = 0; i < vm.pricesNamesList.size(); i++){
            if (vm.pricesIdsList.get(i).equals(vm.tempDocHeader.price.id)){
                binding.sPrices.setSelection(i);
                break;
            }
        }
    }
    /**
     * Shows the date and, in parentheses, the short weekday label. docDate must not be null.
     */
    private void fillDeliveryDate() {
        binding.tvDeliveryDate.setText(Convert.dateToString_WITHOUT_TrueTime(vm.tempDocHeader.docDate) + " (" + Convert.getDayOfWeekShortLabel(getContext(), vm.tempDocHeader.docDate.get(Calendar.DAY_OF_WEEK)) + ")");
    }

    private void fillDeliveryTimeFrom() {
        binding.tvDeliveryTimeFrom.setText(Convert.timeToString(vm.tempDocHeader.deliveryTimeFrom));
    }

    private void fillDeliveryTimeTo() {
        binding.tvDeliveryTimeTo.setText(Convert.timeToString(vm.tempDocHeader.deliveryTimeTo));
    }

    /**
     * Setting the text runs the respite watcher, which clamps the shown value to 0 through
     * maxRespite.
     */
    private void fillRespiteText() {
        binding.etRespite.setText("" + vm.tempDocHeader.respite);
    }

    private void fillMaxRespiteText() {
        binding.tvMaxRespite.setText(getString(R.string.max_respite, vm.maxRespite));
    }

    /**
     * After a client change the respite drops to 0, and then rises to the maximum when the setting
     * is on. For a new document (idEditedDoc null) on first show, the maximum is also applied when
     * the setting is on. It must run after loadMaxRespite.
     */
    private void fillAutoMaxRespite() {
        if (clientChanged) {
            vm.tempDocHeader.respite = 0;
            if (LocalSettings.enableFillRespiteMaxDays())
                vm.setMaxRespiteToDoc();
        }
        if (LocalSettings.enableFillRespiteMaxDays() && isFirstShowDocHeaderDialog() && idEditedDoc == null)
            vm.setMaxRespiteToDoc();
    }

    /**
     * Copies the license visibility, text and colour computed by the last loadLicenseState call,
     * so it follows every such call.
     */
    private void fillLicenses() {
        binding.tvLicenseDate.setVisibility(vm.licenseVisibility ? View.VISIBLE : View.GONE);
        binding.tvLicenseDate.setText(vm.licenseText);
        binding.tvLicenseDate.setTextColor(vm.licenseColor);
    }

    private void fillComment1() {
        binding.etComment1.setText(vm.tempDocHeader.comments);
    }

    private void fillComment2() {
        binding.etComment2.setText(vm.tempDocHeader.comments2);
    }

    /**
     * Contract choice order: the saved document's contract, else the one already picked in the
     * temporary header, else the first with isDefault() == 1, else the first in the list. Null is
     * returned only for an empty list. For [X, Y default, Z] with the temporary contract Z, Z is
     * returned at index 2. With no contract saved or picked, Y is returned at index 1.
     */
    private String getSelectedContractIdAndFillContracts() {
        int selectedIndex = 0;
        String contractId = null;
        if (!TextUtils.isEmpty(vm.docHeader.contractId)) { // Если сохранёный документ
            for (int i = 0; i < vm.contracts.size(); i++) {
                OrderHeaderVM.Contract item = vm.contracts.get(i);
                if (item.getId().equals(vm.docHeader.contractId)) {
                    contractId = item.getId();
                    selectedIndex = i;
                    break;
                }
            }
        } else if (!TextUtils.isEmpty(vm.tempDocHeader.contractId)) { // Если уже выбран, но обновился список
            for (int i = 0; i < vm.contracts.size(); i++) {
                OrderHeaderVM.Contract item = vm.contracts.get(i);
                if (item.getId().equals(vm.tempDocHeader.contractId)) {
                    contractId = item.getId();
                    selectedIndex = i;
                    break;
                }
            }
        }

        if (TextUtils.isEmpty(contractId)) { // Ищем по умолчанию
            for (int i = 0; i < vm.contracts.size(); i++) {
                OrderHeaderVM.Contract item = vm.contracts.get(i);
                if (item.isDefault() == 1) {
                    contractId = item.getId();
                    selectedIndex = i;
                    break;
                }
            }
        }

        // selectedIndex is still 0 here, because it changes only together with contractId, so this
        // picks the first contract.
        if (TextUtils.isEmpty(contractId) && !vm.contracts.isEmpty()) { // Если не нашли, возьмём первый
            contractId = vm.contracts.get(selectedIndex).getId();
        }

        // Names keep the order of vm.contracts, so a spinner position addresses the same contract
        // that the contract listener passes to changeContract.
        List<String> names = new ArrayList<>(vm.contracts.size());
        for (int i = 0; i < vm.contracts.size(); i++) {
            names.add(vm.contracts.get(i).getName());
        }

        fillContracts(names, selectedIndex);

        return contractId;
    }

    private void showContractBlock(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        binding.contractsLabel.setVisibility(visibility);
        binding.sContracts.setVisibility(visibility);
        binding.contractsSeparator.setVisibility(visibility);
    }

    /**
     * Order matters: max respite is loaded before its label and before fillAutoMaxRespite, which
     * may set it on the header. The respite text is filled last, so it shows that result.
     */
    private void updateChangesByPrices() {
        fillPrices();
        vm.loadContacts();
        vm.loadContractAllowedForms();
        vm.lookingFormForContractsByDefault();
        vm.loadMaxRespite();
        fillMaxRespiteText();
        fillAutoMaxRespite();
        fillRespiteText();
    }

    /**
     * All listeners write into vm.tempDocHeader. docSaleHeader only gets the contact and payment
     * form. Failures inside most listeners go to ErrorHandler rather than closing the dialog.
     */
    private void setAction() {
        // changeContract receives the spinner position, then prices, contacts, payment forms and
        // respite are refreshed for the new contract.
        AdapterView.OnItemSelectedListener contractsOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    vm.changeContract(position);
                    updateChangesByPrices();
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorHandler.catchError("Exception in DocSaleHeaderDialog.sContracts.onItemSelected", e);
                }
            }
            @Override public void onNothingSelected(AdapterView<?> parent) { }
        };

        // A client change cascades into contracts, prices, contacts, payment forms, respite,
        // license state and the last-document warehouse.
        binding.sClients.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    OrderHeaderVM.ClientData client = clientsAdapter.getItem(position);
                    vm.tempDocHeader.twinID = client.getTwinId();
                    vm.tempDocHeader.clientId = client.getClientId();
                    setTwinId(vm.tempDocHeader.twinID);
                    if (LocalSettings.isEnableContractInOrder()) {
                        vm.loadContracts(client.getClientId());
                        // The contract listener is removed while the contract list is refilled,
                        // then attached again. This keeps the refill from running changeContract
                        // on top of the selection made here.
                        binding.sContracts.setOnItemSelectedListener(null);
                        String contractId = getSelectedContractIdAndFillContracts();
                        vm.selectedContractId = contractId;
                        binding.sContracts.setOnItemSelectedListener(contractsOnItemSelectedListener);
                        showContractBlock(true);
                        vm.loadPricesByContractId(contractId);
                    } else {
                        showContractBlock(false);
                        vm.loadPrices();
                    }

                    updateChangesByPrices();
                    vm.loadLicenseState();
                    fillLicenses();
                    setPreviousWarehouse();
                    getOrderHeaderViewModel().getPaymentForms();
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorHandler.catchError("Exception in DocSaleHeaderDialog.spnClients.onItemSelected", e);
                }
                clientChanged = true;
            }
            @Override public void onNothingSelected(AdapterView<?> parent) { }
        });

        // Maps the chosen name to its stock id and refreshes the license state, which depends on
        // the warehouse.
        binding.sWarehouse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                vm.tempDocHeader.stockID = vm.warehousesMap.get(warehouseAdapter.getItem(position));
                vm.tempDocHeader.stockName = warehouseAdapter.getItem(position);
                vm.loadLicenseState();
                fillLicenses();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.sContracts.setOnItemSelectedListener(contractsOnItemSelectedListener);

        // If the lookup throws, the previous price stays, but the license state is still
        // refreshed.
        binding.sPrices.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    vm.tempDocHeader.price = new DocSale.Price(vm.pricesIdsList.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorHandler.catchError("Exception in DocSaleHeaderDialog.spnPrices.onItemSelected", e);
                }
                vm.loadLicenseState();
                fillLicenses();
            }
            @Override public void onNothingSelected(AdapterView<?> parent) { }
        });

        setOnDeliveryDateClickLogic(binding.tvDeliveryDate);

        // The picker opens at the current start time, or at now when none is set, in 24-hour mode.
        // Its Cancel button does nothing, and a picked time goes through Convert.getTimeFromPart
        // into the header.
        binding.tvDeliveryTimeFrom.setOnClickListener(v -> {
            TimePickerDialog.OnTimeSetListener myCallback = (TimePicker view1, int hourOfDay, int minute) -> {
                try{
                    Time newTime = Convert.getTimeFromPart(hourOfDay, minute);
                    vm.tempDocHeader.deliveryTimeFrom = newTime;
                    fillDeliveryTimeFrom();
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.show(getContext(), getResources().getString(R.string.title_docSale), getString(R.string.doc_sale_exceptionDisplay) + "\nDeliveryDate.onDateSet");
                }
            };

            Time dt = vm.tempDocHeader.deliveryTimeFrom;
            if (dt == null) {
                dt = new Time();
                dt.setToNow();
            }
            TimePickerDialog dialog = new TimePickerDialog(getContext(), myCallback, dt.hour, dt.minute, true);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (dialogInterface, i) -> {});
            dialog.setCancelable(false);
            dialog.show();
        });

        // Same flow as the start time, but for the end of the delivery window.
        binding.tvDeliveryTimeTo.setOnClickListener(v -> {
            TimePickerDialog.OnTimeSetListener myCallback = (TimePicker view1, int hourOfDay, int minute) -> {
                try{
                    Time newTime = Convert.getTimeFromPart(hourOfDay, minute);
                    vm.tempDocHeader.deliveryTimeTo = newTime;
                    fillDeliveryTimeTo();
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.show(getContext(),getResources().getString(R.string.title_docSale), getString(R.string.doc_sale_exceptionDisplay) + "\nDeliveryDate.onDateSet");
                }
            };
            Time dt = vm.tempDocHeader.deliveryTimeTo;
            if (dt == null) {
                dt = new Time();
                dt.setToNow();
            }
            TimePickerDialog dialog = new TimePickerDialog(getContext(), myCallback, dt.hour, dt.minute, true);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (dialogInterface, i) -> {});
            dialog.setCancelable(false);
            dialog.show();
        });

        // The watcher removes itself while it rewrites the text, so clear and append do not call
        // it again, and adds itself back at the end. With maxRespite 30, typing 45 shows 30 and
        // stores 30, and -5 shows 0. Text that does not parse as an int, such as a value beyond
        // int range, throws inside the try. The respite then keeps its previous value, and so it
        // does when the field is emptied.
        binding.etRespite.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                binding.etRespite.removeTextChangedListener(this);
                if (s.length() > 0){
                    try {
                        int respite = Integer.parseInt(s.toString());
                        if (respite > vm.maxRespite){
                            s.clear();
                            s.append(""+vm.maxRespite);
                            vm.tempDocHeader.respite = vm.maxRespite;
                        } else if (respite < 0){
                            s.clear();
                            s.append("0");
                            vm.tempDocHeader.respite = 0;
                        } else {
                            vm.tempDocHeader.respite = respite;
                        }
                    } catch (Exception e){ }
                }
                binding.etRespite.addTextChangedListener(this);
            }
        });

        // Shows the length against 255 in grey when vm.validateComment accepts the text, and in
        // the error colour otherwise. OK separately refuses a comment longer than 255 characters.
        binding.etComment1.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                binding.tvComment1Status.setText(getString(R.string.comment_length, s.length(), 255));
                binding.tvComment1Status.setTextColor(vm.validateComment(s.toString()) ?
                        Color.parseColor("#A0A0A0"):
                        ContextCompat.getColor(getContext(), R.color.red_error));

            }
        });

        // A pattern picked in CommentPatternsDialog is inserted into the first comment at its
        // cursor.
        CommentPatternsDialog.AddCommentCallBack callback_1 = new OrderHeaderAddCommentCallBack(binding.etComment1);
        binding.btnDropdownComment1.setOnClickListener(v -> new CommentPatternsDialog(callback_1).show(getActivity().getSupportFragmentManager(), ""));

        binding.etComment2.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                binding.tvComment2Status.setText(getString(R.string.comment_length, s.length(), 255));
                binding.tvComment2Status.setTextColor(vm.validateComment(s.toString()) ?
                        Color.parseColor("#A0A0A0"):
                        ContextCompat.getColor(getContext(), R.color.red_error));

            }
        });

        CommentPatternsDialog.AddCommentCallBack callback_2 = new OrderHeaderAddCommentCallBack(binding.etComment2);
        binding.btnDropdownComment2.setOnClickListener(v -> new CommentPatternsDialog(callback_2).show(getActivity().getSupportFragmentManager(), ""));

        // Runs on each contact selection in the shared view model. It assumes a non-null contact,
        // since getFIO is called on it, and stores the contact id in both the temporary header and
        // docSaleHeader.
        contactListViewModel.getSelectedContactsLiveData().observe(getViewLifecycleOwner(), new Observer<Contacts>() {
            @Override
            public void onChanged(Contacts contacts) {
                binding.tvContacts.setText(contacts.getFIO());
                vm.tempDocHeader.contactID = contacts.extID();
                docSaleHeader.contactID = contacts.extID();
            }
        });
        // On first show, a confirmation comes first. Later shows just dismiss, with no callback.
        binding.tvButtonCancel.setOnClickListener(v -> {
            if(isFirstShowDocHeaderDialog()){
                final MaterialDialog mMaterialDialog = new MaterialDialog(getContext());
                mMaterialDialog.setTitle(getResources().getString(R.string.doc_sale_created_exit));
                mMaterialDialog.setMessage(getResources().getString(R.string.doc_sale_no_save));
                mMaterialDialog.setNegativeButton(getResources().getString(R.string.dialog_base_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                });
                mMaterialDialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            // A normal visit marks the current step done. A temporary one, when a
                            // temporary coverage visit exists, logs the document id and clears the
                            // temporary order tables. Both then call onClosed.
                            if(isFirstShowDocHeaderDialog()){
                                if (!vm.isTemp)
                                    RenbevioContext.getInstance().setCurrentStepDone();
                                else {
                                    if (RenbevioContext.getInstance().getTempCoverageVisit() != null) {
                                        Db.getInstance().saveLog("OrderHeaderDialog", "tvButtonCancelOrder", "docId: " + OrderDocActivity.getDocSale().docId);
                                        OrderDocActivity.tryClearTempOrderTables();
                                    }
                                }
                                orderHeaderOnAction.onClosed();
                            }
                            mMaterialDialog.dismiss();
                            dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                mMaterialDialog.show();
            } else {
                dismiss();
            }
        });

        // Checks run in order and only the first failing one shows its message: comment length,
        // contract, price, contact selection, then end-header fields, then obligatory attributes
        // on the start header.
        binding.tvButtonOk.setOnClickListener(v -> {
            if(binding.etComment1.length() > 255 || binding.etComment2.length() > 255){
                MaterialDialog dialog = new MaterialDialog(getContext());
                dialog.setTitle(getResources().getString(R.string.error));
                dialog.setMessage(getResources().getString(R.string.order_header_error_comment_length));
                dialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok), view -> {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                dialog.show();
            } else if (LocalSettings.isEnableContractInOrder() && TextUtils.isEmpty(vm.selectedContractId)) {
                DialogUtilsKt.showOkDialog(
                        requireActivity(),
                        getString(R.string.need_select_contract),
                        getString(R.string.contact_need_add)
                );
            }
            else if (vm.tempDocHeader.price == null || vm.tempDocHeader.price.id.length() == 0) {
                MaterialDialog dialog = new MaterialDialog(getContext());
                dialog.setTitle(getResources().getString(R.string.contact_need_add));
                dialog.setMessage(getResources().getString(R.string.select_price));
                dialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok), view -> {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                dialog.show();
            } else if (!contactListViewModel.isSelectionValid()) {
                final MaterialDialog dialog = new MaterialDialog(getContext());
                dialog.setTitle(getResources().getString(R.string.contact_need_add));
                dialog.setMessage(getResources().getString(R.string.contact_add));
                dialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok), view -> {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                dialog.show();
            } else if (isEndDocHeaderAndFieldIsVisible(binding.sPaymentForm) &&
                    binding.sPaymentForm.getSelectedItemPosition() == 0) {
                DialogUtilsKt.showOkDialog(getActivity(), getString(R.string.need_select_payment_form), getString(R.string.error));
            }   else if (isEndDocHeaderAndFieldIsVisibleEmpty(binding.etRespite)) {
                DialogUtilsKt.showOkDialog(getActivity(), getString(R.string.need_select_respite), getString(R.string.error));
            } else if(isEndDocHeaderAndFieldIsVisibleEmpty(binding.etComment1)) {
                DialogUtilsKt.showOkDialog(getActivity(), getString(R.string.need_select_comment1), getString(R.string.error));
            } else if(isEndDocHeaderAndFieldIsVisibleEmpty(binding.etComment2)) {
                DialogUtilsKt.showOkDialog(getActivity(), getString(R.string.need_select_comment2), getString(R.string.error));
            } else if (isEndDocHeaderAndFieldIsVisible(binding.tvContacts) && vm.tempDocHeader.contactID == null) {
                DialogUtilsKt.showOkDialog(getActivity(), getString(R.string.contact_add), getString(R.string.error));
            }
            else if (isStartDocHeader && vm.hasNotFilledObligatoryFields()) {
                vm.checkAndMarkObligatoryFields(docAdditionalAttrsInitializer);
                // Marks the unfilled attribute fields and scrolls down by 9999 pixels, which the
                // scroll view clamps to its end.
                binding.svOrderHeader.smoothScrollBy(0, 9999);
            } else {
                try {
                    // Price and warehouse are compared by id, and a null id throws into the catch
                    // below. The date compares only DAY_OF_YEAR, so 10 January of two different
                    // years counts as unchanged.
                    boolean priceChanged = !vm.tempDocHeader.price.id.equals(vm.docHeader.price.id);
                    boolean warehouseChanged = !vm.tempDocHeader.stockID.equals(vm.docHeader.stockID);
                    boolean respiteChanged = vm.tempDocHeader.respite != vm.docHeader.respite;
                    boolean deliveryDateChanged = vm.tempDocHeader.docDate != null && vm.docHeader.docDate != null &&
                            vm.tempDocHeader.docDate.get(Calendar.DAY_OF_YEAR) != vm.docHeader.docDate.get(Calendar.DAY_OF_YEAR);


                    // A price or warehouse change asks for confirmation, either on a later edit or
                    // on first show of a restored document. Cancel there keeps the header dialog
                    // open.
                    if ((!isFirstShowDocHeaderDialog() && (priceChanged || warehouseChanged)) ||
                            (isFirstShowDocHeaderDialog() && isRestoredDoc && (priceChanged || warehouseChanged))) {
                        MaterialDialog dialog = new MaterialDialog(getContext());
                        dialog.setTitle(getString(R.string.att));
                        dialog.setMessage(getString(R.string.clear_prod_table));
                        dialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok), view -> {
                            dialog.dismiss();

                            // Comments are passed here because their watchers only update the
                            // counters, never the header.
                            vm.saveEditedData(binding.etComment1.getText().toString(), binding.etComment2.getText().toString());
                            dismiss();

                            orderHeaderOnAction.onOk(priceChanged, warehouseChanged, respiteChanged, deliveryDateChanged);
                        });
                        dialog.setNegativeButton(getResources().getString(R.string.dialog_base_cancel), view -> {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                        dialog.show();
                    } else {
                        // No confirmation is needed, so the dialog saves, closes and reports the
                        // change flags at once.
                        vm.saveEditedData(binding.etComment1.getText().toString(), binding.etComment2.getText().toString());
                        dismiss();

                        orderHeaderOnAction.onOk(priceChanged, warehouseChanged, respiteChanged, deliveryDateChanged);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorHandler.catchError("Exception in DocSaleHeaderDialog.OkClickListener", e);
                }
            }
        });
    }

    /**
     * The picker allows dates from today up to today plus calcMaxDeliveryDate days when the
     * shipping-delay setting is above 0, or up to one year otherwise. Days from calcDisabledDays
     * are blocked. A picked date changes docDate in place, then the date text and license state
     * are refreshed.
     */
    public void setOnDeliveryDateClickLogic(View tvDeliveryDate) {
        tvDeliveryDate.setOnClickListener(v -> {
            DatePickerDialog.OnDateSetListener myCallback = (datePicker, year, monthOfYear, dayOfMonth) -> {
                try {
                    vm.tempDocHeader.docDate.set(Calendar.DATE, dayOfMonth);
                    vm.tempDocHeader.docDate.set(Calendar.MONTH, monthOfYear);
                    vm.tempDocHeader.docDate.set(Calendar.YEAR, year);
                    fillDeliveryDate();
                    vm.loadLicenseState();
                    fillLicenses();
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.show(getContext(), getResources().getString(R.string.title_docSale), getString(R.string.doc_sale_exceptionDisplay) + "\nDeliveryDate.onDateSet");
                }
            };

            DatePickerDialog dialog = new DatePickerDialog();
            Calendar calendarOnlyCurrentDay = Calendar.getInstance();
            dialog.setMinDate(calendarOnlyCurrentDay);
            dialog.setCancelText(getString(R.string.cancel));

            Calendar todayActiveDayCalendar = Calendar.getInstance();
            dialog.initialize(myCallback,
                    vm.tempDocHeader.docDate.get(Calendar.YEAR),
                    vm.tempDocHeader.docDate.get(Calendar.MONTH),
                    vm.tempDocHeader.docDate.get(Calendar.DATE));

            // The count passed is the number of days in the current year.
            Calendar[] disabledDays = DayCalendarValidator.CalcDisabledDays.calcDisabledDays(calendarOnlyCurrentDay.getActualMaximum(Calendar.DAY_OF_YEAR));

            if (LocalSettings.getMaxDelayShippingDate() > 0)
                todayActiveDayCalendar.add(Calendar.DATE, DayCalendarValidator.CalcDisabledDays.calcMaxDeliveryDate());
            else
                todayActiveDayCalendar.add(Calendar.YEAR, 1);

            dialog.setMaxDate(todayActiveDayCalendar);
            dialog.setDisabledDays(disabledDays);
            dialog.setVersion(DatePickerDialog.Version.VERSION_2);
            if(getActivity() != null)
                dialog.show(getActivity().getSupportFragmentManager(), dialog.toString());
        });
    }

    /**
     * Only defers to the superclass. The dialog is made non-cancelable in onStart.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * Uses the class's simple name as the fragment tag.
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, this.getClass().getSimpleName());
    }

    /**
     * Writes the chosen payment form into both the temporary header and docSaleHeader.
     */
    @Override
    public void onSelectedPaymentForm(Integer id) {
        vm.tempDocHeader.orderPaymentFormId = id;
        docSaleHeader.orderPaymentFormId = id;
    }

    /**
     * isShown is true only when the view and every ancestor are visible, so fields hidden by block
     * visibility are never required.
     */
    private boolean isEndDocHeaderAndFieldIsVisible(View viewField) {
        return !isStartDocHeader && viewField.isShown();
    }

    /**
     * Casts to EditText, so it may only receive EditText views. Text made only of whitespace
     * counts as empty.
     */
    private boolean isEndDocHeaderAndFieldIsVisibleEmpty(View viewField) {
        return isEndDocHeaderAndFieldIsVisible(viewField) &&
                ((EditText) viewField).getText().toString().trim().length() == 0;
    }

    /**
     * Inserts a comment pattern at the cursor and adds a space on either side where the pattern
     * would touch a word. For text "abc def" with the cursor at 3 and pattern "X", a leading space
     * is added but no trailing one, giving "abc X def" with the cursor at 5. The whole text is
     * trimmed, and the cursor is clamped to its length.
     */
    class OrderHeaderAddCommentCallBack implements CommentPatternsDialog.AddCommentCallBack {
        EditText editComment;
        OrderHeaderAddCommentCallBack(EditText edit){
            this.editComment = edit;
        }
        @Override
        public void onAddAction(String comment) {
            String text = editComment.getText().toString();
            int pos = editComment.getSelectionStart();

            if(text.length() > 0 && !Character.isWhitespace(text.charAt(Math.max(0,pos - 1)))){
                comment = ' '+comment;
            }
            if(text.length() > 0 && pos < text.length() && !Character.isWhitespace(text.charAt(pos))){
                comment = comment+' ';
            }

            StringBuilder editCommentText = new StringBuilder(text);
            editCommentText.insert(pos, comment);
            editComment.setText(editCommentText.toString().trim());
            editComment.setSelection(Math.min(pos + comment.length(), editComment.getText().length()));
        }
    }
}
