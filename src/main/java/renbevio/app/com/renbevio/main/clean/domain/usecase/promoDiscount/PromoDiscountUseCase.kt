/*
 * Gives the order discount screen one entry point to discount programs: reading actual and
 * auto-use discounts, building preselected views, saving a chosen set, and fetching remains over
 * the network. Most calls pass straight to DiscountProgramRepository or
 * RemainsDiscountOrActionsRemoteRepository, while the two temporary DAOs come from Koin rather
 * than the constructor. Saving a selection runs in a fixed order: views are mapped to save
 * entities, their budget usage is cleared, and only then are they written.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.promoDiscount

import renbevio.app.com.renbevio.main.clean.data.local.dao.TempBudgetUsageDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.remote.dto.CodaQuotesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountSaveEntity
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsDiscountOrActionsRemoteRepository
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity.TradePromoDiscountView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.loadPromoDiscounts
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.mappers.map
import renbevio.app.com.renbevio.main.utils.C
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.Lazy

import org.koin.java.KoinJavaComponent

class PromoDiscountUseCase(
    val repository: DiscountProgramRepository,
    val remainsRepository: RemainsDiscountOrActionsRemoteRepository
) {

    /**
     * Koin's inject returns a Lazy, so the DAO is looked up on the first read of value, not when
     * the use case is built; the items DAO below works the same way.
     */
    private val tempBudgetUsageDao: Lazy<TempBudgetUsageDao> = KoinJavaComponent.inject(TempBudgetUsageDao::class.java)
    private val tempOrderItemsDao: Lazy<TempOrderItemsDao> = KoinJavaComponent.inject(TempOrderItemsDao::class.java)

    fun getActual(
        twinId: String,
        deliveryDate: String,
        docId: String,
        form: String,
        isOrderCalculation: Boolean,
        searchQuery: String,
        filterProductsInOrder: Boolean,
        currentProductExtId: String
    ): List<TradePromoDiscountEntity> {
        // Every argument is passed through unchanged, so any filtering by search query, products
        // in the order or the current product is left to the repository.
        return repository.getActual(
            twinId,
            deliveryDate,
            docId,
            form,
            isOrderCalculation,
            searchQuery,
            filterProductsInOrder,
            currentProductExtId
        )
    }

    /**
     * The actual discounts of the order as views, with the targets that fit the order total, the
     * items sum or the respite preselected. The price id is not needed to select them.
     */
    fun getDiscounts(
        twinId: String,
        deliveryDate: String,
        docId: String,
        priceId: String,
        form: String,
        totalSum: Double,
        respite: Int
    ): List<TradePromoDiscountView> {
        // The views come from loadPromoDiscounts, which receives this use case itself, the items
        // DAO resolved at this point, and a date format fixed to Locale.US so date text does not
        // follow the device locale; the trailing false and empty-string arguments are the same on
        // every call.
        return loadPromoDiscounts(
            this,
            SimpleDateFormat(C.dateFormat, Locale.US),
            twinId,
            deliveryDate,
            docId,
            form,
            totalSum,
            respite,
            false,
            tempOrderItemsDao.value,
            "",
            false,
            ""
        )
    }

    /**
     * Clears the budgets of the given discounts for the form, then saves them with their products.
     */
    fun saveSelectedDiscounts(
        docId: String,
        discounts: List<TradePromoDiscountView>,
        form: String
    ): Boolean {
        // Each view is converted once with its map extension, and the same list feeds both steps
        // below.
        val listDiscountsForSave = discounts.map { it.map() }
        // Clearing runs first, so the budget usage of these discount ids for the form is removed
        // before the new selection is written; clearing returns nothing, and the result is the
        // save result alone.
        clearAllBudgetsByDiscountIds(form, listDiscountsForSave)
        return saveProducts(docId, form, listDiscountsForSave)
    }

    fun loadOnlyAutoUse(
        twinId: String,
        deliveryDate: String,
        docId: String,
        form: String
    ) : List<TradePromoDiscountEntity> {
        // Named arguments tie each string to its parameter, so the same-typed values cannot be
        // swapped.
        return repository.loadOnlyAutoUse(
            twinId = twinId,
            deliveryDate = deliveryDate,
            docId = docId,
            form = form,
        )
    }

    fun clearAllBudgetsByDiscountIds(
        form: String,
        discounts: List<TradePromoDiscountSaveEntity>
    ) {
        val discountIds = arrayListOf<String>()
        // Ids are uppercased before the DAO call, e.g. "ab-12" becomes "AB-12"; an empty discount
        // list sends an empty id list.
        discounts.forEach { discountIds.add(it.id.uppercase()) }
        tempBudgetUsageDao.value.clearAllBudgetsByDiscountIds(
            discountIds,
            form
        )
    }

    fun saveProducts(
        docId: String,
        form: String,
        discounts: List<TradePromoDiscountSaveEntity>
    ): Boolean {
        return repository.saveAll(
            docId = docId,
            form = form,
            discounts = discounts
        )
    }

    /**
     * Suspends while the remains repository performs the request; no mapping of the response is
     * done here.
     */
    suspend fun getItemRemainsAll(
        fullUrl: String,
        token: String,
        saler: Long,
        promoaction: Long,
        department: Long
    ): NetworkResponse<List<CodaQuotesResponse>, String> = remainsRepository.getDiscountOrActionsRemains(fullUrl, token, saler, promoaction, department)
}
