/*
 * Shows a photo handed over by the camera screen and lets the user keep it, retake it, mark four
 * corner points, finish or delete a photo series, stitch a panorama, or send photos to online
 * recognition. The outcome goes back to the caller through setResult with
 * CameraActivity.REQUEST_IMAGE_SAVE. Input comes from intent extras plus two static fields that
 * callers set first (setPictureResult, setNotProcessedPhoto). Because the unprocessed-photo list
 * is static, it is shared between launches and read back with getNotProcessedPhoto.
 * PicturePreviewViewModel does the saving, stitching and network work and reports through a
 * LiveData event, and one switch in initViews turns each numeric event type into UI changes. A
 * second list of file paths, photosForRecognition, collects what the recognition dialog offers for
 * sending.
 */
package renbevio.app.com.renbevio.main.camera.preview;

import static androidx.constraintlayout.widget.ConstraintSet.BOTTOM;
import static androidx.constraintlayout.widget.ConstraintSet.END;
import static androidx.constraintlayout.widget.ConstraintSet.PARENT_ID;
import static androidx.constraintlayout.widget.ConstraintSet.START;
import static androidx.constraintlayout.widget.ConstraintSet.TOP;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.otaliastudios.cameraview.PictureResult;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ActivityPicturePreviewBinding;
import renbevio.app.com.renbevio.main.activities.FeedbackActivity;
import renbevio.app.com.renbevio.main.adapters.ImageListAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.camera.CameraActivity;
import renbevio.app.com.renbevio.main.camera.PhotoSaver;
import renbevio.app.com.renbevio.main.camera.pytorch.PrePostProcessor;
import renbevio.app.com.renbevio.main.camera.pytorch.Result;
import renbevio.app.com.renbevio.main.camera.pytorch.ResultView;
import renbevio.app.com.renbevio.main.camera.stitcher.StitcherOutput;
import renbevio.app.com.renbevio.main.camera.view.EditablePhotoView;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindings;
import renbevio.app.com.renbevio.main.model.CameraResult;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.pytorch.IValue;
import org.pytorch.MemoryFormat;
import org.pytorch.Tensor;
import org.pytorch.torchvision.TensorImageUtils;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Implements InitBindings so that initBindings can copy views from the generated binding into
 * fields. onCreate calls it right after inflating, before any field holding a view is read.
 */
public class PicturePreviewActivity extends AppCompatActivity implements InitBindings {

    /**
     * Keys for intent extras. onCreate reads them from the starting intent, and the result intents
     * built here write several of them back for CameraActivity.
     */
    public static final String PICTURE_PREVIEW_FILE = "file_p";
    public static final String PICTURE_FROM_PHOTO_PLANOGRAM_MASTER = "from_photo_planogram_master";
    public static final String PICTURE_FROM_PERSONAL_ASSIGNMENT = "from_personal_assignment";
    public static final String PICTURE_FROM_URGENT = "from_urg";
    public static final String PICTURE_PREVIEW_QUESTION = "picture_preview_question";
    public static final String PICTURE_PREVIEW_IS_NEED_RECOGNITION = "picture_preview_is_need_recognition";
    public static final String PICTURE_PREVIEW_IS_TYPE_PLANOGRAM = "picture_preview_is_type_planogram";
    public static final String PICTURE_PREVIEW_NOT_PROCESSED_PHOTO_LIST = "picture_preview_not_pocess_photo_list";
    public static final String PICTURE_PREVIEW_QUESTION_ANSWER_ID = "picture_preview_question_answer_id";
    public static final String PICTURE_PREVIEW_IS_NEED_ONE_MORE_PICTURE = "picture_preview_is_need_one_more_picture";
    public static final String PICTURE_PREVIEW_SERIES_PHOTO_MODE = "picture_preview_series_photo_mode";
    public static final String PICTURE_PREVIEW_SERIES_PHOTO_MODE_DIRECTION = "picture_preview_series_photo_mode_direction";
    public static final String PICTURE_PREVIEW_IS_CAMERA2 = "picture_preview_is_camera2";
    public static final String PICTURE_PREVIEW_WAIT_ONLINE_RECOGNITION = "picture_preview_wait_online_recognition";
    public static final String PICTURE_PREVIEW_PHOTO_SERIES = "picture_preview_photo_series";
    public static final String PICTURE_PREVIEW_SERIES_INDENT = "picture_preview_series_indent";
    public static final String PICTURE_PREVIEW_PHOTO_SERIAL_NUMBER = "picture_preview_photo_serial_number";
    public static final String PICTURE_PREVIEW_FILE_FOR_CONTINUE_PHOTO = "picture_preview_file_for_continue_photo";
    public static final String PICTURE_PREVIEW_DELETE_SERIES = "picture_preview_delete_series";
    public static final String PICTURE_PREVIEW_PANORAMA_PHOTO_MODE = "picture_panorama_series_photo_mode";
    public static final String PICTURE_PREVIEW_PANORAMA_VIDEO_MODE = "picture_panorama_video_mode";
    public static final String PICTURE_FROM_PHONE_CAMERA = "phone_cam";
    public static final String PICTURE_PREVIEW_FILES_LIST = "files_preview_list";
    /**
     * Used as both the number and the serial number of the CameraResult made for a stitched
     * panorama, so that entry stands apart from ordinary series photos, which are numbered from
     * serialNumberPhoto + 1.
     */
    public static final int PICTURE_PANORAMA_RESULT_NUMBER = 99;
    /**
     * Cap on photos per recognition request. The send button refuses when either list holds more
     * than this (21 is blocked, 20 passes), the counter shows it as the total, and
     * initDialogCapturePhotoState shows the remaining slots.
     */
    public static final int PICTURE_RECOGNITION_MAX_COUNT = 20;
    /**
     * Static, so the camera screen can set it with setPictureResult before starting this activity.
     * onCreate finishes at once when it is still null, unless the screen was opened for online
     * waiting, for a phone camera photo, or while the shared preview-result flag is set.
     */
    private static PictureResult pictureResult;
    /**
     * Set in onCreate and cleared in onDestroy, so getThisContext returns null while no instance
     * is alive. It is passed to ResultOnlineRecognitionHandler when a status is stored.
     */
    private static PicturePreviewActivity thisContext;

    /**
     * Corner points keyed by x with y as the value. A second tap with the same x replaces the
     * first and does not add a point. For example, taps at (10,20) and (10,35) leave a single
     * entry, so the four-point check still needs other columns.
     */
    private final HashMap<Integer, Integer> cornersList = new HashMap<>();
    private ConstraintLayout panelContainer;
    private ConstraintLayout mainContainer;
    private Toolbar toolbar;
    private EditablePhotoView imageView;
    private PicturePreviewViewModel previewViewModel;
    /**
     * Stitched panorama file. It is set on stitching success, or in video panorama mode from the
     * first unprocessed photo, and it is cleared when Save is pressed while a panorama result is
     * shown.
     */
    private File panoramaOpenVCFile;
    private Button buttonSave;
    private Button buttonCancel;
    private TextView errorMessage;
    private TextView countPictureCorners;
    private TextView textViewInfoWork;
    private Button buttonSaveCorners;
    private Button buttonClearCorners;
    private Button buttonDeleteSeries;
    private Button buttonFinishSeries;
    private LinearLayout loadContainer;
    /**
     * Path of the photo being previewed. buildCameraResult uses it as both photoName and
     * oldPhotoName, and it is returned as the continue-photo file when the view model asks for the
     * series to continue.
     */
    private String file_p;
    private boolean isCamera2;
    private String questionAnswerId;
    private QuestItems questItem;
    /**
     * Recomputed on each Save press as isNeedRecognition && isTypePlanogram. True routes Save into
     * corner input instead of saving.
     */
    private Boolean isNeedCheckPoints = false;
    private Boolean isNeedRecognition = false;
    private Boolean isTypePlanogram = false;
    private MaterialDialog dialogCornerExample;

    private ProgressBar progressBarRecog;
    private LottieAnimationView imageRecogResult;
    private TextView textInfo;
    private TextView textInfoFull;
    private TextView textTimer;
    private Button btnCancelRecognition;
    private Button btnRepeatRecognition;

    /**
     * Stops the upload-percent thread started by event 6. Event 8 sets it to true once the upload
     * is done and waiting begins, and the next event 6 sets it back to false.
     */
    private boolean stopUploadTimer;
    private boolean isWaitingOnlineRecognition = false;
    /**
     * True once a panorama outcome exists, whether stitching succeeded or failed, or in video
     * panorama mode. While it is true the finish button saves instead of stitching again, and
     * onPressSavePhoto takes its panorama branch.
     */
    private boolean panoramaPhotoModeResult;
    private boolean isVideoPanoramaRecognition = false;

    private boolean panoramaPhotoModeStarted;
    private boolean seriesPhotoModeStarted;
    private boolean isFromPhoneCamera;

    /**
     * Series values come from the intent, with 0 meaning none. seriesPhoto below 1 makes
     * setSeriesGroupPhotosNumber look up the next series number in the database.
     */
    private double seriesIndent;
    private int seriesPhoto;
    private int seriesPhotoModeDirection;
    private int serialNumberPhoto;

    /**
     * Paths of the photos offered in the recognition dialog. Every add goes through a contains
     * check, so each path appears once. The dialog adapter is built over this same list object.
     */
    private List<String> photosForRecognition = new ArrayList<>();
    private long usedLimitPeriod = 0; // Сколько времени прошло перед отключением лимита
    private String currentPhotoURL = null; // Путь к фото, снятому системной камерой

