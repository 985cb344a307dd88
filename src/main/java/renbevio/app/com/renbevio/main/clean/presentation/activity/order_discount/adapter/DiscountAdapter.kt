/*
 * Renders each trade promo or discount entry as an expandable card in a RecyclerView. All the work
 * happens in onBindViewHolder, which reads one TradePromoDiscountView plus several LocalSettings
 * flags and sets text, visibility, colours and click handlers on the recycled holder. User actions
 * leave the adapter in two ways: selection changes and limit refreshes go to the
 * PromoDiscountListener, while the details toggle changes the item itself and asks the adapter to
 * redraw that row. The public data list is read by position on every bind and by getItemCount, so
 * whoever replaces or edits it must also notify the adapter.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.adapter

import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ItemDiscountBinding
import renbevio.app.com.renbevio.databinding.ItemDiscountItemTargetBinding
import renbevio.app.com.renbevio.databinding.ItemDiscountItemTargetDividerBinding
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity.TradePromoDiscountView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_.DiscountProgramType
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.DialogUtils

import kotlin.math.max

/**
 * Assigning a new list to data does not notify the RecyclerView by itself.
 */
class DiscountAdapter(
    private val promoDiscountListener: PromoDiscountListener,
    var data: ArrayList<TradePromoDiscountView>
) : RecyclerView.Adapter<DiscountViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        return DiscountViewHolder(ItemDiscountBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Holders are reused, so each visual property this method touches is set again on every path.
     * Later blocks deliberately overwrite earlier ones: the root click handler and the title
     * colour are replaced further down for unavailable or overdue items.
     */
    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        val item = data[position]
        // Checked once per bind through the view model's static check and applied only at the very
        // end, so the overdue colour overrides every other title colour.
        val isOverDueEntity = !OrderDocActivityViewModel.isActualDiscountProgram(item.id)
        with(holder.binding) {
            // isShowDetail is the only expand state, and it lives on the model, so it survives
            // recycling and scrolling.
            if (item.isShowDetail) {
                clDetails.visibility = View.VISIBLE
                ivBtnDetails.setImageDrawable(
                    ivBtnDetails.context.resources.getDrawable(R.drawable.ic_arrow_up)
                )
            } else {
                clDetails.visibility = View.GONE
                ivBtnDetails.setImageDrawable(
                    ivBtnDetails.context.resources.getDrawable(R.drawable.ic_arrow_down)
                )
            }
            // The id is stored in the tag because the root click handler reads it back with a
            // String cast to report the selection.
            cbTitle.tag = item.id
            cbTitle.text = item.name
            cbTitle.isChecked = item.isSelected
            if (item.description.isNullOrEmpty()) {
                tvDescription.visibility = View.GONE
            } else {
                tvDescription.visibility = View.VISIBLE
                tvDescription.text = item.description
            }
            tvDate.text = item.date
            tvType.text = item.discountProgramType.getLocalizedName()
            // A usedLimit means a counted budget, and totalLimit is then expected to be non-null
            // or the !! throws. Example: totalLimit 100 and usedLimit 120 give -20, which max
            // turns into 0, so the %s1 and %s2 placeholders become "0" and "100". The lambda ends
            // with an assignment and so returns Unit, which means the elvis branch runs only when
            // usedLimit is null.
            item.usedLimit?.let {
                tvBalancesInPoint.visibility = View.VISIBLE
                val remainsBudget = item.totalLimit!! - item.usedLimit!!
                var budgetText = tvBalancesInPoint.resources.getString(R.string.promo_remains_count_description)
                    .replace("%s1", String.format("%s", max(remainsBudget, 0)))
                    .replace("%s2", item.totalLimit.toString())
                tvBalancesInPoint.text = budgetText
                // This overwrites the plain text set just above with an HTML version, adding
                // budgetText on a new line when it is not empty.
                tvBalancesInPoint.text = Html.fromHtml(budgetText + (if (item.budgetText.isNotEmpty()) "<br>${item.budgetText}" else ""))
            } ?: if (item.budgetText.isNotEmpty()) {
                tvBalancesInPoint.text = Html.fromHtml(item.budgetText)
                tvBalancesInPoint.visibility = View.VISIBLE
            } else {
                tvBalancesInPoint.visibility = View.GONE
            }
            // The balance is shown only when remains display is enabled. It is trimmed and
            // appended after the colon. When it is null, just the label with its colon is shown.
            if (LocalSettings.isEnableRemainsForPromoAndDiscount()) {
                layoutBalancesAll.visibility = View.VISIBLE
                var stringBalancesAll = tvBalancesAll.resources.getString(R.string.promo_remains_all) + ":"
                item.balance?.let { stringBalancesAll += " ${it.trim()}" }
                tvBalancesAll.text = stringBalancesAll
                btnSynchBalances.setOnClickListener { promoDiscountListener.onRefreshItemLimits(item) }
            } else {
                layoutBalancesAll.visibility = View.GONE
            }

            // Target rows are rebuilt from scratch on every bind. Without this clear, a recycled
            // holder would keep the previous item's rows and the list would grow.
            lloListDiscountTargets.removeAllViews()
            // Divider colours change only under either same-product block setting. Otherwise they
            // keep whatever colour the layout or an earlier bind gave them.
            if (LocalSettings.isEnableBlockPromoAndDiscountToSameProduct() ||
                LocalSettings.isEnableBlockAllPromoToSameProduct()) {
                if (!item.isAvailable) {
                    innerDivider.setBackgroundColor(ContextCompat.getColor(holder.binding.cbTitle.context, R.color.inactive_promo))
                    holder.binding.vDivider.setBackgroundColor(ContextCompat.getColor(holder.binding.cbTitle.context, R.color.inactive_promo))
                } else {
                    innerDivider.setBackgroundColor(ContextCompat.getColor(holder.binding.cbTitle.context, R.color.defaultTextColor))
                    holder.binding.vDivider.setBackgroundColor(ContextCompat.getColor(holder.binding.cbTitle.context, R.color.defaultTextColor))
                }
            }
            // Hidden by default and shown only for a selected target of the two program types
            // checked below. If several targets are selected, the last one's percent wins.
            tvCurrDiscount.visibility = View.GONE
            for (discount in item.listTargets) {
                val binding = ItemDiscountItemTargetBinding.inflate(
                    LayoutInflater.from(
                        holder.binding.lloListDiscountTargets.context
                    ), lloListDiscountTargets, false
                )
                val bindingDivider = ItemDiscountItemTargetDividerBinding.inflate(
                    LayoutInflater.from(
                        holder.binding.lloListDiscountTargets.context
                    ), lloListDiscountTargets, false
                )
                // The same percent string feeds both the target row and the header's
                // current-discount label.
                val percent = ResultOfWorkAdapter.formatValue(discount.discount) + "%"
                if (!item.isAvailable) {
                    bindingDivider.root.setBackgroundColor(ContextCompat.getColor(cbTitle.context, R.color.inactive_promo))
                } else {
                    bindingDivider.root.setBackgroundColor(ContextCompat.getColor(cbTitle.context, R.color.defaultTextColor))
                }
                binding.tvTitle.text = discount.name
                binding.tvDiscount.text = percent
                if (!item.isAvailable) {
                    binding.tvTitle.setTextColor(ContextCompat.getColor(cbTitle.context, R.color.inactive_promo))
                    binding.tvDiscount.setTextColor(ContextCompat.getColor(cbTitle.context, R.color.inactive_promo))
                } else {
                    binding.tvTitle.setTextColor(ContextCompat.getColor(cbTitle.context, R.color.defaultTextColor))
                    binding.tvDiscount.setTextColor(ContextCompat.getColor(cbTitle.context, R.color.defaultTextColor))
                }
                if (discount.isSelected && (item.discountProgramType == DiscountProgramType.PAYMENT_DELAY_DISCOUNT || item.discountProgramType == DiscountProgramType.ORDER_AMOUNT_DISCOUNT)) {
                    tvCurrDiscount.visibility = View.VISIBLE
                    tvCurrDiscount.text = percent
                }
                // Highlights the selected target row. Unselected rows get a transparent
                // background, so no colour carries over.
                binding.lloView.setBackgroundColor(if (discount.isSelected) Color.parseColor("#E0E2FF") else Color.TRANSPARENT)
                // Each target is followed by its own divider, so the list also ends with a
                // divider.
                lloListDiscountTargets.addView(binding.root)
                lloListDiscountTargets.addView(bindingDivider.root)
            }

            // The checkbox itself does not react to clicks. Toggling goes through the whole card's
            // click handler, so one tap area controls the selection.
            cbTitle.isClickable = false
            // Auto-applied programs are forced to checked and disabled, with no handlers, so the
            // user cannot deselect them.
            if (item.isAutoUse) {
                cbTitle.setOnClickListener(null)
                clRoot.setOnClickListener(null)
                cbTitle.isEnabled = false
                cbTitle.isChecked = true
            } else {
                cbTitle.isEnabled = true
                // Flips the checkbox first and then reports the new state. item.isSelected is not
                // changed here, so a rebind shows whatever selection the model holds.
                clRoot.setOnClickListener {
                    cbTitle.isChecked = !cbTitle.isChecked
                    promoDiscountListener.onDiscountSelected(
                        cbTitle.tag as String,
                        cbTitle.isChecked
                    )
                }
            }
            // An over-limit item is tested before the same-product case, so an item matching both
            // gets the budget dialog. This handler also replaces any handler set above, including
            // on auto-applied items.
            if (!item.isAvailable && item.budgetText.isNotEmpty() && LocalSettings.isEnableBlockPromoOverLimit()) {
                clRoot.setOnClickListener {
                    DialogUtils.createOkDialog(cbTitle.context,
                        cbTitle.context.getString(R.string.promo_budget_limit_msg),
                        cbTitle.context.getString(R.string.promo_budget_limit_exceeded),
                        {}).show()
                }
                // Only the over-limit and same-product blocks disable the checkbox. Available
                // non-auto items were re-enabled earlier in this bind.
                cbTitle.isEnabled = false
                cbTitle.setTextColor(
                    ContextCompat.getColor(
                        cbTitle.context,
                        R.color.inactive_promo
                    )
                )
                tvBalancesInPoint.setTextColor(
                    ContextCompat.getColor(
                        cbTitle.context,
                        R.color.inactive_promo
                    )
                )
                tvDescription.setTextColor(
                    ContextCompat.getColor(
                        cbTitle.context,
                        R.color.inactive_promo
                    )
                )
                tvDate.setTextColor(
                    ContextCompat.getColor(
                        cbTitle.context,
                        R.color.inactive_promo
                    )
                )
                tvType.setTextColor(
                    ContextCompat.getColor(
                        cbTitle.context,
                        R.color.inactive_promo
                    )
                )
            } else if (!item.isAvailable && (LocalSettings.isEnableBlockPromoAndDiscountToSameProduct() ||
                        LocalSettings.isEnableBlockAllPromoToSameProduct())
            ) {
                // Items blocked by the same-product settings explain themselves with a toast
                // instead of a dialog, and their texts are greyed the same way.
                clRoot.setOnClickListener {
                    Toast.makeText(
                        cbTitle.context,
                        cbTitle.context.getString(R.string.cannot_apply_several_discounts),
                        Toast.LENGTH_LONG
                    ).show()
                }
                cbTitle.isEnabled = false
                cbTitle.setTextColor(
                    ContextCompat.getColor(
                        cbTitle.context,
                        R.color.inactive_promo
                    )
                )
                tvBalancesInPoint.setTextColor(
                    ContextCompat.getColor(
                        cbTitle.context,
                        R.color.inactive_promo
                    )
                )
                tvDescription.setTextColor(
                    ContextCompat.getColor(
                        cbTitle.context,
                        R.color.inactive_promo
                    )
                )
                tvDate.setTextColor(
                    ContextCompat.getColor(
                        cbTitle.context,
                        R.color.inactive_promo
                    )
                )
                tvType.setTextColor(
                    ContextCompat.getColor(
                        cbTitle.context,
                        R.color.inactive_promo
                    )
                )
            } else {
                // Available items get their colours reset here because a recycled holder may still
                // carry the inactive colour. The title uses the platform black rather than
                // defaultTextColor.
                cbTitle.setTextColor(
                    ContextCompat.getColor(
                        cbTitle.context,
                        android.R.color.black
                    )
                )
                tvBalancesInPoint.setTextColor(
                    ContextCompat.getColor(
                        cbTitle.context,
                        R.color.defaultTextColor
                    )
                )
                tvDescription.setTextColor(
                    ContextCompat.getColor(
                        cbTitle.context,
                        R.color.defaultTextColor
                    )
                )
                tvDate.setTextColor(
                    ContextCompat.getColor(
                        cbTitle.context,
                        R.color.defaultTextColor
                    )
                )
                tvType.setTextColor(
                    ContextCompat.getColor(
                        cbTitle.context,
                        R.color.defaultTextColor
                    )
                )
            }
            // Applied after every availability branch, so an overdue program's title is red
            // whatever its state.
            if (isOverDueEntity) {
                cbTitle.setTextColor(
                    ContextCompat.getColor(
                        cbTitle.context,
                        R.color.task_red_boy
                    )
                )
            }
            // The flag is flipped on the model, and the rebind that follows redraws the arrow and
            // the detail area from it.
            btnDetails.setOnClickListener {
                item.isShowDetail = !item.isShowDetail
                notifyItemChanged(position)
            }
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * Callbacks through which the adapter reports user actions. onDiscountSelected gets the id
     * read from the checkbox tag and the checked state after the flip. onRefreshItemLimits gets
     * the whole item when the sync button in the remains row is pressed.
     */
    interface PromoDiscountListener {
        fun onDiscountSelected(discountId: String, isSelected: Boolean)
        fun onRefreshItemLimits(tradePromoDiscountView: TradePromoDiscountView)
    }
}
