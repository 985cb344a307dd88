/*
 * Maps a sales document header from JSON through Gson, with its lines nested as a list of
 * SalesDocumentItemsResponse filled in the same pass.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field, the items list included, is nullable, so a document without an items key yields
 * null rather than an empty list.
 */
data class SalesDocumentsResponse (
    @SerializedName("extId")
    val extId: String?,
    @SerializedName("ttExtId")
    val ttExtId: String?,
    @SerializedName("clientExtId")
    val clientExtId: String?,
    @SerializedName("docOrderId")
    val docOrderId: String?,
    @SerializedName("docDate")
    val docDate: String?,
    @SerializedName("employeeExtId")
    val employeeExtId: String?,
    @SerializedName("contractHeaderId")
    val contractHeaderId: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("documentForm")
    val documentForm: Int?,
    @SerializedName("warehouseId")
    val warehouseId: String?,
    @SerializedName("priceHeaderId")
    val priceHeaderId: String?,
    @SerializedName("items")
    val items: List<SalesDocumentItemsResponse>?,
)
