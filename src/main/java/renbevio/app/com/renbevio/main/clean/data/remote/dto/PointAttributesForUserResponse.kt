/*
 * Describes one attribute parsed by Gson: two names, several flags, a sort position and an answer
 * format id.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id is declared non-null, yet Gson fills fields reflectively, so a missing id is not
 * rejected.
 */
data class PointAttributesForUserResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("localizedName")
    val localizedName: String?,
    @SerializedName("originalName")
    val originalName: String?,
    @SerializedName("isDefault")
    val isDefault: Boolean?,
    @SerializedName("sortId")
    val sortId: Int?,
    @SerializedName("isDynamic")
    val isDynamic: Boolean?,
    @SerializedName("isEditable")
    val isEditable: Boolean?,
    @SerializedName("isRequired")
    val isRequired: Boolean?,
    @SerializedName("answerFormatId")
    val answerFormatId: String?
)
