/*
 * Groups one quest header entity with its visits; the visit list can be reassigned and starts
 * empty when omitted.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationQuestHeaderEntity

data class FieldEducationQuestHeaderDto(
    val fieldEducationQuestHeaderEntity: FieldEducationQuestHeaderEntity,
    var fieldEducationVisits: List<FieldEducationVisitsDto> = emptyList()
)
