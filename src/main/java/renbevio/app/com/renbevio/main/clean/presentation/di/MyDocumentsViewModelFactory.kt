package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.MyDocumentsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MyDocumentsViewModelFactory : (Scope, ParametersHolder) -> MyDocumentsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MyDocumentsViewModel {
        // Thirteen lookups by type. A new constructor parameter needs a matching scope.get() here, or
        // this file stops compiling.
        return MyDocumentsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
