/*
 * Koin definition for PointsOfSaleInfoUseCase that resolves a temp-info repository and an
 * updated-info repository from the given scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.pointofsaleinfo.PointsOfSaleInfoUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PointsOfSaleInfoUseCaseFactory : Function2<Scope, ParametersHolder, PointsOfSaleInfoUseCase> {
    /**
     * Kotlin evaluates the named arguments in the order they are written, so the temp repository
     * is resolved first.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PointsOfSaleInfoUseCase(
        repositoryPointsOfSaleTempInfo = scope.get(),
	repositoryPointsOfSaleUpdatedInfo = scope.get()
    )
}
