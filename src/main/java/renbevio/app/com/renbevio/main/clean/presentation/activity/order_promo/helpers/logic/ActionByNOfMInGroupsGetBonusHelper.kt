/*
 * Works out how many times a promo applies when each product group must supply a set number of
 * distinct products, each in its required quantity, then turns that into gift quantities,
 * validation messages and order rows. calculateMultiply splits the grid products by group name and
 * runs calculateGroupMultiply on each group, which fills the two shared maps keyed by group
 * position. It then combines them into multiplyUse. validate reruns calculateMultiply and reads
 * those maps, while calculateBenefits and updateInDb read multiplyUse, so a calculation must come
 * before them.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic

import android.content.Context
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.PromoValidationResult
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes
import java.math.BigDecimal
import kotlin.math.roundToInt

class ActionByNOfMInGroupsGetBonusHelper: ActionBaseHelper() {

    /**
     * Number of full sets each group supplies, keyed by the group's position in grouping order;
     * cleared at the start of every calculateMultiply.
     */
    val groupsMultiply: HashMap<Int, Int> = hashMapOf()
    /**
     * Total needOrder quantity consumed by those full sets, per group position; groups rejected
     * for a wrong product count get no entry.
     */
    val groupsQuantity: HashMap<Int, Double> = hashMapOf()

    /**
     * Repeatedly takes one needOrder of every chosen product until some product can no longer
     * cover it. Example with two required products, A (count 5, need 2) and B (count 3, need 1):
     * pass 1 leaves A 3, B 2; pass 2 leaves A 1, B 1; pass 3 stops because 1 < 2. That gives
     * multiplier 2, quantity 6, and A and B returned with their remainders.
     */
    fun calculateGroupMultiply(promoAction: TradePromoActionViewEntity, groupIndex: Int, groupProducts: List<ProductAvailableInGridEntity>): List<ProductAvailableInGridEntity> {
        // The required distinct count comes from the first product's uniqueQntInGroup, or 1 for an
        // empty group.
        val uniqueProductsInGroup = getSelectedGroupNeedBuyUniqueProducts(groupProducts).roundToInt()
        // Works on copies, so subtracting here leaves the action's own products untouched; only
        // products with positive count and need take part.
        var productsInGroup = groupProducts.filter { it.countInPromo > 0 && it.needOrder > 0 }.map { it.copy() }
        // The group must hold exactly the required number of chosen products; more or fewer makes
        // its multiplier 0 and returns no leftovers.
        if(productsInGroup.size != uniqueProductsInGroup){
            groupsMultiply[groupIndex] = 0
            return listOf()
        }
        var iteration = 0
        var groupQuantity = 0.0
        while (true) {
            val boughtProducts = arrayListOf<ProductAvailableInGridEntity>()
            //пытаемся собрать нужное количество уникальных товаров
            for (i in 0 until uniqueProductsInGroup){
                if(i >= productsInGroup.size){
                    break
                }
                val product = productsInGroup[i]
                //проверка, что продукта хватает для покупки
                if(product.countInPromo >= product.needOrder && product.needOrder > 0){
                    boughtProducts.add(product)
                }else{
                    break
                }
            }
            //проверяем итоговый набор, собрали нужное количество товаров?
            if(boughtProducts.size == uniqueProductsInGroup){
                //убираем купленное
                var boughtQuantity = 0.0
                for (boughtProduct in boughtProducts){
                    boughtQuantity += boughtProduct.needOrder
                    // Rounds to three decimals so repeated double subtraction does not leave tiny
                    // residues that would break the >= check on the next pass.
                    boughtProduct.countInPromo = BigDecimal((boughtProduct.countInPromo - boughtProduct.needOrder)).setScale(3, BigDecimal.ROUND_HALF_UP).toDouble()
                }
                groupQuantity += boughtQuantity
            }else{
                break
            }
            iteration++
        }
        this.groupsQuantity[groupIndex] = groupQuantity
        this.groupsMultiply[groupIndex] = iteration
        // Leftovers are products whose quantity was not used up by whole sets; validate treats any
        // leftover as an error.
        return productsInGroup.filter { it.countInPromo > 0 }
    }

    fun getSelectedGroupBoughtUniqueProductsByGroupIndex(groupProducts: List<ProductAvailableInGridEntity>): Int {
        // A product counts as bought when its promo quantity covers at least one needOrder.
        return groupProducts.count { it.countInPromo >= it.needOrder }
    }

    fun getSelectedGroupNeedBuyUniqueProducts(groupProducts: List<ProductAvailableInGridEntity>): Double {
        return groupProducts.firstOrNull()?.uniqueQntInGroup ?: 1.0
    }

    /**
     * The result is the smaller of the weakest group's set count and total quantity divided by
     * totalQnt. Example: group multipliers 3 and 2, quantities 6 and 5, totalQnt 4: 11 / 4
     * truncates to 2, so min(2, 2) = 2.
     */
    override fun calculateMultiply(promoAction: TradePromoActionViewEntity): Map<String, List<ProductAvailableInGridEntity>> {
        groupsQuantity.clear()
        groupsMultiply.clear()
        var totalMutiply = 0
        val productsToBuy = promoAction.productsAvailableInGrid
        // группируем товары по группам
        val groups = mutableMapOf<String, MutableList<ProductAvailableInGridEntity>>()
        for (product in productsToBuy) {
            // Products without a group name are grouped together under the empty key.
            val group = groups.getOrPut(product.groupName ?: "") { mutableListOf() }
            group.add(product)
        }
        val productsWasBought = LinkedHashMap<String, List<ProductAvailableInGridEntity>>()
        // mutableMapOf keeps insertion order, so the index is the order in which each group name
        // first appears; validate depends on regrouping in the same order.
        groups.entries.forEachIndexed { index, entry ->
            val wasBought = calculateGroupMultiply(promoAction, index, entry.value)
            productsWasBought[entry.key] = wasBought
        }

        val totalBuyQuantity = groupsQuantity.entries.sumByDouble { it.value }
        // Below the required total quantity the promo does not apply at all, whatever the group
        // multipliers are.
        if(totalBuyQuantity < promoAction.totalQnt){
            promoAction.multiplyUse = 0
            return productsWasBought
        }

        // Integer truncation drops any partial multiple of totalQnt.
        val multiplyByQuantity = (totalBuyQuantity / promoAction.totalQnt).toInt()
        // Picks the smallest multiplier among all groups, since each application needs a set from
        // every group.
        var multiplyByBuyHeaps = groupsMultiply.values.first()
        for (multiply in groupsMultiply.values.drop(1)) {
            if(multiplyByBuyHeaps > multiply){
                multiplyByBuyHeaps = multiply
            }
        }

        //покупаем наименьшее кол-во
        totalMutiply = minOf(multiplyByBuyHeaps, multiplyByQuantity)
        promoAction.multiplyUse = totalMutiply
        return productsWasBought
    }

    override fun calculateBenefits(promoAction: TradePromoActionViewEntity) {
        // Only fixed gifts are scaled here; when gifts are chosen, their quantities stay as set
        // elsewhere.
        if (!promoAction.giftChoiseAbility){
            for (gift in promoAction.tradePromoBenefits){
                gift.countInPromo = promoAction.multiplyUse * gift.giftQnt
            }
        }
    }

    override fun getCountAlreadyBought(promoAction: TradePromoActionViewEntity): Double {
        // This promo type reports no already-bought amount.
        return  0.0
    }

    override fun getCountNeedToBy(promoAction: TradePromoActionViewEntity):Double {
        // Likewise reports no outstanding amount.
        return 0.0
    }

    /**
     * Checks run in a fixed order: groups present, the single-group case, leftovers in any group,
     * unequal group multipliers, then any zero multiplier; the first failing check decides the
     * message.
     */
    override fun validate(promoAction: TradePromoActionViewEntity, context: Context): PromoValidationResult {
        // Recalculating first refreshes the group maps and multiplyUse that the checks below read.
        val multiplyGroupResult = calculateMultiply(promoAction)
        val groups = mutableMapOf<String, MutableList<ProductAvailableInGridEntity>>()
        for (product in promoAction.productsAvailableInGrid) {
            val group = groups.getOrPut(product.groupName ?: "") { mutableListOf() }
            group.add(product)
        }
        if(groups.isEmpty()){
            return PromoValidationResult().apply {
                result = false
                errorMessage = context.getString(R.string.error_promo_groups_not_found)
            }
        }
        // With one group only the overall multiplier matters; leftover and equality checks are
        // skipped.
        if(groups.size == 1){
            return if(promoAction.multiplyUse > 0){
                PromoValidationResult().apply {
                    result = true
                }
            }else{
                PromoValidationResult().apply {
                    result = false
                    errorMessage = context.getString(R.string.error_promo_group_multiply_zero)
                }
            }
        }

        // Non-null when at least one group returned leftover products, meaning its quantities are
        // not whole multiples of a set.
        val firstEmptyCategory =
            multiplyGroupResult.values.firstOrNull { it.isNotEmpty() }
        if (firstEmptyCategory != null) {
            val alreadyBoughtProductsSb = StringBuilder()
            // Builds one block per group with leftovers, as the group name followed by bulleted
            // product names, and separates the blocks with newlines.
            multiplyGroupResult.forEach { (groupId, products) ->
                val sb = StringBuilder("$groupId:")
                var hasBoughtInGroup = false
                products.forEach { product ->
                    if(product.countInPromo > 0){
                        sb.append("\n• ${product.name}")
                        hasBoughtInGroup = true
                    }
                }
                if(hasBoughtInGroup){
                    if (alreadyBoughtProductsSb.isNotEmpty()) alreadyBoughtProductsSb.append("\n")
                    alreadyBoughtProductsSb.append(sb)
                }
            }

            return PromoValidationResult().apply {
                result = false
                errorMessage = context.getString(
                    R.string.error_during_promo_validation_type_group,
                    alreadyBoughtProductsSb.toString()
                )
            }
        }


        // Compares neighbouring multipliers in the map's iteration order; any difference marks
        // them unequal.
        val quantities = groupsMultiply.entries.toMutableList()
        var isNotEquals = false
        for (q in 0 until quantities.size-1){
            if(quantities[q].value != quantities[q+1].value){
                isNotEquals = true
                break
            }
            //при нулевой кратности дальше не сравниваем, она проверяется ниже
            if(quantities[q].value == 0 || quantities[q+1].value == 0){
                break
            }
        }

        if(isNotEquals){
            val alreadyBoughtProductsSb = StringBuilder()
            // Lists every group as "name - (multiplier)", looking the multiplier up by the same
            // position used in calculateMultiply.
            groups.entries.forEachIndexed { index, entry ->
                val multiplayerByGroup = groupsMultiply[index]
                val productsSb = StringBuilder("")
                productsSb.append("\n")
                productsSb.append("${entry.key} - ($multiplayerByGroup)")
                alreadyBoughtProductsSb.append(productsSb)
            }
            return PromoValidationResult().apply {
                result = false
                errorMessage = context.getString(
                    R.string.error_promo_groups_multiply_not_equals,
                    alreadyBoughtProductsSb.toString()
                )
            }
        }

        // multiplyUse of 0 also counts, which covers a total quantity below totalQnt even when
        // every group has sets.
        var zeroQuantity = promoAction.multiplyUse == 0
        for (q in quantities){
            if(q.value == 0){
                zeroQuantity = true
                break
            }
        }
        if(zeroQuantity){
            val alreadyBoughtProductsSb = StringBuilder()
            groups.entries.forEachIndexed { index, entry ->
                val multiplayerByGroup = groupsMultiply[index]
                val productsSb = StringBuilder("")
                productsSb.append("\n")
                productsSb.append("${entry.key} - ($multiplayerByGroup)")
                alreadyBoughtProductsSb.append(productsSb)
            }
            return PromoValidationResult().apply {
                result = false
                errorMessage = context.getString(
                    R.string.error_promo_groups_multiply_zero,
                    alreadyBoughtProductsSb.toString()
                )
            }
        }


        // All checks passed: groups agree, have no leftovers and none is zero.
        return PromoValidationResult().apply {
            result = true
        }
    }

    override fun updateInDb(promoAction: TradePromoActionViewEntity, docForm: String, docId: String) {
        // docForm picks which pair of Orders/PromoActionId columns this call writes; the other
        // suffix names the pair to preserve.
        val secondDocForm = if (docForm == "I") "II" else "I"

        // Zeroes this form's ordered quantity on every row linked to the promo in this document
        // before rewriting.
        val resetOrdersSql = """
            UPDATE TempOrderItems
                   SET Orders${docForm} = 0
            WHERE PromoActionId${docForm} = '${promoAction.id}' and OrderHeaderID = '${docId}'
        """.trimIndent()
        Db.getInstance().execSQL(resetOrdersSql)

        // Removes rows of the promo that now have no quantity in either form, so stale products
        // disappear.
        val deleteEmptyRowsSql = """
             DELETE FROM TempOrderItems
             WHERE (PromoActionIdI = '${promoAction.id}' or PromoActionIdII = '${promoAction.id}') and
             OrderHeaderID = '${docId}' and (coalesce(OrdersI, 0) + coalesce(OrdersII, 0)) = 0
        """.trimIndent()
        Db.getInstance().execSQL(deleteEmptyRowsSql)

        // Uses the action's own products, whose countInPromo is the user's quantity, not the
        // reduced copies from calculateGroupMultiply.
        for (product in promoAction.productsAvailableInGrid.filter { it.countInPromo > 0 }) {
            val selectRowIdSql = """
                SELECT ID
                FROM TempOrderItems
                WHERE OrderHeaderID = '$docId' 
                      and (PromoActionId${secondDocForm} = '${promoAction.id}' or PromoActionId${docForm} = '${promoAction.id}') 
                      and ProductExtID = '${product.productId}' 
                      and TradePromoReason = ${OrderReasonTypes.NEED_SET.id}
                      """.trimIndent()

            // Finds an existing promo row for this product; 0 means none was found.
            var id = Db.getInstance().getDataIntValue(selectRowIdSql, 0)
            val isNew = id == 0
            if (isNew) {
                val maxIdSql = "select max(ID) from TempOrderItems"
                // A new row gets the largest existing ID plus one.
                id = Db.getInstance().getDataIntValue(maxIdSql, 0) + 1
            }

            // INSERT OR REPLACE with a reused ID overwrites the existing row. Base fields are
            // copied from any row of the product in this document, this form's quantity is set to
            // countInPromo, and the other form's promo id is kept from a row already linked to the
            // promo.
            var query =
                "INSERT OR REPLACE INTO TempOrderItems\n" + "              (ID, UUID, OrderHeaderID, ProductExtID, Name, Amount, PriceI, PriceII, \n" + "              RowSumI, RowSumII, EAN, DiscountI, DiscountII, \n" + "              PromoActionId${docForm}, PromoActionId${secondDocForm}, \n" + "              Orders${docForm}, Orders${secondDocForm}, TradePromoReason, PriceBasic) \n" + "              SELECT $id as ID, ${getRandomUUID()}, OrderHeaderID, ProductExtID, \n" + "                Name, Amount, PriceI, PriceII, RowSumI, RowSumII, EAN, DiscountI, DiscountII,   \n" + "                '${promoAction.id}' as PromoActionId${docForm},   \n" + "                (SELECT PromoActionId${secondDocForm}         \n" + "                 FROM TempOrderItems         \n" + "                 WHERE OrderHeaderID = '${docId}' \n" + "                       and ProductExtID = '${product.productId}' \n" + "                       AND PromoActionId${secondDocForm} = '${promoAction.id}') AS PromoActionId${secondDocForm}, \n" + "                 ${product.countInPromo} as Orders${docForm}, "
            query += if (isNew && docForm == "II") {
                "0"
            } else {
                "\n" + "              coalesce((SELECT Orders${secondDocForm}         \n" + "                         FROM TempOrderItems         \n" + "                         WHERE OrderHeaderID = '${docId}' \n" + "                           AND ProductExtID = '${product.productId}' \n" + "                           AND PromoActionId${secondDocForm} = '${promoAction.id}'), 0)"
            }
            query += " AS Orders${secondDocForm}, "
            // PriceBasic comes from the price list on the document header, or 0 when the product
            // has no price there.
            query += "${OrderReasonTypes.NEED_SET.id} as TradePromoReason, COALESCE(pi.Price, 0) AS PriceBasic\n" + "              FROM TempOrderItems\n" + "              LEFT JOIN TempOrderHeaders toh ON toh.ID = '${docId}' \n" + "              LEFT JOIN PriceItems pi ON ProductExtID = pi.ProductId AND toh.PriceHeaderExtID = pi.PriceHeaderId\n" + "              WHERE OrderHeaderID = '${docId}' \n" + "                    and ProductExtID = '${product.productId}' \n" + "              LIMIT 1"
            query = query.trimIndent()
            Db.getInstance().execSQL(query)
        }
        // Gift quantity per benefit row is giftQnt times multiplyUse for fixed gifts, and the
        // chosen count times giftQnt when gifts are selectable.
        savePromoBenefits(
            promoAction,
            docForm,
            docId
        ){ row -> if(!promoAction.giftChoiseAbility){
            row.giftQnt * promoAction.multiplyUse.toDouble()
        }else{
            row.countInPromo.toDouble() * row.giftQnt.toDouble()}
        }
        // The used budget is recalculated only after the order rows and benefits are saved.
        calcNewUsedBudgetValueAndSave(promoAction, docId, docForm)
    }

}
