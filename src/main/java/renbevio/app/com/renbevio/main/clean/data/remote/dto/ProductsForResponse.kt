/*
 * Holds one product record for JSON mapping by Gson, where each @SerializedName binds a property
 * to a fixed JSON key, so renaming a Kotlin property does not change the key it reads or writes.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only productId, extId, productName, isCompetitor and isNew are declared non-null; every other
 * property is nullable, so an absent key or a JSON null simply leaves it null. Gson sets fields by
 * reflection without checking Kotlin nullability, so the non-null types alone do not prove those
 * keys were present. As a data class, equality and hashCode cover all properties.
 */
data class ProductsForResponse(
    @SerializedName("productId")
    val productId: String,

    @SerializedName("extId")
    val extId: String,

    @SerializedName("productName")
    val productName: String,

    @SerializedName("quantity")
    val quantity: Double?,

    @SerializedName("unitId")
    val unitId: Int?,

    @SerializedName("itemExt")
    val itemExt: String?,

    @SerializedName("unitFactor")
    val unitFactor: Double?,

    @SerializedName("length")
    val length: Double?,

    @SerializedName("height")
    val height: Double?,

    @SerializedName("vatRate")
    val vatRate: Double?,

    @SerializedName("basePrice")
    val basePrice: Double?,

    @SerializedName("license")
    val license: String?,

    @SerializedName("ean")
    val ean: String?,

    @SerializedName("photoName")
    val photoName: String?,

    @SerializedName("photoChangeDateTime")
    val photoChangeDateTime: String?,

    @SerializedName("photoUrl")
    val photoUrl: String?,

    @SerializedName("isCompetitor")
    val isCompetitor: Boolean,

    @SerializedName("isNew")
    val isNew: Boolean,

    @SerializedName("typeId")
    val typeId: Int?,

    @SerializedName("qntPerPack")
    val qntPerPack: Double?,

    @SerializedName("qntPerCase")
    val qntPerCase: Double?,

    @SerializedName("qntPerPall")
    val qntPerPall: Double?,

    @SerializedName("groupId")
    val groupId: String?,

    @SerializedName("categoryId")
    val categoryId: String?,

    @SerializedName("sortId")
    val sortId: Int?,

    @SerializedName("multiplicity")
    val multiplicity: Int?,

    @SerializedName("subCategoryId")
    val subCategoryId: String?,

    @SerializedName("subCategoryLineId")
    val subCategoryLineId: String?,

    @SerializedName("enableSellByPack")
    val enableSellByPack: Boolean?,

    @SerializedName("isPromoGift")
    val isPromoGift: Boolean?,

    @SerializedName("fullName")
    val fullName: String?,

    @SerializedName("minOrder")
    val minOrder: Double?,

    @SerializedName("additionalUnitId")
    val additionalUnitId: Int?
)
