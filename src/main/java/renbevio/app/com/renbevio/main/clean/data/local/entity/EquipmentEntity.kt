/*
 * Equipment item tied to a sale point by salePointExtId; extId, name and qrCode may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class EquipmentEntity(
    val id: String,
    val extId: String?,
    val name: String?,
    val salePointExtId: String,
    val qrCode: String?
)
