/*
 * Shows the assignment filters as a RecyclerView list, one row per filter, with its caption and
 * either its selected values joined by commas or the "all" label. Tapping a row's arrow opens a
 * SelectAssignmentFiltersDialog for that filter. When that dialog reports back and the filter has
 * values, the row is flagged as having checked values, the owner's onSubDialogFinish callback runs
 * and the list is redrawn. updateFilters replaces the whole backing list. Rows whose filter has no
 * facets are greyed out and cannot be opened.
 */
package renbevio.app.com.renbevio.main.activities.personal_assignments.filters

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.presentation.entity.SelectNamePair

class AssignmentsFilterAdapter(private var onSubDialogFinish: (() -> Unit)) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val outValue: TypedValue = TypedValue()
    private val filters = ArrayList<AssignmentsFiltersDialog.FilterAssignments>()

    /**
     * Resolves the theme's borderless selectable background into outValue once, when the adapter
     * is built.
     */
    init {
        App.getApp().theme
            .resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
    }

    /**
     * The dialog's two callback arguments are ignored. Only a non-empty filterValues list marks
     * the filter and triggers a redraw; otherwise nothing changes. The view's context must be an
     * AppCompatActivity or the cast below throws.
     */
    fun setSubDialog(filterItem: AssignmentsFiltersDialog.FilterAssignments, view: ViewGroup) {
        val subDialogFilter = SelectAssignmentFiltersDialog({ _, _ ->
            if (filterItem.filterDataItem.filterValues?.isNotEmpty() == true) {
                filterItem.isHaveCheckedValues = true
                onSubDialogFinish()
                notifyDataSetChanged()
            }
        }, filterItem)

        subDialogFilter.show(
            (view.context as AppCompatActivity).supportFragmentManager,
            subDialogFilter.javaClass.simpleName
        )
    }

    /**
     * The view type is the filter's enum id, so ADDRESS gives 2. onCreateViewHolder ignores it and
     * inflates the same layout for every type.
     */
    override fun getItemViewType(position: Int): Int {
        return filters[position].filterDataItem.typeEnum.id
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterDialogItemViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_assignments_filter, parent, false)

        return FilterDialogItemViewHolder(view as ViewGroup)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FilterDialogItemViewHolder).bind(filters[position], position)
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    fun updateFilters(filters: List<AssignmentsFiltersDialog.FilterAssignments>) {
        this.filters.clear()
        this.filters.addAll(filters)
        notifyDataSetChanged()
    }

    /**
     * Builds the label from selected entries only. For [A selected, B not, C selected] the loop
     * builds "A, C, " and dropLast(2) trims it to "A, C". A null list, an empty list or no
     * selected entry all yield the "all" string. map is used only for its side effects.
     */
    fun createLabelFromFilterNames(filterValues: List<SelectNamePair>?): String {
        return if (filterValues.isNullOrEmpty()) {
            App.getApp().getString(R.string.dialog_filter_points_all)
        } else {

            var filterNames = ""
            var hasCheckedValues = false
            filterValues.map {
                if (it.selected) {
                    filterNames += it.name + ", "
                    hasCheckedValues = true
                }
            }

            if (hasCheckedValues) {
                filterNames.dropLast(2)
            } else {
                App.getApp().getString(R.string.dialog_filter_points_all)
            }
        }
    }

    inner class FilterDialogItemViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view) {
        private val filterCaption = view.findViewById<TextView>(R.id.filterCaption)
        private val filterSelectValue = view.findViewById<TextView>(R.id.filterSelectValue)
        private val item = view.findViewById<View>(R.id.arrow_go_to_select)
        private val divider = view.findViewById<View>(R.id.filterDivider)

        fun bind(filterItem: AssignmentsFiltersDialog.FilterAssignments, position: Int) {
            filterCaption.text = filterItem.name
            filterSelectValue.text =
                createLabelFromFilterNames(filterItem.filterDataItem.filterValues)

            item.setOnClickListener {
                setSubDialog(filterItem, view)
            }

            // Overrides the label set above with "all" when the filter has no facets. INVISIBLE
            // hides the arrow but keeps its space, so row alignment stays the same.
            if (!filterItem.facetsExist) {
                filterSelectValue.text = App.getApp().getString(R.string.dialog_filter_points_all)
                filterCaption.setTextColor(App.getApp().resources.getColor(R.color.defaultTextColor))
                item.visibility = View.INVISIBLE
            } else {
                filterCaption.setTextColor(App.getApp().resources.getColor(R.color.black_de))
                item.visibility = View.VISIBLE
            }

            // A divider appears only when a next row exists and its filter type differs. Two
            // consecutive ADDRESS rows get no divider between them.
            if (position + 1 != itemCount &&
                filterItem.filterDataItem.typeEnum != filters[position + 1].filterDataItem.typeEnum
            ) {
                divider.visibility = View.VISIBLE
            }
        }
    }

}
