/*
 * Stores and loads client records for the JSON layer, reading them from the local Clients table
 * through the shared Db instance. Each static finder builds a SQL string with values escaped and
 * single-quoted by quote, copies the first matching row or every row from the Cursor into Clients
 * fields, and closes the cursor before returning. getClientByTwin makes two queries: it reads a
 * Twins row, then the private constructor loads the client by its ext id. Balances are not loaded
 * with the client, so getClientBalances returns null until initClientBalances has been called.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Incoming JSON keys that match no property are skipped instead of making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Clients {

    @JsonProperty("Name")
    private String name;
    @JsonProperty("LegalAddress")
    private String legalAddress;
    @JsonProperty("StreetAddress")
    private String streetAddress;
    @JsonProperty("RegDate")
    private String regDate;
    @JsonProperty("RegNumb")
    private String regNumb;
    @JsonProperty("ExtID")
    private String extID;
    @JsonProperty("SubjCode")
    private String subjCode;
    @JsonProperty("BankInfo")
    private String bankInfo;
    /**
     * Has no JSON annotation; it is filled only by initClientBalances.
     */
    private List<Balances> clientBalances;

    private Clients(){

    }

    /**
     * If no Clients row has this ext id, the object keeps only extID and every other field stays
     * null.
     */
    private Clients(String clientID){
        this.extID = clientID;
        refreshProps();
    }

    private void refreshProps(){
        String SQL_QUERY = "SELECT * FROM Clients \n" +
                "WHERE extID =" + quote(extID) + ";";

        Cursor dbCursor = Db.getInstance().selectSQL(SQL_QUERY);

        if (dbCursor != null && dbCursor.getCount() > 0) {

            // Only the first row is read when several rows share the ext id.
            dbCursor.moveToPosition(0);

            this.name = dbCursor.getString(dbCursor.getColumnIndex("Name"));
            this.legalAddress = dbCursor.getString(dbCursor.getColumnIndex("LegalAddress"));
            this.streetAddress = dbCursor.getString(dbCursor.getColumnIndex("StreetAddress"));
            this.regDate = dbCursor.getString(dbCursor.getColumnIndex("RegDate"));
            this.regNumb = dbCursor.getString(dbCursor.getColumnIndex("RegNumb"));
            this.subjCode = dbCursor.getString(dbCursor.getColumnIndex("SubjCode"));
            this.bankInfo = dbCursor.getString(dbCursor.getColumnIndex("BankInfo"));
            // Replaces extID with the value stored in the row, which matched the queried value.
            this.extID = dbCursor.getString(dbCursor.getColumnIndex("ExtID"));
        }
        if (dbCursor != null) {
            dbCursor.close();
        }
    }

    /**
     * Returns an empty list, never null, when the point has no linked clients; the TTExtID filter
     * sits in the inner JOIN condition, so it works like a WHERE clause.
     */
    public static List<Clients> getAllClientsByTTExt(String TTExtID){
        ClientsList allClientsByTt = new Clients.ClientsList();
        String SQL_QUERY = "SELECT * FROM Twins t \n" +
                "JOIN Clients cl ON cl.ExtID = t.ClientExtID AND t.TTExtID = " + quote(TTExtID) + " ORDER BY NAME;";

        Cursor dbCursor = Db.getInstance().selectSQL(SQL_QUERY);

        if (dbCursor != null && dbCursor.getCount() > 0) {
            // Each joined row becomes its own new Clients, so a client linked twice to the same
            // point appears twice.
            for (int index = 0; index < dbCursor.getCount(); index++) {
                dbCursor.moveToPosition(index);
                Clients client  = new Clients();

                client.name = dbCursor.getString(dbCursor.getColumnIndex("Name"));
                client.legalAddress = dbCursor.getString(dbCursor.getColumnIndex("LegalAddress"));
                client.streetAddress = dbCursor.getString(dbCursor.getColumnIndex("StreetAddress"));
                client.regDate = dbCursor.getString(dbCursor.getColumnIndex("RegDate"));
                client.regNumb = dbCursor.getString(dbCursor.getColumnIndex("RegNumb"));
                client.subjCode = dbCursor.getString(dbCursor.getColumnIndex("SubjCode"));
                client.bankInfo = dbCursor.getString(dbCursor.getColumnIndex("BankInfo"));
                client.extID = dbCursor.getString(dbCursor.getColumnIndex("ExtID"));

                allClientsByTt.add(client);
            }
        }
        if (dbCursor != null) {
            dbCursor.close();
        }
        return allClientsByTt;
    }

    /**
     * Returns only the name of the first client, with the default client first and then the rest
     * by name, so with A and B linked and B marked default the result is "B"; returns an empty
     * string when nothing is linked.
     */
    public static String getAllClientsByTTExtForAdapter(String TTExtID){
        StringBuilder stringBuilder = new StringBuilder();
        String SQL_QUERY = "SELECT * FROM Twins t \n" +
                " JOIN Clients cl ON cl.ExtID = t.ClientExtID " +
                "     AND t.TTExtID = " + quote(TTExtID) + "  ORDER BY t.IsDefaultClient DESC, cl.Name;";

        Cursor dbCursor = Db.getInstance().selectSQL(SQL_QUERY);

        if (dbCursor != null && dbCursor.getCount() > 0) {
            dbCursor.moveToPosition(0);
            stringBuilder.append( dbCursor.getString(dbCursor.getColumnIndex("Name")));
        }
        if (dbCursor != null) {
            dbCursor.close();
        }
        return stringBuilder.toString();
    }

    /**
     * Returns null when no Twins row has this ID; otherwise a second query loads the client
     * through the private constructor.
     */
    public static Clients getClientByTwin(String TwinId){
        Clients client = null;
        String SQL_QUERY = "SELECT * FROM Twins t \n" +
                "   WHERE t.ID = " + quote(TwinId) + ";";

        Cursor dbCursor = Db.getInstance().selectSQL(SQL_QUERY);

        if (dbCursor != null && dbCursor.getCount() > 0) {
            dbCursor.moveToPosition(0);
            client  = new Clients(dbCursor.getString(dbCursor.getColumnIndex("ClientExtID")));
        }
        if (dbCursor != null) {
            dbCursor.close();
        }
        return client;
    }

    /**
     * String.valueOf turns a null argument into the text "null", so a null becomes the quoted
     * literal 'null' and not SQL NULL.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public List<Balances> getClientBalances() {
        return this.clientBalances;
    }

    /**
     * Replaces the list on each call, so balances stored since the last call show up only after
     * calling this again.
     */
    public void initClientBalances(){
        this.clientBalances = Balances.getAllBalancesByClientExtID(extID);
    }

    public String getExtID() {
        return extID;
    }

    public void setExtID(String extID) {
        this.extID = extID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLegalAddress() {
        return legalAddress;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getSubjCode() {
        return subjCode;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getRegNumb() {
        return regNumb;
    }

    public static class ClientsList extends ArrayList<Clients> {}
}
