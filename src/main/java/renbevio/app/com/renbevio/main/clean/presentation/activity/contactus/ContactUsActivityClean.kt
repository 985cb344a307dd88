/*
 * Declares an open base activity that lazily obtains a SupportContactsViewModel from Koin's
 * viewModel delegate and exposes it publicly to subclasses.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.contactus

import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SupportContactsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

open class ContactUsActivityClean : RenbevioActivity() {

    val supportContactsViewModel: SupportContactsViewModel by viewModel()
}
