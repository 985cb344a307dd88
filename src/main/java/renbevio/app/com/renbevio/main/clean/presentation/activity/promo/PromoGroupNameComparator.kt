/*
 * Orders promo group condition records alphabetically by group name through compareValues, which
 * places null names before non-null ones.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoGroupConditionsDto

class PromoGroupNameComparator<T> : Comparator<PromoGroupConditionsDto> {
    override fun compare(o: PromoGroupConditionsDto, o1: PromoGroupConditionsDto): Int {
        return compareValues(o.promoGroup.groupName, o1.promoGroup.groupName)
    }
}
