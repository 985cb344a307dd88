package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramTTDao

/**
 * Local source of the discount program limits per point of sale; every call goes to the DAO unchanged.
 */
class DiscountProgramTtDataSource(private val discountProgramTtDao: DiscountProgramTTDao) : DiscountProgramTTDao by discountProgramTtDao
