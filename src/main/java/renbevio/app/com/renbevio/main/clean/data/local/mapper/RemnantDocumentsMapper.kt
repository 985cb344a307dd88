/*
 * Converts remnant documents between the domain model and the local database entity in both
 * directions. The list variants convert element by element and keep the input order. The two
 * private map overloads are chosen by argument type and copy each field by name.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.RemnantDocumentsDomain

fun RemnantDocumentsDomain.toItemEntity(): RemnantDocumentsEntity {
    return map(this)
}

fun List<RemnantDocumentsDomain>.toItemEntity(): List<RemnantDocumentsEntity> {
    return this.map { it.toItemEntity() }
}


fun RemnantDocumentsEntity.toItem(): RemnantDocumentsDomain {
    return map(this)
}

fun List<RemnantDocumentsEntity>.toItem(): List<RemnantDocumentsDomain> {
    return this.map { it.toItem() }
}

/**
 * Copies all fields except isDraft, which the domain model has no field for.
 */
private fun map(item: RemnantDocumentsEntity): RemnantDocumentsDomain {
    return RemnantDocumentsDomain(
        id = item.id,
        docTypeID = item.docTypeID,
        createDate = item.createDate,
        twinId = item.twinId,
        ttExtId = item.ttExtId,
        visitID = item.visitID,
        comment = item.comment,
        sent = item.sent,
        idPairedOrderFirstForm = item.idPairedOrderFirstForm,
        idPairedOrderSecondForm = item.idPairedOrderSecondForm,
        clientExtId = item.clientExtId,
        warehouseExtId = item.warehouseExtId,
        priceHeaderExtId = item.priceHeaderExtId,
        contractExtId = item.contractExtId,
        employeeExtId = item.employeeExtId
    )
}

/**
 * The domain type carries no isDraft, so every entity built here gets isDraft 0. The
 * entity-to-domain map drops isDraft, so an entity with isDraft 1 comes back from a round trip as
 * 0.
 */
private fun map(item: RemnantDocumentsDomain): RemnantDocumentsEntity {
    return RemnantDocumentsEntity(
        id = item.id,
        docTypeID = item.docTypeID,
        createDate = item.createDate,
        twinId = item.twinId,
        ttExtId = item.ttExtId,
        visitID = item.visitID,
        comment = item.comment,
        sent = item.sent,
        idPairedOrderFirstForm = item.idPairedOrderFirstForm,
        idPairedOrderSecondForm = item.idPairedOrderSecondForm,
        clientExtId = item.clientExtId,
        warehouseExtId = item.warehouseExtId,
        priceHeaderExtId = item.priceHeaderExtId,
        contractExtId = item.contractExtId,
        isDraft = 0,
        employeeExtId = item.employeeExtId
    )
}
