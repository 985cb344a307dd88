/*
 * Loads the distinct values one assignment filter can take and publishes them through
 * loadedFilterList. Most types run a raw SQL query through PersonalAssignmentsDao and set the
 * filter's facetsExist flag from whether any rows came back; the adapter reads that flag to grey
 * out empty filters. Every call posts to the same LiveData, so observers see only the list for the
 * most recently loaded filter. Queries run synchronously on the calling thread. postValue hands
 * the result to the main thread, so callers can invoke this from a background thread.
 */
package renbevio.app.com.renbevio.main.activities.personal_assignments.filters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.sqlite.db.SimpleSQLiteQuery
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.data.local.dao.PersonalAssignmentsDao

class AssignmentsFilterSharedViewModel(
    private val personalAssignmentsDao: PersonalAssignmentsDao
) : ViewModel() {
    /**
     * Only this ViewModel writes to the list; outside code reads it through loadedFilterList.
     */
    private val _dataLoad = MutableLiveData<List<String>>()

    val loadedFilterList: LiveData<List<String>>
        get() = _dataLoad

    fun loadFieldValuesByFilter(filter: AssignmentsFiltersDialog.FilterAssignments) {
        val dataItem = filter.filterDataItem
        when (dataItem.typeEnum) {
            AssignmentsFiltersTypeEnum.CHANEL_SALE -> {
                // Follows assignments to their points of sale and on to sales channels. GROUP BY
                // removes duplicate names, null and empty names are dropped, and the result is
                // sorted by name.
                val data = personalAssignmentsDao.getListForFilterByQuery(
                    SimpleSQLiteQuery(
                        """SELECT cs.Name FROM PersonalAssignments pa
                   JOIN PointsOfSale pos ON pa.tradePointId = pos.ExtID
                   JOIN ChannelSales cs ON pos.ChannelSaleID = cs.ID
                   WHERE cs.Name IS NOT NULL AND cs.Name != ''
                   GROUP BY cs.Name ORDER BY cs.Name"""
                    )
                )
                filter.facetsExist = data.isNotEmpty()
                _dataLoad.postValue(data)
            }
            AssignmentsFiltersTypeEnum.ADDRESS -> {
                val data = personalAssignmentsDao.getListForFilterByQuery(
                    SimpleSQLiteQuery(
                        """SELECT pos.StreetAddress FROM PersonalAssignments pa
                   JOIN PointsOfSale pos ON pa.tradePointId = pos.ExtID
                   WHERE pos.StreetAddress IS NOT NULL AND pos.StreetAddress != ''
                   GROUP BY pos.StreetAddress ORDER BY pos.StreetAddress"""
                    )
                )
                filter.facetsExist = data.isNotEmpty()
                _dataLoad.postValue(data)
            }
            // Uses two fixed localized labels with no database query, so facetsExist is left as it
            // was.
            AssignmentsFiltersTypeEnum.TIMELINESS -> {
                val data = ArrayList<String>()
                data.add(App.getApp().getString(R.string.filter_timeliness_on_time))
                data.add(App.getApp().getString(R.string.filter_timeliness_expired))
                _dataLoad.postValue(data)
            }
            // The query selects at.name but groups and orders by pa.type, so the names come out in
            // type-id order rather than alphabetically.
            AssignmentsFiltersTypeEnum.TYPE -> {
                val data = personalAssignmentsDao.getListForFilterByQuery(
                    SimpleSQLiteQuery(
                        """SELECT at.name FROM PersonalAssignments pa
                   JOIN AssignmentTypes at ON pa.type = at.id 
                   WHERE pa.type IS NOT NULL AND pa.type != ''
                   GROUP BY pa.type ORDER BY pa.type"""
                    )
                )
                filter.facetsExist = data.isNotEmpty()
                _dataLoad.postValue(data)
            }
            AssignmentsFiltersTypeEnum.WEB_ROLE -> {
                val data = personalAssignmentsDao.getListForFilterByQuery(
                    SimpleSQLiteQuery(
                        """SELECT wr.name FROM PersonalAssignments pa
                   JOIN WebRoles wr ON pa.webRoleId = wr.id
                   WHERE wr.name IS NOT NULL AND wr.name != '' 
                   GROUP BY wr.name ORDER BY wr.name"""
                    )
                )
                filter.facetsExist = data.isNotEmpty()
                _dataLoad.postValue(data)
            }
            // Both period filters share one loader, and the column comes from nameInDb, so
            // PERIOD_FROM reads pa.startDate and PERIOD_TO reads pa.endDate.
            AssignmentsFiltersTypeEnum.PERIOD_FROM -> loadValuesByDateField(filter)
            AssignmentsFiltersTypeEnum.PERIOD_TO -> loadValuesByDateField(filter)
            AssignmentsFiltersTypeEnum.STATUS -> loadValuesByField(filter)
            else -> {
                _dataLoad.postValue(emptyList())
            }
        }
    }

    /**
     * The column name is placed directly into the SQL text from the enum's nameInDb. Its "pa."
     * prefix must match the single table alias used here; STATUS gives pa.status.
     */
    private fun loadValuesByField(filter: AssignmentsFiltersDialog.FilterAssignments) {
        val fieldName = filter.filterDataItem.typeEnum.nameInDb

        val data = personalAssignmentsDao.getListForFilterByQuery(
            SimpleSQLiteQuery(
                """SELECT $fieldName FROM PersonalAssignments pa
               WHERE $fieldName IS NOT NULL AND $fieldName != ''
               GROUP BY $fieldName ORDER BY $fieldName"""
            )
        )
        filter.facetsExist = data.isNotEmpty()
        _dataLoad.postValue(data)
    }

    /**
     * DATE() cuts off the time part, but grouping uses the raw column. Two rows with different
     * times on the same day therefore each yield a row carrying the same date string.
     */
    private fun loadValuesByDateField(filter: AssignmentsFiltersDialog.FilterAssignments) {
        val fieldName = filter.filterDataItem.typeEnum.nameInDb

        val data = personalAssignmentsDao.getListForFilterByQuery(
            SimpleSQLiteQuery(
                """SELECT DATE($fieldName) FROM PersonalAssignments pa
                   WHERE $fieldName IS NOT NULL AND $fieldName != '' 
                   GROUP BY $fieldName ORDER BY $fieldName"""
            )
        )
        filter.facetsExist = data.isNotEmpty()
        _dataLoad.postValue(data)
    }
}
