/*
 * Merges three Boolean sources into one Triple of (warehouses, prices, contracts) that is emitted
 * again whenever any source emits. Each flag keeps its last non-null value, and starts as true.
 */
package renbevio.app.com.renbevio.main.dialogs.ordercreateerror

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class CombinedOrderCreateErrorLiveData(
    isWarehousesExist: LiveData<Boolean>,
    isPricesExist: LiveData<Boolean>,
    isContractsBySettingExist: LiveData<Boolean>
) : MediatorLiveData<Triple<Boolean, Boolean, Boolean>>(){

    /**
     * These cached flags start as true, so a source that has not yet emitted counts as passing.
     */
    private var isWarehousesExistValue = true
    private var isPricesExistValue = true
    private var isContractsBySettingExistValue = true

    init {
        // Observers get (true, true, true) at once, before any source has emitted.
        value = Triple(isWarehousesExistValue,isPricesExistValue,isContractsBySettingExistValue)

        // A null emission leaves the cached flag unchanged but still emits the whole triple again.
        addSource(isWarehousesExist){ isWarehousesExistVal ->
            isWarehousesExistVal?.let{
                this.isWarehousesExistValue = isWarehousesExistVal
            }
            value = Triple(isWarehousesExistValue,isPricesExistValue,isContractsBySettingExistValue)
        }

        addSource(isPricesExist){ isPricesExistVal ->
            isPricesExistVal?.let{
                this.isPricesExistValue = isPricesExistVal
            }
            value = Triple(isWarehousesExistValue,isPricesExistValue,isContractsBySettingExistValue)
        }

        addSource(isContractsBySettingExist){ isContractsBySettingExistVal ->
            isContractsBySettingExistVal?.let{
                this.isContractsBySettingExistValue = isContractsBySettingExistVal
            }
            value = Triple(isWarehousesExistValue,isPricesExistValue,isContractsBySettingExistValue)
        }
    }
}
