package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramClientsDao

/**
 * Local source of the discount program to client links; every call goes to the DAO unchanged.
 */
class DiscountProgramClientsDataSource(private val discountProgramClientsDao: DiscountProgramClientsDao) : DiscountProgramClientsDao by discountProgramClientsDao
