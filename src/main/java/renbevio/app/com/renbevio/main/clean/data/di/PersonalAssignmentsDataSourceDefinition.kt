/*
 * Creates a PersonalAssignmentsDataSource around the PersonalAssignmentsDao resolved from the
 * calling Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.PersonalAssignmentsDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PersonalAssignmentsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As a Kotlin object it has exactly one instance, and it can be handed directly to Koin as the
 * definition function for this type.
 */
internal object PersonalAssignmentsDataSourceDefinition : Function2<Scope, ParametersHolder, PersonalAssignmentsDataSource> {
    /**
     * Resolution of PersonalAssignmentsDao must succeed first; if no binding exists, the scope
     * lookup throws and no data source is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PersonalAssignmentsDataSource =
        PersonalAssignmentsDataSource(
            scope.get<PersonalAssignmentsDao>(),
        )
}
