/*
 * Stores field education records through FieldEducationDataSource and forwards bulk inserts and
 * table clearing without change.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.FieldEducationDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.FieldEducationLocalRepository

class FieldEducationLocalRepositoryImpl(
    private val dataSource: FieldEducationDataSource
) : FieldEducationLocalRepository {

    override fun insertList(list: List<FieldEducationEntity>) {

        return dataSource.insert(list)
    }

    /**
     * Unlike clearTable in the equipment repositories, this one is not suspend, so it runs on
     * whatever thread calls it.
     */
    override fun clearTable() {

        return dataSource.clearTable()
    }

}
