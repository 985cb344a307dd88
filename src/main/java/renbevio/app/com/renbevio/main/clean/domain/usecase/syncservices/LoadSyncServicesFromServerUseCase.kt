/*
 * Fetches sync service data from the API in the background, stores it, and reports the outcome as
 * EventBus sticky events. loadSyncServicesFromServer launches on Dispatchers.IO in the caller's
 * scope, so it returns before the request finishes. On success it saves the body, sets the reinit
 * flag on ServiceSearcherForURL and then calls getInstance. Each error variant is turned into a
 * message string for sendErrorEvent. Events, for success or error, are posted only when showEvents
 * is true.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.syncservices

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL
import renbevio.app.com.renbevio.main.model.LoadEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Загрузка таблиц данных с сервера
 */
class LoadSyncServicesFromServerUseCase(
    private val syncServicesUseCase: SaveSyncServicesUseCase
) {

    /** Загрузка данных обмена из сервера и сохранение их локально*/
    fun loadSyncServicesFromServer(token: String, showEvents: Boolean, viewModelScope: CoroutineScope) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = syncServicesUseCase.loadSyncServicesFromApi(token, showEvents)

            when(response) {
                is NetworkResponse.Success -> {
                    syncServicesUseCase.saveSyncServices(response.body)
                    // The flag is set only after the new services are saved, and before
                    // getInstance is called.
                    ServiceSearcherForURL.setNeedReinit(true)
                    ServiceSearcherForURL.getInstance()

                    if (showEvents) {
                        // A sticky post lets a subscriber that registers later still receive the
                        // last load result.
                        EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.COMMAND_LOAD).build())
                    }
                }
                is NetworkResponse.ApiError -> {
                    sendErrorEvent(showEvents, response.body.toString())
                }
                is NetworkResponse.NetworkError ->  {
                    sendErrorEvent(showEvents, response.error.message)
                }
                is NetworkResponse.UnknownError ->  {
                    // UnknownError may carry no throwable, so the message passed on can be null.
                    sendErrorEvent(showEvents, response.error?.message)
                }
            }
        }
    }

    fun sendErrorEvent(showEvents: Boolean, error: String?) {
        if (showEvents)
        {
            // The user sees fixed resource strings; the server or network error text travels only
            // inside the attached exception.
            val mess: String = App.getApp().getString(R.string.info_metods)
            val title: String = App.getApp().getString(R.string.attention)
            val item = LoadEventHandler.builder()
                .typeResult(LoadEventHandler.LOAD_ERROR)
                .title(title)
                .message(mess)
                .exception(Exception(error))
                .build()
            EventBus.getDefault().postSticky(item)
        }
    }
}
