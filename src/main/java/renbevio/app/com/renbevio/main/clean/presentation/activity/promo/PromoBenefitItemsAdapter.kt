/*
 * Shows the benefit products of one benefit group as RecyclerView rows, one row per product. The
 * product list is read from the group DTO once, at construction. Each bind passes the row's
 * product together with the group's benefit type, completed-times count and availability. The
 * holder formats the quantity differently for discounts and greys out every text when the group is
 * unavailable.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ItemPromoBenefitInfoBinding
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoGroupBenefitsDto

class PromoBenefitItemsAdapter(
    private val promoGroupBenefitsDto: PromoGroupBenefitsDto
) : RecyclerView.Adapter<PromoBenefitItemsAdapter.PromoBenefitItemViewHolder>() {
    /**
     * The list reference is taken once; getItemCount and onBindViewHolder both index this same
     * list, which keeps positions in range.
     */
    private val benefitProducts: List<BenefitProduct> = promoGroupBenefitsDto.benefitGroupView.list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoBenefitItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = ItemPromoBenefitInfoBinding.inflate(inflater, parent, false)
        return PromoBenefitItemViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: PromoBenefitItemViewHolder, position: Int) {
        // The type, count and availability are group-level, so they are the same for every row;
        // only the product changes with position.
        holder.bind(
            promoGroupBenefitsDto.benefitGroupView.benefitType,
            benefitProducts[position],
            promoGroupBenefitsDto.completedTimesAmount,
            promoGroupBenefitsDto.isAvailable
        )
    }

    override fun getItemCount() = benefitProducts.size

    class PromoBenefitItemViewHolder(
        val binding: ItemPromoBenefitInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * multiplier receives the group's completedTimesAmount.
         */
        fun bind(
            benefitType: PromoBenefitType,
            benefitProduct: BenefitProduct,
            multiplier: Int,
            isAvailable: Boolean
        ) {
            binding.tvBenefitName.text = benefitProduct.benefitName
            binding.tvLimit.text = benefitProduct.limit.toString()
            binding.tvInStockAmount.text = benefitProduct.stockAmount.toString()

            // Example: a DISCOUNT product with quantity 15 shows the formatted 15 followed by a
            // percent sign, and the multiplier is ignored. For any other type, quantity 2 with
            // multiplier 3 shows the formatted value of 6.
            when (benefitType) {
                PromoBenefitType.DISCOUNT -> {
                    binding.tvBenefitQuantity.text =
                        "${ResultOfWorkAdapter.formatValue(benefitProduct.quantity)}%"
                }
                else -> {
                    binding.tvBenefitQuantity.text =
                        ResultOfWorkAdapter.formatValue(benefitProduct.quantity * multiplier)
                }
            }

            // Both branches set the color of every text, so a recycled holder never keeps colors
            // from an earlier bind. The name gets its own color, and the other texts share the
            // default color.
            if (isAvailable) {
                binding.tvBenefitName.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.text_opacity99_black
                    )
                )
                val defaultColor = ContextCompat.getColor(
                    binding.root.context,
                    R.color.defaultTextColor
                )
                binding.tvLimitLabel.setTextColor(defaultColor)
                binding.tvLimit.setTextColor(defaultColor)
                binding.tvRemainLabel.setTextColor(defaultColor)
                binding.tvInStockAmount.setTextColor(defaultColor)
                binding.tvBenefitQuantity.setTextColor(defaultColor)
            } else {
                val greyColor = ContextCompat.getColor(
                    binding.root.context,
                    R.color.inactive_promo
                )
                binding.tvBenefitName.setTextColor(greyColor)
                binding.tvLimitLabel.setTextColor(greyColor)
                binding.tvLimit.setTextColor(greyColor)
                binding.tvRemainLabel.setTextColor(greyColor)
                binding.tvInStockAmount.setTextColor(greyColor)
                binding.tvBenefitQuantity.setTextColor(greyColor)
            }
        }
    }
}
