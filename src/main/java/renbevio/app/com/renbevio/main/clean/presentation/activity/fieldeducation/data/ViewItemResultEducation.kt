/*
 * Summarises one person's education result on a date, with per-questionnaire totals and grouped
 * questionnaire details.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data

data class ViewItemResultEducation(
    val id: String, val userFullName: String, val date: String,
    val resultDetails: List<ViewItemResultDetail>, val questionnairesResult: List<ViewItemQuestionnaireResult>
)
