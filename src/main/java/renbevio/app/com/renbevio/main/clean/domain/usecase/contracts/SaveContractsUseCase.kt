/*
 * Fetches contracts for a list of twin ids from the remote source and stores them locally as
 * contract header rows and contract price rows. Callers pass the result of getContractsFromApi
 * into saveContracts themselves; the two calls share no state. saveContracts can clear data first:
 * only the rows of the given twins when syncFromPoints is true, otherwise both whole tables. It
 * then maps each ContractsResponse to one ContractHeadersEntity and flattens its contractPrices
 * into ContractPricesEntity rows linked to it by headerId.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.contracts

import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractHeadersEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractPricesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ContractHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ContractsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.ContractsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractHeadersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractPricesRepository
import ua.at.tsvetkov.util.logger.Log

class SaveContractsUseCase(
    private val repoRemoteContracts: ContractsRemoteSource,
    private val repoPricesLocalContractHeaders: ContractHeadersRepository,
    private val repoLocalContractPrices: ContractPricesRepository

) {

    suspend fun getContractsFromApi(token: String, twinsIds: List<String>, url:String): NetworkResponse<List<ContractsResponse>, String> =
        repoRemoteContracts.getContractsByTwins(token, twinsIds, url)




    /**
     * Clearing runs before the empty check, so an empty list with clearTables true still deletes
     * data and returns true. No path returns false; a failure can only surface as an exception.
     */
    suspend fun saveContracts(
        syncFromPoints: Boolean,
        contractsList: List<ContractsResponse>,
        clearTables: Boolean,
        twinIds: List<String>,
    ): Boolean {

        // clear only the data of the given twins
        if (clearTables && syncFromPoints)
            // distinct drops repeated twin ids, so each id is passed to deletion only once.
            clearDataByTwinIds(twinIds.distinct())

        // clear all contract data
        else if (clearTables && !syncFromPoints)
            clearDataBeforeSave()


        if (contractsList.isEmpty())
            return true

        // Header rows are inserted before their price rows.
        contractsList.map { mapToContractHeaderDB(it) }.also {

            repoPricesLocalContractHeaders.insertResponseList(it)

        }

        mapContractPricesEntity(contractsList).also {
            repoLocalContractPrices.insertResponseList(it)
        }




        Log.d("save ContractsList ok")

        return true
    }





    /**
     * Each price row takes headerId from its parent contract's id. A contract whose contractPrices
     * is null adds no rows: for example, two contracts with three prices and with null give three
     * rows.
     */
    private fun mapContractPricesEntity(
        contractsPrisesEntityList: List<ContractsResponse>
    ): List<ContractPricesEntity> =
        contractsPrisesEntityList.map { Pair(it, it.contractPrices) }
            .flatMap { pair ->
                pair.second?.map { prices: ContractHeadersResponse ->
                    ContractPricesEntity(
                        id = prices.id,
                        headerId = pair.first.id,
                        priceHeaderId = prices.priceHeaderId,
                        validFrom = prices.validFrom,
                        validTo = prices.validTo
                    )
                } ?: emptyList()
            }


    private fun mapToContractHeaderDB(contractsResponseItem: ContractsResponse) =
        ContractHeadersEntity(
            id = contractsResponseItem.id,
            clientExtId = contractsResponseItem.clientExtId,
            name = contractsResponseItem.name,
            code = contractsResponseItem.code,
            contractDate = contractsResponseItem.contractDate,
            validFrom = contractsResponseItem.validFrom,
            validTo = contractsResponseItem.validTo,
            form = contractsResponseItem.form,
            paymentDelay = contractsResponseItem.paymentDelay,
            creditLimit = contractsResponseItem.creditLimit,
            isDefaultClient = contractsResponseItem.isDefault,
        )



    private suspend fun clearDataBeforeSave() {
        repoPricesLocalContractHeaders.clearTable()
        repoLocalContractPrices.clearTable()
    }


    private suspend fun clearDataByTwinIds(twinIds: List<String>) {



        // Deletion runs in chunks of at most 999 ids; for example, 2,500 ids make chunks of 999,
        // 999 and 502. Within each chunk, prices are deleted before headers.
        twinIds.chunked(999).forEach { chunk ->

            repoLocalContractPrices.deleteByTwinIds(chunk)
            repoPricesLocalContractHeaders.deleteByTwinIds(chunk)
        }

    }


}
