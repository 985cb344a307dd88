/*
 * Activity that builds on SyncActivityClean and gets its SalesPointsByOrderViewModel lazily
 * through Koin's viewModel delegate.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.salespointsbyorder

import renbevio.app.com.renbevio.main.clean.presentation.activity.SyncActivityClean
import org.koin.androidx.viewmodel.ext.android.viewModel

open class SalesPointsByOrderActivityClean : SyncActivityClean() {

    val viewModel: SalesPointsByOrderViewModel by viewModel()

}
