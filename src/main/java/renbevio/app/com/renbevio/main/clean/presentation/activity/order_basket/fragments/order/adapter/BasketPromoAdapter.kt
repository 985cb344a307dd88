/*
 * Shows a list of promo rows in a RecyclerView and picks one of two row layouts for each item from
 * that item's own type field. Both holder kinds are filled by the same setData routine, which
 * writes the name, the two per-form discounts and the total. A "%" sign is added to each number
 * when the promo is a percentage. The per-form columns are filled only when LocalSettings reports
 * a blank possible order form; otherwise they are hidden. Callers change items directly, and the
 * adapter does not notify itself of those changes.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import renbevio.app.com.renbevio.databinding.OrderBasketOrderPromoItemBinding
import renbevio.app.com.renbevio.databinding.OrderBasketOrderPromoItemBoldBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.adapter.holder.PromoBoldViewHolder
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.adapter.holder.PromoViewHolder
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.entity.PromoView
import renbevio.app.com.renbevio.main.services.LocalSettings

class BasketPromoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These values must match what PromoView.type holds, because getItemViewType returns that
         * field unchanged.
         */
        const val ITEM_PROMO = 1
        const val ITEM_PROMO_BOLD = 2
    }

    /**
     * This list is public and mutable, so whoever fills it must also call a notify method.
     */
    val items: ArrayList<PromoView> = ArrayList()

    /**
     * Any type value other than ITEM_PROMO or ITEM_PROMO_BOLD reaches the else branch of
     * onCreateViewHolder and throws.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LayoutInflater.from(viewGroup.context).let { layoutInflater ->
            when (viewType) {
                ITEM_PROMO -> PromoViewHolder(
                    OrderBasketOrderPromoItemBinding.inflate(layoutInflater, viewGroup, false)
                )
                ITEM_PROMO_BOLD -> PromoBoldViewHolder(
                    OrderBasketOrderPromoItemBoldBinding.inflate(layoutInflater, viewGroup, false)
                )

                else -> throw Exception("Unsupported viewType")
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val promo = items[position]
        // The casts below hold only because onCreateViewHolder built the holder class that matches
        // this same view type.
        when (getItemViewType(position)) {
            ITEM_PROMO -> {
                with((holder as PromoViewHolder).binding) {
                    setData(promo, tvPromoName, tvPromoFormI, tvPromoFormII, tvPromoTotal)
                }
            }

            ITEM_PROMO_BOLD -> {
                with((holder as PromoBoldViewHolder).binding) {
                    setData(promo, tvPromoName, tvPromoFormI, tvPromoFormII, tvPromoTotal)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    private fun setData(
        promo: PromoView,
        tvPromoName: TextView,
        tvPromoFormI: TextView, tvPromoFormII: TextView,
        tvPromoTotal: TextView,
    ) {
        // For example, isPercent true with sum 10 shows "10%", while false shows "10".
        val sign = if (promo.isPercent) "%" else ""
        tvPromoName.text = promo.name
        // When the setting is blank, both form discounts are shown; when it is not blank, those
        // two views are set to GONE and only the name and total stay visible.
        if (LocalSettings.getPossibleOrderForm().isBlank()) {
            tvPromoFormI.text = promo.sumDiscountFormI.toString() + sign
            tvPromoFormII.text = promo.sumDiscountFormII.toString() + sign
        } else {
            tvPromoFormI.visibility = View.GONE
            tvPromoFormII.visibility = View.GONE
        }

        tvPromoTotal.text = promo.sum.toString() + sign
    }
}
