/*
 * Keeps one process-wide holder, created lazily on the first read of instance, through which a
 * StartActivityViewModel can be shared, while cancelVisitTimers reaches that view model without
 * creating the holder.
 */
package renbevio.app.com.renbevio.main.activities.startactivity

class StartActivityViewModelHolder private constructor() {

    var startActivityViewModel: StartActivityViewModel? = null

    companion object {
        @Volatile
        private var _instance: StartActivityViewModelHolder? = null

        @JvmStatic
        val instance: StartActivityViewModelHolder
            @Synchronized get() {
                if (_instance == null) {
                    synchronized(this) {
                        if (_instance == null) {
                            _instance = StartActivityViewModelHolder()
                        }
                    }
                }
                return _instance!!
            }

        @JvmStatic
        fun cancelVisitTimers() {
            // Does nothing when no holder exists yet or no view model has been set.
            _instance?.run {
                startActivityViewModel?.stopVisitTimer()
            }
        }
    }
}
