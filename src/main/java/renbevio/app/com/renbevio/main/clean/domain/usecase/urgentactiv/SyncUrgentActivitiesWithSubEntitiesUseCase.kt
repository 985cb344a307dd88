/*
 * Chains the syncing of urgent activities and the data that depends on them: new activities first,
 * then urgent quest items for each of their quest headers, then quest categories, then storage
 * files for those headers. Each step starts a request in another use case that reports into a
 * MutableLiveData, and the next step runs from an observer on that LiveData, so control moves
 * through callbacks rather than return values. The lateinit fields hold the token, scope and
 * LiveData targets for one run and are set only by syncUrgentActivitiesAll, which must be called
 * before any other method here. A failure at any step posts a 500 result to the caller's LiveData
 * and a SyncUrgentActEvent on the EventBus, and no further step starts.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.urgentactiv

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import renbevio.app.com.renbevio.main.businessLayer.Q
import renbevio.app.com.renbevio.main.clean.data.local.entity.UrgentActivityEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.model.DocumentByQuestHeadersBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.UrgQuestionsGetBody
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsUrgentRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.UrgentActivitiesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.questCategories.SyncQuestCategoriesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.storagefiles.SyncStorageFilesByQuestHeadersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.urgentquestions.SyncQuestItemsUrgentUseCase
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL
import renbevio.app.com.renbevio.main.communication.personalAssignments.AssignmentsSQLUtils
import renbevio.app.com.renbevio.main.events.responses.SyncUrgentActEvent
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.utils.Convert

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope

import org.greenrobot.eventbus.EventBus

/**
 * The injected use cases do the network work, and the two repositories read and clear local rows
 * between steps.
 */
