/*
 * Adapter that lists comment patterns as checkboxes and tracks which ones are selected, in the
 * order the user ticks them. Ticking or unticking a box updates the item's isChecked flag and the
 * selectedComments list, then redraws all rows so that each checked row can show its 1-based place
 * in that order. getSelectedComments joins the selected names with single spaces for the caller.
 */
package renbevio.app.com.renbevio.main.clean.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.ItemCommentPatternBinding
import renbevio.app.com.renbevio.main.clean.domain.entity.OrderCommentPatternDomain
import org.apache.commons.lang3.text.StrBuilder

class CommentPatternsRecyclerAdapter(private val comments: MutableList<OrderCommentPatternDomain>) : RecyclerView.Adapter<CommentPatternsRecyclerAdapter.ViewHolder>() {

    /**
     * Follows the order of ticking, not the order of the list; both the row numbers and the joined
     * text use this order.
     */
    private val selectedComments: MutableList<OrderCommentPatternDomain> = mutableListOf()

    class ViewHolder(val binding: ItemCommentPatternBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCommentPatternBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = comments[position]
        val binding = holder.binding
        binding.checkboxCommentName.text = item.name
        // The listener is removed before isChecked is set. Without this, restoring a recycled
        // row's state would fire the previous item's listener and add or remove entries by
        // mistake.
        binding.checkboxCommentName.setOnCheckedChangeListener(null)
        binding.checkboxCommentName.isChecked = item.isChecked
        binding.checkboxCommentName.setOnCheckedChangeListener { _, isChecked ->
            item.isChecked = isChecked
            if (isChecked) {
                selectedComments.add(item)
            } else {
                selectedComments.remove(item)
            }
            notifyDataSetChanged()
        }

        // For example, ticking C and then A shows 1 next to C and 2 next to A, even if A comes
        // first in the list.
        if (binding.checkboxCommentName.isChecked) {
            val number = findSelectedPosition(item.id)
            if (number >= 0) {
                binding.txtChechboxNumber.text = (number + 1).toString()
            }
        } else {
            binding.txtChechboxNumber.text = null
        }
    }

    override fun getItemCount() = comments.size

    fun setItems(commentsAdd: List<OrderCommentPatternDomain>) {
        comments.clear()
        comments.addAll(commentsAdd)
        notifyDataSetChanged()
    }

    fun findSelectedPosition(commentId: String): Int {
        for (i in 0 until selectedComments.size) {
            if (selectedComments[i].id == commentId) {
                return i
            }
        }

        return -1
    }

    fun getSelectedComments(): String {
        val text = StrBuilder()
        for (comment in selectedComments) {
            if (text.size() > 0) text.append(" ")
            text.append(comment.name)
        }
        return text.toString()
    }


}
