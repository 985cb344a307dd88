/*
 * Local store for remnant document headers. It takes bulk entity inserts and a single domain
 * insert returning a Long, and it exposes Flow lookups by id and for all rows.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.RemnantDocumentsDomain
import kotlinx.coroutines.flow.Flow

interface RemnantDocumentsRepository {

    fun insertResponseList(list: List<RemnantDocumentsEntity>)

    fun insert(domain: RemnantDocumentsDomain): Long

    /**
     * Same signature as the details deletion, taking sale point ids and a sqlDayEnd string, so the
     * two can be driven with the same arguments.
     */
    suspend fun deleteBySalePointsIds(salePointsIds: List<String>, sqlDayEnd: String)

    fun getById(id: String): Flow<RemnantDocumentsDomain?>

    fun getAllRemnantDocuments(): Flow<List<RemnantDocumentsDomain>>

    suspend fun clearTable()

}
