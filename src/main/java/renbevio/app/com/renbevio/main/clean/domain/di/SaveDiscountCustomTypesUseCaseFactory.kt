/*
 * Koin definition producing a SaveDiscountCustomTypesUseCase, whose single dependency is passed as
 * discountCustomTypesDao and comes from the invoking scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.promobudgets.SaveDiscountCustomTypesUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveDiscountCustomTypesUseCaseFactory
    : Function2<Scope, ParametersHolder, SaveDiscountCustomTypesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveDiscountCustomTypesUseCase {
        // The DAO's type is taken from the constructor parameter, so the scope must hold a
        // definition for exactly that type.
        return SaveDiscountCustomTypesUseCase(
            discountCustomTypesDao = scope.get()
        )
    }
}
