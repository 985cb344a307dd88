/*
 * Holds one product's attributes as an immutable value in the domain layer, with no logic of its
 * own; instances are built elsewhere and read by callers.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

/**
 * Only productId is non-null, so every other attribute may be missing and callers must handle
 * null. As a data class, equality and hashCode use all fields, so two products with the same
 * productId but a different basePrice are unequal.
 */
data class ProductsDomain(
    val productId: String,
    val extId: String?,
    val productName: String?,
    val subBrandId: String?,
    val perPack: Double?,
    val perCase: Double?,
    val perPall: Double?,
    val unitWeight: Double?,
    val volume: Int?,
    val shelfLife: Int?,
    val itemTax: Double?,
    val itemExt: String?,
    val license: String?,
    val EAN: String?,
    val photoName: String?,
    val photoChangeDateTime: Double?,
    val unitFactor: Int?,
    val categoryName: String?,
    val findName: String?,
    val isNew: Boolean?,
    val unitId: Int?,
    val quantity: Double?,
    val groupId: String?,
    val categoryId: String?,
    val sortId: Int?,
    val manufacturerId: String?,
    val brandId: String?,
    val multiplicity: Int?,
    val subCategoryId: String?,
    val subCategoryLineId: String?,
    val isEnableSellByPack: Boolean?,
    val isPromoGift: Boolean?,
    val fullName: String?,
    val typeId: Int?,
    val minOrder: Double?,
    val basePrice: Double?,
    val additionalUnitId: Int?
)
