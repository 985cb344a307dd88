/*
 * Koin definition that builds a ContactsViewModel from the scope's ContactsUseCase. Each call
 * yields a new instance, and the parameters holder is ignored.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.contacts.ContactsUseCase
import renbevio.app.com.renbevio.main.clean.presentation.fragment.contacts.ContactsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContactsViewModelDefinition : Function2<Scope, ParametersHolder, ContactsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ContactsViewModel(
        scope.get<ContactsUseCase>(),
    )
}
