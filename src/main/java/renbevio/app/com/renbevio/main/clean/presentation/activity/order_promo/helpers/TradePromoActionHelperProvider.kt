/*
 * Maps a promo action's type to the helper object that calculates it; callers then work only
 * through the ActionBaseHelper interface.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic.ActionBaseHelper
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic.ActionByNOfMGetBonusHelper
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic.ActionByNOfMInGroupsGetBonusHelper
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic.ActionByNOfMSumGetBonusHelper
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic.ActionByNOfMUniqueGetBonusHelper
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic.ActionByNOfMUnitsGetBonusHelper
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic.ActionByNofMUniqueGetDiscountForThemHelper
import renbevio.app.com.renbevio.main.enums.ActionTypes

/**
 * Gives the calculation helper for the type of a promo action.
 */
class TradePromoActionHelperProvider {

    /**
     * The when has no else branch, so it must cover every ActionTypes constant, and adding a type
     * fails to compile until a branch is added here. Each call builds a new helper, so helpers
     * share no state between calls.
     */
    fun getHelper(promoAction: TradePromoActionViewEntity): ActionBaseHelper =
        when (promoAction.type) {
            ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT -> ActionByNofMUniqueGetDiscountForThemHelper()
            ActionTypes.BY_ANY_N_OF_M_RECEIVE_BONUS -> ActionByNOfMGetBonusHelper()
            ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS -> ActionByNOfMUniqueGetBonusHelper()
            ActionTypes.BY_ANY_N_OF_M_UNITS_RECEIVE_BONUS -> ActionByNOfMUnitsGetBonusHelper()
            ActionTypes.BY_ANY_N_OF_M_SUM_RECEIVE_BONUS -> ActionByNOfMSumGetBonusHelper()
            ActionTypes.BY_ANY_N_OF_M_IN_GROUPS_RECEIVE_BONUS -> ActionByNOfMInGroupsGetBonusHelper()
        }
}
