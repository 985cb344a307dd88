/*
 * Carries one sale point attribute with nullable flags, and turns a missing flag into a fixed
 * number.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class PointAttributePhotoDomain(
        val attributeId: String,
        val originalName: String?,
        val localizedName: String?,
        val salePointId: String,
        val isDefault: Int?,
        val isEditable: Int?,
        val value: String?
) {
    fun getDefaultValue(): Int = isDefault ?: 0
    /**
     * Unlike getDefaultValue, a null flag here yields 1 rather than 0.
     */
    fun getEditableValue(): Int = isEditable ?: 1
}
