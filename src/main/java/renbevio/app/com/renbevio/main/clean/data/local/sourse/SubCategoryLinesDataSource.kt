package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoryLinesDao

/**
 * Local source of the product sub-category lines; every call goes to the DAO unchanged.
 */
class SubCategoryLinesDataSource(private val dao: SubCategoryLinesDao) : SubCategoryLinesDao by dao
