/*
 * Pairs a required questHeaderId with an optional visitTypesIds string.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class StepsQuestHeadersDto(
    val questHeaderId: String,
    val visitTypesIds: String?
)
