/*
 * Builds JSON-ready contact records for one sale point from the local Contacts table and later
 * flags those rows as sent. getNewContactsForBlobByPointId reads every Contacts row whose TtExtId
 * matches. It copies the row's columns into a ContactsBlob and stamps it with the current user's
 * GUID and name from RenbevioContext. markEntitiesSentByPointId sets Sent = 1 on rows picked by
 * the same TtExtId filter. The Gson annotations give the JSON keys, and ContactsList is the
 * collection the reader returns.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;

/**
 * userGuid and userName come from the logged-in user, not from the Contacts row. TtExtId is
 * written under the JSON key "ttExtId" whatever the field's capitalization.
 */
public class ContactsBlob {
        @SerializedName("extID")
        @Expose
        private String extID;
        @SerializedName("ttExtId")
        @Expose
        private String TtExtId;
        @SerializedName("fio")
        @Expose
        private String fio;
        @SerializedName("position")
        @Expose
        private String position;
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("comments")
        @Expose
        private String comments;
        @SerializedName("userGuid")
        @Expose
        private String userGuid;
        @SerializedName("userName")
        @Expose
        private String userName;



    /**
     * Returns an empty list, never null, when the cursor is null or has no rows. Rows are visited
     * by index from 0 to getCount() - 1, and the cursor is closed before returning.
     */
    public static ContactsList getNewContactsForBlobByPointId(String pointExtId) {
        ContactsList blobs = new ContactsList();
        // Single quotes are doubled so the id stays one SQL string literal; for example, O'Neil
        // becomes O''Neil. A null id passes through, and String.format writes it as the text null.
        String safePointExtId = pointExtId == null ? null : pointExtId.replace("'", "''");
        String sql = String.format("SELECT * FROM Contacts con where con.TtExtId = '%s'; ", safePointExtId);
        Cursor baseCursor = Db.getInstance().selectSQL(sql);
        if (baseCursor != null && baseCursor.getCount() > 0) {
            for (int i = 0; i < baseCursor.getCount(); i++) {
                baseCursor.moveToPosition(i);
                ContactsBlob singleContact = new ContactsBlob();
                singleContact.extID = baseCursor.getString(baseCursor.getColumnIndex("ExtID"));
                singleContact.fio = baseCursor.getString(baseCursor.getColumnIndex("FIO"));
                singleContact.position = baseCursor.getString(baseCursor.getColumnIndex("Position"));
                singleContact.phone = baseCursor.getString(baseCursor.getColumnIndex("Phone"));
                singleContact.email = baseCursor.getString(baseCursor.getColumnIndex("Email"));
                singleContact.comments = baseCursor.getString(baseCursor.getColumnIndex("Comments"));
                singleContact.TtExtId = baseCursor.getString(baseCursor.getColumnIndex("TtExtId"));
                // Every contact in one call gets the user fields of whoever is current in
                // RenbevioContext, not a value stored with the contact.
                singleContact.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                singleContact.userName = RenbevioContext.getInstance().getUserRenbevio().getUserName();
                blobs.add(singleContact);
            }
        }
        if (baseCursor != null)
            baseCursor.close();
        return blobs;
    }

    /**
     * Uses the same TtExtId filter and quote doubling as getNewContactsForBlobByPointId, so it
     * flags every Contacts row for that point. Failures go to ErrorHandler and are not rethrown,
     * so the caller gets no sign that the update failed.
     */
    public static void markEntitiesSentByPointId(String pointExtId) {
        try {
            String safePointExtId = pointExtId == null ? null : pointExtId.replace("'", "''");
            String sql = String.format("update Contacts set Sent = 1 where TtExtId ='%s';", safePointExtId);
            Db.getInstance().execSQL(sql);
        } catch (Exception ex) {
            ErrorHandler.catchError("Exception in:markEntitiesSent", ex);
        }
    }







        public String getExtID() {
            return extID;
        }

    public void setExtID(String extID) {
        this.extID = extID;
    }

    /**
     * The field is spelled TtExtId with a capital T, so this setter assigns it without a this
     * prefix.
     */
    public String getTtExtId() {
        return TtExtId;
    }

    public void setTtExtId(String ttExtId) {
        TtExtId = ttExtId;
    }

    public String getFio() {
        return fio;
    }

    public void setFio(String fio) {
        this.fio = fio;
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
     * A concrete subclass keeps ContactsBlob in its generic superclass, so Gson can find the
     * element type without a TypeToken.
     */
    public static class ContactsList extends ArrayList<ContactsBlob> {
    }
}
