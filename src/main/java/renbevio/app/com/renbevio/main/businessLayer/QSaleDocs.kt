package renbevio.app.com.renbevio.main.businessLayer

import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocOrderPromoDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalesDocumentItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalesDocumentsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalesDocumentItemsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalesDocumentsEntity
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.services.ErrorHandler
import renbevio.app.com.renbevio.main.services.LocalSettings

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.UUID

import kotlin.io.use

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.koin.java.KoinJavaComponent

/**
 * Holds no state of its own; every method reaches the database, settings and DAOs through
 * singletons and Koin rather than through parameters.
 */
object QSaleDocsKt {

    /**
     * Builds a document code from the user's personnel number followed by a 12-digit counter. The
     * counter comes from the highest last-12-character tail among codes created today, so
     * numbering starts over each day.
     */
    fun getNextVansellingDocNumber(): String {
        val fmt = DateTimeFormat.forPattern("yyyyMMdd")
        val dt: LocalDate = LocalDate.now()

        // находим максимальный DocCode в таблице документов vansell по текущей дате
        var maxDocCodeLong = Db.getInstance().getDataLongValue(
                "SELECT MAX(substr(code, -12)) FROM SalesDocuments WHERE DATE(createDate) = DATE() ",
                0
        )
        // With no document today the query yields its default 0, so the counter starts at the
        // eight date digits times 10000 plus 1, which is the date followed by 0001. Otherwise the
        // highest tail is incremented, so a tail ending in 0007 becomes one ending in 0008.
        if (maxDocCodeLong == 0L) maxDocCodeLong = dt.toString(fmt).toLong() * 10000 + 1  else maxDocCodeLong++
        val user: UserRenbevio = UserRenbevio.getUserFromDb()
        // A null personnel number leaves the code as only the 12-digit counter.
        return (user.personnelNumber ?: "") + maxDocCodeLong
    }

