/*
 * Holds one order header read from JSON by Gson; each property takes the value under the key in
 * its @SerializedName, so key spelling and case, as in extStatus and orderItems, must match the
 * payload exactly.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable; dates stay raw strings, sums are Double, and line items nest as
 * OrderItemsResponse.
 */
data class OrderHeadersResponse(
    @SerializedName("ID")
    val id : String?,
    @SerializedName("DocTypeID")
    val docTypeID : String?,
    @SerializedName("TwinID")
    val twinID : String?,
    @SerializedName("CreateDate")
    val createDate : String?,
    @SerializedName("DocDate")
    val docDate : String?,
    @SerializedName("DocSum")
    val docSum : Double?,
    @SerializedName("TotalSum")
    val totalSum : Double?,
    @SerializedName("PriceHeaderExtID")
    val priceHeaderExtID : String?,
    @SerializedName("Comments")
    val comments : String?,
    @SerializedName("RGB")
    val rgb : String?,
    @SerializedName("WarehouseExtID")
    val warehouseExtID : String?,
    @SerializedName("ContactExtID")
    val contactExtID : String?,
    @SerializedName("extStatus")
    val extStatus : String?,
    @SerializedName("orderItems")
    val orderItems : List<OrderItemsResponse>?,

    @SerializedName("EmployeeExtId")
    val employeeExtId : String?,

    @SerializedName("OrderPaymentFormId")
    val orderPaymentFormId : String?
)
