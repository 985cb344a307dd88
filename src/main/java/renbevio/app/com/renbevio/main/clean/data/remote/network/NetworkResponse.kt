package renbevio.app.com.renbevio.main.clean.data.remote.network

import java.io.IOException

/**
 * Result of a Retrofit call made through [NetworkResponseAdapterFactory]: a success with its body
 * [T], or an error with the server's body [U], a transport failure, or anything else.
 */
sealed class NetworkResponse<out T, out U> {

    /**
     * A 2xx reply. [SuccessEmptyResult] is the 2xx reply of a call that expects no body (Void).
     */
    open class Success<T>(private val value: T?) : NetworkResponse<T, Nothing>() {
        val body: T
            get() = value ?: throw IllegalStateException("Response has no body")
    }

    object SuccessEmptyResult : Success<Nothing>(null)

    /**
     * A non-2xx reply: [body] is the error body, [code] the HTTP status, [bodyRequest] the body
     * that was sent, if any.
     */
    data class ApiError<U>(val body: U, val code: Int, val bodyRequest: String = "") : NetworkResponse<Nothing, U>()

    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()

    data class UnknownError(val error: Throwable?) : NetworkResponse<Nothing, Nothing>()
}
