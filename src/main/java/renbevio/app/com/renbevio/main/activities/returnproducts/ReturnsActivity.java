/*
 * Edits one product return document for a point of sale, either a new one for the current visit or
 * an existing one named by the "EditDocID" extra. On start the activity loads the header data and
 * opens a header dialog for client (twin), contact, form, invoice, comment and extra attributes.
 * Confirming a new client runs LoadData, which rebuilds the product rows and the map of entered
 * values. Quantities come from the calculator keyboard, the calculator dialog or the add-reason
 * dialog; the reason spinner and date picker edit the selected row. Every edit path must update
 * both returnsItems (the rows) and returnsWithValue (product id to reason id to rows), and saving
 * reads only the map.
 */
package renbevio.app.com.renbevio.main.activities.returnproducts;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.DocAdditionalAttrsInitializer;
import renbevio.app.com.renbevio.main.businessLayer.Document;
import renbevio.app.com.renbevio.main.businessLayer.helpers.ReturnDocumentsH;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.clean.presentation.activity.returns.ReturnsDocActivity;
import renbevio.app.com.renbevio.main.controlls.KeyboardCalc;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.dialogs.DocSaleCalculatorDialog;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.dialogs.expirydate.ExpiryCalculatorDialogFragment;
import renbevio.app.com.renbevio.main.dialogs.orderHeader.ContactListDialog;
import renbevio.app.com.renbevio.main.dialogs.orderHeader.ContactListViewModel;
import renbevio.app.com.renbevio.main.dialogs.orderHeader.ContactListViewModelFactory;
import renbevio.app.com.renbevio.main.enums.OrderProductUnits;
import renbevio.app.com.renbevio.main.enums.ReturnReasonTypes;
import renbevio.app.com.renbevio.main.enums.UnitTypes;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * The activity is its own listener for search text, for calculator key presses and for row, value
 * and date taps that come from ReturnsAdapter.
 */
