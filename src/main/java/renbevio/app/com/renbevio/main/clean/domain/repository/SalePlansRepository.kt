/*
 * Local sale plan store. It accepts SalePlansResponse DTOs directly, not entities, and clears
 * without suspending.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalePlansResponse

interface SalePlansRepository {

    fun insertSalePlansList(list: List<SalePlansResponse>)
    fun clearTable()
}
