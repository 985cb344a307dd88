/*
 * Exposes locally stored dashboards through DashboardsDao as LiveData. It adds no caching, so each
 * call returns whatever loadData returns.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.dashboards

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import renbevio.app.com.renbevio.main.clean.data.local.dao.DashboardsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.DashboardEntity

class DashboardsVM(private val dashboardsDao: DashboardsDao) : ViewModel() {

    fun loadDashboards(): LiveData<List<DashboardEntity>> = dashboardsDao.loadData()
}
