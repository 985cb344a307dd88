/*
 * Shows the stored photo of one point of sale in a window sized relative to the screen. onCreate
 * reads the point id and the FromVisit flag from the intent, shows a spinner and subscribes to the
 * view model before asking it to load the photo entity. loadPhoto then takes one of three paths:
 * display an existing local file, reset the entity when its local file has vanished, or download
 * the file and display it once the view model delivers it. Only the download path sets an OK
 * result for the caller.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.point_photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityPointPhotoBinding
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSalePhotoEntity
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

@Deprecated("use PointPhotoViewerActivity")
class PointPhotoActivity : RenbevioActivity() {
    private lateinit var binding: ActivityPointPhotoBinding
    /**
     * Resolved through Koin's viewModel delegate on first access, so it is first created by
     * setObservers in onCreate.
     */
    private val pointPhotoViewModel by viewModel<PointPhotoViewModel>()
    private var pointId: String? = null
    /**
     * Only when true is the delete button revealed, and only after a photo has been shown.
     */
    private var fromVisit = false
    private lateinit var progressBar: ProgressBar
    companion object {
        const val POINT_ID = "point_id"
        const val OPERATION_PHOTO =777
        const val PHOTO_OK_DELETE = "photo_delete"
        const val PHOTO_OK_LOAD = "photo_load_ok"
        const val PHOTO_OK_DELETE_RESULT = "result"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPointPhotoBinding.inflate(layoutInflater)
        progressBar = binding.progressBar
        setContentView(binding.root)

        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val metrics = DisplayMetrics()
        wm.defaultDisplay?.getMetrics(metrics)

        // The window is 40 pixels narrower than the screen and the screen height divided by 1.3;
        // for a 1080x1920 display that gives 1040x1476.
        window.setLayout(metrics.widthPixels - 40, (metrics.heightPixels / 1.3).toInt())


        // The intent must carry extras with POINT_ID; missing extras or a missing id throw here or
        // at the load call below.
        pointId = intent.extras!!.getString(POINT_ID)
        fromVisit = intent.extras!!.getBoolean("FromVisit")

        binding.imagePhotoView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE

        setObservers()

        pointPhotoViewModel.loadPointsOfSalePhoto(pointId!!)
    }

    private fun setObservers() {

        pointPhotoViewModel.error.observe(this, { error ->
            progressBar.visibility = View.GONE
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
        })


        pointPhotoViewModel.pointsOfSalePhoto.observe(this, {
            // A null entity stops the spinner and shows the generic error text instead of a photo.
            if (it != null) {
                loadPhoto(it)
            } else {
                progressBar.visibility = View.GONE
                Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show()
            }
        })
    }


    private fun loadPhoto(pointPhoto: PointsOfSalePhotoEntity) {
        // A non-null local path means the photo was saved before; a null path falls through to the
        // download branch.
        pointPhoto.photoLocalUrl?.let { url ->
            val fileId = File(url)
            if (fileId.exists()) {


                binding.imagePhotoView.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                if (fromVisit) {
                    binding.deletePhoto.visibility = View.VISIBLE
                }
                // Memory and disk caching are turned off so Glide reads the file as it is now
                // rather than a cached copy.
                Glide.with(this)
                    .load(fileId)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.imagePhotoView)

            } else {
                // Local file is gone: mark the photo as not downloaded
                Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show()
                // Clearing both fields and persisting them marks the photo as not downloaded, so a
                // later load takes the download branch.
                pointPhoto.downloaded = 0
                pointPhoto.photoLocalUrl = null
                pointPhotoViewModel.update(pointPhoto)
            }

        }
            ?: run {
                // Subscribe to the downloaded file first, then start the download; each emitted
                // file is displayed and reported back as loaded.
                val liveData = pointPhotoViewModel.downloadedFile
                liveData.observe(this@PointPhotoActivity, Observer {
                    Glide.with(this)
                        .load(it)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(binding.imagePhotoView)
                    binding.imagePhotoView.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                    if (fromVisit) {
                        binding.deletePhoto.visibility = View.VISIBLE
                    }
                    setLoadResultOk()

                })
                pointPhotoViewModel.error.observe(this, { error ->
                    progressBar.visibility = View.GONE
                    Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
                })
                pointPhotoViewModel.downloadFile(pointPhoto)
            }


    }

    /**
     * The extra's value repeats its own key, so callers only need to check that PHOTO_OK_LOAD is
     * present.
     */
    private fun setLoadResultOk() {
        val intent = Intent()
        intent.putExtra(PHOTO_OK_LOAD, PHOTO_OK_LOAD)
        setResult(Activity.RESULT_OK, intent)
    }

}