    /**
     * Saves the first column set (OrdersI, PriceI, DiscountI and so on) as a document of type 1
     * under doc.docId. sqlCreateDate is passed into the header unchanged.
     */
    fun saveVansellingDocFirst(doc: DocSale, sqlCreateDate: String) {

        // подсчитываем, было ли хоть что-нибудь внесено в заказ, иначе документ не создаем
        val oOrder = Db.getInstance().getDataIntValue("SELECT OrdersI FROM TempOrderItems "
                + "WHERE OrdersI > 0 LIMIT 1", 0)

        // Any positive OrdersI makes the query return it, while no row gives the default 0. An
        // empty first column therefore writes neither a header nor stock changes.
        if (oOrder < 1)
            return

        // сначала сохраняем заголовок документа

        val lClock = doc.mDocHeader.docDate.timeInMillis
        // The document date is rendered in the default time zone as date and time to the second,
        // with no offset or milliseconds.
        val dtDocDate = DateTime(lClock)
        val fmtDate = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
        val doc1CDateTime = dtDocDate.toString(fmtDate)

        // The code is taken before the header is inserted, so the new document is not yet counted
        // by the MAX query.
        val docCode = getNextVansellingDocNumber()
        val documentUuid = UUID.randomUUID().toString()

        // The total is the no-VAT total minus the promo total for this column set, rounded half-up
        // to 2 places: 1234.567 − 34.5 = 1200.067 becomes 1200.07. The literal 1 marks the first
        // column set.
        val salesDocument = SalesDocumentsEntity(
            documentUuid,
            doc.mDocHeader.posId,
            doc.mDocHeader.clientId ?: "",
            doc.docId,
            doc1CDateTime,
            RenbevioContext.getInstance().userRenbevio.employeeID,
            doc.mDocHeader.contractId,
            doc.mDocHeader.visitID,
            docCode,
            doc.mDocHeader.comments,
            1,
            BigDecimal(doc.totalNoVat1 - doc.totalPromo1).setScale(2, RoundingMode.HALF_UP).toDouble(),
            sqlCreateDate,
            doc.mDocHeader.respite,
            doc.mDocHeader.stockID,
            doc.mDocHeader.price.id,
            0
        )
        // The header is inserted first; the items inserted at the end point to it through
        // documentUuid.
        KoinJavaComponent.inject<SalesDocumentsDao>(SalesDocumentsDao::class.java).value.insert(salesDocument)

        val documentItemsList = ArrayList<SalesDocumentItemsEntity>()


        // перекидываем строки в детальную часть документа продаж

        var ssb: StringBuilder = StringBuilder("SELECT " + QSaleDocs.getRandomUUID() + " AS UUID, \n")
        // Whatever QSaleDocs.getRandomUUID() returns is placed in the SQL as the UUID column, next
        // to the temp row's own UUID as TempUUID. Both values are needed later to copy the row's
        // promo data. The document id is embedded as a constant column.
        ssb.append("                                   UUID AS TempUUID, '")
            .append(doc.docId).append("', ProductExtID, OrdersI, ")
        // With the new promo logic the stored price is PriceI as it stands, and promo details go
        // to DocOrderPromo instead.
        if (LocalSettings.isEnableNewPromoLogic()) {
            ssb.append("PriceI AS Price,")
        } else {
            // Old logic: a row with a promo action uses PricePromoI. It falls back to PriceI when
            // the promo price is null, or when it is 0 for any reason other than BENEFIT. A zero
            // promo price under BENEFIT is kept, so such a line is saved at 0.
            ssb.append("CASE WHEN PromoActionIdI IS NOT NULL\n                   ")
                .append("THEN CASE WHEN (PricePromoI = 0 AND TradePromoReason != " + OrderReasonTypes.BENEFIT.id + ") \n                                   ")
                .append("   OR PricePromoI IS NULL\n                             ")
                .append("THEN PriceI\n                             ")
                .append("ELSE PricePromoI\n                             ")
                .append("END\n                   ")
                .append("ELSE PriceI\n                   ")
                .append("END AS Price, ")
        }
        // The inner join keeps only products present in the document's price list. An ordered
        // product missing from PriceItems is neither saved as an item nor deducted from Remains.
        ssb.append("DiscountI, DiscountHandI, DiscountPromoI, PromoActionIdI, TradePromoReason, 0, \n  ")
            .append(" isChangedPrice, RecommendedOrder, warehouseExtId, pi.Price AS basePrice \n  ")
            .append(" FROM TempOrderItems toi\n ")
            .append("              JOIN PriceItems pi ON toi.ProductExtId = pi.ProductId ")
            .append("                  AND pi.PriceHeaderId = '${doc.mDocHeader.price.id}'\n ")
            .append("              WHERE OrdersI > 0 ")

        // The line discount is folded into the price only when price editing is off and the old
        // promo logic is in use; otherwise Price is taken as already final.
        val isEditingOrderPrice = LocalSettings.isEnableEditingOrderPrice()
        val withoutDiscount = !isEditingOrderPrice
        var priceRawResult: BigDecimal
        var priceCalculatedResult: BigDecimal
        var discountCalculatedResult: BigDecimal
        var discountPromoCalculatedResult: BigDecimal
        var discountHandCalculatedResult: BigDecimal

        try {
            // use closes the cursor when the block ends, including when an exception is thrown.
            RenbevioCursorWrapper(ssb.toString()).use { cProducts ->
                if (cProducts.moveToFirst()) {
                    do {
                        // Inputs are first fixed at 6 decimals, so the discount arithmetic runs on
                        // those values before the final 2-decimal rounding.
                        priceRawResult = BigDecimal.valueOf(cProducts.getDouble("Price"))
                            .setScale(6, BigDecimal.ROUND_HALF_UP)
                        val discountRawResult = BigDecimal.valueOf(cProducts.getDouble("DiscountI"))
                            .setScale(6, BigDecimal.ROUND_HALF_UP)
                        // DiscountI is a percentage. A price of 250.00 with DiscountI 12 gives 250
                        // × (100 − 12) / 100 = 220.00, and a discount of 0 leaves the price
                        // unchanged.
                        if (!LocalSettings.isEnableNewPromoLogic() && withoutDiscount) {
                            priceCalculatedResult = priceRawResult
                                .multiply(
                                    BigDecimal.valueOf(100.0)
                                        .subtract(discountRawResult)
                                        .divide(BigDecimal.valueOf(100.0))
                                )
                        } else
                            priceCalculatedResult = priceRawResult

                        // Every stored price and discount is rounded half-up to 2 decimals, so
                        // 99.995 becomes 100.00.
                        priceCalculatedResult = priceCalculatedResult
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                        discountCalculatedResult = discountRawResult
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                        discountHandCalculatedResult =
                            BigDecimal.valueOf(cProducts.getDouble("DiscountHandI"))
                                .setScale(2, BigDecimal.ROUND_HALF_UP)
                        discountPromoCalculatedResult =
                            BigDecimal.valueOf(cProducts.getDouble("DiscountPromoI"))
                                .setScale(2, BigDecimal.ROUND_HALF_UP)

                        val randomUuid = cProducts.getString("UUID")
                        val tempUUID = cProducts.getString("TempUUID")


                        // здесь переносятся строки из заказа (TempOrderItems)
                        // в подчиненные заказу акции (DocOrderPromo)

                        if (LocalSettings.isEnableNewPromoLogic()) {
                            // "I" selects the column set to copy, keyed by this row's generated
                            // UUID and its TempUUID. The item entity below gets its own separately
                            // generated UUID.
                            val sqlWithStatement = DocOrderPromoDao.getSQLInsertOrderToDocOrderPromo(
                                "I",
                                randomUuid,
                                tempUUID
                            )
                            Db.getInstance().execSQL(sqlWithStatement)
                        }

                        // теперь выполнение кода продолжается, как для старых промо
                        val productId = cProducts.getString("ProductExtID")
                        // OrdersI is read as a double, so fractional quantities reach both the
                        // item and the stock deduction.
                        val amount = cProducts.getDouble("OrdersI")

                        val documentItemsEntity = SalesDocumentItemsEntity(
                            UUID.randomUUID().toString(),
                            documentUuid,
                            productId,
                            amount,
                            priceCalculatedResult.toDouble(),
                            cProducts.getString("PromoActionIdI"),
                            cProducts.getInt("TradePromoReason"),
                            discountCalculatedResult.toDouble(),
                            discountHandCalculatedResult.toDouble(),
                            discountPromoCalculatedResult.toDouble(),
                            0
                        )

                        // Stock is lowered row by row during the loop, in the header's warehouse,
                        // before any item is inserted. A product with no Remains row for that
                        // warehouse changes no row.
                        Db.getInstance()
                            .execSQL(
                                "UPDATE Remains SET Amount = Amount - " + amount + "\n " +
                                        "                          WHERE WarehouseExtId = '${doc.mDocHeader.stockID}' \n" +
                                        "                             AND ProductId = '$productId'"
                            )

                        documentItemsList.add(documentItemsEntity)

                    } while (cProducts.moveToNext())
                    cProducts.close()
                    // Items are inserted in one call only after every row has been read. If the
                    // query returned no rows, for example because no ordered product is in the
                    // price list, the header stays without items.
                    KoinJavaComponent.inject<SalesDocumentItemsDao>(SalesDocumentItemsDao::class.java).value.insert(documentItemsList)
                }

            }
        } catch (e: Exception) {
            // Errors are reported and passed on, so the caller is told that the lines were not
            // saved.
            e.printStackTrace()
            ErrorHandler.catchError(e)
            throw e
        }
    }

