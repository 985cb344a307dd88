/*
 * Checks whether the system reports internet capability for the active network.
 */
package renbevio.app.com.renbevio.main.clean.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * True when the active network reports internet access.
 */
fun isNetworkAvailable(context: Context): Boolean {
    // Any missing piece, such as no service, no active network or no capabilities, gives false.
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
