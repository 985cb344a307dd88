package renbevio.app.com.renbevio.main.clean.data.remote.model

/**
 * Request body: the clients whose balances or invoices are asked for.
 */
data class ClientsBody(
    val clientsIds: List<String>
)
