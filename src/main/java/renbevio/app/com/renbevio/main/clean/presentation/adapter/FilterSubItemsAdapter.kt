/*
 * Shows a checkbox list of SelectNamePair items that can be narrowed by a text query, and keeps
 * three collections in step: allItemsList holds every item, filters holds the rows on screen, and
 * selectedNames holds the checked names. Toggling a row writes the flag to every same-named entry
 * in allItemsList, updates selectedNames, then re-syncs an external select-all checkbox, while
 * ticking that checkbox marks every visible row. updateFilters loads the data, and
 * setSelectAllCheckbox must run before any row is toggled or a filter result is published, because
 * dialogSelectAll is lateinit.
 */
package renbevio.app.com.renbevio.main.clean.presentation.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.presentation.entity.SelectNamePair
import java.util.Locale

class FilterSubItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Rows currently displayed. updateFilters and each published filter result replace the
     * contents.
     */
    var filters = mutableListOf<SelectNamePair>()
    /**
     * Full unfiltered set that performFiltering searches. Both lists are filled with the same item
     * objects, so a flag set through one is visible through the other.
     */
    var allItemsList = mutableListOf<SelectNamePair>()
    private lateinit var dialogSelectAll: CheckBox
    /**
     * Duplicates are kept out by contains checks. updateFilters never clears it, so names from an
     * earlier load remain.
     */
    var selectedNames = mutableListOf<String>()

    private val outValue = TypedValue()

    init {
        App.getApp().theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
    }

    inner class FilterDialogItemViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view) {

        private val filterCaption = view.findViewById<CheckBox>(R.id.filterByNameCheck)

        fun bind(filterItem: SelectNamePair) {
            filterCaption.setText(filterItem.name)

            filterCaption.setOnCheckedChangeListener { buttonView, isChecked ->
                filterItem.selected = isChecked
                setItemSelected(filterItem)
                if (isChecked) {
                    if (!selectedNames.contains(filterItem.name))
                        selectedNames.add(filterItem.name)
                }
                else
                    selectedNames.remove(filterItem.name)

                // Unchecking any row always unticks select-all, while checking one ticks it only
                // when all visible rows are selected.
                calcSelectAll(isChecked)
            }

            filterCaption.isChecked = filterItem.selected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterDialogItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_points_filter_sub_item, parent, false) as ViewGroup
        return FilterDialogItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FilterDialogItemViewHolder).bind(filters[position])
    }

    override fun getItemCount() = filters.size

    /**
     * Matches by name rather than by reference, so every entry sharing the name receives the flag.
     */
    fun setItemSelected(filterItem: SelectNamePair) {
        for (fi in allItemsList) {
            if (filterItem.name.equals(fi.name)) {
                fi.selected = filterItem.selected
            }
        }
    }

    /**
     * Only visible rows change, and rows hidden by the current query keep their flags. The full
     * rebind redraws the checkboxes.
     */
    private fun addAllClick(isCheck: Boolean) {
        for (fi in filters) {
            fi.selected = isCheck
            setItemSelected(fi)
            if (fi.selected) {
                if (!selectedNames.contains(fi.name))
                    selectedNames.add(fi.name)
            }
            else
                selectedNames.remove(fi.name)
        }
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return filters[position].hashCode().toLong()
    }

    /**
     * Returning the position gives every row its own view type, so a holder is never reused for a
     * different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filteredRegions = mutableListOf<SelectNamePair>()
                // Case-insensitive substring match using the root locale. For example, "GER"
                // becomes "ger" and matches "Germany" and "Algeria".
                if (constraint.toString().isEmpty()) {
                    filteredRegions.addAll(allItemsList)
                } else {
                    for (country in allItemsList) {
                        if (country.name.lowercase(Locale.ROOT).contains(constraint.toString().lowercase(Locale.ROOT)))
                            filteredRegions.add(country)
                    }
                }
                 val filterResults = FilterResults()
                 filterResults.values = filteredRegions

                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // With no matches, select-all is disabled and its text uses the dimmer colour.
                filters.clear()
                 filters.addAll(results?.values as MutableList<SelectNamePair>)
                 notifyDataSetChanged()
                 dialogSelectAll.isEnabled = filters.size != 0
                 if (filters.size == 0)
                     dialogSelectAll.setTextColor(App.getApp().resources.getColor(R.color.text_opacity80_black))
                 else
                     dialogSelectAll.setTextColor(App.getApp().resources.getColor(R.color.black_de))
            }
        }
    }

    /**
     * Resets both lists to the given items and adds the names of already-selected items to
     * selectedNames without removing any existing names.
     */
    fun updateFilters(filterItems: List<SelectNamePair>) {
        filters.clear()
        filters.addAll(filterItems)
        allItemsList.clear()
        allItemsList.addAll(filterItems)

        for (f in filters) {
            if (f.selected) {
                if (!selectedNames.contains(f.name)) {
                    selectedNames.add(f.name)
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Compares selectedNames with the visible row count. With 3 rows and 2 names, checking the
     * third gives size 3 equal to itemCount 3, so select-all is ticked.
     */
    private fun calcSelectAll(isSelect: Boolean) {
        // Detach the listener so that updating the checkbox does not trigger addAllClick
        dialogSelectAll.setOnCheckedChangeListener(null)
        if (isSelect) {
            if (selectedNames.size == itemCount) {
                dialogSelectAll.isChecked = isSelect
            }
        }
        else
            dialogSelectAll.isChecked = isSelect

        // Reattached only after the programmatic change, so addAllClick runs for user taps alone.
        setSelectAllCheckboxListener()
    }

    private fun setSelectAllCheckboxListener() {
        dialogSelectAll.setOnCheckedChangeListener { buttonView, isChecked ->
            addAllClick(isChecked)
        }
    }

    /**
     * Must be called before rows are bound or filtered, since both paths use dialogSelectAll.
     */
    fun setSelectAllCheckbox(selectAll: CheckBox) {
        dialogSelectAll = selectAll
        setSelectAllCheckboxListener()
    }

}
