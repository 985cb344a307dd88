/*
 * Supplies the price and warehouse lists for a selection dialog. Construction maps each price
 * header to a PriceToUser with zero discount and loads the warehouses behind a leading placeholder
 * entry. The update methods only store the user's picks in LiveData for observers.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.products

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.data.local.dao.WarehousesDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.WarehouseShortDto
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeadersRepository

class PriceDialogViewModel(
    private val priceHeadersRepository: PriceHeadersRepository,
    private val warehousesDao: WarehousesDao
) : ViewModel() {

    private val selectedPriceId = MutableLiveData<String?>()

    val prices = MutableLiveData<List<PriceToUser>>()

    val warehouses = MutableLiveData<List<WarehouseShortDto>>()

    val selectedPrice = MutableLiveData<PriceToUser>()

    val selectedWarehouse = MutableLiveData<WarehouseShortDto>()

    init {
        // Runs during construction and sets LiveData values directly, so this view model must be
        // created on the main thread.
        loadPrices()
    }

    private fun loadPrices() {
        prices.value = priceHeadersRepository.getAll().map {
            PriceToUser(id = it.id, name = it.name ?: "", discount = 0.0)
        }

        // Must follow the prices assignment because getDefaultPrice reads prices.value; with no
        // headers this stays null.
        selectedPriceId.value = getDefaultPrice()?.id

        warehouses.value = mutableListOf<WarehouseShortDto>().apply {
            // The placeholder with an empty id comes first; if loadData returns null, the !! below
            // throws.
            add(WarehouseShortDto("", App.getApp().baseContext.getString(R.string.camera_none)))
            addAll(warehousesDao.loadData()!!.map {
                WarehouseShortDto(
                    it.extID,
                    it.name
                )
            })
        }
    }

    // The price whose name comes first alphabetically
    private fun getDefaultPrice(): PriceToUser? {
        return prices.value?.minByOrNull { it.name }
    }

    fun updateSelectedPrice(price: PriceToUser) {
        selectedPrice.value = price
    }

    fun updateSelectedWarehouse(warehouse: WarehouseShortDto) {
        selectedWarehouse.value = warehouse
    }

}
