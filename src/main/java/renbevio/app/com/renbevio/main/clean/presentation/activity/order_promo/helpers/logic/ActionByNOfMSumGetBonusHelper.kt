/*
 * Applies a promo rule in which the value of promo items (price times countInPromo) must reach
 * promoAction.needBuy. calculateMultiply counts how many whole thresholds the promo value covers
 * and stores that count in multiplyUse. validate turns that count into a pass or fail result with
 * a localized message and an optional budget check. checkAndMoveProductsToPromo moves order
 * quantities into the promo, starting with the highest price, until the threshold is met.
 * updateInDb rewrites the promo rows of one document form in TempOrderItems with raw SQL, then
 * saves the benefits and the used budget.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic

import android.content.Context
import android.database.DatabaseUtils
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.PromoValidationResult
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes
import renbevio.app.com.renbevio.main.services.LocalSettings
import java.math.RoundingMode
import java.text.DecimalFormat

class ActionByNOfMSumGetBonusHelper : ActionBaseHelper() {

    /**
     * Works on copies of the products and writes only promoAction.multiplyUse. A non-empty result
     * means the threshold is not reached, and validate reads it that way.
     */
    override fun calculateMultiply(promoAction: TradePromoActionViewEntity): List<ProductAvailableInGridEntity> {

        val needBuy = promoAction.needBuy
        // Copies are needed because the loop zeroes countInPromo, and the grid entities shown to
        // the user must keep their quantities.
        val activeProducts =
            ArrayList(promoAction.productsAvailableInGrid.map { it.copy() })
        promoAction.multiplyUse = 0

        var currentSum = activeProducts.sumByDouble { it.price * it.countInPromo }
        // Below the threshold, every copy is returned, including those with zero countInPromo. The
        // result is therefore non-empty unless the grid has no products.
        if (currentSum < needBuy) return activeProducts

        currentSum = 0.0
        // Running total with carry. For example, with needBuy 100 and items worth 60 then 70, the
        // total is 60, then 130, which adds 1 to multiplyUse and keeps 30 as the remainder.
        activeProducts.forEach {
            currentSum += it.price * it.countInPromo
            it.countInPromo = 0.0
            if (currentSum >= needBuy) {
                promoAction.multiplyUse = promoAction.multiplyUse + (currentSum/needBuy).toInt()
                currentSum %= needBuy
            }
        }
        // Every copy had countInPromo set to zero in the loop, so this branch yields an empty
        // list.
        return activeProducts.filter { it.countInPromo > 0 }
    }

    override fun setMultiply(
        promoAction: TradePromoActionViewEntity,
        multiply: Int
    ) {
    }

    override fun getCountNeedToBy(promoAction: TradePromoActionViewEntity): Double =
        promoAction.needBuy

    /**
     * Only the list is copied, not the entities. Values are summed for items with a positive promo
     * quantity.
     */
    override fun getCountAlreadyBought(promoAction: TradePromoActionViewEntity): Double {
        val activeProducts = ArrayList(promoAction.productsAvailableInGrid)
            .filter { it.countInPromo > 0 }
        return activeProducts.sumByDouble { it.price * it.countInPromo  }
    }

    /**
     * Combines the order value with the part of the promo value left over above whole multiples of
     * needBuy. For example, order 50, promo 130 and needBuy 100 give 50 + 30 = 80.
     */
    override fun getCountAvailableInGrid(promoAction: TradePromoActionViewEntity): Double {
        var curSum = promoAction.productsAvailableInGrid
            .sumByDouble { (it.countInOrder * it.price) }
        curSum += promoAction.productsAvailableInGrid
            .sumByDouble { (it.countInPromo * it.price) } % promoAction.needBuy
        return curSum
    }

    override fun calculateBenefits(promoAction: TradePromoActionViewEntity) {
        calculateSelectedBenefits(promoAction)
    }

    override fun validate(
        promoAction: TradePromoActionViewEntity,
        context: Context
    ): PromoValidationResult {

        // This call also resets and recomputes promoAction.multiplyUse as a side effect.
        val calculatedMultiply = calculateMultiply(promoAction)
        val validate = PromoValidationResult()
        validate.result = calculatedMultiply.isEmpty()

        if (!validate.result) {
            val sum = promoAction.productsAvailableInGrid
                .sumByDouble { item -> item.countInPromo * item.price }
            // Prints at most two decimals for the required sum and the current promo sum in the
            // message.
            val df = DecimalFormat("#.##")
            df.roundingMode = RoundingMode.HALF_DOWN
            validate.errorMessage =
                context.resources.getString(
                    R.string.error_during_promo_validation_type_by_n_of_m_sum_get_bonus,
                    df.format(promoAction.needBuy),
                    df.format(sum)
                )
        }

        // The budget check runs only after the sum check passes. A non-null budget result replaces
        // the successful one.
        if (LocalSettings.isEnableBlockPromoOverLimit() && validate.result == true) {
            val budgetValidate = validateBudgets(promoAction, context)
            if (budgetValidate != null) {
                return budgetValidate
            }
        }
        return validate
    }

    override fun updateInDb(
        promoAction: TradePromoActionViewEntity,
        docForm: String,
        docId: String
    ) {

        // Any form other than "I" is treated as form I's opposite, "II".
        val docFormOpposite = when (docForm) {
            "I" -> "II"
            else -> "I"
        }

        // Помечаем все позиции в промо данной форм-фактора для данной акции как 0 чтобы затереть прошлую промо-схему
        // и если в текущей схеме что-то не оставалось в акции - акция не будет содержать неверных данных
        val promoIdLiteral = sqlLiteral(promoAction.id)
        // All ids go through sqlLiteral, so they reach SQL as quoted, escaped strings.
        val docIdLiteral = sqlLiteral(docId)
        val upQuery = "" +
                "\n            UPDATE TempOrderItems" +
                "\n                   SET Orders$docForm = 0" +
                "\n            WHERE PromoActionId$docForm = " + promoIdLiteral + " AND OrderHeaderID = " + docIdLiteral
        Db.getInstance().execSQL(upQuery)

        // Удаляем позиции акции из документа (при условии что кол-во в них по обеим формам == 0)
        val qDelete = "" +
                "\n             DELETE FROM TempOrderItems" +
                "\n             WHERE (PromoActionIdI = " + promoIdLiteral + " \n" +
                "                    OR PromoActionIdII = " + promoIdLiteral + ") AND\n" +
                "             OrderHeaderID = " + docIdLiteral + " AND (coalesce(OrdersI, 0) + coalesce(OrdersII, 0)) = 0"
        Db.getInstance().execSQL(qDelete)

        // Вставка/обновление новых значений промо-продуктов в документ
        val promoProducts = promoAction.productsAvailableInGrid
            .filter { it.countInPromo > 0 }
        for (promoProduct in promoProducts) {
            val productIdLiteral = sqlLiteral(promoProduct.productId)
            val checkSql =
                "" +
                        "\n                        SELECT ID" +
                        "\n                        FROM TempOrderItems" +
                        "\n                        WHERE OrderHeaderID = " + docIdLiteral + " \n" +
                        "                              AND (PromoActionId$docFormOpposite = " + promoIdLiteral + " \n" +
                        "                                   OR PromoActionId$docForm = " + promoIdLiteral + ") \n" +
                        "                              AND ProductExtID = " + productIdLiteral + " \n" +
                        "                              AND TradePromoReason = " + OrderReasonTypes.NEED_SET.id
            // Изменяем существующую позицию или создаем новую
            var positionId = Db.getInstance().getDataIntValue(checkSql, 0)
            // Tracks whether this product gets a new row, which decides how the opposite form's
            // quantity is filled below.
            var insert = false
            if (positionId == 0) {
                insert = true
                val maxIdSql = "SELECT max(ID) FROM TempOrderItems"
                // A new row takes one above the highest ID currently in TempOrderItems.
                positionId = 1 + Db.getInstance().getDataIntValue(maxIdSql, 0)
            }

            // Если вставляем новую позицию по второй форме - для первой формы ставим ноль
            var amountSecondForm = "0"
            // An existing row, or a new row under form I, keeps the opposite form's promo quantity
            // through a subquery that falls back to 0. Only a new row under form II gets a literal
            // zero.
            if (!insert || docForm != "II") {
                val amFormQuery = "" +
                        "\n              coalesce((SELECT Orders$docFormOpposite" +
                        "         \n                         FROM TempOrderItems" +
                        "         \n                         WHERE OrderHeaderID = " + docIdLiteral + " \n" +
                        "                           AND ProductExtID = " + productIdLiteral + " \n" +
                        "                           AND PromoActionId$docFormOpposite = " + promoIdLiteral + "), 0)"
                amountSecondForm = amFormQuery
            }

            // INSERT OR REPLACE ... SELECT copies name, prices, sums and discounts from one
            // existing row of the same product in this document. If the document has no row for
            // that product, the SELECT returns nothing and no row is written. The row ID is the
            // one found or created above.
            val sql = "" +
                    "INSERT OR REPLACE INTO TempOrderItems\n" +
                    "              (ID, UUID, OrderHeaderID, ProductExtID, Name, Amount, PriceI, PriceII, \n" +
                    "              RowSumI, RowSumII, EAN, DiscountI, DiscountII, \n" +
                    "              PromoActionId$docForm, PromoActionId$docFormOpposite, \n" +
                    "              Orders$docForm, Orders$docFormOpposite, TradePromoReason) \n" +
                    "              SELECT $positionId AS ID, ${getRandomUUID()}, OrderHeaderID, ProductExtID, \n" +
                    "                Name, Amount, PriceI, PriceII, RowSumI, RowSumII, EAN, DiscountI, DiscountII,   \n" +
                    "                " + promoIdLiteral + " AS PromoActionId$docForm,   \n" +
                    "                 (SELECT PromoActionId$docFormOpposite" +
                    "         \n                 FROM TempOrderItems" +
                    "         \n                 WHERE OrderHeaderID = " + docIdLiteral + " \n" +
                    "                       AND ProductExtID = " + productIdLiteral + " \n" +
                    "                       AND PromoActionId$docFormOpposite = " + promoIdLiteral + "\n" +
                    "                 ) AS PromoActionId$docFormOpposite, \n" +
                    "                 ${promoProduct.countInPromo} AS Orders$docForm, " +
                    "$amountSecondForm AS Orders$docFormOpposite, ${OrderReasonTypes.NEED_SET.id} AS TradePromoReason\n" +
                    "              FROM TempOrderItems\n" +
                    "              WHERE OrderHeaderID = " + docIdLiteral + " \n" +
                    "                    AND ProductExtID = " + productIdLiteral + " \n" +
                    "              LIMIT 1";
            Db.getInstance().execSQL(sql)
        }

        // The quantity saved for each benefit is its countInPromo multiplied by giftQnt when gifts
        // can be chosen, otherwise countInPromo alone. The used budget is recalculated after that.
        savePromoBenefits(promoAction, docForm, docId) { benefitItem ->
            if (promoAction.giftChoiseAbility)
                benefitItem.countInPromo * benefitItem.giftQnt
            else
                benefitItem.countInPromo
        }
        calcNewUsedBudgetValueAndSave(promoAction, docId, docForm)
    }

    /**
     * The value is converted with toString before escaping, so a null id becomes the quoted text
     * 'null'.
     */
    private fun sqlLiteral(value: Any?): String =
        DatabaseUtils.sqlEscapeString(value.toString())

    /**
     * Mutates the grid entities in place, because the sorted list holds the same objects. Items
     * are moved from countInOrder to countInPromo until one more threshold is covered. The
     * function returns the touched products, or an empty list when the order cannot cover the
     * threshold.
     */
    fun checkAndMoveProductsToPromo(promoAction: TradePromoActionViewEntity): List<ProductAvailableInGridEntity> {

        val addedProducts = arrayListOf<ProductAvailableInGridEntity>()
        val productsSorted =
            promoAction.productsAvailableInGrid.sortedByDescending { it.price }
        var preliminarySumForActionByItem = 0.0
        // Promo value left over from thresholds that are already covered counts toward the next
        // one.
        var countLeft = productsSorted.sumByDouble { it.countInPromo * it.price } % promoAction.needBuy

        var totalSum = productsSorted.sumByDouble { it.countInOrder * it.price } + countLeft

        // Stops early when the whole order plus the leftover is still below needBuy.
        if (promoAction.needBuy > totalSum) return emptyList()
        // totalSum stays zero from here on, so the checks below depend only on
        // preliminarySumForActionByItem.
        totalSum = 0.0

        // Goes from the highest price down, so the threshold is reached with as few units as
        // possible.
        for (product in productsSorted) {
            var addedCount = 0.0
            if (product.countInOrder > 0) {
                do {
                    // Takes whole units, or the fractional rest when less than one unit remains.
                    // For example, countInOrder 2.5 is taken as 1, 1, 0.5. At least one step
                    // always runs.
                    addedCount += if (product.countInOrder - addedCount < 1)
                        product.countInOrder - addedCount else 1.0
                } while (countLeft + preliminarySumForActionByItem + (product.price * addedCount) < promoAction.needBuy && ((product.countInOrder - addedCount) > 0))

                product.countInOrder -= addedCount
                product.countInPromo += addedCount

                // Example: needBuy 100, leftover 30, price 40. Two units bring the sum to 30 + 80
                // = 110, so the loop stops, and the item keeps one unit in the order and gains two
                // in the promo.
                preliminarySumForActionByItem += countLeft + (product.price * addedCount)
                addedProducts.add(product)
                if (promoAction.needBuy <= totalSum + preliminarySumForActionByItem) break
                // Остаток от прошлых промо учитывается только для первого перенесенного товара
                countLeft = 0.0
            }
        }

        // Products already moved stay moved even when an empty list is returned here.
        if (totalSum + preliminarySumForActionByItem >= promoAction.needBuy)
            return addedProducts
        return emptyList()
    }
}
