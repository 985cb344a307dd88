/*
 * Holds one named questionnaire value, keyed by questionnaire header, visit and employee
 * identifiers.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data

data class ViewItemQuestionnaireDetail(
    val questHeaderId: String, val visitId: String,
    val employeeId: String,
    val questionnaireName: String, val questionnaireValue: String
)
