/*
 * Loads one product's remains across warehouses into a LiveData list, passing the current
 * warehouse id to the DAO, and later returns the rows worth keeping. Each load also keeps a
 * separate snapshot of every row as loaded. getSelectedProducts compares the published rows
 * against that snapshot, so it gives an empty list until a load has finished.
 */
package renbevio.app.com.renbevio.main.dialogs.multiwarehouses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import renbevio.app.com.renbevio.main.clean.data.local.dao.RemainsDao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.java.KoinJavaComponent.inject

class MultiWarehousesVM : ViewModel() {

    /**
     * Resolved lazily through Koin on first access.
     */
    val remainsDao : RemainsDao by inject(RemainsDao::class.java)

    private val _productInWarehouses = MutableLiveData<List<WarehouseProduct>>()
    val productInWarehouses: LiveData<List<WarehouseProduct>> = _productInWarehouses

    /**
     * Snapshot of the loaded rows. These are separate instances from the published ones, so edits
     * to the published rows never reach it.
     */
    private val loadedProducts = mutableListOf<WarehouseProduct>()

    fun loadProductRemnantInWarehousesById(
        productId: String,
        currentWarehouseId:String,
        isFirstDocForm: Boolean
    ) {
        viewModelScope.launch {
            // Cleared so that a reload replaces the snapshot instead of appending to it.
            loadedProducts.clear()
            // Largest stock comes first. Kotlin ranks a null amount lowest, so rows with no amount
            // end up last.
            val products = remainsDao.loadByProductId(productId, currentWarehouseId)
                .sortedByDescending { it.remains.amount }
                .map {
                    // A second instance built from the same data goes into the snapshot, which
                    // keeps its entered value as loaded.
                    loadedProducts.add(
                        WarehouseProduct(
                            productId = productId,
                            warehouseName = it.warehouse.name,
                            warehouseExtId = it.remains.warehouseExtID ?: "",
                            amount = it.remains.amount ?: 0.0,
                            entered = if (isFirstDocForm) {
                                // The first document form takes OrdersI; any other form takes
                                // OrdersII.
                                it.OrdersI
                            } else {
                                it.OrdersII
                            },
                            isDefaultItem = false,
                            isWeightProduct = it.isWeightProduct(),
                            multiplicity = it.Multiplicity ?: 0
                        )
                    )
                    WarehouseProduct(
                        productId = productId,
                        warehouseName = it.warehouse.name,
                        warehouseExtId = it.remains.warehouseExtID ?: "",
                        amount = it.remains.amount ?: 0.0,
                        entered = if (isFirstDocForm) {
                            it.OrdersI
                        } else {
                            it.OrdersII
                        },
                        isDefaultItem = false,
                        isWeightProduct = it.isWeightProduct(),
                        multiplicity = it.Multiplicity ?: 0
                    )
                }

            // LiveData.value may only be set on the main thread.
            withContext(Dispatchers.Main) {
                _productInWarehouses.value = products
            }
        }
    }

    // Drops products whose quantity was zero when loaded and is still zero.
    fun getSelectedProducts(): MutableList<WarehouseProduct> {
        // The list is copied, so removals leave the LiveData's list intact, though the row objects
        // are shared.
        val result = _productInWarehouses.value?.toMutableList() ?: mutableListOf()
        val iter = result.iterator()
        while (iter.hasNext()) {
            val next = iter.next()
            for (loaded in loadedProducts) {
                if (loaded.productId == next.productId && loaded.warehouseExtId == next.warehouseExtId) {
                    // Loaded 0.0 and now 2.0 is kept. Loaded 3.0 and now 0.0 is kept too. Only a
                    // row that is 0.0 both times is dropped.
                    if (loaded.entered == 0.0 && next.entered == 0.0) {
                        iter.remove()
                        break
                    }
                }
            }
        }
        return result
    }
}
