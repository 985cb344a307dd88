/*
 * Gives the product filter screen the warehouses of the mobile type by passing
 * WarehouseTypes.MOBILE.id to the repository, returning a plain list on the calling thread.
 */
package renbevio.app.com.renbevio.main.activities.productfilters

import androidx.lifecycle.ViewModel
import renbevio.app.com.renbevio.main.clean.data.local.dto.WarehouseShortDto
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehousesRepository
import renbevio.app.com.renbevio.main.enums.WarehouseTypes

class ProductFiltersViewModel(
    private val warehousesRepository: WarehousesRepository
) : ViewModel() {

    fun getWarehouses(): List<WarehouseShortDto> =
        warehousesRepository.getByTypeId(WarehouseTypes.MOBILE.id)
}
