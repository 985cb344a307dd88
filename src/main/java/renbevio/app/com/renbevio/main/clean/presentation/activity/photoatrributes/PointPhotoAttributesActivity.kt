/*
 * Shows the list of photo attributes for one point of sale and lets the user take a camera photo
 * for any of them. The ids come from the launching intent and are passed to the view model's
 * loadData, whose observed list fills the adapter. A tap picks the target file, then
 * takePhotoByAttribute stores that path and the attribute on the view model before opening the
 * camera. When the camera returns OK, onActivityResult asks the view model to save the photo, so
 * those view model fields must be set before the launch.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.photoatrributes

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import androidx.core.content.FileProvider
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityPointPhotoAttributesBinding
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.clean.domain.entity.PointAttributesDomain
import renbevio.app.com.renbevio.main.clean.presentation.adapter.PointPhotoAttributesAdapter
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.utils.DocHelper
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class PointPhotoAttributesActivity : RenbevioActivity() {

    lateinit var binding: ActivityPointPhotoAttributesBinding
    private val viewModel: PointPhotoAttributesViewModel by viewModel()

    private var pointOfSaleId: String = ""
    private var pointOfSaleObjectId: String = ""

    companion object {
        const val POINT_OF_SALE_ID = "POINT_OF_SALE_ID"
        const val POINT_OF_SALE_OBJECT_ID = "POINT_OF_SALE_OBJECT_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPointPhotoAttributesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        // A missing extras bundle or key leaves both ids as empty strings rather than null.
        pointOfSaleId = intent.extras?.getString(POINT_OF_SALE_ID, "") ?: ""
        pointOfSaleObjectId = intent.extras?.getString(POINT_OF_SALE_OBJECT_ID, "") ?: ""

        // Without an attribute id the photo is the point's main photo
        val adapter = PointPhotoAttributesAdapter { selectedAttribute ->
            if (selectedAttribute.attributeId.isNullOrEmpty()) {
                takePhotoByAttribute(
                    destinationPhotoFile = File(DocHelper.POINT_PHOTOS_DIRECTORY_USER + pointOfSaleObjectId + ".jpg"),
                    attribute = selectedAttribute
                )
            } else {
                // Attribute photos are named from the sale point id and attribute id, so
                // salePointId "42" and attributeId "7" give "42_7.jpg" in the user photo
                // directory.
                takePhotoByAttribute(
                    destinationPhotoFile = File(
                        DocHelper.POINT_PHOTOS_DIRECTORY_USER + selectedAttribute.salePointId + "_" +
                                selectedAttribute.attributeId + ".jpg"
                    ),
                    attribute = selectedAttribute
                )
            }
        }

        binding.rvPointPhotoAttributes.adapter = adapter

        // Each emission, even an empty list, hides the message and the progress bar.
        viewModel.data.observe(this) { listPointAttributes ->
            adapter.updateDate(listPointAttributes)
            binding.tvMsg.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        }
        viewModel.loadData(pointOfSaleId, getString(R.string.main_point_photo))
    }


    /**
     * Both photo directories are created first because the camera app writes straight into the
     * destination file and cannot create its folder.
     */
    private fun takePhotoByAttribute(destinationPhotoFile: File, attribute: PointAttributesDomain) {
        val pointPhotosDirectory = File(DocHelper.POINT_PHOTOS_DIRECTORY_USER)
        if (!pointPhotosDirectory.exists()) {
            pointPhotosDirectory.mkdirs()
        }
        val photosFrom = File(DocHelper.POINT_PHOTOS_DIRECTORY)
        if (!photosFrom.exists()) {
            photosFrom.mkdirs()
        }
        // The path and attribute are kept on the view model because onActivityResult gets no file
        // back and saves from these fields.
        viewModel.photoLocalUrl = destinationPhotoFile.path
        viewModel.selectedAttribute = attribute
        // The authority must match a FileProvider declared for this package, and the file must lie
        // under its configured paths, or getUriForFile throws.
        val fUri = FileProvider.getUriForFile(this, "$packageName.fileProv", destinationPhotoFile)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fUri)
        startActivityForResult(intent, 1011)
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.info_activity_update_photo))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // After going back, the call still falls through to the superclass, whose return
                // value is used.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(POINT_OF_SALE_ID, pointOfSaleId)
        outState.putString(POINT_OF_SALE_OBJECT_ID, pointOfSaleObjectId)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request 777, a successful result only refreshes the shared point of sale; any
        // exception is printed and the photo branch is skipped.
        if (requestCode == 777) {
            try {
                if (resultCode == RESULT_OK) {
                    RenbevioContext.getInstance().refreshPointOfSale()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        if (requestCode == 1011 && resultCode == RESULT_OK) {
            try {
                viewModel.savePointPhotoToExternalStorage(
                    pointOfSaleId = pointOfSaleId,
                    objectId = pointOfSaleObjectId
                )
                // The caller receives RESULT_OK only when the save did not throw; a cancelled
                // camera sets no result.
                setResult(RESULT_OK)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
