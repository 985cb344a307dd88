/*
 * Supplies Koin with a SyncAllQuestItemsUseCase built from one dependency taken from the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.qitems.SyncAllQuestItemsUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncAllQuestItemsUseCaseFactory : Function2<Scope, ParametersHolder, SyncAllQuestItemsUseCase> {
    /**
     * The argument is positional, so it binds to the constructor's first parameter, and that
     * parameter's type decides the lookup.
     */
    override fun invoke(
	scope: Scope,
	parameters: ParametersHolder
    ) = SyncAllQuestItemsUseCase(
	scope.get()
    )
}
