/*
 * Holds one promo discount as shown on screen, with its targets, products, budgets and usage
 * limits. Mutable flags record selection, availability, visibility and whether details are
 * expanded.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity

import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetByPromoAction
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_.DiscountLinkType
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_.DiscountProgramType

class TradePromoDiscountView (
    val id: String,
    var extId: String?,
    var shortName: String?,
    val name:String,
    val description:String?,
    val date:String,
    val discountProgramType: DiscountProgramType,
    val priority:Int?,
    val contractHeaderId:String?,
    val linkItemTypeId:DiscountLinkType,
    var isSelected: Boolean,
    val isSavedInOrder: Boolean,
    val listTargets:List<TradePromoDiscountTargetView>,
    val listProducts:MutableList<TradePromoDiscountProductView>,
    var promoBudgets: List<BudgetByPromoAction>? = null,
    var totalLimit:Int?,
    var usedLimit:Int?,
    var balance: String? = null,
    val isAutoUse:Boolean,
    var isAvailable:Boolean = true,
    var isVisible:Boolean = true,
    var isShowDetail:Boolean = false,
    var budgetText: String = "",
    var customTypeId: String? = null
)
