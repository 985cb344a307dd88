package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramChannelSalesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductUnitsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ReturnReasonsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalesDocumentItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalesDocumentsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every binding here is a single, built on first request and then reused. Each DAO is taken from
 * the one RenbevioRoomDataBase, so resolving any DAO first builds the database.
 */
val databaseModule: Module = module {
    single<RenbevioRoomDataBase>(definition = RenbevioRoomDataBaseDefinition)
    single<ProductGroupsDao>(definition = ProductGroupsDaoDefinition)
    single<ProductUnitsDao>(definition = ProductUnitsDaoDefinition)
    single<ReturnReasonsDao>(definition = ReturnReasonsDaoDefinition)
    single<SalesDocumentsDao>(definition = SalesDocumentsDaoDefinition)
    single<SalesDocumentItemsDao>(definition = SalesDocumentItemsDaoDefinition)
    single<DiscountProgramChannelSalesDao>(definition = DiscountProgramChannelSalesDaoDefinition)
}
