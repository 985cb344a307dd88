/*
 * Fetches promo budgets from a remote sync service for a set of points of sale and saves them
 * locally. Each entry method first fills the id fields from the local database, choosing which ids
 * by the new-promo-logic setting and by full or optional mode. It then builds a PromoBudgetBody
 * from those fields and calls the remote repository. The response goes to the base class's
 * loadData, and the onSuccess override saves the data. The fields carry state from the request to
 * onSuccess, so the save uses whatever the most recent entry call stored.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.promobudgets

import android.database.Cursor

import androidx.lifecycle.MutableLiveData

import renbevio.app.com.renbevio.main.businessLayer.Q
import renbevio.app.com.renbevio.main.businessLayer.promobudget.loadPromoActionIdsByPointOfSale
import renbevio.app.com.renbevio.main.businessLayer.promobudget.loadTradePromoActionIdsByPointOfSale
import renbevio.app.com.renbevio.main.businessLayer.promobudget.loadTradePromoDiscountIdsByPointOfSale
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PromoBudgetsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.PromoBudgetBody
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoBudgetsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.services.ErrorHandler
import renbevio.app.com.renbevio.main.services.LocalSettings

import java.net.HttpURLConnection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SyncPromoBudgetsUseCase(
    private val repoRemotePromoBudgets: PromoBudgetsRemoteRepository,
    private val savePromoBudgetsUseCase: SavePromoBudgetsUseCase
) : BaseSyncUseCase<List<PromoBudgetsResponse>>() {

    /**
     * Set by every entry method before the request. If onSuccess ran before any entry call,
     * reading it would throw UninitializedPropertyAccessException.
     */
    private lateinit var pointOfSaleIds: List<String>
    /**
     * Each call refreshes only one id group, chosen by the setting. The other group keeps values
     * from an earlier call, or stays empty if no call has set it.
     */
    private var tradePromoActionIds: List<String> = emptyList()
    private var discountProgramIds: List<String> = emptyList()
    private var promoConstructorIds: List<String> = emptyList()

    /**
     * Stays true unless an optional sync sets it false; onSuccess passes it to saveBudgets.
     * syncAllPromoBudgets sets it back to true.
     */
    private var isFullSync = true

    /**
     * Looks up the token and url itself. It runs the request in the caller's coroutine instead of
     * launching a new one on IO.
     */
    suspend fun suspendSyncPromoBudgetsOptionally(
        pointOfSaleIds: List<String>,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        val token = EncryptedPreferences.getNetworkToken()
        val url = Q.getSyncServiceByName(
            "PromoBudgets",
            256
        ).url

        // No sync service configured: report failure right away
        if (url == null) {
            // LiveData.value may only be set on the main thread, hence the context switch.
            withContext(Dispatchers.Main) {
                onSyncReady.value = NetworkResponseInfo(false, -1, null)
            }
            return
        }

        this.pointOfSaleIds = pointOfSaleIds
        this.isFullSync = false

        // New logic sends only constructor ids. Old logic sends trade action ids and discount ids,
        // each filtered by point of sale.
        if (LocalSettings.isEnableNewPromoLogic()) {
            promoConstructorIds = loadPromoActionIdsByPointOfSale(pointOfSaleIds)
        } else {
            tradePromoActionIds = loadTradePromoActionIdsByPointOfSale(pointOfSaleIds)
            discountProgramIds = loadTradePromoDiscountIdsByPointOfSale(pointOfSaleIds)
        }

        syncPromoBudgetsRun(token, pointOfSaleIds, url, viewModelScope, onSyncReady)
    }

    /**
     * The caller supplies the token and url. The method returns at once, since the request runs in
     * a coroutine launched by syncPromoBudgets.
     */
    fun syncPromoBudgetsOptionally(
        token: String,
        pointOfSaleIds: List<String>,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        this.pointOfSaleIds = pointOfSaleIds
        this.isFullSync = false

        if (LocalSettings.isEnableNewPromoLogic()) {
            promoConstructorIds = loadPromoActionIdsByPointOfSale(pointOfSaleIds)
        } else {
            tradePromoActionIds = loadTradePromoActionIdsByPointOfSale(pointOfSaleIds)
            discountProgramIds = loadTradePromoDiscountIdsByPointOfSale(pointOfSaleIds)
        }
        syncPromoBudgets(token, pointOfSaleIds, url, viewModelScope, onSyncReady)
    }

    /**
     * A full sync under old logic takes every trade promo action and discount program id in the
     * database, not only those tied to the given points of sale. It also sets isFullSync to true
     * for saveBudgets.
     */
    fun syncAllPromoBudgets(
        token: String,
        pointOfSaleIds: List<String>,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        this.pointOfSaleIds = pointOfSaleIds
        this.isFullSync = true

        if (LocalSettings.isEnableNewPromoLogic()) {
            promoConstructorIds = loadPromoActionIdsByPointOfSale(pointOfSaleIds)
        } else {
            tradePromoActionIds = loadAllTradePromoActionIds()
            discountProgramIds = loadAllDiscountProgramIds()
        }
        syncPromoBudgets(token, pointOfSaleIds, url, viewModelScope, onSyncReady)
    }

    private fun syncPromoBudgets(
        token: String,
        pointOfSaleIds: List<String>,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // Launching in viewModelScope ties the request to that scope's lifetime. Dispatchers.IO
        // keeps the network and database work off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            syncPromoBudgetsRun(token, pointOfSaleIds, url, viewModelScope, onSyncReady)
        }
    }

    private suspend fun syncPromoBudgetsRun(
        token: String,
        pointOfSaleIds: List<String>,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // The body reads the fields at run time, so it reflects the last values the entry methods
        // stored.
        val body = PromoBudgetBody(
            pointOfSaleIds,
            this.tradePromoActionIds,
            this.discountProgramIds,
            this.promoConstructorIds
        )
        val response = repoRemotePromoBudgets.getPromoBudgets(token, body, url)
        // loadData belongs to the base class and is given the response and onSyncReady. onSuccess
        // below is the override that stores data and posts the result.
        loadData(viewModelScope, response, onSyncReady)
    }

    /**
     * Collects the id column of every row. On an exception it reports through ErrorHandler and
     * returns the ids read so far. The finally block closes the cursor on both paths.
     */
    private fun loadAllTradePromoActionIds(): List<String> {
        val ids = ArrayList<String>()
        var cursor: Cursor? = null
        try {
            cursor = Db.getInstance().selectSQL("SELECT id FROM TradePromoActions")
            if (cursor != null && cursor.count > 0) {
                // Walks rows by index. For example, a count of 3 visits positions 0, 1 and 2.
                for (i in 0 until cursor.count) {
                    cursor.moveToPosition(i)
                    ids.add(cursor.getString(cursor.getColumnIndex("id")))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorHandler.catchError(e)
        } finally {
            cursor?.close()
        }
        return ids
    }

    private fun loadAllDiscountProgramIds(): List<String> {
        val ids = ArrayList<String>()
        var cursor: Cursor? = null
        try {
            cursor = Db.getInstance().selectSQL("SELECT Id FROM DiscountProgram")
            if (cursor != null && cursor.count > 0) {
                for (i in 0 until cursor.count) {
                    cursor.moveToPosition(i)
                    // SQLite names the result column as the table declares it ("id").
                    ids.add(cursor.getString(cursor.getColumnIndex("id")))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorHandler.catchError(e)
        } finally {
            cursor?.close()
        }
        return ids
    }

    /**
     * Saves with the ids and mode stored by the last entry call. The save's Boolean becomes the
     * success flag.
     */
    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<PromoBudgetsResponse>
    ) {
        val result = savePromoBudgetsUseCase.saveBudgets(
            data,
            pointOfSaleIds,
            tradePromoActionIds,
            discountProgramIds,
            isFullSync
        )
        // postValue can be called from any thread. HTTP_OK is reported even when saveBudgets
        // returns false, so callers should read the success flag.
        onSyncReady.postValue(NetworkResponseInfo(result, HttpURLConnection.HTTP_OK, null))
    }
}
