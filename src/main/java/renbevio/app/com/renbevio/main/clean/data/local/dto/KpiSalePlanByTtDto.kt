/*
 * Carries one plan's summed value together with nullable fact values and a product unit id.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class KpiSalePlanByTtDto(
    val abbr: String,
    val planId: String,
    val planName: String,
    val sumValue: Double,
    var factValue: Double?,
    val factValueBySKU: Double?,
    val productUnitId: Int,
){
    /**
     * Declared in the body, so these four values are left out of equals, hashCode, toString and
     * copy.
     */
    var percentage: Double = 0.0
    var percentageToday: Double = 0.0
    var factValueToday: Double = 0.0
    var factValueTotal: Double = 0.0
}
