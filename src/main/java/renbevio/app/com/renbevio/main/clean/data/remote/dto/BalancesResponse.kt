package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * A client's balance under a contract, as the server sends it.
 */
data class BalancesResponse(
    val employeeExtID: String?,
    val ttExtID: String?,
    val clientExtID: String?,
    val contractHeaderExtID: String?,
    val balance: Double?,
    val balanceOverdue: Double?,
    val balanceDate: String?,
    val limitOverdue: Boolean?
)
