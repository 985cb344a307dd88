/*
 * One target value within a sale plan, tied to it by planId; the link fields and factValue may be
 * null.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class SalePlanItemEntity (
        val id: String,
        val planId: String,
        val linkItemTypeId: Int?,
        val linkItemId: String?,
        val value: Double,
        val factValue: Double?
)
