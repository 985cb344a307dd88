/*
 * Shows a promo's discounted products as RecyclerView rows, each with its new price and the
 * struck-through old price. The adapter keeps a list of products paired with their discount. It
 * passes each pair and two fixed flags to the holder and adds the row position to the holder's
 * callback. The callback reports the inner promo product, not the pair. Full replacement goes
 * through updateData, and single-row redraws go through updateItem.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ItemPromoDiscountProductBinding
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter.Companion.formatValue

/**
 * hasCycle is fixed for the adapter's life: when it is true, no row gets tap or long-press
 * listeners, so every row only displays values.
 */
class PromoDiscountProductsAdapter(
    private val isFirstForm: Boolean,
    private val hasCycle: Boolean,
    private val onClick: (PromoItemClickType, PromoProduct, Int) -> Unit
) : RecyclerView.Adapter<PromoDiscountProductsAdapter.DiscountProductViewHolder>() {

    private var dataList: List<ConditionProductWithDiscount> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountProductViewHolder {
        return DiscountProductViewHolder(
            ItemPromoDiscountProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DiscountProductViewHolder, position: Int) {
        val discountItem = dataList[position]
        holder.bind(discountItem, isFirstForm, hasCycle) { clickType, conditionProduct ->
            onClick(clickType, conditionProduct, position)
        }
    }

    override fun getItemCount() = dataList.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<ConditionProductWithDiscount>) {
        dataList = data
        notifyDataSetChanged()
    }

    /**
     * Redraws one row from the current list; the pair at that position must already hold its new
     * values.
     */
    fun updateItem(itemPosition: Int) {
        notifyItemChanged(itemPosition)
    }

    class DiscountProductViewHolder(
        val binding: ItemPromoDiscountProductBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            conditionProductWithDiscount: ConditionProductWithDiscount,
            isFirstForm: Boolean,
            hasCycle: Boolean,
            onClick: (PromoItemClickType, PromoProduct) -> Unit
        ) {
            // Name, counts, old price and stock come from the inner product, while only the new
            // price is read from the pair itself.
            val promoProduct = conditionProductWithDiscount.promoProduct
            binding.tvName.text = promoProduct.productName
            binding.tvProductsInOrder.text =
                if (isFirstForm) formatValue(promoProduct.inOrderI) else formatValue(promoProduct.inOrderII)
            binding.tvInPromo.text = formatValue(promoProduct.tmpInPromo)
            binding.tvNewPrice.text = formatValue(conditionProductWithDiscount.newPrice)
            // OR-ing in the strike-through flag leaves the other paint flags intact and changes
            // nothing when a recycled view already has it.
            binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The old price is read from priceI on the first form and from priceII otherwise,
            // matching the choice of order quantity above.
            binding.tvOldPrice.text = if (isFirstForm) formatValue(promoProduct.priceI) else formatValue(promoProduct.priceII)
            binding.tvUnitCount.text = binding.tvName.context.getString(R.string.item_short)
            binding.tvRemainsAmount.text = formatValue(promoProduct.amountInStock)
            if (!hasCycle) {
                binding.ivInOrderLeft.setOnClickListener {
                    onClick(PromoItemClickType.MOVE_PROMO_TO_ORDER, promoProduct)
                }
                binding.ivFromOrderRight.setOnClickListener {
                    onClick(PromoItemClickType.MOVE_ORDER_TO_PROMO, promoProduct)
                }
                // A long press moves the whole amount; returning true marks the press as consumed.
                binding.ivInOrderLeft.setOnLongClickListener {
                    onClick(PromoItemClickType.MOVE_PROMO_TO_ORDER_ALL, promoProduct)
                    true
                }
                binding.ivFromOrderRight.setOnLongClickListener {
                    onClick(PromoItemClickType.MOVE_ORDER_TO_PROMO_ALL, promoProduct)
                    true
                }
                binding.ivMultiplyUp.setOnClickListener {
                    onClick(PromoItemClickType.INCREASE_PRODUCT, promoProduct)
                }
                binding.ivMultiplyDown.setOnClickListener {
                    onClick(PromoItemClickType.DECREASE_PRODUCT, promoProduct)
                }
                binding.tvInPromo.setOnClickListener {
                    onClick(PromoItemClickType.OPEN_CALCULATOR, promoProduct)
                }
            }
        }
    }
}
