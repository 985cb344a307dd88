package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoriesDao

/**
 * Local source of the product sub-categories; every call goes to the DAO unchanged.
 */
class SubCategoriesDataSource(private val dao: SubCategoriesDao) : SubCategoriesDao by dao
