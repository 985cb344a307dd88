/*
 * Converts document attribute responses from the network into local entities, singly or as a list,
 * replacing missing values with defaults.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes
import renbevio.app.com.renbevio.main.clean.data.remote.dto.DocumentAttributesResponse

fun DocumentAttributesResponse.toEntity() = map(this)
fun List<DocumentAttributesResponse>.toEntity() : List<DocumentAttributes> = this.map {
    it.toEntity()
}

/**
 * Null strings become empty strings and null numbers become 0; isObligatory is 1 only when the
 * response holds true, so false and null both give 0.
 */
private fun map(item: DocumentAttributesResponse): DocumentAttributes {
    return DocumentAttributes(
        id = item.id ?: "",
        mobileName = item.mobileName ?: "",
        valueOptions = item.valueOptions ?: "",
        documentTypeId = item.documentTypeId ?: 0,
        answerFormatId = item.answerFormatId ?: "",
        sortId = item.sortId ?: 0,
        isObligatory = if (item.isObligatory == true) 1 else 0
    )
}
