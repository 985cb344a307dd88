/*
 * Loads product remains for a warehouse or document and publishes them to the UI through LiveData,
 * and captures a warehouse's current remains either as a saved document or as an exported file.
 * Both load methods query the repository in a coroutine and overwrite the same `_products` value,
 * which observers of `products` read. Document creation writes one header row and then item rows
 * that all point back to it by a shared id. File export runs off the main thread and reports
 * through a callback.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.remains

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsItemDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductRemainsDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.WarehouseShortDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocWarehouseRemainsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocWarehouseRemainsItemEntity
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehousesRepository
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.MyDocumentsViewModel
import renbevio.app.com.renbevio.main.enums.WarehouseTypes

import java.io.File
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class ProductRemainsViewModel(private val productsRepository: ProductsRepository,
                              private val warehousesRepository: WarehousesRepository,
                              private val docWarehouseRemainsDao: DocWarehouseRemainsDao,
                              private val docWarehouseRemainsItemDao: DocWarehouseRemainsItemDao): ViewModel() {
    /**
     * Both load methods write here, so when two loads overlap, the one that finishes last decides
     * the shown list.
     */
    private val _products = MutableLiveData<List<ProductRemainsDto>>()
    val products: LiveData<List<ProductRemainsDto>> = _products

    fun getDefaultWarehouse(): WarehouseShortDto? {
        return warehousesRepository.getDefaultByTypeId(WarehouseTypes.MOBILE.id)
    }

    fun loadProductsByDocId(
        docId: String,
        selectedQuery: String,
        selectedFilters: String,
        warehouseId: String) {
        // viewModelScope runs on the main dispatcher, which assigning `value` requires.
        viewModelScope.launch {
            val products = productsRepository.getAllProductsByDocId(docId, selectedQuery, selectedFilters, warehouseId)
            _products.value = products
        }
    }

    fun loadProducts(
        searchText: String,
        warehouseId: String,
        filtersSQL: String) {
        viewModelScope.launch {
            val products = productsRepository.getAllProductsByWarehouse(searchText, warehouseId, filtersSQL)
            _products.value = products
        }
    }

    /**
     * Runs on the caller's thread with no coroutine, and returns silently without writing anything
     * when no warehouse id can be resolved.
     */
    fun createWarehouseRemainsDocument(_warehouseId: String? = null) {
        // Falls back to the default mobile warehouse when none is given
        val warehouseId = _warehouseId
            ?: warehousesRepository.getDefaultByTypeId(WarehouseTypes.MOBILE.id)?.extID
            ?: return
        val products = productsRepository.getAllProductsByWarehouseId(warehouseId)
        val docDate = DateTime.now()
        // The pattern gives a 24-hour time to whole seconds, which is stored as the header's date
        // text.
        val fm = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")

        val docId = UUID.randomUUID().toString()
        // The header is inserted before the items so that every item row can refer to this
        // `docId`.
        docWarehouseRemainsDao.insert(DocWarehouseRemainsEntity(
            docId, fm.print(docDate), UserRenbevio.getUserFromDb().employeeID, warehouseId, 0))
        // Each product becomes one item with its own UUID, so three products give one header row
        // plus three item rows that share the header's id.
        val entityItems = products.map {
            DocWarehouseRemainsItemEntity(
                UUID.randomUUID().toString(), docId,it.productId, it.remains, 0)}
        docWarehouseRemainsItemDao.insert(entityItems)
    }

    fun createWarehouseRemainsFile(ctx: Context,
                                   _warehouseId: String? = null,
                                   onFileSaveResult: (File?) -> Unit) {
        // The repository query and file creation run on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            val warehouseId = _warehouseId
                ?: warehousesRepository.getDefaultByTypeId(WarehouseTypes.MOBILE.id)?.extID
            if (warehouseId == null) {
                // The missing-warehouse result is switched to Main before the callback runs.
                withContext(Dispatchers.Main) {
                    onFileSaveResult.invoke(null)
                }
                return@launch
            }
            val products = productsRepository.getAllProductsByWarehouseId(warehouseId)
            MyDocumentsViewModel.createShareVansellingRemnantDocXls(ctx, products, onFileSaveResult)
        }
    }

    fun getDocDate(warehouseRemainsDocId: String): String? {
        // Gives null when no document matches the id or the matched record has no header entity.
        return docWarehouseRemainsDao.getDocById(warehouseRemainsDocId)?.docWarehouseRemainsEntity?.docDate
    }
}
