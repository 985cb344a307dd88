/*
 * Bundles a field education entity with employee name, ids and question headers.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationEntity

/**
 * The header list is a var and starts empty.
 */
data class FieldEducationDto(
    val fieldEducation: FieldEducationEntity,
    val employeeName: String?,
    val employeeId: String,
    val employeeExtId: String,
    var fieldEducationQuestHeaders: List<FieldEducationQuestHeaderDto> = emptyList()
)
