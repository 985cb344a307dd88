/*
 * Inflates the sort dialog's layout into binding and offers two view models: the order view model
 * of the host activity, and the dialog's own view model from Koin.
 */
package renbevio.app.com.renbevio.main.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import renbevio.app.com.renbevio.databinding.DialogSortOrderBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SortOrderDialogViewModel

/**
 * Base of the product-group sorting dialog: inflates its layout and gives access to the order
 * screen's view model.
 */
open class SortOrderDialogClean : DialogFragment() {

    /**
     * Set in onCreateView; subclasses read it after calling super.onCreateView.
     */
    lateinit var binding: DialogSortOrderBinding

    /**
     * Read through the host activity on every access, so it works only while the dialog is
     * attached to an OrderDocActivity; otherwise requireActivity or the cast throws.
     */
    val orderViewModel
        get() = (requireActivity() as OrderDocActivity).orderViewModel

    /**
     * Koin creates it lazily on first access, scoped to this fragment.
     */
    val sortOrderDialogViewModel: SortOrderDialogViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached to the container here, because the fragment adds the returned
        // root itself.
        binding = DialogSortOrderBinding.inflate(inflater, container, false)
        return binding.root
    }
}
