/*
 * Activity base class that exposes an AssignmentCreateViewModel to subclasses, resolved lazily
 * through Koin when first read.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.assignments

import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

open class AssignmentCreateActivity : RenbevioActivity() {
    val viewModel by viewModel<AssignmentCreateViewModel>()

}
