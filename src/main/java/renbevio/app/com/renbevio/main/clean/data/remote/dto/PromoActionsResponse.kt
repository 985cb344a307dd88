/*
 * Holds one promo action read by Gson from JSON. Start and end dates stay raw strings, and the
 * sale points and groups arrive as nested lists.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only shortName, description and totalLimit are typed nullable. Gson sets fields by reflection
 * without checking Kotlin nullability, so a missing key can still leave a non-null field null.
 */
data class PromoActionsResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("shortName")
    val shortName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("endDate")
    val endDate: String,
    @SerializedName("productBlockingTypeId")
    val productBlockingTypeId: Int,
    @SerializedName("enableUseSeveralGroup")
    val enableUseSeveralGroup: Boolean,
    @SerializedName("totalLimit")
    val totalLimit: Int?,
    @SerializedName("salePointLimit")
    val salePointLimit: Int,
    @SerializedName("salePoints")
    val salePoints: List<PromoSalePoint>,
    @SerializedName("groups")
    val groups: List<PromoGroups>
)
