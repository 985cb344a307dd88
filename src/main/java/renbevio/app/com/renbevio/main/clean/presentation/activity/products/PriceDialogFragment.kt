/*
 * A modal dialog where the user picks a price entry, picks a warehouse and enters a discount, then
 * hands the result to the hosting activity. newInstance stores the initial price and warehouse in
 * the arguments, and onCreateDialog reads them back to preselect both spinners. Both spinners and
 * their adapters are filled from the view model's prices and warehouses lists. Spinner selections
 * and the clamped discount go into the view model as they change. OK sends the view model's
 * current selections to the listener captured in onAttach and cleared in onDetach.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.products

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.data.local.dto.WarehouseShortDto
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.floor
import java.math.RoundingMode

class PriceDialogFragment : DialogFragment() {

    /**
     * The host activity implements this to receive the result; either argument may be null when
     * nothing was selected.
     */
    interface OnPriceSelectedListener {
        fun onPriceSelected(price: PriceToUser?, warehouseItem: WarehouseShortDto?)
    }

    /**
     * Taken from the arguments; used only to preselect the spinner and to decide what Cancel does.
     */
    private var selectedPrice: PriceToUser? = null
    private var selectedWarehouse: WarehouseShortDto? = null
    /**
     * Stays null when the host context does not implement the interface, so OK then only dismisses
     * the dialog.
     */
    private var listener: OnPriceSelectedListener? = null
    private val viewModel by viewModel<PriceDialogViewModel>()

    companion object {
        private const val ARG_SELECTED_PRICE = "selectedPrice"
        private const val ARG_SELECTED_WAREHOUSE = "selectedWarehouse"
        // Null arguments are allowed; they come back as null, so index 0 is preselected and Cancel
        // finishes the activity.
        fun newInstance(selectedPrice: PriceToUser?, selectedWarehouse: WarehouseShortDto?): PriceDialogFragment {
            val fragment = PriceDialogFragment()
            val args = Bundle()
            args.putParcelable(ARG_SELECTED_PRICE, selectedPrice)
            args.putParcelable(ARG_SELECTED_WAREHOUSE, selectedWarehouse)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(R.layout.fragment_price_dialog, null)
        val spinnerPrice = view.findViewById<Spinner>(R.id.spinner_price)
        val spinnerWarehouse = view.findViewById<Spinner>(R.id.spinner_stock)
        val editTextDiscount = view.findViewById<EditText>(R.id.edittext_discount)

        // The safe cast yields null instead of throwing if the stored object has another type.
        selectedPrice = arguments?.getParcelable(ARG_SELECTED_PRICE) as? PriceToUser
        selectedWarehouse = arguments?.getParcelable(ARG_SELECTED_WAREHOUSE) as? WarehouseShortDto

        spinnerPrice.onItemSelectedListener = createItemSelectedListener()
        spinnerPrice.adapter = createSpinnerAdapter()
        spinnerWarehouse.onItemSelectedListener = createStockSelectedListener()
        spinnerWarehouse.adapter = createWarehouseSpinnerAdapter()

        selectedPrice?.let { price ->
            editTextDiscount.setText(String.format("%.2f", price.discount).replace(',', '.'))
        }
        
        // Attached after the prefill, so the initial text does not pass through the clamp below.
        editTextDiscount.addTextChangedListener(createDiscountTextWatcher(editTextDiscount))
        editTextDiscount.onFocusChangeListener = createDiscountFocusChangeListener(editTextDiscount)

        // Picks the entry whose id matches the initial price, or index 0 when there is no match or
        // the list or id is null.
        viewModel.prices.observe(this, Observer {
            val position = getSelectedPricePosition(it, selectedPrice?.id)
            spinnerPrice.setSelection(position)
        })

        viewModel.warehouses.observe(this, Observer {
            val position = getSelectedWarehousePosition(it, selectedWarehouse?.extID)
            spinnerWarehouse.setSelection(position)
        })

        // setCancelable(false) leaves the two buttons as the only way to close the dialog.
        return AlertDialog.Builder(ContextThemeWrapper(context, R.style.AppTheme_DialogTheme))
            .setView(view)
            .setTitle(getString(R.string.products_preview_activity_title))
            .setCancelable(false)
            .setPositiveButton(requireActivity().getString(R.string.ok)) { _, _ ->
                if (editTextDiscount.text.toString().isEmpty()) editTextDiscount.setText("0")
                // Applies only once the price spinner has reported a selection. An empty field
                // was turned into "0" just above.
                viewModel.selectedPrice.value?.discount = editTextDiscount.text.toString().toDoubleOrNull() ?: 0.0
                // Sends the view model's selections, not the initial ones, so a value is null if
                // its spinner never reported a selection.
                sendResult(viewModel.selectedPrice.value, viewModel.selectedWarehouse.value)
            }
            .setNegativeButton(requireActivity().getString(R.string.cancel)) { _, _ ->
                if (selectedPrice == null)
                    // With no initial price there is no earlier choice to fall back on, so the
                    // whole activity is closed.
                    requireActivity().finish()
            }.create()
    }

    private fun createItemSelectedListener(): android.widget.AdapterView.OnItemSelectedListener {
        return object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Maps the spinner position onto the view model's current price list and stores
                // that entry as the selection.
                viewModel.prices.value?.get(position)?.let { viewModel.updateSelectedPrice(it) }
            }
            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }
    }

    private fun createStockSelectedListener(): android.widget.AdapterView.OnItemSelectedListener {
        return object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.warehouses.value?.get(position)?.let { viewModel.updateSelectedWarehouse(it) }
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }
    }


    /**
     * Built from whatever list the view model holds at creation time, or an empty list if none is
     * loaded yet.
     */
    private fun createSpinnerAdapter(): ArrayAdapter<PriceToUser> {
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item_order_header,
            viewModel.prices.value ?: emptyList()
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        return adapter
    }

    private fun createWarehouseSpinnerAdapter(): ArrayAdapter<WarehouseShortDto> {
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item_order_header,
            viewModel.warehouses.value ?: emptyList()
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        return adapter
    }
    
    private fun createDiscountTextWatcher(editTextDiscount: EditText): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            /**
             * Unparsable input such as "" or "." counts as 0.0. Because 0.0 equals its rounded
             * value, an empty field is left empty.
             */
            override fun afterTextChanged(s: Editable?) {
                val inputText = s?.toString() ?: "0.0"
                val value = inputText.toDoubleOrNull() ?: 0.0
                // Clamp to 0..99.99 and truncate to two decimals
                val roundedValue = value.coerceIn(0.0, 99.99).toBigDecimal().setScale(2, RoundingMode.DOWN).toDouble()
                // "150" becomes 99.99 and "12.345" becomes 12.34, so the field is rewritten with
                // the cursor at the end. "5.10" parses to 5.1, equal to its rounded value, so the
                // typed text is kept. The setText call re-enters this watcher, but the new text is
                // already in range, which ends the recursion.
                if (value != roundedValue) {
                    editTextDiscount.setText(roundedValue.toString())
                    editTextDiscount.setSelection(roundedValue.toString().length)
                }
                // Changes the discount on the selected price object itself, and only when a price
                // has been selected.
                viewModel.selectedPrice.value?.discount = roundedValue
            }
        }
    }
    
    private fun createDiscountFocusChangeListener(editTextDiscount: EditText): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus && editTextDiscount.text.toString() == "0.00") {
                editTextDiscount.text.clear()
            }
        }
    }
    
    private fun getSelectedPricePosition(
        prices: List<PriceToUser>?,
        selectedPriceId: String?
    ): Int {
        // Falls back to index 0 so the spinner always has a valid position.
        if (prices == null || selectedPriceId == null) return 0
        return prices.indexOfFirst { it.id == selectedPriceId }.takeIf { it >= 0 } ?: 0
    }

    private fun getSelectedWarehousePosition(
        warehouses: List<WarehouseShortDto>?,
        selectedWarehouseId: String?
    ): Int {
        if (warehouses == null || selectedWarehouseId == null) return 0
        // Same fallback as for prices, matched by extID.
        return warehouses.indexOfFirst { it.extID == selectedWarehouseId }.takeIf { it >= 0 } ?: 0
    }

    private fun sendResult(selectedPrice: PriceToUser?, warehouseItem: WarehouseShortDto?) {
        // Notify the listener before dismissing; with no listener, the dialog just closes.
        listener?.onPriceSelected(selectedPrice, warehouseItem)
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host does not implement OnPriceSelectedListener.
        listener = context as? OnPriceSelectedListener
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the detached activity.
        listener = null
    }
}
