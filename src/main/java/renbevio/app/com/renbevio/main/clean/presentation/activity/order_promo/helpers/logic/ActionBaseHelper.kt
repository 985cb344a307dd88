/*
 * Holds the promo-action logic shared by all action types in order editing. Subclasses supply the
 * per-type calculation, validation and saving. The base class derives gift quantities, checks and
 * records budget usage, and writes or removes the action's rows in TempOrderItems and
 * TempBudgetUsage. Data flows from a TradePromoActionViewEntity, whose multiplyUse, benefits and
 * grid products are read and partly updated, into SQL strings run through Db.getInstance(). Ids
 * and text are quoted through sqlLiteral, while numbers and the I/II document form are spliced in
 * directly, the form as a column-name suffix.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic

import android.content.Context
import android.database.DatabaseUtils

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetByPromoAction
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetOptions
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoBenefitViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.PromoValidationResult
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.enums.ActionTypes
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes
import renbevio.app.com.renbevio.main.services.RenbevioContext
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Base for the per-type promo helpers. Concrete subclasses must implement the six abstract
 * members, and may override the open ones.
 */
abstract class ActionBaseHelper {
    /**
     * Per-type hooks. calculateMultiply's return value is ignored by
     * calcNewUsedBudgetValueAndSave, which calls it only before reading promoAction.multiplyUse.
     */
    abstract fun calculateBenefits(promoAction: TradePromoActionViewEntity)
    abstract fun updateInDb(promoAction: TradePromoActionViewEntity, docForm: String, docId: String)
    abstract fun calculateMultiply(promoAction: TradePromoActionViewEntity): Any
    abstract fun validate(promoAction: TradePromoActionViewEntity, context: Context): PromoValidationResult
    abstract fun getCountNeedToBy(promoAction: TradePromoActionViewEntity): Double
    abstract fun getCountAlreadyBought(promoAction: TradePromoActionViewEntity): Double

    /**
     * Выбранные бонусы расчитываются всегда одинаково
     * если для этой акции пользователь не может выбрать бонусы из списка
     */
    fun calculateSelectedBenefits(promoAction: TradePromoActionViewEntity) {
        // When gifts cannot be chosen, each benefit's quantity is fixed by how many times the
        // action applies. For example, multiplyUse 3 with giftQnt 2 gives countInPromo 6.
        if(promoAction.giftChoiseAbility.not()) {
            promoAction.tradePromoBenefits.forEach {
                it.countInPromo = promoAction.multiplyUse * it.giftQnt
            }
        }
    }

    /**
     * Sums the promo quantities of all grid products. An empty grid yields 0.0.
     */
    fun getCountAlreadyBoughtItems(promoAction: TradePromoActionViewEntity): Double {
        var count = 0.0
        for(prGrEntity in  promoAction.productsAvailableInGrid) {
            count += prGrEntity.countInPromo
        }
        return count
    }

    /**
     * Counts qualifying grid rows, not units: a row counts once when something is ordered and the
     * order meets needOrder. Rows with countInOrder 5 and needOrder 3, 2 and 4, and 0 and 0, give
     * 1.0.
     */
    open fun getCountAvailableInGrid(promoAction: TradePromoActionViewEntity): Double {
        var count = 0.0

        for(item in promoAction.productsAvailableInGrid) {
            if (item.countInOrder > 0 && item.countInOrder >= item.needOrder)
                count++
        }
        return count
    }

    /**
     * Валидация для бюджетирования
     */
    fun validateBudgets(promoAction: TradePromoActionViewEntity, ctx: Context): PromoValidationResult? {
        // Only the error path fills this object. Success is signalled by returning null instead.
        val validationResult = PromoValidationResult()

        // With no budgets, or an empty list, validation passes and null is returned.
        if(promoAction.promoBudgets != null && promoAction.promoBudgets.isNullOrEmpty().not()) {
            promoAction.promoBudgets?.forEach {
                // Only operation-count budgets are checked here. Gift-count and sum budgets never
                // block validation.
                if(it.budgetOptions == BudgetOptions.OperationCount) {
                    // The limit compared here excludes this action's own current usage, so
                    // re-saving the same action is not counted twice. The message, however, shows
                    // budgetLimit.
                    if(promoAction.multiplyUse > it.availableBudgetWithoutCurrentPromoAmount) {
                        validationResult.errorMessage = ctx.resources.getString(
                                R.string.promo_budget_limit_exceeded_msg,
                                ResultOfWorkAdapter.formatValue(promoAction.multiplyUse.toDouble()),
                                ResultOfWorkAdapter.formatValue(it.budgetLimit)
                        )
                        // Stops at the first exceeded budget, so at most one error message is
                        // reported.
                        return validationResult
                    }
                }
            }
        }

        return null
    }

