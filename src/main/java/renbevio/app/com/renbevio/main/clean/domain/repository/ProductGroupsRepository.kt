/*
 * Local store of product groups that offers Flow reads of the full list and of single groups, plus
 * blocking inserts. It also has blocking colour queries that return local dto rows for one point
 * of sale, worked out either by conditions or by sales.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductGroupsColorByConditionDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductGroupsColorBySaleDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductGroupsDomain
import kotlinx.coroutines.flow.Flow

interface ProductGroupsRepository {
    /**
     * Both the emitted list and its element type are nullable, so collectors must handle a null
     * emission as well as an empty list.
     */
    fun getAllProductGroups(): Flow<List<ProductGroupsDomain>?>
    fun insert(domain: ProductGroupsDomain): Long
    fun getById(id: String): Flow<ProductGroupsDomain?>
    fun insertResponseList(list: List<ProductGroupsEntity>)
    suspend fun clearTable()
    fun getColorsByConditions(pointOfSaleExtId: String): List<ProductGroupsColorByConditionDto>
    /**
     * Narrows getColorsByConditions to a single product id for the same point of sale.
     */
    fun getColorsByConditionsAndProductId(
        pointOfSaleExtId: String, productId: String
    ): List<ProductGroupsColorByConditionDto>

    fun getColorsBySales(pointOfSaleExtId: String): List<ProductGroupsColorBySaleDto>
    /**
     * Narrows the sales colour query to one product group id for the same point of sale.
     */
    fun getColorsBySalesForTempOrder(
        pointOfSaleExtId: String, groupOfProductId: String
    ): List<ProductGroupsColorBySaleDto>

    /**
     * Returns a plain blocking list, unlike getAllProductGroups, which emits through a Flow.
     */
    fun getAllByVisibleInOrder(invisibleInOrder: Boolean): List<ProductGroupsDomain>
}
