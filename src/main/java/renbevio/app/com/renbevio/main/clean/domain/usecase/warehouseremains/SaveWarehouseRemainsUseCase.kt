/*
 * Holds a warehouse-remains local repository reference and declares no members of its own.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.warehouseremains

import renbevio.app.com.renbevio.main.clean.domain.repository.WarehouseRemainsLocalRepository

class SaveWarehouseRemainsUseCase (private val repoLocalWarehouseRemains: WarehouseRemainsLocalRepository){

}
