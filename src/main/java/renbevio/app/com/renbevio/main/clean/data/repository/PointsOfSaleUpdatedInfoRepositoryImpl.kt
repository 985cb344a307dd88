/*
 * Maps updated point-of-sale info between its data source and the domain layer, with each read and
 * delete scoped to one point's external id and one visit id. Lists are converted whole by
 * toItemDomain on the way out and by toItemEntity on the way in.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemDomain
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointsOfSaleUpdatedInfoDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.PointsOfSaleUpdatedInfoDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleUpdatedInfoRepository

class PointsOfSaleUpdatedInfoRepositoryImpl(private val dataSource: PointsOfSaleUpdatedInfoDataSource) :
    PointsOfSaleUpdatedInfoRepository {
    override fun getUpdatedInfoByPointAndVisit(
        pointOfSaleExtId: String,
        visitId: String
    ): List<PointsOfSaleUpdatedInfoDomain> {
        return dataSource.getUpdatedInfoByPointAndVisit(pointOfSaleExtId,visitId).toItemDomain()
    }

    override fun deleteUpdatedInfoByPointAndVisit(
        pointOfSaleExtId: String,
        visitId: String
    ) {
        dataSource.deleteUpdatedInfoByPointAndVisit(pointOfSaleExtId,visitId)
    }

    override fun insertUpdatedInfoList(list: List<PointsOfSaleUpdatedInfoDomain>) {
        // Nothing is filtered or deduplicated here; the converted list goes to the data source
        // exactly as given.
        dataSource.insertUpdatedInfoList(list.toItemEntity())
    }
}
