/*
 * Gson-mapped promo group that ties an ID and a name to its lists of PromoGroupConditions and
 * PromoGroupBenefits.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PromoGroups (

    @SerializedName("id")
    val id:String,

    @SerializedName("groupName")
    val groupName:String,

    @SerializedName("conditions")
    val conditions:List<PromoGroupConditions>,

    @SerializedName("benefits")
    val benefits:List<PromoGroupBenefits>
)
