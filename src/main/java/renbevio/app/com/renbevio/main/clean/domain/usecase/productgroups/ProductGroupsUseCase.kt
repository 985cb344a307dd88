/*
 * A thin pass-through to ProductGroupsRepository. Each method forwards the point-of-sale external
 * ID, plus an optional group or product ID, and returns the repository's list of color DTOs (by
 * sales or by conditions) unchanged.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.productgroups

import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductGroupsColorByConditionDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductGroupsColorBySaleDto
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsRepository

class ProductGroupsUseCase(private val repo: ProductGroupsRepository) {

    fun getColorsBySales(pointOfSaleExtId: String): List<ProductGroupsColorBySaleDto>{
        return repo.getColorsBySales(pointOfSaleExtId)
    }

    fun getColorsBySalesForTempOrder(pointOfSaleExtId: String, groupOfProductId: String): List<ProductGroupsColorBySaleDto>{
        return repo.getColorsBySalesForTempOrder(pointOfSaleExtId, groupOfProductId)
    }

    fun getColorsByConditions(pointOfSaleExtId: String): List<ProductGroupsColorByConditionDto>{
        return repo.getColorsByConditions(pointOfSaleExtId)
    }

    /**
     * This overload takes a product ID and calls getColorsByConditionsAndProductId instead of
     * getColorsByConditions.
     */
    fun getColorsByConditions(pointOfSaleExtId: String, productId: String): List<ProductGroupsColorByConditionDto>{
        return repo.getColorsByConditionsAndProductId(pointOfSaleExtId, productId)
    }

}
