/*
 * Lists a fixed set of questionnaire details in a RecyclerView, one row per entry, each showing
 * its name and value. The list, the mode flag and both callbacks are set once at construction, and
 * there is no way to change the data afterwards. In previous-results mode the rows are
 * display-only: icons are hidden and click handlers and background are cleared. Otherwise the row
 * click and the share-icon click each pass that row's item to its callback.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.ItemEducationResultQuestionBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data.ViewItemQuestionnaireDetail

class QuestionnaireDetailsAdapter(
    private val data: List<ViewItemQuestionnaireDetail>,
    private val isPreviousResults: Boolean,
    private val onItemClick: (ViewItemQuestionnaireDetail) -> Unit,
    private val onShareQuestionnaireClick: (ViewItemQuestionnaireDetail) -> Unit
) :
    RecyclerView.Adapter<QuestionnaireDetailsAdapter.QuestionnaireDetailViewHolder>() {

    class QuestionnaireDetailViewHolder(private val binding: ItemEducationResultQuestionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            data: ViewItemQuestionnaireDetail,
            isPreviousResults: Boolean,
            onItemClick: (ViewItemQuestionnaireDetail) -> Unit,
            onShareQuestionnaireClick: (ViewItemQuestionnaireDetail) -> Unit
        ) {
            binding.apply {
                tvAddress.text = data.questionnaireName
                tvQuestionValue.text = data.questionnaireValue
                // Holders are recycled, so this branch sets listeners to null explicitly instead
                // of leaving handlers from an earlier bind in place.
                if (isPreviousResults) {
                    imageView9.visibility = View.GONE
                    ivShareQuestionnaire.visibility = View.GONE
                    ivShareQuestionnaire.setOnClickListener(null)
                    root.background = null
                    root.setOnClickListener(null)
                } else {
                    imageView9.visibility = View.VISIBLE
                    ivShareQuestionnaire.setOnClickListener {
                        onShareQuestionnaireClick(data)
                    }
                    root.setOnClickListener {
                        onItemClick(data)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuestionnaireDetailViewHolder {
        val binding = ItemEducationResultQuestionBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return QuestionnaireDetailViewHolder(binding)
    }

    /**
     * The count is the size of the list given at construction.
     */
    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: QuestionnaireDetailViewHolder, position: Int) {
        // The same flag and callbacks go to every row, so all rows share one mode.
        holder.bind(data[position], isPreviousResults, onItemClick, onShareQuestionnaireClick)
    }
}
