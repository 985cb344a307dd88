package renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.training

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import renbevio.app.com.renbevio.databinding.ItemEducationDetailsBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data.ViewItemEducation

/**
 * A simple [RecyclerView.Adapter] that binds a list of [ViewItemEducation] items to the UI.
 *
 * @param onItemClick Lambda to handle click events on individual items, or null to disable clicks.
 */
class FieldEducationTrainingAdapter(
    private val onItemClick: ((ViewItemEducation) -> Unit)?
) : RecyclerView.Adapter<FieldEducationTrainingAdapter.FieldEducationViewHolder>() {

    /**
     * Empty until updateData is called, so the list shows no rows at first.
     */
    private var dataList: List<ViewItemEducation> = emptyList()

    /**
     * Inflates the item layout and creates a [FieldEducationViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldEducationViewHolder {
        val binding = ItemEducationDetailsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FieldEducationViewHolder(binding)
    }

    /**
     * Returns the total number of items in the list.
     */
    override fun getItemCount(): Int = dataList.size

    /**
     * Binds data to the [FieldEducationViewHolder].
     */
    override fun onBindViewHolder(holder: FieldEducationViewHolder, position: Int) {
        val item = dataList[position]
        holder.binding(item, onItemClick)
    }

    /**
     * Updates the list data and notifies the adapter.
     */
    fun updateData(data: List<ViewItemEducation>) {
        // The list is held by reference and replaced whole. Every row is rebound, with no per-item
        // change animations.
        dataList = data
        notifyDataSetChanged()
    }

    /**
     * Holds views for each item in the list.
     */
    class FieldEducationViewHolder(val binding: ItemEducationDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun binding(data: ViewItemEducation, onItemClick: ((ViewItemEducation) -> Unit)?) {
            binding.run {
                tvUserName.text = data.userFullName
                tvStatus.text = data.status
                tvQuestionnaire.text = data.questionnaire

                // If click listener exists, enable item click, otherwise disable.
                if (onItemClick != null) {
                    ivArrow.visibility = View.VISIBLE
                    root.setOnClickListener {
                        onItemClick(data)
                    }
                } else {
                    ivArrow.visibility = View.GONE
                    root.setOnClickListener(null)
                    // onItemClick is fixed for the whole adapter, so every row takes the same
                    // branch and the dropped background never has to come back.
                    root.background = null
                }
            }
        }
    }
}
