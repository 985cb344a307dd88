/*
 * Shows the warehouse list in a dialog, with a progress bar until data arrives, and marks the
 * warehouse whose id was passed in. The dialog observes the activity-scoped view model's
 * warehouses and then asks it to load them. Picking a row passes its id to onWarehouseSelected and
 * closes the dialog; Cancel closes it without calling back.
 */
package renbevio.app.com.renbevio.main.dialogs.warehousechoicer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import renbevio.app.com.renbevio.databinding.DialogWarehouseChoicerBinding

class WarehouseChoicerDialog(private val selectedWarehouseId: String = "", private val onWarehouseSelected: (String) -> Unit = {}) : DialogFragment() {
    lateinit var binding: DialogWarehouseChoicerBinding

    // Scoped to the activity, so the last loaded list stays in the view model between openings. A
    // new observer gets that old list first, before the fresh load replaces it.
    private val vm: WarehouseChoicerVM by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system makes it anew through the constructor's defaults after a rotation or a
        // restored process; it has then lost its caller's warehouse and callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DialogWarehouseChoicerBinding.inflate(inflater)

        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback runs before dismiss, so the caller receives the id while the dialog is
        // still attached.
        val adapter = WarehouseChoicerAdapter { warehouseId ->
            onWarehouseSelected.invoke(warehouseId)
            dismiss()
        }

        binding.rvWarehouses.adapter = adapter

        binding.tvBtnCancel.setOnClickListener {
            dismiss()
        }

        // Hides the progress bar on the first list delivered, even an empty one; later updates
        // leave it hidden.
        vm.warehouses.observe(viewLifecycleOwner) {
            adapter.updateData(it)

            binding.pbWarehouses.visibility = View.GONE
        }

        // Called after the observer is registered, so the loaded result reaches the adapter.
        vm.loadSimpleData(selectedWarehouseId)

        super.onViewCreated(view, savedInstanceState)
    }
}
