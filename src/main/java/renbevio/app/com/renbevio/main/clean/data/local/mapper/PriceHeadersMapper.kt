/*
 * Maps price headers from the server response to the Room row and from the Room row to the domain
 * object. Each step copies id and name unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceHeadersEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeadersResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.PriceHeadersDomain

fun toItem(item: PriceHeadersEntity): PriceHeadersDomain = PriceHeadersDomain(
    id = item.id,
    name = item.name
)

//local
fun PriceHeadersResponse.toItemDBEntity(): PriceHeadersEntity = PriceHeadersEntity(
    id = id,
    name = name
)

fun List<PriceHeadersResponse>.toItemDBEntity(): List<PriceHeadersEntity> = map { it.toItemDBEntity() }
