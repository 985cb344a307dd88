/*
 * Pairs a planogram id with one sale point external id.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class PlanogramsPointOfSalesEntity(
    val planogramId: String,
    val salePointExtId: String
)
