/*
 * Builds a ContactsUseCase for Koin by resolving the unqualified ContactsRepository from the
 * calling scope; the parameters argument is never read.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.ContactsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.contacts.ContactsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Because it is a Function2 of Scope and ParametersHolder, this object can be passed wherever Koin
 * expects a definition lambda.
 */
internal object ContactsUseCaseFactory : Function2<Scope, ParametersHolder, ContactsUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ContactsUseCase = ContactsUseCase(
      scope.get(ContactsRepository::class, null, null),
      )
}
