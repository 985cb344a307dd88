/*
 * Binds the products of one promo action into RecyclerView rows and sends every row tap to an
 * OnItemActionListener. The number formats and the progress bar depend on the promo action type
 * fixed at construction. Each row is painted from the list held by the adapter. The adapter keeps
 * no selection or count of its own: the listener gets the product and its bound position and
 * decides what changes.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ItemProductPromoActionBinding
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity
import renbevio.app.com.renbevio.main.enums.ActionTypes
import renbevio.app.com.renbevio.main.utils.Convert

/**
 * promoActionType is fixed for the adapter's life, while productsInPromo can be swapped through
 * updateData.
 */
class ActionProductsAdapter(private val promoActionType: ActionTypes,
                            private var productsInPromo: List<ProductAvailableInGridEntity>,
                            private val onItemAction: OnItemActionListener) : RecyclerView.Adapter<ProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = ItemProductPromoActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val binding = holder.binding

        val productInPromo = productsInPromo[position]

        binding.tvName.text = productInPromo.name
        binding.tvPrice.text = String.format("%.2f", productInPromo.price)
        binding.tvRemainsAmount.text = productInPromo.amountRemains.toString()

        // Fractional counts are shown only for the unique-units type with a nonzero unitCount;
        // every other case truncates, so a countInOrder of 2.7 shows as "2".
        if (ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS == promoActionType &&
            productInPromo.unitCount != 0.0) {
            binding.tvProductsInOrder.text = formatValue(productInPromo.countInOrder)
            binding.tvMultiply.text = formatValue(productInPromo.countInPromo)
        } else {
            binding.tvProductsInOrder.text = String.format("%d", productInPromo.countInOrder.toInt())
            binding.tvMultiply.text = String.format("%d", productInPromo.countInPromo.toInt())
        }
        // Turns green once countInPromo reaches needOrder, e.g. 3 of 3. The inactive branch below
        // replaces this colour, but the active branch leaves it as is.
        binding.tvMultiply.setTextColor(ContextCompat.getColor(binding.tvProgress.context,
                if (productInPromo.countInPromo >= productInPromo.needOrder) R.color.task_green_boy
                else R.color.colorPrimary))

        // Types not listed here leave pbProgress and tvProgress as they were last set on this
        // reused view.
        when (promoActionType) {
            ActionTypes.BY_ANY_N_OF_M_RECEIVE_BONUS,
            ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT,
            ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS -> {
                binding.pbProgress.visibility = View.VISIBLE

                if (ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS == promoActionType &&
                        productInPromo.unitCount != 0.0) {
                    binding.tvProgress.text = "/" + formatValue(productInPromo.needOrder)
                } else {
                    // Math.round gives a Long, which matches %d, so a needOrder of 4.6 shows as
                    // "/5".
                    binding.tvProgress.text = String.format("/%d", Math.round(productInPromo.needOrder))
                }
                // Both ends are rounded the same way, so a countInPromo of 2.4 against a needOrder
                // of 4.6 fills 2 of 5.
                binding.pbProgress.max = Math.round(productInPromo.needOrder).toInt()
                binding.pbProgress.progress = Math.round(productInPromo.countInPromo).toInt()
            }
            // For sum-based actions the bar only shows whether this product counts at all: it is
            // either full or empty.
            ActionTypes.BY_ANY_N_OF_M_SUM_RECEIVE_BONUS -> {
                binding.pbProgress.visibility = View.VISIBLE
                binding.pbProgress.max = 1
                binding.pbProgress.progress = if (productInPromo.countInPromo > 0) 1 else 0
            }
            ActionTypes.BY_ANY_N_OF_M_UNITS_RECEIVE_BONUS,
            ActionTypes.BY_ANY_N_OF_M_IN_GROUPS_RECEIVE_BONUS -> {
                binding.pbProgress.visibility = View.GONE
            }
            else -> {
            }
        }

        // Each lambda captures the product and position from this bind and passes them on
        // unchanged.
        binding.cvItem.setOnClickListener {
            onItemAction.itemViewClick(productInPromo, promoActionType)
        }
        binding.ivMultiplyUp.setOnClickListener {
            onItemAction.ivMultiplyUp(productInPromo, position)
        }
        binding.ivMultiplyDown.setOnClickListener {
            onItemAction.ivMultiplyDown(productInPromo, position)
        }
        binding.ivInOrderLeft.setOnClickListener {
            onItemAction.ivInOrderLeft(productInPromo, position)
        }
        binding.ivFromOrderRight.setOnClickListener {
            onItemAction.ivFromOrderRight(productInPromo, position)
        }
        // Returning true consumes the long press, so the ordinary click handler does not
        // run on release.
        binding.ivInOrderLeft.setOnLongClickListener {
            onItemAction.ivInOrderLongLeft(productInPromo, position)
            true
        }
        binding.ivFromOrderRight.setOnLongClickListener {
            onItemAction.ivFromOrderLongRight(productInPromo, position)
            true
        }

        // tvUnitCount is written only when unitType is non-null; otherwise a reused row keeps its
        // earlier text.
        productInPromo.unitType?.let {
            val unit= Convert.doubleUnitToStringWithS(productInPromo.unitCount) +" " +it.shortLabel
            binding.tvUnitCount.text = unit
        }

        // Both branches set every colour so that a reused row does not carry over the other
        // state's look.
        if(!productInPromo.isAvailable){
           val color= ContextCompat.getColor(binding.tvName.context, R.color.inactive_promo)
            binding.tvName.setTextColor(color)
            binding.tvPrice.setTextColor(color)
            binding.tvProductsInOrder.setTextColor(color)
            binding.tvMultiply.setTextColor(color)
            binding.tvProgress.setTextColor(color)
            binding.tvUnitCount.setTextColor(color)
            binding.tvRemainsLabel.setTextColor(color)
            binding.tvRemainsAmount.setTextColor(color)
        }else{
            val color= ContextCompat.getColor(binding.tvName.context, R.color.text_opacity99_black)
            val defaultColor= ContextCompat.getColor(binding.tvName.context, R.color.defaultTextColor)
            binding.tvName.setTextColor(color)
            binding.tvPrice.setTextColor(defaultColor)
            binding.tvProductsInOrder.setTextColor(defaultColor)
            binding.tvProgress.setTextColor(defaultColor)
            binding.tvUnitCount.setTextColor(defaultColor)
            binding.tvRemainsLabel.setTextColor(defaultColor)
            binding.tvRemainsAmount.setTextColor(defaultColor)
        }
    }

    override fun getItemCount(): Int {
        return productsInPromo.size
    }

    /**
     * Only the list reference is replaced; no notify call is made here.
     */
    fun updateData(data: List<ProductAvailableInGridEntity>) {
        productsInPromo = data
    }


    /**
     * Drops the decimal part only when the value is whole, so 3.0 becomes "3" while 2.5 stays
     * "2.5".
     */
    private fun formatValue(value: Double): String {
        val longValue = value.toLong()
        var result: String

        // Проверяем, является ли число целым
        if (value.compareTo(longValue) == 0) {
            // Если целое, форматируем как целое число
            result = String.format("%d", longValue)
        } else {
            // Иначе используем стандартное преобразование
            result = value.toString()
        }
        return result
    }
}
