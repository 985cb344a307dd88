/*
 * Local store for discount programs. Raw table rows are bulk inserted and domain objects are
 * observed as Flows. Document-scoped calls save chosen discounts under a document id and form,
 * list the discounts that apply for a twin and delivery date, report unused or used programs, and
 * clear discount items that have no order.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTable
import renbevio.app.com.renbevio.main.clean.domain.entity.DiscountProgramDomain
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountSaveEntity
import kotlinx.coroutines.flow.Flow

interface DiscountProgramRepository {
    fun insertList(discountProgramsList: List<DiscountProgramTable>)
    suspend fun insert(discountProgramDomain: DiscountProgramDomain): Long
    fun getAll(): Flow<List<DiscountProgramDomain>>
    fun getById(discountId: String): Flow<DiscountProgramDomain?>
    suspend fun clearDiscountProgram()

    /**
     * Saves the discount list for one document id and form, and reports the outcome as a Boolean.
     */
    fun saveAll(docId: String, form: String, discounts: List<TradePromoDiscountSaveEntity>): Boolean

    /**
     * Besides twin, delivery date, document and form, this narrows by search text, an
     * in-order-products flag and the current product ext id.
     */
    fun getActual(
        twinId: String,
        deliveryDate: String,
        docId: String,
        form: String,
        isOrderCalculation: Boolean,
        searchQuery: String,
        filterProductsInOrder: Boolean,
        currentProductExtId: String
    ): List<TradePromoDiscountEntity>

    /**
     * Takes the same first four arguments as getActual but none of its search or product filters.
     */
    fun loadOnlyAutoUse(
        twinId: String,
        deliveryDate: String,
        docId: String,
        form: String
    ): List<TradePromoDiscountEntity>

    fun getUnusedDiscountsInVisit(visitId: String): List<String>

    fun getUsedProgramWithDiscountQuestHeader(docId: String): List<String>

    fun clearDiscountItemsWithoutOrder(orderHeaderId: String)
}
