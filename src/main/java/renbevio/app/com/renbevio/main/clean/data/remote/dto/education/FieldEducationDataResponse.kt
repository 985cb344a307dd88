/*
 * Root of the education data: an employee and date, with quest headers that nest visits and
 * answers.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto.education

data class FieldEducationDataResponse(
        val employeeId: String,
        val date: String,
        val questHeaders: List<EducationQuestHeadersData>
)