    /**
     * Пересчитываем суммы использованных бюджетов после того, как акция была сохранена в docId:docForm
     */
    open fun calcNewUsedBudgetValueAndSave(promoAction: TradePromoActionViewEntity, docId: String, docForm: String) {
        // Each budget is recalculated from the current state of the action and stored
        // independently. A null budget list does nothing.
        promoAction.promoBudgets?.forEach { budget ->
            val newBudget = when(budget.budgetOptions) {
                // For a gift-count budget the usage is the total gift quantity across all
                // benefits.
                BudgetOptions.GiftsCount -> promoAction.tradePromoBenefits.sumByDouble { it.countInPromo }
                BudgetOptions.OperationCount -> {
                    // Runs the per-type calculation first so that multiplyUse is current before it
                    // is stored as the operation count.
                    calculateMultiply(promoAction)
                    promoAction.multiplyUse.toDouble()
                }
                BudgetOptions.Sum -> {
                    // For this type the budget measures the discount amount given on grid products
                    // that are also benefits. Benefits with no matching grid product add nothing.
                    if (promoAction.type == ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT) {
                        // Grid rows are indexed by productId. If two rows share an id, toMap keeps
                        // the last one.
                        val grMap = promoAction.productsAvailableInGrid.map { it.productId to it }.toMap()
                        var sum = 0.0
                        promoAction.tradePromoBenefits.forEach {
                            if (grMap.containsKey(it.productId)) {
                                val base = grMap[it.productId]!!.price
                                val rowSum = base * grMap[it.productId]!!.countInPromo
                                // This equals rowSum × discount / 100. For example, price 50 ×
                                // countInPromo 4 = 200 at 10 % gives 20.
                                val tmpDiscount =  rowSum - (1 - (it.discount/100)) * rowSum
                                sum += tmpDiscount
                            }
                        }
                        sum
                    } else {
                        // For other types the budget measures the price reduction on gifts:
                        // (basePrice − giftPrice) × giftQnt × countInPromo. For example, 100 and
                        // 80 with 1 × 2 give 40.
                        var sum = 0.0
                        promoAction.tradePromoBenefits.forEach {
                            if (it.countInPromo > 0)
                                sum += (it.basePrice * it.giftQnt * it.countInPromo) - (it.giftPrice * it.giftQnt * it.countInPromo)
                        }
                        sum
                    }
                }
                else -> 0.0
            }

            // The old usage row for this budget item, document and form is always removed first,
            // so a recalculation replaces rather than adds.
            val deleteQuery = "DELETE FROM TempBudgetUsage \n" +
                    "                        WHERE promoBudgetId = ${sqlLiteral(budget.budgetId)} \n" +
                    "                          AND promoBudgetItemId = ${sqlLiteral(budget.budgetItemId)}\n" +
                    "                          AND docOrderId = ${sqlLiteral(docId)} \n" +
                    "                          AND form = ${sqlLiteral(docForm)}"
            Db.getInstance().execSQL(deleteQuery)
            // A zero result leaves no usage row at all, so an unused budget disappears from
            // TempBudgetUsage.
            if(newBudget != 0.0) {
                saveUsedPromoBudget(budget, newBudget, docId, docForm)
            }
        }
    }

