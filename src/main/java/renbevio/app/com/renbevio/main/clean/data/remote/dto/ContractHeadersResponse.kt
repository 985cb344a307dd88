package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * A price header valid under a contract (one entry of ContractsResponse.contractPrices).
 */
data class ContractHeadersResponse(
    val id: String,
    val priceHeaderId: String?,
    val validFrom: String?,
    val validTo: String?
)
