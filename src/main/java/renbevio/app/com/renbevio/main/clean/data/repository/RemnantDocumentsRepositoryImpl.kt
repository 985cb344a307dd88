/*
 * Connects the local remnant-documents store to the domain layer. Reads come back as Flows whose
 * stored entities are mapped to domain objects, while writes and deletes go straight to the data
 * source. insert converts a domain object into an entity first. insertResponseList instead takes
 * entities that are already built, so callers must map server data before passing it in.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.RemnantDocumentsDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.RemnantDocumentsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RemnantDocumentsRepositoryImpl(
    private val dataSource: RemnantDocumentsDataSource

) : RemnantDocumentsRepository {

    override fun getAllRemnantDocuments(): Flow<List<RemnantDocumentsDomain>> {
        // The mapping runs inside the Flow, so each new list the data source emits is converted
        // again with toItem.
        return dataSource.getAll().map { data -> data.toItem() }
    }

    override fun getById(id: String): Flow<RemnantDocumentsDomain?> {
        return dataSource.getById(id).map { data ->
            data.toItem()
        }
    }

    override fun insert(domain: RemnantDocumentsDomain): Long {
        // The Long from the data source's insert is returned unchanged.
        return dataSource.insert(domain.toItemEntity())
    }

    override suspend fun clearTable() {
        dataSource.clearRemnantDocumentsDetails()
    }

    override fun insertResponseList(list: List<RemnantDocumentsEntity>) {
        dataSource.insertList(list)
    }

    /**
     * sqlDayEnd is passed on as given, and the data source decides how it limits the delete.
     */
    override suspend fun deleteBySalePointsIds(salePointsIds: List<String>,sqlDayEnd:String) {
        dataSource.deleteBySalePointsIds(salePointsIds,sqlDayEnd)
    }

}
