/*
 * Implements GridColumnsDao by forwarding each of its four overrides to the wrapped dao with
 * unchanged arguments and returning the results as is.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.GridColumnsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.GridColumnsEntity

class GridColumnsDataSource(
    private val dao: GridColumnsDao
) : GridColumnsDao {

    /**
     * A null result from the dao passes through unchanged, here and in getOrdinalByHeader.
     */
    override fun getFlagsByHeader(header: String): Int? = dao.getFlagsByHeader(header)

    override fun getOrdinalByHeader(header: String): Int? = dao.getOrdinalByHeader(header)

    override fun insertList(list: List<GridColumnsEntity>) = dao.insertList(list)

    override fun updateIsDeletedByMoreEqualId(id: Int) = dao.updateIsDeletedByMoreEqualId(id)
}
