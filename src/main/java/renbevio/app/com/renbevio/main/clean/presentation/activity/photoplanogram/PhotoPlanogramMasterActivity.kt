/*
 * Shows a planogram image with a tappable overlay for each scene, lets the user photograph a scene
 * with either the system camera or the app's own CameraActivity, and saves each photo through
 * PhotoSaver. onCreate reads the planogram id, question JSON and answer id from the extras, then
 * observes viewModel.planogramData; when data arrives the image is loaded and initScene builds an
 * overlay and a clear button per scene, storing their generated view ids on the scene. Tapping an
 * empty scene runs createPhoto, which remembers the target file and scene id in createdPhotoURL
 * and createdPhotoSceneId (kept across recreation) for the result launchers; tapping a filled
 * scene opens PhotoPlanogramSceneActivity. Every save, delete or OK scene result ends in
 * refreshScenes, which reloads results and redraws overlays by their stored ids. The toolbar
 * toggles the display mode, builds a preview image, and lets Done finish only when all scenes have
 * results.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.photoplanogram

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import android.window.OnBackInvokedDispatcher

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityPhotoPlanogramMasterBinding
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.activities.PhotoEditMultipleActivity
import renbevio.app.com.renbevio.main.businessLayer.PhotoPlanogramMasterUtils
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems
import renbevio.app.com.renbevio.main.camera.CameraActivity
import renbevio.app.com.renbevio.main.camera.PhotoSaver
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.domain.entity.PlanogramsDomain
import renbevio.app.com.renbevio.main.clean.domain.entity.PlanogramsScenesDomain
import renbevio.app.com.renbevio.main.model.CameraResult
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.Convert
import renbevio.app.com.renbevio.main.utils.DialogUtils
import renbevio.app.com.renbevio.main.utils.FileUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.io.File
import java.io.FileOutputStream

class PhotoPlanogramMasterActivity : RenbevioActivity() {

    private lateinit var binding: ActivityPhotoPlanogramMasterBinding

    /**
     * Set only by the planogramData observer; refreshScenes and both photo callbacks read it,
     * while onOptionsItemSelected checks isInitialized before using it.
     */
    private lateinit var planogram: PlanogramsDomain
    private var planogramId = ""
    private var questItem: QuestItems? = null
    private var questAnswerId = ""

    /**
     * false draws each scene that has a result as a plain "active" marker; true shows the scene's
     * photo thumbnail with its clear button, and also makes the preview draw every scene onto the
     * planogram image.
     */
    private var sceneVisibilityPhotoType = false

    /**
     * Both fields are written by createPhoto just before a camera is launched, saved in
     * onSaveInstanceState and restored in onCreate, so a result delivered to a recreated activity
     * still knows the file path and the target scene.
     */
    private var createdPhotoURL: String? = null
    private var createdPhotoSceneId: String? = null

    val viewModel: PhotoPlanogramMasterViewModel by viewModel()

    /**
     * Extra keys that the caller uses to pass the planogram id, the question as JSON and the
     * answer id.
     */
    companion object {
        const val PLANOGRAM_ID = "planogramId"
        const val QUEST_ITEM = "questItem"
        const val QUEST_ANSWER_ID = "questAnswerId"
    }

    /**
     * Результат мастер-сцены
     */
    private val resultLauncherSceneAction: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only an OK result refreshes the overlays; a cancelled scene activity leaves them as
            // they are.
            if (it.resultCode == RESULT_OK) {
                refreshScenes()
            }
        }

    /**
     * Результат фото системной камеры
     */
    private val resultLauncherPhoto =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // The system camera writes into the file passed as EXTRA_OUTPUT, so a save only
                // happens when the path remembered by createPhoto exists; otherwise the result is
                // dropped without any message.
                if (createdPhotoURL != null && File(createdPhotoURL).exists()) {
                    val questAnswer = QuestAnswers()
                    questAnswer.id = questAnswerId
                    // The system camera gives no crop data, so the result carries empty corners,
                    // zero indent and direction, is marked processed with recognition status 0,
                    // and uses the same path as both new and old photo name.
                    val camResult = CameraResult.builder()
                        .photoName(createdPhotoURL)
                        .corners("")
                        .seriesIndent(0.0)
                        .direction(0)
                        .processed(true)
                        .statusOnlineRecognition(0)
                        .oldPhotoName(createdPhotoURL).build()
                    // After the file is saved, the overlays are redrawn and the view model updates
                    // the question answer for this planogram.
                    PhotoSaver.savePhotoFile(
                        createdPhotoURL,
                        questItem,
                        questAnswer,
                        createdPhotoSceneId,
                        RenbevioContext.getInstance().currentVisit,
                        camResult
                    ) {
                        refreshScenes()
                        viewModel.updateQuestAnswer(questAnswerId, planogram.id)
                    }
                }
            }
        }

    /**
     * Результат фото внутреннего эфи камеры
     */
    private val resultLauncherPhotoRenbevioCamera =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data!!
                // The app camera returns its photos as a JSON list; only the first entry is saved,
                // and it goes to the scene remembered in createdPhotoSceneId, whatever path
                // createPhoto prepared.
                val photoList =
                    CameraResult.fromJsonToList(data.getStringExtra("picture_preview_not_pocess_photo_list"))
                if (photoList?.isNotEmpty() == true) {
                    val questAnswer = QuestAnswers()
                    questAnswer.id = questAnswerId
                    // Unlike the system-camera branch, the saver is built as an object with the
                    // "savePhotoFile" action and started with execute(); its callback does the
                    // same refresh and answer update.
                    PhotoSaver(
                        "savePhotoFile",
                        photoList[0].photoName,
                        questItem,
                        questAnswer,
                        createdPhotoSceneId,
                        RenbevioContext.getInstance().currentVisit,
                        photoList[0]
                    ) {
                        refreshScenes()
                        viewModel.updateQuestAnswer(questAnswerId, planogram.id)
                    }.execute()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored first so the pending camera state from a destroyed instance is back before any
        // result callback runs.
        createdPhotoURL = savedInstanceState?.getString("createdPhotoURL")
        createdPhotoSceneId = savedInstanceState?.getString("createdPhotoSceneId")
        binding = ActivityPhotoPlanogramMasterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.planogram_master_title)

        // Back is routed to finishActivity, so leaving by back also returns RESULT_OK.
        initOnBackButton()

        // Missing extras fall back to empty strings before parsing.
        planogramId = intent.extras?.getString(PLANOGRAM_ID) ?: ""
        questItem = Gson().fromJson(
            intent.extras?.getString(QUEST_ITEM) ?: "",
            QuestItems::class.java
        )
        questAnswerId = intent.extras?.getString(QUEST_ANSWER_ID) ?: ""

        viewModel.planogramData.observe(this) {
            binding.progressBar.visibility = View.GONE
            // From here on planogram is initialized, which unlocks the preview, scene type and
            // Done menu items.
            planogram = it!!

            // The view model derives the image path from the planogram name; photoPath is copied
            // onto the domain object only when that file exists, and both initScene and the
            // preview decode from it.
            val photoPath = viewModel.getPlanogramFilePath(planogram.name)
            val planogramPhoto = File(photoPath)
            if (planogramPhoto.exists()) {

                planogram.photoPath = photoPath

                // Memory and disk caching are skipped so that a file rewritten at the same path is
                // always read again.
                Glide.with(this)
                    .load(planogramPhoto.absolutePath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy. NONE)
                    .into(binding.ivPlanogram)

                // Posting waits for a layout pass so both heights are measured; content shorter
                // than the scroll view is centered vertically, and the layout stays hidden until
                // this decision is made.
                binding.mainLayout.post {
                    if (binding.mainLayout.height < binding.svLayout.height) {
                        (binding.mainLayout.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL
                    }
                    binding.mainLayout.visibility = View.VISIBLE
                }

                // Overlays are built only after photoPath is set, because initScene decodes the
                // planogram file to size them.
                planogram.scenes.forEach { initScene(it) }

            } else {
                // Without the planogram image the screen cannot work, so it closes after a toast
                // without setting a result.
                Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show()
                finish()
            }
        }

        // Starts the load whose result arrives in the planogramData observer above.
        viewModel.loadPlanogram(planogramId, questItem!!.iD, questAnswerId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("createdPhotoURL", createdPhotoURL)
        outState.putString("createdPhotoSceneId", createdPhotoSceneId)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_photo_planogram_master, menu)
        return true
    }

    /**
     * Preview, scene type and Done are consumed without action until the planogram has loaded;
     * Home still works.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (!::planogram.isInitialized && (item.itemId == R.id.action_planograma_preview ||
                    item.itemId == R.id.action_scene_type || item.itemId == R.id.action_done)) {
            return true
        }
        return when (item.itemId) {
            android.R.id.home -> {
               finishActivity()
                true
            }
            R.id.action_planograma_preview -> {
                if (planogram.photoPath.isEmpty()) {
                    return true
                }
                try {
                    // A decoded file bitmap is immutable, so it is copied as mutable before
                    // generatePreviewPlanogramImage draws each scene onto it; in marker mode the
                    // plain image is previewed.
                    var bitmap: Bitmap = BitmapFactory.decodeFile(planogram.photoPath)
                    if (sceneVisibilityPhotoType) {
                        bitmap = bitmap.copy(bitmap.config, true)
                        planogram.scenes.forEach {
                            PhotoPlanogramMasterUtils.generatePreviewPlanogramImage(bitmap, it)
                        }
                    }

                    // The preview is written as a JPEG at quality 100; a write error is only
                    // printed and the editor is still opened with that path.
                    val imagePrew = FileUtils.createImageForQuestion("planogram_master_preview")
                    try {
                        val fOut = FileOutputStream(imagePrew)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                        fOut.flush()
                        fOut.close()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    // The editor receives a one-item path list and starts at position 0; any
                    // failure in decoding or drawing ends the click silently.
                    val intent = Intent(applicationContext, PhotoEditMultipleActivity::class.java)
                    intent.putStringArrayListExtra("photo_url", arrayListOf(imagePrew.absolutePath))
                    intent.putExtra("position",0)
                    startActivity(intent)
                } catch (e: Exception) {

                }
                true
            }
            R.id.action_scene_type -> {
                // Flips the mode and redraws every overlay that initScene has registered view ids
                // for.
                sceneVisibilityPhotoType = !sceneVisibilityPhotoType
                planogram.scenes.forEach {
                    if (it.sceneViewId != null && it.sceneBtnClearViewId != null) {
                        val scenePhotoResultView = binding.mainLayout.findViewById<ImageView>(it.sceneViewId!!)
                        val scenePhotoResultClearBtn = binding.mainLayout.findViewById<ImageView>(it.sceneBtnClearViewId!!)
                        loadSceneResult(it, scenePhotoResultView, scenePhotoResultClearBtn)
                    }
                }
                true
            }
            R.id.action_done -> {
                // Done needs every scene to have a result and at least one scene: with 3 scenes
                // and 2 results isComplete is false, and with no scenes isSomeScenePassed stays
                // false, so both cases show the error dialog.
                var isComplete = true
                var isSomeScenePassed = false
                planogram.scenes.forEach {
                    if (it.scenePhotoResult == null) {
                        isComplete = false
                    } else {
                        isSomeScenePassed = true
                    }
                }
                if (isComplete && isSomeScenePassed) {
                    finishActivity()
                } else {
                    DialogUtils.showDialog(this, getString(R.string.planogram_master_complete_error))
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Инициализация сцены планограммы
     */
    private fun initScene(scene: PlanogramsScenesDomain) {
        // The planogram file is decoded again for every scene; only the resulting width and height
        // are used, to map the scene to overlay size and offset.
        val planogramBitmap = BitmapFactory.decodeFile(planogram.photoPath, BitmapFactory.Options())!!
        val bitmap = Bitmap.createScaledBitmap(planogramBitmap, planogramBitmap.width, planogramBitmap.height, true)
        val sceneViewParams = PhotoPlanogramMasterUtils.getSceneViewParams(this, bitmap.width, bitmap.height, scene)

        val scenePhotoResultView = ImageView(this)
        scenePhotoResultView.id = View.generateViewId()
        // The overlay takes the computed size and is placed by left and top margins, which the
        // constraints below make relative to the planogram image's start and top.
        val layoutParams = ConstraintLayout.LayoutParams(sceneViewParams.with, sceneViewParams.height)
        layoutParams.setMargins(sceneViewParams.xPoint, sceneViewParams.yPoint,0,0)
        scenePhotoResultView.layoutParams = layoutParams
        scenePhotoResultView.scaleType = ImageView.ScaleType.FIT_XY
        binding.mainLayout.addView(scenePhotoResultView)

        // Cloning the current layout keeps the constraints of views added earlier before this
        // overlay's constraints are applied.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.mainLayout)
        constraintSet.connect(scenePhotoResultView.id, ConstraintSet.START, binding.ivPlanogram.id, ConstraintSet.START)
        constraintSet.connect(scenePhotoResultView.id, ConstraintSet.TOP, binding.ivPlanogram.id, ConstraintSet.TOP)
        constraintSet.applyTo(binding.mainLayout)

        scenePhotoResultView.setOnClickListener {
            // The click decides at tap time, so the same overlay switches from taking a photo to
            // opening the scene once a result exists.
            if (scene.scenePhotoResult == null) { // Если результата нет, делаем фото сцены
                createPhoto(scene.id)
            } else { // Если результат есть переходим в мастер-сцены
                // The scene is passed as JSON; on an OK result resultLauncherSceneAction refreshes
                // all overlays.
                val intent = Intent(applicationContext, PhotoPlanogramSceneActivity::class.java)
                intent.putExtra("planogram_scene", (Gson().toJson(scene)))
                resultLauncherSceneAction.launch(
                    intent
                        .putExtra("questItemId",  questItem!!.iD)
                        .putExtra("questAnswerId",  questAnswerId)
                )
            }
        }

        // The clear button is created after the overlay because it is constrained to the overlay's
        // top-end corner.
        val scenePhotoResultClearBtn = initClearSceneButton(scene, scenePhotoResultView)

        // The generated ids are stored on the scene so refreshScenes and the scene type toggle can
        // find these views again.
        scene.sceneViewId = scenePhotoResultView.id
        scene.sceneBtnClearViewId = scenePhotoResultClearBtn.id

        loadSceneResult(scene, scenePhotoResultView, scenePhotoResultClearBtn)
    }

    /**
     * Кнопка удаления результата
     */
    private fun initClearSceneButton(scene: PlanogramsScenesDomain, ivScene: ImageView) : ImageView {
        val scenePhotoResultClearBtn = ImageView(this)
        scenePhotoResultClearBtn.id = View.generateViewId()
        scenePhotoResultClearBtn.setImageResource(R.drawable.btn_cancel_red)
        // 24 dp is converted to pixels with the screen density, e.g. density 2.0 gives a 48 by 48
        // px button.
        val height = 24f
        val with = 24f
        scenePhotoResultClearBtn.layoutParams = ConstraintLayout.LayoutParams((with * resources.displayMetrics.density).toInt(), (height * resources.displayMetrics.density).toInt())
        binding.mainLayout.addView(scenePhotoResultClearBtn)

        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.mainLayout)
        constraintSet.connect(scenePhotoResultClearBtn.id, ConstraintSet.END, ivScene.id, ConstraintSet.END)
        constraintSet.connect(scenePhotoResultClearBtn.id, ConstraintSet.TOP, ivScene.id, ConstraintSet.TOP)
        constraintSet.applyTo(binding.mainLayout)

        scenePhotoResultClearBtn.setOnClickListener {
            // Deletes the scene's photo result for this question and answer, then redraws all
            // overlays.
            PhotoPlanogramMasterViewModel.deleteScenePhotoAction(
                this,
                questItem!!.iD ,
                questAnswerId,
                scene,
                onDeleteListener = {
                    refreshScenes()
                }
            )
        }
        return scenePhotoResultClearBtn
    }

    /**
     * Загрузка миниатюрного результата мастер-сцены
     */
    private fun loadSceneResult(scene: PlanogramsScenesDomain, ivScene: ImageView, ivClearScene: ImageView) {
        // Three cases: a result in photo mode shows the photo, a result in marker mode shows the
        // active marker, and no result shows the scene's own colored frame.
        val scenePhotoResult = scene.scenePhotoResult
        if (scenePhotoResult != null) {
            if (sceneVisibilityPhotoType) {
                ivClearScene.visibility = View.VISIBLE
                // Without points the whole photo is shown; otherwise the points are parsed into a
                // crop rectangle and only that region of the decoded photo is placed in the
                // overlay.
                if (scenePhotoResult.points.isEmpty()) {
                    Glide.with(this)
                        .load(scenePhotoResult.filePath)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy. NONE)
                        .into(ivScene)
                } else {
                    val pointList = PhotoPlanogramMasterUtils.parseImagePointsString(scenePhotoResult.points)
                    val sceneCroppedImageParams = PhotoPlanogramMasterUtils.getSceneCroppedImageParams(pointList)
                    val oryginalImageBitmap = BitmapFactory.decodeFile(scenePhotoResult.filePath)
                    val anlgedBitmap = Bitmap.createBitmap(oryginalImageBitmap, sceneCroppedImageParams.xPoint, sceneCroppedImageParams.yPoint, sceneCroppedImageParams.with, sceneCroppedImageParams.height)
                    ivScene.setImageBitmap(anlgedBitmap)

                    ivClearScene.visibility = View.VISIBLE
                }
            } else {
                // In marker mode a filled scene cannot be cleared from this screen, so the clear
                // button is hidden.
                ivScene.setImageResource(R.drawable.bg_planogram_scene_active)
                ivClearScene.visibility = View.GONE
            }
        } else {
            // An unfilled scene gets a 3 dp frame in its color; the pressed state also fills it
            // with the same color at alpha 0x33, e.g. "#FF0000" becomes "#33FF0000", about 20%
            // opacity.
            if (scene.color.isNotEmpty()) {
                try {
                    val drawable = StateListDrawable()

                    val defaultDrawable = GradientDrawable()
                    defaultDrawable.shape = GradientDrawable.RECTANGLE
                    defaultDrawable.setStroke(Convert.dipToPixels(3.0), Color.parseColor(scene.color))

                    val selectedDrawable = GradientDrawable()
                    selectedDrawable.shape = GradientDrawable.RECTANGLE
                    selectedDrawable.setStroke(Convert.dipToPixels(3.0), Color.parseColor(scene.color))
                    selectedDrawable.setColor(Color.parseColor("#33" + scene.color.replace("#","")))

                    // StateListDrawable picks the first matching state and an empty state set
                    // matches everything, so the pressed state must be added before the default.
                    drawable.addState(intArrayOf(android.R.attr.state_pressed), selectedDrawable)
                    drawable.addState(intArrayOf(), defaultDrawable)

                    ivScene.setImageDrawable(drawable)
                } catch (e: Exception) {
                    ivScene.setImageResource(R.drawable.bg_planogram_scene)
                }
            } else {
                ivScene.setImageResource(R.drawable.bg_planogram_scene)
            }
            ivClearScene.visibility = View.GONE
        }
    }

    /**
     * Создание фото микро сцены
     */
    private fun createPhoto(sceneId: String) {
        // get app photo camera settings
        val fileName = FileUtils.getFileName() // prepare file name
        // The default of 2 selects the Renbevio camera when LocalSettings.isRenbevioCameraEnabled() is true. Otherwise
        // the stored preference decides, with "1" (native camera) as its default and as the
        // fallback when the value can't be parsed as an int.
        var photoIntType = 2
        if (!LocalSettings.isRenbevioCameraEnabled()) {
            try {
                val preferences: SharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(App.getApp())
                val pref = preferences.getString(
                    App.getApp().getString(R.string.preference_key_camera),
                    "1"
                )
                photoIntType = pref!!.toInt()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                photoIntType = 1
            }
        }

        // Any value other than 1, such as 2 or 0, takes the app camera branch below.
        if (photoIntType == 1) { // android native camera app
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Without camera permission this tap only requests it and launches nothing; the user
            // has to tap the scene again.
            if (ActivityCompat.checkSelfPermission(
                    App.getCurrentActivity(),
                    android.Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.CAMERA),
                    1338
                )
            } else {
                val imageFile = FileUtils.createImageForQuestion(fileName)

                // Path and scene are remembered before launch because the result callback has only
                // these fields to know where the photo went.
                createdPhotoURL = imageFile.absolutePath
                createdPhotoSceneId = sceneId

                val photoURI: Uri
                // From Android N on, the file is shared as a content Uri through the FileProvider
                // whose authority is the package name plus ".fileProv"; older versions pass a
                // plain file Uri.
                photoURI = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(
                        App.getCurrentActivity(),
                        App.getCurrentActivity().packageName + ".fileProv", imageFile)
                } else {
                    Uri.fromFile(imageFile)
                }
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                resultLauncherPhoto.launch(cameraIntent)
            }
        } else { // RENBEVIO camera
            // The app camera receives the target path, planogram and recognition flags, the
            // question as JSON, the answer id and an empty preview list; its result comes back in
            // resultLauncherPhotoRenbevioCamera.
            val imageFile = FileUtils.createImageForQuestion(fileName)

            createdPhotoURL = imageFile.absolutePath
            createdPhotoSceneId = sceneId

            val intent = Intent(this, CameraActivity::class.java)
            intent.putExtra("file_p", imageFile.absolutePath)
            intent.putExtra("picture_preview_is_type_planogram", true)
            intent.putExtra("picture_preview_is_need_recognition", true)
            intent.putExtra("picture_preview_question", Gson().toJson(questItem))
            intent.putExtra("picture_preview_question_answer_id", questAnswerId)
            intent.putExtra("from_photo_planogram_master", true)
            intent.putStringArrayListExtra("files_preview_list", ArrayList<String>())
            resultLauncherPhotoRenbevioCamera.launch(intent)
        }
    }

    /**
     * Needs planogram to be initialized; after asking the view model to reload results, every
     * registered overlay is redrawn from its scene's current scenePhotoResult and the current
     * display mode.
     */
    fun refreshScenes() {
        viewModel.loadPlanogramScenesResults(planogram, questItem!!.iD, questAnswerId)

        planogram.scenes.forEach {
            if (it.sceneViewId != null && it.sceneBtnClearViewId != null) {
                val scenePhotoResultView = binding.mainLayout.findViewById<ImageView>(it.sceneViewId!!)
                val scenePhotoResultClearBtn = binding.mainLayout.findViewById<ImageView>(it.sceneBtnClearViewId!!)
                loadSceneResult(it, scenePhotoResultView, scenePhotoResultClearBtn)
            }
        }
    }

    private fun initOnBackButton() {
        // From Android 13 the platform back callback is used, earlier versions use
        // OnBackPressedDispatcher; both end in finishActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                finishActivity()
            }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishActivity()
                }
            })
        }
    }

    /**
     * Home, back and a successful Done all return RESULT_OK with an empty intent, so the caller
     * gets the same result however the screen was left.
     */
    private fun finishActivity() {
        val resultIntent = Intent()
        setResult (RESULT_OK, resultIntent)
        finish()
    }

}
