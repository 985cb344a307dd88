/*
 * Pairs one visit with one manufacturer by their string ids.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

/**
 * Not a data class, so equality compares references, not ids.
 */
class VisitManufacturersEntity (
        val visitId: String,
        val manufacturerId: String
)
