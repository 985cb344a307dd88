/*
 * Lets the user toggle three debtor filters. The checkboxes start from the values held in
 * SharedStorageKt. Apply saves the three states with saveDebtorsFilters and then passes the same
 * values to the listener's onApply. Cancel only dismisses, without calling onCancel.
 */
package renbevio.app.com.renbevio.main.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import renbevio.app.com.renbevio.databinding.DialogDebtorsFilterBinding
import renbevio.app.com.renbevio.main.utils.SharedStorageKt

class DebtorsFilterDialog(private val onActionListener: OnAction) : DialogFragment() {
    private lateinit var binding: DialogDebtorsFilterBinding

    @SuppressLint("UseGetLayoutInflater")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogDebtorsFilterBinding.inflate(inflater)

        return binding.root
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click listeners read the checkboxes when clicked, so they pass the user's edits and
        // not the loaded values.
        SharedStorageKt.instance.apply {
            binding.cbByTT.isChecked = debtorsFilterByTT
            binding.cbByInvoices.isChecked = debtorsFilterByInvoices
            binding.cbByRouteToday.isChecked = debtorsFilterByRouteToday

            binding.tvButtonApply.setOnClickListener {
                // Saving first means a listener that reads storage sees the new values.
                saveDebtorsFilters(
                    binding.cbByTT.isChecked,
                    binding.cbByInvoices.isChecked,
                    binding.cbByRouteToday.isChecked
                )

                onActionListener.onApply(
                    binding.cbByTT.isChecked,
                    binding.cbByInvoices.isChecked,
                    binding.cbByRouteToday.isChecked
                )
                dismiss()
            }

            binding.tvButtonCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    interface OnAction {
        /**
         * Arguments come in the order TT, invoices, route today, the same order as the saved
         * filters.
         */
        fun onApply(filterByTT: Boolean, filterByInvoices: Boolean, filterByRouteToday: Boolean)
        fun onCancel()
    }
}
