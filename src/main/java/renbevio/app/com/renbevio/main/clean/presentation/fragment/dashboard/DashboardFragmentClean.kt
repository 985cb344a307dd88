package renbevio.app.com.renbevio.main.clean.presentation.fragment.dashboard

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

open class DashboardFragmentClean : Fragment() {

    /**
     * Koin resolves this lazily, and the instance is scoped to this fragment.
     */
    val viewModel: DashboardViewModel by viewModel()

}
