/*
 * Binds a flat list of ResultOfSalePlanDetailsTT rows, the per-trade-point breakdown shown inside
 * an expanded SalePlanDetailsAdapter row. It uses the same companion formatters as the outer rows,
 * so nested figures are rendered the same way. The list is set once in the constructor, and
 * nothing here replaces it.
 */
package renbevio.app.com.renbevio.main.activities.fragments.resultofwork

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.ItemSalePlanTtDetailsBinding
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter.Companion.formatPlanNumbers
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter.Companion.formatPlanPercents
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter.Companion.formatPlanValue

class SalePlanDetailsByTTAdapter(
    private var data: List<ResultOfSalePlanDetailsTT>,
): RecyclerView.Adapter<SalePlanDetailsByTTAdapter.SalePlanDetailsByTtVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalePlanDetailsByTtVH {
        return SalePlanDetailsByTtVH(ItemSalePlanTtDetailsBinding
            .inflate(LayoutInflater.from(parent.context),parent, false)
        )
    }

    override fun onBindViewHolder(holder: SalePlanDetailsByTtVH, position: Int) {
        // No click handling is attached, so nested rows only display values.
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    class SalePlanDetailsByTtVH(private val view: ItemSalePlanTtDetailsBinding): RecyclerView.ViewHolder(view.root){

        fun bind(salePlanDetailsByTT: ResultOfSalePlanDetailsTT) {
            view.run {
                tvPlanTypeName.text = salePlanDetailsByTT.label
                // The plan comes from planCount, while the outer row uses planTotalCount.
                tvPlan.text = formatPlanValue(salePlanDetailsByTT.planCount)
                // The actual value and its current counterpart are combined into one string by
                // formatPlanNumbers.
                tvFact.text = formatPlanNumbers(salePlanDetailsByTT.planActual, salePlanDetailsByTT.planActualCurrent)
                tvPercent.text = formatPlanPercents(salePlanDetailsByTT.planPercent, salePlanDetailsByTT.planPercentCurrent)
            }
        }
    }
}
