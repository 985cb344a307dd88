/*
 * Holds one assignment record as immutable values. Date, time and list fields are kept as String,
 * and fields such as sent, editable and needPhotoReport are held as Int.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

/**
 * This is a plain class, not a data class, so two instances with equal fields are not equal under
 * == and there is no generated copy or toString. No parameter has a default, so every field must
 * be passed.
 */
class PersonalAssignmentsEntity(
    val id: String,
    val clientId: String?,
    val tradePointId: String,
    val title: String,
    val description: String?,
    val startDate: String,
    val endDate: String,
    val assignedTo: String?,
    val createdAt: String?,
    val status: String?,
    val createdBy: String?,
    val createdByFio: String?,
    val comment: String?,
    val executedTime: String?,
    val sent: Int,
    val createFilesList: String?,
    val execFilesList: String?,
    val editable: Int,
    val needPhotoReport: Int,
    val type: String?,
    val parentId: String?,
    val toExec: Int,
    val execUserFIO: String?,
    val webRoleId: String?,
    val execUserId: String?,
    val questAnswerId: String?,
    val extID: String?,
    val visitId: String?,
    val source: String?,
    val execFileLog: String?,
    val validateTime: String?,
    val subjectId: String?,
    val questItemId: String?
)
