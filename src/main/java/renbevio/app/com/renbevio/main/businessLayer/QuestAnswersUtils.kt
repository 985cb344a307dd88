/*
 * Linear search over a list of QuestAnswers returning the first whose questItemID is non-null and
 * equals the given id, or null when none matches, so a null id never matches.
 */
package renbevio.app.com.renbevio.main.businessLayer

import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers

class QuestAnswersUtils {

    companion object {

        fun findQuestAnswerById(questItemId: String?, questAnswersList: List<QuestAnswers>): QuestAnswers? {

            for (questAnswers in questAnswersList) {

                if (questAnswers.questItemID != null && questAnswers.questItemID == questItemId) {

                    return questAnswers
                }
            }

            return null
        }
    }
}
