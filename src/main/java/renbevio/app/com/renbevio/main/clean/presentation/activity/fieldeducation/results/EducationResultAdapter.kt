/*
 * Shows one row per person's education result, each row holding a nested list of questionnaire
 * results drawn by EducationResultDetailsAdapter. The adapter keeps its own list, which updateData
 * replaces wholesale. The two constructor values are passed into every bind: isPreviousResults
 * decides whether the date is shown, and the optional callback decides whether the row and its
 * nested rows respond to taps.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.ItemEducationResultBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data.ViewItemResultEducation

class EducationResultAdapter(private val isPreviousResults: Boolean = false,
    private val onItemClick: ((ViewItemResultEducation) -> Unit)?) : RecyclerView.Adapter<EducationResultAdapter.EducationResultViewHolder>() {

    /**
     * Starts empty and is filled only by updateData, so the list draws nothing until that is
     * called.
     */
    private val data: MutableList<ViewItemResultEducation> = mutableListOf()

    class EducationResultViewHolder(private val binding: ItemEducationResultBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ViewItemResultEducation, isPreviousResults: Boolean = false,  onItemClick: ((ViewItemResultEducation) -> Unit)?) {
            binding.tvUserName.text = data.userFullName
            if (isPreviousResults)
            {
                binding.tvDate.visibility = View.VISIBLE
                binding.tvDate.text = data.date
            }
            else
            {
                binding.tvDate.visibility = View.GONE
            }
            // Each nested row forwards a tap to the outer callback with the whole person item, so
            // tapping any questionnaire line acts like tapping the row itself.
            binding.rvQuestionnaires.adapter = if (onItemClick != null) { EducationResultDetailsAdapter(data.resultDetails) { onItemClick?.invoke(data) }  } else {  EducationResultDetailsAdapter(data.resultDetails, null) }

            if (onItemClick != null) {
                binding.root.setOnClickListener { onItemClick.invoke(data) }
                binding.ivArrow.visibility = View.VISIBLE
                binding.root.setOnClickListener { onItemClick.invoke(data) }
            }
            else {
                // Without a callback the row has no listener or background, so it gives no tap
                // feedback; INVISIBLE hides the arrow but keeps its space, so the layout matches
                // the clickable case.
                binding.ivArrow.visibility = View.INVISIBLE
                binding.root.setOnClickListener(null)
                binding.root.background = null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EducationResultViewHolder {
        // Inflated without a parent, so the item root's layout attributes are not applied and
        // RecyclerView supplies default layout params.
        val binding = ItemEducationResultBinding.inflate(LayoutInflater.from(parent.context))
        return EducationResultViewHolder(binding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: EducationResultViewHolder, position: Int) {
        holder.bind(data[position], isPreviousResults, onItemClick)
    }

    fun updateData(data: List<ViewItemResultEducation>) {
        this.data.clear()
        this.data.addAll(data)
        // Redraws every row with no diffing, so one changed item costs a full rebind.
        notifyDataSetChanged()
    }
}
