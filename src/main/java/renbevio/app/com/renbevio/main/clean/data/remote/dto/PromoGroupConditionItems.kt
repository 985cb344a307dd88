/*
 * Gson-mapped item reference for a promo condition, holding only its link item ID.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PromoGroupConditionItems(

    @SerializedName("linkItemId")
    val linkItemId:String
)
