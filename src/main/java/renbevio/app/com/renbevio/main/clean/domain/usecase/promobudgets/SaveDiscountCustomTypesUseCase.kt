/*
 * Replaces the stored discount custom types with a freshly downloaded list: the table is cleared
 * first on every call, then each response with a non-empty id is inserted in one batch.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.promobudgets

import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountCustomTypesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountCustomType
import renbevio.app.com.renbevio.main.clean.data.remote.dto.DiscountCustomTypeResponse

class SaveDiscountCustomTypesUseCase(private val discountCustomTypesDao: DiscountCustomTypesDao) {

    fun saveDiscountCustomTypes(discountCustomTypeResponseList: List<DiscountCustomTypeResponse>): Boolean {
        clearDiscountCustomTypes()
        // Since clearing has already run, an empty response leaves the table empty and still
        // reports true.
        if (discountCustomTypeResponseList.isEmpty()) return true

        val discountCustomTypes = ArrayList<DiscountCustomType>(discountCustomTypeResponseList.size)
        discountCustomTypeResponseList.forEach { response ->
            if (response.id.isNullOrEmpty()) return@forEach
            discountCustomTypes.add(DiscountCustomType(response.id, response.name))
        }

        discountCustomTypesDao.insert(discountCustomTypes)

        return true
    }

    private fun clearDiscountCustomTypes() {
        discountCustomTypesDao.clearTable()
    }
}
