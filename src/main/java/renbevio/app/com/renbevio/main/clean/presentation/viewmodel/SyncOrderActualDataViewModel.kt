/*
 * Refreshes data an order screen needs from the server: stock remains, discount programs and promo
 * actions. Each public sync method either starts a coroutine in viewModelScope on Dispatchers.IO
 * or hands viewModelScope to a use case, and reports its outcome through one of four
 * MutableLiveData fields that the screen observes. Remains syncs run in two steps when the order
 * holds products that are only in other warehouses. In that case the stock sync finishes first,
 * and only a successful result starts the product-id sync, whose result goes to onSyncReady.
 * Discount and promo results also replace static sets on OrderDocActivity before the matching
 * field is posted.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoActionsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinPromoActionsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.SyncRemainsByProductIdsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.SyncRemainsByStockUseCase
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL
import renbevio.app.com.renbevio.main.services.RenbevioContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SyncOrderActualDataViewModel(
    private val remainsUseCase: SyncRemainsByStockUseCase,
    private val remainsByProductsUseCase: SyncRemainsByProductIdsUseCase,
    private val tempOrderItemsDao: TempOrderItemsDao,
    private val repoRemoteDiscountPrograms: DiscountProgramRemoteRepository,
    private val repoRemoteTwinPromoActions: TwinPromoActionsRemoteRepository,
    private val repoRemotePromoActionsByConstructor: PromoActionsRemoteRepository
) : ViewModel() {

    /**
     * Receives the final remains result, from either the stock-only path or step 2 of the chained
     * path; each of the three fields below belongs to one discount or promo sync.
     */
    var onSyncReady= MutableLiveData<NetworkResponseInfo>()
    val syncDiscountProgramReady = MutableLiveData<NetworkResponseInfo>()
    val syncPromoActionsReady = MutableLiveData<NetworkResponseInfo>()
    val syncPromoByConstructorReady = MutableLiveData<NetworkResponseInfo>()

    fun syncRemainsByStockIdAndOtherWarehouses(stockId:String) {
        viewModelScope.launch(Dispatchers.IO) {
            val networkToken = EncryptedPreferences.getNetworkToken()
            val userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid()
            val remainsURL = ServiceSearcherForURL.getRemainsURL()

            // Product ids from the temporary order items that the DAO query ties to warehouses
            // other than stockId. For example, ["p1","p2"] selects the two-step path, while an
            // empty list selects the single stock sync.
            val productIdsFromOnlyOtherWarehouses = tempOrderItemsDao.loadProductIdsFromOnlyOtherWarehouses(stockId)

            // step 1: remains by stock
            withContext(Dispatchers.Main){
                if (productIdsFromOnlyOtherWarehouses.isEmpty()){
                    syncRemainsByStockId(networkToken, userGuid, stockId, remainsURL)
                } else{
                    // The observer is attached before step 1 starts so the stock result cannot be
                    // missed. observeForever must run on the main thread, which is why this block
                    // switches to Dispatchers.Main. A new channel per call chains this call's stock
                    // sync to its product-id sync.
                    val syncByStock = MutableLiveData<NetworkResponseInfo>()
                    syncByStock.observeOnce(Observer<NetworkResponseInfo> { networkResponse ->
                        if (networkResponse.isOk) {
                            // step 2: remains of products from other warehouses
                            syncRemainsByProductIds(
                                networkToken,
                                userGuid,
                                productIdsFromOnlyOtherWarehouses,
                                remainsURL
                            )
                        }
                    })
                    // The use case gets syncByStock rather than onSyncReady, so the stock result
                    // only feeds the observer above. If that result is not ok, step 2 is skipped
                    // and nothing is posted to onSyncReady on this path.
                    remainsUseCase.syncRemainsByStockId(networkToken, userGuid, stockId, remainsURL,
                        viewModelScope, syncByStock)
                }
            }
        }
    }

    /**
     * Passes viewModelScope and onSyncReady to the use case, so its work is tied to this view
     * model and its result lands on the field the screen watches.
     */
    fun syncRemainsByStockId(
        authToken: String, userGuid: String, stockId: String, url: String
    ) {
        remainsUseCase.syncRemainsByStockId(authToken, userGuid, stockId, url, viewModelScope, onSyncReady)
    }

    /**
     * Works like syncRemainsByStockId but asks only for remains of the given product ids; step 2
     * of the chained path calls it with the ids from other warehouses.
     */
    fun syncRemainsByProductIds(
        authToken: String,
        userGuid: String,
        productIds: List<String>,
        url: String
    ) {
        remainsByProductsUseCase.syncRemainsByProductIds(authToken, userGuid, productIds, url, viewModelScope, onSyncReady)
    }

    fun syncDiscountProgramsByTwins(authToken: String, url: String, twinIds: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repoRemoteDiscountPrograms.getDiscountProgram(authToken, twinIds, url)
            when (response) {
                is NetworkResponse.Success -> {
                    // A fresh set is assigned rather than the old one cleared, so ids from an
                    // earlier sync do not remain. On failure the previous set is left as it was.
                    OrderDocActivity.actualDiscountPrograms = HashSet()
                    OrderDocActivity.actualDiscountPrograms.addAll(response.body.map { it.id })
                    // postValue is used because this coroutine runs on Dispatchers.IO, off the
                    // main thread.
                    syncDiscountProgramReady.postValue(NetworkResponseInfo(true,200,null))
                }
                else -> {
                    // Every non-success response, whatever its kind, is reported as code -1, while
                    // success always reports 200, so observers see only these two codes.
                    syncDiscountProgramReady.postValue(NetworkResponseInfo(false,-1,null))
                }
            }
        }
    }

    /**
     * Reads the promo action ids linked to the given twin ids for this user and stores them in
     * OrderDocActivity.actualPromoActions.
     */
    fun syncPromoActionsByTwins(authToken: String, userGuid: String, url: String, twinIds: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repoRemoteTwinPromoActions.getTwinPromoActions(authToken, userGuid, twinIds, url)
            when (response) {
                is NetworkResponse.Success -> {
                    OrderDocActivity.actualPromoActions = HashSet()
                    OrderDocActivity.actualPromoActions.addAll(response.body.map { it.promoActionId })
                    syncPromoActionsReady.postValue(NetworkResponseInfo(true,200,null))
                }
                else -> {
                    syncPromoActionsReady.postValue(NetworkResponseInfo(false,-1,null))
                }
            }
        }
    }

    fun syncPromoActionsByConstructor(authToken: String, url: String, pointIds: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repoRemotePromoActionsByConstructor.getPromoActions(authToken, pointIds, url)
            when (response) {
                is NetworkResponse.Success -> {
                    // Writes the same static set as syncPromoActionsByTwins, so whichever of the
                    // two succeeds last decides its contents.
                    OrderDocActivity.actualPromoActions = HashSet()
                    OrderDocActivity.actualPromoActions.addAll(response.body.map{ it.id })
                    syncPromoByConstructorReady.postValue(NetworkResponseInfo(true,200,null))

                }
                else -> {
                    syncPromoByConstructorReady.postValue(NetworkResponseInfo(false,-1,null))
                }
            }
        }
    }

    // LiveData 1 раз
    fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
        // The wrapper removes itself after its first onChanged, so the callback in
        // syncRemainsByStockIdAndOtherWarehouses, and with it step 2, runs at most once per call.
        observeForever(object : Observer<T> {
            override fun onChanged(value: T) {
                observer.onChanged(value)
                removeObserver(this) // immediately remove the observer after it has received a notification
            }
        })
    }
}
