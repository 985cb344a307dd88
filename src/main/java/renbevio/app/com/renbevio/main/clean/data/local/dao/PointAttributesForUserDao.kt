/*
 * Reads PointAttributesForUser rows for sale points, either as entities or as photo values, and
 * looks up attributes by name. Lists put required attributes first, and isEditable is passed as 0
 * or 1.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointAttributesForUserEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.PointAttributePhotoDomain

@Dao
interface PointAttributesForUserDao : BaseDao<PointAttributesForUserEntity> {
    @Query("DELETE FROM PointAttributesForUser")
    fun clearTable()

    @Query("SELECT * FROM PointAttributesForUser ORDER BY IsRequired DESC")
    fun loadData(): LiveData<List<PointAttributesForUserEntity>>

    @Query("SELECT * FROM PointAttributesForUser WHERE SalePointID = :salePointId AND IsEditable = :isEditable ORDER BY IsRequired DESC, OriginalName ASC")
    fun getAttributesBySalePointIdAndEditable(salePointId: String, isEditable: Int): List<PointAttributesForUserEntity>

    /**
     * Only the Value column is selected, so Room fills the matching field of
     * PointAttributePhotoDomain. The list variant does the same across several points.
     */
    @Query("SELECT Value FROM PointAttributesForUser WHERE SalePointID = :salePointId AND IsEditable = 0")
    fun loadPhotoAttributesBySalePointId(salePointId: String): List<PointAttributePhotoDomain>

    @Query("SELECT Value FROM PointAttributesForUser WHERE SalePointID IN (:salePointIds) AND IsEditable = 0")
    fun loadPhotoAttributesBySalePointIds(salePointIds: List<String>): List<PointAttributePhotoDomain>

    /**
     * LIKE ignores case for ASCII and honours the % and _ wildcards. With no ORDER BY, LIMIT 1
     * gives whichever matching row SQLite reads first.
     */
    @Query("SELECT ID FROM PointAttributesForUser WHERE OriginalName LIKE :originalName LIMIT 1")
    fun getAttributeIdByName(originalName: String): String

    @Query("SELECT EXISTS(SELECT * FROM PointAttributesForUser WHERE OriginalName LIKE :originalName LIMIT 1)")
    fun isAttributeExist(originalName: String): Boolean
}
