/*
 * Shows receivables as a three-level drill-down: clients, then each client's balance or contract
 * rows, then the invoice documents inside a contract group. All three levels are built from local
 * SQL tables and shown in one RecyclerView, whose adapter is swapped by setContent according to
 * the deep field. onCreate reads the intent extras to settle posId, visitId and the fake-visit
 * flag that every query and payment depends on. prepareData then rebuilds clientItems, calling
 * prepareBalancesForClient for each client, which fills rows from Balances and/or Invoices.
 * Payment icons open CreatePaymentDialog, whose close callback recomputes the totals in place.
 * Back navigation climbs one level at a time and, at the top, closes a fake visit that recorded
 * payments.
 */
package renbevio.app.com.renbevio.main.activities;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StepsLogs;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.communication.apk_sync.SendUserDataBackground;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.dialogs.DebtorsFilterDialog;
import renbevio.app.com.renbevio.main.dialogs.createpayment.CreatePaymentDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.BackupRuntime;
import renbevio.app.com.renbevio.main.utils.C;
import renbevio.app.com.renbevio.main.utils.Connectivity;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.SharedStorageKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/**
 * Дебиторская задолженность
 */
public class DebtorsActivity_v2 extends RenbevioActivity implements SearchView.OnQueryTextListener {
    /**
     * Must match the literal linkType values written by the non-side-menu query in prepareData: 2
     * for clients joined directly to the point of sale and 1 for clients that only share a
     * corporationCode with such a client. The client adapter switches on them to pick the label.
     */
    public static final int CLIENT_LINK_TYPE_BY_CORPORATION = 1;
    public static final int CLIENT_LINK_TYPE_BY_TT = 2;
    /**
     * Intent extra keys. VISIT_ID plus DOC_ID marks entry from an order, and VISIT_ID plus POS_ID
     * marks a payment without a visit. onCreate tests the order case first, so an intent carrying
     * all three keys is handled as coming from an order.
     */
    public static String DOC_ID = "DOC_ID";
    public static String POS_ID = "POS_ID";
    public static String SHOW_FOR_SIDE_MENU = "show_for_side_menu";
    public static String VISIT_ID = "VISIT_ID";
    public static String WITHOUT_VISIT = "WITHOUT_VISIT";

    private ActionBar actionBar;
    private TextView tvMessage;
    private RecyclerView rcContent;
    /**
     * Values of deep, the level currently on screen. setContent and onBackPressed switch on it,
     * and it is also handed to CreatePaymentDialog so the dialog knows at which level the payment
     * was started.
     */
    public static final int LEVEL_CLIENTS = 0;
    public static final int LEVEL_CONTRACTS = 1;
    public static final int LEVEL_DOCUMENTS = 2;
    private int deep = LEVEL_CLIENTS;

    /**
     * Both formatters are created in onCreate before prepareData runs, because every row builder
     * parses database date strings with the first one and formats them for display with the
     * second.
     */
    private SimpleDateFormat sqlDateFormatter;
    private SimpleDateFormat viewDateFormatter;

    /**
     * Prepended to the contract name in the subtitle and in balance rows, and to the document
     * number in document rows. Each ends with a space added in onCreate.
     */
    private String contractPrefix;
    private String documentPrefix;

    /**
     * Read from LocalSettings once. It only controls whether the money icon is visible on client
     * rows; the icon's click listener is attached either way when payments are allowed.
     */
    boolean enableToTakePaymentFromClientsLvl = false;

    /**
     * True when opened from the side menu. This selects the all-clients query, the
     * search/sort/route menu, the employee filters in the row queries, and hides payment icons on
     * every level.
     */
    private boolean isFromSideMenu = false;

    /**
     * Set in onCreate from which intent extras are present; they decide where posId and visitId
     * come from.
     */
    private boolean isFromOrder = false;
    private boolean isFromPOSForPaymentWithoutVisit = false;

    /**
     * Used in the WHERE and JOIN clauses of every query and to highlight rows of the current
     * point. In side-menu mode without order or point extras, both keep their empty initial
     * values.
     */
    private String posId = "";
    private String visitId = "";

    /**
     * True when payments are taken outside a real visit. It is passed to CreatePaymentDialog and,
     * on leaving the client level, triggers closing the temporary visit if payments were recorded.
     */
    private boolean isFakeVisit = false;
    private boolean isWithoutVisit = false;

    /**
     * filterItem exists only in the non-side-menu menu. isFilterActive, toggled from it, adds a
     * condition on posId to the payment joins and row queries, narrowing the data to the current
     * point.
     */
    private MenuItem filterItem = null;
    private boolean isFilterActive = false;
    /**
     * sortRevers flips the side-menu client order between ascending and descending by name. The
     * three public flags are loaded from shared storage in onCreate and replaced by the filter
     * dialog. filterByTT and filterByInvoices affect queries only when isFromSideMenu is true.
     */
    private boolean sortRevers = false;
    public boolean isInRoute = false;
    public boolean filterByTT = false;
    public boolean filterByInvoices = false;

    private SearchView searchView;

    /**
     * Set by the search view. It starts as an empty string so prepareData can call isEmpty on it
     * before any search is made.
     */
    private String searchText;
    /**
     * Boolean preference: when true, contract rows show the contract name column and the agreement
     * prefix; when false, they show the code column and the contract prefix.
     */
    private Boolean showContractName = false;

    /**
     * Top-level row model. totalDebtValue sums the debt of the client's rows. paidAmount is the
     * client-level payment plus every row's payment. finalRemnantValue is their difference. The
     * show flags decide which fields the client adapter makes visible.
     */
    class ClientView {
        String clientId;
        String clientName;
        double totalDebtValue;
        double overdueValue;
        double paidAmount;
        double paidForClientAmount;
        double finalRemnantValue;
        boolean shippingPossibility = true;
        /**
         * Stays -1 when the query has no linkType column, which is the side-menu query; the
         * adapter's default branch then hides the link label.
         */
        int linkType = -1;
        ArrayList<BalanceView> balanceViews;
        boolean enableOpen;
        boolean showShipping;
        boolean showPayment;
        boolean showOverdue;
        boolean showFinalRemnant;

        public ClientView() {
            this.balanceViews = new ArrayList<>();
            this.enableOpen = false;
            this.showShipping = false;
            this.showPayment = false;
            this.showOverdue = false;
            this.showFinalRemnant = false;
        }
    }

    /**
     * Second-level row, built either from one Balances row or, in initFromInvoices, as a group of
     * invoices sharing one contract. By default the contract and balance date are shown, overdue
     * is shown, and the row does not open.
     */
    class BalanceView {
        String balanceId;
        String ttExtId;
        String contractName = "";
        String contractId;
        long contractDateTimestamp;
        String contractDate;
        String form;
        String ttName = "";
        long balanceDateTimestamp;
        String balanceDate;
        boolean shippingPossibility = true;
        double totalDebt;
        double overdueDebt;
        double payment;
        double finalRemnantValue;
        /**
         * Only invoice groups fill this list. Rows built from Balances leave it empty and keep
         * enableOpen false, so they never lead to the documents level.
         */
        ArrayList<DocumentView> documentViews = new ArrayList<>();
        boolean showContract;
        boolean showBalanceDate;
        boolean showShipping;
        boolean showPayment;
        boolean showOverdue;
        boolean enableOpen;
        boolean ttColored;
        boolean showPos;

        boolean showBag;

        boolean showFinalRemnant;

        public BalanceView() {
            this.showContract = true;
            this.showBalanceDate = true;
            this.showShipping = false;
            this.showPayment = false;
            this.showOverdue = true;
            this.enableOpen = false;
            this.ttColored = false;
            this.showPos = false;
            this.showBag = false;
            this.showFinalRemnant = false;
        }
    }

    /**
     * Third-level row for one invoice, filled in initFromInvoices and shown by
     * ItemDocumentsRecyclerViewAdapter.
     */
    class DocumentView {
        String docId;
        String code;
        String posId;
        String invoiceId;
        /**
         * sum is the invoice total, sumDebt what is still owed, and sumPaid the payments recorded
         * in the current visit. finalRemnantValue is sumDebt minus sumPaid, for example 400 minus
         * 150 gives 250.
         */
        double sum;
        double sumDebt;
        long dateTimestamp;
        String date;
        long payToDateTimestamp;
        String form;
        String payToDate;
        String ttName;
        double sumPaid;
        double overdueDebt;
        String tradingAgent;
        String paymentForm;
        String comments;
        double finalRemnantValue;
        boolean showPayment;
        boolean showPos;
        boolean ttColored;
        boolean showOverdue;
        boolean showTradingAgent;
        boolean showForm;
        boolean showPaymentForm;
        boolean showComments;
        boolean showFinalRemnant;

        public DocumentView() {
            showPayment = false;
            showPos = false;
            ttColored = false;
            showOverdue = false;
            showTradingAgent = false;
            showForm = false;
            showPaymentForm = false;
            showComments = false;
            this.showFinalRemnant = false;
        }
    }

    /**
     * Rows selected at the deeper levels. The click listeners set them and back navigation clears
     * them. The payment dialog callback uses a null currentClient to choose a full reload over an
     * in-place recompute.
     */
    private ClientView currentClient;
    private BalanceView currentBalance;

    private ArrayList<ClientView> clientItems;

