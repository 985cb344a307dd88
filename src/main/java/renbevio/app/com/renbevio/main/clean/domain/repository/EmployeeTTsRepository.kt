/*
 * Declares local storage for employees, read back as Flows of EmployeeDomain lists and written as
 * EmployeeTTEntity lists.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeeTTEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.EmployeeDomain
import kotlinx.coroutines.flow.Flow

interface EmployeeTTsRepository {
    fun getAll(): Flow<List<EmployeeDomain>>
    fun getAll(query: String): Flow<List<EmployeeDomain>>
    /**
     * Writes take data-layer entities while both readers emit domain objects, so the
     * implementation must map between the two types.
     */
    fun insertResponseList(list: List<EmployeeTTEntity>)
    suspend fun clearTable()
}
