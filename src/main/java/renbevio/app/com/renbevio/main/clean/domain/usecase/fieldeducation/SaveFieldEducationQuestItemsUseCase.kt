/*
 * Converts quest item responses from the server into local EducationQuestItemEntity rows and
 * replaces the stored table with them. It first clears the repository table, then maps each
 * response item to one entity, then inserts the whole list in one call. The two repository calls
 * must run in that order for the table to end up holding only this batch.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.fieldeducation

import renbevio.app.com.renbevio.main.clean.data.local.entity.EducationQuestItemEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.education.FieldEducationQuestItemResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.FieldEducationQuestItemsLocalRepository

class SaveFieldEducationQuestItemsUseCase(
    private val repoLocalFieldEducation: FieldEducationQuestItemsLocalRepository
) {
    /**
     * Returns true whenever both repository calls return normally. An empty list leaves the table
     * cleared and inserts an empty list.
     */
    fun saveFieldEducationQuestItems(data: List<FieldEducationQuestItemResponse>): Boolean {
        repoLocalFieldEducation.clearTable()

        // Nullable identifiers and text become "", numeric flags and sortId become 0, and booleans
        // become false. Fields without an elvis operator are copied as they come. For example, an
        // item with id null and isNeedIR null is stored with id "" and isNeedIR 0.
        val fieldEducationsQuestItems = data.map {
            EducationQuestItemEntity(
                id = it.id ?: "",
                name = it.name ?: "",
                answerFormatId = it.answerFormatID ?: "",
                answerRecommend = it.answerRecommend ?: "",
                brand = it.brand,
                category = it.category,
                channelSaleId = it.channelSaleID ?: "",
                startDate = it.startDate ?: "",
                endDate = it.endDate ?: "",
                photoReport = it.photoReport,
                obligatoryFlag = it.obligatoryFlag,
                obligatoryCommentId = it.obligatoryCommentId,
                obligatoryCommentValue = it.obligatoryCommentValue,
                questHeaderId = it.questHeaderID ?: "",
                questCategoryId = it.questCategoryID ?: "",
                salePointId = it.pointOfSaleId ?: "",
                sortId = it.sortID ?: 0,
                categoryName = it.categoryName,
                mnfct = it.mnfct,
                isNeedDL = it.isNeedDL ?: 0,
                isNeedIR = it.isNeedIR ?: 0,
                isNeedCS = it.isNeedCS ?: 0,
                isOnLineRecognition = it.isOnLineRecognition ?: 0,
                linkItemTypeId = it.linkItemTypeId,
                linkItemId = it.linkItemId,
                linkItemName = it.linkItemName,
                productCategoryId = it.productCategoryId,
                productCategoryName = it.productCategoryName,
                retailerId = it.retailerId,
                productPhotoName = it.productPhotoName,
                autoAnswer = it.autoAnswer,
                productEAN = it.productEAN,
                description = it.description,
                hideRecAnswer = it.hideRecAnswer ?: false,
                calcAfterIR = it.calcAfterIR,
                photoQualityCheck = it.photoQualityCheck ?: false,
                isLimitPhotoNumber = it.isLimitPhotoNumber ?: false,
                hideSkipPhoto = it.hideSkipPhoto ?: false,
                photoObligatoryFormatId = it.photoObligatoryFormatId,
                commentObligatoryFormatId = it.commentObligatoryFormatId,
                withLinkQuestItem = it.withLinkQuestItem ?: false,
                startQuestion = it.startQuestion ?: false,
                recognitionTypeId = it.recognitionTypeId ?: 0
            )
        }
        repoLocalFieldEducation.insertList(fieldEducationsQuestItems)

        // The result never signals failure; an exception thrown by the repository propagates to
        // the caller instead.
        return true
    }
}
