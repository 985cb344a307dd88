/*
 * Maps trade point contacts between the local Contacts table and JSON, using lowercase JSON keys,
 * with ttExtId sent under "tradePointExtId". getNewContacts gathers rows not yet sent (Sent = 0)
 * and stamps each with the current user's GUID and name from RenbevioContext for upload.
 * getContactsByPointId returns the contacts of one point sorted by FIO and leaves the user fields
 * null. Both read every Cursor row into a new Contacts, close the cursor, and return an empty
 * ContactsList, never null, when nothing matches.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Unknown JSON keys are ignored instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Contacts  {

    @JsonProperty("extID")
    private String extID;
    @JsonProperty("fio")
    private String fio;
    @JsonProperty("position")
    private String position;
    @JsonProperty("tradePointExtId")
    private String ttExtId;
    @JsonProperty("phone")
    private String phone;
    @JsonProperty("email")
    private String email;
    @JsonProperty("comments")
    private String comments;
    @JsonProperty("userGuid")
    private String userGuid;
    @JsonProperty("userName")
    private String userName;

    /**
     * Used by the query methods, which fill the fields directly after construction.
     */
    public Contacts(){

    }

    /**
     * Leaves userGuid and userName null; only getNewContacts fills them.
     */
    public Contacts(String extID, String ttExtId, String fio, String position, String phone, String email, String comments){
        this.extID = extID;
        this.ttExtId = ttExtId;
        this.fio = fio;
        this.position = position;
        this.phone = phone;
        this.email = email;
        this.comments = comments;
    }

    /**
     * Reads only the listed columns, so Sent itself is never read into the object.
     */
    public static ContactsList getNewContacts(){
        ContactsList result = new ContactsList();
        String SQL_QUERY = "SELECT ExtID, FIO, Position, TtExtId, Phone, Email, Comments  FROM Contacts  WHERE Sent = 0";

        Cursor dbCursor = Db.getInstance().selectSQL(SQL_QUERY);

        if (dbCursor != null && dbCursor.getCount() > 0) {
            for(int index = 0; index < dbCursor.getCount(); index++){
                dbCursor.moveToPosition(index);
                 Contacts tempContact = new Contacts();
                tempContact.extID = dbCursor.getString(dbCursor.getColumnIndex("ExtID"));
                tempContact.fio = dbCursor.getString(dbCursor.getColumnIndex("FIO"));
                tempContact.position = dbCursor.getString(dbCursor.getColumnIndex("Position"));
                tempContact.phone = dbCursor.getString(dbCursor.getColumnIndex("Phone"));
                tempContact.email = dbCursor.getString(dbCursor.getColumnIndex("Email"));
                tempContact.comments = dbCursor.getString(dbCursor.getColumnIndex("Comments"));
                tempContact.ttExtId = dbCursor.getString(dbCursor.getColumnIndex("TtExtId"));
                // The user is read from the context for every row, so every contact in one result
                // carries the same GUID and name unless the current user changes during the loop.
                tempContact.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                tempContact.userName = RenbevioContext.getInstance().getUserRenbevio().getUserName();

                result.add(tempContact);
            }
        }

        if (dbCursor != null) {
            dbCursor.close();
        }
        return result;
    }

    public static ContactsList getContactsByPointId(String pointId){
        ContactsList result = new ContactsList();
        // The escaped point id already includes its single quotes, so %s is inserted without extra
        // quoting.
        String SQL_QUERY = String.format("SELECT * FROM Contacts con WHERE con.TtExtId = %s ORDER BY FIO; ", DatabaseUtils.sqlEscapeString(String.valueOf(pointId)));

        Cursor dbCursor = Db.getInstance().selectSQL(SQL_QUERY);

        if (dbCursor != null && dbCursor.getCount() > 0) {
            for(int index = 0; index < dbCursor.getCount(); index++){
                dbCursor.moveToPosition(index);
                Contacts tempContact = new Contacts();
                tempContact.extID = dbCursor.getString(dbCursor.getColumnIndex("ExtID"));
                tempContact.fio = dbCursor.getString(dbCursor.getColumnIndex("FIO"));
                tempContact.position = dbCursor.getString(dbCursor.getColumnIndex("Position"));
                tempContact.phone = dbCursor.getString(dbCursor.getColumnIndex("Phone"));
                tempContact.email = dbCursor.getString(dbCursor.getColumnIndex("Email"));
                tempContact.comments = dbCursor.getString(dbCursor.getColumnIndex("Comments"));
                // The user fields are not set here, unlike getNewContacts.
                tempContact.ttExtId = dbCursor.getString(dbCursor.getColumnIndex("TtExtId"));

                result.add(tempContact);
            }
        }

        if (dbCursor != null) {
            dbCursor.close();
        }
        return result;
    }

    /**
     * These accessors have no get or set prefix; the annotated field still carries the "extID"
     * JSON key.
     */
    public String extID() {
        return extID;
    }

    public void extID(String extID) {
        this.extID = extID;
    }

    public String getFIO() {
        return fio;
    }
    public void setFIO(String FIO) {
        this.fio = FIO;
    }
    public String getPosition() {
        return position;
    }
    public void setPosition(String position) {
        this.position = position;
    }
    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public String getComments() {
        return comments;
    }
    public void setComments(String comments) {
        this.comments = comments;
    }
    public String getTtExtId() {
        return ttExtId;
    }
    public void setTtExtId(String TtExtId) {
        this.ttExtId = TtExtId;
    }
    public String getUserGuid() {
        return userGuid;
    }
    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }
    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Named list type for Contacts results.
     */
    public static class ContactsList extends ArrayList<Contacts> {}
}
