/*
 * Shows the contacts of one point of sale in a list and lets the user edit or add them through
 * ContactAddDialog. onCreateView builds the views, resolves pointID from the arguments or from the
 * current point of sale, then calls loadData. loadData subscribes to the view model's contact list
 * LiveData and asks it to load that point's contacts. Each emission rebuilds the adapter. Edits
 * and additions go back to the view model with pointID, together with a new load request, so the
 * observer receives the refreshed list.
 */
package renbevio.app.com.renbevio.main.activities.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.ItemContactsRecyclerViewAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts;
import renbevio.app.com.renbevio.main.clean.domain.entity.ContactsDomain;
import renbevio.app.com.renbevio.main.clean.presentation.fragment.contacts.ContactsFragmentClean;
import renbevio.app.com.renbevio.main.dialogs.ContactAddDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;

public class ContactsFragment extends ContactsFragmentClean {

    private ProgressWheel progressWheel;
    private RecyclerView recyclerView;
    private Button btnAddContact;

    /**
     * External ID of the point whose contacts are shown; it stays null when no arguments arrive,
     * or in visit mode when RenbevioContext has no current point of sale.
     */
    private String pointID;
    /**
     * True when opened from a visit; it selects where pointID comes from, is passed to the adapter
     * and gates the add button.
     */
    private boolean isFromVisit = false;

    private ItemContactsRecyclerViewAdapter adapter;

    /*BEGIN FRAGMENT METHONDS*/

    public ContactsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contacts_list, container, false);

        progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);

        btnAddContact = (Button) view.findViewById(R.id.btnAddContact);
        btnAddContact.setOnClickListener(v -> onCreatedContact());

        recyclerView = (RecyclerView) view.findViewById(R.id.list_contacts);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // The divider drawable is applied only when the resource resolves; otherwise the
        // decoration keeps its own default divider.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.quest_divider);
        if (drawable != null)
            itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);

        try {
            if (getArguments() != null) {
                isFromVisit = getArguments().getBoolean("FromVisit", false);

                // Outside a visit the point comes from the "addressID" argument; in a visit it is
                // the ext ID of the point of sale held by RenbevioContext.
                if (!isFromVisit) {
                    pointID = getArguments().getString("addressID");
                } else {
                    if (RenbevioContext.getInstance().getCurrentPointOfSale() != null)
                        pointID = RenbevioContext.getInstance().getCurrentPointOfSale().getExtID();
                }

                isFromVisit = getArguments().getBoolean("FromVisit", false);
            }
        } catch (Exception e) {
            // A failure here is only printed, and loading still goes ahead with whatever pointID
            // holds.
            e.printStackTrace();
        }

        // Must run after pointID is resolved, because loadData issues the first load request with
        // it.
        loadData();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    /*END FRAGMENT METHONDS*/

    private void loadData() {
        // The fragment itself is the lifecycle owner here, not the view's lifecycle owner.
        getContactsViewModel().getContactListLiveData().observe(this, contactsDomains -> {
            // A new adapter is built on every emission, so each list update rebinds the whole
            // list.
            adapter = new ItemContactsRecyclerViewAdapter(isFromVisit, contactsDomains, new ItemContactsRecyclerViewAdapter.ContactsListener() {
                @Override
                public void onEdit(ContactsDomain contactsDomain) {

                    // The dialog gets a Contacts copy of the selected entry, and the callback's
                    // isSave flag decides whether anything is stored.
                    new ContactAddDialog(getContext(), new Contacts(
                            contactsDomain.getExtID(), contactsDomain.getTtExtId(), contactsDomain.getFio(),
                            contactsDomain.getPosition(), contactsDomain.getPhone(), contactsDomain.getEmail(),
                            contactsDomain.getComments()), (contact, isSave) -> {
                        if (isSave) {
                            // The edited values are rebuilt into a ContactsDomain with the final
                            // constructor argument fixed at 0, and stored against pointID.
                            getContactsViewModel().onUpdateContacts(new ContactsDomain(contact.extID(), contact.getTtExtId(), contact.getFIO(), contact.getPosition(),
                                    contact.getPhone(), contact.getEmail(), contact.getComments(), 0), pointID);

                            // Requesting the list again makes the observer above rebuild the
                            // adapter with the edited data.
                            getContactsViewModel().getContactList(pointID);
                        }
                    });
                }
            });

            recyclerView.setAdapter(adapter);

            // The first emission swaps the progress wheel for the list.
            progressWheel.setVisibility(View.GONE);
            if (recyclerView.getVisibility() == View.GONE) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            // The add button is only ever made visible here, and only in visit mode when
            // LocalSettings allows modifying the point of sale; this method never hides it.
            if (btnAddContact.getVisibility() == View.GONE) {
                if (isFromVisit) {
                    if (LocalSettings.isAllowModifySalePoint())
                        btnAddContact.setVisibility(View.VISIBLE);
                }
            }
        });

        getContactsViewModel().getContactList(pointID);
    }

    private void onCreatedContact() {
        // Unlike onEdit, no existing contact is passed to the dialog.
        new ContactAddDialog(getContext(), null, (contact, isSave) -> {
            // Any returned contact is accepted; isSave is not consulted on this path.
            if (contact != null) {
                // The reload request is issued before onAddContacts is called.
                getContactsViewModel().getContactList(pointID);

                getContactsViewModel().onAddContacts(new ContactsDomain(contact.extID(), contact.getTtExtId(), contact.getFIO(), contact.getPosition(),
                        contact.getPhone(), contact.getEmail(), contact.getComments(), 0), pointID);
            }
        });
    }
}
