/*
 * Same shape as PointIdsBody: one list of salePointExtIds strings, unvalidated.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class SalePointIdsBody(
    val salePointExtIds: List<String>
)
