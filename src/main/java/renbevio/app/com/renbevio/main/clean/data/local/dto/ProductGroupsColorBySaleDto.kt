/*
 * Carries a group color with a fixed startStatus next to a mutable status, so both can be compared
 * later.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class ProductGroupsColorBySaleDto(
    var productGroupId: String,
    val color: String,
    val groupOfProductId: String,
    val startStatus: Int,
    var status: Int
)
