/*
 * Implements CatmatchRepository over the local CatmatchDataSource: clearTable maps to
 * clearCatmatchTable and insertResponseList maps to insertList, each as a single forwarding call.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.CatmatchEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.CatmatchDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.CatmatchRepository

class CatmatchRepositoryImpl(
    private val dataSource: CatmatchDataSource
) : CatmatchRepository {

    override suspend fun clearTable() {
        dataSource.clearCatmatchTable()
    }

    override fun insertResponseList(list: List<CatmatchEntity>) {
        dataSource.insertList(list)
    }
}
