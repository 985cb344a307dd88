/*
 * Gives Koin the SubCategoryLinesRemoteRepository interface, backed by a
 * SubCategoryLinesRemoteRepositoryImpl over the SubCategoryLinesRemoteSource resolved from the
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.SubCategoryLinesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.SubCategoryLinesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoryLinesRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubCategoryLinesRemoteRepositoryDefinition : (Scope, ParametersHolder) -> SubCategoryLinesRemoteRepository {
    /**
     * If that source comes from SubCategoryLinesRemoteSourceDefinition, a SyncReceiveDataApi must
     * also be resolvable for this to succeed. The parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubCategoryLinesRemoteRepository =
        SubCategoryLinesRemoteRepositoryImpl(source = scope.get<SubCategoryLinesRemoteSource>())
}
