/*
 * Shows one basket form as a flat list in which promo headers and products follow each other in
 * the order they were added to items. Each element's class gives its view type, and the view type
 * picks both the layout to inflate and the cast used when binding.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.OrderBasketOrderProductItemBinding
import renbevio.app.com.renbevio.databinding.OrderBasketOrderPromoNameItemBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.entity.ProductView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.entity.PromoActionView

/**
 * The products of one basket form, grouped under their promo section headers.
 */
class BasketProductsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    companion object {
        const val ITEM_PROMO_NAME = 1
        const val ITEM_PRODUCT = 2
    }

    /**
     * Callers edit this list directly and must notify the adapter themselves.
     */
    val items: ArrayList<BasketElement> = ArrayList()

    class PromoNameViewHolder(val binding: OrderBasketOrderPromoNameItemBinding) : RecyclerView.ViewHolder(binding.root)

    class ProductViewHolder(val binding: OrderBasketOrderProductItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Any element that is not a PromoActionView gets the product type, so items should hold only
     * PromoActionView and ProductView; any other kind would fail the ProductView cast when bound.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is PromoActionView) ITEM_PROMO_NAME else ITEM_PRODUCT

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return if (viewType == ITEM_PROMO_NAME)
            PromoNameViewHolder(OrderBasketOrderPromoNameItemBinding.inflate(inflater, viewGroup, false))
        else
            ProductViewHolder(OrderBasketOrderProductItemBinding.inflate(inflater, viewGroup, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PromoNameViewHolder -> {
                // executePendingBindings applies the new data at once, so a recycled row is not
                // drawn with its old content until the next frame.
                holder.binding.product = items[position] as PromoActionView
                holder.binding.executePendingBindings()
            }
            is ProductViewHolder -> {
                holder.binding.product = items[position] as ProductView
                holder.binding.executePendingBindings()
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
