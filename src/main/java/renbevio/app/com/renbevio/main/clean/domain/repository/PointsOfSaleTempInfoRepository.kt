package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.domain.entity.PointsOfSaleTempInfoDomain

interface PointsOfSaleTempInfoRepository {
    fun insertTempInfoList(list: List<PointsOfSaleTempInfoDomain>)
    /**
     * Deletes the rows of this point of sale for this visit.
     */
    fun deleteTempInfoByPointAndVisit(pointOfSaleExtId: String, visitId: String)
    /**
     * Reads the rows of this point of sale for this visit.
     */
    fun getTempInfoByPointAndVisit(pointOfSaleExtId: String, visitId: String): List<PointsOfSaleTempInfoDomain>
}
