package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.domain.entity.PointsOfSaleUpdatedInfoDomain

interface PointsOfSaleUpdatedInfoRepository {
    fun insertUpdatedInfoList(list: List<PointsOfSaleUpdatedInfoDomain>)
    /**
     * visitId is nullable, matching the get call below.
     */
    fun deleteUpdatedInfoByPointAndVisit(pointOfSaleExtId: String, visitId: String?)
    fun getUpdatedInfoByPointAndVisit(pointOfSaleExtId: String, visitId: String?): List<PointsOfSaleUpdatedInfoDomain>
}
