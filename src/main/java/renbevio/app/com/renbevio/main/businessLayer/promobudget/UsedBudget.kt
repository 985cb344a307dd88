/*
 * Immutable pair of a promo action id and a used budget amount.
 */
package renbevio.app.com.renbevio.main.businessLayer.promobudget

class UsedBudget(val promoActionId: String, val usedBudget: Double)
