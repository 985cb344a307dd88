/*
 * Registers the ViewModel factory objects with Koin as viewModel definitions. It then exposes
 * them, together with presentationModule, as one list of modules to load.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Private, so other code reaches these definitions only through presentationModules.
 */
private val module = module {
    // Koin calls each factory's invoke when that ViewModel is requested, not when the module
    // loads.
    viewModel(definition = LoadDataPointsViewModelFactory)
    viewModel(definition = OrderHeaderViewModelFactory)
    viewModel(definition = CommentPatternsViewModelFactory)
    viewModel(definition = SyncPersonalAssignmentsViewModelFactory)
    viewModel(definition = OrderDocActivityViewModelFactory)
    viewModel(definition = MyDocumentsViewModelFactory)
    viewModel(definition = ProductVersionViewModelFactory)
    viewModel(definition = UserInfoHelperViewModelFactory)
    viewModel(definition = SyncOrderActualDataViewModelFactory)
    viewModel(definition = CreateOrderViewModelFactory)
    viewModel(definition = SynchronizationViewModelFactory)
}

/**
 * Loading this list registers both modules together.
 */
val presentationModules = listOf(module, presentationModule)
