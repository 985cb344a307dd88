/*
 * Supplies Koin with a definition that builds ClearTablesAfterSyncReceive. It needs nothing from
 * the scope and ignores the parameters, so every invoke returns a fresh instance made with no
 * arguments.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.cleardata.ClearTablesAfterSyncReceive
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClearTablesAfterSyncReceiveDefinition :
    Function2<Scope, ParametersHolder, ClearTablesAfterSyncReceive> {
  override fun invoke(scope: Scope, parameters: ParametersHolder):
      ClearTablesAfterSyncReceive = ClearTablesAfterSyncReceive()
}
