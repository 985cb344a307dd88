/*
 * Edits a point of sale during a visit and keeps two side tables so that the edits can be undone
 * or replayed later. Before the first save in a visit, the original values are copied into
 * PointsOfSaleTempInfo. Each save rewrites PointsOfSaleUpdatedInfo with the new values and applies
 * them to the live PointsOfSale and PointsAttributes tables. The companion functions need no
 * instance: restorePointTempChangedInfo writes the snapshot back and deletes both side tables for
 * the current visit, while updateActualPointsInfo reapplies each point's most recent updated
 * values. In both side tables, a row with an empty attributeId stands for a PointsOfSale column
 * named by propertyName, and any other row stands for a PointsAttributes entry.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao
import renbevio.app.com.renbevio.main.clean.domain.entity.PointAttributesDomain
import renbevio.app.com.renbevio.main.clean.domain.entity.PointsOfSaleTempInfoDomain
import renbevio.app.com.renbevio.main.clean.domain.entity.PointsOfSaleUpdatedInfoDomain
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointofsaleinfo.PointsOfSaleInfoUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsattributes.PointsAttributesUseCase
import renbevio.app.com.renbevio.main.clean.presentation.adapter.ChangePointAttributesAdapter
import renbevio.app.com.renbevio.main.clean.utils.PointOfSaleEditableProperties
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.utils.Convert
import kotlinx.coroutines.launch

/**
 * Point-level saves go through pointsOfSaleInfoUseCase and pointsOfSaleDao, while attribute reads
 * and writes go through the PointsAttributesUseCase parameter.
 */
