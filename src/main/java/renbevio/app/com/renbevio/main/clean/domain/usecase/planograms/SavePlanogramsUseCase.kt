/*
 * Fetches planograms through the remote repository and mirrors them into three local tables: the
 * planograms, their links to sale-point ext ids, and their scenes. savePlanograms first removes
 * old rows, either all of them or only those for the given points. It then flattens each response
 * into the three entity lists and inserts them. getPlanogramsFromApi only forwards to the remote
 * repository, so callers fetch first and pass the body here.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.planograms

import renbevio.app.com.renbevio.main.clean.data.local.entity.PlanogramsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PlanogramsPointOfSalesEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PlanogramsScenesEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PlanogramsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PlanogramsPointOfSalesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PlanogramsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PlanogramsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PlanogramsScenesRepository

class SavePlanogramsUseCase(
    private val repoRemotePlanograms: PlanogramsRemoteRepository,
    private val repoLocalPlanograms: PlanogramsRepository,
    private val repoLocalPlanogramsPointOfSales: PlanogramsPointOfSalesRepository,
    private val repoLocalPlanogramsScenes: PlanogramsScenesRepository
) {
    suspend fun getPlanogramsFromApi(token: String, pointsIds: List<String>, url: String): NetworkResponse<List<PlanogramsResponse>, String> {
        return repoRemotePlanograms.getPlanograms(token, pointsIds, url)
    }

    /**
     * When syncFromPoints is false, all three tables are emptied even if dataList is empty, so an
     * empty full sync leaves no planograms stored. The result is true on every path that returns.
     */
    suspend fun savePlanograms(dataList: List<PlanogramsResponse>, syncFromPoints: Boolean, pointsIds: List<String>): Boolean {
        if (syncFromPoints) {
            // distinct() drops repeated ids before chunking so no id is sent twice, e.g. [a, a, b]
            // becomes [a, b].
            clearDataByPoints(pointsIds.distinct())
        } else clearData()

        if (dataList.isNotEmpty()) {
            val itemsEntity = mutableListOf<PlanogramsEntity>()
            val itemsEntityPointsOfSale: MutableList<PlanogramsPointOfSalesEntity> = mutableListOf()
            val itemsEntityScenes: MutableList<PlanogramsScenesEntity> = mutableListOf()

            dataList.forEach {
                itemsEntity.add(it.toEntity())
                // Each sale-point ext id becomes one link row keyed by the planogram id; a null
                // list adds nothing.
                it.salePointExtIds?.forEach { saleExId ->
                    itemsEntityPointsOfSale.add(PlanogramsPointOfSalesEntity(it.id ?: "", saleExId))
                }
                // Scenes are tagged with their parent planogram id so they can be found later from
                // the planogram.
                it.planogramScenes?.forEach { scene ->
                    itemsEntityScenes.add(scene.toEntity(it.id ?: ""))
                }
            }
            // Inserts start only after all three lists are built, with planograms first.
            repoLocalPlanograms.insertList(itemsEntity)
            repoLocalPlanogramsPointOfSales.insertList(itemsEntityPointsOfSale)
            repoLocalPlanogramsScenes.insertList(itemsEntityScenes)
        }
        return true
    }

    private suspend fun clearData() {
        repoLocalPlanograms.clearTable()
        repoLocalPlanogramsPointOfSales.clearTable()
        repoLocalPlanogramsScenes.clearTable()
    }

    private suspend fun clearDataByPoints(pointsIds: List<String>) {
        // Deleted in chunks to stay under the SQLite bound-parameter limit
        pointsIds.chunked(999).forEach {
            repoLocalPlanogramsScenes.deleteBySalePointIds(it)
            repoLocalPlanograms.deleteBySalePointIds(it)
            repoLocalPlanogramsPointOfSales.deleteBySalePointIds(it)
        }
    }
}
