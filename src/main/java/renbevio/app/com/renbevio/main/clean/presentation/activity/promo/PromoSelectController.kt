/*
 * Holds one promo group's conditions, plus the selected group index and the selected condition
 * index within it.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoGroupConditionsDto

class PromoSelectController (
    val promoGroupDto: PromoGroupConditionsDto
) {
    var selectedGroupIndex: Int = 0
    var selectedConditionIndex: Int = 0
}
