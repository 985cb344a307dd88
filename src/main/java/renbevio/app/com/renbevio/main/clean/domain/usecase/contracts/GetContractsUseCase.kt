/*
 * Reports whether contract headers are stored locally for a ttExtID, by the repository count, and
 * whether that check applies at all under the contract-in-order setting.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.contracts

import renbevio.app.com.renbevio.main.clean.domain.repository.ContractHeadersRepository
import renbevio.app.com.renbevio.main.services.LocalSettings

class GetContractsUseCase(
    val repositoryLocalContractHeaders: ContractHeadersRepository
) {


    suspend fun isContractsExist(ttExtID: String): Boolean {
        return repositoryLocalContractHeaders.getDataCount(ttExtID) > 0
    }

    /**
     * Returns true when the setting is off, so callers pass regardless of stored data; otherwise
     * the result is isContractsExist.
     */
    suspend fun isContractsExistByEnableSetting(ttExtID: String): Boolean {
        if (!LocalSettings.isEnableContractInOrder())
            return true

        return if (LocalSettings.isEnableContractInOrder()) {
            if (isContractsExist(ttExtID)) {
                true
            } else

                false

        } else

            false

    }


}
