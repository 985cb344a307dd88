/*
 * Applies a promo rule that asks for a number of distinct products from a set and, when totalQnt
 * is positive, also a total quantity across them, then grants gift quantities or discounts.
 * Everything works on a TradePromoActionViewEntity, changing its multiplyUse and each product's
 * countInPromo in place. calculateMultiply works out multiplyUse and the products left outside
 * complete sets; calculateBenefits then scales each benefit by multiplyUse, so it must run after
 * multiplyUse is set. validate checks the same conditions and builds user messages, setMultiply
 * spreads quantities over products to reach a chosen multiplier, and updateInDb writes the result
 * into TempOrderItems with SQL.
 */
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

class ActionByNofMUniqueGetDiscountForThemHelper : ActionBaseHelper() {

    //Если охват по сумме не установлен то берем охват по количеству
    override fun calculateMultiply(promoAction: TradePromoActionViewEntity): List<ProductAvailableInGridEntity> {
        // Both branches set promoAction.multiplyUse as a side effect; the returned list holds the
        // products that are not fully used by complete sets.
        return if (promoAction.totalQnt > 0) calculateMultiplyAmount(promoAction) else calculateMultiplyUnique(promoAction)
    }

    /**
     * Uses one set per pass: takes up to buyItemsCount products with the largest countInPromo that
     * each cover their needOrder, and subtracts needOrder from each. Example: needBuy 2, needOrder
     * 2, A=5, B=3, C=1; pass 1 uses A and B (A=3, B=1, multiplyUse=1); pass 2 finds only A, so it
     * stops and returns A, B and C as leftovers.
     */
    private fun calculateMultiplyUnique(promoAction: TradePromoActionViewEntity): List<ProductAvailableInGridEntity> {
        // roundToInt rounds ties up, so a needBuy of 2.5 requires 3 distinct products.
        val buyItemsCount = promoAction.needBuy.roundToInt()

        // With no product requirement it returns the entity's own list unfiltered, not copies.
        if (buyItemsCount <= 0) {
            promoAction.multiplyUse = 0
            return promoAction.productsAvailableInGrid
        }

        val tmpList = arrayListOf<ProductAvailableInGridEntity>()
        // Copies let the subtraction below run without changing the entity's real countInPromo
        // values.
        promoAction.productsAvailableInGrid.forEach { tmpList.add(it.copy()) }

        promoAction.multiplyUse = 0
        mainWhile@ do {
            var isValid: Boolean
            // Collects the products picked in this pass; their needOrder is subtracted only once a
            // full set is confirmed.
            val notValidItems = arrayListOf<ProductAvailableInGridEntity>()

            // sort by quantity in promo, descending
            tmpList.sortWith(kotlin.Comparator { p0, p1 ->
                p0.countInPromo.compareTo(p1.countInPromo) * -1
            })

            isValid = true
            var count = 0
            tmpList.forEach {
                // Once buyItemsCount products are picked, later products are skipped even if they
                // qualify.
                if (count < buyItemsCount) {
                    if (it.countInPromo >= it.needOrder) {
                        count++
                        notValidItems.add(it)
                    }
                }
            }
            // Fewer qualifying products than required ends the loop with this pass not counted.
            if (count != buyItemsCount) isValid = false

            if (isValid) notValidItems.forEach { it.countInPromo = it.countInPromo - it.needOrder }

            if (isValid) promoAction.multiplyUse++
            else {
                var emptyList: List<ProductAvailableInGridEntity>
                // With ignoreMultiplicity and at least one full set, leftovers are not reported,
                // so validate treats the promo as passed.
                if(promoAction.ignoreMultiplicity && promoAction.multiplyUse > 0){
                    emptyList = arrayListOf()
                }else{
                    // Leftover copies with any quantity remaining; validate reports these as not
                    // fitting into a complete set.
                    emptyList = tmpList.filter { it.countInPromo > 0.0 }
                }
                return emptyList
            }
        } while (isValid)
        return emptyList()
    }

