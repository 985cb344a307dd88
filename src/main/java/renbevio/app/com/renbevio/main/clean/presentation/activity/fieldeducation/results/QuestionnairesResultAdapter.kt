/*
 * Shows questionnaire results as a vertical list in which each row carries a questionnaire name
 * and its own nested list of details. The outer adapter passes each result, the previous-results
 * flag and the click callback to its view holder. The holder builds a QuestionnaireDetailsAdapter
 * for that row, which sends detail clicks back to the caller and share clicks to the holder, where
 * ShareActivity is opened with the detail's ids.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.results

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import renbevio.app.com.renbevio.databinding.ItemEducationResultQuestionnaireBinding
import renbevio.app.com.renbevio.main.activities.ShareActivity
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data.ViewItemQuestionnaireDetail
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data.ViewItemQuestionnaireResult
import renbevio.app.com.renbevio.main.services.RenbevioContext

/**
 * The list is fixed at construction and there is no update method, so showing different results
 * means creating a new adapter.
 */
class QuestionnairesResultAdapter(
    private val data: List<ViewItemQuestionnaireResult>,
    private val isPreviousResults: Boolean,
    private val onItemClick: (ViewItemQuestionnaireDetail) -> Unit
) :
    RecyclerView.Adapter<QuestionnairesResultAdapter.QuestionnaireResultDetailsViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = QuestionnaireResultDetailsViewHolder(
        ItemEducationResultQuestionnaireBinding.inflate(
            LayoutInflater.from(
                parent.context
            )
        )
    )

    override fun getItemCount() = data.size

    override fun onBindViewHolder(
        holder: QuestionnaireResultDetailsViewHolder,
        position: Int
    ) = holder.bind(data[position], isPreviousResults, onItemClick)

    class QuestionnaireResultDetailsViewHolder(private val binding: ItemEducationResultQuestionnaireBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            data: ViewItemQuestionnaireResult,
            isPreviousResults: Boolean,
            onItemClick: (ViewItemQuestionnaireDetail) -> Unit
        ) {
            binding.run {
                tvTodayLabel.text = data.questionnaireName
                // A fresh nested adapter is built on every bind, so a recycled holder shows only
                // the current item's details, never the list from its previous position.
                rvEducationQuestionnaire.adapter =
                    QuestionnaireDetailsAdapter(data.questionnaires, isPreviousResults, { onItemClick(it) }, { onShareClick(it) })
            }
        }

        private fun onShareClick(questionnaire: ViewItemQuestionnaireDetail) {
            // The intent is built against, and started from, the context held by RenbevioContext
            // rather than the item view's context.
            val intent = Intent(RenbevioContext.getInstance().context, ShareActivity::class.java)

            intent.run {
                // Two keys are string literals while the header id uses a ShareActivity constant,
                // so ShareActivity must read these exact literal strings.
                putExtra("field_education_visit_id", questionnaire.visitId)
                putExtra("field_education_employee_id", questionnaire.employeeId)
                putExtra(ShareActivity.FIELD_EDUCATION_QUEST_HEADER_ID, questionnaire.questHeaderId)
            }

            RenbevioContext.getInstance().context.startActivity(intent)
        }
    }
}
