/*
 * A dialog that lists a product's stock across warehouses and collects the counts entered per
 * warehouse. Once the view exists, it observes productInWarehouses and then asks the
 * activity-scoped view model to load the data. Each result is fed to MultiWarehouseAdapter and
 * hides the progress bar. OK hands the view model's selected products to the optional listener and
 * closes the dialog. Cancel only closes it.
 */
package renbevio.app.com.renbevio.main.dialogs.multiwarehouses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.DialogMultiWarehousesBinding

class MultiWarehousesDialog(
    private val productId: String = "",
    private val productName: String = "",
    private val currentWarehouseId: String = "",
    private val isFirstDocForm: Boolean = false,
    private val confirmListener: MultiWarehousesDialog.OnConfirmListener? = null
) : DialogFragment() {

    lateinit var binding : DialogMultiWarehousesBinding
    /**
     * Scoped to the host activity, so it outlives this dialog and is the same instance other
     * activityViewModels users in that activity get.
     */
    private val  vm: MultiWarehousesVM by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system makes it anew through the constructor's defaults after a rotation or a
        // restored process; it has then lost its caller's product and listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogMultiWarehousesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvMultiWarehouseTitle.text = productName

        view.findViewById<TextView>(R.id.tvButtonOk).setOnClickListener {
            // With no listener set, OK just closes the dialog.
            confirmListener?.onConfirm(vm.getSelectedProducts())
            dismiss()
        }

        view.findViewById<TextView>(R.id.tvButtonCancel).setOnClickListener {
            dismiss()
        }

        val adapter = MultiWarehouseAdapter()
        binding.rvWarehouses.adapter = adapter


        // Each emission replaces all the adapter rows.
        vm.productInWarehouses.observe(this) {
            adapter.updateData(it)
            binding.pbLoad.visibility = View.GONE
        }

        // Called after the observer is registered, so the loaded list reaches the adapter.
        vm.loadProductRemnantInWarehousesById(productId, currentWarehouseId, isFirstDocForm)
    }

    // Interface
    interface OnConfirmListener {
        fun onConfirm(selectedProducts: List<WarehouseProduct>)
    }
}
