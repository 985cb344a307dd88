/*
 * Sends locally stored urgent-activity results to the server and, once the server accepts them,
 * flags them as sent and removes questionnaire items that no unsent activity needs.
 * sendUrgentResults reads every stored result through UrgentActivityResults and maps each into an
 * UrgentResultsPostBody with its answers and photo paths. It then posts the list from a coroutine
 * on the IO dispatcher of the caller's scope. The network outcome goes to sendData from
 * BaseSendDataUseCase together with the caller's LiveData. Only a NetworkResponse.Success leads to
 * the local database updates, which run after sendData returns.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.urgentactiv

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentActivityResults
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentAnswers
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.AnswersBody
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.PhotosBody
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.UrgentResultsPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.UrgentActivitiesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSendDataUseCase
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.utils.Convert
import renbevio.app.com.renbevio.main.utils.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.at.tsvetkov.util.logger.Log
import java.util.Calendar

class SendUrgentActivitiesResultsUseCase(
    private val repoRemoteUrgentActivities: UrgentActivitiesRemoteRepository
) : BaseSendDataUseCase() {

    fun sendUrgentResults(
        tokenUser: String, viewModelScope: CoroutineScope, onSendReady: MutableLiveData<NetworkResponseInfo>
    ) {
        //load Urgent Results from Local DB
        val urgResultsJava = UrgentActivityResults.getAllUrgentResults()
        // With nothing stored, no request is made and onSendReady receives no value from this
        // call.
        if (urgResultsJava.isEmpty()) return
        //mapping from java
        val listOfUrgResultsBody: List<UrgentResultsPostBody> =
            urgResultsJava.map { mapToUrgentResult(it) }

        // Reading and mapping happen on the calling thread before this launch; the launch binds
        // the request and the later database writes to the lifetime of viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            val resultNW = repoRemoteUrgentActivities.urgSendResultsRequest(
                tokenUser, listOfUrgResultsBody, ServiceSearcherForURL.urlForUrgentPostingResults()
            )
            // Handle the result using sendData function from BaseSendDataUseCase
            sendData(viewModelScope, resultNW, onSendReady)
            // set local flags that results were sent to API, only for the results of this request,
            // so results and answers written while it ran stay unsent
            if (resultNW is NetworkResponse.Success) {
                // The Sent = 0 and isResultsSent = 0 conditions mean a row already flagged matches
                // no update, so running this again for the same results changes nothing. Each
                // statement is issued separately through Db.getInstance().
                urgResultsJava.forEach { result ->
                    //mark the sent UA as Sent
                    Db.getInstance().execSQL("update UrgentActivity set isResultsSent = 1 where isResultsSent = 0 and id = ?", arrayOf<Any>(result.urgentActivityId))

                    //mark its sent Answers as Sent
                    result.answers.forEach {
                        Db.getInstance().execSQL("update QuestAnswers set Sent = 1  where Sent = 0 and VisitID='-1' and ID = ?", arrayOf<Any>(it.id))
                    }
                }

                //delete Sent UAs Questionnaires, but not those an unsent UA still uses
                Db.getInstance()
                    .execSQL(" DELETE FROM QuestItemsUrgent WHERE questHeaderId IN  (SELECT questHeaderId FROM UrgentActivity WHERE isResultsSent = 1)"
                            + " AND questHeaderId NOT IN (SELECT questHeaderId FROM UrgentActivity WHERE isResultsSent = 0)")
            }
        }
    }

    /**
     * A missing begin or end date falls back to the current time from
     * Convert.getSqlDateTimeFromCalendarWithUtc, taken when mapping runs, before the request is
     * sent. A null answers list stays null in the body.
     */
    private fun mapToUrgentResult(urgentResultJava: UrgentActivityResults): UrgentResultsPostBody {
        return UrgentResultsPostBody(
            id = urgentResultJava.id,
            urgentActivityId = urgentResultJava.urgentActivityId,
            employeeId = urgentResultJava.employeeId,
            latitude = urgentResultJava.latitude,
            longitude = urgentResultJava.longitude,
            begDate = urgentResultJava.begDate
                ?: Convert.getSqlDateTimeFromCalendarWithUtc(Calendar.getInstance()),
            endDateTime = urgentResultJava.endDateTime
                ?: Convert.getSqlDateTimeFromCalendarWithUtc(Calendar.getInstance()),
            answers = urgentResultJava.answers?.map { mapToAnswers(it) }
        )
    }

    /**
     * A null photo list stays null rather than becoming empty. The path from
     * FileUtils.getPhotoPathV2 is computed once and paired with every entry, so two photo names
     * give two PhotosBody objects sharing one path.
     */
    private fun mapToBlobVersion2(photos: List<String>?): List<PhotosBody>? {
        return photos?.let { photoList ->
            val photoPathVersion2 = FileUtils.getPhotoPathV2(null, null)
            photoList.map { PhotosBody(it, photoPathVersion2) }
        }
    }

    /**
     * Copies each answer field one to one; only photos is transformed, through mapToBlobVersion2.
     */
    private fun mapToAnswers(urgentAnswersJava: UrgentAnswers): AnswersBody {
        return AnswersBody(
            id = urgentAnswersJava.id,
            answer = urgentAnswersJava.answer,
            answerRecommend = urgentAnswersJava.answerRecommend,
            brand = urgentAnswersJava.brand,
            category = urgentAnswersJava.category,
            comments = urgentAnswersJava.comments,
            photos = mapToBlobVersion2(urgentAnswersJava.photos),
            questCategoryId = urgentAnswersJava.questCategoryId,
            questCategoryName = urgentAnswersJava.questCategoryName,
            questHeaderId = urgentAnswersJava.questHeaderId,
            questHeaderName = urgentAnswersJava.questHeaderName,
            questItemId = urgentAnswersJava.questItemId,
            questItemName = urgentAnswersJava.questItemName,
            urgentActivityResultId = urgentAnswersJava.urgentActivityResultId
        )
    }

    /**
     * The results are marked as sent in sendUrgentResults, after the response arrives, as only
     * that call holds the results it sent.
     */
    override suspend fun onSuccess(onSyncReady: MutableLiveData<NetworkResponseInfo>) {
        Log.d("send urg results ok")
    }
}
