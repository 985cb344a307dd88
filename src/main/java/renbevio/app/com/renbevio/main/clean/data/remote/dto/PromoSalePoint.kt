/*
 * Gson-mapped sale point, identified only by the string under the JSON key ttExtId.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PromoSalePoint(
    @SerializedName("ttExtId")
    val ttExtId:String
) {
}
