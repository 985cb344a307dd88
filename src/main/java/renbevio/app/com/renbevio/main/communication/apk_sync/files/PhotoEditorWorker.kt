package renbevio.app.com.renbevio.main.communication.apk_sync.files

import android.util.Log
import renbevio.app.com.renbevio.main.communication.apk_sync.Constant
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Single-use task: onPreExecute and onPostExecute run on Main, and doInBackground runs on IO.
 */
abstract class PhotoEditorWorker<Params, Progress, Result>(private val taskName: String) {

    private val TAG by lazy { PhotoEditorWorker::class.java.simpleName }
    private val parentJob = Job() // Ensures cancellation of individual tasks
    var status: Constant.Status = Constant.Status.PENDING
        private set

    // Override these methods for customization
    open fun onPreExecute() {}
    open fun doInBackground(vararg params: Params): Result {
        throw NotImplementedError("Subclasses must implement doInBackground")
    }
    open fun onPostExecute(result: Result) {}
    open fun onCancelled(result: Result?) {}

    // Start task execution
    fun execute(vararg params: Params) {
        execute(Dispatchers.Default, *params)
    }

    fun executeOnExecutor(vararg params: Params) {
        // Create a single-threaded executor for serial execution
        val executor = Executors.newSingleThreadExecutor()
        // The three steps switch to Main and IO through withContext, so this thread runs only the
        // code outside those blocks, such as the status updates.
        val dispatcher = executor.asCoroutineDispatcher()
        execute(dispatcher, *params)
    }

    private fun execute(dispatcher: CoroutineDispatcher, vararg params: Params) {
        // Only a PENDING task may start, so a second call throws even after the task has finished.
        if (status != Constant.Status.PENDING) {
            throw IllegalStateException("Task is already running or finished.")
        }
        status = Constant.Status.RUNNING

        GlobalScope.launch(parentJob + dispatcher) {
            try {
                // Run onPreExecute on the Main thread
                withContext(Dispatchers.Main) { onPreExecute() }

                // Run doInBackground on a background thread
                val result = withContext(Dispatchers.IO) { doInBackground(*params) }

                // Run onPostExecute on the Main thread
                withContext(Dispatchers.Main) { onPostExecute(result) }
                status = Constant.Status.FINISHED
            } catch (e: CancellationException) {
                
                // Cancelling parentJob lands here, because kotlinx CancellationException is an
                // alias of this class. cancel() has already called onCancelled with a null result.
                status = Constant.Status.FINISHED
            }
        }.invokeOnCompletion {
            // Only the executor created by executeOnExecutor belongs to this task.
            if (dispatcher is ExecutorCoroutineDispatcher && dispatcher !== Dispatchers.Default) {
                dispatcher.close()
            }
        }
    }

    // Cancel the task
    fun cancel(mayInterruptIfRunning: Boolean) {
        // A PENDING task is left unchanged.
        if (status == Constant.Status.RUNNING) {
            parentJob.cancel()
            onCancelled(null)
            status = Constant.Status.FINISHED
        }
    }

    // Check if task is cancelled
    val isCancelled: Boolean get() = parentJob.isCancelled

    private fun printLog(message: String) {
        Log.d(TAG, message)
    }
}
