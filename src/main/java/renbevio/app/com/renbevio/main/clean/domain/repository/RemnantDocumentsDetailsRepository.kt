/*
 * Document detail lookups by document id or product id each come back as a Flow of one nullable
 * domain model; the full listing is a Flow of a list. Inserts take entities in bulk or one domain
 * model, which returns a Long.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsDetailsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.RemnantDocumentsDetailsDomain
import kotlinx.coroutines.flow.Flow

interface RemnantDocumentsDetailsRepository {

    fun getByDocId(docId: String): Flow<RemnantDocumentsDetailsDomain?>

    fun getAllRemnantDocumentsDetails(): Flow<List<RemnantDocumentsDetailsDomain>>

    fun getByProductId(productId: String): Flow<RemnantDocumentsDetailsDomain?>

    fun insertResponseList(list: List<RemnantDocumentsDetailsEntity>)

    fun insert(domain: RemnantDocumentsDetailsDomain): Long

    /**
     * Takes sale point ids together with a sqlDayEnd string. Like clearTable, it suspends.
     */
    suspend fun deleteBySalePointsIds(salePointsIds: List<String>, sqlDayEnd: String)

    suspend fun clearTable()

}
