package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.domain.entity.PointsOfSaleUpdatedInfoDomain

interface PointsOfSaleUpdatedInfoRepository {
    fun insertUpdatedInfoList(list: List<PointsOfSaleUpdatedInfoDomain>)
    /**
     * Deletes the rows of this point of sale for this visit.
     */
    fun deleteUpdatedInfoByPointAndVisit(pointOfSaleExtId: String, visitId: String)
    fun getUpdatedInfoByPointAndVisit(pointOfSaleExtId: String, visitId: String): List<PointsOfSaleUpdatedInfoDomain>
}
