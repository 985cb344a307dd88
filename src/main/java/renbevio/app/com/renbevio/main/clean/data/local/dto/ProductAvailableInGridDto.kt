/*
 * Holds one product row for a grid: price, needed, promo and ordered counts, remains, unit data,
 * totals across forms and group details.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class ProductAvailableInGridDto(
    val productId: String,
    val name: String,
    val ean: String?,
    val price: Double,
    val needOrder: Double,
    val countInPromo: Double,
    val countInOrder: Double,
    val unitCount: Double,
    val unitType: Int,
    val amountRemains: Double,
    val warehouseId: String?,
    val totalOrdersByForms: Double,
    val totalPromoByForms: Double,
    val groupName: String?,
    val uniqueQntInGroup: Double

)
