/*
 * Turns the promo action list returned by the API into rows for three local tables: actions, their
 * need sets and their benefits. getPromoActionsFromApi only forwards the request to the remote
 * repository, and the caller then passes the response body to savePromoActions. Saving can clear
 * old rows first: only the given ids when syncing from points, or all three tables otherwise. It
 * then maps every response item and its nested lists and inserts the three lists. Each child row
 * carries the id of the action it came from, which links the tables.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.tradePromoActions

import renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoAction
import renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoBenefit
import renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoNeedSet
import renbevio.app.com.renbevio.main.clean.data.remote.dto.TradePromoActionsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.TradePromoBenefitsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.TradePromoNeedSetsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoBenefitsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoNeedSetsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TradePromoActionsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TradePromoActionsRepositoryI
import ua.at.tsvetkov.util.logger.Log

class SaveTradePromoActionsUseCase(
    private val repoRemotePromoActions: TradePromoActionsRemoteRepository,
    private val repoLocalPromoActions: TradePromoActionsRepositoryI,
    private val repoLocalPromoNeedSets: PromoNeedSetsRepository,
    private val repoLocalPromoBenefits: PromoBenefitsRepository,

    ) {

    /** get promo actions
     * @param token auth token
     * @param userGuid User GUID
     * @param promoActionIds filtering promo actions ids for synchronization
     * @param url base url
     * @return NetworkResponse
     */
    suspend fun getPromoActionsFromApi(
        token: String,
        userGuid: String,
        promoActionIds: List<String>,
        url: String
    ): NetworkResponse<List<TradePromoActionsResponse>, String> {

        return repoRemotePromoActions.getPromoActions(token, userGuid, promoActionIds, url)

    }

    /**
     * Clearing runs before the empty check, so an empty list with clearTables set still deletes
     * the old rows. When clearTables is false, nothing is removed before the insert. Each shown
     * path returns true, and failures inside the repositories are not caught here.
     */
    suspend fun savePromoActions(
        syncFromPoints: Boolean,
        promoActionIds: List<String>,
        promoActionsList: List<TradePromoActionsResponse>,
        clearTables: Boolean
    ): Boolean {

        /** Очистка таблиц перед записью данных */
        if (clearTables && syncFromPoints)
            // The same id list is passed to all three repositories, so need sets and benefits are
            // cleared by the same action ids as the actions themselves.
            clearDataByPromoActionIds(promoActionIds)
        else if (clearTables && !syncFromPoints)
            // Route syncs wipe every row in all three tables, whatever promoActionIds holds.
            clearData()

        // Если список для записи в БД пуст
        // (например, нечего синхронизировать, нет новых данных)
        // то выходим из функции со статусом ok (она отработала корректно)
        if (promoActionsList.isEmpty()) return true

        // создание списков dataBase Entity из полученного списка
        val promoActionsDBList = mutableListOf<TradePromoAction>()
        // One action yields one action row plus one row per entry in its need set and benefit
        // lists. For example, two actions with 3 and 1 need sets and 2 and 0 benefits give 2
        // action rows, 4 need set rows and 2 benefit rows.
        val promoNeedSetsDBList = mutableListOf<TradePromoNeedSet>()
        val promoBenefitsDBList = mutableListOf<TradePromoBenefit>()

        promoActionsList.forEach {                                            // it - фрагмент ответа API с решением/решениями по акциям клиента

            promoActionsDBList.add(mapToPromoActionDB(it))            // список акций

            it.promoNeedSet.forEach { promoNeedSetsResponse ->                          // список условий
                promoNeedSetsDBList.add(
                    mapPromoNeedSetDB(
                        it.id,                                                          // id TradePromoAction
                        promoNeedSetsResponse
                    )
                )
            }

            it.promoBenefit.forEach { promoBenefitsResponse ->                          // список поощрений
                promoBenefitsDBList.add(
                    mapPromoBenefitDB(
                        it.id,                                                          // id TradePromoAction
                        promoBenefitsResponse
                    )
                )
            }
        }

        /**  Запись в соответствующие таблицы локальной БД данных */
        repoLocalPromoActions.insertResponseList(promoActionsDBList)
        // Inserts start only after all mapping has finished, so an exception while mapping stops
        // before any row is written. Actions are written before their need sets and benefits.
        repoLocalPromoNeedSets.insertResponseList(promoNeedSetsDBList)
        repoLocalPromoBenefits.insertResponseList(promoBenefitsDBList)


        Log.d("save TradePromoActions ok")


        return true  // функция отработала корректно, завершаем
    }

    /** Очистка всех таблиц БД */
    private suspend fun clearData() {
        repoLocalPromoActions.clearTable()
        repoLocalPromoNeedSets.clearTable()
        repoLocalPromoBenefits.clearTable()
    }

    /** Очистка таблиц БД по выбранным promoActions */
    private suspend fun clearDataByPromoActionIds(promoActionIds: List<String>) {
        repoLocalPromoActions.clearTableByPromoActionIds(promoActionIds)
        repoLocalPromoNeedSets.clearTableByPromoActionIds(promoActionIds)
        repoLocalPromoBenefits.clearTableByPromoActionIds(promoActionIds)
    }


    /**
     * Quantities are rounded to three decimals by scaling. For example, a needBuy of 2.34567
     * becomes 2345.67, rounds to the Long 2346 and divides back to 2.346. The fields type and
     * ignoreMultiplicity take their values from the differently named response fields
     * promoActionTypeId and changeNeedOrderToMinValue.
     */
    private fun mapToPromoActionDB(promoActionsResponse: TradePromoActionsResponse) =
        TradePromoAction(
            id = promoActionsResponse.id,
            name = promoActionsResponse.name,
            description = promoActionsResponse.description,
            startDate = promoActionsResponse.startDate,
            endDate = promoActionsResponse.endDate,
            extId = promoActionsResponse.extId,
            type = promoActionsResponse.promoActionTypeId,
            // округляем до 3 знаков
            needBuy = Math.round(promoActionsResponse.needBuy * 1000.0) / 1000.0,
            // округляем до 3 знаков
            totalQnt = Math.round(promoActionsResponse.totalQnt * 1000.0) / 1000.0,
            giftChoiseAbility = promoActionsResponse.giftChoiseAbility,
            priority = promoActionsResponse.priority,
            shortName = promoActionsResponse.shortName,
            form = promoActionsResponse.form,
            ignoreMultiplicity = promoActionsResponse.changeNeedOrderToMinValue
        )

    /**
     * The parent action id comes from the caller, and needOrder is taken from the decimal field
     * needOrderDecimal of the response.
     */
    private fun mapPromoNeedSetDB(
        promoActionId: String,
        promoNeedSetResponse: TradePromoNeedSetsResponse
    ) =
        TradePromoNeedSet(
            promoActionId = promoActionId,
            productId = promoNeedSetResponse.productId,
            needOrder = promoNeedSetResponse.needOrderDecimal,
            groupName = promoNeedSetResponse.groupName,
            uniqueQntInGroup = promoNeedSetResponse.uniqueQntInGroup
        )

    /**
     * The arguments are positional, so their order must follow the TradePromoBenefit constructor.
     * Reordering parameters of the same type there would shift values without any compile error.
     */
    private fun mapPromoBenefitDB(
        promoActionId: String,
        promoBenefitResponse: TradePromoBenefitsResponse
    ) =
        TradePromoBenefit(
            promoActionId, promoBenefitResponse.productId,
            promoBenefitResponse.discount,
            promoBenefitResponse.giftPrice,
            promoBenefitResponse.giftQntDecimal,
            promoBenefitResponse.warehouseId
        )
}
