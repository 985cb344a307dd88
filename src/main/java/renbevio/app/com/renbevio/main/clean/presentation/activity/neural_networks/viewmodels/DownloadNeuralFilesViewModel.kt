/*
 * Downloads neural network files one after another in the background and reports progress to the
 * UI. For each item, a SAS key is first requested through the use case, whose answer arrives in
 * onLoadKeyReady. The key becomes the file URL handed to a WorkManager job. The job's final state
 * updates the DAO and posts a per-file result to downloadFileSingleResult. The multi-file method
 * observes that result, drops the finished head of its list and starts the next item, so files are
 * fetched strictly in order. LiveData fields feed the screen, and when fromFullSync is set, sticky
 * EventBus events mirror progress and the final outcome.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.neural_networks.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.data.local.dao.NeuralNetworksDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.NeuralItemViewDto
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.usecase.neuralnetwork.GetSAForDownloadFileUseCase
import renbevio.app.com.renbevio.main.clean.presentation.activity.neural_networks.DownloadNeuralFilesWorker
import renbevio.app.com.renbevio.main.clean.presentation.activity.neural_networks.download_dialog.ProgressUpdater
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL
import renbevio.app.com.renbevio.main.model.LoadEventHandler
import renbevio.app.com.renbevio.main.utils.DocHelper
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implements ProgressUpdater so that the progress and file size reported through it land in the
 * progress and fileSize LiveData.
 */
