/*
 * Shows one promo action's products split into condition groups, one tab per group, and lets the
 * user set how many of each product go into the promo before saving. Row button taps and the
 * quantity calculator send changes to PromoActionOneActivityVM, then refresh the adapter and
 * rebuild the tabs so each tab's count stays current. Each promoAction emission rebuilds the
 * header, the tabs and the product adapter. Saving first checks gift stock, and may route through
 * OrderRewardsByPromoActivity, whose result saves the chosen rewards. The saving and deleting
 * observers close the screen once the view model reports success.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.groups

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import com.google.android.material.tabs.TabLayout
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityPromoActionGroupsBinding
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.ActionManager
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.PromoActionOneActivityVM
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.adapter.ActionProductsAdapter
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.adapter.OnItemActionListener
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo_rewards.OrderRewardsByPromoActivity
import renbevio.app.com.renbevio.main.dialogs.DocSaleCalculatorDialog
import renbevio.app.com.renbevio.main.enums.ActionTypes
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.DialogUtils
import renbevio.app.com.renbevio.main.utils.Utils
import renbevio.app.com.renbevio.main.utils.showOkDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import java.math.RoundingMode

class PromoActionGroupsActivity : RenbevioActivity() {

    // Data
    private lateinit var binding: ActivityPromoActionGroupsBinding
    /**
     * Koin-provided view model that holds the promo action, the group controller, the per-group
     * counts, and the product and type the calculator is editing.
     */
    private val vm: PromoActionOneActivityVM by viewModel()

    /**
     * Current search query, passed to every filtered reload. It starts empty, and a null query
     * from the SearchView is stored as empty.
     */
    private var textFromSearch = ""

    // Adapters
    private lateinit var adapter: ActionProductsAdapter

    /**
     * Registered as a property so it exists before the activity starts. A cancelled result changes
     * nothing. On RESULT_OK the result intent must carry a "REWARDS" list, which becomes the
     * selected benefits before saving.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                vm.setSelectedBenefits(result.data!!.getParcelableArrayListExtra("REWARDS")!!)
                vm.save()
            }
        }

    /**
     * The tab tag holds the group index set in drawTabs, and a missing or non-Int tag falls back
     * to group 0. drawTabs detaches this listener while it rebuilds, so only user selections reach
     * changeGroup.
     */
    private val onGroupTabChangeListener = object : TabLayout.OnTabSelectedListener{
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val group = tab?.tag as? Int ?: 0
            vm.promoActiveGroupController?.let {
                it.changeGroup(group, true)
            }
            vm.updateCountSelectedGroup()
        }
        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * Each button handler asks the view model to apply the change and gets back whether anything
     * changed. Only then does it redraw that row and rebuild the tabs, because tab titles show the
     * per-group counts.
     */
    private val onItemAction = object : OnItemActionListener{
        override fun itemViewClick(needSetFromGrid: ProductAvailableInGridEntity, type: ActionTypes) {
            vm.curProductType = type
            vm.curProduct = needSetFromGrid
            // The calculator reads curProduct and curProductType from the view model, so both must
            // be set before this call.
            showDialog(CALCULATOR_DIALOG_TAG)
        }
        override fun ivMultiplyUp(
            needSetFromGrid: ProductAvailableInGridEntity,
            position: Int
        ) {
            if (vm.ivMultiplyUp(needSetFromGrid)) {
                adapter.notifyItemChanged(position)
                drawTabs()
            }
        }
        override fun ivMultiplyDown(
            needSetFromGrid: ProductAvailableInGridEntity, position: Int
        ) {
            if (vm.ivMultiplyDown(needSetFromGrid)) {
                adapter.notifyItemChanged(position)
                drawTabs()
            }
        }
        override fun ivInOrderLeft(
            needSetFromGrid: ProductAvailableInGridEntity, position: Int
        ) {
            if (vm.ivInOrderLeft(needSetFromGrid)) {
                adapter.notifyItemChanged(position)
                drawTabs()
            }
        }
        override fun ivFromOrderRight(
            needSetFromGrid: ProductAvailableInGridEntity,
            position: Int
        ) {
            if (vm.ivFromOrderRight(needSetFromGrid)) {
                adapter.notifyItemChanged(position)
                drawTabs()
            }
        }
        override fun ivInOrderLongLeft(
            needSetFromGrid: ProductAvailableInGridEntity, position: Int
        ) {
            if (vm.ivInOrderLongLeft(needSetFromGrid)) {
                adapter.notifyItemChanged(position)
                drawTabs()
            }
        }
        override fun ivFromOrderLongRight(
            needSetFromGrid: ProductAvailableInGridEntity, position: Int
        ) {
            if (vm.ivFromOrderLongRight(needSetFromGrid)) {
                adapter.notifyItemChanged(position)
                drawTabs()
            }
        }
    }

    /**
     * Re-queries the view model with the search text and both checkbox states, then replaces the
     * adapter's data and redraws the whole list. It uses the adapter created in the promoAction
     * observer.
     */
    private fun dataUpdate(){
        adapter.updateData(
            vm.loadPromoGroupWithFilter(
                textFromSearch,
                binding.cbOnlyAvailableProducts.isChecked,
                binding.cbAvailableInStock.isChecked
            )
        )
        adapter.notifyDataSetChanged()
    }

    /**
     * binding.viewModel is set before setContentView so layout bindings see the view model. Intent
     * arguments are loaded and observers attached before loadData is called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromoActionGroupsBinding.inflate(layoutInflater)
        binding.viewModel = vm
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.promo_conditions_title)
        vm.loadArguments(intent)
        setObservers()
        vm.loadData()
    }

    /**
     * Every change to the query text re-filters the list at once. Submit returns false, so the
     * SearchView keeps its default submit handling.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_promo_one, menu)
        val searchView = MenuItemCompat.getActionView(menu.findItem(R.id.search_item)) as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean { return false }
            override fun onQueryTextChange(newText: String?): Boolean {
                textFromSearch = newText ?: ""
                dataUpdate()
                return false
            }
        })
        return true
    }

    /**
     * Delete only asks the view model. The deleting observer shows the toast and closes the
     * screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> onBackPressed()
            R.id.menu_delete -> vm.delete()
            R.id.menu_save -> {
                // The gift-stock check comes before the gift-choice branch. It applies once
                // promoAction is loaded and stops the save when gifts are out of stock.
                if (!LocalSettings.isAvailableOrderOverRemains() &&
                    vm.promoAction.value != null &&
                    !ActionManager.getInstance().isAvailableGifts(
                        vm.promoAction.value!!
                    )
                ) {
                    val msg = getString(R.string.promo_out_of_stock_benefits)
                    showOkDialog(this, msg)
                    return true
                }
                // When the promo allows choosing gifts, this branch always returns before
                // vm.save(). Saving then happens only in startForResult after the rewards screen
                // returns OK. A missing or failed validationResult shows an error instead.
                if (vm.promoAction.value != null && vm.promoAction.value!!.giftChoiseAbility) {
                    //we open window with gifts
                    if (vm.validationResult == null) {
                        val msg = getString(R.string.error_during_saving_promo)
                        showOkDialog(this, msg)
                        return true
                    }
                    if (vm.validationResult!!.result) {
                        openPromoRewards()
                        return true
                    } else {
                        showOkDialog(this, vm.validationResult!!.errorMessage)
                        return true
                    }
                }
                vm.save()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Runs only when ordering over remains is not allowed. For each grid product that has an entry
     * in the shared selectedPromoProduct map, it sets countInPromoSelected to countInPromo minus
     * countInPromoBeforeSelected (for example 10 - 4 = 6). Products with no entry are skipped,
     * because a safe-call assignment does not evaluate its right side when the receiver is null.
     */
    private fun openPromoRewards() {
        if (!LocalSettings.isAvailableOrderOverRemains()) {
            if (vm.promoAction.value != null) {
                for (item in vm.promoAction.value!!.productsAvailableInGrid.orEmpty()) {
                    val availableProduct: PromoActionOneActivityVM.Companion.SelectedPromoProduct? =
                        PromoActionOneActivityVM.selectedPromoProduct[item.productId]
                    availableProduct?.countInPromoSelected =
                        item.countInPromo - availableProduct!!.countInPromoBeforeSelected
                }
            }
        }
        val intent = Intent(baseContext, OrderRewardsByPromoActivity::class.java)
        // The rewards screen gets the whole current promo action as a Parcelable extra, and its
        // result comes back through startForResult.
        intent.putExtra("PROMO_ACTION", vm.promoAction.value as Parcelable?)
        startForResult.launch(intent)
    }

    /**
     * Rebuilds every tab from the group controller. The listener is removed first so that
     * removeAllTabs and the programmatic selectTab do not call changeGroup. The controller is
     * dereferenced with !!, so it must already be set.
     */
    private fun drawTabs() {
        // снять слушатель
        binding.tlConditions.removeOnTabSelectedListener(onGroupTabChangeListener)

        // убрать таббы и пересоздать заново
        binding.tlConditions.removeAllTabs()

        // получить данные заново
        val groups: List<String> = vm.promoActiveGroupController!!.groupNames
        val idx = vm.promoActiveGroupController!!.activeGroupIndex
        for (i in groups.indices) {
            val group = groups[i]
            // The count comes from groupsMultiply, keyed by tab index. For example, groups [A, B]
            // with {0: 2} give the titles "A (2)" and "B (0)".
            val groupInfo = if (vm.groupsMultiply.containsKey(i)) "(" + vm.groupsMultiply[i] + ")" else "(0)"
            val newTab: TabLayout.Tab = binding.tlConditions.newTab()
            newTab.tag = i
            newTab.text = "$group $groupInfo"
            newTab.view.stateListAnimator = null
            binding.tlConditions.addTab(newTab)
        }
        // Reselects the controller's active group, so rebuilding the tabs keeps the user on the
        // same group.
        val tabToSelect = binding.tlConditions.getTabAt(idx)
        binding.tlConditions.selectTab(tabToSelect)
        // повесить слушатель
        binding.tlConditions.addOnTabSelectedListener(onGroupTabChangeListener)
    }


    //region Observers
    private fun setObservers() {
        binding.tlConditions.selectedTabPosition
        // Each emission refreshes the group count, the tabs and the header. It also re-attaches
        // the checkbox listeners and builds a new adapter for the promo type, using the current
        // filters.
        vm.promoAction.observe(this) { promoAction: TradePromoActionViewEntity ->
            vm.updateCountSelectedGroup()

            drawTabs()
            binding.tvPromoTitle.text = promoAction.name
            binding.tvPromoDesc.text = promoAction.description
            binding.tvPromoGroupUseQnt.text = getString(
                R.string.promo_multiply_use_quantity,
                ResultOfWorkAdapter.formatValue(promoAction.multiplyUse.toDouble())
            )
            binding.cbOnlyAvailableProducts.setOnClickListener {
                dataUpdate()
            }
            binding.cbAvailableInStock.setOnClickListener {
                dataUpdate()
            }
            adapter = ActionProductsAdapter(
                promoAction.type,
                vm.loadPromoGroupWithFilter(
                    textFromSearch,
                    binding.cbOnlyAvailableProducts.isChecked,
                    binding.cbAvailableInStock.isChecked
                ),
                onItemAction
            )
            binding.rvProductsList.adapter = adapter
            adapter.notifyDataSetChanged()
        }
        // The first element of the pair is a status code and the second is a message. Only the
        // extra-items status shows that message; the others use fixed strings, and unknown codes
        // are ignored.
        vm.saving.observe(this) { savingResult ->
            when (savingResult.first) {
                PromoActionOneActivityVM.SAVING_STATUS_SUCCES -> {
                    Toast.makeText(this, getString(R.string.saved), Toast.LENGTH_SHORT).show()
                    finish()
                }
                PromoActionOneActivityVM.SAVING_STATUS_ERROR_EXTRA_ITEMS -> {
                    showOkDialog(this, savingResult.second)
                }
                PromoActionOneActivityVM.SAVING_STATUS_ERROR_SELECT_BENEFIT -> {
                    val msg = getString(R.string.promo_one_select_bonus_error)
                    showOkDialog(this, msg)
                }
                PromoActionOneActivityVM.SAVING_STATUS_ERROR_OTHER -> {
                    val msg = getString(R.string.error_during_saving_promo)
                    showOkDialog(this, msg)
                }
                else -> {}
            }
        }
        // Any deleting emission closes the screen, whatever value it carries.
        vm.deleting.observe(this) {
            Toast.makeText(this, getString(R.string.deleted), Toast.LENGTH_SHORT).show()
            finish()
        }
        // Error texts arrive as resource names and are resolved at runtime. With msg set, msg is a
        // format string filled from the first two args, and stringResName gives the dialog title.
        // Otherwise stringResName is formatted with the product name under a fixed out-of-stock
        // title. Any name that is not a string resource makes getString throw.
        vm.errorMessage.observe(this) { promoErrorMessage: PromoActionOneActivityVM.PromoErrorMsg ->
            if (promoErrorMessage.msg != null) {
                //need to search by 2 params
                val stringErrorSelectId = resources.getIdentifier(
                    promoErrorMessage.stringResName, "string", this.packageName
                )
                val stringErrorId = resources.getIdentifier(
                    promoErrorMessage.msg,
                    "string",
                    this.packageName
                )
                val message = getString(
                    stringErrorId,
                    promoErrorMessage.args!![0],
                    promoErrorMessage.args!![1]
                )
                val errorSymbol = getString(stringErrorSelectId)
                DialogUtils.showOkDialog(this, message, errorSymbol)
            } else {
                val stringId = resources.getIdentifier(
                    promoErrorMessage.stringResName,
                    "string",
                    this.packageName
                )
                val message =
                    getString(stringId, promoErrorMessage.productName)
                val errorSymbol = getString(R.string.promo_out_of_stock_title)
                DialogUtils.showOkDialog(this, message, errorSymbol)
            }
        }
    }

    //endregion

    //region Dialogs
    override fun onCreateDialog(id: Int): Dialog? {
        // The chosen product's current promo count becomes the calculator's starting text.
        var startValue = vm.curProduct?.countInPromo.toString()
        when (id) {
            CALCULATOR_DIALOG_TAG -> try {
                val calculator = DocSaleCalculatorDialog()
                val dialog = calculator.onCreate(
                    this,
                    resources.getString(R.string.enter_count),
                    0,
                    startValue,
                    if (vm.curProductType != null && vm.curProductType == ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS) 8 else 4,
                    47,
                    false,
                    vm.curProduct?.name ?: "",
                    false,
                    0.0,
                    0
                )
                // Cancelling removes the managed dialog, so the next showDialog rebuilds it with a
                // fresh start value.
                calculator.setCancelClickListener { _, _ ->
                    removeDialog(
                        CALCULATOR_DIALOG_TAG
                    )
                }
                // Every validation failure returns early and leaves the dialog open. Only a value
                // that passes all checks is applied and closes it.
                calculator.setCalcResultListener { newResult, _, _ ->
                    val curProduct = vm.curProduct ?: return@setCalcResultListener
                    val curProductType = vm.curProductType ?: return@setCalcResultListener
                    // Rounds to three decimals, half up. For example, 1.23456 becomes 1.235, so
                    // the checks below work at gram-style precision.
                    val newResultFloat = BigDecimal((newResult as Number).toDouble()).setScale(3, RoundingMode.HALF_UP).toDouble()
                    // валидация на заказ от и до
                    var needCheckMultiple = curProductType == ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS
                    if (curProductType == ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT && vm.promoAction.value != null){
                        needCheckMultiple = !vm.promoAction.value!!.ignoreMultiplicity
                    }
                    if(curProductType == ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT && vm.promoAction.value != null) {
                            // When multiplicity is ignored, needOrder acts as a minimum instead.
                            // With needOrder 6, entering 4 is rejected, while 0 (clearing the
                            // item) or 7 is accepted.
                            if (curProductType == ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT && newResultFloat != 0.0
                                && curProduct.needOrder > newResultFloat
                                    && vm.promoAction.value!!.ignoreMultiplicity
                            ) {
                                val msg = getString(
                                    R.string.error_promo_validation_min_value,
                                    Utils.formatNumber(curProduct.needOrder)
                                )
                                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                                return@setCalcResultListener
                            }
                    }
                    if (needCheckMultiple) {
                        // Both sides are scaled by 1000 so three-decimal values are compared as
                        // whole numbers. With needOrder 0.5, 1.5 gives 1500 % 500 = 0 and passes,
                        // while 1.2 leaves 200 and is rejected. Zero always passes here.
                        if (newResultFloat * 1000.0 % (curProduct.needOrder * 1000.0) != 0.0) {
                            val msg = getString(
                                R.string.promo_need_multiple_value,
                                Utils.formatNumber(curProduct.needOrder)
                            )
                            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                            return@setCalcResultListener
                        }
                    }

                    // валидация на заказ более чем остатки
                    if (!LocalSettings.isAvailableOrderOverRemains() && !ActionManager.getInstance()
                            .isAvailableFromSetUpInner(
                                curProduct,
                                newResultFloat
                            )
                    ) {
                        val message: String = if (ActionManager.getInstance()
                                .isAvailableFromRightInner(
                                    curProduct
                                )
                        ) {
                            getString(
                                R.string.promo_out_of_stock_but_can_transfer, curProduct.name
                            )
                        } else {
                            getString(R.string.promo_remains_not_enough)
                        }
                        val errorSymbol = getString(R.string.promo_out_of_stock_title)
                        DialogUtils.showOkDialog(this@PromoActionGroupsActivity, message, errorSymbol)
                        return@setCalcResultListener
                    }

                    // Applies the value, then redraws the whole list and the tabs. The dialog is
                    // removed so the next opening starts from the updated count.
                    vm.setFromCalculatorDialog(curProduct, newResultFloat)
                    adapter.notifyDataSetChanged()
                    drawTabs()
                    removeDialog(CALCULATOR_DIALOG_TAG)
                }
                return dialog
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    //endregion

    companion object {
        /**
         * Managed-dialog id shared by showDialog, removeDialog and onCreateDialog.
         */
        private const val CALCULATOR_DIALOG_TAG = 0
    }
}
