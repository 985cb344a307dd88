/*
 * Builds a DialogFragmentSelectVM for Koin from six DAOs, each resolved by type from the scope
 * passed to invoke and then handed to the constructor in a single call.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.activities.addpoints.filters.DialogFragmentSelectVM
import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeeTTsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointAttributesForUserDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsAttributesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleFacetDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleManufacturersDao
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DialogFragmentSelectVMDefinition : Lambda<DialogFragmentSelectVM>(2), Function2<Scope, ParametersHolder, DialogFragmentSelectVM> {
    override fun invoke(scope: Scope, args: ParametersHolder): DialogFragmentSelectVM {
        // Lookups run in this order, and the first type without an unqualified definition makes
        // Koin throw, so the later DAOs are never resolved.
        val pointsOfSaleDao = scope.get<PointsOfSaleDao>(PointsOfSaleDao::class, null, null)
        val employeeTTsDao = scope.get<EmployeeTTsDao>(EmployeeTTsDao::class, null, null)
        val pointsOfSaleFacetDao = scope.get<PointsOfSaleFacetDao>(PointsOfSaleFacetDao::class, null, null)
        val pointsAttributesDao = scope.get<PointsAttributesDao>(PointsAttributesDao::class, null, null)
        val pointAttributesForUserDao = scope.get<PointAttributesForUserDao>(PointAttributesForUserDao::class, null, null)
        val pointsOfSaleManufacturersDao = scope.get<PointsOfSaleManufacturersDao>(PointsOfSaleManufacturersDao::class, null, null)

        // Arguments are positional and must follow the constructor's parameter order; putting two
        // DAOs of different types in each other's place fails at compile time, not at runtime.
        return DialogFragmentSelectVM(pointsOfSaleDao,employeeTTsDao,pointsOfSaleFacetDao,pointsAttributesDao,pointAttributesForUserDao,pointsOfSaleManufacturersDao)
    }
}
