/*
 * Adds a RoboSpice SpiceManager, bound to JacksonSpringAndroidSpiceService, to the base activity.
 * onStart starts the manager unless it is already started. onDestroy cancels all requests, asks a
 * started manager to stop, and stops the service.
 */
package renbevio.app.com.renbevio.main.activities

import android.content.Intent
import com.octo.android.robospice.JacksonSpringAndroidSpiceService
import com.octo.android.robospice.SpiceManager
import com.octo.android.robospice.SpiceService
import renbevio.app.com.renbevio.main.communication.ServiceSearcherHelper
import ua.at.tsvetkov.util.logger.Log

open class RenbevioSpiceManagerActivity : RenbevioActivity() {

    /**
     * Each activity instance owns its own manager; the nested subclass only adds a debug log when
     * it is constructed.
     */
    val spiceManager = RenbevioSpiceManager(JacksonSpringAndroidSpiceService::class.java)

    class RenbevioSpiceManager(spiceServiceClass: Class<out SpiceService>) : SpiceManager(spiceServiceClass) {
        init {
            Log.d("START SPICE MANAGER")
        }
    }

    override fun onStart() {
        // The manager is started before super.onStart, which is where the parent begins urgent
        // polling.
        ServiceSearcherHelper.getInstance()
        try {
            if(!spiceManager.isStarted) spiceManager.start(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onStart()
    }

    override fun onDestroy() {
        try {
            spiceManager.cancelAllRequests()
            if (spiceManager.isStarted) spiceManager.shouldStop()
            stopService(Intent(this, JacksonSpringAndroidSpiceService::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }
}
