/*
 * Local store for promo sale point rows with bulk insert, full or per-point clearing, and a String
 * list lookup keyed by point ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoSalePointEntity

interface PromoSalePointsRepository {

    fun insertResponseList(list: List<PromoSalePointEntity>)

    fun clearTable()

    fun clearTableByPointIds(pointIds: List<String>)

    fun getAllPromoByPointIds(pointIds: List<String>): List<String>
}
