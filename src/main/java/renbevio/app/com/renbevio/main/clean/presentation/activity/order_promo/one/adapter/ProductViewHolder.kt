/*
 * Row holder for a product in the single promo action screen, keeping its data binding.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.adapter

import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.ItemProductPromoActionBinding

class ProductViewHolder(val binding: ItemProductPromoActionBinding) : RecyclerView.ViewHolder(binding.root)
