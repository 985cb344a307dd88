/*
 * Shows the benefit groups of the active promo from a view model shared with the host activity and
 * lets the user pick, confirm or delete them. Tapping an available group updates the selection,
 * and the view model calls back to redraw the list. Confirming takes one of two routes. A discount
 * promo first runs an async discount calculation, then checks budgets. A benefit promo checks
 * budgets and stock, saves, then goes back to the group screen or completes. Over-budget dialogs
 * list each budget through the companion helper.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.FragmentPromoBenefitsBinding
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.DialogUtils

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PromoBenefitsFragment : Fragment() {

    private lateinit var binding: FragmentPromoBenefitsBinding

    /**
     * Activity-scoped through Koin's sharedViewModel, so the other promo fragments in the same
     * activity read and change the same selection and budget state.
     */
    private val vm: PromoMainViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPromoBenefitsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taps on groups that are not available are dropped. Accepted taps go to the view model,
        // which reports back through the callback set at the end of onViewCreated.
        val adapter = PromoBenefitsAdapter { item, position ->
            if (item.isAvailable) {
                vm.changeSelectBenefitGroup(item, position)
            }
        }
        binding.rvPromoBenefits.adapter = adapter
        // The list is fetched once here. Later selection changes only redraw the items through
        // that callback and do not reload the data.
        adapter.updateData(vm.getBenefitGroups())
        // Evaluated only once when the view is created, so selecting groups later does not change
        // the button state.
        binding.llPromoBottom.btnConfirmPromo.isEnabled = vm.hasAvailableBenefitGroups()
        binding.llPromoBottom.btnConfirmPromo.setOnClickListener {
            if (vm.isDiscountPromo()) {
                onConfirmDiscountPromo()
            } else {
                onConfirmBenefitPromo()
            }
        }

        binding.llPromoBottom.btnDeletePromo.setBackgroundResource(R.drawable.bg_button_promo)
        binding.llPromoBottom.btnDeletePromo.setOnClickListener {
            // Positive action deletes through the host activity; the negative lambda does nothing,
            // so the dialog just closes.
            DialogUtils.showDialog(
                requireContext(),
                getString(R.string.returns_dialog_remove_description),
                getString(R.string.attention), {
                    // The host must be ActivityPromo, otherwise the cast throws
                    // ClassCastException.
                    val activity = requireActivity() as ActivityPromo
                    activity.deletePromo()
                }, {}
            )
        }

        // Assigned on every view creation, replacing any earlier callback. It redraws the whole
        // list rather than single rows.
        vm.updateBenefitGroupSelect = PromoMainViewModel.UpdateBenefitGroupSelect {
            adapter.notifyDataSetChanged()
        }
    }

    private fun onConfirmDiscountPromo() {
        if (!vm.hasSelectedBenefit()) {
            Toast.makeText(
                RenbevioContext.getInstance().context,
                "Benefit not selected!",
                Toast.LENGTH_SHORT
            ).show()
            return

        } else {
            // Registered before calcAvailableDiscountProducts so its result is caught; a value
            // already held is skipped, and the observer is removed on the first delivery after
            // the calculation starts so repeated taps don't stack observers.
            var awaitingResult = false
            vm.discountItemChanges.observe(viewLifecycleOwner) {
                if (!awaitingResult) return@observe
                vm.discountItemChanges.removeObservers(viewLifecycleOwner)
                // Budgets are checked only after the discount result arrives.
                if (vm.checkBudgets()) {
                    val activity = requireActivity() as ActivityPromo
                    activity.showPromoDiscountFragment()
                } else {
                    showOverBudgetDialog()
                }
            }
            awaitingResult = true
            vm.calcAvailableDiscountProducts()
        }
    }

    private fun onConfirmBenefitPromo() {
        // Budget check comes first. The stock check runs only when settings forbid ordering over
        // remains and the view model returns a non-null over-remains product.
        if (!vm.checkBudgets()) {
            showOverBudgetDialog()
            return

        } else if (!LocalSettings.isAvailableOrderOverRemains() && (vm.productOverRemains() != null)) {
            showOverStockLimitDialog()
            return
        }

        // Saving happens only after both checks pass.
        val saveResult = vm.savePromoAction()
        if (saveResult) {
            // With several groups allowed, the user returns to the group screen (argument true)
            // after a toast; otherwise the promo is completed.
            if (vm.isEnableUseSeveralGroup()) {
                Toast.makeText(requireContext(), getString(R.string.promo_is_saved), Toast.LENGTH_SHORT).show()
                val activity = requireActivity() as ActivityPromo
                activity.showPromoGroupFragment(true)
            } else {
                val activity = requireActivity() as ActivityPromo
                activity.completePromo()
            }
        } else {
            Toast.makeText(
                requireContext(),
                R.string.error_download_json_recognition_title,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun showOverBudgetDialog() {
        // If there is no active promo action or no budgets, the helper returns "" and only the
        // base text is shown.
        DialogUtils.showOkDialog(
            requireContext(),
            getString(R.string.promo_budget_limit_exceeded_extend) + mapOverBudgetsToText(vm),
            getString(R.string.promo_budget_limit_exceeded)
        )
    }

    private fun showOverStockLimitDialog() {
        DialogUtils.showOkDialog(
            requireContext(),
            getString(R.string.promo_out_of_stock_benefits),
            getString(R.string.promo_out_of_stock_title)
        )
    }

    companion object {
        /**
         * Builds one line per budget as "name - used/limit". For example, two budgets give ":\nA -
         * 120/100\nB - 50/80". The name comes from a PromoActions lookup on the upper-cased id,
         * and "" is used when nothing is returned.
         */
        fun mapOverBudgetsToText(vm: PromoMainViewModel): String {
            val activePromoAction = vm.activePromoAction.value ?: return ""
            if (activePromoAction.multiPromoBudgets.isEmpty()) {
                return ""
            }
            // Leading colon ends the base message text, so each budget line follows it.
            val sb = StringBuilder(":")
            activePromoAction.multiPromoBudgets.forEach {
                // quotes are doubled so the id cannot break out of the SQL literal
                val promoName = Db.getInstance().getDataStringValue(
                    "SELECT name FROM PromoActions WHERE upper(id) = '${it.activityId.toString().replace("'", "''")}'",
                    ""
                ) ?: ""
                sb.append("\n")
                sb.append(promoName)
                sb.append(" - ")
                sb.append(it.totalUsedBudgetAmount)
                sb.append("/")
                sb.append(it.budgetLimit)
            }
            return sb.toString()
        }
    }
}
