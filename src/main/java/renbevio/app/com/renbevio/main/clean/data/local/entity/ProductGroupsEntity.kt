/*
 * Immutable product-group record: id, checkRemains, invisibleInOrder, uniqueProductQuantity,
 * changeColorBySale and sortByProduct are required, while the other eleven fields may be null,
 * including the validFrom and validTill strings.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class ProductGroupsEntity(
    val id: String,
    val extId: String?,
    val name: String?,
    val color: String?,
    val sortId: Int?,
    val description: String?,
    val checkRemains: Int,
    val invisibleInOrder: Int,
    val validFrom: String?,
    val validTill: String?,
    val uniqueProductQuantity: Int,
    val changeColorBySale: Boolean,
    val colorForSale: String?,
    val isExtendedFactCalculation: Boolean?,
    val extdPeriodType: String?,
    val extdPeriodValue : Int?,
    val sortByProduct: Boolean
)
