/*
 * Streams employees that match a search query into LiveData, adds a sale point to today's saler
 * route, and fills in each point's manufacturer time limits from the local database. Adding a
 * route goes through a companion function that takes its DAOs as parameters, so it can run without
 * a ViewModel instance. The instance method only passes its own DAOs to that function. The
 * manufacturer link is written after the route row, because it needs the id that the route insert
 * returns.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleManufacturersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesManufacturersDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.EmployeeDomain
import renbevio.app.com.renbevio.main.clean.domain.usecase.employeetts.GetEmployeeTTsUseCase
import renbevio.app.com.renbevio.main.services.ErrorHandler
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.Convert

import java.util.LinkedList

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddPointViewModel(
    private val getEmployeeTTsUseCase: GetEmployeeTTsUseCase,
    private val salerRoutesDao: SalerRoutesDao,
    private val salerRoutesManufacturersDao: SalerRoutesManufacturersDao,
    private val pointsOfSaleManufacturersDao: PointsOfSaleManufacturersDao
) : ViewModel() {

    private val _employees = MutableLiveData<List<EmployeeDomain>>()
    val employees: LiveData<List<EmployeeDomain>> = _employees
    private var employeesJob: Job? = null

    /**
     * Each call starts another collection in viewModelScope and cancels the earlier one, so
     * only the latest collector keeps posting until the ViewModel is cleared.
     */
    fun observableEmployees(query: String) {
        employeesJob?.cancel()
        employeesJob = viewModelScope.launch {
            val employees= getEmployeeTTsUseCase.getAll(query)
            employees.collect { _employees.postValue(it) }
        }

    }

    fun addPointToSalerRoute(pointsOfSale: PointsOfSale){
        addPointToSalerRoute(pointsOfSale,salerRoutesDao,salerRoutesManufacturersDao)
    }
    /**
     * Overwrites manufacturerTimeLimits in place on each point, with one DAO lookup per point
     * keyed by extID. It runs synchronously on the caller's thread and does nothing for an empty
     * list.
     */
    fun loadManufacturersTimeLimits(pointsList: LinkedList<PointsOfSale>) {
        for (pointsOfSale in pointsList) {
            val salepointExtId: String = pointsOfSale.extID
            pointsOfSale.manufacturerTimeLimits=
                pointsOfSaleManufacturersDao.getManufacturerTimeLimitsBySalePointExtId(salepointExtId)
        }
    }
companion object{
    /**
     * Any exception, including the one thrown when extID or today's date is null, goes to
     * ErrorHandler.catchError instead of reaching the caller, so the function returns normally
     * either way.
     */
    fun addPointToSalerRoute(pointsOfSale: PointsOfSale,salerRoutesDao:SalerRoutesDao,salerRoutesManufacturersDao:SalerRoutesManufacturersDao){
        try {
            val sort = SalerRoutes.getMaxSortID()
            val timeInTT: Int? = pointsOfSale.timeInTT
            val recTimeBeg: String? = pointsOfSale.recTimeBeg
            val recTimeEnd: String? = pointsOfSale.recTimeEnd
            val extId: String? = pointsOfSale.extID
            val date: String? = Convert.getSqlDateFromCalendarStToday()
            val defaultRouteClientExtId: String? = pointsOfSale.defaultRouteClientExtId

            // The value that insert returns becomes the route id for the manufacturer rows below.
            // The date is today's SQL date, and the sort value comes from
            // SalerRoutes.getMaxSortID().
            val idRrot = salerRoutesDao.insert(
                SalerRoutesEntity(
                    0, recTimeBeg, recTimeEnd, timeInTT,
                    extId!!, date!!, sort,
                    0, 0, 1, 0,
                    defaultRouteClientExtId
                )
            )

            // If insertByPoint throws, the route row inserted above stays in place, because the
            // two writes are not wrapped together here.
            if (LocalSettings.isShowManufacturersOnVisitsBySalepoint()) {
                val customerExtId: String = pointsOfSale.extID
                salerRoutesManufacturersDao.insertByPoint(idRrot.toInt(), customerExtId)
            }
        } catch (e: Exception) {
            ErrorHandler.catchError(e)
        }
    }}
}
