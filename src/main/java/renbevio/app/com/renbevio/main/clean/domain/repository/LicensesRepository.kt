/*
 * Declares local license storage with a non-suspending bulk insert and clear.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.LicensesEntity

interface LicensesRepository {
    fun insertResponseList(list: List<LicensesEntity>)
    fun clearTable()
}
