/*
 * Builds a DiscountProgramViewModel for Koin with two use cases resolved from the scope:
 * GetAllDiscountProgramUseCase and GetDiscountProgramByIdUseCase.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.GetAllDiscountProgramUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.GetDiscountProgramByIdUseCase
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.DiscountProgramViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DiscountProgramViewModelDefinition : Lambda<DiscountProgramViewModel>(2), Function2<Scope, ParametersHolder, DiscountProgramViewModel> {
    override fun invoke(scope: Scope, args: ParametersHolder): DiscountProgramViewModel {
        // Both use cases are resolved with no qualifier and no parameters, so the default
        // definition Koin holds for each type is injected.
        val getAllDiscountProgramUseCase = scope.get<GetAllDiscountProgramUseCase>(GetAllDiscountProgramUseCase::class, null, null)
        val getDiscountProgramByIdUseCase = scope.get<GetDiscountProgramByIdUseCase>(GetDiscountProgramByIdUseCase::class, null, null)
        return DiscountProgramViewModel(getAllDiscountProgramUseCase, getDiscountProgramByIdUseCase)
    }
}
