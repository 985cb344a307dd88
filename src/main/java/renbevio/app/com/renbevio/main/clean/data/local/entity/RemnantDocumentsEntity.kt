/*
 * Immutable header record for a remnant document, tying it by external IDs to a visit, client,
 * warehouse, price list and contract.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import com.google.gson.annotations.Expose
import java.util.UUID

/**
 * A new instance gets a random UUID string as id unless one is passed; isDraft defaults to 0.
 */
data class RemnantDocumentsEntity(
    val id: String = UUID.randomUUID().toString(),
    val docTypeID: String?,
    val createDate: String?,
    val twinId: String?,
    val ttExtId: String?,
    val visitID: String?,
    val comment: String?,
    val sent: Int?,
    val idPairedOrderFirstForm: String?,
    val idPairedOrderSecondForm: String?,
    val clientExtId: String?,
    val warehouseExtId: String?,
    val priceHeaderExtId: String?,
    val contractExtId: String?,
    @Expose(serialize = false, deserialize = false)
    val isDraft: Int = 0,
    val employeeExtId: String?,
)
