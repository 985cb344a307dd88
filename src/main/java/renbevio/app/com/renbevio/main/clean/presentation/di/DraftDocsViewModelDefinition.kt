/*
 * Builds a DraftDocsViewModel for Koin from an OrderHeaderDao and a RemnantDocumentsDao, both
 * resolved by type from the scope given to invoke.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDao
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.DraftDocsViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DraftDocsViewModelDefinition : Lambda<DraftDocsViewModel>(2), Function2<Scope, ParametersHolder, DraftDocsViewModel> {
    override fun invoke(scope: Scope, args: ParametersHolder): DraftDocsViewModel {
        val orderHeaderDao = scope.get<OrderHeaderDao>(OrderHeaderDao::class, null, null)
        val remnantDocumentsDao = scope.get<RemnantDocumentsDao>(RemnantDocumentsDao::class, null, null)
        // The DAOs go in positionally in the constructor's order, with the order header DAO first
        // and the remnant documents DAO second.
        return DraftDocsViewModel(orderHeaderDao,remnantDocumentsDao)
    }
}
