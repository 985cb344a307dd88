/*
 * Plugs two factories into Retrofit: one reads String replies as raw text, and the other takes
 * calls whose result type is NetworkResponse so that no reply or failure is thrown. get checks the
 * return type and picks out the success and error body types. NetworkResponseAdapter hands those
 * types, with a converter for the error body, to NetworkResponseCall. That call forwards to the
 * real Call through enqueue and turns each outcome into a NetworkResponse, always delivered
 * through onResponse.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.network

import okhttp3.Request
import okhttp3.ResponseBody
import okio.Buffer
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads a String reply as plain text (Gson would want a quoted JSON string).
 */
class PlainTextConverterFactory : Converter.Factory() {
    /**
     * Returning null for any type other than String lets Retrofit try the next converter factory,
     * such as Gson.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
}

/**
 * Lets API methods return [NetworkResponse] (suspend functions) instead of throwing on errors.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // A null return tells Retrofit this factory does not handle the type; a raw Call or
        // NetworkResponse fails the checks with IllegalStateException.
        if (Call::class.java != getRawType(returnType)) return null
        check(returnType is ParameterizedType) { "Call must be parameterized" }
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java) return null
        check(responseType is ParameterizedType) { "NetworkResponse must be parameterized" }
        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        // Finds the first registered converter able to read the error type; Retrofit throws at
        // setup if there is none.
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return NetworkResponseAdapter<Any, Any>(successType, errorType, errorConverter)
    }
}

internal class NetworkResponseAdapter<S : Any, E : Any>(
    private val successType: Type,
    private val errorType: Type,
    private val errorConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {

    /**
     * Tells Retrofit which converter to use for a successful body.
     */
    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> =
        NetworkResponseCall(call, successType, errorType, errorConverter)
}

internal class NetworkResponseCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    private val successType: Type,
    private val errorType: Type,
    private val errorConverter: Converter<ResponseBody, E>
) : Call<NetworkResponse<S, E>> {

    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                // Every outcome, including non-2xx replies, is passed as Response.success, so the
                // outer callback's onFailure is never called here.
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<S>, throwable: Throwable) {
                // A timeout or dropped connection (an IOException) becomes NetworkError; any other
                // throwable, such as a converter exception, becomes UnknownError.
                val result: NetworkResponse<S, E> = when (throwable) {
                    is IOException -> NetworkResponse.NetworkError(throwable)
                    else -> NetworkResponse.UnknownError(throwable)
                }
                callback.onResponse(this@NetworkResponseCall, Response.success(result))
            }
        })
    }

    private fun toNetworkResponse(response: Response<S>): NetworkResponse<S, E> {
        if (response.isSuccessful) {
            // Only a call that expects no body (Void) succeeds without one; a download that gets
            // none has nothing to read, and fails.
            val body = response.body()
                ?: return if (successType == Void::class.java) NetworkResponse.SuccessEmptyResult else NetworkResponse.UnknownError(null)
            return NetworkResponse.Success(body)
        }
        val error = response.errorBody()
        // String error bodies (every API here) are taken as sent, whatever their content type.
        @Suppress("UNCHECKED_CAST")
        val errorBody: E? = if (errorType == String::class.java) {
            (error?.string() ?: "") as E
        } else {
            // A missing error body or a failed conversion gives null here, which leads to
            // UnknownError(null). A String error type never gives null: a 404 with body "not
            // found" becomes ApiError("not found", 404, sent body).
            error?.let { runCatching { errorConverter.convert(it) }.getOrNull() }
        }
        return if (errorBody != null) {
            NetworkResponse.ApiError(errorBody, response.code(), requestBody())
        } else {
            NetworkResponse.UnknownError(null)
        }
    }

    /**
     * Copies the sent body into a Buffer and reads it as UTF-8; it returns an empty string when
     * there is no body or writing it fails.
     */
    private fun requestBody(): String {
        val body = delegate.request().body ?: return ""
        return try {
            Buffer().also { body.writeTo(it) }.readUtf8()
        } catch (ex: IOException) {
            ""
        }
    }

    override fun isExecuted(): Boolean = delegate.isExecuted

    /**
     * The clone wraps a clone of the delegate, so a retried call keeps the same conversion.
     */
    override fun clone(): Call<NetworkResponse<S, E>> =
        NetworkResponseCall(delegate.clone(), successType, errorType, errorConverter)

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun cancel() = delegate.cancel()

    override fun execute(): Response<NetworkResponse<S, E>> =
        throw UnsupportedOperationException("NetworkResponseCall supports only enqueue")

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
