/*
 * Pairs a questionnaire name with its total result, both kept as text.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data

data class ViewItemResultDetail(
    val questionnaireName: String, val totalResult: String
)
