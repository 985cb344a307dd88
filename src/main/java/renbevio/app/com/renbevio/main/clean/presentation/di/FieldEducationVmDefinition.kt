/*
 * Builds a FieldEducationViewModel for Koin by resolving four DAO dependencies from the calling
 * scope, so the view model never looks them up itself. Each scope.get call fails if its type has
 * no definition reachable from that scope.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeeTTsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StepsDao
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data.FieldEducationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FieldEducationVmDefinition : Function2<Scope, ParametersHolder, FieldEducationViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): FieldEducationViewModel {
		// Arguments are positional, so their order must match the view model constructor's
		// parameters.
		return FieldEducationViewModel(
			scope.get<FieldEducationDao>(),
			scope.get<EmployeeTTsDao>(),
			scope.get<SalerRoutesDao>(),
			scope.get<StepsDao>(),
		)
    }
}
