package renbevio.app.com.renbevio.main.clean.data.remote.model

/**
 * Request body: the clients whose data is asked for.
 */
data class ClientIdsBody(
    val clientIds: List<String>
)
