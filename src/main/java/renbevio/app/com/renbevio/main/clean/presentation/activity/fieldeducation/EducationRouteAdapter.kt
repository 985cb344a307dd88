/*
 * Shows a list of EducationRouteData rows in a RecyclerView, each with sale point name, address
 * and sale channel. The list is replaced as a whole through updateData, which redraws every row.
 * Taps on a row and on its location icon go to the two callbacks passed in at construction, and
 * each callback receives the item shown in that row.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ItemEducationRouteBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data.EducationRouteData

class EducationRouteAdapter(
    private val onItemClick: (EducationRouteData) -> Unit,
    private val onLocationClick: (EducationRouteData) -> Unit,
) : RecyclerView.Adapter<EducationRouteAdapter.EducationRouteViewHolder>() {
    /**
     * Adapter-owned backing list, read by getItemCount and onBindViewHolder; changed only through
     * updateData.
     */
    private val data = mutableListOf<EducationRouteData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EducationRouteViewHolder =
        EducationRouteViewHolder(
            ItemEducationRouteBinding.inflate(LayoutInflater.from(parent.context))
        )

    override fun onBindViewHolder(holder: EducationRouteViewHolder, position: Int) =
        holder.bind(data[position], onItemClick, onLocationClick)

    override fun getItemCount() = data.size

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * have no effect until the next call; an empty list clears all rows.
     */
    fun updateData(data: List<EducationRouteData>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    class EducationRouteViewHolder(private val binding: ItemEducationRouteBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            data: EducationRouteData,
            onItemClick: (EducationRouteData) -> Unit,
            onLocationClick: (EducationRouteData) -> Unit,
        ) {
            binding.apply {
                tvSalePointName.text = data.salePointName
                tvSalePointAddr.text = data.salePointAddress
                // Prefixes the channel with the localized sale_channel label, so a label of
                // "Channel" and a value of "Retail" show as "Channel: Retail".
                tvChanelOfSale.text = "${root.context.getString(R.string.sale_channel)}: ${data.chanelOfSale}"
                // Listeners are set again on every bind, so a recycled holder reports the item it
                // now shows rather than the one it showed before.
                root.setOnClickListener { onItemClick(data) }
                ivLocation.setOnClickListener { onLocationClick(data) }
            }
        }
    }
}
