/*
 * Checks a quest answer against the goal held in the question's recommend string, by answer
 * format. getQuestItemGoal extracts the goal first; an empty goal, date-range and unknown formats,
 * and any parse failure all count as passing.
 */
package renbevio.app.com.renbevio.main.businessLayer

import renbevio.app.com.renbevio.main.enums.QuestItemsAnswerFormats
import renbevio.app.com.renbevio.main.utils.Convert

class QuestItemsAnswerValidation {

    fun validateAnswerByGoal(answerFormatID: String, answerRecommend: String?, questAnswer: String): Boolean {

        val questItemGoal = getQuestItemGoal(answerFormatID, answerRecommend)

        if (questItemGoal.isEmpty())
            return true

        when (answerFormatID) {

            QuestItemsAnswerFormats.YES_NO.id -> {

                val valuesFromYesNo = Convert.convertRecommendValueToYesNo(answerRecommend, questAnswer)

                // Passes only when the first flag from convertRecommendValueToYesNo is true and
                // the second is false.
                return valuesFromYesNo[0] && !valuesFromYesNo[1]
            }

            QuestItemsAnswerFormats.DATE.id -> try {

                // Dates pass only when they compare equal.
                return Convert.getDateFromString(questAnswer)
                        .compareTo(Convert.getDateFromString(questItemGoal)) == 0
            } catch (ex: Exception) {
                ex.printStackTrace()
                return true
            }

            QuestItemsAnswerFormats.PERCENT.id,
            QuestItemsAnswerFormats.FRACTIONAL.id,
            QuestItemsAnswerFormats.INTEGER.id,
            QuestItemsAnswerFormats.RANGE_FRACTIONAL.id,
            QuestItemsAnswerFormats.RANGE_INTEGER.id -> try {

                // Percent signs are stripped, so answer "75%" against goal "70" gives 75.0 >= 70.0
                // and passes.
                val answerValue = questAnswer.replace("%", "").toDouble()
                val goalValue = questItemGoal.toDouble()

                return answerValue >= goalValue
            } catch (ex: Exception) {
                ex.printStackTrace()
                return true
            }

            QuestItemsAnswerFormats.TEXT.id,
            QuestItemsAnswerFormats.QR_CODE.id,
            QuestItemsAnswerFormats.PHOTO.id,
            QuestItemsAnswerFormats.PLANOGRAM_MASTER.id,
            QuestItemsAnswerFormats.DROP_DOWN.id -> {

                // Exact, case-sensitive comparison with no trimming.
                return questItemGoal == questAnswer
            }

            QuestItemsAnswerFormats.RANGE_DATE.id -> return true

            else -> return true

        }
    }

    /**
     * A null recommend yields an empty goal; formats other than DROP_DOWN and the two range
     * formats use the whole recommend string as the goal.
     */
    fun getQuestItemGoal(answerFormatId: String, answerRecommend: String?): String {

        var questItemGoal = ""
        var preparedAnswerRecommend = answerRecommend ?: ""

        try {
            if (answerFormatId == QuestItemsAnswerFormats.DROP_DOWN.id ||
                    answerFormatId == QuestItemsAnswerFormats.RANGE_FRACTIONAL.id ||
                    answerFormatId == QuestItemsAnswerFormats.RANGE_INTEGER.id) {

                val values = preparedAnswerRecommend.split(";")

                // the goal value is the one wrapped in asterisks
                for (value in values) {

                    // Each starred entry overwrites the last, so "a;*b*;*c*" gives "c" and "a;b"
                    // gives an empty goal; a lone "*" makes substring(1, 0) throw, and the catch
                    // then returns the whole recommend string.
                    if (value.startsWith("*") && value.endsWith("*"))
                        questItemGoal = value.substring(1, value.length - 1)

                }

            } else
                questItemGoal = preparedAnswerRecommend

        } catch (ex: Exception) {
            ex.printStackTrace()
            questItemGoal = preparedAnswerRecommend
        }

        return questItemGoal
    }
}
