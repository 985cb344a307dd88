/*
 * Builds CommentPatternsViewModel for Koin by resolving its one constructor dependency from the
 * given scope by type.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.dialogs.orderHeader.CommentPatternsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CommentPatternsViewModelFactory : (Scope, ParametersHolder) -> CommentPatternsViewModel {
    /**
     * The parameters argument is never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommentPatternsViewModel {
        return CommentPatternsViewModel(
            scope.get(),
        )
    }
}
