/*
 * Holds one urgent activity record as immutable values, with date-times kept as strings and the
 * sent flags as integers.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

/**
 * As a data class, equality, hashCode and copy cover all fourteen fields.
 */
data class UrgentActivityEntity(
        val id: String,
        val name: String,
        val questHeaderId: String,
        val beginDateTime: String,
        val endDateTime: String,
        val questItemQty: Int,
        val preparationTimeMin: Int,
        val caption: String?,
        val body: String?,
        val status: Int,
        val beginDateTimeWork: String?,
        val isStatSent: Int,
        val isResultsSent: Int,
        val endDateTimeWork: String?
)
