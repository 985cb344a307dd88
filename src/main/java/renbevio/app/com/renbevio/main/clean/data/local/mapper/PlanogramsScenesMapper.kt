/*
 * Converts planogram scene data from network responses into local entities, and from entities into
 * domain objects. Each public extension hands off to a private mapper, and each list form applies
 * the single form to every element in order, so an empty list gives an empty list.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.PlanogramsScenesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PlanogramsScenesResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.PlanogramsScenesDomain

/**
 * The planogram id comes from the caller, not the response, so every scene mapped in one list call
 * gets the same id.
 */
fun PlanogramsScenesResponse.toEntity(planogramId: String): PlanogramsScenesEntity =
     mapToEntity(planogramId, this)

fun List<PlanogramsScenesResponse>.toEntity(planogramId: String): List<PlanogramsScenesEntity> =
    map { it.toEntity(planogramId) }

fun PlanogramsScenesEntity.toDomain(): PlanogramsScenesDomain =
     mapToDomain(this)

fun List<PlanogramsScenesEntity>.toDomain(): List<PlanogramsScenesDomain> =
    map { it.toDomain() }


/**
 * Nulls become defaults: a missing id or color gives an empty string and missing corners give 0.0,
 * so a scene with no coordinates maps to a zero-size box at (0.0, 0.0).
 */
private fun mapToEntity(
    planogramId: String,
    item: PlanogramsScenesResponse,
): PlanogramsScenesEntity = PlanogramsScenesEntity(
    id = item.id ?: "",
    planogramId = planogramId,
    topLeftX = item.topLeftX ?: 0.0,
    topLeftY = item.topLeftY ?: 0.0,
    bottomRightX = item.bottomRightX ?: 0.0,
    bottomRightY = item.bottomRightY ?: 0.0,
    color = item.color ?: ""
)

private fun mapToDomain(
    item: PlanogramsScenesEntity,
): PlanogramsScenesDomain = PlanogramsScenesDomain(
    id = item.id,
    planogramId = item.planogramId,
    topLeftX = item.topLeftX,
    topLeftY = item.topLeftY,
    bottomRightX = item.bottomRightX,
    bottomRightY = item.bottomRightY,
    color = item.color
)
