/*
 * Adapts the product-group data source to the domain repository. Group reads come back as domain
 * objects, colour queries return the data source's DTOs unchanged, and writes and clearing go
 * straight through.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductGroupsColorByConditionDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductGroupsColorBySaleDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductGroupsDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductGroupsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProductGroupsRepositoryImpl(
    private val dataSource: ProductGroupsDataSource
) : ProductGroupsRepository {

    override fun getAllProductGroups(): Flow<List<ProductGroupsDomain>> {
        // The conversion runs inside Flow.map, so it is applied again to every list the source
        // emits.
        return dataSource.getAll().map { list ->
            list.toItem()
        }
    }

    override fun getAllByVisibleInOrder(invisibleInOrder: Boolean): List<ProductGroupsDomain> {
        // The Boolean becomes the integer flag the data source expects: true gives 1 and false
        // gives 0.
        val params = if (invisibleInOrder) 1 else 0
        // This is List.map rather than Flow.map, so the result is a single snapshot that later
        // changes do not update.
        return dataSource.getAllByVisibleInOrder(params).map { it.toItem() }
    }

    override fun getById(id: String): Flow<ProductGroupsDomain> {
        return dataSource.getById(id).map { response ->
            response.toItem()
        }
    }

    /**
     * The colour queries do no mapping, so callers receive data-layer DTO types.
     */
    override fun getColorsBySales(pointOfSaleExtId: String): List<ProductGroupsColorBySaleDto> {
        return dataSource.getColorsBySales(pointOfSaleExtId)
    }

    override fun getColorsBySalesForTempOrder(
        pointOfSaleExtId: String,
        groupOfProductId: String
    ): List<ProductGroupsColorBySaleDto> {
        return dataSource.getColorsBySalesForTempOrder(pointOfSaleExtId, groupOfProductId)
    }

    override fun getColorsByConditions(pointOfSaleExtId: String): List<ProductGroupsColorByConditionDto> {
        return dataSource.getColorsByConditions(pointOfSaleExtId)
    }

    override fun getColorsByConditionsAndProductId(
        pointOfSaleExtId: String,
        productId: String
    ): List<ProductGroupsColorByConditionDto> {
        return dataSource.getColorsByConditionsAndProductId(pointOfSaleExtId, productId)
    }

    /**
     * The domain object is converted to an entity first, and the Long from the data source is
     * returned unchanged.
     */
    override fun insert(domain: ProductGroupsDomain): Long {
        return dataSource.insert(domain.toItemEntity())
    }

    /**
     * The list is already in entity form, so unlike insert there is no conversion.
     */
    override fun insertResponseList(list: List<ProductGroupsEntity>) {
        dataSource.insertList(list)
    }

    override suspend fun clearTable() {
        dataSource.clearTable()
    }
}
