/*
 * Gson-mapped amount tied to a product group and a ttExtId, used as the saleAmounts entries of
 * ProductGroupsResponse.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Here the JSON key productGroupId fills the differently named groupOfProductId.
 */
data class ProductGroupsSaleAmountsResponse(

    @SerializedName("productGroupId")
    val groupOfProductId: String?,
    @SerializedName("ttExtId")
    val ttExtId: String?,
    @SerializedName("amount")
    val amount: Int?

)
