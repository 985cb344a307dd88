/*
 * Supplies a fixed code and message pair for rejecting an unsuitable Android API version.
 */
package renbevio.app.com.renbevio.main.communication.login_logic

object ErrorConstants {

    const val INAPPROPRIATE_ANDROID_API_VERSION_CODE = "inappropriate_android_api_version"
    const val INAPPROPRIATE_ANDROID_API_VERSION_MESSAGE = "Inappropriate an Android API Version"
}
