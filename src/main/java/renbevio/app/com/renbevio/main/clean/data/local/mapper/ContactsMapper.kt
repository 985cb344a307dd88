/*
 * Converts contacts between the domain model and the local storage entity in both directions. Each
 * list form maps item by item through its single form, and each single form calls the private
 * overload chosen by argument type.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.ContactsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.ContactsDomain

fun ContactsDomain.toItemEntity(): ContactsEntity = map(this)
fun List<ContactsDomain>.toItemEntity() : List<ContactsEntity> = this.map { it.toItemEntity() }
fun ContactsEntity.toItem(): ContactsDomain = map(this)
fun List<ContactsEntity>.toItem() : List<ContactsDomain> = this.map { it.toItem() }

/**
 * Fields are passed by position, so their order must match the constructor in both overloads; two
 * neighbouring parameters of the same type could be reordered and still compile.
 */
private fun map(item: ContactsEntity): ContactsDomain{
    return ContactsDomain(
        item.extID,
        item.ttExtId,
        item.fio,
        item.position,
        item.phone,
        item.email,
        item.comments,
        item.sent
    )
}

private fun map(item: ContactsDomain): ContactsEntity{
    return ContactsEntity(
        item.extID,
        item.ttExtId,
        item.fio,
        item.position,
        item.phone,
        item.email,
        item.comments,
        item.sent
    )
}
