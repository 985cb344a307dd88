/*
 * Takes the local promo action repository and the repositories for a promo's sale points, groups,
 * conditions, condition items, benefits and benefit items through its constructor. It offers a
 * lookup of promo actions by a point id that yields a list of PromoActionDomain.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.promoActions

import renbevio.app.com.renbevio.main.clean.domain.entity.promo.PromoActionDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoActionsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupBenefitItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupBenefitsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupConditionItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupConditionsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoSalePointsRepository

/**
 * Each repository is passed in by the caller and kept as a private property for the life of the
 * instance.
 */
class PromoActionUseCase(
    private val repoLocalPromoActions: PromoActionsRepository,
    private val repoPromoGroupBenefitItems: PromoGroupBenefitItemsRepository,
    private val repoPromoGroupBenefits: PromoGroupBenefitsRepository,
    private val repoPromoGroupConditionItems: PromoGroupConditionItemsRepository,
    private val repoPromoGroupConditions: PromoGroupConditionsRepository,
    private val repoPromoGroups: PromoGroupsRepository,
    private val repoPromoSalePoints: PromoSalePointsRepository
) {

    fun getPromoByPointId(pointId: String) : List<PromoActionDomain>{
        return ArrayList()
    }

}
