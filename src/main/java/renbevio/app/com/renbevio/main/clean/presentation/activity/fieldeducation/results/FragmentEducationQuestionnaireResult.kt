/*
 * Shows one employee's questionnaire results from a field education, with the employee name and
 * the date as the action bar title and subtitle. Data enters through the secondary constructor and
 * is read in onViewCreated, which also builds the list adapter. Tapping a questionnaire opens
 * TasksOnVisitActivity for that questionnaire header and visit.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.results

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import renbevio.app.com.renbevio.databinding.FragmentFieldEducationQuestionnaireResultsBinding
import renbevio.app.com.renbevio.main.activities.distributing.TasksOnVisitActivity
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data.ViewItemQuestionnaireResult
import renbevio.app.com.renbevio.main.services.RenbevioContext

/**
 * The secondary constructor is the only place viewItemResultDetail is set, and nothing is stored
 * in arguments, so a fragment the system makes anew through the no-arg constructor shows an empty
 * list; the host then replaces it with its main screen.
 */
class FragmentEducationQuestionnaireResult() : Fragment() {

    private lateinit var binding: FragmentFieldEducationQuestionnaireResultsBinding

    /**
     * These defaults stay in place when only the no-arg constructor runs: previous-results mode
     * with a blank title and subtitle.
     */
    private var isPreviousResults = true
    private var employeeName = ""
    private var educationDate = ""
    /**
     * this() runs every property initializer first, including the emptyList on
     * viewItemResultDetail declared below, so the assignment in this body is not overwritten.
     */
    constructor(employeeName: String, educationDate : String, isPreviousResults: Boolean, viewItemResultDetail: List<ViewItemQuestionnaireResult>) : this() {
        this.employeeName = employeeName
        this.educationDate = educationDate
        this.isPreviousResults = isPreviousResults
        this.viewItemResultDetail = viewItemResultDetail
    }
    private var viewItemResultDetail: List<ViewItemQuestionnaireResult> = emptyList()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater rather than the inflater argument, and passes no
        // container.
        binding = FragmentFieldEducationQuestionnaireResultsBinding.inflate(layoutInflater)
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.title = employeeName
        (requireActivity() as AppCompatActivity).supportActionBar?.subtitle = educationDate

        binding.rvEducationQuestionnaire.adapter = QuestionnairesResultAdapter(viewItemResultDetail,
            isPreviousResults ) {
            // The intent is built and started from the context held by RenbevioContext, not from
            // this fragment's activity.
            val intent = Intent(RenbevioContext.getInstance().context, TasksOnVisitActivity::class.java)
            // These three extras identify the questionnaire header, its display name and the field
            // education visit for the tasks screen.
            intent.putExtra("QuestHeaderID", it.questHeaderId)
            intent.putExtra("QuestHeaderName", it.questionnaireName)
            intent.putExtra("field_education_visit_id", it.visitId)

            RenbevioContext.getInstance().context.startActivity(intent)
        }

    }

}
