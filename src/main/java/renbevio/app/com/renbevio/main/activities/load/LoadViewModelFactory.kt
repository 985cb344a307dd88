/*
 * Hands view models to a ViewModelProvider by building a LoadViewModel from a report sync use case
 * and the point-of-sale and planogram repositories resolved through Koin. Each create call returns
 * a new instance whatever modelClass is requested.
 */
package renbevio.app.com.renbevio.main.activities.load

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import renbevio.app.com.renbevio.main.clean.domain.repository.PlanogramsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.reportstatus.SyncReportStatusUseCase
import org.koin.java.KoinJavaComponent

class LoadViewModelFactory : ViewModelProvider.Factory {

    /**
     * inject returns a Lazy, so Koin resolves each dependency only when value is first read in
     * create.
     */
    private val syncReportStatusUseCase: Lazy<SyncReportStatusUseCase> = KoinJavaComponent.inject(SyncReportStatusUseCase::class.java)
    private val repoLocalPointsOfSale: Lazy<PointsOfSaleRepository> = KoinJavaComponent.inject(PointsOfSaleRepository::class.java)
    private val repoLocalPlanograms: Lazy<PlanogramsRepository> = KoinJavaComponent.inject(PlanogramsRepository::class.java)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LoadViewModel(
            syncReportStatusUseCase.value,
            repoLocalPointsOfSale.value,
            repoLocalPlanograms.value,
        ) as T
    }
}
