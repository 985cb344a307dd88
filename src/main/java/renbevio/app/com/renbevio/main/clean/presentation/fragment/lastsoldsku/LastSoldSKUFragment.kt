/*
 * Shows, as a list, per-day sold-SKU totals for one outlet id and one product id, fetched by
 * LastSoldSKUViewModel. The two ids come in through the second constructor or setData and are
 * saved in the instance state so they survive recreation. onViewCreated subscribes the adapter to
 * the view model's data and then starts the load, so the ids must be set before the view is
 * created for the first load to use them.
 */
package renbevio.app.com.renbevio.main.clean.presentation.fragment.lastsoldsku

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import renbevio.app.com.renbevio.databinding.FragmentLastSoldSkuBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class LastSoldSKUFragment() : Fragment() {
    private val viewModel: LastSoldSKUViewModel by viewModel()

    private lateinit var binding: FragmentLastSoldSkuBinding

    private var ttExtId: String = ""
    private var productId: String = ""

    val adapter = LastSoldSKUItemAdapter(mutableListOf())

    /**
     * The system re-creates fragments through the no-argument constructor, so ids passed here
     * would be lost on recreation without the bundle restore in onCreate.
     */
    constructor(ttExtId: String, productId: String) : this() {
        this.ttExtId = ttExtId
        this.productId = productId
    }

    /**
     * Only stores the ids and does not reload, so after onViewCreated a caller needs
     * loadSoldSKUTotals to refresh the list.
     */
    fun setData(ttExtId: String, productId: String) {
        this.ttExtId = ttExtId
        this.productId = productId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // The current value is the fallback when the key is missing from the bundle.
            ttExtId = it.getString(KEY_TT_EXT_ID, ttExtId)
            productId = it.getString(KEY_PRODUCT_ID, productId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TT_EXT_ID, ttExtId)
        outState.putString(KEY_PRODUCT_ID, productId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLastSoldSkuBinding.inflate(inflater)

        with(binding.rvContent) {
            layoutManager = LinearLayoutManager(this@LastSoldSKUFragment.context)
            adapter = this@LastSoldSKUFragment.adapter
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.data.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items)
        }

        loadSoldSKUTotals(ttExtId, productId)
    }

    /**
     * Can be called directly with other ids, but it does not update the stored ids that are saved
     * in the bundle.
     */
    fun loadSoldSKUTotals(ttExtId: String, productId: String) {
       viewModel.loadSoldSKUTotals(ttExtId, productId)
    }

    private companion object {
        const val KEY_TT_EXT_ID = "last_sold_sku_tt_ext_id"
        const val KEY_PRODUCT_ID = "last_sold_sku_product_id"
    }
}
