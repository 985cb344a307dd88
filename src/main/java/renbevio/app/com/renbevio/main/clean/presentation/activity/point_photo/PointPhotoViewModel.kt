/*
 * Downloads a point-of-sale photo from its server URL into a local directory, records the
 * downloaded flag and local path through the repository, and publishes the file or an error
 * message to observers through LiveData. The download runs in viewModelScope, with network and
 * disk work on the IO dispatcher and the entity update after it.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.point_photo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSalePhotoEntity
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSalePhotoRepository
import renbevio.app.com.renbevio.main.utils.DocHelper
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PointPhotoViewModel(private val pointsOfSalePhotoRepository: PointsOfSalePhotoRepository) : ViewModel() {
    val pointsOfSalePhoto = MutableLiveData<PointsOfSalePhotoEntity>()
    private val _downloadedFile = MutableLiveData<File>()
    val downloadedFile: LiveData<File> = _downloadedFile
    val error = MutableLiveData<String>()

    fun loadPointsOfSalePhoto(pointId: String) {

    }

    fun downloadFile(pointPhoto: PointsOfSalePhotoEntity) {
        viewModelScope.launch {
            try {
                // The name is the last path segment: a URL ending in "/photos/abc.jpg" saves as
                // "abc.jpg"; a null URL throws and is reported through the catch below.
                val filename = pointPhoto.photoServerUrl!!.substringAfterLast('/')
                // The directory is created first so the FileOutputStream below can open its
                // target.
                val file = File(DocHelper.POINT_PHOTOS_DIRECTORY)
                if (!file.exists()) {
                    file.mkdirs()
                }
                val outputFile = File(DocHelper.POINT_PHOTOS_DIRECTORY, filename)
                val result = withContext(Dispatchers.IO) {
                    val input = (FirebasePerfUrlConnection.instrument(
                        URL(pointPhoto.photoServerUrl).openConnection()
                    ) as URLConnection).inputStream
                    FileOutputStream(outputFile).use { output ->
                        input!!.copyTo(output)
                    }
                    outputFile
                }
                // These fields change only after the copy finishes without an exception, so the
                // entity is not marked downloaded when the download fails.
                pointPhoto.downloaded = 1
                pointPhoto.photoLocalUrl = outputFile.path
                pointsOfSalePhotoRepository.update(pointPhoto)
                _downloadedFile.value = result
            } catch (e: Exception) {
                // Any failure (URL, network, file or update) posts a localized message, and
                // downloadedFile keeps its previous value.
                error.value = App.getApp().getString(R.string.info_activity_photo_load_error)
            }
        }
    }

    /**
     * Runs on the caller's thread: it updates the entity's URL, deletes every user photo for its
     * pointId, then marks the original photo not deleted.
     */
    fun deleteDbRecordUser(pointPhoto: PointsOfSalePhotoEntity) {
        pointPhoto.let {
            pointsOfSalePhotoRepository.updatePointUrlOnDelete(it)
            pointsOfSalePhotoRepository.deleteAllUserPhoto(it.pointId)
            pointsOfSalePhotoRepository.setPhotoOriginalNotDelete(it.pointId)
        }
    }

    fun update(pointPhoto: PointsOfSalePhotoEntity) {
        viewModelScope.launch {
            pointsOfSalePhotoRepository.update(pointPhoto)
        }
    }

    /**
     * Returns the same LiveData instance that downloadedFile exposes.
     */
    fun delete(): LiveData<File> = _downloadedFile
}
