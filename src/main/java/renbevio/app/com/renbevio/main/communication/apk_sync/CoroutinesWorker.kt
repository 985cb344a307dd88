/*
 * Runs one task per instance. execute launches a coroutine on Main that calls onPreExecute, runs
 * doInBackground on backgroundDispatcher, then calls onPostExecute or onCancelled; status moves
 * from PENDING to RUNNING to FINISHED.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Background task in the shape of AsyncTask: onPreExecute, onProgressUpdate and onPostExecute run
 * on Main, doInBackground runs on IO. After cancel, onPostExecute is not called.
 */
abstract class CoroutinesWorker<Params, Progress, Result>(private val taskName: String) {

    private val parentJob = Job()
    var status: Constant.Status = Constant.Status.PENDING
        private set

    @Volatile
    private var cancelled = false

    protected open val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO

    open fun onPreExecute() {}
    abstract fun doInBackground(vararg params: Params?): Result?
    open fun onProgressUpdate(vararg values: Progress?) {}
    open fun onPostExecute(result: Result?) {}
    open fun onCancelled(result: Result?) {}

    fun execute(vararg params: Params?) {
        // An instance runs only once; a second call to execute throws.
        if (status != Constant.Status.PENDING) {
            throw IllegalStateException("Task $taskName is already running or finished.")
        }
        status = Constant.Status.RUNNING
        GlobalScope.launch(parentJob + Dispatchers.Main + CoroutineName(taskName)) {
            try {
                onPreExecute()
                val result = withContext(backgroundDispatcher) { doInBackground(*params) }
                // Example: cancel(false) during doInBackground lets it finish, and its result then
                // goes to onCancelled instead of onPostExecute.
                if (cancelled) onCancelled(result) else onPostExecute(result)
            } catch (e: CancellationException) {
                // cancel(true) cancels parentJob, so the coroutine ends with this exception and
                // onCancelled gets null.
                onCancelled(null)
            } finally {
                status = Constant.Status.FINISHED
            }
        }
    }

    fun publishProgress(vararg values: Progress?) {
        if (cancelled) return
        GlobalScope.launch(parentJob + Dispatchers.Main) { onProgressUpdate(*values) }
    }

    fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        // Returns false once the task has finished or was already cancelled.
        if (status == Constant.Status.FINISHED || cancelled) return false
        cancelled = true
        // Cancelling parentJob also stops progress updates still queued on Main.
        if (mayInterruptIfRunning) parentJob.cancel()
        return true
    }

    fun isCancelled(): Boolean = cancelled
}
