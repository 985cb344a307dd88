/*
 * Builds the discount programs that apply to one order, each with its products, targets and
 * limits, by running SQL against the local database. getActual is the entry point: getDiscounts
 * picks the programs that apply, then for each program getProductsForDiscount,
 * getDiscountProgramTT and one of the three getLinksFor… methods fill in the details before
 * everything is packed into a DiscountProgramFullDto. Queries go through the methods inherited
 * from the delegated DiscountProgramDao, except the product query, which runs directly on
 * Db.getInstance(). The result list keeps the order in which getDiscounts returns the programs.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import android.database.Cursor
import android.database.DatabaseUtils
import androidx.sqlite.db.SimpleSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramFullDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramTargetsDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramResultTemp
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTT
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountProductEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_.DiscountLinkType
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_.DiscountProgramType
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.services.ErrorHandler

/**
 * Implements DiscountProgramDao by forwarding to the wrapped dao, so getDiscount, getLinks,
 * getDiscountProgramTT(query) and saveAllDiscountProducts called here run through that instance
 * with the queries built in this class.
 */
class DiscountProgramDataSource(private val dao: DiscountProgramDao) : DiscountProgramDao by dao {

    fun getActual(
            twinId: String, deliveryDate: String, docId: String, form: String,
            isOrderCalculation: Boolean, onlyAutoUse: Boolean = false,
            searchQuery: String, filterProductsInOrder: Boolean, currentProductExtId: String
    ): List<DiscountProgramFullDto> {
        // searchQuery, filterProductsInOrder and currentProductExtId are accepted but not passed
        // on here; only the first six arguments affect which programs are returned.
        val discountPrograms = getDiscounts(twinId, deliveryDate, docId, form, isOrderCalculation, onlyAutoUse)
        val discountProgramFullDtoList = mutableListOf<DiscountProgramFullDto>()

        discountPrograms.forEach {
            val linkType = DiscountLinkType.getById(it.linkItemTypeId)

            // The list and the map are filled by the same call and hold the same product objects,
            // so a program's products can be read in query order or looked up by product id.
            val promoDiscountProducts = arrayListOf<TradePromoDiscountProductEntity>()
            val promoDiscountProductsHashMap = mutableMapOf<String, TradePromoDiscountProductEntity>()
            getProductsForDiscount(it.id, linkType, promoDiscountProducts, promoDiscountProductsHashMap)

            val programType = DiscountProgramType.getById(it.discountProgramTypeId)
            // Returns null when no DiscountProgramTT row links this program to the twin's outlet;
            // the limits passed below then become null.
            val discountProgramTT = getDiscountProgramTT(it.id, twinId)

            // The program type selects which table the targets come from: linked catalogue items
            // for a fixed discount, amount tiers, or payment-delay tiers.
            val detailTargets = when (programType) {
                DiscountProgramType.FIXED_DISCOUNT -> getLinksForFixDiscount(it.id, linkType)
                DiscountProgramType.ORDER_AMOUNT_DISCOUNT -> getLinksForAmountDiscount(it.id, linkType)
                DiscountProgramType.PAYMENT_DELAY_DISCOUNT -> getLinksForDelayDiscount(it.id, linkType)
            }

            // A null priority becomes Int.MAX_VALUE so it sorts after every set priority, which
            // matches the nulls-last ordering in getDiscounts. selectedInOrder is a row count that
            // becomes true when at least one result row exists for this order and form.
            val discountProgramFullDto = DiscountProgramFullDto(
                    it.id, it.name, it.description, it.discountProgramTypeId, it.priority
                    ?: Int.MAX_VALUE, it.contractHeaderId, it.beginDate, it.endDate,
                    it.linkItemTypeId, it.selectedInOrder > 0, it.extId, it.shortName, detailTargets,
                    promoDiscountProducts, discountProgramTT?.totalLimit, discountProgramTT?.usedLimit,
                    it.isAutoUse, it.isConditionByDiscountItems, it.customTypeId,
                    promoDiscountProductsHashMap
            )
            discountProgramFullDtoList.add(discountProgramFullDto)
        }
        return discountProgramFullDtoList
    }

