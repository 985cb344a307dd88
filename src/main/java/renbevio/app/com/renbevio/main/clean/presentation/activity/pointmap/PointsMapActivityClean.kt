/*
 * Base activity that lazily gets its PointsMapViewModel from Koin, kept across configuration
 * changes.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.pointmap

import androidx.fragment.app.FragmentActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

open class PointsMapActivityClean : FragmentActivity() {
    val viewModel by viewModel<PointsMapViewModel>()
}
