/*
 * Wraps PointsOfSaleTempInfoDao and forwards its four calls to the injected dao without changing
 * arguments or results. Apart from the bulk insert, every call is keyed by a point ext id and a
 * visit id. Only the dao reference is held.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleTempInfoDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleTempInfoEntity

class PointsOfSaleTempInfoDataSource(private val dao: PointsOfSaleTempInfoDao) :
    PointsOfSaleTempInfoDao {

    override fun insertTempInfoList(list: List<PointsOfSaleTempInfoEntity>) {
        dao.insertTempInfoList(list)
    }

    /**
     * pointOfSaleExtId comes before visitId. Both are Strings, so a swap would still compile.
     */
    override fun getTempInfoByPointAndVisit(
        pointOfSaleExtId: String,
        visitId: String
    ): List<PointsOfSaleTempInfoEntity> {
        return dao.getTempInfoByPointAndVisit(pointOfSaleExtId, visitId)
    }

    override fun deleteTempInfoByPointAndVisit(pointOfSaleExtId: String, visitId: String) {
        dao.deleteTempInfoByPointAndVisit(pointOfSaleExtId, visitId)
    }

    /**
     * Returns the dao's Long, not a Boolean. Callers read the number themselves.
     */
    override fun isHasTempInfo(pointOfSaleExtId: String, visitId: String): Long {
        return dao.isHasTempInfo(pointOfSaleExtId, visitId)
    }
}