    /**
     * Returns the programs valid on deliveryDate that target the twin's client, outlet or sales
     * channel, or that have no targeting rows at all. The count of rows already saved for this
     * order (docId) and form is returned as selectedInOrder.
     */
    fun getDiscounts(twinId: String, deliveryDate: String, docId: String, formId: String,
                     isOrderCalculation: Boolean, onlyAutoUse: Boolean = false): List<DiscountProgramDto> {
        // When the order is being calculated, only programs that already have result rows for this
        // order and form are kept.
        val selectedInOrder = if (isOrderCalculation) """
                AND selectedInOrder > 0
            """.trimIndent() else ""

        // The bind values go to the placeholders in order: docId and formId to the selectedInOrder
        // subquery, twinId to the Twins join, and deliveryDate to the BETWEEN. Reordering the SQL
        // requires reordering the array.
        val query = SimpleSQLiteQuery("""
            SELECT dp.*,
                   (SELECT count(*)
                    FROM DiscountProgramResultsTemp dprt
                    WHERE dp.id = dprt.discountProgramId
                          AND dprt.orderHeaderId = ?
                          AND dprt.formId = ?) as selectedInOrder
            FROM DiscountProgram dp
            JOIN Twins t ON t.ID = ?
            JOIN PointsOfSale pos ON pos.ExtID = t.TTExtID
            LEFT JOIN DiscountProgramClients dpc ON dp.id = dpc.discountProgramId
                                                 AND dpc.clientExtId = t.ClientExtID
            LEFT JOIN DiscountProgramTT dpt ON dp.id = dpt.discountProgramId
                                            AND dpt.ttExtId = t.TTExtID
            LEFT JOIN DiscountProgramChannelSales dpcs ON dpcs.discountProgramId = dp.id  
                                            AND dpcs.channelSaleId = pos.ChannelSaleID
            WHERE ? BETWEEN substr(dp.beginDate, 0, 11) || " 00:00:00" AND substr(dp.endDate, 0, 11) || " 23:59:59"
                  AND ( dpc.clientExtId IS NOT NULL 
                        OR dpt.ttExtId IS NOT NULL
                        OR dpcs.channelSaleId IS NOT NULL
                        OR ((SELECT count(*)
                             FROM DiscountProgramClients
                             WHERE discountProgramId = dp.id) + 
                            (SELECT count(*)
                             FROM DiscountProgramTT
                             WHERE discountProgramId = dp.id) +
                            (SELECT count(*)
                             FROM DiscountProgramChannelSales
                             WHERE discountProgramId = dp.id)
                            ) = 0
                      )
                  $selectedInOrder
                  ${if (onlyAutoUse) " AND isAutoUse = 1" else ""}
            ORDER BY dp.priority is null, dp.priority, dp.Id
        """.trimIndent(), arrayOf<Any?>(docId, formId, twinId, deliveryDate))

        return getDiscount(query)
    }

