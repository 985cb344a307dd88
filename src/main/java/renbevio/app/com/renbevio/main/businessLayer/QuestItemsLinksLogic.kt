/*
 * Computes which questions linked to an answered question should be shown, walking condition links
 * recursively and recording each linked question's list position with a visible flag in a shared
 * map. setLinksVisibilityByConditions clears that map, runs setLinksState from the answered
 * question, then checks whether any hidden question already holds stored data and reports the
 * result through StateLinkQuestionsCallBack. setLinksState evaluates ordinary conditions via
 * calculateCondition, follows met links with the linked question's stored answer and force-hides
 * everything below unmet ones, then sets "else" links. The isHaveDisables flag is instance state
 * written during the walk and read at its end, so one evaluation must finish before the next
 * starts.
 */
package renbevio.app.com.renbevio.main.businessLayer

import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems
import renbevio.app.com.renbevio.main.clean.presentation.entity.QuestItemConditionsView
import renbevio.app.com.renbevio.main.enums.QuestItemsAnswerFormats
import renbevio.app.com.renbevio.main.utils.Convert

class QuestItemsLinksLogic {


    companion object {

        /**
         * Rule codes compared against a condition's condition field; "else" conditions are handled
         * apart from the others in setLinksState.
         */
        const val CONDITION_RULE_EXIST = "exist"
        const val CONDITION_RULE_EQUAL = "eq"
        const val CONDITION_RULE_NOT_EQUAL = "neq"
        const val CONDITION_RULE_GREATER_THAN = "gt"
        const val CONDITION_RULE_LESS_THAN = "lt"
        const val CONDITION_RULE_GREATER_THAN_EQUAL = "gte"
        const val CONDITION_RULE_LESS_THAN_EQUAL = "lte"
        const val CONDITION_RULE_ELSE = "else"
    }

    /**
     * Set to true whenever any linked question is marked hidden during the current walk; reset
     * only at the start of setLinksVisibilityByConditions.
     */
    var isHaveDisables = false

    fun setLinksVisibilityByConditions(isFromStart: Boolean,
                                       questHeaderId: String,
                                       questItem: QuestItems,
                                       answer: String?,
                                       questionsList: List<QuestItems>,
                                       questItemsByLinksStatuses: HashMap<Int, Boolean>,
                                       stateLinkQuestionsCallBack: StateLinkQuestionsCallBack) {

        isHaveDisables = false

        // The map is filled afresh on each call, so positions from an earlier evaluation never
        // linger.
        questItemsByLinksStatuses.clear()

        setLinksState(null, questItem, answer, questionsList, questItemsByLinksStatuses)

        // Hidden positions whose question has an ID; their distinct IDs are then checked for a
        // saved answer, comment or photo under this header.
        var data = questItemsByLinksStatuses.filter { !it.value && questionsList[it.key].iD != null }

        val isHaveData = QuestItems
                .isHaveAnswerOrCommentOrPhoto(questHeaderId, data.keys.map { questionsList[it].iD }.distinct())

        // The second flag is true when starting up, when no hidden question has saved data, or
        // when nothing was hidden; it is false only when a non-start evaluation hides at least one
        // question that already holds data.
        stateLinkQuestionsCallBack.setState(isFromStart, isFromStart || !isHaveData || !isHaveDisables, questItemsByLinksStatuses)
    }


