package renbevio.app.com.renbevio.main.clean.data.local.dto

import renbevio.app.com.renbevio.main.clean.data.local.entity.DocWarehouseRemainsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocWarehouseRemainsItemEntity

/**
 * Items are mutable and start empty, so they can be attached after the header.
 */
data class DocWarehouseRemainsDto(
    val docWarehouseRemainsEntity: DocWarehouseRemainsEntity,
    var docWarehouseRemainsItems: List<DocWarehouseRemainsItemEntity> = emptyList()
)
