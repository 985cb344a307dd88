/*
 * Plain mutable holder: id starts empty, name may be null, and the three totals and periodType
 * start at zero.
 */
package renbevio.app.com.renbevio.main.activities.fragments.resultofwork

/**
 * One detail row of a result-of-work block (a product, brand or other detail item) with its
 * totals.
 */
class ResultOfWorkDetailItem {
  var id: String = ""
  var name: String? = null
  var count: Double = 0.00
  var countUnit: Double = 0.00
  var sum: Double = 0.00
  var periodType: Int = 0
}
