/*
 * Shows a list of promo actions as cards in a RecyclerView. onCreateViewHolder inflates the item
 * binding, and onBindViewHolder fills each card with text, progress, multiplier controls and
 * balance lines, then decides whether the card is active or greyed out. That decision uses
 * LocalSettings flags, the promo's availability and its remaining stock. Taps go to the
 * PromoActionListener given to the constructor, usually with the promo id read back from a view
 * tag. Holders are reused, so each bind sets visibility, margins and colours again; enableCardView
 * or disableCardView applies the final styling.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.adapter

import android.graphics.PorterDuff
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ItemPromoActionBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.entity_view.TradePromoActionView
import renbevio.app.com.renbevio.main.enums.ActionTypes
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.DialogUtils

class ActionsAdapter(private val promoActionListener: PromoActionListener,
                     data: ArrayList<TradePromoActionView>
) : RecyclerView.Adapter<ActionViewHolder>() {

    /**
     * The setter only stores the new list and does not call any notify method, so a caller that
     * replaces data must also tell the adapter about the change.
     */
    var data = data
        set(value) {
            field = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view: ItemPromoActionBinding =ItemPromoActionBinding.inflate(
            inflater, parent, false)
        return ActionViewHolder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        val promo = data[position]
        // True when the view model reports the id as no longer actual; it is used only to turn the
        // name red in enableCardView and disableCardView.
        val expiredPromo = !OrderDocActivityViewModel.isActualPromoAction(promo.id)
        with(holder.binding) {
            tvName.text = promo.name

            tvDescription.text = promo.description

            // The SRC_IN tint takes the promo's progress colour; disableCardView later repaints it
            // with the inactive colour.
            pbProgress.progressDrawable.setColorFilter(promo.progressColor, PorterDuff.Mode.SRC_IN)
            tvProgress.text = promo.progressText
            pbProgress.max = promo.progressMax
            pbProgress.progress = promo.progressValue

            tvMultiply.text = promo.multiplyUse.toString()
            // The id is stored in tags so the multiplier click listeners read it from the clicked
            // view.
            tvMultiply.tag = promo.id
            tvMultiply.setTextColor(promo.multiplyColor)
            ivMultiplyUp.visibility = if (promo.multiplyShow) View.VISIBLE else View.GONE
            ivMultiplyDown.visibility = if (promo.multiplyShow) View.VISIBLE else View.GONE

            ivMultiplyUp.tag = promo.id
            ivMultiplyDown.tag = promo.id

            tvDate.text = promo.date

            // A usage limit shows "remaining of total" by replacing %s1 and %s2 as literal text,
            // so totalLimit must be non-null whenever usedLimit is. Remaining is clamped at zero:
            // total 10 and used 12 gives max(-2, 0) = 0, shown as "0" of "10". Budget text is
            // appended after a <br> and the result is rendered as HTML.
            if(promo.usedLimit != null) {
                tvBalancesInPoint.visibility = View.VISIBLE
                val balancesText = tvBalancesInPoint.resources.getString(R.string.promo_remains_count_description).replace("%s1", java.lang.Math.max(promo.totalLimit!!.minus(promo.usedLimit!!),0).toString()).replace("%s2", promo.totalLimit.toString())
                tvBalancesInPoint.text = Html.fromHtml(balancesText + if (promo.budgetText.length > 0) "<br>" + promo.budgetText else "")
            } else if(promo.budgetText.length > 0) {
                tvBalancesInPoint.text = Html.fromHtml(promo.budgetText)
                tvBalancesInPoint.visibility = View.VISIBLE
            } else {
                tvBalancesInPoint.visibility = View.GONE
            }

            // The overall remains line appears only when the setting is on. Its label ends with a
            // colon and is followed by the trimmed balance when one exists. The sync button asks
            // the listener to refresh this promo's limits.
            if(LocalSettings.isEnableRemainsForPromoAndDiscount()) {
                layoutBalancesAll.visibility = View.VISIBLE
                var balancesText = "${tvBalancesAll.resources.getString(R.string.promo_remains_all)}:"
                if(promo.balance != null) {
                    balancesText = "$balancesText ${promo.balance!!.trim()}"
                }
                tvBalancesAll.setText(balancesText)
                btnSynchBalances.setOnClickListener {
                    promoActionListener?.onRefreshItemLimits(promo)
                }
            } else {
                layoutBalancesAll.visibility = View.GONE
            }

            cvContent.tag = promo.id

            // The first card gets an 8dp top margin and the others 4dp; the margin is set on every
            // bind because a reused view keeps its previous value.
            val p = holder.itemView.layoutParams as RecyclerView.LayoutParams
            if (position == 0) {
                p.topMargin = holder.itemView.context.resources.getDimension(R.dimen.dp_8).toInt()
            } else {
                p.topMargin = holder.itemView.context.resources.getDimension(R.dimen.dp_4).toInt()
            }
            holder.itemView.layoutParams = p

            // The listener is cleared when the calculator is hidden, so a reused holder does not
            // keep the previous item's click.
            if(promo.multiplyShow) {
                tvMultiply.setOnClickListener {
                    val promoId = it.tag as String
                    promoActionListener.onPromoCalculatorOpen(promoId)
                }
            } else {
                tvMultiply.setOnClickListener(null)
            }

            ivMultiplyUp.setOnClickListener {
                val promoId = it.tag as String
                promoActionListener.multiplyUp(promoId, 1)
            }

            ivMultiplyDown.setOnClickListener {
                val promoId = it.tag as String
                promoActionListener.multiplyDown(promoId, 1)
            }

            cvContent.setOnClickListener {
                promoActionListener.onPromoOpen(promo)
            }

            // && binds tighter than ||, so isAvailable only limits BY_ALL_UNIQUE_GET_DISCOUNT;
            // both BY_ANY_N_OF_M types enter regardless. The left arrow turns accent-coloured when
            // doneUse > 0 and the right arrow when hasInOrderPackCount > 0; otherwise each is
            // grey.
            if(promo.type == ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS || promo.type == ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT && promo.isAvailable || promo.type == ActionTypes.BY_ANY_N_OF_M_SUM_RECEIVE_BONUS) {
                ivMultiplyLeft.visibility = if (promo.showRightLeftMultiply) View.VISIBLE else View.GONE
                ivMultiplyRight.visibility = if (promo.showRightLeftMultiply) View.VISIBLE else View.GONE
                if (promo.doneUse > 0.0) {
                    ivMultiplyLeft.setColorFilter(ContextCompat.getColor(tvName.context, R.color.accent))
                } else  {
                    ivMultiplyLeft.setColorFilter(ContextCompat.getColor(tvName.context, R.color.gray))
                }
                if (promo.hasInOrderPackCount > 0) {
                    ivMultiplyRight.setColorFilter(ContextCompat.getColor(tvName.context, R.color.accent))
                } else {
                    ivMultiplyRight.setColorFilter(ContextCompat.getColor(tvName.context, R.color.gray))
                }

                if(promo.showRightLeftMultiply) {
                    tvInOrderAlready.visibility = View.VISIBLE
                    tvInOrderAlready.text = promo.hasInOrderPackCount.toString()
                    // These callbacks pass the position captured at bind time along with the id.
                    ivMultiplyLeft.setOnClickListener {
                        promoActionListener.ivMultiplyLeft(position, promo.id!!)
                    }
                    ivMultiplyRight.setOnClickListener {
                        promoActionListener.ivMultiplyRight(position, promo.id!!)
                    }
                } else {
                    tvInOrderAlready.visibility = View.GONE
                }
            } else {
                ivMultiplyLeft.visibility = View.GONE
                ivMultiplyRight.visibility = View.GONE
                tvInOrderAlready.visibility = View.GONE
            }

            // When either blocking setting is on, an unavailable promo is disabled with the
            // "several discounts" message. return@with ends the bind there, so the remains check
            // below does not run.
            val blockPromoAndDiscountToSameProduct = LocalSettings.isEnableBlockPromoAndDiscountToSameProduct()
            if (blockPromoAndDiscountToSameProduct || LocalSettings.isEnableBlockAllPromoToSameProduct()) {
                if(!promo.isAvailable) {
                    ivMultiplyLeft.setOnClickListener(null)
                    ivMultiplyDown.setOnClickListener(null)
                    disableCardView(holder, expiredPromo) {
                        DialogUtils.showOkDialog(tvName.context, tvName.context.getString(R.string.cannot_apply_several_discounts), tvName.context.getString(R.string.promo_out_of_stock_title))
                    }
                    return@with
                }
            }

            // The card stays active only when the promo has remains and is available. Otherwise
            // the left and right controls are hidden, and the card tap shows a dialog. If
            // budgetText is non-empty, it shows the budget-limit message. If not, it shows the
            // out-of-stock title, with "!" added when remains exist and unavailability is the only
            // reason.
            if (promo.hasAvailableRemains && promo.isAvailable) {
                enableCardView(holder, expiredPromo)
            } else {
                ivMultiplyLeft.visibility = View.GONE
                ivMultiplyRight.visibility = View.GONE
                tvInOrderAlready.visibility = View.GONE
                ivMultiplyLeft.setOnClickListener(null)
                ivMultiplyDown.setOnClickListener(null)
                if(promo.budgetText.length > 0) {
                    disableCardView(holder, expiredPromo) {
                        DialogUtils.showOkDialog(tvName.context, tvName.context.getString(R.string.promo_budget_limit_msg), tvName.context.getString(R.string.promo_budget_limit_exceeded))
                    }
                } else {
                    var errMsg = "${tvName.context.getString(R.string.promo_out_of_stock_title)}" + (if (promo.hasAvailableRemains) "!" else "")
                    disableCardView(holder, expiredPromo) {
                        DialogUtils.showOkDialog(tvName.context, tvName.context.getString(R.string.promo_remains_not_enough), errMsg)
                    }
                }
            }
        }
    }

    /**
     * Clears the up and right listeners; callers clear down and left themselves. The card tap is
     * replaced with onCardClick, text is greyed, icons are dimmed to 0.4 alpha and imageView3 to
     * 0.5, and the progress bar gets the inactive tint. An expired promo's name is set to red
     * after the grey, so red wins.
     */
    private fun disableCardView(holder: ActionViewHolder, expiredPromo: Boolean, onCardClick: () -> Unit) {
        with(holder.binding) {
            ivMultiplyUp.setOnClickListener(null)
            ivMultiplyRight.setOnClickListener(null)
            cvContent.setOnClickListener {
                onCardClick()
            }
            val color = ContextCompat.getColor(cvContent.context, R.color.inactive_promo)
            tvName.setTextColor(color)
            if(expiredPromo) {
                tvName.setTextColor(ContextCompat.getColor(cvContent.context, R.color.task_red_boy))
            }
            tvDescription.setTextColor(color)
            tvMultiply.setTextColor(color)
            tvDate.setTextColor(color)
            tvBalancesInPoint.setTextColor(color)
            tvBalancesAll.setTextColor(color)
            tvMultiply.setTextColor(color)
            tvProgress.setTextColor(color)
            tvInOrderAlready.setTextColor(color)
            vInnerDivider.root.setBackgroundColor(color)
            ivMultiplyLeft.alpha = 0.4f
            ivMultiplyRight.alpha = 0.4f
            ivMultiplyUp.alpha = 0.4f
            ivMultiplyDown.alpha = 0.4f
            imageView3.alpha = 0.5f
            pbProgress.progressDrawable.setColorFilter( ContextCompat.getColor(tvName.context, R.color.inactive_promo), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Restores default text colours and full alpha. Listeners and the progress tint are not
     * touched here because onBindViewHolder has already set them. The name uses its own darker
     * colour, or red when the promo is expired.
     */
    private fun enableCardView(holder: ActionViewHolder, expiredPromo: Boolean ) {
        with(holder.binding) {
            val color = ContextCompat.getColor(cvContent.context, R.color.defaultTextColor)
            tvName.setTextColor(ContextCompat.getColor(cvContent.context, R.color.text_opacity99_black))
            if(expiredPromo) {
                tvName.setTextColor(ContextCompat.getColor(cvContent.context, R.color.task_red_boy))
            }
            tvDescription.setTextColor(color)
            tvMultiply.setTextColor(color)
            tvDate.setTextColor(color)
            tvBalancesInPoint.setTextColor(color)
            tvBalancesAll.setTextColor(color)
            tvMultiply.setTextColor(color)
            tvProgress.setTextColor(color)
            tvInOrderAlready.setTextColor(color)
            vInnerDivider.root.setBackgroundColor(color)
            ivMultiplyLeft.alpha = 1.0f
            ivMultiplyRight.alpha = 1.0f
            ivMultiplyUp.alpha = 1.0f
            ivMultiplyDown.alpha = 1.0f
            imageView3.alpha = 1.0f
        }
    }

    /**
     * Callbacks the host implements. This adapter always calls multiplyUp and multiplyDown with a
     * step of 1. ivMultiplyLeft and ivMultiplyRight also receive the adapter position.
     */
    interface PromoActionListener {
        fun multiplyUp(promoId:String, value:Int)
        fun multiplyDown(promoId:String, value:Int)
        fun onPromoOpen(promo : TradePromoActionView)
        fun onPromoCalculatorOpen(promoId: String)
        fun ivMultiplyLeft(position: Int, promoId: String)
        fun ivMultiplyRight(position: Int, promoId: String)
        fun onRefreshItemLimits(tradePromoActionView: TradePromoActionView)
    }

}
