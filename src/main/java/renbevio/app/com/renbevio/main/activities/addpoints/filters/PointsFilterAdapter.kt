/*
 * Shows a RecyclerView of points filters, one row per FilterPoints, and lets the user change each
 * filter's selected values. updateFilters replaces the list, and each row shows the filter name
 * with a comma-separated caption of its selected values. FILTER_MY_POINTS rows use a checkbox
 * layout whose toggle writes a single value directly. Other rows open a
 * DialogFragmentSelectFilters sub-dialog. Both paths call the onSubDialogFinish callback after
 * values change.
 */
package renbevio.app.com.renbevio.main.activities.addpoints.filters

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.presentation.entity.SelectNamePair
import renbevio.app.com.renbevio.main.services.RenbevioContext

class PointsFilterAdapter(private var onSubDialogFinish: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val outValue = TypedValue()
    private val filters = ArrayList<PointsFilterFragment.FilterPoints>()

    init {
        // Resolves the theme's borderless selectable background into outValue once, when the
        // adapter is created.
        App.getApp().theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
    }


    /**
     * Opens the selection dialog for one filter. When it closes with a non-empty filterValues, the
     * row is marked as having checked values, the callback runs and the list is redrawn. A null or
     * empty result leaves the row untouched.
     */
    fun setSubDialog(filterItem: PointsFilterFragment.FilterPoints, view: ViewGroup) {
        val filters =
            DialogFragmentSelectFilters(
                { _, _ ->
                    val pairs = filterItem.pointsFilterDataItem.filterValues
                    if (pairs != null && pairs.isNotEmpty()) {
                        filterItem.isHaveCheckedValues = true
                        onSubDialogFinish()
                        notifyDataSetChanged()
                    }

                },
                filterItem
            )

        // The row's context must be an AppCompatActivity, because its supportFragmentManager hosts
        // the dialog; the dialog class's simple name serves as the fragment tag.
        filters.show((view.context as AppCompatActivity).supportFragmentManager, filters.javaClass.simpleName)

    }


    /**
     * The view type is the enum id, so onCreateViewHolder can choose the checkbox layout for
     * FILTER_MY_POINTS (id 9).
     */
    override fun getItemViewType(position: Int): Int {
        return filters[position].pointsFilterDataItem.pointFilterType.id
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PointsFilterAdapter.FilterDialogItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val view = when (viewType) {
            PointsFilterDataEnum.FILTER_MY_POINTS.id ->
                inflater.inflate(R.layout.fragment_points_filter_item_checkbox, parent, false)
            else ->
                inflater.inflate(R.layout.fragment_points_filter_item, parent, false)

        }

        // Both layouts need a ViewGroup root and must contain filterCaption, filterSelectValue,
        // arrow_go_to_select and filterDivider, which the holder looks up.
        return FilterDialogItemViewHolder(view as ViewGroup)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PointsFilterAdapter.FilterDialogItemViewHolder).bind(filters[position], position)
    }

    override fun getItemCount(): Int {
        return filters.size
    }


    inner class FilterDialogItemViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view) {
        private val filterCaption: TextView = view.findViewById(R.id.filterCaption)
        private val filterSelectValue: TextView = view.findViewById(R.id.filterSelectValue)
        private val item: View = view.findViewById(R.id.arrow_go_to_select)
        private val divider: View = view.findViewById(R.id.filterDivider)


        fun bind(filterItem: PointsFilterFragment.FilterPoints, position: Int) {

            filterCaption.text = filterItem.name
            filterSelectValue.text = createLabelFromFilterNames(filterItem.pointsFilterDataItem.filterValues)

            if (filterItem.pointsFilterDataItem.pointFilterType == PointsFilterDataEnum.FILTER_MY_POINTS) {
                // In the checkbox layout arrow_go_to_select is a CheckBox; this check smart-casts
                // it so its checked state can be set.
                if (item is CheckBox) {
                    item.isChecked = filterItem.isHaveCheckedValues
                    // Each toggle replaces filterValues with a one-element list holding the
                    // current userName and the new state. After unchecking, the stored pair has
                    // selected false, so the caption falls back to the "all" text.
                    item.setOnCheckedChangeListener { _, isChecked ->
                        filterItem.isHaveCheckedValues = isChecked
                        filterItem.pointsFilterDataItem.filterValues = arrayListOf()
                        val currentUser = RenbevioContext.getInstance().userRenbevio.userName
                        filterItem.pointsFilterDataItem.filterValues!!.add(SelectNamePair(currentUser, isChecked))
                        onSubDialogFinish()
                    }

                    // Without facet values the checkbox is disabled, the caption is greyed, and
                    // the value text is hidden and cleared.
                    if (!filterItem.facetsExist) {
                        filterSelectValue.visibility = View.INVISIBLE
                        filterCaption.setTextColor(App.getApp().resources.getColor(R.color.defaultTextColor))
                        item.isEnabled = false
                        filterSelectValue.text = ""
                    } else {
                        filterCaption.setTextColor(App.getApp().resources.getColor(R.color.black_de))
                        item.isEnabled = true
                    }
                }
            } else {
                item.setOnClickListener {
                    setSubDialog(filterItem, view)
                }

                // Without facet values the caption shows the "all" string in grey, and the arrow
                // is hidden so no sub-dialog can be opened.
                if (!filterItem.facetsExist) {
                    filterSelectValue.text = App.getApp().getString(R.string.dialog_filter_points_all)
                    filterCaption.setTextColor(App.getApp().resources.getColor(R.color.defaultTextColor))
                    item.visibility = View.INVISIBLE
                } else {
                    filterCaption.setTextColor(App.getApp().resources.getColor(R.color.black_de))
                    item.visibility = View.VISIBLE

                }
                // A divider appears where the next filter has a different type code. The last row
                // is skipped so that filters[position + 1] stays in range. For example,
                // FILTER_REGION (type 1) followed by FILTER_ATTRIBUTES (type 5) gets a divider.
                if (position+1 != itemCount && filterItem.pointsFilterDataItem.pointFilterType.type != filters[position + 1].pointsFilterDataItem.pointFilterType.type) {
                    divider.visibility = View.VISIBLE
                }
            }
        }


    }

    /**
     * Replaces the adapter's own list with the given filters and redraws every row.
     */
    fun updateFilters(filters: List<PointsFilterFragment.FilterPoints>) {
        this.filters.clear()
        this.filters.addAll(filters)
        notifyDataSetChanged()
    }


    /**
     * Returns the "all" caption when values are null, empty or none is selected; otherwise it
     * joins the selected names with ", ". For A (selected), B (not) and C (selected), the loop
     * builds "A, C, " and dropLast(2) strips the trailing separator to give "A, C".
     */
    fun createLabelFromFilterNames(filterValues: List<SelectNamePair>?): String {
        val captionNoChecked = App.getApp().getString(R.string.dialog_filter_points_all)
        if (filterValues == null || filterValues.isEmpty()) {
            return captionNoChecked
        }
        val checkedItemsList = filterValues.filter { it.selected }
        if (checkedItemsList.isEmpty()) {
            return captionNoChecked
        } else {
            var values = ""
            checkedItemsList.map { it.name }.forEach { values += it + ", " }
            return values.dropLast(2)
        }
    }


}
