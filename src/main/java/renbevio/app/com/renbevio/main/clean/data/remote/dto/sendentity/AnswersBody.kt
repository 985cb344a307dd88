/*
 * Immutable value holding one answer record, with equality, hashing and copy generated by the data
 * class; only nullable fields may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity

/**
 * The photos field is a nullable list of PhotosBody, so null is distinct from an empty list.
 */
data class AnswersBody(
    val id: String,
    val answer: String,
    val answerRecommend: String?,
    val brand: String?,
    val category: String?,
    val comments: String?,
    val photos: List<PhotosBody>?,
    val questCategoryId: String?,
    val questCategoryName: String?,
    val questHeaderId: String,
    val questHeaderName: String,
    val questItemId: String,
    val questItemName: String,
    val urgentActivityResultId: String
)
