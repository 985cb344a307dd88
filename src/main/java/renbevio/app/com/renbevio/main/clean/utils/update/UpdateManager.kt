package renbevio.app.com.renbevio.main.clean.utils.update

/**
 * Passes in-app update information and flexible-update download progress to its listeners.
 */
class UpdateManager {

    interface UpdateInfoListener {
        fun onReceiveVersionCode(code: Int)
        fun onReceiveStalenessDays(days: Int)
    }

    private val updateInfoListeners = mutableListOf<UpdateInfoListener>()
    private val downloadListeners = mutableListOf<(Long, Long) -> Unit>()

    fun addUpdateInfoListener(listener: UpdateInfoListener) {
        updateInfoListeners.add(listener)
    }

    fun addFlexibleUpdateDownloadListener(listener: (downloaded: Long, total: Long) -> Unit) {
        downloadListeners.add(listener)
    }
}
