/*
 * Gson-mapped benefit of a promo group, giving its type ID, gift price, optional count and link
 * item type. The list under the JSON key "items" becomes promoGroupBenefitItems.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PromoGroupBenefits (




    @SerializedName("id")
    val id:String,


    @SerializedName("benefitTypeId")
    val benefitTypeId:Int,


    @SerializedName("giftPrice")
    val giftPrice:Double,


    @SerializedName("benefitCount")
    val benefitCount:Int?,


    @SerializedName("linkItemTypeId")
    val linkItemTypeId:Int,


    @SerializedName("items")
    val promoGroupBenefitItems:List<PromoGroupBenefitItem>



) {
}
