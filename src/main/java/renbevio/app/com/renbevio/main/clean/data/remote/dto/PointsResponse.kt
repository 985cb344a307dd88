/*
 * Holds one point record decoded by Gson from a remote JSON response, with each constructor
 * property filled from the JSON key named in its SerializedName annotation. Every field except id
 * and wasVisitThisMonth is declared nullable, so keys absent from a response can be held as null
 * without changing the type.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys mix styles, such as "ExtID", "Address_1" and "objectId", so each annotation string
 * must match the server's key exactly, including case. Kotlin property names can be renamed
 * freely, since Gson matches on the annotation. As a data class, equality, hashing and copy cover
 * all the constructor fields.
 */
data class PointsResponse(
    @SerializedName("ExtID")
    val id: String,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("LegalAddress")
    val legalAddress: String?,
    @SerializedName("StreetAddress")
    val streetAddress: String?,
    @SerializedName("Latitude")
    val latitude: Double?,
    @SerializedName("Longitude")
    val longitude: Double?,
    @SerializedName("ChannelSaleID")
    val channelSaleID: String?,
    @SerializedName("Address_1")
    val address1: String?,
    @SerializedName("Address_2")
    val address2: String?,
    @SerializedName("Address_3")
    val address3: String?,
    @SerializedName("Address_4")
    val address4: String?,
    @SerializedName("RecTimeBeg")
    val recTimeBeg: String?,
    @SerializedName("RecTimeEnd")
    val recTimeEnd: String?,
    @SerializedName("TimeInTT")
    val timeInTT: Int?,
    @SerializedName("Customer_ISIS")
    val customerISIS: String?,
    @SerializedName("Banner")
    val banner: String?,
    @SerializedName("wasVisitThisMonth")
    val wasVisitThisMonth: Int,
    @SerializedName("Recurrence")
    val recurrence: Int?,
    @SerializedName("Assortformat")
    val assortformat: String?,
    @SerializedName("BranchID")
    val branchID: String?,
    @SerializedName("BranchName")
    val branchName: String?,
    @SerializedName("Customer")
    val customer: String?,
    @SerializedName("RD")
    val rd: String?,
    @SerializedName("RD_ISIS")
    val rdisis: String?,
    @SerializedName("RecDays")
    val recDays: Int?,
    @SerializedName("Segment")
    val segment: String?,
    @SerializedName("RetailerId")
    val retailerId: String?,
    @SerializedName("ChannelSaleName")
    val channelSaleName: String?,
    @SerializedName("RetailerName")
    val retailerName: String?,
    @SerializedName("TerritorialFeatureId")
    val territorialFeatureId: Int?,
    @SerializedName("PhotoName")
    val photoName: String?,
    @SerializedName("objectId")
    val objectId: String?,
    @SerializedName("salePointRegionId")
    val salePointRegionId: String?,
    @SerializedName("salePointFormatId")
    val salePointFormatId: String?,
)
