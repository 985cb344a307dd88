package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * The server-side status of a sent order or return document.
 */
data class OrdersStatusesResponse(
    val orderHeaderId: String,
    val extStatus: String?
)
