package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSalePhotoDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileChannelSalesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestItemDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileTTDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFilesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFoldersDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.OrderHeadersDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointsOfSalePhotoDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileChannelSalesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileQuestHeadersDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileQuestItemDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileRetailersDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileTTDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFilesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFoldersDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.OrderHeaderRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.ProductsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.StorageFileChannelSalesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.StorageFileQuestHeadersRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.StorageFileQuestItemRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.StorageFileRetailersRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.StorageFileTTRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.StorageFoldersRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeaderRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileChannelSalesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileQuestHeadersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileQuestItemRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileRetailersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileTTRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFoldersRepository
import org.koin.dsl.module

/**
 * Every definition here is `single`, so each repository and data source is built once, on first
 * request, and then shared by all callers for as long as the Koin container lives.
 */
val repositoryModule = module {
    // Registered under the interface type only, so callers must ask for ProductsRepository; asking
    // for ProductsRepositoryImpl finds no definition.
    single<ProductsRepository> {
        // The lookup runs when this definition is first created. If no loaded module defines that
        // class, it throws then, not when the module is declared or loaded.
        ProductsRepositoryImpl(get(ProductsDataSource::class))
    }
    single<OrderHeaderRepository> {
        OrderHeaderRepositoryImpl(get(OrderHeadersDataSource::class))
    }
    // Registered under its concrete class, so it is injected as this type itself, with no
    // repository interface in front of it.
    single {
        PointsOfSalePhotoDataSource(get(PointsOfSalePhotoDao::class))
    }
    single {
        StorageFilesDataSource(get(StorageFilesDao::class))
    }
    // Declaration order does not matter: the repository comes before its data source because Koin
    // resolves get() lazily, when the instance is first built.
    single<StorageFileTTRepository> {
        StorageFileTTRepositoryImpl(get(StorageFileTTDataSource::class))
    }
    single {
        StorageFileTTDataSource(get(StorageFileTTDao::class))
    }
    single<StorageFoldersRepository> {
        StorageFoldersRepositoryImpl(get(StorageFoldersDataSource::class))
    }
    single {
        StorageFoldersDataSource(get(StorageFoldersDao::class))
    }
    single<StorageFileQuestItemRepository> {
        StorageFileQuestItemRepositoryImpl(get(StorageFileQuestItemDataSource::class))
    }
    single {
        StorageFileQuestItemDataSource(get(StorageFileQuestItemDao::class))
    }
    single<StorageFileQuestHeadersRepository> {
        StorageFileQuestHeadersRepositoryImpl(get(StorageFileQuestHeadersDataSource::class))
    }
    single {
        StorageFileQuestHeadersDataSource(get(StorageFileQuestHeadersDao::class))
    }
    single<StorageFileChannelSalesRepository> {
        StorageFileChannelSalesRepositoryImpl(get(StorageFileChannelSalesDataSource::class))
    }
    single {
        StorageFileChannelSalesDataSource(get(StorageFileChannelSalesDao::class))
    }
    single<StorageFileRetailersRepository> {
        StorageFileRetailersRepositoryImpl(get(StorageFileRetailersDataSource::class))
    }
}
