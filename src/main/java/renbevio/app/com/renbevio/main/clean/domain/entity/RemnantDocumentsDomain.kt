/*
 * Immutable data class for a document record keyed by a non-null id. Every other field is
 * nullable, so callers must handle absent values.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

/**
 * As a data class, equals, hashCode and copy cover all fifteen constructor properties, and sent is
 * held as an Int? rather than a Boolean.
 */
data class RemnantDocumentsDomain (
        val id: String,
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
        val employeeExtId: String?
)