    /**
     * Сохраняем временно сумму потраченную клиентом на бюджет
     * в TempBudgetUsage
     */
    open fun saveUsedPromoBudget(budgetByPromoAction: BudgetByPromoAction, newBudgetValue: Double, docId: String, docForm: String) {
        // INSERT OR REPLACE overwrites an existing row that conflicts on the table's key instead
        // of failing. levelId is written unquoted as a number.
        val insertQuery = "INSERT OR REPLACE INTO TempBudgetUsage \n" +
                "               (promoBudgetItemId, docOrderId, promoBudgetId, activityId, levelId, ttExtId, usedBudget, form)\n" +
                "               VALUES (${sqlLiteral(budgetByPromoAction.budgetItemId)},\n" +
                "                       ${sqlLiteral(docId)},\n" +
                "                       ${sqlLiteral(budgetByPromoAction.budgetId)},\n" +
                "                       ${sqlLiteral(budgetByPromoAction.activityId)}, \n" +
                "                        ${budgetByPromoAction.budgetLevel.id},\n" +
                "                       ${sqlLiteral(RenbevioContext.getInstance().currentPointOfSale?.extID ?: "")},\n" +
                "                        ${BigDecimal.valueOf(newBudgetValue).setScale(2, RoundingMode.HALF_UP).toDouble()},\n" +
                "                       ${sqlLiteral(docForm)})"
        // The used value is rounded half-up to two decimals first. For example, 12.345 is stored
        // as 12.35.
        Db.getInstance().execSQL(insertQuery)
    }

    /**
     * Only subclasses that support setting the multiplier directly override this. For any other
     * type the call throws.
     */
    open fun setMultiply(promoAction: TradePromoActionViewEntity, multiply: Int) {
        throw IllegalArgumentException("DOES NOT SUPPORT IT IN THIS TYPE PROMO ${this::class.java.simpleName}")
    }

    /**
     * Так как суммы в рамках заказа по одной акции, могут быть не связаны между собой,
     * для удаления используем общую логику
     * т.е. забираем все строки бонусов относящиеся к данной акции и прописываем нулевые значения,
     * чтоб понимать что подарок был, но из-за логики, был обнулен
     * или удаляем полностью
     */
    fun delete(promoAction: TradePromoActionViewEntity, docForm: String, docId: String) {
        // Step one zeroes quantity and discount only in the given form's columns, keeping rows
        // that the other form still uses. The form name selects the column, such as OrdersI or
        // OrdersII.
        val query = "UPDATE TempOrderItems \n" +
                "        SET Orders$docForm = 0, Discount$docForm = 0 \n" +
                "        WHERE PromoActionId$docForm = ${sqlLiteral(promoAction.id)} and OrderHeaderID = ${sqlLiteral(docId)}"
        Db.getInstance().execSQL(query)

        // Step two removes the action's rows whose quantities are zero or NULL in both forms. It
        // relies on step one having zeroed the current form.
        val queryClean = """
               DELETE FROM TempOrderItems 
               WHERE 
               (PromoActionIdI = ${sqlLiteral(promoAction.id)} or PromoActionIdII = ${sqlLiteral(promoAction.id)}) and 
               OrderHeaderID = ${sqlLiteral(docId)} and (coalesce(OrdersI, 0) + coalesce(OrdersII, 0)) = 0
               """.trimIndent()
        Db.getInstance().execSQL(queryClean)

        // Builds a comma-separated, quoted IN list of budget item ids. A null or empty budget list
        // skips the usage cleanup.
        val promoBudgetCodesStr = promoAction.promoBudgets?.joinToString { sqlLiteral(it.budgetItemId) }
        if (promoBudgetCodesStr.isNullOrEmpty().not()) {
            val deleteBudgetUsage = """DELETE FROM TempBudgetUsage 
                   WHERE activityId = ${sqlLiteral(promoAction.id)} 
                     AND promoBudgetItemId IN ($promoBudgetCodesStr)
                     AND docOrderId = ${sqlLiteral(docId)} 
                     AND form = ${sqlLiteral(docForm)} """.trimMargin()
            Db.getInstance().execSQL(deleteBudgetUsage)
        }
    }

    /**
     * Returns an SQL expression, not a value: SQLite evaluates it per statement into a lowercase
     * version-4-style UUID string. The variant character is picked from A, B, 8 or 9.
     */
    open fun getRandomUUID(): String {
        return "(lower(hex( randomblob(4)) || '-' || hex( randomblob(2)) || '-' || " +
                "'4' || substr( hex( randomblob(2)), 2) || '-' || substr('AB89', 1 + (abs(random()) % 4) , 1) " +
                " || substr(hex(randomblob(2)), 2) || '-' || hex(randomblob(6))))"
    }

