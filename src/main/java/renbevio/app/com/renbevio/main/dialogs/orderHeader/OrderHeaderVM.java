/*
 * Backs the editing of a sale document's header: it keeps the document's header, edits a cloned
 * working copy, and writes the chosen values back on save. The load methods run SQL against the
 * local database through Db and fill lists of clients, warehouses, contracts, prices and contacts,
 * plus license and payment-delay state. Most loaders read identifiers from tempDocHeader (twinID,
 * clientId, posId, stockID, price), so those must be set before the dependent loader runs; for
 * example, loadLicenseState needs stockID and price. List pairs are kept aligned by index so a
 * selected position maps to an id. docHeader is untouched until saveEditedData copies the working
 * copy, the selected contract and the additional attributes over it.
 */
package renbevio.app.com.renbevio.main.dialogs.orderHeader;

import android.annotation.SuppressLint;
import android.app.Application;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.DocAdditionalAttrsInitializer;
import renbevio.app.com.renbevio.main.businessLayer.DocAdditionalAttrsLogic;
import renbevio.app.com.renbevio.main.businessLayer.DocAdditionalAttrsTypes;
import renbevio.app.com.renbevio.main.businessLayer.DocSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Licenses;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributesDao;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.C;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.koin.java.KoinJavaComponent;

public class OrderHeaderVM extends AndroidViewModel {
    /**
     * docHeader is the header object owned by the DocSale; tempDocHeader is its clone, which
     * loaders and selections change and which saveEditedData copies back.
     */
    DocSale.DocSaleHeader docHeader = null;
    DocSale.DocSaleHeader tempDocHeader = null;
    PointsOfSale currentPointsOfSale;
    /**
     * Taken from DocSale.isFakeVisit(); loadPointOfSale uses it to pick the two-argument
     * PointsOfSale constructor.
     */
    boolean isTemp = false;

    /**
     * Filled by loadClients, default clients first and then by name; cleared on each load.
     */
    List<ClientData> clients = new ArrayList<>();

    /**
     * One row of ContractHeaders as loaded by loadContracts; isDefault holds the raw column value,
     * which DEFAULT (1) can be compared against.
     */
    protected class Contract {
        public static final int DEFAULT = 1;
        private String id;
        private String name;
        private String form;
        private int isDefault;

        public Contract(String id, String name, String form, int isDefault) {
            this.id = id;
            this.name = name;
            this.form = form;
            this.isDefault = isDefault;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int isDefault() {
            return isDefault;
        }
    }

    /**
     * Contracts of one client whose validity window covers today, ordered by name; changeContract
     * reads it by position, so positions must come from this list.
     */
    final ArrayList<Contract> contracts = new ArrayList<>();

    /**
     * Maps each displayed warehouse name, with a numeric suffix added for repeated names, to its
     * ExtID; warehousesList holds the same names in query order, so a list position resolves to an
     * id through the map.
     */
    final Map<String, String> warehousesMap = new HashMap<>();
    final ArrayList<String> warehousesList = new ArrayList<>();

    /**
     * Parallel lists: index i of pricesNamesList and pricesIdsList describe the same PriceHeaders
     * row.
     */
    final ArrayList<String> pricesNamesList = new ArrayList<>();
    final ArrayList<String> pricesIdsList = new ArrayList<>();
    
    /**
     * Index into the matching list of the row flagged as default; 0 when no later row is flagged.
     */
    Integer positionPriceByDefault = 0;
    Integer positionWarehouseByDefault = 0;

    /**
     * Largest payment delay found by loadMaxRespite; 0 when none is found or the value can't be
     * parsed.
     */
    int maxRespite = 0;

    boolean existsProductsWithLicenses = false;
    ArrayList<Licenses> licenses = new ArrayList<>();
    Licenses currentLic = null;
    Licenses futureLic = null;
    /**
     * Both start at construction time; loadLicenseState refreshes currentTime to now and sets
     * deliveryTime from the document date before comparing them with license end times.
     */
    long currentTime = Calendar.getInstance().getTimeInMillis();
    long deliveryTime = Calendar.getInstance().getTimeInMillis();
    /**
     * Display state produced by loadLicenseState: whether the license line shows, its text and its
     * color.
     */
    boolean licenseVisibility = false;
    String licenseText = "";
    int licenseColor = Color.BLACK;

