/*
 * Shows a map from unit name to quantity, one row per entry, with the value formatted as text by
 * Convert. Every row uses the same layout, picked by viewTypeId, which is the documents layout by
 * default. setItems replaces the whole map and redraws. setViewType does not trigger a redraw, so
 * it should be called before setItems for the new layout to be used.
 */
package renbevio.app.com.renbevio.main.clean.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import renbevio.app.com.renbevio.databinding.ItemQuantityByUnitsDocumentsBinding
import renbevio.app.com.renbevio.databinding.ItemQuantityByUnitsDocumentsHeaderBinding
import renbevio.app.com.renbevio.databinding.ItemQuantityByUnitsOrderBinding
import renbevio.app.com.renbevio.main.utils.Convert

class OrderQuantityByUnitsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row order is the HashMap's iteration order, not the order in which the caller built its map.
     */
    val data = HashMap<String, Double>()
    var viewTypeId = VIEW_TYPE_IN_DOCUMENTS

    class ViewHolderByOrder(val binding : ItemQuantityByUnitsOrderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemKey : String, itemValue : String) {
            // Capitalises the key's first character and adds a colon, so "box" shows as "Box:".
            binding.tvLabel.text = "${itemKey.capitalize()}:"
            binding.tvValue.text = itemValue
        }
    }

    class ViewHolderByDocuments(val binding : ItemQuantityByUnitsDocumentsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemKey : String, itemValue : String) {
            binding.tvLabel.text = "${itemKey.capitalize()}:"
            binding.tvValue.text = itemValue
        }
    }

    /**
     * Holds a reference to the adapter's live map, not a copy, so data.size always matches the
     * current item count.
     */
    class ViewHolderByDocumentsHeader(val binding : ItemQuantityByUnitsDocumentsHeaderBinding, val data : HashMap<String, Double>) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemKey : String, itemValue : String, position : Int) {
            // With three entries, rows 0 and 1 end their label with a comma and row 2 does not,
            // which reads as a comma-separated list.
            binding.tvLabel.text = "${itemKey}${if (position != data.size - 1) "," else ""}"
            binding.tvValue.text = itemValue
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType){
            VIEW_TYPE_IN_ORDER -> {
                ViewHolderByOrder(ItemQuantityByUnitsOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            VIEW_TYPE_IN_DOCUMENTS -> {
                ViewHolderByDocuments(ItemQuantityByUnitsDocumentsBinding.inflate(LayoutInflater.from(parent.context),  parent, false))
            }
            VIEW_TYPE_IN_DOCUMENTS_HEADER -> {
                ViewHolderByDocumentsHeader(ItemQuantityByUnitsDocumentsHeaderBinding.inflate(LayoutInflater.from(parent.context),  parent, false), data)
            }
            else -> {
                ViewHolderByDocuments(ItemQuantityByUnitsDocumentsBinding.inflate(LayoutInflater.from(parent.context),  parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // elementAt walks the key set up to the position, so each bind costs time linear in the
        // position.
        val itemKey = data.keys.elementAt(position)
        val itemValue = data[itemKey]
        if (itemValue != null) {
            val itemValueDouble = Convert.doubleToTwoDigitsOrInt(itemValue)
            when (getItemViewType(position)){
                VIEW_TYPE_IN_ORDER -> {
                    (holder as ViewHolderByOrder).bind(itemKey, itemValueDouble)
                }
                VIEW_TYPE_IN_DOCUMENTS -> {
                    (holder as ViewHolderByDocuments).bind(itemKey, itemValueDouble)
                }
                VIEW_TYPE_IN_DOCUMENTS_HEADER -> {
                    (holder as ViewHolderByDocumentsHeader).bind(itemKey, itemValueDouble, position)
                }
                else -> {
                    (holder as ViewHolderByDocuments).bind(itemKey, itemValueDouble)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewTypeId
    }

    fun setItems(items: HashMap<String, Double>) {
        // The map is cleared and refilled rather than replaced, so header holders that already
        // reference it see the new entries.
        data.clear()
        data.putAll(items)
        notifyDataSetChanged()
    }

    fun setViewType(viewType : Int){
        viewTypeId = viewType
    }

    companion object{
        const val VIEW_TYPE_IN_ORDER = 1
        /**
         * 0 is also viewTypeId's initial value, so the documents layout is used until setViewType
         * is called.
         */
        const val VIEW_TYPE_IN_DOCUMENTS = 0
        const val VIEW_TYPE_IN_DOCUMENTS_HEADER = 2
    }

}
