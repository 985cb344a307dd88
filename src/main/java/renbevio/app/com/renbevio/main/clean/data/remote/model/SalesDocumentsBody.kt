/*
 * Immutable value of userGuid, twinIds and syncBySalePoints, with the same fields as
 * OrderHeadersBody.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class SalesDocumentsBody(
    val userGuid: String,
    val twinIds: List<String>,
    val syncBySalePoints: Boolean,
)
