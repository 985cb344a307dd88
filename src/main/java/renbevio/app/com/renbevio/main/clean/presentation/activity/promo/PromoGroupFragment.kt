/*
 * Shows one promo action as two tab strips, one for its groups and one for the selected group's
 * conditions, with the selected condition's products in a list and progress text above it. It
 * keeps no promo state of its own: all of it lives in a PromoMainViewModel shared with the host
 * activity, and taps on tabs, products, search text and the filter checkbox are forwarded there.
 * Results come back through LiveData: activePromoAction builds the group tabs, activeGroup
 * rebuilds the condition tabs, and activeConditionIndex rebuilds the product adapter and registers
 * the callback that repaints rows, texts, tab colours and the confirm button. Tab listeners are
 * detached while tabs are rebuilt or selected in code, so those selections are not sent back to
 * the view model. The host must be ActivityPromo, since the bottom buttons cast the activity to
 * it.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.FragmentPromoGroupsBinding
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter
import renbevio.app.com.renbevio.main.businessLayer.promobudget.formatBudgetText
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoConditionItemsDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoGroupConditionsDto
import renbevio.app.com.renbevio.main.dialogs.DocSaleCalculatorDialog
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.utils.DialogUtils
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PromoGroupFragment : Fragment() {
    private lateinit var binding: FragmentPromoGroupsBinding
    /**
     * Koin's sharedViewModel scopes this to the host activity, so every fragment of that activity
     * that asks for it gets the same instance and the same state.
     */
    private val vm: PromoMainViewModel by sharedViewModel()
    /**
     * Last text typed into the search view; a null query is stored as an empty string.
     */
    private var searchText: String = ""

    /**
     * The group index comes from the tab tag set in initGroupTabs, and a missing or non-Int tag
     * falls back to 0. Groups the view model reports as used get green text on both select and
     * unselect, so the mark stays when another tab takes selection. Other tabs keep whatever
     * colour the TabLayout gives them.
     */
    private val onGroupTabChangeListener = object: TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val index = (tab?.tag as? Int) ?: 0
            vm.selectGroupByIndex(index)
            if (vm.isUsedGroupByIndex(index)) {
                val tabTextResId = ContextCompat.getColor(
                    requireContext(),
                    R.color.green_complete
                )
                tab?.view?.children?.forEach {
                    if (it is TextView) {
                        it.setTextColor(tabTextResId)
                    }
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val index = (tab?.tag as? Int) ?: 0
            if (vm.isUsedGroupByIndex(index)) {
                val tabTextResId = ContextCompat.getColor(
                    requireContext(),
                    R.color.green_complete
                )
                tab?.view?.children?.forEach {
                    if (it is TextView) {
                        it.setTextColor(tabTextResId)
                    }
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }

    /**
     * Only selection matters for condition tabs; reselecting or leaving a tab does nothing.
     */
    private val onConditionTabChangeListener = object: TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            val index = (tab?.tag as? Int) ?: 0
            vm.selectConditionByIndex(index)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here, so touching it before onCreateView throws because it is
        // lateinit.
        binding = FragmentPromoGroupsBinding.inflate(layoutInflater)
        // Needed so the search menu from onCreateOptionsMenu is added for this fragment.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again when it is recreated.
        initObservers()
        binding.layoutBottom.btnConfirmPromo.setOnClickListener {
            // Confirming is blocked while the view model reports differing cycle amounts; the
            // toast uses the context held by RenbevioContext, not the fragment's.
            if(vm.hasDifferentCycleAmount()) {
                Toast.makeText(RenbevioContext.getInstance().context, R.string.promo_different_cycle, Toast.LENGTH_SHORT).show()
            } else {
                // Throws ClassCastException if the fragment is hosted by any other activity.
                val parent = requireActivity() as ActivityPromo
                parent.showPromoBenefitsFragment()
            }
        }

        // The delete button is forced to enabled with the promo background every time the view is
        // created.
        binding.layoutBottom.btnDeletePromo.isEnabled = true
        binding.layoutBottom.btnDeletePromo.setBackgroundResource(R.drawable.bg_button_promo)

        binding.layoutBottom.btnDeletePromo.setOnClickListener {
            // The promo is deleted only from the positive action of the confirmation dialog; the
            // negative action is empty.
            DialogUtils.showDialog(
                requireContext(), getString(R.string.returns_dialog_remove_description), getString(R.string.attention),
                {
                    val parent = requireActivity() as ActivityPromo
                    parent.deletePromo()
                },
                {}
            )
        }

        binding.cbOnlyAvailableProducts.setOnClickListener {
            // isChecked is read inside the click listener, after the toggle, so the new state is
            // passed.
            vm.changeOnlyOrderedProductsFilter(binding.cbOnlyAvailableProducts.isChecked)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_language, menu)
        // The search item's action view must be a SearchView, or the cast below throws.
        val actionView = menu.findItem(R.id.search_language).actionView
        (actionView as SearchView).setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            // Submit is consumed with no action, because filtering already runs on every text
            // change.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                searchText = newText ?: ""
                vm.changeSearchTextFilter(searchText)
                return true
            }
        })
    }

    private fun initObservers() {
        // Inside the budget loop the inner it shadows the action. Budget lines are joined with
        // newlines and parsed as HTML together; formatBudgetText gets true when budgetAvailable is
        // above 0. With no budgets the label keeps its previous text.
        vm.activePromoAction.observe(viewLifecycleOwner) {
            binding.tvPromoTitle.text = it.promoAction.name
            if(it.budgets.isNotEmpty()) {
                val text = StringBuilder()
                it.budgets.forEach {
                    if(text.isNotEmpty()) {
                        text.append("\n")
                    }
                    text.append(formatBudgetText(requireContext(), it, it.budgetAvailable > 0, 0.0, "F09370"))
                }
                binding.tvPromoBudgetLabel.text = HtmlCompat.fromHtml(text.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
            }

            // TextUtils.isEmpty treats null and empty alike, so either hides the description.
            if(TextUtils.isEmpty(it.promoAction.description)) {
                binding.tvPromoDescription.visibility = View.GONE
            } else {
                binding.tvPromoDescription.visibility = View.VISIBLE
                binding.tvPromoDescription.text = it.promoAction.description
            }
            initGroupTabs(it.sortedPromoGroups)
            // first() throws NoSuchElementException if the action has no groups.
            val firstGroupConditions = it.sortedPromoGroups.first().promoGroupConditions
            initConditionTabs(firstGroupConditions)
            // The group listener is attached only after the tabs exist, so the automatic selection
            // TabLayout makes when the first tab is added does not call selectGroupByIndex.
            binding.tlGroups.addOnTabSelectedListener(onGroupTabChangeListener)
            binding.progressBar.visibility = View.GONE
        }

        // Rebuilds the condition tabs for the new group with both listeners detached, so
        // removeAllTabs, addTab and the restore of the stored condition index don't call
        // selectConditionByIndex or selectGroupByIndex. An out-of-range index gives a null tab and
        // nothing is selected.
        vm.activeGroup.observe(viewLifecycleOwner) {
            binding.tlGroups.removeOnTabSelectedListener(onGroupTabChangeListener)
            binding.tlConditions.removeOnTabSelectedListener(onConditionTabChangeListener)
            binding.tlConditions.removeAllTabs()
            initConditionTabs(it.promoGroupDto.promoGroupConditions)
            binding.tlConditions.getTabAt(it.selectedConditionIndex)?.select()
            binding.tlGroups.addOnTabSelectedListener(onGroupTabChangeListener)
            binding.tlConditions.addOnTabSelectedListener(onConditionTabChangeListener)
            vm.recalculateCurrentCondition()
        }

        // Selects the condition tab in silence, repaints tab colours, recalculates, and enables
        // confirm only when the whole group is complete.
        vm.activeConditionIndex.observe(viewLifecycleOwner) {
            binding.tlConditions.removeOnTabSelectedListener(onConditionTabChangeListener)
            binding.tlConditions.getTabAt(it)?.select()
            // Requires activeGroup to have emitted first; a null value throws here.
            paintTabByConditionStatus(vm.activeGroup.value!!.promoGroupDto.promoGroupConditions)
            binding.tlConditions.addOnTabSelectedListener(onConditionTabChangeListener)
            vm.recalculateCurrentCondition()
            binding.layoutBottom.btnConfirmPromo.isEnabled = vm.isGroupConditionsComplete()

            // A new adapter is built for each condition change; isFirstForm is handed to it and
            // also picks which promo quantity the calculator starts from. Clicks go to the
            // companion onProductClick, and a non-PromoProduct item would fail the cast.
            val adapter = PromoConditionProductsAdapter(vm.isFirstForm) { clickType, promoProduct, itemPosition ->
                onProductClick(vm, requireContext(), clickType, promoProduct as PromoProduct, itemPosition)
            }
            binding.rvConditionItems.adapter = adapter
            val promoProductsDtoByIndex = vm.getSelectedCondition()
            // No selected condition gives an empty list.
            adapter.updateData(promoProductsDtoByIndex?.conditionProductsFiltered ?: emptyList())

            // Registered again for each condition, so the callbacks capture the adapter built just
            // above.
            vm.setUpdatePromoGroupConditionListener(object : PromoMainViewModel.UpdatePromoGroupConditionListener {
                override fun onConditionUpdate(
                    answer: PromoGroupLogicManager.PromoConditionAnswer,
                    itemPosition: Int
                ) {
                    // A negative position means a change that touches more than one row, so the
                    // whole list is refreshed.
                    if (itemPosition >= 0) {
                        adapter.updateItem(itemPosition)
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                    updateConditionUi(answer)
                    paintTabByConditionStatus(vm.activeGroup.value!!.promoGroupDto.promoGroupConditions)
                    binding.layoutBottom.btnConfirmPromo.isEnabled = vm.isGroupConditionsComplete()
                }
            })
        }

        vm.errorMessage.observe(viewLifecycleOwner) {
            val ctx = requireContext()
            // Each error type maps to a pair of title first and message second; msgValue is
            // formatted into the message where the string takes it. Unlisted types get no title
            // and a fixed message.
            val alert = when(it){
                PromoErrorTypes.REMAINS_NOT_ENOUGH_PRODUCT -> {
                    Pair(
                        ctx.getString(R.string.promo_out_of_stock_title),
                        ctx.getString(R.string.promo_remains_not_enough_product, it.msgValue)
                    )
                }
                PromoErrorTypes.PRODUCT_NEED_MULTIPLE_VALUE-> {
                    Pair(
                        ctx.getString(R.string.prod_datail_multiplicity),
                        ctx.getString(R.string.promo_need_multiple_value, it.msgValue)
                    )
                }
                PromoErrorTypes.PRODUCT_OUT_OF_STOCK-> {
                    Pair(
                        ctx.getString(R.string.prod_datail_multiplicity),
                        ctx.getString(R.string.promo_remains_not_enough)
                    )
                }
                PromoErrorTypes.OVER_MAX_CYCLE-> {
                    Pair(
                        ctx.getString(R.string.dialog_base_attention),
                        getString(R.string.promo_over_cycle_limit, it.msgValue)
                    )
                }
                else -> {
                    Pair(
                        "",
                        "NOT REGISTERED ERROR MESSAGE"
                    )
                }
            }
            // showOkDialog takes the message before the title, hence second then first.
            DialogUtils.showOkDialog(ctx, alert.second, alert.first).show()
        }
    }

    /**
     * Builds the progress text from the selected condition's limits and the answer's totals.
     * Missing limits count as 0: with no min and no max the first line is empty, and with no
     * unique quantity the second line is hidden. Met values use one font colour and unmet values
     * the other, in every branch below.
     */
    fun updateConditionUi(answer: PromoGroupLogicManager.PromoConditionAnswer) {
        val from = vm.getSelectedCondition()?.conditionEntity?.minAmount ?: 0.0
        val tillValue =  vm.getSelectedCondition()?.conditionEntity?.maxAmount ?: 0.0
        val uniqueProductQuantity = vm.getSelectedCondition()?.conditionEntity?.minUniqueProductQuantity ?: 0.0
        val unitId = vm.getSelectedCondition()?.conditionEntity?.productUnitId ?: 0


        val textGreen = requireContext().getString(R.string.condition_complete)
        // Three cases follow: both limits set, only the minimum set, and only the maximum set.
        if(from > 0 || tillValue > 0) {

            val tempText = "<font color=\"#DCB21A\"> %s </font>"
            val valueFrom = ResultOfWorkAdapter.formatValue(from)
            val valueTo = ResultOfWorkAdapter.formatValue(tillValue)
            val valueComplete = ResultOfWorkAdapter.formatValue(answer.amountByProductUnit)

            // Example: from 10, till 20, COMPLETE_ONE_TIMES, amount 15 gives 10≤15≤20 in the met
            // colour; amount 25 exceeds till and gets the unmet colour. Other condition types use
            // slashes in place of ≤.
            if(from > 0 && tillValue > 0) {
                var replacedText = (
                    if(answer.conditionType == PromoConditionType.COMPLETE_ONE_TIMES.typeId) {
                        "$textGreen $valueFrom≤<b>$valueComplete</b>≤$valueTo"
                    } else {
                        "$textGreen $valueFrom/<b>$valueComplete</b>/$valueTo"
                    }
                )

                // the text is coloured depending on whether the amount fits the range
                if (from > answer.amountByProductUnit || answer.amountByProductUnit > tillValue) {
                    replacedText = "<font color=\"#DCB21A\"> %s </font>".replace("%s", replacedText)
                } else if (from <= answer.amountByProductUnit && answer.amountByProductUnit <= tillValue) {
                    replacedText = "<font color=\"#5BB753\"> %s </font>".replace("%s", replacedText)
                }

                // For cycled conditions the count of completed cycles is added after the coloured
                // span once at least one cycle is done.
                if(answer.conditionType == PromoConditionType.CYCLED.typeId && answer.amountCompletedTimes > 0) {
                    replacedText += "   (${answer.amountCompletedTimes})"
                }
                binding.tvCondition1.text = HtmlCompat.fromHtml(replacedText, HtmlCompat.FROM_HTML_MODE_COMPACT)
            } else if (from > 0) {
                val conditionText = if(answer.conditionType == PromoConditionType.COMPLETE_ONE_TIMES.typeId)
                    "$textGreen <b>$valueComplete</b>≥$valueFrom"
                else
                    "$textGreen <b>$valueComplete</b>/$valueFrom"

                // Reaching the minimum normally means met, but a cycled condition in a non-money
                // unit also needs the total quantity to be an exact multiple of the minimum.
                // Example: from 6 and total 14 gives 14 % 6 = 2, so the unmet colour; total 12
                // gives the met colour.
                var replacedText = if (answer.amountByProductUnit >= from) {
                    if (answer.conditionType == PromoConditionType.CYCLED.typeId &&
                        ((answer.totalProductQuantity % from != 0.0 && unitId != PromoProductUnit.MONEY.unitId) ||
                                answer.amountByProductUnit < from)) {
                        "<font color=\"#DCB21A\"> %s </font>".replace("%s", conditionText)
                    } else {
                        "<font color=\"#5BB753\"> %s </font>".replace("%s", conditionText)
                    }
                } else {
                    "<font color=\"#DCB21A\"> %s </font>".replace("%s", conditionText)
                }

                if(answer.conditionType == PromoConditionType.CYCLED.typeId && answer.amountCompletedTimes > 0) {
                    // With a cycle limit the counter shows done over limit, for example (2/5);
                    // without one it shows only the done count.
                    replacedText += if (answer.maxCycle > 0) {
                        "   (${answer.amountCompletedTimes}/${answer.maxCycle})"
                    } else {
                        "   (${answer.amountCompletedTimes})"
                    }
                }
                binding.tvCondition1.text = HtmlCompat.fromHtml(replacedText, HtmlCompat.FROM_HTML_MODE_COMPACT)
            } else {
                // Only a maximum is set: plain, uncoloured text of the completed amount and the
                // maximum.
                binding.tvCondition1.text = HtmlCompat.fromHtml("$textGreen <b>$valueComplete</b>=$valueTo", HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
        } else {
            binding.tvCondition1.text = ""
        }

        // Unique product progress, for example 3 of 4 is unmet and 4 of 4 is met.
        if(uniqueProductQuantity > 0) {
            val tempText = "<font color=\"#DCB21A\"> %s </font>"
            val valueFrom = ResultOfWorkAdapter.formatValue(uniqueProductQuantity)
            val replacedText = "SKU: <b>${answer.uniqueProductCount}</b>/$valueFrom"
            val htmlText = if(answer.uniqueProductCount >= uniqueProductQuantity)  {
                "<font color=\"#5BB753\"> %s </font>".replace("%s", replacedText)
            } else {
                tempText.replace("%s", replacedText)
            }
            binding.tvCondition2.text = HtmlCompat.fromHtml( htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.tvCondition2.visibility = View.VISIBLE
        } else {
            binding.tvCondition2.visibility = View.GONE
        }

    }


    /**
     * Tags hold the 0-based group index that the group listener reads back. Removing the
     * stateListAnimator drops the tab view's state animation.
     */
    private fun initGroupTabs(promoGroups: List<PromoGroupConditionsDto>) {
        val usedGroupIds = vm.loadUsedGroupIds()

        promoGroups.forEachIndexed { index, promoGroupConditionsDto ->
            val tab = binding.tlGroups.newTab()
            tab.tag = index
            tab.text = promoGroupConditionsDto.promoGroup.groupName
            tab.view.stateListAnimator = null
            binding.tlGroups.addTab(tab)
            // The active group's tab is selected 150 ms later from a posted Handler task, not
            // inline. After it is selected, tab 0 is greyed again if it is unavailable and a
            // different group was chosen.
            if(vm.avtiveGroupIndex == index) {
                val handler: Handler = Handler()
                handler.postDelayed({
                    tab.select()
                    if(index != 0 && !promoGroups.first().isAvailable) {
                        disableTab(binding.tlGroups.getTabAt(0)!!)
                    }
                }, 150)
                WeakReference(handler)
            }
            // Unavailable groups are disabled; available groups already in the used id list are
            // shown green.
            if (!promoGroupConditionsDto.isAvailable) {
                disableTab(tab)
            } else if (usedGroupIds.contains(promoGroupConditionsDto.promoGroup.promoGroupId))
            {
                val tabTextResId = ContextCompat.getColor(
                    requireContext(),
                    R.color.green_complete
                )
                tab.view.children.forEach {
                    if (it is TextView) {
                        it.setTextColor(tabTextResId)
                    }
                }
            }
        }
    }

    /**
     * Labels read as the condition_tab string plus a 1-based number, while the tags stay 0-based
     * for onConditionTabChangeListener.
     */
    private fun initConditionTabs(conditions: List<PromoConditionItemsDto>) {
        val conTab = requireContext().getString(R.string.condition_tab)
        conditions.forEachIndexed { index, promoConditionItemsDto ->
            val tab = binding.tlConditions.newTab()
            tab.tag = index
            tab.text = "$conTab ${index + 1}"
            tab.view.stateListAnimator = null
            binding.tlConditions.addTab(tab)
        }
    }

    /**
     * Priority for each tab: complete is green, otherwise the selected tab gets the primary
     * colour, otherwise white. Indexes with no tab are skipped.
     */
    fun paintTabByConditionStatus(conditions: List<PromoConditionItemsDto>) {
        conditions.forEachIndexed { index, promoConditionItemsDto ->
            val tab = binding.tlConditions.getTabAt(index)
            if(tab != null) {
                var tabTextColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )

                if (vm.isConditionComplete(promoConditionItemsDto)) {
                    tabTextColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.green_complete
                    )
                } else if (tab.isSelected) {
                    tabTextColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.primary
                    )
                }
                tab.view.children.forEach {
                    if (it is TextView) {
                        it.setTextColor(tabTextColor)
                    }
                }
            }
        }
    }

    /**
     * Greys the tab and makes its view and each child consume every touch, so taps never select
     * it; a select() call in code still can.
     */
    private fun disableTab(tab: TabLayout.Tab) {
        val tabTextColor = ContextCompat.getColor(requireContext(), R.color.gray)
        tab.view.apply {
            setOnClickListener(null)
            isEnabled = false
            isClickable = false
            setOnTouchListener { _, _ -> return@setOnTouchListener true }
            tab.view.children.forEach {
                if (it is TextView) {
                    it.setTextColor(tabTextColor)
                }
                it.setOnTouchListener { _, _ -> return@setOnTouchListener true }
            }
        }
    }


    companion object {
        /**
         * Holds the one open calculator, so a new one dismisses any previous dialog first.
         */
        var calculatorDialog: Dialog? = null
        /**
         * Routes a product row click to the matching view model action, passing the row position
         * on with the product.
         */
        fun onProductClick(
            vm: PromoMainViewModel,
            ctx: Context,
            clickType: PromoItemClickType,
            promoProduct: PromoProduct,
            itemPosition: Int
        ) {
            var title: String
            when (clickType)
            {
                PromoItemClickType.INCREASE_PRODUCT -> {
                    vm.increasePromoProduct(promoProduct, itemPosition)
                }
                PromoItemClickType.DECREASE_PRODUCT -> {
                    vm.decreasePromoProduct(promoProduct, itemPosition)
                }
                PromoItemClickType.MOVE_PROMO_TO_ORDER -> {
                    vm.moveProductFromPromoToOrder(promoProduct, itemPosition)
                }
                PromoItemClickType.MOVE_ORDER_TO_PROMO -> {
                    vm.moveProductFromOrderToPromo(promoProduct, itemPosition)
                }
                PromoItemClickType.MOVE_ORDER_TO_PROMO_ALL -> {
                    vm.moveAllProductFromOrderToPromo(promoProduct, itemPosition)
                }
                PromoItemClickType.MOVE_PROMO_TO_ORDER_ALL -> {
                    vm.moveAllProductFromPromoToOrder(promoProduct, itemPosition)
                }
                PromoItemClickType.OPEN_CALCULATOR -> {
                    calculatorDialog?.dismiss()
                    calculatorDialog = null
                    title = ctx.resources.getString(R.string.enter_count)
                    val name = promoProduct.productName
                    val calculator = DocSaleCalculatorDialog()
                    // The calculator starts at the product's promo quantity for the active form,
                    // cut to a whole number, for example 2.7 becomes "2".
                    calculatorDialog = calculator.onCreate(
                        ctx,
                        title,
                        0,
                        (if (vm.isFirstForm) promoProduct.inPromoI else promoProduct.inPromoII).toInt().toString(),
                        4,
                        47,
                        false,
                        name,
                        false,
                        0.0,
                        0
                    )

                    // Cancel closes the dialog and clears the stored reference.
                    calculator.setCancelClickListener { _, _ ->
                        calculatorDialog?.dismiss()
                        calculatorDialog = null
                    }

                    // The entered number is rounded to 3 decimals half up, for example 1.23456
                    // becomes 1.235. The dialog closes only when the view model's callback reports
                    // true; otherwise it stays open for another value.
                    calculator.setCalcResultListener { answer, checked, position ->
                        val value = BigDecimal((answer as Number).toDouble())
                            .setScale(3, RoundingMode.HALF_UP).toDouble()

                        vm.setValueFromCalculatorDialog(
                            promoProduct,
                            value,
                            itemPosition
                        ) { res ->
                            if (res) {
                                calculatorDialog?.dismiss()
                                calculatorDialog = null
                            }
                        }

                    }

                    calculatorDialog?.show()
                }
                else -> {}
            }
        }
    }
}
