/*
 * Supplies the PersonalAssignmentsRepository interface by wrapping the data source that
 * PersonalAssignmentsDataSourceDefinition produces, so a request for the repository pulls the DAO,
 * then the data source, then this implementation.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.PersonalAssignmentsDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.PersonalAssignmentsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.PersonalAssignmentsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Binding under the interface type means swapping PersonalAssignmentsRepositoryImpl only requires
 * editing this constructor call.
 */
internal object PersonalAssignmentsRepositoryDefinition : Function2<Scope, ParametersHolder, PersonalAssignmentsRepository> {
    /**
     * The data source comes from the same scope the repository is requested in.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PersonalAssignmentsRepository =
        PersonalAssignmentsRepositoryImpl(
            scope.get<PersonalAssignmentsDataSource>(),
        )
}
