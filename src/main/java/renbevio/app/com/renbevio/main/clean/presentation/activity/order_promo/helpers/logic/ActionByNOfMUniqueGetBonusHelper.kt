package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic

import android.content.Context
import android.database.DatabaseUtils
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.PromoValidationResult
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes
import renbevio.app.com.renbevio.main.services.LocalSettings
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

class ActionByNOfMUniqueGetBonusHelper : ActionBaseHelper() {

    /**
     * Total-quantity mode: needs at least needBuy products reaching their needOrder, cuts each
     * such quantity down to a whole multiple of needOrder, and requires the sum to divide evenly
     * by totalQnt. Example: needBuy 2, totalQnt 6, A at 4 and B at 2 with needOrder 1 sum to 6, so
     * multiplyUse becomes 1 and the empty list marks success. On failure it returns the products
     * that reached needOrder, or the whole grid when none did.
     */
    private fun calculateMultiplyByTotalQuantity(promoAction: TradePromoActionViewEntity): List<ProductAvailableInGridEntity> {
        val countNeedToBuy = promoAction.needBuy.roundToInt()
        val productAvailableInGridFiltered = mutableListOf<ProductAvailableInGridEntity>()
        val productAvailableInGridWithMultiply = mutableListOf<ProductAvailableInGridEntity>()
        var uniqueBought = 0
        // Reset first so a failed check leaves multiplyUse at zero.
        promoAction.multiplyUse = 0
        promoAction.productsAvailableInGrid.forEach {
            if (it.countInPromo > 0.0 && it.needOrder > 0.0) {
                productAvailableInGridFiltered.add(it.copy())
                if (it.countInPromo >= it.needOrder) {
                    productAvailableInGridWithMultiply.add(it.copy())
                    uniqueBought++
                }
            }
        }

        if (uniqueBought >= countNeedToBuy) {
            var countAlreadyBought = 0.0
            productAvailableInGridFiltered.forEach {
                if (it.countInPromo >= it.needOrder && it.needOrder > 0.0) {
                    // Floors to whole steps of needOrder: count 5 with needOrder 2 gives 2 steps,
                    // so 4 is added; scale-3 rounding trims floating-point noise from the product.
                    val multiplyCount = (it.countInPromo / it.needOrder).toInt()
                    it.countInPromo = BigDecimal(multiplyCount * it.needOrder)
                        .setScale(3, RoundingMode.HALF_UP).toDouble()
                    countAlreadyBought += it.countInPromo
                }
            }
            // The totalQnt check guards the modulo; a sum that is not an exact multiple falls
            // through to the failure lists below.
            if (promoAction.totalQnt > 0 && (countAlreadyBought % promoAction.totalQnt == 0.0)) {
                promoAction.multiplyUse = (countAlreadyBought / promoAction.totalQnt).toInt()
                return emptyList()
            }
        }
        return if (productAvailableInGridWithMultiply.isEmpty())
            promoAction.productsAvailableInGrid
        else
            productAvailableInGridWithMultiply
    }

    /**
     * Unique-sets mode: repeatedly takes one set of needBuy distinct products, lowers each by its
     * needOrder and counts the set in multiplyUse, then returns whatever quantity is left over. An
     * empty result means every chosen item fell into a full set. A needBuy of 0 or less returns
     * the grid unchanged, which validate treats as invalid unless the grid is empty.
     */
    private fun calculateByUnique(promoAction: TradePromoActionViewEntity): List<ProductAvailableInGridEntity> {
        val countNeedToBuy = promoAction.needBuy.roundToInt()
        val productAvailableInGridFiltered = mutableListOf<ProductAvailableInGridEntity>()
        if (countNeedToBuy <= 0) {
            return promoAction.productsAvailableInGrid
        }

        promoAction.productsAvailableInGrid.forEach {
            if (it.countInPromo > 0.0 && it.needOrder > 0.0) {
                productAvailableInGridFiltered.add(it.copy())
            }
        }

        promoAction.multiplyUse = 0
        // Take out full sets of unique products while enough of them remain
        loop@ while (true) {
            val productAvailableFiltered = mutableListOf<ProductAvailableInGridEntity>()
            var uniqueCount = 0
            // Taking the products with the most remaining sets first lets more sets form. Example:
            // needBuy 2 with A=3, B=2, C=1 (needOrder 1) forms A+B, A+B, then A+C, giving
            // multiplyUse 3 and no leftovers.
            for (p in productAvailableInGridFiltered.sortedByDescending { it.countInPromo / it.needOrder }) {
                if (uniqueCount >= countNeedToBuy)
                    break

                if (p.countInPromo < p.needOrder || p.needOrder <= 0.0)
                    continue

                productAvailableFiltered.add(p)
                uniqueCount++
            }

            // Fewer than needBuy products still cover their needOrder, so no further set exists;
            // each full pass lowers counts by a positive needOrder, so the loop always ends.
            if (uniqueCount == countNeedToBuy) {
                productAvailableFiltered.forEach {
                    it.countInPromo =
                        BigDecimal(it.countInPromo - it.needOrder)
                            .setScale(3, RoundingMode.HALF_UP).toDouble()
                }
                if (promoAction.totalQnt <= 1) {
                    promoAction.multiplyUse++
                }
            } else {
                break@loop
            }
        }
        // Only leftovers above zero are returned, and validate lists them in its error message.
        return productAvailableInGridFiltered.filter { it.countInPromo > 0.0 }
    }

