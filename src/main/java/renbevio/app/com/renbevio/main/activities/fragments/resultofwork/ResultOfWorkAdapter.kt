/*
 * Binds a mixed list of work results and sale-plan results to a RecyclerView, using one of two row
 * layouts picked by the item's class. The adapter keeps its own list, filled by updateData, and
 * each bind hands the row's position, its Result and the constructor callback to the view holder's
 * bindItem. Work rows build a child view per detail entry; plan rows expand into a nested
 * SalePlanDetailsAdapter list. Every row click, on a detail entry or on a plan header, goes back
 * through the same callback, with the position, an optional detail id, the Result and a period
 * type. The companion formatters turn doubles into display text for both row kinds.
 */
package renbevio.app.com.renbevio.main.activities.fragments.resultofwork

import android.content.Context
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ItemResultOfWorkBinding
import renbevio.app.com.renbevio.databinding.ItemResultOfWorkDetalizationItemBinding
import renbevio.app.com.renbevio.databinding.ItemSalePlanBinding
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.enums.ResultOfWorkDetalizationItems
import renbevio.app.com.renbevio.main.utils.Convert
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The callback gets the adapter position, a detail id (null for plan header clicks), the clicked
 * Result and a period type.
 */
class ResultOfWorkAdapter(private val onItemClick: (Int, String?, Result, Int) -> Unit) :
    RecyclerView.Adapter<ResultOfWorkAdapter.ResultVH>() {
    /**
     * Holds copied references, so later edits to the list given to updateData do not reach the
     * adapter.
     */
    private val data: MutableList<Result> = mutableListOf()

    companion object {
        // The trailing newline lets the plain plan count take the same two-line height as the
        // paired values beside it.
        fun formatPlanValue(planValue: Double): String = (formatValue(planValue) + "\n")

        // Example: formatPlanNumbers(12.0, 3.456) gives "12", a newline, then "(+3.46)".
        fun formatPlanNumbers(plan1: Double, plan2: Double) =
            formatValue(plan1) + "\n" + "(+" + formatValue(plan2) + ")"


        // Example: formatPlanPercents(45.5, 2.0) gives "45.50%", a newline, then "(+2%)".
        fun formatPlanPercents(plan1: Double, plan2: Double) =
            formatValue(plan1) + "%" + "\n" + "(+" + formatValue(plan2) + "%)"

        // Rounds to two decimals, drops them for whole numbers and groups digits of large values
        fun formatValue(value: Double): String {
            var result = ""
            try {
                result = "%.2f"
                // BigDecimal(Double) takes the exact binary value, so 2.675, stored as slightly
                // less, rounds to 2.67 and not 2.68.
                var round = BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toDouble()
                // Example: 3.004 rounds to 3.0, the remainder is zero, and the pattern becomes
                // "%.0f", giving "3".
                if (round % 1 == 0.0)
                    result = "%.0f"
                // String.format uses the default locale, so the decimal separator follows the
                // device settings.
                result = String.format(result, round)
                // The check uses the unrounded value, and exactly ±999 stays ungrouped.
                if (value > 999 || value < -999)
                    result = Convert.setSpaceForAllNumTypes(result)
            } catch (e: Exception) {
                e.printStackTrace()
                result = ""
            }
            return result
        }
    }

    /**
     * Common base that lets onBindViewHolder call bindItem without knowing which layout the holder
     * uses.
     */
    abstract class ResultVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindItem(
            itemPos: Int, result: Result,
            onClick: (Int, String?, Result, Int) -> Unit
        )
    }

    private class ResultWorkVH(var binding: ItemResultOfWorkBinding) :
        ResultVH(binding.root) {

        override fun bindItem(
            itemPos: Int, result: Result,
            onClick: (Int, String?, Result, Int) -> Unit
        ) {
            // The cast holds only while non-plan items are ResultOfWork, because getItemViewType
            // sends every other Result to this holder.
            val resultOfWork = result as ResultOfWork
            binding.tvBlockTitle.text = resultOfWork.title

            val context = binding.tvBlockTitle.context
            // The main block shows the sum and the plain count, and other blocks hide the sum and
            // show the unit count, in the header and in each detail row.
            if (resultOfWork.isMainBlock) {
                binding.orderSum.text = formatValue(resultOfWork.orderSum)
                binding.lloOrderSum.visibility = View.VISIBLE
                binding.orderCount.text = formatValue(resultOfWork.orderCount)
                binding.orderCountLabel.text =
                    context.getString(R.string.count_full) + ", " + context.getString(R.string.items)
            } else {
                binding.lloOrderSum.visibility = View.GONE
                binding.orderCount.text = formatValue(resultOfWork.orderCountUnit)
                binding.orderCountLabel.text = context.getString(R.string.count_full)
            }

            binding.tvDetailByLinkItemTitle.text =
                getDetalizationByItemTitle(binding.tvDetailByLinkItemTitle.context)

            // Holders are recycled, so the old detail rows must be cleared first; without this,
            // each rebind would append another set.
            binding.lloContent.removeAllViews()
            val inflater = LayoutInflater.from(context)
            for (detailItemView in resultOfWork.resultOfWorkDetailItems) {
                // Passing true attaches each inflated row to lloContent directly.
                val itemBinding = ItemResultOfWorkDetalizationItemBinding.inflate(
                    inflater, binding.lloContent, true
                )
                itemBinding.tvTitle.text = detailItemView.name
                itemBinding.tvSum.text = formatValue(detailItemView.sum)
                itemBinding.tvCount.text =
                    formatValue(if (resultOfWork.isMainBlock) detailItemView.count else detailItemView.countUnit)
                // The lambda captures this row's position, so the callback can tell which adapter
                // item the detail belongs to.
                itemBinding.root.setOnClickListener {
                    onClick.invoke(itemPos, detailItemView.id, resultOfWork, detailItemView.periodType)
                }
            }
        }

        /**
         * Maps the stored detalization choice to a label, and any id that matches no enum entry
         * falls back to the brand label.
         */
        private fun getDetalizationByItemTitle(context: Context): String {
            // The lookup supplies a default value, which is why the result is asserted non-null.
            val prefDetailItem = PreferenceManager.getDefaultSharedPreferences(App.getApp()).getString(
                context.getString(R.string.preference_key_result_of_work_detail_item),
                context.getString(R.string.preference_result_of_work_detail_item_default_value)
            )!!
            return when (prefDetailItem) {
                ResultOfWorkDetalizationItems.MANUFACTURER.id -> context.getString(R.string.prod_datail_manufacturer)
                ResultOfWorkDetalizationItems.CATEGORY.id -> context.getString(R.string.prod_datail_category)
                ResultOfWorkDetalizationItems.SUBCATEGORY.id -> context.getString(R.string.prod_datail_subcategory)
                ResultOfWorkDetalizationItems.LINE.id -> context.getString(R.string.prod_datail_line)
                ResultOfWorkDetalizationItems.BRAND.id -> context.getString(R.string.prod_datail_brand_name)
                ResultOfWorkDetalizationItems.SUBBRAND.id -> context.getString(R.string.prod_datail_sub_brand)
                ResultOfWorkDetalizationItems.GROUP.id -> context.getString(R.string.prod_datail_group)
                else -> context.getString(R.string.prod_datail_brand_name)
            }
        }
    }

    class ResultPlanVH(private val binding: ItemSalePlanBinding) : ResultVH(binding.root) {
        private var adapter: SalePlanDetailsAdapter? = null
        override fun bindItem(
            itemPos: Int, result: Result,
            onClick: (Int, String?, Result, Int) -> Unit
        ) {
            val item = result as ResultOfSalePlan
            // Placeholder rows are recognised only by a title equal to the localized "no plans"
            // string, so a change to that resource text changes this check.
            if (item.title ==
                binding.tvPlanTitle.context.getString(R.string.result_plans_not_exist)
            ) {
                binding.tvPlanTitle.text = item.title
                binding.tvPlanMark.visibility = View.INVISIBLE
                binding.tvPlanCount.visibility = View.GONE
                binding.tvPlanActual.visibility = View.GONE
                binding.tvPlanPercent.visibility = View.GONE
                binding.tvPlanActualLabel.visibility = View.GONE
                binding.tvPlanCountLabel.visibility = View.GONE
                binding.tvPlanPercentLabel.visibility = View.GONE
                binding.expandArrow.visibility = View.GONE
                binding.tvTTDetailsLabel.visibility = View.GONE
                binding.separatorDetails.visibility = View.GONE
                binding.separatorHead.visibility = View.GONE
                binding.rvPlanDetails.visibility = View.GONE
                // An empty listener replaces one left on a recycled holder, so the placeholder
                // cannot toggle a plan.
                binding.root.setOnClickListener {}
            } else {
                binding.tvPlanMark.text = item.mark
                binding.tvPlanTitle.text = item.title
                binding.tvPlanMark.visibility = View.VISIBLE
                binding.tvPlanCount.visibility = View.VISIBLE
                binding.tvPlanActual.visibility = View.VISIBLE
                binding.tvPlanPercent.visibility = View.VISIBLE
                binding.tvPlanActualLabel.visibility = View.VISIBLE
                binding.tvPlanCountLabel.visibility = View.VISIBLE
                binding.tvPlanPercentLabel.visibility = View.VISIBLE
                binding.tvPlanCount.text = formatPlanValue(item.planTotalCount)
                binding.tvPlanActual.text = formatPlanNumbers(item.planActual, item.planActualCurrent)
                binding.tvPlanPercent.text = formatPlanPercents(item.planPercent, item.planPercentCurrent)

                // A null or empty detail list hides the arrow and every detail view.
                if (!item.salePlanDetails.isNullOrEmpty()) {
                    binding.expandArrow.visibility = View.VISIBLE
                    if (item.isVisibleDetails) {
                        binding.tvTTDetailsLabel.visibility = View.VISIBLE
                        binding.separatorHead.visibility = View.VISIBLE
                        binding.separatorDetails.visibility = View.VISIBLE
                        binding.rvPlanDetails.visibility = View.VISIBLE
                        // A new nested adapter is built on each expanded bind, and it gets the
                        // same click callback as the outer rows.
                        adapter = SalePlanDetailsAdapter(onClick, item.salePlanDetails)
                        binding.rvPlanDetails.adapter = adapter

                    } else {
                        binding.separatorHead.visibility = View.GONE
                        binding.tvTTDetailsLabel.visibility = View.GONE
                        binding.separatorDetails.visibility = View.GONE
                        binding.rvPlanDetails.visibility = View.GONE
                    }

                    binding.expandArrow.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.tvPlanMark.context,
                            if (item.isVisibleDetails) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
                        )
                    )
                    // The expanded flag is stored on the item, so it survives recycling, and the
                    // views change only when the item is bound again.
                    binding.root.setOnClickListener {
                        item.isVisibleDetails = !item.isVisibleDetails
                        // Header clicks pass no detail id and always use the TODAY period type.
                        onClick(itemPos, null, item, ResultOfWorkViewModel.RESULT_OF_WORK_PERIOD_TYPE_TODAY)
                    }

                } else {
                    binding.expandArrow.visibility = View.GONE
                    binding.separatorHead.visibility = View.GONE
                    binding.tvTTDetailsLabel.visibility = View.GONE
                    binding.separatorDetails.visibility = View.GONE
                    binding.rvPlanDetails.visibility = View.GONE

                }
            }
        }
    }

    /**
     * View type 0 means a work row and any other value a plan row, matching the 0/1 values from
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultVH {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == 0)
            ItemResultOfWorkBinding.inflate(layoutInflater, parent, false).let {
                ResultWorkVH(it)
            }
        else
            ItemSalePlanBinding.inflate(layoutInflater, parent, false).let {
                ResultPlanVH(it)
            }
    }

    override fun getItemViewType(position: Int): Int {
        return if (data[position] is ResultOfSalePlan) 1 else 0
    }

    override fun onBindViewHolder(holder: ResultVH, position: Int) {
        // The bind position is captured in the click lambdas as the item position.
        holder.bindItem(position, data[position], onItemClick)
    }

    override fun getItemCount(): Int = data.size

    /**
     * Replaces the whole list and redraws every row, with no per-item change animation.
     */
    fun updateData(data: List<Result>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }
}
