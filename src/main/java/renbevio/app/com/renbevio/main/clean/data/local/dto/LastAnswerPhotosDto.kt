/*
 * Carries one photo record, and load is its only var field, so it can change after construction.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class LastAnswerPhotosDto(
    val extId: String,
    val filePath: String,
    val questItemId: String,
    var load: Boolean,
    val begDate: Double,
    val isNewStorage: Boolean
)
