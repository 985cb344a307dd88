/*
 * Gives Koin the SettingsRemoteRepository interface, backed by a SettingsRemoteRepositoryImpl over
 * the SettingsRemoteSource resolved from the scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.SettingsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.SettingsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SettingsRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsRemoteRepositoryDefinition : (Scope, ParametersHolder) -> SettingsRemoteRepository {
    /**
     * A new repository is created on each call, and the supplied parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsRemoteRepository =
        SettingsRemoteRepositoryImpl(dataSource = scope.get<SettingsRemoteSource>())
}
