package renbevio.app.com.renbevio.main.clean.presentation.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Private, so Koin loads it only through presentationModules.
 */
private val module = module {
    viewModel { SalesDocViewModel() }
    // Each factory object below gets the Koin scope and the call-site parameters.
    viewModel(definition = LoadDataPointsViewModelFactory)
    viewModel(definition = OrderHeaderViewModelFactory)
    viewModel(definition = CommentPatternsViewModelFactory)
    viewModel(definition = SyncPersonalAssignmentsViewModelFactory)
    viewModel { MainActivityViewModel() }
    // Taken from the App component instead of being built here, so App itself must resolve from
    // Koin.
    viewModel { get<App>().getAppComponent().getSyncMutexViewModel() }
    viewModel(definition = OrderDocActivityViewModelFactory)
    viewModel(definition = MyDocumentsViewModelFactory)
    viewModel(definition = ProductVersionViewModelFactory)
    viewModel { ImagePagerActivityViewModel(get(), get()) }
    viewModel(definition = UserInfoHelperViewModelFactory)
    viewModel(definition = SyncOrderActualDataViewModelFactory)
    viewModel(definition = CreateOrderViewModelFactory)

    viewModel { SynchronizationViewModel(get(), get(), get(), get()) }
}

val presentationModules = listOf(module)
