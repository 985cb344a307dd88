/*
 * Builds field-education results by joining FieldEducations with PointOfSale,
 * FieldEducationAnswers and FieldEducationQuestItems, and clears FieldEducations. All joins are
 * inner, so an education with no answers, or whose point or question item is missing, appears in
 * no result. Both result queries fill FieldEducationResultDto, which Room matches by column name,
 * and each query supplies only the columns it selects.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.dto.FieldEducationDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.FieldEducationResultDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationEntity

@Dao
interface FieldEducationDao : BaseDao<FieldEducationEntity> {
    @androidx.annotation.Keep
    @Query(
        "SELECT fe.ID, tt.description AS pointName, tt.ID AS pointExtId," +
                " fe.employeeName, fe.ToDate, SUM(CASE WHEN eqi.IsRight = 1 THEN 1 ELSE 0 END) AS rightAns," +
                " COUNT(eqi.ID) AS qtyQuests FROM FieldEducations fe" +
                " JOIN PointOfSale tt ON fe.PointOfSaleID = tt.ID" +
                " JOIN FieldEducationAnswers ans ON ans.FiedEducationID = fe.ID" +
                " JOIN FieldEducationQuestItems eqi ON ans.FieldEducationQuestItemID = eqi.ID" +
                " WHERE fe.ToDate >= DATE('now') GROUP BY fe.ID ORDER BY fe.ID DESC;"
    )
    fun getFieldEducationsResultsToday(): List<FieldEducationResultDto>

    /**
     * The inner query sums right answers for each education with a ToDate within today and the 27
     * days before, 28 days in all. The outer query groups these by ToDate, so two educations on
     * one date with 3 and 4 right answers give qtyAll 2 and qtyRightAnswers 7. Dates without an
     * education produce no row.
     */
    @Query(
        "SELECT result.ToDate, COUNT(result.ID) AS qtyAll, SUM(result.qtyRightAnswers) AS qtyRightAnswers" +
                 " FROM (SELECT fe.ID, fe.ToDate, SUM(CASE WHEN eqi.IsRight = 1 THEN 1 ELSE 0 END) AS qtyRightAnswers" +
                 " FROM FieldEducations fe" +
                 " JOIN PointOfSale tt ON fe.PointOfSaleID = tt.ID" +
                 " JOIN FieldEducationAnswers ans ON ans.FiedEducationID = fe.ID" +
                 " JOIN FieldEducationQuestItems eqi ON ans.FieldEducationQuestItemID = eqi.ID" +
                 " WHERE fe.ToDate >= DATE('now', '-27 day')" +
                 " GROUP BY fe.ID ORDER BY fe.ToDate) AS result GROUP BY result.ToDate"
    )
    fun getFieldEducationsResultsPrevious28days(): List<FieldEducationResultDto>

    @Query("DELETE FROM FieldEducations")
    fun clearTable()

    /**
     * Gives one row per education, newest ID first. The question and header columns come from only
     * one of its joined answer rows, as SQLite does for bare columns under GROUP BY. clientId and
     * clientExtId both take the point's ID.
     */
    @Query(
        "SELECT fe.ID, fe.ExtID, fe.PointOfSaleID," +
                " fe.DateCreate, fe.ToDate, fe.employeeId, fe.employeeName," +
                " feh.DateCreate AS dateCreateHeader, eqi.ID AS quesItemID," +
                " tt.ID clientId, tt.ID clientExtId, eqi.QuestValue," +
                " tt.description clientDescription, tt.Adress pointOfSaleAdress," +
                " tt.qrCode pointOfSaleQrCode, tt.qrForAllAssortmentTrained qrForAllAssortmentTrained," +
                " tt.LatTT AS latitude, tt.LonTT AS longitude," +
                " eqi.FieldEducationQuestHeaderID quesHeaderId, feh.Description quesHeaderDescr" +
                " FROM FieldEducations fe" +
                " JOIN PointOfSale tt ON fe.PointOfSaleID = tt.ID" +
                " JOIN FieldEducationAnswers ans ON ans.FiedEducationID = fe.ID" +
                " JOIN FieldEducationQuestItems eqi ON ans.FieldEducationQuestItemID = eqi.ID" +
                " JOIN FieldEducationQuestHeaders feh ON eqi.FieldEducationQuestHeaderID = feh.ID" +
                " GROUP BY fe.ID ORDER BY fe.ID DESC"
    )
    fun getAllFullFieldEducations(): List<FieldEducationDto>
}