    /**
     * sqlEscapeString wraps the text in single quotes and doubles any inner quotes. A null
     * argument becomes the quoted text 'null', not SQL NULL.
     */
    private fun sqlLiteral(value: Any?): String {
        return DatabaseUtils.sqlEscapeString(value.toString())
    }

    /**
     * Сохраняем бонусы для заказа
     * promoAction - акция которую мы для которой сохраняем бонусы
     * docForm - форма документа (I, II)
     * docId - код заказа
     */
    open fun savePromoBenefits(promoAction: TradePromoActionViewEntity, docForm: String, docId: String, giftQnt: (TradePromoBenefitViewEntity) -> Double) {
        var anotherDocForm = "I"
        if(docForm == "I") anotherDocForm = "II"

        // Only benefits with a positive quantity are written. Zeroed benefits are left to delete
        // or to the subclass.
        promoAction.tradePromoBenefits
                .filter { it.countInPromo > 0 }
                .forEach({ item ->
                val idQuery = """SELECT ID
                       FROM TempOrderItems
                       WHERE OrderHeaderID = ${sqlLiteral(docId)} 
                         AND (PromoActionId$anotherDocForm = ${sqlLiteral(promoAction.id)} 
                              OR PromoActionId$docForm = ${sqlLiteral(promoAction.id)}) 
                         AND ProductExtID = ${sqlLiteral(item.productId)} 
                         AND TradePromoReason = ${OrderReasonTypes.BENEFIT.id} 
                         ${if(item.warehouseExtId != null) "AND warehouseExtId = ${sqlLiteral(item.warehouseExtId)}" else ""} """
                // Looks for an existing benefit row for this product and action in either form,
                // narrowed by warehouse when one is set. The code treats a result of 0 as not
                // found.
                var rowID = Db.getInstance().getDataIntValue(idQuery, 0)
                var insert = true
                // An existing row's ID is reused, so the INSERT OR REPLACE below overwrites it.
                // Otherwise the next ID is max(ID) + 1.
                if (rowID != 0) {
                    insert = false
                } else {
                    rowID = Db.getInstance().getDataIntValue("SELECT max(ID) FROM TempOrderItems", 0)
                    rowID += 1
                }

                val exec: String
                // Only a new row with a warehouse is built from scratch. All other cases copy an
                // existing product row of this order.
                if(insert && item.warehouseExtId != null) {
                    // Новая строка со складом: все значения задаются явно
                    val giftQntCount = giftQnt(item)
                    // The row sum is the gift price times the gift quantity, rounded half-up to
                    // three decimals. For example, 12.5 × 3 gives 37.5. The other form gets sum 0
                    // and quantity 0.
                    val preciseAmount = BigDecimal(item.giftPrice * giftQntCount).setScale(3, RoundingMode.HALF_UP).toDouble()
                    // PriceBasic comes from the price-list line for the order's header, falling
                    // back to 0 when none matches.
                    exec = "INSERT OR REPLACE INTO TempOrderItems \n" +
                            "                           (ID, UUID, OrderHeaderID, ProductExtID, Name, Amount, PriceI, PriceII, \n" +
                            "                           PricePromoI, PricePromoII, RowSum$docForm, RowSum$anotherDocForm, EAN, \n" +
                            "                           DiscountI, DiscountII, PromoActionId$docForm, PromoActionId$anotherDocForm, \n" +
                            "                           Orders$docForm, Orders$anotherDocForm, TradePromoReason, warehouseExtId,\n" +
                            "                           PriceBasic) \n" +
                            "                           VALUES (\n" +
                            "                             $rowID, ${getRandomUUID()}, ${sqlLiteral(docId)}, ${sqlLiteral(item.productId)}, \n" +
                            "                             ${sqlLiteral(item.nameProduct)}, ${item.amountRemains}, \n" +
                            "                             ${item.giftPrice}, ${item.giftPrice},\n" +
                            "                             ${item.giftPrice}, ${item.giftPrice}, $preciseAmount, 0, \n" +
                            "                             (SELECT EAN FROM Products WHERE productId = ${sqlLiteral(item.productId)}),\n" +
                            "                             0, 0, ${sqlLiteral(promoAction.id)}, null, \n" +
                            "                             $giftQntCount,\n" +
                            "                             0,\n" +
                            "                             ${OrderReasonTypes.BENEFIT.id},\n" +
                            "                             ${sqlLiteral(item.warehouseExtId)}, \n" +
                            "                             COALESCE((SELECT pi.Price FROM PriceItems pi \n" +
                            "                                        LEFT JOIN TempOrderHeaders toh ON toh.ID = ${sqlLiteral(docId)} \n" +
                            "                                        WHERE pi.ProductId = ${sqlLiteral(item.productId)} \n" +
                            "                                            AND pi.PriceHeaderId = toh.PriceHeaderExtID), 0)\n" +
                            "                           )"
                } else {
                    // Иначе строка бонуса копируется из уже существующей строки товара в заказе
                    exec = "\n" +
                            "                      INSERT OR REPLACE INTO TempOrderItems\n" +
                            "                      (ID, UUID, OrderHeaderID, ProductExtID, Name, Amount, PriceI, PriceII, PricePromoI, \n" +
                            "                      PricePromoII, RowSumI, RowSumII, EAN, DiscountI, DiscountII, \n" +
                            "                      PromoActionId$docForm, \n" +
                            "                      PromoActionId$anotherDocForm, \n" +
                            "                      Orders$docForm, \n" +
                            "                      Orders$anotherDocForm, \n" +
                            "                      TradePromoReason" + (if(item.warehouseExtId != null) ", warehouseExtId" else "") +", \n" +
                            "                      PriceBasic)\n" +
                            "                      SELECT $rowID AS ID, ${getRandomUUID()}, OrderHeaderID, ProductExtID,\n" +
                            "                      Name, Amount, PriceI, PriceII, ${item.giftPrice}, ${item.giftPrice}, \n" +
                            "                      RowSumI, RowSumII, EAN, 0, 0, ${sqlLiteral(promoAction.id)} AS PromoActionId$docForm, \n" +
                            "                      (SELECT PromoActionId$anotherDocForm         \n" +
                            "                        FROM TempOrderItems \n" +
                            "                        WHERE OrderHeaderID = ${sqlLiteral(docId)} \n" +
                            "                          AND ProductExtID = ${sqlLiteral(item.productId)} \n" +
                            "                          AND PromoActionId$anotherDocForm = ${sqlLiteral(promoAction.id)}) AS PromoActionId$anotherDocForm, \n" +
                            "                          ${giftQnt(item)} AS Orders$docForm, " +
                            (if (insert) "0" else
                                "coalesce(\n" +
                                        "                                 (SELECT Orders$anotherDocForm\n" +
                                        "                                   FROM TempOrderItems\n" +
                                        "                                   WHERE OrderHeaderID = ${sqlLiteral(docId)}\n" +
                                        "                                     AND ProductExtID = ${sqlLiteral(item.productId)}\n" +
                                        "                                     AND PromoActionId$anotherDocForm = ${sqlLiteral(promoAction.id)}\n" +
                                        "                                     AND TradePromoReason = ${OrderReasonTypes.BENEFIT.id}\n" +
                                        "                                 ), 0\n" +
                                        "                               )"
                                    ) +
                            " AS Orders$anotherDocForm, \n" +
                            "                          ${OrderReasonTypes.BENEFIT.id} AS TradePromoReason,\n" +
                            "                          ${if(item.warehouseExtId != null) " ${sqlLiteral(item.warehouseExtId)} AS warehouseExtId," else ""}\n" +
                            "                          COALESCE(pi.Price, 0) AS PriceBasic\n" +
                            "                          FROM TempOrderItems\n" +
                            "                          LEFT JOIN TempOrderHeaders toh ON toh.ID = ${sqlLiteral(docId)}\n" +
                            "                          LEFT JOIN PriceItems pi ON ProductExtID = pi.ProductId \n" +
                            "                                AND toh.PriceHeaderExtID = pi.PriceHeaderId\n" +
                            "                          WHERE OrderHeaderID = ${sqlLiteral(docId)} \n" +
                            "                                AND ProductExtID = ${sqlLiteral(item.productId)} \n" +
                            "                          LIMIT 1"
                }

                // A new row starts the other form's quantity at 0. A replaced row keeps the other
                // form's benefit quantity via the coalesce subquery, so saving one form does not
                // wipe the other.
                Db.getInstance().execSQL(
                        exec
                )
        })
    }
}
