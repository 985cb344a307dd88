/*
 * Holds one planogram with its date range, an optional equipment attribute pair and its list of
 * scenes; photoPath starts empty and, being a var, can be set after construction.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class PlanogramsDomain(
        val id: String,
        val name: String,
        val startDate: String,
        val endDate: String,
        val equipmentAttrId: String?,
        val equipmentAttrValue: String?,
        val photoName: String,
        // planogram scenes
        val scenes: MutableList<PlanogramsScenesDomain>,
        // путь к фото с программой
        var photoPath: String = ""
)
