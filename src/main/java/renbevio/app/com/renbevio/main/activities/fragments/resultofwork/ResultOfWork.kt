/*
 * Mutable order summary holding a count, a unit count, a sum and its detail items.
 */
package renbevio.app.com.renbevio.main.activities.fragments.resultofwork

class ResultOfWork : Result {
  var title: String? = null
  var orderCount: Double = 0.00
  var orderCountUnit: Double = 0.00
  var orderSum: Double = 0.00
  /**
   * Null when no unit is set.
   */
  var unitId: Int? = null
  var isMainBlock = false
  var resultOfWorkDetailItems: ArrayList<ResultOfWorkDetailItem> = ArrayList()
  var typeCase = ""
}
