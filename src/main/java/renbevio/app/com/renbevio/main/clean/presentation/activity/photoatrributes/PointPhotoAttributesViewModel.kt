/*
 * Backs a screen that lists a sale point's photo slots and saves a newly taken photo into one of
 * them. loadData builds the list in two parts and publishes it through data: first a main-photo
 * entry with an empty attributeId, then the point's non-default photo attributes. Before calling
 * savePointPhotoToExternalStorage, the caller must set photoLocalUrl and selectedAttribute. A null
 * or empty attributeId sends the save down the main-photo path; any other value sends it down the
 * attribute path. Both paths store a photo row with sentToAzure set to 0.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.photoatrributes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio
import renbevio.app.com.renbevio.main.camera.PhotoDrawHelper
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointAttributesForUserDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsAttributesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSalePhotoDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsAttributesEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSalePhotoEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.PointAttributesDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSalePhotoRepository
import renbevio.app.com.renbevio.main.communication.NetworkURLs
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.services.ErrorHandler
import renbevio.app.com.renbevio.main.utils.DocHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PointPhotoAttributesViewModel(
    private val pointsOfSaleDao: PointsOfSaleDao,
    private val pointsOfSalePhotoDao: PointsOfSalePhotoDao,
    private val pointsAttributesDao: PointsAttributesDao,
    private val pointAttributesForUserDao: PointAttributesForUserDao,
    private val pointsOfSalePhotoRepository: PointsOfSalePhotoRepository
) : ViewModel() {

    private val _data = MutableLiveData<List<PointAttributesDomain>>()
    val data: LiveData<List<PointAttributesDomain>>
        get() {
            return _data
        }

    /**
     * Local path of the captured photo. The save step reads it in two ways: it is passed to
     * compressAndRotatePhoto, and it is stored unchanged as the row's local URL.
     */
    var photoLocalUrl: String = ""
    /**
     * Decides which save path runs. When this is null, or when it is the main-photo entry from
     * loadData, the main photo is replaced.
     */
    var selectedAttribute: PointAttributesDomain? = null

    fun loadData(pointOfSaleId: String, mainPhotoName: String) {
        // firstOrNull takes only the first emission of the DAO flow. If the point is missing or
        // the flow emits nothing, mainPointPhotoUrl is null and the main entry has no value.
        viewModelScope.launch(Dispatchers.Main) {
            val dataList = ArrayList<PointAttributesDomain>()
            val pointOfSale = pointsOfSaleDao.getById(pointOfSaleId).firstOrNull()
            val mainPointPhotoUrl = pointOfSale?.photoUrl

            // The empty attributeId here is what savePointPhotoToExternalStorage treats as the
            // main photo. sortId 0 keeps this entry ahead of the attributes.
            val mainPhoto = PointAttributesDomain(
                attributeId = "",
                salePointId = pointOfSaleId,
                value = mainPointPhotoUrl,
                originalName = mainPhotoName,
                localizedName = mainPhotoName,
                sortId = 0,
                isDefault = 1,
                isEditable = 1, isDynamic = 0, IsObligatory = 0
            )
            dataList.add(mainPhoto)
            // The main photo is already added above, so default attributes are skipped
            val pointAttrs = pointAttributesForUserDao.loadPhotoAttributesBySalePointId(pointOfSaleId)
                .filter { it.getDefaultValue() != 1 }

            // Each attribute's sortId comes from its position after filtering, plus 2. The first
            // kept attribute gets 2 and the third gets 4, so no entry gets 1. Null names become
            // empty strings.
            dataList.addAll(
                pointAttrs.mapIndexed { index, it ->
                    PointAttributesDomain(
                        attributeId = it.attributeId,
                        salePointId = it.salePointId,
                        value = it.value,
                        originalName = it.originalName ?: "",
                        localizedName = it.localizedName ?: "",
                        sortId = index + 2,
                        isDefault = it.getDefaultValue(),
                        isEditable = it.getEditableValue(), isDynamic = 0, IsObligatory = 0
                    )
                })

            // LiveData.value may only be assigned on the main thread.
            withContext(Dispatchers.Main) {
                _data.value = dataList
            }
        }

    }

    /**
     * Runs on the caller's thread. Any exception is printed and passed to ErrorHandler, so the
     * caller gets no signal that the save failed.
     */
    fun savePointPhotoToExternalStorage(pointOfSaleId: String, objectId: String) {
        try {
            val subject = UserRenbevio.getUserFromDb()
            val destFolder = File(DocHelper.POINT_PHOTOS_DIRECTORY_USER)
            if (!destFolder.exists()) {
                destFolder.mkdirs()
            }

            val itemReadyToDraw = QuestItems()

            // Works on the file at photoLocalUrl. This must happen before the rows below point to
            // that path.
            PhotoDrawHelper.compressAndRotatePhoto(
                photoLocalUrl,
                itemReadyToDraw,
                null
            )

            val fileName: String

            var photoUrl: String?

            val attrId = selectedAttribute?.attributeId

            // isNullOrEmpty covers both cases at once: no attribute selected, and the main-photo
            // entry, whose attributeId is "".
            if (attrId.isNullOrEmpty()) {
                // The name is built from the objectId argument, not the point ID. For example,
                // schemaName "s", subjectId "7" and objectId "abc" give "s/7/abc.jpg".
                fileName =
                    subject.schemaName + "/" + subject.subjectId + "/" + objectId + ".jpg"

                pointsOfSalePhotoDao.updateMainPointPhoto(pointOfSaleId, fileName)

                // The server URL is the blob base URL followed by the relative name.
                photoUrl = NetworkURLs.AZURE_BLOB_POINT_PHOTOS_URL + fileName

                // attributeId null marks this row as the main photo. addedByUser 1 with
                // sentToAzure 0 leaves it waiting for upload.
                pointsOfSalePhotoRepository.insertOrReplace(
                    PointsOfSalePhotoEntity(
                        pointId = pointOfSaleId,
                        photoServerUrl = photoUrl,
                        photoLocalUrl = photoLocalUrl,
                        addedByUser = 1,
                        sentToAzure = 0,
                        downloaded = 1,
                        sentWithVisit = 0,
                        needDeleteOnServer = 0,
                        attributeId = null
                    )
                )
                // Also updates the in-memory current point, so the new local photo is shown
                // without reloading it from the database.
                val pointOfSale = RenbevioContext.getInstance().currentPointOfSale
                pointOfSale.setPhotoUrl(photoLocalUrl)

            } else {
                // Built from the point and the attribute. For example, point "p1" with attribute
                // "a2" gives "s/7/p1_a2.jpg", so taking the same attribute's photo again produces
                // the same name.
                fileName =
                    subject.schemaName + "/" + subject.subjectId + "/" + pointOfSaleId + "_" + attrId + ".jpg"
                photoUrl = NetworkURLs.AZURE_BLOB_POINT_PHOTOS_URL + fileName

                pointsOfSalePhotoRepository.insertOrReplace(
                    PointsOfSalePhotoEntity(
                        pointId = pointOfSaleId,
                        photoServerUrl = photoUrl,
                        photoLocalUrl = photoLocalUrl,
                        addedByUser = 1,
                        sentToAzure = 0,
                        downloaded = 1,
                        sentWithVisit = 0,
                        needDeleteOnServer = 0,
                        attributeId = attrId
                    )
                )

                // The attribute's value stores the relative file name, not the full server URL.
                val entity = PointsAttributesEntity(
                    attributeId = selectedAttribute!!.attributeId,
                    salePointId = pointOfSaleId,
                    value = fileName
                )
                pointsAttributesDao.insert(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorHandler.catchError(e)
        }
    }

    companion object {
        const val ATTRIBUTE_PHOTO_ANSWER_FORMAT_ID = "10"
    }
}
