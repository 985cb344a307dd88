/*
 * Shows one trade promo action's products and lets the user set each product's quantity in the
 * promo, either with row buttons or with a calculator dialog, then save or delete the promo. The
 * view model `vm` holds the promo, the current product and the save and validation state; the
 * activity observes its LiveData and passes the list to an `ActionProductsAdapter`. `onCreate`
 * reads the intent arguments, attaches the observers and then loads data. The adapter is built
 * only when `promoAction` emits, and search or checkbox filters later refill it through
 * `updateFilters`. Saving a promo that allows a gift choice goes through validation and the
 * rewards screen first; other promos save at once, and a successful save or delete closes the
 * screen.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.app.Dialog
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.Observer
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityPromoActionOneBinding
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoBenefitViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.ActionManager
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.adapter.ActionProductsAdapter
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.adapter.OnItemActionListener
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo_rewards.OrderRewardsByPromoActivity
import renbevio.app.com.renbevio.main.dialogs.DocSaleCalculatorDialog
import renbevio.app.com.renbevio.main.enums.ActionTypes
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.DialogUtils
import renbevio.app.com.renbevio.main.utils.showOkDialog
import renbevio.app.com.renbevio.main.utils.Utils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import org.koin.androidx.viewmodel.ext.android.viewModel

class PromoActionOneActivity : RenbevioActivity() {
    companion object {
        const val CUR_ACTION_ID = "cur_action_id"
        const val CUR_FORM_ID = "cur_form_id"
        const val CUR_DOC_ID = "cur_doc_id"
        const val CUR_PRICE_ID = "cur_price_id"

        /**
         * Id of the managed calculator dialog. `removeDialog` discards it after each use, so the
         * next `showDialog` rebuilds it from the current product.
         */
        const val IDD_CALCULATOR = 0
    }

    private val vm: PromoActionOneActivityVM by viewModel()
    private lateinit var binding: ActivityPromoActionOneBinding
    private lateinit var adapter: ActionProductsAdapter

    /**
     * Launcher for the rewards screen opened by `openPromoRewards`. Only `RESULT_OK` stores the
     * chosen rewards and saves; any other result leaves the view model unchanged and saves
     * nothing.
     */
    private val startForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // On `RESULT_OK` the rewards screen must return data with a "REWARDS" list, because
            // both are asserted non-null.
            val res = result.data!!
            val selectedBenefits =
                res.getParcelableArrayListExtra<TradePromoBenefitViewEntity>("REWARDS")!!
            vm.setSelectedBenefits(selectedBenefits)
            vm.save()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the screen fullscreen, hiding the status bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = ActivityPromoActionOneBinding.inflate(
            layoutInflater
        )
        // Gives the layout's data-binding expressions access to the view model.
        binding.viewModel = vm
        setContentView(binding.root)
        createActionBar()

        // Either checkbox reapplies all filters at once, together with the current search text.
        binding.cbOnlyAvailableProducts.setOnClickListener { updateFilters() }
        binding.cbAvailableInStock.setOnClickListener { updateFilters() }

        // Arguments must be read from the intent before `loadData`, and observers are attached
        // first so the results of loading reach the UI.
        vm.loadArguments(intent)
        setObservers()
        vm.loadData()
    }

    private fun createActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.promo_one_title)
    }

    /**
     * Asks the view model for the list filtered by search text and both checkboxes, swaps it into
     * the adapter and redraws every row. It needs the adapter, which exists only after
     * `promoAction` has emitted.
     */
    private fun updateFilters() {
        adapter.updateData(
            vm.loadDataWithFilter(
                textFromSearch,
                binding.cbOnlyAvailableProducts.isChecked,
                binding.cbAvailableInStock.isChecked
            )
        )
        adapter.notifyDataSetChanged()
    }

    private fun setObservers() {
        // Each emission fills the header and builds a new adapter with the filters currently set,
        // replacing any earlier one.
        vm.promoAction.observe(this) { entity ->
            binding.tvPromoTitle.text = entity.name
            binding.tvPromoDesc.text = entity.description

            // For sum-based N-of-M bonus promos, the "already done" labels move to the row edges
            // and the order and promo column headers are hidden.
            if (entity.type == ActionTypes.BY_ANY_N_OF_M_SUM_RECEIVE_BONUS){
                // The dimension is read in pixels and truncated to an int, for example 42.0
                // becomes 42.
                val margin = resources.getDimension(R.dimen.dp_16).toInt()
                binding.tvAlreadyDone.gravity = Gravity.START
                binding.tvAlreadyDone.setPadding(margin, 0,0,0)

                binding.tvAlreadyDoneUnits.gravity = Gravity.END
                binding.tvAlreadyDoneUnits.setPadding(0, 0, margin, 0)

                // INVISIBLE rather than GONE keeps the headers' space, so the other columns do not
                // shift.
                binding.tvInOrder.visibility = View.INVISIBLE
                binding.tvInPromo.visibility = View.INVISIBLE
            }

            adapter = ActionProductsAdapter(
                entity.type,
                vm.loadDataWithFilter(
                    textFromSearch,
                    binding.cbOnlyAvailableProducts.isChecked,
                    binding.cbAvailableInStock.isChecked
                ),
                onItemAction
            )
            binding.rvProductsList.adapter = adapter
            adapter.notifyDataSetChanged()
        }
        // The first value of the pair is a status code. The second carries the message that only
        // the extra-items error shows, and codes not listed here do nothing.
        vm.saving.observe(this) { code: Pair<Int, String> ->
            when (code.first) {
                PromoActionOneActivityVM.SAVING_STATUS_SUCCES -> {
                    Toast.makeText(this, getString(R.string.saved), Toast.LENGTH_SHORT).show()
                    this.finish()
                }
                PromoActionOneActivityVM.SAVING_STATUS_ERROR_EXTRA_ITEMS -> showOkDialog(this, code.second)
                PromoActionOneActivityVM.SAVING_STATUS_ERROR_SELECT_BENEFIT -> showOkDialog(
                    this,
                    getString(R.string.promo_one_select_bonus_error)
                )
                PromoActionOneActivityVM.SAVING_STATUS_ERROR_OTHER -> showOkDialog(
                    this,
                    getString(R.string.error_during_saving_promo)
                )
            }
        }
        // Any deleting event confirms with a toast and closes the screen.
        vm.deleting.observe(this) {
            Toast.makeText(this, getString(R.string.deleted), Toast.LENGTH_SHORT).show()
            this.finish()
        }

        // String resources are looked up by name at runtime. When `msg` is set, it names the body
        // text, which is formatted with the first two `args`, so `args` needs at least two
        // entries. Otherwise `stringResName` names the body, formatted with the product name,
        // under a fixed out-of-stock title.
        vm.errorMessage.observe(this, Observer {
            if (it.msg != null) {
                val resID = resources.getIdentifier(it.stringResName, "string", packageName)
                val translateResID = resources.getIdentifier(
                    it.msg!!,
                    "string", packageName
                )
                DialogUtils.showOkDialog(
                    this,
                    getString(
                        translateResID,
                        it.args!![0],
                        it.args!![1]
                    ),
                    getString(resID)
                )
            } else {
                val resID = resources.getIdentifier(it.stringResName, "string", packageName)
                DialogUtils.showOkDialog(
                    this,
                    getString(resID, it.productName),
                    getString(R.string.promo_out_of_stock_title)
                )
            }
        })
    }

    /**
     * Latest search text kept for every filter call. A null query is stored as an empty string.
     */
    private var textFromSearch: String = ""
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_promo_one, menu)

        val search: SearchView =
            MenuItemCompat.getActionView(menu.findItem(R.id.search_item)) as SearchView
        search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Filters on every keystroke. Returning false leaves the SearchView's default handling
            // in place.
            override fun onQueryTextChange(newText: String?): Boolean {
                textFromSearch = newText ?: ""
                updateFilters()
                return false
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
                return true
            }
            R.id.menu_save -> {
                // When orders over remains are disallowed and the gifts are unavailable, saving is
                // blocked. This applies once promoAction has been loaded.
                if (!LocalSettings.isAvailableOrderOverRemains()
                    && vm.promoAction.value != null
                    && !ActionManager.getInstance().isAvailableGifts(vm.promoAction.value!!)
                ) {
                    showOkDialog(
                        this,
                        getString(R.string.promo_out_of_stock_benefits)
                    )
                    return true
                }

                // Promos that offer a choice of gifts must pass two checks before the rewards
                // screen opens: enough items must be bought, then `validationResult` must succeed.
                if (vm.promoAction.value?.giftChoiseAbility == true) {
                    if (vm.isNotBoughtItems()) {
                        if (vm.promoAction.value!!.type == ActionTypes.BY_ANY_N_OF_M_SUM_RECEIVE_BONUS) {
                            // The most the grid can reach is the sum of count times price. For
                            // example, counts 2 and 3 at prices 10.0 and 5.5 give 20 + 16.5 =
                            // 36.5.
                            var possibleCount = 0.0
                            for (m in vm.promoAction.value!!.productsAvailableInGrid) {
                                possibleCount += m.countInPromo * m.price
                            }
                            // Prints at most two decimals and drops trailing zeros, so 36.50 shows
                            // as "36.5". With HALF_DOWN, an exact tie such as 10.125 rounds down
                            // to "10.12".
                            val df = DecimalFormat("#.##")
                            df.roundingMode = RoundingMode.HALF_DOWN
                            showOkDialog(
                                this,
                                getString(
                                    R.string.error_during_promo_validation_type_by_n_of_m_sum_get_bonus,
                                    df.format(vm.needToBuy),
                                    df.format(possibleCount)
                                )
                            )
                        } else {
                            showOkDialog(
                                this,
                                getString(
                                    R.string.promo_not_selected_items,
                                    vm.needToBuy
                                )
                            )
                        }

                        return true
                    }
                    // A null result has no message of its own, so the generic saving error is
                    // shown.
                    val validationResult = vm.validationResult
                    if (validationResult != null && validationResult.result) {
                        openPromoRewards()
                    } else if (validationResult != null) {
                        showOkDialog(
                            this,
                            validationResult.errorMessage
                        )
                    } else {
                        showOkDialog(
                            this,
                            getString(R.string.error_during_saving_promo)
                        )
                    }
                    return true
                } else vm.save()
            }
            // The `deleting` observer reports the result and closes the screen.
            R.id.menu_delete -> vm.delete()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Before the rewards screen opens, and only when ordering over remains is disallowed, this
     * computes each grid product's count added since selection. It uses the view model's shared
     * `selectedPromoProduct` map, keyed by product id.
     */
    private fun openPromoRewards() {
        if (!LocalSettings.isAvailableOrderOverRemains()) {
            vm.promoAction.value?.productsAvailableInGrid?.forEach {
                when (val p =
                    PromoActionOneActivityVM.selectedPromoProduct[it.productId]
                ) {
                    null -> {}
                    else -> {
                        // For example, a count in promo of 5 with 2 recorded before selection
                        // gives 3. Products missing from the map are skipped.
                        p.countInPromoSelected = (
                            it.countInPromo - p.countInPromoBeforeSelected
                        )
                    }
                }
            }
        }
        val intent = Intent(baseContext, OrderRewardsByPromoActivity::class.java)
        // The promo is passed under "PROMO_ACTION", and the rewards come back through
        // `startForResult`.
        intent.putExtra("PROMO_ACTION", vm.promoAction.value)
        startForResult.launch(intent)
    }

    /**
     * Row callbacks pass the change to the view model, and a row is redrawn only when the view
     * model returns true.
     */
    private val onItemAction = object : OnItemActionListener {
        override fun itemViewClick(
            needSetFromGrid: ProductAvailableInGridEntity, type: ActionTypes
        ) {
            // The product and its type are stored before `showDialog`, because `onCreateDialog`
            // and its result listener read them from the view model.
            vm.curProductType = type
            vm.curProduct = needSetFromGrid
            showDialog(IDD_CALCULATOR)
        }

        override fun ivMultiplyUp(needSetFromGrid: ProductAvailableInGridEntity, position: Int) {
            if (vm.ivMultiplyUp(needSetFromGrid)) adapter.notifyItemChanged(position)
        }

        override fun ivMultiplyDown(
            needSetFromGrid: ProductAvailableInGridEntity, position: Int
        ) {
            // Unlike the other buttons, a successful decrease also reruns `updateFilters` before
            // redrawing its row.
            if (vm.ivMultiplyDown(needSetFromGrid)) {
                updateFilters()
                adapter.notifyItemChanged(position)
            }
        }

        override fun ivInOrderLeft(needSetFromGrid: ProductAvailableInGridEntity, position: Int) {
            if (vm.ivInOrderLeft(needSetFromGrid)) adapter.notifyItemChanged(position)
        }

        override fun ivFromOrderRight(
            needSetFromGrid: ProductAvailableInGridEntity, position: Int
        ) {
            if (vm.ivFromOrderRight(needSetFromGrid)) adapter.notifyItemChanged(position)
        }

        override fun ivInOrderLongLeft(
            needSetFromGrid: ProductAvailableInGridEntity, position: Int
        ) {
            if (vm.ivInOrderLongLeft(needSetFromGrid)) adapter.notifyItemChanged(position)
        }

        override fun ivFromOrderLongRight(
            needSetFromGrid: ProductAvailableInGridEntity, position: Int
        ) {
            if (vm.ivFromOrderLongRight(needSetFromGrid)) adapter.notifyItemChanged(position)
        }
    }

    override fun onCreateDialog(id: Int): Dialog? {
        // Pre-fills the calculator with the product's current count in promo.
        val productCount = vm.curProduct?.countInPromo.toString()
        when (id) {
            IDD_CALCULATOR -> try {
                val calcDialog = DocSaleCalculatorDialog()
                val dialog = calcDialog.onCreate(
                    this,
                    resources.getString(R.string.enter_count),
                    0,
                    productCount,
                    if (vm.curProductType == ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS) 8 else 4,
                    47,
                    false,
                    vm.curProduct?.name ?: "",
                    false,
                    0.0,
                    0
                )
                // Cancelling discards the dialog, so it is rebuilt with fresh values the next time
                // it opens.
                calcDialog.setCancelClickListener { dialog: DialogInterface?, id: Int -> removeDialog(IDD_CALCULATOR) }
                calcDialog.setCalcResultListener { result, _, _ ->
                    val promoProduct = vm.curProduct ?: return@setCalcResultListener
                    val promoType = vm.curProductType ?: return@setCalcResultListener
                    // Rounds the input half-up to three decimals, so 2.34567 becomes 2.346.
                    val value =
                        BigDecimal(result).setScale(3, BigDecimal.ROUND_HALF_UP).toDouble()
                    // Whole multiples of `needOrder` are required for N-of-M unique bonus
                    // products. They are also required for all-unique discount products, unless
                    // the promo ignores multiplicity.
                    val needMultiplicity =
                        (promoType == ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT && vm.promoAction.value?.ignoreMultiplicity == false)
                                || promoType == ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS

                    // values are compared as exact decimals; a zero step sets no multiple
                    val step = BigDecimal(promoProduct.needOrder.toString())
                    // For example, with `needOrder` 6, an entry of 12 leaves remainder 0 and
                    // passes, while 10 leaves 4 and is refused with a toast. The dialog stays
                    // open.
                    if (needMultiplicity && step.signum() != 0 && BigDecimal.valueOf(value).remainder(step).signum() != 0) {
                        Toast.makeText(
                            this,
                            getString(
                                R.string.promo_need_multiple_value,
                                Utils.formatNumber(promoProduct.needOrder)
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setCalcResultListener
                    } else if (promoType == ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT && value != 0.0 && promoProduct.needOrder > value && vm.promoAction.value?.ignoreMultiplicity == true) {
                        Toast.makeText(
                            this,
                            getString(
                                R.string.error_promo_validation_min_value,
                                Utils.formatNumber(promoProduct.needOrder)
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setCalcResultListener
                    }
                    // The stock check runs only when ordering over remains is disallowed. The
                    // message says whether the product can still be moved across or there are
                    // simply not enough remains.
                    if (!LocalSettings.isAvailableOrderOverRemains()) {
                        if (!ActionManager.getInstance().isAvailableFromSetUpInner(promoProduct, value)
                        ) {
                            val text =
                                if (ActionManager.getInstance().isAvailableFromRightInner(
                                        promoProduct
                                    )
                                ) getString(
                                    R.string.promo_out_of_stock_but_can_transfer,
                                    promoProduct.name
                                ) else getString(R.string.promo_remains_not_enough)
                            DialogUtils.showOkDialog(
                                this,
                                text,
                                getString(R.string.promo_out_of_stock_title)
                            )
                            return@setCalcResultListener
                        }
                    }

                    // A value that passes every check is applied, the whole list is redrawn and
                    // the dialog is removed.
                    vm.setFromCalculatorDialog(promoProduct, value)
                    adapter.notifyDataSetChanged()
                    removeDialog(IDD_CALCULATOR)
                }
                return dialog
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
}
