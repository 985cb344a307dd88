/*
 * Runs the full-screen capture screen for answer photos. It configures a CameraView from saved
 * preferences, then sends each shot to PicturePreviewActivity and each recorded video to
 * VideoPreviewActivity through startActivityForResult, and merges the unprocessed-photo list they
 * return. Two optional frame processors read the live preview: one classifies frames with a
 * PyTorch module loaded from assets, and the other template-matches the edge strip of the previous
 * photo with OpenCV to decide when the next shot of a series or panorama may be taken. Static
 * flags hold the shared mode state and are reset in onCreate. Accelerometer readings are smoothed
 * into tilt angles that static getters expose.
 */
package renbevio.app.com.renbevio.main.camera;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.util.Pair;
import androidx.transition.TransitionManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.controls.WhiteBalance;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ActivityCameraBinding;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.camera.control.GravityView;
import renbevio.app.com.renbevio.main.camera.control.MeanVariance;
import renbevio.app.com.renbevio.main.camera.preview.PicturePreviewActivity;
import renbevio.app.com.renbevio.main.camera.preview.PicturePreviewUtils;
import renbevio.app.com.renbevio.main.camera.pytorch.PrePostProcessor;
import renbevio.app.com.renbevio.main.camera.pytorch.Result;
import renbevio.app.com.renbevio.main.camera.pytorch.ResultView;
import renbevio.app.com.renbevio.main.camera.stitcher.PanoramaType;
import renbevio.app.com.renbevio.main.camera.view.Option;
import renbevio.app.com.renbevio.main.camera.view.OptionView;
import renbevio.app.com.renbevio.main.camera.view.options.AutoPhotoMode;
import renbevio.app.com.renbevio.main.camera.view.options.Coincidence2ImagesMode;
import renbevio.app.com.renbevio.main.camera.view.options.CoincidenceMode;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SmartCameraClassDao;
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindings;
import renbevio.app.com.renbevio.main.model.CameraResult;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.ui.widgets.BorderImageView;
import renbevio.app.com.renbevio.main.ui.widgets.OpenCVFrameView;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.imgproc.Imgproc;
import org.pytorch.IValue;
import org.pytorch.MemoryFormat;
import org.pytorch.Tensor;
import org.pytorch.torchvision.TensorImageUtils;

/**
 * Acts as the click handler for its own buttons, the OptionView.Callback of the settings bottom
 * sheet, the InitBindings target and the accelerometer listener, so all of these callbacks land on
 * one instance and share its fields.
 */
