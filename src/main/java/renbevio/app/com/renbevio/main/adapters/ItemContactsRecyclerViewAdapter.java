/*
 * Binds contact entries to list rows showing name, position, phone, e-mail and comments, with an
 * edit button that hands the tapped contact to the supplied listener. Whether that button appears
 * is decided once per holder, from the constructor flag and the sale-point modification setting.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.clean.domain.entity.ContactsDomain;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.List;

public class ItemContactsRecyclerViewAdapter extends RecyclerView.Adapter<ItemContactsRecyclerViewAdapter.ViewHolder> {

    private final List<ContactsDomain> mValues;
    private boolean isFromVisit;
    /**
     * Called from the edit button, so it must be non-null whenever that button can be visible.
     */
    ContactsListener contactsListener;

    public ItemContactsRecyclerViewAdapter(boolean isFromVisit, List<ContactsDomain> items, ContactsListener contactsListener) {
        this.isFromVisit = isFromVisit;
        mValues = items;
        this.contactsListener = contactsListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.textPerson.setText(mValues.get(position).getFio());
        holder.textPosition.setText(mValues.get(position).getPosition());
        // These three fields go through String.valueOf, so a null reference shows as the text null
        // instead of an empty field.
        holder.textPhone1.setText(String.valueOf(mValues.get(position).getPhone()));
        holder.textMail.setText(String.valueOf(mValues.get(position).getEmail()));
        holder.textComments.setText(String.valueOf(mValues.get(position).getComments()));

        holder.btnEdit.setOnClickListener(view -> {
            // The contact is looked up by the position captured at bind time.
            contactsListener.onEdit(mValues.get(position));
        });

        holder.mView.setOnClickListener(view -> {
            // here to implement the interactions with item
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * The class is non-static so its constructor can read the adapter's isFromVisit flag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textPerson;
        final TextView textPosition;
        final TextView textPhone1;
        final TextView textMail;
        final TextView textComments;
        final ImageView btnEdit;
        final View mView;

        ViewHolder(View view) {
            super(view);
            mView = view;
            textPerson = view.findViewById(R.id.textPerson);
            textPosition = view.findViewById(R.id.textPosition);
            textPhone1 = view.findViewById(R.id.textPhone1);
            textMail = view.findViewById(R.id.textMail);
            textComments = view.findViewById(R.id.textComments);
            btnEdit = view.findViewById(R.id.btnEdit);

            // The button shows only when the list is opened from a visit and modifying sale points
            // is allowed. Because this runs when the holder is created, a later settings change
            // affects only newly created holders.
            if(isFromVisit && LocalSettings.isAllowModifySalePoint()) {
                btnEdit.setVisibility(View.VISIBLE);
            }else {
                btnEdit.setVisibility(View.GONE);
            }
        }
    }

    public interface ContactsListener {
        void onEdit(ContactsDomain contactsDomain);
    }
}
