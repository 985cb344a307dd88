/*
 * ViewModel that holds two route DAOs given through its constructor and hands them, together with
 * a point of sale, to a shared routine that adds the point to a seller route.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.pointmap

import androidx.lifecycle.ViewModel
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesManufacturersDao
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.AddPointViewModel

class PointsMapViewModel(
    private val salerRoutesDao: SalerRoutesDao,
    private val salerRoutesManufacturersDao: SalerRoutesManufacturersDao
): ViewModel(){

    /**
     * Passes all of the work to AddPointViewModel.addPointToSalerRoute and adds no logic of its
     * own.
     */
    fun addPointToSalerRoute(pointsOfSale: PointsOfSale){
        AddPointViewModel.addPointToSalerRoute(
            pointsOfSale,
        salerRoutesDao,
        salerRoutesManufacturersDao
        )

    }

}
