/*
 * Turns the warehouse-remains documents that the DAO reports as not sent into request bodies.
 * hasNotSentWarehouseRemainsDocs passes the DAO's check straight through.
 * getAllNotSentWarehouseRemainsDocs builds a new list with one WarehouseRemainsPostBody per stored
 * document, each holding one WarehouseRemainsItemPostBody per item row.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects

import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.DocWarehouseRemainsDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocWarehouseRemainsItemEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.WarehouseRemainsItemPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.WarehouseRemainsPostBody

class WarehouseRemainsDocs {
    companion object {
        fun hasNotSentWarehouseRemainsDocs(warehouseRemainsDao: DocWarehouseRemainsDao): Boolean {
            return warehouseRemainsDao.hasNotSentDocs()
        }

        fun getAllNotSentWarehouseRemainsDocs(warehouseRemainsDao: DocWarehouseRemainsDao): List<WarehouseRemainsPostBody> {
            val docsList = mutableListOf<WarehouseRemainsPostBody>()
            val notSentDocs = warehouseRemainsDao.getAllNotSentDocs()
            // Each DTO pairs a document header with its item rows. The header supplies id, date
            // and warehouse, and the rows become the items list.
            for (remainDoc: DocWarehouseRemainsDto in notSentDocs) {
                val docEntity = remainDoc.docWarehouseRemainsEntity
                val items = mutableListOf<WarehouseRemainsItemPostBody>()
                val docItem = remainDoc.docWarehouseRemainsEntity
                val docItems = remainDoc.docWarehouseRemainsItems
                // Item id, productId and quantity are copied field by field. A document with no
                // item rows still gets a body, with an empty items list.
                for (remainItem: DocWarehouseRemainsItemEntity in docItems) {
                    items.add(
                        WarehouseRemainsItemPostBody(
                            id = remainItem.id,
                            productId = remainItem.productId,
                            quantity = remainItem.quantity
                        )
                    )
                }
                docsList.add(
                    WarehouseRemainsPostBody(
                        id = docEntity.id,
                        // the server expects ISO date-time with "T" separator
                        docDate = docEntity.docDate.replace(" ", "T"),
                        warehouseId = docEntity.warehouseId,
                        items = items
                    )
                )
            }
            // If the DAO returns no documents, this is an empty list.
            return docsList
        }
    }
}
