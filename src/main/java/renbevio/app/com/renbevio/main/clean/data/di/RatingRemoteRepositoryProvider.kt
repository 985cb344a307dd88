/*
 * Creates the rating repository for Koin. It pulls RatingRemoteSource from the scope and hands it
 * to RatingRemoteRepositoryImpl, giving a chain of repository, then source, then
 * SyncReceiveDataApi.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.RatingRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.RatingRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.RatingRemoteRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RatingRemoteRepositoryProvider :
    Function2<Scope, ParametersHolder, RatingRemoteRepository> {

    /**
     * Parameters passed at injection time are ignored. An absent unqualified source definition
     * makes the scope lookup fail with an exception.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RatingRemoteRepository =
        RatingRemoteRepositoryImpl(
            dataRemoteSource = scope.get(RatingRemoteSource::class, null, null)
        )
}
