/*
 * Pairs a product group id and product id with a color string, all mutable.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class ProductGroupsColorByConditionDto(
    var productGroupId: String,
    var productId: String,
    var color: String
)
