/*
 * Gives fragments that extend this open class a StepsViewModel, which Koin's viewModel() delegate
 * resolves lazily on first access.
 */
package renbevio.app.com.renbevio.main.clean.presentation.fragment

import androidx.fragment.app.Fragment
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.StepsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

open class StepsFragmentClean: Fragment() {
    val stepsViewModel: StepsViewModel by viewModel()

}