    final ArrayList<Contacts> contacts = new ArrayList<>();
    /**
     * Keyed by contact extID; the placeholder entry uses a null key, which HashMap accepts.
     */
    final HashMap<String, Contacts> contactMap = new HashMap<>();
    final ArrayList<String> contactsNamesList = new ArrayList<>();

    String selectedContractId = null;
    private final DocAdditionalAttrsLogic docAdditionalAttrsLogic;
    private DocSale docSale = null;
    private final String idEditedDoc;
    /**
     * extID of the synthetic "new contact" entry that loadContacts appends after the real
     * contacts.
     */
    public static final String DEFAULT_CONTACT_ID = "-100";
    /**
     * Looks up the two attribute DAOs through Koin, wraps them in DocAdditionalAttrsLogic, and
     * prepares the working copy of the header.
     */
    public OrderHeaderVM(@NonNull Application application, @NonNull DocSale doc, String idEdited) {
        super(application);
        DocumentAttributesDao dao = KoinJavaComponent.get(DocumentAttributesDao.class);
        DocumentAttributeValuesDao dAoValues = KoinJavaComponent.get(DocumentAttributeValuesDao.class);
        docAdditionalAttrsLogic = new DocAdditionalAttrsLogic(dao, dAoValues);
        docSale = doc;
        docHeader = docSale.mDocHeader;
        isTemp = docSale.isFakeVisit();
        idEditedDoc = idEdited;

        // The contract selection starts from the saved header, so loadMaxRespite and
        // saveEditedData keep it unless changeContract replaces it.
        selectedContractId = docHeader.contractId;

        try {
            // The clone gives the dialog a copy to change; if cloning throws, tempDocHeader stays
            // null and the attribute map is not seeded.
            tempDocHeader = docHeader.clone();

            // Seeds the logic object's selected-attribute map with the header's current values, so
            // unchanged attributes survive saveEditedData, which clears and refills from this map.
            getSelectedAdditionalAttribute().putAll(docHeader.additionalAttributes);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks where the point of sale comes from: for an edited document, its ExtID is found by
     * joining OrderHeaders to Twins and PointsOfSale; otherwise it is built from docHeader.posId,
     * with the extra flag for a temporary visit.
     */
    void loadPointOfSale() {
        if (!Convert.isNullOrBlank(idEditedDoc)) {
            String query;
            query = String.format("select pos.ExtID\n" +
                            "from PointsOfSale pos\n" +
                            "join Twins t on pos.ExtID = t.TTExtID\n" +
                            "join OrderHeaders oh on oh.TwinID = t.ID\n" +
                            "where oh.ID = %s",
                    sqlLiteral(idEditedDoc));
            // When no row matches, getDataStringValue is given "" as its fallback, so the
            // PointsOfSale is built from that.
            currentPointsOfSale = new PointsOfSale(Db.getInstance().getDataStringValue(query, ""));
        } else if (isTemp) {
            currentPointsOfSale = new PointsOfSale(docHeader.posId, true);
        } else {
            currentPointsOfSale = new PointsOfSale(docHeader.posId);
        }
    }

    boolean isContactFillObligatorySync() {
        return LocalSettings.isContactFillObligatory();
    }

    /**
     * Lists the twins (client links) of the current point of sale with client names;
     * loadPointOfSale must run first because currentPointsOfSale is read here.
     */
    void loadClients() {
        String sql = "SELECT twins.ID, cl.Name, twins.ClientExtID, twins.IsDefaultClient " +
                "FROM Twins twins" +
                "   JOIN Clients cl ON cl.ExtID = twins.ClientExtID" +
                "       AND twins.TTExtID = " + sqlLiteral(currentPointsOfSale.getExtID()) +
                "ORDER BY twins.IsDefaultClient DESC, cl.Name;";

        clients.clear();

        Cursor clientsCursor = Db.getInstance().selectSQL(sql);
        if (clientsCursor != null) {
            try {
                // An empty result leaves clients empty; the return still passes through finally,
                // so the cursor is closed.
                if (!clientsCursor.moveToFirst()) return;

                int twinIdIndex = clientsCursor.getColumnIndex("ID");
                int nameIndex = clientsCursor.getColumnIndex("Name");
                int clientIdIndex = clientsCursor.getColumnIndex("ClientExtID");
                int isDefaultClientIndex = clientsCursor.getColumnIndex("IsDefaultClient");
                do {
                    String twinId = clientsCursor.getString(twinIdIndex);
                    String clientName = clientsCursor.getString(nameIndex);
                    String clientId = clientsCursor.getString(clientIdIndex);
                    // Any positive IsDefaultClient value counts as default.
                    boolean isDefaultClient = clientsCursor.getInt(isDefaultClientIndex) > 0;
                    clients.add(new ClientData(twinId, clientName, clientId, isDefaultClient));
                } while (clientsCursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
                ErrorHandler.catchError("Exception", e);
            } finally {
                clientsCursor.close();
            }
        }
    }

    /**
     * Fills the warehouse name list and name-to-ExtID map in name order and records the default
     * warehouse's position.
     */
    void loadWarehouses() {
        warehousesList.clear();
        warehousesMap.clear();

        String sql = "SELECT ExtID, Name, IsDefault " +
                "FROM Warehouses " +
                "ORDER BY Name";
        Cursor cursor = Db.getInstance().selectSQL(sql);
        if(cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    int extIDcn = cursor.getColumnIndex("ExtID");
                    int nameCn = cursor.getColumnIndex("Name");
                    int isDefaultCn = cursor.getColumnIndex("IsDefault");
                    // One counter is shared by all repeated names in a load, so names are made
                    // unique by appending 2, 3 and so on.
                    int copyIndex = 2;
                    String tempWarehouseName;

                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        tempWarehouseName = cursor.getString(nameCn);
                        // Example: rows "Main", "Main", "Main" give "Main", "Main2", "Main3";
                        // without the suffix the map would overwrite the first ExtID.
                        if (warehousesMap.containsKey(cursor.getString(nameCn))) {
                            tempWarehouseName += copyIndex++;
                        }
                        warehousesMap.put(tempWarehouseName, cursor.getString(extIDcn));
                        warehousesList.add(tempWarehouseName);
                        // Only changes the position while it is still 0, so once a default row at
                        // index 1 or later is recorded, later default rows are ignored.
                        if (positionWarehouseByDefault == 0) {
                            if(cursor.getInt(isDefaultCn) > 0) {
                                positionWarehouseByDefault = i;
                            }
                        }
                    }
                }
            }  catch (Exception e) {
                e.printStackTrace();
                ErrorHandler.catchError("Exception", e);
            } finally {
                cursor.close();
            }
        }
    }

