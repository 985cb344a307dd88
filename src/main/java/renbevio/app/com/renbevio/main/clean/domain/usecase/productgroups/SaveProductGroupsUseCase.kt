/*
 * Downloads product groups through a remote repository and stores them in five local tables:
 * groups, products in groups, sale amounts, conditions and condition facts. It then rebuilds the
 * grid columns that show those groups. saveProductGroups first clears old data if asked, either
 * every table or only rows matching each incoming group and the given point ids. It then flattens
 * each response group into per-table entity lists and inserts each list with its own repository
 * call. Last, it marks all grid columns with id 1000 or above as deleted and inserts new ones
 * built from the groups read back from the local table. The private mappers replace null DTO
 * fields with empty strings, zero or false.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.productgroups

import renbevio.app.com.renbevio.main.clean.data.local.entity.GridColumnsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsConditionsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsConditionsFactsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsSaleAmountsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductsInGroupsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductGroupsConditionsFactsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductGroupsConditionsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductGroupsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductGroupsSaleAmountsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductsInGroupResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductGroupsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.GridColumnsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsConditionsFactsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsConditionsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsSaleAmountsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsInGroupsRepository
import ua.at.tsvetkov.util.logger.Log

/**
 * Keeps no state beyond the seven injected repositories: one remote and six local.
 */
