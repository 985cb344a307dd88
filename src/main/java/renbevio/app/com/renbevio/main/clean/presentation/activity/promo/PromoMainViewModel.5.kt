package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import androidx.lifecycle.ViewModel
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes

class PromoMainViewModel : ViewModel() {

    /**
     * typeId values are the link type codes compared against uniqueConditionLinkItems. A code not
     * listed here falls through to the p.ProductId match.
     */
    private enum class LinkItemType(val typeId: Int) {
        PRODUCT(1),
        BRAND(2),
        SUB_BRAND(3),
        CATEGORY(4),
        GROUP(5),
        MANUFACTURER(6),
        ASSORT_LIST(9)
    }

    //выгрузка всех групп условий на промо с продуктами - одним запросом
    //важно, что здесь подбираются группы именно по акциям и по тВому клиенту
    private fun loadAllProductsByGroupConditions(
        priceHeaderId: String,
        uniqueConditionLinkItems: Set<Int>,
    ): HashMap<String, ProductsInGroups> {

        val products = HashMap<String, ProductsInGroups>()

        // quotes are doubled so the id stays inside its SQL string literal
        val safePriceHeaderId = priceHeaderId.replace("'", "''")

        // This text goes through String.format, so its only format specifier is the %s that
        // receives the product column. Any literal percent sign added later, such as in a LIKE
        // pattern, must be written as %%.
        val innerSelectQuery = """
              SELECT 
                 toi.UUID, p.ProductId AS xProductId, p.Name AS xName, p.fullName, p.EAN,
                 toi.OrdersI AS OrdersI, toi.OrdersII AS OrdersII,
                 SUM((CASE WHEN top.form = 'I'  THEN ifnull(top.quantity, 0) ELSE 0 END)) AS PromoI,
                 SUM((CASE WHEN top.form = 'II' THEN ifnull(top.quantity, 0) ELSE 0 END)) AS PromoII,
                 ifnull(toi.Amount, 0) AS Amount, toi.TradePromoReason, pi.Price AS productPrice,
                 p.Quantity AS UnitCount, p.UnitId AS UnitType,
                 ifnull(p.Multiplicity, 1) AS Multiplicity,
                 pg.promoGroupId, pgc.id AS promoGroupConditionId,
                 toi.Amount IS NOT NULL AS isAvailableInGrid
               FROM PromoActions pa
               JOIN TempOrderHeaders toh ON 1=1
               JOIN Twins t ON t.ID = toh.TwinId
               JOIN PromoSalePoints dpc ON pa.id = dpc.promoId
                                        AND dpc.salePointId = t.TTExtID
               JOIN PromoGroups pg ON pa.Id = pg.promoId
               JOIN PromoGroupConditions pgc ON pg.promoGroupId = pgc.promoGroupId
               JOIN PromoGroupConditionItems pgci ON pgc.Id = pgci.conditionId
               JOIN Products p ON %s = pgci.linkItemId
               LEFT JOIN TempOrderItems toi ON p.ProductId = toi.ProductExtId 
                 AND toi.TradePromoReason IS ${OrderReasonTypes.ORDER.id}
               LEFT JOIN TempOrderItems tpns ON p.ProductId = tpns.ProductExtId
                 AND tpns.TradePromoReason IS  ${OrderReasonTypes.NEED_SET.id}
               LEFT JOIN PriceItems pi ON pi.productId = toi.ProductExtID  
                                       AND pi.PriceHeaderId = '$safePriceHeaderId'
               LEFT JOIN TempOrderPromo top ON tpns.UUID = top.tempOrderItemUUId
                   AND pg.promoGroupId = top.promoGroupId
               GROUP BY xProductId, pg.promoGroupId, promoGroupConditionId
        """

        // Builds one SELECT per distinct link type, joined with UNION. For example, {1, 2} gives
        // two SELECTs, one matching on p.ProductId and one on p.BrandId. UNION also drops rows
        // that are identical across those SELECTs.
        var queryBody = ""
        for (item in uniqueConditionLinkItems) {
            if (queryBody.isNotEmpty())
                queryBody += "\n UNION \n"
            queryBody +=
                if (item == LinkItemType.PRODUCT.typeId)
                    String.format(innerSelectQuery, "p.ProductId")
                else if (item == LinkItemType.BRAND.typeId)
                    String.format(innerSelectQuery, "p.BrandId")
                else if (item == LinkItemType.SUB_BRAND.typeId)
                    String.format(innerSelectQuery, "p.SubBrandId")
                else if (item == LinkItemType.CATEGORY.typeId)
                    String.format(innerSelectQuery, "p.CategoryId")
                else if (item == LinkItemType.GROUP.typeId)
                    String.format(innerSelectQuery, "p.GroupId")
                else if (item == LinkItemType.MANUFACTURER.typeId)
                    String.format(innerSelectQuery, "p.ManufacturerId")
                else if (item == LinkItemType.ASSORT_LIST.typeId) {
                    innerSelectQuery.replace("= pgbi.linkItemId", "IN (\n" +
                            "                                SELECT productId \n" +
                            "                                       FROM ProductsInGroups \n" +
                            "                                       WHERE groupId = pgbi.linkItemId\n" +
                            "                            )", false
                    )
                    String.format(innerSelectQuery, "p.ProductId")
                }
                else String.format(innerSelectQuery, "p.ProductId")

        }

        // An empty link type set means no query is run, and the caller gets an empty map.
        if (queryBody.isEmpty()) return products

        // If the query cannot be opened, the error is printed and an empty map is returned instead
        // of being thrown.
        val dataWrapper = try {
            RenbevioCursorWrapper(queryBody)
        } catch (e: Exception) {
            e.printStackTrace()
            return products
        }

        try {
            //повышает скорость выгрузки - тут только получение индексов колонок, лучше сразу
            val uuidIndex = dataWrapper.getColumnIndex("UUID")
            val idIndex = dataWrapper.getColumnIndex("xProductId")
            val nameIndex = dataWrapper.getColumnIndex("xName")
            val fullNameIndex = dataWrapper.getColumnIndex("fullName")
            val eanIndex = dataWrapper.getColumnIndex("EAN")
            val multiplicityIndex = dataWrapper.getColumnIndex("Multiplicity")
            val ordersIIndex = dataWrapper.getColumnIndex("OrdersI")
            val ordersIIIndex = dataWrapper.getColumnIndex("OrdersII")
            val promoIIndex = dataWrapper.getColumnIndex("PromoI")
            val promoIIIndex = dataWrapper.getColumnIndex("PromoII")
            val amountIndex = dataWrapper.getColumnIndex("Amount")
            val priceIndex = dataWrapper.getColumnIndex("productPrice")
            val stockIndex = dataWrapper.getColumnIndex("UnitCount")
            val unitTypeIndex = dataWrapper.getColumnIndex("UnitType")
            val promoGroupIdIndex = dataWrapper.getColumnIndex("promoGroupId")
            val promoGroupConditionIdIndex = dataWrapper.getColumnIndex("promoGroupConditionId")
            val isAvailableInGridIndex = dataWrapper.getColumnIndex("isAvailableInGrid")

            // Rewinds to before the first row, so moveToNext starts at row 0.
            dataWrapper.moveToPosition(-1)

            while (dataWrapper.moveToNext()) {
                // A null UUID becomes an empty string. Null order, promo and stock values become
                // 0.0. Amount and Multiplicity already carry SQL defaults of 0 and 1.
                val product = ConditionProduct(
                    uuid = (if (dataWrapper.isNull(uuidIndex)) null else dataWrapper.getString(
                        uuidIndex
                    )) ?: "",
                    name = dataWrapper.getString(nameIndex),
                    productId = dataWrapper.getString(idIndex),
                    fullName = if (dataWrapper.isNull(fullNameIndex)) null else dataWrapper.getString(
                        fullNameIndex
                    ),
                    ean = if (dataWrapper.isNull(eanIndex)) null else dataWrapper.getString(
                        eanIndex
                    ),
                    qntyInPack = dataWrapper.getInt(multiplicityIndex),
                    orderValI = (if (dataWrapper.isNull(ordersIIndex)) null else dataWrapper.getDouble(
                        ordersIIndex
                    )) ?: 0.0,
                    orderValII = (if (dataWrapper.isNull(ordersIIIndex)) null else dataWrapper.getDouble(
                        ordersIIIndex
                    )) ?: 0.0,
                    promoValI = (if (dataWrapper.isNull(promoIIndex)) null else dataWrapper.getDouble(
                        promoIIndex
                    )) ?: 0.0,
                    promoValII = (if (dataWrapper.isNull(promoIIIndex)) null else dataWrapper.getDouble(
                        promoIIIndex
                    )) ?: 0.0,
                    amount = dataWrapper.getDouble(amountIndex),
                    price = dataWrapper.getDouble(priceIndex),
                    stockValue = (if (dataWrapper.isNull(stockIndex)) null else dataWrapper.getDouble(
                        stockIndex
                    )) ?: 0.0,
                    inGrid = dataWrapper.getInt(isAvailableInGridIndex) == 1
                )

                // Rows are keyed by promo group. Each group then collects its products under the
                // condition id that matched them.
                val promoGroupId = dataWrapper.getString(promoGroupIdIndex)
                val promoCondId = dataWrapper.getString(promoGroupConditionIdIndex)

                // The first row of a group creates its entry, and later rows are added to the
                // existing entry.
                if (products.containsKey(promoGroupId))
                    products[promoGroupId]!!.putProduct(conditionId = promoCondId, product = product)
                else
                    products[promoGroupId] =
                        ProductsInGroups(conditionId = promoCondId, product = product)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The cursor is closed whether or not reading succeeded.
            dataWrapper.close()
        }

        return products
    }

}
