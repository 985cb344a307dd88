/*
 * Shows benefit groups as checkable rows, each holding a nested product list built by
 * PromoBenefitItemsAdapter. updateData replaces the whole list and redraws every row. A click on
 * an available group's top panel reports the group and its adapter position to the callback
 * supplied by the caller.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.ItemPromoBenefitBinding
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoGroupBenefitsDto

class PromoBenefitsAdapter(
    private val onBenefitGroupClick: (PromoGroupBenefitsDto, Int) -> Unit
) : RecyclerView.Adapter<PromoBenefitsAdapter.PromoBenefitViewHolder>() {
    private val dataList: MutableList<PromoGroupBenefitsDto> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoBenefitViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = ItemPromoBenefitBinding.inflate(inflater, parent, false)
        return PromoBenefitViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: PromoBenefitViewHolder, position: Int) {
        // The lambda captures the position from this bind, so the callback reports the position
        // from the most recent bind of this holder.
        holder.bind(dataList[position]) { promoGroupBenefitsDto ->
            onBenefitGroupClick.invoke(promoGroupBenefitsDto, position)
        }
    }

    override fun getItemCount() = dataList.size

    fun updateData(data: List<PromoGroupBenefitsDto>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    class PromoBenefitViewHolder(
        val binding: ItemPromoBenefitBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(benefitGroup: PromoGroupBenefitsDto, onBenefitGroupClick: (PromoGroupBenefitsDto) -> Unit) {
            binding.chBenefitGroup.text = benefitGroup.name
            binding.chBenefitGroup.isChecked = benefitGroup.benefitGroupView.isSelected
            // A new nested adapter is created on every bind, so a recycled row never shows another
            // group's items.
            binding.rvPromoBenefits.adapter = PromoBenefitItemsAdapter(benefitGroup)

            // The listener is cleared for unavailable groups, so a recycled holder does not keep a
            // click handler left over from an available group.
            if (benefitGroup.isAvailable) {
                binding.topPanel.setOnClickListener {
                    onBenefitGroupClick.invoke(benefitGroup)
                }
                binding.chBenefitGroup.isEnabled = true
            } else {
                binding.chBenefitGroup.isEnabled = false
                binding.topPanel.setOnClickListener(null)
            }
        }
    }
}
