/*
 * Passes point-of-sale info reads and writes straight through to two repositories, one holding
 * temporary info and one holding updated info, both keyed by a point-of-sale external id and a
 * visit id. The class keeps no state of its own, so callers decide the order of calls.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.pointofsaleinfo

import renbevio.app.com.renbevio.main.clean.domain.entity.PointsOfSaleTempInfoDomain
import renbevio.app.com.renbevio.main.clean.domain.entity.PointsOfSaleUpdatedInfoDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleTempInfoRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleUpdatedInfoRepository

class PointsOfSaleInfoUseCase(
    private val repositoryPointsOfSaleTempInfo: PointsOfSaleTempInfoRepository,
    private val repositoryPointsOfSaleUpdatedInfo: PointsOfSaleUpdatedInfoRepository
) {

    suspend fun getTempInfoByPointAndVisit(pointOfSaleExtId: String, visitId: String): List<PointsOfSaleTempInfoDomain> {
        return repositoryPointsOfSaleTempInfo.getTempInfoByPointAndVisit(pointOfSaleExtId = pointOfSaleExtId, visitId = visitId)
    }

    suspend fun insertTempInfoList(list: List<PointsOfSaleTempInfoDomain>) {
        repositoryPointsOfSaleTempInfo.insertTempInfoList(list)
    }

    /**
     * Deletes the stored updated info for one point and visit; nothing here links it to
     * insertUpdatedInfoList, so replacing a visit's data takes both calls, delete first.
     */
    suspend fun clearUpdatedInfoList(pointOfSaleExtId: String, visitId: String) {
        repositoryPointsOfSaleUpdatedInfo.deleteUpdatedInfoByPointAndVisit(pointOfSaleExtId = pointOfSaleExtId, visitId = visitId)
    }

    suspend fun insertUpdatedInfoList(list: List<PointsOfSaleUpdatedInfoDomain>) {
        repositoryPointsOfSaleUpdatedInfo.insertUpdatedInfoList(list)
    }
}
