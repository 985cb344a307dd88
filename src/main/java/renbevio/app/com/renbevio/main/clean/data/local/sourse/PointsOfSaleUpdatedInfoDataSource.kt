/*
 * Wraps PointsOfSaleUpdatedInfoDao and hands its three calls to the injected dao unchanged. Rows
 * are inserted as a list, then read or deleted by the pair of point ext id and visit id.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleUpdatedInfoDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleUpdatedInfoEntity

class PointsOfSaleUpdatedInfoDataSource(private val dao: PointsOfSaleUpdatedInfoDao) :
    PointsOfSaleUpdatedInfoDao {

    override fun insertUpdatedInfoList(list: List<PointsOfSaleUpdatedInfoEntity>) {
        dao.insertUpdatedInfoList(list)
    }

    /**
     * pointOfSaleExtId comes before visitId. Both are Strings, so keep the dao's order.
     */
    override fun getUpdatedInfoByPointAndVisit(
        pointOfSaleExtId: String,
        visitId: String
    ): List<PointsOfSaleUpdatedInfoEntity> {
        return dao.getUpdatedInfoByPointAndVisit(pointOfSaleExtId, visitId)
    }

    /**
     * Uses the same key pair as the lookup above, forwarded unchanged.
     */
    override fun deleteUpdatedInfoByPointAndVisit(pointOfSaleExtId: String, visitId: String) {
        dao.deleteUpdatedInfoByPointAndVisit(pointOfSaleExtId, visitId)
    }

}
