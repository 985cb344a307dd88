/*
 * Converts products between the domain model and the local storage entity using plain top-level
 * functions rather than extensions. Each single-item function hands off to a private map overload,
 * chosen by argument type. Each list function maps its elements through the matching single-item
 * function. The private helpers are visible only inside this file, so they do not clash with the
 * helpers of the same name elsewhere in this package.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductsDomain

fun toItemEntity(item: ProductsDomain): ProductsEntity {
    return map(item)
}

/**
 * Inside the lambda, the element type selects the single-item overload. Order is kept, and an
 * empty list maps to an empty list.
 */
fun toItemEntity(list: List<ProductsDomain>): List<ProductsEntity> {
    return list.map{toItemEntity(it)}
}

fun toItem(item: ProductsEntity): ProductsDomain {
    return map(item)
}

fun toItem(list: List<ProductsEntity>): List<ProductsDomain> {
    return list.map{toItem(it)}
}

/**
 * Copies by position, so the argument order must match the constructor's parameter order.
 * Neighbouring fields of the same type would otherwise be swapped without any error.
 */
private fun map(item: ProductsEntity): ProductsDomain {
    return ProductsDomain(
        item.productId,
        item.extId,
        item.productName,
        item.subBrandId,
        item.perPack,
        item.perCase,
        item.perPall,
        item.unitWeight,
        item.volume,
        item.shelfLife,
        item.itemTax,
        item.itemExt,
        item.license,
        item.EAN,
        item.photoName,
        item.photoChangeDateTime,
        item.unitFactor,
        item.categoryName,
        item.findName,
        item.isNew,
        item.unitId,
        item.quantity,
        item.groupId,
        item.categoryId,
        item.sortId,
        item.manufacturerId,
        item.brandId,
        item.multiplicity,
        item.subCategoryId,
        item.subCategoryLineId,
        item.isEnableSellByPack,
        item.isPromoGift,
        item.fullName,
        item.typeId,
        item.minOrder,
        item.basePrice,
        item.additionalUnitId
    )
}

/**
 * Mirrors the copy above, so a field added to one side must also be added here.
 */
private fun map(item: ProductsDomain): ProductsEntity {
    return ProductsEntity(
        item.productId,
        item.extId,
        item.productName,
        item.subBrandId,
        item.perPack,
        item.perCase,
        item.perPall,
        item.unitWeight,
        item.volume,
        item.shelfLife,
        item.itemTax,
        item.itemExt,
        item.license,
        item.EAN,
        item.photoName,
        item.photoChangeDateTime,
        item.unitFactor,
        item.categoryName,
        item.findName,
        item.isNew,
        item.unitId,
        item.quantity,
        item.groupId,
        item.categoryId,
        item.sortId,
        item.manufacturerId,
        item.brandId,
        item.multiplicity,
        item.subCategoryId,
        item.subCategoryLineId,
        item.isEnableSellByPack,
        item.isPromoGift,
        item.fullName,
        item.typeId,
        item.minOrder,
        item.basePrice,
        item.additionalUnitId
    )
}
