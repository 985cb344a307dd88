/*
 * Shows two lists of field-education results, today's and previous, taken from a view model that
 * is shared with the host activity, and filters both through that view model as the user types in
 * the menu's search field. The view model pushes each list through its own LiveData into its own
 * adapter. onViewCreated builds the adapters and registers both observers before it asks the view
 * model to load, and the progress bar is hidden only when today's list arrives. Tapping a row
 * swaps the main container for a questionnaire-result screen built from that row.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.FragmentFieldEducationResultsBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data.FieldEducationViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data.ViewItemResultEducation
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FragmentEducationResults : Fragment() {
    private lateinit var binding: FragmentFieldEducationResultsBinding
    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so loaded lists and
     * filter state outlive this fragment's view.
     */
    private val vm by sharedViewModel<FieldEducationViewModel>()

    private var searchText = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFieldEducationResultsBinding.inflate(inflater)
        // Without this flag onCreateOptionsMenu is never called, and the search field never
        // appears.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_language, menu)
        // The action view must be a SearchView or this cast throws ClassCastException.
        val menuItem =
            menu.findItem(R.id.search_language).actionView as SearchView

        menuItem.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting is consumed with no action, because filtering already runs on every text
            // change.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query becomes an empty string, so clearing the field passes "" to the
                // filter.
                searchText = newText.orEmpty()
                vm.filterEducationResults(searchText)
                return true
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is false here and true for the second adapter, and the same value is passed on
        // to the detail screen, so each list opens its rows in the matching mode.
        val todayResultsAdapter = EducationResultAdapter(
            false,
            {
                openQuestionnaireResult(false, it)
            }
            )
        val previousResultsAdapter = EducationResultAdapter(
            true,
            {
                openQuestionnaireResult(true, it)
            }
        )

        binding.rvTodayEducation.adapter = todayResultsAdapter
        binding.rvFeatureGuide.adapter = previousResultsAdapter

        // Observers are bound to the view's lifecycle, so they are dropped when the view is
        // destroyed and re-added with fresh adapters when it is rebuilt.
        vm.todayResultDataList.observe(viewLifecycleOwner, Observer {
            binding.pbResults.isGone = true
            todayResultsAdapter.updateData(it)
        })

        vm.previousResultDataList.observe(viewLifecycleOwner, Observer {
            previousResultsAdapter.updateData(it)
        })

        // Runs on every view creation, after both observers exist.
        vm.loadResultsData()
    }

    private fun openQuestionnaireResult(
        isPreviousResults : Boolean,
        viewItemResultEducation: ViewItemResultEducation) {
        // The tag is the target class name, and replace is committed without addToBackStack, so
        // Back does not pop back to this list.
        requireActivity()
            .supportFragmentManager.beginTransaction()
            .replace(
                R.id.flMainFragmentContainer,
                FragmentEducationQuestionnaireResult(
                    viewItemResultEducation.userFullName,
                    viewItemResultEducation.date,
                    isPreviousResults,
                    viewItemResultEducation.questionnairesResult
                ),
                FragmentEducationQuestionnaireResult::class.java.name
            ).commit()
    }
}
