package renbevio.app.com.renbevio.main.clean.data.remote.model

/**
 * Request body: the sent documents whose statuses are asked for.
 */
data class OrdersStatusesBody(
    val userGuid: String,
    val externalIds: List<String>
)
