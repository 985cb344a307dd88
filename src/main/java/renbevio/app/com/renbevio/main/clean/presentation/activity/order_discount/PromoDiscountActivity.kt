/*
 * Shows the promo discounts for a document and lets the user select, filter, search and save them.
 * onCreate hands the intent to the view model and restores the "only available" switch from shared
 * storage. It then wires the listeners and observers and requests the first load. Each reload goes
 * through vm.loadData with the current query, both switch states and the filter list. Results
 * arrive through vm.promoDiscounts, whose observer refills the adapter and recomputes the empty
 * message and the select-all label. Saving goes through vm.save, and a successful savingAction
 * sets ACTIONS_ACTIVITY as the result and finishes.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityPromoDiscountBinding
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.adapter.DiscountAdapter
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity.TradePromoDiscountView
import renbevio.app.com.renbevio.main.dialogs.discountfilters.DiscountFilterTypeDialog
import renbevio.app.com.renbevio.main.dialogs.discountfilters.DiscountFilterView
import renbevio.app.com.renbevio.main.utils.DialogUtils
import renbevio.app.com.renbevio.main.utils.SharedStorageKt

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class PromoDiscountActivity : RenbevioActivity(), SearchView.OnQueryTextListener {

    private val vm: PromoDiscountVM by viewModel()
    lateinit var binding: ActivityPromoDiscountBinding
    private lateinit var adapter: DiscountAdapter

    /**
     * Current filter choices. The filter dialog callback replaces the whole list, it is passed to
     * each loadData call, and its selected count appears in the filter label.
     */
    var discountFilterViews = listOf<DiscountFilterView>()
    private val programDiscountListener = PromoDiscountListener()


    /**
     * Last applied query. The switch and filter handlers read it so that their reloads keep the
     * active search.
     */
    var searchQuery = ""
    /**
     * Replaced on every text change, because a cancelled Timer cannot schedule again.
     */
    private var timer = Timer()
    private val SEARCH_DELAY = 300L


    companion object {

        const val CUR_DOC_ID = "curDocId"
        const val CUR_PRICE_ID = "cur_price_id"
        const val DELIVERY_DATE = "delivery_date"
        const val TOTAL_SUM = "total_sum"
        const val CUR_FORM = "cur_form"
        const val RESPITE = "respite"
        const val CUR_TWIN_ID = "curTwinId"
        const val SELECTED_PRODUCT_ID = "selected_product_id"
        const val SELECTED_PRODUCT_NAME = "selected_product_name"

        /**
         * Result code set after a successful save.
         */
        const val ACTIONS_ACTIVITY = 2020

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_promo_discount)
        binding.vm = vm

        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )


        // Must run before selectedProductId and selectedProductName are read below.
        vm.loadArguments(intent)

        // An empty product id hides the product switch. Otherwise the label reads the title
        // followed by the quoted product name.
        if (vm.selectedProductId != "") {
            binding.switchCurrentProduct.visibility = View.VISIBLE
            binding.switchCurrentProduct.text =
                getString(R.string.current_product_filter_title) + " \"" + vm.selectedProductName + "\""
        } else
            binding.switchCurrentProduct.visibility = View.GONE

        // Set before settingView attaches the listener, so restoring the value neither saves it
        // again nor triggers an extra load.
        binding.switchInOrder.isChecked = SharedStorageKt.instance.getIsShowOnlyAvailableUseDiscountProgram()

        createActionBar()

        settingView()

        vm.loadData(searchQuery, binding.switchInOrder.isChecked, binding.switchCurrentProduct.isChecked, discountFilterViews)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending search task so it cannot call loadData after destruction.
        timer.cancel()
    }

    private fun createActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.discount_title)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_discounts, menu)
        (menu.findItem(R.id.search_item)?.actionView as SearchView)?.run {
            setOnQueryTextListener(this@PromoDiscountActivity)
        }
        return true
    }

    private fun settingView() {

        // Starts empty; the promoDiscounts observer fills it.
        adapter = DiscountAdapter(programDiscountListener, ArrayList())
        binding.rvDiscountList.adapter = adapter

        binding.switchInOrder.setOnCheckedChangeListener { buttonView, isChecked ->
            SharedStorageKt.instance.saveIsShowOnlyAvailableUseDiscountProgram(isChecked)
            vm.loadData(searchQuery, isChecked, binding.switchCurrentProduct.isChecked, discountFilterViews)
        }
        binding.switchCurrentProduct.setOnCheckedChangeListener { buttonView, isChecked ->
            vm.loadData(searchQuery, binding.switchInOrder.isChecked, isChecked, discountFilterViews)
        }
        vm.promoDiscounts.observe(this) { promoDiscounts ->
            adapter.data.clear()
            adapter.data.addAll(promoDiscounts)
            adapter.notifyDataSetChanged()

            // The empty message prefers the product filter, then the in-order filter, then the
            // generic text.
            if (promoDiscounts.isEmpty()) {
                binding.tvDoNotExistPromo.text = (if (binding.switchCurrentProduct.isChecked)
                    getString(R.string.discount_dont_exist_by_product) + "\n\"" + vm.selectedProductName + "\""
                else if (binding.switchInOrder.isChecked)
                    getString(R.string.discount_dont_exist_in_order)
                else
                    getString(R.string.discount_do_not_exist))
                binding.tvDoNotExistPromo.visibility = View.VISIBLE
            } else
                binding.tvDoNotExistPromo.visibility = View.GONE

            // Example: 5 discounts, 3 of them available and visible, 1 selected. Because 1 < 3,
            // the checkbox is silently unchecked and the label becomes "Select all (3)".
            val selectedFiltersAmount = discountFilterViews.count { it.isSelected }
            val selectedDiscountsAmount = promoDiscounts.count { it.isSelected }
            val availableDiscountsAmount = promoDiscounts.count { it.isAvailable && it.isVisible }

            binding.tvDiscountFilterTypes.text = getString(R.string.promo_discount_filters) +
                    (if (selectedFiltersAmount > 0) " ($selectedFiltersAmount)" else "")

            if (selectedDiscountsAmount < availableDiscountsAmount) {
                // Detaching the listener keeps the programmatic uncheck from calling
                // changeSelectedDiscounts(false), which would clear every selection.
                binding.cbSelectAllAvailableDiscounts.setOnCheckedChangeListener(null)
                binding.cbSelectAllAvailableDiscounts.isChecked = false
                binding.cbSelectAllAvailableDiscounts.setOnCheckedChangeListener(selectAllListener)
            }
            // When checked, the label counts selected discounts; when unchecked, it counts
            // available visible ones. In both cases the count is omitted when it or the list is
            // empty.
            binding.cbSelectAllAvailableDiscounts.text = getString(R.string.select_all) + (
                    if (binding.cbSelectAllAvailableDiscounts.isChecked) {
                        if (selectedDiscountsAmount > 0) " ($selectedDiscountsAmount)" else ""
                    } else {
                        if (promoDiscounts.size > 0) " ($availableDiscountsAmount)" else ""
                    })

            // Hides the progress overlay that the filter dialog callback shows.
            binding.flProgress.visibility = View.GONE
        }

        vm.savingAction.observe(this) {
            if (it) {
                Toast.makeText(
                    this@PromoDiscountActivity,
                    R.string.discount_saved,
                    Toast.LENGTH_SHORT
                ).show()
                // Returns an empty Intent with ACTIONS_ACTIVITY before closing.
                setResult(ACTIONS_ACTIVITY, Intent())
                finish()
            } else
                Toast.makeText(
                    this@PromoDiscountActivity,
                    R.string.discount_save_error,
                    Toast.LENGTH_SHORT
                ).show()
        }

        vm.overBudgetByDiscounts.observe(this) { overBudgetBy ->
            DialogUtils.showOkDialog(
                this@PromoDiscountActivity,
                getString(R.string.promo_budget_discount_limit) + ":\n\n" + overBudgetBy,
                getString(R.string.promo_budget_limit_exceeded)
            )
        }

        // A full redraw, because the view model may have changed limits on any row.
        vm.refreshItemLimitsAction.observe(this) {
            adapter.notifyDataSetChanged()
        }

        vm.hasDiscountTypeFilters.observe(this) {
            binding.llDiscountFilterTypes.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Only updates the label while select-all is unchecked, matching the unchecked branch of
        // the promoDiscounts observer.
        vm.availableDiscountAmount.observe(this) {
            if (!binding.cbSelectAllAvailableDiscounts.isChecked){
                binding.cbSelectAllAvailableDiscounts.text = getString(R.string.select_all) + " ($it)"
            }
        }


        binding.tvDiscountFilterTypes.text = getString(R.string.promo_discount_filters)
        binding.llDiscountFilterTypes.setOnClickListener {
            // The dialog receives the current filters and the number of loaded discounts per
            // customTypeId, with null ids counted under an empty key. Its callback shows progress,
            // stores the new filters and reloads.
            DiscountFilterTypeDialog(discountFilterViews, vm.promoDiscounts.value?.groupingBy { it.customTypeId ?: "" }?.eachCount()) { filters ->
                binding.flProgress.visibility = View.VISIBLE
                discountFilterViews = filters
                vm.loadData(searchQuery, binding.switchInOrder.isChecked, binding.switchCurrentProduct.isChecked, discountFilterViews)
            }.show(supportFragmentManager, DiscountFilterTypeDialog::class.java.name)
        }

        // Attached last, after the checkbox state has been set up.
        binding.cbSelectAllAvailableDiscounts.setOnCheckedChangeListener(selectAllListener)

    }

    /**
     * Held in a property so it can be detached and reattached around programmatic changes. It is
     * initialized during construction, so it already exists when onCreate runs settingView. It
     * applies the choice to all discounts in the view model, then redraws every row.
     */
    private val selectAllListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        vm.changeSelectedDiscounts(isChecked)
        adapter.notifyDataSetChanged()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.menu_save -> {
                vm.save()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Loads immediately without waiting for the debounce. Returning false leaves default
     * SearchView handling in place.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        searchQuery = query
        vm.loadData(query, binding.switchInOrder.isChecked, binding.switchCurrentProduct.isChecked, discountFilterViews)
        return false
    }

    // Reloads the list only after typing pauses for SEARCH_DELAY ms
    override fun onQueryTextChange(query: String): Boolean {
        // Drops the task scheduled by the previous keystroke, so only the last text within
        // SEARCH_DELAY is loaded.
        timer.cancel()

        timer = Timer()
        timer.schedule(
            object : TimerTask() {
                // Runs on the Timer's own background thread, not the main thread. searchQuery is
                // updated only when the delayed load actually fires.
                override fun run() {
                    searchQuery = query
                    vm.loadData(query, binding.switchInOrder.isChecked, binding.switchCurrentProduct.isChecked, discountFilterViews)
                }
            },
            SEARCH_DELAY

        )
        return false
    }

    inner class PromoDiscountListener :
        DiscountAdapter.PromoDiscountListener {

        /**
         * Deselecting one discount unchecks select-all with its listener detached, so the other
         * selections are kept.
         */
        override fun onDiscountSelected(discountId: String, isSelected: Boolean) {
            if (!isSelected) {
                binding.cbSelectAllAvailableDiscounts.setOnCheckedChangeListener(null)
                binding.cbSelectAllAvailableDiscounts.isChecked = false
                binding.cbSelectAllAvailableDiscounts.setOnCheckedChangeListener(selectAllListener)
            }

            vm.selectDiscount(discountId, isSelected)
        }

        /**
         * Passes the activity and fragment manager to the view model; a later
         * refreshItemLimitsAction triggers the list redraw.
         */
        override fun onRefreshItemLimits(tradePromoDiscountView: TradePromoDiscountView) {
            vm.refreshItemLimits(this@PromoDiscountActivity, supportFragmentManager, tradePromoDiscountView)
        }
    }
}