    private ActivityPicturePreviewBinding binding;

    /**
     * Views inside the recognition dialog. They stay null until actionShowPictureCaptureDialog
     * builds the dialog, so initDialogCapturePhotoState runs inside a try.
     */
    private ImageListAdapter adapterPhoto = null;
    private MaterialDialog dialogCapturePhoto = null;
    private TextView textAvailablePhotoCount = null;
    private ImageView imageAddPhoto = null;

    private ResultView mResultView;
    /**
     * Detections from the last analyzeImage call. They are stored in every CameraResult built
     * afterwards through pyTorchResults, and they stay null when no analysis ran.
     */
    private List<Result> results;
    private TextView textViewPytorch;

    /**
     * Static list shared with CameraActivity through setNotProcessedPhoto and
     * getNotProcessedPhoto. Entries added here stay visible to the caller after this screen
     * closes, besides being sent as JSON in result intents.
     */
    private static List<CameraResult> notProcessedPhotosList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The binding must be inflated and initBindings run before anything else, because every
        // view field is assigned there and the rest of onCreate reads them. Any exception is
        // printed and leaves the screen partly set up.
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityPicturePreviewBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            initBindings();

            Bundle bundle = getIntent().getExtras();

            if (bundle != null) {
                file_p = bundle.getString(PICTURE_PREVIEW_FILE);
                isNeedRecognition = bundle.getBoolean(PICTURE_PREVIEW_IS_NEED_RECOGNITION);
                isTypePlanogram = bundle.getBoolean(PICTURE_PREVIEW_IS_TYPE_PLANOGRAM);
                try {
                    // The question arrives as JSON. If parsing fails, questItem stays null and
                    // only the stack trace is printed, and every later use checks for null or
                    // relies on the outer catch.
                    questItem = (new Gson()).fromJson(bundle.getString(PICTURE_PREVIEW_QUESTION), QuestItems.class);
                    if (questItem != null) { // Сохраняем ID текущего вопроса
                        SharedStorage.setString(getApplication(), "online_recognition_last_quest_item_id", questItem.getiD());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                questionAnswerId = bundle.getString(PICTURE_PREVIEW_QUESTION_ANSWER_ID);
                // Defaults of 0 and false mean a single photo outside any series or panorama.
                seriesIndent = bundle.getDouble(PICTURE_PREVIEW_SERIES_INDENT, 0);
                seriesPhoto = bundle.getInt(PICTURE_PREVIEW_PHOTO_SERIES, 0); // Получаем номер серии фотографий
                serialNumberPhoto = bundle.getInt(PICTURE_PREVIEW_PHOTO_SERIAL_NUMBER, 0);
                seriesPhotoModeStarted = bundle.getBoolean(PICTURE_PREVIEW_SERIES_PHOTO_MODE, false);
                panoramaPhotoModeStarted = bundle.getBoolean(PICTURE_PREVIEW_PANORAMA_PHOTO_MODE, false);
                isCamera2 = bundle.getBoolean(PICTURE_PREVIEW_IS_CAMERA2, false);
                seriesPhotoModeDirection = bundle.getInt(PICTURE_PREVIEW_SERIES_PHOTO_MODE_DIRECTION, 0);
                isWaitingOnlineRecognition = bundle.getBoolean(PICTURE_PREVIEW_WAIT_ONLINE_RECOGNITION);
                isVideoPanoramaRecognition = bundle.getBoolean(PICTURE_PREVIEW_PANORAMA_VIDEO_MODE);
                isFromPhoneCamera = bundle.getBoolean(PICTURE_FROM_PHONE_CAMERA);

                // A path list passed back from an earlier round is merged with the database list.
                // addToOnlinePhotosLast reads questItem and the current visit, so this step needs
                // the question to have parsed.
                List<String> photosList = bundle.getStringArrayList(PICTURE_PREVIEW_FILES_LIST);
                if (photosList != null) {
                    addToOnlinePhotosLast(photosList);
                }
            }

            // Without a picture there is nothing to preview, except for online waiting, a phone
            // camera photo, or a stored preview-result flag (its default of -1 means it is not
            // set). The early return skips the view model and all view setup.
            if ((pictureResult == null) && !isWaitingOnlineRecognition && !isFromPhoneCamera) {
                if (SharedStorage.getLong(getApplication(), "online_recognition_need_preview_result_dialog", -1) == -1) {
                    finish();
                    return;
                }
            }

            // ViewModelProvider returns the same view model across configuration changes, so a
            // running save or upload keeps its state when the screen rotates.
            previewViewModel = new ViewModelProvider(this).get(PicturePreviewViewModel.class);

            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(getString(R.string.specify_corners_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
            // The list is created only when no caller supplied one, so an existing shared list is
            // kept rather than replaced.
            if (notProcessedPhotosList == null) {
                notProcessedPhotosList = new ArrayList<>();
            }
            // thisContext is set before initViews because event handlers pass getThisContext() to
            // ResultOnlineRecognitionHandler.
            thisContext = this;
            initViews();

            // A photo from the phone camera is always treated as online recognition, and the send
            // dialog opens at once. This step reads questItem directly, so a missing question
            // throws into the outer catch.
            if (isFromPhoneCamera) {
                questItem.setIsOnLineRecognition(true);
                showDialogSendFromPhoneCamera();
            }

            // Video panorama mode treats the first unprocessed photo as a finished panorama, so
            // the list must not be empty. Its file is shown with Glide caching off, and
            // onPressSavePhoto(false) goes straight to the panorama recognition branch because
            // panoramaPhotoModeResult and panoramaOpenVCFile are both set.
            if (isVideoPanoramaRecognition) {
                panelContainer.setVisibility(View.GONE);
                showLoadContainer(false);
                panoramaPhotoModeResult = isVideoPanoramaRecognition;
                panoramaOpenVCFile = new File(notProcessedPhotosList.get(0).getPhotoName());
                Glide.with(this)
                        .load(panoramaOpenVCFile)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(imageView);
                onPressSavePhoto(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Runs after onCreate, so the event observers registered in initViews are in place before
        // initPicture can post the load and preview events. The view model is fetched again if
        // onCreate ended early.
        super.onPostCreate(savedInstanceState);
        if ((previewViewModel == null) && (previewViewModel == null)) {
            previewViewModel = new ViewModelProvider(this).get(PicturePreviewViewModel.class);
        }
        if (pictureResult != null) {
            // The last flag turns on the question's photo quality check during picture
            // preparation, and it is false when there is no question.
            previewViewModel.initPicture(pictureResult, isCamera2, (questItem != null && questItem.photoQualityCheck));
        }

        // If allow model interpretation
        try {
            // The module lives in a static field on CameraActivity, so it is loaded once and
            // reused by later screens. It loads here only for a question that needs neural
            // operations while the setting is on, otherwise analyzeImage loads it on demand.
            if (CameraActivity.mModule == null) {
                if (questItem != null) {
                    if (questItem.isQuestionForNeuralOperations() && LocalSettings.isEnableNNonCamera()) {
                        CameraActivity.mModule = org.pytorch.Module.load(PrePostProcessor.assetFilePath(getApplicationContext(), "mobilenet_v3_small_245.ptl"));
                        Log.d("Object Detection", "Neural network module loaded successfully.");
                    }
                }
            }

            if (mResultView != null) {
                // Drawing sizes for the result boxes are set once the view exists.
                mResultView.setSizes(20.0F, 10.0F);
                Log.d("Object Detection", "Result view sizes set successfully.");
            } else {
                Log.w("Object Detection", "mResultView is null. Cannot set sizes.");
            }
        } catch (IOException e) {
            Log.e("Object Detection", "Error reading assets", e);
        } catch (Exception e) {
            Log.e("Object Detection", "Unexpected error occurred", e);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar close icon behaves like the back key.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.start, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            // The home item closes the screen like back, and the info item shows the corner input
            // example dialog again.
            case R.id.home:
                onBackPressed();
                return true;

            case R.id.action_visit_info_tt:
                showMessageExample();
                return true;
            default:

                return super.onOptionsItemSelected(item);
        }
    }

    /*
    Если нажали на кнопку BackArrow на Toolbar
     */
    @Override
    public void onBackPressed() {
        // The activity is finished first and the corner example dialog is dismissed afterwards, so
        // the dialog does not stay open over a finishing screen. A failure while dismissing is
        // only printed.
        super.onBackPressed();
        try {
            if (dialogCornerExample != null) {
                if (dialogCornerExample.isShowing()) {
                    dialogCornerExample.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the preview bitmap and clearing the static reference keep getThisContext from
        // handing out a destroyed activity.
        clearImage();
        thisContext = null;
    }

    /*
    Очищает и удаляет изображение в ImageView
     */
    private void clearImage() {
        try {
            Drawable drawable = imageView.getDrawable();

            // Only bitmap drawables are released, and other drawable types are left as they are.
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                // The view lets go of the bitmap before it is recycled, so it never draws a
                // recycled bitmap.
                imageView.setImageBitmap(null);

                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {

        // Every UI change driven by the view model passes through this observer, keyed by the
        // event's numeric type. An exception in any case is printed and the event is dropped.
        previewViewModel.getEventResult().observe(this, event -> {

            if (event != null) {
                try {
                    switch (event.getTypeResult()) {
                        case 1: // Загрузка фото
                            // Events 1 and 3 bracket loading. The photo counter is hidden while
                            // loading, and showImagesCount decides later whether to show it again.
                            binding.photoCounterLayout.setVisibility(View.GONE);
                            showLoadContainer(true);
                            break;
                        case 3: // Фото готово к предпросмотру
                            showLoadContainer(false);

                            SharedStorage.setBoolean(App.getApp(), "online_recognition_need_new_photos", false);
                            // блокировка запроса подходящих изображений

                            try {
                                if ((imageView != null)) {
                                    // The bitmap is shown only when a picture result exists. The
                                    // original picture size and the shared corner map are passed
                                    // to the view so it can place and report the corner points.
                                    if (pictureResult != null) {
                                        imageView.setImageBitmap(event.getBitmap());
                                        imageView.setSizeBitmap(pictureResult.getSize());
                                        imageView.setCornersList(cornersList);

                                        // On-device detection runs only for neural-operation
                                        // questions while the setting is on. A null text means the
                                        // module could not be loaded, and then the overlay keeps
                                        // its previous state.
                                        if ((questItem != null) && (questItem.isQuestionForNeuralOperations() && LocalSettings.isEnableNNonCamera())) {
                                            String layoutResultText = analyzeImage(event.getBitmap());

                                            if (layoutResultText != null) {
                                                textViewPytorch.setText(layoutResultText);
                                                // Set the results in ResultView for drawing bounding boxes
                                                mResultView.setResults(results);
                                                mResultView.invalidate();
                                            }
                                        }

                                        showImagesCount();
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 4: // Фото сохранено

                            CameraResult cResult = event.getCameraResult();

                            // Questions without online recognition always add the saved photo to
                            // the unprocessed list. Online questions add it here only in series or
                            // panorama mode, where its path is also queued for the recognition
                            // dialog.
                            if (questItem != null) {
                                if (!questItem.getIsForOnLineRecognition() && (cResult != null)) {
                                    notProcessedPhotosList.add(cResult);
                                }
                            }

                            if (questItem != null) {
                                if (questItem.getIsForOnLineRecognition() && (cResult != null)) {
                                    if (panoramaPhotoModeStarted || seriesPhotoModeStarted) {
                                        notProcessedPhotosList.add(cResult);
                                        addPhotosToOnlineRec(cResult.getPhotoName());
                                    }
                                }
                            }

                            // The result intent carries the updated list as JSON plus the saved
                            // photo's series and serial number, with 0 when the event has no
                            // result. This lets CameraActivity carry on numbering the series.
                            Intent intent = new Intent()
                                    .putExtra(PICTURE_PREVIEW_NOT_PROCESSED_PHOTO_LIST, CameraResult.listToJson(notProcessedPhotosList)) // Обновленный список необработанных фотографий
                                    .putExtra(PICTURE_PREVIEW_PHOTO_SERIES, cResult != null ? cResult.getSeries() : 0) // Номер серии фотографий
                                    .putExtra(PICTURE_PREVIEW_PHOTO_SERIAL_NUMBER, cResult != null ? cResult.getSerialNumber() : 0)
                                    .putStringArrayListExtra(PICTURE_PREVIEW_FILES_LIST, (ArrayList<String>) photosForRecognition);

                            // This runs after the list was serialized into the intent, so a
                            // panorama entry added here reaches the caller only through the static
                            // list. An empty continue-file string tells the caller not to continue
                            // the series.
                            createPanoramaResultFile();
                            intent.putExtra(PICTURE_PREVIEW_FILE_FOR_CONTINUE_PHOTO, event.isNeedContinuePhoto() ? file_p : "");

                            setResult(CameraActivity.REQUEST_IMAGE_SAVE, intent);

                            onBackPressed();
                            break;
                        case 5: // Ошибка сохранения
                            Toast.makeText(this, event.getError(), Toast.LENGTH_SHORT).show();
                            break;
                        case 2: // Ошибка обработки фото
                            showMessageErrorImage(event.getError());
                            break;
                        case 6: // Отправка фото на онлайн распознавание
                            // Upload state: the recognition container slides in and the cancel
                            // button stops the upload in the view model.
                            showContainerLoad();

                            progressBarRecog.setVisibility(View.VISIBLE);
                            imageRecogResult.setVisibility(View.GONE);
                            textTimer.setVisibility(View.VISIBLE);
                            textInfo.setVisibility(View.VISIBLE);
                            textInfo.setText(getText(R.string.sending_photo));
                            textInfoFull.setVisibility(View.VISIBLE);
                            textInfoFull.setText(getText(R.string.wait_for_sync));
                            btnCancelRecognition.setVisibility(View.VISIBLE);
                            btnCancelRecognition.setOnClickListener(v -> {
                                previewViewModel.cancelSendOnlineRecognition();
                            });
                            btnRepeatRecognition.setVisibility(View.GONE);
                            stopUploadTimer = false;

                            // Shows fake upload progress. Each 200 ms step shows the next value
                            // from 0% up to 100%, so 100% appears after about 101 steps, roughly
                            // 20 seconds. The loop ends early when stopUploadTimer is set or the
                            // timer view is hidden, and text changes are posted to the view's UI
                            // thread.
                            new Thread(() -> {
                                int timeScript = 0;

                                while ((timeScript <= 100) && (textTimer.getVisibility() == View.VISIBLE) && !stopUploadTimer) {
                                    try {
                                        Thread.sleep(200);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }

                                    int timeSpread = timeScript;
                                    textTimer.post(() -> textTimer.setText(String.format("%s%%", timeSpread)));
                                    timeScript++;
                                }
                            }).start();
                            break;
                        case 7: // Ошибка онлайн распознавания
                            progressBarRecog.setVisibility(View.GONE);
                            imageRecogResult.setVisibility(View.GONE);
                            textTimer.setVisibility(View.GONE);

                            // Hitting the recognition limit stores status 3 for all unprocessed
                            // photos and asks the user to repeat. Other errors show the event's
                            // error, with its message underneath only when one is present.
                            if (event.isErrorLimitRecognition()) {
                                textInfo.setVisibility(View.VISIBLE);
                                textInfo.setText(getString(R.string.limit_online_recognition));
                                textInfoFull.setVisibility(View.VISIBLE);
                                textInfoFull.setText(getString(R.string.need_repeat_recognition));

                                ResultOnlineRecognitionHandler.setStatusOnlineRecognition(getThisContext(),
                                        notProcessedPhotosList,
                                        3
                                );
                            } else {
                                textInfo.setVisibility(View.VISIBLE);
                                textInfo.setText(event.getError());

                                if (!TextUtils.isEmpty(event.getMessage())) {
                                    textInfoFull.setVisibility(View.VISIBLE);
                                    textInfoFull.setText(event.getMessage());
                                } else {
                                    textInfoFull.setVisibility(View.GONE);
                                }
                            }

                            btnCancelRecognition.setVisibility(View.VISIBLE);
                            // Passing true to cancelWaitOnlineRecognition marks cancelling after
                            // an error, while the waiting state in event 8 passes false.
                            btnCancelRecognition.setOnClickListener(v -> {
                                previewViewModel.cancelWaitOnlineRecognition(this,
                                        notProcessedPhotosList,
                                        true
                                );
                            });

                            btnRepeatRecognition.setVisibility(View.VISIBLE);
                            btnRepeatRecognition.setText(getString(R.string.repeat));
                            btnRepeatRecognition.setOnClickListener(v -> {
                                // Repeat sends the same picture again with a fresh CameraResult,
                                // which carries the current corner points and detections.
                                previewViewModel.sendRecognition(pictureResult,
                                        buildCameraResult(0),
                                        notProcessedPhotosList,
                                        questItem,
                                        questionAnswerId
                                );
                            });

                            // Вид распознавания для панорамы
                            if (questItem.getIsOnLineRecognitionType() == QuestItems.RecognitionType.TYPE_3) {
                                // Panorama-type recognition sets status 3 and turns the repeat
                                // button into continue. Continue flags every unprocessed photo for
                                // offline recognition by URL, sets both shared result flags to 1,
                                // adds the event's photo and returns with series and serial number
                                // reset to 0.
                                ResultOnlineRecognitionHandler.setStatusOnlineRecognition(getThisContext(),
                                        notProcessedPhotosList,
                                        3
                                );

                                btnCancelRecognition.setVisibility(View.VISIBLE);
                                btnRepeatRecognition.setVisibility(View.VISIBLE);
                                btnRepeatRecognition.setText(getString(R.string.picture_act_panorama_save));

                                btnRepeatRecognition.setOnClickListener(v -> { // Нажатие на кнопку продолжить
                                    for (CameraResult cameraResult : notProcessedPhotosList) {
                                        Files.updateNeedOfflineRecognitionByUrl(cameraResult.getPhotoName());
                                    }

                                    SharedStorage.setLong(App.getApp(), "online_recognition_need_set_results", 1);
                                    SharedStorage.setLong(App.getApp(), "online_recognition_need_set_results_error", 1);

                                    CameraResult cr = event.getCameraResult();

                                    if (cr != null) {
                                        Files.updateNeedOfflineRecognitionByUrl(cr.getPhotoName());
                                        notProcessedPhotosList.add(cr);
                                    }

                                    setResult(CameraActivity.REQUEST_IMAGE_SAVE, new Intent()
                                            .putExtra(PICTURE_PREVIEW_NOT_PROCESSED_PHOTO_LIST, CameraResult.listToJson(notProcessedPhotosList)) // Обновленный список необработанных фотографий
                                            .putExtra(PICTURE_PREVIEW_FILE_FOR_CONTINUE_PHOTO, "")
                                            .putExtra(PICTURE_PREVIEW_PHOTO_SERIES, 0)
                                            .putExtra(PICTURE_PREVIEW_PHOTO_SERIAL_NUMBER, 0));

                                    onBackPressed();
                                });
                            }
                            break;
                        case 8: // Ожидание ответа распознавания
                            progressBarRecog.setVisibility(View.VISIBLE);
                            imageRecogResult.setVisibility(View.GONE);
                            textTimer.setVisibility(View.VISIBLE);
                            textInfo.setVisibility(View.VISIBLE);
                            initPreviewProcessTitle();
                            textInfoFull.setVisibility(View.GONE);
                            btnCancelRecognition.setVisibility(View.VISIBLE);
                            btnCancelRecognition.setOnClickListener(v -> {
                                previewViewModel.cancelWaitOnlineRecognition(this,
                                        notProcessedPhotosList,
                                        false
                                );
                            });
                            btnRepeatRecognition.setVisibility(View.GONE);
                            // Stops the upload-percent thread from event 6 before the elapsed-time
                            // thread starts.
                            stopUploadTimer = true;

                            // The shared formatter is switched to GMT, so a duration in
                            // milliseconds prints as elapsed time from zero rather than local
                            // clock time. For example, 65,000 ms shows as one minute and five
                            // seconds. The change stays on the Constants instance for every other
                            // user.
                            SimpleDateFormat timeFormat = Constants.TIME_FORMAT;
                            timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

                            new Thread(() -> {
                                String temp;
                                long now = System.currentTimeMillis();

                                // Runs until textTimer is hidden, which events 7, 9 and 10 do, or
                                // until this screen is destroyed.
                                while ((textTimer.getVisibility() == View.VISIBLE) && !isDestroyed()) {
                                    try {
                                        Thread.sleep(500);
                                        // Elapsed time is measured from when this thread started,
                                        // plus usedLimitPeriod, so time already spent waiting on
                                        // the limit keeps counting on the display.
                                        temp = timeFormat.format(
                                                System.currentTimeMillis() - now + usedLimitPeriod
                                        );  // Выводим параметры таймера

                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                        temp = "";
                                    }

                                    if (!temp.isEmpty()) {
                                        String finalTemp = temp;
                                        textTimer.post(() -> textTimer.setText(finalTemp));
                                    }
                                }

                                // The carried-over period is cleared once the timer stops, so the
                                // next wait starts from zero unless something sets it again.
                                usedLimitPeriod = 0;

                            }).start();

                            // The recognition reply arrives by broadcast. The receiver is
                            // registered only after the UI has switched to the waiting state.
                            previewViewModel.registerRecognitionBroadcastReceiver(this);
                            break;
                        case 9: // Вернулись результаты от бэка
                            progressBarRecog.setVisibility(View.INVISIBLE);
                            imageRecogResult.setVisibility(View.VISIBLE);
                            // The result is returned only after the success animation ends,
                            // through the listener below. Until then the user sees the completed
                            // state and no buttons.
                            imageRecogResult.setAnimation(R.raw.animation_sucsess);
                            textTimer.setVisibility(View.GONE);
                            textInfo.setVisibility(View.VISIBLE);
                            textInfo.setText(getString(R.string.data_get_compl));
                            textInfoFull.setVisibility(View.GONE);
                            btnCancelRecognition.setVisibility(View.GONE);
                            btnRepeatRecognition.setVisibility(View.GONE);
                            imageRecogResult.addAnimatorListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    // The event's photo is added to the shared list before it is
                                    // serialized, and series and serial number go back as 0, which
                                    // ends the series for the caller.
                                    CameraResult cr = event.getCameraResult();

                                    if (cr != null) {
                                        notProcessedPhotosList.add(cr);
                                    }

                                    setResult(CameraActivity.REQUEST_IMAGE_SAVE, new Intent()
                                            .putExtra(PICTURE_PREVIEW_NOT_PROCESSED_PHOTO_LIST, CameraResult.listToJson(notProcessedPhotosList)) // Обновленный список необработанных фотографий
                                            .putExtra(PICTURE_PREVIEW_FILE_FOR_CONTINUE_PHOTO, "")
                                            .putExtra(PICTURE_PREVIEW_PHOTO_SERIES, 0)
                                            .putExtra(PICTURE_PREVIEW_PHOTO_SERIAL_NUMBER, 0));

                                    onBackPressed();
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {

                                }
                            });
                            imageRecogResult.playAnimation();
                            break;
                        case 10: // Распознавание не удалось
                            progressBarRecog.setVisibility(View.GONE);
                            imageRecogResult.setVisibility(View.GONE);
                            textTimer.setVisibility(View.GONE);
                            textInfo.setVisibility(View.VISIBLE);
                            textInfo.setText(getString(R.string.online_rec_no_result_title));
                            textInfoFull.setVisibility(View.VISIBLE);
                            textInfoFull.setText(getString(R.string.online_rec_no_result_content));

                            // No usable result stores status 5 for the unprocessed photos.
                            // Continue returns them with the video panorama flag set to true.
                            ResultOnlineRecognitionHandler.setStatusOnlineRecognition(getThisContext(),
                                    notProcessedPhotosList,
                                    5
                            );

                            btnCancelRecognition.setVisibility(View.GONE);
                            btnRepeatRecognition.setVisibility(View.VISIBLE);
                            btnRepeatRecognition.setText(getString(R.string.online_rec_no_result_continue));

                            btnRepeatRecognition.setOnClickListener(v -> {
                                CameraResult cr = event.getCameraResult();

                                if (cr != null) {
                                    notProcessedPhotosList.add(cr);
                                }

                                setResult(CameraActivity.REQUEST_IMAGE_SAVE, new Intent()
                                        .putExtra(PICTURE_PREVIEW_NOT_PROCESSED_PHOTO_LIST, CameraResult.listToJson(notProcessedPhotosList)) // Обновленный список необработанных фотографий
                                        .putExtra(PICTURE_PREVIEW_FILE_FOR_CONTINUE_PHOTO, "")
                                        .putExtra(PICTURE_PREVIEW_PHOTO_SERIES, 0)
                                        .putExtra(PICTURE_PREVIEW_PANORAMA_VIDEO_MODE, true)
                                        .putExtra(PICTURE_PREVIEW_PHOTO_SERIAL_NUMBER, 0));

                                onBackPressed();
                            });
                            break;
                        case 11: // Ожидание после лимита онлайн распознавания
                            // Only the waiting title is restored. The timer and receiver from
                            // event 8 keep running.
                            initPreviewProcessTitle();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        buttonSave.setOnClickListener(v -> {
            // Pressing Save while a panorama is shown drops the panorama file, so
            // createPanoramaResultFile and the panorama branch of onPressSavePhoto no longer
            // apply. The current photo is then saved in the normal way.
            if (panoramaPhotoModeResult) {
                panoramaPhotoModeResult = false;
                panoramaOpenVCFile = null;
            }

            multipleImagesSave();
        });

        buttonCancel.setOnClickListener(v -> {
            // Retaking resets the series side choice in CameraActivity, so the next shot can
            // choose the direction again.
            CameraActivity.setSeriesAlreadyChoseSide(false);
            onBackPressed();
        });

        if (panoramaPhotoModeStarted) {
            // Stitching results come from savePanorama. Success shows the stitched file with
            // Glide's memory and disk caches off and relabels finish as save. Failure also sets
            // panoramaPhotoModeResult, so the next finish press saves the separate photos instead
            // of stitching again.
            previewViewModel.getOnPanoramaCreate().observe(this, stitcherOutput -> {
                if (stitcherOutput instanceof StitcherOutput.Success) {
                    showLoadContainer(false);
                    panoramaPhotoModeResult = true;
                    panoramaOpenVCFile = ((StitcherOutput.Success) stitcherOutput).getFile();

                    Glide.with(this)
                            .load(panoramaOpenVCFile)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(imageView);

                    buttonFinishSeries.setText(R.string.picture_act_panorama_save);
                }

                if (stitcherOutput instanceof StitcherOutput.Failure) {
                    panoramaPhotoModeResult = true;
                    showLoadContainer(false);
                    imageView.setVisibility(View.VISIBLE);
                    errorMessage.setVisibility(View.VISIBLE);
                    errorMessage.setText(R.string.picture_act_panorama_error);
                    textInfoFull.setVisibility(View.VISIBLE);
                    textInfoFull.setText(R.string.picture_act_panorama_save_photos);
                    buttonFinishSeries.setText(R.string.picture_act_panorama_save_all);
                }
            });

            buttonFinishSeries.setText(R.string.picture_act_panorama_create);
            buttonDeleteSeries.setText(R.string.picture_act_panorama_cancel);
        }

        // The delete and finish buttons get click handlers only in series mode.
        if (seriesPhotoModeStarted) {
            buttonDeleteSeries.setOnClickListener(v -> deleteSeries());
            buttonFinishSeries.setOnClickListener(v -> multipleImagesProcess());
        }

        // The underline flag is ORed in so the existing paint flags are kept.
        textViewInfoWork.setPaintFlags(textViewInfoWork.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        textViewInfoWork.setOnClickListener(v -> {
            startActivity(new Intent(this, FeedbackActivity.class).putExtra("show_add_backup", true));
        });

        // Finishing needs at least one earlier photo in the shared list. With an empty list the
        // button is disabled and drawn with the disabled background.
        buttonFinishSeries.setEnabled(notProcessedPhotosList.size() >= 1);
        buttonFinishSeries.setBackground(notProcessedPhotosList.size() >= 1
                ? getResources().getDrawable(R.drawable.bg_button_enable)
                : getResources().getDrawable(R.drawable.bg_button_disable)
        );
    }

    private void showImagesCount() {
        // The counter shows only for online-recognition questions in a plain series (no panorama).
        // It adds queued paths to unprocessed photos: for example 3 paths and 2 photos give 5 of
        // 20.
        binding.photoCounterLayout.setVisibility(View.GONE);
        if (questItem != null) {
            if (questItem.getIsForOnLineRecognition()) {
                if (seriesPhotoModeStarted && !panoramaPhotoModeStarted) {
                    binding.photoCounterLayout.setVisibility(View.VISIBLE);

                    int iterator = photosForRecognition != null ? photosForRecognition.size() : 0;

                    binding.photoCounterValue.setText(String.format(getString(R.string.online_rec_counter_of_photos), iterator + notProcessedPhotosList.size(), PICTURE_RECOGNITION_MAX_COUNT));
                }
            }
        }
    }

    private void multipleImagesSave() {
        try {
            // Corner input is required only for planogram questions that need recognition, and
            // every other photo is saved straight away. The series flag makes the view model
            // continue the series after saving.
            isNeedCheckPoints = (isNeedRecognition && isTypePlanogram);

            if (isNeedCheckPoints) {
                showInputCornerDialog();
            } else {
                onPressSavePhoto(seriesPhotoModeStarted);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void multipleImagesProcess() {
        // The first finish press in panorama mode starts stitching. After any stitching outcome,
        // or outside panorama mode, it saves and ends the series.
        if (panoramaPhotoModeStarted && !panoramaPhotoModeResult) {
            savePanorama();
        } else {
            onPressSavePhoto(false);
        }
    }

    private void deleteSeries() {
        try {
            // Each file is deleted from disk, and its database row is removed only when that
            // delete succeeds. A failure stops the loop but the result is still sent.
            for (CameraResult cameraResult : notProcessedPhotosList) {
                File fileTemp = new File(cameraResult.getPhotoName());

                if (fileTemp.delete()) {
                    Files.deleteFileFromDbByUrl(cameraResult.getPhotoName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // DELETE_SERIES tells the caller that the series was discarded, and the empty continue
        // file means no further shot.
        setResult(CameraActivity.REQUEST_IMAGE_SAVE, new Intent()
                .putExtra(PICTURE_PREVIEW_FILE_FOR_CONTINUE_PHOTO, "")
                .putExtra(PICTURE_PREVIEW_DELETE_SERIES, true)
        );

        onBackPressed();
    }

    private void showDialogSendFromPhoneCamera() {
        // The dialog needs the question, the answer id and the shared list. With any of them
        // missing, nothing is shown.
        if (questItem != null && questionAnswerId != null && notProcessedPhotosList != null) {
            actionShowPictureCaptureDialog(true);
        }
    }

    /*
    Запуск создания панорамы из серии фотографий
     */
    private void savePanorama() {
        // The result comes back through the getOnPanoramaCreate observer registered in initViews.
        previewViewModel.savePhotoForPanorama(pictureResult, buildCameraResult(0), notProcessedPhotosList, seriesPhotoModeDirection);
    }

    /*
    Добавляет файл панорамы в список необработанных фотографий
     */
    private void createPanoramaResultFile() {
        // Nothing happens unless a panorama file exists. Whether contains finds an earlier copy
        // depends on CameraResult's equals, so a repeated call may or may not add a second entry.
        if (panoramaOpenVCFile != null) {
            CameraResult cameraResult = CameraResult.builder()
                    .photoName(panoramaOpenVCFile.getPath())
                    .corners("")
                    .number(PICTURE_PANORAMA_RESULT_NUMBER)
                    .pyTorchResults(null)
                    .seriesIndent(seriesIndent)
                    .direction(seriesPhotoModeDirection)
                    .processed(false)
                    .statusOnlineRecognition(0)
                    .oldPhotoName(panoramaOpenVCFile.getPath())
                    .build();

            // The series number is set before the fixed serial number, so the panorama joins the
            // same series as its source photos.
            setSeriesGroupPhotosNumber(cameraResult);
            cameraResult.setSerialNumber(PICTURE_PANORAMA_RESULT_NUMBER);

            if (notProcessedPhotosList == null) {
                notProcessedPhotosList = new ArrayList<>();
            }

            if (!notProcessedPhotosList.contains(cameraResult)) {
                notProcessedPhotosList.add(cameraResult);
            }
        }
    }

    /*
    В данном методе происходит сохранение и необходимое инициирование слушателей
     */
    private void onPressSavePhoto(final Boolean needSeriesContinuePhoto) {
        // Online recognition is offered only for an online question, with an answer id, that is
        // not continuing a series. Every other case goes to the view model's plain save, which
        // reports back through events 4 or 5.
        if (questItem != null && questionAnswerId != null) {
            if (questItem.getIsForOnLineRecognition() && !needSeriesContinuePhoto) { // Вопрос с онлайн распознаванием и серия не продолжается
                // Panorama branch. In video mode the list already holds the source, so only the
                // photo-series panorama adds the current photo. The path list is then reloaded
                // from the database and the panorama path is queued before the dialog opens.
                if (panoramaPhotoModeResult && (panoramaOpenVCFile != null)) {
                    if (!isVideoPanoramaRecognition) {
                        CameraResult result = buildCameraResult(0);
                        notProcessedPhotosList.add(result);
                    }

                    photosForRecognition.clear();
                    // Дополнительно переинициализируем список всех фото в БД
                    photosForRecognition = Files.getFilesForRecognition(
                            questItem.getiD(),
                            RenbevioContext.getInstance().getCurrentVisit().getId(),
                            true
                    );

                    addPhotosToOnlineRec(FileUtils.addPointDivinerToFilePath(panoramaOpenVCFile.getPath()));
                    createPanoramaResultFile();

                    actionShowPictureCaptureDialog(false);
                } else {
                    // The result is built before saving so the callback can add exactly the object
                    // that was saved. In a series, all earlier unprocessed photos are queued for
                    // recognition first.
                    CameraResult result = buildCameraResult(0);

                    if (seriesPhotoModeStarted) {
                        addNotProcessedPhotos();
                    }

                    // saveOnePhoto reports through this callback instead of an event. The dialog
                    // opens only after onSave, and a failed save leaves the screen unchanged.
                    previewViewModel.saveOnePhoto(pictureResult, new PicturePreviewViewModel.SaveFileCallBackListener() {
                        @Override
                        public void onSave() {
                            try {
                                if (notProcessedPhotosList != null) {
                                    notProcessedPhotosList.add(result);
                                }

                                // Single and plain series photos are queued here. Panorama
                                // parts are queued with the stitched file instead.
                                if (!panoramaPhotoModeStarted) {
                                    String tempUrlPhoto = FileUtils.addPointDivinerToFilePath(result.getPhotoName());
                                    addPhotosToOnlineRec(tempUrlPhoto);
                                }

                                actionShowPictureCaptureDialog(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onErrorSave() {

                        }
                    }, result);
                }

            } else { // Обычное сохранение фото
                previewViewModel.savePhoto(pictureResult, buildCameraResult(0), needSeriesContinuePhoto);
            }
        } else { // Обычное сохранение фото
            previewViewModel.savePhoto(pictureResult, buildCameraResult(0), needSeriesContinuePhoto);
        }
    }

    /*
    Создание объекта CameraResult для последующего использования
     */
    private CameraResult buildCameraResult(int statusRecognition) {
        // Each call builds a new object from the current state: file_p, the corner string, the
        // series values and the last detections. The argument is the online recognition status, 0
        // in most calls and 4 when the user skips recognition.
        CameraResult cR = CameraResult.builder()
                .photoName(file_p)
                .corners(structuredCoordinates())
                .seriesIndent(seriesIndent)
                .direction(seriesPhotoModeDirection)
                .statusOnlineRecognition(statusRecognition)
                .oldPhotoName(file_p)
                .pyTorchResults(results)
                .build();   // Необходимые данные для построения объекта ФОТОГРАФИИ для последующего сохранения в БД

        // In series mode the photo takes the next serial number after the one passed in: with 2
        // passed, it gets 3.
        if (seriesPhotoModeStarted) {
            setSeriesGroupPhotosNumber(cR);
            cR.setSerialNumber(serialNumberPhoto + 1);
        }

        return cR;
    }

    /*
    Устанавливает номер серии: переданный или следующий по данным БД
     */
    private void setSeriesGroupPhotosNumber(CameraResult cameraResult) {
        // A seriesPhoto below 1 means no series has started, so the database count for this
        // question and visit plus one becomes the new series number. For example, a count of 2
        // gives series 3. A positive number is kept as it is. Both paths need questItem and a
        // current visit.
        cameraResult.setSeries(seriesPhoto < 1 ? Files.getNumSerialPhotoByByVisitQuestionID(questItem.getiD(), // Для получения числа серии прибавляем 1 к итогу
                RenbevioContext.getInstance().getCurrentVisit().getId()) + 1 : seriesPhoto);
    }

    /*
    Видимость загрузочного окна
     */
    private void showContainerLoad() {
        // The picture container's end is tied to the parent's start, which moves it off the left
        // edge, and the recognition container is stretched across the parent. The delayed
        // transition animates the change.
        binding.photoCounterLayout.setVisibility(View.GONE);
        ConstraintSet constraintSetPicture = new ConstraintSet();
        constraintSetPicture.clone(mainContainer);

        // Непосредственно само отображение
        constraintSetPicture.clear(R.id.container_picture, START);
        constraintSetPicture.connect(R.id.container_picture, END, PARENT_ID, START);
        constraintSetPicture.connect(R.id.container_recognition, START, PARENT_ID, START);
        constraintSetPicture.connect(R.id.container_recognition, END, PARENT_ID, END);

        TransitionManager.beginDelayedTransition(mainContainer);

        constraintSetPicture.applyTo(mainContainer);
    }

    /*
    Отображаем количество указанных точек
     */
    private void showCountCornerInfo() {
        // Shows how many points are still needed: 3 points give 1 and 4 give 0. Only the button
        // background changes, and the click handler checks the count again.
        countPictureCorners.setText(getString(R.string.points_left_to_continue) + ": " + String.valueOf(4 - cornersList.size()));
        buttonSaveCorners.setBackground(cornersList.size() == 4
                ? getResources().getDrawable(R.drawable.bg_button_enable)
                : getResources().getDrawable(R.drawable.bg_button_disable)
        );
    }

    /*
     Отоброжает дополнительные элементы управления
    */
    private void showInputCornerDialog() {
        // Save, Cancel and, in a series, the series buttons are moved below the panel's bottom
        // edge, which hides them. The point counter, save-corners and clear-corners buttons are
        // stacked up from the bottom in their place.
        try {
            toolbar.setVisibility(View.VISIBLE);
            ConstraintSet constraintSetLocation = new ConstraintSet();
            constraintSetLocation.clone(panelContainer);
            constraintSetLocation.clear(R.id.buttonCancel, BOTTOM);
            constraintSetLocation.connect(R.id.buttonCancel, TOP, PARENT_ID, BOTTOM);
            constraintSetLocation.clear(R.id.buttonSave, BOTTOM);
            constraintSetLocation.connect(R.id.buttonSave, TOP, PARENT_ID, BOTTOM);

            if (seriesPhotoModeStarted) {
                // завершить серию
                constraintSetLocation.clear(R.id.buttonDeleteSeries, BOTTOM);
                constraintSetLocation.connect(R.id.buttonDeleteSeries, TOP, PARENT_ID, BOTTOM);

                constraintSetLocation.clear(R.id.buttonFinishSeries, BOTTOM);
                constraintSetLocation.connect(R.id.buttonFinishSeries, TOP, PARENT_ID, BOTTOM);
            }


            constraintSetLocation.clear(R.id.countPictureCorners, TOP);
            constraintSetLocation.connect(R.id.countPictureCorners, BOTTOM, R.id.buttonSaveCorners, TOP);

            constraintSetLocation.clear(R.id.buttonSaveCorners, TOP);
            constraintSetLocation.connect(R.id.buttonSaveCorners, BOTTOM, R.id.buttonClearCorners, TOP);

            constraintSetLocation.clear(R.id.buttonClearCorners, TOP);
            constraintSetLocation.connect(R.id.buttonClearCorners, BOTTOM, PARENT_ID, BOTTOM);

            TransitionManager.beginDelayedTransition(panelContainer);
            constraintSetLocation.applyTo(panelContainer);

            // Points reported by the view go into the shared map, so a point with an x already
            // stored replaces the earlier one.
            imageView.setOnAddNewPointListener((x, y) -> {
                cornersList.put(x, y);
                showCountCornerInfo();
            });

            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // Taps on the photo are passed to the view with PhotoView's tap coordinates.
                    imageView.addCorner(x, y);
                }

                public void onOutsidePhotoTap() {

                }
            });

            buttonClearCorners.setOnClickListener(view -> {
                // The map and the view's own point list are cleared together, so both start again
                // from zero.
                cornersList.clear();
                imageView.clearCornersList();
                showCountCornerInfo();
            });

            buttonSaveCorners.setOnClickListener(view -> {
                // Fewer than four points shows a warning that the user has to dismiss. Four or
                // more points save, continuing the series when one is running.
                if (cornersList.size() < 4) {
                    new MaterialDialog.Builder(this)
                            .title(getString(R.string.dialog_base_warning))
                            .content(getString(R.string.show_picture_corners))
                            .positiveText(getString(R.string.continue_er))
                            .cancelable(false)
                            .autoDismiss(false)
                            .theme(Theme.LIGHT)
                            .onPositive((dialog1, which) ->
                                    dialog1.dismiss())
                            .show();
                } else {
                    onPressSavePhoto(seriesPhotoModeStarted);
                }
            });

            showCountCornerInfo();

            // The example opens automatically unless the user ticked the box that blocks it.
            if (!SharedStorage.getBoolean(this, "block_show_message_input_corners", false)) {
                showMessageExample();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showMessageExample() {
        // Shows the corner input example. The field keeps the dialog so onBackPressed can dismiss
        // it.
        dialogCornerExample = new MaterialDialog.Builder(this)
                .customView(R.layout.layout_dialog_input_corners, false)
                .show();

        View contentView = dialogCornerExample.getCustomView();
        if (contentView != null) {
            contentView.findViewById(R.id.close).setOnClickListener(view -> {
                dialogCornerExample.dismiss();
            });

            CheckBox dontShow = contentView.findViewById(R.id.dontShow);
            dontShow.setChecked(SharedStorage.getBoolean(this, "block_show_message_input_corners", false));
            // The checkbox writes the block preference as soon as it changes, so closing the
            // dialog is not needed for the choice to stick.
            dontShow.setOnCheckedChangeListener((compoundButton, b) -> SharedStorage.setBoolean(this, "block_show_message_input_corners", b));
        }
    }

    /*
    Отображение ошибки обработки фотографии
     */
    private void showMessageErrorImage(String message) {
        // The error text gets a request to repeat appended. If loading was still shown, the photo
        // replaces it, and the cancel button becomes OK.
        errorMessage.setVisibility(View.VISIBLE);
        errorMessage.setText(String.format("%s. %s", message, getString(R.string.please_repeat_again)));

        if (loadContainer.getVisibility() == View.VISIBLE) {
            loadContainer.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }

        buttonCancel.setText(getString(R.string.ok));
    }

    /*
     * Visibility Load and Picture Container
     */
    private boolean showLoadContainer(final boolean isVisible) {
        // The cancel button's left margin serves as the gap between all buttons moved here.
        ConstraintSet bottom = new ConstraintSet();
        bottom.clone(panelContainer);

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) buttonCancel.getLayoutParams();
        // While loading, the whole panel is hidden and Save is pushed past the right edge.
        if (isVisible) {
            loadContainer.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            panelContainer.setVisibility(View.GONE);

            bottom.clear(R.id.buttonSave, START);
            bottom.connect(R.id.buttonSave, START, PARENT_ID, END);

            bottom.connect(R.id.buttonCancel, END, PARENT_ID, END, mlp.leftMargin);
        } else {
            imageView.setVisibility(View.VISIBLE);
            loadContainer.setVisibility(View.GONE);
            panelContainer.setVisibility(View.VISIBLE);

            // Not loading: Cancel and Save are chained side by side. In a series, delete and
            // finish share the bottom row with Cancel and Save above them, and the buttons are
            // relabelled retake and continue.
            bottom.connect(R.id.buttonSave, START, R.id.buttonCancel, END, mlp.leftMargin);
            bottom.connect(R.id.buttonSave, END, PARENT_ID, END, mlp.leftMargin);
            bottom.connect(R.id.buttonCancel, END, R.id.buttonSave, START, mlp.leftMargin);

            if (seriesPhotoModeStarted) {
                bottom.clear(R.id.buttonDeleteSeries, TOP);  // завершить серию
                bottom.connect(R.id.buttonDeleteSeries, BOTTOM, PARENT_ID, BOTTOM);

                bottom.clear(R.id.buttonFinishSeries, TOP);
                bottom.connect(R.id.buttonFinishSeries, TOP, R.id.buttonDeleteSeries, TOP);
                bottom.connect(R.id.buttonFinishSeries, BOTTOM, PARENT_ID, BOTTOM);

                bottom.clear(R.id.buttonCancel, BOTTOM);
                bottom.connect(R.id.buttonCancel, BOTTOM, R.id.buttonDeleteSeries, TOP, mlp.leftMargin);

                bottom.clear(R.id.buttonSave, BOTTOM);
                bottom.connect(R.id.buttonSave, BOTTOM, R.id.buttonFinishSeries, TOP, mlp.leftMargin);

                buttonCancel.setText(getString(R.string.re_take_photo));
                buttonSave.setText(getString(R.string.contin));
            } else {
                buttonCancel.setText(getString(R.string.cancel));
            }
        }

        TransitionManager.beginDelayedTransition(panelContainer);
        bottom.applyTo(panelContainer);


        // Hands back the flag it was given. Every call here ignores it.
        return isVisible;
    }

    /*
    Добавляем в строку координаты для сохранения в БД
     */
    private String structuredCoordinates() {
        // Builds "x;y" pairs joined by commas: points {10→20, 30→40} give "10;20,30;40", in the
        // map's own iteration order, which need not be tap order. With no points the result is the
        // empty string.
        String cornerPoints = "";

        for (Map.Entry<Integer, Integer> entry : cornersList.entrySet()) {
            cornerPoints =
                    cornerPoints + (!TextUtils.isEmpty(cornerPoints) ? "," : "")
                            + entry.getKey() + ";" + entry.getValue();
        }

        return cornerPoints;
    }

    /*
    Задаём результат съёмки для предпросмотра
     */
    public static void setPictureResult(PictureResult pictureResult) {
        // Must be called before this activity starts, and the value stays for later instances
        // until replaced.
        PicturePreviewActivity.pictureResult = pictureResult;
    }

    /*
    Задаём список необработанных фотографий
     */
    public static void setNotProcessedPhoto(List<CameraResult> notProcessedPhotos) {
        // Stores the caller's list object itself, with no copy, so additions made here are visible
        // through the caller's reference.
        PicturePreviewActivity.notProcessedPhotosList = notProcessedPhotos;
    }

    public static PicturePreviewActivity getThisContext() {
        return thisContext;
    }

    /*
    Инициализация view из binding
     */
    @Override
    public void initBindings() {
        // Called from onCreate right after the binding is inflated. Every view field used
        // elsewhere is assigned only here.
        mainContainer = binding.container;
        panelContainer = binding.panelContainer;
        toolbar = binding.toolbar;
        errorMessage = binding.errorMessage;
        imageView = binding.image;
        countPictureCorners = binding.countPictureCorners;
        loadContainer = binding.loadContainer;
        buttonSave = binding.buttonSave;
        buttonCancel = binding.buttonCancel;
        buttonSaveCorners = binding.buttonSaveCorners;
        buttonClearCorners = binding.buttonClearCorners;
        buttonDeleteSeries = binding.buttonDeleteSeries;
        buttonFinishSeries = binding.buttonFinishSeries;
        textViewInfoWork = binding.textViewInfoWork;
        // online recognition views
        progressBarRecog = binding.progressBarRecog;
        imageRecogResult = binding.imageRecogResult;
        textTimer = binding.textTimer;
        textInfo = binding.textInfo;
        textInfoFull = binding.textInfoFull;
        btnCancelRecognition = binding.btnCancelRecog;
        btnRepeatRecognition = binding.btnRepeatRecog;
        textViewPytorch = binding.textViewPytorch;
        mResultView = binding.resultView;
    }

    /*
    Обработка ответов активности
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3391 is the request code that actionOpenCamera uses for the system camera. Nothing
        // happens unless the shot succeeded and the file exists on disk.
        if (requestCode == 3391) {
            if (resultCode == RESULT_OK) {
                try {
                    if (currentPhotoURL != null) {
                        final File file = new File(currentPhotoURL);
                        if (file.exists()) {
                            QuestAnswers questAnswers = new QuestAnswers();
                            questAnswers.setID(questionAnswerId);
                            // PhotoSaver stores the file against this question, answer id and
                            // current visit. The callback then adds it for online questions as an
                            // already processed entry, if no equal entry is in the shared list.
                            PhotoSaver.savePhotoFile(currentPhotoURL, questItem, questAnswers, null,
                                    RenbevioContext.getInstance().getCurrentVisit(), null, () -> {
                                        try {
                                            if (file.exists()) {
                                                if (questItem.getIsForOnLineRecognition()) {
                                                    CameraResult result = CameraResult.builder()
                                                            .photoName(currentPhotoURL)
                                                            .corners("")
                                                            .seriesIndent(0.0)
                                                            .direction(0)
                                                            .processed(true)
                                                            .statusOnlineRecognition(0)
                                                            .oldPhotoName(currentPhotoURL)
                                                            .build();

                                                    if (notProcessedPhotosList == null) {
                                                        notProcessedPhotosList = new ArrayList<>();
                                                    }

                                                    if (!notProcessedPhotosList.contains(result)) {
                                                        notProcessedPhotosList.add(result);
                                                    }
                                                }
                                            }

                                            // The dialog list and counters are refreshed after
                                            // each added photo.
                                            if (adapterPhoto != null) {
                                                adapterPhoto.notifyDataSetChanged();
                                            }

                                            initDialogCapturePhotoState();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initDialogCapturePhotoState() {
        try {
            // With no queued paths left, the dialog is dismissed and the screen closes, returning
            // the empty list.
            if (photosForRecognition.size() == 0) {
                actionSkipRecognition(dialogCapturePhoto);
            }

            // Slots left never drop below zero: 15 queued gives 5, and 25 gives 0. At the cap the
            // add icon switches to its other drawable.
            textAvailablePhotoCount.setText(MessageFormat.format("{0} {1}",
                    getString(R.string.attach_photo_opportunity),
                    Math.max(PICTURE_RECOGNITION_MAX_COUNT - photosForRecognition.size(), 0)
            ));

            if (photosForRecognition.size() >= PICTURE_RECOGNITION_MAX_COUNT) {
                imageAddPhoto.setImageResource(R.drawable.ic_add_a_photo_black_24dp);
            } else {
                imageAddPhoto.setImageResource(R.drawable.ic_add_a_photo_accc_24dp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initPreviewProcessTitle() {
        textInfo.setText(getString(R.string.online_recognition_wait));
    }

    private void actionSkipRecognition(MaterialDialog dialog) {
        // Only the path list is returned, so the caller's unprocessed list is not replaced.
        dialog.dismiss();

        setResult(CameraActivity.REQUEST_IMAGE_SAVE,
                new Intent().putStringArrayListExtra(PicturePreviewActivity.PICTURE_PREVIEW_FILES_LIST, (ArrayList<String>) photosForRecognition)
        );

        finish();
    }

    private void actionShowPictureCaptureDialog(boolean isPhoneCameraPhoto) {
        // The dialog cannot be cancelled and does not close itself, so each button handler decides
        // whether it closes.
        dialogCapturePhoto = new MaterialDialog.Builder(this)
                .customView(R.layout.layout_dialog_recognition_images, true)
                .positiveText(getString(R.string.send))
                .negativeText(getString(R.string.skip))
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .autoDismiss(false)
                .onPositive((dialog, which) -> {
                    // Phone camera and video panorama photos are already saved, so the saved file
                    // is sent with processed set to true. Otherwise the preview picture is sent
                    // for saving and recognition together. Both paths first add the database
                    // photos to the list, and both close the screen when an exception occurs.
                    if (isPhoneCameraPhoto || isVideoPanoramaRecognition) {
                        try {
                            // More than the cap in either list keeps the dialog open with a toast,
                            // so the user can remove photos and try again.
                            if (notProcessedPhotosList.size() > PICTURE_RECOGNITION_MAX_COUNT || photosForRecognition.size() > PICTURE_RECOGNITION_MAX_COUNT) {
                                Toast.makeText(this, getString(R.string.attach_photo_limit_error), Toast.LENGTH_SHORT).show();
                                return;
                            }

                            addPhotosFromDbToRecognition(notProcessedPhotosList);
                            dialog.dismiss();

                            CameraResult cR = buildCameraResult(0);
                            cR.setProcessed(true);
                            previewViewModel.sendRecognitionSavedFile(cR, notProcessedPhotosList, questItem, questionAnswerId);
                            // The question's category id is stored for the UI that shows
                            // recognition results.
                            SharedStorage.setString(getApplication(), "online_recognition_category", questItem.getQuestCategoryID()); // Отправка id категории в преф номер для UI
                        } catch (Exception e) {
                            onBackPressed();
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            if (notProcessedPhotosList.size() > PICTURE_RECOGNITION_MAX_COUNT || photosForRecognition.size() > PICTURE_RECOGNITION_MAX_COUNT) {
                                Toast.makeText(this, getString(R.string.attach_photo_limit_error), Toast.LENGTH_SHORT).show();
                                return;
                            }

                            dialog.dismiss();
                            addPhotosFromDbToRecognition(notProcessedPhotosList);
                            previewViewModel.sendRecognition(pictureResult, buildCameraResult(0), notProcessedPhotosList, questItem, questionAnswerId);
                            SharedStorage.setString(getApplication(), "online_recognition_category", questItem.getQuestCategoryID());
                        } catch (Exception e) {
                            onBackPressed();
                            e.printStackTrace();
                        }
                    }
                })
                .onNegative((dialog, which) -> {
                    // Skip for a phone camera photo returns only the paths. In series or panorama
                    // mode it returns the shared list without recognition. For a single photo it
                    // saves with status 4, which then ends through event 4.
                    if (isPhoneCameraPhoto) {
                        actionSkipRecognition(dialog);
                    } else {
                        dialog.dismiss();

                        if (isVideoPanoramaRecognition || seriesPhotoModeStarted || panoramaPhotoModeStarted) {
                            setResult(CameraActivity.REQUEST_IMAGE_SAVE, new Intent()
                                    .putExtra(PICTURE_PREVIEW_NOT_PROCESSED_PHOTO_LIST, CameraResult.listToJson(notProcessedPhotosList))
                                    .putExtra(PICTURE_PREVIEW_FILE_FOR_CONTINUE_PHOTO, "")
                                    .putExtra(PICTURE_PREVIEW_PHOTO_SERIES, 0)
                                    .putExtra(PICTURE_PREVIEW_PANORAMA_VIDEO_MODE, true)
                                    .putExtra(PICTURE_PREVIEW_PHOTO_SERIAL_NUMBER, 0));

                            onBackPressed();
                        } else {
                            previewViewModel.savePhoto(pictureResult, buildCameraResult(4), false);
                        }
                    }
                }).show();

        // Ties the dialog body to the queued paths and the counter.
        View contentView = dialogCapturePhoto.getCustomView();

        // The dialog body is filled with the queued photos and the counter.
        if (contentView != null && photosForRecognition != null) {
            textAvailablePhotoCount = contentView.findViewById(R.id.textAvailablePhotoCount); // Инициализация переменной с колличеством доступных фото для добавления
            imageAddPhoto = contentView.findViewById(R.id.imageAddPhoto);
            imageAddPhoto.setOnClickListener(v -> actionOpenCamera());

            RecyclerView recyclerView = contentView.findViewById(R.id.photo_listView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            // The adapter is built over the same list object, and the true flag is passed to its
            // constructor.
            adapterPhoto = new ImageListAdapter(this, (ArrayList) photosForRecognition, true); // В photosForRecognition хранятся изображения для распознавания
            adapterPhoto.setDeleteImageListener(image -> { // Удаление изображения из списка для распознавания
                // Removing an image also drops the unprocessed entry whose photo name matches it
                // exactly. With no match, remove is given null and the shared list is left as it
                // was. The counters are refreshed either way.
                CameraResult imageForRemove = null;

                for (CameraResult imageTemp : notProcessedPhotosList) {
                    if (imageTemp.getPhotoName().equals(image)) {
                        imageForRemove = imageTemp;
                        break;
                    }
                }

                notProcessedPhotosList.remove(imageForRemove);
                initDialogCapturePhotoState();
            });
            recyclerView.setAdapter(adapterPhoto);
            initDialogCapturePhotoState();
        }
    }

    /**
     * Открытие камеры
     */
    private void actionOpenCamera() {
        // The flag asks for new photos. The preference holds the camera type as text, and a
        // missing or unparsable value falls back to 1, the system camera.
        SharedStorage.setBoolean(App.getApp(), "online_recognition_need_new_photos", true);
        Intent photoInCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String photoName = FileUtils.getFileName();
        int cameraType = 0;
        try {
            cameraType = Integer.parseInt(PreferenceManager
                    .getDefaultSharedPreferences(App.getApp())
                    .getString(App.getApp().getString(R.string.preference_key_camera), "1")
            );
        } catch (Exception e) {
            e.printStackTrace();
            cameraType = 1;
        }

        // When LocalSettings.isRenbevioCameraEnabled() is true, the app camera branch is always used.
        cameraType = LocalSettings.isRenbevioCameraEnabled() ? 2 : cameraType;

        if (cameraType == 1) { // Системная камера
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    File photo = FileUtils.createImageForQuestion(photoName);
                    Uri photoURI = FileProvider.getUriForFile(
                            App.getCurrentActivity()
                            , App.getCurrentActivity().getPackageName() + ".fileProv"
                            , photo);

                    currentPhotoURL = photo.getAbsolutePath();

                    addPhotosToOnlineRec(FileUtils.addPointDivinerToFilePath(photo.getAbsolutePath()));

                    photoInCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    App.getCurrentActivity().startActivityForResult(photoInCamera, 3391);
                } catch (Exception ex) {
                    ErrorHandler.catchError(ex);
                }
            } else {
                // Before Android N, the file URI is passed directly.
                File photo = FileUtils.createImageForQuestion(photoName);

                currentPhotoURL = photo.getAbsolutePath();

                addPhotosToOnlineRec(FileUtils.addPointDivinerToFilePath(photo.getAbsolutePath()));
                photoInCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
                App.getCurrentActivity().startActivityForResult(photoInCamera, 3391);
            }
        } else { // Камера приложения
            // The app camera branch returns to CameraActivity with the new file path, the
            // question, the answer id, the shared list and the queued paths, then closes. The
            // caller takes the next photo.
            File photo = FileUtils.createImageForQuestion(photoName);
            addPhotosToOnlineRec(FileUtils.addPointDivinerToFilePath(photo.getAbsolutePath()));

            Intent intent = new Intent();
            intent.putExtra(PicturePreviewActivity.PICTURE_PREVIEW_IS_NEED_ONE_MORE_PICTURE, false)
                    .putExtra(PICTURE_PREVIEW_FILE, photo.getAbsolutePath())
                    .putExtra(PICTURE_PREVIEW_QUESTION, new Gson().toJson(questItem))
                    .putExtra(PICTURE_PREVIEW_QUESTION_ANSWER_ID, questionAnswerId)
                    .putExtra(PICTURE_PREVIEW_NOT_PROCESSED_PHOTO_LIST, new Gson().toJson(notProcessedPhotosList))
                    .putStringArrayListExtra(PICTURE_PREVIEW_FILES_LIST, (ArrayList<String>) photosForRecognition);

            setResult(CameraActivity.REQUEST_IMAGE_SAVE, intent);

            finish();
        }
    }

    /**
     * The module is loaded on demand when a question exists. A failed asset read returns null,
     * which makes the caller skip the overlay. The bitmap is resized by PicturePreviewUtils and
     * normalised with TorchVision's RGB mean and standard deviation in channels-last order. The
     * module's outputs, read as a map keyed by string, become the results field and the text
     * returned for display.
     */
    protected String analyzeImage(Bitmap bitmap) {
        try {
            if (CameraActivity.mModule == null) {
                if (questItem != null) {
                    CameraActivity.mModule = org.pytorch.Module.load(PrePostProcessor.assetFilePath(getApplicationContext(), "mobilenet_v3_small_245.ptl"));
                }
            }
        } catch (IOException e) {
            Log.e("pytorch", "Error reading assets", e);
            return null;
        }

        Bitmap resizedBitmap = PicturePreviewUtils.getResizedBitmapForPytorch(bitmap);

        final Tensor inputTensor = TensorImageUtils.bitmapToFloat32Tensor(
                resizedBitmap,
                TensorImageUtils.TORCHVISION_NORM_MEAN_RGB,
                TensorImageUtils.TORCHVISION_NORM_STD_RGB,
                MemoryFormat.CHANNELS_LAST
        );

        // Exceptions from forward or the result conversion are not caught here, so they reach the
        // caller's try in event 3.
        final Map<String, IValue> outTensors = CameraActivity.mModule.forward(IValue.from(inputTensor)).toDictStringKey();

        if (CameraActivity.mModule != null) {
            results = PrePostProcessor.outputsAnalyze(outTensors);
        }

        return PrePostProcessor.outputsToUserText(results);
    }

    public static List<CameraResult> getNotProcessedPhoto() {
        return notProcessedPhotosList;
    }

    // ONLINE RECOGNITION
    /**
     * Добавляет фотографию в список для последующего онлайн распознавания
     *
     * @param urlPhoto - путь фотографии
     */
    private void addPhotosToOnlineRec(String urlPhoto) {
        // Skips a path that is already in the list, so repeated saves or camera openings do not
        // queue the same file twice.
        if (!photosForRecognition.contains(urlPhoto)) {
            photosForRecognition.add(urlPhoto);
        }
    }

    /*
    Добавляет все фотки в список для последующего распознавания
     */
    private void addNotProcessedPhotos() {
        // Queues each unprocessed photo's path after the same addPointDivinerToFilePath conversion
        // used for single photos, so the contains check compares values of the same form.
        if (notProcessedPhotosList != null) {
            for (int i = 0; i < notProcessedPhotosList.size(); i++) {
                String tempUrlPhoto = FileUtils.addPointDivinerToFilePath(notProcessedPhotosList.get(i).getPhotoName());
                if (!photosForRecognition.contains(tempUrlPhoto)) {
                    photosForRecognition.add(tempUrlPhoto);
                }
            }
        }
    }

    /**
     * 1) Добавление фотографий для распознавания из БД
     * 2) Добавление переданного списка фотографий
     *
     * @param toRecognitionFromAdapterPhotos - последний список
     */
    private void addToOnlinePhotosLast(List<String> toRecognitionFromAdapterPhotos) {
        // Database paths for this question and visit come first, then the passed list, and each
        // path is kept once. questItem and the current visit must both be available.
        if (photosForRecognition == null) {
            photosForRecognition = new ArrayList<>();
        }

        List<String> tempList = Files.getFilesForRecognition(
                questItem.getiD(),
                RenbevioContext.getInstance().getCurrentVisit().getId(), true
        );

        for (int i = 0; i < tempList.size(); i++) {
            if (!photosForRecognition.contains(tempList.get(i))) {
                photosForRecognition.add(tempList.get(i));
            }
        }

        for (int i = 0; i < toRecognitionFromAdapterPhotos.size(); i++) {
            if (!photosForRecognition.contains(toRecognitionFromAdapterPhotos.get(i))) {
                photosForRecognition.add(toRecognitionFromAdapterPhotos.get(i));
            }
        }
    }

    public void addPhotosFromDbToRecognition(List<CameraResult>notProcessedPhotos) {
        // Reads the database paths with the last flag set to false, unlike the other two lookups,
        // which pass true. An empty result leaves the list unchanged.
        List<String> tempList = Files.getFilesForRecognition(questItem.getiD(), // Получение файлов для распознавания из БД
                RenbevioContext.getInstance().getCurrentVisit().getId(), false
        );

        if (tempList.size() == 0) { // В БД нет дополнительных фото для распознавания
            return;
        }

        for (int i = 0; i < tempList.size(); i++) {
            // Each path is wrapped as a processed entry with status 0, and contains, through
            // CameraResult's equals, decides whether it is already present.
            CameraResult cameraResult = CameraResult.builder()
                    .photoName(tempList.get(i))
                    .statusOnlineRecognition(0)
                    .processed(true)
                    .oldPhotoName(tempList.get(i))
                    .build();
            if (!notProcessedPhotos.contains(cameraResult)) {
                notProcessedPhotos.add(cameraResult);
            }

        }
    }
}
