/*
 * Holds one remains document as Gson reads it from JSON: its id, date, employee and list of item
 * rows.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * warehouseId is the only field typed nullable, so callers must handle its absence.
 */
data class WarehouseRemainsResponse (
    @SerializedName("id")
    var id: String,

    @SerializedName("docDate")
    var docDate: String,

    @SerializedName("employeeId")
    var employeeId: String,

    @SerializedName("warehouseId")
    var warehouseId: String?,

    @SerializedName("items")
    var items: List<WarehouseRemainsItemResponse>
)
