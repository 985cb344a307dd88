/*
 * Carries one sale plan from a remote response: its id, name, period and product unit, optional
 * calculation and accounting flags with their conditions and counts, and its plan items.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * Only id, name, description, period, productUnitId and salePlanItems are declared non-null.
 */
data class SalePlansResponse(
    val id: String,
    val name: String,
    val description: String,
    val period: Int,
    val productUnitId: Int,
    val abbr: String?,
    val isCalculationByBasePrice: Boolean?,
    val isCalculateProductWithGifts: Boolean?,
    val isCalculateProductWithDiscount: Boolean?,
    val accountDocumentWithProduct: Boolean?,
    val accountDocumentWithProductCondition: String?,
    val accountDocumentWithProductCount: Int?,
    val accountProductByPeriod: Boolean?,
    val accountProductByPeriodCondition: String?,
    val accountProductByPeriodCount: Int?,
    val salePlanItems: List<SalePlanItemResponse>
)
