/*
 * Copies remnant document lines between the domain and Room forms with no defaults, so a null
 * quantity or sent value stays null in both directions.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsDetailsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.RemnantDocumentsDetailsDomain

/**
 * The document id and product id together form the table's primary key, so two domain lines with
 * the same pair are duplicates to the table.
 */
fun RemnantDocumentsDetailsDomain.toItemEntity(): RemnantDocumentsDetailsEntity = RemnantDocumentsDetailsEntity(
    remnantDocID = remnantDocID,
    productId = productId,
    quantity = quantity,
    sent = sent
)

fun RemnantDocumentsDetailsEntity.toItem(): RemnantDocumentsDetailsDomain = RemnantDocumentsDetailsDomain(
    remnantDocID = remnantDocID,
    productId = productId,
    quantity = quantity,
    sent = sent
)

fun List<RemnantDocumentsDetailsEntity>.toItem(): List<RemnantDocumentsDetailsDomain> = map { it.toItem() }
