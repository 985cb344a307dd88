/*
 * Downloads promo actions for a token, point ids and url, then stores each response as rows in
 * seven local tables after clearing the old rows. loadPromoFromApi records whether the sync
 * targets points and which point ids, and savePromoActions reads those two fields to choose
 * between a per-point clear and a full wipe, so the load must come before the save. The save
 * flattens each promo's tree into one list per table, links each child row to its parent's id, and
 * inserts parents before children. Both clears run their deletes on child tables before their
 * parent tables.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.promoActions

import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderPromoDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoActionEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupBenefitEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupBenefitItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupConditionEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupConditionItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoSalePointEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PromoActionsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PromoGroupBenefitItem
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PromoGroupBenefits
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PromoGroupConditions
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoActionsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoActionsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupBenefitItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupBenefitsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupConditionItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupConditionsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoSalePointsRepository
import renbevio.app.com.renbevio.main.dataLayer.Db
import ua.at.tsvetkov.util.logger.Log

class SavePromoActionsUseCase(
        private val repoRemotePromoActions: PromoActionsRemoteRepository,
        private val repoLocalPromoActions: PromoActionsRepository,
        private val repoPromoGroupBenefitItems: PromoGroupBenefitItemsRepository,
        private val repoPromoGroupBenefits: PromoGroupBenefitsRepository,
        private val repoPromoGroupConditionItems: PromoGroupConditionItemsRepository,
        private val repoPromoGroupConditions: PromoGroupConditionsRepository,
        private val repoPromoGroups: PromoGroupsRepository,
        private val repoPromoSalePoints: PromoSalePointsRepository,
        private val tempOrderPromoDao: TempOrderPromoDao
) {
        /**
         * Set only together with syncFromPoints in loadPromoFromApi, so it is always initialised
         * when a point sync reads it; a full sync never reads it.
         */
        lateinit var pointsList: List<String>
        /**
         * Starts false, so a save without a prior load wipes every promo table; each load
         * overwrites the value left by the previous one.
         */
        var syncFromPoints: Boolean = false

        /**
         * Records the sync mode and point ids for the later save, then returns the remote
         * repository's result for the same token, point ids and url unchanged.
         */
        suspend fun loadPromoFromApi(
                fromPoints: Boolean,
                token: String,
                pointsIds : List<String>,
                url: String
        ): NetworkResponse<List<PromoActionsResponse>, String> {
                syncFromPoints = fromPoints
                pointsList = pointsIds
                return repoRemotePromoActions.getPromoActions(token, pointsIds, url)
        }

        /**
         * Clears first, then builds and inserts the new rows; both return paths give true, so no
         * failure is reported through the result.
         */
        fun savePromoActions(promoActionsList: List<PromoActionsResponse>): Boolean {

                // A point sync removes only the requested points' rows, and of their promos the
                // groups, conditions and benefits of those the response brings again; any other
                // sync wipes every promo table.
                if (syncFromPoints) {
                        clearPromoPointByPointsIds(pointsList, promoActionsList.map { it.id })
                } else {
                        clearAllData()
                }

                // An empty response still runs the clear above: a full sync then leaves every
                // promo table empty, and a point sync matches no promo against the empty id list,
                // so only the points' sale point rows are removed.
                if (promoActionsList.isEmpty()) {
                        return true
                }

                Log.d("start insert newPromoActions")

                // One list per table, filled in a single walk so that each table gets one insert
                // call.
                val actionArrayList = ArrayList<PromoActionEntity>()
                val salePointsArrayList = ArrayList<PromoSalePointEntity>()
                val promoGroupsArrayList = ArrayList<PromoGroupEntity>()
                val groupConditionsArrayList = ArrayList<PromoGroupConditionEntity>()
                val groupConditionItemsArrayList = ArrayList<PromoGroupConditionItemEntity>()
                val groupBenefitsArrayList = ArrayList<PromoGroupBenefitEntity>()
                val groupBenefitItemsArrayList = ArrayList<PromoGroupBenefitItemEntity>()

                // Example: one promo with two sale points and one group holding a condition with
                // three items and a benefit with two items adds 1, 2, 1, 1, 3, 1 and 2 rows to the
                // seven lists, in the order they are declared above.
                for (promoAction in promoActionsList) {
                        actionArrayList.add(promoAction.mapToPromoActionDb())
                        val promoActionId = promoAction.id

                        // Sale point rows carry the promo id and the point's ttExtId.
                        for (salePoint in promoAction.salePoints) {
                                salePointsArrayList.add(mapToPromoSalePointsDb(promoActionId, salePoint.ttExtId))
                        }

                        // Group rows carry both the promo id and the group's own id, which its
                        // conditions and benefits then point back to.
                        for (group in promoAction.groups) {
                                val groupId = group.id
                                promoGroupsArrayList.add(mapToPromoGroupsDb(promoActionId, groupId, group.groupName))

                                for (groupCondition in group.conditions) {
                                        val groupConditionId = groupCondition.id

                                        groupConditionsArrayList.add(mapToPromoGroupConditionsDb(groupId, groupCondition))

                                        // Condition items keep only the condition id and their
                                        // linkItemId.
                                        for (groupConditionItem in groupCondition.promoGroupConditionItems) {
                                                groupConditionItemsArrayList.add(mapToPromoGroupConditionItemsDb(groupConditionId, groupConditionItem.linkItemId))
                                        }
                                }

                                for (benefit in group.benefits) {
                                        val benefitId = benefit.id

                                        groupBenefitsArrayList.add(mapToPromoGroupBenefitsDb(groupId, benefit))

                                        // Benefit items are linked by the benefit id and copy
                                        // their linkItemId, quantity, price and discount.
                                        for (benefitItem in benefit.promoGroupBenefitItems) {
                                                groupBenefitItemsArrayList.add(mapPromoGroupBenefitItemsDb(benefitId, benefitItem))
                                        }
                                }
                        }
                }

                // Promo actions go in first and each child list follows its parent's list: groups
                // after actions, benefit items after benefits, condition items after conditions.
                repoLocalPromoActions.insertResponseList(actionArrayList)
                repoPromoSalePoints.insertResponseList(salePointsArrayList)
                repoPromoGroups.insertResponseList(promoGroupsArrayList)
                repoPromoGroupBenefits.insertResponseList(groupBenefitsArrayList)
                repoPromoGroupBenefitItems.insertResponseList(groupBenefitItemsArrayList)
                repoPromoGroupConditions.insertResponseList(groupConditionsArrayList)
                repoPromoGroupConditionItems.insertResponseList(groupConditionItemsArrayList)

                Log.d("save newPromoActions ok")

                return true
        }

        /**
         * Wipes every promo table but leaves TempOrderPromo rows in place; their count is only
         * logged.
         */
        private fun clearAllData() {


                // Logs the current TempOrderPromo row count through the shared Db instance, with
                // -1 given as the second argument of the count query.
                Db.getInstance().saveLog(
                        "SavePromoActionsUseCase",
                        "clearAllData",
                        "TempOrderPromoCount: " + Db.getInstance().getDataIntValue("SELECT COUNT(*) FROM TempOrderPromo", -1))

                // Item tables are cleared before the benefit and condition tables they refer to,
                // then groups, sale points and finally promo actions.
                repoPromoGroupBenefitItems.clearTable()
                repoPromoGroupBenefits.clearTable()

                repoPromoGroupConditionItems.clearTable()
                repoPromoGroupConditions.clearTable()

                repoPromoGroups.clearTable()
                repoPromoSalePoints.clearTable()
                repoLocalPromoActions.clearTable()
        }

        /**
         * Per chunk, finds the promos linked to the points that the response brings again, deletes
         * their groups with those groups' conditions, benefits and items, then deletes the points'
         * sale point rows; promo action rows are never deleted here. Example: 2500 ids run as
         * chunks of 999, 999 and 502.
         */
        private fun clearPromoPointByPointsIds(pointsIds: List<String>, newPromoIds: List<String>) {
                // point ids are processed in chunks of 999
                pointsIds.chunked(999).forEach() {
                        // All ids are looked up before any delete, because each lookup reads a
                        // table that a later step clears. Duplicates are dropped so each id is
                        // bound only once. A promo the response leaves out keeps its groups, as
                        // other points may still be linked to it.
                        val promoIds = repoPromoSalePoints.getAllPromoByPointIds(it).distinct().filter { id -> id in newPromoIds }

                        // Example: if points A and B link promos P1, P2 and P2 and the response
                        // holds P2 and P3, promoIds is [P2], so only P2's groups and their
                        // children go while P1's stay.
                        val promoGroupIds = repoPromoGroups.getAllPromoGroupsByPromoIds(promoIds).distinct()

                        val promoGroupConditionIds =
                                repoPromoGroupConditions.getAllByPromoConditionsByGroups(promoGroupIds).distinct()

                        val promoGroupBenefitIds =
                                repoPromoGroupBenefits.getAllByPromoGroups(promoGroupIds).distinct()

                        // Items are deleted by their parent ids first, so no item row outlives the
                        // lookup of its condition or benefit.
                        repoPromoGroupBenefitItems.clearTableByGroupBenefitIds(promoGroupBenefitIds)
                        repoPromoGroupConditionItems.clearTableByGroupConditionIds(promoGroupConditionIds)

                        // Conditions and benefits are removed by the group ids, not by their own
                        // ids.
                        repoPromoGroupConditions.clearTableByPromoGroupIds(promoGroupIds)
                        repoPromoGroupBenefits.clearTableByPromoGroupIds(promoGroupIds)

                        // Groups go by promo id and only for the filtered promos; the sale point
                        // rows then go by the chunk's point ids whatever promos they link to.
                        repoPromoGroups.clearTableByPromoIds(promoIds)
                        repoPromoSalePoints.clearTableByPointIds(it)
                }
        }

        /**
         * Copies the response fields one to one, turning a null shortName or description into an
         * empty string.
         */
        private fun PromoActionsResponse.mapToPromoActionDb(): PromoActionEntity {
                return PromoActionEntity(
                        id = this.id,
                        name = this.name,
                        shortName = this.shortName ?: "",
                        description = this.description ?: "",
                        startDate = this.startDate,
                        endDate = this.endDate,
                        productBlockingTypeId = this.productBlockingTypeId,
                        enableUseSeveralGroup = this.enableUseSeveralGroup,
                        totalLimit = this.totalLimit,
                        salePointLimit = this.salePointLimit
                )
        }

        /**
         * Passes 0 as the first value, as do the group, condition item and benefit item mappers,
         * while condition and benefit rows keep the response's own id.
         */
        private fun mapToPromoSalePointsDb(promoId: String, salePointId: String)
                : PromoSalePointEntity {
                return PromoSalePointEntity(
                        0,
                        promoId,
                        salePointId
                )
        }

        /**
         * A null groupName is stored as an empty string; the response's group id goes in as the
         * third value.
         */
        private fun mapToPromoGroupsDb(
                promoId: String,
                promoGroupId: String,
                groupName: String?
        ): PromoGroupEntity {
                return PromoGroupEntity(
                        0,
                        promoId,
                        promoGroupId,
                        groupName.orEmpty()
                )
        }

        /**
         * A null maxCycle is stored as 0; every other field is copied as is, with the group id
         * supplied by the caller.
         */
        private fun mapToPromoGroupConditionsDb(
                promoGroupId: String,
                promoGroupConditions: PromoGroupConditions
        ): PromoGroupConditionEntity {
                return PromoGroupConditionEntity(
                        id = promoGroupConditions.id,
                        promoGroupId = promoGroupId,
                        conditionTypeId = promoGroupConditions.conditionTypeId,
                        productUnitId = promoGroupConditions.productUnitId,
                        minUniqueProductQuantity = promoGroupConditions.minUniqueProductQuantity,
                        minAmount = promoGroupConditions.minAmount,
                        maxAmount = promoGroupConditions.maxAmount,
                        linkItemTypeId = promoGroupConditions.linkItemTypeId,
                        maxCycle = promoGroupConditions.maxCycle ?: 0
                )
        }

        /**
         * The condition id given here is the response's condition id, the same one stored by
         * mapToPromoGroupConditionsDb.
         */
        private fun mapToPromoGroupConditionItemsDb(
                conditionId: String,
                linkItemId: String
        ): PromoGroupConditionItemEntity {
                return PromoGroupConditionItemEntity(
                        0,
                        conditionId,
                        linkItemId
                )
        }

        /**
         * Keeps the response's benefit id, which benefit item rows reference through
         * mapPromoGroupBenefitItemsDb.
         */
        private fun mapToPromoGroupBenefitsDb(
                promoGroupId: String,
                promoGroupBenefits: PromoGroupBenefits
        ): PromoGroupBenefitEntity {
                return PromoGroupBenefitEntity(
                        id = promoGroupBenefits.id,
                        promoGroupId = promoGroupId,
                        benefitTypeId = promoGroupBenefits.benefitTypeId,
                        benefitCount = promoGroupBenefits.benefitCount,
                        linkItemTypeId = promoGroupBenefits.linkItemTypeId
                )
        }

        /**
         * Takes the parent benefit id from the loop in savePromoActions rather than from the item
         * itself.
         */
        private fun mapPromoGroupBenefitItemsDb(
                groupBenefitId: String,
                promoGroupBenefitItem: PromoGroupBenefitItem
        ): PromoGroupBenefitItemEntity {
                return PromoGroupBenefitItemEntity(
                        0,
                        groupBenefitId,
                        promoGroupBenefitItem.linkItemId,
                        promoGroupBenefitItem.quantity,
                        promoGroupBenefitItem.price,
                        promoGroupBenefitItem.discount
                )
        }

}