class DownloadNeuralFilesViewModel constructor
    (application: Application,
     private val getSAForDownloadFileUseCase: GetSAForDownloadFileUseCase,
     val neuralNetworksDao: NeuralNetworksDao
     ) : AndroidViewModel(application), ProgressUpdater {
    // Инициализация WorkManager
    private val workManager = WorkManager.getInstance(application)

    // Holds text of the form "<update label> 2 <of label> 3", rebuilt by postCounters before each
    // file starts.
    private val _progressText = MutableLiveData<String>()
    val progressText: LiveData<String> get() = _progressText

    private val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int> get() = _progress

    private val _fileSize = MutableLiveData<Int>()
    val fileSize: LiveData<Int> get() = _fileSize

    // Becomes true once every item has downloaded or the list was empty, and false as soon as any
    // single file fails.
    private val _downloadFileAllResult = MutableLiveData<Boolean>()
    val downloadFileAllResult: LiveData<Boolean> get() = _downloadFileAllResult

    // Receives either the SAS key failure text or the worker's error_message output.
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    // Both result holders are recreated on every call, so a new observer never sees a value left
    // over from an earlier file or batch. They must be set before any method that posts to them
    // runs.
    private lateinit var onLoadKeyReady: MutableLiveData<NetworkResponseInfo>
    private lateinit var downloadFileSingleResult: MutableLiveData<Boolean>
    // Holds the id of the most recently enqueued job. It stays null until the first download
    // starts, which makes cancelDownload do nothing before then.
    private var downloadWorkRequestId: UUID? = null

    // Uses postValue so callers may report from a worker thread.
    override fun updateProgress(progress: Int) {
        _progress.postValue(progress)
    }

    override fun updateFileSize(fileSize: Int) {
        _fileSize.postValue(fileSize)
    }

    /**
     * Многоразовая загрузка файлов
     */
    fun getSasTokenAndDownloadMultiFiles(neuralItems: List<NeuralItemViewDto>, fromFullSync: Boolean) {
        // An empty list is reported as success at once, with no counters or events.
        if (neuralItems.isEmpty()) {
            _downloadFileAllResult.postValue(true)
            return
        }
        val allItems = neuralItems.size
        var currItem = 1
        val list = neuralItems.toMutableList()
        // Counts the files still pending, and the observer below detaches when it reaches zero.
        // Example with three items: each success drops it 3→2→1→0, and the third success also
        // empties the list and posts the overall true.
        val countFiles = AtomicInteger(list.size)
        downloadFileSingleResult = MutableLiveData()
        downloadFileSingleResult.observeOnceForLast(countFiles) {
            if (it) {
                countFiles.decrementAndGet()
                if (list.isNotEmpty()) {
                    // The head of list is always the file that just finished, so removing it
                    // exposes the next one at index 0.
                    list.removeAt(0) // удаляем текущий
                    if (list.isNotEmpty()) { // если остались еще не загруженные
                        currItem++
                        postCounters(currItem, allItems, fromFullSync)
                        getSasTokenAndDownloadFile(list[0], fromFullSync)
                    } else { // все загружено
                        _downloadFileAllResult.postValue(true)
                        if (fromFullSync)
                            EventBus.getDefault().postSticky(LoadEventHandler
                                .builder()
                                    .typeResult(LoadEventHandler.SHOW_DIALOG_NEURAL_LOAD_FINISH)
                                    .message(App.getApp().getString(R.string.sync_ok))
                                    .build())
                    }
                }
            } else {
                // A failed file stops the chain, and no further item is started.
                _downloadFileAllResult.postValue(false)
                if (fromFullSync)
                    EventBus.getDefault().postSticky(LoadEventHandler
                            .builder()
                                .typeResult(LoadEventHandler.SHOW_DIALOG_NEURAL_LOAD_FINISH)
                                .message("error in neural file load")
                                .build())
            }
        }

        // Counters and the first download start only after the observer is attached, so the first
        // result cannot be missed.
        postCounters(currItem, allItems, fromFullSync)
        getSasTokenAndDownloadFile(neuralItems[0], fromFullSync)
    }

    private fun postCounters(currItem: Int, allItems: Int, fromFullSync: Boolean) {
        // Example: with currItem 2 and allItems 3 this gives "<update label> 2 <of label> 3".
        val message = App.getApp().getString(R.string.neural_networks_update) + " " + currItem + " " + App.getApp().getString(R.string.neural_networks_item_from_number) + " " + allItems
        _progressText.postValue(message)
        if (fromFullSync)
            // Percentage is always sent as 0 here; this event only announces which item is being
            // loaded.
            EventBus.getDefault().postSticky(LoadEventHandler
                    .builder()
                        .typeResult(LoadEventHandler.SHOW_DATA_LOAD_NEURAL_FILES)
                        .title(App.getApp().getString(R.string.neural_networks_load_in_progress))
                        .message(message)
                        .percentage(0)
                        .build())
    }

    /**
     * Изначально получаем SAS token, на его основе грузим файл
     */
    private fun getSasTokenAndDownloadFile(neuralItem: NeuralItemViewDto, fromFullSync: Boolean) {
        // A fresh holder per file keeps an earlier key answer from triggering this observer.
        onLoadKeyReady = MutableLiveData()
        onLoadKeyReady.observeOnce {
            if (it.isOk) {
                // The response data is turned into a string and used as the download URL for the
                // worker.
                downloadFile("${it.data.toString()}", neuralItem, fromFullSync)
            } else {
                // Reporting false here lets the multi-file observer end the batch the same way a
                // failed download does.
                downloadFileSingleResult.postValue(false)
                _errorMessage.postValue("error in get SAS Key")
                if (fromFullSync)
                    EventBus.getDefault().postSticky(LoadEventHandler.builder()
                        .typeResult(LoadEventHandler.SHOW_DIALOG_NEURAL_LOAD_FINISH)
                        .message("error in get SAS Key")
                    .build())
            }
        }
        // The use case runs in viewModelScope and delivers its answer into onLoadKeyReady. The
        // non-null assertion throws if no access URL is returned.
        getSAForDownloadFileUseCase.getUrlFileForLoad(EncryptedPreferences.networkToken,
            ServiceSearcherForURL.getNeuralFilesAccessUrl()!!,
            neuralItem.nnFileName,
            viewModelScope, onLoadKeyReady)
    }

    private fun downloadFile(url: String, neuralItem: NeuralItemViewDto, fromFullSync: Boolean) {
        // These are the input keys the background job receives: URL, target file name and the
        // full-sync flag.
        val inputData = workDataOf(
            "file_url" to url,
            "file_name" to neuralItem.nnFileName,
            "isFromFullSync" to fromFullSync
        )
        // Настройка запроса на скачивание файла в фоновом режиме
        val fileDir = File(DocHelper.NEURAL_FILES_DIRECTORY)
        // The target directory is created before the job is queued.
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        val downloadWorkRequest = OneTimeWorkRequestBuilder<DownloadNeuralFilesWorker>()
            .setInputData(inputData)
            .build()

        // This cancels every job in this app's WorkManager, not only earlier downloads, so only
        // this new job remains queued.
        workManager.cancelAllWork()

        downloadWorkRequestId =  downloadWorkRequest.id

        // Запуск задачи в WorkManager
        workManager.enqueue(downloadWorkRequest)

        // Observe WorkInfo updates and handle the result
        val workInfoLiveData = workManager.getWorkInfoByIdLiveData(downloadWorkRequest.id)

        // Only finished states are handled. SUCCEEDED and FAILED post a result, while CANCELLED
        // posts nothing here, which is why cancelDownload posts false itself.
        workInfoLiveData.observeForever { workInfo ->
            if (workInfo != null && workInfo.state.isFinished) {
                if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                    neuralNetworksDao.setDownloaded(neuralItem.neuralNetworkId)
                    neuralNetworksDao.setUpdated(neuralItem.neuralNetworkId)
                    // The stored local path is the directory constant joined directly with the
                    // file name.
                    neuralNetworksDao.setNewLocalUrl(DocHelper.NEURAL_FILES_DIRECTORY + neuralItem.nnFileName, neuralItem.neuralNetworkId)
                    downloadFileSingleResult.postValue(true)
                } else if (workInfo.state == WorkInfo.State.FAILED) {
                    neuralNetworksDao.setNotDownloaded(neuralItem.neuralNetworkId)
                    // On failure the item is marked not downloaded and its local path is cleared.
                    neuralNetworksDao.setNewLocalUrl("", neuralItem.neuralNetworkId)
                    downloadFileSingleResult.postValue(false)
                    val errorMessage = workInfo.outputData.getString("error_message")
                    // The non-null assertion requires the worker to set error_message whenever it
                    // fails.
                    _errorMessage.postValue(errorMessage!!)
                }
            }
        }
    }

    // Cancels only the last enqueued job. Posting false ends the batch through the multi-file
    // observer, since a cancelled job posts no result of its own.
    fun cancelDownload() {
        downloadWorkRequestId?.let {
            workManager.cancelWorkById(it)
            downloadFileSingleResult.postValue(false)
        }
    }

    // Forwards just the first value and then detaches. Because the holders are created empty right
    // before observing, that first value is the posted result.
    fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
        observeForever(object : Observer<T> {
            override fun onChanged(value: T) {
                observer.onChanged(value)
                removeObserver(this)
            }
        })
    }

    // Observer is removed once countClean reaches zero
    private fun <T> LiveData<T>.observeOnceForLast(countClean: AtomicInteger, observer: Observer<T>) {
        observeForever(object : Observer<T> {
            override fun onChanged(value: T) {
                observer.onChanged(value)

                // This check runs after the delegate, so the decrement made inside it on the last
                // success removes the observer in the same callback.
                if (countClean.get() == 0) {
                    removeObserver(this)
                }
            }
        })
    }

}
