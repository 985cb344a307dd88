/*
 * Lets the user pick values for one assignment filter from a searchable, checkable list. The
 * values come from the filter itself when it already holds some, otherwise from the shared view
 * model. onCreateDialog builds the views and buttons, onStart sizes the window and fills the list,
 * and setLoadedData hands items to the adapter and syncs the select-all box. On Continue the
 * adapter's full item list is written back into the filter before the caller's listener runs.
 */
package renbevio.app.com.renbevio.main.activities.personal_assignments.filters

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.SearchView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.presentation.adapter.FilterSubItemsAdapter
import renbevio.app.com.renbevio.main.clean.presentation.entity.SelectNamePair
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Both parameters have defaults, so the fragment can also be built with no arguments.
 */
class SelectAssignmentFiltersDialog(
    private val dialogClickListener: DialogInterface.OnClickListener? = null,
    private val filtersData: AssignmentsFiltersDialog.FilterAssignments =
        AssignmentsFiltersDialog.FilterAssignments(null, AssignmentsFiltersDialog.AssignmentsFilterDataItem(0, null, AssignmentsFiltersTypeEnum.CHANEL_SALE, null))
) : DialogFragment() {

    private val viewModel: AssignmentsFilterSharedViewModel by viewModel()
    private val subItemAdapter =
        FilterSubItemsAdapter()
    /**
     * Set in onCreateDialog; setLoadedData reads it, so the list must only be filled after the
     * dialog view exists, as onStart guarantees.
     */
    private lateinit var pbProgress: ProgressBar

    private lateinit var selectAll: CheckBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system makes it anew through the constructor's defaults after a rotation or a
        // restored process; it has then lost its caller's filters and listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Fails fast when the fragment is not attached to an activity.
        activity ?: throw IllegalStateException("Activity cannot be null")
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                context,
                R.style.AppTheme_DialogTheme
            )
        )
        builder.setTitle(filtersData.name)
        val view = layoutInflater.inflate(
            R.layout.fragment_dialog_points_filter_subitems, null
        )
        builder.setView(view)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvContent)
        val searchView = view.findViewById<SearchView>(R.id.filterSearchView)
        selectAll = view.findViewById(R.id.selectAll)
        setupSearchView(searchView)
        searchView.setOnClickListener { searchView.onActionViewExpanded() }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = subItemAdapter
        pbProgress = view.findViewById<ProgressBar>(R.id.pbProgress)

        builder.setNegativeButton(getString(R.string.dialog_base_cancel)) { _: DialogInterface?, _: Int -> dismiss() }
        builder.setPositiveButton(getString(R.string.dialog_sync_continue)) { di: DialogInterface?, i: Int ->
            if (subItemAdapter.allItemsList.isNotEmpty()) {
                // A fresh list replaces the old one instead of appending, and allItemsList is used
                // rather than the search-filtered view, so items hidden by the search text are
                // kept.
                filtersData.filterDataItem.filterValues = ArrayList()
                filtersData.filterDataItem.filterValues!!.addAll(subItemAdapter.allItemsList)
            }
            // Closes before notifying, so the listener sees the dialog gone and the filter already
            // updated.
            dismiss()
            dialogClickListener?.onClick(di, i)
        }

        return builder.create()
    }

    private fun setupSearchView(filterSearchView: SearchView) {
        filterSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting is consumed without action, since the list already follows each
                // change of the text.
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Narrows the visible rows on every keystroke; Android's Filter does the filtering
                // off the main thread and publishes results later.
                subItemAdapter.filter.filter(newText)
                return true
            }
        })
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Runs on every start, so the list is filled again whenever the dialog becomes visible.
        observeFilterDataLoadByType()
    }

    private fun observeFilterDataLoadByType() {
        // Reuse values already held by the filter; otherwise load them through the view model
        if (filtersData.filterDataItem.filterValues?.isNotEmpty() == true) {
            setLoadedData(filtersData.filterDataItem.filterValues!!)
        } else {
            with(viewModel) {
                loadedFilterList
                    .observe(this@SelectAssignmentFiltersDialog
                    ) {
                        // Null emissions are ignored; each loaded value becomes an unselected
                        // pair, so three names give three unchecked rows and an unchecked
                        // select-all box.
                        it?.let { list ->
                            val items = arrayListOf<SelectNamePair>()
                            if (list.isNotEmpty()) {
                                list.map {
                                    items.add(SelectNamePair(it, false))
                                }
                            }
                            setLoadedData(items)
                        }
                    }
                // Requested after observing, so the result posted to loadedFilterList is caught.
                loadFieldValuesByFilter(filtersData)
            }
        }
    }

    private fun isAllSelected(loadedItems: List<SelectNamePair>): Boolean {
        // An empty list gives 0 == 0, true; with 2 of 3 selected, 2 != 3 gives false.
        return loadedItems.count { it.selected } == loadedItems.size
    }

    private fun setLoadedData(loadedItems: List<SelectNamePair>) {
        subItemAdapter.updateFilters(loadedItems)
        pbProgress.visibility = View.GONE
        selectAll.isChecked = isAllSelected(loadedItems)
        // With no items the box is disabled even though isAllSelected returned true for the empty
        // list.
        selectAll.isEnabled = loadedItems.isNotEmpty()
        if (loadedItems.isEmpty()) {
            // The dimmed text colour marks the disabled state; the darker colour is restored when
            // items exist.
            selectAll.setTextColor(
                App.getApp().resources
                    .getColor(R.color.text_opacity80_black)
            )
        } else selectAll.setTextColor(
            App
                .getApp().resources.getColor(R.color.black_de)
        )

        // The checkbox is handed over only after its checked and enabled state has been set above.
        subItemAdapter.setSelectAllCheckbox(selectAll)
    }
}
