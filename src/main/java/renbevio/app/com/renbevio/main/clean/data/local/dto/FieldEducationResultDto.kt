/*
 * Holds one flat row joining employee, visit, street address, point-of-sale name, quest header and
 * answer data; only employeeName and answerRecommend may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class FieldEducationResultDto(
    val employeeId: String,
    val date: String,
    val employeeName: String?,
    val employeeExtId: String,
    val answer: String,
    val answerRecommend: String?,
    val visitId: String,
    val streetAddress: String,
    val posName: String,
    val questHeaderId: String,
    val questHeaderName: String,
    val answerFormatID: String
)
