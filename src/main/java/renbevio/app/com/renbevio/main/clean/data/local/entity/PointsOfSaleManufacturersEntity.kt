/*
 * Immutable plain class linking salePointExtId to manufacturerId with a visit length in minutes,
 * all required.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class PointsOfSaleManufacturersEntity(
  val salePointExtId: String,
  val manufacturerId: String,
  val visitDurationMinutes: Int
) {
}
