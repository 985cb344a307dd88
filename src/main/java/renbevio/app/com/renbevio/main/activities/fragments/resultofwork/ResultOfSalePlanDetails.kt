/*
 * Middle level of the sale plan tree: one labelled row of figures, its per-TT rows and a flag
 * controlling their visibility.
 */
package renbevio.app.com.renbevio.main.activities.fragments.resultofwork

class ResultOfSalePlanDetails(
var label: String = "",
var planTotalCount: Double = 0.00,
var planActual: Double = 0.00,
var planActualCurrent: Double = 0.00,
var planPercent: Double = 0.00,
var planPercentCurrent: Double = 0.00,
var isVisibleTTDetails: Boolean = false,
var salePlanDetailsByTtList : List<ResultOfSalePlanDetailsTT> = emptyList()
) : Result
