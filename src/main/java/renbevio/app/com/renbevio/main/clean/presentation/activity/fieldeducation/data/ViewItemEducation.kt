/*
 * Pairs an employee's identifiers and display name with styled status text, a questionnaire string
 * and the source field-education record.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data

import android.text.Spanned
import renbevio.app.com.renbevio.main.clean.data.local.dto.FieldEducationDto

data class ViewItemEducation(
    val employeeId: String, val employeeExtId: String,
    val userFullName: String, val status: Spanned, val questionnaire: String,
    val fieldEducation: FieldEducationDto
)
