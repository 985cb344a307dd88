/*
 * Holds a promo budget tied to an activity, with integer type codes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class PromoBudgetEntity(
    val id: String,
    val activityId: String,
    val activityTypeId: Int,
    val optionId: Int,
    val levelId: Int,
    val isSeparate: Boolean,
)
