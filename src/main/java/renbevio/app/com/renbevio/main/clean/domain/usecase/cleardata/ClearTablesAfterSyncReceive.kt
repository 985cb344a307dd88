/*
 * Deletes local rows that have already been sent, once a sync receive has finished, by running raw
 * SQL through Db.getInstance(). clearSentData is the only public entry point and calls the private
 * cleaners in a fixed order. Most tables lose only rows flagged as sent. QuestAnswers keeps some
 * sent rows, and ResultOnlineRecognition is emptied completely. The Files step also prunes photos
 * on disk through FileUtils after its table delete.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.cleardata

import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.utils.FileUtils

public class ClearTablesAfterSyncReceive {
    /**
     * Each cleaner issues its own statement, and no transaction is opened in this class.
     */
    fun clearSentData() {
        clearQuestAnswers()
        clearStepsLogs()
        clearGPSBackgroundLogs()
        clearFakeEvents()
        clearFiles()
        clearGPSLog()
        clearSmartCameraResults()
        clearResultOnlineRecognition()
    }

    private fun deleteNotPresentPhotos() {
        FileUtils.deleteNotInFilesTablePhotos()
    }

    private fun clearQuestAnswers() {
        // Sent answers are removed, except today's answers of field education visits (type 1000)
        Db.getInstance().execSQL(
            "DELETE FROM QuestAnswers " +
                    "WHERE Sent = 1  " +
                    " AND ID NOT IN (  " +
                    " SELECT DISTINCT qa.ID " +
                    "        FROM Visits v " +
                    "       JOIN QuestAnswers qa ON qa.VisitID = v.ID AND DATE(v.BegDate) = DATE() " +
                    "       JOIN FieldEducationQuestItem feqi ON qa.QuestItemID = feqi.iD " +
                    "       JOIN FieldEducationQuestHeader feqh ON feqi.questHeaderID = feqh.questHeaderId " +
                    "   WHERE v.VisitTypeIds LIKE '%1000%'  " +
                    ")"
        )

    }

    private fun clearStepsLogs() {
        Db.getInstance().execSQL("DELETE FROM StepsLogs WHERE Sent = 1")
    }

    /**
     * SQLite matches column names case-insensitively, so lowercase sent and Sent both refer to the
     * column as declared.
     */
    private fun clearGPSBackgroundLogs() {
        Db.getInstance().execSQL("DELETE FROM GPSBackgroundLogs WHERE sent = 1")
    }

    private fun clearFakeEvents() {
        Db.getInstance().execSQL("DELETE FROM FakeEvent WHERE sent = 1")
    }

    private fun clearFiles() {
        Db.getInstance().execSQL("DELETE FROM Files WHERE Sent = 1")
        // This runs after the Files delete, so the photo pruning sees the Files table without the
        // rows that were just removed.
        deleteNotPresentPhotos()
    }

    private fun clearGPSLog() {
        Db.getInstance().execSQL("DELETE FROM GPSLog WHERE sent = 1")
    }

    private fun clearSmartCameraResults() {
    }

    private fun clearResultOnlineRecognition() {
        // Removes all rows, sent or not
        Db.getInstance().execSQL("DELETE FROM ResultOnlineRecognition")
    }
}
