/*
 * Connects the local discount-program data source to the domain layer. Reads return either Flows,
 * whose emissions are converted to domain objects, or plain lists of TradePromoDiscountEntity
 * mapped with a date-time formatter built for each call. saveAll rewrites, for each discount, the
 * products stored against an order document. Two public methods outside the interface work on
 * promo budgets: one totals a product's value over Sum-type budgets, and the other deletes
 * temporary budget-usage rows through the Db instance with hand-built SQL.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetByPromoAction
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetOptions
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTable
import renbevio.app.com.renbevio.main.clean.data.local.mapper.map
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.DiscountProgramDomain
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountSaveEntity
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRepository
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.utils.C

import java.text.SimpleDateFormat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DiscountProgramRepositoryImpl(
    private val dataSource: DiscountProgramDataSource
) : DiscountProgramRepository {

    override fun getAll(): Flow<List<DiscountProgramDomain>> {
        // Each list the data source emits is converted as a whole by toItem, so the result
        // re-emits whenever the source does.
        return dataSource.getAll().map { list ->
            toItem(
                list
            )
        }
    }

    override fun getActual(
        twinId: String,
        deliveryDate: String,
        docId: String,
        form: String,
        isOrderCalculation: Boolean,
        searchQuery: String,
        filterProductsInOrder: Boolean,
        currentProductExtId: String
    ): List<TradePromoDiscountEntity> {
        // One formatter serves every row of this call but is not shared across calls, since
        // SimpleDateFormat instances are not thread-safe.
        val dtf = SimpleDateFormat(C.dateTimeFormat)

        // The sixth argument is false here, whereas loadOnlyAutoUse passes true in that position.
        return dataSource.getActual(
            twinId,
            deliveryDate,
            docId,
            form,
            isOrderCalculation,
            false,
            searchQuery,
            filterProductsInOrder,
            currentProductExtId
        ).map { map(it, dtf) }
    }

    override fun loadOnlyAutoUse(
        twinId: String,
        deliveryDate: String,
        docId: String,
        form: String
    ): List<TradePromoDiscountEntity> {
        val dtf = SimpleDateFormat(C.dateTimeFormat)

        // Order-calculation mode, search text, the in-order filter and the current product id are
        // all given neutral values (false or empty). Only twin, delivery date, document and form
        // narrow the rows, alongside the sixth argument set to true.
        return dataSource.getActual(
            twinId,
            deliveryDate,
            docId,
            form,
            false,
            true,
            "",
            false,
            ""
        ).map { map(it, dtf) }
    }

    override fun getById(discountId: String): Flow<DiscountProgramDomain> {
        return dataSource.getById(discountId).map { data -> toItem(data) }
    }

    /**
     * Returns whatever Long the data source gives for inserting the converted entity.
     */
    override suspend fun insert(discountProgramDomain: DiscountProgramDomain): Long {
        return dataSource.insert(toItemEntity(discountProgramDomain))
    }

    override fun insertList(discountProgramsList: List<DiscountProgramTable>) {
        dataSource.insertList(discountProgramsList)
    }

    override fun saveAll(docId: String, form: String, discounts: List<TradePromoDiscountSaveEntity>): Boolean {
        return try {
            // Old products of a discount are always removed first. A discount that is no longer
            // selected therefore ends up with none saved, and a selected one is replaced rather
            // than appended to.
            discounts.forEach { item ->
                dataSource.removeAllDiscountProducts(docId, item.id, form)

                if (item.isSelectedInOrder) {
                    // Each product becomes a storable row tagged with this document, the discount
                    // id and the form.
                    val discountProducts = item.discountProducts.map {
                        it.map(
                            docId,
                            item.id,
                            form
                        )
                    }
                    dataSource.saveSelectedDiscountProducts(discountProducts)
                }
            }
            // An empty discount list also reaches this point and returns true without touching the
            // data source.
            true
        } catch (ex: Exception) {
            // The first exception stops the loop, so later discounts stay unprocessed, and the
            // caller learns of the failure only through the false result.
            ex.printStackTrace()
            false
        }
    }

    /**
     * Adds price times countInPromo once for each budget whose option is Sum, and other options
     * add nothing. Example: two Sum budgets and one GiftsCount budget with price 10.0 and
     * countInPromo 3 give 10*3 + 10*3 = 60.0. An empty budget list gives 0.0.
     */
    fun getBudgetSumByProduct(
        promoBudgets: List<BudgetByPromoAction>,
        product: ProductAvailableInGridEntity
    ): Double {
        var sum = 0.0
        promoBudgets.forEach { budget ->
            when (budget.budgetOptions) {
                BudgetOptions.Sum -> {
                    sum += product.price * product.countInPromo
                }
                else -> {}
            }
        }
        return sum
    }

    fun calcNewUsedBudgetValueAndSave(
        promoAction: TradePromoActionViewEntity,
        newBudgetSum: Double,
        docId: String
    ) {
        // A null promoBudgets list deletes nothing. Otherwise, for every budget, the rows matching
        // its budget id, budget item id and this document are deleted, whatever its option.
        promoAction.promoBudgets?.forEach {
            when (it.budgetOptions) {
                BudgetOptions.GiftsCount -> {
                    promoAction.tradePromoBenefits.size
                }
                BudgetOptions.OperationCount -> {
                    promoAction.multiplyUse
                }
                else -> {}
            }
            // Removes the temporary usage rows of this budget item for the order
            val removeQuery = "DELETE FROM TempBudgetUsage \n" +
                "                        WHERE promoBudgetId = ${sqlLiteral(it.budgetId)} \n" +
                "                          AND promoBudgetItemId = ${sqlLiteral(it.budgetItemId)}\n" +
                "                          AND docOrderId = ${sqlLiteral(docId)}"
            // The statement runs directly on the Db instance, outside the data source that the
            // rest of this class uses.
            Db.getInstance().execSQL(removeQuery)
        }
    }

    /**
     * Wraps the value in single quotes and doubles any quote inside it, so ab'c becomes 'ab''c'. A
     * null value becomes the quoted text null, not SQL NULL.
     */
    private fun sqlLiteral(value: Any?): String {
        return "'" + value.toString().replace("'", "''") + "'"
    }

    override fun getUsedProgramWithDiscountQuestHeader(docId: String): List<String> {
        return dataSource.getUsedProgramWithDiscountQuestHeader(docId)
    }

    override fun getUnusedDiscountsInVisit(visitId: String): List<String> {
        return dataSource.getUnusedDiscountsInVisit(visitId)
    }

    override suspend fun clearDiscountProgram() {
        dataSource.clearDiscountProgram()
    }

    /**
     * The header id is passed on as given, with no check here.
     */
    override fun clearDiscountItemsWithoutOrder(orderHeaderId: String) {
        dataSource.clearDiscountItemsWithoutOrder(orderHeaderId)
    }

}
