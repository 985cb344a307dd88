/*
 * Binds sold-product rows to info-panel item views, one row per list entry, and shows each row's
 * date in the device locale's short date format when it can. setItems replaces the whole held list
 * and then redraws every row.
 */
package renbevio.app.com.renbevio.main.clean.presentation.fragment.lastsoldsku

import android.icu.text.DateFormat
import android.icu.text.SimpleDateFormat
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.InfoPanelItemItemBinding
import renbevio.app.com.renbevio.main.clean.data.local.dto.SoldProductsDto
import java.text.ParseException
import java.util.Locale

class LastSoldSKUItemAdapter(private val items: MutableList<SoldProductsDto>) : RecyclerView.Adapter<LastSoldSKUItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = InfoPanelItemItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Falls back to the raw date text when it cannot be parsed
        var date = item.date
        val dateStr = item.date
        // The android.icu date classes exist only from API 24 (N), so on older devices the raw
        // date text is shown unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // A new formatter is built on every bind; it parses in the default time zone, and
                // the result is formatted back in the default locale.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val localDate = simpleDateFormat.parse(dateStr)
                date = DateFormat
                    .getDateInstance(DateFormat.SHORT, Locale.getDefault())
                    .format(localDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        with(holder.binding) {
            tvDate.text = date
            tvForm.text = item.form
            tvOrder.text = item.order
            tvRemnant.text = item.remnant
            tvSales.text = item.sales
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: InfoPanelItemItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * appear; notifyDataSetChanged then rebinds all rows.
     */
    fun setItems(itemsAdd: List<SoldProductsDto>) {
        items.clear()
        items.addAll(itemsAdd)
        notifyDataSetChanged()
    }
}
