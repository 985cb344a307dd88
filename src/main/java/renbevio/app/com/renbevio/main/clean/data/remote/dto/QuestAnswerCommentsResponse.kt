/*
 * Gson-mapped response entry with an ID, a name and the ID of its quest category, all held as
 * strings.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class QuestAnswerCommentsResponse(
    @SerializedName("id")
    val id:String,
    @SerializedName("name")
    val name:String,
    @SerializedName("questCategoryID")
    val questCategoryID:String
) {
}
