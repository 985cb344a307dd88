/*
 * Local contract-price store. It offers a suspend clear and a bulk insert, and suspend deletes by
 * a list of twin ids or contract ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractPricesEntity

interface ContractPricesRepository {

    suspend fun clearTable()

    fun insertResponseList(list: List<ContractPricesEntity>)

    suspend fun deleteByTwinIds(twinIds: List<String>)

    suspend fun deleteByContractsList(ids: List<String>)
}