    /**
     * Counts products whose countInPromo reaches their needOrder and sums their quantities.
     * Example: needBuy 2, totalQnt 10, A=6, B=7 with needOrder 1 gives count 2 and sum 13, so
     * multiplyUse is 1. Returns every product with a positive quantity, as the original objects.
     */
    private fun calculateMultiplyAmount(promoAction: TradePromoActionViewEntity): List<ProductAvailableInGridEntity> {
        var amountTmp = 0.0
        var count = 0
        promoAction.productsAvailableInGrid.forEach {
            if (it.countInPromo >= it.needOrder) {
                count++
                amountTmp += it.countInPromo
            }
        }
        // needBuy is compared as a Double here, without the rounding used in unique mode.
        if (count >= promoAction.needBuy) {
            // toInt truncates, so 13 / 10 = 1.3 gives 1.
            promoAction.multiplyUse = (amountTmp / promoAction.totalQnt).toInt()
        } else {
            promoAction.multiplyUse = 0
        }
        return promoAction.productsAvailableInGrid.filter { it.countInPromo > 0 }
    }

    override fun calculateBenefits(promoAction: TradePromoActionViewEntity) {
        promoAction.tradePromoBenefits.forEach {
            // Example: multiplyUse 3 and giftQnt 2 give 6.
            it.countInPromo = promoAction.multiplyUse * it.giftQnt
        }
    }

    override fun validate(promoAction: TradePromoActionViewEntity,
                          context: Context): PromoValidationResult {
        val validationResult = PromoValidationResult()

        // Quantity mode needs both the distinct-product count and the total quantity, and without
        // ignoreMultiplicity the total must be an exact multiple of totalQnt.
        if (promoAction.totalQnt > 0) {
            val amountToBuy = getAmountNeedToBy(promoAction)
            val amountBought = getAmountAlreadyBought(promoAction)

            val countToBuy = getCountNeedToBy(promoAction)
            val countBought = getCountAlreadyBought(promoAction)

            // The shortage message wins; the multiplicity message is only built when both minimums
            // are met.
            if (countToBuy > countBought || amountToBuy > amountBought) {
                validationResult.errorMessage =
                        context.resources.getString(
                                R.string.error_promo_validation_buy_n_count_and_m_unique,
                                amountToBuy.toInt().toString(), countToBuy.toInt().toString(),
                                amountBought.toInt().toString(), countBought.toInt().toString()
                        ) + "\n"
            } else if (!promoAction.ignoreMultiplicity && amountBought > 0 && (amountBought % amountToBuy > 0)) {
                // Example: totalQnt 10 and 23 bought give diff 3, so the message shows 10 and the
                // 7 still needed to reach the next multiple.
                val diff = amountBought % amountToBuy
                validationResult.errorMessage =
                        context.resources.getString(
                                R.string.error_during_promo_validation_type_by_n_of_m_get_bonus,
                                ResultOfWorkAdapter.formatValue(promoAction.totalQnt),
                                ResultOfWorkAdapter.formatValue(promoAction.totalQnt - diff)
                        ) + "\n"
            }

            // totalQnt is positive in this branch, so the modulo never divides by zero; 20.0 %
            // 10.0 is 0.0 and passes.
            validationResult.result =
                    getAmountAlreadyBought(promoAction) >= getAmountNeedToBy(promoAction) &&
                            countBought >= countToBuy &&
                            (promoAction.ignoreMultiplicity ||
                                    amountBought % amountToBuy == 0.0)


            // Recomputes multiplyUse before the budget check; any non-null result from
            // validateBudgets is returned in place of this one.
            if (LocalSettings.isEnableBlockPromoOverLimit() && validationResult.result) {
                calculateMultiply(promoAction)
                validateBudgets(promoAction, context)?.let {
                    return it
                }
            }

            return validationResult
        } else {
            // Unique mode passes only when calculateMultiply leaves no leftovers; it also sets
            // multiplyUse, which the message below shows.
            val productsForPromoActionWithDiscount = calculateMultiply(promoAction)

            validationResult.result = productsForPromoActionWithDiscount.isEmpty()

            if (!validationResult.result) {
                var prodInfo = ""
                // Lists each leftover product as a bullet with its quantity rounded to whole
                // items.
                productsForPromoActionWithDiscount.forEach {
                    prodInfo += "\u2022 ${it.countInPromo.roundToInt()} ${context.getString(R.string.items)} - ${it.name}\n"
                }

                validationResult.errorMessage +=
                        context.resources.getString(
                                R.string.error_during_promo_validation_type_by_all_get_discount,
                                "${Math.round(getCountNeedToBy(promoAction))}",
                                "${promoAction.multiplyUse}",
                                prodInfo
                        )
            }

            return validationResult
        }
    }

