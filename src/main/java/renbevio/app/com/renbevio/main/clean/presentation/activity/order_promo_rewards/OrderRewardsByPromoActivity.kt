/*
 * Lets the user pick bonus rewards for one trade promo action and hands the picks back to the
 * caller. onCreate reads the action from the intent, adjusts each benefit's countInPromo and
 * isAvailable in place, asks the view model to calculate the rewards, and then builds an adapter.
 * The adapter's callbacks send increments, decrements and calculator input through the view model
 * and refresh the touched row. The search box refilters the same tradePromoBenefits list by name.
 * The save item checks the picked count against vm.maxRewardsCount before the view model's
 * benefits go into the result intent.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo_rewards

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityOrderRewardsByPromoBinding
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.ActionManager
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoBenefitViewEntity
import renbevio.app.com.renbevio.main.dialogs.DocSaleCalculatorDialog
import renbevio.app.com.renbevio.main.enums.ActionTypes
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.showOkDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderRewardsByPromoActivity : RenbevioActivity() {
    private lateinit var binding: ActivityOrderRewardsByPromoBinding
    private val vm: OrderRewardsByPromoVM by viewModel()
    private lateinit var adapter: OrderRewardsByPromoAdapter
    private var textFromSearch = ""
    private lateinit var promoAction: TradePromoActionViewEntity
    private var tradePromoBenefits: List<TradePromoBenefitViewEntity> = listOf()

    companion object {
        // Extra keys: callers put the action under PROMO_ACTION, and the picked benefits come back
        // under REWARDS.
        const val PROMO_ACTION = "PROMO_ACTION"
        const val REWARDS = "REWARDS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderRewardsByPromoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewModel = vm
        // The activity must be started with a PROMO_ACTION extra, or this throws.
        promoAction = intent.getParcelableExtra(PROMO_ACTION)!!
        tradePromoBenefits = promoAction.tradePromoBenefits

        // "Any N of M" actions count rewards in gift units
        if (promoAction.type == ActionTypes.BY_ANY_N_OF_M_RECEIVE_BONUS ||
            promoAction.type == ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS ||
            promoAction.type == ActionTypes.BY_ANY_N_OF_M_SUM_RECEIVE_BONUS
        ) {
            // Converts each count to gift units. For example, countInPromo 6 with giftQnt 2
            // becomes 3.
            tradePromoBenefits.forEach {
                it.countInPromo =
                    it.countInPromo / it.giftQnt
            }
        }

        // When ordering over remains is off, a benefit is marked unavailable if it has no remains,
        // or if it has no promo count and the set rule does not allow it. Such benefits are hidden
        // from both the grid and the search results. Nothing here sets a benefit available again.
        if (!LocalSettings.isAvailableOrderOverRemains()) {
            tradePromoBenefits.forEach {
                if (it.amountRemains <= 0.0 ||
                    (it.countInPromo <= 0.0 && !ActionManager.getInstance().isAvailableFromSetBenefit(it))
                ) {
                    it.isAvailable = false
                }
            }
        }

        // Runs after the in-place adjustments above.
        vm.calculateRewards(promoAction)
        createActionBar()

        val bonusProducts = tradePromoBenefits.filter { it.isAvailable && it.isAvailableInGrid }

        adapter = OrderRewardsByPromoAdapter(
            bonusProducts,
            { entity, i ->
                when {
                    // The checks run in order: the reward cap, then remains, then the budget
                    // limit. Only the final branch changes the count.
                    vm.getPickedRewardsCount() >= vm.maxRewardsCount -> {
                        showOkDialog(getString(R.string.selected_all_rewards))
                    }

                    // Blocked only when over-remains ordering is off and the set rule does not
                    // allow this benefit.
                    !(LocalSettings.isAvailableOrderOverRemains() || ActionManager.getInstance()
                        .isAvailableFromSetBenefit(entity)) -> {
                        showOkDialog(getString(R.string.promo_remains_not_enough))
                    }

                    (LocalSettings.isEnableBlockPromoOverLimit() && !vm.isAvailableIncreaseByBudget(
                        entity.productId
                    )) -> {
                        // blocked by the promo budget limit
                    }

                    else -> {
                        vm.onRewardUpClick(entity)
                        // A non-null payload asks the RecyclerView for a partial rebind of row i
                        // instead of a full one.
                        binding.rvRewardsList.adapter!!.notifyItemChanged(i, Any())
                    }
                }
            },
            { entity, i ->
                vm.onRewardDownClick(entity)
                binding.rvRewardsList.adapter!!.notifyItemChanged(i, Any())
            },
            { entity, i ->
                vm.onRewardUpLongClick(entity)
                binding.rvRewardsList.adapter!!.notifyItemChanged(i, Any())
            },
            { entity, i ->
                vm.onRewardDownLongClick(entity)
                binding.rvRewardsList.adapter!!.notifyItemChanged(i, Any())
            },
            { entity, i ->
                openCalculatorDialog(entity, i)
            }
        )

        binding.rvRewardsList.adapter = adapter
        initObservers()
    }

    private fun initObservers() {
        // When args is non-null, the observer reads args[0] and args[1], so the list needs at
        // least two entries.
        vm.messageId.observe(this) {
            if (it.args == null)
                showOkDialog(getString(it.id))
            else
                showOkDialog(getString(it.id, it.args[0], it.args[1]))
        }
    }

    private fun openCalculatorDialog(entity: TradePromoBenefitViewEntity, position: Int) {
        val alertDialog = DocSaleCalculatorDialog()
        val title = resources.getString(R.string.enter_count)
        // The dialog opens with the benefit's current countInPromo as its starting text.
        val adb = alertDialog.onCreate(
            this,
            title,
            0,
            "${entity.countInPromo}",
            4, 47, false, entity.nameProduct, false, 0.0, 0
        )
        alertDialog.setCancelClickListener { _, _ ->
            adb.dismiss()
        }
        // The result value is cast to Int. If the budget check blocks it, the lambda returns early
        // and the dialog stays open without changing anything.
        alertDialog.setCalcResultListener { value, unitRatio, role ->
            if (LocalSettings.isEnableBlockPromoOverLimit() && !vm.isAvailableIncreaseByBudget(
                    entity.productId,
                    (value as Int).toDouble(),
                    true
                )
            )
                return@setCalcResultListener
            vm.setPromoValue(entity, (value as Int).toDouble())
            // No payload is passed, so the whole row is rebound.
            binding.rvRewardsList.adapter!!.notifyItemChanged(position)
            adb.dismiss()
        }
        adb.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_promo_one, menu)
        // This screen has nothing to delete, so the shared menu's delete item is hidden.
        menu.findItem(R.id.menu_delete).isVisible = false
        val searchItem = menu.findItem(R.id.search_item)
        val searchView = MenuItemCompat.getActionView(searchItem) as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query is treated as empty, which restores the full list of shown benefits.
                // Matching ignores case.
                textFromSearch = newText ?: ""
                if (textFromSearch.isEmpty()) {
                    // The same filter as bonusProducts in onCreate.
                    adapter.updateData(tradePromoBenefits.filter { it.isAvailable && it.isAvailableInGrid })
                    return false
                }
                adapter.updateData(
                    tradePromoBenefits.filter {
                        it.isAvailable && it.isAvailableInGrid && it.nameProduct.contains(textFromSearch, true)
                    })
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Going back here sets no result, so the caller receives the default canceled result
            // and no REWARDS.
            android.R.id.home -> onBackPressed()
            R.id.menu_save -> {
                // Save passes only when the picked count reaches vm.maxRewardsCount. With a cap of
                // 3, picking 0 shows the select-bonus error. Picking 2 turns textView4 red and
                // shows the not-all-picked error.
                if (vm.getPickedRewardsCount() == 0.0) {
                    showOkDialog(getString(R.string.promo_one_select_bonus_error))
                    return true
                }
                if (vm.getPickedRewardsCount() < vm.maxRewardsCount) {
                    binding.textView4.setTextColor(ContextCompat.getColor(this, R.color.red_error))
                    showOkDialog(getString(R.string.not_all_rewards_picked))
                    return true
                }
                // The result is set before onBackPressed finishes the activity, so the caller
                // receives it.
                setActivityResult()
                onBackPressed()
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    private fun createActionBar() {
        // Must run before the menu is built, so the toolbar hosts the options menu and the up
        // arrow.
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setTitle(R.string.order_promo_reward_title)
        }
    }

    private fun setActivityResult() {
        val intent = Intent()
        // The view model's benefit list, including the picked counts, is returned as a parcelable
        // ArrayList.
        intent.putParcelableArrayListExtra(REWARDS, vm.getTradePromoBenefits())
        setResult(RESULT_OK, intent)
    }
}
