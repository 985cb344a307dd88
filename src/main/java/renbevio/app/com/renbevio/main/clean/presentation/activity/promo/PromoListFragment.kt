package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import renbevio.app.com.renbevio.databinding.FragmentPromoListBinding

/**
 * The promo actions of the sale point for the order's price; opening one makes it the active
 * promo, which ActivityPromo shows in PromoGroupFragment. A list the system makes anew has no ids
 * and loads nothing, as ActivityPromo puts a new list in its place.
 */
class PromoListFragment(
    private val priceId: String? = null,
    private val salePointId: String? = null
) : Fragment() {

    private lateinit var binding: FragmentPromoListBinding
    private val vm: PromoMainViewModel by sharedViewModel()

    private val adapter = PromoListAdapter { promo, clickType ->
        when (clickType) {
            PromoListAdapter.PromoClickType.REMOVE_PROMO -> {
                vm.deleteCurrentPromoById(promo.promoId)
                if (priceId != null && salePointId != null) vm.loadPromoViewDataList(priceId, salePointId)
            }
            else -> vm.selectPromo(promo.promoId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPromoListBinding.inflate(inflater, container, false)
        binding.rvPromoList.layoutManager = LinearLayoutManager(context)
        binding.rvPromoList.adapter = adapter

        vm.promoData.observe(viewLifecycleOwner) { list ->
            if (list == null) return@observe
            binding.progressBar.visibility = View.GONE
            binding.tvInfo.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            adapter.updateData(list)
        }
        if (priceId != null && salePointId != null) vm.loadPromoViewDataList(priceId, salePointId)
        return binding.root
    }
}
