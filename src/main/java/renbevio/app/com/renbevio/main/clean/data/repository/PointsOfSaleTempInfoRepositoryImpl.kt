/*
 * Connects temporary point-of-sale info storage to its domain repository, with every operation
 * keyed by a point's external id together with a visit id. Reads convert entities to domain
 * objects and inserts convert the other way. Deletes pass both keys straight through.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemDomain
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointsOfSaleTempInfoDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.PointsOfSaleTempInfoDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleTempInfoRepository

class PointsOfSaleTempInfoRepositoryImpl(private val dataSource: PointsOfSaleTempInfoDataSource) :
    PointsOfSaleTempInfoRepository {
    override fun getTempInfoByPointAndVisit(
        pointOfSaleExtId: String,
        visitId: String
    ): List<PointsOfSaleTempInfoDomain> {
        // Arguments are forwarded in point-then-visit order; swapping them would query a different
        // key pair.
        return dataSource.getTempInfoByPointAndVisit(pointOfSaleExtId,visitId).toItemDomain()
    }

    override fun deleteTempInfoByPointAndVisit(
        pointOfSaleExtId: String,
        visitId: String
    ) {
        dataSource.deleteTempInfoByPointAndVisit(pointOfSaleExtId,visitId)
    }

    override fun insertTempInfoList(list: List<PointsOfSaleTempInfoDomain>) {
        dataSource.insertTempInfoList(list.toItemEntity())
    }
}
