/*
 * Implements a promo where buying a set total of units across eligible products earns a bonus.
 * Each product counts as unitCount times countInPromo, rounded to three decimals.
 * calculateMultiply turns that total into a number of full sets and stores it in multiplyUse,
 * which validate then reads. updateInDb rewrites the action's TempOrderItems rows for one document
 * form, "I" or "II", keeps the other form's values, and then saves benefits and budget usage.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic

import android.content.Context
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoBenefitViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.PromoValidationResult
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.Convert

class ActionByNOfMUnitsGetBonusHelper: ActionBaseHelper() {

    /**
     * Returns how much is still missing to reach the next full set, or 0 when the total is an
     * exact multiple. With totalQnt 10, a sum of 23 gives multiplyUse 2 and a remainder of 3, so
     * it returns 7. A sum of 20 returns 0.
     */
    override fun calculateMultiply(promoAction: TradePromoActionViewEntity): Double {
        val needPromoCnt: Double = promoAction.totalQnt
        var orderPromoUsedCnt = 0.0

        for (product in promoAction.productsAvailableInGrid) {
            // Rounding each term to three decimals keeps floating-point noise from unitCount out
            // of the sum.
            orderPromoUsedCnt += Math.round((product.unitCount * product.countInPromo) * 1000.0) / 1000.0
        }

        promoAction.multiplyUse = (orderPromoUsedCnt / needPromoCnt).toInt()
        // The tolerance treats a leftover such as 1e-9 as zero, so an exact multiple is not
        // reported as missing nearly a whole set.
        return if (orderPromoUsedCnt - promoAction.multiplyUse * needPromoCnt > 0.0000001)
            needPromoCnt - (orderPromoUsedCnt - promoAction.multiplyUse * needPromoCnt)
        else 0.0
    }

    override fun calculateBenefits(promoAction: TradePromoActionViewEntity) {
        calculateSelectedBenefits(promoAction)
    }

    /**
     * calculateMultiply must run first because it sets multiplyUse, which the branch below tests.
     */
    override fun validate(promoAction: TradePromoActionViewEntity, context: Context): PromoValidationResult {
        val orderPromoRest = calculateMultiply(promoAction)
        val validation = PromoValidationResult()

        if (promoAction.multiplyUse > 0) {
            validation.result = true
            // validation.result is already true at this point, so only the setting decides. A
            // non-null budget result replaces this one entirely.
            if (LocalSettings.isEnableBlockPromoOverLimit() && validation.result) {
                validateBudgets(promoAction, context)?.let { budgetValidation ->
                    return budgetValidation
                }
            }
        } else {
            // With multiplyUse 0, the rest is 0 only when the counted total is essentially zero.
            // So an untouched promo passes and a partial set fails.
            validation.result = orderPromoRest == 0.0

            if (!validation.result) {
                // The message stays empty when the action has no unitType, so the check fails
                // without any text.
                validation.errorMessage = ""
                // The message shows the required total and the missing amount. With totalQnt 10
                // and 4 counted, it shows 10 and 6.
                promoAction.unitType?.let {
                    validation.errorMessage = context.resources.getString(
                        R.string.error_during_promo_validation_type_by_n_of_m_unit_get_bonus,
                        it.shortLabel,
                        Convert.doubleUnitToStringWithS(promoAction.totalQnt),
                        Convert.doubleUnitToStringWithS(orderPromoRest),
                        it.shortLabel
                    )
                }
            }
        }
        return validation
    }

    override fun getCountNeedToBy(promoAction: TradePromoActionViewEntity): Double {
        return Math.round(promoAction.totalQnt * 1000.0) / 1000.0
    }

    /**
     * Uses the same per-product rounding as calculateMultiply, so this figure matches the sum used
     * there.
     */
    override fun getCountAlreadyBought(promoAction: TradePromoActionViewEntity): Double {
        var countAlreadyBought = 0.0
        for (product in promoAction.productsAvailableInGrid) {
            countAlreadyBought += Math.round((product.unitCount * product.countInPromo) * 1000.0) / 1000.0
        }
        return countAlreadyBought
    }

    override fun getCountAvailableInGrid(promoAction: TradePromoActionViewEntity): Double {
        var countAvailableInGrid = 0.0
        for (product in promoAction.productsAvailableInGrid) {
            // Uses countInOrder instead of countInPromo, so it reports what the order holds rather
            // than what is assigned to the promo.
            countAvailableInGrid += Math.round((product.unitCount * product.countInOrder) * 1000.0) / 1000.0
        }
        return countAvailableInGrid
    }

    override fun updateInDb(promoAction: TradePromoActionViewEntity, formDoc: String, docId: String) {
        // formDoc picks the Orders and PromoActionId columns this call writes. nextFormDoc names
        // the other pair, whose values are kept.
        val nextFormDoc = if (formDoc == "I") "II" else "I"

        // Zeroing this form's quantities first makes products dropped from the promo fall to zero.
        val updateSql =
            "UPDATE TempOrderItems \n" +
            "SET Orders$formDoc = 0\n" +
            "WHERE PromoActionId$formDoc = '" + promoAction.id + "' AND OrderHeaderID = '" + docId + "'"
        Db.getInstance().execSQL(updateSql)

        // Removes rows tied to the action in either form once both quantities are zero. Rows still
        // used by the other form survive.
        val deleteSql =
            "DELETE FROM TempOrderItems \n" +
            "WHERE \n" +
            "(PromoActionIdI = '" + promoAction.id + "' or PromoActionIdII = '" + promoAction.id + "') AND \n" +
            "OrderHeaderID = '" + docId + "' AND (coalesce(OrdersI, 0) + coalesce(OrdersII, 0)) = 0"
        Db.getInstance().execSQL(deleteSql)

        for (productAvailableInGrid in promoAction.productsAvailableInGrid.filter { s -> s.countInPromo > 0.0 }) {

            // Looks up an existing NEED_SET row for this product and action in either form, so
            // INSERT OR REPLACE overwrites it instead of adding a second row.
            var idField = Db.getInstance().getDataIntValue("SELECT ID \n" +
                    "FROM TempOrderItems \n" +
                    "WHERE OrderHeaderID = '" + docId + "' AND " +
                    "      (PromoActionId$nextFormDoc = '" + promoAction.id + "' or PromoActionId$formDoc = '" + promoAction.id + "') AND " +
                    "      ProductExtID = '" + productAvailableInGrid.productId + "' AND TradePromoReason = " + OrderReasonTypes.NEED_SET.id, 0)

            if (idField == 0) {
                // Takes one above the current maximum ID. On an empty table the default 0 gives 1.
                idField = Db.getInstance().getDataIntValue("select max(ID) from TempOrderItems", 0) + 1
            }

            // Copies product data from one existing row of this product in the document and writes
            // this form's action id and count. The other form's values are carried over by
            // subqueries, falling back to 0. If the document has no row for the product, the
            // SELECT yields nothing and no row is written.
            val sql =
                "INSERT OR REPLACE INTO TempOrderItems \n" +
                "  (ID, UUID, OrderHeaderID, ProductExtID, Name, Amount, PriceI, PriceII, RowSumI, RowSumII, EAN, DiscountI, DiscountII,   " +
                " PromoActionId$formDoc,   " +
                " PromoActionId$nextFormDoc,   " +
                " Orders$formDoc,   " +
                " Orders$nextFormDoc,   " +
                " TradePromoReason, PriceBasic) " +
                "SELECT \n" +
                "   $idField AS ID,  \n" +
                "   ${getRandomUUID()},\n " +
                "OrderHeaderID, " +
                "ProductExtID, " +
                "Name, " +
                "Amount, " +
                "PriceI, " +
                "PriceII, " +
                "RowSumI, " +
                "RowSumII, " +
                "EAN, DiscountI, DiscountII,  " +
                " '" + promoAction.id + "' AS PromoActionId$formDoc,  " +
                " (SELECT PromoActionId$nextFormDoc " +
                "        FROM TempOrderItems " +
                "        WHERE OrderHeaderID = '" + docId + "' AND ProductExtID = '" + productAvailableInGrid.productId + "' AND PromoActionId$nextFormDoc = '" + promoAction.id + "') AS PromoActionId$nextFormDoc, " +
                "${productAvailableInGrid.countInPromo} AS Orders$formDoc, " +
                "\n " +
                " coalesce((SELECT Orders$nextFormDoc " +
                "        FROM TempOrderItems " +
                "        WHERE OrderHeaderID = '" + docId + "' AND ProductExtID = '" + productAvailableInGrid.productId + "' AND PromoActionId$nextFormDoc = '" + promoAction.id + "'), 0) AS Orders$nextFormDoc, " +
                "\n " +
                " ${OrderReasonTypes.NEED_SET.id} AS TradePromoReason," +
                " COALESCE(pi.Price, 0) as PriceBasic \n" +
                "FROM TempOrderItems\n" +
                "LEFT JOIN TempOrderHeaders toh ON toh.ID = '" + docId + "' \n" +
                //подтягиваем в PriceBasic базовую цену товара
                "LEFT JOIN PriceItems pi ON ProductExtID = pi.ProductId \n" +
                "   AND toh.PriceHeaderExtID = pi.PriceHeaderId \n" +
                "WHERE OrderHeaderID = '" + docId + "' AND ProductExtID = '" + productAvailableInGrid.productId + "' LIMIT 1"
            Db.getInstance().execSQL(sql)
        }

        // Benefits are saved using each benefit's countInPromo as its quantity.
        savePromoBenefits(promoAction, formDoc, docId) { product: TradePromoBenefitViewEntity -> product.countInPromo }

        // Budget usage is recalculated after the rows are written.
        calcNewUsedBudgetValueAndSave(promoAction, docId, formDoc)
    }
}
