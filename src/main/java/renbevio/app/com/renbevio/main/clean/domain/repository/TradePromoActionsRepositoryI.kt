/*
 * Local trade promo action store. Raw TradePromoAction rows go in, and TradePromoActionEntity
 * results come out, looked up by twin, document, price, warehouse and form.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoAction
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoActionEntity
import renbevio.app.com.renbevio.main.enums.UnitsType
import kotlinx.coroutines.flow.Flow

interface TradePromoActionsRepositoryI {
    fun insertResponseList(list: List<TradePromoAction>)

    suspend fun clearTable()

    /**
     * This single lookup is returned as a Flow, while getSelectedPromo and getActual return plain
     * lists.
     */
    fun getById(
        id: String,
        docId: String,
        priceId: String,
        form: String,
        warehouseId: String
    ): Flow<TradePromoActionEntity>

    fun getSelectedPromo(
        twinId: String,
        docId: String,
        priceId: String,
        warehouseId: String
    ): List<TradePromoActionEntity>

    fun getPromoUnitType(id: String): UnitsType.UnitType

    fun getDocActiveActionNamesByForm(form: String): List<String>

    /**
     * Adds a deliveryDate to the twin, document, price, form and warehouse filters.
     */
    fun getActual(
        twinId: String,
        deliveryDate: String,
        docId: String,
        priceId: String,
        form: String,
        warehouseId: String
    ): List<TradePromoActionEntity>

    suspend fun clearTableByPromoActionIds(promoActionIds: List<String>)
}
