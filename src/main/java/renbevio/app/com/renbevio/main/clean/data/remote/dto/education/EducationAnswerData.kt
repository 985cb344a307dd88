/*
 * Pairs a question item name with its answer; either may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto.education

data class EducationAnswerData(
        val questItemName: String?,
        val answer: String?
)
