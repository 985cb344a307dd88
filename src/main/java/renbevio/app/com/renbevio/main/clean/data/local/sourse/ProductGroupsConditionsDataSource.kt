/*
 * Forwards product group condition operations to ProductGroupsConditionsDao unchanged; the class
 * both holds and implements that interface, so it can be substituted for the DAO itself.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsConditionsDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductGroupsConditionShortDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsConditionsEntity

class ProductGroupsConditionsDataSource constructor(private val dao: ProductGroupsConditionsDao) : ProductGroupsConditionsDao {

    override fun clearTable() {
        dao.clearTable()
    }

    /**
     * delete, insert and update each come as a single-entity overload and a list overload; Kotlin
     * picks the overload from the argument's static type, and each one forwards to the matching
     * dao overload.
     */
    override fun delete(entity: ProductGroupsConditionsEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<ProductGroupsConditionsEntity>) {
        dao.delete(entity)
    }


    override fun getByGroupId(groupId: String): List<ProductGroupsConditionShortDto> {
        return dao.getByGroupId(groupId)
    }

    override fun insert(entity: ProductGroupsConditionsEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<ProductGroupsConditionsEntity>) {
        dao.insert(entity)
    }

    /**
     * This is kept apart from the list overload of insert because the DAO declares a distinct
     * method for it; this class adds nothing to either.
     */
    override fun insertListIgnore(entity: List<ProductGroupsConditionsEntity>) {
        dao.insertListIgnore(entity)
    }

    override fun update(entity: ProductGroupsConditionsEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<ProductGroupsConditionsEntity>) {
        dao.update(entity)
    }
}