public class ReturnsActivity extends ReturnsDocActivity implements SearchView.OnQueryTextListener,
    KeyboardCalc.OnKeyCalcListener, ReturnsAdapter.ItemClickListener {

  /**
   * The dialog id used with showDialog, onCreateDialog and removeDialog for the quantity
   * calculator dialog.
   */
  private static final int IDD_CALCULATOR = 0;
  private ImageView ivAddProductReturnReason;

  private TextView etEditContact;
  private EditText dialogComment;
  private Spinner dialogSpinnerForm;
  private Spinner dialogSpinnerInvoice;
  private Spinner dialogSpinnerClient;
  private LinearLayout invoiceLinearLayout;
  private ContactListViewModel contactListViewModel;
  private String comment;
  private KeyboardCalc keyboardCalc;
  private TextView tvError;
  private Spinner sReturnReason;
  private RecyclerView recyclerView;
  private ReturnsAdapter returnsAdapter;
  private TextView tvPositionsLabel;
  private String idEditedDoc;
  private String idEditedTwinId;
  private String idEditedContactId;
  private String idEditedContactName;
  /**
   * Maps the client name shown in the header spinner to its twin id; a repeated name is stored
   * with a row-index suffix so that no twin is lost.
   */
  private final Map<String, String> mapTwins = new HashMap<>();
  /**
   * Maps an invoice label to its invoice id; loadInvoices replaces it each time the client or form
   * changes.
   */
  private Map<String, String> mapInvoices = new HashMap<>();
  private String docType = "2"; //всегда возврат

  /**
   * twinId is the client confirmed with OK; tempTwinId follows the selection inside the open
   * header dialog until OK copies it over. A twinId of "0" is saved as a null twin.
   */
  private String twinId = "", tempTwinId = "";
  private String contactID = null;
  /**
   * Form 1 or 2, taken from form spinner position 0 ("I") or 1 ("II").
   */
  private Integer documentForm = 1;
  private boolean useQuickKeyboard = true;
  private DocAdditionalAttrsInitializer docAdditionalAttrsInitializer;
  private String currentPointOfSaleExtId = "";
  private String currentPointOfSaleName = "";
  private String currentPointOfSaleStreetAddress = "";
  private String currentVisitId = "";
  private String invoiceId = "";
  private String textFromSearch = "";
  /**
   * False means the next digit key replaces the selected row's value, true means it appends; row
   * taps and line up/down set it back to false.
   */
  private boolean startCellEdit = false;
  /**
   * Set while a SearchData task runs, so query changes during that time start no second task.
   */
  public volatile boolean isSearching = false;
  private Toolbar toolbar;
  private View actionBarV;
  private TextView actionbarTitle;
  private TextView actionbarSubTitle;
  /**
   * The rows from the last LoadData, with several rows for a product that has values under several
   * reasons; the adapter may show a filtered copy during search.
   */
  private ArrayList<ReturnItem> returnsItems = new ArrayList<>();
  /**
   * Product id to reason id to the rows holding values; edits locate a row in it by idRow, and
   * trySaveDoc and the checks before saving walk only this map.
   */
  private HashMap<String, HashMap<Integer, ArrayList<ReturnItem>>> returnsWithValue = new HashMap<>();
  private ProgressDialog progressDialog;
  /**
   * docHeaderOnStart stays true until the header is first confirmed; exit tells the close dialog's
   * cancel button whether to reopen the header dialog.
   */
  private boolean docHeaderOnStart = true, exit = true;

  /**
   * When true the list shows only products ordered at this point of sale, priced from those
   * orders; the filter menu item toggles it.
   */
  private boolean connectToPointChannel = true;
  /**
   * -1 until fillForms reads the contract; a value of 2 here or in formContractByDefault
   * preselects form II for a new document.
   */
  public int contractAllowedForms = -1;
  public int formContractByDefault = -1;
  private Collection<ReturnReasonTypes> currentSpinnerValues = new ArrayList<>();
  LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
  /**
   * Filled by LoadData on the background thread and only moved into returnsItems in onPostExecute,
   * on the UI thread.
   */
  ArrayList<ReturnItem> newReturnItems = new ArrayList<>();
  MenuItem filterItem = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The order of calls matters: the extras decide edit or new mode, which fills the
    // point-of-sale fields the title and header dialog use, and findView and createActionBar must
    // run before the methods that touch their views.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_returns);
    // The reason list must be initialised before any values() call, including the spinner setup
    // below.
    ReturnReasonTypes.init(this);
    extractExtras();
    // A present document id means edit mode, which reads header, point and contact from the stored
    // document instead of the current visit.
    if (!TextUtils.isEmpty(idEditedDoc)) {
      retrieveDocumentFromDatabase();
    } else {
      setDefaultValues();
    }

    initializePreferences();
    docHeaderOnStart = true;
    createActionBar();
    findView();
    initReasonSpinner(sReturnReason, null);
    setupActionBarDisplay();
    updateDocTypeDisplay();
    setOption();
    setAction();
    // The count of orders in history goes into the label text shown while the channel filter is
    // on.
    updatePositionsLabel(LocalSettings.getOrdersCountInHistory());
    createHeaderEditDialog();
    if (!TextUtils.isEmpty(idEditedDoc)) {
      // etEditContact exists only after createHeaderEditDialog has inflated the dialog, so the
      // stored contact name is set here and not earlier.
      etEditContact.setText(idEditedContactName);
    }
    hideKeyboardIfNotUsed();
    hideDateValuesIfNotNeeded();
  }

  /**
   * Without extras or without the "EditDocID" key, idEditedDoc stays null and the activity works
   * on a new document.
   */
  private void extractExtras() {
    Bundle bun = getIntent().getExtras();
    if (bun != null) {
      idEditedDoc = bun.getString("EditDocID");
    }
  }

  private void initializePreferences() {
    SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(this);
    // The quick keyboard is on unless the user turned it off in settings; when it is off, tapping
    // a value opens the calculator dialog instead.
    useQuickKeyboard = sPref
        .getBoolean(getString(R.string.preference_key_document_quick_keyboard_key), true);
  }

  private void setupActionBarDisplay() {
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  /**
   * The "in channel" text gets its %s replaced by the order count, e.g. 5; with the filter off the
   * "all" text is used. The filter menu case builds the same label again.
   */
  private void updatePositionsLabel(int ordersCountInHistory) {
    String labelText = getString(R.string.returns_positions) + " (" + (
        connectToPointChannel ?
            getString(R.string.returns_filter_in_channel)
                .replace("%s", String.valueOf(ordersCountInHistory)) :
            getString(R.string.returns_filter_all)) + ")";
    tvPositionsLabel.setText(labelText);


  }

  private void hideKeyboardIfNotUsed() {
    if (!useQuickKeyboard) {
      keyboardCalc.setVisibility(View.GONE);
    }
  }

  /**
   * The expiration date header is made visible only when some reason needs a date check; otherwise
   * it keeps its layout visibility.
   */
  private void hideDateValuesIfNotNeeded() {
    if (ReturnReasonTypes.isHaveOneDateCheck) {
      findViewById(R.id.expirationDate).setVisibility(View.VISIBLE);
    }
  }

  /**
   * Fills the shared currentSpinnerValues list, which the reason dialogs index by position.
   * The list always reflects the spinner filled most recently. Reasons that need a date check stay
   * in the list even when excluded.
   */
  private void initReasonSpinner(Spinner spinner, ArrayList<Integer> excludedIds) {
    currentSpinnerValues.clear();
    for (ReturnReasonTypes types : ReturnReasonTypes.values()) {
      if (excludedIds != null) {
        if (!excludedIds.contains(types.id) || ReturnReasonTypes.reasonIsNeedDateCheck(types.id) == 1) {
          currentSpinnerValues.add(types);
        }
      } else {
        currentSpinnerValues.add(types);
      }
    }
    ArrayAdapter<ReturnReasonTypes> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_left,
        currentSpinnerValues.toArray(new ReturnReasonTypes[0]));
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    spinner.setAdapter(adapter);
  }

  /**
   * Looks up reasonId in the given spinner's adapter and selects that position on sReturnReason;
   * if no entry has the id, the selection is left as it was.
   */
  private void setSelectedReasonSpinner(Spinner spinner, int reasonId) {
    for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
      if (((ReturnReasonTypes) spinner.getAdapter().getItem(i)).id == reasonId) {
        sReturnReason.setSelection(i);
        break;
      }
    }
  }

  private void updateDocTypeDisplay() {
    int docNameResId = Document.getDocReadableTypeResId(docType);
    String docName = getResources().getString(docNameResId);
    actionbarTitle.setText(String.format("%s - %s", docName, currentPointOfSaleName));
    actionbarSubTitle.setText(currentPointOfSaleStreetAddress);
  }


  /**
   * Replaces the toolbar title with a custom view whose title and subtitle views are kept in
   * fields; setAction makes the title reopen the header dialog.
   */
  private void createActionBar() {
    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayShowTitleEnabled(false);
      actionBar.setDisplayShowCustomEnabled(true);
      final View customNav = getLayoutInflater().inflate(R.layout.remnants_actionbar_title, null);
      actionBarV = customNav.findViewById(R.id.actionBar);
      actionbarTitle = customNav.findViewById(R.id.actionbarTitle);
      actionbarSubTitle = customNav.findViewById(R.id.actionbarSubTitle);
      actionBar.setCustomView(customNav);
    }
  }

  /**
   * All four views must exist before setOption, setAction and updatePositionsLabel use them.
   */
  private void findView() {
    tvPositionsLabel = (TextView) findViewById(R.id.tvPositionsLabel);
    keyboardCalc = (KeyboardCalc) findViewById(R.id.keyboardCalc);
    recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    sReturnReason = (Spinner) findViewById(R.id.sReturnReason);
    ivAddProductReturnReason = findViewById(R.id.ivAddProductReturnReason);
  }

  private void showErrorFirstSelectRow() {
    Toast.makeText(this, R.string.first_select_a_row, Toast.LENGTH_SHORT).show();
  }

  private void setAction() {
    keyboardCalc.setOnKeyCalcListener(this);
    actionBarV.findViewById(R.id.actionbarTitle).setOnClickListener(
        (view) -> createHeaderEditDialog());
    // A spinner reports a selection on user choice and also when its adapter or selection is set
    // in code, so code that refills this spinner detaches the listener first to avoid re-filing
    // the selected row.
    sReturnReason.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        try {

          ReturnItem returnItem = returnsAdapter.getSelectedReturn();
          if (returnItem == null) {
            showErrorFirstSelectRow();
            return;
          }
          // The position indexes this spinner's own adapter.
          ReturnReasonTypes types = (ReturnReasonTypes) adapterView.getItemAtPosition(i);
          String abb = types.abbreviation;
          int idNew = types.id;
          int idOld = returnItem.reason;
          // Only a real change moves the row: its reason and abbreviation are updated, and its
          // entry moves from the old reason bucket to the new one in returnsWithValue.
          if (idNew != idOld) {
            returnItem.reason = idNew;
            returnItem.abbreviation = abb;
            // A reason that needs no date check clears the row's date, so no leftover date is
            // saved with it.
            if (!ReturnReasonTypes.getById(idNew).needDateCheck) {
              returnItem.expirationProductDate = "";
            }
            returnsAdapter.notifyItemChanged(returnsAdapter.getSelectedPosition());
            // A product with no entry yet gets a new map holding this row under the new reason.
            if (!returnsWithValue.containsKey(returnItem.idProduct)) {
              returnsWithValue.put(returnItem.idProduct, new HashMap<>());
              ArrayList<ReturnItem> ret = new ArrayList<>();
              ret.add(returnItem);
              returnsWithValue.get(returnItem.idProduct).put(idNew, ret);
            } else {
              HashMap<Integer, ArrayList<ReturnItem>> map = returnsWithValue.get(returnItem.idProduct);
              // The row is taken out of its old bucket by idRow, and an emptied bucket is dropped
              // so getExcludedReasons no longer counts that reason as used.
              if (map.containsKey(idOld)) {
                ArrayList<ReturnItem> ret = map.get(idOld);
                for (Iterator<ReturnItem> iterator = ret.iterator(); iterator.hasNext(); ) {
                  ReturnItem tempItem = iterator.next();
                  if (returnItem.idRow.equals(tempItem.idRow)) {
                    iterator.remove();
                    break;
                  }
                }
                if (ret.size() < 1) {
                  map.remove(idOld);
                }
              }

              // The row joins the new reason's bucket, which is created when it does not exist.
              if (map.containsKey(idNew)) {
                ArrayList<ReturnItem> ret = map.get(idNew);
                ret.add(returnItem);
              } else {
                ArrayList<ReturnItem> ret = new ArrayList<>();
                ret.add(returnItem);
                map.put(idNew, ret);
              }
            }
          }
        } catch (Exception e) {
          ErrorHandler.catchError(e);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    // A second reason row is offered only after the current row has a quantity above zero.
    ivAddProductReturnReason.setOnClickListener(v -> {
      ReturnItem returnItem = returnsAdapter.getSelectedReturn();

      if (returnItem == null || TextUtils.isEmpty(returnItem.returns) || Float.parseFloat(returnItem.returns) <= 0) {
        Toast.makeText(this, getString(R.string.fill_current_before), Toast.LENGTH_SHORT).show();
        return;
      }

      // The excluded list holds the row's own reason plus every other reason the product already
      // has; if it covers all reasons, none is left. E.g. four reasons, buckets 1 and 2, row
      // reason 1 gives [1, 2], and 2 < 4 opens the dialog.
      ArrayList<Integer> excludedIds = getExcludedReasons(returnsAdapter.getSelectedReturn(), returnsAdapter.getSelectedReturn().reason);
      if (excludedIds.size() < ReturnReasonTypes.values().size()) {
        addProductReturnReasonDialog();
      } else {
        Toast.makeText(this, getString(R.string.can_not_add_more), Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * Builds a new header dialog on each call and points the dialog view fields at it, so
   * handleItemSelected, loadInvoices and reloadTwinIfEmpty always work on the latest dialog.
   */
  private void createHeaderEditDialog() {
    final MaterialDialog dialog = new MaterialDialog(this);
    final View view = LayoutInflater.from(this).inflate(R.layout.dialog_title_returns, null);
    TextView textAddress = view.findViewById(R.id.textAddress);
    textAddress.setText(String.format("%s\n%s", currentPointOfSaleName, currentPointOfSaleStreetAddress));
    final ScrollView scrollView = (ScrollView) view.findViewById(R.id.sv);
    dialogSpinnerClient = view.findViewById(R.id.spnClients);
    etEditContact = view.findViewById(R.id.etEditContect);
    dialogComment = view.findViewById(R.id.textEditComment);
    dialogSpinnerForm = view.findViewById(R.id.spnForm);
    dialogSpinnerInvoice = view.findViewById(R.id.spnInvoice);
    invoiceLinearLayout = view.findViewById(R.id.invoiceLinearLayout);
    tvError = view.findViewById(R.id.tvError);
    // Starts from the confirmed client; fillClients may replace it when no client has been
    // confirmed yet.
    tempTwinId = twinId;
    // Clients are filled first because fillForms reads the twin of the selected client to get the
    // contract forms.
    fillClients(dialogSpinnerClient);
    fillForms(dialogSpinnerForm);
    LinearLayout rootLayer = view.findViewById(R.id.rootLayer);
    // Attributes arrive through LiveData, so docAdditionalAttrsInitializer is only set once the
    // data has been delivered; changes go straight to the view model.
    getReturnsDocViewModel().loadAdditionalAttributes(idEditedDoc).observe(this, attributes ->
        docAdditionalAttrsInitializer = new DocAdditionalAttrsInitializer(rootLayer, attributes,
            getReturnsDocViewModel().getSelectedAdditionalAttribute(),
            (key, value) -> getReturnsDocViewModel().changeSelectedAdditionalAttribute(key, value), null));
    dialog.setView(view);
    // The stored comment is read only once; after the first OK it holds the user's text for later
    // openings.
    if (comment == null) {
      comment = getCommentForClientFromDb();
    }
    // The contact list is opened for the client selected in the dialog; the chosen contact comes
    // back through the observer in initViewModel.
    etEditContact.setOnClickListener(v -> ContactListDialog.getInstance(tempTwinId).show(getSupportFragmentManager(), ""));

    dialogComment.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Longer text is not blocked here; the counter turns red above 255 characters and OK cuts
        // the comment to that length.
        if (dialogComment.getText().toString().length() > 255) {
          tvError.setTextColor(0xFFFF0000);
        } else {
          tvError.setTextColor(Color.parseColor("#A0A0A0"));
        }
      }
    });
    dialogComment.setText(comment);
    // While the header has never been confirmed, cancel leads to the close dialog with exit set,
    // so cancelling that dialog brings the header back.
    dialog.setNegativeButton(getResources().getString(R.string.dialog_base_cancel),
        view1 -> {
          dialog.dismiss();
          if (docHeaderOnStart) {
            exit = true;
            showCloseDialog();
          }
        }
    );
    dialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok),
        view1 -> {
          // Required attributes are checked first; the marked fields are shown and the view
          // scrolls by 9999, past the end, which lands at the bottom.
          if (getReturnsDocViewModel().hasNotFilledObligatoryFields()) {
            getReturnsDocViewModel().checkAndMarkObligatoryFields(docAdditionalAttrsInitializer);
            scrollView.smoothScrollTo(0, 9999);
          } else {
            // The header is accepted only with a valid contact; otherwise the dialog stays open
            // and a notice explains why.
            boolean isContactSelected = contactListViewModel.isSelectionValid();

            if (isContactSelected) {
              docHeaderOnStart = false;
              exit = false;
              comment = dialogComment.getText().toString();
              // E.g. a 300-character comment keeps its first 255 characters.
              comment = comment.substring(0, Math.min(comment.length(), 255));
              if (dialogSpinnerForm.getSelectedItemPosition() == 0)
                documentForm = 1;
              else
                documentForm = 2;
              // The comparison runs before tempTwinId could change. Only a changed client clears
              // the entered values and reloads with saved details, so values typed for the
              // previous client are dropped.
              boolean buf = tempTwinId.equals(twinId);
              dialog.dismiss();
              if (!buf) {
                twinId = mapTwins.get(dialogSpinnerClient.getSelectedItem());
                returnsWithValue.clear();
                getData(true);
              }
            } else {
              showConfirmDialog(R.string.contact_add);
            }
          }
        }
    );
    dialog.show();
  }


  private void showConfirmDialog(int resId) {
    final MaterialDialog dialogConfirm = new MaterialDialog(this);
    dialogConfirm.setTitle(getResources().getString(R.string.contact_need_add));
    dialogConfirm.setMessage(getResources().getString(resId));
    dialogConfirm.setPositiveButton(getResources().getString(R.string.dialog_base_ok), view -> {
      dialogConfirm.dismiss();
    });
    dialogConfirm.show();
  }


  /**
   * Adds a further row for the selected product under a reason the product does not use yet, with
   * its own quantity.
   */
  private void addProductReturnReasonDialog() {
    final MaterialDialog dialog = new MaterialDialog(this);
    final View view = LayoutInflater.from(this).inflate(R.layout.dialog_returns_add_product, null);
    EditText etProductName = view.findViewById(R.id.etProductName);
    EditText etCount = view.findViewById(R.id.etCount);
    Spinner spnReason = view.findViewById(R.id.spnReason);
    etProductName.setText(returnsAdapter.getSelectedReturn().name);

    etCount.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (etCount == null) return;
        String result = s.toString();
        if (result.isEmpty()) return;
        // The listener is removed while the text is set, since setText would fire afterTextChanged
        // again and recurse.
        etCount.removeTextChangedListener(this);

        // Strips '$' characters and shortens the text on every edit.
        String replaceable = "[$]";
        String cleanString = result.replaceAll(replaceable, "").replaceAll(",.", ".");
        // At most three digits after the dot, or eight characters without one: "12.34567" becomes
        // "12.345" and "123456789" becomes "12345678".
        if (cleanString.contains(".")) {
          int countAfterDot = cleanString.length() - cleanString.indexOf(".") - 1;
          if (countAfterDot > 3) {
            cleanString = cleanString.substring(0, cleanString.indexOf(".") + 4);
          }
        } else if (cleanString.length() > 8) {
          cleanString = cleanString.substring(0, 8);
        }
        etCount.setText(cleanString);
        etCount.setSelection(cleanString.length());
        etCount.addTextChangedListener(this);
      }
    });
    int oldReason = returnsAdapter.getSelectedReturn().reason;
    // initReasonSpinner also refills currentSpinnerValues, which is why OK can read the chosen
    // reason from that list by the dialog spinner's position.
    initReasonSpinner(spnReason, getExcludedReasons(returnsAdapter.getSelectedReturn(), oldReason));
    dialog.setView(view);
    dialog.setNegativeButton(getResources().getString(R.string.dialog_base_cancel),
        view1 -> dialog.dismiss()
    );
    dialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok),
        view1 -> {
          try {
            // Invalid input shows a notice and keeps the dialog open: more than three decimals,
            // more than eight digits before the dot, a value of zero or less, or text that does
            // not parse.
            boolean isValueValid = true;
            String textCount = etCount.getText().toString();
            if (textCount.contains(".")) {
              int countAfterDot = textCount.length() - textCount.indexOf(".") - 1;
              if (countAfterDot > 3) {
                Toast.makeText(ReturnsActivity.this, getString(R.string.return_max_value_precision), Toast.LENGTH_SHORT).show();
                isValueValid = false;
              }
              if (textCount.indexOf(".") > 8) {
                Toast.makeText(ReturnsActivity.this, getString(R.string.return_max_value), Toast.LENGTH_SHORT).show();
                isValueValid = false;
              }
            } else if (textCount.length() > 8) {
              Toast.makeText(ReturnsActivity.this, getString(R.string.return_max_value), Toast.LENGTH_SHORT).show();
              isValueValid = false;
            }
            try {
              double value = Double.parseDouble(textCount);
              if (value <= 0) {
                Toast.makeText(ReturnsActivity.this, getString(R.string.return_min_value), Toast.LENGTH_SHORT).show();
                isValueValid = false;
              }
            } catch (Exception e) {
              e.printStackTrace();
              Toast.makeText(ReturnsActivity.this, getString(R.string.return_error_value), Toast.LENGTH_SHORT).show();
              isValueValid = false;
            }

            if (isValueValid) {
              dialog.dismiss();

              ReturnReasonTypes types = ((ArrayList<ReturnReasonTypes>) currentSpinnerValues)
                  .get(spnReason.getSelectedItemPosition());
              int idNew = types.id;

              // The loop keeps the index of the last matching row for this product, so after the
              // increment the new row sits right after it; with no match, size - 2 plus one puts
              // it before the final row.
              int insertPosition = returnsItems.size() - 2;


              for (int i = 0; i < returnsItems.size(); i++) {
                if (returnsItems.get(i).idProduct == returnsAdapter.getSelectedReturn().idProduct) {
                  insertPosition = i;
                }
              }
              insertPosition++;

              ReturnItem returnItem = returnsAdapter.getSelectedReturn();
              if (returnItem == null) {
                showErrorFirstSelectRow();
                return;
              }
              // A fresh random idRow keeps the new row apart from the product's other rows when
              // they are matched by idRow; the date starts as null.
              ReturnItem item = new ReturnItem(UUID.randomUUID().toString(), returnItem.idProduct, returnItem.name,
                  false, returnItem.unitFactor, etCount.getText().toString(), idNew,
                  types.abbreviation, null, returnItem.productPrice, returnItem.isEnableSellByPack,
                  returnItem.productPerPack, returnItem.productUnitId, returnItem.productAdditionalUnitId);

              returnsItems.add(insertPosition, item);

              // The new row is filed under its product and reason just like a row filled from the
              // keyboard.
              if (!returnsWithValue.containsKey(returnItem.idProduct)) {
                returnsWithValue.put(returnItem.idProduct, new HashMap<>());
                ArrayList<ReturnItem> ret = new ArrayList<>();
                ret.add(item);

                returnsWithValue.get(returnItem.idProduct).put(idNew, ret);
              } else {
                HashMap<Integer, ArrayList<ReturnItem>> map = returnsWithValue.get(item.idProduct);

                if (map.containsKey(idNew)) {
                  ArrayList<ReturnItem> ret = map.get(idNew);
                  ret.add(item);
                } else {
                  ArrayList<ReturnItem> ret = new ArrayList<>();
                  ret.add(item);
                  map.put(idNew, ret);
                }
              }

              returnsAdapter.notifyDataSetChanged();

              // The main spinner is refilled with the listener detached, so the programmatic
              // selection is not treated as a reason change; the saved listener is put back
              // afterwards.
              OnItemSelectedListener oldListener = sReturnReason.getOnItemSelectedListener();
              sReturnReason.setOnItemSelectedListener(null);
              ArrayList<Integer> excludedIds = getExcludedReasons(returnsAdapter.getSelectedReturn());
              initReasonSpinner(sReturnReason, excludedIds);
              setSelectedReasonSpinner(sReturnReason, returnsAdapter.getSelectedReturn().reason);
              sReturnReason.setOnItemSelectedListener(oldListener);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
    );
    dialog.show();
  }


  private void fillForms(final Spinner spinnerForms) {

    // Both values come from the contract of the client selected in the dialog spinner, so
    // fillClients must have set that spinner up first.
    contractAllowedForms = getReturnsDocViewModel().getAllowedForms(mapTwins.get(dialogSpinnerClient.getSelectedItem()));
    formContractByDefault = getReturnsDocViewModel().getDefaultForm(mapTwins.get(dialogSpinnerClient.getSelectedItem()));

    final String[] forms = new String[]{"I", "II"};
    final ArrayAdapter<String> adapterForms = new ArrayAdapter<String>(
        this, R.layout.simple_spinner_item_grav_left, forms);
    adapterForms.setDropDownViewResource(
        R.layout.simple_spinner_dropdown_item_grav_left);
    spinnerForms.setAdapter(adapterForms);
    // An edited document keeps its stored form; a new one starts on form II when the contract
    // allows form 2 or has it as default, else on form I.
    if (!TextUtils.isEmpty(idEditedDoc)) {
      if (documentForm == 2) {
        spinnerForms.setSelection(1);
      } else {
        spinnerForms.setSelection(0);
      }
    } else if (contractAllowedForms == 2 || formContractByDefault == 2) {

      spinnerForms.setSelection(1);
    } else {
      spinnerForms.setSelection(0);
    }
    if (LocalSettings.isEnableInvoiceInDoc()) {
      // Only with invoices enabled: picking a form updates documentForm at once, before OK, and
      // reloads the invoices for that form.
      spinnerForms.setOnItemSelectedListener(new OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          documentForm = position == 0 ? 1 : 2;
          loadInvoices();
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
      });
    }
  }

  private void fillClients(final Spinner spinnerClients) {
    // Lists each client linked by a twin to this point of sale; the point id is quoted through
    // sqlLiteral.
    String sql = "SELECT t.ID, cl.Name FROM Twins t JOIN Clients cl ON cl.ExtID = t.ClientExtID AND t.TTExtID = '"
        + sqlLiteral(currentPointOfSaleExtId)
        + "' ORDER BY NAME; ";

    Cursor cur = Db.getInstance().selectSQL(sql);
    if (cur != null) {
      try {
        // The map is cleared before refilling because the header dialog can be opened many times.
        mapTwins.clear();
        if (cur.getCount() > 0) {
          populateMapTwins(cur, cur.getColumnIndex("ID"), cur.getColumnIndex("Name"));
        }
      } catch (Exception ex) {
        ErrorHandler.catchError("Exception", ex);
      } finally {
        cur.close();
      }
    }

    // The spinner is set up first, since that picks tempTwinId, which the contact view model is
    // then created with.
    setupSpinner(spinnerClients);
    initViewModel(tempTwinId);
  }

  /**
   * A repeated client name gets the row index appended: two rows named "Alpha" at positions 0 and
   * 3 give keys "Alpha" and "Alpha3".
   */
  private void populateMapTwins(Cursor cur, int idIndex, int nameIndex) {
    for (int i = 0; i < cur.getCount(); i++) {
      cur.moveToPosition(i);
      String clientName = cur.getString(nameIndex);
      if (!mapTwins.containsKey(clientName)) {
        mapTwins.put(clientName, cur.getString(idIndex));
      } else {
        mapTwins.put(clientName + String.valueOf(i), cur.getString(idIndex));
      }
    }
  }

  private void setupSpinner(Spinner spnClients) {
    // The spinner entries follow the key order of the HashMap behind mapTwins, not the ORDER BY of
    // the query.
    ArrayAdapter<String> adapterClients = createSpinnerAdapter(mapTwins.keySet());
    spnClients.setAdapter(adapterClients);
    spnClients.setSelection(0);
    // Position 0 is a fallback; once tempTwinId is known the matching entry is selected, and only
    // then is the listener attached.
    tempTwinId = getTempTwinId(adapterClients);
    selectSpinnerItem(spnClients, adapterClients);
    setItemSelectedListener(spnClients);
  }

  private ArrayAdapter<String> createSpinnerAdapter(Collection<String> clientNames) {
    ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
        R.layout.simple_spinner_item_grav_left,
        clientNames.toArray(new String[clientNames.size()]));
    adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_grav_left);
    return adapter;
  }

  /**
   * Choice order: the confirmed client, then the edited document's twin, then the first client in
   * the spinner.
   */
  private String getTempTwinId(ArrayAdapter<String> adapterClients) {
    return TextUtils.isEmpty(twinId) ? getTempTwinIdForEmptyTwinId(adapterClients) : twinId;
  }

  private String getTempTwinIdForEmptyTwinId(ArrayAdapter<String> adapterClients) {
    return TextUtils.isEmpty(idEditedDoc) ? mapTwins.get(adapterClients.getItem(0)) : idEditedTwinId;
  }

  private void selectSpinnerItem(Spinner spnClients, ArrayAdapter<String> adapterClients) {
    for (int i = 0; i < adapterClients.getCount(); i++) {
      if (mapTwins.get(adapterClients.getItem(i)).equals(tempTwinId)) {
        spnClients.setSelection(i);
        break;
      }
    }
  }

  private void setItemSelectedListener(Spinner spnClients) {
    spnClients.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        handleItemSelected();
        // The contact list is told about the new client so its choices and validity follow the
        // selected client.
        if (contactListViewModel != null)
          contactListViewModel.onTwinIdUpdated(tempTwinId);
        if (LocalSettings.isEnableInvoiceInDoc()) {
          loadInvoices();
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
  }

  /**
   * Switching to a different client replaces tempTwinId and shows that client's stored comment;
   * reselecting the same client puts back the comment held in the activity.
   */
  private void handleItemSelected() {
    String s = dialogSpinnerClient.getSelectedItem().toString();
    if (!mapTwins.get(s).equals(tempTwinId)) {
      tempTwinId = mapTwins.get(s);
      dialogComment.setText(getCommentForClientFromDb());
    } else {
      dialogComment.setText(comment);

    }
  }

  /**
   * Reads the invoices for the point, the dialog's client and the current form; the invoice row is
   * hidden when there are none.
   */
  private void loadInvoices() {
    mapInvoices = getReturnsDocViewModel().loadInvoices(
        currentPointOfSaleExtId, tempTwinId, documentForm.toString());

    Collection<String> arrayInvoice = mapInvoices.keySet();

    if (!mapInvoices.isEmpty()) {
      invoiceLinearLayout.setVisibility(View.VISIBLE);
      ArrayAdapter<String> adapterInvoice = new ArrayAdapter<String>(this,
          R.layout.simple_spinner_item_grav_left, arrayInvoice.toArray(new String[0]));
      adapterInvoice.setDropDownViewResource(
          R.layout.simple_spinner_dropdown_item_grav_left);
      // The listener is detached while the adapter is swapped; the stored invoiceId is then
      // preselected, with position 0 as the fallback.
      dialogSpinnerInvoice.setOnItemSelectedListener(null);
      dialogSpinnerInvoice.setAdapter(adapterInvoice);
      dialogSpinnerInvoice.setSelection(0);
      for (int i = 0; i < adapterInvoice.getCount(); i++) {
        if (Objects.equals(mapInvoices.get(adapterInvoice.getItem(i)), invoiceId)) {
          dialogSpinnerInvoice.setSelection(i);
          break;
        }
      }

      dialogSpinnerInvoice.setOnItemSelectedListener(new OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
          // invoiceId changes as soon as an invoice is picked, not only on OK.
          invoiceId = mapInvoices.get(dialogSpinnerInvoice.getSelectedItem());
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
      });
    } else {
      invoiceLinearLayout.setVisibility(View.GONE);
    }

  }

  /**
   * OK leaves without saving. Cancel reopens the header dialog only when exit is set, which
   * happens when the first header was cancelled, and clears the flag so this happens once.
   */
  private void showCloseDialog() {
    final MaterialDialog dialog = new MaterialDialog(this);
    dialog.setTitle(getResources().getString(R.string.doc_sale_created_exit));
    dialog.setMessage(getResources().getString(R.string.doc_sale_no_save));
    dialog.setNegativeButton(getResources().getString(R.string.dialog_base_cancel),
        view -> {
          dialog.dismiss();
          if (exit) {
            exit = false;
            createHeaderEditDialog();
          }
        }
    );
    dialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok),
        view -> {
          try {
            dialog.dismiss();
            finish();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
    );
    dialog.show();
  }

  //получить комментарий документа возврата для выбранного клиента

  private String getCommentForClientFromDb() {
    // A new document is found by visit and twin, with twin "0" matched as NULL just as trySaveDoc
    // saves it; an edited one by its id. Gives the first row's Comment, or "" when none or on
    // error.
    String buf = "";
    String sqlSelectDoc = TextUtils.isEmpty(idEditedDoc)
        ? "select * from ReturnDocuments where VisitID = '"
            + sqlLiteral(currentVisitId)
            + "' "
            + "      AND TwinId "
            + (tempTwinId.equals("0") ? "IS NULL" : "= '" + sqlLiteral(tempTwinId) + "'")
        : "select * from ReturnDocuments where id = '" + sqlLiteral(idEditedDoc) + "'";

    RenbevioCursorWrapper cursor = null;
    try {
      cursor = new RenbevioCursorWrapper(sqlSelectDoc);
      if (cursor.moveToFirst())
        buf = cursor.getString("Comment");
      cursor.close();

    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return buf;
  }

  private void setOption() {
    // Shows the dot key on the calculator keyboard; the adapter reports row taps back to this
    // activity.
    keyboardCalc.hideDot(false);
    returnsAdapter = new ReturnsAdapter(this);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(returnsAdapter);
  }

  /**
   * With callSource true, the saved details of the document are read into returnsWithValue first;
   * the product list is rebuilt in every case.
   */
  private class LoadData extends AsyncTask<Void, Void, Void> {

    private boolean callSource;

    public LoadData(boolean flag) {
      callSource = flag;
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      // The dialog cannot be cancelled and stays up until onPostExecute dismisses it.
      progressDialog = new ProgressDialog(ReturnsActivity.this);
      progressDialog.setMessage(getResources().getString(R.string.doc_sale_progressMessage));
      progressDialog.setIndeterminate(true);
      progressDialog.setCancelable(false);
      progressDialog.show();
    }

    /**
     * orderShow joins order lines of this point's twins, leaving out the current active visit, so
     * only ordered products appear, priced from the order line; otherwise prices come from the
     * client's price list, 0 when missing. group gives one row per product.
     */
    private String generateSql(boolean orderShow, boolean group) {
      Visits currentVisit = RenbevioContext.getInstance().getCurrentVisit();
      String excludeCurrentVisitSql = currentVisit != null && currentVisit.active
          ? " AND (oh.VisitID IS NULL OR oh.VisitID != '" + sqlLiteral(currentVisit.getId()) + "') \n"
          : "";
      String orderWhere = " JOIN OrderItems oi ON oi.ProductExtID = p.ProductID \n"
          + " JOIN OrderHeaders oh ON oh.ID = oi.OrderHeaderID \n"
          + " JOIN Twins t ON t.ID = oh.TwinID AND t.TTExtID = '"
          + sqlLiteral(currentPointOfSaleExtId) + "' \n"
          + excludeCurrentVisitSql;

      String priceWhere = " LEFT JOIN Twins t ON t.ID = '" + sqlLiteral(twinId) + "' \n"
          + "LEFT JOIN PriceForClientTTs pfctt ON t.ClientExtID = pfctt.ClientExtId AND t.TTExtID = pfctt.TTExtId \n"
          + "LEFT JOIN PriceItems pi ON pfctt.PriceHeaderID = pi.PriceHeaderId AND p.ProductID = pi.ProductId \n";

      // search text is typed by the user, so quotes are escaped for the SQL literal
      String search = textFromSearch.length() > 0 ? String.format(" p.FindName LIKE '%s' ",
          "%" + textFromSearch.toUpperCase().replace("'", "''") + "%") : "";

      return "SELECT DISTINCT p.ProductID as ProductID, p.FindName, p.Name as Name, p.CategoryName as CategoryName," +
          " coalesce(rdd.Quantity, '') as Quantity, rdd.ReasonId as ReasonId, p.UnitFactor as UnitFactor," +
          " rr.Abbreviation as Abbreviation, rdd.ExpirationProductDate as ExpirationProductDate, p.isEnableSellByPack, " +
          "COALESCE(p.PerPack, 0) AS PerPack, COALESCE(p.UnitId, 0) AS productUnitId, COALESCE(p.additionalUnitId, 0) AS productAdditionalUnitId, " +
          (orderShow ? "COALESCE(oi.Price, 0)" : "COALESCE(pi.Price, 0)") + "   AS productPrice FROM Products p \n" + (orderShow ? orderWhere : priceWhere) +
          "LEFT JOIN ReturnDocuments rd ON rd.id = '"
          + sqlLiteral(idEditedDoc)
          + "' "
          + "\n" +
          "LEFT JOIN ReturnDocumentsDetails rdd ON rdd.ReturnDocID = rd.id AND rdd.ProductId = p.ProductID "
          + "\n" +
          "LEFT JOIN ReturnReasons rr ON rdd.ReasonId == rr.id \n" +
          (search.length() > 0 ? "WHERE " + search + "\n" : "") +
          (group ? "GROUP BY p.ProductID \n" : "") +
          "ORDER BY p.SortId is null, p.SortId ASC, p.ExtID ASC";
    }

    @Override
    protected Void doInBackground(Void... voids) {
      if (callSource) {
        // The ungrouped query can return one row per saved detail, so a product saved with two
        // reasons yields two entries here.
        returnsWithValue.clear();
        String sql = generateSql(false, false);
        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null && cursor.getCount() > 0) {
          try {
            int idColProductId = cursor.getColumnIndex("ProductID");
            int idColName = cursor.getColumnIndex("Name");
            int idColQuantity = cursor.getColumnIndex("Quantity");
            int idColReason = cursor.getColumnIndex("ReasonId");
            int idUnitFactor = cursor.getColumnIndex("UnitFactor");
            int idColAbbreviation = cursor.getColumnIndex("Abbreviation");
            int idExpirationProductDate = cursor.getColumnIndex("ExpirationProductDate");
            int productUnitId = cursor.getColumnIndex("productUnitId");
            int productAdditionalUnitId = cursor.getColumnIndex("productAdditionalUnitId");
            int isEnableSellByPack = cursor.getColumnIndex("isEnableSellByPack");
            int perPack = cursor.getColumnIndex("PerPack");
            int productPrice = cursor.getColumnIndex("productPrice");

            String idProduct;
            String name;
            int reasonId;
            String abbreviation;

            String qty;
            String expirationProductDate;
            double price;
            boolean enableSellPack;
            double perPackValue;
            int unitId;
            int additionalUnitId;
            DecimalFormat df = new DecimalFormat("#");
            for (int i = 0; i < cursor.getCount(); i++) {
              cursor.moveToPosition(i);
              idProduct = cursor.getString(idColProductId);
              name = cursor.getString(idColName);
              // Rows without a saved detail have a null ReasonId and an empty Quantity; these read
              // as 0 here, so they leave qty empty and the check below skips them.
              reasonId = cursor.getInt(idColReason);
              int unitFactor = cursor.getInt(idUnitFactor);
              abbreviation = cursor.getString(idColAbbreviation);

              Double s = cursor.getDouble(idColQuantity);
              expirationProductDate = cursor.getString(idExpirationProductDate);
              qty = "";
              if (s > 0) {
                // E.g. 3.25 gives the fraction "0.25" and qty "3.25"; 4.0 has no fraction and is
                // formatted by "#" as "4".
                if (s - s.longValue() > 0) {
                  // keep at most three digits after the dot
                  String fraction = "" + Math.round((s - s.longValue()) * 1000.0) / 1000.0;
                  qty = s.longValue() + "." + fraction.substring(fraction.indexOf(".") + 1);
                } else {
                  qty = df.format(cursor.getDouble(idColQuantity));
                }
              }
              price = cursor.getDouble(productPrice);
              enableSellPack = cursor.getInt(isEnableSellByPack) == 1;
              perPackValue = cursor.getDouble(perPack);
              unitId = cursor.getInt(productUnitId);
              additionalUnitId = cursor.getInt(productAdditionalUnitId);
              ReturnItem item = new ReturnItem(UUID.randomUUID().toString(), idProduct, name, false, unitFactor, qty, reasonId,
                  abbreviation, expirationProductDate, price, enableSellPack, perPackValue, unitId, additionalUnitId);

              // Only rows with a reason or a quantity become entries; every other product is built
              // fresh in the second pass.
              if (reasonId != 0 || !qty.isEmpty()) {
                if (!returnsWithValue.containsKey(idProduct)) {
                  returnsWithValue.put(idProduct, new HashMap<>());

                  ArrayList<ReturnItem> ret = new ArrayList<>();
                  ret.add(item);

                  returnsWithValue.get(idProduct).put(reasonId, ret);

                } else {
                  HashMap<Integer, ArrayList<ReturnItem>> map =
                      returnsWithValue.get(idProduct);

                  if (map.containsKey(reasonId)) {
                    ArrayList<ReturnItem> ret = map.get(reasonId);
                    ret.add(item);
                  } else {
                    ArrayList<ReturnItem> ret = new ArrayList<>();
                    ret.add(item);
                    map.put(reasonId, ret);
                  }
                }
              }
            }
          } catch (Exception e) {
            ErrorHandler.catchError("Exception", e);
          } finally {
            cursor.close();
          }
        }
      }
      // Second pass, one row per product: a product with entries expands into one row per stored
      // item, keeping idRow, quantity, reason and date but taking name, price and units from this
      // query; other products get an empty row with a new id.
      newReturnItems = new ArrayList<>();
      String sql1 = generateSql(connectToPointChannel, true);
      Cursor cursor1 = Db.getInstance().selectSQL(sql1);
      if (cursor1 != null && cursor1.getCount() != 0) {
        try {
          int idColProductId = cursor1.getColumnIndex("ProductID");
          int idColName = cursor1.getColumnIndex("Name");
          int idUnitFactor = cursor1.getColumnIndex("UnitFactor");
          int idExpirationProductDate = cursor1.getColumnIndex("ExpirationProductDate");
          int productUnitId = cursor1.getColumnIndex("productUnitId");
          int productAdditionalUnitId = cursor1.getColumnIndex("productAdditionalUnitId");
          int perPackIndex = cursor1.getColumnIndex("PerPack");
          int productPriceIndex = cursor1.getColumnIndex("productPrice");
          int isEnableSellByPackIndex = cursor1.getColumnIndex("isEnableSellByPack");

          for (int i = 0; i < cursor1.getCount(); i++) {
            String idProduct;
            String name;
            int unitFactor;
            String expirationProductDate;
            double productPrice;
            boolean isEnableSellByPack;
            double perPack;
            int unitId;
            int additionalUnitId;

            cursor1.moveToPosition(i);

            idProduct = cursor1.getString(idColProductId);
            name = cursor1.getString(idColName);
            unitFactor = cursor1.getInt(idUnitFactor);
            expirationProductDate = cursor1.getString(idExpirationProductDate);
            productPrice = cursor1.getDouble(productPriceIndex);
            isEnableSellByPack = cursor1.getInt(isEnableSellByPackIndex) == 1;
            perPack = cursor1.getDouble(perPackIndex);
            unitId = cursor1.getInt(productUnitId);
            additionalUnitId = cursor1.getInt(productAdditionalUnitId);
            if (returnsWithValue.containsKey(idProduct)) {
              for (Map.Entry<Integer, ArrayList<ReturnItem>> entry :
                  returnsWithValue.get(idProduct).entrySet()) {
                for (ReturnItem oldItem : entry.getValue()) {
                  ReturnItem item = new ReturnItem(oldItem.idRow, idProduct, name, false,
                      unitFactor, oldItem.returns, entry.getKey(), oldItem.abbreviation,
                      oldItem.expirationProductDate, productPrice, isEnableSellByPack, perPack, unitId, additionalUnitId);
                  newReturnItems.add(item);
                }
              }
            } else {
              ReturnItem item =
                  new ReturnItem(UUID.randomUUID().toString(), idProduct, name, false, unitFactor,
                      productPrice, isEnableSellByPack, perPack, unitId, additionalUnitId);
              newReturnItems.add(item);
            }
          }
        } catch (Exception ex) {
          ErrorHandler.catchError("Exception", ex);
        } finally {
          cursor1.close();
        }
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);
      // The list is swapped on the UI thread, so the adapter never sees a half-built list.
      returnsItems = newReturnItems;
      returnsAdapter.setReturnItems(returnsItems);

      returnsAdapter.notifyDataSetChanged();

      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
    }
  }

  private class SearchData extends AsyncTask<Void, Void, Void> {

    /**
     * Each task starts with a new list, so results of earlier searches do not mix in.
     */
    private ArrayList<ReturnItem> tempItems = new ArrayList<>();

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      isSearching = true;
    }

    @Override
    protected Void doInBackground(Void... voids) {
      // Matches the name case-insensitively against the text; an empty search text matches every
      // row and restores the full list. returnsItems itself stays unchanged.
      for (ReturnItem item : returnsItems) {
        if (item.name.toLowerCase().contains(textFromSearch.toLowerCase())) {
          tempItems.add(item);
        }
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);
      isSearching = false;
      returnsAdapter.setReturnItems(tempItems);
      returnsAdapter.notifyDataSetChanged();
    }
  }

  private void updateSearch() {
    if (!isSearching) {
      new SearchData().execute();
    }
  }


  private void getData(boolean flag) {
    new LoadData(flag).execute();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.menu_returns, menu);
    // The search view feeds both query callbacks; filterItem is kept so the filter case can switch
    // its icon.
    SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search_item));
    searchView.setOnQueryTextListener(this);
    filterItem = menu.findItem(R.id.filter_item);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.filter_delete:
        final MaterialDialog diaDelete = new MaterialDialog(this);
        diaDelete.setTitle(getResources().getString(R.string.returns_dialog_remove_title));
        diaDelete.setMessage(getResources().getString(R.string.returns_dialog_remove_description));
        diaDelete.setNegativeButton(getResources().getString(R.string.dialog_base_cancel).toUpperCase(),
            view -> diaDelete.dismiss());
        diaDelete.setPositiveButton(getResources().getString(R.string.dialog_base_yes).toUpperCase(),
            view -> {
              try {
                // Deletes the stored document if one exists. A new document marks the visit step
                // done; an edited one returns its id with RESULT_OK.
                String id = TextUtils.isEmpty(idEditedDoc) ?
                    ReturnDocumentsH.findDocByVisitTwin(currentVisitId, twinId) :
                    idEditedDoc;
                if (!TextUtils.isEmpty(id)) {
                  ReturnDocumentsH.removeDocById(id);
                }
                Toast.makeText(this, getString(R.string.returns_doc_was_deleted),
                    Toast.LENGTH_SHORT).show();
                if (TextUtils.isEmpty(idEditedDoc)) {
                  RenbevioContext.getInstance().setCurrentStepDone();
                } else {
                  Intent intent = new Intent();
                  intent.putExtra("EditDocID", idEditedDoc);
                  setResult(RESULT_OK, intent);
                }
                finish();
              } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.returns_doc_deleted_troubles),
                    Toast.LENGTH_SHORT).show();
              }
            });
        diaDelete.show();
        return true;
      case R.id.action_done:
        // With values entered, a missing date is checked first, then a missing reason, then the
        // user picks ready to send or draft. Without values, an existing document is offered for
        // deletion, else the screen just closes.
        if (returnsWithValue.size() > 0) {
          String returnItemWithoutDate = hasReturnWithoutDate();
          if (returnItemWithoutDate != null) {
            final MaterialDialog dialog = new MaterialDialog(this);
            dialog.setTitle(getResources().getString(R.string.error));
            dialog.setMessage(getString(R.string.return_activity_need_date) + " \"" + returnItemWithoutDate + "\"");
            dialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok),
                view -> dialog.dismiss()
            );
            dialog.show();
          } else if (hasReturnWithoutCause()) {
            final MaterialDialog dialog = new MaterialDialog(this);
            dialog.setTitle(getResources().getString(R.string.error));
            dialog.setMessage(getResources().getString(R.string.return_reason_is_required));
            dialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok),
                view -> dialog.dismiss()
            );
            dialog.show();
          } else {
            final View viewDocStatus = LayoutInflater.from(this).inflate(R.layout.dialog_doc_status, null);
            final Button btnDocReadyToSend = (Button) viewDocStatus.findViewById(R.id.btnDocReadyToSend);
            final Button btnDraftDoc = (Button) viewDocStatus.findViewById(R.id.btnDraftDoc);
            final Button btnCancel = viewDocStatus.findViewById(R.id.btnCancel);

            final MaterialDialog convertDialog = new MaterialDialog(this);
            convertDialog.setView(viewDocStatus);
            btnDocReadyToSend.setOnClickListener(v ->
            {
              convertDialog.dismiss();
              trySaveDoc(false);
            });
            btnDraftDoc.setOnClickListener(v ->
            {
              convertDialog.dismiss();
              trySaveDoc(true);
            });
            btnCancel.setOnClickListener(v -> convertDialog.dismiss());
            convertDialog.show();
          }
        } else {
          String returnId = idEditedDoc;

          if (TextUtils.isEmpty(idEditedDoc)) {
            returnId = ReturnDocumentsH.findDocByVisitTwin(currentVisitId, twinId);
          }

          if (!TextUtils.isEmpty(returnId)) {
            final MaterialDialog diaRemoveDoc = new MaterialDialog(this);
            diaRemoveDoc.setTitle(getResources().getString(R.string.returns_dialog_remove_title));
            diaRemoveDoc.setMessage(getResources().getString(R.string.returns_delete_empty_doc));
            diaRemoveDoc.setNegativeButton(
                getResources().getString(R.string.dialog_base_cancel).toUpperCase(),
                view -> diaRemoveDoc.dismiss());

            String finalReturnId = returnId;
            diaRemoveDoc.setPositiveButton(
                getResources().getString(R.string.delete).toUpperCase(),
                view -> {
                  ReturnDocumentsH.removeDocById(finalReturnId);
                  diaRemoveDoc.dismiss();
                  if (TextUtils.isEmpty(idEditedDoc)) {
                    RenbevioContext.getInstance().setCurrentStepDone();
                  } else {
                    Intent intent = new Intent();
                    intent.putExtra("EditDocID", idEditedDoc);
                    setResult(RESULT_OK, intent);
                  }
                  finish();
                }
            );
            diaRemoveDoc.show();
          } else {
            if (TextUtils.isEmpty(idEditedDoc)) {
              RenbevioContext.getInstance().setCurrentStepDone();
            } else {
              Intent intent = new Intent();
              intent.putExtra("EditDocID", idEditedDoc);
              setResult(RESULT_OK, intent);
            }
            finish();
          }
        }
        return true;
      case R.id.action_group_reason:
        Set<String> set = new HashSet<>();
        boolean alreadySelect = false;

        // The group reason is allowed only if no product has two rows with quantities: two filled
        // rows for product A give the error notice.
        for (ReturnItem returnItem : returnsItems) {
          if (returnItem.returns.isEmpty()) {
            continue;
          }
          String id = returnItem.idProduct;
          if (set.contains(id)) {
            alreadySelect = true;
            break;
          } else {
            set.add(id);
          }
        }

        if (!alreadySelect) {
          final MaterialDialog dialog = new MaterialDialog(this);
          final View view = LayoutInflater.from(this).inflate(R.layout.dialog_returns_group_reason, null);
          Spinner spinner = view.findViewById(R.id.spnReason);
          // Unfiltered refill, which also resets currentSpinnerValues so OK can read the reason by
          // this spinner's position.
          initReasonSpinner(spinner, null);

          dialog.setView(view);
          dialog.setNegativeButton(getResources().getString(R.string.dialog_base_cancel),
              view1 -> dialog.dismiss()
          );
          dialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok),
              view1 -> {
                dialog.dismiss();

                ReturnReasonTypes types = ((ArrayList<ReturnReasonTypes>) currentSpinnerValues)
                    .get(spinner.getSelectedItemPosition());
                int idReason = types.id;
                // Every row with a quantity takes the new reason and abbreviation.
                for (ReturnItem returnItem : returnsItems) {
                  if (returnItem.returns.isEmpty()) {
                    continue;
                  }
                  returnItem.reason = idReason;
                  returnItem.abbreviation = types.abbreviation;
                }

                // For each product, the rows of the first bucket the map yields are relabelled and
                // filed under idReason, and that old key is removed; any further buckets are left
                // as they were.
                for (Map.Entry<String, HashMap<Integer, ArrayList<ReturnItem>>> entry : returnsWithValue.entrySet()) {
                  if (entry.getValue().size() > 0) {
                    ArrayList<ReturnItem> list = new ArrayList<>();
                    int oldKey = 0;
                    for (Map.Entry<Integer, ArrayList<ReturnItem>> subEntry : entry.getValue().entrySet()) {
                      for (ReturnItem returnItem : subEntry.getValue()) {
                        oldKey = subEntry.getKey();
                        returnItem.reason = idReason;
                        returnItem.abbreviation = types.abbreviation;
                        list.add(returnItem);
                      }
                      break;
                    }
                    entry.getValue().remove(oldKey);
                    entry.getValue().put(idReason, list);
                  }
                }
                returnsAdapter.notifyDataSetChanged();
                ArrayList<Integer> excludedIds = getExcludedReasons(returnsAdapter.getSelectedReturn());
                initReasonSpinner(sReturnReason, excludedIds);
                if (returnsAdapter.getSelectedReturn() != null)
                  setSelectedReasonSpinner(sReturnReason, returnsAdapter.getSelectedReturn().reason);
              }
          );
          dialog.show();
        } else {
          Toast.makeText(this, getString(R.string.returns_doc_group_reason_error),
              Toast.LENGTH_SHORT).show();
        }
        return true;

      case R.id.filter_item:
        // Switching the filter reloads with callSource false, so the values in returnsWithValue
        // are kept and laid over the new product list.
        connectToPointChannel = !connectToPointChannel;
        filterItem.setIcon(connectToPointChannel ? R.drawable.ic_filter_white
            : R.drawable.ic_filter_gray);
        int ordersCountInHistory = LocalSettings.getOrdersCountInHistory();
        tvPositionsLabel.setText(getString(R.string.returns_positions) +
            " (" + (connectToPointChannel ?
            getString(R.string.returns_filter_in_channel)
                .replace("%s", String.valueOf(ordersCountInHistory)) :
            getString(R.string.returns_filter_all)) + ")");
        getData(false);
        return true;

      case android.R.id.home:
        onBackPressed();
        return true;

      case R.id.action_calc_expiry_date_dialog:
        new ExpiryCalculatorDialogFragment().show(getSupportFragmentManager(), "expiryCalculatorDialog");
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void trySaveDoc(boolean draft) {
    try {
      reloadTwinIfEmpty();
      // The header is written first to get the document id; its old details are then deleted so
      // the rows written next replace them and do not pile up.
      String docID = ReturnDocumentsH.createNewOrReplaceDocument(docType, idEditedDoc,
          twinId.equals("0") ? null : twinId
          , currentVisitId, comment, contactID, documentForm, draft, invoiceId);
      ReturnDocumentsH.removeDocDetailById(docID);
      for (Map.Entry<String, HashMap<Integer, ArrayList<ReturnItem>>> entry : returnsWithValue.entrySet()) {
        for (Map.Entry<Integer, ArrayList<ReturnItem>> entry2 : entry.getValue().entrySet()) {
          try {
            // A bad quantity is caught per reason bucket, so it skips the rest of that bucket but
            // not the other buckets.
            for (ReturnItem returnItem : entry2.getValue()) {
              if (!returnItem.returns.isEmpty()) {
                // Only positive quantities are written: "0" or "0.000" are skipped.
                double d = Double.parseDouble(returnItem.returns);
                if (d > 0)
                  ReturnDocumentsH.createNewOrReplaceDocumentDetail(docID,
                      returnItem.idProduct, Double.parseDouble(returnItem.returns),
                      returnItem.reason, returnItem.expirationProductDate);
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
      try {
        getReturnsDocViewModel().saveDocAttributes(docID);
      } catch (Exception e) {
        e.printStackTrace();
      }
      Toast.makeText(ReturnsActivity.this, getString(R.string.check_returns_done),
          Toast.LENGTH_SHORT).show();
      if (TextUtils.isEmpty(idEditedDoc)) {
        RenbevioContext.getInstance().setCurrentStepDone();
      } else {
        Intent intent = new Intent();
        intent.putExtra("EditDocID", idEditedDoc);
        setResult(RESULT_OK, intent);
      }
      // The visit's version is raised and it is marked not sent, before the screen closes.
      Visits.upVisitVersionAndSetNotSend(currentVisitId);
      finish();
    } catch (Exception e) {
      e.printStackTrace();
      Toast.makeText(ReturnsActivity.this, getString(R.string.cant_check_returns),
          Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Fills in the client from the header spinner when none has been confirmed or it is "0".
   */
  private void reloadTwinIfEmpty() {
    try {
      if (twinId.equals("0") || TextUtils.isEmpty(twinId))
        twinId = mapTwins.get(dialogSpinnerClient.getSelectedItem());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private boolean hasReturnWithoutCause() {
    // The reason rule applies only when the setting is on; then any row with a positive quantity
    // and reason 0 blocks saving.
    if (!LocalSettings.isEnabledObligatoryReturnReason())
      return false;

    for (Map.Entry<String, HashMap<Integer, ArrayList<ReturnItem>>> entry : returnsWithValue.entrySet()) {
      for (Map.Entry<Integer, ArrayList<ReturnItem>> entry2 : entry.getValue().entrySet()) {
        ArrayList<ReturnItem> returnList = entry2.getValue();
        try {
          for (ReturnItem returnItem : returnList) {
            if (!returnItem.returns.isEmpty()) {
              double d = Double.parseDouble(returnItem.returns);
              if (d > 0)
                if (returnItem.reason == 0)
                  return true;
            }
          }
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }
    return false;
  }

  /**
   * Gives the title of the first reason that needs a date on a row without one, or null when none;
   * rows are checked whatever their quantity.
   */
  private String hasReturnWithoutDate() {
    for (Map.Entry<String, HashMap<Integer, ArrayList<ReturnItem>>> entry : returnsWithValue.entrySet()) {
      for (Map.Entry<Integer, ArrayList<ReturnItem>> entry2 : entry.getValue().entrySet()) {
        ArrayList<ReturnItem> returnList = entry2.getValue();
        try {
          for (ReturnItem returnItem : returnList) {
            if (ReturnReasonTypes.getById(returnItem.reason).needDateCheck
                && TextUtils.isEmpty(returnItem.expirationProductDate))
              return ReturnReasonTypes.getById(returnItem.reason).title;
          }
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }
    return null;
  }

  @Override
  public void onBackPressed() {
    // Back does not leave directly: the close dialog asks first.
    showCloseDialog();
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    // Both submit and every text change run the same search.
    textFromSearch = query;
    updateSearch();
    return false;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    textFromSearch = newText;
    updateSearch();
    return false;
  }

  @Override
  public void onCalcKeyClick(KeyboardCalc.CalcKey calcKey, int digit) {
    switch (calcKey) {
      case ZERO:
      case ONE:
      case TWO:
      case THREE:
      case FOUR:
      case FIVE:
      case SIX:
      case SEVEN:
      case EIGHT:
      case NINE:
      case DOT: {
        ReturnItem returnItem = returnsAdapter.getSelectedReturn();
        if (returnItem == null)
          return;
        // Products sold by pack with a piece as extra unit are entered through the calculator
        // dialog only, not key by key.
        if (isAdditionalUnitLogic(returnItem)) {
          showDialog(IDD_CALCULATOR);
          return;
        }
        String returnValue = returnItem.returns;
        int oldReason = returnItem.reason;

        String valueForAppend = "" + digit;

        // The dot works only for float units: on an empty value it gives "0.", otherwise ".";
        // integer units append nothing.
        if (calcKey == KeyboardCalc.CalcKey.DOT) {
          if (returnItem.unitFactor == UnitTypes.FLOATS.type) {
            if (returnValue.isEmpty()) {
              valueForAppend = "0.";
            } else {
              valueForAppend = ".";
            }
          } else {
            valueForAppend = "";
          }
        }
        String strNew;
        // The first key after a row is chosen replaces the value, later keys append: with "12",
        // pressing 3 then 4 gives "3", then "34".
        if (startCellEdit) {
          strNew = returnValue + valueForAppend;
        } else
          strNew = valueForAppend + "";

        // The same limits as in the add dialog: "1.2345" is cut to "1.234", a ninth digit without
        // a dot is dropped.
        if (strNew.contains(".")) {
          int countAfterDot = strNew.length() - strNew.indexOf(".") - 1;
          if (countAfterDot > 3) {
            strNew = strNew.substring(0, strNew.indexOf(".") + 4);
          }
        } else if (strNew.length() > 8) {
          strNew = strNew.substring(0, 8);
        }
        try {
          // A string that does not parse, such as "." typed first on a filled row, leaves the
          // value unchanged.
          Double.parseDouble(strNew);
          returnItem.returns = strNew;
          // A product without an entry gets one under the row's reason; otherwise the copy of this
          // row in its reason bucket is updated by idRow.
          if (!returnsWithValue.containsKey(returnItem.idProduct)) {
            returnsWithValue.put(returnItem.idProduct, new HashMap<>());
            ArrayList<ReturnItem> ret = new ArrayList<>();
            ret.add(returnItem);
            returnsWithValue.get(returnItem.idProduct).put(returnItem.reason, ret);
          } else {
            HashMap<Integer, ArrayList<ReturnItem>> map =
                returnsWithValue.get(returnItem.idProduct);
            if (map.containsKey(oldReason)) {
              ArrayList<ReturnItem> ret = map.get(oldReason);
              for (ReturnItem tempItem : ret) {
                if (tempItem.idRow.equals(returnItem.idRow)) {
                  tempItem.returns = strNew;
                  break;
                }
              }
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Set even when parsing failed, so the next key appends to the unchanged value.
        startCellEdit = true;
        returnsAdapter.notifyDataSetChanged();
        break;
      }
      case LINE_UP: {
        returnsAdapter.selectUp();
        startCellEdit = false;
        break;
      }
      case LINE_DOWN: {
        returnsAdapter.selectDown();
        startCellEdit = false;
        break;
      }
      case CALC: {
        showDialog(IDD_CALCULATOR);
        break;
      }
      case CLEAR: {
        ReturnItem returnItem = returnsAdapter.getSelectedReturn();
        if (returnItem == null) {
          return;
        }

        // Clearing empties the value, removes the row from its bucket, and drops an emptied bucket
        // and then an emptied product from the map.
        returnItem.returns = "";
        HashMap<Integer, ArrayList<ReturnItem>> map = returnsWithValue.get(returnItem.idProduct);
        if (map != null) {
          ArrayList<ReturnItem> itemsInReason = map.get(returnItem.reason);

          if (itemsInReason != null) {
            for (Iterator<ReturnItem> iterator = itemsInReason.iterator(); iterator.hasNext(); ) {
              ReturnItem tempItem = iterator.next();
              if (returnItem.idRow.equals(tempItem.idRow)) {
                iterator.remove();
                break;
              }
            }

            if (itemsInReason.isEmpty()) {
              map.remove(returnItem.reason);
            }
          }

          if (map.isEmpty()) {
            returnsWithValue.remove(returnItem.idProduct);
          }
        }

        // an extra row of the same product is removed, the last one is kept
        int duplicates = 0;
        for (ReturnItem item : returnsItems) {
          if (item.idProduct.equals(returnItem.idProduct)) {
            duplicates++;
            if (duplicates > 1) {
              break;
            }
          }
        }

        if (duplicates > 1) {
          returnsItems.remove(returnItem);
        }

        returnsAdapter.notifyDataSetChanged();

        int selectedPosition = returnsAdapter.getSelectedPosition();
        ReturnItem selectedReturn = returnsAdapter.getSelectedReturn();
        // Runs the row-click handler for whatever row is now selected, which rebuilds the reason
        // spinner for it.
        onItemClickListener(null, selectedPosition, selectedReturn);

        break;
      }
      default:
        break;
    }
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    // Dialogs shown through showDialog are cached per id, so every exit path calls removeDialog to
    // make the next showDialog build a fresh dialog for the row selected then.
    if (id == IDD_CALCULATOR) {
      try {
        Dialog dialog = null;
        DocSaleCalculatorDialog builder = new DocSaleCalculatorDialog();
        String caption = getResources().getString(R.string.doc_sale_calc_title);
        ReturnItem returnItem = returnsAdapter.getSelectedReturn();
        if (returnItem == null) {
          showErrorFirstSelectRow();
          return null;
        }
        // Integer units get the number input type; the choice also picks INVISIBLE or GONE for the
        // view passed in.
        int unit = (returnItem.unitFactor == UnitTypes.INTEGERS.type) ? InputType.TYPE_CLASS_NUMBER
            : InputType.TYPE_CLASS_PHONE;
        String remnantText = "0";
        if (returnsAdapter.getSelectedReturn().returns.length() != 0)
          remnantText = returnsAdapter.getSelectedReturn().returns;
        boolean isAdditionalUnitLogic = isAdditionalUnitLogic(returnItem);
        double price = returnItem.productPrice;
        double isEnableSellByPack = returnItem.productPerPack;
        if (isAdditionalUnitLogic) {
          // The piece price is pack price divided by units per pack, cut to two decimals: 10.00
          // per pack of 3 gives 3.33; with no units per pack it is 0.
          double ciPrice = (isEnableSellByPack > 0)
              ? new BigDecimal(String.valueOf(price))
              .divide(new BigDecimal(String.valueOf(isEnableSellByPack)), 2, RoundingMode.DOWN)
              .doubleValue() : 0;
          dialog = builder.onCreate(this, caption,
              0, remnantText, unit == InputType.TYPE_CLASS_NUMBER ? View.INVISIBLE : View.GONE,
              returnItem.name, returnItem.isEnableSellByPack, returnItem.productPerPack, 0,
              returnItem.productPrice, ciPrice);
        } else {
          dialog = builder.onCreate(this, caption,
              0, remnantText, unit == InputType.TYPE_CLASS_NUMBER ? View.INVISIBLE : View.GONE,
              47, false, returnItem.name, false, 0, 0);
        }
        final boolean isPricesAsPieceLogic = isAdditionalUnitLogic;
        builder.setCancelClickListener((dialogInterface, i) -> {
          removeDialog(IDD_CALCULATOR);
        });
        builder.setCalcResultListener((resultValue, resultText, isItemChanged) -> {
              try {
                boolean isValueValid = true;
                // Pack and piece entry takes the numeric result, other products the typed text.
                String stringResult = isPricesAsPieceLogic ? resultValue.toString() : resultText;
                if (stringResult.contains(".")) {
                  int countAfterDot = stringResult.length() - stringResult.indexOf(".") - 1;
                  if (countAfterDot > 3) {
                    Toast.makeText(ReturnsActivity.this, getString(R.string.return_max_value_precision), Toast.LENGTH_SHORT).show();
                    isValueValid = false;
                  }
                  if (stringResult.indexOf(".") > 8) {
                    Toast.makeText(ReturnsActivity.this, getString(R.string.return_max_value), Toast.LENGTH_SHORT).show();
                    isValueValid = false;
                  }
                } else if (stringResult.length() > 8) {
                  Toast.makeText(ReturnsActivity.this, getString(R.string.return_max_value), Toast.LENGTH_SHORT).show();
                  isValueValid = false;
                }
                try {
                  // An empty result passes, since empty values are allowed, and is stored as an
                  // empty quantity.
                  if (stringResult.trim().length() > 0) {
                    double value = Double.parseDouble(stringResult);
                    if (value <= 0) {
                      Toast.makeText(ReturnsActivity.this, getString(R.string.return_min_value), Toast.LENGTH_SHORT).show();
                      isValueValid = false;
                    }
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                  Toast.makeText(ReturnsActivity.this, getString(R.string.return_error_value), Toast.LENGTH_SHORT).show();
                  isValueValid = false;
                }
                if (isValueValid) {
                  removeDialog(IDD_CALCULATOR);
                  // The row is looked up again because the selection can change while the dialog
                  // is open.
                  ReturnItem returnItemValue = returnsAdapter.getSelectedReturn();
                  if (returnItemValue == null) {
                    showErrorFirstSelectRow();
                    return;
                  }
                  returnItemValue.returns = stringResult;
                  if (!returnsWithValue.containsKey(returnItemValue.idProduct)) {
                    returnsWithValue.put(returnItemValue.idProduct, new HashMap<>());
                    ArrayList<ReturnItem> ret = new ArrayList<>();
                    ret.add(returnItemValue);
                    returnsWithValue.get(returnItemValue.idProduct).put(returnItemValue.reason, ret);
                  } else {
                    HashMap<Integer, ArrayList<ReturnItem>> map = returnsWithValue.get(returnItemValue.idProduct);
                    // Updates the copy of this row in its reason bucket by idRow, as the keyboard
                    // path does.
                    if (map.containsKey(returnItemValue.reason)) {
                      ArrayList<ReturnItem> ret = map.get(returnItemValue.reason);
                      for (ReturnItem tempItem : ret) {
                        if (tempItem.idRow.equals(returnItemValue.idRow)) {
                          tempItem.returns = stringResult;
                          break;
                        }
                      }
                    }
                  }
                  returnsAdapter.notifyDataSetChanged();
                }
              } catch (Exception e) {
                e.printStackTrace();
                CustomDialog.show(ReturnsActivity.this,
                    getResources().getString(R.string.error),
                    getResources().getString(R.string.doc_sale_exceptionInput));
              }
            }

        );
        builder.setAllowEmptyValue(true);
        builder.setCustomButtonListener((TextView textView) -> {
          textView.setText("");
        });
        return dialog;
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    return null;
  }

  /**
   * Gives the extra ids first, then each reason the product already uses other than the row's own.
   * With buckets 1 and 3 and row reason 1: no extra gives [3], extra 1 gives [1, 3].
   */
  private ArrayList<Integer> getExcludedReasons(ReturnItem returnItem, int... additionalExcludedIds) {
    ArrayList<Integer> excludedIds = new ArrayList<>();
    for (int id : additionalExcludedIds) {
      excludedIds.add(id);
    }
    if (returnItem != null && returnsWithValue.containsKey(returnItem.idProduct)) {
      for (Map.Entry<Integer, ArrayList<ReturnItem>> entry : returnsWithValue.get(returnItem.idProduct).entrySet()) {
        if (returnItem.idProduct != null && entry.getKey() != returnItem.reason) {
          excludedIds.add(entry.getKey());
        }
      }
    }
    return excludedIds;
  }

  @Override
  public void onItemClickListener(View view, int position, ReturnItem remnantItem) {
    // A tapped row starts a new entry, and the reason spinner is rebuilt without the reasons its
    // product already uses.
    startCellEdit = false;
    ArrayList<Integer> excludedIds = getExcludedReasons(remnantItem);
    initReasonSpinner(sReturnReason, excludedIds);
    setSelectedReasonSpinner(sReturnReason, remnantItem.reason);
  }

  @Override
  public void onItemValueClickListener() {
    // With the quick keyboard hidden, tapping a value is the way to open the calculator.
    if (!useQuickKeyboard)
      showDialog(IDD_CALCULATOR);
  }

  @Override
  public void onItemDateClickListener(String date) {
    Calendar dateAndTime = Calendar.getInstance();
    // The picked date is formatted with the return date pattern and written to the selected row
    // and to its copy in the reason bucket.
    DatePickerDialog.OnDateSetListener listener = (view, year, monthOfYear, dayOfMonth) ->
    {
      dateAndTime.set(Calendar.YEAR, year);
      dateAndTime.set(Calendar.MONTH, monthOfYear);
      dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
      SimpleDateFormat sdf = new SimpleDateFormat(Convert.FORMAT_PRODUCT_RETURN_DATE);
      ReturnItem selectedReturn = returnsAdapter.getSelectedReturn();
      if (selectedReturn != null) {
        selectedReturn.expirationProductDate = sdf.format(dateAndTime.getTime());
        HashMap<Integer, ArrayList<ReturnItem>> map = returnsWithValue.get(selectedReturn.idProduct);
        if (map != null && map.containsKey(selectedReturn.reason)) {
          ArrayList<ReturnItem> ret = map.get(selectedReturn.reason);
          if (ret != null) {
            for (ReturnItem tempItem : ret) {
              if (tempItem.idRow.equals(selectedReturn.idRow)) {

                tempItem.expirationProductDate = selectedReturn.expirationProductDate;

                break;
              }
            }
          }
        }
        returnsAdapter.notifyItemChanged(returnsAdapter.getSelectedPosition());
      } else {
        showErrorFirstSelectRow();
      }
    };
    int year;
    int monthOfYear;
    int dayOfMonth;

    try {
      // The picker starts at the row's date in "dd.MM.yy"; Joda months run 1 to 12 and Calendar
      // months 0 to 11, so month 3 becomes index 2. A missing or bad date falls back to today.
      DateTimeFormatter fmt = DateTimeFormat.forPattern("dd.MM.yy");
      DateTime dateTime = fmt.parseDateTime(date);
      dayOfMonth = dateTime.dayOfMonth().get();
      monthOfYear = dateTime.getMonthOfYear() - 1;
      year = dateTime.getYear();
    } catch (Exception e) {
      year = dateAndTime.get(Calendar.YEAR);
      monthOfYear = dateAndTime.get(Calendar.MONTH);
      dayOfMonth = dateAndTime.get(Calendar.DAY_OF_MONTH);
    }
    DatePickerDialog displayPromptForEnteringDate = new DatePickerDialog(ReturnsActivity.this, listener, year, monthOfYear, dayOfMonth);
    displayPromptForEnteringDate.show();
  }

  /**
   * Builds a map with one entry, idReason to name, via an anonymous HashMap subclass.
   */
  private HashMap<Integer, String> addMap(Integer idReason, String name) {
    HashMap<Integer, String> map = new HashMap<Integer, String>() {{
      put(idReason, name);
    }};
    return map;
  }

  private void initViewModel(String twinId) {
    ContactListViewModelFactory factory = new ContactListViewModelFactory(twinId);
    // ViewModelProvider gives back the same instance for this activity, so the factory's twin id
    // counts only on first creation; later client changes reach it through onTwinIdUpdated.
    contactListViewModel = new ViewModelProvider(this, factory).get(ContactListViewModel.class);

    // The chosen contact fills the header field and contactID, which trySaveDoc writes into the
    // document.
    contactListViewModel.getSelectedContactsLiveData().observe(this, contacts -> {
      etEditContact.setText(contacts.getFIO());
      contactID = contacts.extID();
    });
  }

  private void retrieveDocumentFromDatabase() {
    // Reads the document with its twin, point of sale and contact name; the id is quoted through
    // sqlLiteral.
    String docDetailsSql = "SELECT rd.*, pos.*, c.FIO \n" +
        "FROM ReturnDocuments rd\n" +
        "JOIN Twins t ON rd.TwinId = t.ID\n" +
        "JOIN PointsOfSale pos ON t.TTExtID = pos.ExtID\n" +
        "LEFT JOIN Contacts c ON rd.Contact = c.ExtID\n" +
        "WHERE rd.id = '" + sqlLiteral(idEditedDoc) + "'";
    RenbevioCursorWrapper cursorDocDetails = null;
    try {
      cursorDocDetails = new RenbevioCursorWrapper(docDetailsSql);
      if (cursorDocDetails.moveToFirst()) {
        // Fields are overwritten for each row, so the values of the last row read remain.
        do {
          extractDataFromCursor(cursorDocDetails);
        } while (cursorDocDetails.moveToNext());
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (cursorDocDetails != null && !cursorDocDetails.isClosed()) {
        cursorDocDetails.close();
      }
    }
  }

  private void extractDataFromCursor(RenbevioCursorWrapper cursor) {
    idEditedContactId = cursor.getString("Contact");
    idEditedContactName = cursor.getString("FIO");
    idEditedTwinId = cursor.getString("TwinId");
    currentPointOfSaleExtId = cursor.getString("ExtID");
    currentPointOfSaleName = cursor.getString("Name");
    currentPointOfSaleStreetAddress = cursor.getString("StreetAddress");
    currentVisitId = cursor.getString("VisitID");
    // The stored form decides the form spinner's preselection in edit mode.
    documentForm = cursor.getInt("DocumentForm");
    invoiceId = cursor.getString("docInvoiceId");
  }

  private void setDefaultValues() {
    // A new document takes the point of sale and visit from the app context; on failure the error
    // is reported and the fields stay "".
    try {
      currentPointOfSaleExtId = RenbevioContext.getInstance().getCurrentPointOfSale().getExtID();
      currentPointOfSaleName = RenbevioContext.getInstance().getCurrentPointOfSale().getName();
      currentPointOfSaleStreetAddress = RenbevioContext.getInstance().getCurrentPointOfSale().getStreetAddress();
      currentVisitId = RenbevioContext.getInstance().getCurrentVisit().getId();
    } catch (Exception e) {
      ErrorHandler.catchError(e);
    }
  }

  private static String sqlLiteral(String value) {
    // Doubles each single quote for a SQL string literal, e.g. it's becomes it''s; null turns into
    // the text "null" through String.valueOf.
    return String.valueOf(value).replace("'", "''");
  }

  /**
   * True only when the product's main unit is a pack and its additional unit is a piece.
   */
  private boolean isAdditionalUnitLogic(ReturnItem selectedReturnItem) {
    return selectedReturnItem.productUnitId == OrderProductUnits.PACK.getId() &&
        selectedReturnItem.productAdditionalUnitId == OrderProductUnits.PIECE.getId();
  }
}
