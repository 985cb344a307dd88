/*
 * Local store for attribute entities, keyed by sale point. Every member is non-suspend. It can
 * clear the table, bulk insert, query by sale point and editable flag, and set one attribute's
 * value by sale point and attribute id.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.AttributesForMKEntity

interface AttributesForMKRepository {
    fun clearTable()
    fun insertResponseList(list: List<AttributesForMKEntity>)
    fun getAttributesBySalePointIdAndEditable(salePointId: String, isEditable: Boolean): List<AttributesForMKEntity>
    fun updateAttributeBySalePointIdAndEditable(salePointId: String, attributeId: String, value: String)
}
