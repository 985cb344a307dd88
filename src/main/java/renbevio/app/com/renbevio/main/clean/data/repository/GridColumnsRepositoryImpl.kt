/*
 * Gives access to stored grid column definitions through GridColumnsDataSource: bulk inserts,
 * lookups of ordinal and flags by header text, and an update keyed by id. Every call is forwarded
 * unchanged, and none of them suspends.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.GridColumnsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.GridColumnsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.GridColumnsRepository

class GridColumnsRepositoryImpl(
    private val dataSource: GridColumnsDataSource
) : GridColumnsRepository {

    override fun updateIsDeletedByMoreEqualId(id: Int) {

        return dataSource.updateIsDeletedByMoreEqualId(id)
    }

    /**
     * Both lookups return Int? and pass through any null the data source gives, so callers must
     * handle a missing value.
     */
    override fun getOrdinalByHeader(header: String): Int? {

        return dataSource.getOrdinalByHeader(header)
    }

    override fun getFlagsByHeader(header: String): Int? {

        return dataSource.getFlagsByHeader(header)
    }

    override fun insertList(list: List<GridColumnsEntity>) {

        return dataSource.insertList(list)
    }
}
