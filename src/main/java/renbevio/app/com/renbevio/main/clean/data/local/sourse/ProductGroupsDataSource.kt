/*
 * Exposes ProductGroupsDao through a delegating wrapper: each override calls the same dao method
 * with identical arguments and returns its result. Colour lookups come in two families, by
 * conditions and by sales, with variants narrowed to a product or a product group. The condition
 * variants take four integer condition-type codes chosen by the caller. No state is held beyond
 * the dao reference.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductGroupsColorByConditionDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductGroupsColorBySaleDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsEntity
import kotlinx.coroutines.flow.Flow

class ProductGroupsDataSource constructor(private val dao: ProductGroupsDao) : ProductGroupsDao {

    override fun clearTable() {
        dao.clearTable()
    }

    override fun getAll(): Flow<List<ProductGroupsEntity>> {
        return dao.getAll()
    }

    /**
     * The Int goes to the DAO as it is, and the DAO alone fixes what it means.
     */
    override fun getAllByVisibleInOrder(invisibleInOrder: Int): List<ProductGroupsEntity> {
        return dao.getAllByVisibleInOrder(invisibleInOrder)
    }

    override fun getById(id: String): Flow<ProductGroupsEntity> {
        return dao.getById(id)
    }

    override fun getColorsByConditions(
        pointOfSaleExtId: String,
        conditionTypeExistOrders: Int,
        conditionTypeExistSales: Int,
        conditionTypeNotExistOrders: Int,
        conditionTypeNotExistSales: Int
    ): List<ProductGroupsColorByConditionDto> {
        // All four condition-type parameters are Int, so the order here must match the DAO
        // signature exactly; a swap would compile and silently change which codes are matched.
        return dao.getColorsByConditions(
            pointOfSaleExtId,
            conditionTypeExistOrders,
            conditionTypeExistSales,
            conditionTypeNotExistOrders,
            conditionTypeNotExistSales
        )
    }

    override fun getColorsByConditionsAndProductId(
        pointOfSaleExtId: String,
        productId: String,
        conditionTypeExistOrders: Int,
        conditionTypeExistSales: Int,
        conditionTypeNotExistOrders: Int,
        conditionTypeNotExistSales: Int
    ): List<ProductGroupsColorByConditionDto> {
        // productId sits between pointOfSaleExtId and the condition codes; both leading parameters
        // are Strings, so putting them in the wrong order would also compile.
        return dao.getColorsByConditionsAndProductId(
            pointOfSaleExtId,
            productId,
            conditionTypeExistOrders,
            conditionTypeExistSales,
            conditionTypeNotExistOrders,
            conditionTypeNotExistSales
        )
    }

    override fun getColorsBySales(pointOfSaleExtId: String): List<ProductGroupsColorBySaleDto> {
        return dao.getColorsBySales(pointOfSaleExtId)
    }

    override fun getColorsBySalesForTempOrder(
        pointOfSaleExtId: String,
        groupOfProductId: String
    ): List<ProductGroupsColorBySaleDto> {
        return dao.getColorsBySalesForTempOrder(pointOfSaleExtId, groupOfProductId)
    }


    override fun insert(entity: ProductGroupsEntity): Long {
        return dao.insert(entity)
    }

    override fun insertList(list: List<ProductGroupsEntity>) {
        return dao.insertList(list)
    }

}
