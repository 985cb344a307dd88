/*
 * Checks three preconditions for creating an order and exposes each result as a read-only Boolean
 * LiveData. Each check method launches a coroutine in viewModelScope, asks its use case and posts
 * the answer, so a value appears only after its matching check is called and may arrive later. The
 * price and contract checks are keyed on the external ID of the point of sale held in
 * RenbevioContext. checkValidConditions wraps the three LiveData into one combined object.
 */
package renbevio.app.com.renbevio.main.dialogs.ordercreateerror

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import renbevio.app.com.renbevio.main.clean.domain.usecase.contracts.GetContractsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheaderclienttts.GetPriceHeaderClientTTsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.warehouses.GetWarehousesUseCase
import renbevio.app.com.renbevio.main.services.RenbevioContext

import kotlinx.coroutines.launch

class OrderCreateErrorViewModel
(private val getWarehousesUseCase: GetWarehousesUseCase,
 private val getPriceHeaderClientTTsUseCase: GetPriceHeaderClientTTsUseCase,
 private val getContractsUseCase: GetContractsUseCase
): ViewModel() {

    private val _isWarehousesExist = MutableLiveData<Boolean>()
    val isWarehousesExist: LiveData<Boolean>
        get() = _isWarehousesExist

    private val _isPricesExist = MutableLiveData<Boolean>()
    val isPricesExist: LiveData<Boolean>
        get() = _isPricesExist

    private val _isContractsBySettingExist = MutableLiveData<Boolean>()
    val isContractsBySettingExist: LiveData<Boolean>
        get() = _isContractsBySettingExist

    fun checkWarehouses() {
        viewModelScope.launch {
            // postValue hands the result to the main thread, so observers may receive it after
            // this method has returned.
            _isWarehousesExist.postValue(getWarehousesUseCase.isWarehousesExist())
        }
    }

    fun checkPrices() {
        viewModelScope.launch {
            val id = RenbevioContext.getInstance().currentPointOfSale.extID
            _isPricesExist.postValue(getPriceHeaderClientTTsUseCase.isPricesExist(id))
        }
    }

    fun checkContracts() {
        viewModelScope.launch {
            val id = RenbevioContext.getInstance().currentPointOfSale.extID
            _isContractsBySettingExist.postValue(getContractsUseCase.isContractsExistByEnableSetting(id))
        }
    }

    // Each call builds a new wrapper over the same three LiveData instances, so checks run before
    // or after this call feed the same sources.
    fun checkValidConditions(): CombinedOrderCreateErrorLiveData {
        return CombinedOrderCreateErrorLiveData(isWarehousesExist, isPricesExist, isContractsBySettingExist)
    }
}
