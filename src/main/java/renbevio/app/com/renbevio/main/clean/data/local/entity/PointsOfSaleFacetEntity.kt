/*
 * Plain class pairing a pointId with an optional condition; its equality is by reference, not by
 * value.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class PointsOfSaleFacetEntity(
  val pointId: String,
  val condition: String?
) {
}
