/*
 * Displays warehouses as rows, each showing a name and a selection mark. Tapping a row hands that
 * warehouse's id to the callback given at construction. The list is replaced whole through
 * updateData, which redraws every row.
 */
package renbevio.app.com.renbevio.main.dialogs.warehousechoicer

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.WarehouseChoiceItemBinding

class WarehouseChoicerAdapter(private val onWarehouseChoice: (String) -> Unit) : RecyclerView.Adapter<WarehouseChoicerAdapter.WarehouseInfoVH>() {
    /**
     * Starts empty, so the list shows no rows until updateData is first called.
     */
    private var dataList = listOf<WarehouseItem>()
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WarehouseInfoVH {
        val view = WarehouseChoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return WarehouseInfoVH(view)
    }

    override fun onBindViewHolder(holder: WarehouseInfoVH, position: Int) {
        // The position stays below dataList.size because getItemCount reports that size to
        // RecyclerView.
        val data = dataList[position]

        holder.bind(data, onWarehouseChoice)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The whole list is swapped, so every row is rebound instead of only the rows that changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(dataList: List<WarehouseItem>) {
        this.dataList = dataList

        notifyDataSetChanged()
    }


    class WarehouseInfoVH(private val viewBinding: WarehouseChoiceItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(data: WarehouseItem, onWarehouseChoice: (String) -> Unit) {
            viewBinding.tvWarehouseName.text = data.name
            if (data.isSelected) {
                viewBinding.ivSelected.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the mark's space in the layout, so a row's
                // layout does not shift when it loses the selection.
                viewBinding.ivSelected.visibility = View.INVISIBLE
            }

            // The listener is set again on each bind and replaces the previous row's listener, so
            // a recycled row reports its current item's id.
            viewBinding.root.setOnClickListener {
                onWarehouseChoice.invoke(data.id)
            }
        }
    }
}
