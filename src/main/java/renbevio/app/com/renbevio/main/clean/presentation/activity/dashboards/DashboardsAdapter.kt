/*
 * Binds DashboardEntity rows to item views in a RecyclerView and reports taps by dashboard id
 * through the callback given at construction. The adapter keeps its own list. updateData replaces
 * that list wholesale and redraws everything. Each bind attaches a fresh click listener that
 * captures the row's entity.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.dashboards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.ItemDashboardBinding
import renbevio.app.com.renbevio.main.clean.data.local.entity.DashboardEntity

class DashboardsAdapter(
    private val clickListener: (dashboardId: String) -> Unit
) : RecyclerView.Adapter<DashboardsAdapter.DashboardViewHolder>() {

    /**
     * Holds copied references, so later changes to the caller's list appear only after updateData
     * runs again.
     */
    private val dashboards = ArrayList<DashboardEntity>()

    class DashboardViewHolder(
        val binding: ItemDashboardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(entity: DashboardEntity, clickListener: (String) -> Unit) {
            binding.tvDashboardName.text = entity.name
            binding.clDashboard.setOnClickListener {
                clickListener.invoke(entity.id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardViewHolder {
        val binding = ItemDashboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DashboardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DashboardViewHolder, position: Int) {
        holder.bind(dashboards[position], clickListener)
    }

    override fun getItemCount() = dashboards.size

    fun updateData(dashboards: List<DashboardEntity>) {
        this.dashboards.clear()
        this.dashboards.addAll(dashboards)
        // No diff is computed, so every row is rebound. An empty list clears the view.
        notifyDataSetChanged()
    }
}
