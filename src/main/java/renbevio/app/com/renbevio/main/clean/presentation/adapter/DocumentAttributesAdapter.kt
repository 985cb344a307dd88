/*
 * Adapter that shows document attributes as label and value pairs, with a colon added after each
 * name. Rows whose answer format is the boolean format show a localized yes or no in place of the
 * raw value, and rows with any other format show the value as stored. setItems replaces the
 * adapter's own data list and redraws every row.
 */
package renbevio.app.com.renbevio.main.clean.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ItemDocumentAttributeBinding
import renbevio.app.com.renbevio.main.businessLayer.DocAdditionalAttrsInitializer
import renbevio.app.com.renbevio.main.clean.data.local.dto.DocumentAttributeValuesShortDto

class DocumentAttributesAdapter : RecyclerView.Adapter<DocumentAttributesAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemDocumentAttributeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemDocumentAttributeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    val data = mutableListOf<DocumentAttributeValuesShortDto>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        val binding = holder.binding

        binding.tvLabel.text = item.name + ":"
        // The yes or no text is looked up through the resources of the row's own view context.
        binding.tvValue.text = if (item.answerFormatId == DocAdditionalAttrsInitializer.AdditionalAnswerFormat.BOOLEAN.formatId) binding.tvValue.context.resources.getString(getBooleanFormatResources(item.value)) else item.value
    }

    override fun getItemCount() = data.size

    fun setItems(items: List<DocumentAttributeValuesShortDto>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Only the exact string "1" maps to yes; null, "0", "true" and every other value map to no.
     */
    @StringRes
    private fun getBooleanFormatResources(value: String?) = if (value == "1") {
        R.string.yes_key
    } else {
        R.string.no_key
    }


}
