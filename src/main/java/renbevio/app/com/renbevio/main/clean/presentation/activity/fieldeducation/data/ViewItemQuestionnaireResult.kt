/*
 * Groups questionnaire detail rows under one identifier and questionnaire name.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data

/**
 * This is not a data class, so instances compare by reference.
 */
class ViewItemQuestionnaireResult(
    val id: String,
    val questionnaireName: String,
    val questionnaires: List<ViewItemQuestionnaireDetail>
)
