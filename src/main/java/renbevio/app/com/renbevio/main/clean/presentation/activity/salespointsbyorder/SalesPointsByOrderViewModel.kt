/*
 * ViewModel that adds a point of sale to the seller route. It does not do the work itself: it
 * hands the point and the two DAOs it receives in its constructor to AddPointViewModel's shared
 * routine.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.salespointsbyorder

import androidx.lifecycle.ViewModel
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesManufacturersDao
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.AddPointViewModel

class SalesPointsByOrderViewModel(private val salerRoutesDao: SalerRoutesDao, private val salerRoutesManufacturersDao: SalerRoutesManufacturersDao) : ViewModel() {

    /**
     * Keeps no state of its own, so each call goes straight to the shared routine.
     */
    fun addPointToSalerRoute(pointsOfSale: PointsOfSale) {
        AddPointViewModel.addPointToSalerRoute(pointsOfSale, salerRoutesDao, salerRoutesManufacturersDao)
    }


}
