/*
 * Holds a local PointAttributesForUserRepository in an internal class that declares no members of
 * its own.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.pointattributesforuser

import renbevio.app.com.renbevio.main.clean.domain.repository.PointAttributesForUserRepository

internal class PointAttributesForUserCase(private val repoLocalPointsAttributesForUser: PointAttributesForUserRepository) {

}
