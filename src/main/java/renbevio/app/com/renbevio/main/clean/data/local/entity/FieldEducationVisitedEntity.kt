package renbevio.app.com.renbevio.main.clean.data.local.entity

/**
 * Equality uses only visitId, checkedEmployeeId and educationId; id starts at 0.
 */
data class FieldEducationVisitedEntity (
    val visitId: String,
    val checkedEmployeeId : String,
    val educationId : String
) {
    // Declared outside the constructor, so not part of equals/hashCode/copy
    var id = 0
}
