/*
 * One visit to a sale point on a date, with an integer value and its answers.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto.education

data class EducationVisitsData(
        val id: String,
        val salePointExtId: String,
        val date: String,
        val value: Int,
        val answers: List<EducationAnswerData>
)
