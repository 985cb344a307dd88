/*
 * Shows the promo actions available for a document as a searchable list and lets the user adjust
 * how many times each action is applied. `onCreate` first hands the launching intent to
 * `PromoActionsVM`, then registers observers, and only then calls `loadData`, so the first
 * emission reaches a ready adapter. Adapter callbacks go through the inner listener to the view
 * model; the multiplier calculator is a managed dialog keyed by `DIALOG_CALCULATE`. Opening an
 * action starts a detail screen for a result, and returning from it reloads the list with the
 * current search text.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityPromoActionsBinding
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.adapter.ActionsAdapter
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.entity_view.TradePromoActionView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.groups.PromoActionGroupsActivity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.PromoActionOneActivity
import renbevio.app.com.renbevio.main.dialogs.CustomDialog
import renbevio.app.com.renbevio.main.dialogs.DocSaleCalculatorDialog
import renbevio.app.com.renbevio.main.enums.ActionTypes
import renbevio.app.com.renbevio.main.utils.showOkDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class PromoActionsActivity : RenbevioActivity() {
    private val vm: PromoActionsVM by viewModel()
    private lateinit var adapter: ActionsAdapter
    private lateinit var binding: ActivityPromoActionsBinding
    private lateinit var layoutManager: LinearLayoutManager
    private val programActionListener = PromoActionListener()
    /**
     * Remembered so that reloads after a detail screen keep the active filter; it stays empty
     * until the search view reports text.
     */
    private var searchText = ""


    companion object {
        /**
         * Managed-dialog id shared by `showDialog`, `onCreateDialog` and `removeDialog`.
         */
        private const val DIALOG_CALCULATE = 201

        /**
         * Sent as the result code from `onBackPressed`, not used as a request code.
         */
        const val ACTIONS_ACTIVITY = 1010
        /**
         * Request code for the detail screens; `onActivityResult` reloads only for this code.
         */
        const val IDD_ONE_ACTION = 101
        const val CUR_DOC_ID = "curDocId"
        const val CUR_TWIN_ID = "curTwinId"
        const val CUR_PRICE_ID = "cur_price_id"
        const val CUR_FORM = "cur_form"
        const val BUDGETS_BY_PROMO_ACTION = "BUDGET_BY_PROMO_ACTION"
        const val BUDGET_OBJECT = "BUDGET_OBJECT"
        const val DELIVERY_DATE = "delivery_date"
        const val WAREHOUSE_ID = "warehouse_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromoActionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewModel = vm

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val intent = intent
        // Arguments must be read before `loadData`, which is called below.
        vm.loadArguments(intent)
        createActionBar()
        settingView()
        // The first load passes true; the reload after a detail screen passes false.
        vm.loadData(true, searchText)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_language, menu)
        val item = menu.findItem(R.id.search_language)
        val searchView = item.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting does nothing extra because filtering already runs on every text
                // change.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query is treated as empty text, which is passed on to the view model.
                searchText = newText ?: ""
                vm.changedSearchText(searchText)
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Goes through `onBackPressed` so that the up button also sets the activity
                // result.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    private fun createActionBar() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setTitle(R.string.promo_title)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun settingView() {
        adapter = ActionsAdapter(programActionListener, ArrayList())
        layoutManager = LinearLayoutManager(this)
        binding.rvActionsList.layoutManager = layoutManager
        binding.rvActionsList.adapter = adapter

        vm.promoActions.observe(this, Observer {
            // The adapter keeps its own list, so its contents are replaced in place rather than
            // swapping in a new list object.
            adapter.data.clear()
            adapter.data.addAll(it)
            adapter.notifyDataSetChanged()

            // An empty result hides nothing from the list, but it shows the "no promo" text
            // instead.
            binding.tvDoNotExistPromo.visibility =
                if (it.size > 0) View.GONE else View.VISIBLE
        })

        vm.refreshItemLimitsAction.observe(this, Observer {
            // Only redraws the current rows; the list itself is not replaced.
            adapter.notifyDataSetChanged()
        })

        vm.messageId.observe(this, Observer {
            // `messageId` carries a string resource id, which is resolved here for the dialog
            // body.
            showOkDialog(this, getString(it), getString(R.string.promo_out_of_stock_title))
        })
    }

    override fun onBackPressed() {
        val intent = Intent()
        // Returns `ACTIONS_ACTIVITY` with an empty intent on both back and up navigation.
        setResult(ACTIONS_ACTIVITY, intent)
        super.onBackPressed()
    }

    override fun onCreateDialog(id: Int): Dialog? {
        if (id == DIALOG_CALCULATE) {
            try {
                val calculator = DocSaleCalculatorDialog()
                // The calculator is seeded with the selected promo's `multiplyUse`, or 0 when none
                // is set; for example, 3 becomes "3".
                val dialog = calculator.onCreate(
                    this@PromoActionsActivity,
                    resources.getString(R.string.enter_multiply),
                    0,
                    (vm.curPromoActionView?.multiplyUse ?: 0).toString() + "",
                    4, "", false, 0.0, 0
                )
                val thisActivity = this@PromoActionsActivity
                calculator.setCancelClickListener { dialog, listener ->
                    thisActivity.removeDialog(DIALOG_CALCULATE)
                }
                calculator.setCalcResultListener { number, error, stopCalc ->
                    try {
                        // A non-Int result throws at this cast; the error is caught below and
                        // shown as an input error dialog.
                        vm.setCurrentPromoMultiply(number as Int)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        CustomDialog.show(
                            thisActivity,
                            thisActivity.getString(R.string.error),
                            thisActivity.getString(R.string.doc_sale_exceptionInput)
                        )
                    }
                    // Runs on both success and failure so that the calculator is never kept
                    // cached.
                    removeDialog(DIALOG_CALCULATE)
                }
                return dialog
            } catch (ex: java.lang.Exception) {
                // If building the dialog fails, the method falls through and returns null.
                ex.printStackTrace()
            }
        }
        return null
    }

    inner class PromoActionListener : ActionsAdapter.PromoActionListener {
        override fun onPromoCalculatorOpen(promoId: String) {
            // The current promo must be set first, because `onCreateDialog` reads
            // `curPromoActionView`.
            vm.setCurrentPromo(promoId)
            showDialog(DIALOG_CALCULATE)
        }

        override fun multiplyUp(promoId: String, value: Int) {
            // Each tap steps the multiplier by exactly 1.
            vm.setMultiplyUp(promoId, 1)
        }

        override fun multiplyDown(promoId: String, value: Int) {
            vm.setMultiplyDown(promoId, 1)
        }

        override fun ivMultiplyRight(position: Int, promoId: String) {
           // The left and right arrows pass only the promo id; the position is not forwarded.
           vm.setMultiplyRight(promoId)
        }

        override fun ivMultiplyLeft(position: Int, promoId: String) {
            vm.setMultiplyLeft(promoId)
        }

        override fun onPromoOpen(promo: TradePromoActionView) {
            val controlId = promo.id
            val argsToShow = Bundle()
            argsToShow.putString("cur_action_id", controlId)
            // Extra keys here are literal strings that differ from the `CUR_DOC_ID`/`CUR_FORM`
            // constants, so a receiver must read these exact names.
            argsToShow.putString("cur_doc_id", vm.mDocId)
            argsToShow.putString(CUR_PRICE_ID, vm.mPriceId)
            argsToShow.putString("cur_form_id", vm.mForm)
            argsToShow.putString(WAREHOUSE_ID, vm.warehouseId)
            argsToShow.putParcelableArrayList(
                BUDGETS_BY_PROMO_ACTION,
                vm.getBudgetsByPromoAction(controlId)
            )
            // Only the "any N of M in groups" type opens the groups screen; every other type opens
            // the single-action screen with the same extras.
            val intent = if (ActionTypes.BY_ANY_N_OF_M_IN_GROUPS_RECEIVE_BONUS == promo.type) {
                Intent(this@PromoActionsActivity, PromoActionGroupsActivity::class.java)
            } else {
                Intent(this@PromoActionsActivity, PromoActionOneActivity::class.java)
            }
            intent.putExtras(argsToShow)
            startActivityForResult(intent, IDD_ONE_ACTION)
        }

        override fun onRefreshItemLimits(tradePromoActionView: TradePromoActionView) {
            // The activity and fragment manager are passed along, so the view model can show UI
            // while refreshing limits.
            vm.refreshItemLimits(this@PromoActionsActivity, supportFragmentManager, tradePromoActionView)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == IDD_ONE_ACTION) {
            // Reloads with the stored filter so that the list matches what the search box shows.
            vm.loadData(false, searchText)
        }
    }
}
