package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.SubBrandsDao

/**
 * Local source of the sub-brands; every call goes to the DAO unchanged.
 */
class SubBrandsDataSource(private val dao: SubBrandsDao) : SubBrandsDao by dao
