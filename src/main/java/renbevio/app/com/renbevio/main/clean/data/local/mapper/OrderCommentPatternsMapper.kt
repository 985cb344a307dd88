package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderCommentPatternEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrderCommentPatternsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.OrderCommentPatternDomain

fun OrderCommentPatternsResponse.toDomain() = map(this)

fun OrderCommentPatternDomain.toEntity() = map(this)

fun List<OrderCommentPatternDomain>.toEntity() = map { it.toEntity() }

fun OrderCommentPatternEntity.toDomain() = map(this)
fun List<OrderCommentPatternEntity>.toDomain() = map { it.toDomain() }

/**
 * The entity-to-domain and domain-to-entity copies carry id and name unchanged, so nothing is lost
 * in a round trip.
 */
private fun map(item: OrderCommentPatternEntity): OrderCommentPatternDomain {
    return OrderCommentPatternDomain(
        id = item.id,
        name = item.name
    )
}

private fun map(item: OrderCommentPatternDomain): OrderCommentPatternEntity {
    return OrderCommentPatternEntity(
        id = item.id,
        name = item.name
    )
}

/**
 * Only the response path replaces a null id or name with an empty string.
 */
private fun map(item: OrderCommentPatternsResponse): OrderCommentPatternDomain {
    return OrderCommentPatternDomain(
        id = item.id.orEmpty(),
        name = item.name.orEmpty()
    )
}
