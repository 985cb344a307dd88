/*
 * Connects the domain to locally stored remnant document details, converting between domain
 * objects and database entities with the toItem and toItemEntity mappers. Reads return Flows that
 * are mapped on each emission, so subscribers get every later change of the store converted again;
 * writes and deletes go to the data source directly.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsDetailsEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.RemnantDocumentsDetailsDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.RemnantDocumentsDetailsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsDetailsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RemnantDocumentsDetailsRepositoryImpl(private val dataSource: RemnantDocumentsDetailsDataSource): RemnantDocumentsDetailsRepository {

    override fun getAllRemnantDocumentsDetails(): Flow<List<RemnantDocumentsDetailsDomain>> {
        return dataSource.getAll().map { it.toItem() }
    }

    override fun getByDocId(docId: String): Flow<RemnantDocumentsDetailsDomain?> {
        // A null emitted by the source passes through as null rather than being mapped.
        return dataSource.getByDocId(docId).map { it?.toItem() }
    }

    override fun getByProductId(productId: String): Flow<RemnantDocumentsDetailsDomain?> {
        return dataSource.getByProductId(productId).map { it?.toItem() }
    }

    override fun insert(domain: RemnantDocumentsDetailsDomain): Long {
        // The domain object is mapped to an entity first; the returned Long is whatever the
        // source's insert gives back.
        val entity = domain.toItemEntity()
        return dataSource.insert(entity)
    }

    override fun insertResponseList(list: List<RemnantDocumentsDetailsEntity>) {
        dataSource.insertList(list)
    }

    override suspend fun clearTable() {
        dataSource.clearRemnantDocumentsDetails()
    }

    /**
     * Every batch reuses the same sqlDayEnd, so 2,500 IDs become three calls of 997, 997 and 506
     * IDs.
     */
    override suspend fun deleteBySalePointsIds(
        salePointsIds: List<String>,
        sqlDayEnd: String
    ) {
        // Deleted in batches to keep each query within SQLite's bound-argument limit
        salePointsIds?.chunked(997)?.forEach {
            dataSource.deleteBySalePointsIds(it, sqlDayEnd)
        }
    }

}
