/*
 * Maps numeric benefit type ids to enum constants; getTypeByTypeId scans all values and returns
 * UNKNOWN for any id without a match, such as 5.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

enum class PromoBenefitType(val typeId: Int) {
    UNKNOWN(-1),
    BENEFIT(1),
    DISCOUNT(2);

    companion object {
        fun getTypeByTypeId(typeId: Int): PromoBenefitType {
            PromoBenefitType.values().forEach { promoBenefitType ->
                if (typeId == promoBenefitType.typeId) return promoBenefitType
            }
            return UNKNOWN
        }
    }
}
