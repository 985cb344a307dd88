/*
 * Local repository for price headers that converts between stored rows, network DTOs and
 * PriceHeadersDomain, with PriceHeadersDataSource doing all storage work.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemDBEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PriceHeadersDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeadersResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.PriceHeadersDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeadersRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PriceHeadersRepositoryImpl constructor(private val dataSource: PriceHeadersDataSource) : PriceHeadersRepository {
    /**
     * This is the collection map, not the flow map. All rows are converted eagerly here, and
     * because the method is not suspend it runs on the caller's thread.
     */
    override fun getAll(): List<PriceHeadersDomain> = dataSource.getAll().map {
        toItem(it)
    }

    /**
     * This is the flow map, so nothing is read until the flow is collected. Each emission is then
     * converted with toItem.
     */
    override fun getById(id: String): Flow<PriceHeadersDomain> = dataSource.getById(id).map {
        toItem(it)
    }

    /**
     * Clearing the table is the only suspend operation in this repository.
     */
    override suspend fun clearTable() = dataSource.clearPriceHeadersTable()

    /**
     * The DTOs are converted with toItemDBEntity before insertList stores them.
     */
    override fun insertResponseList(list: List<PriceHeadersResponse>) = dataSource.insertList(list.toItemDBEntity())
}
