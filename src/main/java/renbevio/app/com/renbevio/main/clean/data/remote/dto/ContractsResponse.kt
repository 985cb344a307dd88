package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * A client contract with the price headers valid under it.
 */
data class ContractsResponse(
    val id: String,
    val clientExtId: String?,
    val name: String?,
    val code: String?,
    val contractDate: String?,
    val validFrom: String?,
    val validTo: String?,
    val form: Int?,
    val paymentDelay: Int?,
    val creditLimit: Double?,
    val isDefault: Int?,
    val contractPrices: List<ContractHeadersResponse>?
)
