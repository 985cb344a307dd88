/*
 * Local store for return document details: bulk insert, a suspend delete by sale point ids and
 * sqlDayEnd, and a plain full wipe.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ReturnDocumentsDetailsEntity

interface ReturnDocumentsDetailsRepository {

    fun insertResponseList(list: List<ReturnDocumentsDetailsEntity>)

    suspend fun deleteBySalePointsIds(salePointsIds: List<String>, sqlDayEnd: String)

    fun clearTable()

}
