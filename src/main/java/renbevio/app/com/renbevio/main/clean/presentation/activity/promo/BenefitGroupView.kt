/*
 * Holds one benefit group's products for display, with selection and availability flags that start
 * unselected and available.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

data class BenefitGroupView(
    val benefitGroupId: String,
    val benefitType: PromoBenefitType,
    val list: List<BenefitProduct>,
    var isSelected: Boolean = false,
    var isAvailable: Boolean = true
)
