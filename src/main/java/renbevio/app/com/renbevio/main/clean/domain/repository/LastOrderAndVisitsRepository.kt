/*
 * Declares local storage for last orders and visits; both methods are non-suspending and block the
 * caller.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.LastOrderAndVisitsEntity

interface LastOrderAndVisitsRepository {
    fun insertResponseList(list: List<LastOrderAndVisitsEntity>)

    fun clearTable()
}