    override fun getCountNeedToBy(promoAction: TradePromoActionViewEntity): Double {
        // Example: needBuy 2.5 gives 3.0, matching calculateMultiplyUnique.
        return promoAction.needBuy.roundToInt().toDouble()
    }

    /**
     * Counts distinct products with any positive quantity, without checking needOrder; returns 0
     * when needBuy rounds to zero or less.
     */
    override fun getCountAlreadyBought(promoAction: TradePromoActionViewEntity): Double {
        if (promoAction.needBuy.roundToInt() <= 0) return 0.0
        var count = 0
        promoAction.productsAvailableInGrid.forEach {
            if (it.countInPromo > 0) {
                count++
            }
        }
        return count.toDouble()
    }

    override fun updateInDb(promoAction: TradePromoActionViewEntity,
                            formDoc: String,
                            docId: String) {
        val formDocEtalon = if (formDoc == "I") "II" else "I"

        // Runs before the writes below, which rebuild this promo's rows from the current grid.
        delete(promoAction, formDoc, docId)
        promoAction.productsAvailableInGrid.filter { it.countInPromo > 0.0 }.forEach { productInGrid ->
            val docIdSql = sqlString(docId)
            val promoIdSql = sqlString(promoAction.id)
            val productIdSql = sqlString(productInGrid.productId)
            // Matches rows of this order and product already tied to this promo in either column
            // set.
            val conditionSql = "WHERE OrderHeaderID = $docIdSql " +
                    "and       (PromoActionId$formDocEtalon = $promoIdSql or PromoActionId$formDoc = $promoIdSql) " +
                    "and       ProductExtID = $productIdSql"

            // A result of 0 is taken to mean no such row exists.
            val existedId = Db.getInstance().getDataIntValue("SELECT ID \n" +
                    "FROM TempOrderItems \n$conditionSql", 0)

            var uuid = Db.getInstance().getDataStringValue("SELECT UUID \n" +
                    "FROM TempOrderItems \n$conditionSql", null)

            // Reusing the found ID makes INSERT OR REPLACE overwrite that row; otherwise a new ID
            // is max(ID)+1, e.g. 41 gives 42.
            val id = if (existedId != 0) {
                existedId
            } else {
                val maxId = Db.getInstance().getDataIntValue("select max(ID)" +
                        " from TempOrderItems", 0) + 1
                maxId
            }
            // Copies one existing row of the same order and product, sets this promo and its
            // countInPromo in the formDoc columns, and keeps the other column set's promo and
            // count (count defaults to 0). A found UUID keeps the source row's UUID and limits the
            // source to that row; otherwise a fresh UUID is inlined. PriceBasic comes from the
            // order's price header, or 0. If no source row exists, the SELECT yields nothing and
            // no row is written.
            var sql =
                    "INSERT OR REPLACE INTO TempOrderItems \n" +
                            "  (ID, UUID, OrderHeaderID, ProductExtID, Name, Amount, PriceI, " +
                            "PriceII, RowSumI, RowSumII, " +
                            "EAN, DiscountI, DiscountII, \n" +
                            "   PromoActionId$formDoc, \n" +
                            "   PromoActionId$formDocEtalon, \n" +
                            "   Orders$formDoc, \n" +
                            "   Orders$formDocEtalon, \n" +
                            "   TradePromoReason, PriceBasic) \n" +
                            "SELECT \n" +
                            "   $id as ID,  \n" +
                            "   ${uuid?.let { "UUID" } ?: getRandomUUID()} as UUID,\n" +
                            " OrderHeaderID, ProductExtID, Name, Amount, " +
                            "PriceI, PriceII, RowSumI, RowSumII, EAN, DiscountI, DiscountII, \n" +
                            "  $promoIdSql as PromoActionId$formDoc, \n" +
                            "  (SELECT PromoActionId$formDocEtalon \n" +
                            "        FROM TempOrderItems \n" +
                            "        WHERE OrderHeaderID = $docIdSql and ProductExtID = $productIdSql AND PromoActionId$formDocEtalon = $promoIdSql) as PromoActionId$formDocEtalon, \n" +
                            "${productInGrid.countInPromo} as Orders$formDoc, \n" +
                            "  coalesce((SELECT Orders$formDocEtalon \n" +
                            "        FROM TempOrderItems \n" +
                            "        WHERE OrderHeaderID = $docIdSql and ProductExtID = $productIdSql AND PromoActionId$formDocEtalon = $promoIdSql), 0) as Orders$formDocEtalon, \n" +
                            "  ${OrderReasonTypes.NEED_SET.id} as TradePromoReason, COALESCE(pi.Price, 0) as PriceBasic \n" +
                            "FROM TempOrderItems\n" +
                            "LEFT JOIN TempOrderHeaders toh ON toh.ID = $docIdSql \n" +
                            "LEFT JOIN PriceItems pi ON ProductExtID = pi.ProductId \n" +
                            "   AND toh.PriceHeaderExtID = pi.PriceHeaderId \n" +
                            "WHERE OrderHeaderID = $docIdSql and ProductExtID = $productIdSql \n" +
                            (uuid?.let { " AND UUID = ${sqlString(it)} " } ?: "") +
                            "ORDER BY PromoActionId$formDocEtalon DESC \n" +
                            "LIMIT 1"

            Db.getInstance().execSQL(sql)
        }

        // Sets the discount on each benefit product's row tied to this promo; the benefit's id is
        // matched against ProductExtID.
        promoAction.tradePromoBenefits.forEach { productInBenefits ->
            val sql = "UPDATE TempOrderItems SET Discount$formDoc = ${productInBenefits.discount}, \n" +
                    "TradePromoReason = ${OrderReasonTypes.NEED_SET.id} \n" +
                    "WHERE OrderHeaderID = ${sqlString(docId)} AND ProductExtID = ${sqlString(productInBenefits.id)} " +
                    "AND PromoActionId$formDoc = ${sqlString(promoAction.id)}"
            Db.getInstance().execSQL(sql)
        }


        // Runs last, after the item rows and discounts are written.
        calcNewUsedBudgetValueAndSave(promoAction, docId, formDoc)
    }

