/*
 * Shows a header row at position 0, followed by one editable row for each WarehouseProduct. Each
 * row shows the warehouse name, its stock amount and an entered count. Edits that pass the
 * multiplicity check are written straight into that row's WarehouseProduct and recolour the
 * amount. Holders are reused, so each one keeps its own TextWatcher and detaches it before
 * changing its text. updateData replaces the whole list and redraws every row.
 */
package renbevio.app.com.renbevio.main.dialogs.multiwarehouses

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.utils.Utils

class MultiWarehouseAdapter : RecyclerView.Adapter<MultiWarehouseAdapter.WarehouseProductVH>() {

    private val data = mutableListOf<WarehouseProduct>()

    class WarehouseProductVH(val view: View) : RecyclerView.ViewHolder(view) {
        private val tvName = view.findViewById<TextView>(R.id.tvName)
        private val tvAmount = view.findViewById<TextView>(R.id.tvAmount)
        private val etProductCount = view.findViewById<EditText>(R.id.etProductCount)
        // Kept so that bind and initHeader can detach the watcher left by the holder's previous
        // use.
        private var textChangeListener: TextWatcher? = null
        fun bind(warehouseProduct: WarehouseProduct) {

            view.setOnClickListener {
                view.requestFocus(R.id.etProductCount)
            }
            tvName.text = warehouseProduct.warehouseName

            tvAmount.text = Utils.formatNumber(warehouseProduct.amount)

            // Weight products also accept decimals. Both kinds accept a sign.
            etProductCount.inputType = if(warehouseProduct.isWeightProduct){
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            }else{
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
            }
            // Re-enabled here because initHeader disables this field and makes it unfocusable when
            // the same holder served as the header.
            etProductCount.isEnabled = true
            etProductCount.isFocusableInTouchMode = true
            // Must come before setText. Otherwise the watcher from the previous item would fire on
            // the new text and overwrite that item's entered value.
            etProductCount.removeTextChangedListener(textChangeListener)
            etProductCount.setText(Utils.formatNumber(warehouseProduct.entered))

            remainsColor(warehouseProduct.amount,warehouseProduct.entered)

            // A lone "0" is cleared on click or focus, so typing replaces it instead of appending
            // to it. An empty field turns back into "0" when focus leaves.
            etProductCount.setOnClickListener {
                if (etProductCount.text.toString() == "0"){
                    etProductCount.setText("")
                }
            }

            etProductCount.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus && etProductCount.text.isEmpty()){
                    etProductCount.setText("0")
                }else{
                    if (hasFocus && etProductCount.text.toString() == "0"){
                        etProductCount.setText("")
                    }
                }
            }

            textChangeListener = object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Text that does not parse, such as an empty field or a lone "-", counts as
                    // 0.0.
                    val entered = s?.toString()?.toDoubleOrNull()?:0.0
                    if (warehouseProduct.multiplicity > 0) {
                        // With multiplicity 6, typing 14 gives 14 % 6 = 2, so a toast appears and
                        // entered keeps its earlier value. Typing 12 gives 0 and is stored. A
                        // multiplicity of 0 or less skips the check.
                        val isMultiply = (entered % warehouseProduct.multiplicity) <= 0
                        if (!isMultiply) {
                            Toast.makeText(
                                view.context,
                                view.context.getString(R.string.enter_multiply) + ' ' + warehouseProduct.multiplicity,
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                    }
                    warehouseProduct.entered = entered
                    remainsColor(warehouseProduct.amount,entered)
                }

                override fun afterTextChanged(s: Editable?) {

                }

            }

            etProductCount.addTextChangedListener(textChangeListener)
        }
        // Highlights the amount when more is entered than is in stock, for example amount 5 and
        // entered 7. Otherwise it clears the background.
        fun remainsColor(amount: Double, entered: Double) {
            if (entered > amount){
                tvAmount.setBackgroundColor(ContextCompat.getColor(view.context, R.color.light_red))
            }else{
                tvAmount.background = null
            }
        }
        // Turns the holder into the column header. The watcher is dropped first so the header text
        // cannot be written into any product.
        fun initHeader() {
            etProductCount.removeTextChangedListener(textChangeListener)
            textChangeListener = null
            tvName.text = tvName.context.getString(R.string.header_warehouse_name)
            tvAmount.text = tvName.context.getString(R.string.header_amount_)
            etProductCount.isEnabled = false
            etProductCount.setText(tvName.context.getString(R.string.order_products_quantity).dropLast(1))
            etProductCount.background = null
            etProductCount.setTextColor(ContextCompat.getColor(tvName.context, R.color.text_color_primary_dark))
            etProductCount.setEms(4)
            etProductCount.isFocusable = false
            val size = tvName.context.resources.getDimension(R.dimen.dp_8).toInt()
            etProductCount.setPadding(size, size, size, size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WarehouseProductVH {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_product_in_warehouse, parent,false)
        return WarehouseProductVH(view)
    }

    /**
     * Row positions are shifted by one for the header, so position 3 binds data[2].
     */
    override fun onBindViewHolder(holder: WarehouseProductVH, position: Int) {
        if (position == 0){
            holder.initHeader()
        }else{
            val index = position-1
            holder.bind(data[index])
        }
    }

    /**
     * The extra item is the header, so an empty list still shows one row.
     */
    override fun getItemCount() = data.size + 1

    /**
     * Replaces the whole list and redraws every row.
     */
    fun updateData(data: List<WarehouseProduct>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }
}
