/*
 * Loads the values a user can pick for one points-of-sale filter and publishes them through
 * LiveData, and rebuilds the PointsOfSaleFacet table that narrows those values.
 * rebuildPointsOfSaleFacet fills PointsOfSaleFacet with the ExtIDs of points that match the
 * current conditions. The single-field and manufacturer queries then keep only values of those
 * points, or of every point when the table is empty. loadFieldValuesByFilter dispatches on the
 * filter's type code, sets the filter's facetsExist flag from whether any values came back, and
 * posts the list. Because postValue is used, these loads may run on a background thread, and
 * observers of loadedFilterList receive the result later.
 */
package renbevio.app.com.renbevio.main.activities.addpoints.filters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.sqlite.db.SimpleSQLiteQuery

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeeTTsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointAttributesForUserDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsAttributesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleFacetDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleManufacturersDao
import renbevio.app.com.renbevio.main.enums.SalePointVisitPeriods
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.services.LocalSettings

class DialogFragmentSelectVM(private val pointsOfSaleDao: PointsOfSaleDao,
                             private val employeeTTsDao: EmployeeTTsDao,
                             private val pointsOfSaleDaoFacetDao: PointsOfSaleFacetDao,
                             private val pointsAttributesDao: PointsAttributesDao,
                             private val pointAttributesForUserDao: PointAttributesForUserDao,
                             private val pointsOfSaleManufacturersDao: PointsOfSaleManufacturersDao) : ViewModel() {

    /**
     * Backing store written by the load methods; callers see it read-only through
     * loadedFilterList.
     */
    private val _dataLoad = MutableLiveData<List<String>>()
    val loadedFilterList: LiveData<List<String>>
        get() {
            return _dataLoad
        }

    /**
     * Type codes map as follows: 1 loads distinct values of one PointsOfSale column, 2 employee
     * names, 3 visit options, 4 "my points", 5 attribute values and 6 manufacturer names. Any
     * other code posts an empty list. For example, FILTER_CITY has type 1, so its Address_2 values
     * are loaded.
     */
    fun loadFieldValuesByFilter(filter: PointsFilterFragment.FilterPoints) {
        // type codes as used in PointsFilterDataEnum.type
        when (filter.pointsFilterDataItem.pointFilterType.type) {
            1 -> {
                loadFieldValuesBySingleField(filter)
            }
            2 -> {
                // Employee-based lists are keyed by the current user's employeeID from
                // RenbevioContext.
                val currentUser = RenbevioContext.getInstance().userRenbevio.employeeID
                val allValues = employeeTTsDao.getAllNamesWithFacet(currentUser)
                filter.facetsExist = allValues.isNotEmpty()
                _dataLoad.postValue(allValues)
            }

            // Visit options come from settings and string resources rather than a query, so
            // facetsExist is left unchanged for this type.
            3 -> {
                _dataLoad.postValue(createFilterByVisit())
            }

            4 -> {
                val currentUser = RenbevioContext.getInstance().userRenbevio.employeeID
                val allValues = employeeTTsDao.getMyPointsFacet(currentUser)
                filter.facetsExist = allValues.isNotEmpty()
                _dataLoad.postValue(allValues)
            }
            5 -> {
                loadFieldValuesByAttribute(filter)
            }

            6 -> {
                loadFieldValuesByManufacturers(filter)
            }

            else -> _dataLoad.postValue(emptyList())
        }

    }

    /**
     * Copies the DAO's attribute names into a new mutable list; the DAO result is asserted
     * non-null.
     */
    fun createFilterByAttributes(): MutableList<String> {
        val attributesList = mutableListOf<String>()
        pointsAttributesDao.getAttributesForFilter()!!.forEach { attributesList.add(it) }
        return attributesList
    }

    /**
     * Builds up to three visit captions. The two period captions (visited / not visited in the
     * period) are added when either visit attribute exists. The "my points not visited" caption is
     * added unless LastVisitDateByGroup exists. With only DatetimeLastVisit the result has three
     * entries, with only LastVisitDateByGroup two, and with neither one.
     */
    private fun createFilterByVisit(): MutableList<String> {
        val doesDatetimeLastVisitAttributeExist = pointAttributesForUserDao.isAttributeExist("DatetimeLastVisit")

        val doesLastVisitByGroupAttributeExist = pointAttributesForUserDao.isAttributeExist("LastVisitDateByGroup")

        // The period title from LocalSettings is appended after a space to both period captions.
        val exactlyVisitPeriod = SalePointVisitPeriods.getTitleByVisitPeriod(LocalSettings.getSalePointWithVisitPeriod())
        val filter = mutableListOf<String>()

        if (doesDatetimeLastVisitAttributeExist || doesLastVisitByGroupAttributeExist) {
            filter.add(App.getApp().getString(R.string.show_visit_points_by_period) + " " + exactlyVisitPeriod)
            filter.add(App.getApp().getString(R.string.show_no_visit_points_by_period) + " " + exactlyVisitPeriod)
        }
        if (!doesLastVisitByGroupAttributeExist)
            filter.add(App.getApp().getString(R.string.show_no_visit_points_my))

        return filter
    }


    /**
     * Empties PointsOfSaleFacet, then inserts the ExtID of each point satisfying
     * sqlSelectConditions. That string is placed right after the joins, so it must be empty or
     * begin with WHERE. When isRoute is true, points are further limited to those on today's route
     * in SalerRoutes.
     */
    fun rebuildPointsOfSaleFacet(sqlSelectConditions: String, isRoute: Boolean) {
        pointsOfSaleDaoFacetDao.clearTable()
        var extraWhere = ""
        if(isRoute) {
            // The route clause starts with AND when conditions are already present and with WHERE
            // otherwise; empty conditions therefore yield WHERE(ps.ExtID IN (...)).
            val whereFieldSection = if ((sqlSelectConditions).isNotEmpty()) "AND" else "WHERE"
            extraWhere = String.format(
                "%s(ps.ExtID IN (SELECT TTExtID FROM SalerRoutes WHERE DATE(RouteDate) = Date()))",
                whereFieldSection
            )
        }
        // The LEFT JOINs let conditions refer to employee, attribute and manufacturer columns.
        // GROUP BY collapses the repeated rows those joins produce to one per point, and INSERT OR
        // REPLACE absorbs any repeated pointId.
        val query = "INSERT OR REPLACE INTO PointsOfSaleFacet (pointId)" +
                "  SELECT ps.ExtID" +

                " FROM PointsOfSale ps" +
                "         LEFT JOIN EmployeeTTs etts ON etts.ttExtId = ps.ExtID" +
                "            LEFT JOIN PointsAttributes pa ON pa.salePointId = ps.ExtID" +
                "          LEFT JOIN PointsOfSaleManufacturers pm ON ps.ExtID = pm.salePointExtId" +
                "          LEFT JOIN Manufacturers m ON pm.manufacturerId = m.id " +
                sqlSelectConditions +
                extraWhere +
                " GROUP BY ps.ExtID"

        pointsOfSaleDaoFacetDao.execRawQueryForFilters(SimpleSQLiteQuery(query))
    }

    /**
     * The nameInDb column fills all five placeholders; non-null, non-empty values are grouped to
     * remove duplicates and then sorted. The facet clause keeps points listed in
     * PointsOfSaleFacet, or every point when that table has no rows.
     */
    private fun loadFieldValuesBySingleField(filter: PointsFilterFragment.FilterPoints) {
        val sqlFieldName = filter.pointsFilterDataItem.pointFilterType.nameInDb
        val query = String.format(
            "SELECT %s FROM PointsOfSale ps " +
                    "WHERE %s IS NOT NULL AND %s != '' " +
                    "           AND ((ps.ExtID IN (SELECT pointId FROM PointsOfSaleFacet)) " +
                    "               OR ((SELECT count(*) FROM PointsOfSaleFacet) = 0)) " +
                    "                   GROUP BY %s ORDER BY %s ",
            sqlFieldName, sqlFieldName, sqlFieldName, sqlFieldName, sqlFieldName
        )

        val values = pointsOfSaleDao.getListForFilteredFiled(SimpleSQLiteQuery(query))
        filter.facetsExist = values.isNotEmpty()
        _dataLoad.postValue(values)
    }

    /**
     * Attribute values are looked up by pointFilterName. When it is null nothing is posted and
     * facetsExist keeps its previous value.
     */
    private fun loadFieldValuesByAttribute(filter: PointsFilterFragment.FilterPoints) {
        val currentAttributeRawName = filter.pointsFilterDataItem.pointFilterName
        if (currentAttributeRawName != null) {
            val allValues = pointsAttributesDao.getAttributesValuesForFacetFilter(currentAttributeRawName)
            filter.facetsExist = allValues.isNotEmpty()
            _dataLoad.postValue(allValues)
        }

    }

    /**
     * Returns distinct non-empty manufacturer names linked to points in the facet, or to any point
     * when the facet is empty. Unlike the single-field query, the result is not ordered.
     */
    private fun loadFieldValuesByManufacturers(filter: PointsFilterFragment.FilterPoints) {
        val query = " SELECT DISTINCT m.Name FROM PointsOfSaleManufacturers pm \n" +
                "            JOIN Manufacturers m ON pm.manufacturerId = m.id\n" +
                "            WHERE m.Name IS NOT NULL AND m.Name != '' \n" +
                "                AND ((pm.salePointExtId IN (SELECT pointId FROM PointsOfSaleFacet)) \n" +
                "                    OR ((SELECT count(*) FROM PointsOfSaleFacet) = 0))"
        val values = pointsOfSaleManufacturersDao.getListForFilteredFiled(SimpleSQLiteQuery(query))
        filter.facetsExist = values.isNotEmpty()
        _dataLoad.postValue(values)
    }

    /**
     * Passes straight through to the DAO to map an attribute name to its id.
     */
    fun getAttributeIdByName(originalName: String): String {
        return pointAttributesForUserDao.getAttributeIdByName(originalName)
    }


}
