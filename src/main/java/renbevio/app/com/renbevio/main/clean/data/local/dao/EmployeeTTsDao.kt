/*
 * Reads the EmployeeTT rows that link employees to points of sale. The reads are all rows, the
 * rows of one ttExtID, distinct trade network names or employee ids, and the points of sale of one
 * employee, alongside a list insert and a clear.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeeTTEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface EmployeeTTsDao {

    @Query("SELECT * FROM EmployeeTT")
    fun getAll(): Flow<List<EmployeeTTEntity>>

    @Query("SELECT * FROM EmployeeTT WHERE ttExtID=:query")
    fun getAll(query: String): Flow<List<EmployeeTTEntity>>

    @Query("SELECT DISTINCT tradeNetworkName FROM EmployeeTT WHERE tradeNetworkName IS NOT NULL")
    fun getAllNames(): List<String>

    /**
     * Returns distinct employeeId values from rows with no workPlanId, leaving out the given
     * employee.
     */
    @Query("SELECT DISTINCT employeeId FROM EmployeeTT WHERE workPlanId IS NULL AND employeeId != :excludedEmployeeId")
    fun getAllNamesWithFacet(excludedEmployeeId: String): List<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<EmployeeTTEntity>)

    /**
     * Uses the same workPlanId IS NULL filter as getAllNamesWithFacet, but returns PointsOfSale
     * rows rather than EmployeeTT rows.
     */
    @Query("SELECT DISTINCT * FROM PointsOfSale WHERE uid IN (SELECT DISTINCT pointOfSaleId FROM EmployeeTT WHERE workPlanId IS NULL AND employeeId = :employeeId)")
    fun getPointsByEmployeeId(employeeId: String): List<PointsOfSaleEntity>

    /**
     * Unlike getAllNames, this keeps NULL trade network names, and DISTINCT folds them into at
     * most one NULL entry.
     */
    @Query("SELECT DISTINCT tradeNetworkName FROM EmployeeTT WHERE employeeId=:empId")
    fun getMyPointsFacet(empId: String): List<String>

    @Query("DELETE FROM EmployeeTT")
    fun clearTable()
}
