/*
 * Holds one point of sale as a flat, immutable record of text, numbers, coordinates and flags,
 * with no logic of its own.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

/**
 * As a data class it compares, hashes and copies by every field; only id is non-null, and
 * syncWithoutRoute alone has a default of 0, so callers may leave it out.
 */
data class PointsOfSaleEntity(
  val id: String,
  val name: String?,
  val legalAddress: String?,
  val streetAddress: String?,
  val address1: String?,
  val address2: String?,
  val address3: String?,
  val address4: String?,
  val customerISIS: String?,
  val timeInTT: Int?,
  val recTimeBeg: String?,
  val recTimeEnd: String?,
  val latitude: Double?,
  val longitude: Double?,
  val retailerId: String?,
  val assortFormat: String?,
  val branchID: String?,
  val branchName: String?,
  val customer: String?,
  val RD: String?,
  val RD_ISIS: String?,
  val segment: String?,
  val recDays: Int?,
  val recurrence: Int?,
  val channelSaleID: String?,
  val wasVisitThisMonth: Boolean?,
  val banner: String?,
  val syncWithoutRoute: Int = 0,
  val retailerName: String?,
  val channelSaleName: String?,
  val territorialFeatureId: Int?,
  val photoUrl: String?,
  val objectId: String?,
  val formatId: String?,
  val regionId: String?
) {

}