    /**
     * Picks the mode by totalQnt; either path overwrites multiplyUse as a side effect.
     */
    override fun calculateMultiply(promoAction: TradePromoActionViewEntity): List<ProductAvailableInGridEntity> {
        return  if (promoAction.totalQnt > 1) {
                    calculateMultiplyByTotalQuantity(promoAction)
                } else {
                    calculateByUnique(promoAction)
                }
    }

    override fun calculateBenefits(promoAction: TradePromoActionViewEntity) {
        calculateSelectedBenefits(promoAction)
    }

    override fun validate(
        promoAction: TradePromoActionViewEntity,
        context: Context
    ): PromoValidationResult {
        // Matching runs first, which also sets the multiplyUse shown in the messages below.
        val productAvailableInGridFiltered = calculateMultiply(promoAction)
        val promoValid = productAvailableInGridFiltered.isEmpty()
        val validationResult = PromoValidationResult().also {
            it.result = promoValid
        }

        if (!validationResult.result) {
            validationResult.errorMessage = ""
            if (promoAction.totalQnt > 1) {
                var countAlreadyBought = 0.0
                var countByNofMChoices = 0.0
                // Here countAlreadyBought counts products with any quantity, unlike
                // getCountAlreadyBought, which needs needOrder reached.
                promoAction.productsAvailableInGrid.forEach {
                    if (it.countInPromo > 0)
                        countAlreadyBought += 1.0

                    countByNofMChoices += it.countInPromo
                }

                if (countByNofMChoices % promoAction.totalQnt > 0) {
                    // Rounds the total up to the next multiple of totalQnt to tell how many more
                    // items to choose. Example: totalQnt 6 with 8 chosen gives (8/6+1) truncated
                    // to 2, so 12 are required and 4 more; with 4 chosen, 6 are required and 2
                    // more.
                    val countTotalRequired = if (promoAction.totalQnt > countByNofMChoices)
                        promoAction.totalQnt
                    else
                        (countByNofMChoices / promoAction.totalQnt + 1).toInt() * promoAction.totalQnt

                    val countAvailableToChoice = countTotalRequired - countByNofMChoices
                    validationResult.errorMessage = context.resources.getString(
                        R.string.error_during_promo_validation_type_by_n_of_m_get_bonus,
                        ResultOfWorkAdapter.formatValue(promoAction.totalQnt),
                        ResultOfWorkAdapter.formatValue(countAvailableToChoice)
                    )
                } else {
                    // The total divides evenly, so too few distinct products reached needOrder;
                    // the message shows the chosen total and distinct count against the required
                    // ones.
                    validationResult.errorMessage = context.resources.getString(
                        R.string.error_promo_validation_buy_n_count_and_m_unique,
                        ResultOfWorkAdapter.formatValue(promoAction.totalQnt),
                        ResultOfWorkAdapter.formatValue(getCountNeedToBy(promoAction)),
                        ResultOfWorkAdapter.formatValue(countByNofMChoices),
                        ResultOfWorkAdapter.formatValue(countAlreadyBought)
                    )
                }
            } else {
                if (!validationResult.result) {
                    productAvailableInGridFiltered.forEach {
                        // Each leftover line shows the surplus rounded to whole items; the list is
                        // then embedded in the final message with needBuy and the sets already
                        // formed.
                        val itemsCountNeed = Math.round(it.countInPromo)
                        validationResult.errorMessage += "• ${itemsCountNeed} ${context.getString(
                            R.string.items
                        )} - ${it.name}\n"
                    }
                    validationResult.errorMessage = context.resources.getString(
                        R.string.error_during_promo_validation_type_by_n_of_m_unique_get_bonus,
                        getCountNeedToBy(promoAction).roundToInt().toString(),
                        promoAction.multiplyUse.toString(),
                        validationResult.errorMessage
                    )
                }
            }

        }

        // Budget limits are checked only for an otherwise valid promo, and a non-null budget
        // result replaces the valid one.
        if (LocalSettings.isEnableBlockPromoOverLimit() && validationResult.result) {
            validateBudgets(promoAction, context)?.let { return it }
        }

        return validationResult
    }

    override fun getCountNeedToBy(promoAction: TradePromoActionViewEntity): Double {
        return promoAction.needBuy
    }

    override fun getCountAlreadyBought(promoAction: TradePromoActionViewEntity): Double {
        // Counts distinct products whose quantity reaches their needOrder.
        return promoAction.productsAvailableInGrid.filter { it.countInPromo >= it.needOrder }.size.toDouble()
    }

    override fun updateInDb(
        promoAction: TradePromoActionViewEntity, docForm: String, docId: String
    ) {
        val docFormOpposite = if (docForm == "I") "II" else "I"
        // Ids become quoted SQL literals through sqlEscapeString before being spliced into the
        // statements.
        val promoIdLiteral = DatabaseUtils.sqlEscapeString(promoAction.id.toString())
        val docIdLiteral = DatabaseUtils.sqlEscapeString(docId)
        // First clears this form's quantities for the promo, so products no longer chosen drop to
        // zero.
        var sql = """
            UPDATE TempOrderItems
                   SET Orders$docForm = 0
            WHERE PromoActionId$docForm = $promoIdLiteral and OrderHeaderID = $docIdLiteral""".trimIndent()
        Db.getInstance().execSQL(sql)

        // Then removes this promo's rows whose quantities are zero in both forms, counting nulls
        // as zero; rows still ordered in the other form remain.
        sql = """
             DELETE FROM TempOrderItems
             WHERE (PromoActionIdI = $promoIdLiteral or PromoActionIdII = $promoIdLiteral) and
             OrderHeaderID = $docIdLiteral and (coalesce(OrdersI, 0) + coalesce(OrdersII, 0)) = 0""".trimIndent()
        Db.getInstance().execSQL(sql)
        promoAction.productsAvailableInGrid.filter {
            it.countInPromo > 0
        }.forEach {
            val productIdLiteral = DatabaseUtils.sqlEscapeString(it.productId.toString())
            // Looks for this product's NEED_SET row linked to the promo in either form, so an
            // update reuses its ID.
            val findToInsertOrUpdateSql =
                """
                        SELECT ID
                        FROM TempOrderItems
                        WHERE OrderHeaderID = $docIdLiteral 
                              and (PromoActionId${docFormOpposite} = $promoIdLiteral or PromoActionId$docForm = $promoIdLiteral) 
                              and ProductExtID = $productIdLiteral 
                              and TradePromoReason = ${OrderReasonTypes.NEED_SET.id}""".trimIndent()
            var generatedId = Db.getInstance().getDataIntValue(findToInsertOrUpdateSql, 0)
            // When no row is found, the new ID is max(ID)+1, and needInsert decides the
            // opposite-form quantity below.
            val needInsert = if (generatedId == 0) {
                generatedId = Db.getInstance().getDataIntValue(
                    "select max(ID) from TempOrderItems", 0
                ) + 1
                true
            } else {
                false
            }

            // sql now holds the chosen ID as text for the statement below.
            sql = generatedId.toString()
            // INSERT OR REPLACE overwrites the row with this ID, copying name, prices and sums
            // from one existing row of the product in this order (LIMIT 1); with no such row the
            // SELECT yields nothing and no row is written. The opposite form keeps its promo id
            // and quantity from a row already linked there, using 0 for a new row in form II, and
            // PriceBasic comes from the order's price list, or 0.
            val insertStatement = "INSERT OR REPLACE INTO TempOrderItems\n" +
                    "              (ID, UUID, OrderHeaderID, ProductExtID, Name, Amount, PriceI, PriceII, \n" +
                    "              RowSumI, RowSumII, EAN, DiscountI, DiscountII, \n" +
                    "              PromoActionId$docForm, PromoActionId$docFormOpposite, \n" +
                    "              Orders$docForm, Orders$docFormOpposite, TradePromoReason, PriceBasic) \n" +
                    "              SELECT $sql as ID, ${getRandomUUID()}, OrderHeaderID, ProductExtID, \n" +
                    "                Name, Amount, PriceI, PriceII, RowSumI, RowSumII, EAN, DiscountI, DiscountII,   \n" +
                    "                $promoIdLiteral as PromoActionId$docForm,   \n" +
                    "                (SELECT PromoActionId${docFormOpposite}         \n" +
                    "                 FROM TempOrderItems         \n" +
                    "                 WHERE OrderHeaderID = $docIdLiteral \n" +
                    "                       and ProductExtID = $productIdLiteral \n" +
                    "                       AND PromoActionId$docFormOpposite = $promoIdLiteral) AS PromoActionId${docFormOpposite}, \n" +
                    "                 ${it.countInPromo} as Orders$docForm, ${
                        if (needInsert && docForm == "II")
                            "0"
                        else
                            "\n              coalesce((SELECT Orders${docFormOpposite}         \n" +
                                    "                         FROM TempOrderItems         \n" +
                                    "                         WHERE OrderHeaderID = $docIdLiteral \n" +
                                    "                           AND ProductExtID = $productIdLiteral \n" +
                                    "                           AND PromoActionId$docFormOpposite = $promoIdLiteral), 0)"
                    } AS Orders$docFormOpposite, ${OrderReasonTypes.NEED_SET.id} as TradePromoReason, " +
                    "COALESCE(pi.Price, 0) AS PriceBasic\n" +
                    "              FROM TempOrderItems\n" +
                    "              LEFT JOIN TempOrderHeaders toh ON toh.ID = $docIdLiteral \n" +
                    "              LEFT JOIN PriceItems pi ON ProductExtID = pi.ProductId AND toh.PriceHeaderExtID = pi.PriceHeaderId\n" +
                    "              WHERE OrderHeaderID = $docIdLiteral \n" +
                    "                    and ProductExtID = $productIdLiteral \n" +
                    "              LIMIT 1"

            Db.getInstance().execSQL(insertStatement)
        }
        // Bonus quantity per benefit: in total-quantity mode it is the benefit's own countInPromo;
        // otherwise it is giftQnt times multiplyUse, or times the benefit's countInPromo when the
        // gift can be chosen. Example: 3 sets with giftQnt 2 and no choice give 6.
        savePromoBenefits(promoAction, docForm, docId) {
            if (promoAction.totalQnt > 1)
                it.countInPromo
            else
                (if (!promoAction.giftChoiseAbility) {
                    promoAction.multiplyUse.toDouble()
                } else {
                    it.countInPromo
                }) * it.giftQnt
        }
        // Used budget is recalculated last, after the item rows and benefits are saved.
        calcNewUsedBudgetValueAndSave(promoAction, docId, docForm)
    }

    /**
     * In total-quantity mode only a non-positive multiply acts, clearing every quantity and
     * multiplyUse, while a positive one leaves the grid unchanged. In unique-sets mode each
     * product becomes needOrder times multiply (needOrder 2 with multiply 3 gives 6), and every
     * benefit becomes multiply.
     */
    override fun setMultiply(promoAction: TradePromoActionViewEntity, multiply: Int) {
        if (promoAction.totalQnt > 1) {
            if (multiply <= 0) {
                promoAction.productsAvailableInGrid.forEach {
                    it.countInPromo = 0.0
                }
                promoAction.multiplyUse = 0
            }
        } else {
            promoAction.multiplyUse = multiply
            promoAction.productsAvailableInGrid.forEach {
                it.countInPromo = it.needOrder * multiply
            }
            promoAction.tradePromoBenefits.forEach {
                it.countInPromo = multiply.toDouble()
            }
        }
    }
}