class SyncUrgentActivitiesWithSubEntitiesUseCase(
    private val syncUrgentActivitiesUseCase: SyncUrgentActivitiesUseCase,
    private val repoLocalUrgentActivities: UrgentActivitiesRepository,
    private val syncQuestItemsUrgentUseCase: SyncQuestItemsUrgentUseCase,
    private val syncStorageFilesByQuestHeadersUseCase: SyncStorageFilesByQuestHeadersUseCase,
    private val repoLocalQuestItemsUrgent: QuestItemsUrgentRepository,
    private val syncQuestCategoriesUseCase: SyncQuestCategoriesUseCase

) {


    /**
     * The caller's LiveData gets the final result: from the storage-files sync, as a direct 200
     * when there are no new activities, or as a 500 from a failed step.
     */
    private lateinit var onFinishAllEntitiesSyncReady: MutableLiveData<NetworkResponseInfo>
    private lateinit var httpToken: String
    private lateinit var coroutineScope: CoroutineScope
    private lateinit var onActivitiesSyncReady: MutableLiveData<NetworkResponseInfo>
    private lateinit var onQUrgentSyncReady: MutableLiveData<NetworkResponseInfo>
    private lateinit var onQuestCategoriesSync: MutableLiveData<NetworkResponseInfo>

    fun syncUrgentActivitiesAll(
        authToken: String, viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        this.onFinishAllEntitiesSyncReady = onSyncReady
        // A fresh LiveData for each run means a value left over from an earlier run is not
        // delivered to the new observers, since observeForever hands an existing value to a new
        // observer right away.
        this.onActivitiesSyncReady = MutableLiveData()
        this.onQUrgentSyncReady = MutableLiveData()
        this.onQuestCategoriesSync = MutableLiveData()


        this.coroutineScope = viewModelScope
        this.httpToken = authToken

        repoLocalUrgentActivities.clearOldActivities()

        // Registered with count 0, so this observer handles only the first result of the
        // activities sync and then removes itself.
        observeOnceForLastRequestFinish(
            onActivitiesSyncReady,
            countActivities = 0
        ) { result -> //ON FINISH sync of new activities
            if (result.isOk) {
                val newUrgentActivities = repoLocalUrgentActivities.getNewUrgentActivities()
                val newUrgQuestHeaders = newUrgentActivities.map { act -> act.questHeaderId }
                // Local quest items for these headers are cleared before new ones are fetched;
                // unlike the list in syncUrgentQItems, this one is not deduplicated.
                repoLocalQuestItemsUrgent.clearTableQuestHeaders(newUrgQuestHeaders)
                syncUrgentQItems(newUrgentActivities)
            } else {
                postAnyEntitiesSyncFail()
            }
        }

        val syncServiceUrl = ServiceSearcherForURL.getUrgentActivityUrl()
        syncUrgentActivitiesUseCase.syncUrgentActivities(
            httpToken,
            syncServiceUrl,
            coroutineScope, onActivitiesSyncReady
        )
    }

    private fun syncUrgentQItems(urgList: List<UrgentActivityEntity>) {
        // With no new activities the chain ends here as a success with code 200, and the quest
        // item, category and file steps are skipped.
        if (urgList.isEmpty()) {
            onFinishAllEntitiesSyncReady.postValue(NetworkResponseInfo(true, 200, null))
            EventBus.getDefault().post(SyncUrgentActEvent())
            return
        }
        // distinct means a quest header shared by several activities is requested only once.
        val questHeaderIds = urgList.map { act -> act.questHeaderId }.distinct()

        // Shared index of the quest header to request next, counted down from the last one
        var index = questHeaderIds.lastIndex
        // The starting index is passed as the count, so this observer removes itself after one
        // result only when there is a single header; with more headers it stays registered and
        // handles every result on onQUrgentSyncReady.
        observeOnceForLastRequestFinish(
            onQUrgentSyncReady,
            index
        ) { result ->//ON FINISH sync of quest items for one quest header
            index--
            if (!result.isOk) {
                // After a failure no further header is requested, even though index has already
                // moved.
                postAnyEntitiesSyncFail()
            }
            // Example with three headers: the first request uses index 2, the first and second
            // results move index to 1 and 0 and each starts the next request, and the third result
            // moves it to -1, which starts the categories sync, so requests run one at a time from
            // the last header to the first.
            if (result.isOk && index != -1) {//not ready yet
                syncUrgentQuestItemsByQH(questHeaderIds[index])
            }
            if (result.isOk && index == -1) { //ready
                syncNewQuestCategories(questHeaderIds)
            }

        }

        // This starts the countdown with the last header; every later request is started from the
        // observer above.
        syncUrgentQuestItemsByQH(questHeaderIds[index])

    }

    private fun syncUrgentQuestItemsByQH(qh: String) {///sync QItems by 1 QHeader
        // Each request carries the current time with its time zone, the header id and the current
        // user's guid.
        val currentTime = Convert.getSqlDateTimeFromCalendarWithTZ(Calendar.getInstance())
        val guid = RenbevioContext.getInstance().userRenbevio.userGuid
        val qItemsBody = UrgQuestionsGetBody(currentTime, qh, guid)

        val syncServiceUrl = ServiceSearcherForURL.urlForUrgentQuestions()

        syncQuestItemsUrgentUseCase.syncQuestItemsUrgent(
            httpToken,
            syncServiceUrl,
            qItemsBody,
            coroutineScope,
            onQUrgentSyncReady
        )
    }

    /**
     * The distinct header ids are only forwarded to the files step, which runs once the categories
     * sync succeeds.
     */
    private fun syncNewQuestCategories(questHeaderIds: List<String?>) {
        observeOnceForLastRequestFinish(
            onQuestCategoriesSync,
            countActivities = 0
        ) { result -> //ON FINISH sync quest categories
            if (result.isOk) {
                syncFilesByQuestHeaders(questHeaderIds)
            } else {
                postAnyEntitiesSyncFail()
            }
        }
        // The categories URL comes from the lookup in Q, while the files URL below comes from
        // AssignmentsSQLUtils.
        val syncService = Q.getSyncServiceByName(
            "QuestCategories",
            1
        )
        val syncServiceUrl = syncService.url
        syncQuestCategoriesUseCase.syncQuestCategories(
            httpToken,
            syncServiceUrl,
            coroutineScope, onQuestCategoriesSync
        )
    }

    private fun syncFilesByQuestHeaders(questHeaderIds: List<String?>) {
        val guid = RenbevioContext.getInstance().userRenbevio.userGuid
        val body = DocumentByQuestHeadersBody(questHeaderIds, guid)

        val syncServiceUrl = AssignmentsSQLUtils.getSyncServiceUrlByName(
            "StorageFilesByQuestHeaders"
        )
        // The storage-files use case reports straight into the caller's LiveData, so its result is
        // the final result of the whole chain.
        syncStorageFilesByQuestHeadersUseCase.syncStorageFiles(
            httpToken,
            syncServiceUrl,
            body,
            coroutineScope,
            onFinishAllEntitiesSyncReady
        )
        // The event is posted as soon as the files request is started, without waiting for its
        // result.
        EventBus.getDefault().post(SyncUrgentActEvent())

    }

    /**
     * The event goes out before the failure value is posted to the caller.
     */
    private fun postAnyEntitiesSyncFail() {
        EventBus.getDefault().post(SyncUrgentActEvent())
        onFinishAllEntitiesSyncReady.postValue(NetworkResponseInfo(false, 500, null))
    }


    /**
     * Wraps observer in an observeForever observer that forwards every value; observeForever needs
     * no LifecycleOwner, and LiveData requires it to be called on the main thread.
     */
    private fun <T> observeOnceForLastRequestFinish(
        onSyncReady: LiveData<T>,
        countActivities: Int,
        observer: Observer<T>
    ) {
        // The anonymous object lets removeObserver(this) remove the registered wrapper, which is
        // what LiveData holds, rather than the observer that was passed in.
        onSyncReady.observeForever(object : Observer<T> {
            override fun onChanged(result: T) {
                observer.onChanged(result)
                if (countActivities == 0) {//only an observer registered with count 0 removes itself
                    onSyncReady.removeObserver(this)//sync done
                }
            }
        })
    }


}
