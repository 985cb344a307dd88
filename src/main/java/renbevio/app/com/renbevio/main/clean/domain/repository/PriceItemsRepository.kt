/*
 * Inserts prices from server responses, clears the table, or deletes the prices of the listed
 * price headers; only clearing is a suspend call.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceItemsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceItemsResponse

/**
 * Product prices of the price lists kept on the device.
 */
interface PriceItemsRepository {
    fun insertResponseList(list: List<PriceItemsResponse>)

    suspend fun clearTable()

    fun deleteByPriceHeadersList(ids: List<String>)
}
