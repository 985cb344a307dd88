/*
 * Keeps sale-based colors indexed by productGroupId, each group holding a set of entries told
 * apart by groupOfProductId. setUpdatedColors rebuilds the whole index, updateStatusForSalesColor
 * copies new status values onto entries already in it, and getActiveColorForUpdate picks a color
 * only from entries marked active.
 */
package renbevio.app.com.renbevio.main.businessLayer

import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductGroupsColorBySaleDto

class AssortListsColorsBySalesLogic {
    companion object {

        fun setUpdatedColors(
            assortListsColorsBySales: HashMap<String, MutableSet<ProductGroupsColorBySaleDto>>,
            actualAssortListsColorsBySales: List<ProductGroupsColorBySaleDto>
        ) {
            try {
                // The map is emptied first, so an empty input leaves no groups at all.
                assortListsColorsBySales.clear()
                if (actualAssortListsColorsBySales.isEmpty()) return

                actualAssortListsColorsBySales.forEach {
                    if (assortListsColorsBySales.containsKey(it.productGroupId)) {
                        assortListsColorsBySales[it.productGroupId]?.add(it)
                    } else {
                        assortListsColorsBySales[it.productGroupId] = mutableSetOf(it)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Only updates status on entries already indexed; items whose group or groupOfProductId is
         * missing are skipped and nothing is added.
         */
        fun updateStatusForSalesColor(
            assortListsColorsBySales: HashMap<String, MutableSet<ProductGroupsColorBySaleDto>>,
            actualAssortListsColorsBySales: List<ProductGroupsColorBySaleDto>
        ) {
            actualAssortListsColorsBySales.forEach { actualItem ->
               val foundItem = assortListsColorsBySales[actualItem.productGroupId]?.firstOrNull {
                    it.groupOfProductId == actualItem.groupOfProductId
                } ?: return@forEach
                foundItem.status = actualItem.status

            }
        }

        fun getActiveColorForUpdate(
            groupId: String,
            groupOfProductId: String,
            assortListsColorsBySales: HashMap<String, MutableSet<ProductGroupsColorBySaleDto>>
        ): String? {
            // An unknown group returns null without scanning.
            val searchedItemByGroup = assortListsColorsBySales[groupId] ?: return null

            // An entry counts as active when startStatus or status is 1. Example: status 0 with
            // startStatus 1 still qualifies. The first match in set order wins.
            val searchedItemByPlanogram = searchedItemByGroup.firstOrNull {
                it.groupOfProductId == groupOfProductId &&
                        (it.startStatus == 1 || it.status == 1)
            }
            return searchedItemByPlanogram?.color
        }
    }
}
