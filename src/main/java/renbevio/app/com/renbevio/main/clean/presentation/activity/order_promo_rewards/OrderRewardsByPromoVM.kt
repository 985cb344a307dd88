/*
 * Holds the state of a screen for picking promo reward quantities. calculateRewards loads a promo
 * entity on the IO dispatcher, has a helper run calculateMultiply on it, and takes multiplyUse as
 * the cap on the total number of picked rewards. The click handlers and setPromoValue then change
 * countInPromo on single benefits, checking the cap, remaining stock through ActionManager and
 * optional budget limits, and refresh the observable "selected of allowed" text and its color.
 * Rejections are posted as ErrorMsg values on messageId. Every other method reads the lateinit
 * entity, so calculateRewards must have assigned it first.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo_rewards

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetOptions
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.ActionManager
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoBenefitViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.TradePromoActionHelperProvider
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic.ActionBaseHelper
import renbevio.app.com.renbevio.main.services.LocalSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderRewardsByPromoVM(private val app: Application) : AndroidViewModel(app) {

    /**
     * Text of the form picked-versus-allowed, rebuilt by updateRewardsUI; alreadyDoneColor is set
     * alongside it by showSelectedCountTextColor.
     */
    var alreadyDone = ObservableField<String>()
    var alreadyDoneColor = ObservableField<Int>()
    val messageId: LiveData<ErrorMsg>
        get() = _messageId
    /**
     * Cap on the sum of all countInPromo values. It stays 0 until calculateRewards runs, so an
     * up-click made before then changes nothing.
     */
    var maxRewardsCount = 0
        private set

    private val _messageId = MutableLiveData<ErrorMsg>()
    private lateinit var promoActionEntity: TradePromoActionViewEntity
    private lateinit var promoHelper: ActionBaseHelper

    fun calculateRewards(promoActionEntity: TradePromoActionViewEntity) {
        // The entity, helper and cap are assigned on an IO thread. The cap is read only after
        // calculateMultiply has run, and the UI refresh switches to Main because it sets the
        // observable fields.
        viewModelScope.launch(Dispatchers.IO) {
            this@OrderRewardsByPromoVM.promoActionEntity = promoActionEntity
            promoHelper = TradePromoActionHelperProvider().getHelper(promoActionEntity)
            promoHelper.calculateMultiply(promoActionEntity)
            val totalPicked = getPickedRewardsCount()
            maxRewardsCount = promoActionEntity.multiplyUse

            withContext(Dispatchers.Main) {
                // toInt truncates a fractional total, e.g. 2.5 picked shows as 2.
                updateRewardsUI(totalPicked.toInt())
            }
        }
    }

    fun onRewardUpClick(benefit: TradePromoBenefitViewEntity) {
        var result = getPickedRewardsCount().toInt()
        // Raises the count by one only while the total is below the cap: with a cap of 3 and 3
        // already picked, nothing changes, but the text is still refreshed.
        if (result < maxRewardsCount) {
            benefit.countInPromo++
            result++
        }
        updateRewardsUI(result)
    }

    fun onRewardDownClick(benefit: TradePromoBenefitViewEntity) {
        if (benefit.countInPromo > 0) benefit.countInPromo--
        updateRewardsUI(getPickedRewardsCount().toInt())
    }

    /**
     * Sets this benefit to everything the cap leaves over. Example: cap 5, total 3 with this
     * benefit at 1 gives reserve 2 and maximum 3.
     */
    fun onRewardUpLongClick(benefit: TradePromoBenefitViewEntity) {
        val summary = getPickedRewardsCount().toInt()
        val reserveCount = summary - benefit.countInPromo
        val maximum = maxRewardsCount - reserveCount

        // The budget check runs only when that setting is on, and it passes isSetValue=true so
        // that maximum replaces the current count instead of being added to it.
        if (LocalSettings.isEnableBlockPromoOverLimit() &&
            !isAvailableIncreaseByBudget(benefit.productId, maximum, true)) {
            return
        }

        // With ordering over remains allowed, the stock check through ActionManager is skipped.
        if (LocalSettings.isAvailableOrderOverRemains()) {
            benefit.countInPromo = maximum
        } else {
            if (ActionManager.getInstance().isAvailableFromSetBenefit(benefit, maximum)) {
                benefit.countInPromo = maximum
            } else {
                _messageId.value = ErrorMsg(R.string.promo_remains_not_enough)
                return
            }
        }
        updateRewardsUI(getPickedRewardsCount().toInt())
    }

    fun onRewardDownLongClick(benefit: TradePromoBenefitViewEntity) {
        benefit.countInPromo = 0.0
        updateRewardsUI(getPickedRewardsCount().toInt())
    }

    /**
     * The shown limit is read from promoActionEntity.multiplyUse rather than from maxRewardsCount.
     */
    fun updateRewardsUI(totalCount: Int) {
        alreadyDone.set(
                app.getString(R.string.selected_product_reward, totalCount.toString(), promoActionEntity.multiplyUse.toString())
        )
        showSelectedCountTextColor()
    }

    /**
     * The new list holds the same benefit objects, so count changes made through it reach the
     * entity.
     */
    fun getTradePromoBenefits(): ArrayList<TradePromoBenefitViewEntity> {
        val arrayList = ArrayList<TradePromoBenefitViewEntity>()
        arrayList.addAll(promoActionEntity.tradePromoBenefits)
        return arrayList
    }

    /**
     * Sums the counts as Double; the callers truncate the result to Int.
     */
    fun getPickedRewardsCount(): Double {
        var total = 0.0
        promoActionEntity.tradePromoBenefits.forEach {
            total += it.countInPromo
        }
        return total
    }

    private fun showSelectedCountTextColor() {
        alreadyDoneColor.set(
            ContextCompat.getColor(
                app.applicationContext,
                if (this.getPickedRewardsCount() == maxRewardsCount.toDouble()) {
                    R.color.promo_full_filled
                } else {
                    R.color.text_opacity99_black
                }
            )
        )
    }

    /**
     * Example: cap 4, total 3 with this benefit at 2 gives maximum 3, so a newPromoCount of 4
     * posts the exceeded message and leaves the count unchanged.
     */
    fun setPromoValue(promoBenefit: TradePromoBenefitViewEntity, newPromoCount: Double) {
        val selectedCount = getPickedRewardsCount().toInt()
        val reserveCount = selectedCount - promoBenefit.countInPromo
        val maximum = maxRewardsCount - reserveCount

        // we do not allow selecting more gifts than the promo grants
        if (newPromoCount > maximum) {
            _messageId.value = ErrorMsg(R.string.promo_available_gifts_exceeded)
            return
        }

        if (LocalSettings.isAvailableOrderOverRemains() ||
            ActionManager.getInstance().isAvailableFromSetBenefit(promoBenefit, newPromoCount)){
            promoBenefit.countInPromo = newPromoCount
        } else {
            _messageId.value = ErrorMsg(R.string.promo_remains_not_enough)
            return
        }

        updateRewardsUI(getPickedRewardsCount().toInt())
    }

    @Suppress("ReplaceCallWithBinaryOperator")
    fun isAvailableIncreaseByBudget(changedProductId: String, newValue: Double = 1.0, isSetValue: Boolean = false): Boolean {
        promoActionEntity.promoBudgets?.forEach { action ->
            when (action.budgetOptions) {
                // Each benefit adds count*giftQnt*(basePrice-giftPrice), and the running total is
                // checked after every benefit. Example: count 2, giftQnt 1, basePrice 10,
                // giftPrice 1 adds 18.
                BudgetOptions.Sum -> {
                    var total = 0.0
                    promoActionEntity.tradePromoBenefits.forEach { benefit ->
                        val promoAmount: Double = if (changedProductId == benefit.productId) {
                            val countValue = if (isSetValue) newValue else benefit.countInPromo.plus(newValue)
                            benefit.giftQnt * countValue * benefit.basePrice -
                                    (countValue * benefit.giftQnt * benefit.giftPrice)
                        } else benefit.countInPromo * benefit.giftQnt * benefit.basePrice -
                                (benefit.countInPromo * benefit.giftQnt * benefit.giftPrice)

                        total = total.plus(promoAmount)
                        if (action.localUsedBudgetAmount.plus(total) > action.budgetLimit) {
                            _messageId.value = ErrorMsg(R.string.promo_budget_limit_exceeded_msg, arrayOf(
                                ResultOfWorkAdapter.formatValue(action.localUsedBudgetAmount.plus(total)),
                                ResultOfWorkAdapter.formatValue(action.budgetLimit)))
                            return false
                        }
                    }
                }

                // Sums plain counts and checks the limit once, after all benefits have been added.
                BudgetOptions.GiftsCount -> {
                    var total = 0.0
                    promoActionEntity.tradePromoBenefits.forEach { benefit ->
                        val promoAmount: Double = if (changedProductId == benefit.productId) {
                            if (isSetValue) newValue else benefit.countInPromo.plus(newValue)
                        } else {
                            benefit.countInPromo
                        }
                        total = total.plus(promoAmount)
                    }
                    if (action.localUsedBudgetAmount.plus(total) > action.budgetLimit) {
                        _messageId.value = ErrorMsg(R.string.promo_budget_limit_exceeded_msg, arrayOf(
                            ResultOfWorkAdapter.formatValue(action.localUsedBudgetAmount.plus(total)),
                            ResultOfWorkAdapter.formatValue(action.budgetLimit)))
                        return false
                    }
                }
                else -> {}
            }
        }
        // Reached when no budget option that is checked would be exceeded.
        return true
    }

    /**
     * id is a string resource; args, when present, are its format arguments.
     */
    class ErrorMsg(val id: Int, val args: Array<String>? = null)

}
