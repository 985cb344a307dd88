/*
 * Holds the display state of one promo action in a class with no behaviour of its own; most fields
 * are var so callers can change them in place.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.entity_view

import renbevio.app.com.renbevio.main.enums.ActionTypes

/**
 * As a plain class rather than a data class, equality is by reference, and no copy or component
 * functions are generated.
 */
class TradePromoActionView (
    var id: String,
    var  extId: String?,
    var name: String,
    var description: String,
    var needSet: Double = 0.0,
    var doneUse: Double = 0.0,
    var progressColor: Int,
    var progressMax: Int,
    var progressValue: Int,
    var progressText: String,
    var multiplyUse: String,
    var multiplyColor: Int,
    var multiplyShow: Boolean,
    var date: String,
    var isSelected: Boolean = false,
    var totalLimit: Int?,
    var usedLimit: Int?,
    var balance:String? = null,
    var type: ActionTypes,
    val budgetText: String,
    var hasInOrderPackCount: Int = 0,
    val isAvailable: Boolean = true,
    var hasAvailableRemains:Boolean = true,
    val showRightLeftMultiply: Boolean = false)
