/*
 * Shows promo actions as cards in a RecyclerView and sends every user action on a card back
 * through one callback. updateData replaces the adapter's list and redraws all rows, and
 * onBindViewHolder passes each item and the callback to the view holder's bind. bind fills the
 * texts and colors, then wires the click targets so that each one calls onPromoAction with the
 * item and a PromoClickType. A card's look depends on the item's own flags and also on
 * OrderDocActivityViewModel.isActualPromoAction for its promoId.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ItemPromoBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityViewModel
import renbevio.app.com.renbevio.main.utils.DialogUtils

class PromoListAdapter(
    private val onPromoAction: (PromoActionDataView, PromoClickType) -> Unit
) : RecyclerView.Adapter<PromoListAdapter.PromoViewHolder>() {

    /**
     * The adapter's own list; updateData is the only place that changes it, and addAll copies the
     * given elements into it.
     */
    private var dataList: MutableList<PromoActionDataView> = mutableListOf()

    /**
     * Tells the callback which part of a card was used. REMOVE_PROMO is sent only from the delete
     * button's dialog.
     */
    enum class PromoClickType {
        OPEN_PROMO_DETAILS,
        MOVE_FROM_ORDER_TO_PROMO,
        MOVE_FROM_PROMO_TO_ORDER,
        REMOVE_PROMO
    }

    class PromoViewHolder(val binding: ItemPromoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            promoDataView: PromoActionDataView,
            onPromoAction: (PromoActionDataView, PromoClickType) -> Unit
        ) {
            val context = binding.root.context
            binding.tvPromoTitle.text = promoDataView.title
            binding.tvPromoDescription.text = promoDataView.description
            binding.tvCompletedPromo.text = "x${promoDataView.completedPromoCount}"
            binding.tvInOrderAlready.text = promoDataView.availableInOrderCount
            binding.tvDate.text = promoDataView.activePeriodDate
            // Shares its first number with tvCompletedPromo, e.g. completedPromoCount 2 and
            // availableInOrderCount 3 show "x2" and "2/3".
            binding.tvProgress.text =
                "${promoDataView.completedPromoCount}/${promoDataView.availableInOrderCount}"
            binding.promoStatusLine.setBackgroundColor(
                ContextCompat.getColor(context, promoDataView.statusColor)
            )
            // An empty budget hides the view; any other budget is parsed as HTML in compact mode,
            // so it can carry markup.
            if (promoDataView.budget.isNotEmpty()) {
                binding.tvPromoBudget.text =
                    HtmlCompat.fromHtml(promoDataView.budget, HtmlCompat.FROM_HTML_MODE_COMPACT)
                binding.tvPromoBudget.visibility = View.VISIBLE
            } else {
                binding.tvPromoBudget.visibility = View.GONE
            }
            // Both branches set every text color because holders are reused, so a row would
            // otherwise keep the previous item's colors.
            if (promoDataView.isAvailable) {
                val textColor = ContextCompat.getColor(context, R.color.text_opacity99_black)
                binding.tvPromoTitle.setTextColor(textColor)
                binding.tvPromoDescription.setTextColor(textColor)
                binding.tvCompletedPromo.setTextColor(textColor)
                binding.tvInOrderAlready.setTextColor(textColor)
                binding.tvDate.setTextColor(textColor)
                binding.tvProgress.setTextColor(textColor)
            } else {
                val textColor = ContextCompat.getColor(context, R.color.gray)
                binding.tvPromoTitle.setTextColor(textColor)
                binding.tvPromoDescription.setTextColor(textColor)
                binding.tvCompletedPromo.setTextColor(textColor)
                binding.tvInOrderAlready.setTextColor(textColor)
                binding.tvDate.setTextColor(textColor)
                binding.tvProgress.setTextColor(textColor)
            }

            // Listeners are set again on every bind so that a reused row reports its current item,
            // not an earlier one.
            binding.cvPromo.setOnClickListener {
                onPromoAction(promoDataView, PromoClickType.OPEN_PROMO_DETAILS)
            }
            binding.ivMoveFromOrderToPromo.setOnClickListener {
                onPromoAction(promoDataView, PromoClickType.MOVE_FROM_ORDER_TO_PROMO)
            }
            binding.ivMoveToOrder.setOnClickListener {
                onPromoAction(promoDataView, PromoClickType.MOVE_FROM_PROMO_TO_ORDER)
            }
            // A promo that is no longer actual is highlighted; if it is used, it can be removed
            if (!OrderDocActivityViewModel.isActualPromoAction(promoDataView.promoId)) {
                // This runs after the color branch above and overrides it, so a promo that is not
                // actual shows a red title even when isAvailable is true.
                binding.tvPromoTitle.setTextColor(
                    ContextCompat.getColor(
                        binding.tvPromoTitle.context,
                        R.color.task_red_boy
                    )
                )
                if (promoDataView.isUsedPromo)
                {
                    binding.btnDelete.visibility = View.VISIBLE
                    // A tap does not remove the promo at once; REMOVE_PROMO is sent from the
                    // lambda passed to DialogUtils.showOkDialog.
                    binding.btnDelete.setOnClickListener {
                        DialogUtils.showOkDialog(
                            binding.tvPromoTitle.context,
                            binding.tvPromoTitle.context.getString(R.string.returns_dialog_remove_description),
                            binding.tvPromoTitle.context.getString(R.string.attention)
                        ) {
                            onPromoAction(promoDataView, PromoClickType.REMOVE_PROMO)
                        }
                    }
                }else{
                    // Delete is hidden in every branch that does not show it, which resets rows
                    // reused from a removable promo.
                    binding.btnDelete.visibility = View.GONE
                }
            } else {
                binding.btnDelete.visibility = View.GONE
            }
        }}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        // attachToParent is false because the RecyclerView adds the item view itself.
        val binding = ItemPromoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PromoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        // position indexes dataList directly, so the list must not change between the notify call
        // and binding.
        holder.bind(dataList[position], onPromoAction)
    }

    override fun getItemCount(): Int = dataList.size

    fun updateData(promoList: List<PromoActionDataView>) {
        dataList.clear()
        dataList.addAll(promoList)
        // Redraws every row with no diffing, so there are no per-item animations.
        notifyDataSetChanged()
    }
}