    /**
     * sqlEscapeString wraps the text in single quotes and doubles inner quotes; a null value
     * becomes the text 'null'.
     */
    private fun sqlString(value: Any?): String = DatabaseUtils.sqlEscapeString(value.toString())

    /**
     * Adds one more totalQnt block to products already in the promo, in turns of needOrder each. A
     * remainder above earlier whole blocks counts toward this one. Example: totalQnt 10, A=6, B=7,
     * needOrder 1: 13 % 10 = 3, then A and B alternate until 10 is reached, ending at A=10, B=10.
     */
    private fun increasePromoActive(promo: TradePromoActionViewEntity) {
        var wholeValueCounter: Double = 0.0
        if (promo.multiplyUse > 0) {
            promo.productsAvailableInGrid.forEach {
                wholeValueCounter += it.countInPromo
            }
            wholeValueCounter = wholeValueCounter % promo.totalQnt
        }

        var countCheckerTemp: Double = wholeValueCounter
        while (promo.totalQnt > countCheckerTemp) {

            promo.productsAvailableInGrid.filter { it.countInPromo != 0.0 }.forEach {
                increasePromo(it)
                countCheckerTemp += it.needOrder

                if (countCheckerTemp >= promo.totalQnt) {
                    return
                }
            }
        }
    }

