/*
 * Decides whether a question item needs a photo or a comment for the current answer, and sets the
 * matching indicator icons. The public init methods get that decision from the private
 * getPhotoObligatoryByFormatId or getCommentObligatoryByFormatId. They then pass it to
 * QuestItemsViewsController, together with whether photos or a comment already exist, and the
 * controller picks the drawable. The expected-state methods reuse the same decision to report
 * whether something required is still missing. Photo existence is looked up for the visit held by
 * RenbevioContext, so a current visit must be set before any photo method runs.
 */
package renbevio.app.com.renbevio.main.businessLayer

import android.widget.ImageView
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems
import renbevio.app.com.renbevio.main.enums.QuestItemsAnswerFormats
import renbevio.app.com.renbevio.main.enums.QuestItemsObligatoryFormats
import renbevio.app.com.renbevio.main.services.RenbevioContext

/**
 * Holds no state of its own beyond one validator and one views controller, which each instance
 * creates.
 */
class QuestItemsObligatoryByFormatLogic {

    private val questItemsAnswerValidation = QuestItemsAnswerValidation()
    private val questItemsViewsController = QuestItemsViewsController()

    /**
     * When the item has no photo obligation format, the indicator is hidden and nothing else
     * happens. Otherwise the indicator is shown with an icon chosen by whether a photo is required
     * and whether files exist.
     */
    fun initPhotoIndicatorByObligatory(questItemPhotoIndicator: ImageView?, questItem: QuestItems, questAnswer: String) {

        if (!questItem.photoReportByObligatoryFormat) {
            questItemsViewsController.hidePhotoIndicator(questItemPhotoIndicator)
            return
        }

        // The lookup is keyed on both the question id and the current visit id, so it only
        // reflects photos stored for this visit.
        val isPhotosExist = Files.doFilesExistForVisitQuestionID(questItem.iD, RenbevioContext.getInstance().currentVisit.id)
        if (getPhotoObligatoryByFormatId(questItem, questAnswer)){
            questItemsViewsController.initObligatoryPhotoByExist(questItem.isForOnLineRecognition, isPhotosExist, questItemPhotoIndicator)
        }else{
            questItemsViewsController.initNotObligatoryPhotoByExist(questItem.isForOnLineRecognition, isPhotosExist, questItemPhotoIndicator)
        }
    }

    /**
     * Returns true only when a photo is required and none exists yet. For example, a required
     * photo with zero files gives true, and a required photo with one saved file gives false.
     */
    fun getPhotoExpectedStateByObligatory(questItem: QuestItems, questAnswer: String) : Boolean{
        val isPhotosExist = Files.doFilesExistForVisitQuestionID(questItem.iD, RenbevioContext.getInstance().currentVisit.id)
        return getPhotoObligatoryByFormatId(questItem, questAnswer) && !isPhotosExist
    }

    /**
     * Returns false early when the answer is empty, "-1" or "NA", so those answers never demand a
     * photo, even under OBLIGATORY.
     */
    private fun getPhotoObligatoryByFormatId(questItem: QuestItems, questAnswer: String): Boolean {
        var result = false
        if (!questItem.photoReportByObligatoryFormat)
            return result
        if (questAnswer.isNullOrEmpty() || questAnswer == "-1" || questAnswer == "NA")
            return result

        var obligatoryByGoal = false
        // With no recommended answer to compare against, either goal-based format makes the photo
        // required straight away, before the when below is reached.
        if (questItem.answerRecommend.isNullOrEmpty() && (questItem.photoObligatoryFormatId == QuestItemsObligatoryFormats.OBLIGATORY_IF_EQUAL_GOAL.id
                        || questItem.photoObligatoryFormatId == QuestItemsObligatoryFormats.OBLIGATORY_IF_NOT_EQUAL_GOAL.id)
        ){
            return true
        }else{
            if (questItem.photoObligatoryFormatId == QuestItemsObligatoryFormats.OBLIGATORY_IF_EQUAL_GOAL.id
                    || questItem.photoObligatoryFormatId == QuestItemsObligatoryFormats.OBLIGATORY_IF_NOT_EQUAL_GOAL.id){
                // Only the goal-based formats call the validator. For every other format
                // obligatoryByGoal stays false and is not read.
                obligatoryByGoal = questItemsAnswerValidation.validateAnswerByGoal(questItem.answerFormatID, questItem.answerRecommend, questAnswer)
            }
        }

        // Any format id not matched here leaves result at false.
        when(questItem.photoObligatoryFormatId){
            QuestItemsObligatoryFormats.OBLIGATORY.id -> {result = true
            }
            QuestItemsObligatoryFormats.NOT_OBLIGATORY.id -> {result = false
            }
            QuestItemsObligatoryFormats.OBLIGATORY_IF_EQUAL_GOAL.id -> {
                // PHOTO and PLANOGRAM_MASTER answers need a photo under this format whatever the
                // goal comparison gives.
                if (questItem.answerFormatID == QuestItemsAnswerFormats.PHOTO.id
                    || questItem.answerFormatID == QuestItemsAnswerFormats.PLANOGRAM_MASTER.id)
                    result = true
                else
                    result = obligatoryByGoal
            }
            // This is the inverse of the equal-goal case: when validateAnswerByGoal returns false
            // for, say, a YES_NO answer, the photo becomes required.
            QuestItemsObligatoryFormats.OBLIGATORY_IF_NOT_EQUAL_GOAL.id -> {
                if (questItem.answerFormatID == QuestItemsAnswerFormats.PHOTO.id
                    || questItem.answerFormatID == QuestItemsAnswerFormats.PLANOGRAM_MASTER.id)
                    result = true
                else
                    result = !obligatoryByGoal
            }
        }

        return result
    }

