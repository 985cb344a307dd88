/*
 * Shows a promo group's discounted products and lets the user confirm or delete the promo. All
 * state comes from a PromoMainViewModel shared with the activity. The fragment observes the view
 * model's item changes and three totals, and registers a listener that the view model calls after
 * a condition update. onViewCreated builds the adapter before wiring observers and the listener,
 * and its last step asks the view model to compute available discount products. Search text from
 * the options menu goes straight to the view model for filtering.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.FragmentPromoDiscountProductsBinding
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.DialogUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FragmentPromoDiscount : Fragment() {

    /**
     * Taken from the activity scope through Koin, so other fragments of the same activity get this
     * same instance.
     */
    private val vm: PromoMainViewModel by sharedViewModel()
    private lateinit var adapter: PromoDiscountProductsAdapter
    private lateinit var binding: FragmentPromoDiscountProductsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPromoDiscountProductsBinding.inflate(layoutInflater)
        // Makes the fragment take part in the options menu, so onCreateOptionsMenu runs and wires
        // the search box.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_language, menu)
        val searchAction = menu.findItem(R.id.search_language)
        val searchView = searchAction.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Filtering runs on every keystroke, and a null query is sent as an empty string.
                vm.searchInDiscountProducts(newText ?: "")
                return true
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clicks go to PromoGroupFragment's handler with this view model, so clicks here change
        // the same shared state as the group screen.
        adapter = PromoDiscountProductsAdapter(
            vm.isFirstForm(),
            vm.hasCycleDiscountPromo()
        ) { clickType, promoDiscountItem, discountPercent ->
            PromoGroupFragment.onProductClick(
                vm,
                requireContext(),
                clickType,
                promoDiscountItem,
                discountPercent
            )
        }

        binding.rvProductsAtDiscount.adapter = adapter

        // Initial state only; updateConditionUi sets it again after each condition update.
        binding.layoutBottom.btnConfirmPromo.isEnabled = vm.isGroupConditionsComplete()

        binding.layoutBottom.btnConfirmPromo.setOnClickListener {

            // An exceeded budget blocks saving only when the local setting enables blocking;
            // otherwise the save goes ahead.
            if (!vm.checkBudgets() && LocalSettings.isEnableBlockPromoOverLimit()) {
                DialogUtils.showOkDialog(
                    requireContext(),
                    getString(R.string.promo_budget_limit_exceeded_extend) +
                            PromoBenefitsFragment.mapOverBudgetsToText(vm),
                    getString(R.string.promo_budget_limit_exceeded)
                )
                return@setOnClickListener
            }

            // If the save fails, an error toast is shown and the user stays on this screen.
            if (vm.savePromoAction()) {

                // With several groups allowed, the user goes back to the group list; otherwise the
                // whole promo is completed at once.
                if (vm.isEnableUseSeveralGroup()) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.promo_is_saved),
                        Toast.LENGTH_SHORT
                    ).show()

                    (requireActivity() as ActivityPromo).showPromoGroupFragment(true)
                } else {
                    (requireActivity() as ActivityPromo).completePromo()
                }

            } else {
                Toast.makeText(
                    requireContext(),
                    R.string.error_download_json_recognition_title,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.layoutBottom.btnDeletePromo.setBackgroundResource(R.drawable.bg_button_promo)
        binding.layoutBottom.btnDeletePromo.setOnClickListener {
            // Only the first callback deletes the promo; the second does nothing.
            DialogUtils.showDialog(
                requireContext(),
                getString(R.string.returns_dialog_remove_description),
                getString(R.string.attention),
                {
                    (requireActivity() as ActivityPromo).deletePromo()
                },
                {

                })
        }

        binding.tvTotalLabel.text = getString(R.string.total) + ":"
        binding.tvTotalAmountSKU.text =
            getString(R.string.total) + ", " + getString(R.string.item_short)

        // The price without discount is shown struck through
        binding.tvTotalsWithoutDiscount.paintFlags = binding.tvTotalsWithoutDiscount.paintFlags or
                Paint.STRIKE_THRU_TEXT_FLAG

        // A non-null changedItemPosition redraws a single row; otherwise the whole list is
        // replaced and every row is rebound.
        vm.discountItemChanges.observe(viewLifecycleOwner) {
            if (it.changedItemPosition != null) {
                adapter.updateItem(it.changedItemPosition!!)
            } else {
                adapter.updateData(it.conditionProductsWithDiscount)
            }
            binding.progressBar.visibility = View.GONE
        }

        vm.totalSumProductsWithDiscount.observe(viewLifecycleOwner) {
            // The total is converted to Double before it is formatted; the view model's numeric
            // type is kept as it is.
            binding.tvNewPrice.text = ResultOfWorkAdapter.formatValue(it.toDouble())
        }

        vm.totalSumProductsWithoutDiscount.observe(viewLifecycleOwner) {
            binding.tvTotalsWithoutDiscount.text = ResultOfWorkAdapter.formatValue(it.toDouble())
        }

        vm.totalSKUProducts.observe(viewLifecycleOwner) {
            binding.tvTotalAmountSKU.text = ResultOfWorkAdapter.formatValue(it.toDouble())
        }

        // The view model keeps this listener, which refers to this view's binding and adapter, and
        // it is set again each time the view is created.
        vm.updatePromoGroupConditionListener =
            object : PromoMainViewModel.UpdatePromoGroupConditionListener {
                override fun onConditionUpdate(answer: PromoGroupLogicManager.PromoConditionAnswer, itemPosition: Int) {
                    updateConditionUi(answer, itemPosition)
                    binding.progressBar.visibility = View.GONE
                }
            }

        vm.calcAvailableDiscountProducts()
    }

    /**
     * Applies one condition answer: updates the price, redraws rows, recomputes discounts for the
     * position, then updates the confirm button and the error message.
     */
    private fun updateConditionUi(answer: PromoGroupLogicManager.PromoConditionAnswer, itemPosition: Int) {

        // tvNewPrice is also set by the totals observer, so whichever runs last decides the shown
        // value.
        binding.tvNewPrice.text = ResultOfWorkAdapter.formatValue(answer.amountByProductUnit)

        // A negative itemPosition means no single row applies, so every row is redrawn.
        if (itemPosition >= 0) {
            adapter.updateItem(itemPosition)
        } else {
            adapter.notifyDataSetChanged()
        }

        vm.calcAvailableDiscountProducts(itemPosition)
        val groupConditionsComplete = vm.isGroupConditionsComplete()

        binding.layoutBottom.btnConfirmPromo.isEnabled = vm.isGroupConditionsComplete()
        // The error message is visible exactly when the confirm button is disabled.
        binding.tvErrorMsg.visibility = if (groupConditionsComplete) View.GONE else View.VISIBLE
    }
}
