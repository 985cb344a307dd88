/*
 * Shows one planogram scene photo and lets the user mark corner points on it and save them.
 * onCreate parses the scene from intent JSON, loads any saved points into cornersList, decodes the
 * photo into ivResult, and opens the corner editor only when no points exist. ivResult reports
 * each added point through its new-point listener into cornersList, which the counter label and
 * the save button both read. Back, home and a finished delete all leave through finishActivity
 * with RESULT_OK.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.photoplanogram

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.google.gson.Gson
import com.otaliastudios.cameraview.size.Size
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityPhotoPlanogramSceneBinding
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.businessLayer.PhotoPlanogramMasterUtils
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files
import renbevio.app.com.renbevio.main.clean.domain.entity.PlanogramsScenesDomain
import uk.co.senab.photoview.PhotoViewAttacher

class PhotoPlanogramSceneActivity : RenbevioActivity() {
    private lateinit var binding: ActivityPhotoPlanogramSceneBinding
    /**
     * Keyed by x with y as the value, so a second point with the same x replaces the first: points
     * (10,20) then (10,35) leave one entry {10=35} and the count stays 1.
     */
    private var cornersList: HashMap<Int, Int> = hashMapOf()
    private lateinit var scene: PlanogramsScenesDomain
    /**
     * Both ids default to an empty string when the extra is absent; they are only used when
     * deleting the photo.
     */
    private var questItemId = ""
    private var questAnswerId = ""

    companion object {
        const val PLANOGRAM_SCENE = "planogram_scene"
        const val QUEST_ITEM_ID = "questItemId"
        const val QUEST_ANSWER_ID = "questAnswerId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPhotoPlanogramSceneBinding.inflate(layoutInflater)
        setContentView(binding.root)


        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        title = getString(R.string.planogram_scene_title)

        initOnBackButton()

        questItemId = intent.extras?.getString(QUEST_ITEM_ID)?:""
        questAnswerId = intent.extras?.getString(QUEST_ANSWER_ID)?:""

        val gson = Gson()
        val scene: PlanogramsScenesDomain = gson.fromJson(
            intent.extras?.getString(PLANOGRAM_SCENE) ?: "",
            PlanogramsScenesDomain::class.java
        )
        this.scene = scene

        // Saved points are parsed into the map before the view gets them, so reopening a scene
        // shows its earlier corners.
        if(scene.scenePhotoResult!!.points.isNotEmpty()){
             cornersList = PhotoPlanogramMasterUtils.parseImagePointsString(scene.scenePhotoResult!!.points)
        }

        // Registered before the image is loaded, so every point the view adds lands in cornersList
        // and refreshes the counter.
        binding.ivResult.setOnAddNewPointListener{x, y ->
            cornersList[x] = y
            showCountCornerInfo()
        }

        // An empty path or a file that fails to decode closes the screen through finish()
        // directly, so no RESULT_OK is set on these paths.
        if (scene.scenePhotoResult!!.filePath.isEmpty()){
            finish()
        } else {
            val myBitmap = BitmapFactory.decodeFile(scene.scenePhotoResult!!.filePath) ?: run {
                finish()
                return
            }
            binding.ivResult.setImageBitmap(myBitmap)
            // The view gets the bitmap's pixel size along with the image, before the saved corners
            // are handed over.
            binding.ivResult.setSizeBitmap(Size(myBitmap.width, myBitmap.height))
            binding.ivResult.setCornersListWithoutCalculate(cornersList)

            // With no corners the editor opens at once; otherwise it stays hidden until the edit
            // menu action.
            if(cornersList.isEmpty()){
                showInputCornerDialog()
            } else {
                binding.editContainer.visibility = View.GONE
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finishActivity()
                return true
            }
            R.id.action_edit_scene -> {
                showInputCornerDialog()
                true
            }

            R.id.action_del_photo -> {
                // The screen closes only inside the callback, after the delete action has run.
                PhotoPlanogramMasterViewModel.deleteScenePhotoAction(this, questItemId, questAnswerId, scene) {
                    finishActivity()
                }
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_photo_planogram_scene, menu)
        return true
    }

    /**
     * Shows the edit panel and installs the tap, clear and save listeners; calling it again
     * replaces them.
     */
    private fun showInputCornerDialog() {
        binding.editContainer.visibility = View.VISIBLE

        binding.ivResult.setOnPhotoTapListener(object :
            PhotoViewAttacher.OnPhotoTapListener {
            override fun onPhotoTap(view: View, x: Float, y: Float) {
                binding.ivResult.addCorner(x,y)
            }

            fun onOutsidePhotoTap() {

            }
        })

        binding.buttonClearCorners.setOnClickListener {
            cornersList.clear()
            binding.ivResult.clearCornersList()
            showCountCornerInfo()
        }


        binding.buttonSaveCorners.setOnClickListener {
            // Fewer than four points only shows a warning. The check lets more than four through:
            // five points save normally while the counter reads -1.
            if (cornersList.size < 4) {
                MaterialDialog.Builder(this)
                    .title(getString(R.string.dialog_base_warning))
                    .content(getString(R.string.show_picture_corners))
                    .positiveText(getString(R.string.continue_er))
                    .cancelable(false).autoDismiss(false).theme(Theme.LIGHT)
                    .onPositive { dialog, _ -> dialog.dismiss() }
                    .show()
            } else {
                // Points are stored against the photo's file path. Removing the tap listener
                // afterwards stops further taps from adding corners.
                Files.updatePointsByUrl(scene.scenePhotoResult!!.filePath, PhotoPlanogramMasterUtils.parseImagePointsArray(cornersList))
                binding.editContainer.visibility = View.GONE
                binding.ivResult.setOnPhotoTapListener(null)
            }
        }

        showCountCornerInfo()
    }

    private fun showCountCornerInfo(){
        // The label shows 4 minus the count, e.g. one corner shows 3.
        binding.countPictureCorners.text =  getString(R.string.points_left_to_continue) + ": " + (4 - cornersList.size)

        // The enabled background appears only at exactly four points; the button stays clickable
        // either way.
        binding.buttonSaveCorners.background = ContextCompat.getDrawable(this, if (cornersList.size == 4) R.drawable.bg_button_enable else R.drawable.bg_button_disable)

    }

    private fun initOnBackButton() {
        // Android 13 and newer use the platform back dispatcher; older versions use the AndroidX
        // dispatcher bound to this activity's lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                finishActivity()
            }
        } else {
            this.onBackPressedDispatcher.addCallback(this,
                object: OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        finishActivity()
                    }
                }
            )
        }
    }

    private fun finishActivity(){
        // An empty result intent; callers get only the RESULT_OK code.
        setResult(RESULT_OK, Intent())
        finish()
    }

}
