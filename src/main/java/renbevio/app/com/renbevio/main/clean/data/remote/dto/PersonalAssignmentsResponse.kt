/*
 * Holds one personal assignment as Gson reads it from a JSON response. Each constructor property
 * takes the JSON key named in its @SerializedName, and the class is an immutable data holder with
 * no logic of its own.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Several properties have different names from their keys: createTime becomes createdAt,
 * execComment becomes comment, and execTime becomes executedTime. assignedTo has no annotation, so
 * Gson's default naming matches it by its own name. needPhotoReport is a number, not a boolean.
 * Gson does not enforce Kotlin non-null types, so a missing id or title can still be null at
 * runtime.
 */
data class PersonalAssignmentsResponse(
    @SerializedName("id") val id: String,
    @SerializedName("clientId") val clientId: String,
    @SerializedName("tradePointId") val tradePointId: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("startDate") val startDate: String,
    @SerializedName("endDate") val endDate: String,
    @SerializedName("createdBy") val createdBy: String?,
    @SerializedName("createdByFio") val createdByFio: String?,
    val assignedTo: String?,
    @SerializedName("createTime") val createdAt: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("execUserFIO") val execUserFIO: String?,
    @SerializedName("needPhotoReport") val needPhotoReport: Int,
    @SerializedName("createFiles") val createFilesList: ArrayList<String>?,
    @SerializedName("execFiles") val execFilesList: ArrayList<String>?,
    @SerializedName("execComment") val comment: String?,
    @SerializedName("execTime") val executedTime: String?,
    @SerializedName("validateTime") val validateTime: String?,
    @SerializedName("execUserId") val execUserId: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("parentId") val parentId: String?,
    @SerializedName("webRoleId") val webRoleId: String?,
    @SerializedName("visitId") val visitId: String?,
    @SerializedName("questAnswerId") val questAnswerId: String?,
    @SerializedName("source") val source: String?,
    @SerializedName("extID") val extID: String?,
    @SerializedName("subjectId") val subjectId: Int?,
    @SerializedName("questItemId") val questItemId: String?

)