    // load contracts of the client that are valid today
    void loadContracts(String clientId) {
        // validFrom is inclusive and validTo exclusive, compared as dates only: a contract with
        // validTo equal to today is not loaded.
        String sql = "SELECT id, name, form, isDefault\n" +
                " FROM ContractHeaders\n" +
                " WHERE clientExtId = " + sqlLiteral(clientId) + "\n" +
                " AND DATE() >= DATE(validFrom) AND DATE() < DATE(validTo)\n" +
                " ORDER BY name;";

        contracts.clear();

        Cursor contractsCursor = Db.getInstance().selectSQL(sql);
        if (contractsCursor != null) {
            try {
                if (!contractsCursor.moveToFirst()) return;

                int IdIndex = contractsCursor.getColumnIndex("id");
                int nameIndex = contractsCursor.getColumnIndex("name");
                int formIndex = contractsCursor.getColumnIndex("form");
                int isDefaultIndex = contractsCursor.getColumnIndex("isDefault");
                do {
                    String contractId = contractsCursor.getString(IdIndex);
                    String contractName = contractsCursor.getString(nameIndex);
                    String contractForm = contractsCursor.getString(formIndex);
                    int contractIsDefault = contractsCursor.getInt(isDefaultIndex);

                    contracts.add(new Contract(contractId, contractName, contractForm, contractIsDefault));
                } while (contractsCursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
                ErrorHandler.catchError("Exception", e);
            } finally {
                contractsCursor.close();
            }
        }
    }

    /**
     * Records the contract at this position of contracts as the selection and reloads prices
     * limited to it; the position must be within contracts.
     */
    public void changeContract(int position) {
        Contract pSel = contracts.get(position);
        selectedContractId = pSel.id;

        loadPricesByContractId(pSel.id);
    }

    void loadPrices() {
        loadPrices(null);
    }

    /**
     * Resets the price lists first, so an empty contract id or a contract without prices leaves
     * both lists empty and the default position 0.
     */
    void loadPricesByContractId(String contractId) {
        pricesNamesList.clear();
        pricesIdsList.clear();
        positionPriceByDefault = 0;

        if (TextUtils.isEmpty(contractId)) return;

        // 1. get price id from contract prices
        StringBuilder pricesBuilder = new StringBuilder();
        // Step 1 builds a quoted, comma-separated id list from ContractPrices for use in an IN
        // clause.
        String sql = "SELECT priceHeaderId FROM ContractPrices WHERE contractId = " + sqlLiteral(contractId);
        Cursor xCursor = Db.getInstance().selectSQL(sql);
        if (xCursor == null) return;
        if (!xCursor.moveToFirst()) {
            xCursor.close();
            return;
        }

        int pricesIndex = xCursor.getColumnIndex("priceHeaderId");
        do {
            pricesBuilder.append(sqlLiteral(xCursor.getString(pricesIndex))).append(",");
        } while (xCursor.moveToNext());
        xCursor.close();
        // Drops the trailing comma; the loop ran at least once, so the builder is not empty.
        // Example: ids A and B give "'A','B'".
        pricesBuilder.deleteCharAt(pricesBuilder.length() - 1);

        // 2. get price name and id
        loadPrices(pricesBuilder.toString());
    }

    /**
     * Loads price headers linked to the current client; a non-empty contractHeaderIDs limits them
     * to that id list, null or empty applies no limit.
     */
    private void loadPrices(String contractHeaderIDs) {
        StringBuilder sql = new StringBuilder("SELECT ph.Id, ph.Name, pft.DefaultPrice FROM PriceHeaders ph ");
        // When PriceForClientTTs has any rows, prices come from it by client and point of sale;
        // otherwise they come from PriceForTwins by twin.
        if (Db.getInstance().getDataIntValue("SELECT COUNT(*) FROM PriceForClientTTs", 0) > 0) {
            sql.append("JOIN PriceForClientTTs pft ON ph.Id = pft.PriceHeaderID WHERE pft.ClientExtId = ")
                    .append(sqlLiteral(tempDocHeader.clientId))
                    .append(" AND (pft.TTExtId = ")
                    .append(sqlLiteral(tempDocHeader.posId))
                    .append(" OR pft.TTExtId = '' OR pft.TTExtId IS NULL) ");
        } else {
            sql.append("JOIN PriceForTwins pft ON ph.Id = pft.PriceHeaderID WHERE pft.TwinID = ")
                    .append(sqlLiteral(tempDocHeader.twinID))
                    .append(" ");
        }
        if (!TextUtils.isEmpty(contractHeaderIDs)) {
            sql.append("AND id IN (")
            .append(contractHeaderIDs)
            .append(")");
        }
        // Rows with a higher DefaultPrice come first, then by name.
        sql.append(" ORDER BY pft.DefaultPrice DESC, ph.Name;");


        pricesNamesList.clear();
        pricesIdsList.clear();
        positionPriceByDefault = 0;
        Cursor cursor = Db.getInstance().selectSQL(sql.toString());
        if(cursor != null) {
            try {
                //Prices
                if (cursor.getCount() > 0) {
                    int namePr = cursor.getColumnIndex("Name");
                    int idPr = cursor.getColumnIndex("Id");
                    int defaultPriceColumnIndex = cursor.getColumnIndex("DefaultPrice");

                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        String pName = cursor.getString(namePr);
                        String pId = cursor.getString(idPr);

                        pricesIdsList.add(pId);
                        pricesNamesList.add(pName);

                        // update position price by default
                        if (positionPriceByDefault == 0) {
                            if (cursor.getInt(defaultPriceColumnIndex) > 0) {
                                positionPriceByDefault = i;
                            }
                        }
                    }
                }
                else {
                    // When no price matches, the working header's price is cleared, which also
                    // makes searchProductsWithLicense return false.
                    tempDocHeader.price = null;
                }
            }  catch (Exception e) {
                e.printStackTrace();
                ErrorHandler.catchError("Exception", e);
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Reads the largest paymentDelay over the twin's client contracts, or over the selected
     * contract only when one is set.
     */
    void loadMaxRespite() {
        maxRespite = 0;

        try {
            String contractId = "";
            if (selectedContractId != null) {
                contractId = String.format(" and ch.Id = %s", sqlLiteral(selectedContractId));
            }
            String sql = String.format("SELECT MAX(ch.paymentDelay) FROM ContractHeaders ch JOIN Twins t ON ch.clientExtId = t.ClientExtID WHERE t.ID = %s %s", sqlLiteral(tempDocHeader.twinID), contractId);
            String respite = Db.getInstance().selectValue(sql);
            // An empty result keeps 0; a non-numeric value throws inside the try and also leaves
            // 0.
            if (!TextUtils.isEmpty(respite))
                maxRespite = Integer.parseInt(respite);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when at least one licensed product has remains in the header's warehouse and appears in
     * its price; false at once when no price is set.
     */
    private boolean searchProductsWithLicense() {
        boolean exists = false;
        if (tempDocHeader.price == null) return exists;

        String query = "SELECT sum(p.License)" +
                "\nFROM Products p " +
                "\nJOIN Remains r ON r.ProductID = p.ProductID AND r.WarehouseExtID = " + sqlLiteral(tempDocHeader.stockID) + " " +
                "\nJOIN PriceItems pi ON pi.ProductID = p.ProductID AND pi.PriceHeaderID = " + sqlLiteral(tempDocHeader.price.id) + " " +
                "\nwhere p.License == 1;";
        int sumLic = Db.getInstance().getDataIntValue(query, 0);
        if (sumLic > 0) exists = true;
        return exists;
    }

    void loadLicenseState() {

        // Stores the search result in existsProductsWithLicenses and branches on it; license rows
        // are loaded only when licensed products are involved.
        if (existsProductsWithLicenses = searchProductsWithLicense()) {
            // Licenses of the twin's client at the header's point of sale.
            String sql = "SELECT * " +
                    "\nFROM Licenses " +
                    "\nWHERE clientExtId = (SELECT ClientExtID " +
                    "\n                     FROM Twins " +
                    "\n                     WHERE ID = " + sqlLiteral(tempDocHeader.twinID) + ")" +
                    "\n      AND salePointExtId = " + sqlLiteral(tempDocHeader.posId) + ";";

            licenses.clear();
            RenbevioCursorWrapper cursor = null;
            try{
                // A parse or read failure stops filling the list but keeps the licenses already
                // added; the outer finally closes the cursor if it was opened.
                try {
                    cursor = new RenbevioCursorWrapper(sql);

                    if (cursor.moveToFirst()) {
                        @SuppressLint("SimpleDateFormat")
                        SimpleDateFormat sdf = new SimpleDateFormat(C.dateTimeFormatWithT);

                        do {
                            Licenses licenses = new Licenses();
                            licenses.id = cursor.getString("id");
                            licenses.extId = cursor.getString("extId");
                            licenses.clientExtId = cursor.getString("clientExtId");
                            licenses.salePointExtId = cursor.getString("salePointExtId");
                            licenses.descript = cursor.getString("descript");
                            licenses.validFrom = cursor.getString("validFrom");
                            licenses.validTill = cursor.getString("validTill");
                            // Both bounds are parsed with C.dateTimeFormatWithT into epoch
                            // milliseconds for the comparisons below.
                            licenses.validFromT = sdf.parse(licenses.validFrom).getTime();
                            licenses.validTillT = sdf.parse(licenses.validTill).getTime();

                            this.licenses.add(licenses);

                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } finally {
                if ((cursor != null) && !cursor.isClosed()) {
                    cursor.close();
                }
            }

            // Both selections are reset so licenses from an earlier call can't remain selected.
            currentLic = null;
            futureLic = null;
            currentTime = Calendar.getInstance().getTimeInMillis();
            deliveryTime = tempDocHeader.docDate.getTimeInMillis();

            if (licenses.size() > 0) {
                for (Licenses lic: licenses) {
                    // Among licenses whose window contains now, the one ending latest becomes
                    // currentLic.
                    if (lic.validFromT <= currentTime && currentTime <= lic.validTillT) {
                        if (currentLic != null) {
                            if (currentLic.validTillT < lic.validTillT) currentLic = lic;
                        } else currentLic = lic;
                    } else if (lic.validFromT <= currentTime && currentTime <= lic.validTillT) {
                        if (futureLic != null) {
                            if (futureLic.validTillT < lic.validTillT) futureLic = lic;
                        } else futureLic = lic;
                    }
                }
            }
        }

        // Turns the selected licenses into display text, color and the header's isLicenseValid
        // flag; with no licensed products the line is hidden and the flag is true.
        if (existsProductsWithLicenses) {
            licenseVisibility = true;
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(C.dateFormatFullYear);
            // Only chooses which text variant is shown; both variants of an expired case set
            // isLicenseValid to false.
            boolean blockOrderWithLic = LocalSettings.isEnableCreateOrderWithLicenseExpired();
            if (licenses.size() > 0) {
                if (currentLic != null) {
                    // 14 days in milliseconds: 14·24·60·60·1000 = 1,209,600,000, which fits in an
                    // int.
                    long time14 = 14*24*60*60*1000;
                    // Invalid when the delivery date is after the current license ends and no
                    // futureLic covers it. Example: license ends on the 10th, delivery on the
                    // 12th, no futureLic gives red text and isLicenseValid false.
                    if (deliveryTime > currentLic.validTillT && (futureLic == null || deliveryTime > futureLic.validTillT)) {
                        if (blockOrderWithLic) licenseText = getApplication().getString(R.string.license_will_end_with_enable_setting);
                        else licenseText = getApplication().getString(R.string.license_will_end);
                        licenseColor = Color.RED;
                        tempDocHeader.isLicenseValid = false;
                    } else if (currentTime + time14 > currentLic.validTillT && (futureLic == null || currentTime + time14 > futureLic.validTillT)) {
                        licenseColor = ContextCompat.getColor(getApplication(), R.color.license_14_days);
                        licenseText = getApplication().getString(R.string.license_license_will_end_untill_date, sdf.format(new Date(currentLic.validTillT)));
                        tempDocHeader.isLicenseValid = true;
                    } else {
                        licenseColor = ContextCompat.getColor(getApplication(), R.color.defaultTextColor);
                        licenseText = getApplication().getString(R.string.license_valid_until, sdf.format(new Date(currentLic.validTillT)));
                        tempDocHeader.isLicenseValid = true;
                    }
                } else {
                    // Licenses exist but none covers the current time.
                    if (blockOrderWithLic) licenseText = getApplication().getString(R.string.license_already_end_wuth_enable_setting);
                    else licenseText = getApplication().getString(R.string.license_already_end);
                    licenseColor = Color.RED;
                    tempDocHeader.isLicenseValid = false;
                }
            } else {
                // No license rows at all: red "unavailable" text, yet the header stays valid.
                licenseColor = Color.RED;
                licenseText = getApplication().getString(R.string.license_unavailable);
                tempDocHeader.isLicenseValid = true;
            }
        } else {
            licenseVisibility = false;
            tempDocHeader.isLicenseValid = true;
        }
    }

    // расчёт разрешённых форм договоров для клиента
    void loadContractAllowedForms() {
        // Sums the distinct form values of the client's contracts valid right now. Example: valid
        // contracts with forms 1, 1 and 2 give 1 + 2 = 3; BETWEEN includes both bounds.
        final String sqlFormsFromContract =
                "select sum(x.form) from (select distinct form \n" +
                        "from ContractHeaders \n" +
                        "where clientExtId = (select ClientExtID \n" +
                        "                     from Twins \n" +
                        "                     where ID = " + sqlLiteral(tempDocHeader.twinID) + ") \n" +
                        "      and datetime('" + new SimpleDateFormat(C.dateTimeFormatWithT).format(new Date(Calendar.getInstance().getTimeInMillis())) + "') BETWEEN datetime(validFrom) AND datetime(validTo)) as x ;";

        // -1 is the fallback handed to getDataIntValue.
        int ct = Db.getInstance().getDataIntValue(sqlFormsFromContract, -1);
        tempDocHeader.contractAllowedForms = ct;
    }

    /**
     * Same sum as loadContractAllowedForms but counting only contracts with isDefault = 1.
     */
    void lookingFormForContractsByDefault(){
        final String sqlFormsByDefaultFromContract =
                "select sum(x.form) from (select distinct form \n" +
                        "from ContractHeaders \n" +
                        "where clientExtId = (select ClientExtID \n" +
                        "                     from Twins \n" +
                        "                     where ID = " + sqlLiteral(tempDocHeader.twinID) + ") \n" +
                        "      and datetime('" + new SimpleDateFormat(C.dateTimeFormatWithT).format(new Date(Calendar.getInstance().getTimeInMillis())) + "') BETWEEN datetime(validFrom) AND datetime(validTo)" +
                        "      and isDefault = 1) as x ;";
        tempDocHeader.formContractByDefault = Db.getInstance().getDataIntValue(sqlFormsByDefaultFromContract, -1);
    }

    /**
     * A null comment would throw; the limit is 255 characters, so a 256-character comment fails.
     */
    boolean validateComment(String comment) {
         return comment.length() <= 255;
    }

    /**
     * Rebuilds contacts, contactMap and contactsNamesList for the twin's point of sale, keeping
     * the lists aligned by index with a placeholder first and a "new contact" entry last.
     */
    void loadContacts() {
        contacts.clear();
        contactMap.clear();
        contactsNamesList.clear();
        String query = String.format("SELECT c.ExtID, c.FIO, c.Position, c.Phone, c.Email, c.Comments  FROM Contacts c  JOIN Twins tw on c.TtExtId = tw.TTExtId WHERE tw.ID = %s", sqlLiteral(tempDocHeader.twinID));
        Cursor cursor = Db.getInstance().selectSQL(query);
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    int extIDcn = cursor.getColumnIndex("ExtID");
                    int fIOcn = cursor.getColumnIndex("FIO");
                    int phone = cursor.getColumnIndex("Phone");

                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        Contacts con = new Contacts();

                        con.extID(cursor.getString(extIDcn));
                        con.setFIO(cursor.getString(fIOcn));
                        // The phone is shown as the phone_dialog prefix, the number and a closing
                        // parenthesis.
                        con.setPhone(getApplication().getString(R.string.phone_dialog) + cursor.getString(phone) + ")");

                        contacts.add(con);
                        contactMap.put(con.extID(), con);
                        contactsNamesList.add(cursor.getString(fIOcn));
                    }
                }

                // The placeholder is inserted at index 0 in both lists after the real rows are
                // added, so a real contact at position i ends at position i + 1.
                Contacts noSelectedCon = new Contacts();
                noSelectedCon.extID(null);
                noSelectedCon.setFIO(getApplication().getResources().getString(R.string.select_contact_hint));
                noSelectedCon.setPhone("");
                contacts.add(0, noSelectedCon);
                contactMap.put(noSelectedCon.extID(), noSelectedCon);
                contactsNamesList.add(0, noSelectedCon.getFIO());

                // Appended last so its position is always the final entry in both lists.
                Contacts newCon = new Contacts();
                newCon.extID(DEFAULT_CONTACT_ID);
                newCon.setFIO(getApplication().getResources().getString(R.string.doc_list_newContact));
                newCon.setPhone("");
                contacts.add(newCon);
                contactMap.put(newCon.extID(), newCon);
                contactsNamesList.add(newCon.getFIO());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Fills client, warehouse, price and contract of the working header from a RemnantDocuments
     * row.
     */
    void loadRemnantDocInfo(String docId) {
        // Warehouse and contract are cleared first, so they stay empty when no row matches; client
        // and price then keep their earlier values.
        tempDocHeader.stockID = "";
        tempDocHeader.contractId = "";
        String sql = "SELECT clientExtId, warehouseExtId, priceHeaderExtId, contractExtId FROM RemnantDocuments WHERE id = "
                + sqlLiteral(docId);
        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null) {
            try {
                if (!cursor.moveToFirst()) return;

                int clientIdIndex = cursor.getColumnIndex("clientExtId");
                int warehouseIdIndex = cursor.getColumnIndex("warehouseExtId");
                int priceHeaderIndex = cursor.getColumnIndex("priceHeaderExtId");
                int contractHeaderIndex = cursor.getColumnIndex("contractExtId");
                // If several rows match, the last one's values remain.
                do {
                    tempDocHeader.clientId = cursor.getString(clientIdIndex);
                    tempDocHeader.stockID = cursor.getString(warehouseIdIndex);
                    tempDocHeader.price = new DocSale.Price(cursor.getString(priceHeaderIndex));
                    tempDocHeader.contractId = cursor.getString(contractHeaderIndex);
                } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
                ErrorHandler.catchError("Exception", e);
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Records one attribute value in the logic object's selected map, which saveEditedData later
     * copies into both headers.
     */
    public void changeSelectedAdditionalAttribute(String extId, String value) {
        docAdditionalAttrsLogic.changeSelectedAdditionalAttribute(extId, value);
    }

    /**
     * actions on success save
     */
    public void saveEditedData(String comment1, String comment2) {
        // update docHeader field values
        docHeader.docRGB = tempDocHeader.docRGB;

        // Each field is assigned from the working copy; price and docDate share their objects with
        // tempDocHeader rather than getting copies.
        docHeader.twinID = tempDocHeader.twinID;
        docHeader.clientId = tempDocHeader.clientId;
        docHeader.docType = tempDocHeader.docType;
        docHeader.docDate = tempDocHeader.docDate;
        docHeader.respite = tempDocHeader.respite;

        // Comments come from the caller, not from tempDocHeader.
        docHeader.comments = comment1;
        docHeader.comments2 = comment2;
        docHeader.deliveryTimeFrom = tempDocHeader.deliveryTimeFrom;
        docHeader.deliveryTimeTo = tempDocHeader.deliveryTimeTo;
        docHeader.isLicenseValid = tempDocHeader.isLicenseValid;

        docHeader.contractAllowedForms = tempDocHeader.contractAllowedForms;
        docHeader.formContractByDefault = tempDocHeader.formContractByDefault;

        docHeader.price = tempDocHeader.price;
        docHeader.stockID = tempDocHeader.stockID;
        docHeader.stockName = tempDocHeader.stockName;
        // The contract comes from selectedContractId, which changeContract may have replaced.
        docHeader.contractId = selectedContractId;

        // Both headers get the same attribute values, so a later edit starts from what was saved.
        docHeader.additionalAttributes.clear();
        docHeader.additionalAttributes.putAll(getSelectedAdditionalAttribute());
        tempDocHeader.additionalAttributes.clear();
        tempDocHeader.additionalAttributes.putAll(getSelectedAdditionalAttribute());
        tempDocHeader.contractId = selectedContractId;

    }

    /**
     * Loads ORDER-type attributes for this id in the ViewModel's coroutine scope, so the work is
     * tied to this ViewModel's lifetime.
     */
    public LiveData<List<DocumentAttributes>> loadAdditionalAttributes(String cId) {
        return docAdditionalAttrsLogic.loadAdditionalDocAttributes(cId, ViewModelKt.getViewModelScope(this), DocAdditionalAttrsTypes.ORDER);
    }

    public Map<String, String> getSelectedAdditionalAttribute() {
        return docAdditionalAttrsLogic.getSelectedAdditionalAttribute();
    }

    /**
     * Passes the logic object's obligatory-field values to the initializer so it can change the
     * attribute labels.
     */
    public void checkAndMarkObligatoryFields(DocAdditionalAttrsInitializer docSaleViewModel) {
        docSaleViewModel.changeAttributeLabels(docAdditionalAttrsLogic.getObligatoryFieldValues());
    }

    public Boolean hasNotFilledObligatoryFields() {
        return docAdditionalAttrsLogic.hasNotFilledObligatoryFields();
    }

    /**
     * Uses the value from the last loadMaxRespite call; 0 if it was never run or found nothing.
     */
    public void setMaxRespiteToDoc() {
        tempDocHeader.respite = maxRespite;
    }

    /**
     * Turns any value into a single-quoted SQL literal with inner quotes doubled; a null becomes
     * the text 'null'. Example: O'Neil gives 'O''Neil'.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * One twin row from loadClients: the twin id, the client's name and ExtID, and the default
     * flag.
     */
    public class ClientData {
        public ClientData(String twinId, String clientName, String clientId, boolean isDefaultClient) {
            this.twinId = twinId;
            this.clientName = clientName;
            this.clientId = clientId;
            this.isDefaultClient = isDefaultClient;
        }

        /**
         * Returns the name, so anything that shows this object as text shows the client name.
         */
        @Override
        public String toString() {
            return clientName;
        }

        public String getTwinId() {
            return twinId;
        }

        public String getClientName() {
            return clientName;
        }

        public String getClientId() {
            return clientId;
        }

        public boolean isDefaultClient() {
            return isDefaultClient;
        }

        private String twinId;
        private String clientName;
        private String clientId;
        private boolean isDefaultClient;
    }
}
