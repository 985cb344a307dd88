/*
 * Shows a two-level, expandable list of sale-plan results. Each outer row shows one
 * ResultOfSalePlanDetails: its label, plan, actual and percent text, formatted by the
 * ResultOfWorkAdapter companion helpers. Tapping a row flips the item's isVisibleTTDetails flag
 * and shows or hides a nested list backed by SalePlanDetailsByTTAdapter. The expand state is kept
 * on the data object, not the holder, so it survives view recycling.
 */
package renbevio.app.com.renbevio.main.activities.fragments.resultofwork

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ItemSalePlanDetailsBinding
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter.Companion.formatPlanNumbers
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter.Companion.formatPlanPercents
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter.Companion.formatPlanValue

/**
 * onClick receives the row position, a trade point uuid, the tapped item and a period type, and
 * runs after the row's own expand state has been updated.
 */
class SalePlanDetailsAdapter(
    private val onClick: (itemPos: Int, tradePointUuid: String?, salePlanDetails: ResultOfSalePlanDetails, periodType: Int) -> Unit,
    private val data: List<ResultOfSalePlanDetails>,
): RecyclerView.Adapter<SalePlanDetailsAdapter.SalePlanDetailsVH>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalePlanDetailsVH {
        return SalePlanDetailsVH(ItemSalePlanDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: SalePlanDetailsVH, position: Int) {
        // The position is captured here, so the click callback reports the index from the most
        // recent bind.
        holder.bindItem(position, data[position], onClick)
    }

    override fun getItemCount(): Int =data.size

    class SalePlanDetailsVH(private val binding: ItemSalePlanDetailsBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * The nested adapter built for the item currently bound to this holder, or null while that
         * item has not been expanded yet.
         */
        private var adapter: SalePlanDetailsByTTAdapter? = null

        fun bindItem(itemPos: Int, salePlanDetails: ResultOfSalePlanDetails,
                     onClick: (itemPos: Int, tradePointUuid: String?, salePlanDetails: ResultOfSalePlanDetails, periodType: Int) -> Unit,
        ) {

            binding.run {
                tvTTName.text = salePlanDetails.label
                tvPlan.text = formatPlanValue(salePlanDetails.planTotalCount)
                tvFact.text = formatPlanNumbers(salePlanDetails.planActual, salePlanDetails.planActualCurrent)
                tvPercent.text = formatPlanPercents(salePlanDetails.planPercent, salePlanDetails.planPercentCurrent)
                arrow2.setImageDrawable(ContextCompat.getDrawable(tvTTName.context,
                    if(salePlanDetails.isVisibleTTDetails) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down))
                // The arrow is hidden when there are no per-trade-point entries, but the row stays
                // clickable.
                arrow2.visibility = if(salePlanDetails.salePlanDetailsByTtList.isNotEmpty()) View.VISIBLE else View.GONE
                rvTTPlanDetails.visibility = if(salePlanDetails.isVisibleTTDetails) View.VISIBLE else View.GONE

                // Cleared on every bind so that a recycled holder does not keep a nested adapter
                // built for another item's list.
                adapter = null
                // Expanded items get their nested list at once, while collapsed ones wait for the
                // first click.
                if(salePlanDetails.isVisibleTTDetails && adapter == null){
                    adapter = SalePlanDetailsByTTAdapter(salePlanDetails.salePlanDetailsByTtList)
                    rvTTPlanDetails.adapter = adapter
                }

                root.setOnClickListener {
                    // The flag is written to the shared data object, so a later rebind after
                    // scrolling restores the same expanded or collapsed state.
                    salePlanDetails.isVisibleTTDetails = !salePlanDetails.isVisibleTTDetails
                    // The nested adapter is created lazily on the first click for an item that was
                    // bound collapsed, and later clicks reuse it.
                    if(adapter == null){
                        adapter = SalePlanDetailsByTTAdapter(salePlanDetails.salePlanDetailsByTtList)
                        rvTTPlanDetails.adapter = adapter
                    }
                    rvTTPlanDetails.visibility = if(salePlanDetails.isVisibleTTDetails) View.VISIBLE else View.GONE
                    arrow2.setImageDrawable(ContextCompat.getDrawable(tvTTName.context,
                        if(salePlanDetails.isVisibleTTDetails) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down))
                    // The trade point uuid is null and the period type is fixed to today for every
                    // click from this row.
                    onClick(itemPos, null, salePlanDetails, ResultOfWorkViewModel.RESULT_OF_WORK_PERIOD_TYPE_TODAY)
                }
            }
        }
    }
}
