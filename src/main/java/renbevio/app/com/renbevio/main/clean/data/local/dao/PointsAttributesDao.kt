/*
 * Serves PointsAttributes rows for sale points: the QR date, editable or read-only attributes per
 * point, attribute names and values for filters, and value updates. Results of type
 * PointAttributesDomain are filled by column name, so a query selecting only ID and Value supplies
 * just those two columns.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsAttributesEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.PointAttributesDomain

@Dao
interface PointsAttributesDao : BaseDao<PointsAttributesEntity> {
    @Query("DELETE FROM PointsAttributes")
    fun clearTable()

    @Query("SELECT * FROM PointsAttributes ORDER BY IsRequired DESC")
    fun loadData(): LiveData<List<PointsAttributesEntity>>

    @Query(
        "SELECT IFNULL(MIN(AttributeDate), '') AS date FROM PointsAttributes " +
                "WHERE SalePointID = :salePointId " +
                "AND OriginalName = '_QR'"
    )
    /**
     * MIN compares AttributeDate as text, so it finds the earliest date only for sortable formats
     * such as YYYY-MM-DD. Returns an empty string when the point has no '_QR' row.
     */
    fun loadQrDate(salePointId: String): String

    @Query("SELECT * FROM PointsAttributes WHERE SalePointID = :salePointId AND IsEditable = :isEditable ORDER BY IsRequired DESC, OriginalName ASC")
    fun getAttributesBySalePointIdAndEditable(salePointId: String, isEditable: Int): List<PointAttributesDomain>

    // Метод для обновления значения атрибута по сейлпоинту и айдишнику аттрибута
    @Query("UPDATE PointsAttributes SET Value = :value WHERE SalePointID = :salePointId AND ID = :attributeId")
    fun updateAttributeBySalePointIdAndEditable(salePointId: String, attributeId: String, value: String)

    /**
     * There is no DISTINCT, so a name appears once per row, and an attribute held by three points
     * comes back three times.
     */
    @Query("SELECT OriginalName FROM PointsAttributes")
    fun getAttributesForFilter(): List<String>

    /**
     * The LIKE pattern may carry wildcards, and values from all points are returned, repeats
     * included.
     */
    @Query("SELECT Value FROM PointsAttributes WHERE OriginalName LIKE :attributeName")
    fun getAttributesValuesForFacetFilter(attributeName: String): List<String>

    /**
     * photoFormatId is compared with the ID column.
     */
    @Query("SELECT ID, Value FROM PointsAttributes WHERE SalePointID = :salePointId AND IsEditable = 0 AND ID = :photoFormatId")
    fun getPhotoAttributesBySalePointId(salePointId: String, photoFormatId: String): List<PointAttributesDomain>

    /**
     * GROUP BY ID gives one row per attribute ID, and its SalePointID, Value and other columns
     * come from one of the grouped rows.
     */
    @Query("SELECT _id, SalePointID, ID, OriginalName, Value, IsRequired, IsEditable, AttributeDate FROM PointsAttributes " +
            "WHERE OriginalName = :originalName GROUP BY ID ORDER BY OriginalName ASC")
    fun getAttributesByOriginalName(originalName: String): List<PointsAttributesEntity>
}
