/*
 * Builds the photo list for one point of sale: the main photo first, then one entry per photo
 * attribute, each resolved to a local file path. Resolution checks the stored photo records, then
 * files on disk, then downloads from the blob URL when needed. loadPointAllPhotoPaths does this on
 * the IO dispatcher and posts the finished list to pointPhotos on the main thread. Each download
 * saves the file into DocHelper's point photo directory and writes the record through
 * insertOrReplace, so the next load finds it locally. removeCurrentPhoto changes the repository,
 * deletes the file named in the current list and reloads.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.photoatrributes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointAttributesForUserDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSalePhotoEntity
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSalePhotoRepository
import renbevio.app.com.renbevio.main.communication.NetworkURLs
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.utils.DocHelper

import java.io.File
import java.io.FileOutputStream
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PointPhotoViewerViewModel(
    private val pointsOfSalePhotoRepository: PointsOfSalePhotoRepository,
    private val attributesDao: PointAttributesForUserDao
) : ViewModel() {

    /**
     * Written only from the main dispatcher. removeCurrentPhoto reads its current value to find
     * the file to delete.
     */
    private val _pointPhotos = MutableLiveData<List<AttributePhotoDataView>>()
    val pointPhotos: LiveData<List<AttributePhotoDataView>> = _pointPhotos

    fun loadPointAllPhotoPaths(pointOfSale: PointsOfSale, isEnableEdit: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val pointPhotos: MutableList<AttributePhotoDataView> = mutableListOf()
            // The main photo always sits at index 0 with a null attributeId. That null is how
            // removeCurrentPhoto matches it when called with a null attributeId.
            pointPhotos.add(loadMainPointPhoto(pointOfSale)) // add main photo info
            pointPhotos.addAll(loadPointPhotoWithAttributes(pointOfSale.getExtID(), isEnableEdit))
            withContext(Dispatchers.Main) {
                _pointPhotos.value = pointPhotos
            }
        }
    }

    private suspend fun loadMainPointPhoto(pointOfSale: PointsOfSale): AttributePhotoDataView {
        val pointId = pointOfSale.getExtID()
        val mainPhotoEntity = pointsOfSalePhotoRepository.getMainPhotoById(pointId)
        // Decision order: a record flagged for server deletion yields no photo. Otherwise an
        // existing local file is used, or the file is downloaded again. With no record, the
        // point's own photoUrl is the fallback.
        val photoLocalUrl = if (mainPhotoEntity != null) {
            if (mainPhotoEntity.needDeleteOnServer == 1) {
                null
            } else {
                val photoLocalUrl = mainPhotoEntity.photoLocalUrl
                if (!photoLocalUrl.isNullOrEmpty() && File(photoLocalUrl!!).exists())
                    photoLocalUrl
                else
                    downloadFile(mainPhotoEntity)
            }
        } else {
            if (pointOfSale.photoUrl.isNullOrEmpty()) {
                null
            } else {
                // A record built only for the download. downloadFile persists it with downloaded
                // set to 1, so the next load takes the record branch instead.
                val attributePhotoEntity = PointsOfSalePhotoEntity(
                    pointId,
                    NetworkURLs.AZURE_BLOB_POINT_PHOTOS_URL + pointOfSale.photoUrl,
                    null, 0, 0, 0, 0, 0, null
                )
                val downloadedFile = downloadFile(attributePhotoEntity)
                if (downloadedFile.isNullOrEmpty())
                    null
                else
                    downloadedFile
            }
        }
        // The main photo carries an empty display name, since no attribute name applies.
        return AttributePhotoDataView(pointId, photoLocalUrl, null, "")
    }

    /**
     * The local file name is the last path segment of the server URL, so two URLs ending in the
     * same name share one file. Any exception, including a null server URL hitting the !!
     * operator, makes this return null.
     */
    private suspend fun downloadFile(pointPhotoEntity: PointsOfSalePhotoEntity): String? {
        try {
            val fileName = pointPhotoEntity.photoServerUrl!!.substringAfterLast('/')
            val photoFolder = File(DocHelper.POINT_PHOTOS_DIRECTORY)
            if (!photoFolder.exists()) {
                photoFolder.mkdirs()
            }
            val dest = File(DocHelper.POINT_PHOTOS_DIRECTORY, fileName)
            val imageURL = URL(pointPhotoEntity.photoServerUrl)
            val connection = imageURL.openConnection()
            val input = connection.getInputStream()
            FileOutputStream(dest).use { output ->
                input.copyTo(output)
            }
            // The record is updated and saved only after the whole stream has been copied.
            pointPhotoEntity.downloaded = 1
            pointPhotoEntity.photoLocalUrl = dest.path
            pointsOfSalePhotoRepository.insertOrReplace(pointPhotoEntity)
            return dest.path
        } catch (e: Exception) { }
        return null
    }

    /**
     * For each attribute, the first match wins. First a new user photo whose file exists. Then a
     * downloaded server photo whose local path contains the attribute id, ignoring case. Then a
     * server photo whose URL contains the id, which gets downloaded. Otherwise the entry has a
     * null path.
     */
    private suspend fun loadPointPhotoWithAttributes(pointId: String, isEnableEdit: Boolean): List<AttributePhotoDataView> {
        val pointAttributeEntities = attributesDao.loadPhotoAttributesBySalePointId(pointId)
        val newAttributePhotosForPointId = pointsOfSalePhotoRepository.getAllNewAttributePhotosBySalePointId(pointId)
        val oldAttributePhotosForPointId = pointsOfSalePhotoRepository.getAllServerPhotosWithAttributes(pointId)
        val attributePhotos: MutableList<AttributePhotoDataView> = mutableListOf()
        val renbevioUser = UserRenbevio.getUserFromDb()
        for (index in pointAttributeEntities.indices) {
            val attribute = pointAttributeEntities[index]
            // Attributes whose default value is 1 never appear in the list.
            if (attribute.getDefaultValue() == 1) {
                continue
            }
            // In read-only mode, attributes without a value are dropped. In edit mode they stay
            // with a null path, so a photo can be added.
            if (!isEnableEdit && attribute.value.isNullOrEmpty()) {
                continue
            }
            val newPhotoEntity = newAttributePhotosForPointId.find { it.attributeId == attribute.attributeId }
            if (newPhotoEntity != null) {
                val photoLocalUrl = newPhotoEntity.photoLocalUrl
                if (!photoLocalUrl.isNullOrEmpty() && File(photoLocalUrl).exists()) {
                    val attributePhotoDataView = AttributePhotoDataView(pointId, photoLocalUrl, attribute.attributeId, attribute.localizedName)
                    attributePhotos.add(attributePhotoDataView)
                    continue
                }
            }
            // Matching relies only on the attribute id appearing as a substring of the stored
            // path.
            var oldPhotoEntity = oldAttributePhotosForPointId?.find { it.needDeleteOnServer == 0 && it.downloaded == 1 && !it.photoLocalUrl.isNullOrEmpty() && it.photoLocalUrl!!.contains(attribute.attributeId, true) }
            if (oldPhotoEntity != null && oldPhotoEntity.needDeleteOnServer == 0) {
                val photoLocalUrl: String? = oldPhotoEntity?.photoLocalUrl
                if (!photoLocalUrl.isNullOrEmpty() && File(photoLocalUrl).exists()) {
                    val attributePhotoDataView = AttributePhotoDataView(pointId, photoLocalUrl, attribute.attributeId, attribute.localizedName)
                    attributePhotos.add(attributePhotoDataView)
                    continue
                }
            }
            oldPhotoEntity = oldAttributePhotosForPointId?.find { it.needDeleteOnServer == 0 && !it.photoServerUrl.isNullOrEmpty() && it.photoServerUrl!!.contains(attribute.attributeId, true) }
            if (oldPhotoEntity != null) {
                // With no attribute value, the blob path is built from the user. For example,
                // pointId P1 and attributeId A7 give schemaName/subjectId/P1_A7.jpg.
                val photoValue = if (attribute.value.isNullOrEmpty()) "${renbevioUser.schemaName}/${renbevioUser.subjectId}/${pointId}_${attribute.attributeId}.jpg" else attribute.value
                val photoServerUrl = NetworkURLs.AZURE_BLOB_POINT_PHOTOS_URL + photoValue
                // negative id derived from the attribute's position in the list
                val attributePhotoEntity = PointsOfSalePhotoEntity(
                    pointId,
                    photoServerUrl,
                    null, -(index + 1), 0, 0, 1, 1,
                    attribute.attributeId
                )
                // For the attribute at index 2, the record id is -3. If the download fails, the
                // entry is still added, with a null path.
                val downloadedFile = downloadFile(attributePhotoEntity)
                val attributePhotoDataView = AttributePhotoDataView(
                    pointId,
                    downloadedFile,
                    attribute.attributeId,
                    attribute.localizedName
                )
                attributePhotos.add(attributePhotoDataView)
                continue
            }
            val attributePhotoDataView = AttributePhotoDataView(pointId, null, attribute.attributeId, attribute.localizedName)
            attributePhotos.add(attributePhotoDataView)
        }
        return attributePhotos
    }

    /**
     * Runs synchronously on the caller's thread, unlike loading. Returns true only when the
     * current list holds a matching entry that has a path.
     */
    fun removeCurrentPhoto(pointOfSale: PointsOfSale, attributeId: String?, isEnableEdit: Boolean): Boolean {
        val pointId = pointOfSale.getExtID()
        // A user-taken photo is deleted outright. A server photo is instead flagged for deletion
        // on the server. A null or empty attributeId means the main photo, whose stored URL is
        // also cleared.
        val isUserPhoto = pointsOfSalePhotoRepository.existUserPhoto(pointId!!, attributeId)
        if (isUserPhoto) {
            pointsOfSalePhotoRepository.deleteUserPhotoByAttribute(pointId, attributeId)
        } else {
            if (attributeId.isNullOrEmpty()) {
                pointsOfSalePhotoRepository.updateMainPointPhoto(pointId, null)
                pointsOfSalePhotoRepository.markDeleteServerMainPhoto(pointId)
            } else {
                pointsOfSalePhotoRepository.markDeleteServerPhotoByAttribute(pointId, attributeId)
            }
        }
        val attributePhotoDataView = _pointPhotos.value?.find { it.attributeId == attributeId }
        if (attributePhotoDataView != null && attributePhotoDataView?.photoPath != null) {
            val file = File(attributePhotoDataView.photoPath)
            if (file.exists()) {
                file.delete()
            }
            // The reload runs asynchronously, so true is returned before pointPhotos reflects the
            // removal.
            RenbevioContext.getInstance().refreshPointOfSale()
            loadPointAllPhotoPaths(pointOfSale, isEnableEdit)
            return true
        }
        return false
    }
}
