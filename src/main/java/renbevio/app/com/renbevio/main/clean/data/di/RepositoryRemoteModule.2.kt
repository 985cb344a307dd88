package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.LastOrderAndVisitsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.LicensesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.PaymentDocumentsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.PointAttributesForUserRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.RemnantDocumentsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.ReturnDocumentsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.TwinsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.FormRemnantRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.LastOrderAndVisitsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.LicensesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PaymentDocumentsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PointAttributesForUserRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PointsOfSaleRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PriceHeaderRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PriceHeaderTwinRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PriceRowRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.RemnantDocumentsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.ReturnDocumentsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.SalesDocumPointRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.SalesDocumRowRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.TwinsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.TypeDocumentsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.TypeRemnantsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.UserRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.VersionDataBaseRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.WarehouseRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.FormRemnantRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.LastOrderAndVisitsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.LicensesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PaymentDocumentsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointAttributesForUserRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeaderRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeaderTwinRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceRowRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnDocumentsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalesDocumPointRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalesDocumRowRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TypeDocumentsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TypeRemnantsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.UserRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VersionDataBaseRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehouseRemoteRepository
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin resolves each get() by the constructor parameter's type only when an instance is first
 * requested, so declaration order here does not matter, and an unresolvable type fails at that
 * request rather than when the module loads.
 */
val repositoryRemoteModule: Module = module {
    // A factory builds a new repository on every injection, so it keeps no state between callers.
    // The single below it is built once per Koin container and shared.
    factory<PointAttributesForUserRemoteRepository>  { PointAttributesForUserRemoteRepositoryImpl(get()) }
    // Declared without an explicit type, so it is bound only to its concrete class. Injecting it
    // through a supertype would not resolve to this definition.
    single { PointAttributesForUserRemoteSource(get()) }
    // Unlike the factory repositories, this one is a single, so any state it holds lives for the
    // whole container and is shared by every caller.
    single<LastOrderAndVisitsRemoteRepository>  { LastOrderAndVisitsRemoteRepositoryImpl(get()) }
    single { LastOrderAndVisitsRemoteSource(get()) }
    factory<PriceHeaderRemoteRepository>  { PriceHeaderRemoteRepositoryImpl(get()) }
    factory<PriceRowRemoteRepository>  { PriceRowRemoteRepositoryImpl(get()) }
    factory<FormRemnantRemoteRepository>  { FormRemnantRemoteRepositoryImpl(get()) }
    factory<SalesDocumPointRemoteRepository>  { SalesDocumPointRemoteRepositoryImpl(get()) }
    factory<SalesDocumRowRemoteRepository>  { SalesDocumRowRemoteRepositoryImpl(get()) }
    factory<TwinsRemoteRepository>  { TwinsRemoteRepositoryImpl(get()) }
    single { TwinsRemoteSource(get()) }
    factory<TypeDocumentsRemoteRepository> { TypeDocumentsRemoteRepositoryImpl(get()) }
    factory<TypeRemnantsRemoteRepository> { TypeRemnantsRemoteRepositoryImpl(get()) }
    factory<UserRemoteRepository> { UserRemoteRepositoryImpl(get()) }
    factory<WarehouseRemoteRepository> { WarehouseRemoteRepositoryImpl(get()) }
    factory<VersionDataBaseRemoteRepository> { VersionDataBaseRemoteRepositoryImpl(get()) }
    // The payment, return and remnant document repositories are singles. Switching one to factory
    // would give each caller its own instance and stop any state inside it from being shared.
    single<PaymentDocumentsRemoteRepository>  { PaymentDocumentsRemoteRepositoryImpl(get()) }
    single { PaymentDocumentsRemoteSource(get()) }
    single<ReturnDocumentsRemoteRepository>  { ReturnDocumentsRemoteRepositoryImpl(get()) }
    single { ReturnDocumentsRemoteSource(get()) }
    // Bound to its interface, so callers must request PriceHeaderTwinRemoteRepository, not the
    // Impl class, or Koin will not find this definition.
    single<PriceHeaderTwinRemoteRepository>  { PriceHeaderTwinRemoteRepositoryImpl(get()) }
    single<PointsOfSaleRemoteRepository>  { PointsOfSaleRemoteRepositoryImpl(get()) }
    single<RemnantDocumentsRemoteRepository>  { RemnantDocumentsRemoteRepositoryImpl(get()) }
    single { RemnantDocumentsRemoteSource(get()) }
    single<LicensesRemoteRepository>  { LicensesRemoteRepositoryImpl(get()) }
    single { LicensesRemoteSource(get()) }
}
