/*
 * Holds one link item of a sale plan item as a data class, grouping its calculation flags with
 * each account rule's condition string and count.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

/**
 * linkItemTypeId and linkItemId are the only nullable fields, so callers must handle null for
 * them.
 */
data class KpiSalePlanLinkItemsDto(
    val id: String,
    val salePlanItemId: String,
    val linkItemTypeId: Int?,
    val linkItemId: String?,
    val productUnitId: Int,
    val isCalculationByBasePrice: Boolean,
    val period: Int,
    val isCalculateProductWithGifts: Boolean,
    val isCalculateProductWithDiscount: Boolean,
    val accountDocumentWithProduct: Boolean,
    val accountDocumentWithProductCondition: String,
    val accountDocumentWithProductCount: Int,
    val accountProductByPeriod: Boolean,
    val accountProductByPeriodCondition: String,
    val accountProductByPeriodCount: Int
)
