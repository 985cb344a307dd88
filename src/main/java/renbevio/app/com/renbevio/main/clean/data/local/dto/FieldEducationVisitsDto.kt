/*
 * Pairs one visit entity with its answer entities; the answer list can be reassigned later and
 * defaults to empty.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationAnswerEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationVisitEntity

data class FieldEducationVisitsDto(
    val fieldEducationVisitEntity: FieldEducationVisitEntity,
    var fieldEducationAnswers: List<FieldEducationAnswerEntity> = emptyList()
)
