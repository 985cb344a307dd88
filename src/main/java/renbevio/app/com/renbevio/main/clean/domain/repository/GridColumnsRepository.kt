/*
 * Declares local grid column settings: bulk insert, an update keyed by an id threshold, and two
 * lookups by header text.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.GridColumnsEntity

interface GridColumnsRepository {
    fun insertList(list: List<GridColumnsEntity>)
    fun updateIsDeletedByMoreEqualId(id: Int)
    /**
     * The result is a nullable Int, so callers must handle a header that has no stored value.
     */
    fun getOrdinalByHeader(header: String): Int?
    fun getFlagsByHeader(header: String): Int?
}
