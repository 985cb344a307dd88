/*
 * Shows the basket products of one order form, reading them from the OrderBasketVM that is shared
 * with the host activity. onCreateView inflates the binding, sets up the list's layout manager and
 * then calls settingView. settingView attaches the adapter and observes the LiveData chosen by the
 * "form" argument. Each emission fully replaces the adapter's contents through applyData. A
 * missing form argument, or any value other than "I" or "II", leaves the list empty.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import renbevio.app.com.renbevio.databinding.OrderBasketOrderFormFragmentBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.OrderBasketVM
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.adapter.BasketElement
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.adapter.BasketProductsAdapter
import renbevio.app.com.renbevio.main.services.ErrorHandler

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OrderBasketOrderFormFragment : Fragment() {

    private lateinit var binding: OrderBasketOrderFormFragmentBinding

    /**
     * sharedViewModel makes Koin return the activity-scoped instance, so this fragment reads the
     * same product lists as the activity.
     */
    private val vm: OrderBasketVM by sharedViewModel()

    private val adapter: BasketProductsAdapter = BasketProductsAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned here, before settingView reads it.
        binding = OrderBasketOrderFormFragmentBinding.inflate(inflater, container, false)
        try {
            with(binding) {
                rvProducts.layoutManager = LinearLayoutManager(context)
                rvProducts.setHasFixedSize(false)
            }
        } catch (e: Exception) {
            // Failures while setting up the layout are only logged, and the view is still
            // returned.
            ErrorHandler.catchError("Exception in Basket.onCreate", e)
        }

        settingView()
        return binding.root
    }

    private fun settingView() {
        with(binding) {
            rvProducts.adapter = adapter
            // The "form" argument selects which order form's products are shown
            arguments?.getString("form")?.let { form ->
                when (form) {
                    "I" -> vm.productsFormI.observe(viewLifecycleOwner) { items ->
                        applyData(items)
                    }
                    "II" -> vm.productsFormII.observe(viewLifecycleOwner) { items ->
                        applyData(items)
                    }
                }
            }
        }
    }

    private fun applyData(items: List<BasketElement>) {
        // Clearing first means the new list replaces the old one instead of being appended to it.
        adapter.items.apply {
            clear()
            addAll(items)
        }
        // No diff is computed, so every row is rebound.
        adapter.notifyDataSetChanged()
    }
}