    /**
     * Initialised here, ahead of onCreate, so prepareData always finds a list to clear and a
     * non-null search text.
     */
    public DebtorsActivity_v2() {
        this.clientItems = new ArrayList<>();
        this.searchText = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUrgentContentView(R.layout.activity_debtors_v2);
        // Any exception during setup is printed and swallowed, so the activity stays open with
        // whatever had been initialised before the failure.
        try {
            final SharedPreferences sharedPreferences =  PreferenceManager.getDefaultSharedPreferences(App.getApp());
            final String showContractNamePrefKey = App.getApp().getString(R.string.preference_key_show_contract_names_in_debts);
            showContractName = sharedPreferences.getBoolean(showContractNamePrefKey, false);
            // With the preference on, contractPrefix is the agreement string plus a space and rows
            // show ch.name. With it off, contractPrefix is the contract prefix string plus a space
            // and rows show ch.code.
            if(showContractName) {
                contractPrefix = getString(R.string.documents_agreement) + " ";
            } else {
                contractPrefix = getString(R.string.contract_prefix) + " ";
            }
            documentPrefix = getString(R.string.the_doc_prefix) + " ";

            sqlDateFormatter = new SimpleDateFormat(C.dateTimeFormatWithT);
            viewDateFormatter = new SimpleDateFormat(C.dateFormatFullYear);
            // Filter flags are read once here. Afterwards only the filter dialog's onApply changes
            // them.
            SharedStorageKt sharedStorage = SharedStorageKt.Companion.getInstance();
            filterByTT = sharedStorage.getDebtorsFilterByTT();
            filterByInvoices = sharedStorage.getDebtorsFilterByInvoices();
            isInRoute = sharedStorage.getDebtorsFilterByRouteToday();

            enableToTakePaymentFromClientsLvl = LocalSettings.isEnableToTakePaymentFromClientsLvl();

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            actionBar = getSupportActionBar();
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            rcContent = findViewById(R.id.rcContent);
            rcContent.setLayoutManager(new LinearLayoutManager(this));
            tvMessage = findViewById(R.id.tvMessage);

            // Each flag requires the key to be present, and the two boolean flags also require a
            // true value. A null intent leaves all four false.
            isFromSideMenu = getIntent() != null &&
                    getIntent().hasExtra(SHOW_FOR_SIDE_MENU) &&
                    getIntent().getBooleanExtra(SHOW_FOR_SIDE_MENU, false);

            isFromOrder = getIntent() != null &&
                    getIntent().hasExtra(VISIT_ID) &&
                    getIntent().hasExtra(DOC_ID);

            isFromPOSForPaymentWithoutVisit = getIntent() != null &&
                    getIntent().hasExtra(VISIT_ID) &&
                    getIntent().hasExtra(POS_ID);

            isWithoutVisit = getIntent() != null &&
                    getIntent().hasExtra(WITHOUT_VISIT) &&
                    getIntent().getBooleanExtra(WITHOUT_VISIT, false);

            // Chooses the data context. From an order, the point is resolved from the order
            // header, and WITHOUT_VISIT also marks the visit as fake. A payment without a visit
            // takes both ids from the extras and is always fake. Otherwise, unless opened from the
            // side menu, the current point and visit come from RenbevioContext.
            if (isFromOrder) {
                visitId = getIntent().getStringExtra(VISIT_ID);
                posId = loadPointOfSaleId(getIntent().getStringExtra(DOC_ID));
                if (isWithoutVisit) {
                    isFakeVisit = true;
                }
            } else {
                if (isFromPOSForPaymentWithoutVisit) {
                    visitId = getIntent().getStringExtra(VISIT_ID);
                    posId = getIntent().getStringExtra(POS_ID);
                    isFakeVisit = true;
                } else if (!isFromSideMenu) {
                    posId = RenbevioContext.getInstance().getCurrentPointOfSale().getExtID();
                    visitId = RenbevioContext.getInstance().getCurrentVisit().getId();
                }
            }

            // Order matters: prepareData fills clientItems using the flags and ids set above, and
            // setContent then binds that list to the RecyclerView.
            prepareData();
            setContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks the order up in TempOrderHeaders first and falls back to OrderHeaders when that yields
     * an empty result. An empty docId returns null without querying; otherwise the result is
     * whatever getDataStringValue gives, with an empty string as its fallback.
     */
    private String loadPointOfSaleId(String docId) {
        if (TextUtils.isEmpty(docId)) {
            return null;
        }

        String request = makePointOfSaleIdRequest("TempOrderHeaders", docId);
        String posId = Db.getInstance().getDataStringValue(request, "");
        if (TextUtils.isEmpty(posId)) {
            request = makePointOfSaleIdRequest("OrderHeaders", docId);
            posId = Db.getInstance().getDataStringValue(request, "");
        }

        return posId;
    }

    /**
     * Joins the point of sale through Twins to the header row whose TwinID matches. headerTable is
     * inserted unquoted and receives only the two literal table names passed by loadPointOfSaleId,
     * while docId goes through sqlString.
     */
    private String makePointOfSaleIdRequest(String headerTable, String docId) {
        String query = "SELECT ExtID\n" +
                "FROM PointsOfSale pos\n" +
                "JOIN Twins t ON pos.ExtID = t.TTExtID\n" +
                "JOIN %s oh ON oh.TwinID = t.ID\n" +
                "WHERE oh.ID = '%s'";

        return String.format(query, headerTable, sqlString(docId));
    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal, for example it's
     * becomes it''s. String.valueOf turns a null argument into the text null.
     */
    private static String sqlString(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Rebuilds clientItems from scratch. Rows are added only by prepareBalancesForClient, which
     * skips clients left without any balance row.
     */
    private void prepareData() {
        String selectSQL;

        clientItems.clear();

        // Side-menu query: every client with a Twins link, optionally filtered by name and by
        // points on today's route, ordered by name. The where 1=1 lets each optional clause start
        // with and. The constant 0 as amount makes paidForClientAmount start at zero here.
        if(isFromSideMenu) {
            selectSQL =
                    "select distinct c.*, 0 as amount \n" +
                    "from Clients c \n" +
                    "join Twins t ON t.ClientExtID = c.ExtID\n" +
                    "where 1=1 \n" +
                    (searchText.isEmpty() ? "" : "and c.Name like '%" + searchText.replace("'", "''") + "%'") + " \n" +
                    (isInRoute? "and  t.TtExtId in (select TTExtId from SalerRoutes where DATE(RouteDate)  = Date())" :"") +

                    "Order by c.Name \n" +
                    (sortRevers? "desc":"asc");
        } else {
            // Shared join fragment; the %TABLE placeholder is replaced with the alias of the
            // subquery it goes into, c1 or c3.
            String whereWithAlias = " JOIN Twins t ON t.ClientExtID = %TABLE.ExtID \n" +
                    " WHERE t.TTExtID = '" + sqlString(posId) + "' \n";

            // Union of clients linked directly to posId (linkType 2) and clients whose non-empty
            // corporationCode matches one of those (linkType 1). The left join adds only
            // client-level payments of this visit, those with no invoice, contract or balance id.
            // GROUP BY keeps one row per ExtID, and ORDER BY lists direct links before corporation
            // links, then by name.
            selectSQL = "SELECT c.*, p.amount \n" +
                        " FROM ( \n" +
                        "   SELECT c1.*, 2 as linkType FROM Clients c1 \n" +
                        whereWithAlias.replace("%TABLE", "c1") +

                        "   UNION \n" +
                        "   SELECT c2.*, 1 as linkType FROM Clients c2 \n" +
                        "       WHERE c2.corporationCode IS NOT NULL AND c2.corporationCode != '' \n" +
                        "           AND c2.corporationCode IN (SELECT DISTINCT c3.corporationCode FROM Clients c3 \n" +
                        whereWithAlias.replace("%TABLE", "c3") +
                        " )\n" +
                        " ) AS c \n" +
                        " LEFT JOIN Payments p ON c.ExtID = p.clientId AND p.docInvoiceId IS NULL AND p.contractHeaderId IS NULL AND p.balanceId IS NULL AND p.visitId = '" + sqlString(visitId) + "' " + (isFilterActive ? " and p.ttExtId = '" + sqlString(posId) + "'" : "") +
                        "\n GROUP BY c.ExtID \n" +
                        " ORDER BY c.linkType DESC, c.Name";
        }

        RenbevioCursorWrapper tmpSQL = null;
        try {
            String clientID;
            ClientView clientView;

            tmpSQL = new RenbevioCursorWrapper(selectSQL);

            if (tmpSQL.moveToFirst()) {
                do {
                    clientID = tmpSQL.getString("ExtID");
                    clientView = new ClientView();
                    clientView.clientId = clientID;
                    clientView.clientName = tmpSQL.getString("Name");
                    clientView.paidForClientAmount = tmpSQL.getDouble("amount");
                    // getColumnIndex returns -1 for an absent column, which is the case for the
                    // side-menu query, so linkType keeps its default there.
                    final int linkTypeColumnIndex = tmpSQL.getColumnIndex("linkType");
                    if (linkTypeColumnIndex >= 0) {
                        clientView.linkType = tmpSQL.getInt("linkType");
                    }
                    clientView.totalDebtValue = 0;
                    clientView.overdueValue = 0;

                    // Fills the client's rows and adds the client to clientItems only if at least
                    // one row results.
                    prepareBalancesForClient(clientView);
                } while (tmpSQL.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released even when a row builder throws.
            if (tmpSQL != null && !tmpSQL.isClosed()) {
                tmpSQL.close();
            }
        }
    }

    /**
     * Counts invoices for the client, narrowed to the current point when the point filter is on.
     * prepareBalancesForClient uses the count only to decide whether to call initFromInvoices.
     */
    private int loadInvoicesCount(ClientView client) {
        String selectSQL =
                "SELECT count(*) \n" +
                        "FROM Invoices \n" +
                        "WHERE clientExtID ='" + sqlString(client.clientId) + "' " + (isFilterActive ? " and tTExtID = '" + sqlString(posId) + "' " : "") + ";";
        return Db.getInstance().getDataIntValue(selectSQL, 0);
    }

    /**
     * Counts all Balances rows for the client without the point filter. initFromBalances applies
     * that filter itself, so a positive count can still yield no rows.
     */
    private int loadBalancesCount(ClientView client) {
        String selectSQL =
                "SELECT count(*) \n" +
                        "FROM Balances \n" +
                        "WHERE clientExtID ='" + sqlString(client.clientId) + "';";
        return Db.getInstance().getDataIntValue(selectSQL, 0);
    }

    /**
     * Resets every total and flag before rebuilding, which makes it safe to run again on the same
     * client after a payment. When the different-level setting is on, Balances rows come first and
     * invoices are then added for contracts not already present. When it is off, invoices are read
     * only if the client has no Balances rows.
     */
    private void prepareBalancesForClient(ClientView client) {

        client.paidAmount = client.paidForClientAmount;
        client.totalDebtValue = 0;
        client.overdueValue = 0;
        client.enableOpen = false;
        client.showShipping = false;
        client.showPayment = false;
        client.showOverdue = false;
        client.showFinalRemnant = false;
        client.balanceViews.clear();

        // The employee id is used only by the side-menu filters inside the two row builders.
        UserRenbevio temporaryData = UserRenbevio.getUserFromDb();
        String currentEmployeeExtId = temporaryData.getEmployeeID();

        if(LocalSettings.isShowDebtsWithDifferentLevel()){
            int countBalances = loadBalancesCount(client);
            if (countBalances > 0) {
                initFromBalances(client, currentEmployeeExtId);
            }

            int countInvoices = loadInvoicesCount(client);
            if (countInvoices > 0) {
                initFromInvoices(client,currentEmployeeExtId);
            }
        }else{
            int countBalances = loadBalancesCount(client);
            if (countBalances > 0) {
                initFromBalances(client, currentEmployeeExtId);
            }else{
                int countInvoices = loadInvoicesCount(client);
                if (countInvoices > 0) {
                    initFromInvoices(client,currentEmployeeExtId);
                }else{
                    client.enableOpen = false;
                }
            }
        }

        // Example: a client-level payment of 100 and row payments of 50 and 30 give paidAmount
        // 180. With a total debt of 500, finalRemnantValue is 320 and is shown because it is
        // positive.
        for (BalanceView bw : client.balanceViews) {
            client.paidAmount += bw.payment;
        }
        client.showPayment = client.paidAmount > 0;

        client.finalRemnantValue = client.totalDebtValue - client.paidAmount;
        client.showFinalRemnant = client.finalRemnantValue > 0;

        // contains compares references because ClientView does not override equals. When this runs
        // again for currentClient, which is already in the list, the client is not added a second
        // time.
        if(client.balanceViews.size() > 0 && !clientItems.contains(client)){
            clientItems.add(client);
        }

    }

    /**
     * Builds one BalanceView per Balances row. The computed sort column places rows of the current
     * point first.
     */
    private void initFromBalances(ClientView client, String empId){
        String selectSQL = "";
        RenbevioCursorWrapper tmpSQL = null;
        ArrayList<BalanceView> allBalanceViews = new ArrayList();

        try {
            selectSQL =
                    "select b.iD as b_iD, b.tTExtID as tTExtID, b.contractHeaderExtID, ch.id as c_id, ch.code as code," +
                            " ch.name as contractName, contractDate, b.balanceDate, ch.form, '' as shippingPossibility ," +
                            " b.balance, p.amount, b.balanceOverdue, b.limitOverdue, pos.ExtID, pos.Name, pos.StreetAddress, \n" +
                            " CASE b.tTExtID WHEN '" + sqlString(posId) + "' THEN 1 ELSE 0 end as sort \n";

            selectSQL += "from Balances b \n";

            // Side-menu filters: the EmployeeTTs join keeps only points assigned to the current
            // employee, and filterByInvoices further down keeps only balances whose employeeExtID
            // is that employee.
            if(filterByTT && isFromSideMenu) {
                selectSQL += " join EmployeeTTs ett ON b.ttExtId = ett.ttExtId AND ett.employeeExtId = '" + sqlString(empId) + "' \n";
            }

            selectSQL +="left join ContractHeaders ch ON b.contractHeaderExtID = ch.id \n" +
                    "left join PointsOfSale pos ON b.tTExtID = pos.ExtID \n" +
                    "left join Payments p ON b.clientExtID = p.clientId AND p.balanceId = b.id AND p.visitId = '" + sqlString(visitId) + "' " + (isFilterActive ? " and p.ttExtId = '" + sqlString(posId) + "' " : "") + "\n" +

                    "where b.clientExtID = '" + sqlString(client.clientId) + "' " + (isFilterActive ? " and b.tTExtID = '" + sqlString(posId) + "' " : "") + " \n" +

                    (filterByInvoices && isFromSideMenu ? " AND b.employeeExtID = '" + sqlString(empId)  + "' \n" : "") +
                    "order by sort desc;";
            tmpSQL = new RenbevioCursorWrapper(selectSQL);
            boolean viewShippingPossibility = true;

            if (tmpSQL.moveToFirst()) {
                BalanceView balanceView;
                do {
                    balanceView = new BalanceView();
                    balanceView.balanceId = tmpSQL.getString("b_iD");
                    balanceView.ttExtId = tmpSQL.getString("tTExtID");

                    // A null contract header id means no matching ContractHeaders row, so the
                    // contract is hidden. A contract date that fails to parse throws to the outer
                    // catch, ending the loop for this client.
                    if (TextUtils.isEmpty(tmpSQL.getString("c_id"))) {
                        balanceView.showContract = false;
                    } else {
                        balanceView.contractId = tmpSQL.getString("contractHeaderExtID");
                        if(showContractName) {
                            balanceView.contractName = tmpSQL.getString("contractName");
                        } else {
                            balanceView.contractName = tmpSQL.getString("code");
                        }
                        Date date = sqlDateFormatter.parse(tmpSQL.getString("contractDate"));
                        balanceView.contractDateTimestamp = date.getTime();
                        balanceView.contractDate = viewDateFormatter.format(date);
                        balanceView.form = tmpSQL.getString("form");
                        balanceView.showContract = true;
                    }

                    // Point label: the name with the street address in parentheses when both
                    // exist, for example Shop (Main st 1), the address alone when there is no
                    // name, and hidden when both are null.
                    if (!tmpSQL.isNull(tmpSQL.getColumnIndex("Name"))) {
                        balanceView.ttName = tmpSQL.getString("Name");
                        if (!tmpSQL.isNull(tmpSQL.getColumnIndex("StreetAddress"))) {
                            String address = tmpSQL.getString("StreetAddress");
                            if (address.length() > 0) {
                                balanceView.ttName += " (" + address + ")";
                            }
                        }
                        balanceView.showPos = true;
                    } else if (!tmpSQL.isNull(tmpSQL.getColumnIndex("StreetAddress"))) {
                        balanceView.ttName = tmpSQL.getString("StreetAddress");
                        balanceView.showPos = true;
                    } else {
                        balanceView.showPos = false;
                    }
                    // Highlights rows belonging to the point currently being visited.
                    balanceView.ttColored = posId.equals(tmpSQL.getString("ExtID"));

                    Date date = sqlDateFormatter.parse(tmpSQL.getString("balanceDate"));
                    balanceView.balanceDateTimestamp = date.getTime();
                    balanceView.balanceDate = viewDateFormatter.format(date);
                    balanceView.showBalanceDate = true;

                    // Boolean.parseBoolean treats only true, in any letter case, as true, so
                    // limitOverdue true makes shipping impossible and any other non-empty text
                    // leaves it possible.
                    if (!tmpSQL.isNull(tmpSQL.getColumnIndex("limitOverdue")) && tmpSQL.getString("limitOverdue").length() > 0) {
                        balanceView.shippingPossibility = !Boolean.parseBoolean(tmpSQL.getString("limitOverdue"));
                        balanceView.showShipping = true;
                    } else {
                        balanceView.showShipping = false;
                    }
                    // A non-null overdue amount can also block shipping. For example, limitOverdue
                    // false with balanceOverdue 20 yields shipping no and overdue 20 shown. A null
                    // overdue hides both shipping and overdue, even when limitOverdue had set
                    // showShipping.
                    if (!tmpSQL.isNull(tmpSQL.getColumnIndex("balanceOverdue"))) {
                        balanceView.overdueDebt = tmpSQL.getDouble("balanceOverdue");
                        balanceView.shippingPossibility = balanceView.shippingPossibility && !(balanceView.overdueDebt > 0);
                        balanceView.showShipping = true;
                        balanceView.showOverdue = balanceView.overdueDebt > 0;
                    } else {
                        balanceView.showShipping = false;
                        balanceView.showOverdue = false;
                    }

                    // Example: balance 1000 with a visit payment of 300 gives a remaining 700,
                    // shown because it is positive.
                    balanceView.totalDebt = tmpSQL.getDouble("balance");
                    balanceView.payment = tmpSQL.getDouble("amount");
                    balanceView.showPayment = balanceView.payment > 0;

                    balanceView.enableOpen = false;
                    balanceView.showBag = true;

                    balanceView.finalRemnantValue = balanceView.totalDebt - balanceView.payment;
                    balanceView.showFinalRemnant = balanceView.finalRemnantValue > 0;

                    allBalanceViews.add(balanceView);
                    // The client's shipping answer is the AND of every row that shows one, so a
                    // single no makes the whole client no; client.shippingPossibility starts true.
                    if (balanceView.showShipping) {
                        viewShippingPossibility = client.shippingPossibility && balanceView.shippingPossibility;
                        client.shippingPossibility = viewShippingPossibility;
                        client.showShipping = true;
                    }
                    if (balanceView.showOverdue) {
                        client.overdueValue += balanceView.overdueDebt;
                        client.showOverdue = true;
                    }

                    // Every row read adds its balance to the client total, whether or not it
                    // passes the condition below.
                    client.totalDebtValue += balanceView.totalDebt;
                    if(balanceView.totalDebt > 0 || balanceView.showOverdue || balanceView.showShipping){
                        client.balanceViews.add(balanceView);
                    }
                } while (tmpSQL.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (tmpSQL != null && !tmpSQL.isClosed()) {
                tmpSQL.close();
            }
        }
        // The client's row list becomes every Balances row read in this call. The client can be
        // opened when at least one row was read.
        client.balanceViews = allBalanceViews;
        client.enableOpen = client.balanceViews.size() > 0;
    }

    /**
     * Groups the client's invoices into synthetic BalanceView rows keyed by contract id, each
     * holding its DocumentViews. Because the query orders by due date, documents in a group are
     * sorted by due date and groups appear in the order of their earliest-due invoice.
     */
    private void initFromInvoices(ClientView client, String empId){
        String selectSQL = "";
        RenbevioCursorWrapper tmpSQL = null;
        ArrayList<BalanceView> invoiceRows = new ArrayList();

        try {

            // Maps contract id to its group row. Invoices with no contract share the group stored
            // under the empty-string key.
            HashMap<String, BalanceView> invRowByContractLink = new HashMap<>();

            selectSQL = "select i.*, i.extID as i_extID, i.tTExtID as i_tTextID, e.Name as Employer, p.amount, pos.ExtID, pos.Name, pos.StreetAddress, \n" +
                    "pf.Name as paymentForm, \n" +
                    "CASE i.tTExtID WHEN '" + sqlString(posId) + "' THEN 1 ELSE 0 end as sort \n";

            selectSQL +=    "from Invoices i\n" +
                    "left join Employees e On i.employeeExtID = e.ExtID\n" +
                    "left join OrderPaymentForm pf On i.PaymentFormId = pf.Id\n" +
                    "left join PointsOfSale pos ON i.tTExtID = pos.ExtID \n";

            if(filterByTT && isFromSideMenu) {
                selectSQL += "join EmployeeTTs ett ON i.tTExtID = ett.ttExtId AND ett.employeeExtId = '" + sqlString(empId) + "' \n";
            }

            // Attaches payments made against each invoice in the current visit, narrowed to the
            // current point when the point filter is on.
            selectSQL +=
                    "left join Payments p ON i.extID = p.docInvoiceId AND p.visitId = '" + sqlString(visitId) + "' " + (isFilterActive ? " and p.ttExtId = '" + sqlString(posId) + "' " : "") + "\n" +

                    "WHERE i.clientExtID = '" + sqlString(client.clientId) + "' " + (isFilterActive ? " and i.tTExtID = '" + sqlString(posId) + "' " : "") + "\n" +

                    (filterByInvoices && isFromSideMenu ? " AND i.employeeExtID = '" + sqlString(empId)  + "'\n" : "") +
                    "order by i.invDelayDate";
            tmpSQL = new RenbevioCursorWrapper(selectSQL);

            if (tmpSQL.moveToFirst()) {
                BalanceView contractRow;
                DocumentView invoiceRow;
                do {
                    invoiceRow = new DocumentView();
                    invoiceRow.invoiceId = tmpSQL.getString("iD");
                    invoiceRow.docId = tmpSQL.getString("i_extID");
                    invoiceRow.posId = tmpSQL.getString("i_tTextID");
                    if (!tmpSQL.isNull(tmpSQL.getColumnIndex("Name"))) {
                        invoiceRow.ttName = tmpSQL.getString("Name");
                        if (!tmpSQL.isNull(tmpSQL.getColumnIndex("StreetAddress"))) {
                            String address = tmpSQL.getString("StreetAddress");
                            if (address.length() > 0) {
                                invoiceRow.ttName += " (" + address + ")";
                            }
                        }
                        invoiceRow.showPos = true;
                    } else if (!tmpSQL.isNull(tmpSQL.getColumnIndex("StreetAddress"))) {
                        invoiceRow.ttName = tmpSQL.getString("StreetAddress");
                        invoiceRow.showPos = true;
                    } else {
                        invoiceRow.showPos = false;
                    }

                    // Blank form and comment texts are treated like null and hidden. The payment
                    // form and agent name come from the left joins and are hidden when null.
                    if (!tmpSQL.isNull(tmpSQL.getColumnIndex("form")) && !tmpSQL.getString("form").trim().isEmpty()) {
                        invoiceRow.form = tmpSQL.getString("form");
                        invoiceRow.showForm = true;
                    } else {
                        invoiceRow.showForm = false;
                    }

                    if (!tmpSQL.isNull(tmpSQL.getColumnIndex("paymentForm"))) {
                        invoiceRow.paymentForm = tmpSQL.getString("paymentForm");
                        invoiceRow.showPaymentForm = true;
                    } else {
                        invoiceRow.showPaymentForm = false;
                    }

                    if (!tmpSQL.isNull(tmpSQL.getColumnIndex("comments")) && !tmpSQL.getString("comments").trim().isEmpty()) {
                        invoiceRow.comments = tmpSQL.getString("comments");
                        invoiceRow.showComments = true;
                    } else {
                        invoiceRow.showComments = false;
                    }
                    if (!tmpSQL.isNull(tmpSQL.getColumnIndex("Employer"))) {
                        invoiceRow.tradingAgent = tmpSQL.getString("Employer");
                        invoiceRow.showTradingAgent = true;
                    } else {
                        invoiceRow.showTradingAgent = false;
                    }

                    // The document adapter falls back to the invoice extID when this code is
                    // blank.
                    invoiceRow.code = tmpSQL.getString("code");
                    invoiceRow.ttColored = posId.equals(tmpSQL.getString("ExtID"));

                    // Both dates are parsed with the database pattern; a parse failure ends the
                    // loop through the outer catch.
                    Date date = sqlDateFormatter.parse(tmpSQL.getString("invDate"));
                    invoiceRow.dateTimestamp = date.getTime();
                    invoiceRow.date = viewDateFormatter.format(date);
                    date = sqlDateFormatter.parse(tmpSQL.getString("invDelayDate"));
                    invoiceRow.payToDateTimestamp = date.getTime();
                    invoiceRow.payToDate = viewDateFormatter.format(date);

                    // Example: invSum 1000, invDebSum 400 and a visit payment of 150 give
                    // finalRemnantValue 250.
                    invoiceRow.sum = tmpSQL.getDouble("invSum");
                    invoiceRow.sumDebt = tmpSQL.getDouble("invDebSum");
                    invoiceRow.sumPaid = tmpSQL.getDouble("amount");
                    invoiceRow.showPayment = invoiceRow.sumPaid > 0;
                    invoiceRow.finalRemnantValue = invoiceRow.sumDebt - invoiceRow.sumPaid;
                    invoiceRow.showFinalRemnant = invoiceRow.finalRemnantValue > 0;

                    // In different-level mode, an invoice whose contract already has a row from
                    // Balances is skipped by continue, which in a do-while jumps to moveToNext, so
                    // it adds nothing to any total. Otherwise, the first invoice of a contract
                    // creates its group and reads the contract header with the latest validTo.
                    if (!tmpSQL.isNull(tmpSQL.getColumnIndex("contractHeaderExtID"))) {
                        String contractID = tmpSQL.getString("contractHeaderExtID");
                        if (!LocalSettings.isShowDebtsWithDifferentLevel() || !isHasContract(client, contractID)){
                            contractRow = invRowByContractLink.get(contractID);
                            if (contractRow == null) {
                                contractRow = new BalanceView();
                                // The payment join takes only contract-level payments of this
                                // visit, those without an invoice id, so invoice payments added
                                // later are not counted twice.
                                selectSQL =
                                        "select ch.*, p.amount \n" +
                                                "from ContractHeaders ch \n" +
                                                "left join Payments p ON ch.clientExtId = p.clientId \n" +
                                                "   AND ch.id = p.contractHeaderId AND p.visitId = '" + sqlString(visitId) + "' \n" +
                                                "   AND p.docInvoiceId IS NULL \n" + (isFilterActive ? " and p.ttExtId = '" + sqlString(posId) + "' " : "") + "\n" +
                                                "where ch.id = '" + sqlString(contractID) + "' and ch.clientExtId = '" + sqlString(client.clientId) + "' \n" +
                                                "order by ch.validTo DESC \n" +
                                                "limit 1";
                                RenbevioCursorWrapper cursorWrapper = null;
                                try {
                                    cursorWrapper = new RenbevioCursorWrapper(selectSQL);
                                    if (cursorWrapper.moveToFirst()) {
                                        if(showContractName){
                                            contractRow.contractName = cursorWrapper.getString("name");
                                        } else {
                                            contractRow.contractName = cursorWrapper.getString("code");
                                        }
                                        Date cDate = sqlDateFormatter.parse(cursorWrapper.getString("contractDate"));
                                        contractRow.contractDateTimestamp = cDate.getTime();
                                        contractRow.contractDate = viewDateFormatter.format(cDate);
                                        contractRow.form = cursorWrapper.getString("form");
                                        contractRow.showContract = true;
                                        // Seeds the group's payment with the contract-level
                                        // amount; each invoice's own payment is added further
                                        // down.
                                        contractRow.payment = cursorWrapper.getDouble("amount");
                                    } else {
                                        contractRow.showContract = false;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    if (cursorWrapper != null && !cursorWrapper.isClosed()) {
                                        cursorWrapper.close();
                                    }
                                }
                                contractRow.balanceDate = "";
                                contractRow.showBalanceDate = false;
                                contractRow.enableOpen = true;
                                contractRow.contractId = contractID;
                                invRowByContractLink.put(contractID, contractRow);
                                invoiceRows.add(contractRow);
                            }
                        }else continue;
                    } else {
                        // Invoices with no contract go into one shared group, which shows the
                        // without-contract label.
                        contractRow = invRowByContractLink.get("");
                        if (contractRow == null) {
                            contractRow = new BalanceView();
                            contractRow.showContract = false;
                            contractRow.enableOpen = true;
                            invRowByContractLink.put("", contractRow);
                            invoiceRows.add(contractRow);
                        }
                    }
                    // Applied for every invoice so each group, new or existing, ends up as an
                    // openable row that shows overdue and hides the point, shipping and balance
                    // date.
                    contractRow.showPos = false;
                    contractRow.showBalanceDate = false;
                    contractRow.enableOpen = true;
                    contractRow.balanceDate = "";
                    contractRow.showOverdue = true;
                    contractRow.showShipping = false;
                    contractRow.showBag = true;
                    contractRow.totalDebt += invoiceRow.sumDebt;
                    contractRow.documentViews.add(invoiceRow);
                    // An invoice whose debt is non-zero and whose due date is before now counts as
                    // fully overdue. For example, a debt of 400 due yesterday adds 400 to the
                    // invoice, its group and the client. A negative debt past due is added the
                    // same way.
                    if (invoiceRow.sumDebt != 0 && invoiceRow.payToDateTimestamp < System.currentTimeMillis()) {
                        invoiceRow.overdueDebt = invoiceRow.sumDebt;
                        invoiceRow.showOverdue = true;
                        contractRow.overdueDebt += invoiceRow.sumDebt;
                        client.overdueValue += invoiceRow.sumDebt;
                    }

                    // Recomputed on every invoice, so after the loop each group's remaining amount
                    // is its total debt minus contract-level and invoice payments.
                    contractRow.payment += invoiceRow.sumPaid;
                    contractRow.showPayment = contractRow.payment > 0;
                    contractRow.finalRemnantValue = contractRow.totalDebt - contractRow.payment;
                    contractRow.showFinalRemnant = contractRow.finalRemnantValue > 0;

                    client.totalDebtValue += invoiceRow.sumDebt;
                } while (tmpSQL.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (tmpSQL != null && !tmpSQL.isClosed()) {
                tmpSQL.close();
            }
        }
        // Overrides the flags set by initFromBalances in different-level mode: shipping is hidden
        // and overdue shown at client level. Invoice groups are then appended to the Balances
        // rows, or replace the list when the setting is off.
        client.showShipping = false;
        client.showOverdue = true;
        if(LocalSettings.isShowDebtsWithDifferentLevel()){
            client.balanceViews.addAll(invoiceRows);
            client.enableOpen = client.balanceViews.size() > 0;
        } else {
            client.balanceViews = invoiceRows;
            client.enableOpen = invoiceRows.size() > 0;
        }
    }

    /**
     * Case-insensitive match against contract ids already in the client's rows, which come from
     * Balances when called during invoice loading. Rows with a null contractId never match.
     */
    private boolean isHasContract(ClientView client, String contractID) {
        for(BalanceView item: client.balanceViews){
            if(item.contractId != null && item.contractId.equalsIgnoreCase(contractID)){
                return true;
            }
        }
        return false;
    }

    /**
     * Creates a fresh adapter for the current level and sets the title and subtitle. The subtitle
     * is empty at client level, the client name at contract level, and the contract label at
     * document level.
     */
    private void setContent() {

        String title = "";
        if (deep == LEVEL_CLIENTS) {
            ItemClientRecyclerViewAdapter adapter = new ItemClientRecyclerViewAdapter(clientItems);
            rcContent.setAdapter(adapter);
            boolean hasDebt = false;
            boolean hasDebtComparison = false;
            for(ClientView cv : clientItems){
                if(cv.balanceViews.size() > 0){
                    hasDebt = true;
                    break;
                }
            }

            // hasDebtComparison is always false, so the empty message shows, and the list hides,
            // exactly when no client has any row.
            tvMessage.setVisibility(hasDebt == hasDebtComparison ? View.VISIBLE: View.GONE);
            rcContent.setVisibility(hasDebt != hasDebtComparison ? View.VISIBLE: View.GONE);

        } else if (deep == LEVEL_CONTRACTS) {
            title = currentClient.clientName;
            ItemBalancesRecyclerViewAdapter adapter = new ItemBalancesRecyclerViewAdapter(currentClient.balanceViews);
            rcContent.setAdapter(adapter);
            tvMessage.setVisibility(View.GONE);
            rcContent.setVisibility(View.VISIBLE);
        } else if (deep == LEVEL_DOCUMENTS) {
            // Example: with the code preference and a contract coded A-12, the subtitle is the
            // contract prefix followed by A-12; a group without a contract shows the
            // without-contract string.
            title = currentBalance.showContract ? contractPrefix + currentBalance.contractName : getString(R.string.without_contract);
            ItemDocumentsRecyclerViewAdapter adapter = new ItemDocumentsRecyclerViewAdapter(currentBalance.documentViews);
            rcContent.setAdapter(adapter);
            tvMessage.setVisibility(View.GONE);
            rcContent.setVisibility(View.VISIBLE);
        }
        rcContent.getAdapter().notifyDataSetChanged();
        if (actionBar != null) {
            // The title tells whether the data is narrowed to the current point or shown for the
            // whole client.
            actionBar.setTitle(getString(isFilterActive ? R.string.debt_title_point : R.string.debt_title_client));
            actionBar.setSubtitle(title);
        }
    }

    /**
     * Keeps the clientItems list itself rather than a copy, so changes made to that list by the
     * payment callback appear after notifyDataSetChanged.
     */
    class ItemClientRecyclerViewAdapter extends RecyclerView.Adapter<ItemClientRecyclerViewAdapter.ViewHolder> {
        private final ArrayList<ClientView> data;

        public ItemClientRecyclerViewAdapter(ArrayList<ClientView> items) {
            data = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.debtors_item_client, parent, false);

            ViewHolder vh = new ViewHolder(view);

            return vh;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final ClientView item = data.get(position);

            holder.tvClientName.setText(item.clientName);

            switch (item.linkType) {
                case CLIENT_LINK_TYPE_BY_TT:
                    holder.tvClientLinkType.setVisibility(View.VISIBLE);
                    holder.tvClientLinkType.setText(R.string.client_linked_tt);
                    break;

                case CLIENT_LINK_TYPE_BY_CORPORATION:
                    holder.tvClientLinkType.setVisibility(View.VISIBLE);
                    holder.tvClientLinkType.setText(R.string.client_linked_corporation);
                    break;

                default:
                    holder.tvClientLinkType.setVisibility(View.GONE);
            }

            // The money icon is offered neither from the side menu nor for a payment without a
            // visit when no visit type for payments is configured. The tag carries the ClientView,
            // and the dialog receives only the client id and its total debt.
            if(!isFromSideMenu && !(isWithoutVisit && LocalSettings.getTypeOfVisitForPayment().isEmpty())) {
                holder.ivReceiveMoney.setTag(item);
                if (enableToTakePaymentFromClientsLvl && !(isWithoutVisit && LocalSettings.getTypeOfVisitForPayment().isEmpty())) {
                    holder.ivReceiveMoney.setVisibility(View.VISIBLE);
                } else {
                    holder.ivReceiveMoney.setVisibility(View.GONE);
                }
                holder.ivReceiveMoney.setOnClickListener(view -> {
                    ClientView cl = (ClientView) view.getTag();
                    createPaymentDialog(cl.clientId, null, null, null, null, item.totalDebtValue, null, null, 0, null);
                });
            } else {
                holder.ivReceiveMoney.setVisibility(View.GONE);
            }
            if (item.showOverdue) {
                holder.tvOverdue.setVisibility(View.VISIBLE);
                holder.tvOverdueValue.setVisibility(View.VISIBLE);
                holder.tvOverdueValue.setText(Convert.moneyToStringDebitWithS(item.overdueValue));
            } else {
                holder.tvOverdue.setVisibility(View.GONE);
                holder.tvOverdueValue.setVisibility(View.GONE);
            }
            if (item.showShipping) {
                holder.tvShippingPossibility.setVisibility(View.VISIBLE);
                holder.tvShippingPossibilityValue.setVisibility(View.VISIBLE);
                holder.tvShippingPossibilityValue.setText(getString(item.shippingPossibility ? R.string.yes_key : R.string.no_key));
                // Green for yes and red for no, following the AND-ed shipping value computed while
                // loading rows.
                holder.tvShippingPossibilityValue.setTextColor(ContextCompat.getColor(DebtorsActivity_v2.this, item.shippingPossibility ? R.color.holo_green_light : R.color.holo_red_light));
            } else {
                holder.tvShippingPossibility.setVisibility(View.GONE);
                holder.tvShippingPossibilityValue.setVisibility(View.GONE);
            }
            holder.tvTotalDebtValue.setText(Convert.moneyToStringDebitWithS(item.totalDebtValue));
            if (item.showPayment) {
                holder.tvPaidValue.setText(Convert.moneyToStringDebitWithS(item.paidAmount));
                holder.tvPaid.setVisibility(View.VISIBLE);
                holder.tvPaidValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvPaid.setVisibility(View.GONE);
                holder.tvPaidValue.setVisibility(View.GONE);
            }

            if(item.showFinalRemnant){
                holder.tvFinalRemnantValue.setText(Convert.moneyToStringDebitWithS(item.finalRemnantValue));
                holder.tvFinalRemnant.setVisibility(View.VISIBLE);
                holder.tvFinalRemnantValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvFinalRemnant.setVisibility(View.GONE);
                holder.tvFinalRemnantValue.setVisibility(View.GONE);
            }

            holder.ivGoNext.setVisibility(item.enableOpen ? View.VISIBLE : View.GONE);

            holder.itemView.setTag(item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentClient = (ClientView) view.getTag();
                    if (currentClient.enableOpen) {
                        // Switches to the contract level after a 200 ms delay; currentClient was
                        // already set from the row's tag when the row was clicked.
                        new Handler().postDelayed(() -> {
                            deep = LEVEL_CONTRACTS;
                            setContent();
                        }, 200);
                    } else {
                        Toast.makeText(view.getContext(), getString(R.string.can_not_open_client_message), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            final TextView tvClientName;
            final TextView tvClientLinkType;
            final ImageView ivReceiveMoney;
            final ImageView ivGoNext;
            final TextView tvShippingPossibility;
            final TextView tvShippingPossibilityValue;
            final TextView tvTotalDebt;
            final TextView tvTotalDebtValue;
            final TextView tvPaid;
            final TextView tvPaidValue;
            final TextView tvOverdue;
            final TextView tvOverdueValue;
            final TextView tvFinalRemnant;
            final TextView tvFinalRemnantValue;

            ViewHolder(View itemView) {
                super(itemView);
                tvClientName = itemView.findViewById(R.id.tvClientName);
                tvClientLinkType = itemView.findViewById(R.id.tvClientLinkType);
                ivReceiveMoney = itemView.findViewById(R.id.ivReceiveMoney);
                ivGoNext = itemView.findViewById(R.id.ivGoNext);
                tvShippingPossibility = itemView.findViewById(R.id.tvShippingPossibility);
                tvShippingPossibilityValue = itemView.findViewById(R.id.tvShippingPossibilityValue);
                tvTotalDebt = itemView.findViewById(R.id.tvTotalDebt);
                tvTotalDebtValue = itemView.findViewById(R.id.tvTotalDebtValue);
                tvPaid = itemView.findViewById(R.id.tvPaid);
                tvPaidValue = itemView.findViewById(R.id.tvPaidValue);
                tvOverdue = itemView.findViewById(R.id.tvOverdue);
                tvOverdueValue = itemView.findViewById(R.id.tvOverdueValue);
                tvFinalRemnant = itemView.findViewById(R.id.tvFinalRemnant);
                tvFinalRemnantValue = itemView.findViewById(R.id.tvFinalRemnantValue);
            }
        }
    }

    /**
     * data is public so the payment dialog callback can point it at a rebuilt row list without
     * creating a new adapter.
     */
    class ItemBalancesRecyclerViewAdapter extends RecyclerView.Adapter<ItemBalancesRecyclerViewAdapter.ViewHolder> {
        public ArrayList<BalanceView> data;

        public ItemBalancesRecyclerViewAdapter(ArrayList<BalanceView> items) {
            data = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.debtors_item_balance_, parent, false);

            ViewHolder vh = new ViewHolder(view);

            return vh;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final BalanceView item = data.get(position);
            if (item.showContract) {
                holder.tvContractName.setText(contractPrefix + item.contractName);
                holder.tvContractDateValue.setText(item.contractDate);
                holder.tvFormValue.setText(item.form);
                holder.tvContractDate.setVisibility(View.VISIBLE);
                holder.tvContractDateValue.setVisibility(View.VISIBLE);
                holder.tvForm.setVisibility(View.VISIBLE);
                holder.tvFormValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvContractName.setText(getString(R.string.without_contract));
                holder.tvContractDate.setVisibility(View.GONE);
                holder.tvContractDateValue.setVisibility(View.GONE);
                holder.tvForm.setVisibility(View.GONE);
                holder.tvFormValue.setVisibility(View.GONE);
            }

            if (item.showPos) {
                holder.tvPosNameValue.setText(item.ttName);
                // Rows of the point currently being visited are drawn in the primary color, others
                // in the default text color.
                holder.tvPosNameValue.setTextColor(ContextCompat.getColor(holder.tvPosNameValue.getContext(), item.ttColored ? R.color.primary : R.color.black_de));

                holder.tvPosName.setVisibility(View.VISIBLE);
                holder.tvPosNameValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvPosName.setVisibility(View.GONE);
                holder.tvPosNameValue.setVisibility(View.GONE);
            }
            if (item.showBalanceDate) {
                holder.tvBalanceDateValue.setText(item.balanceDate);
                holder.tvBalanceDate.setVisibility(View.VISIBLE);
                holder.tvBalanceDateValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvBalanceDate.setVisibility(View.GONE);
                holder.tvBalanceDateValue.setVisibility(View.GONE);
            }
            if (item.showShipping) {
                holder.tvShippingPossibilityValue.setText(getString(item.shippingPossibility ? R.string.yes_key : R.string.no_key));
                holder.tvShippingPossibilityValue.setTextColor(ContextCompat.getColor(DebtorsActivity_v2.this, item.shippingPossibility ? R.color.holo_green_light : R.color.holo_red_light));

                holder.tvShippingPossibility.setVisibility(View.VISIBLE);
                holder.tvShippingPossibilityValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvShippingPossibility.setVisibility(View.GONE);
                holder.tvShippingPossibilityValue.setVisibility(View.GONE);
            }
            holder.tvTotalDebtValue.setText(Convert.moneyToStringDebitWithS(item.totalDebt));
            if (item.showPayment) {
                holder.tvPaymentValue.setText(Convert.moneyToStringDebitWithS(item.payment));
                holder.tvPayment.setVisibility(View.VISIBLE);
                holder.tvPaymentValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvPayment.setVisibility(View.GONE);
                holder.tvPaymentValue.setVisibility(View.GONE);
            }
            if (item.showOverdue) {
                holder.tvOverdueValue.setText(Convert.moneyToStringDebitWithS(item.overdueDebt));
                holder.tvOverdue.setVisibility(View.VISIBLE);
                holder.tvOverdueValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvOverdue.setVisibility(View.GONE);
                holder.tvOverdueValue.setVisibility(View.GONE);
            }

            if(item.showFinalRemnant){
                holder.tvFinalRemnantValue.setText(Convert.moneyToStringDebitWithS(item.finalRemnantValue));
                holder.tvFinalRemnant.setVisibility(View.VISIBLE);
                holder.tvFinalRemnantValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvFinalRemnant.setVisibility(View.GONE);
                holder.tvFinalRemnantValue.setVisibility(View.GONE);
            }

            holder.ivGoNext.setVisibility(item.enableOpen ? View.VISIBLE : View.GONE);

            holder.itemView.setTag(item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows built from Balances have enableOpen false and only show a toast;
                    // invoice groups open the documents level at once, without the client-level
                    // delay.
                    currentBalance = (BalanceView) view.getTag();
                    if (currentBalance.enableOpen) {
                        deep = LEVEL_DOCUMENTS;
                        setContent();
                    } else {
                        Toast.makeText(view.getContext(), getString(R.string.can_not_open_balance_message), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Both row builders set showBag, so visibility depends on side-menu mode here. The
            // dialog receives the contract, balance, point and form of the row, the row's total
            // debt, and no invoice id.
            if(item.showBag && !isFromSideMenu) {
                holder.ivReceiveMoney.setVisibility(View.VISIBLE);
                holder.ivReceiveMoney.setTag(item);
                holder.ivReceiveMoney.setOnClickListener(view -> {
                    BalanceView balance = (BalanceView) view.getTag();
                    createPaymentDialog(currentClient.clientId, balance.contractId, balance.balanceId, balance.ttExtId, null, item.totalDebt, null, balance.form, 0, null);
                });
            } else {
                holder.ivReceiveMoney.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView ivReceiveMoney;
            final ImageView ivGoNext;
            final TextView tvContractName;
            final TextView tvPosName;
            final TextView tvPosNameValue;
            final TextView tvContractDate;
            final TextView tvContractDateValue;
            final TextView tvBalanceDate;
            final TextView tvBalanceDateValue;
            final TextView tvForm;
            final TextView tvFormValue;
            final TextView tvShippingPossibility;
            final TextView tvShippingPossibilityValue;
            final TextView tvTotalDebt;
            final TextView tvTotalDebtValue;
            final TextView tvPayment;
            final TextView tvPaymentValue;
            final TextView tvOverdue;
            final TextView tvOverdueValue;
            final TextView tvFinalRemnant;
            final TextView tvFinalRemnantValue;

            ViewHolder(View itemView) {
                super(itemView);
                ivReceiveMoney = itemView.findViewById(R.id.ivReceiveMoney);
                ivGoNext = itemView.findViewById(R.id.ivGoNext);
                tvContractName = itemView.findViewById(R.id.tvContractName);
                tvPosName = itemView.findViewById(R.id.tvPosName);
                tvPosNameValue = itemView.findViewById(R.id.tvPosNameValue);
                tvContractDate = itemView.findViewById(R.id.tvContractDate);
                tvContractDateValue = itemView.findViewById(R.id.tvContractDateValue);
                tvBalanceDate = itemView.findViewById(R.id.tvBalanceDate);
                tvBalanceDateValue = itemView.findViewById(R.id.tvBalanceDateValue);
                tvForm = itemView.findViewById(R.id.tvForm);
                tvFormValue = itemView.findViewById(R.id.tvFormValue);
                tvShippingPossibility = itemView.findViewById(R.id.tvShippingPossibility);
                tvShippingPossibilityValue = itemView.findViewById(R.id.tvShippingPossibilityValue);
                tvTotalDebt = itemView.findViewById(R.id.tvTotalDebt);
                tvTotalDebtValue = itemView.findViewById(R.id.tvTotalDebtValue);
                tvPayment = itemView.findViewById(R.id.tvPayment);
                tvPaymentValue = itemView.findViewById(R.id.tvPaymentValue);
                tvOverdue = itemView.findViewById(R.id.tvOverdue);
                tvOverdueValue = itemView.findViewById(R.id.tvOverdueValue);
                tvFinalRemnant = itemView.findViewById(R.id.tvFinalRemnant);
                tvFinalRemnantValue = itemView.findViewById(R.id.tvFinalRemnantValue);
            }
        }
    }

    class ItemDocumentsRecyclerViewAdapter extends RecyclerView.Adapter<ItemDocumentsRecyclerViewAdapter.ViewHolder> {
        ArrayList<DocumentView> data;

        ItemDocumentsRecyclerViewAdapter(ArrayList<DocumentView> items) {
            data = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.debtors_item_document, parent, false);

            ViewHolder vh = new ViewHolder(view);

            return vh;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final DocumentView item = data.get(position);

            // A document without a code is labelled with the document prefix followed by its
            // invoice extID.
            if (item.code == null || item.code.trim().isEmpty()) {
                holder.tvDocumentNumber.setText(documentPrefix + item.docId);
            } else {
                holder.tvDocumentNumber.setText(documentPrefix + item.code);
            }

            if (item.showPos) {
                holder.tvPosNameValue.setText(item.ttName);
                holder.tvPosNameValue.setTextColor(ContextCompat.getColor(holder.tvPosNameValue.getContext(), item.ttColored ? R.color.primary : R.color.black_de));

                holder.tvPosName.setVisibility(View.VISIBLE);
                holder.tvPosNameValue.setVisibility(View.VISIBLE);
            } else {

                holder.tvPosName.setVisibility(View.GONE);
                holder.tvPosNameValue.setVisibility(View.GONE);
            }
            holder.tvContractDateValue.setText(item.date);
            holder.tvBalanceDateValue.setText(item.payToDate);
            holder.tvSumValue.setText(Convert.moneyToStringDebitWithS(item.sum));
            holder.tvDebtValue.setText(Convert.moneyToStringDebitWithS(item.sumDebt));
            // Days until the due date: today is turned into text and parsed back by Convert so
            // both dates go through the same parser, and the millisecond difference is truncated
            // to whole days. A due date three days ahead gives 3, and a past due date gives a
            // negative number shown in red.
            Date date1 = Convert.stringToDate(Convert.dateTimeToStringForP(Calendar.getInstance()));
            Date date2 = Convert.stringToDate(item.payToDate);
            long diff = date2.getTime() - date1.getTime();
            int countDay = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            holder.tvCountDayValue.setText(String.valueOf(countDay));
            if(countDay < 0){
                holder.tvCountDayValue.setTextColor(ContextCompat.getColor(DebtorsActivity_v2.this, R.color.holo_red_light));
            }
            if (item.showOverdue) {
                holder.tvOverdueValue.setText(String.valueOf(item.overdueDebt));
                holder.tvOverdue.setVisibility(View.VISIBLE);
                holder.tvOverdueValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvOverdue.setVisibility(View.GONE);
                holder.tvOverdueValue.setVisibility(View.GONE);
            }
            if (item.showPayment) {
                holder.tvPaidValue.setText(Convert.moneyToStringDebitWithS(item.sumPaid));
                holder.tvPaid.setVisibility(View.VISIBLE);
                holder.tvPaidValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvPaid.setVisibility(View.GONE);
                holder.tvPaidValue.setVisibility(View.GONE);
            }

            if (item.showForm) {
                holder.tvFormValue.setText(item.form);
                holder.tvForm.setVisibility(View.VISIBLE);
                holder.tvFormValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvForm.setVisibility(View.GONE);
                holder.tvFormValue.setVisibility(View.GONE);
            }

            if (item.showPaymentForm) {
                holder.tvPaymentFormValue.setText(item.paymentForm);
                holder.tvPaymentForm.setVisibility(View.VISIBLE);
                holder.tvPaymentFormValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvPaymentForm.setVisibility(View.GONE);
                holder.tvPaymentFormValue.setVisibility(View.GONE);
            }

            if (item.showComments) {
                holder.tvCommentsValue.setText(item.comments);
                holder.tvComments.setVisibility(View.VISIBLE);
                holder.tvCommentsValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvComments.setVisibility(View.GONE);
                holder.tvCommentsValue.setVisibility(View.GONE);
            }

            if (item.showTradingAgent) {
                holder.tvAgentNameValue.setText(item.tradingAgent);
                holder.tvAgentName.setVisibility(View.VISIBLE);
                holder.tvAgentNameValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvAgentName.setVisibility(View.GONE);
                holder.tvAgentNameValue.setVisibility(View.GONE);
            }

            if(item.showFinalRemnant){
                holder.tvFinalRemnantValue.setText(Convert.moneyToStringDebitWithS(item.finalRemnantValue));
                holder.tvFinalRemnant.setVisibility(View.VISIBLE);
                holder.tvFinalRemnantValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvFinalRemnant.setVisibility(View.GONE);
                holder.tvFinalRemnantValue.setVisibility(View.GONE);
            }

            holder.tvAgentNameValue.setText(item.tradingAgent);

            // The tag carries the invoice extID. The dialog receives the invoice's debt, point,
            // form, date and code together with the contract and balance of the open group, whose
            // balanceId is null for invoice groups.
            if(!isFromSideMenu && !(isWithoutVisit && LocalSettings.getTypeOfVisitForPayment().isEmpty())) {
                holder.ivReceiveMoney.setTag(item.docId);
                holder.ivReceiveMoney.setOnClickListener(view -> {
                    createPaymentDialog(currentClient.clientId, currentBalance.contractId, currentBalance.balanceId, currentBalance.ttExtId, (String) view.getTag(), item.sumDebt, item.posId, item.form, item.dateTimestamp, item.code);
                });
            } else {
                holder.ivReceiveMoney.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView ivReceiveMoney;
            final TextView tvDocumentNumber;
            final TextView tvPosName;
            final TextView tvPosNameValue;
            final TextView tvContractDateValue;
            final TextView tvBalanceDateValue;
            final TextView tvForm;
            final TextView tvFormValue;
            final TextView tvPaymentForm;
            final TextView tvPaymentFormValue;
            final TextView tvComments;
            final TextView tvCommentsValue;
            final TextView tvSumValue;
            final TextView tvDebtValue;
            final TextView tvCountDayValue;
            final TextView tvPaid;
            final TextView tvPaidValue;
            final TextView tvAgentName;
            final TextView tvAgentNameValue;
            final TextView tvOverdue;
            final TextView tvOverdueValue;
            final TextView tvFinalRemnant;
            final TextView tvFinalRemnantValue;

            ViewHolder(View itemView) {
                super(itemView);
                ivReceiveMoney = itemView.findViewById(R.id.ivReceiveMoney);
                tvDocumentNumber = itemView.findViewById(R.id.tvDocumentNumber);
                tvPosName = itemView.findViewById(R.id.tvPosName);
                tvPosNameValue = itemView.findViewById(R.id.tvPosNameValue);
                tvContractDateValue = itemView.findViewById(R.id.tvContractDateValue);
                tvBalanceDateValue = itemView.findViewById(R.id.tvBalanceDateValue);
                tvForm = itemView.findViewById(R.id.tvForm);
                tvFormValue = itemView.findViewById(R.id.tvFormValue);
                tvPaymentForm = itemView.findViewById(R.id.tvPaymentForm);
                tvPaymentFormValue = itemView.findViewById(R.id.tvPaymentFormValue);
                tvComments = itemView.findViewById(R.id.tvComments);
                tvCommentsValue = itemView.findViewById(R.id.tvCommentsValue);
                tvSumValue = itemView.findViewById(R.id.tvSumValue);
                tvDebtValue = itemView.findViewById(R.id.tvDebtValue);
                tvCountDayValue = itemView.findViewById(R.id.tvCountDayValue);
                tvPaid = itemView.findViewById(R.id.tvPaid);
                tvPaidValue = itemView.findViewById(R.id.tvPaidValue);
                tvAgentName = itemView.findViewById(R.id.tvAgentName);
                tvAgentNameValue = itemView.findViewById(R.id.tvAgentNameValue);
                tvOverdue = itemView.findViewById(R.id.tvOverdue);
                tvOverdueValue = itemView.findViewById(R.id.tvOverdueValue);
                tvFinalRemnant = itemView.findViewById(R.id.tvFinalRemnant);
                tvFinalRemnantValue = itemView.findViewById(R.id.tvFinalRemnantValue);
            }
        }
    }

    /**
     * In side-menu mode, the menu offers search and the route filter, whose icon gets a dot while
     * any stored filter flag is on. Otherwise, only the point filter item is shown, and it is kept
     * in filterItem for toggling its icon.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if(isFromSideMenu){
            menu.clear();
            getMenuInflater().inflate(R.menu.menu_debtors_side_bar, menu);
            final MenuItem searchClientItem = menu.findItem(R.id.search_item_from_menu);
            final MenuItem filterRouteItem = menu.findItem(R.id.action_route_filter);
            SharedStorageKt s = SharedStorageKt.Companion.getInstance();
            if ( !s.getDebtorsFilterByTT() &&  !s.getDebtorsFilterByInvoices() && !s.getDebtorsFilterByRouteToday())
                filterRouteItem.setIcon(R.drawable.ic_filter_white);
            else filterRouteItem.setIcon(R.drawable.filter_list_dot);
            searchView = (SearchView) MenuItemCompat.getActionView(searchClientItem);
            searchView.setOnQueryTextListener(this);
            // Removes the width cap so the expanded search view can use the full toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);
        }else{
            menu.clear();
            getMenuInflater().inflate(R.menu.menu_debtors_v2, menu);
            filterItem = menu.findItem(R.id.filter_item);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_sort_debts:

                // Reloads from the database because the sort direction is built into the side-menu
                // query.
                sortRevers = !sortRevers;
                prepareData();
                setContent();
                return true;

            case R.id.action_route_filter:

                // onApply copies the three chosen flags into the fields, rebuilds the menu so the
                // filter icon is redrawn, and reloads the data.
                DebtorsFilterDialog dialog = new DebtorsFilterDialog(new DebtorsFilterDialog.OnAction() {
                    @Override
                    public void onApply(boolean filterByTT, boolean filterByInvoices, boolean filterByRouteToday) {
                        isInRoute = filterByRouteToday;
                        DebtorsActivity_v2.this.filterByTT = filterByTT;
                        DebtorsActivity_v2.this.filterByInvoices = filterByInvoices;
                        invalidateOptionsMenu();

                        prepareData();
                        setContent();
                    }

                    @Override
                    public void onCancel() {}
                });
                dialog.show(getSupportFragmentManager(), null) ;
                return true;

            case R.id.filter_item:
                // Toggling the point filter changes every query, so the view returns to the client
                // level and reloads.
                isFilterActive = !isFilterActive;
                filterItem.setIcon(isFilterActive ? R.drawable.ic_filter_white : R.drawable.ic_filter_gray);
                deep = LEVEL_CLIENTS;
                currentClient = null;
                prepareData();
                setContent();
                return true;

            // The toolbar up arrow behaves like back, climbing one level rather than leaving the
            // screen directly.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // At client level, leaving the screen first closes a fake visit that recorded payments. It
        // saves and finishes the temporary visit and its step, optionally creates a backup, and
        // sends data in the background only when that is enabled, the visit differs from the order
        // draft's visit, and the connection is fast. Deeper levels step up one level and redraw
        // without querying.
        switch (deep) {
            case LEVEL_CLIENTS:
                if (isFakeVisit && getCountPaymentsByCurrentVisit() > 0) {
                    Visits.saveVisitInDB(RenbevioContext.getInstance().getTempCoverageVisit(), 0);
                    Visits.finishFakeVisit(RenbevioContext.getInstance().getTempCoverageVisit().getId());
                    StepsLogs.finishFakeOrderStep(RenbevioContext.getInstance().getTempCoverageVisit().getId());

                    BackupRuntime backupRuntime;
                    if (LocalSettings.isEnableBackupData()) {
                        backupRuntime = new BackupRuntime();
                        backupRuntime.createBackup();
                    }

                    if (LocalSettings.isEnableSynchronizeInBackground()
                            && !visitId.equals(getTempOrderDocVisitId())
                            && Connectivity.isConnectedFast(RenbevioContext.getInstance().getContext())) {
                        new SendUserDataBackground().sendData();
                    }
                }
                super.onBackPressed();
                break;

            case LEVEL_CONTRACTS:
                deep = LEVEL_CLIENTS;
                currentClient = null;
                setContent();
                break;

            case LEVEL_DOCUMENTS:
                deep = LEVEL_CONTRACTS;
                currentBalance = null;
                setContent();
                break;
        }
    }

    /**
     * Reads VisitId from TempOrderHeaders. Errors are reported through ErrorHandler and an empty
     * string is returned.
     */
    private String getTempOrderDocVisitId() {
        String SQL = "SELECT VisitId FROM TempOrderHeaders";
        String result = "";
        try {
            result = Db.getInstance().getDataStringValue(SQL, "");
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }

        return result;
    }

    /**
     * Counts every payment recorded under the current visit id and returns 0 when the database
     * gives no cursor.
     */
    private int getCountPaymentsByCurrentVisit() {
        String SQL1 = "";
        Calendar c = Calendar.getInstance();

        SQL1 = "SELECT COUNT(*) FROM Payments" +
                "          WHERE visitId='" + sqlString(visitId) + "'";

        Cursor cur;

        cur = Db.getInstance().selectSQL(SQL1);
        int result = 0;

        if (cur != null) {
            result = cur.getInt(0);
            cur.close();
        }

        return result;
    }

    /**
     * The dialog gets the current level and the fake-visit flag. On close, either everything is
     * reloaded, when no client is open, or only the open client is recomputed.
     * prepareBalancesForClient creates new row objects, so currentBalance and the adapter's list
     * are then pointed at the rebuilt rows; otherwise the screen would keep showing the old
     * totals.
     */
    private void createPaymentDialog(final String clientId, String contractHeaderId, String balanceId, String ttExtId, String docInvoiceId, final double debt, String posId, String form, long invoiceDateTimestamp, String invoiceCode) {
        CreatePaymentDialog cpd = new CreatePaymentDialog(deep, clientId, contractHeaderId, balanceId, ttExtId, docInvoiceId, debt, posId, isFakeVisit, form, invoiceDateTimestamp, invoiceCode);
        cpd.onClosed = () -> {
            if (currentClient == null) {
                prepareData();
                setContent();
            } else {
                prepareBalancesForClient(currentClient);
            }
            //обновление суммы оплат вверху.
            if (this.currentClient != null) {
                // Puts the recomputed client object into the matching slot of clientItems by
                // client id, so the top level shows the new totals after going back.
                for (int i1 = 0; i1 < clientItems.size(); i1++) {
                    if (clientItems.get(i1).clientId.equals(this.currentClient.clientId)) {
                        clientItems.set(i1, this.currentClient);
                    }
                }
            }

            if(this.currentClient != null && this.currentBalance != null){
                for(int i = 0; i < this.currentClient.balanceViews.size(); i++)
                {
                    // StringUtils.equals treats two null contract ids as equal, so a group without
                    // a contract is also matched to its rebuilt counterpart.
                    if(StringUtils.equals(this.currentClient.balanceViews.get(i).contractId, this.currentBalance.contractId))
                        this.currentBalance = this.currentClient.balanceViews.get(i);
                }
            }

            // At client level, setContent has already created a new adapter in the reload branch,
            // so only the deeper levels need their adapter's list replaced.
            switch (deep) {
                case LEVEL_CONTRACTS:
                    ((ItemBalancesRecyclerViewAdapter) rcContent.getAdapter()).data = currentClient.balanceViews;
                    break;
                case LEVEL_DOCUMENTS:
                    ((ItemDocumentsRecyclerViewAdapter) rcContent.getAdapter()).data = currentBalance.documentViews;
                    break;
            }

            rcContent.getAdapter().notifyDataSetChanged();
        };

        cpd.show(getSupportFragmentManager());
    }

    /**
     * Applies the typed text as a name filter and reloads. Returning false lets the SearchView
     * also run its default submit handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        searchText = query;
        prepareData();
        setContent();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        String text = newText;

        // Typing alone does not query. Only clearing the field resets the search and reloads the
        // unfiltered list.
        if (text.equals("")){
            searchText = text;
            prepareData();
            setContent();
        }

        return false;
    }

}
