/*
 * Activity base class that gives every subclass an AddPointViewModel, created lazily through
 * Koin's viewModel delegate on first access.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.addpoint

import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.AddPointViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

open class AddPointActivityClean : RenbevioActivity() {
    val addPointViewModel by viewModel<AddPointViewModel>()
}
