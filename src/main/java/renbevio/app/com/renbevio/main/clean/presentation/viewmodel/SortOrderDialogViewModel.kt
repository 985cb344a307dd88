/*
 * Hands a product-group id to ProductGroupsConditionsDao and returns the short condition records
 * it gives back.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.ViewModel
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsConditionsDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductGroupsConditionShortDto

class SortOrderDialogViewModel(
    private val productGroupsConditionsDao: ProductGroupsConditionsDao
) : ViewModel() {

    /**
     * The DAO result is returned as is, null included. Nothing is cached, so every call queries
     * the DAO again.
     */
    fun getProductGroupConditions(productGroupId: String): List<ProductGroupsConditionShortDto>? {
        return productGroupsConditionsDao.getByGroupId(productGroupId)
    }
}
