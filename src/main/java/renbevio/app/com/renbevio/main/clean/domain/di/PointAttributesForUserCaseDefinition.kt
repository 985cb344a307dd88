/*
 * Supplies PointAttributesForUserCase to Koin by resolving PointAttributesForUserRepository from
 * the calling scope and passing it to the constructor.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PointAttributesForUserRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointattributesforuser.PointAttributesForUserCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PointAttributesForUserCaseDefinition : Function2<Scope, ParametersHolder, PointAttributesForUserCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PointAttributesForUserCase {
        // Koin throws at this call if no PointAttributesForUserRepository definition can be
        // reached from this scope.
        return PointAttributesForUserCase(scope.get<PointAttributesForUserRepository>())
    }
}
