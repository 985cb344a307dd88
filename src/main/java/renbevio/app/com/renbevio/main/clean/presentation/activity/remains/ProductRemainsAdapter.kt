/*
 * Shows product remains in a RecyclerView, one row per product with its name and remains value.
 * setItems replaces the whole list and redraws every row. getProducts returns the live backing
 * list, so edits made through it are not shown until the adapter is notified.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.remains

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.ItemProductRemainsBinding
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductRemainsDto

class ProductRemainsAdapter: RecyclerView.Adapter<ProductRemainsAdapter.ViewHolder>() {

    private val products = mutableListOf<ProductRemainsDto>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProductRemainsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentprod = products[position]

        holder.binding.apply {
            tvName.text = currentprod.name
            // remains is shown through toString, in its type's default text form.
            tvRemains.text = currentprod.remains.toString()
        }
    }

    override fun getItemCount(): Int = products.size

    class ViewHolder(val binding: ItemProductRemainsBinding)
        : RecyclerView.ViewHolder(binding.root)

    fun getProducts(): MutableList<ProductRemainsDto> = products

    fun setItems(items: List<ProductRemainsDto>) {
        products.clear()
        products.addAll(items)
        // Every row is rebound, since no per-item change is worked out.
        notifyDataSetChanged()
    }

}
