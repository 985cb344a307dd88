/*
 * Saves a photo for a point of sale and loads lookup data for a point-info screen. Saving ensures
 * the photo directory exists and runs the photo through PhotoDrawHelper. It then stores a photo
 * record, updates the shared current point of sale and reports the result through savedPhoto.
 * Region and format lists come from DAOs that Koin resolves. The QR bank value is read
 * synchronously from AttributesForMKDao.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems
import renbevio.app.com.renbevio.main.camera.PhotoDrawHelper
import renbevio.app.com.renbevio.main.clean.data.local.dao.AttributesForMKDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointOfSaleFormatDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointOfSaleRegionDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointOfSaleFormatEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointOfSaleRegionEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSalePhotoEntity
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSalePhotoRepository
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.utils.DocHelper

import java.io.File

import org.koin.java.KoinJavaComponent

class PointInfoViewModel(
    private val pointsOfSalePhotoRepository: PointsOfSalePhotoRepository,
    private val attributesForMKDao: AttributesForMKDao,
) : ViewModel() {

    /**
     * Kept private so only this ViewModel posts results, while observers get the read-only
     * savedPhoto.
     */
    private val _savedPhoto = MutableLiveData<Boolean>()
    val savedPhoto: LiveData<Boolean>
        get() = _savedPhoto
    /**
     * Resolved lazily by Koin, on first access rather than at construction.
     */
    private val pointOfSaleRegionDao: PointOfSaleRegionDao by KoinJavaComponent.inject(PointOfSaleRegionDao::class.java)
    private val pointOfSaleFormatDao: PointOfSaleFormatDao by KoinJavaComponent.inject(PointOfSaleFormatDao::class.java)
    /**
     * Must be assigned before savePointPhotoToExternalStorage runs. Otherwise the uninitialized
     * access throws inside the try, and savedPhoto receives false.
     */
    lateinit var photoUrl: String

    fun savePointPhotoToExternalStorage(pointOfSale: PointsOfSale) {
        try {
            val directory = DocHelper.POINT_PHOTOS_DIRECTORY_USER
            val file = File(directory)
            // mkdirs creates the directory together with any missing parent directories.
            if (!file.exists()) {
                file.mkdirs()
            }
            // Runs before the entity is built, so an exception here skips the insert and the
            // context update.
            PhotoDrawHelper.compressAndRotatePhoto(photoUrl, QuestItems(), null)
            val pointOfSalePhotoEntity = PointsOfSalePhotoEntity(pointOfSale.extID, photoUrl, photoUrl, 1, 0, 1, 0, 0, null)
            pointsOfSalePhotoRepository.insertOrReplace(pointOfSalePhotoEntity)
            // Updates the shared current point of sale, so code that reads it from RenbevioContext
            // sees the new photo path.
            RenbevioContext.getInstance().currentPointOfSale.photoUrl = photoUrl
            // Posts true only after every earlier step succeeded; any exception falls through to
            // false.
            _savedPhoto.postValue(true)
        } catch (e: Exception) {
            e.printStackTrace()
            _savedPhoto.postValue(false)
        }
    }

    fun loadRegions(): List<PointOfSaleRegionEntity> {
        // Copies the DAO result into a new list, so callers get their own list.
        val list = ArrayList<PointOfSaleRegionEntity>()
        list.addAll(pointOfSaleRegionDao.getAll())
        return list
    }

    fun loadFormats(): List<PointOfSaleFormatEntity> {
        val list = ArrayList<PointOfSaleFormatEntity>()
        list.addAll(pointOfSaleFormatDao.getAll())
        return list
    }
    fun loadQrBank(salePointId: String): String{
        return attributesForMKDao.loadQrBank(salePointId)
    }



}
