/*
 * Shows the product list in a RecyclerView by reading the LiveData's current value at bind time
 * rather than observing it. Whoever changes the list or toggles the remains column has to notify
 * the adapter afterwards, since neither path does so here.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.products

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.ItemProductBinding

class ProductsRecyclerAdapter(
    private val productsLiveData: LiveData<List<ProductPreview>>
) : RecyclerView.Adapter<ProductsRecyclerAdapter.ViewHolder>() {

    private var isShowRemainsColumn = false

    inner class ViewHolder(private val binding: ItemProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(product: ProductPreview) {
            binding.product = product

            // Each bind sets the visibility both ways because a recycled row keeps the state of
            // its previous product.
            if (isShowRemainsColumn) {
                binding.textAmount.visibility = View.VISIBLE
                binding.textAmount.text = product.amount
            } else {
                binding.textAmount.visibility = View.GONE
            }

            // Applies the binding now, so the row shows this product before it is measured.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position must be within the size last reported by getItemCount, or the lookup
        // throws.
        val product = productsLiveData.value.orEmpty()[position]
        holder.bind(product)
    }

    override fun getItemCount(): Int {
        return productsLiveData.value?.size ?: 0
    }

    fun showRemainsColumn() {
        isShowRemainsColumn = true
    }

    fun hideRemainsColumn() {
        isShowRemainsColumn = false
    }
}