    /**
     * For formats other than YES_NO, DROP_DOWN and PHOTO this returns without touching the
     * indicator, so the indicator is neither shown nor hidden here.
     */
    fun initCommentIndicatorByObligatory(questItemCommentIndicator: ImageView?, questItem: QuestItems, questAnswer: String, questAnswerComment: String) {

        if(!isCommentObligatoryByFormatValidation(questItem.answerFormatID))
            return

        // Only a zero-length comment counts as empty here, so a comment of spaces shows as added.
        val isEmpty = questAnswerComment.isEmpty()
        if (getCommentObligatoryByFormatId(questItem, questAnswer)){
            questItemsViewsController.initObligatoryCommentByExist(isEmpty, questItemCommentIndicator)
        }else{
            questItemsViewsController.initNotObligatoryCommentByExist(isEmpty, questItemCommentIndicator)
        }
    }

    /**
     * Returns true when a comment is required but the comment string is still empty.
     */
    fun getCommentExpectedStateByObligatory(questItem: QuestItems, questAnswer: String, questAnswerComment: String) : Boolean{
        return getCommentObligatoryByFormatId(questItem, questAnswer) && questAnswerComment.isEmpty()
    }

    private fun getCommentObligatoryByFormatId(questItem: QuestItems, questAnswer: String): Boolean {
        var result = false
        if (!isCommentObligatoryByFormatValidation(questItem.answerFormatID))
            return result
        // Returns false for an empty answer or a comment format id of 0. Unlike the photo check,
        // "-1" is not filtered out here, because the PHOTO branches below test it directly.
        if (questAnswer.isNullOrEmpty() || questItem.commentObligatoryFormatId == 0)
            return result

        var obligatoryByGoal = false
        // A missing recommendation with a goal-based format forces a required comment. The
        // exception is the two formats noted inline, which fall through to the when and are
        // decided from the raw answer.
        if (questItem.answerRecommend.isNullOrEmpty() && (questItem.commentObligatoryFormatId == QuestItemsObligatoryFormats.OBLIGATORY_IF_EQUAL_GOAL.id
                        || questItem.commentObligatoryFormatId == QuestItemsObligatoryFormats.OBLIGATORY_IF_NOT_EQUAL_GOAL.id)
                && (questItem.answerFormatID != QuestItemsAnswerFormats.PHOTO.id)//если формат PHOTO - то проверка идет по "1" или "-1"
                && (questItem.answerFormatID != QuestItemsAnswerFormats.PLANOGRAM_MASTER.id)){//если формат PLANOGRAM_MASTER - то проверка идет по пустому значению или "-1"
            return true
        }else{
            if (questItem.commentObligatoryFormatId == QuestItemsObligatoryFormats.OBLIGATORY_IF_EQUAL_GOAL.id
                    || questItem.commentObligatoryFormatId == QuestItemsObligatoryFormats.OBLIGATORY_IF_NOT_EQUAL_GOAL.id){
                obligatoryByGoal = questItemsAnswerValidation.validateAnswerByGoal(questItem.answerFormatID, questItem.answerRecommend, questAnswer)
            }
        }

        when(questItem.commentObligatoryFormatId){
            QuestItemsObligatoryFormats.OBLIGATORY.id -> {result = true
            }
            QuestItemsObligatoryFormats.NOT_OBLIGATORY.id -> {result = false
            }
            QuestItemsObligatoryFormats.OBLIGATORY_IF_EQUAL_GOAL.id -> {
                // For YES_NO and DROP_DOWN the goal comparison decides. A PHOTO answer needs a
                // comment only when it is "1", so a PHOTO answer of "-1" gives false.
                result = when(questItem.answerFormatID){
                    QuestItemsAnswerFormats.YES_NO.id,
                    QuestItemsAnswerFormats.DROP_DOWN.id ->  obligatoryByGoal
                    QuestItemsAnswerFormats.PHOTO.id -> questAnswer == "1"
                    QuestItemsAnswerFormats.PLANOGRAM_MASTER.id -> questAnswer.length> 0 && questAnswer != "-1"
                    else -> false
                }
            }
            QuestItemsObligatoryFormats.OBLIGATORY_IF_NOT_EQUAL_GOAL.id -> {
                // This mirrors the equal-goal rules. A PHOTO answer of "-1" now requires a
                // comment, and YES_NO or DROP_DOWN require one when the goal comparison fails.
                result = when(questItem.answerFormatID){
                    QuestItemsAnswerFormats.YES_NO.id,
                    QuestItemsAnswerFormats.DROP_DOWN.id ->  !obligatoryByGoal
                    QuestItemsAnswerFormats.PHOTO.id -> questAnswer == "-1"
                    QuestItemsAnswerFormats.PLANOGRAM_MASTER.id -> questAnswer == "-1"
                    else -> false
                }
            }
        }

        return result
    }
    /**
     * This variant also covers numeric formats through ObligatoryCommentId. It reports true only
     * when the required comment is still empty.
     */
    fun getCommentExpectedStateByObligatoryForFilter(questItem: QuestItems, questAnswer: String, questAnswerComment: String) : Boolean{
        return getCommentObligatoryForFilter(questItem, questAnswer, questAnswerComment) && questAnswerComment.isEmpty()
    }
    /**
     * YES_NO, DROP_DOWN and PHOTO use the format-id rules. Any other format needs a positive
     * ObligatoryCommentId to reach the numeric threshold check, which is limited to PERCENT,
     * FRACTIONAL, INTEGER and the two RANGE formats.
     */
    private fun getCommentObligatoryForFilter(questItem: QuestItems, questAnswer: String, questAnswerComment: String) : Boolean{
        return if (isCommentObligatoryByFormatValidation(questItem.answerFormatID)) {
            getCommentObligatoryByFormatId(questItem, questAnswer)
        } else {
            if (questItem.ObligatoryCommentId > 0) {
                when (questItem.answerFormatID) {
                    in setOf(
                            QuestItemsAnswerFormats.PERCENT.id,
                            QuestItemsAnswerFormats.FRACTIONAL.id,
                            QuestItemsAnswerFormats.INTEGER.id,
                            QuestItemsAnswerFormats.RANGE_FRACTIONAL.id,
                            QuestItemsAnswerFormats.RANGE_INTEGER.id)
                    -> {
                        if (questAnswer.isNotBlank() && questAnswer != "NA") {
                            // Percent signs are stripped before parsing, so "45%" becomes 45.0.
                            // Text that still fails to parse gives false.
                            val convertedAnswer = questAnswer.replace("%", "").toDoubleOrNull()
                            if (convertedAnswer != null) {
                                // The recommendation is parsed only for rule 2. Rule 1 compares
                                // against the fixed ObligatoryCommentValue, and both comparisons
                                // are strict. For example, with rule 1, a value of 50 and an empty
                                // comment, answer "40" gives true while "50" and "60" give false.
                                val answerRecommend = if (questItem.ObligatoryCommentId == 2) getAnswerRecommend(questItem) else 0.0
                                when (questItem.ObligatoryCommentId) {
                                    1 -> convertedAnswer < questItem.ObligatoryCommentValue
                                    2 -> convertedAnswer < answerRecommend
                                    else -> false
                                } && questAnswerComment.isBlank()
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    }
                    else -> false
                }
            } else {
                false
            }
        }
    }
    /**
     * For range formats, answerRecommend is a ";"-separated list and the recommendation is the
     * part wrapped in asterisks, so "10;*15*;20" gives 15.0. Parts are not trimmed before the
     * asterisk test. Other formats parse the whole string. A missing or unparseable value falls
     * back to 0.0, and no non-negative answer is below that.
     */
    private fun getAnswerRecommend(questItem: QuestItems): Double {
        return if (questItem.answerFormatID in setOf(QuestItemsAnswerFormats.RANGE_FRACTIONAL.id, QuestItemsAnswerFormats.RANGE_INTEGER.id)) {
            questItem.answerRecommend.split(";")
                    .firstOrNull { it.startsWith("*") && it.endsWith("*") }
                    ?.trim('*')
                    ?.toDoubleOrNull()
                    ?: 0.0
        } else {
            questItem.answerRecommend.toDoubleOrNull() ?: 0.0
        }
    }

    /**
     * This is the shared gate for the comment rules: only YES_NO, DROP_DOWN and PHOTO pass. It is
     * public, so callers can test the same gate.
     */
    fun isCommentObligatoryByFormatValidation(answerFormatID: String): Boolean {
        if (answerFormatID == QuestItemsAnswerFormats.YES_NO.id
                || answerFormatID == QuestItemsAnswerFormats.DROP_DOWN.id
                || answerFormatID == QuestItemsAnswerFormats.PHOTO.id)
            return true
        else
            return false

    }

}
