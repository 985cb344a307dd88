package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.OrderBasketOrderFragmentBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.OrderBasketVM
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.adapter.BasketPromoAdapter
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.adapter.FormViewPagerAdapter
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.OrderBasketOrderFormFragment
import renbevio.app.com.renbevio.main.services.LocalSettings

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OrderBasketOrderFragment : Fragment() {
    private lateinit var binding: OrderBasketOrderFragmentBinding
    private lateinit var formIFragment: OrderBasketOrderFormFragment
    private lateinit var formIIFragment: OrderBasketOrderFormFragment
    private lateinit var adapter: FormViewPagerAdapter
    /**
     * Set only in onCreate, and only when arguments exist; settingView reads it, so the fragment
     * must be created with arguments.
     */
    private lateinit var currentForm: String

    /**
     * Scoped to the host activity, so other fragments there see the same discountViews.
     */
    private val vm: OrderBasketVM by sharedViewModel()
    private val promoAdapter = BasketPromoAdapter()

    /**
     * Read once, when the fragment is constructed; later changes to the setting are not picked up.
     */
    private val possibleOrderFormSetting = LocalSettings.getPossibleOrderForm()

    companion object {
        const val FORM = "form"
        const val FORM_I = "I"
        const val FORM_II = "II"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        formIFragment = OrderBasketOrderFormFragment()
        formIFragment.arguments = bundleOf(FORM to FORM_I)
        formIIFragment = OrderBasketOrderFormFragment()
        formIIFragment.arguments = bundleOf(FORM to FORM_II)
        // Uses the child manager, so the form pages belong to this fragment rather than to the
        // activity.
        adapter = FormViewPagerAdapter(childFragmentManager)
        // "W" shows only form I, "B" only form II, any other value shows both
        when {
            possibleOrderFormSetting == "W" ->
                adapter.addFragment(formIFragment, getString(R.string.order_basket_order_form_i))
            possibleOrderFormSetting == "B" ->
                adapter.addFragment(formIIFragment, getString(R.string.order_basket_order_form_iI))
            else -> {
                adapter.addFragment(formIFragment,
                    getString(R.string.order_basket_order_form_i))
                adapter.addFragment(formIIFragment,
                    getString(R.string.order_basket_order_form_iI))
            }
        }
        if (arguments != null) {
            // A missing "current_form" entry falls back to form I.
            currentForm = requireArguments().getString("current_form") ?: FORM_I
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrderBasketOrderFragmentBinding.inflate(inflater, container, false)

        // Tabs are built from the adapter's page titles once the adapter is set on the next line,
        // so the id assignments below come after it.
        binding.tlForms.setupWithViewPager(binding.vpContent)
        binding.vpContent.adapter = adapter
        // With only one form added, getTabAt(1) returns null and the safe call skips it.
        binding.tlForms.getTabAt(0)?.id = R.id.basket_fragment_tab_form_one
        binding.tlForms.getTabAt(1)?.id = R.id.basket_fragment_tab_form_two

        binding.viewModel = vm
        settingView()
        return binding.root
    }

    private fun settingView() {
        binding.rvPrograms.layoutManager = LinearLayoutManager(context)
        binding.rvPrograms.adapter = promoAdapter
        // When only one tab exists, this does nothing.
        if (currentForm == FORM_II) binding.tlForms.getTabAt(1)?.select()
        vm.discountViews.observe(viewLifecycleOwner, { it ->
            promoAdapter.items.clear()
            promoAdapter.items.addAll(it)
            promoAdapter.notifyDataSetChanged()
        })
        // Any non-blank setting hides the tabs, including values that still add both pages.
        if (possibleOrderFormSetting.isNotBlank()) {
            binding.lloProgramsTitle.layoutProgramsTitle.visibility = View.GONE
            binding.tlForms.visibility = View.GONE
        }
    }

}
