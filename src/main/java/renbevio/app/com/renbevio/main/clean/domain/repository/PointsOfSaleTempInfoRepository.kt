package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.domain.entity.PointsOfSaleTempInfoDomain

interface PointsOfSaleTempInfoRepository {
    fun insertTempInfoList(list: List<PointsOfSaleTempInfoDomain>)
    /**
     * visitId is nullable, so a null visit is a valid argument here.
     */
    fun deleteTempInfoByPointAndVisit(pointOfSaleExtId: String, visitId: String?)
    /**
     * Accepts the same nullable visitId as the delete call.
     */
    fun getTempInfoByPointAndVisit(pointOfSaleExtId: String, visitId: String?): List<PointsOfSaleTempInfoDomain>
}
