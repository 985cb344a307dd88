/*
 * Record tying a groupConditionId, productId and ttExtId to an isApplied flag.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class ProductGroupsConditionsFactsEntity(
        val groupConditionId: String,
        val productId: String,
        val ttExtId: String,
        val isApplied: Boolean
)
