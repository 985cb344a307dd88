/*
 * Lists the questionnaire names and total results for one person's education result. The list is
 * fixed at construction and has no update method. When a callback is given, every row calls it
 * with no argument, and the outer adapter has already bound it to a particular person; without
 * one, rows lose their background.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.results

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.ItemEducationResultDetailBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data.ViewItemResultDetail

class EducationResultDetailsAdapter(private val data: List<ViewItemResultDetail>, private val onItemClick: (() -> Unit)?) : RecyclerView.Adapter<EducationResultDetailsAdapter.EducationResultDetailsViewHolder>() {

    class EducationResultDetailsViewHolder(private val binding: ItemEducationResultDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ViewItemResultDetail, onItemClick: (() -> Unit)?) {
            binding.tvQuestName.text = data.questionnaireName
            binding.tvQuestResult.text = data.totalResult

            // The callback is fixed for each adapter instance, so every row of one adapter takes
            // the same branch.
            if (onItemClick != null) {
                binding.root.setOnClickListener { onItemClick.invoke() }
            }
            else {
                binding.root.background = null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EducationResultDetailsViewHolder {
        // As in the outer adapter, inflating without a parent leaves the item root's layout
        // attributes unapplied.
        val binding = ItemEducationResultDetailBinding.inflate(LayoutInflater.from(parent.context))
        return EducationResultDetailsViewHolder(binding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: EducationResultDetailsViewHolder, position: Int) {
        holder.bind(data[position], onItemClick)
    }
}
