/*
 * Holds a planogram's name, string dates, photo name and optional equipment attribute id-value
 * pair.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class PlanogramsEntity(
    val id : String,
    val name : String,
    val startDate : String,
    val endDate : String,
    val equipmentAttrId : String?,
    val equipmentAttrValue : String?,
    val photoName : String
)
