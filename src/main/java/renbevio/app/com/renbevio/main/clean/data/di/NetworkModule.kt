/*
 * Registers in Koin one OkHttpClient, one Retrofit built on that client, and one instance of each
 * API interface made from that Retrofit. The client has 60-second connect, read and write timeouts
 * and an interceptor that reads the stored network token on every request and adds it under the
 * RenbevioApi.authToken header. Retrofit wraps calls through NetworkResponseAdapterFactory and
 * tries the plain-text converter before Gson. Because all of these are singles, every API shares
 * the same client, interceptor and base URL for the life of the container.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.dsl.module
import renbevio.app.com.renbevio.main.clean.data.remote.api.CodaApi
import renbevio.app.com.renbevio.main.clean.data.remote.api.PersonalAssignmentsApi
import renbevio.app.com.renbevio.main.clean.data.remote.api.RenbevioApi
import renbevio.app.com.renbevio.main.clean.data.remote.api.SendDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.api.SingleRequestApi
import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponseAdapterFactory
import renbevio.app.com.renbevio.main.clean.data.remote.network.PlainTextConverterFactory
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences
import renbevio.app.com.renbevio.main.communication.NetworkURLs
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit and the API interfaces. Most calls pass an absolute @Url; fixed paths resolve against
 * NetworkURLs.BASE_SERVER_URL as it is when Retrofit is first built (after initServerAddress).
 */
val networkModule: Module = module {
    single {
        val preferences = get<EncryptedPreferences>()
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request()
                // A request that already carries the header keeps its own value: the token becomes
                // empty and the request goes on unchanged. Otherwise the stored token is used, and
                // an empty stored token also leaves the request unchanged, so a blank header is
                // never sent.
                val token = if (request.header(RenbevioApi.authToken) == null) preferences.networkToken else ""
                chain.proceed(
                    if (token.isEmpty()) request
                    else request.newBuilder().header(RenbevioApi.authToken, token).build()
                )
            }
            .build()
    }
    single {
        // Retrofit uses the first converter factory that accepts a type, so
        // PlainTextConverterFactory is asked first and Gson handles every type it declines.
        Retrofit.Builder()
            .baseUrl(NetworkURLs.BASE_SERVER_URL)
            .client(get())
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(PlainTextConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    // Each interface is created once from the shared Retrofit, so a later lookup returns the same
    // proxy.
    single<SyncReceiveDataApi> { get<Retrofit>().create(SyncReceiveDataApi::class.java) }
    single<SendDataApi> { get<Retrofit>().create(SendDataApi::class.java) }
    single<SingleRequestApi> { get<Retrofit>().create(SingleRequestApi::class.java) }
    single<PersonalAssignmentsApi> { get<Retrofit>().create(PersonalAssignmentsApi::class.java) }
    single<CodaApi> { get<Retrofit>().create(CodaApi::class.java) }
}
