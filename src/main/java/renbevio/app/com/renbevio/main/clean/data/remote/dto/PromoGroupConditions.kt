/*
 * Gson-mapped condition of a promo group, giving its type, product unit, minimum unique product
 * quantity, amount bounds and link item type. The list under the JSON key "items" becomes
 * promoGroupConditionItems.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * maxCycle is read from the JSON key "maxCountInOrder" and is nullable, so a response without that
 * key still parses.
 */
data class PromoGroupConditions(
    @SerializedName("id")
    val id: String,
    @SerializedName("conditionTypeId")
    val conditionTypeId: Int,
    @SerializedName("productUnitId")
    val productUnitId: Int,
    @SerializedName("minUniqueProductQuantity")
    val minUniqueProductQuantity: Double,
    @SerializedName("minAmount")
    val minAmount: Double,
    @SerializedName("maxAmount")
    val maxAmount: Double,
    @SerializedName("linkItemTypeId")
    val linkItemTypeId: Int,
    @SerializedName("maxCountInOrder")
    val maxCycle: Int?,
    @SerializedName("items")
    val promoGroupConditionItems: List<PromoGroupConditionItems>
)
