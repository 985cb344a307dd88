/*
 * Converts network responses for default assignment names into local entities, one at a time or as
 * a list; the list form calls the single form for each item.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.AssignmentDefaultNamesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.AssignmentDefaultNamesResponse

fun AssignmentDefaultNamesResponse.toItemEntity(): AssignmentDefaultNamesEntity = map(this)
fun List<AssignmentDefaultNamesResponse>.toItemEntity() : List<AssignmentDefaultNamesEntity> = this.map { it.toItemEntity() }

private fun map(item: AssignmentDefaultNamesResponse): AssignmentDefaultNamesEntity{
    // A null id or name becomes an empty string, so the entity never holds null for either field.
    return AssignmentDefaultNamesEntity(
        item.id ?: "",
        item.name ?: ""
    )
}