    /**
     * Fills productsList and productsMap in place instead of returning them. The callers pass new
     * empty collections, so the collections hold only this program's products.
     */
    fun getProductsForDiscount(discountId: String, linkItemType: DiscountLinkType, productsList: ArrayList<TradePromoDiscountProductEntity>,
                               productsMap: MutableMap<String, TradePromoDiscountProductEntity>) {
        // The id is inlined as an escaped, quoted SQL literal because selectSQL takes a plain
        // string with no bind arguments.
        val discountIdLiteral = DatabaseUtils.sqlEscapeString(discountId)
        // Every branch maps the link id to products through a different product column. Because
        // TempOrderItems is joined with an inner join, only products that appear in the current
        // temp order are returned. countInOrder adds OrdersI and OrdersII over all of a product's
        // temp rows: rows with 2+1 and 0+3 give 6.
        val productListQuery = when (linkItemType) {
            DiscountLinkType.LINK_TYPE_PRODUCT -> """SELECT p.ProductId as Id, dpl.discount as discount, 
                        p.Name, p.EAN as ean, p.Name as linkName, 
                        SUM(toi.OrdersI + toi.OrdersII) as countInOrder  
                   FROM DiscountProgramLinks dpl
                   JOIN Products p ON dpl.id = p.ProductId
                   JOIN TempOrderItems toi ON toi.ProductExtID = p.ProductId
                   WHERE dpl.discountProgramId = $discountIdLiteral
                   GROUP BY p.ProductId
                """.trimIndent()
            // The brand join also requires the brand's manufacturer to match the product's, so a
            // brand id under another manufacturer does not supply the name.
            DiscountLinkType.LINK_TYPE_BRAND -> """SELECT p.ProductId as Id, dpl.discount as discount, 
                        p.Name, p.EAN as ean, b.Name as linkName,
                        SUM(toi.OrdersI + toi.OrdersII) as countInOrder
                   FROM DiscountProgramLinks dpl
                   JOIN Products p ON dpl.id = p.BrandId
                   JOIN TempOrderItems toi ON toi.ProductExtID = p.ProductId 
                   JOIN Brands b ON b.id = p.BrandId AND b.ManufacturerId = p.ManufacturerId
                   WHERE dpl.discountProgramId = $discountIdLiteral
                   GROUP BY p.ProductId
                """.trimIndent()
            // The sub-brand name is taken only when the sub-brand belongs to the product's brand.
            DiscountLinkType.LINK_TYPE_SUB_BRAND -> """SELECT p.ProductId as Id, dpl.discount as discount, 
                        p.Name, p.EAN as ean, sb.Name as linkName,
                        SUM(toi.OrdersI + toi.OrdersII) as countInOrder
                   FROM DiscountProgramLinks dpl
                   JOIN Products p ON dpl.id = p.SubBrandId
                   JOIN TempOrderItems toi ON toi.ProductExtID = p.ProductId
                   JOIN SubBrands sb ON sb.id = p.SubBrandId AND sb.BrandId = p.BrandId
                   WHERE dpl.discountProgramId = $discountIdLiteral
                   GROUP BY p.ProductId
                """.trimIndent()
            DiscountLinkType.LINK_TYPE_CATEGORY -> """SELECT p.ProductId as Id, dpl.discount as discount, 
                        p.Name, p.EAN as ean, cop.Name as linkName,
                        SUM(toi.OrdersI + toi.OrdersII) as countInOrder
                   FROM DiscountProgramLinks dpl   
                   JOIN Products p ON dpl.id = p.CategoryId
                   JOIN TempOrderItems toi ON toi.ProductExtID = p.ProductId
                   JOIN CategoriesOfProducts cop ON cop.ID = p.CategoryId
                   WHERE dpl.discountProgramId = $discountIdLiteral
                   GROUP BY p.ProductId
                """.trimIndent()
            DiscountLinkType.LINK_TYPE_GROUP -> """SELECT p.ProductId as Id, dpl.discount as discount, 
                        p.Name, p.EAN as ean, gop.Name as linkName,
                        SUM(toi.OrdersI + toi.OrdersII) as countInOrder
                   FROM DiscountProgramLinks dpl
                   JOIN Products p ON dpl.id = p.GroupId
                   JOIN TempOrderItems toi ON toi.ProductExtID = p.ProductId
                   JOIN GroupsOfProducts gop ON gop.ID = p.GroupId
                   WHERE dpl.discountProgramId = $discountIdLiteral
                   GROUP BY p.ProductId
                """.trimIndent()
            DiscountLinkType.LINK_TYPE_MANUFACTURER -> """SELECT p.ProductId as Id, dpl.discount as discount, 
                        p.Name, p.EAN as ean, m.Name as linkName,
                        SUM(toi.OrdersI + toi.OrdersII) as countInOrder
                   FROM DiscountProgramLinks dpl
                   JOIN Products p ON dpl.id = p.ManufacturerId
                   JOIN TempOrderItems toi ON toi.ProductExtID = p.ProductId
                   JOIN Manufacturers m ON m.id = p.ManufacturerId
                   WHERE dpl.discountProgramId = $discountIdLiteral
                   GROUP BY p.ProductId
                """.trimIndent()
        }

        var cursor: Cursor? = null
        try {
            cursor = Db.getInstance().selectSQL(productListQuery)

            // The do-while reads the current row before it moves on, so it relies on selectSQL
            // returning a cursor that is already on its first row. The count check skips empty
            // results.
            if (cursor.count > 0) {
                val colId = cursor.getColumnIndex("Id")
                val colDiscount = cursor.getColumnIndex("discount")
                val colName = cursor.getColumnIndex("Name")
                val colEAN = cursor.getColumnIndex("ean")
                val colLinkName = cursor.getColumnIndex("linkName")
                val colCountProductInOrder = cursor.getColumnIndex("countInOrder")

                do {
                    val id = cursor.getString(colId)
                    val discount = cursor.getDouble(colDiscount)
                    val name = cursor.getString(colName)
                    val ean = cursor.getString(colEAN)
                    val linkName = cursor.getString(colLinkName)
                    val countInOrder = cursor.getDouble(colCountProductInOrder)

                    // Because of GROUP BY, each product id appears once, so the map gets no
                    // overwrites. A null id makes !! throw, which the catch below reports, and the
                    // products read before it stay in the collections.
                    val product = TradePromoDiscountProductEntity(id!!, discount, 0.0, 0.0, name,
                            linkName, ean, countInOrder)
                    productsList.add(product)
                    productsMap[id] = product
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorHandler.catchError(e)
        } finally {
            // Closed in finally so the cursor is released on both the normal path and the error
            // path.
            cursor?.close()
        }
    }

    /**
     * A fixed discount has no thresholds, so min and max are returned as 0. Each row is a linked
     * catalogue item with its own discount, named from the table that the link type chooses.
     */
    fun getLinksForFixDiscount(discountId: String, linkItemType: DiscountLinkType): List<DiscountProgramTargetsDto> {
        val query = when (linkItemType) {
            DiscountLinkType.LINK_TYPE_PRODUCT -> SimpleSQLiteQuery("""SELECT p.ProductId as Id, p.Name, 0 as min, 0 as max, dpl.discount
                   FROM DiscountProgramLinks dpl
                   JOIN Products p ON dpl.id = p.ProductId
                   WHERE dpl.discountProgramId = ?
                """.trimIndent(), arrayOf<Any?>(discountId))
            DiscountLinkType.LINK_TYPE_BRAND -> SimpleSQLiteQuery("""SELECT b.id as Id, b.Name, 0 as min, 0 as max, dpl.discount
                   FROM DiscountProgramLinks dpl
                   JOIN Brands b ON dpl.id = b.id
                   WHERE dpl.discountProgramId = ?
                """.trimIndent(), arrayOf<Any?>(discountId))
            DiscountLinkType.LINK_TYPE_SUB_BRAND -> SimpleSQLiteQuery("""SELECT sb.id as Id, sb.Name, 0 as min, 0 as max, dpl.discount
                   FROM DiscountProgramLinks dpl
                   JOIN SubBrands sb ON dpl.id = sb.id
                   WHERE dpl.discountProgramId = ?
                """.trimIndent(), arrayOf<Any?>(discountId))
            DiscountLinkType.LINK_TYPE_CATEGORY -> SimpleSQLiteQuery("""SELECT c.ID as Id, c.Name, 0 as min, 0 as max, dpl.discount
                   FROM DiscountProgramLinks dpl
                   JOIN CategoriesOfProducts c ON dpl.id = c.ID
                   WHERE dpl.discountProgramId = ?
                """.trimIndent(), arrayOf<Any?>(discountId))
            DiscountLinkType.LINK_TYPE_GROUP -> SimpleSQLiteQuery("""SELECT g.ID as Id, g.Name, 0 as min, 0 as max, dpl.discount
                   FROM DiscountProgramLinks dpl
                   JOIN GroupsOfProducts g ON dpl.id = g.ID
                   WHERE dpl.discountProgramId = ?
                """.trimIndent(), arrayOf<Any?>(discountId))
            DiscountLinkType.LINK_TYPE_MANUFACTURER -> SimpleSQLiteQuery("""SELECT m.ID as Id, m.Name, 0 as min, 0 as max, dpl.discount
                   FROM DiscountProgramLinks dpl
                   JOIN Manufacturers m ON dpl.id = m.id
                   WHERE dpl.discountProgramId = ?
                """.trimIndent(), arrayOf<Any?>(discountId))
        }

        return getLinks(query)
    }

    /**
     * Each tier's Name is its amount range with both bounds printed as whole numbers: sumMin 1000
     * and sumMax 5000 give "1000 - 5000". Sorting by sumMin puts the lowest tier first.
     */
    fun getLinksForAmountDiscount(discountId: String, linkItemType: DiscountLinkType): List<DiscountProgramTargetsDto> {
        val query = SimpleSQLiteQuery("""SELECT dpoa.id as Id, 
                          '' || printf('%d', sumMin) || ' - ' || printf('%d', sumMax) as Name,
                          dpoa.sumMin as min, 
                          dpoa.sumMax as max, 
                          dpoa.discount
                   FROM DiscountProgramOrderAmount dpoa
                   WHERE dpoa.discountProgramId = ?
                   ORDER BY dpoa.sumMin ASC
                """.trimIndent(), arrayOf<Any?>(discountId))

        return getLinks(query)
    }

    /**
     * Unlike the amount tiers, the day bounds are joined as stored, with no printf, so daysMin 0
     * and daysMax 30 give "0 - 30". Tiers are ordered by daysMin.
     */
    fun getLinksForDelayDiscount(discountId: String, linkItemType: DiscountLinkType): List<DiscountProgramTargetsDto> {
        val query = SimpleSQLiteQuery("""SELECT dpdp.id as Id,
                          '' || dpdp.daysMin || ' - ' || dpdp.daysMax as Name,
                          dpdp.daysMin as min, 
                          dpdp.daysMax as max, 
                          dpdp.discount
                   FROM DiscountProgramPaymentDelay dpdp
                   WHERE dpdp.discountProgramId = ?
                   ORDER BY dpdp.daysMin ASC
                """.trimIndent(), arrayOf<Any?>(discountId))

        return getLinks(query)
    }

    /**
     * Passes the selected result rows straight to the dao's saveAllDiscountProducts.
     */
    fun saveSelectedDiscountProducts(products: List<DiscountProgramResultTemp>) {
        saveAllDiscountProducts(products)
    }

    /**
     * Links the program to the twin's outlet through Twins.TTExtID and returns the row holding
     * that outlet's limits, or null when the outlet has no such row.
     */
    fun getDiscountProgramTT(discountId: String, twinId: String): DiscountProgramTT? {
        val query = SimpleSQLiteQuery("""
            SELECT dpt.* 
            FROM DiscountProgramTT dpt 
            JOIN Twins t ON dpt.ttExtId = t.TTExtID 
            WHERE dpt.discountProgramId = ? AND t.ID = ?   
        """.trimIndent(), arrayOf<Any?>(discountId, twinId))
        return getDiscountProgramTT(query)
    }
}