class ChangePointInfoViewModel(
    private val PointsAttributesUseCase: PointsAttributesUseCase,
    private val pointsOfSaleInfoUseCase: PointsOfSaleInfoUseCase,
    private val pointsOfSaleDao: PointsOfSaleDao) : ViewModel() {

    /**
     * This is written only through postValue from a coroutine, so it can be filled off the main
     * thread.
     */
    private val _attributes = MutableLiveData<List<PointAttributesDomain>>()
    val attributes: LiveData<List<PointAttributesDomain>> = _attributes

    companion object {
        // Escapes single quotes so a value can be placed inside an SQL string literal
        private fun escapeSqlValue(value: String?): String? = value?.replace("'", "''")

        // Only the editable point-of-sale properties may be used as column names
        private fun isEditablePropertyName(name: String?): Boolean =
            PointOfSaleEditableProperties.values().any { it.label == name }

        /**
         * Reads every snapshot row for pointId and visitId, writes each stored value back, and
         * then deletes both side tables. The UPDATE and DELETE statements take the point and visit
         * from RenbevioContext's current visit rather than from the arguments.
         */
        fun restorePointTempChangedInfo(pointId: String, visitId: String) {
            try {
                val pointOfSaleInfoList = ArrayList<PointsOfSaleTempInfoDomain>()
                val query = "SELECT * FROM PointsOfSaleTempInfo " +
                        "WHERE pointOfSaleExtId = '${escapeSqlValue(pointId)}' AND visitId = '${escapeSqlValue(visitId)}';"
                // When selectSQL returns null, the list stays empty, but the deletes and the
                // refresh below still run; use closes the cursor.
                Db.getInstance().selectSQL(query)?.use {
                    try {
                        if (it.count > 0) {
                            if (it.moveToFirst()) {
                                do {
                                    val pointOfSaleExtId = it.getString(it.getColumnIndex("pointOfSaleExtId"))
                                    val visitId = it.getString(it.getColumnIndex("visitId"))
                                    val attributeId = it.getString(it.getColumnIndex("attributeId"))
                                    val propertyName = it.getString(it.getColumnIndex("propertyName"))
                                    val value = it.getString(it.getColumnIndex("value"))
                                    pointOfSaleInfoList.add(PointsOfSaleTempInfoDomain(pointOfSaleExtId, visitId, attributeId, propertyName, value))
                                } while (it.moveToNext())
                            }
                        }
                    } catch (ex: Exception) {
                        // A read failure is only logged, and any rows collected before it are
                        // still written back.
                        ex.printStackTrace()
                    }
                }

                for (pointOfSaleInfo in pointOfSaleInfoList) {
                    // propertyName is placed into the SQL as a column name, so only names equal to
                    // a PointOfSaleEditableProperties label are written.
                    if (pointOfSaleInfo.attributeId.isEmpty()) {
                        if (isEditablePropertyName(pointOfSaleInfo.propertyName)) {
                            // Here a null snapshot value becomes an empty string, so a name that
                            // was null before editing is restored as ''.
                            Db.getInstance()
                                .execSQL("UPDATE PointsOfSale SET ${pointOfSaleInfo.propertyName} = '${escapeSqlValue(pointOfSaleInfo.value ?: "")}'  " +
                                        "WHERE ExtID = '${escapeSqlValue(RenbevioContext.getInstance().currentVisit.ttExtId)}';")
                        }
                    } else {
                        // Here a null snapshot value is written as SQL NULL, so an attribute that
                        // had no value before editing goes back to having none.
                        Db.getInstance()
                            .execSQL("UPDATE PointsAttributes SET value = ${if (pointOfSaleInfo.value == null) "NULL" else "'${escapeSqlValue(pointOfSaleInfo.value)}'"}  " +
                                    "WHERE attributeId = '${escapeSqlValue(pointOfSaleInfo.attributeId)}'       " +
                                    "AND salePointId = '${escapeSqlValue(RenbevioContext.getInstance().currentVisit.ttExtId)}';")
                    }
                }

                // The side tables are deleted only after every restore statement has run, so a
                // second call finds nothing left to restore.
                clearTempPointsInfo(RenbevioContext.getInstance().currentVisit.ttExtId, RenbevioContext.getInstance().currentVisit.id)
                clearUpdatedPointsInfo(RenbevioContext.getInstance().currentVisit.ttExtId, RenbevioContext.getInstance().currentVisit.id)
                // This runs last, after the restored values and the deletions have been written.
                RenbevioContext.getInstance().refreshPointOfSale()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * Reapplies stored edits to the live tables. For each point, it uses only the updated rows
         * of that point's visit with the latest BegDate among visits that have such rows. For
         * example, if point A has updated rows from visits V1 and V2 and V2 began later, only V2's
         * rows are applied. A null or empty points list means every point is processed.
         */
        fun updateActualPointsInfo(points: ArrayList<String>?) {
            try {
                val pointOfSaleInfoList = ArrayList<PointsOfSaleUpdatedInfoDomain>()
                // The optional point filter is added to the JOIN condition, not to the WHERE
                // clause, and its text comes from Convert.fromListToSQLIn. The correlated subquery
                // picks the maximum BegDate per TTExtID.
                val query = "SELECT posui.*  FROM PointsOfSaleUpdatedInfo posui \n" +
                "JOIN Visits v ON posui.visitId = v.ID AND posui.pointOfSaleExtId = v.TTExtID \n" +
                        (if (!points.isNullOrEmpty()) " AND v.TTExtID ${
                            Convert.fromListToSQLIn(points)} " else "") +
                        "WHERE DATETIME(v.BegDate) = \n" +
                        "(SELECT MAX(DATETIME(vv.BegDate)) \n" +
                        " FROM Visits vv \n" +
                        " JOIN PointsOfSaleUpdatedInfo posuii ON vv.ID = posuii.visitId  \n" +
                        " WHERE vv.TTExtID = v.TTExtID);"
                Db.getInstance().selectSQL(query)?.use {
                    try {
                        if (it.count > 0) {
                            if (it.moveToFirst()) {
                                do {
                                    val pointOfSaleExtId = it.getString(it.getColumnIndex("pointOfSaleExtId"))
                                    val visitId = it.getString(it.getColumnIndex("visitId"))
                                    val attributeId = it.getString(it.getColumnIndex("attributeId"))
                                    val propertyName = it.getString(it.getColumnIndex("propertyName"))
                                    val value = it.getString(it.getColumnIndex("value"))
                                    pointOfSaleInfoList.add(PointsOfSaleUpdatedInfoDomain(pointOfSaleExtId, visitId, attributeId, propertyName, value))
                                } while (it.moveToNext())
                            }
                        }
                    } catch (ex: Exception) {
                        // As in the restore path, rows read before a failure are still applied.
                        ex.printStackTrace()
                    }
                }

                for (pointOfSaleInfo in pointOfSaleInfoList) {
                    // The same empty-attributeId split and column-name check used by the restore
                    // are applied here.
                    if (pointOfSaleInfo.attributeId.isEmpty()) {
                        if (isEditablePropertyName(pointOfSaleInfo.propertyName)) {
                            // Unlike the restore, this targets the point stored in each row, so
                            // one call can update many points.
                            Db.getInstance()
                                .execSQL("UPDATE PointsOfSale SET ${pointOfSaleInfo.propertyName} = '${escapeSqlValue(pointOfSaleInfo.value)}' " +
                                        "WHERE ExtID = '${escapeSqlValue(pointOfSaleInfo.pointOfSaleExtId)}';")
                        }
                    } else {
                        Db.getInstance()
                            .execSQL("UPDATE PointsAttributes SET value = '${escapeSqlValue(pointOfSaleInfo.value)}' " +
                                    "WHERE attributeId = '${escapeSqlValue(pointOfSaleInfo.attributeId)}' " +
                                    "AND salePointId = '${escapeSqlValue(pointOfSaleInfo.pointOfSaleExtId)}';")
                    }
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }

        }

        /**
         * This is public and can be called on its own; it deletes the originals for one point and
         * visit, after which a restore for that pair changes nothing.
         */
        fun clearTempPointsInfo(ttExtId: String, visitId: String) {
            Db.getInstance()
                .execSQL("DELETE FROM PointsOfSaleTempInfo WHERE pointOfSaleExtId = '${escapeSqlValue(ttExtId)}' AND visitId = '${escapeSqlValue(visitId)}';")
        }

        private fun clearUpdatedPointsInfo(ttExtId: String, visitId: String) {
            Db.getInstance()
                .execSQL("DELETE FROM PointsOfSaleUpdatedInfo WHERE pointOfSaleExtId = '${escapeSqlValue(ttExtId)}' AND visitId = '${escapeSqlValue(visitId)}';")
        }

        /**
         * The attributeId comes from a subquery on PointAttributesForUser.originalName. If no row
         * matches, the subquery yields NULL, the comparison is never true, and no row is updated.
         */
        fun updatePointAttributeValue(ttExtId: String, originalName: String, value: String) {
            Db.getInstance()
                .execSQL("UPDATE PointsAttributes SET value = '${escapeSqlValue(value)}' \n" +
                        "                   WHERE salePointId = '${escapeSqlValue(ttExtId)}' \n" +
                        "                       AND attributeId = (SELECT pafu.attributeId FROM PointAttributesForUser pafu \n" +
                        "                                          WHERE pafu.originalName = '${escapeSqlValue(originalName)}')\n" +
                        "                "
                )
        }
    }

    /**
     * Saves the edited point fields and attribute fields for one visit inside viewModelScope. It
     * records the originals once, replaces the updated rows, writes the live table, updates the
     * passed object, and then handles attributes.
     */
    fun updatePointOfSaleInfo(pointOfSale: PointsOfSale, visitId: String, name: String, address: String, regionId: String, formatId: String, qrCode: String,
                              rvAttributes: RecyclerView, attributes: List<PointAttributesDomain>) {
        viewModelScope.launch {
            // This is read before any insert below, so the attribute step can see whether
            // attribute originals were already recorded in an earlier save.
            val currentTempInfoList = pointsOfSaleInfoUseCase.getTempInfoByPointAndVisit(pointOfSale.extID, visitId)
            // The originals are recorded only on the first save for this point and visit. Later
            // saves keep them, so a restore returns to the values from before the visit rather
            // than to the previous save.
            if (currentTempInfoList.isEmpty()) {
                val tempInfoList: MutableList<PointsOfSaleTempInfoDomain> = ArrayList()
                for (property in PointOfSaleEditableProperties.values()) {
                    val oldValue: String? = when (property) {
                        PointOfSaleEditableProperties.NAME -> pointOfSale.name
                        PointOfSaleEditableProperties.STREET_ADDRESS -> pointOfSale.streetAddress
                        PointOfSaleEditableProperties.REGION_ID -> pointOfSale.regionId
                        PointOfSaleEditableProperties.FORMAT_ID -> pointOfSale.formatId
                        PointOfSaleEditableProperties.CUSTOMER_ISIS -> pointOfSale.customer_ISIS
                        else -> ""
                    }
                    // The empty attributeId marks this as a PointsOfSale column row for the
                    // restore.
                    tempInfoList.add(PointsOfSaleTempInfoDomain(
                        pointOfSale.extID, visitId, "", property.label, oldValue
                    ))
                }
                pointsOfSaleInfoUseCase.insertTempInfoList(tempInfoList)
            }

            // This builds one row per editable property, whether or not the value changed.
            val updatedInfoList: MutableList<PointsOfSaleUpdatedInfoDomain> = ArrayList()
            for (property in PointOfSaleEditableProperties.values()) {
                val newValue: String = when (property) {
                    PointOfSaleEditableProperties.NAME -> name
                    PointOfSaleEditableProperties.STREET_ADDRESS -> address
                    PointOfSaleEditableProperties.REGION_ID -> regionId
                    PointOfSaleEditableProperties.FORMAT_ID -> formatId
                    PointOfSaleEditableProperties.CUSTOMER_ISIS -> qrCode
                    else -> ""
                }
                updatedInfoList.add(PointsOfSaleUpdatedInfoDomain(
                    pointOfSale.extID, visitId,"", property.label, newValue
                ))
            }
            // Clearing before inserting makes each save replace the earlier updated rows for this
            // point and visit instead of adding duplicates.
            pointsOfSaleInfoUseCase.clearUpdatedInfoList(pointOfSale.extID, visitId)
            pointsOfSaleInfoUseCase.insertUpdatedInfoList(updatedInfoList)
            pointsOfSaleDao.updatePointOfSaleInfo(pointOfSale.extID, name, address, regionId, formatId, qrCode)

            // Mutating the caller's object keeps it in line with the row just written by
            // pointsOfSaleDao.
            pointOfSale.name = name
            pointOfSale.streetAddress = address
            pointOfSale.regionId = regionId
            pointOfSale.formatId = formatId
            pointOfSale.customer_ISIS = qrCode

            updatePointOfSaleAttrsInfo(rvAttributes, attributes, currentTempInfoList, visitId)
        }
    }

    /**
     * New values come from the attribute rows' view holders. An attribute is treated as changed
     * when its trimmed stored value differs from the trimmed entered text. For example, stored "10
     * " and entered "12" compare "10" with "12", which records "10 " as the original when there is
     * no snapshot yet, records "12" as updated, and writes "12" to the live table.
     */
    private suspend fun updatePointOfSaleAttrsInfo(rvAttributes: RecyclerView, attributes: List<PointAttributesDomain>,
                                                   currentTempInfoList: List<PointsOfSaleTempInfoDomain>, visitId: String) {
        // With no attributes, both inserts are skipped.
        if (attributes.isEmpty()) return

        val tempInfoList: MutableList<PointsOfSaleTempInfoDomain> = ArrayList()
        val updatedInfoList: MutableList<PointsOfSaleUpdatedInfoDomain> = ArrayList()
        for (position in attributes.indices) {
            // findViewHolderForAdapterPosition returns null for positions that are not laid out,
            // so off-screen rows fall back to the stored value and count as unchanged.
            val cvh =
                rvAttributes.findViewHolderForAdapterPosition(position) as? ChangePointAttributesAdapter.ViewHolder
            val attribute = attributes[position]
            val oldValue = attribute.value ?: ""
            // A row that is not bound keeps its current value.
            val newValue = cvh?.binding?.etAttribute?.text?.toString()?.trim() ?: oldValue.trim()
            // Requiring a non-empty attributeId keeps point-column snapshot rows, which all have
            // an empty id, from ever matching.
            val attributeTempInfo = currentTempInfoList.firstOrNull { tempInfo ->
                tempInfo.propertyName == (attribute.originalName ?: "") && tempInfo.attributeId.isNotEmpty()
                        && tempInfo.attributeId == attribute.attributeId
            }
            if (oldValue.trim() != newValue) {
                if (attributeTempInfo == null) {
                    // The raw value, possibly null, is stored so that a restore can write NULL
                    // back.
                    tempInfoList.add(PointsOfSaleTempInfoDomain(
                        attribute.salePointId, visitId, attribute.attributeId, attribute.originalName ?: "", attribute.value
                    ))
                }
                // Stored without a value check, so a null newValue would not be possible here
                // because it always falls back to a string.
                updatedInfoList.add(PointsOfSaleUpdatedInfoDomain(
                    attribute.salePointId, visitId, attribute.attributeId, attribute.originalName ?: "", newValue
                ))
                PointsAttributesUseCase.updateAttributeBySalePointIdAndEditable(attribute.salePointId, attribute.attributeId, newValue)
            } else if (attributeTempInfo != null) {
                // An attribute edited earlier in this visit keeps its updated row.
                updatedInfoList.add(PointsOfSaleUpdatedInfoDomain(
                    attribute.salePointId, visitId, attribute.attributeId, attribute.originalName ?: "", oldValue
                ))
            }
        }
        // Both lists may be empty here when no attribute changed.
        pointsOfSaleInfoUseCase.insertTempInfoList(tempInfoList)
        pointsOfSaleInfoUseCase.insertUpdatedInfoList(updatedInfoList)
    }

    fun getEditablePointAttributesBySalePointId(salePointId: String) {
        viewModelScope.launch {
            // true is passed for the editable argument of the query.
            _attributes.postValue(PointsAttributesUseCase.getAttributesBySalePointIdAndEditable(salePointId, true))
        }
    }

    /**
     * Reads the IsObligatory flag of the region attribute row, and only a result equal to 1
     * returns true. The other three flag methods follow the same pattern with a different column
     * or name.
     */
    fun isObligatoryRegion(): Boolean {
        val isObligatoryRegion = Db.getInstance()
            .getDataIntValue("SELECT IsObligatory FROM PointAttributesForUser WHERE originalName LIKE 'SalePointRegionName'", 0)
        return isObligatoryRegion == 1
    }

    /**
     * Uses the same rule as for the region, but for the SalePointFormatName row.
     */
    fun isObligatoryFormat(): Boolean {
        val isObligatoryFormat = Db.getInstance()
            .getDataIntValue("SELECT IsObligatory FROM PointAttributesForUser WHERE originalName LIKE 'SalePointFormatName'", 0)
        return isObligatoryFormat == 1
    }

    /**
     * Reads IsEditable instead of IsObligatory for the region row.
     */
    fun isEditableRegion(): Boolean {
        val isEditableRegion = Db.getInstance()
            .getDataIntValue("SELECT IsEditable FROM PointAttributesForUser WHERE originalName LIKE 'SalePointRegionName'", 0)
        return isEditableRegion == 1
    }

    /**
     * Reads IsEditable for the format row, and only a result of 1 means editable.
     */
    fun isEditableFormat(): Boolean {
        val isEditableFormat = Db.getInstance()
            .getDataIntValue("SELECT IsEditable FROM PointAttributesForUser WHERE originalName LIKE 'SalePointFormatName'", 0)
        return isEditableFormat == 1
    }
}
