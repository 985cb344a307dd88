/*
 * Local contract for sale plan units; clearTable here is not a suspend function.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanUnitsEntity

interface SalePlanUnitsRepository {
    fun insertList(list: List<SalePlanUnitsEntity>)
    fun clearTable()
}
