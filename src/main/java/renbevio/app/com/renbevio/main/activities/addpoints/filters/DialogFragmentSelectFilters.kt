/*
 * Shows a dialog where the user picks values for one points filter, using a searchable list and a
 * "select all" checkbox. When the dialog starts, it shows the filter's saved values if there are
 * any. Otherwise it observes the view model's loadedFilterList and asks it to load values for the
 * filter. Pressing Continue writes the adapter's allItemsList back into the caller's filtersData
 * object in place, then calls the listener. The views are set in onCreateDialog and used from
 * onStart onward.
 */
package renbevio.app.com.renbevio.main.activities.addpoints.filters

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.SearchView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.presentation.adapter.FilterSubItemsAdapter
import renbevio.app.com.renbevio.main.clean.presentation.entity.SelectNamePair
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The filtersData instance is shared with the caller, and the Continue button changes it in place.
 * The caller should keep a reference to it and read it back from the listener.
 */
class DialogFragmentSelectFilters(private val dialogClickListener: DialogInterface.OnClickListener? = null,
                                  private val filtersData: PointsFilterFragment.FilterPoints =
                                          PointsFilterFragment.FilterPoints(null, PointsFilterDataItem(0, null, PointsFilterDataEnum.FILTER_CHANEL_SALE, null))
) : DialogFragment() {

    private val viewModel: DialogFragmentSelectVM by viewModel()

    private lateinit var pbProgress: ProgressBar

    /**
     * Created with the fragment, not with the dialog views. It holds the list that the Continue
     * button reads.
     */
    private val subItemAdapter = FilterSubItemsAdapter()
    /**
     * Set in onCreateDialog. setLoadedData uses it, so loading must not begin before the dialog is
     * built.
     */
    private lateinit var selectAll : CheckBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system makes it anew through the constructor's defaults after a rotation or a
        // restored process; it has then lost its caller's filters and listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Fails fast when the fragment is not attached to an activity.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (activity == null) {
            throw IllegalStateException("Activity cannot be null")
        } else {
            val builder = AlertDialog.Builder(
                    ContextThemeWrapper(context, R.style.AppTheme_DialogTheme)
            )
            builder.setTitle(filtersData.name)
            val inflater: LayoutInflater = layoutInflater
            // Inflated without a parent because the AlertDialog supplies the container.
            val rootView: View = inflater
                    .inflate(R.layout.fragment_dialog_points_filter_subitems, null)
            builder.setView(rootView)

            val rvContent = rootView.findViewById<RecyclerView>(R.id.rvContent)
            val filterSearchView = rootView.findViewById<SearchView>(R.id.filterSearchView)
            selectAll = rootView.findViewById(R.id.selectAll)


            setupSearchView(filterSearchView)
            // A click anywhere on the collapsed search view expands it for typing.
            filterSearchView.setOnClickListener {
                filterSearchView.onActionViewExpanded()
            }
            rvContent.layoutManager = LinearLayoutManager(context)
            rvContent.adapter = subItemAdapter

            pbProgress = rootView.findViewById<ProgressBar>(R.id.pbProgress)

            // Cancel leaves filterValues as they were.
            builder.setNegativeButton(getString(R.string.dialog_base_cancel)) { _, _ -> this.dismiss() }
            builder.setPositiveButton(getString(R.string.dialog_sync_continue))
            { dialog, int ->
                if(subItemAdapter.allItemsList.isNotEmpty()){
                    filtersData.pointsFilterDataItem.filterValues = ArrayList()
                    filtersData.pointsFilterDataItem.filterValues!!.addAll(
                            subItemAdapter.allItemsList)
                }
                // The listener runs after filtersData is updated, so it sees the new values.
                dismiss()
                dialogClickListener?.onClick(dialog, int)
            }
            builder.create()
        }
    }

    private fun setupSearchView(filterSearchView: SearchView){
        filterSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting does nothing extra, because filtering already happens on each change.
            override fun onQueryTextSubmit(filterString: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(filterString: String?): Boolean {
                // Every change to the text, including clearing it, goes to the adapter's Filter.
                subItemAdapter.filter.filter(filterString)
                return true
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // The width is set here because the dialog's window exists only after onCreateDialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        observeFilterDataLoadByType()
    }

    private fun observeFilterDataLoadByType(){

        // Values already chosen for this filter are shown as is, otherwise they are loaded
        if(filtersData.pointsFilterDataItem.filterValues != null&&
                filtersData.pointsFilterDataItem.filterValues!!.isNotEmpty()){
            setLoadedData(filtersData.pointsFilterDataItem.filterValues!!)
            return
        }

        // The observer is attached before the load call so the result is not missed. Null
        // emissions are ignored.
        val loadedFilterList = viewModel.loadedFilterList
        loadedFilterList.observe(this, Observer {
            if (it != null) {
                val list =ArrayList<SelectNamePair>()
                for(name in it){
                    // Freshly loaded names all start unselected.
                    val item = SelectNamePair(name, false)
                    list.add(item)
                }
                setLoadedData(list)
            }
        })
        viewModel.loadFieldValuesByFilter(filtersData)
    }

    /**
     * An empty list counts as all selected, since 0 == 0. For example, 3 of 3 selected gives true
     * and 2 of 3 gives false.
     */
    private fun isAllSelected(loadedItems : List<SelectNamePair>) : Boolean{
        return loadedItems.count{ it.selected } == loadedItems.size
    }

    private fun setLoadedData(loadedItems : List<SelectNamePair>){

        subItemAdapter.updateFilters(loadedItems)
        pbProgress.visibility = View.GONE
        selectAll.isChecked = isAllSelected(loadedItems)
        // An empty list therefore leaves the box checked but disabled.
        selectAll.isEnabled = loadedItems.isNotEmpty()
        if(loadedItems.isEmpty()){
            // The dimmer colour marks the disabled state.
            selectAll.setTextColor(App.getApp().resources.getColor(R.color.text_opacity80_black))
        }else{
            selectAll.setTextColor(App.getApp().resources.getColor(R.color.black_de))
        }
        // The adapter receives the checkbox only after its checked state has been set.
        subItemAdapter.setSelectAllCheckbox(selectAll)
    }
}
