/*
 * Builds a PersonalAssignmentsRemoteSource for Koin, taking the PersonalAssignmentsApi from the
 * scope rather than the SyncReceiveDataApi that several other sources here use.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.PersonalAssignmentsApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.PersonalAssignmentsRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PersonalAssignmentsRemoteSourceDefinition : (Scope, ParametersHolder) -> PersonalAssignmentsRemoteSource {
    /**
     * The parameters are ignored. A missing PersonalAssignmentsApi makes scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PersonalAssignmentsRemoteSource =
        PersonalAssignmentsRemoteSource(api = scope.get<PersonalAssignmentsApi>())
}
