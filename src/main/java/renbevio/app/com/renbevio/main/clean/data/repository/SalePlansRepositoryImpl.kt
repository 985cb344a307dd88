/*
 * Replaces every stored sale plan with a freshly received list of SalePlansResponse objects,
 * spreading each nested response over the five DAOs held by SalePlansDataSource.
 * insertSalePlansList first calls clearTable, then for each plan inserts its header row, builds
 * item, TT, sold-item and TT-sold-item lists in memory, and inserts them parent before child. TT
 * rows get generated ids rather than ids from the response, and their sold items point to those
 * ids. clearTable deletes in the reverse order.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanItemTTEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanSoldItemsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanSoldItemsTTEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SalePlansDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalePlansResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.SalePlansRepository

class SalePlansRepositoryImpl(
    val dataSource: SalePlansDataSource
) : SalePlansRepository {
    override fun insertSalePlansList(list: List<SalePlansResponse>) {
        // Runs first so the generated TT ids, which restart at 1, cannot collide with rows left
        // over from an earlier sync.
        clearTable()
        // Sequential id for TT items, continued across all plans
        var id = 1
        // Null header fields get defaults: base-price calculation and both account flags false,
        // gifts and discount true, condition strings empty, counts zero.
        list.forEach { response ->

            dataSource.salePlansDao.insert(
                SalePlanEntity(
                    response.id,
                    response.name,
                    response.description,
                    response.period,
                    response.productUnitId,
                    response.abbr,
                    response.isCalculationByBasePrice ?: false,
                    response.isCalculateProductWithGifts ?: true,
                    response.isCalculateProductWithDiscount ?: true,
                    response.accountDocumentWithProduct ?: false,
                    response.accountDocumentWithProductCondition ?: "",
                    response.accountDocumentWithProductCount ?: 0,
                    response.accountProductByPeriod ?: false,
                    response.accountProductByPeriodCondition ?: "",
                    response.accountProductByPeriodCount ?: 0
                )
            )

            // Collects rows for this plan only, written with one insert per DAO after the item
            // loop, so a plan with no items sends four empty lists.
            val itemList = mutableListOf<SalePlanItemEntity>()
            val ttList = mutableListOf<SalePlanItemTTEntity>()
            val soldItemsList = mutableListOf<SalePlanSoldItemsEntity>()
            val soldItemsTTList = mutableListOf<SalePlanSoldItemsTTEntity>()

            response.salePlanItems.forEach { item ->

                itemList.add(
                    SalePlanItemEntity(
                        item.id,
                        response.id,
                        item.linkItemTypeId,
                        item.linkItemId,
                        item.value,
                        item.factValue
                    )
                )

                // A null salePlanItemTts or soldItems list is skipped; a missing TT factValue
                // becomes 0.0 and a missing sold quantity becomes 0.
                item.salePlanItemTts?.forEach { responseTT ->
                    val ttEntity = SalePlanItemTTEntity(
                        id,
                        item.id,
                        responseTT.ttextId,
                        responseTT.value,
                        responseTT.factValue ?: 0.0
                    )
                    ttList.add(ttEntity)
                    // Incremented after the entity is built, so two plans with two and three TT
                    // entries get ids 1-2 and then 3-5; the TT sold items below reuse ttEntity.id.
                    id++
                    responseTT.soldItems?.forEach { soldItem ->
                        soldItemsTTList.add(
                            SalePlanSoldItemsTTEntity(ttEntity.id, soldItem.id, soldItem.quantity ?: 0)
                        )
                    }
                }

                item.soldItems?.forEach {
                    soldItemsList.add(SalePlanSoldItemsEntity(item.id, it.id, it.quantity ?: 0))
                }
            }
            // Items go in before TT rows, and TT rows before their sold items, in the order of the
            // links built above.
            dataSource.salePlanItemsDao.insert(itemList)
            dataSource.salePlanItemTTDao.insert(ttList)
            dataSource.salePlanSoldItemsDao.insert(soldItemsList)
            dataSource.salePlanSoldItemsTTDao.insert(soldItemsTTList)
        }
    }

    override fun clearTable() {
        // Clears the tables that reference other rows first and the plan header table last.
        dataSource.salePlanSoldItemsTTDao.clearTable()
        dataSource.salePlanItemTTDao.clearTable()
        dataSource.salePlanSoldItemsDao.clearTable()
        dataSource.salePlanItemsDao.clearTable()
        dataSource.salePlansDao.clearTable()
    }

}
