/*
 * Reports whether local client prices exist for one ttExtID by checking that the repository's row
 * count for it is above zero.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.priceheaderclienttts

import renbevio.app.com.renbevio.main.clean.domain.repository.PriceForClientTTsRepository

class GetPriceHeaderClientTTsUseCase(
    val repositoryLocalPriceForClientTTs: PriceForClientTTsRepository,
) {

    suspend fun isPricesExist(ttExtID: String): Boolean {
        return repositoryLocalPriceForClientTTs.getDataCount(ttExtID = ttExtID) > 0
    }

}
