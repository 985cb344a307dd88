/*
 * Fetches sale-point attributes from a remote repository and replaces two local tables with them.
 * The save first patches the response list in place so that a later, locally stored
 * LastVisitDateByGroup date is kept. It then clears and refills both the attributes repository and
 * the AttributesForMK table from that same list, so the patch reaches both tables. The patch step
 * reads the local table, so it has to run before that table is cleared.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.pointsattributes

import renbevio.app.com.renbevio.main.clean.data.local.dao.AttributesForMKDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.AttributesForMKEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsAttributesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsAttributesResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsAttributesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsAttributesRepository
import renbevio.app.com.renbevio.main.utils.Convert

class SavePointsAttributesUseCase (
    private val repoRemotePointsAttributes: PointsAttributesRemoteRepository,
    private val repoLocalPointsAttributes: PointsAttributesRepository,
    private val attributesForMKDao: AttributesForMKDao
) {
    suspend fun loadPointsAttributesFromApi(
        token: String,
        userGuid: String,
        translation: String,
        salePointsIds: List<String>,
        url: String
    ) = repoRemotePointsAttributes.getAttributes(
        token,
        userGuid,
        translation,
        salePointsIds,
        url)

    /**
     * Not suspend, so the repository and DAO calls run on the caller's thread; it returns true
     * once both tables are rewritten, and any exception propagates instead.
     */
    fun savePointsAttributes(data : List<PointsAttributesResponse>): Boolean {
        // Must come before clearTable below, because it reads the previous values from the table
        // that clearTable empties.
        setLastVisitDateByGroupActualValue(data)
        repoLocalPointsAttributes.apply {
            clearTable()
            // An empty data list leaves both tables empty.
            insertResponseList(data.map {
                mapToPointsAttributesDB(it)
            })
        }
        attributesForMKDao.apply {
            clearTable()
            insert(data.map {
                mapToPointsAttributesMK(it)
            })
        }
        return true
    }

    /**
     * Null salePointId and value are stored as empty strings, while attributeId is copied as it
     * is.
     */
    private fun mapToPointsAttributesDB(pointsAttributesResponse : PointsAttributesResponse) :
            PointsAttributesEntity {
        return PointsAttributesEntity(
            attributeId = pointsAttributesResponse.attributeId,
            salePointId = pointsAttributesResponse.salePointId ?: "",
            value = pointsAttributesResponse.value ?: ""
        )
    }

    /**
     * Uses the same null handling as the other mapper, and a null isEditable becomes false; the
     * names, sortId and showInSalerRoutes are copied unchanged.
     */
    private fun mapToPointsAttributesMK(attributesForMKResponse :PointsAttributesResponse) : AttributesForMKEntity {
        return AttributesForMKEntity(
            attributeId = attributesForMKResponse.attributeId,
            salePointId = attributesForMKResponse.salePointId ?: "",
            value = attributesForMKResponse.value ?: "",
            originalName = attributesForMKResponse.originalName,
            localizedName = attributesForMKResponse.localizedName,
            sortId = attributesForMKResponse.sortId,
            showInSalerRoutes = attributesForMKResponse.showInSalerRoutes,
            isEditable = attributesForMKResponse.isEditable ?: false
        )
    }

    // Keeps the later locally stored "LastVisitDateByGroup" date over an older one from the server
    private fun setLastVisitDateByGroupActualValue(data : List<PointsAttributesResponse>) {
        val previousAttributes = repoLocalPointsAttributes.getAttributesByOriginalName("LastVisitDateByGroup")
        // With no stored LastVisitDateByGroup rows, every server value is kept as received.
        if (previousAttributes.isEmpty()) return
        data.forEach {
            when (arrayOf("LastVisitDateByGroup").contains(it.originalName)){
                true -> {
                    // Matches on both attributeId and salePointId, so each sale point is compared
                    // with its own stored date.
                    val previousValue = previousAttributes.firstOrNull { previousAttribute ->
                        it.attributeId == previousAttribute.attributeId  && it.salePointId == previousAttribute.salePointId
                    }
                    when (previousValue != null && !previousValue.value.isNullOrEmpty()) {
                        true -> {
                            // For example, a stored date later than the server date gives
                            // compareTo > 0, so the stored value wins; an equal or earlier stored
                            // date keeps the server value.
                            when (Convert.getDateFromString(previousValue.value).compareTo(Convert.getDateFromString(it.value)) > 0){
                                true -> {
                                    // Changes the response object itself, so both mappers in
                                    // savePointsAttributes see the kept date.
                                    it.value = previousValue.value
                                }
                                false -> {}
                            }
                        }
                        false -> {}
                    }
                }
                false -> {}
            }
        }
    }
}
