/*
 * Immutable value of four independent string-id lists, none checked for emptiness or overlap.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class PromoBudgetBody(
    val ttExtIds: List<String>,
    val tradePromoActionIds: List<String>,
    val discountProgramIds: List<String>,
    val promoConstructorIds: List<String>
)
