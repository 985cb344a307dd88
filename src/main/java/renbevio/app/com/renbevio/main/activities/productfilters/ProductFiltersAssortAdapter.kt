/*
 * Shows a vertical list of assortment filters, where each row is a checkbox with an optional
 * expandable nested list of condition checkboxes. updateFilters replaces the backing list and
 * redraws all rows. onCreateViewHolder wraps the inflated item layout in a LinearLayout and shades
 * odd rows. Each holder owns its own ProductFiltersAssortConditionsAdapter, which bind refills.
 * Check and expand state are written straight back into the FilterAssort objects the caller passed
 * in, so the caller reads the selections from those same objects.
 */
package renbevio.app.com.renbevio.main.activities.productfilters

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.productfilters.fragments.AssortListsFilterFragment
import renbevio.app.com.renbevio.main.clean.App

class ProductFiltersAssortAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val outValue = TypedValue()

    init {
        App.getApp().theme.resolveAttribute(
            android.R.attr.selectableItemBackgroundBorderless, outValue, true
        )
    }

    /**
     * The nested RecyclerView and its adapter are created once per holder in init and reused
     * across binds; bind only swaps the condition items.
     */
    inner class AssortListViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view) {

        private val checkBox: CheckBox = view.findViewById(R.id.checkbox)
        private val arrow: ImageView = view.findViewById(R.id.arrow)
        private val rvConditions: RecyclerView = view.findViewById(R.id.rv_conditions)
        val filterByConditionsAdapter: ProductFiltersAssortConditionsAdapter

        init {
            rvConditions.layoutManager = LinearLayoutManager(view.context)

            filterByConditionsAdapter = ProductFiltersAssortConditionsAdapter(mutableListOf())
            rvConditions.adapter = filterByConditionsAdapter
        }

        fun bind(filterItem: AssortListsFilterFragment.FilterAssort, position: Int) {
            // 0-ой view контейнер заполнен намеренно заранее, остальные необходимо предварительно удалить
            val childCount = view.childCount
            for (index in 1 until childCount) {
                view.removeViewAt(index)
            }

            checkBox.text = filterItem.name
            checkBox.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f
            )
            // The old listener is cleared before isChecked is set, so restoring a recycled
            // checkbox's state does not fire the previous item's listener and overwrite that
            // item's isChecked.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = filterItem.isChecked
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                filterItem.isChecked = isChecked
            }

            // With no conditions, both the arrow and the nested list are hidden, so the row shows
            // only the checkbox.
            if (filterItem.conditions.isEmpty()) {
                arrow.visibility = View.GONE
                rvConditions.visibility = View.GONE
            } else {
                arrow.visibility = View.VISIBLE
                // setItems copies the references into the nested adapter's own list, but the
                // condition objects are shared, so nested checkbox changes land in
                // filterItem.conditions.
                filterByConditionsAdapter.setItems(filterItem.conditions)

                // The arrow points up while the conditions are expanded and down while they are
                // collapsed.
                if (filterItem.isVisibleConditions) {
                    arrow.setImageResource(R.drawable.ic_arrow_up)
                    rvConditions.visibility = View.VISIBLE
                } else {
                    arrow.setImageResource(R.drawable.ic_arrow_down)
                    rvConditions.visibility = View.GONE
                }

                // The click flips the flag on the model and rebinds this row, so the arrow icon
                // and the list visibility are recomputed from the flag in the branch above.
                arrow.setOnClickListener {
                    filterItem.isVisibleConditions = !filterItem.isVisibleConditions
                    notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Holds the caller's FilterAssort objects themselves, not copies, and bind mutates them.
     */
    private val filters = mutableListOf<AssortListsFilterFragment.FilterAssort>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssortListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = LinearLayout(parent.context)
        layout.run {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
            // The type comes from getItemViewType, so rows 1, 3, 5 get the filter_item_bg colour
            // and even rows get none. Because parity is a view type, a holder is only reused for
            // rows of the same shade.
            if (viewType == 1) {
                setBackgroundColor(
                    ContextCompat.getColor(
                        parent.context,
                        R.color.filter_item_bg
                    )
                )
            }

            // The parent is passed only to resolve layout params, with attachToRoot false. The
            // inflated view becomes child 0 of the wrapper LinearLayout instead.
            val viewContainer = inflater.inflate(
                R.layout.product_filter_assort_item,
                parent,
                false
            )
            addView(viewContainer)
        }
        return AssortListViewHolder(layout)
    }

    override fun getItemViewType(position: Int): Int {
        // Alternates 0 and 1 by position; for example, position 4 gives 0 and position 7 gives 1.
        return position % 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AssortListViewHolder).bind(filters[position], position)
    }

    override fun getItemCount() = filters.size

    /**
     * Copies the given items into the private list and redraws every row, with no diffing.
     */
    fun updateFilters(filters: List<AssortListsFilterFragment.FilterAssort>) {
        this.filters.run {
            clear()
            addAll(filters)
            notifyDataSetChanged()
        }
    }
}
