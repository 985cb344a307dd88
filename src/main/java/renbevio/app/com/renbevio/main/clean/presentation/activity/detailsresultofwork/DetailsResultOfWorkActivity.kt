/*
 * Exposes a DetailsResultOfWorkVM, created lazily through Koin's viewModel delegate, on top of
 * RenbevioActivity.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.detailsresultofwork

import renbevio.app.com.renbevio.main.activities.RenbevioActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

open class DetailsResultOfWorkActivity : RenbevioActivity() {
    val viewModel: DetailsResultOfWorkVM by viewModel()
}
