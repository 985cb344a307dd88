/*
 * Shows a mixed RecyclerView list of section headers and neural network entries, choosing each
 * row's layout from the isHeader flag of its NeuralItemViewDto. onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder dispatches on the holder class. Entry rows forward icon
 * taps to the NeuralOperationActionListener passed in. data is a public var, so a caller that
 * replaces it must notify the adapter itself.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.neural_networks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.ItemNeuralNetworkBinding
import renbevio.app.com.renbevio.databinding.ItemNeuralNetworkHeaderBinding
import renbevio.app.com.renbevio.main.clean.data.local.dto.NeuralItemViewDto

class NeuralNetworkAdapter(
    private val neuralActionListener: NeuralOperationActionListener,
    var data: ArrayList<NeuralItemViewDto>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Headers map to 0 and entries to 1, and onCreateViewHolder uses the same constants to pick
     * the binding.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!data[position].isHeader) VIEW_TYPE_ITEM else VIEW_TYPE_HEADER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val binding = ItemNeuralNetworkHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            HeaderViewHolder(binding)
        } else {
            val binding = ItemNeuralNetworkBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            NeuralNetworkViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val neuralDbItem = data[position]
        // Dispatch is by holder class rather than by view type, so a holder of any other class is
        // left unbound.
        if (holder is HeaderViewHolder) {
            holder.bind(neuralDbItem)
        } else if (holder is NeuralNetworkViewHolder) {
            holder.bind(
                neuralDbItem,
                neuralActionListener
            )
        }
    }

    override fun getItemCount(): Int = data.size

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }

    class NeuralNetworkViewHolder(val binding: ItemNeuralNetworkBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each branch sets visibility explicitly because a recycled holder keeps the icon state of
         * the row it last showed.
         */
        fun bind(neuralDbItem: NeuralItemViewDto, listener: NeuralOperationActionListener) {
            binding.tvNnName.text = neuralDbItem.description
            binding.tvNnVersion.text = neuralDbItem.neuralNetworkVersion

            // The flags are ints: 1 means downloaded, and any other value shows only the download
            // icon.
            if (neuralDbItem.downloaded == 1) {
                binding.icDelete.visibility = android.view.View.VISIBLE
                binding.icDownload.visibility = android.view.View.GONE
            } else {
                binding.icDelete.visibility = android.view.View.GONE
                binding.icUpdate.visibility = android.view.View.GONE
                binding.icDownload.visibility = android.view.View.VISIBLE
            }

            // This check runs last, so needUpdate == 1 shows the update icon even on a row that is
            // not downloaded.
            if (neuralDbItem.needUpdate == 1) {
                binding.icUpdate.visibility = android.view.View.VISIBLE
            } else {
                binding.icUpdate.visibility = android.view.View.GONE
            }

            binding.icDownload.setOnClickListener { listener.onDownloadClick(neuralDbItem) }
            // The update icon calls onDownloadClick, the same callback as the download icon.
            binding.icUpdate.setOnClickListener { listener.onDownloadClick(neuralDbItem) }
            binding.icDelete.setOnClickListener { listener.onDeleteClick(neuralDbItem) }
        }
    }

    class HeaderViewHolder(val binding: ItemNeuralNetworkHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NeuralItemViewDto) {
            binding.tvHeaderRV.text = item.description
        }
    }

    /**
     * Each callback receives the item object captured when the row was bound.
     */
    interface NeuralOperationActionListener {
        fun onDownloadClick(neuralDbItem: NeuralItemViewDto)
        fun onUpdateClick(neuralDbItem: NeuralItemViewDto)
        fun onDeleteClick(neuralDbItem: NeuralItemViewDto)
    }
}
