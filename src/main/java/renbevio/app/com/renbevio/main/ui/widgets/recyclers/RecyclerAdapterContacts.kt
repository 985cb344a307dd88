/*
 * Turns a mutable list of contacts into rows of the item layout, each showing the contact's name.
 * Taps on a row go to the ContactsListener as onSelect, and taps on its edit button as onEdit. The
 * adapter owns the list: setItems replaces it wholesale and setItem appends to it, and both redraw
 * everything with notifyDataSetChanged.
 */
package renbevio.app.com.renbevio.main.ui.widgets.recyclers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.ItemContactsBinding
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts

class RecyclerAdapterContacts(
	private val contacts: MutableList<Contacts>,
	private val contactsListener: ContactsListener
) : RecyclerView.Adapter<RecyclerAdapterContacts.ContactHolder>() {
	
	interface ContactsListener {
		fun onSelect(contacts: Contacts)
		fun onEdit(contacts: Contacts)
	}
	
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactHolder {
		val inflater = LayoutInflater.from(parent.context)
		val viewBinding = ItemContactsBinding.inflate(inflater, parent, false)
		return ContactHolder(viewBinding, contactsListener)
	}
	
	override fun onBindViewHolder(holder: ContactHolder, position: Int) {
		holder.bindContacts(contacts[position])
	}
	
	override fun getItemCount(): Int = contacts.size
	
	class ContactHolder(
		private val binding: ItemContactsBinding,
		private val contactsListener : ContactsListener
	) : RecyclerView.ViewHolder(binding.root) {
		
		/**
		 * Click listeners are set again on every bind because holders are recycled for other
		 * positions; without this, a tap would report the contact that row showed before.
		 */
		fun bindContacts(itemContacts: Contacts) {
			binding.name.text = itemContacts.getFIO()
			
			binding.contactsItem.setOnClickListener(View.OnClickListener {
				contactsListener.onSelect(itemContacts)
			})
			
			binding.btnEdit.setOnClickListener { contactsListener.onEdit(itemContacts) }
		}
	}
	
	fun setItems(contactsAdd: List<Contacts>) {
		this.contacts.clear()
		this.contacts.addAll(contactsAdd)
		notifyDataSetChanged()
	}
	
	/**
	 * Duplicates are not checked, so adding the same contact twice shows two rows.
	 */
	fun setItem(contact: Contacts) {
		this.contacts.add(contact)
		notifyDataSetChanged()
	}
	
}
