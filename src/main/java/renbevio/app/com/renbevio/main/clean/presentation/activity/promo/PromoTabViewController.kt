/*
 * Keeps one selection controller per promo group of an action, in sortedPromoGroups order, and
 * tracks which controller is active. Changing the group or condition writes the new index into the
 * active controller first and then calls the matching callback, so the callback sees the updated
 * state. Each group's controller keeps its own condition index, so switching back to a group
 * restores its earlier condition.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoActionDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoConditionItemsDto

class PromoTabViewController (
    val promoAction: PromoActionDto,
    val onGroupChanged: (PromoSelectController) -> Unit,
    val onConditionChanged: (Int) -> Unit
) {
    private val groupSelectControllers = mutableListOf<PromoSelectController>()

    /**
     * Starting value is a separate controller for the first group; init replaces it with the
     * listed one. first() throws if the action has no groups.
     */
    private var selectedGroupController: PromoSelectController =
        PromoSelectController(promoAction.sortedPromoGroups.first())

    init {
        promoAction.sortedPromoGroups.forEach { dto ->
            groupSelectControllers.add(PromoSelectController(dto))
        }

        // onGroupChanged fires here, during construction, before the caller holds the new object.
        changeSelectedGroup(0)
    }

    fun changeSelectedGroup(selectGroupIndex: Int) {
        // No bounds check: an index outside groupSelectControllers throws.
        selectedGroupController = groupSelectControllers[selectGroupIndex]
        selectedGroupController.selectedGroupIndex = selectGroupIndex
        onGroupChanged(selectedGroupController)
    }

    fun changeSelectedConditionByIndex(selectConditionIndex: Int) {
        selectedGroupController.selectedConditionIndex= selectConditionIndex
        onConditionChanged(selectConditionIndex)
    }

    fun getActiveController (): PromoSelectController {
        return selectedGroupController
    }

    fun getActiveCondition (): PromoConditionItemsDto{
        // Reads the active group's stored condition index, so it throws if that index exceeds the
        // group's condition list.
        return selectedGroupController.promoGroupDto.promoGroupConditions[selectedGroupController.selectedConditionIndex]

    }

    fun getGroupIdByIndex(selectGroupIndex: Int): String {
        // An index at or past the end returns an empty string instead of throwing.
        return if (selectGroupIndex < groupSelectControllers.size) {
            groupSelectControllers[selectGroupIndex].promoGroupDto.promoGroup.promoGroupId
        } else {
            ""
        }
    }
}
