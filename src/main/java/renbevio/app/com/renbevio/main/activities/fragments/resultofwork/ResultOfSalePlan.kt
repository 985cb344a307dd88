/*
 * Top of a three-level sale plan tree: each plan holds detail rows, which hold per-TT rows.
 */
package renbevio.app.com.renbevio.main.activities.fragments.resultofwork

/**
 * All fields are mutable with defaults, so an instance can be filled after construction.
 */
class ResultOfSalePlan(
        var title: String? = null,
        var mark: String? = null,
        var planTotalCount: Double = 0.00,
        var planActual: Double = 0.00,
        var planActualCurrent: Double = 0.00,
        var planPercent: Double = 0.00,
        var planPercentCurrent: Double = 0.00,
        var isVisibleDetails: Boolean = false,
        var salePlanDetails: List<ResultOfSalePlanDetails> = emptyList(),
        var abbr: String? = null
) : Result
