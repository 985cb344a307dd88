/*
 * Supplies Koin with a GetAllContactsUseCase; as a Function2 of Scope and ParametersHolder it has
 * the shape of a definition.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.contacts.GetAllContactsUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAllContactsUseCaseFactory : Function2<Scope, ParametersHolder, GetAllContactsUseCase> {
    /**
     * The parameters are unused, and the repository's type is inferred from the constructor
     * argument.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetAllContactsUseCase(
        contactsRepository = scope.get()
    )
}
