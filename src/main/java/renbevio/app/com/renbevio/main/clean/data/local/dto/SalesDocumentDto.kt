/*
 * Joins a sales document header entity with its item rows; items default to empty, so a document
 * may carry none.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalesDocumentItemsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalesDocumentsEntity

data class SalesDocumentDto(
    val saleDocument: SalesDocumentsEntity,
    var items: List<SalesDocumentItemsEntity> = emptyList()
)
