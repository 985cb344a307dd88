/*
 * Records one visit that links a quest header, employee, education and sale point, with its date
 * kept as a string.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class FieldEducationVisitEntity (
    val id: String,
    val questHeaderId : String,
    val employeeId : String,
    val educationId : String,
    val salePointExtId: String,
    val date : String
)
