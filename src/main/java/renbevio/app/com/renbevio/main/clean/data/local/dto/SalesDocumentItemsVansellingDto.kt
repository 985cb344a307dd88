/*
 * Line item value where name and unitId may be null but quantity and price never are.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class SalesDocumentItemsVansellingDto(
    val name: String?,
    val quantity: Double,
    val price: Double,
    val unitId: Int?
)
