/*
 * Leaf row of the sale plan tree: figures for one TT, identified by ttExtId, with no nested list.
 */
package renbevio.app.com.renbevio.main.activities.fragments.resultofwork

class ResultOfSalePlanDetailsTT(
        var label: String = "",
        var planCount: Double = 0.00,
        var planActual: Double = 0.00,
        var planActualCurrent: Double = 0.00,
        var planPercent: Double = 0.00,
        var planPercentCurrent: Double = 0.00,
        var ttExtId: String = ""
) : Result
