package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic

import android.content.Context

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.PromoValidationResult
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes
import renbevio.app.com.renbevio.main.services.LocalSettings

import kotlin.math.roundToInt

class ActionByNOfMGetBonusHelper: ActionBaseHelper() {
    /**
     * Besides returning the shortfall, this sets multiplyUse, so validate also refreshes it.
     * Example: totalQnt 5.0 and 12 units bought give remain 2, multiply 2 and a result of 3; 10
     * units give 0.
     */
    override fun calculateMultiply (promoAction: TradePromoActionViewEntity): Int {
            val basketQnt = promoAction.totalQnt.roundToInt()

            val countAlreadyBought = getCountAlreadyBought(promoAction).toInt()

            val remain = countAlreadyBought % basketQnt
            val multiply = countAlreadyBought / basketQnt
            promoAction.multiplyUse = multiply

            return if (remain > 0) basketQnt - remain else 0

    }

    override fun calculateBenefits (promoAction: TradePromoActionViewEntity) {
        calculateSelectedBenefits(promoAction)
    }

    /**
     * Passes only when the shortfall is zero. The budget check runs only after that, and a
     * non-null budget result replaces this one.
     */
    override fun validate (promoAction: TradePromoActionViewEntity, context: Context): PromoValidationResult {
        val remain = calculateMultiply(promoAction)

        val result = PromoValidationResult()
        result.result = remain == 0

        if (!result.result) {
            result.errorMessage = ""
            // The message gets the rounded basket size and the number of missing units.
            result.errorMessage = context.resources.getString(R.string.error_during_promo_validation_type_by_n_of_m_get_bonus,
                    "" + Math.round(promoAction.totalQnt),
                    "" + remain)
        }


        if (LocalSettings.isEnableBlockPromoOverLimit() && result.result) {
            val validationBudget = validateBudgets(promoAction, context)
            if (validationBudget != null) return validationBudget
        }

        return result
    }

    /**
     * Rounds totalQnt to the nearest whole number, the same size that calculateMultiply uses as
     * basketQnt.
     */
    override fun getCountNeedToBy(promoAction: TradePromoActionViewEntity): Double {
        return Math.round(promoAction.totalQnt).toDouble()
    }

    override fun getCountAlreadyBought(promoAction: TradePromoActionViewEntity): Double {
        var countAlreadyInOrder = 0
        // Each countInPromo goes through toInt before it is added, so the sum is a whole count.
        promoAction.productsAvailableInGrid.map { countAlreadyInOrder += it.countInPromo.toInt() }
        return countAlreadyInOrder.toDouble()
    }