    /**
     * Follows the same flow as saveVansellingDocFirst for the second column set (OrdersII,
     * PriceII, DiscountII and so on). It saves as type 2, with comments2 and the type-2 totals.
     */
    fun saveVansellingDocSecond(doc: DocSale, sqlCreateDate: String) {

        // подсчитываем, было ли хоть что-нибудь внесено в заказ, иначе документ не создаем
        val oOrder = Db.getInstance().getDataIntValue("SELECT OrdersII FROM TempOrderItems "
                + "WHERE OrdersII > 0 LIMIT 1", 0)

        if (oOrder < 1)
            return

        // получаем дату 1С из заголовка документа продаж
        val lClock = doc.mDocHeader.docDate.timeInMillis
        val dtDocDate = DateTime(lClock)
        val fmtDate = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
        val doc1CDateTime = dtDocDate.toString(fmtDate)

        // при редактировании документа используется docId, иначе docId2
        val lId = if (doc.isEdit()) doc.docId else doc.docId2

        // сначала сохраняем заголовок документа

        val docCode = getNextVansellingDocNumber()
        val documentUuid = UUID.randomUUID().toString()

        // When editing, the document id is docId, the same id the first save uses; otherwise
        // docId2 keeps the two documents apart.
        val salesDocument = SalesDocumentsEntity(
            documentUuid,
            doc.mDocHeader.posId,
            doc.mDocHeader.clientId ?: "",
            lId,
            doc1CDateTime,
            RenbevioContext.getInstance().userRenbevio.employeeID,
            doc.mDocHeader.contractId,
            doc.mDocHeader.visitID,
            docCode,
            doc.mDocHeader.comments2,
            2,
            BigDecimal(doc.totalNoVat2 - doc.totalPromo2).setScale(2, RoundingMode.HALF_UP).toDouble(),
            sqlCreateDate,
            doc.mDocHeader.respite,
            doc.mDocHeader.stockID,
            doc.mDocHeader.price.id,
            0
        )
        KoinJavaComponent.inject<SalesDocumentsDao>(SalesDocumentsDao::class.java).value.insert(salesDocument)

        // перекидываем строки в детальную часть документа продаж
        val sb: StringBuilder = StringBuilder("SELECT " + QSaleDocs.getRandomUUID() + " AS UUID, \n")
        // The chosen id lId, not doc.docId, is written into each row.
        sb.append("                                   UUID AS TempUUID, '").append(lId).append("', ProductExtID, OrdersII, ")
        if (LocalSettings.isEnableNewPromoLogic()) {
            sb.append("PriceII AS Price,")
        } else {
            sb.append("CASE WHEN PromoActionIdII IS NOT NULL\n                   ")
                .append("THEN CASE WHEN (PricePromoII = 0 AND TradePromoReason != " + OrderReasonTypes.BENEFIT.id + ") \n                                   ")
                .append("   OR PricePromoII IS NULL\n                             ")
                .append("THEN PriceII\n                             ")
                .append("ELSE PricePromoII\n                             ")
                .append("END\n                   ")
                .append("ELSE PriceII\n                   ")
                .append("END AS Price, ")
        }
        sb.append("DiscountII, DiscountHandII, DiscountPromoII, PromoActionIdII, TradePromoReason, 0, \n  ")
            .append(" isChangedPrice, RecommendedOrder, warehouseExtId, pi.Price AS basePrice \n  ")
            .append(" FROM TempOrderItems toi\n ")
            .append("              JOIN PriceItems pi ON toi.ProductExtId = pi.ProductId ")
            .append("                  AND pi.PriceHeaderId = '${doc.mDocHeader.price.id}'\n ")
            .append("              WHERE OrdersII > 0 ")
        // The same rule as in the first save applies: the discount is folded into the price only
        // with price editing off and the old promo logic in use.
        val withoutDiscount = !LocalSettings.isEnableEditingOrderPrice()
        var priceRawResult: BigDecimal
        var priceCalculatedResult: BigDecimal
        var discountCalculatedResult: BigDecimal
        var discountPromoCalculatedResult: BigDecimal
        var discountHandCalculatedResult: BigDecimal

        val documentItemsList = ArrayList<SalesDocumentItemsEntity>()
        try {
            RenbevioCursorWrapper(sb.toString()).use { orderItems ->
                if (orderItems.moveToFirst()) {
                    do {
                        priceRawResult = BigDecimal.valueOf(orderItems.getDouble("Price"))
                            .setScale(6, BigDecimal.ROUND_HALF_UP)
                        val discountRawResult = BigDecimal.valueOf(orderItems.getDouble("DiscountII"))
                            .setScale(6, BigDecimal.ROUND_HALF_UP)
                        // A PriceII of 80.00 with DiscountII 5 gives 80 × 95 / 100 = 76.00.
                        if (!LocalSettings.isEnableNewPromoLogic() && withoutDiscount) {
                            priceCalculatedResult = priceRawResult
                                .multiply(
                                    BigDecimal.valueOf(100.0)
                                        .subtract(discountRawResult)
                                        .divide(BigDecimal.valueOf(100.0))
                                )
                        } else
                            priceCalculatedResult = priceRawResult

                        priceCalculatedResult = priceCalculatedResult
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                        discountCalculatedResult = discountRawResult
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                        discountHandCalculatedResult =
                            BigDecimal.valueOf(orderItems.getDouble("DiscountHandII"))
                                .setScale(2, BigDecimal.ROUND_HALF_UP)
                        discountPromoCalculatedResult =
                            BigDecimal.valueOf(orderItems.getDouble("DiscountPromoII"))
                                .setScale(2, BigDecimal.ROUND_HALF_UP)

                        val randomUuid = orderItems.getString("UUID")
                        val tempUUID = orderItems.getString("TempUUID")


                        // здесь переносятся строки из заказа (TempOrderItems)
                        // в подчиненные заказу акции (DocOrderPromo)

                        if (LocalSettings.isEnableNewPromoLogic()) {
                            // "II" makes the generated SQL copy the second column set's promo data
                            // for this row.
                            val sqlWithStatement = DocOrderPromoDao.getSQLInsertOrderToDocOrderPromo(
                                "II",
                                randomUuid,
                                tempUUID
                            )
                            Db.getInstance().execSQL(sqlWithStatement)
                        }

                        val productId = orderItems.getString("ProductExtID")
                        val amount = orderItems.getDouble("OrdersII")

                        val documentItemsEntity = SalesDocumentItemsEntity(
                            UUID.randomUUID().toString(),
                            documentUuid,
                            orderItems.getString("ProductExtID"),
                            amount,
                            priceCalculatedResult.toDouble(),
                            orderItems.getString("PromoActionIdII"),
                            orderItems.getInt("TradePromoReason"),
                            discountCalculatedResult.toDouble(),
                            discountHandCalculatedResult.toDouble(),
                            discountPromoCalculatedResult.toDouble(),
                            0
                        )

                        // Stock is deducted from the same warehouse as in the first save, so the
                        // two saves together lower Remains by OrdersI plus OrdersII.
                        Db.getInstance()
                            .execSQL(
                                "UPDATE Remains SET Amount = Amount - " + amount + "\n " +
                                        "                          WHERE WarehouseExtId = '${doc.mDocHeader.stockID}' \n" +
                                        "                             AND ProductId = '$productId'"
                            )

                        documentItemsList.add(documentItemsEntity)

                    } while (orderItems.moveToNext())

                    orderItems.close()
                    // The type-2 items are inserted in one batch, linked to this header through
                    // documentUuid.
                    KoinJavaComponent.inject<SalesDocumentItemsDao>(SalesDocumentItemsDao::class.java).value.insert(documentItemsList)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorHandler.catchError(e)
            throw e
        }
    }
}
