/*
 * Answers whether the local warehouses store holds any rows by checking that its data count is
 * above zero.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.warehouses

import renbevio.app.com.renbevio.main.clean.domain.repository.WarehousesRepository

class GetWarehousesUseCase(val repositoryLocalWarehouses: WarehousesRepository) {
    suspend fun isWarehousesExist() = repositoryLocalWarehouses.getDataCount() > 0
}
