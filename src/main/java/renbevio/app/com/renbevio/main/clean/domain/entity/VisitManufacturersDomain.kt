/*
 * Links a manufacturer to a visit; isChecked is the only mutable field and starts false.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class VisitManufacturersDomain(
        val visitId: String,
        val manufacturerId: String,
        val manufacturerName: String,
        var isChecked: Boolean = false
)
