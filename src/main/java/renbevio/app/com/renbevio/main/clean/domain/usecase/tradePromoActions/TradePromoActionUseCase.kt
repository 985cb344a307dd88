/*
 * Gathers operations on trade promo actions for an order form. Most methods hand their arguments
 * straight to TradePromoActionsRepositoryI or, for remains quotes, to
 * RemainsDiscountOrActionsRemoteRepository. getPromoActionsByMaterials first looks up the price
 * list. delete and save each get a helper from TradePromoActionHelperProvider chosen by the promo
 * action. delete also clears budget usage through a TempBudgetUsageDao resolved from Koin.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.tradePromoActions

import renbevio.app.com.renbevio.main.clean.data.remote.dto.CodaQuotesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoActionEntity
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsDiscountOrActionsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TradePromoActionsRepositoryI
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempBudgetUsageDao
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.TradePromoActionHelperProvider
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.mappers.map
import renbevio.app.com.renbevio.main.enums.UnitsType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.koin.java.KoinJavaComponent

class TradePromoActionUseCase(
	val repository: TradePromoActionsRepositoryI,
	val remainsRepository: RemainsDiscountOrActionsRemoteRepository
) {

	/**
	 * Resolved from Koin only when value is first read, which happens in delete.
	 */
	private val tempBudgetUsageDao: Lazy<TempBudgetUsageDao> = KoinJavaComponent.inject(TempBudgetUsageDao::class.java)

	fun getActual(twinId: String, deliveryDate: String, docId: String, priceId: String, form: String,
	              warehouseId: String): List<TradePromoActionEntity> {
		return repository.getActual(twinId, deliveryDate, docId, priceId, form, warehouseId)
	}

	fun getSelectedPromo(twinId: String, docId: String, priceId: String, warehouseId: String): List<TradePromoActionEntity> {
		return repository.getSelectedPromo(twinId, docId, priceId, warehouseId)
	}

	fun getById(id: String, docId: String, priceId: String, form: String, warehouseId: String): Flow<TradePromoActionEntity> {
		return repository.getById(id, docId, priceId, form, warehouseId)
	}

	fun getPromoUnitType(id: String): UnitsType.UnitType {
		return repository.getPromoUnitType(id)
	}

	suspend fun getItemRemainsAll(fullUrl: String?,
	                              token: String?,
	                              saler: Long,
	                              promoaction: Long,
	                              department: Long,): NetworkResponse<List<CodaQuotesResponse>, String> {
		// Returns the repository's NetworkResponse unchanged, leaving success and error handling
		// to the caller.
		return remainsRepository.getDiscountOrActionsRemains(fullUrl, token, saler, promoaction, department)
	}

	fun getDocActiveActionNamesByForm(form: String) = repository.getDocActiveActionNamesByForm(form)

	/**
	 * The actual promo actions of the order, priced by the order's price list.
	 */
	fun getPromoActionsByMaterials(docId: String, form: String, twinId: String, deliveryDate: String,
	                               isFakeVisit: Boolean, posId: String, warehouseId: String): List<TradePromoActionEntity> {
		// The price list comes from the order currently held by OrderDocActivity; with no order,
		// header, price or id, an empty string is passed.
		val priceId = OrderDocActivity.getDocSale()?.mDocHeader?.price?.id.orEmpty()
		return repository.getActual(twinId, deliveryDate, docId, priceId, form, warehouseId)
	}

	/**
	 * Takes the promo action out of the order form, with the budgets it used there.
	 */
	suspend fun delete(promoId: String, docId: String, form: String) {
		// Price and warehouse ids are passed empty; first() suspends until the flow emits and
		// reads only that one entity before mapping it for the helper.
		val promoAction = repository.getById(promoId, docId, "", form, "").first().map()
		TradePromoActionHelperProvider().getHelper(promoAction).delete(promoAction, form, docId)
		// Budget usage recorded under this promo id in the form is cleared after the helper
		// removes the action.
		tempBudgetUsageDao.value.clearAllBudgetsByDiscountIds(listOf(promoId), form)
	}

	/**
	 * Recalculates the benefits and writes the promo action into the order form in place of what it
	 * held there before.
	 */
	fun save(promoAction: TradePromoActionViewEntity, docId: String, form: String) {
		val helper = TradePromoActionHelperProvider().getHelper(promoAction)
		// Benefits are computed first so the rows written by updateInDb carry them.
		helper.calculateBenefits(promoAction)
		// Deleting before writing replaces the action's earlier rows in the form rather than
		// adding rows next to them.
		helper.delete(promoAction, form, docId)
		helper.updateInDb(promoAction, form, docId)
	}

	private fun getPriorityComparator():  Comparator<TradePromoActionEntity> {
		return compareBy(TradePromoActionEntity::priority)
	}
}
