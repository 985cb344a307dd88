/*
 * Fetches order headers for a set of twin ids from the remote repository and writes them to the
 * three local repositories as flat lists of headers, items and promos. The caller fetches with
 * getOrderHeadersFromApi first, then passes the response body to saveOrderHeaders. If asked,
 * saveOrderHeaders first calls clearDataByTwinIds, which deletes older non-draft rows for those
 * twins before anything is inserted. Items are linked to their header by the header id, and promos
 * to their item by the item ID.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader

import renbevio.app.com.renbevio.main.businessLayer.Q
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocOrderPromoEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderHeaderEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderItemsEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrderHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.DocOrderPromoRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeaderRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeadersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderItemsRepository
import renbevio.app.com.renbevio.main.dataLayer.Db
import ua.at.tsvetkov.util.logger.Log
import java.util.ArrayList
import java.util.Calendar

class SaveOrderHeadersUseCase(
    private val repoRemoteOrderHeaders: OrderHeadersRemoteRepository,
    private val repoLocalOrderHeaders: OrderHeaderRepository,
    private val repoLocalOrderItems: OrderItemsRepository,
    private val repoLocalDocOrderPromo: DocOrderPromoRepository
) {
    /**
     * Passes every argument unchanged to the remote repository and returns its NetworkResponse
     * without inspecting it, so all error handling is left to the caller.
     */
    suspend fun getOrderHeadersFromApi(
        token: String,
        userGuid: String,
        twinsIds: List<String>,
        syncByPoints: Boolean,
        url: String
    ): NetworkResponse<List<OrderHeadersResponse>, String> {

        return repoRemoteOrderHeaders.getOrderHeadersByTwins(token,userGuid, twinsIds, syncByPoints,url)
    }

    /**
     * Clearing runs before the empty check, so an empty list with clearTables set still deletes
     * old rows and then returns true; every path that returns gives true.
     */
    suspend fun saveOrderHeaders(orderHeadersList: List<OrderHeadersResponse>, twinsIds: List<String>, clearTables: Boolean) : Boolean {
        if (clearTables) {
            clearDataByTwinIds(twinsIds)
        }

        if (orderHeadersList.isEmpty()) {
            return true
        }

        val orderHeadersEntityList: ArrayList<OrderHeaderEntity> = java.util.ArrayList()
        val orderItemsEntityList: ArrayList<OrderItemsEntity> = java.util.ArrayList()
        val docOrderPromoEntityList: ArrayList<DocOrderPromoEntity> = java.util.ArrayList()
        // Each response is flattened, with null orderItems or docOrderPromos skipped; for example,
        // 2 headers with 3 items each, one of which has 2 promos, give lists of 2, 6 and 2
        // entities.
        for (orderHeadersResponse in orderHeadersList) {
            orderHeadersEntityList.add(orderHeadersResponse.toItemEntity())

            orderHeadersResponse.orderItems?.let { itList ->
                for (orderItemsResponse in itList) {
                    orderItemsEntityList.add(orderItemsResponse.toItemEntity(orderHeadersResponse.id))

                    orderItemsResponse.docOrderPromos?.let {
                        for (docOrderPromosResponse in it) {
                            docOrderPromoEntityList.add(docOrderPromosResponse.toItemEntity(orderItemsResponse.ID))
                        }
                    }
                }
            }
        }

        // Inserts go parents first: headers, then items, then promos, each as one batch call.
        repoLocalOrderHeaders.insertResponseList(orderHeadersEntityList)
        repoLocalOrderItems.insertResponseList(orderItemsEntityList)
        repoLocalDocOrderPromo.insertResponseList(docOrderPromoEntityList)

        Log.d("save OrderHeaders ok")

        return true
    }

    private suspend fun clearDataByTwinIds(twinsIds: List<String>) {
        // The cutoff is the current time moved back three days, and the same cutoff is used for
        // every chunk and every table.
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_MONTH, -3)

        Db.getInstance().saveLog("SaveOrderHeadersUseCase", "clearDataByTwinIds", "twinsIds: ${twinsIds.size}")
        // Splitting keeps each delete's id list to at most 900 entries; for example, 2000 twin ids
        // give chunks of 900, 900 and 200.
        val sqlCountPerSelect = 900
        val listChunked = twinsIds.chunked(sqlCountPerSelect)
        for (twinIds in listChunked) {
            // Deletes run children first, promos, then items, then headers, which is the reverse
            // of the insert order.
            repoLocalDocOrderPromo.deleteOldNotDraftByTwinIds(twinIds, Q.getSqlDayEnd(cal.time))
            repoLocalOrderItems.deleteOldNotDraftByTwinIds(twinIds, Q.getSqlDayEnd(cal.time))
            repoLocalOrderHeaders.deleteOldNotDraftByTwinIds(twinIds, Q.getSqlDayEnd(cal.time))
        }
    }

}
