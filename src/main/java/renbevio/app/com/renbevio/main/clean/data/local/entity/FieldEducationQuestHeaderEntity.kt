/*
 * Data class linking a named quest header to an education, with a status code and a numeric value.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class FieldEducationQuestHeaderEntity(
    val id: String,
    val questHeaderName: String,
    val questHeaderId: String,
    val educationId: String,
    val status: Int,
    val value: Double
)
