/*
 * Immutable sale-plan record with a period, a unit id and three calculation flags. It also holds
 * two accounting rules, one for documents with the product and one for the product by period. Each
 * rule is an on/off flag, a non-null condition string and a count. Only description and abbr may
 * be null.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class SalePlanEntity (
        val id: String,
        val name: String,
        val description: String?,
        val period: Int,
        val productUnitId: Int,
        val abbr: String?,
        val isCalculationByBasePrice: Boolean,
        val isCalculateProductWithGifts: Boolean,
        val isCalculateProductWithDiscount: Boolean,
        val accountDocumentWithProduct: Boolean,
        val accountDocumentWithProductCondition: String,
        val accountDocumentWithProductCount: Int,
        val accountProductByPeriod: Boolean,
        val accountProductByPeriodCondition: String,
        val accountProductByPeriodCount: Int
)
