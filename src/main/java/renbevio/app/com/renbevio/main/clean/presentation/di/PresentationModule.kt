/*
 * Builds one Koin module that registers a view model definition for each listed screen, dialog and
 * filter so that Android components can get their view models from Koin. Building the module
 * creates no view models: Koin keeps the definitions and runs one only when a component asks for
 * that class. The module must be loaded into Koin at startup before any such request.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.activities.addpoints.filters.DialogFragmentSelectVM
import renbevio.app.com.renbevio.main.activities.personal_assignments.filters.AssignmentsFilterSharedViewModel
import renbevio.app.com.renbevio.main.activities.productfilters.ProductFiltersViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.assignments.AssignmentCreateViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.changepass.ChangePasswordViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.dashboards.DashboardsVM
import renbevio.app.com.renbevio.main.clean.presentation.activity.detailsresultofwork.DetailsResultOfWorkVM
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data.FieldEducationViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.myfiles.StorageFilesViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.neural_networks.viewmodels.DownloadNeuralFilesViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.neural_networks.viewmodels.NeuralNetworksViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.OrderBasketVM
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.PromoDiscountVM
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.PromoActionsVM
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.PromoActionOneActivityVM
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo_rewards.OrderRewardsByPromoVM
import renbevio.app.com.renbevio.main.clean.presentation.activity.photoatrributes.PointPhotoAttributesViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.photoatrributes.PointPhotoViewerViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.photoplanogram.PhotoPlanogramMasterViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.point_photo.PointPhotoViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.pointmap.PointsMapViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.products.PriceDialogViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.products.ProductsPreviewViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.promo.PromoMainViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.remains.ProductRemainsViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.reporting.ReportingGridViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.returns.ReturnsDocViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.salespointsbyorder.SalesPointsByOrderViewModel
import renbevio.app.com.renbevio.main.clean.presentation.fragment.contacts.ContactsViewModel
import renbevio.app.com.renbevio.main.clean.presentation.fragment.dashboard.DashboardViewModel
import renbevio.app.com.renbevio.main.clean.presentation.fragment.lastsoldsku.LastSoldSKUViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.AddPointViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.ChangePointInfoViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.CleanPicturePreviewViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.CreateOrderViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.DiscountProgramViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.DraftDocsViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.LoadDataPointsViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.MyDocumentsViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.OrderHeaderViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.PointInfoViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.ProductVersionViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SortOrderDialogViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.StepsViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SupportContactsViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SyncLangDataDataViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SyncOrderActualDataViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SyncPersonalAssignmentsViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SynchronizationViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.UserInfoHelperViewModel
import renbevio.app.com.renbevio.main.dialogs.orderHeader.CommentPatternsViewModel
import renbevio.app.com.renbevio.main.dialogs.ordercreateerror.OrderCreateErrorViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Reading this top-level property builds the module once, the first time the property is accessed.
 * Koin only records the definitions listed in the block, and they take effect only when the module
 * is passed to Koin's startup or module-loading call.
 */
val presentationModule = module {
    // Each viewModel call binds the class that its definition returns, so the lookup key is that
    // return type and not the name of the constant. With no qualifier, callers ask for a view
    // model by its class alone, and two definitions that return the same class could not be told
    // apart.
    viewModel(definition = DiscountProgramViewModelDefinition)
    viewModel(definition = PromoActionsVMDefinition)
    viewModel(definition = PromoActionOneActivityVMDefinition)
    viewModel(definition = OrderRewardsByPromoVMDefinition)
    viewModel(definition = PromoDiscountVMDefinition)
    // A definition is a Koin Definition lambda that runs with a Scope receiver and a
    // ParametersHolder. Values that a caller passes with parametersOf reach it in the order given,
    // and anything it looks up from the scope is resolved when the view model is created, not
    // while this module is built.
    viewModel(definition = OrderBasketVmDefinition)
    viewModel(definition = PromoMainVmDefinition)
    viewModel(definition = FieldEducationVmDefinition)
    viewModel(definition = DashboardsVMDefinition)
    viewModel(definition = DetailsResultOfWorkVMDefinition)
    // Koin creates these through Android's ViewModel machinery. An activity or fragment gets one
    // instance per ViewModelStoreOwner, which survives configuration changes and is cleared with
    // its owner, and a different owner gets a new instance.
    viewModel(definition = AddPointViewModelDefinition)
    viewModel(definition = OrderCreateErrorViewModelDefinition)
    viewModel(definition = ReturnsDocViewModelDefinition)
    viewModel(definition = CleanPicturePreviewViewModelDefinition)
    viewModel(definition = DialogFragmentSelectVMDefinition)
    viewModel(definition = DraftDocsViewModelDefinition)
    viewModel(definition = SupportContactsViewModelDefinition)

    // The order of entries and the blank line above carry no meaning, because Koin finds each
    // definition by type when it is requested, so entries can be moved or regrouped freely.
    viewModel(definition = ReportingGridViewModelDefinition)
    viewModel(definition = ChangePasswordViewModelDefinition)
    viewModel(definition = ContactsViewModelDefinition)
    viewModel(definition = ChangePointInfoViewModelDefinition)
    viewModel(definition = ProductsPreviewViewModelDefinition)
    viewModel(definition = PriceDialogViewModelDefinition)
    viewModel(definition = DashboardViewModelDefinition)
    viewModel(definition = SortOrderDialogViewModelDefinition)
    // If a definition throws while building its view model, Koin reports the failure as an
    // instance creation error at the caller's request, often when a lazy viewModel delegate is
    // first read, and not at app start.
    viewModel(definition = PointPhotoViewModelDefinition)
    viewModel(definition = SyncLangDataDataViewModelDefinition)
    viewModel(definition = PointInfoViewModelDefinition)
    viewModel(definition = AssignmentCreateViewModelDefinition)
    viewModel(definition = LastSoldSKUViewModelDefinition)
    viewModel(definition = PointPhotoAttributesViewModelDefinition)
    viewModel(definition = PointPhotoViewerViewModelDefinition)
    viewModel(definition = NeuralNetworksViewModelDefinition)
    viewModel(definition = DownloadNeuralFilesViewModelDefinition)
    viewModel(definition = PhotoPlanogramMasterViewModelDefinition)
    viewModel(definition = StepsViewModelDefinition)
    viewModel(definition = StorageFilesViewModelDefinition)
    viewModel(definition = SalesPointsByOrderViewModelDefinition)
    viewModel(definition = PointsMapViewModelDefinition)
    viewModel(definition = ProductRemainsViewModelDefinition)
    viewModel(definition = ProductFiltersViewModelDefinition)
    // Any view model class that is injected through Koin needs its own line in this block.
    // Requesting a class that has no line throws Koin's no-definition error at the moment of that
    // request, not when the app starts.
    viewModel(definition = AssignmentsFilterSharedViewModelDefinition)
}
