/*
 * Open fragment that lazily gets a ContactsViewModel from Koin, kept across configuration changes
 * in this fragment's ViewModel store, for subclasses to use.
 */
package renbevio.app.com.renbevio.main.clean.presentation.fragment.contacts

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

open class ContactsFragmentClean : Fragment() {

    val contactsViewModel: ContactsViewModel by viewModel()

}
