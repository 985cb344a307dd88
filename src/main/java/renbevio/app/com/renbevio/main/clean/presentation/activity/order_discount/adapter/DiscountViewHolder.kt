/*
 * Row holder for the discount list, keeping the item's data binding for the adapter.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.adapter

import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.ItemDiscountBinding

class DiscountViewHolder(val binding: ItemDiscountBinding) : RecyclerView.ViewHolder(binding.root)
