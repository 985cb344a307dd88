/*
 * Gives Koin the SalePlanUnitsRemoteRepository interface, backed by a
 * SalePlanUnitsRemoteRepositoryImpl built over the SalePlanUnitsRemoteSource resolved from the
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.SalePlanUnitsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.SalePlanUnitsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SalePlanUnitsRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalePlanUnitsRemoteRepositoryDefinition :
    (Scope, ParametersHolder) -> SalePlanUnitsRemoteRepository {
    /**
     * The constructor argument here is named dataSource, not dataRemoteSource. Renaming that
     * parameter in the implementation means changing this named argument too.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SalePlanUnitsRemoteRepository =
        SalePlanUnitsRemoteRepositoryImpl(dataSource = scope.get<SalePlanUnitsRemoteSource>())
}
