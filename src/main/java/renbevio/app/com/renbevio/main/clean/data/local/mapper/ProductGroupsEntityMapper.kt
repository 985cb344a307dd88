/*
 * Converts product groups between the domain model and the local storage entity, one at a time or
 * as lists. Each public extension hands off to a private overloaded map, and Kotlin picks the
 * overload by argument type. The list forms apply the single-item form to each element.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductGroupsDomain

fun ProductGroupsDomain.toItemEntity(): ProductGroupsEntity {
    return map(this)
}

/**
 * Keeps the input order, and an empty list gives an empty list.
 */
fun List<ProductGroupsDomain>.toItemEntity(): List<ProductGroupsEntity> {
    return this.map{it.toItemEntity()}
}

fun ProductGroupsEntity.toItem(): ProductGroupsDomain {
    return map(this)
}

fun List<ProductGroupsEntity>.toItem(): List<ProductGroupsDomain> {
    return this.map{it.toItem()}
}

/**
 * Arguments are passed by position, so they depend on the constructor listing its parameters in
 * this same order. If two fields of the same type were reordered, the code would still compile but
 * the values would be swapped.
 */
private fun map(item: ProductGroupsEntity): ProductGroupsDomain {
    return ProductGroupsDomain(
        item.id,
        item.extId,
        item.name,
        item.color,
        item.sortId,
        item.description,
        item.checkRemains,
        item.invisibleInOrder,
        item.validFrom,
        item.validTill,
        item.uniqueProductQuantity,
        item.changeColorBySale,
        item.colorForSale,
        item.isExtendedFactCalculation,
        item.extdPeriodType,
        item.extdPeriodValue,
        item.sortByProduct,
    )
}

private fun map(item: ProductGroupsDomain): ProductGroupsEntity {
    return ProductGroupsEntity(
        item.id,
        item.extId,
        item.name,
        item.color,
        item.sortId,
        item.description,
        item.checkRemains,
        item.invisibleInOrder,
        item.validFrom,
        item.validTill,
        item.uniqueProductQuantity,
        item.changeColorBySale,
        item.colorForSale,
        item.isExtendedFactCalculation,
        item.extdPeriodType,
        item.extdPeriodValue,
        item.sortByProduct,
    )
}
