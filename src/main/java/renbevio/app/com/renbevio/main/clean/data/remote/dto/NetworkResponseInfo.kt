/*
 * Carries the outcome of a network call: a success flag, the HTTP code, and an optional message,
 * URL and payload.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

data class NetworkResponseInfo (
    val isOk :Boolean,
    val httpCode : Int,
    val message : String?,
    val url : String?,
    val data : Any?) {

    /**
     * Sets url and data to null.
     */
    constructor(isOk: Boolean, httpCode: Int, message: String?) : this(isOk, httpCode, message, null, null)

    /**
     * Sets url to null but keeps data, which is untyped, so callers must cast it.
     */
    constructor(isOk: Boolean, httpCode: Int, message: String?, data: Any?) : this(isOk, httpCode, message, null, data)
}
