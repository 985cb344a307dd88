package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.MyDocumentsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MyDocumentsViewModelFactory : (Scope, ParametersHolder) -> MyDocumentsViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): MyDocumentsViewModel {
        // Thirteen lookups by type. A new constructor parameter needs a matching p1.get() here, or
        // this file stops compiling.
        return MyDocumentsViewModel(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
        )
    }
}
