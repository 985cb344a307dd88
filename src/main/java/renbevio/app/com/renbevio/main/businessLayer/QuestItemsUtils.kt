/*
 * Static helpers for question items: deleting a question's photos for a visit, and finding
 * questions in a list by id or by link visibility. The search helpers return -1 or null when
 * nothing matches, so callers must check for that before indexing.
 */
package renbevio.app.com.renbevio.main.businessLayer

import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems
import java.io.File

class QuestItemsUtils {

    companion object {

        /**
         * Each file is removed from the database and then from disk. A failure on one file is
         * printed and the loop moves on to the next. The outer catch covers a failure in the
         * lookup itself.
         */
        fun deletePhotosForQuestItem(questItem: QuestItems, visitID: String) {
            try {
                val files = Files.getFilesUrlByVisitQuestionID(questItem.iD, visitID, false)
                if (files.size > 0) {
                    for (file in files) {
                        try {
                            Files.deleteFileFromDbByUrl(file)
                            File(file).delete()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Returns the first matching index, so with duplicate ids the earliest one wins.
         */
        fun findQuestionPositionById(questionId: String, questionsList: List<QuestItems>) : Int {
            var index = 0
            for (quest in questionsList){
                if (quest.iD != null && quest.iD == questionId)
                    return index
                index ++
            }
            return -1
        }

        fun findQuestionById(questionId: String, questionsList: List<QuestItems>) : QuestItems? {
            for (quest in questionsList){
                if (quest.iD != null && quest.iD == questionId)
                    return quest
            }
            return null
        }

        /**
         * A question counts when it is a link master or is visible by links. The result is the
         * first such index, or -1 if there is none.
         */
        fun findFirstVisibleByLinksPosition(questionsList: List<QuestItems>): Int {
            var index = 0
            questionsList.forEach {
                if (it.isLinkMaster || it.isVisibleByLinks)
                    return index
                index ++
            }
            return -1
        }
        /**
         * Walks backwards from the end. After previous(), nextIndex() is the index of the element
         * just read, so in a list of 5 where only index 3 counts, it returns 3.
         */
        fun findLastVisibleByLinksPosition(questionsList: List<QuestItems>): Int {
            val descendingListIterator = questionsList.listIterator(questionsList.size)

            while (descendingListIterator.hasPrevious()){
                if (descendingListIterator.previous().let {
                    it.isLinkMaster || it.isVisibleByLinks
                })
                    return descendingListIterator.nextIndex()
            }
            return -1
        }
    }
}
