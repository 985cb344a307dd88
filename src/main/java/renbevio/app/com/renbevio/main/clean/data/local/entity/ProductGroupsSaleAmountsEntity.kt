/*
 * Record of an Int amount for each groupId, groupOfProductId and ttExtId.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class ProductGroupsSaleAmountsEntity(
        val groupId: String,
        val groupOfProductId: String,
        val ttExtId: String,
        val amount: Int
)
