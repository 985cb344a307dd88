/*
 * Binds the domain PointsOfSalePhotoRepository to PointsOfSalePhotoRepositoryImpl, backed by a
 * PointsOfSalePhotoDataSource that must already be registered with Koin.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointsOfSalePhotoDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.PointsOfSalePhotoRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSalePhotoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PointsOfSalePhotoRepositoryDefinition : (Scope, ParametersHolder) ->
PointsOfSalePhotoRepository {
    /**
     * The declared return type is the domain interface, so callers see only
     * PointsOfSalePhotoRepository. Resolution fails if no PointsOfSalePhotoDataSource definition
     * is reachable from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PointsOfSalePhotoRepository =
        PointsOfSalePhotoRepositoryImpl(scope.get<PointsOfSalePhotoDataSource>())
}