public class CameraActivity extends AppCompatActivity
        implements View.OnClickListener, OptionView.Callback, InitBindings, SensorEventListener {
    /**
     * Read from the from_urg extra; when true, setUpSettingsQitem hides the series and panorama
     * buttons whatever else the launch allows.
     */
    boolean fromUrgent;
    /**
     * Set when a series continues from a returned photo; together with a non-empty pending list it
     * makes back navigation ask for confirmation before discarding photos.
     */
    boolean photosSeriesInProgress;
    /**
     * Minimum gap in milliseconds between neural analyses, measured from lastFramePytorchTime,
     * which showNeuralResults stamps only when a result has reached the UI thread.
     */
    private final long minTimeCalcPerFrame = 400;
    private ActivityCameraBinding binding;
    private long lastFramePytorchTime;
    /**
     * Share of the frame, in percent, used both for the strip cut from the previous photo and for
     * the live comparison window; onChangeModeClick sets 70 for panorama and 20 for series, so a
     * 3000 px wide photo gives a 2100 px or 600 px strip.
     */
    public double percentFromFrames = 15d;
    /**
     * Static so that isFromPhotoPlanogramMaster() works without an instance; each onCreate that
     * has extras overwrites it from the intent, and with no extras it keeps the value from the
     * previous launch.
     */
    private static Boolean isFromPhotoPlanogramMaster = false;

    /**
     * Paths passed unchanged to the preview screens as files_preview_list; null when the extra is
     * absent, in which case the preview intents simply omit it.
     */
    private List<String> photosForRecognition;
    private QuestItems question;
    /**
     * Target file path handed to PicturePreviewActivity; a continued series replaces it with a
     * freshly created image file so each shot of the series gets its own file.
     */
    private String file_p;
    private String questionAnswerId;
    private ImageView capturePicture;
    private TextView info;
    private Boolean isNeedRecognition = false;
    private Boolean isTypePlanogram = false;
    private Boolean isFromPersonalAssignment = false;

    private TextView textViewPytorch;
    private ResultView mResultView;
    /**
     * Detections from the latest analyzeImage call; written on the frame-processor thread and read
     * by showNeuralResults on the UI thread to draw boxes.
     */
    private List<Result> results;
    private CameraView camera;
    private CountDownTimer countDownTimer;
    private GravityView gravityView;
    private ConstraintLayout topPanelContainer;

    /**
     * Both constants serve as request codes and, in onActivityResult, as the result codes that
     * choose a branch, so the preview screens must return these exact values.
     */
    public static final int REQUEST_IMAGE_SAVE = 2012;
    public static final int REQUEST_VIDEO_PANORAMA_SAVE = 20333;

    private LinearLayout edit;
    private LinearLayout toggleCamera;
    private LinearLayout changeFilter;
    private ViewGroup controlPanel;

    /**
     * Library logger used by message() and onPictureTaken; important messages go out as warnings
     * and the rest as info.
     */
    private static final CameraLogger LOG = CameraLogger.create("Renbevio");

    /**
     * Stamped when capturePicture() fires; zero means the shot started some other way, such as a
     * long-tap gesture, and onPictureTaken then assumes a 300 ms delay.
     */
    private long mCaptureTime;

    private ConstraintLayout cameraContainer;
    //series photo mode
    private static boolean allowContinue = false;
    /**
     * The mode flags are static so other classes can query them through the static getters;
     * because static fields outlive an activity instance, onCreate resets every one of them.
     */
    private static boolean seriesPhotoModeStarted = false;
    private static boolean panoramaPhotoModeStarted = false;
    private static boolean seriesAlreadyChoseSide = false;
    private ImageView seriesPhotoMode;
    private ImageView panoramaPhotoMode;
    private ImageView captureVideoRecord;
    private TextView seriesPhotoInfo;
    private TextView textTimer;
    private OpenCVFrameView openCVFrameView;
    private ImageView ratio;
    private BorderImageView imageExample;
    /**
     * Edge strip of the previous photo as a four-channel OpenCV Mat; built in showPreviousPhoto
     * and read by the matching processor, which skips frames while it is null.
     */
    private Mat templateFull;
    /**
     * When non-null, frames are resized to this size before matching; otherwise matching uses the
     * rotated frame at its own size.
     */
    private Size minSizeFrame;
    /**
     * When true, a successful template match presses the shutter automatically after 300 ms
     * instead of waiting for the user.
     */
    private boolean autoPhotoMode = false;
    /**
     * True when the saved engine preference is CAMERA2, which is also the default when nothing is
     * stored; forwarded to the picture preview.
     */
    private boolean isCamera2 = false;
    /**
     * Upper bound on the normalized squared-difference score for a match; a lower value demands
     * closer agreement between frame and template. Set from the Coincidence2ImagesMode option.
     */
    private double coincidenceModeInFrames = 0.3d;
    /**
     * Photos of the current series or panorama not yet processed; handed to PicturePreviewActivity
     * through a static setter and merged back by photo name in onActivityResult.
     */
    private List<CameraResult> notProcessedPhoto;
    /**
     * Gate for the neural processor: set when a frame starts analysis and cleared on the UI thread
     * in showNeuralResults, so only one analysis is in flight at a time.
     */
    private boolean frameInProgress;
    /**
     * Gate for the matching processor: while true, frames are dropped. onPause sets it, onResume
     * and showPreviousPhoto clear it, and the auto-burst path holds it closed until the next
     * resume.
     */
    private static boolean frameSeriaInProgress;
    /**
     * Static video-mode flag; both neural paths return early while it is set, so no analysis runs
     * during video recording.
     */
    private static boolean isCameraOnVideoMode = false;
    /**
     * Series counters received from PicturePreviewActivity when a series continues and sent back
     * with the next picture or video.
     */
    private int serialNumberPhoto;
    private int seriesPhoto;
    private int firstImageWidth;
    /**
     * Zero until the matching processor has handled a frame, then 70 for panorama or 20 for
     * series; a positive value tells onValueChanged and saveSettingByInstance to replace that
     * processor, and it is forwarded to the preview screens.
     */
    private double seriesIndent;
    private FrameLayout capturePictureRight;
    private FrameLayout capturePictureDown;
    /**
     * Set by the right and down capture buttons to the CameraResult direction constants; the value
     * 0 selects the bottom-strip layout in setPreviousPhotoView and showPreviousPhoto, and any
     * other value selects the right strip.
     */
    private int seriesPhotoModeDirection;
    /**
     * Activity-private preferences holding the ratio, gestures, flash and similar settings; the
     * engine, preview and OpenCV mode are stored in the default shared preferences instead.
     */
    private SharedPreferences prefs;

    /**
     * Static so the loaded model is shared across frames and instances; it is loaded in
     * onPostCreate or lazily in analyzeImage, and destroyed and nulled in onDestroy.
     */
    public static org.pytorch.Module mModule = null;

    /**
     * Each sensor event ends by setting this from the configuration orientation, true unless the
     * configuration is landscape, whatever the rotation bands chose before.
     */
    private static boolean isFlat = true;
    /**
     * Overlay rotation in degrees, one of 0, 90, 180 or 270, picked from angleXY in
     * onSensorChanged.
     */
    public static float displayRotation = 0f;
    /**
     * 10,000 µs asks the sensor for a sample every 10 ms, which is about 100 samples per second.
     */
    private static final int ACCELEROMETER_UPDATE_INTERVAL_MICROS = 10000;
    /**
     * Base low-pass weight for a new sample; onSensorChanged scales it up with the sample's
     * distance from the running mean.
     */
    private static final float ALPHA = 0.03f;
    /**
     * Per-axis tilt in degrees, computed as asin(mean component / gravity magnitude).
     */
    private static final float[] angle = new float[]{0, 0, 0};
    /**
     * Direction of gravity within the device's x-y plane, from 0 to 360 degrees; 0 when the
     * in-plane component is zero.
     */
    private static float angleXY = 0;
    /**
     * Angle in degrees between gravity and the z axis: about 0 when lying face up and about 90
     * when the device stands upright.
     */
    private static float angleXYZ = 0;
    /**
     * Mirrors the system auto-rotate setting and is refreshed on every accelerometer event.
     */
    private static boolean isOrientationEnabled = true;



    /**
     * Filtered gravity; an all-zero vector means no sample has arrived yet, so the next event
     * seeds it directly instead of blending.
     */
    private final float[] gravity = new float[]{0, 0, 0};
    /**
     * Per-axis correction applied as (value − offset) / gain; loadPreferencesGravityView sets gain
     * 1 and offset 0, and it must run before the first event because gain is a divisor.
     */
    private final float[] gravity_gain = new float[]{0, 0, 0};
    private final float[] gravity_offset = new float[]{0, 0, 0};
    private final float[] gravity_calibrated = new float[]{0, 0, 0};
    private final float[] angle_calibration = new float[]{0, 0, 0};
    /**
     * Rotation built from angle_calibration; with every angle at 0 it is the identity, so the
     * calibrated gravity equals the filtered gravity.
     */
    private final float[][] calibrationMatrix = new float[3][3];
    private SensorManager mSensorManager;
    private Sensor mRotationSensor;
    static final float ROTATION_THRESHOLD = 5f;

    /**
     * Resolved through Koin on the first getValue(); onPostCreate uses it to load the class list
     * that PrePostProcessor reads.
     */
    private final Lazy<SmartCameraClassDao> smartCameraClassDao = KoinJavaComponent.inject(SmartCameraClassDao.class);

    /**
     * Sample-count argument for the three angle trackers; the gravity trackers below use 16
     * instead.
     */
    private static final int SIZE_OF_MEANVARIANCE = 200;
    private final MeanVariance mvAngle0 = new MeanVariance(SIZE_OF_MEANVARIANCE);
    private final MeanVariance mvAngle1 = new MeanVariance(SIZE_OF_MEANVARIANCE);
    private final MeanVariance mvAngle2 = new MeanVariance(SIZE_OF_MEANVARIANCE);
    private final MeanVariance mvGravity0 = new MeanVariance(16);
    private final MeanVariance mvGravity1 = new MeanVariance(16);
    private final MeanVariance mvGravity2 = new MeanVariance(16);
    /**
     * Kept in a field so that onDestroy can dismiss it if it is still showing.
     */
    private MaterialDialog exitPanoramaDialog;
    /**
     * Replaced by a new animator on every rotation change in rotateOverlays.
     */
    private ValueAnimator animationR = new ValueAnimator();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated and initBindings run before anything below touches the view
        // fields, which stay null until then.
        super.onCreate(savedInstanceState);
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBindings();
        try {
            // Preferences and camera wiring share one try block, so a failure here only logs; the
            // lifecycle owner lets CameraView open and close with this activity's lifecycle.
            prefs = getPreferences(MODE_PRIVATE);
            camera.setLifecycleOwner(this);
            camera.addCameraListener(new CustomCameraListener());
            camera.setPlaySounds(false);
            camera.setAudio(Audio.OFF);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Static mode flags keep values from earlier instances, so each launch starts here from a
        // clean state.
        allowContinue = false;
        seriesPhotoModeStarted = false;
        seriesAlreadyChoseSide = false;
        panoramaPhotoModeStarted = false;
        frameSeriaInProgress = false;

        // Every extra is optional; without extras the question stays null, which later hides
        // series and panorama and skips neural analysis.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            file_p = extras.getString("file_p");
            photosForRecognition = extras.getStringArrayList("files_preview_list");
            fromUrgent = extras.getBoolean("from_urg");
            isNeedRecognition = extras.getBoolean("picture_preview_is_need_recognition");
            isTypePlanogram = extras.getBoolean("picture_preview_is_type_planogram");
            isFromPersonalAssignment = extras.getBoolean("from_personal_assignment", false);
            isFromPhotoPlanogramMaster = extras.getBoolean("from_photo_planogram_master", false);
            try {
                // Malformed question JSON only logs, and the question stays null.
                question = new Gson().fromJson(extras.getString("picture_preview_question"), QuestItems.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            questionAnswerId = extras.getString("picture_preview_question_answer_id");
            // The pending list arrives as JSON, and CameraResult.fromJsonToList decides what a
            // missing string turns into.
            notProcessedPhoto = CameraResult.fromJsonToList(extras.getString("picture_preview_not_pocess_photo_list"));
        }

        edit.setOnClickListener(this);
        capturePicture.setOnClickListener(this);
        toggleCamera.setOnClickListener(this);
        changeFilter.setOnClickListener(this);
        seriesPhotoMode.setOnClickListener(this);
        panoramaPhotoMode.setOnClickListener(this);
        capturePictureRight.setOnClickListener(this);
        capturePictureDown.setOnClickListener(this);
        captureVideoRecord.setOnClickListener(this);

        // The order matters: setupCameraSettingsView builds the option rows and zoom controls,
        // setVisibleButtons then setUpSettingsQitem adjust button visibility (the second can hide
        // what the first showed), and setAccelerometerView acquires the sensor that onResume
        // registers.
        setupCameraSettingsView();
        setVisibleButtons();
        setUpSettingsQitem();
        setAccelerometerView();

        isCamera2 = PreferenceManager.getDefaultSharedPreferences(this).getString(Const.EnginePref, "CAMERA2").equals("CAMERA2");
    }

    /**
     * Personal-assignment and planogram-master launches hide series and panorama. Panorama becomes
     * INVISIBLE rather than GONE, so it keeps its layout space.
     */
    private void setVisibleButtons() {
        if (isFromPersonalAssignment || isFromPhotoPlanogramMaster) {
            seriesPhotoMode.setVisibility(View.GONE);
            panoramaPhotoMode.setVisibility(View.INVISIBLE);
        } else {
            seriesPhotoMode.setVisibility(View.VISIBLE);
            panoramaPhotoMode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hands the capture buttons to GravityView in every case. The sensor is acquired only when the
     * gyroscope view is enabled and the launch is not a personal assignment, the same condition
     * that onResume, onPause and onSensorChanged check.
     */
    private void setAccelerometerView() {
        gravityView.setPhotoButton(capturePicture);
        gravityView.setSeriesButton(seriesPhotoMode);
        gravityView.setPanoramaButton(panoramaPhotoMode);
        gravityView.setBottomSeriesPicture(capturePictureDown);
        gravityView.setSideSeriesPicture(capturePictureRight);
        if (LocalSettings.isGyroscopeViewEnabled()
                && !isFromPersonalAssignment) {
            gravityView.setVisibility(View.VISIBLE);
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            mvGravity0.reset(0);
            mvGravity1.reset(0);
            mvGravity2.reset(9.8f);
            // The accelerometer supplies the raw vectors that onSensorChanged filters into gravity
            // and then into angles.
            mRotationSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        int xx = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 16 : 9;
        int yy = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 9 : 16;
        setCameraSettings(camera);
        int width = prefs.getInt("WID", xx);
        int height = prefs.getInt("HEI", yy);

        // or() takes the first selector that yields sizes. An exact-ratio size at least 1000 wide
        // and 2000 high comes first, then any exact-ratio size, then the biggest size; delta 0
        // requires the ratio to match exactly. For example, a 9:16 size of 1080 by 1920 fails the
        // 2000 minimum and is reached only through the second choice.
        SizeSelector minWidth = SizeSelectors.minWidth(1000);
        SizeSelector minHeight = SizeSelectors.minHeight(2000);
        SizeSelector minPhotoSize = SizeSelectors.and(minWidth, minHeight);
        SizeSelector aspRatio = SizeSelectors.aspectRatio(AspectRatio.of(width, height), 0);
        SizeSelector maxMegapixels = SizeSelectors.or(SizeSelectors.and(aspRatio, minPhotoSize), aspRatio, SizeSelectors.biggest());
        camera.setPictureSize(maxMegapixels);
        camera.setPreviewStreamSize(maxMegapixels);
    }

    /**
     * Fills the bottom sheet's first child with one OptionView per option; each view reports
     * changes back through onValueChanged.
     */
    private void setupCameraSettingsView() {

        ViewGroup group = (ViewGroup) controlPanel.getChildAt(0);
        Option[] cameraOptions = new Option[]{
                new Option.Engine(),
                new Option.Flash(),
                new Option.WhiteBalance(),
                new Option.Hdr(),
                new Option.Pinch(),
                new Option.HorizontalScroll(),
                new Option.VerticalScroll(),
                new Option.Tap(),
                new Option.LongTap(),
                new Option.Grid(),
                new Option.GridColor(),
                new Option.UseDeviceOrientation(),
                new Option.Preview(),
                new Option.PictureFormat(),
                new Option.FrameCount(),
                new Option.OpenCVMode(),
                new Option.VideoCodec(),
                new AutoPhotoMode(),
                new Coincidence2ImagesMode()
        };
        try {
            // Holds one flag per cameraOptions entry, matched by index. Adding or removing an
            // option needs a matching change here; otherwise dividers.get(i) throws, and the catch
            // stops adding rows and skips setZoomLogic.
            List<Boolean> dividers = Arrays.asList(true, false, false, true, false, false, false, false, true, true, false, true, true, true, false, false, false, false, false);
            for (int i = 0; i < cameraOptions.length; i++) {
                OptionView view = new OptionView<>(this);
                view.setOption(cameraOptions[i], this);
                view.setHasDivider(dividers.get(i));
                group.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // BottomSheetBehavior needs the laid-out view, so the sheet is hidden from a layout
            // listener; the listener is not removed and runs on each global layout pass of the
            // panel.
            this.controlPanel.getViewTreeObserver().addOnGlobalLayoutListener(() ->
                    BottomSheetBehavior.from(this.controlPanel).setState(BottomSheetBehavior.STATE_HIDDEN));
            setZoomLogic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps CameraView's normalized zoom (0 to 1) to a shown multiplier using the first camera's
     * maximum digital zoom. Each press moves two steps of 1/max: with a maximum of 8 one step is
     * 0.125, a plus press adds 0.25, and the label shows 0.25 × 8 = 2.0 x.
     */
    private void setZoomLogic() {
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            // Takes the first listed camera regardless of which way it faces, so the maximum
            // always comes from that one device.
            String cameraId = manager.getCameraIdList()[0];
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            maxZoomFromParams = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            binding.tvZoom.setText(String.format("%s x", 1.0d));
            // If reading the characteristics throws, maxZoomFromParams and oneStepZoom keep their
            // initial values of 1 and 0.5.
            oneStepZoom = 1.0f / maxZoomFromParams;
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

        binding.zoomPlusButton.setOnClickListener(v -> {
            float curZoom = this.camera.getZoom() + oneStepZoom * 2f;
            // Clamped at 1, the top of the normalized zoom range.
            if (curZoom > 1f) {
                curZoom = 1f;
            }
            this.camera.setZoom(curZoom);
            // Rounded half up to one decimal; for example 0.3 × 8 = 2.4 gives a label of 2.4 x.
            BigDecimal zm = BigDecimal.valueOf(camera.getZoom() * maxZoomFromParams).setScale(1, RoundingMode.HALF_UP);
            double zoomCount = zm.doubleValue();
            binding.tvZoom.setText(String.format("%s x", zoomCount));
        });
        binding.zoomMinusButton.setOnClickListener(v -> {
            // At or below one step the zoom snaps to 0 instead of going negative.
            if (this.camera.getZoom() <= oneStepZoom) {
                this.camera.setZoom(0);
            } else {
                this.camera.setZoom(this.camera.getZoom() - oneStepZoom * 2f);
            }
            BigDecimal zm = BigDecimal.valueOf(camera.getZoom() * maxZoomFromParams).setScale(1, RoundingMode.HALF_UP);
            double zoomCount = zm.doubleValue();
            // Values under 1.0 are shown shifted up by one, so zoom 0 reads 1.0 x and 0.05 × 8 =
            // 0.4 reads 1.4 x.
            if (zoomCount < 1.0d) {
                zoomCount = zoomCount + 1.0d;
            }
            binding.tvZoom.setText(String.format("%s x", zoomCount));
        });
        // Catches every zoom change, pinch gestures included, and formats the label the same way
        // as the minus button.
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onZoomChanged(float newValue, @NonNull float[] bounds, @Nullable PointF[] fingers) {
                BigDecimal zm = BigDecimal.valueOf(newValue * maxZoomFromParams).setScale(1, RoundingMode.HALF_UP);
                double zoomCount = zm.doubleValue();
                if (zoomCount < 1.0d) {
                    zoomCount = zoomCount + 1.0d;
                }
                binding.tvZoom.setText(String.format("%s x", zoomCount));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        frameSeriaInProgress = true;
        allowContinue = false;
        if (LocalSettings.isGyroscopeViewEnabled()
                && !isFromPersonalAssignment
                && mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        if (seriesPhotoModeStarted || panoramaPhotoModeStarted) {
            capturePicture.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Neural processing needs a question, that question flagged for neural operations, and the
     * global NN setting; addFrameProcessorOnce checks the same conditions again.
     */
    private void setUpSettingsQitem() {
        if (question != null && question.isQuestionForNeuralOperations() && LocalSettings.isEnableNNonCamera())
            addFrameProcessorOnce();

        // Without a question, or from an urgent launch, series and panorama capture are not
        // offered.
        if (question == null || fromUrgent) {
            seriesPhotoMode.setVisibility(View.GONE);
            panoramaPhotoMode.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Adds one neural processor each time it passes its checks; onConfigurationChanged and the
     * ratio dialog clear all processors before calling it.
     */
    private void addFrameProcessorOnce() {
        if (question != null
                && !isIsCameraOnVideoMode()
                && question.isQuestionForNeuralOperations()) {
            if (LocalSettings.isEnableNNonCamera()) {
                mResultView.setVisibility(View.VISIBLE);
                // Reset so that a gate left set earlier cannot block the first frame.
                frameInProgress = false;
                camera.addFrameProcessor(frame -> {
                    if (isIsCameraOnVideoMode()) return;
                    // Analysis runs at most once per 400 ms. frameInProgress is cleared in
                    // showNeuralResults once the previous analysis has been handled.
                    if (!frameInProgress && (System.currentTimeMillis() - lastFramePytorchTime) > minTimeCalcPerFrame) {
                        frameInProgress = true;
                        // Byte-array frames are taken as NV21 and round-tripped through a
                        // full-quality JPEG to become a Bitmap; Image frames are converted
                        // directly by PrePostProcessor.imgToBitmap. Both paths then rotate,
                        // analyze and post the result.
                        if (frame.getDataClass() == byte[].class) {
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            YuvImage yuvImage = new YuvImage((byte[]) frame.getData(), ImageFormat.NV21, frame.getSize().getWidth(), frame.getSize().getHeight(), null);
                            yuvImage.compressToJpeg(new Rect(0, 0, frame.getSize().getWidth(), frame.getSize().getHeight()), 100, out);
                            byte[] imageBytes = out.toByteArray();
                            Bitmap image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                            Matrix matrix = new Matrix();
                            // Portrait frames are turned 90° before analysis; landscape frames are
                            // analyzed as delivered.
                            if (!(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) {
                                matrix.postRotate(90);
                            }
                            Bitmap resizedBitmap = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, false);
                            String[] showNeuralResultsString = {analyzeImage(resizedBitmap)};
                            showNeuralResults(showNeuralResultsString);
                            // The rotated copy is recycled once analysis is done; analyzeImage
                            // works on its own resized copy and recycles that one itself.
                            resizedBitmap.recycle();
                        } else if (frame.getDataClass() == Image.class)
                        {
                            Bitmap bitmap = PrePostProcessor.imgToBitmap((Image) frame.getData());
                            Matrix matrix = new Matrix();
                            if (!(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) {
                                matrix.postRotate(90);
                            }
                            Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                            String[] showNeuralResultsString = {analyzeImage(resizedBitmap)};
                            showNeuralResults(showNeuralResultsString);
                            resizedBitmap.recycle();
                        }
                    }
                });
            }
        }
    }

    /**
     * Reopens the gate and stamps the time on the UI thread, so the next analysis starts at least
     * 400 ms after this result is posted. A null text, from a failed model load, still reopens the
     * gate but leaves the overlay alone. Results are drawn only while the settings sheet is
     * hidden, and empty text hides the label but keeps the boxes.
     */
    private void showNeuralResults(String[] s) {
        if (isIsCameraOnVideoMode()) return;
        this.runOnUiThread(() -> {
            frameInProgress = false;
            lastFramePytorchTime = System.currentTimeMillis();
            if (s[0] != null) {
                if (BottomSheetBehavior.from(controlPanel).getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    textViewPytorch.setVisibility(View.VISIBLE);
                    mResultView.setResults(results);
                    textViewPytorch.setText(s[0]);
                    mResultView.invalidate();
                    if (s[0].isEmpty()) {
                        textViewPytorch.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.camera != null) {
            if (this.camera.isOpened()) {
                this.camera.close();
            }
            this.camera.open();
            this.camera.clearFrameProcessors();
        }
        addFrameProcessorOnce();
    }
    /**
     * Important messages show as a long toast and log as warnings; the rest show as a short toast
     * and log as info.
     */
    private void message(@NonNull String content, boolean important) {
        if (important) {
            LOG.w(content);
            Toast.makeText(this, content, Toast.LENGTH_LONG).show();
        } else {
            LOG.i(content);
            Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initBindings() {
        camera = binding.camera;
        openCVFrameView = binding.frameOpenCv;
        edit = binding.edit;
        capturePicture = binding.capturePicture;
        toggleCamera = binding.toggleCamera;
        changeFilter = binding.changeFilter;
        controlPanel = binding.controls;
        imageExample = binding.imageExample;
        info = binding.captureInfo;
        ratio = binding.icBuild24dp;
        seriesPhotoMode = binding.seriesPhotoMode;
        seriesPhotoInfo = binding.seriesPhotoInfo;
        cameraContainer = binding.cameraContainer;
        topPanelContainer = binding.topPanelContainer;
        capturePictureRight = binding.capturePictureRight;
        capturePictureDown = binding.capturePictureDown;

        mResultView = binding.resultView;
        textViewPytorch = binding.textViewPytorch;

        gravityView = binding.gravityView;

        panoramaPhotoMode = binding.panoramaPhotoMode;
        captureVideoRecord = binding.captureVideoRecord;
        textTimer = binding.textTimer;
    }

    /**
     * Closes the camera, installs the same selector chain as onStart for the picture, video and
     * preview sizes, shows w:h, optionally stores it as WID and HEI, and reopens the camera on the
     * main thread 500 ms later if nothing else has opened it.
     */
    private void setPictureSize(int w, int h, boolean needSaveToSettings) {
        try {
            if (camera.isOpened()) {
                camera.close();
            }
            SizeSelector minWidth = SizeSelectors.minWidth(1000);
            SizeSelector minHeight = SizeSelectors.minHeight(2000);
            SizeSelector minPhotoSize = SizeSelectors.and(minWidth, minHeight);
            SizeSelector aspRatio = SizeSelectors.aspectRatio(AspectRatio.of(w, h), 0);
            SizeSelector maxMegapixels = SizeSelectors.or(SizeSelectors.and(aspRatio, minPhotoSize), aspRatio, SizeSelectors.biggest());
            camera.setPictureSize(maxMegapixels);
            camera.setVideoSize(maxMegapixels);
            camera.setPreviewStreamSize(maxMegapixels);

            info.setText(MessageFormat.format("{0}:{1}", w, h));
            info.setVisibility(View.VISIBLE);

            // Passing false keeps a temporary ratio, such as video mode's 4:3, from overwriting
            // the user's picture ratio.
            if (needSaveToSettings) {
                prefs.edit().putInt("WID", w).apply();
                prefs.edit().putInt("HEI", h).apply();
            }

            new Handler(getMainLooper()).postDelayed(() -> {
                if (!camera.isOpened()) camera.open();
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        openCVFrameView.invalidate();
        textViewPytorch.invalidate();
        mResultView.invalidate();
        frameSeriaInProgress = false;
        if (seriesPhotoModeStarted || panoramaPhotoModeStarted) {
            runOnUiThread(() -> imageExample.drawBorder(5, Color.TRANSPARENT));
            capturePicture.setVisibility(View.INVISIBLE);
        }
        if (LocalSettings.isGyroscopeViewEnabled()
                && !isFromPersonalAssignment) {
            // Calibration must be loaded before registering, because onSensorChanged divides by
            // gravity_gain.
            loadPreferencesGravityView();
            mSensorManager.registerListener(this, mRotationSensor, ACCELEROMETER_UPDATE_INTERVAL_MICROS);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit:
                edit();
                break;
            case R.id.capturePicture:
                capturePicture();
                break;

            case R.id.toggleCamera:
                toggleCamera();
                break;
            case R.id.seriesPhotoMode:
                // The static flag is flipped before onChangeModeClick reads it to decide the new
                // layout.
                seriesPhotoModeStarted = !seriesPhotoModeStarted;
                onChangeModeClick(false);
                break;
            case R.id.panoramaPhotoMode:
                panoramaPhotoModeStarted = !panoramaPhotoModeStarted;
                onChangeModeClick(true);
                break;
            case R.id.capturePictureRight:
                // Choosing a side starts a fresh series: the pending list is emptied and the first
                // photo is taken right away.
                seriesAlreadyChoseSide = true;
                seriesPhotoModeDirection = CameraResult.SERIES_MODE_DIRECTION_LEFT_RIGHT;
                notProcessedPhoto.clear();
                capturePicture();
                break;
            case R.id.capturePictureDown:
                seriesAlreadyChoseSide = true;
                seriesPhotoModeDirection = CameraResult.SERIES_MODE_DIRECTION_TOP_DOWN;
                notProcessedPhoto.clear();
                capturePicture();
                break;
            case R.id.captureVideoRecord:
                captureVideo();
                break;
        }
    }

    /**
     * Applies a toggle already written to the static flags. panorama_mode is stored as a string
     * and parsed, with "1" used when unset. For video panorama the camera switches mode; if it is
     * now recording-ready the method stops there, otherwise it falls through and restores the
     * photo-mode buttons.
     */
    public void onChangeModeClick(boolean panoramaVideoMode) {
        seriesAlreadyChoseSide = false;
        int value = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(App.getApp()).getString("panorama_mode", "1"));
        if (value == PanoramaType.PANORAMA_FROM_VIDEO.getId() && panoramaVideoMode) {
            changeModeCameraToVideo();
            panoramaPhotoMode.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_burst_mode_white));
            capturePicture.setVisibility(View.INVISIBLE);
            seriesPhotoMode.setVisibility(View.GONE);
            if (isIsCameraOnVideoMode()) {
                return;
            }
        }
        if (seriesPhotoModeStarted || panoramaPhotoModeStarted) {
            seriesPhotoMode.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_burst_mode_white));
            panoramaPhotoMode.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_burst_mode_white));
            seriesPhotoInfo.setVisibility(View.VISIBLE);
            capturePicture.setVisibility(View.INVISIBLE);
            capturePictureRight.setVisibility(View.VISIBLE);
            capturePictureDown.setVisibility(View.VISIBLE);
        } else {
            seriesPhotoMode.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_image_white));
            panoramaPhotoMode.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_panorama));
            seriesPhotoInfo.setVisibility(View.GONE);
            capturePicture.setVisibility(View.VISIBLE);
            capturePictureRight.setVisibility(View.GONE);
            capturePictureDown.setVisibility(View.GONE);
        }
        // Series and panorama exclude each other in the UI: each hides the other's button while it
        // is active.
        seriesPhotoMode.setVisibility(!panoramaPhotoModeStarted ? View.VISIBLE : View.GONE);
        panoramaPhotoMode.setVisibility(seriesPhotoModeStarted ? View.INVISIBLE : View.VISIBLE);
        // Panorama compares 70% of the frame and series 20%; on a 1080 px wide frame that is a 756
        // px or 216 px window.
        percentFromFrames = panoramaPhotoModeStarted ? 70d : 20d;
        // Starting a panorama drops any pending list, both here and in the copy that
        // PicturePreviewActivity holds statically.
        if (panoramaPhotoModeStarted) {
            notProcessedPhoto = new ArrayList<>();
            PicturePreviewActivity.setNotProcessedPhoto(new ArrayList<>());
        }
    }

    @Override
    public void onBackPressed() {
        try {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(controlPanel);
            if (behavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
            }
            if ((photosSeriesInProgress || panoramaPhotoModeStarted)
                    && !notProcessedPhoto.isEmpty()) {
                exitPanoramaDialog = new MaterialDialog.Builder(this)
                        .content(panoramaPhotoModeStarted ? getString(R.string.picture_act_panorama_cancel) + "?" : getString(R.string.cancel_series_photo))
                        .positiveText(R.string.yesss)
                        .negativeText(R.string.no_key)
                        .onPositive((dialog, which) -> {
                            notProcessedPhoto.clear();
                            setResult(RESULT_CANCELED, new Intent()
                                    .putExtra("picture_preview_not_pocess_photo_list", CameraResult.listToJson(notProcessedPhoto)));
                            finishActivity();
                        })
                        .show();
                return;
            } else {
                finishActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after finishActivity or after a caught exception; the dialog path returns before
        // this line.
        super.onBackPressed();
    }

    private void edit() {
        // Opens the settings sheet collapsed; onValueChanged hides it again after a change.
        BottomSheetBehavior.from(controlPanel).setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Finishes only when the sheet is already hidden; otherwise the call just hides the sheet and
     * the activity stays.
     */
    private void finishActivity() {
        BottomSheetBehavior bsBehaiviour = BottomSheetBehavior.from(controlPanel);
        if (bsBehaiviour.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bsBehaiviour.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            finish();
        }
    }

    /**
     * Toggles a recording and does nothing in picture mode. Stopping cancels the countdown and
     * restores the zoom controls. Starting hides them, creates the private tempPanoVideo folder if
     * needed, and begins a 10,000 ms recording 500 ms after the view's next frame.
     */
    private void captureVideo() {
        if (camera.getMode() == Mode.PICTURE) return;
        if (camera.isTakingVideo()) {
            captureVideoRecord.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.camera_record_start));
            countDownTimer.cancel();
            this.textTimer.setText("");
            camera.stopVideo();
            setZoomControlVisibility(View.VISIBLE);
            return;
        }
        message(getString(R.string.video_pano_prepare), false);
        setZoomControlVisibility(View.INVISIBLE);
        File tempPanoVideo = new File(getFilesDir() + "/tempPanoVideo/");
        if (!tempPanoVideo.exists()) {
            tempPanoVideo.mkdirs();
        }
        capturePicture.post(() -> new Handler(getMainLooper()).postDelayed(() -> {
            // The file name is fixed, so each recording replaces the previous one; the 10,000 ms
            // limit equals the countdown length.
            camera.takeVideo(new File(tempPanoVideo, "pano_video.mp4"), 10000);
            captureVideoRecord.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.camera_record_stop));
        }, 500));
    }

    /**
     * Counts down 10 s in 1 s ticks; with 7,400 ms left it shows 7 s as 00:07 after the progress
     * text, and it clears the text on finish.
     */
    private void startCountdownTimer() {
        countDownTimer = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
                long totalSeconds = millisUntilFinished / 1000;
                long minutes = totalSeconds / 60;
                long seconds = totalSeconds % 60;
                String timeFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                textTimer.setText(getString(R.string.video_pano_recording_in_progress) + " " + timeFormatted);
            }

            public void onFinish() {
                textTimer.setText("");
            }
        };
        countDownTimer.start();
    }

    /**
     * Refused in video mode and while a capture is already running; the capture time is stamped so
     * that onPictureTaken can report the delay.
     */
    private void capturePicture() {
        try {
            if (camera.getMode() == Mode.VIDEO) {
                message("Can't take HQ pictures while in VIDEO mode.", false);
                return;
            }
            if (camera.isTakingPicture()) return;
            mCaptureTime = Convert.getLongTimeWithSettingsTrueTime();
            message(getString(R.string.cap_photo), false);
            camera.setPlaySounds(false);
            camera.takePicture();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        try {
            if (question != null && mModule == null) {
                if (question.isQuestionForNeuralOperations()) {
                    if (LocalSettings.isEnableNNonCamera()) {
                        mModule = org.pytorch.Module.load(PrePostProcessor.assetFilePath(getApplicationContext(), "mobilenet_v3_small_245.ptl"));
                        PrePostProcessor.smartCameraClassList = smartCameraClassDao.getValue().loadData();
                    }
                }
            }
        } catch (IOException e) {
            Log.e("Object Detection", "Error reading assets", e);
        }
    }

    /**
     * Runs on the frame-processor thread and raises that thread's priority. It loads the model
     * lazily (returning null on failure), resizes the image for the network, converts it to a
     * float tensor in channels-last layout normalized with torchvision's mean and standard
     * deviation, runs forward, reads the output as a string-keyed map, stores the parsed
     * detections in results and returns their user text.
     */
    protected String analyzeImage(Bitmap bitmap) {
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        try {
            if (mModule == null) {
                mModule = org.pytorch.Module.load(PrePostProcessor.assetFilePath(getApplicationContext(), "mobilenet_v3_small_245.ptl"));
            }
        } catch (IOException e) {
            Log.e("pytorch", "Error reading assets", e);
            return null;
        }
        Bitmap bmp = PicturePreviewUtils.getResizedBitmapForPytorch(bitmap);
        Tensor inputTensor = TensorImageUtils.bitmapToFloat32Tensor(bmp, TensorImageUtils.TORCHVISION_NORM_MEAN_RGB, TensorImageUtils.TORCHVISION_NORM_STD_RGB, MemoryFormat.CHANNELS_LAST);
        IValue iValue = IValue.from(inputTensor);
        results = PrePostProcessor.outputsAnalyze(mModule.forward(iValue).toDictStringKey());
        // Only the resized copy is recycled here; the caller recycles its own bitmap.
        bmp.recycle();
        return PrePostProcessor.outputsToUserText(results);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQUEST_IMAGE_SAVE) {
            boolean isNeedOneMorePicture = false;
            try {
                isNeedOneMorePicture = data.getBooleanExtra("picture_preview_is_need_one_more_picture", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // One more picture was requested, so the launch parameters are reloaded from the
            // result and the pending list is merged.
            if (isNeedOneMorePicture) {
                file_p = data.getStringExtra("file_p");
                photosForRecognition = data.getStringArrayListExtra("files_preview_list");
                try {
                    question = new Gson().fromJson(data.getStringExtra("picture_preview_question"), QuestItems.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                questionAnswerId = data.getStringExtra("picture_preview_question_answer_id");

                List<CameraResult> savedListReturnFromPicturePreview = CameraResult.fromJsonToList(data.getStringExtra("picture_preview_not_pocess_photo_list"));

                // Merges by photo name, keeping present entries and appending new ones; current
                // [a, b] and returned [b, c] give [a, b, c]. If the comparison throws, for example
                // on a null name, the returned list replaces the current one.
                if (notProcessedPhoto != null
                        && !notProcessedPhoto.isEmpty()) {
                    try {
                        for (CameraResult savedCameraResult : savedListReturnFromPicturePreview) {
                            boolean allowAdd = true;
                            for (CameraResult currentCameraResult : notProcessedPhoto) {
                                if (savedCameraResult.getPhotoName().equals(currentCameraResult.getPhotoName())) {
                                    allowAdd = false;
                                    break;
                                }
                            }
                            if (allowAdd) {
                                notProcessedPhoto.add(savedCameraResult);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("RENBEVIO_openCV", e.getMessage());
                        e.printStackTrace();
                        notProcessedPhoto = savedListReturnFromPicturePreview;
                    }
                } else {
                    // With no current list, or an empty one, the returned list is taken as it is.
                    notProcessedPhoto = savedListReturnFromPicturePreview;
                }
            } else {
                List<CameraResult> savedListReturnFromPicturePreview = CameraResult.fromJsonToList(data.getStringExtra("picture_preview_not_pocess_photo_list"));

                if (notProcessedPhoto != null
                        && !notProcessedPhoto.isEmpty()) {
                    try {
                        for (CameraResult savedCameraResult : savedListReturnFromPicturePreview) {
                            boolean allowAdd = true;
                            for (CameraResult currentCameraResult : notProcessedPhoto) {
                                if (savedCameraResult.getPhotoName().equals(currentCameraResult.getPhotoName())) {
                                    allowAdd = false;
                                    break;
                                }
                            }
                            if (allowAdd) {
                                notProcessedPhoto.add(savedCameraResult);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("RENBEVIO_openCV", e.getMessage());
                        e.printStackTrace();
                        notProcessedPhoto = savedListReturnFromPicturePreview;
                    }
                } else {
                    // An empty or missing current list also resets the side choice, so the next
                    // series asks for a direction again.
                    notProcessedPhoto = savedListReturnFromPicturePreview;
                    seriesAlreadyChoseSide = false;
                }

                // The merged list becomes this activity's result now, so it reaches the caller
                // however this screen later ends.
                setResult(RESULT_OK, new Intent()
                        .putExtra("picture_preview_not_pocess_photo_list", CameraResult.listToJson(notProcessedPhoto)));
                String filePathForNewSerialPhoto = data.getStringExtra("picture_preview_file_for_continue_photo");
                // A continuation path means the series goes on from that photo; without one, the
                // screen closes.
                if (!TextUtils.isEmpty(filePathForNewSerialPhoto)) {
                    //continue photo mode
                    capturePicture.post(() -> capturePicture.setVisibility(View.INVISIBLE));

                    // The old overlay bitmap is recycled before a new template is built. The
                    // overlay appears after 1.5 s, and match results are ignored for 2 s through
                    // allowAfterRestartCamera while the camera comes back.
                    clearPrevPhoto();
                    seriesPhoto = data.getIntExtra("picture_preview_photo_series", 0);
                    serialNumberPhoto = data.getIntExtra("picture_preview_photo_serial_number", 0);
                    file_p = FileUtils.createImageForQuestion(FileUtils.getFileName()).getAbsolutePath();
                    seriesPhotoModeStarted = true;
                    Bitmap previousPhoto = FileUtils.decodeFileWithRotation(filePathForNewSerialPhoto);
                    setPreviousPhotoView();
                    capturePictureRight.setVisibility(View.GONE);
                    capturePictureDown.setVisibility(View.GONE);
                    seriesPhotoMode.setVisibility(View.GONE);
                    panoramaPhotoMode.setVisibility(View.INVISIBLE);
                    // The orientation is locked so that later frames keep the geometry the
                    // template strip was cut for.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                    capturePicture.post(() -> capturePicture.setVisibility(View.INVISIBLE));
                    allowContinue = false;
                    photosSeriesInProgress = true;
                    new Handler(getMainLooper()).postDelayed(() -> showPreviousPhoto(previousPhoto), 1500);
                    allowAfterRestartCamera = false;
                    new Handler(getMainLooper()).postDelayed(() -> allowAfterRestartCamera = true, 2000);
                } else {
                    // A delete request empties the list and overwrites the result with the empty
                    // list before closing.
                    if (data.getBooleanExtra("picture_preview_delete_series", false)) {
                        notProcessedPhoto.clear();
                        setResult(RESULT_OK, new Intent()
                                .putExtra("picture_preview_not_pocess_photo_list", CameraResult.listToJson(notProcessedPhoto)));
                    }
                    // The decor view is hidden and the camera closed before leaving; onBackPressed
                    // runs its usual checks, then finish() ends the activity.
                    getWindow().getDecorView().setVisibility(View.GONE);
                    camera.close();
                    onBackPressed();
                    finish();
                }
            }
        } else if (resultCode == REQUEST_VIDEO_PANORAMA_SAVE) {
            // Any open picture preview is closed first, so the new one replaces it.
            try {
                if (PicturePreviewActivity.getThisContext() != null) {
                    PicturePreviewActivity.getThisContext().finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The returned file opens in a new picture preview flagged as video panorama with
            // recognition on; its result comes back through the REQUEST_IMAGE_SAVE branch.
            Intent newPhotoRequest = new Intent(CameraActivity.this, PicturePreviewActivity.class);
            newPhotoRequest.putExtra("file_p", data.getStringExtra("file_p"));
            newPhotoRequest.putExtra("picture_preview_question", new Gson().toJson(question));
            newPhotoRequest.putExtra("picture_preview_question_answer_id", questionAnswerId);
            newPhotoRequest.putExtra("picture_panorama_video_mode", true);
            newPhotoRequest.putExtra("picture_preview_is_need_recognition", true);
            if (photosForRecognition != null) {
                newPhotoRequest.putStringArrayListExtra("files_preview_list", (ArrayList<String>) photosForRecognition);
            }
            startActivityForResult(newPhotoRequest, REQUEST_IMAGE_SAVE);
        }
    }

    /**
     * Refused in the middle of a capture. The message matches the new facing, and the neural
     * processor is added again after the switch.
     */
    private void toggleCamera() {
        if (camera.isTakingPicture() || camera.isTakingVideo()) return;
        switch (camera.toggleFacing()) {
            case BACK:
                message(getString(R.string.sw1camera), false);
                break;

            case FRONT:
                message(getString(R.string.sw_camera2), false);
                break;
        }
        addFrameProcessorOnce();
    }

    /**
     * Entering video sets the static flag first so both neural paths stop, applies 4:3 in
     * landscape or 3:4 in portrait without saving it, removes all frame processors, hides the
     * neural overlay and shows the record button after 500 ms. Leaving reapplies and saves the
     * stored ratio, re-adds the neural processor and shows the shutter after 500 ms.
     */
    private void changeModeCameraToVideo() {
        if (camera.getMode() == Mode.PICTURE) {
            setIsCameraOnVideoMode(true);
            camera.setMode(Mode.VIDEO);
            setPictureSize(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 4 : 3, getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 4, false);
            camera.clearFrameProcessors();
            capturePicture.setVisibility(View.GONE);
            mResultView.setVisibility(View.GONE);
            textViewPytorch.setVisibility(View.GONE);
            capturePicture.post(() -> new Handler(getMainLooper()).postDelayed(() -> captureVideoRecord.setVisibility(View.VISIBLE), 500));
        } else {
            setIsCameraOnVideoMode(false);
            camera.setMode(Mode.PICTURE);
            captureVideoRecord.setVisibility(View.GONE);
            int xx = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 16 : 9;
            int yy = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 9 : 16;
            int width = prefs.getInt("WID", xx);
            int height = prefs.getInt("HEI", yy);
            setPictureSize(width, height, true);
            addFrameProcessorOnce();
            capturePicture.post(() -> new Handler(getMainLooper()).postDelayed(() -> capturePicture.setVisibility(View.VISIBLE), 500));
        }
    }

    /**
     * Lays out the overlay for a continued series, and only while fewer than two photos are
     * pending. The overlay width starts at percentFromFrames of the camera width, for example 20%
     * of 1080 px is 216 px.
     */
    private void setPreviousPhotoView() {
        if (notProcessedPhoto == null
                || notProcessedPhoto.size() < 2) {
            seriesPhotoMode.setVisibility(View.GONE);
            seriesPhotoInfo.setVisibility(View.VISIBLE);
            seriesPhotoInfo.setText(R.string.continue_series_photo_info);
            capturePictureRight.setVisibility(View.GONE);
            capturePictureDown.setVisibility(View.GONE);
            imageExample.getLayoutParams().width = (int) (camera.getWidth() * percentFromFrames * 0.01d);
            imageExample.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // For direction value 0 the overlay is pinned right with no bottom anchor and spans
            // the full width at percentFromFrames of the height. The top panel moves to the bottom
            // edge, with changeFilter, edit, toggleCamera and size stacked vertically.
            if (seriesPhotoModeDirection == 0) {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(cameraContainer);
                constraintSet.clear(R.id.image_example, ConstraintSet.BOTTOM);
                constraintSet.connect(R.id.image_example, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);

                constraintSet.clear(R.id.topPanelContainer, ConstraintSet.RIGHT);
                constraintSet.connect(R.id.topPanelContainer, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                TransitionManager.beginDelayedTransition(cameraContainer);
                constraintSet.applyTo(cameraContainer);

                imageExample.getLayoutParams().height = (int) (camera.getHeight() * percentFromFrames * 0.01d);
                imageExample.getLayoutParams().width = camera.getWidth();
                ConstraintSet constraintSetTopCameraPanel = new ConstraintSet();

                constraintSetTopCameraPanel.clone(topPanelContainer);
                constraintSetTopCameraPanel.connect(R.id.changeFilter, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                constraintSetTopCameraPanel.connect(R.id.changeFilter, ConstraintSet.BOTTOM, R.id.edit, ConstraintSet.TOP);
                constraintSetTopCameraPanel.connect(R.id.edit, ConstraintSet.TOP, R.id.changeFilter, ConstraintSet.BOTTOM);
                constraintSetTopCameraPanel.connect(R.id.edit, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                constraintSetTopCameraPanel.connect(R.id.edit, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                constraintSetTopCameraPanel.connect(R.id.edit, ConstraintSet.BOTTOM, R.id.toggleCamera, ConstraintSet.TOP);
                constraintSetTopCameraPanel.connect(R.id.toggleCamera, ConstraintSet.TOP, R.id.edit, ConstraintSet.BOTTOM);
                constraintSetTopCameraPanel.connect(R.id.toggleCamera, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                constraintSetTopCameraPanel.connect(R.id.toggleCamera, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                constraintSetTopCameraPanel.connect(R.id.toggleCamera, ConstraintSet.BOTTOM, R.id.size, ConstraintSet.TOP);
                constraintSetTopCameraPanel.connect(R.id.size, ConstraintSet.TOP, R.id.toggleCamera, ConstraintSet.BOTTOM);
                constraintSetTopCameraPanel.connect(R.id.size, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                constraintSetTopCameraPanel.connect(R.id.size, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                TransitionManager.beginDelayedTransition(topPanelContainer);
                constraintSetTopCameraPanel.applyTo(topPanelContainer);
            }
        }
    }

    @Override
    public <T> boolean onValueChanged(@NonNull Option<T> option, @NonNull T value, @NonNull String name) {
        // While the previous-photo matcher is active it is removed here, and saveSettingByInstance
        // adds a fresh one afterwards.
        if (seriesIndent > 0) {
            camera.clearFrameProcessors();
        }
        if (option instanceof Option.Width || option instanceof Option.Height) {
            Preview preview = camera.getPreview();
            boolean wrapContent = ((Integer) value) == ViewGroup.LayoutParams.WRAP_CONTENT;
            if (preview == Preview.SURFACE && !wrapContent) {
                message(getString(R.string.surf_err), true);
                return false;
            }
        }
        //noinspection unchecked
        option.set(camera, value);
        BottomSheetBehavior.from(controlPanel).setState(BottomSheetBehavior.STATE_HIDDEN);
        saveSettingByInstance(option, value);
        addFrameProcessorOnce();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean valid = true;
        for (int grantResult : grantResults) {
            valid = valid && grantResult == PackageManager.PERMISSION_GRANTED;
        }
        if (valid && !camera.isOpened()) {
            camera.open();
        }
    }

    /**
     * Stores one key per option type. Enum values are saved with toString() and read back in
     * setCameraSettings with valueOf, so their names must round-trip. AutoPhotoMode and
     * Coincidence2ImagesMode also update their in-memory fields at once.
     */
    private <T> void saveSettingByInstance(Option<T> option, T value) {
        try {
            if (option instanceof Option.UseDeviceOrientation) {
                prefs.edit().putBoolean("UseDeviceOrientation", (Boolean) value).apply();
            }
            if (option instanceof Option.GridColor) {
                // Only the first value of the grid-color pair is stored.
                Pair<Integer, Integer> pairs = (Pair<Integer, Integer>) value;
                if (pairs.first != null) {
                    prefs.edit().putInt("GridColor", pairs.first).apply();
                }
            }
            if (option instanceof Option.Grid) {
                prefs.edit().putString("GridRams", value.toString()).apply();
            }

            if (option instanceof Option.LongTap) {
                prefs.edit().putString("LongTap", value.toString()).apply();
            }
            if (option instanceof Option.Pinch) {
                prefs.edit().putString("Pinch", value.toString()).apply();
            }
            if (option instanceof Option.Tap) {
                prefs.edit().putString("TAP", value.toString()).apply();
            }
            if (option instanceof Option.VerticalScroll) {
                prefs.edit().putString("VerticalScroll", value.toString()).apply();
            }
            if (option instanceof Option.HorizontalScroll) {
                prefs.edit().putString("HorizontalScroll", value.toString()).apply();
            }
            if (option instanceof Option.Engine) {
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Const.EnginePref, value.toString()).apply();
            }
            if (option instanceof Option.Flash) {
                prefs.edit().putString("Flash", value.toString()).apply();
            }
            if (option instanceof Option.WhiteBalance) {
                prefs.edit().putString("WhiteBalance", value.toString()).apply();
            }
            if (option instanceof Option.Hdr) {
                prefs.edit().putString("Hdr", value.toString()).apply();
            }
            if (option instanceof AutoPhotoMode) {
                autoPhotoMode = value.toString().equalsIgnoreCase("ON");
                prefs.edit().putString("AutoPhotoMode", value.toString()).apply();
            }
            if (option instanceof Coincidence2ImagesMode) {
                coincidenceModeInFrames = Coincidence2ImagesMode.Companion.fromString(this, value.toString()).getValue();
                prefs.edit().putString("Coincidence2ImagesMode", value.toString()).apply();
            }
            if (option instanceof Option.FrameCount) {
                prefs.edit().putInt("FrameRatePanorama", ((Integer) value)).apply();
            }
            if (option instanceof Option.OpenCVMode) {
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("OpenVCMODE", value.toString()).apply();
            }
            if (option instanceof Option.Preview) {
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("Preview", value.toString()).apply();
            }
            // Re-adds the matcher that onValueChanged removed, with the gate reopened by
            // createPrevPhotoFrameProcessor.
            if (seriesIndent > 0) {
                camera.addFrameProcessor(createPrevPhotoFrameProcessor());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Restores saved settings, falling back to these defaults: pinch zooms, tap focuses, long tap
     * and vertical scroll take a picture, and horizontal scroll corrects exposure. The grid is
     * always OFF here. A stored name that valueOf does not know throws, and the catch then skips
     * every later setting in the block.
     */
    private void setCameraSettings(CameraView camera) {
        try {
            camera.setUseDeviceOrientation(prefs.getBoolean("UseDeviceOrientation", true));
            camera.setGridColor(prefs.getInt("GridColor", Color.WHITE));
            camera.setGrid(Grid.valueOf("OFF"));
            camera.mapGesture(Gesture.PINCH, GestureAction.valueOf(prefs.getString("Pinch", GestureAction.ZOOM.name())));
            camera.mapGesture(Gesture.TAP, GestureAction.valueOf(prefs.getString("TAP", GestureAction.AUTO_FOCUS.name())));
            camera.mapGesture(Gesture.LONG_TAP, GestureAction.valueOf(prefs.getString("LongTap", GestureAction.TAKE_PICTURE.name())));
            camera.mapGesture(Gesture.SCROLL_VERTICAL, GestureAction.valueOf(prefs.getString("VerticalScroll", GestureAction.TAKE_PICTURE.name())));
            camera.mapGesture(Gesture.SCROLL_HORIZONTAL, GestureAction.valueOf(prefs.getString("HorizontalScroll", GestureAction.EXPOSURE_CORRECTION.name())));
            camera.setEngine(Engine.valueOf(PreferenceManager.getDefaultSharedPreferences(this).getString(Const.EnginePref, Engine.CAMERA2.name())));
            camera.setPreview(Preview.valueOf(PreferenceManager.getDefaultSharedPreferences(this).getString("Preview", Preview.GL_SURFACE.name())));
            camera.setFlash(Flash.valueOf(prefs.getString("Flash", Flash.AUTO.name())));
            camera.setWhiteBalance(WhiteBalance.valueOf(prefs.getString("WhiteBalance", WhiteBalance.AUTO.name())));
            camera.setHdr(Hdr.valueOf(prefs.getString("Hdr", Hdr.OFF.name())));
            // Without a stored value the MEDIUM coincidence level applies; its threshold comes
            // from Coincidence2ImagesMode.
            String coincidenceValue = prefs.getString("Coincidence2ImagesMode", CoincidenceMode.MEDIUM.getName(this));
            coincidenceModeInFrames = Coincidence2ImagesMode.Companion.fromString(this, coincidenceValue).getValue();
            // Without a stored value, auto-photo follows the global burst setting.
            String autoPhotoDefault = LocalSettings.isEnableAutoPhotoBurst() ? "ON" : "OFF";
            autoPhotoMode = prefs.getString("AutoPhotoMode", autoPhotoDefault).equalsIgnoreCase("ON");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Detaches the bitmap from the view before recycling it, so the view never draws a recycled
     * bitmap.
     */
    private void clearPrevPhoto() {
        try {
            Drawable drawable = imageExample.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                imageExample.setImageBitmap(null);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the previous photo into the overlay and the matching template, and returns at once on
     * API 23 and below, so there is no overlay or matching there.
     */
    private void showPreviousPhoto(Bitmap previousPhoto) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            return;
        }
        clearPrevPhoto();
        openCVFrameView.clear();
        if (previousPhoto != null) {
            Log.d("size", String.valueOf(previousPhoto.getHeight()));
            Log.d("size", String.valueOf(previousPhoto.getWidth()));
            Bitmap bitmapTemplate;
            int w = previousPhoto.getWidth();
            int h = previousPhoto.getHeight();
            // Strip size: a 4000 × 3000 photo at 20% gives an 800 px wide or 600 px high strip.
            int calcWidthForTemplate = (int) (w * percentFromFrames * 0.01d);
            int calcHeightForTemplate = (int) (h * percentFromFrames * 0.01d);
            // Direction 0 copies the bottom strip at full width; other values copy the right strip
            // at full height, drawn 1:1 into a new bitmap.
            if (seriesPhotoModeDirection == 0) {
                bitmapTemplate = Bitmap.createBitmap(w, calcHeightForTemplate, Bitmap.Config.ARGB_8888);
                new Canvas(bitmapTemplate).drawBitmap(previousPhoto,
                        new Rect(0, h - calcHeightForTemplate, w, h), new Rect(0, 0, w, calcHeightForTemplate), null);
            } else {
                bitmapTemplate = Bitmap.createBitmap(calcWidthForTemplate, h, Bitmap.Config.ARGB_8888);
                new Canvas(bitmapTemplate).drawBitmap(previousPhoto,
                        new Rect(w - calcWidthForTemplate, 0, w, h), new Rect(0, 0, calcWidthForTemplate, h), null);
            }
            Mat templateMat = new Mat();
            Utils.bitmapToMat(bitmapTemplate, templateMat);
            // Converted to four-channel BGRA so its type matches the frame Mat built in the
            // processor, as matchTemplate requires.
            templateFull = new Mat(templateMat.size(), CvType.CV_32FC1);
            Imgproc.cvtColor(templateMat, templateFull, Imgproc.COLOR_RGB2BGRA);

            BitmapDrawable d = new BitmapDrawable(bitmapTemplate);
            // Alpha 180 of 255 keeps the live preview visible through the overlay.
            d.setAlpha(180);
            imageExample.setVisibility(View.VISIBLE);
            imageExample.setImageDrawable(d);
            ViewGroup.LayoutParams layoutParamsImageExample = imageExample.getLayoutParams();
            if (seriesPhotoModeDirection == 0) {
                layoutParamsImageExample.width = camera.getWidth();
            } else {
                layoutParamsImageExample.height = camera.getHeight();
            }
            imageExample.setLayoutParams(layoutParamsImageExample);
            // The matcher is added only when the camera's frame-processing executor count is at
            // most 1.
            if (camera.getFrameProcessingExecutors() <= 1) {
                camera.addFrameProcessor(createPrevPhotoFrameProcessor());
            }
            // seriesIndent 0 marks the matcher as not yet run for this template.
            seriesIndent = 0;
            firstImageWidth = calcWidthForTemplate;
            // previousPhoto is only recycled after its strip has been copied into bitmapTemplate.
            previousPhoto.recycle();
            if (Const.SHOW_TEMPLATE_FRAME) {
                openCVFrameView.setVisibility(View.VISIBLE);
                openCVFrameView.invalidate();
            }
            // Reopens the matcher gate now that the new template is ready.
            frameSeriaInProgress = false;
        }
    }

    /**
     * False during the 2 s after a series continues; while false, match results neither color the
     * border nor enable the shutter.
     */
    private boolean allowAfterRestartCamera;

    /**
     * Returns a processor that compares each frame with templateFull. Frames are dropped while the
     * gate is set. Each processed frame produces a green or red border and either shows the
     * shutter and sets allowContinue on a match, or triggers auto-burst. Every early return clears
     * the gate directly; the final paths clear it in posted UI-thread code.
     */
    private FrameProcessor createPrevPhotoFrameProcessor() {
        frameSeriaInProgress = false;
        openCVFrameView.clear();
        return frame -> {
            try {
                if (frameSeriaInProgress) return;
                frameSeriaInProgress = true;
                Size previewSize = frame.getSize();
                int imgHeight = previewSize.getHeight();
                int imgWidth = previewSize.getWidth();
                if (templateFull == null) {
                    frameSeriaInProgress = false;
                    return;
                }
                // Only the leading luma plane is used, as single-channel 8-bit data of the frame's
                // height × width; NV21 byte data and plane 0 of an Image both begin with it.
                Mat imgYUV = new Mat(frame.getSize().getHeight(), frame.getSize().getWidth(), CvType.CV_8UC1);
                byte[] yuvArray = new byte[0];
                if (frame.getDataClass() == byte[].class) {
                    yuvArray = frame.getData();
                } else if (frame.getDataClass() == Image.class) {
                    ByteBuffer buffer = ((Image) frame.getData()).getPlanes()[0].getBuffer();
                    yuvArray = new byte[buffer.capacity()];
                    buffer.get(yuvArray);
                }
                // An unknown data class leaves the array empty, so the frame is skipped.
                if (yuvArray.length == 0) {
                    imgYUV.release();
                    frameSeriaInProgress = false;
                    return;
                }
                imgYUV.put(0, 0, yuvArray);
                // Turns the frame upright with repeated 90° clockwise rotations: one for 90, two
                // for 180 and three for 270.
                switch (frame.getRotation()) {
                    case 90:
                        Core.rotate(imgYUV, imgYUV, Core.ROTATE_90_CLOCKWISE);
                        break;
                    case 180:
                        Core.rotate(imgYUV, imgYUV, Core.ROTATE_90_CLOCKWISE);
                        Core.rotate(imgYUV, imgYUV, Core.ROTATE_90_CLOCKWISE);
                        break;
                    case 270:
                        Core.rotate(imgYUV, imgYUV, Core.ROTATE_90_CLOCKWISE);
                        Core.rotate(imgYUV, imgYUV, Core.ROTATE_90_CLOCKWISE);
                        Core.rotate(imgYUV, imgYUV, Core.ROTATE_90_CLOCKWISE);
                        break;
                }
                Mat imgRGB;
                if (minSizeFrame != null) {
                    imgRGB = new Mat(minSizeFrame.getHeight(), minSizeFrame.getWidth(), imgYUV.type());
                } else {
                    imgRGB = new Mat(imgYUV.height(), imgYUV.width(), imgYUV.type());
                }
                Imgproc.resize(imgYUV, imgRGB, imgRGB.size());
                // Grey is expanded to four channels so the type matches templateFull.
                Imgproc.cvtColor(imgRGB, imgRGB, Imgproc.COLOR_GRAY2BGRA);
                Mat matToCompare;
                // The window spans percentFromFrames of the frame along the matching axis and is 5
                // px shorter than the frame on the other, so the search slides mainly along that
                // axis. A 720 × 1280 frame at 20% left-right gives a 144 × 1275 window and a 577 ×
                // 6 result.
                if (seriesPhotoModeDirection == CameraResult.SERIES_MODE_DIRECTION_LEFT_RIGHT) {
                    matToCompare = new Mat(imgRGB.height() - 5, (int) (imgRGB.width() * (percentFromFrames * 0.01d)), templateFull.type());
                } else {
                    matToCompare = new Mat((int) (imgRGB.height() * (percentFromFrames * 0.01d)), imgRGB.width() - 5, templateFull.type());
                }
                Imgproc.resize(templateFull, matToCompare, matToCompare.size(), 0, 0, Imgproc.INTER_CUBIC);
                int result_cols = imgRGB.cols() - matToCompare.cols() + 1;
                int result_rows = imgRGB.rows() - matToCompare.rows() + 1;
                Mat matResult = new Mat(result_rows, result_cols, CvType.CV_32FC1);
                try {
                    // With TM_SQDIFF_NORMED a score of 0 is a perfect match, so the minimum marks
                    // the best position.
                    Imgproc.matchTemplate(imgRGB, matToCompare, matResult, Imgproc.TM_SQDIFF_NORMED);
                } catch (Exception e) {
                    releaseMats(imgYUV, imgRGB, matToCompare, matResult);
                    openCVFrameView.clear();
                    frameSeriaInProgress = false;
                    return;
                }
                Core.MinMaxLocResult mm = Core.minMaxLoc(matResult);
                double minValueMatchTempl = mm.minVal;
                int scaleFactor = 1;
                boolean isMatch = false;
                Point matchLoc = mm.minLoc;
                // Ratio of the longer frame side to the shorter one
                double zoomAspectRatio = (imgHeight > imgWidth) ? ((double) imgHeight / imgWidth) : ((double) imgWidth / imgHeight);
                double coincidenceLevelForCheckTwoImages = calcAccuracyCoefficient();
                try {
                    if (seriesPhotoModeDirection == CameraResult.SERIES_MODE_DIRECTION_LEFT_RIGHT) {
                        int offsetX = 0;
                        // For a portrait-shaped frame, offsetX is half the gap between the frame
                        // width and rows divided by the preview's aspect ratio; 720 × 1280 with a
                        // 1280 × 720 preview gives (720 − 720) / 2 = 0.
                        if (imgRGB.cols() < imgRGB.rows()) {
                            offsetX = (imgRGB.cols() - (int) (imgRGB.rows() / zoomAspectRatio)) / 2;
                        }
                        double xPointForRectResized = (matchLoc.x / scaleFactor) - Math.abs(offsetX);
                        // A match needs a score below the threshold and a best position near the
                        // leading edge: at most a third of the window width right of the offset,
                        // or at most a quarter left of it. With a 144 px window that means x ≤ 48
                        // or x ≥ −36.
                        if (minValueMatchTempl < coincidenceLevelForCheckTwoImages
                                && (xPointForRectResized > 0
                                ? xPointForRectResized <= matToCompare.cols() / 3.0d
                                : xPointForRectResized >= -matToCompare.cols() / 4.0d)) {
                            isMatch = true;
                        }
                    } else {
                        // The same test as the left-right case along the vertical axis, with no
                        // offset: at most a third of the window height down, or a quarter up.
                        double yPointForRectResized = matchLoc.y / scaleFactor;
                        if (minValueMatchTempl < coincidenceLevelForCheckTwoImages
                                && (yPointForRectResized > 0
                                ? yPointForRectResized <= matToCompare.rows() / 3.0d
                                : yPointForRectResized >= -matToCompare.rows() / 4.0d)) {
                            isMatch = true;
                        }
                    }
                } catch (Exception e) {
                    releaseMats(imgYUV, imgRGB, matToCompare, matResult);
                    frameSeriaInProgress = false;
                    Log.e("RENBEVIO_openCV", e.toString());
                    return;
                }
                final boolean finalIsMatch = isMatch;
                releaseMats(imgYUV, imgRGB, matToCompare, matResult);
                if (allowAfterRestartCamera) {
                    runOnUiThread(() -> imageExample.drawBorder(5, finalIsMatch ? Color.GREEN : Color.RED));
                }
                // Marks the matcher as having run, which onValueChanged and saveSettingByInstance
                // test.
                seriesIndent = panoramaPhotoModeStarted ? 70d : 20d;
                if (isMatch && allowAfterRestartCamera) {
                    // On the UI thread a match enables continuing and shows the shutter. In
                    // auto-burst mode the gate closes again and the shutter is clicked 300 ms
                    // later; the gate then stays closed until onResume clears it.
                    capturePicture.post(() -> {
                        allowContinue = true;
                        frameSeriaInProgress = false;
                        if (capturePicture.getVisibility() != View.VISIBLE) {
                            capturePicture.setVisibility(View.VISIBLE);
                        }
                        capturePicture.invalidate();
                        if (calcIsEnableAutoPhotoBurst()) {
                            frameSeriaInProgress = true;
                            allowContinue = false;
                            new Handler(getMainLooper()).postDelayed(() -> {
                                openCVFrameView.clear();
                                frameSeriaInProgress = true;
                                capturePicture.callOnClick();
                            }, 300);
                        }
                    });
                } else {
                    // Without a match the shutter is hidden and continuing is withdrawn until a
                    // later frame matches.
                    capturePicture.post(() -> {
                        allowContinue = false;
                        capturePicture.setVisibility(View.INVISIBLE);
                        frameSeriaInProgress = false;
                    });
                }
            } catch (Exception e) {
                frameSeriaInProgress = false;
                Log.e("RENBEVIO_openCV", e.toString());
            }
        };
    }

    /**
     * The threshold is the configured coincidence level, used as it is.
     */
    private double calcAccuracyCoefficient() {
        return coincidenceModeInFrames;
    }

    private static void releaseMats(Mat... mats) {
        for (Mat m : mats) {
            m.release();
        }
    }

    private boolean calcIsEnableAutoPhotoBurst() {
        return autoPhotoMode;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setIsCameraOnVideoMode(false);
        camera.close();
        camera.destroy();
        if (mModule != null) {
            mModule.destroy();
            mModule = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (exitPanoramaDialog != null
                && exitPanoramaDialog.isShowing()) {
            exitPanoramaDialog.dismiss();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER
                && LocalSettings.isGyroscopeViewEnabled()
                && !isFromPersonalAssignment) {
            // Adaptive smoothing weight: k = (1 + 0.1 × |mean − sample|) × 0.03. A sample 2 m/s²
            // from the mean gives k = 1.2 × 0.03 = 0.036, so larger jumps move the filtered value
            // faster.
            float kH = (float) (1.0d + Math.abs(mvGravity0.getMeanValue() - event.values[0]) * 0.1d) * ALPHA;
            float kM = (float) (1.0d + Math.abs(mvGravity1.getMeanValue() - event.values[1]) * 0.1d) * ALPHA;
            float kL = (float) (1.0d + Math.abs(mvGravity2.getMeanValue() - event.values[2]) * 0.1d) * ALPHA;
            // Isolate the force of gravity with the low-pass filter.
            if (gravity[0] == 0 && gravity[1] == 0 && gravity[2] == 0) {
                // The first sample seeds the filter directly, scaled by gain and offset, instead
                // of blending with zeros.
                gravity[0] = (event.values[0] - gravity_offset[0]) / gravity_gain[0];
                gravity[1] = (event.values[1] - gravity_offset[1]) / gravity_gain[1];
                gravity[2] = (event.values[2] - gravity_offset[2]) / gravity_gain[2];
            } else {
                gravity[0] = (1 - kH) * gravity[0] + kH * (event.values[0] - gravity_offset[0]) / gravity_gain[0];
                gravity[1] = (1 - kM) * gravity[1] + kM * (event.values[1] - gravity_offset[1]) / gravity_gain[1];
                gravity[2] = (1 - kL) * gravity[2] + kL * (event.values[2] - gravity_offset[2]) / gravity_gain[2];
            }
            // Apply the calibration matrix to the gravity vector
            gravity_calibrated[0] = gravity[0] * calibrationMatrix[0][0]
                    + gravity[1] * calibrationMatrix[0][1] + gravity[2] * calibrationMatrix[0][2];
            gravity_calibrated[1] = gravity[0] * calibrationMatrix[1][0]
                    + gravity[1] * calibrationMatrix[1][1] + gravity[2] * calibrationMatrix[1][2];
            gravity_calibrated[2] = gravity[0] * calibrationMatrix[2][0]
                    + gravity[1] * calibrationMatrix[2][1] + gravity[2] * calibrationMatrix[2][2];
            // The mean trackers are fed calibrated values, and every angle below is computed from
            // their means.
            mvGravity0.loadSample(gravity_calibrated[0]);
            mvGravity1.loadSample(gravity_calibrated[1]);
            mvGravity2.loadSample(gravity_calibrated[2]);
            // pc is the in-plane magnitude of gravity and gv the full magnitude.
            float pc = (float) Math.sqrt(
                    mvGravity0.getMeanValue() * mvGravity0.getMeanValue()
                            + mvGravity1.getMeanValue() * mvGravity1.getMeanValue());
            float gv = (float) Math.sqrt(pc * pc
                    + mvGravity2.getMeanValue() * mvGravity2.getMeanValue());
            angleXY = 0;
            // angleXY spans 0 to 360. With x ≥ 0 and y < 0 it is −asin(y/pc), in (0, 90]. With x ≥
            // 0 and y ≥ 0 it is 360 − asin(y/pc), in [270, 360]. With x < 0 it is 180 +
            // asin(y/pc), in (90, 270). So x = 0, y = 9.8 gives 270, and x = 9.8, y = 0 gives 360.
            if (pc > 0) {
                if (mvGravity0.getMeanValue() >= 0) {
                    if (mvGravity1.getMeanValue() < 0) {
                        angleXY = (float) Math.toDegrees(-Math.asin(mvGravity1.getMeanValue() / pc));
                    } else {
                        angleXY = (float) Math.toDegrees(2 * Math.PI - Math.asin(mvGravity1.getMeanValue() / pc));
                    }
                } else {
                    angleXY = (float) Math.toDegrees(
                            Math.PI
                                    + Math.asin(mvGravity1.getMeanValue() / pc));
                }
            }
            angleXYZ = 0;
            if (pc > 0) {
                // acos(z/gv) gives 0 with z equal to the full magnitude and 90 with z at 0.
                angleXYZ = (float) Math.toDegrees(Math.acos(mvGravity2.getMeanValue() / gv));
            }
            // View Pitch and Roll angles from direction vector components
            angle[0] = (float) (Math.asin(mvGravity0.getMeanValue() / Math.max(gv, 0.00001f)) * (180 / Math.PI));
            angle[1] = (float) (Math.asin(mvGravity1.getMeanValue() / Math.max(gv, 0.00001f)) * (180 / Math.PI));
            angle[2] = (float) (Math.asin(mvGravity2.getMeanValue() / Math.max(gv, 0.00001f)) * (180 / Math.PI));
            mvAngle0.loadSample(angle[0]);
            mvAngle1.loadSample(angle[1]);
            mvAngle2.loadSample(angle[2]);

            // Rotation updates only while |angle[2]| < 70, that is, when the device is not close
            // to lying flat; lying face up puts angle[2] near 90.
            if (Math.abs(angle[2]) < 70) {
                // The bands leave 10° gaps between them: 230–310 gives 0, 50–130 gives 180,
                // 140–220 gives 270, and above 320 or below 40 gives 90. In a gap the previous
                // rotation holds. From the example above, y = 9.8 (angleXY 270) selects 0.
                if (angleXY > 230
                        && angleXY < 310
                        && displayRotation != 0) {
                    displayRotation = 0;
                    isFlat = true;
                    rotateOverlays();
                }
                if (angleXY > 50
                        && angleXY < 130
                        && displayRotation != 180) {
                    displayRotation = 180;
                    rotateOverlays();
                }
                if (angleXY > 140
                        && angleXY < 220
                        && displayRotation != 270) {
                    displayRotation = 270;
                    isFlat = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
                    rotateOverlays();
                }
                if ((angleXY > 320
                        || angleXY < 40)
                        && displayRotation != 90) {
                    displayRotation = 90;
                    isFlat = false;
                    rotateOverlays();
                }
            }
            // This final assignment decides the value that isFlat() returns after every event.
            isFlat = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;

            setIsRotationEnabled();

            gravityView.invalidate();
        }
    }

    /**
     * Sets neutral calibration: angles 0, gain 1 and offset 0. With every angle 0 each cosine is 1
     * and each sine 0, so the matrix is the identity; [0][0] = cos0·cos0 + sin0·sin0·sin0 = 1 and
     * [0][1] = cos0·sin0 = 0.
     */
    private void loadPreferencesGravityView() {
        // get angle around x axis
        angle_calibration[0] = (float) (0);

        // get angle around y axis
        angle_calibration[1] = (float) (0);

        // get angle around z axis
        angle_calibration[2] = (float) (0);

        // Gain
        gravity_gain[0] = (float) 1;
        gravity_gain[1] = (float) 1;
        gravity_gain[2] = (float) 1;

        // Offset
        gravity_offset[0] = (float) 0;
        gravity_offset[1] = (float) 0;
        gravity_offset[2] = (float) 0;

        calibrationMatrix[0][0] = (float) (Math.cos(Math.toRadians(angle_calibration[2]))
                * Math.cos(Math.toRadians(angle_calibration[0])) + Math.sin(Math
                .toRadians(angle_calibration[2])) * Math.sin(Math.toRadians(angle_calibration[1]))
                * Math.sin(Math.toRadians(angle_calibration[0])));
        calibrationMatrix[0][1] = (float) (Math.cos(Math.toRadians(angle_calibration[1])) * Math
                .sin(Math.toRadians(angle_calibration[0])));
        calibrationMatrix[0][2] = (float) (-Math.sin(Math.toRadians(angle_calibration[2]))
                * Math.cos(Math.toRadians(angle_calibration[0])) + Math.cos(Math
                .toRadians(angle_calibration[2])) * Math.sin(Math.toRadians(angle_calibration[1]))
                * Math.sin(Math.toRadians(angle_calibration[0])));

        calibrationMatrix[1][0] = (float) (-Math.cos(Math.toRadians(angle_calibration[2]))
                * Math.sin(Math.toRadians(angle_calibration[0])) + Math.sin(Math
                .toRadians(angle_calibration[2])) * Math.sin(Math.toRadians(angle_calibration[1]))
                * Math.cos(Math.toRadians(angle_calibration[0])));
        calibrationMatrix[1][1] = (float) (Math.cos(Math.toRadians(angle_calibration[1]))
                * Math.cos(Math.toRadians(angle_calibration[0])));
        calibrationMatrix[1][2] = (float) (Math.sin(Math.toRadians(angle_calibration[2]))
                * Math.sin(Math.toRadians(angle_calibration[0])) + Math.cos(Math
                .toRadians(angle_calibration[2])) * Math.sin(Math.toRadians(angle_calibration[1]))
                * Math.cos(Math.toRadians(angle_calibration[0])));

        calibrationMatrix[2][0] = (float) (Math.sin(Math.toRadians(angle_calibration[2])) * Math
                .cos(Math.toRadians(angle_calibration[1])));
        calibrationMatrix[2][1] = (float) (-Math.sin(Math.toRadians(angle_calibration[1])));
        calibrationMatrix[2][2] = (float) (Math.cos(Math.toRadians(angle_calibration[2])) * Math
                .cos(Math.toRadians(angle_calibration[1])));
    }


    /**
     * Starts a new 700 ms animator running from 0 to 1 and cancels any one still running, so each
     * rotation change begins from 0.
     */
    private void rotateOverlays() {
        if (animationR.isRunning()) {
            animationR.cancel();
        }
        animationR = ValueAnimator.ofFloat(0, 1);
        animationR.setDuration(700);
        animationR.start();
    }

    /**
     * Reads the system auto-rotate setting; a missing setting counts as disabled.
     */
    private void setIsRotationEnabled() {
        try {
            isOrientationEnabled = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1;
        } catch (Settings.SettingNotFoundException e) {
            isOrientationEnabled = false;
        }
    }

    /**
     * Fallbacks used when the camera characteristics can't be read; with 1 and 0.5, a single
     * button press moves the normalized zoom by 1.0.
     */
    private float maxZoomFromParams = 1;
    private float oneStepZoom = 0.5f;

    void setZoomControlVisibility(int visibility) {
        binding.llZoom.setVisibility(visibility);
    }

    /**
     * Static getters expose state from the latest instance to other classes without a reference to
     * the activity.
     */
    public static boolean isOrientationEnabled() {
        return isOrientationEnabled;
    }

    public static boolean isAllowContinue() {
        return allowContinue;
    }

    public static boolean isSeriesPhotoModeStarted() {
        return seriesPhotoModeStarted;
    }

    public static boolean isPanoramaPhotoModeStarted() {
        return panoramaPhotoModeStarted;
    }

    public static boolean isSeriesAlreadyChoseSide() {
        return seriesAlreadyChoseSide;
    }

    /**
     * Lets other classes reset the side choice so that the next series asks for a direction again.
     */
    public static void setSeriesAlreadyChoseSide(boolean seriesAlreadyChoseSide) {
        CameraActivity.seriesAlreadyChoseSide = seriesAlreadyChoseSide;
    }

    public static boolean isFromPhotoPlanogramMaster() {
        return isFromPhotoPlanogramMaster;
    }

    public static boolean isFlat() {
        return isFlat;
    }

    public static float getAngleXY() {
        return angleXY;
    }

    public static float getAngleXYZ() {
        return angleXYZ;
    }

    /**
     * Receives CameraView callbacks. On open it wires the ratio dialog, feeds capabilities to the
     * option rows, shows the shutter and shows the size label. On error it resets the ratio, and
     * it hands finished pictures and videos to the preview activities.
     */
    private class CustomCameraListener extends CameraListener {

        @Override
        public void onCameraOpened(@NonNull CameraOptions options) {
            setupRatioClickListener(options);
            initializeControlPanel(options);
            showCaptureButtonIfNeeded();
            formatPictureSize();
        }

        /**
         * Offers only ratios whose two terms are both below 19, so 16:9 and 4:3 stay and 20:9 is
         * dropped. Choosing one applies and saves it, then rebuilds the neural processor.
         */
        private void setupRatioClickListener(CameraOptions options) {
            CameraActivity.this.ratio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<AspectRatio> ratioList = new ArrayList<>(options.getSupportedPictureAspectRatios());
                    List<AspectRatio> ratioListCorrect = new ArrayList<>();
                    for (AspectRatio ratio : ratioList) {
                        // Parsing relies on AspectRatio.toString() giving the form w:h.
                        String[] value = ratio.toString().split(":");
                        int aspect_w = Integer.parseInt(value[0]);
                        int aspect_h = Integer.parseInt(value[1]);
                        if (aspect_w < 19 && aspect_h < 19) {
                            ratioListCorrect.add(ratio);
                        }
                    }
                    Collection<String> aspectToUser = new ArrayList<>();
                    // −1 from the lookup leaves the dialog with nothing preselected.
                    int preSelect = getSelectedAspectRatioIndex(ratioListCorrect, options, aspectToUser);

                    new MaterialDialog.Builder(CameraActivity.this)
                            .title("Select ratio")
                            .items(aspectToUser)
                            .itemsCallbackSingleChoice(preSelect, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    String[] value = ratioListCorrect.get(which).toString().split(":");
                                    int w = Integer.parseInt(value[0]);
                                    int h = Integer.parseInt(value[1]);
                                    CameraActivity.this.setPictureSize(w, h, true);
                                    if (CameraActivity.this.camera != null) {
                                        CameraActivity.this.camera.clearFrameProcessors();
                                    }
                                    addFrameProcessorOnce();
                                    return true;
                                }
                            })
                            .show();
                }
            });
        }

        /**
         * Fills aspectToUser with labels such as 16:9 (WxH), in list order, and returns the index
         * of the active ratio or −1. Video mode compares against the fixed 4:3 or 3:4; picture
         * mode compares against the saved WID and HEI.
         */
        private int getSelectedAspectRatioIndex(List<AspectRatio> ratioList, CameraOptions options, Collection<String> aspectToUser) {
            int selected = -1;
            try {
                int xx;
                int yy;
                int width;
                int height;
                if (isCameraOnVideoMode) {
                    xx = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 4 : 3;
                    yy = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 4;
                    width = xx;
                    height = yy;
                } else {
                    xx = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 16 : 9;
                    yy = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 9 : 16;
                    width = prefs.getInt("WID", xx);
                    height = prefs.getInt("HEI", yy);
                }
                for (int ratioPos = 0; ratioPos < ratioList.size(); ratioPos++) {
                    AspectRatio currentRatio = ratioList.get(ratioPos);
                    String[] value = currentRatio.toString().split(":");
                    int aspect_w = Integer.parseInt(value[0]);
                    int aspect_h = Integer.parseInt(value[1]);
                    aspectToUser.add(currentRatio.toString() + " " + "(" + sizeForAspectRatio(options, currentRatio) + ")");
                    // An exact match always wins; a swapped match is taken only if nothing was selected yet
                    if ((width == aspect_w && height == aspect_h)
                            || (height == aspect_w && width == aspect_h && selected < 0)) {
                        selected = ratioPos;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return selected;
        }

        /**
         * Lets every option row read the opened camera's capabilities; a child that is not an
         * OptionView throws a ClassCastException, and the catch then ends the loop.
         */
        private void initializeControlPanel(CameraOptions options) {
            try {
                ViewGroup group = (ViewGroup) controlPanel.getChildAt(0);
                for (int i = 0; i < group.getChildCount(); i++) {
                    OptionView view = (OptionView) group.getChildAt(i);
                    view.onCameraOpened(camera, options);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Outside series and panorama the shutter reappears 500 ms after the next layout pass
         * following opening; in those modes it waits for a template match.
         */
        private void showCaptureButtonIfNeeded() {
            if (!seriesPhotoModeStarted && !panoramaPhotoModeStarted) {
                capturePicture.setVisibility(View.INVISIBLE);
                capturePicture.post(() -> new Handler(getMainLooper()).postDelayed(() -> {
                    capturePicture.setVisibility(View.VISIBLE);
                }, 500));
            }
        }

        /**
         * The label shows the saved ratio next to the picture size CameraView actually chose, for
         * example 9:16 (1080 x 1920).
         */
        private void formatPictureSize() {
            try {
                int xx = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 16 : 9;
                int yy = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 9 : 16;
                int savedWidth = prefs.getInt("WID", xx);
                int savedHeight = prefs.getInt("HEI", yy);
                int nativeWidth = camera.getPictureSize().getWidth();
                int nativeHeight = camera.getPictureSize().getHeight();
                info.setText(MessageFormat.format("{0}:{1} ({2} x {3})", savedWidth, savedHeight, nativeWidth, nativeHeight));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCameraError(@NonNull CameraException exception) {
            super.onCameraError(exception);
            message("Got CameraException #" + exception.getReason(), true);
            prefs.edit().putInt("WID", 9).apply();
            prefs.edit().putInt("HEI", 16).apply();
            onBackPressed();
        }

        @Override
        public void onVideoRecordingStart() {
            textTimer.setText("");
            startCountdownTimer();
            super.onVideoRecordingStart();
        }

        @Override
        public void onVideoRecordingEnd() {
            super.onVideoRecordingEnd();
            setZoomControlVisibility(View.VISIBLE);
            captureVideoRecord.setImageDrawable(AppCompatResources.getDrawable(CameraActivity.this, R.drawable.camera_record_start));
        }

        @Override
        public void onVideoTaken(@NonNull VideoResult result) {
            super.onVideoTaken(result);
            VideoPreviewActivity.Companion.setVideoResult(result);
            Intent newPhotoRequest = new Intent(CameraActivity.this, VideoPreviewActivity.class);
            newPhotoRequest.putExtra("picture_preview_question", new Gson().toJson(question));
            newPhotoRequest.putExtra("picture_preview_question_answer_id", questionAnswerId);
            newPhotoRequest.putExtra("picture_preview_series_indent", seriesIndent);
            newPhotoRequest.putExtra("picture_preview_photo_series", seriesPhoto);
            newPhotoRequest.putExtra("picture_preview_photo_serial_number", serialNumberPhoto);
            newPhotoRequest.putExtra("FrameRatePanorama", prefs.getInt("FrameRatePanorama", 2));

            startActivityForResult(newPhotoRequest, REQUEST_VIDEO_PANORAMA_SAVE);
        }

        @Override
        public void onPictureTaken(@NonNull PictureResult result) {
            super.onPictureTaken(result);

            if (result == null) {
                return;
            }
            if (camera.isTakingVideo()) {
                message("Captured while taking video. Size=" + result.getSize(), false);
                return;
            }
            // Empty data is reported as an engine problem and nothing is launched.
            if (result.getData().length == 0) {
                Toast.makeText(CameraActivity.this, "Error, please try to switch Camera Engine", Toast.LENGTH_SHORT).show();
                return;
            }
            // This can happen if picture was taken with a gesture.
            long deltaTime = Convert.getLongTimeWithSettingsTrueTime();
            // A zero start time means capturePicture() did not run, so a 300 ms delay is assumed.
            if (mCaptureTime == 0) mCaptureTime = deltaTime - 300;
            LOG.w("onPictureTaken called! Launching activity. Delay:", deltaTime - mCaptureTime);

            try {
                // An already open preview is closed first, so only the newest one stays.
                if (PicturePreviewActivity.getThisContext() != null) {
                    PicturePreviewActivity.getThisContext().finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The picture result and pending list travel through static setters; everything
                // else goes in extras.
                PicturePreviewActivity.setPictureResult(result);
                PicturePreviewActivity.setNotProcessedPhoto(notProcessedPhoto);
                Intent newPhotoRequest = new Intent(CameraActivity.this, PicturePreviewActivity.class);
                newPhotoRequest.putExtra("file_p", file_p);
                if (photosForRecognition != null) {
                    newPhotoRequest.putStringArrayListExtra("files_preview_list", (ArrayList<String>) photosForRecognition);
                }
                newPhotoRequest.putExtra("delay", deltaTime - mCaptureTime);
                newPhotoRequest.putExtra("picture_preview_is_type_planogram", isTypePlanogram);
                newPhotoRequest.putExtra("picture_preview_is_need_recognition", isNeedRecognition);
                newPhotoRequest.putExtra("picture_preview_question", new Gson().toJson(question));
                newPhotoRequest.putExtra("picture_preview_question_answer_id", questionAnswerId);
                newPhotoRequest.putExtra("picture_preview_series_indent", seriesIndent);
                newPhotoRequest.putExtra("picture_preview_photo_series", seriesPhoto);
                newPhotoRequest.putExtra("picture_preview_photo_serial_number", serialNumberPhoto);
                newPhotoRequest.putExtra("picture_preview_series_photo_mode", seriesPhotoModeStarted || panoramaPhotoModeStarted);
                newPhotoRequest.putExtra("picture_panorama_series_photo_mode", panoramaPhotoModeStarted);
                newPhotoRequest.putExtra("picture_preview_is_camera2", isCamera2);
                newPhotoRequest.putExtra("picture_preview_series_photo_mode_direction", seriesPhotoModeDirection);
                startActivityForResult(newPhotoRequest, REQUEST_IMAGE_SAVE);
                // Reset so that a later gesture capture is recognized by the zero check.
                mCaptureTime = 0;
                LOG.w("onPictureTaken called! Launched activity.");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static so that the frame processors and other classes see the mode without a reference to
     * the activity.
     */
    public static void setIsCameraOnVideoMode(boolean isCameraOnVideoMode) {
        CameraActivity.isCameraOnVideoMode = isCameraOnVideoMode;
    }

    public static boolean isIsCameraOnVideoMode() {
        return CameraActivity.isCameraOnVideoMode;
    }

    /** The largest picture size the camera offers in this aspect ratio, as "WxH" ("" when none). */
    private static String sizeForAspectRatio(CameraOptions options, AspectRatio ratio) {
        com.otaliastudios.cameraview.size.Size best = null;
        for (com.otaliastudios.cameraview.size.Size size : options.getSupportedPictureSizes()) {
            // Compares candidates by area, and the first listed size wins a tie; for 4:3, 4000 ×
            // 3000 beats 1600 × 1200.
            if (AspectRatio.of(size).equals(ratio) && (best == null || size.getWidth() * size.getHeight() > best.getWidth() * best.getHeight())) {
                best = size;
            }
        }
        return best == null ? "" : best.toString();
    }
}