    override fun updateInDb (promoAction: TradePromoActionViewEntity, formDoc: String, docId: String) {
        // "I" maps to "II", and any other value maps to "I".
        val nextFormDoc = if (formDoc == "I") "II" else "I"

        // Обнуляем заказанное по акции для текущего шага
        val promoId = sqlText(promoAction.id)
        val headerId = sqlText(docId)
        var sql = "UPDATE TempOrderItems \n" +
                "SET Orders$formDoc = 0\n" +
                "WHERE PromoActionId$formDoc = '$promoId' and OrderHeaderID = '$headerId'"
        // Clears this form's quantity on every row tied to the promo, so products no longer
        // selected drop to zero.
        Db.getInstance().execSQL(sql)

        sql = "DELETE FROM TempOrderItems \n" +
                "WHERE \n" +
                "(PromoActionIdI = '$promoId' or PromoActionIdII = '$promoId') and \n" +
                "OrderHeaderID = '$headerId' and (coalesce(OrdersI, 0) + coalesce(OrdersII, 0)) = 0"
        // Removes promo rows that are now zero on both forms, while rows still ordered on the
        // other form stay.
        Db.getInstance().execSQL(sql)

        val products = promoAction.productsAvailableInGrid.filter { it.countInPromo > 0 }
        products.map {
            val productId = sqlText(it.productId)

            sql = "SELECT ID \n" +
                    "FROM TempOrderItems \n" +
                    "WHERE OrderHeaderID = '$headerId'\n" +
                    "  AND (PromoActionId$nextFormDoc = '$promoId' OR PromoActionId$formDoc = '$promoId') \n" +
                    "  AND ProductExtID = '$productId'\n" +
                    "  AND TradePromoReason = ${OrderReasonTypes.NEED_SET.id}"
            // Reuses the ID of an existing NEED_SET row for this product, so INSERT OR REPLACE
            // overwrites that row; a result of 0 is treated as no such row.
            var id = Db.getInstance().getDataIntValue(sql, 0)

            if (id == 0) {
                sql = "SELECT max(ID) FROM TempOrderItems"
                // A new row takes max(ID)+1.
                id = Db.getInstance().getDataIntValue(sql, 0) + 1
            }

            // Copies product and price fields from one existing row of this product in the header
            // and sets this form's promo id and quantity. It carries over the other form's promo
            // id and quantity only from a row linked to this promo, with the quantity defaulting
            // to 0. PriceBasic comes from the header's price list, or 0 when there is no match.
            sql = "INSERT OR REPLACE INTO TempOrderItems \n" +
                    "(ID, UUID, OrderHeaderID, ProductExtID, Name, Amount, PriceI, PriceII, RowSumI, RowSumII, EAN, DiscountI, DiscountII, PromoActionId$formDoc, PromoActionId$nextFormDoc, Orders$formDoc, Orders$nextFormDoc, TradePromoReason, PriceBasic) \n" +
                    "SELECT $id AS ID, ${getRandomUUID()}, OrderHeaderID, ProductExtID, Name, Amount, PriceI, PriceII, RowSumI, RowSumII, EAN, DiscountI, DiscountII,   " +
                    "'$promoId' AS PromoActionId$formDoc, \n" +
                    "  (SELECT PromoActionId$nextFormDoc \n" +
                    "        FROM TempOrderItems \n" +
                    "        WHERE OrderHeaderID = '$headerId'\n" +
                    "        AND ProductExtID = '$productId'\n" +
                    "        AND PromoActionId$nextFormDoc = '$promoId') AS PromoActionId$nextFormDoc, \n" +
                    "${it.countInPromo} AS Orders$formDoc, \n" +
                    "  coalesce((SELECT Orders$nextFormDoc \n" +
                    "        FROM TempOrderItems \n" +
                    "        WHERE OrderHeaderID = '$headerId' AND ProductExtID = '$productId' AND PromoActionId$nextFormDoc = '$promoId'), 0) as Orders$nextFormDoc, \n " +
                    "${OrderReasonTypes.NEED_SET.id} AS TradePromoReason, COALESCE(pi.Price, 0) AS PriceBasic \n" +
                    "FROM TempOrderItems\n" +
                    "LEFT JOIN TempOrderHeaders toh ON toh.ID = '$headerId' \n\n" +
                    "LEFT JOIN PriceItems pi ON ProductExtID = pi.ProductId AND toh.PriceHeaderExtID = pi.PriceHeaderId \n\n" +
                    "WHERE OrderHeaderID = '$headerId' AND ProductExtID = '$productId' \n" +
                    "LIMIT 1"
            Db.getInstance().execSQL(sql)
        }

        savePromoBenefits(promoAction, formDoc, docId) {
            // With gift choice, a product with countInPromo 2 and giftQnt 3 gives 6 bonus units;
            // otherwise it gives 2.
            if (promoAction.giftChoiseAbility) it.countInPromo * it.giftQnt else it.countInPromo
        }
        calcNewUsedBudgetValueAndSave(promoAction, docId, formDoc)
    }

    /**
     * Doubles single quotes so the value fits inside a quoted SQL literal; a null value becomes
     * the text null.
     */
    private fun sqlText(value: Any?): String = value.toString().replace("'", "''")
}
