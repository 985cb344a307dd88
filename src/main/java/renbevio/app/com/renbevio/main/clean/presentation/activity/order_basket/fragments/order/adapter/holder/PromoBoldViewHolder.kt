/*
 * Row holder for a bold promo table line, keeping its data binding for the adapter to fill.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.OrderBasketOrderPromoItemBoldBinding

class PromoBoldViewHolder(val binding: OrderBasketOrderPromoItemBoldBinding) : RecyclerView.ViewHolder(binding.root)
