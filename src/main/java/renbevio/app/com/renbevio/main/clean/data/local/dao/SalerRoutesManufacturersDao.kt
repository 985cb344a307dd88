/*
 * Keeps, for each route row, the manufacturers to visit there and their visit duration. These rows
 * are copied from a point's manufacturer list and joined with visits, manufacturers and
 * questionnaire headers for display. Every row is keyed by salerRouteId, which refers to
 * SalerRoutes.ID.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.dto.ManufacturerTimeLimitDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.VisitManufacturersDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesManufacturersEntity

/**
 * Data access for SalerRoutesManufacturers; Room generates SalerRoutesManufacturersDao_Impl from these declarations.
 */
@Dao
interface SalerRoutesManufacturersDao : BaseDao<SalerRoutesManufacturersEntity> {
    /**
     * DISTINCT drops repeated (manufacturerId, visitDurationMinutes) pairs for the point, but a
     * manufacturer listed with two durations still yields two rows. The statement only adds rows,
     * so calling clearBySalerRouteId for the route beforehand replaces the route's list instead of
     * adding to it.
     */
    @Query("INSERT INTO SalerRoutesManufacturers (salerRouteId, manufacturerId, visitDurationMinutes)\n                SELECT DISTINCT :salerRouteId AS salerRouteId, posm.manufacturerId, posm.visitDurationMinutes  \n                FROM PointsOfSaleManufacturers posm\n                WHERE posm.salePointExtId = :salePointExtId")
    fun insertByPoint(salerRouteId: Int, salePointExtId: String)

    @Query("DELETE FROM SalerRoutesManufacturers")
    fun clearTable()

    @Query("DELETE FROM SalerRoutesManufacturers WHERE salerRouteId = :salerRouteId")
    fun clearBySalerRouteId(salerRouteId: Int)

    /**
     * A manufacturer appears only if it has at least one header among questHeaderIds, so an empty
     * list gives an empty result; the visit must also share TTExtID with the route row. GROUP BY
     * folds the rows that several matching headers multiply, and isChecked is true when the visit
     * has at least one VisitManufacturers row for that manufacturer.
     */
    @Query("SELECT DISTINCT v.ID AS visitId, srm.manufacturerId AS manufacturerId, m.Name AS manufacturerName,\n                  COUNT(vm.manufacturerId) > 0 AS isChecked\n              FROM SalerRoutesManufacturers srm\n              JOIN Visits v ON v.ID = :visitId\n              JOIN SalerRoutes sr ON srm.salerRouteId = sr.ID AND v.TTExtID = sr.TTExtID \n              JOIN Manufacturers m ON srm.manufacturerId = m.id\n              JOIN QuestHeaders qh ON qh.ID IN (:questHeaderIds) AND srm.manufacturerId = qh.manufacturerId\n              LEFT JOIN VisitManufacturers vm ON v.ID = vm.visitId AND srm.manufacturerId = vm.manufacturerId\n              WHERE srm.salerRouteId = :salerRouteId\n              GROUP BY srm.manufacturerId")
    fun getAllManufacturersByVisitId(visitId: String, salerRouteId: Int, questHeaderIds: List<String>): List<VisitManufacturersDto>

    /**
     * Yields one row per manufacturer name, so two manufacturers that share a name collapse into
     * one entry.
     */
    @Query("SELECT DISTINCT m.Name AS manufacturerName, srm.visitDurationMinutes \n              FROM SalerRoutesManufacturers srm \n              JOIN Manufacturers m ON srm.manufacturerId = m.id\n              JOIN SalerRoutes sr ON srm.salerRouteId = sr.ID\n              WHERE srm.salerRouteId = :salerRouteId\n              GROUP BY manufacturerName")
    fun getManufacturerTimeLimitsBySalerRouteId(salerRouteId: Int): List<ManufacturerTimeLimitDto>
}