    /**
     * A null forcedValue means conditions are evaluated against answer; a non-null value is
     * written to every linked question without evaluation and passed down, which hides a hidden
     * question's whole subtree. If one question is the slave of several conditions, the last write
     * to its position wins.
     */
    private fun setLinksState(forcedValue: Boolean?, questItem: QuestItems, answer: String?, questionsList: List<QuestItems>, questItemsByLinksStatuses: HashMap<Int, Boolean>) {

        var isNeedSetElseLinks = false

        questItem.conditions?.let {

            for (itemCondition in it) {

                try {
                    if (itemCondition.condition == CONDITION_RULE_ELSE)
                        continue

                    // Conditions whose slave question is not in questionsList are skipped.
                    val linkedQuestItemPosition = QuestItemsUtils.findQuestionPositionById(itemCondition.slaveQuestItemId, questionsList)

                    if (linkedQuestItemPosition < 0)
                        continue

                    val isConditionMet: Boolean

                    if (forcedValue == null)
                        // A number that fails to parse throws inside calculateCondition before its
                        // map write, so the catch below skips this slave entirely: no map entry,
                        // no master id and no recursion.
                        isConditionMet = calculateCondition(itemCondition, answer, linkedQuestItemPosition, questItem, questItemsByLinksStatuses)
                    else {

                        isConditionMet = forcedValue

                        setValueToControlList(linkedQuestItemPosition, forcedValue, questItemsByLinksStatuses)
                    }

                    val questItemL = questionsList[linkedQuestItemPosition]

                    // Records which question controls the linked one, for hidden links as well as
                    // shown ones.
                    questItemL.linkMasterQuestItemId = questItem.iD

                    if (isConditionMet) {

                        // Any met condition suppresses the "else" links of this question.
                        isNeedSetElseLinks = true

                        val questAnswer = QuestAnswers.findAnswerByVisitAndQuest(questItemL.iD)
                        val questAnswerValue = questAnswer?.answer ?: ""

                        // A shown question's own links are evaluated with its stored answer, or an
                        // empty one if none is saved, which hides its conditional children.
                        setLinksState(null, questItemL, questAnswerValue, questionsList, questItemsByLinksStatuses)
                    } else
                        setLinksState(false, questItemL, "", questionsList, questItemsByLinksStatuses)

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        try {
            var isQuestAnswerIsEmpty: Boolean

            // A null or blank answer, or "NA" in a range format, counts as empty.
            if (answer != null && !answer.isBlank())
                isQuestAnswerIsEmpty = isEmptyAnswerByFormat(questItem, answer)
            else
                isQuestAnswerIsEmpty = true

            val elseLinks = questItem.conditions?.filter {
                it.condition == CONDITION_RULE_ELSE
            }

            elseLinks?.let {

                for (elseLink in elseLinks) {

                    val linkedQuestItemPosition = QuestItemsUtils.findQuestionPositionById(elseLink.slaveQuestItemId, questionsList)

                    if (linkedQuestItemPosition < 0)
                        continue


                    // "else" links are shown only when an answer exists and no other condition matched
                    val elseLinkState = forcedValue ?: (!isQuestAnswerIsEmpty && !isNeedSetElseLinks)

                    // Example: with rule "gt", value "5" and answer "3" the gt link is hidden, so
                    // the else link is shown; with an empty answer both stay hidden, and a forced
                    // value overrides either case.
                    setValueToControlList(linkedQuestItemPosition, elseLinkState, questItemsByLinksStatuses)

                    val questItemL = questionsList[linkedQuestItemPosition]

                    questItemL.linkMasterQuestItemId = questItem.iD

                    if (elseLinkState) {

                        val questAnswer = QuestAnswers.findAnswerByVisitAndQuest(questItemL.iD)
                        val questAnswerValue = questAnswer?.answer ?: ""

                        setLinksState(null, questItemL, questAnswerValue, questionsList, questItemsByLinksStatuses)

                    } else
                        setLinksState(false, questItemL, "", questionsList, questItemsByLinksStatuses)

                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Returns whether one condition holds for the master's answer and writes that result to the
     * slave's position. An empty answer fails every rule, including "exist". Equality rules depend
     * on the master's format: YES_NO converts the condition value with
     * Convert.convertToCurrentYesNoFormat and compares case-insensitively, numeric formats compare
     * parsed doubles, and others compare trimmed text ignoring case. Ordering rules always compare
     * numbers whatever the format, and unknown rules fail.
     */
    private fun calculateCondition(itemCondition: QuestItemConditionsView,
                                   answer: String?,
                                   questionPosition: Int,
                                   questItem: QuestItems,
                                   questItemsByLinksControls: HashMap<Int, Boolean>): Boolean {

        var conditionIsMet: Boolean

        if (answer == null || answer.isBlank() || isEmptyAnswerByFormat(questItem, answer)) {

            conditionIsMet = false

            setValueToControlList(questionPosition, conditionIsMet, questItemsByLinksControls)

            return conditionIsMet
        }

        when (itemCondition.condition) {

            CONDITION_RULE_EQUAL -> {

                if (questItem.answerFormatID == QuestItemsAnswerFormats.YES_NO.id) {

                    val conditionValue = Convert.convertToCurrentYesNoFormat(itemCondition.value.trim())
                    conditionIsMet = answer.trim().equals(conditionValue, true)
                } else if (questItem.answerFormatID == QuestItemsAnswerFormats.PERCENT.id ||
                        questItem.answerFormatID == QuestItemsAnswerFormats.FRACTIONAL.id ||
                        questItem.answerFormatID == QuestItemsAnswerFormats.INTEGER.id ||
                        questItem.answerFormatID == QuestItemsAnswerFormats.RANGE_FRACTIONAL.id ||
                        questItem.answerFormatID == QuestItemsAnswerFormats.RANGE_INTEGER.id) {

                    // Numeric equality ignores percent signs and number formatting, so answer
                    // "50%" equals condition value "50.0".
                    conditionIsMet = parseValueToDouble(answer) == parseValueToDouble(itemCondition.value)
                } else {

                    conditionIsMet = answer.trim().equals(itemCondition.value.trim(), true)
                }
            }

            CONDITION_RULE_GREATER_THAN -> {

                // Ordering rules parse both sides for any format; a non-numeric answer or value
                // throws to the caller.
                conditionIsMet = parseValueToDouble(answer) > parseValueToDouble(itemCondition.value)
            }

            CONDITION_RULE_LESS_THAN -> {

                conditionIsMet = parseValueToDouble(answer) < parseValueToDouble(itemCondition.value)
            }

            CONDITION_RULE_GREATER_THAN_EQUAL -> {

                conditionIsMet = parseValueToDouble(answer) >= parseValueToDouble(itemCondition.value)
            }

            CONDITION_RULE_LESS_THAN_EQUAL -> {

                conditionIsMet = parseValueToDouble(answer) <= parseValueToDouble(itemCondition.value)
            }

            CONDITION_RULE_NOT_EQUAL -> {

                if (questItem.answerFormatID == QuestItemsAnswerFormats.YES_NO.id) {

                    val conditionValue = Convert.convertToCurrentYesNoFormat(itemCondition.value.trim())
                    conditionIsMet = !answer.trim().equals(conditionValue, true)
                } else if (questItem.answerFormatID == QuestItemsAnswerFormats.PERCENT.id ||
                        questItem.answerFormatID == QuestItemsAnswerFormats.FRACTIONAL.id ||
                        questItem.answerFormatID == QuestItemsAnswerFormats.INTEGER.id ||
                        questItem.answerFormatID == QuestItemsAnswerFormats.RANGE_FRACTIONAL.id ||
                        questItem.answerFormatID == QuestItemsAnswerFormats.RANGE_INTEGER.id) {

                    conditionIsMet = parseValueToDouble(answer) != parseValueToDouble(itemCondition.value)
                } else

                    conditionIsMet = !answer.trim().equals(itemCondition.value.trim(), true)
            }

            // Any non-empty answer satisfies "exist", since empty ones already returned above.
            CONDITION_RULE_EXIST -> conditionIsMet = true

            else -> conditionIsMet = false
        }

        setValueToControlList(questionPosition, conditionIsMet, questItemsByLinksControls)

        return conditionIsMet
    }

    /**
     * Writes only for nonnegative positions; writing false also raises isHaveDisables.
     */
    private fun setValueToControlList(questionPosition: Int, visibilityValue: Boolean, questItemsByLinksStatuses: HashMap<Int, Boolean>) {

        if (questionPosition >= 0) {

            questItemsByLinksStatuses[questionPosition] = visibilityValue

            if (!visibilityValue)
                isHaveDisables = true
        }
    }

    /**
     * Removes every "%" then parses, so "12.5%" gives 12.5; anything non-numeric throws
     * NumberFormatException.
     */
    private fun parseValueToDouble(value: String): Double {

        return value.replace("%", "").toDouble()
    }

    /**
     * Only the two range formats treat the literal answer "NA" as no answer; for other formats
     * "NA" is ordinary text.
     */
    private fun isEmptyAnswerByFormat(questItem: QuestItems, answer: String): Boolean {

        return (questItem.answerFormatID == QuestItemsAnswerFormats.RANGE_FRACTIONAL.id
                || questItem.answerFormatID == QuestItemsAnswerFormats.RANGE_INTEGER.id) && answer == "NA"
    }

    /**
     * Receives the finished position-to-visible map and whether the caller should clear and
     * refresh, as computed in setLinksVisibilityByConditions.
     */
    interface StateLinkQuestionsCallBack {
        fun setState(isFromStart: Boolean, isNeedClearAndUpdate: Boolean, questItemsByLinksState: HashMap<Int, Boolean>)
    }
}
