/*
 * Gson fills one warehouse entry from the capitalised JSON keys ExtID and Name, plus an integer
 * isDefault flag and type code.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class WarehousesResponse (
    @SerializedName("ExtID")
    val extID: String,

    @SerializedName("Name")
    val name: String,

    @SerializedName("isDefault")
    var isDefault: Int,

    @SerializedName("warehouseTypeId")
    var warehouseTypeId: Int
)
