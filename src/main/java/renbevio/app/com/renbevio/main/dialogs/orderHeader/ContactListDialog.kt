/*
 * Shows a full-screen dialog listing contacts for the twinId passed in its arguments. Data comes
 * from a ContactListViewModel scoped to the host activity and built by a factory carrying that
 * twinId. The RecyclerView reports row taps back through ContactsListener: a selection goes to the
 * view model and closes the dialog. Edits and new contacts go through ContactAddDialog, whose
 * result is forwarded to the view model. The list redraws from contactListLiveData.
 */
package renbevio.app.com.renbevio.main.dialogs.orderHeader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.DialogContactsBinding
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts
import renbevio.app.com.renbevio.main.dialogs.ContactAddDialog
import renbevio.app.com.renbevio.main.ui.widgets.recyclers.RecyclerAdapterContacts

class ContactListDialog : DialogFragment(), RecyclerAdapterContacts.ContactsListener {

    companion object {
        const val TWIN_ID = "twinId"

        @JvmStatic
        fun getInstance(twinId: String): ContactListDialog {
            return ContactListDialog().apply {
                arguments = bundleOf(TWIN_ID to twinId)
            }
        }
    }

    private val twinId by lazy {
        // A missing argument yields an empty string rather than null.
        arguments?.getString(TWIN_ID).orEmpty()
    }

    /**
     * First touched in initObservers during onCreateView, so the fragment must already be attached
     * to its activity.
     */
    private val contactListViewModel: ContactListViewModel by lazy {
        initContactListViewModel()
    }

    private val binding: DialogContactsBinding by lazy {
        DialogContactsBinding.inflate(layoutInflater)
    }

    private fun initContactListViewModel(): ContactListViewModel {
        // Scoped to the activity, so every fragment there shares one instance. The factory runs
        // only when none exists yet, so a later twinId does not replace the first model.
        return ViewModelProvider(
            requireActivity(),
            ContactListViewModelFactory(twinId)
        )[ContactListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = binding.root
        initObservers()

        return view
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        binding.btnAdd.setOnClickListener {
            onCreatedContact()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.rvContacts.addItemDecoration(
            DividerItemDecoration(
                binding.rvContacts.context,
                DividerItemDecoration.VERTICAL
            ).apply {
                // Throws if the divider drawable cannot be loaded.
                setDrawable(ContextCompat.getDrawable(binding.rvContacts.context, R.drawable.recycler_view_divider)!!)
            }
        )
    }

    /**
     * The choice is passed on before closing, so the activity-scoped model keeps it after this
     * dialog is gone.
     */
    override fun onSelect(contacts: Contacts) {
        contactListViewModel.onSelectedContact(contacts)
        dismiss()
    }

    override fun onEdit(contacts: Contacts) {
        ContactAddDialog(requireContext(), contacts) { editedContacts, isSaved ->
            if (isSaved) {
                contactListViewModel.onUpdateContacts(editedContacts!!)
            }
        }
    }

    private fun initObservers() {

        contactListViewModel.contactListLiveData.observe(viewLifecycleOwner) {
            // Passes this dialog as listener so rows call back into onSelect and onEdit.
            binding.rvContacts.setContactsList(it.toMutableList(), this)
        }
    }

    private fun onCreatedContact() {
        // Opens the contact form without a starting contact; the result goes to onAddContacts.
        ContactAddDialog(requireContext(), null) { newContacts, isSaved ->
            contactListViewModel.onAddContacts(newContacts!!)
        }
    }
}
