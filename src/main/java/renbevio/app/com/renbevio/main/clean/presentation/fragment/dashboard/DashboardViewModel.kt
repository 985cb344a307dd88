/*
 * Counts route points twice over one time window: all points, and those matched with the visited
 * argument 1. The window's bounds come from Q.getSqlDayStart and Q.getSqlDayEnd for the current
 * time. Each count goes into its own LiveData, exposed read-only. Nothing is published until
 * loadRouteVisitsResult is called.
 */
package renbevio.app.com.renbevio.main.clean.presentation.fragment.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import renbevio.app.com.renbevio.main.businessLayer.Q
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao
import java.util.Calendar

class DashboardViewModel(val salerRoutesDao: SalerRoutesDao) : ViewModel() {

    private val _pointCountsInRoute = MutableLiveData<Long>()
    val pointCountsInRoute: LiveData<Long> get() = _pointCountsInRoute

    private val _visitedPointCountsInRoute = MutableLiveData<Long>()
    val visitedPointCountsInRoute: LiveData<Long> get() = _visitedPointCountsInRoute

    fun loadRouteVisitsResult() {
        // The time is read once, so both queries get the same bounds even if the call straddles
        // midnight.
        val routeDate = Calendar.getInstance().time
        _pointCountsInRoute.postValue(salerRoutesDao.getPointsCountInRoute(
                Q.getSqlDayStart(routeDate),
                Q.getSqlDayEnd(routeDate)
        ))
        _visitedPointCountsInRoute.postValue(salerRoutesDao.getPointsCountInRouteByVisited(
                Q.getSqlDayStart(routeDate),
                Q.getSqlDayEnd(routeDate),
                1
        ))
    }

}
