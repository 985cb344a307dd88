/*
 * Stores LastAnswerFiles rows, marks them as downloaded, and joins them with question items,
 * question headers and marketing tools to build the photo entries for one question. insert returns
 * the SQLite row id of the written row. getAll is a Flow that emits again after each change to the
 * table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.dto.LastAnswerPhotosDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswerFilesEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LastAnswerFilesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: LastAnswerFilesEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<LastAnswerFilesEntity>)

    @Query("SELECT * FROM LastAnswerFiles")
    fun getAll(): Flow<List<LastAnswerFilesEntity>>

    @Query("DELETE FROM LastAnswerFiles")
    fun clearLastAnswerFilesTable()

    /**
     * Both ID and QuestItemId must match, so a file ID stored under two question items is flagged
     * separately for each item.
     */
    @Query("UPDATE LastAnswerFiles SET IsDownloaded = 1 WHERE ID = :extID AND QuestItemId = :questItemID")
    fun setFileDownloaded(extID: String, questItemID: String)

    /**
     * Inner joins drop files whose question item or header is missing, while the left join keeps
     * files that have no marketing tool. Without IFNULL, a missing tool description would make
     * PopupTitle NULL, because || with NULL yields NULL; with it the title reads 'question | '.
     * ttExtId is compared with the header's MarketingToolID, and only rows with IsDefault = 0 are
     * returned.
     */
    @Query(
        "SELECT DISTINCT \n" +
                "LAF.ID AS pictureId\n" +
                ", LAF.Name AS pictureName\n" +
                ", QI.Description AS questionName\n" +
                ", LAF.QuestItemId AS questionId\n" +
                ", QH.Description AS questHeader\n" +
                ", LAF.IsDownloaded\n" +
                ", DateEnd AS dateEnd\n" +
                ", LAF.MarketingToolID\n" +
                ", MT.Description AS MarketingToolDescription\n" +
                ", QI.Description || ' | ' || IFNULL(MT.Description, '') AS PopupTitle\n" +
                "FROM LastAnswerFiles LAF\n" +
                "INNER JOIN QuestItems QI ON QI.ID = LAF.QuestItemId\n" +
                "INNER JOIN QuestHeaders QH ON QH.ID = QI.QuestHeaderID\n" +
                "LEFT JOIN MarketingTools MT ON MT.ID = LAF.MarketingToolID\n" +
                "WHERE LAF.IsDefault = 0 " +
                "AND LAF.QuestItemId = :questItemId AND QH.MarketingToolID = :ttExtId"
    )
    fun loadLastAnswerPhotos(questItemId: String, ttExtId: String): List<LastAnswerPhotosDto>
}
