/*
 * Shows a promo's condition products as RecyclerView rows and turns taps on each row into typed
 * actions. The adapter holds the current list and inflates one binding per holder. On bind it
 * hands the row's product and the form flag to the holder. The holder paints the row by
 * availability, fills in the texts, and wires the arrow, multiply and in-promo views to a
 * callback. The adapter wraps that callback to add the row position. Data arrives through
 * updateData, and after a product is changed in place, updateItem redraws only that row.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ItemConditionProductBinding
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter.Companion.formatValue

/**
 * isFirstForm is fixed for the adapter's life and picks inOrderI or inOrderII on every row;
 * onClick receives the action, the product and the adapter position the row was bound at.
 */
class PromoConditionProductsAdapter(
    private val isFirstForm: Boolean,
    private val onClick: (PromoItemClickType, ConditionProduct, Int) -> Unit
) : RecyclerView.Adapter<PromoConditionProductsAdapter.ProductViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 and no rows show until updateData is called.
     */
    private var dataList: List<ConditionProduct> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(
            ItemConditionProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val promoConditionProduct = dataList[position]
        // The position is captured when the row is bound, e.g. a tap on the left arrow of row 3
        // calls onClick(MOVE_PROMO_TO_ORDER, product, 3); a row rebound at another position gets a
        // fresh lambda with the new number.
        holder.bind(promoConditionProduct, isFirstForm) { clickType, conditionProduct ->
            onClick(clickType, conditionProduct, position)
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Replaces the whole list and redraws every row, since no diff between the old and new lists
     * is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<ConditionProduct>) {
        dataList = data
        notifyDataSetChanged()
    }

    /**
     * Only redraws the row at itemPosition by re-running bind with dataList[itemPosition]; the
     * list itself is not changed here, so the product at that position must already hold its new
     * values.
     */
    fun updateItem(itemPosition: Int){
        notifyItemChanged(itemPosition)
    }

    class ProductViewHolder(
        val binding: ItemConditionProductBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every call sets all colors, texts and listeners, so a recycled holder keeps nothing from
         * the product it showed before.
         */
        fun bind(
            conditionProduct: ConditionProduct,
            isFirstForm: Boolean,
            onClick: (PromoItemClickType, ConditionProduct) -> Unit
        ) {
            val context = binding.tvName.context
            // Availability only changes colors: the listeners below are attached the same way for
            // available and unavailable products.
            if (conditionProduct.isAvailable) {
                val availableColor = ContextCompat.getColor(
                    context,
                    R.color.text_opacity99_black
                ) // Черный цвет
                val availableSecondColor = ContextCompat.getColor(
                    context,
                    R.color.defaultTextColor
                )
                val availableIconColor = ContextCompat.getColor(
                    context,
                    R.color.accent
                )
                // Name, order and promo counts take the main color, while price, unit and stock
                // texts take the secondary color.
                binding.tvName.setTextColor(availableColor)
                binding.tvProductsInOrder.setTextColor(availableColor)
                binding.tvInPromo.setTextColor(availableColor)
                binding.tvPrice.setTextColor(availableSecondColor)
                binding.tvUnitCount.setTextColor(availableSecondColor)
                binding.tvRemainsLabel.setTextColor(availableSecondColor)
                binding.tvRemainsAmount.setTextColor(availableSecondColor)
                ImageViewCompat.setImageTintList(
                    binding.ivInOrderLeft,
                    ColorStateList.valueOf(availableIconColor)
                )
                ImageViewCompat.setImageTintList(
                    binding.ivFromOrderRight,
                    ColorStateList.valueOf(availableIconColor)
                )
                ImageViewCompat.setImageTintList(
                    binding.ivMultiplyUp,
                    ColorStateList.valueOf(availableIconColor)
                )
                ImageViewCompat.setImageTintList(
                    binding.ivMultiplyDown,
                    ColorStateList.valueOf(availableIconColor)
                )
            } else {
                // One gray color covers every text and icon here, so an unavailable row is painted
                // uniformly.
                val blockedColor = ContextCompat.getColor(context, R.color.gray)
                binding.tvName.setTextColor(blockedColor)
                binding.tvProductsInOrder.setTextColor(blockedColor)
                binding.tvInPromo.setTextColor(blockedColor)
                binding.tvPrice.setTextColor(blockedColor)
                binding.tvUnitCount.setTextColor(blockedColor)
                binding.tvRemainsLabel.setTextColor(blockedColor)
                binding.tvRemainsAmount.setTextColor(blockedColor)
                ImageViewCompat.setImageTintList(
                    binding.ivInOrderLeft,
                    ColorStateList.valueOf(blockedColor)
                )
                ImageViewCompat.setImageTintList(
                    binding.ivFromOrderRight,
                    ColorStateList.valueOf(blockedColor)
                )
                ImageViewCompat.setImageTintList(
                    binding.ivMultiplyUp,
                    ColorStateList.valueOf(blockedColor)
                )
                ImageViewCompat.setImageTintList(
                    binding.ivMultiplyDown,
                    ColorStateList.valueOf(blockedColor)
                )
            }
            binding.tvName.text = conditionProduct.productName
            // The order quantity comes from inOrderI on the first form and from inOrderII
            // otherwise.
            binding.tvProductsInOrder.text =
                if (isFirstForm) formatValue(conditionProduct.inOrderI) else formatValue(
                    conditionProduct.inOrderII
                )
            binding.tvInPromo.text = formatValue(conditionProduct.tmpInPromo)
            binding.tvPrice.text = formatValue(conditionProduct.price)
            // The unit label is a fixed string resource, identical on every row.
            binding.tvUnitCount.text = binding.tvName.context.getString(R.string.item_short)
            binding.tvRemainsAmount.text = formatValue(conditionProduct.amountInStock)
            binding.ivInOrderLeft.setOnClickListener {
                onClick(PromoItemClickType.MOVE_PROMO_TO_ORDER, conditionProduct)
            }
            binding.ivFromOrderRight.setOnClickListener {
                onClick(PromoItemClickType.MOVE_ORDER_TO_PROMO, conditionProduct)
            }
            // Long-pressing an arrow asks for a move of the whole amount instead of one step; the
            // listener returns false, so the long press is not reported as consumed.
            binding.ivInOrderLeft.setOnLongClickListener {
                onClick(PromoItemClickType.MOVE_PROMO_TO_ORDER_ALL, conditionProduct)
                false
            }
            binding.ivFromOrderRight.setOnLongClickListener {
                onClick(PromoItemClickType.MOVE_ORDER_TO_PROMO_ALL, conditionProduct)
                false
            }
            binding.ivMultiplyUp.setOnClickListener {
                onClick(PromoItemClickType.INCREASE_PRODUCT, conditionProduct)
            }
            binding.ivMultiplyDown.setOnClickListener {
                onClick(PromoItemClickType.DECREASE_PRODUCT, conditionProduct)
            }
            // Tapping the in-promo amount asks the caller to open a calculator for this product.
            binding.tvInPromo.setOnClickListener {
                onClick(PromoItemClickType.OPEN_CALCULATOR, conditionProduct)
            }
        }
    }
}
