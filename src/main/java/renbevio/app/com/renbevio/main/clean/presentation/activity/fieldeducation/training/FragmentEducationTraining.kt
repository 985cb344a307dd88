/*
 * Shows field education trainings in three collapsible lists (today, feature and previous), fed by
 * a view model shared with the host activity. onViewCreated attaches the adapters and observers
 * first and then asks the view model to load the data. Each text change in the options-menu search
 * field goes to the view model's filter, and the same observers then refill the lists. Only rows
 * in the today list respond to taps.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.training

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.FragmentFieldEducationTrainingBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.FragmentEducationRoute
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data.FieldEducationViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data.ViewItemEducation
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FragmentEducationTraining : Fragment() {
    /**
     * sharedViewModel scopes the view model to the activity, so its data and filter outlive this
     * fragment's view.
     */
    private val vm: FieldEducationViewModel by sharedViewModel()
    private lateinit var binding: FragmentFieldEducationTrainingBinding
    private var searchText: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFieldEducationTrainingBinding.inflate(layoutInflater)
        // Without this call, onCreateOptionsMenu is never invoked and the search field does not
        // appear.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        // These flags are locals captured by the click lambdas, so every recreated view starts
        // with all three blocks expanded.
        var isExpandedTodayBlock = true
        var isExpandedFeatureBlock = true
        var isExpandedPreviousBlock = true

        binding.todayBlockLabel.setOnClickListener {
            isExpandedTodayBlock = !isExpandedTodayBlock
            // A collapsed list is GONE and gives up its space; the arrow turns to -90 degrees and
            // returns to 0 when the block is expanded again.
            binding.rvTodayEducation.visibility = if (isExpandedTodayBlock) View.VISIBLE else View.GONE
            binding.ivArrowToday.rotation = if (isExpandedTodayBlock) 0f else -90f
        }

        binding.featureBlock.setOnClickListener {
            isExpandedFeatureBlock = !isExpandedFeatureBlock
            binding.rvFeatureEducation.visibility = if (isExpandedFeatureBlock) View.VISIBLE else View.GONE
            binding.ivFeatureToday.rotation = if (isExpandedFeatureBlock) 0f else -90f
        }

        binding.previousBlock.setOnClickListener {
            isExpandedPreviousBlock = !isExpandedPreviousBlock
            binding.rvPreviousEducation.visibility = if (isExpandedPreviousBlock) View.VISIBLE else View.GONE
            binding.ivPrevious.rotation = if (isExpandedPreviousBlock) 0f else -90f
        }

        // This runs on every view creation, so coming back to this fragment triggers a fresh load.
        vm.loadTrainingData()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_language, menu)

        val searchItem = menu.findItem(R.id.search_language)
        val searchView = searchItem.actionView as SearchView

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting does nothing extra, because filtering already happens on each
                // keystroke.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query is passed to the filter as an empty string.
                searchText = newText ?: ""
                vm.filterEducationsAndUpdateData(searchText)
                return true
            }
        })
    }

    private fun initObservers() {

        // A tap replaces the main container with the route screen for that row's employee. The
        // transaction is not added to the back stack.
        val todayAdapter = FieldEducationTrainingAdapter { vItem: ViewItemEducation ->
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.flMainFragmentContainer, FragmentEducationRoute(vItem.employeeExtId, vItem.userFullName, vItem.fieldEducation), FragmentEducationRoute::class.java.name)
                .commit()
        }

        val featureAdapter = FieldEducationTrainingAdapter(null)
        val previousAdapter = FieldEducationTrainingAdapter(null)

        binding.rvTodayEducation.adapter = todayAdapter
        binding.rvFeatureEducation.adapter = featureAdapter
        binding.rvPreviousEducation.adapter = previousAdapter

        vm.dataTodayEducation.observe(viewLifecycleOwner, Observer { educationListToday: List<ViewItemEducation> ->
            binding.pbFieldEducation.visibility = View.GONE
            todayAdapter.updateData(educationListToday)
        })

        vm.dataFeatureEducation.observe(viewLifecycleOwner, Observer { educationListFuture: List<ViewItemEducation> ->
            featureAdapter.updateData(educationListFuture)
        })

        vm.dataPreviousEducation.observe(viewLifecycleOwner, Observer { educationListPrevious: List<ViewItemEducation> ->
            previousAdapter.updateData(educationListPrevious)
        })
    }
}
