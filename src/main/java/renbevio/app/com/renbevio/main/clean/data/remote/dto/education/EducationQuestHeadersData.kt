/*
 * One quest header with its status, numeric value and the visits recorded under it.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto.education

data class EducationQuestHeadersData(
        val questHeaderId: String,
        val questHeaderName: String,
        val status: Int,
        val value: Double,
        val visits: List<EducationVisitsData>
)
