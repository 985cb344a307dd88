/*
 * Room query result pairing one warehouse remains document with its item rows.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

import androidx.room.Embedded
import androidx.room.Relation
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocWarehouseRemainsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocWarehouseRemainsItemEntity

/**
 * Room fills docWarehouseRemainsItems with each item whose docWarehouseRemainsId equals the
 * embedded entity's id; with no matches it stays empty.
 */
data class DocWarehouseRemainsDto(
    @Embedded
    val docWarehouseRemainsEntity: DocWarehouseRemainsEntity,
    @Relation(parentColumn = "id", entityColumn = "docWarehouseRemainsId")
    var docWarehouseRemainsItems: List<DocWarehouseRemainsItemEntity> = emptyList()
)
