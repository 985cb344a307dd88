/*
 * Row holder for an ordinary promo table line, keeping its data binding so the adapter can fill
 * it.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.OrderBasketOrderPromoItemBinding

class PromoViewHolder(val binding: OrderBasketOrderPromoItemBinding) : RecyclerView.ViewHolder(binding.root)
