/*
 * Holds the identifier, name, address and sales channel of one sale point.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data

data class EducationRouteData(
    val salePointId: String, val salePointName: String,
    val salePointAddress: String, val chanelOfSale: String
)
