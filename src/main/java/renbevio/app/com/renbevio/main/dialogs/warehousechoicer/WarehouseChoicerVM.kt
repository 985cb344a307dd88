/*
 * Loads warehouses from a DAO resolved through Koin and exposes them as read-only LiveData of
 * WarehouseItem. Each warehouse whose extID equals the given id is marked selected. Each load
 * replaces the previously published list.
 */
package renbevio.app.com.renbevio.main.dialogs.warehousechoicer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.main.clean.data.local.dao.WarehousesDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

class WarehouseChoicerVM: ViewModel() {
    private val _warehouses = MutableLiveData<List<WarehouseItem>>()
    val warehouses: LiveData<List<WarehouseItem>>
        get() = _warehouses

    /**
     * inject is lazy, so the DAO is first looked up when value is read inside the IO coroutine.
     */
    private val warehouseDao = KoinJavaComponent.inject<WarehousesDao>(WarehousesDao::class.java)


    fun loadSimpleData(selectedWarehouseId: String) {
        // Loads warehouses on the IO dispatcher, then publishes them on the main thread
        viewModelScope.launch(Dispatchers.IO) {
            val data = warehouseDao.value.loadData()

            withContext(Dispatchers.Main) {
                // For example, with selected id "A" and rows whose extIDs are "A" and "B", the
                // items get isSelected true and then false. If no extID matches, no item is
                // marked.
                _warehouses.value = data.map { WarehouseItem(it.extID, it.name, selectedWarehouseId == it.extID) }
            }
        }
    }
}