    /**
     * Quantity mode grows quantities to the requested multiplier; unique mode sets each product to
     * needOrder times the multiplier, e.g. 2 × 3 = 6, without recalculating benefits.
     */
    override fun setMultiply(promoAction: TradePromoActionViewEntity, _multiply: Int) {
        if (promoAction.totalQnt > 0) {
            var difference = _multiply - promoAction.multiplyUse
            if (difference > 0) {
                // Decided once before the loop: if no product has quantity yet, every step uses
                // increasePromoFirst.
                var isNeedAddNewPromo = promoAction.productsAvailableInGrid
                        .firstOrNull() { it.countInPromo > 0.0 } != null
                do {
                    if (isNeedAddNewPromo) {
                        increasePromoActive(promoAction)
                    } else {
                        increasePromoFirst(promoAction)
                    }

                    promoAction.multiplyUse++
                    difference--
                } while (difference > 0)
                calculateBenefits(promoAction)
            } else {
                // An equal or lower multiplier clears all quantities and rebuilds from zero: the
                // first block via increasePromoFirst, the rest via increasePromoActive.
                promoAction.productsAvailableInGrid.forEach { it.countInPromo = 0.0 }
                promoAction.multiplyUse = 0
                calculateBenefits(promoAction)

                // A multiplier of 0 leaves everything cleared with benefits already zeroed.
                if (_multiply == 0) return

                difference = _multiply
                var isNeedAddNewPromo = false
                do {
                    if (isNeedAddNewPromo) {
                        increasePromoActive(promoAction)
                    } else {
                        increasePromoFirst(promoAction)
                        isNeedAddNewPromo = true
                    }

                    promoAction.multiplyUse++
                    difference--
                } while (difference > 0)
                calculateBenefits(promoAction)
            }
        } else {
            promoAction.multiplyUse = _multiply
            promoAction.productsAvailableInGrid.forEach {
                it.countInPromo = it.needOrder * _multiply
            }
        }
    }

    /**
     * Seeds the first products of the grid with one needOrder each, stopping once their count
     * reaches needBuy (so 2.5 takes 3), then cycles over only those until the added quantity
     * reaches totalQnt. Example: needBuy 2, totalQnt 5, needOrder 1 gives A=3, B=2.
     */
    private fun increasePromoFirst(promo: TradePromoActionViewEntity) {

        val listForSort: MutableList<ProductAvailableInGridEntity> = mutableListOf()

        var countCheckerTemp = 0.0
        var i = 0
        for (product in promo.productsAvailableInGrid) {
            listForSort.add(product)
            increasePromo(product)
            countCheckerTemp += product.needOrder
            i += 1

            if (i >= promo.needBuy) break
        }

        while (promo.totalQnt > countCheckerTemp) {
            listForSort.forEach {
                increasePromo(it)
                countCheckerTemp += it.needOrder

                if (countCheckerTemp >= promo.totalQnt) {
                    return
                }
            }
        }
    }

    private fun increasePromo(productInGrid: ProductAvailableInGridEntity, multiply: Int = 1) {
        // Rounding to three decimals HALF_UP removes floating-point noise, e.g. 0.1 + 0.2 becomes
        // 0.3.
        productInGrid.countInPromo = BigDecimal(productInGrid.countInPromo + productInGrid.needOrder).setScale(3, RoundingMode.HALF_UP).toDouble()
    }

    fun getAmountNeedToBy(promoAction: TradePromoActionViewEntity): Double {
        return promoAction.totalQnt
    }

    /**
     * Sums every positive quantity regardless of needOrder, unlike calculateMultiplyAmount, which
     * sums only products that reach their needOrder.
     */
    fun getAmountAlreadyBought(promoAction: TradePromoActionViewEntity): Double {
        var summOrdered = 0.0
        promoAction.productsAvailableInGrid.forEach {
            if (it.countInPromo > 0) {
                summOrdered += it.countInPromo
            }
        }
        return summOrdered
    }

}
