/*
 * Shows contacts as a vertical list: each constructor installs a LinearLayoutManager. The first
 * setContactsList call creates and attaches the adapter, and later calls only replace its items.
 * setContacts appends one contact, but does nothing until setContactsList has run, because the
 * adapter is null before that.
 */
package renbevio.app.com.renbevio.main.ui.widgets.recyclers

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts

open class ContactsRecyclerView : RecyclerView {

	private var adapter: RecyclerAdapterContacts? = null
	
	constructor(context: Context) : super(context) {
		layoutManager = LinearLayoutManager(context)
	}
	
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		layoutManager = LinearLayoutManager(context)
	}
	
	constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
		layoutManager = LinearLayoutManager(context)
	}
	
	
	/**
	 * The listener is used only on the first call; later calls keep the listener given the first
	 * time.
	 */
	fun setContactsList(contacts: List<Contacts>, contactsListener: RecyclerAdapterContacts.ContactsListener) {
		if (adapter == null) {
			// The contacts are copied into a new mutable list, so the adapter's clear and add
			// never change the caller's list.
			adapter = RecyclerAdapterContacts(contacts.toMutableList(), contactsListener)
			setAdapter(adapter)
		} else {
			adapter!!.setItems(contacts)
		}
	}
	
	fun setContacts(contact: Contacts) {
		if (adapter != null) {
			adapter!!.setItem(contact)
		}
	}
	
}
