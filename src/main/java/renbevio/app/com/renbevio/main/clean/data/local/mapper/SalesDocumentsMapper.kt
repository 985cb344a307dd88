/*
 * Turns remote sales-document responses and their line items into local entities. Mapping an item
 * needs the parent document id, which the caller passes in.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalesDocumentItemsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalesDocumentsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalesDocumentItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalesDocumentsResponse
import java.util.UUID

//local
fun SalesDocumentsResponse.toEntity(): SalesDocumentsEntity {
    return map()
}

fun SalesDocumentItemsResponse.toEntity(salesDocumentId : String): SalesDocumentItemsEntity {
    return map(salesDocumentId)
}

/**
 * Null extId, ttExtId, clientExtId, docOrderId and docDate become empty strings. docDate fills two
 * positions, four slots are always null, and the last argument is always 1.
 */
private fun SalesDocumentsResponse.map(): SalesDocumentsEntity {
    return SalesDocumentsEntity(
        this.extId ?: "",
        this.ttExtId ?: "",
        this.clientExtId ?: "",
        this.docOrderId ?: "",
        this.docDate ?: "",
        this.employeeExtId,
        this.contractHeaderId,
        null,
        this.code,
        null,
        this.documentForm,
        null,
        this.docDate ?: "",
        null,
        this.warehouseId,
        this.priceHeaderId,
        1
    )
}

/**
 * Each call draws a fresh random UUID as the row id, so mapping the same response twice gives two
 * different rows. A null quantity or price becomes 0.0.
 */
private fun SalesDocumentItemsResponse.map(salesDocumentId: String): SalesDocumentItemsEntity {
    return SalesDocumentItemsEntity(
        UUID.randomUUID().toString(),
        salesDocumentId,
        this.productId ?: "",
        this.quantity ?: 0.0,
        this.price ?: 0.0,
        this.tradePromoActionId,
        this.tradePromoReason,
        this.discount,
        this.discountHand,
        this.discountPromo,
        1
    )
}
