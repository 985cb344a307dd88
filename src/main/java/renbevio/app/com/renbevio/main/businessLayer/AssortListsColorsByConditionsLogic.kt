/*
 * Keeps a caller-owned list of condition-based colors, one per product and product group pair, and
 * looks colors up from it. setUpdatedColors replaces the whole list, setUpdatedColorByProduct
 * refreshes one product's entries and merges the rest, and getActiveColorForUpdate reads a color
 * back. Both update methods mutate the list passed in and catch and print any exception instead of
 * throwing.
 */
package renbevio.app.com.renbevio.main.businessLayer

import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductGroupsColorByConditionDto

class AssortListsColorsByConditionsLogic {
    companion object {
        const val CONDITION_TYPE_EXIST_ORDERS = 1
        const val CONDITION_TYPE_EXIST_SALES = 2
        const val CONDITION_TYPE_NOT_EXIST_ORDERS = 3
        const val CONDITION_TYPE_NOT_EXIST_SALES = 4

        /**
         * Clears first, so an empty actual list leaves the target empty rather than unchanged.
         */
        fun setUpdatedColors(
            assortListsColorsByConditions: MutableList<ProductGroupsColorByConditionDto>,
            actualAssortListsColors: List<ProductGroupsColorByConditionDto>
        ) {
            try {
                assortListsColorsByConditions.clear()
                if (actualAssortListsColors.isEmpty()) return

                assortListsColorsByConditions.addAll(actualAssortListsColors)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Drops every entry for productId, then merges the actual list: entries already present
         * are recolored in place, others are appended.
         */
        fun setUpdatedColorByProduct(
            productId: String,
            assortListsColorsByConditions: MutableList<ProductGroupsColorByConditionDto>,
            actualAssortListsColors: List<ProductGroupsColorByConditionDto>
        ) {
            try {
                // After this removal, entries in the actual list for productId never match an old
                // entry and are always appended. Example: old (P1,G1,red),(P2,G1,blue), actual
                // (P1,G1,green),(P2,G1,yellow), productId P1 gives (P2,G1,yellow),(P1,G1,green).
                assortListsColorsByConditions.removeAll {
                    it.productId == productId
                }
                if (actualAssortListsColors.isEmpty()) return

                if (assortListsColorsByConditions.isEmpty()) {
                    assortListsColorsByConditions.addAll(actualAssortListsColors)
                } else {
                    actualAssortListsColors.forEach { colorElem ->
                        val foundOldElem = assortListsColorsByConditions.firstOrNull {
                            it.productId == colorElem.productId && it.productGroupId == colorElem.productGroupId

                        }
                        if (foundOldElem == null) {
                            assortListsColorsByConditions.add(colorElem)
                        } else {
                            // Changes the existing object, so anyone else holding that instance
                            // sees the new color too.
                            foundOldElem.color = colorElem.color
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Returns the color of the first entry matching both ids, or null when none matches.
         */
        fun getActiveColorForUpdate(
            groupId: String,
            productId: String,
            assortListsColorsByConditions: List<ProductGroupsColorByConditionDto>
        ): String? {
            val searchedElement = assortListsColorsByConditions.firstOrNull {
                it.productGroupId == groupId && it.productId == productId
            }
            return searchedElement?.color
        }
    }
}
