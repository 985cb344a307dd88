/*
 * Loads the contacts stored for one ttExtId into a list and an extID-keyed map and shows them in a
 * single-choice dialog. After a successful read, the list ends with a synthetic "new contact"
 * entry. The constructor, refreshData and refreshContactsByTwin all rebuild both collections
 * through getContactsFromDb. getPerson reads the map and displaySelectContact reads the list.
 * itemChoiceIdx is shared between the dialog's item listener and its positive button, so the
 * button submits the row last tapped, or the preselected one if none was tapped.
 */
package renbevio.app.com.renbevio.main.businessLayer;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dialogs.ContactAddDialog;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactSelector {
    /**
     * Id of the synthetic entry appended after the stored contacts; getPerson with this id returns
     * the doc_list_newContact label.
     */
    public static final String DEFAULT_CONTACT_ID = "-100";
    public static final String EMPTY_CONTACT_ID = "-101";

    /**
     * Holds rows in database order followed by the synthetic entry; dialog positions and
     * itemChoiceIdx index into this list.
     */
    private final ArrayList<Contacts> contacts = new ArrayList<>();
    /**
     * Holds the same objects as contacts, keyed by extID; a repeated extID keeps only its last row
     * here while the list keeps both.
     */
    private final HashMap<String, Contacts> contactMap = new HashMap<>();
    private final Context context;
    private String ttExtId;
    /**
     * Index into contacts for the open dialog: set to the preselected row before the dialog shows,
     * then updated on each item click.
     */
    private int itemChoiceIdx;

    public ContactSelector(Context context, String ttExtId) {
        this.context = context;
        this.ttExtId = ttExtId;

        getContactsFromDb(ttExtId);
    }

    public int getContactNum() {
        return (contacts == null) ? 0 : contacts.size();
    }

    public void refreshData() {
        getContactsFromDb(ttExtId);
    }

    /**
     * Switches the selector to another ttExtId, so later refreshData calls reload that one.
     */
    public void refreshContactsByTwin(String ttExtId) {
        this.ttExtId = ttExtId;
        getContactsFromDb(ttExtId);
    }

    /**
     * Returns an empty string for any id that was not loaded, including null, so callers can show
     * the result directly.
     */
    public String getPerson(String contactID) {
        Contacts contact = contactMap.get(contactID);
        if (contact == null)
            return "";
        return contact.getFIO();
    }

    public void displaySelectContact(String curContactId, final ContactAddDialog.OnContactSubmitListener contactListener) {
        CustomDialog.CustomDialogButton[] buttons = new CustomDialog.CustomDialogButton[2];
        buttons[0] = new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_POSITIVE, context.getResources().getString(R.string.visit_start_visit_select), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Hands the chosen Contacts object to the listener with false as the second
                // argument; the object may be the DEFAULT_CONTACT_ID entry.
                if (contactListener != null)
                    contactListener.onContactSubmit(contacts.get(itemChoiceIdx), false);
            }
        });
        buttons[1] = new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_NEGATIVE, context.getResources().getString(R.string.visit_start_visit_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Each row shows the name followed by the phone text already wrapped in getContactsFromDb.
        CharSequence[] curContacts = new CharSequence[contacts.size()];
        int selectedPosition = 0;
        for (int i = 0; i < contacts.size(); i++) {
            curContacts[i] = contacts.get(i).getFIO() + " " + contacts.get(i).getPhone();
            // Row 0 is preselected when no extID matches curContactId; the loop does not stop at a
            // match, so with duplicate ids the last one wins.
            if (contacts.get(i).extID().equals(curContactId)) {
                selectedPosition = i;
            }
        }
        // Reset here so a choice from an earlier dialog does not carry over when the user confirms
        // without tapping a row.
        itemChoiceIdx = selectedPosition;
        CustomDialog.show(context, context.getResources().getString(R.string.debtor_list_select_contact), context.getResources().getString(R.string.debtor_list_select_contact), buttons, null,
                curContacts, selectedPosition, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        itemChoiceIdx = item;
                    }
                });
    }

    private void getContactsFromDb(String ttExtId) {
        // Both collections are emptied first so repeated refreshes do not duplicate entries; if no
        // cursor comes back they stay empty.
        contacts.clear();
        contactMap.clear();
        // одинарные кавычки экранируются, чтобы значение не ломало SQL-запрос
        String strSql = String.format("SELECT ExtID, FIO, Position, Phone, Email, Comments " + " FROM Contacts " + " WHERE ttExtId = '%s'",
                ttExtId == null ? null : ttExtId.replace("'", "''"));
        Cursor c = Db.getInstance().selectSQL(strSql);
        if (c != null) {
            try {
                if (c.getCount() > 0) {
                    int id_column = c.getColumnIndex("ExtID");
                    int fio_column = c.getColumnIndex("FIO");
                    int phone_column = c.getColumnIndex("Phone");
                    for (int i = 0; i < c.getCount(); i++) {
                        c.moveToPosition(i);
                        Contacts contact = new Contacts();
                        contact.extID(c.getString(id_column));
                        contact.setFIO(c.getString(fio_column));
                        // Phone text becomes the phone_dialog string, then the stored number, then
                        // a closing parenthesis; for number 555 that is the prefix followed by
                        // "555)".
                        contact.setPhone(context.getString(R.string.phone_dialog) + c.getString(phone_column) + ")");
                        contacts.add(contact);
                        contactMap.put(contact.extID(), contact);
                    }
                }
                // The synthetic entry is added even when no stored contact matched, so a read
                // without errors yields at least one row; an exception inside the loop skips it.
                Contacts contact = new Contacts();
                contact.extID(DEFAULT_CONTACT_ID);
                contact.setFIO(context.getResources().getString(R.string.doc_list_newContact));
                contact.setPhone("");
                contacts.add(contact);
                contactMap.put(contact.extID(), contact);
            } catch (Exception ex) {
                ErrorHandler.catchError("Exception in ContactSelector.getContacts()", ex);
            } finally {
                c.close();
            }
        }
    }
}
