package renbevio.app.com.renbevio.main.clean.domain.usecase.tradePromoActions

import renbevio.app.com.renbevio.main.clean.data.remote.dto.CodaQuotesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoActionEntity
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsDiscountOrActionsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TradePromoActionsRepositoryI
import renbevio.app.com.renbevio.main.enums.UnitsType
import kotlinx.coroutines.flow.Flow

/**
 * Passes promo-action queries to the local repository and stock-remains requests to the remote
 * one, adding no logic of its own.
 */
class TradePromoActionUseCase(
	val repository: TradePromoActionsRepositoryI,
	val remainsRepository: RemainsDiscountOrActionsRemoteRepository
) {

	fun getActual(twinId: String, deliveryDate: String, docId: String, priceId: String, form: String,
	              warehouseId: String): List<TradePromoActionEntity> {
		return repository.getActual(twinId, deliveryDate, docId, priceId, form, warehouseId)
	}

	fun getSelectedPromo(twinId: String, docId: String, priceId: String, warehouseId: String): List<TradePromoActionEntity> {
		return repository.getSelectedPromo(twinId, docId, priceId, warehouseId)
	}

	/**
	 * Returns a Flow, unlike the list getters above.
	 */
	fun getById(id: String, docId: String, priceId: String, form: String, warehouseId: String): Flow<TradePromoActionEntity> {
		return repository.getById(id, docId, priceId, form, warehouseId)
	}

	fun getPromoUnitType(id: String): UnitsType.UnitType {
		return repository.getPromoUnitType(id)
	}

	/**
	 * The nullable url and token are passed through unchecked. The result is a NetworkResponse
	 * whose error body is a String.
	 */
	suspend fun getItemRemainsAll(fullUrl: String?,
	                              token: String?,
	                              saler: Long,
	                              promoaction: Long,
	                              department: Long,): NetworkResponse<List<CodaQuotesResponse>, String> {
		return remainsRepository.getDiscountOrActionsRemains(fullUrl, token, saler, promoaction, department)
	}

	fun getDocActiveActionNamesByForm(form: String) = repository.getDocActiveActionNamesByForm(form)

	/**
	 * Orders by ascending priority, so the lowest priority value comes first.
	 */
	private fun getPriorityComparator():  Comparator<TradePromoActionEntity> {
		return compareBy(TradePromoActionEntity::priority)
	}
}
