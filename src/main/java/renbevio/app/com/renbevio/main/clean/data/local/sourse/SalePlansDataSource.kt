/*
 * Groups five plan-related DAOs in one holder, each exposed as a public val. Unlike the other data
 * sources here, it implements no DAO interface and forwards nothing, so callers use each DAO
 * directly.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanItemTTDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanSoldItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanSoldItemsTTDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlansDao

/**
 * The properties are fixed at construction, and the class has no other state or logic.
 */
class SalePlansDataSource(
    val salePlansDao: SalePlansDao,
    val salePlanItemsDao: SalePlanItemsDao,
    val salePlanItemTTDao: SalePlanItemTTDao,
    val salePlanSoldItemsDao: SalePlanSoldItemsDao,
    val salePlanSoldItemsTTDao: SalePlanSoldItemsTTDao,
)
