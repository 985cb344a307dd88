/*
 * Builds a ReturnsDocViewModel for Koin from two document attribute DAOs and three repositories
 * for contract headers, invoices and payment documents. Each dependency is resolved by type from
 * the scope passed to invoke, and then the constructor is called once with all five.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributesDao
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractHeadersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.InvoicesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PaymentDocumentsRepository
import renbevio.app.com.renbevio.main.clean.presentation.activity.returns.ReturnsDocViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReturnsDocViewModelDefinition : Lambda<ReturnsDocViewModel>(2), Function2<Scope, ParametersHolder, ReturnsDocViewModel> {
    override fun invoke(scope: Scope, args: ParametersHolder): ReturnsDocViewModel {
        // If any of these five types lacks an unqualified definition, Koin throws at that lookup
        // and the view model is not built.
        val documentAttributesDao = scope.get<DocumentAttributesDao>(DocumentAttributesDao::class, null, null)
        val documentAttributeValuesDao = scope.get<DocumentAttributeValuesDao>(DocumentAttributeValuesDao::class, null, null)
        val contractHeadersRepository = scope.get<ContractHeadersRepository>(ContractHeadersRepository::class, null, null)
        val invoicesRepository = scope.get<InvoicesRepository>(InvoicesRepository::class, null, null)
        val paymentDocumentsRepository = scope.get<PaymentDocumentsRepository>(PaymentDocumentsRepository::class, null, null)

        // The DAOs come before the repositories in the argument list, in the same order in which
        // they were resolved.
        return ReturnsDocViewModel(documentAttributesDao,documentAttributeValuesDao,contractHeadersRepository,invoicesRepository,paymentDocumentsRepository)
    }
}
