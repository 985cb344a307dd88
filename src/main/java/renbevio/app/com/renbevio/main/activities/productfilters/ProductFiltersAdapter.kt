/*
 * Renders a list of product filter levels as rows with a checkbox and, for levels with children,
 * an expand arrow. updateFilters loads the levels and onCreateViewHolder wraps each inflated row
 * in a vertical layout. bind fills that row and, for an expanded level, recursively builds nested
 * rows beneath it. Checkbox changes are written straight into the Level objects. An arrow tap
 * flips isVisibleChildren and asks the adapter to rebind that position, which redraws the subtree.
 * Odd positions get a tinted background.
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
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.productfilters.fragments.ProductsFilterFragment
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.utils.Convert

class ProductFiltersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Pixel sizes from Convert.dipToPixels. LEFT_MARGIN is multiplied by a level's level value, so
     * level 2 is indented by twice it. The others set arrow padding, row minimum height and arrow
     * size.
     */
    private val LEFT_MARGIN = Convert.dipToPixels(12.0)
    private val imagePadding = Convert.dipToPixels(8.0)
    private val itemHeight = Convert.dipToPixels(48.0)
    private val imageSize = Convert.dipToPixels(48.0)

    /**
     * Holds the same Level objects the caller passes, so check and expand changes made here land
     * in the caller's objects.
     */
    private val filters: ArrayList<ProductsFilterFragment.Level>
    private val outValue = TypedValue()

    init {
        // Resolves the theme's borderless selectable background once; its resourceId becomes the
        // background of every arrow.
        App.getApp().theme
            .resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
        filters = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The inflated row is child 0 of this vertical wrapper, and bind appends at most one
        // nested layout after it.
        val viewHolder = LinearLayout(parent.context)
        val layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        viewHolder.layoutParams = layoutParams
        viewHolder.orientation = LinearLayout.VERTICAL
        if(viewType == 1) {
            viewHolder.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.filter_item_bg))
        }
        viewHolder.addView(inflater.inflate(R.layout.product_filter_item, parent, false))

        return MyViewHolder(viewHolder)
    }

    override fun getItemViewType(position: Int): Int {
        // Alternates 0 and 1; for example, position 3 gets type 1 and the tinted background.
        return position % 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as MyViewHolder) {
            val filterItem = filters[position]
            // The callback ignores which level changed and rebinds this whole top-level row, so
            // tapping any nested arrow redraws the full subtree at this position.
            bind(filterItem) {
                notifyItemChanged(position)
            }
        }
    }

    override fun getItemCount(): Int = filters.size

    fun updateFilters(filters: List<ProductsFilterFragment.Level>) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list
        // aren't seen until the next call.
        this.filters.clear()
        this.filters.addAll(filters)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view) {

        private val checkBox = view.findViewById<CheckBox>(R.id.checkbox)
        private val arrow = view.findViewById<ImageView>(R.id.arrow)
        private val inflater = LayoutInflater.from(view.context)

        fun bind(
            filterItem: ProductsFilterFragment.Level,
            onVisibleChangeListener: (filterItem: ProductsFilterFragment.Level) -> Unit
        ) {
            // Recursively adds the nested levels whose parents are expanded
            fun drawHierarchy(
                rootLayout: ViewGroup,
                filterItems: ArrayList<ProductsFilterFragment.Level>?,
                onVisibleChangeListener: (filterItem: ProductsFilterFragment.Level) -> Unit
            ) {
                if (null == filterItems) return

                // All items of one list go into a single vertical layout appended to rootLayout.
                // An empty list still appends an empty layout; a null list appends nothing.
                val childLayout = LinearLayout(inflater.context)
                childLayout.orientation = LinearLayout.VERTICAL

                for (filterItem in filterItems) {
                    val childParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F
                    )

                    val hierarchyItemLayout = LinearLayout(inflater.context)
                    hierarchyItemLayout.orientation = LinearLayout.HORIZONTAL

                    val hierarchyCheckBox = CheckBox(inflater.context)
                    hierarchyCheckBox.isChecked = filterItem.isVisibleChildren
                    hierarchyCheckBox.text = filterItem.name
                    // Indent follows the item's level field, not the recursion depth.
                    childParams.marginStart = LEFT_MARGIN * (filterItem.level)
                    hierarchyCheckBox.layoutParams = childParams
                    hierarchyCheckBox.minHeight = itemHeight
                    hierarchyCheckBox.setOnCheckedChangeListener(null)
                    hierarchyCheckBox.isChecked = filterItem.isChecked
                    hierarchyCheckBox.setOnCheckedChangeListener { compoundButton, isChecked ->
                        filterItem.isChecked = isChecked
                    }
                    hierarchyItemLayout.addView(hierarchyCheckBox)

                    // Only levels with children get an arrow, pointing up when expanded.
                    if (null != filterItem.list && filterItem.list.isNotEmpty()) {
                        val hierarchyArrow = ImageView(inflater.context)
                        if (filterItem.isVisibleChildren) {
                            hierarchyArrow.setImageResource(R.drawable.ic_arrow_up)
                        } else {
                            hierarchyArrow.setImageResource(R.drawable.ic_arrow_down)
                        }
                        val hierarchyArrowParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 0F)
                        hierarchyArrowParams.width = imageSize
                        hierarchyArrowParams.height = imageSize
                        hierarchyArrow.layoutParams = hierarchyArrowParams
                        hierarchyArrow.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)

                        hierarchyArrow.setBackgroundResource(outValue.resourceId)
                        hierarchyArrow.setOnClickListener {
                            filterItem.isVisibleChildren = !filterItem.isVisibleChildren
                            onVisibleChangeListener(filterItem)
                        }

                        hierarchyItemLayout.addView(hierarchyArrow)

                    }
                    childLayout.addView(hierarchyItemLayout)

                    // An expanded item's children are nested in the same childLayout, directly
                    // after the item's own row.
                    if (filterItem.isVisibleChildren) drawHierarchy(
                        childLayout,
                        filterItem.list,
                        onVisibleChangeListener
                    )
                }
                rootLayout.addView(childLayout)
            }

            val childCount = view.childCount
            // Removes the nested layout left by the previous bind. Each bind adds at most one, so
            // childCount is 1 or 2 here.
            for (index in 1 until childCount) view.removeViewAt(index)

            if (filterItem.isVisibleChildren) drawHierarchy(
                view, filterItem.list,
                onVisibleChangeListener
            )

            checkBox.text = filterItem.name
            val checkBoxParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F
            )
            checkBoxParams.marginStart = LEFT_MARGIN * (filterItem.level)
            checkBox.layoutParams = checkBoxParams
            // Clearing the listener first stops the row's previous Level from having its isChecked
            // overwritten when the recycled checkbox takes the new value.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = filterItem.isChecked
            checkBox.setOnCheckedChangeListener { compoundButton, isChecked ->
                filterItem.isChecked = isChecked
            }

            // Leaf levels hide the arrow and return. Its earlier click listener remains but can't
            // be reached while the arrow is hidden.
            if (null == filterItem.list || filterItem.list.isEmpty()) {
                arrow.visibility = View.GONE
                return
            }
            arrow.visibility = View.VISIBLE
            if (filterItem.isVisibleChildren) {
                arrow.setImageResource(R.drawable.ic_arrow_up)
            } else {
                arrow.setImageResource(R.drawable.ic_arrow_down)
            }


            arrow.setBackgroundResource(outValue.resourceId)

            // Flipping isVisibleChildren and notifying makes onBindViewHolder run again, which
            // redraws the row with or without its children.
            arrow.setOnClickListener {
                filterItem.isVisibleChildren = !filterItem.isVisibleChildren
                onVisibleChangeListener(filterItem)
            }
        }

    }

}
