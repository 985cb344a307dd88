package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * A visit step of a stage, with the visit types it applies to.
 */
data class StepsResponse(
    val stepId: String,
    val stageId: String,
    val name: String,
    val questHeaderId: String?,
    val questType: Int?,
    val isObligatory: Int,
    val sortId: Int,
    val visitTypesIds: List<String>?
)
