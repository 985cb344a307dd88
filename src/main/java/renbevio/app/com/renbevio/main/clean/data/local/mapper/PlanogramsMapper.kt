/*
 * Carries planograms from network responses to stored rows, and from stored rows to domain
 * objects, either singly or per list. No path leads back from a domain object to an entity.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.PlanogramsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PlanogramsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.PlanogramsDomain

fun PlanogramsResponse.toEntity(): PlanogramsEntity = mapToEntity(this)

fun PlanogramsEntity.toDomain(): PlanogramsDomain = mapToDomain(this)

fun List<PlanogramsResponse>.toEntity(): List<PlanogramsEntity> = map { it.toEntity() }

fun List<PlanogramsEntity>.toDomain(): List<PlanogramsDomain> = map { it.toDomain() }

/**
 * Null strings become empty, except equipmentAttrId and equipmentAttrValue, which pass through as
 * they arrive.
 */
private fun mapToEntity(item: PlanogramsResponse): PlanogramsEntity {
    return PlanogramsEntity(
        id = item.id.orEmpty(),
        name = item.name.orEmpty(),
        startDate = item.startDate.orEmpty(),
        endDate = item.endDate.orEmpty(),
        equipmentAttrId = item.equipmentAttrId,
        equipmentAttrValue = item.equipmentAttrValue,
        photoName = item.photoName.orEmpty()
    )
}

/**
 * The entity holds no scenes, so each domain object starts with a fresh, empty mutable list.
 * Creating a new list on every call keeps the mapped objects from sharing one.
 */
private fun mapToDomain(item: PlanogramsEntity): PlanogramsDomain {
    return PlanogramsDomain(
        id = item.id,
        name = item.name,
        startDate = item.startDate,
        endDate = item.endDate,
        equipmentAttrId = item.equipmentAttrId,
        equipmentAttrValue = item.equipmentAttrValue,
        photoName = item.photoName,
        scenes = mutableListOf(),
    )
}
