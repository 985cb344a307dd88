/*
 * Fetches the sync service types from the remote repository and replaces the local sync services
 * table with entities built from them. A caller first calls loadSyncServicesFromApi, then passes
 * the successful response list to saveSyncServices, which clears and refills the table and retries
 * on failure. Each saved row gets a fixed query order looked up by service name, with constant
 * retrofitSync and syncStatus values.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.syncservices

import android.database.sqlite.SQLiteDatabaseLockedException
import android.util.Log
import renbevio.app.com.renbevio.main.clean.data.local.entity.SyncServicesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SyncServicesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncServicesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncServicesRepository
import renbevio.app.com.renbevio.main.communication.NetworkURLs
import kotlinx.coroutines.delay

class SaveSyncServicesUseCase(
    private val repoRemoteSyncServices: SyncServicesRemoteRepository,
    private val repoLocalSyncServices  : SyncServicesRepository
) {

    /**
     * Holds the needEvent flag from the most recent loadSyncServicesFromApi call and keeps it for
     * the life of this instance.
     */
    private var showEvents = false

    suspend fun loadSyncServicesFromApi(
        token   : String,
        needEvent: Boolean
    ): NetworkResponse<List<SyncServicesResponse>, String> {
        showEvents = needEvent
        // The endpoint comes from the fixed NetworkURLs.INIT_SYNC_TYPES constant, so only the
        // token varies between calls.
        return repoRemoteSyncServices.getSyncServices(token, NetworkURLs.INIT_SYNC_TYPES)
    }

    suspend fun saveSyncServices(data: List<SyncServicesResponse>): Boolean {

        return saveSyncSafeDatabaseOperation(data)

    }

    /**
     * The server id becomes syncTypeId, and every row starts with retrofitSync 1 and syncStatus 0
     * whatever the response holds.
     */
    private fun mapToSyncServicesDB(
        response  : SyncServicesResponse,
    ): SyncServicesEntity {
        return SyncServicesEntity(
            name              = response.name,
            url               = response.url,
            syncTypeId        = response.id,
            queryOrder        = getQueryOrderForMethod(response.name),
            retrofitSync      = 1,
            syncStatus        = 0
        )
    }

    /**
     * Repeats the whole clear-and-insert step until it succeeds or retryAttempts runs out, and
     * then returns true in both cases.
     */
    private suspend fun saveSyncSafeDatabaseOperation(
        data                        : List<SyncServicesResponse>,
        retryAttempts          : Int = 3
    ): Boolean {
        // With the default three attempts, a lock failure on every try waits 100, 200 and then 400
        // ms.
        var currentDelay = 100L
        var attempt = 0
        while (attempt < retryAttempts) {
            try {
                // The table is cleared before inserting, so after success it holds only the rows
                // from this list. If the insert fails after the clear, the next attempt clears
                // again before inserting.
                repoLocalSyncServices.clearTable()
                repoLocalSyncServices.insertResponseList(data.map { mapToSyncServicesDB(it) })
                return true // Success, exit the loop
            } catch (e: SQLiteDatabaseLockedException) {
                // The attempt number is logged before it is incremented, so the first lock failure
                // logs Attempt 0.
                Log.d("DatabaseOperation", "Database is locked, retrying... Attempt $attempt")
                attempt++
                delay(currentDelay) // Wait before retrying
                currentDelay *= 2 // Exponential backoff
            } catch (e: Exception) {
                // Other failures are retried and count as an attempt
                e.stackTrace
                // Unlike the lock case, this branch does not wait, so these retries run back to
                // back.
                attempt++
            }
        }
        return true
    }

    /**
     * Matches the exact API method name. For example, "TT" gives -99 and "LocalSettings" gives
     * -101, while any name not listed, including a different letter case, gives 0.
     */
    private fun getQueryOrderForMethod(
        methodApi: String,
    ): Int {
        return when (methodApi) {
            "OrderHeaders" -> -39
            "QuestHeaders" -> -83
            "QuestItems" -> -98
            "QuestAnswerComments" -> -71
            "QuestItemsForTT" -> -95
            "GetComments" -> -41
            "TradePromoActions" -> -62
            "TradeTwinPromoActions" -> -63
            "GetLastAnswers" -> -79
            "AttributesForMK" -> -54
            "QuantityBySalePoints" -> -80
            "Invoices" -> -87
            "GetSubCategories" -> -78
            "GetSubCategoryLines" -> -77
            "GetSalePlans" -> -59
            "StorageFiles" -> -81
            "TerritorialFeature" -> -33
            "ChannelSales" -> -66
            "Twins" -> -94
            "FinanceInfo" -> -35
            "CategoriesOfProducts" -> -47
            "QuestCategories" -> -82
            "ReturnDocuments" -> -51
            "GroupsOfProducts" -> -46
            "DocumentAttributes" -> -42
            "DocTypes" -> -48
            "EmployeesTradePoint" -> -64
            "Stages" -> -73
            "DiscountProgram" -> -40
            "OrderPaymentForm" -> -43
            "VisitEndReasons" -> -72
            "Remains" -> -96
            "Contacts" -> -56
            "ReturnReasons" -> -44
            "Warehouses" -> -55
            "LastOrderAndVisits" -> -50
            "SmartCameraClass" -> -37
            "FEMerchRating" -> -36
            "Sales" -> -38
            "PaymentDocuments" -> -49
            "PriceForTwins" -> -92
            "Contracts" -> -89
            "SalerRoutes" -> -97
            "PersonalAssignmentsTradepoints" -> -74
            "Visits" -> -67
            "WebRoles" -> -68
            "Employees" -> -65
            "TT" -> -99
            "SalePlanUnit" -> -58
            "Balances" -> -86
            "ProductGroups" -> -61
            "Dashboards" -> -60
            "RecommendedOrders" -> -57
            "StepConfigClient" -> -85
            "VisitTypes" -> -84
            "Clients" -> -93
            "ProductUnits" -> -45
            "AssignmentTypes" -> -69
            "RemnantDocuments" -> -52
            "PriceHeaders" -> -91
            "PriceItems" -> -90
            "ProductForTtByChannel" -> -88
            "LocalSettings" -> -101
            "Manufacturers" -> -100
            "Licenses" -> -53
            "PromoBudgets" -> -32
            "PromoConstructor" -> -34
            else -> 0
        }
    }

}
