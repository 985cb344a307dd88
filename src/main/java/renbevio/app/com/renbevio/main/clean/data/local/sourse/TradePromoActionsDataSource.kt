/*
 * Loads trade promo actions and their related rows from the local SQLite database through the DAO,
 * and builds one TradePromoActionDto per action. getActual and getSelectedPromo fetch action rows
 * and pass them to fullPromo, which runs four more queries per action: benefits, need sets, grid
 * products and the twin link. The form string is spliced into column names, so "I" reads columns
 * such as OrdersI, and "II" reads OrdersII. Where a numeric form is needed, "I" maps to 1 and any
 * other value maps to 2. The remaining methods forward clearing and inserting to the DAO.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import android.database.sqlite.SQLiteDatabaseLockedException
import android.util.Log

import androidx.sqlite.db.SimpleSQLiteQuery

import renbevio.app.com.renbevio.main.clean.data.local.dao.TradePromoActionDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductAvailableInGridDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TradePromoActionDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TradePromoBenefitDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TradePromoNeedSetDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoAction
import renbevio.app.com.renbevio.main.clean.data.local.entity.TradeTwinPromoAction
import renbevio.app.com.renbevio.main.enums.ActionTypes
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes
import renbevio.app.com.renbevio.main.enums.UnitsType

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking

class TradePromoActionsDataSource(private val dao: TradePromoActionDao) {

    /**
     * Retries the whole build, including fullPromo's queries, when the database is locked, pausing
     * one second each time by blocking the calling thread. With maxRetries 3 the DAO may be tried
     * four times, and then an empty list is returned. Any other exception also yields an empty
     * list.
     */
    fun getActual(twinId: String, deliveryDate: String, docId: String, priceId: String, form: String, warehouseId: String): List<TradePromoActionDto> {
        val maxRetries = 3
        var attempt = 0

        while (true) {
            try {
                return fullPromo(dao.getActual(twinId, deliveryDate, if (form == "I") 1 else 2), twinId, docId, priceId, form, warehouseId)
            } catch (e: SQLiteDatabaseLockedException) {
                // attempt runs 0, 1, 2 before each retry, and the fourth lock failure, with
                // attempt at 3, gives up.
                if (attempt < maxRetries) {
                    attempt++
                    runBlocking {
                        delay(1000L) // Add delay before retrying
                    }
                } else {
                    Log.e("DatabaseAccess", "Database is locked after $maxRetries retries", e)
                    return emptyList() // Handle error case
                }
            } catch (e: Exception) {
                Log.e("DatabaseAccess", "An error occurred accessing the database", e)
                return emptyList() // Handle other exceptions
            }
        }
    }

    /**
     * The SQL for each form comes from the DAO itself. The result lists form 1 actions first, then
     * form 2, each built with its matching form string. Nothing here catches exceptions or
     * retries.
     */
    fun getSelectedPromo(
        twinId: String,
        docId: String,
        priceId: String,
        warehouseId: String,
    ): List<TradePromoActionDto> {
        val actions1 = dao.getSelectedPromo(dao.getSQLSelectedPromoByForm(1))
        val actions2 = dao.getSelectedPromo(dao.getSQLSelectedPromoByForm(2))

        val list = fullPromo(actions1, twinId, docId, priceId, "I", warehouseId).toMutableList()
        list.addAll(fullPromo(actions2, twinId, docId, priceId, "II", warehouseId))

        return list
    }

    /**
     * The result keeps the order of the input actions and is empty for an empty input. Each action
     * costs four extra queries.
     */
    private fun fullPromo(actions: List<TradePromoAction>, twinId: String, docId: String, priceId: String, form: String, warehouseId: String): List<TradePromoActionDto> {
        val list = ArrayList<TradePromoActionDto>()
        actions.forEach {
            val promoBenefits = getPromoBenefits(it.id, form, docId, ActionTypes.getById(it.type), warehouseId, priceId)
            val promoNeedSets = getPromoNeedSets(it.id)
            var productsAvailableInGrid = getProductsAvailableInGrid(docId, priceId, form, it.id, ActionTypes.getById(it.type), warehouseId)
            val twinPromoAction = getTwinPromoAction(it.id, twinId)

            list.add(TradePromoActionDto(
                discountProgram = it,
                tradeTwinPromoAction = twinPromoAction,
                promoBenefits,
                promoNeedSets,
                productsAvailableInGrid,
            ))
        }
        return list
    }

    /**
     * Returns the promo's need-set products with their quantities for this order. CountInPromo
     * counts this form's lines tied to the promo. CountInOrder counts this form's plain order
     * lines, which have no promo in this form and the ORDER reason. The Total columns add both
     * forms, so form "II" with OrdersII 3 and OrdersI 2 gives CountInPromo 3 and TotalInPromo 5.
     */
    fun getProductsAvailableInGrid(docId: String, priceId: String, form: String, promoId: String, promoType: ActionTypes, warehouseId: String): List<ProductAvailableInGridDto> {

        // Any form other than "I" is treated as "II", so its inverse is "I".
        val inverseForm = if(form == "I") "II" else "I"

        // Except for BY_ALL_UNIQUE_GET_DISCOUNT, only NEED_SET lines count toward the promo. The
        // WHERE test on r.Amount drops products with no remains row for the warehouse. The inner
        // join on PriceItems drops products that have no price in this price list. If several
        // order lines match one join, the product appears once per match. Parameters are bound in
        // placeholder order: docId twice, then warehouseId, priceId and promoId.
        val query = SimpleSQLiteQuery("""SELECT p.ProductId as ProductId, p.Name, p.EAN, pi.Price, tpns.NeedOrder, 
                    coalesce(toi.Orders$form, 0) AS CountInPromo, 
                    coalesce(toi_o.Orders$form, 0) AS CountInOrder, p.Quantity AS UnitCount, 
                    p.UnitId AS UnitType, r.Amount, r.WarehouseExtID, 
                    (coalesce(toi_o.Orders$form, 0) + coalesce(toi_o.Orders$inverseForm, 0)) AS TotalInOrders,
                    (coalesce(toi.Orders$form, 0) + coalesce(toi.Orders$inverseForm, 0)) AS TotalInPromo,
                    tpns.groupName AS groupName, coalesce(tpns.uniqueQntInGroup, 0) AS uniqueQntInGroup  
                   FROM TradePromoNeedSets tpns
                   --PROMO
                   LEFT JOIN TempOrderItems toi ON tpns.ProductId = toi.ProductExtID 
                                                AND toi.OrderHeaderID = ? 
                                                AND toi.PromoActionId$form = tpns.PromoActionId 
                   ${if (promoType != ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT) "          AND toi.TradePromoReason = ${OrderReasonTypes.NEED_SET.id} " else ""}
                   
                   --ORDERS
                   LEFT JOIN TempOrderItems toi_o ON tpns.ProductId = toi_o.ProductExtID 
                                                  AND toi_o.OrderHeaderID = ? 
                                                  AND toi_o.PromoActionId$form IS NULL 
                                                  AND toi_o.TradePromoReason IS ${OrderReasonTypes.ORDER.id} 
                                                  
                   JOIN Products p ON tpns.ProductId = p.ProductId 
                   LEFT JOIN Remains r ON r.productId = p.productId 
                                       AND r.WarehouseExtID = ? 
                   JOIN PriceItems pi ON p.ProductId = pi.ProductId 
                                      AND pi.PriceHeaderId = ? 
                   WHERE tpns.PromoActionId = ? AND r.Amount IS NOT NULL""".trimIndent(),
            arrayOf(docId, docId, warehouseId, priceId, promoId))

        return dao.getProductsAvailableInGrid(query)
    }

    /**
     * This is a cold flow, so the queries run only when it is collected, on the collector's
     * context. It emits a single DTO with no twin link, because no twinId is available here.
     */
    fun getById(id: String, docId: String, priceId: String, form: String, warehouseId: String): Flow<TradePromoActionDto>  = flow {
        val action = dao.getById(id)
        val promoBenefits = getPromoBenefits(action.id, form, docId, ActionTypes.getById(action.type), warehouseId, priceId)
        val promoNeedSets = getPromoNeedSets(id)
        val productsAvailableInGrid = getProductsAvailableInGrid(docId, priceId, form, action.id, ActionTypes.getById(action.type), warehouseId)

        emit(TradePromoActionDto(
            discountProgram = action,
            tradeTwinPromoAction = null,
            promoBenefits,
            promoNeedSets,
            productsAvailableInGrid,
        ))
    }

    fun getPromoUnitType(id: String): UnitsType.UnitType {
        // The stored unit id is resolved through the UnitsType registry.
        return UnitsType.get().getById(dao.getPromoUnitType(id))
    }

    /**
     * Gives each need-set row of the promo its product's unit count and unit type. The inner join
     * drops rows whose product is missing from Products.
     */
    fun getPromoNeedSets(promoId: String): List<TradePromoNeedSetDto> {
        val query = SimpleSQLiteQuery("""select tpns.*, p.Quantity as UnitCount, p.UnitId as UnitType 
                    from TradePromoNeedSets tpns 
                    join Products p ON tpns.ProductId = p.ProductId 
                    where PromoActionId = ?""".trimIndent(),
            arrayOf(promoId))
        return dao.getPromoNeedSets(query)
    }

    /**
     * Except for BY_ALL_UNIQUE_GET_DISCOUNT, only BENEFIT lines count toward the promo. Orders
     * holds this form's quantity and TotalInPromo adds both forms, so form "I" with OrdersI 2 and
     * OrdersII 1 gives 2 and 3. Rows are sorted by product name. A benefit whose product has no
     * price in this price list is left out by the PriceItems join.
     */
    fun getPromoBenefits(promoId: String, form: String, docId: String, promoType: ActionTypes, warehouseId: String, priceId: String): List<TradePromoBenefitDto> {
        val inverseForm = if(form == "I") "II" else "I"

        // Remains use the benefit's own WarehouseId when set, otherwise the passed warehouseId.
        // isAvailableInGrid needs remains plus either an order line with no TradePromoReason and
        // non-null Orders in this form, or a benefit-level warehouse. Binds: docId twice,
        // warehouseId, priceId, promoId.
        val query = SimpleSQLiteQuery("""SELECT tpb.*, p.Name AS p_Name, coalesce(toi.Orders$form, 0) AS Orders, r.Amount, 
                     (coalesce(toi.Orders$form, 0) + coalesce(toi.Orders$inverseForm, 0)) AS TotalInPromo, 
                     (r.Amount IS NOT NULL 
                         AND (
                             toie.Orders$form IS NOT NULL 
                             OR (toie.Orders$form IS NULL AND tpb.WarehouseId IS NOT NULL)
                         )
                     ) AS isAvailableInGrid, 
                     pi.Price AS basePrice
                   FROM TradePromoBenefits tpb 
                   JOIN Products p ON tpb.productId = p.ProductId 
                   LEFT JOIN TempOrderItems toi ON tpb.productId = toi.ProductExtID 
                                                AND toi.OrderHeaderID = ? 
                                                AND toi.PromoActionId$form = tpb.PromoActionId 
                   ${if (promoType != ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT) "          AND toi.TradePromoReason = ${OrderReasonTypes.BENEFIT.id} \n" else "" } 
                   LEFT JOIN TempOrderItems toie ON tpb.productId = toie.ProductExtID AND toie.TradePromoReason IS NULL
                                                AND toie.OrderHeaderID = ? 
                   LEFT JOIN Remains r ON r.productId = p.productId 
                     AND r.WarehouseExtID = IFNULL(tpb.WarehouseId, ?)
                   JOIN PriceItems pi ON p.ProductId = pi.ProductId 
                     AND pi.PriceHeaderId = ? 
                   WHERE PromoActionId = ? ORDER BY p.Name""".trimIndent(),
            arrayOf(docId, docId, warehouseId, priceId, promoId))
        return dao.getPromoBenefits(query)
    }

    /**
     * Looks up the row that links this promo action to the given twin.
     */
    fun getTwinPromoAction(promoId: String, twinId: String): TradeTwinPromoAction {
        val query = SimpleSQLiteQuery("""SELECT ttpa.* 
 FROM TradeTwinPromoActions ttpa
 WHERE ttpa.PromoActionId = ? 
  AND  ttpa.TwinId = ? """,
            arrayOf(promoId, twinId))
        return dao.getTwinPromoActions(query)
    }
    fun clearTable() {
        dao.clearTable()
    }
    fun clearTableByPromoActionIds(promoActionIds: List<String>) {
        dao.clearTableByPromoActionIds(promoActionIds)
    }

    fun insertResponseList(list: List<TradePromoAction>) {
        dao.insertList(list)
    }

    /**
     * Returns the names of actions of this form that are referenced in that form's PromoActionId
     * column by any TempOrderItems row. No OrderHeaderID filter is applied, so every temporary
     * order counts. For example, "II" checks PromoActionIdII and form = 2.
     */
    fun getDocActiveActionNamesByForm(form: String): List<String> {
        val query = SimpleSQLiteQuery(
            "SELECT Name\n" +
                    "              FROM TradePromoActions\n" +
                    "              WHERE id IN (\n" +
                    "                  SELECT DISTINCT PromoActionId$form\n" +
                    "                  FROM TempOrderItems WHERE PromoActionId$form IS NOT NULL\n" +
                    "              )\n" +
                    "              AND form = ${if (form == "I") 1 else 2}"
        )

        return dao.getActualActionNamesByForm(query)
    }

}
