/*
 * Shows promo reward products in a RecyclerView, one row per entity, with its name, a whole-number
 * count and up/down buttons. The adapter holds the list and passes each row's entity and position
 * to the view holder. The holder wires five caller-supplied callbacks to the buttons and the row.
 * Rows for unavailable rewards are dimmed, and their up button and row tap show a short message
 * instead of calling back. updateData swaps the list and redraws the rows.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo_rewards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ItemPromotionsRewardBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoBenefitViewEntity
import renbevio.app.com.renbevio.main.services.LocalSettings

/**
 * Each callback receives the row's entity and the adapter position it had when bound. A click and
 * a long click on the same button go to separate callbacks.
 */
class OrderRewardsByPromoAdapter(
    private var dataList: List<TradePromoBenefitViewEntity>,
    val onRewardUpClick: (TradePromoBenefitViewEntity, Int) -> Unit,
    val onRewardDownClick: (TradePromoBenefitViewEntity, Int) -> Unit,
    val onRewardUpLongClick: (TradePromoBenefitViewEntity, Int) -> Unit,
    val onRewardDownLongClick: (TradePromoBenefitViewEntity, Int) -> Unit,
    val onItemClick: (TradePromoBenefitViewEntity, Int) -> Unit
) :
    RecyclerView.Adapter<OrderRewardsByPromoAdapter.OrderRewardViewHolder>() {

    class OrderRewardViewHolder(
        val binding: ItemPromotionsRewardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            data: TradePromoBenefitViewEntity,
            onRewardUpClick: (TradePromoBenefitViewEntity, Int) -> Unit,
            onRewardDownClick: (TradePromoBenefitViewEntity, Int) -> Unit,
            onRewardUpLongClick: (TradePromoBenefitViewEntity, Int) -> Unit,
            onRewardDownLongClick: (TradePromoBenefitViewEntity, Int) -> Unit,
            onItemClick: (TradePromoBenefitViewEntity, Int) -> Unit,
            position: Int
        ) {
            with(binding) {
                tvProductLabel.text = data.nameProduct
                // Fractional counts are cut, not rounded, so 2.7 shows as 2.
                tvCount.text = data.countInPromo.toInt().toString()
                ivBtnUp.setOnClickListener {
                    onRewardUpClick.invoke(data, position)
                }
                ivBtnDown.setOnClickListener {
                    onRewardDownClick.invoke(data, position)
                }

                // Remains are shown only when ordering beyond them is not allowed
                if (!LocalSettings.isAvailableOrderOverRemains()) {
                    tvRemainsLabel.visibility = View.VISIBLE
                    tvRemainsAmount.text = data.amountRemains.toInt().toString()
                    tvRemainsAmount.visibility = View.VISIBLE
                }

                ivBtnUp.setOnLongClickListener {
                    onRewardUpLongClick.invoke(data, position)
                    // Returning true consumes the long press, so the ordinary click on the same
                    // button does not also fire.
                    true
                }
                ivBtnDown.setOnLongClickListener {
                    onRewardDownLongClick.invoke(data, position)
                    true
                }

                root.setOnClickListener {
                    onItemClick.invoke(data, position)
                }

                // These listeners replace the up-button and row listeners set above, so the order
                // matters. For unavailable rows the toast wins, while the down button and both
                // long presses still reach the callbacks.
                if (!data.isAvailable) {
                    tvProductLabel.alpha = 0.5f
                    tvCount.alpha = 0.5f
                    ivBtnUp.setOnClickListener {
                        Toast.makeText(tvCount.context, R.string.promo_remains_not_enough, Toast.LENGTH_SHORT).show()
                    }
                    root.setOnClickListener {
                        Toast.makeText(tvCount.context, R.string.promo_remains_not_enough, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Alpha is reset because a recycled holder may still carry the dimmed 0.5 from
                    // an earlier unavailable row.
                    tvProductLabel.alpha = 1f
                    tvCount.alpha = 1f
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderRewardViewHolder {
        // The last argument is false because RecyclerView attaches the row view itself.
        val binding = ItemPromotionsRewardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OrderRewardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderRewardViewHolder, position: Int) {
        holder.bind(
            dataList[position],
            onRewardUpClick,
            onRewardDownClick,
            onRewardUpLongClick,
            onRewardDownLongClick,
            onItemClick,
            position
        )
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * notifyDataSetChanged makes the RecyclerView rebind its rows, so the positions captured in
     * their listeners match the new list.
     */
    fun updateData(data: List<TradePromoBenefitViewEntity>) {
        dataList = data
        notifyDataSetChanged()
    }

}