class SaveProductGroupsUseCase(
    private val repoRemoteProductGroups: ProductGroupsRemoteRepository,
    private val repoLocalGridColumns: GridColumnsRepository,
    private val repoLocalProductGroups: ProductGroupsRepository,
    private val repoLocalProductsInGroups: ProductsInGroupsRepository,
    private val repoLocalProductGroupsSaleAmounts: ProductGroupsSaleAmountsRepository,
    private val repoLocalProductGroupsConditions: ProductGroupsConditionsRepository,
    private val repoLocalProductGroupsConditionsFacts: ProductGroupsConditionsFactsRepository
) {

    /**
     * Passes the arguments straight to the remote repository and returns its NetworkResponse,
     * which carries either the group list or a String error.
     */
    suspend fun getProductGroupsFromApi(
        token: String,
        userGuid: String,
        pointsIds: List<String>,
        url: String
    ): NetworkResponse<List<ProductGroupsResponse>, String> =
        repoRemoteProductGroups.getProductGroups(token, userGuid, pointsIds, url)

    /**
     * Returns true on every path shown; exceptions thrown by a repository are not caught and reach
     * the caller.
     */
    suspend fun saveProductGroups(
        productGroupsList: List<ProductGroupsResponse>,
        syncFromPoints: Boolean,
        pointsIds: List<String>,
        clearTables: Boolean
    ): Boolean {
        Log.d("START INSERT ProductGroups")
        val startTime = System.currentTimeMillis()
        // With syncFromPoints, only products-in-group, sale-amount and fact rows are removed, and
        // only per group id; the groups and conditions tables are not cleared in this branch.
        if (clearTables && syncFromPoints) {
            for (record in productGroupsList) {
                // A group with a null id is cleared under the id "", the same value its rows get
                // on insert.
                clearDataByPoints(record.id.orEmpty(), pointsIds)
            }
        } else if (clearTables && !syncFromPoints) {
            clearData()
        }

        // This check runs after clearing, so an empty response with clearTables set still empties
        // the tables, while the grid columns stay as they were.
        if (productGroupsList.isEmpty()) {
            return true
        }

        val listProductGroupsDB = mutableListOf<ProductGroupsEntity>()
        val listProductsInGrpDB = mutableListOf<ProductsInGroupsEntity>()
        val listGrpSaleAmountsDB = mutableListOf<ProductGroupsSaleAmountsEntity>()
        val listGrpConditionsDB = mutableListOf<ProductGroupsConditionsEntity>()
        val listGrpConditionsFactsDB = mutableListOf<ProductGroupsConditionsFactsEntity>()

        for (prGroup in productGroupsList) {
            listProductGroupsDB.add(mapToProductGroupsDB(prGroup))
            // Each item row takes the parent group's id, so products link to groups only through
            // that value.
            prGroup.items.forEach { itemInGroups ->
                listProductsInGrpDB.add(
                    mapToProductInGroupDB(
                        prGroup.id.orEmpty(),
                        itemInGroups
                    )
                )
            }
            prGroup.saleAmounts?.forEach { saleAmount ->
                listGrpSaleAmountsDB.add(
                    mapToProductGroupsSaleAmountsDB(
                        prGroup.id.orEmpty(),
                        saleAmount
                    )
                )
            }
            // Condition rows are keyed by group id, but their facts are keyed by condition id, so
            // facts reach a group only through their condition.
            prGroup.conditions?.forEach { condition ->
                val conditionDB = mapToProductGroupsConditionsDB(
                    prGroup.id.orEmpty(),
                    condition
                )
                condition.facts?.forEach { fact ->
                    listGrpConditionsFactsDB.add(
                        mapToProductGroupsConditionsFactsDB(condition.id.orEmpty(), fact)
                    )
                }
                listGrpConditionsDB.add(conditionDB)
            }
        }
        // The five inserts are separate calls, so a failure partway leaves the earlier tables
        // written.
        repoLocalProductGroups.insertResponseList(listProductGroupsDB)
        repoLocalProductsInGroups.insertResponseList(listProductsInGrpDB)
        repoLocalProductGroupsSaleAmounts.insertResponseList(listGrpSaleAmountsDB)
        repoLocalProductGroupsConditions.insertList(listGrpConditionsDB)
        repoLocalProductGroupsConditionsFacts.insertList(listGrpConditionsFactsDB)

        // Grid column ids from 1000 upward hold group columns. Marking every such row deleted
        // first means columns for groups that are gone stay deleted. For example, three groups get
        // ids 1000, 1001 and 1002.
        val startOfGroupsId = 1000
        var gridColumnId = startOfGroupsId
        repoLocalGridColumns.updateIsDeletedByMoreEqualId(gridColumnId)

        val listGridColumns = mutableListOf<GridColumnsEntity>()
        val gridColumnOrderDistance = -50

        // The groups are read back from the local table after the inserts, not taken from the
        // response. Groups kept from earlier syncs, such as after a points-only clear, therefore
        // also get columns.
        val productGroups: List<ProductGroupsDomain> =
            repoLocalProductGroups.getAllByVisibleInOrder(false)
        productGroups.forEach { value ->
            val flags = repoLocalGridColumns.getFlagsByHeader(value.description.orEmpty())

            // Every group column gets the same setID, dataType, width and ordinal, so only the id,
            // names and dbField differ. dbField is "group_<id>", or empty when the id is empty.
            listGridColumns.add(
                GridColumnsEntity(
                    id = gridColumnId++,
                    setID = 2,
                    description = value.name.orEmpty(),
                    dbField = if (value.id.isNotEmpty()) "group_${value.id}" else "",
                    header = value.description.orEmpty(),
                    dataType = 16,
                    ordinal = gridColumnOrderDistance,
                    width = 20,
                    flags = flags ?: 776,
                    linked = -1,
                    sent = 0,
                    isDeleted = 0
                )
            )
        }
        repoLocalGridColumns.insertList(listGridColumns)

        // Integer division truncates the duration, so 1999 ms is logged as 1 sec.
        Log.d("Save ProductGroups ok: duration - ${(System.currentTimeMillis() - startTime) / 1000} sec")

        return true
    }

    /**
     * Wipes all five group tables but leaves the grid columns alone; those are handled after the
     * inserts.
     */
    private suspend fun clearData() {
        repoLocalProductGroups.clearTable()
        repoLocalProductsInGroups.clearTable()
        repoLocalProductGroupsSaleAmounts.clearTable()
        repoLocalProductGroupsConditions.clearTable()
        repoLocalProductGroupsConditionsFacts.clearTable()
    }

    /**
     * For example, 2500 point ids make chunks of 998, 998 and 504, which means three delete calls
     * to each of the three repositories for this group.
     */
    private suspend fun clearDataByPoints(groupId: String, ttExtIds: List<String>) {
        // Ids are deleted in chunks to keep the query parameter count low
        ttExtIds.chunked(998).forEach {
            repoLocalProductsInGroups.clearTableByGroupIdAndTTExtIds(groupId, it)
            repoLocalProductGroupsSaleAmounts.clearTableByGroupIdAndTTExtIds(groupId, it)
            repoLocalProductGroupsConditionsFacts.clearTableByGroupIdAndTTExtIds(groupId, it)
        }
    }

    /**
     * Null strings become "" and nullable counts and flags become 0 or false. invisibleInOrder is
     * stored as 1 or 0. The validity dates and the extended-calculation fields are copied
     * unchanged.
     */
    private fun mapToProductGroupsDB(productGroupsResponse: ProductGroupsResponse): ProductGroupsEntity =
        ProductGroupsEntity(
            id = productGroupsResponse.id.orEmpty(),
            extId = productGroupsResponse.extId.orEmpty(),
            name = productGroupsResponse.name.orEmpty(),
            color = productGroupsResponse.color.orEmpty(),
            sortId = productGroupsResponse.sortId,
            description = productGroupsResponse.description.orEmpty(),
            checkRemains = productGroupsResponse.checkRemains,
            invisibleInOrder = if (productGroupsResponse.invisibleInOrder) 1 else 0,
            validFrom = productGroupsResponse.validFrom,
            validTill = productGroupsResponse.validTill,
            uniqueProductQuantity = productGroupsResponse.uniqueProductQuantity ?: 0,
            changeColorBySale = productGroupsResponse.changeColorBySale ?: false,
            colorForSale = productGroupsResponse.colorForSale.orEmpty(),
            isExtendedFactCalculation = productGroupsResponse.isExtendedFactCalculation,
            extdPeriodType = productGroupsResponse.extendedFactCalculationPeriod,
            extdPeriodValue = productGroupsResponse.extendedFactCalculationAmount,
            sortByProduct = productGroupsResponse.sortByProduct ?: false
        )

    /**
     * Every id field falls back to "", so a product with a null ttExtId is stored under "" and is
     * only matched by a points clear that includes "".
     */
    private fun mapToProductInGroupDB(
        groupId: String,
        productsInGroupResponse: ProductsInGroupResponse
    ): ProductsInGroupsEntity =
        ProductsInGroupsEntity(
            groupId = groupId,
            productId = productsInGroupResponse.productId.orEmpty(),
            channelId = productsInGroupResponse.channelId.orEmpty(),
            retailerId = productsInGroupResponse.retailerId.orEmpty(),
            ttExtId = productsInGroupResponse.ttExtId.orEmpty(),
            territorialFeatureId = productsInGroupResponse.territorialFeatureId.orEmpty()
        )

    /**
     * A missing amount is stored as 0, which cannot be told apart from a real zero amount.
     */
    private fun mapToProductGroupsSaleAmountsDB(
        groupId: String,
        productGroupsSaleAmountsResponse: ProductGroupsSaleAmountsResponse
    ): ProductGroupsSaleAmountsEntity =
        ProductGroupsSaleAmountsEntity(
            groupId = groupId,
            groupOfProductId = productGroupsSaleAmountsResponse.groupOfProductId.orEmpty(),
            ttExtId = productGroupsSaleAmountsResponse.ttExtId.orEmpty(),
            amount = productGroupsSaleAmountsResponse.amount ?: 0
        )

    /**
     * reverseConditionName is copied as is and may stay null, unlike the other string fields,
     * which default to "".
     */
    private fun mapToProductGroupsConditionsDB(
        groupId: String,
        productGroupsConditionsResponse: ProductGroupsConditionsResponse
    ): ProductGroupsConditionsEntity =
        ProductGroupsConditionsEntity(
            id = productGroupsConditionsResponse.id.orEmpty(),
            groupId = groupId,
            name = productGroupsConditionsResponse.name.orEmpty(),
            typeId = productGroupsConditionsResponse.typeId ?: 0,
            periodId = productGroupsConditionsResponse.periodId ?: 0,
            color = productGroupsConditionsResponse.color.orEmpty(),
            sortId = productGroupsConditionsResponse.sortId ?: 0,
            hasReverseCondition = productGroupsConditionsResponse.reverseCondition ?: false,
            reverseConditionName = productGroupsConditionsResponse.reverseConditionName
        )

    /**
     * The fact row has no group id of its own; it is tied to its condition only through
     * groupConditionId.
     */
    private fun mapToProductGroupsConditionsFactsDB(
        groupConditionId: String,
        productGroupsConditionsFactsResponse: ProductGroupsConditionsFactsResponse
    ): ProductGroupsConditionsFactsEntity =
        ProductGroupsConditionsFactsEntity(
            groupConditionId = groupConditionId,
            productId = productGroupsConditionsFactsResponse.productId.orEmpty(),
            ttExtId = productGroupsConditionsFactsResponse.ttExtId.orEmpty(),
            isApplied = productGroupsConditionsFactsResponse.isApplied ?: false
        )
}
