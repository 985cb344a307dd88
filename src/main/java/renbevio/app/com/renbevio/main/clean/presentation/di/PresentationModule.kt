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
 * Koin module with every view model definition. Entry order does not matter, and nothing here is
 * resolved until the module is loaded and a view model is requested.
 */
val module = module {
    // Each get() resolves one constructor argument by its declared parameter type, so the number
    // of get() calls must match the constructor. A missing definition fails at runtime when this
    // view model is first requested, not at compile time.
    viewModel { CreateOrderViewModel(get(), get()) }
    viewModel { DiscountProgramViewModel(get(), get(), get()) }
    // Arguments are positional and typed by inference. Two parameters of the same type both
    // receive the same definition unless a qualifier is passed to get().
    viewModel { PromoActionsVM(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { PromoActionOneActivityVM(get(), get(), get(), get(), get(), get()) }
    viewModel { OrderRewardsByPromoVM(get(), get(), get(), get(), get()) }
    viewModel { PromoDiscountVM(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { OrderBasketVM(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { PromoMainViewModel(get(), get(), get(), get(), get()) }
    // An empty constructor takes nothing from Koin. Koin still builds the instance through the
    // Android ViewModel store, so it survives configuration changes of its owner.
    viewModel { FieldEducationViewModel() }
    viewModel { SynchronizationViewModel() }
    viewModel { SyncOrderActualDataViewModel() }
    viewModel { UserInfoHelperViewModel() }
    viewModel { ProductVersionViewModel() }
    viewModel { OrderDocActivityViewModel() }
    viewModel { MyDocumentsViewModel() }
    viewModel { LoadDataPointsViewModel() }
    viewModel { OrderHeaderViewModel() }
    viewModel { CommentPatternsViewModel() }
    viewModel { SyncPersonalAssignmentsViewModel() }
    // Adding a constructor parameter to any of these classes needs a matching get() here and a
    // definition for that type in a loaded module.
    viewModel { DashboardsVM(get()) }
    viewModel { DetailsResultOfWorkVM(get(), get(), get()) }
    viewModel { AddPointViewModel() }
    viewModel { OrderCreateErrorViewModel() }
    viewModel { ReturnsDocViewModel() }
    viewModel { CleanPicturePreviewViewModel() }
    viewModel { DialogFragmentSelectVM(get(), get(), get()) }
    viewModel { DraftDocsViewModel() }
    viewModel { SupportContactsViewModel() }

    viewModel { ReportingGridViewModel() }
    viewModel { ChangePasswordViewModel() }
    viewModel { ContactsViewModel() }
    viewModel { ChangePointInfoViewModel() }
    viewModel { ProductsPreviewViewModel() }
    viewModel { PriceDialogViewModel() }
    viewModel { DashboardViewModel() }
    viewModel { SortOrderDialogViewModel() }
    viewModel { PointPhotoViewModel() }
    viewModel { SyncLangDataDataViewModel() }
    viewModel { PointInfoViewModel() }
    viewModel { AssignmentCreateViewModel(get()) }
    viewModel { LastSoldSKUViewModel(get(), get(), get(), get()) }
    viewModel { PointPhotoAttributesViewModel() }
    viewModel { PointPhotoViewerViewModel() }
    viewModel { NeuralNetworksViewModel() }
    viewModel { DownloadNeuralFilesViewModel() }
    viewModel { PhotoPlanogramMasterViewModel() }
    viewModel { StepsViewModel() }
    viewModel { StorageFilesViewModel(get(), get(), get()) }
    viewModel { SalesPointsByOrderViewModel(get()) }
    viewModel { PointsMapViewModel(get(), get(), get(), get()) }
    viewModel { ProductRemainsViewModel(get(), get(), get(), get()) }
    viewModel { ProductFiltersViewModel() }
    // A viewModel definition yields one instance per ViewModelStoreOwner. Two screens get the same
    // instance only when both look it up from the same owner.
    viewModel { AssignmentsFilterSharedViewModel() }
}
