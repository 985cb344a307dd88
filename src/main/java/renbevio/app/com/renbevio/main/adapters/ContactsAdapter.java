/*
 * Fills one row per contact from a view-binding layout and reuses recycled rows, showing name,
 * position, phone, e-mail and comments with the edit button hidden.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import renbevio.app.com.renbevio.databinding.ContactListItemBinding;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts;

/**
 * The contact persons of a point of sale inside its route row (read only: no edit button).
 */
public class ContactsAdapter extends BaseAdapter {

    private final Contacts.ContactsList contacts;
    private final Activity activity;

    public ContactsAdapter(Contacts.ContactsList contacts, Activity activity) {
        this.contacts = contacts;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list never asks getItem or getView for a row.
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public Contacts getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Contacts have no ids of their own here, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound instead of being inflated again; every field is set below, so
        // no text from an earlier contact remains.
        ContactListItemBinding binding = convertView == null
                ? ContactListItemBinding.inflate(activity.getLayoutInflater(), parent, false)
                : ContactListItemBinding.bind(convertView);
        Contacts contact = getItem(position);
        binding.textPerson.setText(contact.getFIO());
        binding.textPosition.setText(contact.getPosition());
        binding.textPhone1.setText(contact.getPhone());
        binding.textMail.setText(contact.getEmail());
        binding.textComments.setText(contact.getComments());
        binding.btnEdit.setVisibility(View.GONE);
        return binding.getRoot();
    }
}
