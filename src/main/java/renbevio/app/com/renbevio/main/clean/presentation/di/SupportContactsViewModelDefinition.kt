/*
 * Builds a SupportContactsViewModel for Koin from SyncSupportContactsUseCase and
 * SupportContactsDao, both resolved from the scope, and each invoke call returns a new view model.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.SupportContactsDao
import renbevio.app.com.renbevio.main.clean.domain.usecase.supportcontacts.SyncSupportContactsUseCase
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SupportContactsViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SupportContactsViewModelDefinition : Lambda<SupportContactsViewModel>(2), Function2<Scope, ParametersHolder, SupportContactsViewModel> {
    override fun invoke(scope: Scope, args: ParametersHolder): SupportContactsViewModel {
        val syncSupportContactsUseCase = scope.get<SyncSupportContactsUseCase>(SyncSupportContactsUseCase::class, null, null)
        val supportContactsDao = scope.get<SupportContactsDao>(SupportContactsDao::class, null, null)
        // The use case is passed before the DAO, following the constructor's parameter order.
        return SupportContactsViewModel(syncSupportContactsUseCase,supportContactsDao)
    }
}
