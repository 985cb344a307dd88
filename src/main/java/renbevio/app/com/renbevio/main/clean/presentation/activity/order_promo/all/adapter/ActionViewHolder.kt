/*
 * Row holder for the list of all promo actions, keeping the item's data binding.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.adapter

import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.ItemPromoActionBinding

class ActionViewHolder(val binding: ItemPromoActionBinding) : RecyclerView.ViewHolder(binding.root)
