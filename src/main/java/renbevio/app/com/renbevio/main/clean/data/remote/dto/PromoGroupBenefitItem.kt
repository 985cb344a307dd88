/*
 * Gson-mapped record of one item that a promo benefit links to, with its quantity, its price and a
 * discount that may be missing.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PromoGroupBenefitItem(

    @SerializedName("linkItemId")
    val linkItemId:String,


    @SerializedName("quantity")
    val quantity:Double,


    @SerializedName("price")
    val price : Double,


    @SerializedName("discount")
    val discount:Double? )
