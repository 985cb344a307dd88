/*
 * Links the local trade promo action store to the domain layer. List reads and getById return
 * data-layer rows that the imported map extension converts to TradePromoActionEntity. Unit type
 * lookup, action-name lookup, inserts and deletes pass straight through with no conversion.
 * getById is the only reactive read and returns a Flow; the other reads return lists
 * synchronously.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoAction
import renbevio.app.com.renbevio.main.clean.data.local.mapper.map
import renbevio.app.com.renbevio.main.clean.data.local.sourse.TradePromoActionsDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoActionEntity
import renbevio.app.com.renbevio.main.clean.domain.repository.TradePromoActionsRepositoryI
import renbevio.app.com.renbevio.main.enums.UnitsType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TradePromoActionsRepository(
    private val dataSource: TradePromoActionsDataSource,
) : TradePromoActionsRepositoryI {

    override fun getActual(
        twinId: String,
        deliveryDate: String,
        docId: String,
        priceId: String,
        form: String,
        warehouseId: String
    ): List<TradePromoActionEntity> {
        // The outer map is List.map, which runs the row mapper once per row; an empty query result
        // gives an empty list.
        return dataSource.getActual(twinId, deliveryDate, docId, priceId, form, warehouseId)
            .map { it.map() }
    }

    /**
     * Takes neither a delivery date nor a form, unlike getActual, and passes its four filters to
     * the source.
     */
    override fun getSelectedPromo(
        twinId: String,
        docId: String,
        priceId: String,
        warehouseId: String
    ): List<TradePromoActionEntity> {
        return dataSource.getSelectedPromo(twinId, docId, priceId, warehouseId)
            .map { it.map() }
    }

    override fun getById(
        id: String,
        docId: String,
        priceId: String,
        form: String,
        warehouseId: String
    ): Flow<TradePromoActionEntity> {
        // Here map is the Flow operator, so each emitted row is converted lazily, only while the
        // flow is being collected.
        return dataSource.getById(id, docId, priceId, form, warehouseId).map { it.map() }
    }

    /**
     * Returns the data-layer UnitsType value directly, with no mapping.
     */
    override fun getPromoUnitType(id: String): UnitsType.UnitType {
        return dataSource.getPromoUnitType(id)
    }

    override suspend fun clearTable() {
        dataSource.clearTable()
    }

    /**
     * Deletes only rows for the listed promo action ids, passed in one call; clearTable removes
     * every row.
     */
    override suspend fun clearTableByPromoActionIds(promoActionIds: List<String>) {
        dataSource.clearTableByPromoActionIds(promoActionIds)
    }

    /**
     * Returns plain strings from the source, with no entity mapping.
     */
    override fun getDocActiveActionNamesByForm(form: String): List<String> =
        dataSource.getDocActiveActionNamesByForm(form)

    /**
     * Writes take the data-layer TradePromoAction type, while reads return domain entities.
     */
    override fun insertResponseList(list: List<TradePromoAction>) {
        dataSource.insertResponseList(list)
    }
}
