/*
 * Drives the app's photo and video screens end to end under Robolectric. It takes the camera
 * hardware's place by reaching into CameraView's private callback object and handing it a JPEG or
 * video result, as the camera engine would. Each test opens CameraActivity or a viewer with a
 * hand-built Intent, follows the next started activity into its preview, taps buttons through
 * WorkDay and waits for background work with WorkDay.await. It then checks files on disk, rows
 * read back through WorkDay.rows, and result codes. Tests that need the backend start a StubServer
 * with canned service lists and sync payloads, go online and run the full download before opening
 * any screen; the server field lets tearDown stop it.
 */
package renbevio.app.com.renbevio.main.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.imageio.ImageIO;
import android.widget.VideoView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkManagerImpl;
import com.google.android.material.navigation.NavigationView;
import com.otaliastudios.cameraview.VideoResult;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.MyPhotosActivity;
import renbevio.app.com.renbevio.main.activities.PhotoEditActivity;
import renbevio.app.com.renbevio.main.activities.PhotoEditMultipleActivity;
import renbevio.app.com.renbevio.main.activities.PictureActivity;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.camera.preview.PicturePreviewActivity;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.ProcessEnd;
import renbevio.app.com.renbevio.main.clean.WorkDay;
import renbevio.app.com.renbevio.main.clean.presentation.activity.neural_networks.NeuralNetworksActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.photoatrributes.PointPhotoViewerActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.photoplanogram.PhotoPlanogramMasterActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.photoplanogram.PhotoPlanogramSceneActivity;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.model.CameraResult;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.DocHelper;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import stubserver.StubServer;

/** Photo capture and preview, photo viewing and editing, planograms, recognition. */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobsTest {

    /**
     * Set only by the tests that talk to a backend; it stays null in the rest, which is why
     * tearDown checks it before calling stop.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Runs before every test and is paired with ProcessEnd.clear in tearDown, so nothing
        // registered here carries over into the next test in the same sandbox.
        ProcessEnd.watch(App.getApp());
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        // Removes the SecurityManager that the offline recognition test installs to turn
        // System.exit into an exception. Without this, later tests in the same JVM would keep a
        // manager whose checkExit throws.
        System.setSecurityManager(null);
        if (server != null) server.stop();
        ProcessEnd.clear();
    }

    /** The camera device: hands the CameraView a JPEG as its engine does when a picture is taken. */
    static void takePicture(CameraView camera, int width, int height) throws Exception {
        // A freshly made BufferedImage is zero-filled, so this overload sends an all-black picture
        // of the requested size.
        takePicture(camera, new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB));
    }

    /**
     * Reads the width and height from the image itself, so the stub's declared Size always matches
     * the pixels actually encoded into the JPEG bytes.
     */
    static void takePicture(CameraView camera, BufferedImage image) throws Exception {
        int width = image.getWidth();
        int height = image.getHeight();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        // The stub's fields are filled in just as the engine fills them: JPEG bytes, size, format
        // and back-facing lens. The CameraView's listener then sees an ordinary PictureResult.
        PictureResult.Stub stub = stub(PictureResult.Stub.class);
        stub.data = jpeg.toByteArray();
        stub.size = new Size(width, height);
        stub.format = PictureFormat.JPEG;
        stub.facing = Facing.BACK;
        // Goes through dispatchOnPictureTaken, the same entry the engine calls, so
        // CameraActivity's own picture listener runs unchanged, including its start of the preview
        // activity.
        dispatch(camera, "dispatchOnPictureTaken", stub);
    }

    /** What the camera engine fills in for a picture or video it has taken. */
    private static <T> T stub(Class<T> type) throws Exception {
        // Stub constructors are not public, so the declared no-argument constructor is opened with
        // setAccessible. A type without one makes getDeclaredConstructor throw
        // NoSuchMethodException.
        Constructor<T> make = type.getDeclaredConstructor();
        make.setAccessible(true);
        return make.newInstance();
    }

    /** Hands a result to the CameraView's listeners as its engine does. */
    private static void dispatch(CameraView camera, String event, Object stub) throws Exception {
        // mCameraCallbacks is CameraView's private field holding the object that fans results out
        // to listeners. This helper therefore depends on that field name and on the method name
        // passed in as event.
        Field callbacks = CameraView.class.getDeclaredField("mCameraCallbacks");
        callbacks.setAccessible(true);
        Object cb = callbacks.get(camera);
        // Looks the method up by the stub's exact runtime class. A PictureResult.Stub therefore
        // matches dispatchOnPictureTaken and a VideoResult.Stub matches dispatchOnVideoTaken; a
        // mismatched pair throws NoSuchMethodException.
        Method dispatch = cb.getClass().getDeclaredMethod(event, stub.getClass());
        dispatch.setAccessible(true);
        dispatch.invoke(cb, stub);
        // Drains the main looper so work the callback posted, such as starting the preview
        // activity, has finished before the caller reads getNextStartedActivity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The camera as a question opens it: the photo's file, the question and its answer. */
    private static Intent cameraFor(QuestItems question, String answerId) {
        // Builds the three extras CameraActivity reads: the path that
        // FileUtils.createImageForQuestion gives for the question id, the question serialized with
        // Gson, and the answer id. The other tests add extras to this Intent as they need.
        return new Intent(App.getApp(), CameraActivity.class)
                .putExtra("file_p", FileUtils.createImageForQuestion(question.iD).getAbsolutePath())
                .putExtra("picture_preview_question", new Gson().toJson(question))
                .putExtra("picture_preview_question_answer_id", answerId);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraFromAQuestionTakesAPictureAndThePreviewSavesIt() throws Exception {
        // Turns the watermark setting on and flags LocalSettings for re-initialisation before the
        // camera opens. The photo is saved later under this setting, and the final height check
        // depends on it.
        Db.getInstance().execSQL("insert into Settings (Name, Value) values (?, ?)", new Object[]{"type_of_watermark_on_photo", "1"});
        LocalSettings.setIsNeedReInit(true);
        QuestItems question = new QuestItems();
        question.iD = "Q-1";
        Intent open = cameraFor(question, "A-1");
        File photo = new File(open.getStringExtra("file_p"));
        // setup() takes the activity through create, start and resume, so the CameraView is
        // attached and its listeners are registered before a picture is dispatched.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        takePicture(camera.findViewById(R.id.camera), 64, 48);

        // CameraActivity answers a taken picture by starting PicturePreviewActivity. The test
        // builds that activity from the very same Intent to play the user's part in it.
        Intent preview = shadowOf(camera).getNextStartedActivity();
        assertEquals(PicturePreviewActivity.class.getName(), preview.getComponent().getClassName());
        PicturePreviewActivity shown = Robolectric.buildActivity(PicturePreviewActivity.class, preview).setup().get();
        // The preview decodes and shows the bitmap off the main thread. Waiting for a
        // BitmapDrawable makes sure Save acts on a loaded picture.
        WorkDay.await(() -> shown.<ImageView>findViewById(R.id.image).getDrawable() instanceof BitmapDrawable);
        WorkDay.tap(shown.findViewById(R.id.buttonSave));
        WorkDay.await(shown::isFinishing);
        // The preview finishes with result code 2012. Handing that code and its data back through
        // receiveResult is what makes the camera finish with RESULT_OK.
        assertEquals(2012, shadowOf(shown).getResultCode());
        shadowOf(camera).receiveResult(preview, 2012, shadowOf(shown).getResultIntent());
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());

        // What the questionnaire does with the camera's result: each photo is stamped and gets its Files row.
        List<CameraResult> photos = CameraResult.fromJsonToList(
                shadowOf(camera).getResultIntent().getStringExtra("picture_preview_not_pocess_photo_list"));
        // The camera's result carries a JSON list of CameraResult under
        // picture_preview_not_pocess_photo_list. Its first entry names the same file path the
        // Intent supplied.
        assertEquals(photo.getAbsolutePath(), photos.get(0).getPhotoName());
        // Builds the answer, the point of sale and the current context that the questionnaire
        // would have in place when it saves the photo.
        QuestAnswers answer = new QuestAnswers();
        answer.setID("A-1");
        PointsOfSale shop = new PointsOfSale();
        shop.setExtID("TT-1");
        shop.setName("Corner Shop");
        shop.setStreetAddress("Main St 1");
        RenbevioContext.getInstance().setCurrentPointOfSale(shop);
        // savePhotoFile completes asynchronously and calls the runnable at the end. The
        // AtomicBoolean carries that signal from the worker to the awaiting test thread.
        AtomicBoolean saved = new AtomicBoolean();
        PhotoSaver.savePhotoFile(photos.get(0).getPhotoName(), question, answer, null, null, photos.get(0), () -> saved.set(true));
        WorkDay.await(saved::get);
        // The single Files row joins the answer id, the question id and the photo's path with
        // spaces, so one string comparison checks all three columns.
        assertEquals("A-1 Q-1 " + photo.getAbsolutePath(), WorkDay.rows("select QuestionAnswerID || ' ' || QuestionID || ' ' || FilePath from Files"));
        // the watermark banner is added below the picture
        assertTrue(ImageIO.read(photo).getHeight() > 48);
    }

    /**
     * Writes a 32×24 black JPEG at the location FileUtils.createImageForQuestion gives for the
     * name, and returns that file for the screens to open.
     */
    private static File photoFile(String name) throws Exception {
        File photo = FileUtils.createImageForQuestion(name);
        ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        return photo;
    }

    @Test
    public void photosAreShownAndDeleted() throws Exception {
        // The first photo serves the single viewer and editor; the second and third serve the
        // multi-photo editor.
        File one = photoFile("P-1");
        File two = photoFile("P-2");
        File three = photoFile("P-3");
        PictureActivity picture = Robolectric.buildActivity(PictureActivity.class,
                new Intent(App.getApp(), PictureActivity.class).putExtra("photo_url", one.getPath())).setup().get();
        // PictureActivity loads the image asynchronously, so the test waits for a drawable before
        // asserting on it.
        WorkDay.await(() -> picture.<ImageView>findViewById(R.id.imagePhotoView).getDrawable() != null);
        assertNotNull(picture.<ImageView>findViewById(R.id.imagePhotoView).getDrawable());

        PhotoEditActivity edit = Robolectric.buildActivity(PhotoEditActivity.class,
                new Intent(App.getApp(), PhotoEditActivity.class).putExtra(PhotoEditActivity.PHOTO_URL, one.getPath())).setup().get();
        // Delete in the single editor removes the file, finishes the screen, and returns the
        // deleted path under PHOTO_URL_DELETE.
        WorkDay.tap(edit.findViewById(R.id.delete));
        assertTrue(edit.isFinishing() && !one.exists());
        assertEquals(one.getPath(), shadowOf(edit).getResultIntent().getStringExtra(PhotoEditActivity.PHOTO_URL_DELETE));

        // The series opens at position 1, so the first delete removes the third photo and leaves
        // the editor open on the second. The second delete removes that last photo and finishes
        // the screen. The result list keeps the deletion order: three, then two.
        PhotoEditMultipleActivity series = Robolectric.buildActivity(PhotoEditMultipleActivity.class,
                new Intent(App.getApp(), PhotoEditMultipleActivity.class).putExtra("photo_url", new ArrayList<>(List.of(two.getPath(), three.getPath())))
                        .putExtra("position", 1)).setup().get();
        WorkDay.tap(series.findViewById(R.id.delete));
        assertTrue(two.exists() && !three.exists() && !series.isFinishing());
        WorkDay.tap(series.findViewById(R.id.delete));
        assertTrue(!two.exists() && series.isFinishing());
        assertEquals(List.of(three.getPath(), two.getPath()),
                shadowOf(series).getResultIntent().getStringArrayListExtra(PhotoEditActivity.PHOTO_URL_DELETE));
    }

    @Test
    public void myPhotosListsThePhotosAndCopiesThemToAFolder() throws Exception {
        File photo = photoFile("P-4");
        // Registers the photo in Files so MyPhotosActivity has exactly one entry to put in its
        // grid.
        new Files("quest photo", photo.getPath()).addNewFile(new QuestItems(), "A-1", null, null, "md5", null);
        MyPhotosActivity screen = Robolectric.buildActivity(MyPhotosActivity.class).setup().get();
        assertEquals(1, screen.<GridView>findViewById(R.id.gridPhotos).getAdapter().getCount());

        // The save menu item asks for confirmation first; the positive button starts the copy into
        // the app's files directory.
        shadowOf(screen).clickMenuItem(R.id.action_photo_save);
        WorkDay.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        File folder = App.getApp().getFilesDir();
        // The copy runs in the background, so the test waits until exactly one file ending in
        // "[0].jpg" appears. The equal length then shows the whole photo was copied.
        WorkDay.await(() -> folder.list((dir, name) -> name.endsWith("[0].jpg")).length == 1);
        File copy = folder.listFiles((dir, name) -> name.endsWith("[0].jpg"))[0];
        assertEquals(photo.length(), copy.length());
    }

    /** The point's photo viewer made anew from its kept state, as after a restored process: its page shows the point's photo again. */
    @Test
    public void pointPhotoShownWhenTheScreenIsMadeAnew() throws Exception {
        // Links point TT-1 to a freshly written photo, with addedByUser set to 1, so the viewer
        // has one page to show.
        Db.getInstance().execSQL("insert into PointsOfSalePhoto (pointId, photoLocalUrl, addedByUser) values ('TT-1', ?, 1)", new Object[]{photoFile("TT-1").getPath()});
        PointsOfSale shop = new PointsOfSale();
        shop.setExtID("TT-1");
        Intent open = new Intent(App.getApp(), PointPhotoViewerActivity.class).putExtra(PointPhotoViewerActivity.Companion.getPOINT_OF_SALE(), shop);
        ActivityController<PointPhotoViewerActivity> viewer = Robolectric.buildActivity(PointPhotoViewerActivity.class, open).setup();
        WorkDay.await(() -> photoShown(viewer.get()));
        Bundle kept = new Bundle();
        // Pauses and stops the viewer, then saves its state into kept, the same order Android
        // follows before it may kill a backgrounded process.
        viewer.pause().stop().saveInstanceState(kept);

        // A new instance built from the same Intent receives kept through setup(kept), as a
        // recreated activity receives its saved state in onCreate.
        PointPhotoViewerActivity again = Robolectric.buildActivity(PointPhotoViewerActivity.class, open).setup(kept).get();
        WorkDay.await(() -> photoShown(again));
        assertTrue(photoShown(again));
    }

    /**
     * True only when the page's ImageView exists and holds a drawable. The null check covers the
     * time before the pager has created the page at all.
     */
    private static boolean photoShown(Activity viewer) {
        ImageView page = viewer.findViewById(R.id.imageView);
        return page != null && page.getDrawable() != null;
    }

    /** Two overlapping views of one scene of shapes, as a panorama's two pictures. */
    private static BufferedImage[] overlappingViews() {
        // A 640×360 scene of 300 rectangles. The fixed seed 7 draws the same scene on every run,
        // so stitching sees the same input each time.
        BufferedImage scene = new BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = scene.createGraphics();
        Random random = new Random(7);
        for (int i = 0; i < 300; i++) {
            g.setColor(new Color(random.nextInt(0xffffff)));
            // Each rectangle is 5 to 44 pixels per side at a random origin; rectangles that run
            // past the edge are clipped by the graphics context.
            g.fillRect(random.nextInt(640), random.nextInt(360), 5 + random.nextInt(40), 5 + random.nextInt(40));
        }
        // The crops span x 0–399 and x 240–639, so they share the 160 columns from 240 to 399. A
        // stitched result wider than 400 means both pictures went into it.
        return new BufferedImage[]{scene.getSubimage(0, 0, 400, 360), scene.getSubimage(240, 0, 400, 360)};
    }

    @Test
    public void aPanoramaOfTwoPicturesIsStitched() throws Exception {
        RenbevioContext.getInstance().setCurrent_visit(new Gson().fromJson("{\"id\":\"V-1\"}", Visits.class));
        QuestItems question = new QuestItems();
        question.iD = "Q-2";
        Intent open = cameraFor(question, "A-2");
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        // Panorama mode and capturePictureRight are both tapped before any picture is taken, so
        // both shots below belong to one series.
        WorkDay.tap(camera.findViewById(R.id.panoramaPhotoMode));
        WorkDay.tap(camera.findViewById(R.id.capturePictureRight));
        BufferedImage[] views = overlappingViews();

        takePicture(camera.findViewById(R.id.camera), views[0]);
        Intent first = shadowOf(camera).getNextStartedActivity();
        PicturePreviewActivity preview = Robolectric.buildActivity(PicturePreviewActivity.class, first).setup().get();
        WorkDay.await(() -> preview.<ImageView>findViewById(R.id.image).getDrawable() instanceof BitmapDrawable);
        WorkDay.tap(preview.findViewById(R.id.buttonSave));
        WorkDay.await(preview::isFinishing);
        // The first shot is saved and its result handed back, which returns the camera to the
        // state where it takes the series' next picture.
        shadowOf(camera).receiveResult(first, 2012, shadowOf(preview).getResultIntent());

        takePicture(camera.findViewById(R.id.camera), views[1]);
        Intent second = shadowOf(camera).getNextStartedActivity();
        PicturePreviewActivity last = Robolectric.buildActivity(PicturePreviewActivity.class, second).setup().get();
        WorkDay.await(() -> last.<ImageView>findViewById(R.id.image).getDrawable() instanceof BitmapDrawable);
        // Finishing the series on the last preview starts the stitching. The button's text turning
        // to the panorama-save string is the signal the test waits for.
        WorkDay.tap(last.findViewById(R.id.buttonFinishSeries));
        String save = App.getApp().getString(R.string.picture_act_panorama_save);
        WorkDay.await(() -> save.contentEquals(last.<Button>findViewById(R.id.buttonFinishSeries).getText()));
        assertEquals(save, last.<Button>findViewById(R.id.buttonFinishSeries).getText().toString());
        // Exactly one stitched file is expected in panoramaResults under the app's files
        // directory.
        File[] results = new File(App.getApp().getFilesDir(), "panoramaResults").listFiles();
        assertEquals(1, results.length);
        assertTrue(ImageIO.read(results[0]).getWidth() > 400);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // windows shown as on a phone, so the success animation plays to its end
    public void onlineRecognitionUploadsThePhotoAndShowsTheResult() throws Exception {
        // The service list names GenerateSasTokens and OnlineRecognition. The recognition sync
        // answers the photo path under RecognitionOnline with product P-7, quantity 2.
        server = WorkDay.serve(Map.of(
                "services.json", "[{\"ID\":0,\"Name\":\"GenerateSasTokens\"},{\"ID\":0,\"Name\":\"OnlineRecognition\"}]",
                "sync/OnlineRecognition.json", "[{\"photoPath\":\"RecognitionOnline/demo/S1/x/Q-3.jpg\",\"result\":[{\"productId\":\"P-7\",\"quantity\":2}]}]"));
        // Creates the parent directory of a blob path inside the photos container, so the stub
        // blob store has the container to upload into. The failure test below leaves it out.
        java.nio.file.Files.createDirectories(server.blob("prod0app0rcnn0ml0", "photos", "x").getParent());
        // Goes online, logs in and runs the full download, so the service list and its URLs are
        // stored before the camera opens.
        WorkDay.online();
        WorkDay.startAfterFullDownload(server, WorkDay.login());
        PicturePreviewActivity preview = savedForOnlineRecognition().get();
        // Save on an online-recognition question leaves a send dialog open; its positive button
        // starts the upload and the recognition request.
        WorkDay.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));

        // Recognition results land in ResultOnlineRecognition asynchronously. The concatenated row
        // "P-7 2" checks the product and the quantity at once.
        WorkDay.await(() -> !WorkDay.rows("select productId from ResultOnlineRecognition").isEmpty());
        assertEquals("P-7 2", WorkDay.rows("select productId || ' ' || quantity from ResultOnlineRecognition"));
        // The first body sent to OnlineRecognition must name the photo Q-3.jpg and the point TT-1,
        // which comes from the visit set in savedForOnlineRecognition.
        String sent = java.nio.file.Files.readString(server.uploads("OnlineRecognition").get(0));
        assertTrue(sent, sent.contains("Q-3.jpg") && sent.contains("TT-1"));
        assertTrue(server.blob("prod0app0rcnn0ml0", "photos", "RecognitionOnline/demo/S1").toFile().isDirectory());
        WorkDay.await(() -> App.getApp().getString(R.string.data_get_compl).contentEquals(preview.<TextView>findViewById(R.id.text_info).getText()));
        assertEquals(App.getApp().getString(R.string.data_get_compl), preview.<TextView>findViewById(R.id.text_info).getText().toString());
        // The success animation's composition is loaded off the main thread. Waiting for it first
        // means the clock advance below lets the animation run rather than skip it.
        WorkDay.await(() -> preview.<LottieAnimationView>findViewById(R.id.image_recog_result).getComposition() != null); // loaded off the main thread
        // Advances the main looper's clock by ten seconds, letting the animation end; the preview
        // then finishes with result code 2012.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(preview.isFinishing());
        assertEquals(2012, shadowOf(preview).getResultCode());
    }

    /** The preview of a picture taken for an online-recognition question, as the planogram master opens the camera; Save tapped. */
    private static ActivityController<PicturePreviewActivity> savedForOnlineRecognition() throws Exception {
        // The visit's ttExtId TT-1 is the point id the upload is expected to carry.
        RenbevioContext.getInstance().setCurrent_visit(new Gson().fromJson("{\"id\":\"V-3\",\"ttExtId\":\"TT-1\"}", Visits.class));
        QuestItems question = new QuestItems();
        question.iD = "Q-3";
        question.setIsOnLineRecognition(true);
        // Adds an empty files_preview_list to the camera Intent, as the planogram master does when
        // it opens the camera, per this helper's description.
        Intent open = cameraFor(question, "A-3").putStringArrayListExtra("files_preview_list", new ArrayList<>());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        takePicture(camera.findViewById(R.id.camera), 64, 48);
        ActivityController<PicturePreviewActivity> preview =
                Robolectric.buildActivity(PicturePreviewActivity.class, shadowOf(camera).getNextStartedActivity()).setup();
        WorkDay.await(() -> preview.get().<ImageView>findViewById(R.id.image).getDrawable() instanceof BitmapDrawable);
        WorkDay.tap(preview.get().findViewById(R.id.buttonSave));
        // For a recognition question, Save shows a MaterialDialog instead of finishing. The
        // controller is returned so callers can also drive the preview's lifecycle.
        WorkDay.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        return preview;
    }

    @Test
    public void aSinglePhotoForOnlineRecognitionIsOfferedForSending() throws Exception {
        // No server is involved here; the test only checks that the dialog is showing, the preview
        // is still open, and its list holds the one photo.
        PicturePreviewActivity preview = savedForOnlineRecognition().get();
        MaterialDialog send = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(send.isShowing() && !preview.isFinishing());
        assertEquals(1, send.getCustomView().<RecyclerView>findViewById(R.id.photo_listView).getAdapter().getItemCount());
    }

    @Test
    public void onlineRecognitionThatFailsToSendOffersARepeat() throws Exception {
        // the blob storage has no container for the photos
        server = WorkDay.serve(Map.of("services.json", "[{\"ID\":0,\"Name\":\"GenerateSasTokens\"},{\"ID\":0,\"Name\":\"OnlineRecognition\"}]"));
        // Same setup as the success test, except that no blob directory is created, so sending the
        // photo fails.
        WorkDay.online();
        WorkDay.startAfterFullDownload(server, WorkDay.login());
        PicturePreviewActivity preview = savedForOnlineRecognition().get();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        String failed = App.getApp().getString(R.string.error_send_photo);
        WorkDay.await(() -> failed.contentEquals(preview.<TextView>findViewById(R.id.text_info).getText()));
        assertEquals(failed, preview.<TextView>findViewById(R.id.text_info).getText().toString());
        // After the failed send, the repeat button is shown so the user can try again.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.btn_repeat_recog).getVisibility());
    }

    /** Whether a thread not among those given runs the preview's code (its clocks). */
    private static boolean previewClockRuns(Set<Thread> earlier) {
        // Looks for a thread started after the earlier snapshot with a stack frame in any class
        // whose name begins with PicturePreviewActivity's. The prefix also matches its nested and
        // anonymous classes, such as PicturePreviewActivity$1.
        return Thread.getAllStackTraces().entrySet().stream().anyMatch(t -> !earlier.contains(t.getKey())
                && Arrays.stream(t.getValue()).anyMatch(f -> f.getClassName().startsWith(PicturePreviewActivity.class.getName())));
    }

    @Test
    public void leavingWhileWaitingForTheRecognitionAnswerStopsTheClock() throws Exception {
        // Port 0 picks a free port on loopback. Nothing ever accepts or reads on this socket, so a
        // request sent to it gets no answer. try-with-resources closes it when the test ends.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) { // the recognition service, slow to answer
            // The OnlineRecognition entry carries a Url pointing at the silent socket, so the
            // recognition request waits with no reply.
            server = WorkDay.serve(Map.of("services.json", "[{\"ID\":0,\"Name\":\"GenerateSasTokens\"},{\"ID\":0,\"Name\":\"OnlineRecognition\","
                    + "\"Url\":\"https://127.0.0.1:" + silent.getLocalPort() + "/\"}]"));
            java.nio.file.Files.createDirectories(server.blob("prod0app0rcnn0ml0", "photos", "x").getParent());
            WorkDay.online();
            WorkDay.startAfterFullDownload(server, WorkDay.login());
            ActivityController<PicturePreviewActivity> preview = savedForOnlineRecognition();
            // Snapshot taken just before sending, so any thread the send starts counts as new in
            // previewClockRuns.
            Set<Thread> earlier = Thread.getAllStackTraces().keySet();
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            String waiting = App.getApp().getString(R.string.online_recognition_wait);
            WorkDay.await(() -> waiting.contentEquals(preview.get().<TextView>findViewById(R.id.text_info).getText()));
            assertEquals(waiting, preview.get().<TextView>findViewById(R.id.text_info).getText().toString());

            // Back, then pause, stop and destroy, is the order a user leaving the screen produces.
            // The test then waits for the preview's threads to end.
            preview.get().onBackPressed();
            preview.pause().stop().destroy();
            WorkDay.await(() -> !previewClockRuns(earlier));
            assertFalse(previewClockRuns(earlier));
        }
    }

    /**
     * A neural question with the on-camera network on: the camera loads the model the app ships (PyTorch stand-in, which
     * scores the classes its file names by the picture's bright share), the preview runs it on the picture taken and shows the
     * classes found; the camera releases the model when closed.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void offlineRecognitionShowsTheClassesFoundOnThePicture() throws Exception {
        // The SmartCameraClass sync sends two classes, each with a display translation; the
        // preview shows the translation, not the class name.
        server = WorkDay.serve(Map.of("services.json", "[{\"ID\":1,\"Name\":\"SmartCameraClass\"}]", "sync/SmartCameraClass.json",
                "[{\"className\":\"shelf\",\"translate\":\"Shelf is full\"},{\"className\":\"bottle\",\"translate\":\"Bottle\"}]"));
        // checkPermission allows everything, while checkExit throws, so the app's System.exit
        // becomes an exception instead of ending the test JVM. tearDown removes this manager.
        System.setSecurityManager(new SecurityManager() { // the app ends its process at the download's end: not this JVM
            public void checkPermission(java.security.Permission permission) { }
            public void checkExit(int status) { throw new SecurityException("the app's process ends here"); }
        });
        WorkDay.online();
        WorkDay.startAfterFullDownload(server, WorkDay.login());
        // WorkDay.rows joins rows with commas, so a comma shows that at least two classes are
        // stored.
        WorkDay.await(() -> WorkDay.rows("select name from SmartCameraClass").contains(","));
        assertEquals("shelf,bottle", WorkDay.rows("select name from SmartCameraClass order by id")); // both classes sent are kept
        // Turns on the in-camera network setting and flags the settings for re-initialisation, so
        // CameraActivity loads the model when it opens.
        Db.getInstance().execSQL("insert into Settings (Name, Value) values (?, ?)", new Object[]{"renbevio_camera_enable_nn", "1"});
        LocalSettings.setIsNeedReInit(true);
        // isNeedDL is 1 and the other two flags are 0, so only the on-camera recognition path
        // applies to this question.
        QuestItems question = new Gson().fromJson("{\"iD\":\"Q-5\",\"isNeedDL\":1,\"isNeedIR\":0,\"isNeedCS\":0}", QuestItems.class);
        Intent open = cameraFor(question, "A-5");
        ActivityController<CameraActivity> opened = Robolectric.buildActivity(CameraActivity.class, open).setup();
        // mModule is a static field set while the camera is set up, and cleared again once the
        // activity is destroyed.
        assertNotNull(CameraActivity.mModule);
        // A 64×48 picture filled entirely with white; the preview is expected to show the first
        // class's translation for it.
        BufferedImage white = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = white.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 64, 48);
        takePicture(opened.get().findViewById(R.id.camera), white);
        PicturePreviewActivity preview = Robolectric.buildActivity(PicturePreviewActivity.class, shadowOf(opened.get()).getNextStartedActivity()).setup().get();
        WorkDay.await(() -> preview.<TextView>findViewById(R.id.textViewPytorch).getText().length() > 0);
        assertEquals("Shelf is full", preview.<TextView>findViewById(R.id.textViewPytorch).getText().toString());
        opened.destroy();
        assertNull(CameraActivity.mModule);
    }

    /** A planogram of one scene: its photo is taken with the device's camera app and kept with the scene; the scene master opens it. */
    @Test
    public void planogramScenePhotoIsTakenAndOpensTheSceneMaster() throws Exception {
        Db db = Db.getInstance();
        // Planogram PL-1 uses shelf.jpg as its picture and has one scene, SC-1, a rectangle from
        // (10,10) to (60,60).
        db.execSQL("insert into Planograms (id, name, startDate, endDate, photoName) values (?, ?, ?, ?, ?)", new Object[]{"PL-1", "shelf", "2020-01-01", "2099-01-01", "shelf.jpg"});
        db.execSQL("insert into PlanogramsScenes (id, planogramId, topLeftX, topLeftY, bottomRightX, bottomRightY, color) values (?, ?, ?, ?, ?, ?, ?)",
                new Object[]{"SC-1", "PL-1", 10, 10, 60, 60, "#FF0000"});
        // The storage folder and file rows place the planogram image at DOCUMENTS_ROOT_DIRECTORY
        // plus "plans/shelf.jpg", where a 200×100 JPEG is written.
        db.execSQL("insert into StorageFolders (ID, FolderName) values (?, ?)", new Object[]{"F-1", "plans"});
        db.execSQL("insert into StorageFiles (iD, FileName, folderID) values (?, ?, ?)", new Object[]{"SF-1", "shelf.jpg", "F-1"});
        File plan = new File(DocHelper.DOCUMENTS_ROOT_DIRECTORY + "plans/shelf.jpg");
        plan.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "jpg", plan);
        RenbevioContext.getInstance().setCurrent_visit(new Gson().fromJson("{\"id\":\"V-6\",\"ttExtId\":\"TT-1\"}", Visits.class));
        // The camera permission is granted up front; the test expects a capture Intent right after
        // the scene tap.
        shadowOf(App.getApp()).grantPermissions(android.Manifest.permission.CAMERA);
        PhotoPlanogramMasterActivity master = Robolectric.buildActivity(PhotoPlanogramMasterActivity.class,
                new Intent(App.getApp(), PhotoPlanogramMasterActivity.class).putExtra(PhotoPlanogramMasterActivity.PLANOGRAM_ID, "PL-1")
                        .putExtra(PhotoPlanogramMasterActivity.QUEST_ITEM, "{\"iD\":\"Q-6\"}")
                        .putExtra(PhotoPlanogramMasterActivity.QUEST_ANSWER_ID, "A-6")).setup().get();
        WorkDay.await(() -> sceneView(master) != null);

        WorkDay.tap(sceneView(master));
        // Tapping the scene overlay hands off to the device's camera app through
        // ACTION_IMAGE_CAPTURE.
        Intent capture = shadowOf(master).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // the camera app writes the picture to the file the content URI names
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the picture into the directory that createImageForQuestion uses, under the output
        // URI's last path segment, where the content URI is expected to resolve.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(FileUtils.createImageForQuestion("any").getParentFile(), output.getLastPathSegment()));
        // RESULT_OK with null data matches a camera app that wrote its picture to EXTRA_OUTPUT.
        shadowOf(master).receiveResult(capture, Activity.RESULT_OK, null);
        WorkDay.await(() -> !WorkDay.rows("select planogramSceneId from Files").isEmpty());
        // The Files row ties the photo to scene SC-1, answer A-6 and the current visit V-6.
        assertEquals("SC-1 A-6 V-6", WorkDay.rows("select planogramSceneId || ' ' || QuestionAnswerID || ' ' || VisitID from Files"));

        // Once the scene has its photo, the overlay's drawable is no longer a StateListDrawable.
        // Only then does tapping it open the scene screen instead of the camera.
        WorkDay.await(() -> !(((ImageView) sceneView(master)).getDrawable() instanceof StateListDrawable));
        WorkDay.tap(sceneView(master));
        Intent scene = shadowOf(master).getNextStartedActivity();
        assertEquals(PhotoPlanogramSceneActivity.class.getName(), scene.getComponent().getClassName());
        // Setting up the scene screen from the master's Intent checks that it opens with the
        // extras the master passes.
        Robolectric.buildActivity(PhotoPlanogramSceneActivity.class, scene).setup();
    }

    /** The overlay the planogram screen adds for its scene (the first view with a click action). */
    private static View sceneView(PhotoPlanogramMasterActivity master) {
        // Skips the planogram image itself and returns the first other child with a click
        // listener, or null while no such overlay has been added.
        ViewGroup layout = master.findViewById(R.id.mainLayout);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getId() != R.id.ivPlanogram && layout.getChildAt(i).hasOnClickListeners()) return layout.getChildAt(i);
        }
        return null;
    }

    /** A recorded video (the camera device hands the CameraView a file) opens in the video preview, which plays it. */
    @Test
    public void aRecordedVideoOpensInTheVideoPreview() throws Exception {
        QuestItems question = new QuestItems();
        question.iD = "Q-7";
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraFor(question, "A-7")).setup().get();
        // A 2048-byte file of zeros serves as the recorded video; the preview only needs its file
        // URI.
        File video = new File(App.getApp().getFilesDir(), "video.mp4");
        java.nio.file.Files.write(video.toPath(), new byte[2048]);
        VideoResult.Stub stub = stub(VideoResult.Stub.class);
        stub.file = video;
        stub.size = new Size(64, 48);
        stub.facing = Facing.BACK;
        // The video takes the same route as a picture, through dispatchOnVideoTaken on the
        // CameraView's callbacks.
        dispatch(camera.findViewById(R.id.camera), "dispatchOnVideoTaken", stub);

        Intent open = shadowOf(camera).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), open.getComponent().getClassName());
        // The answer id from the camera's Intent is passed on to the video preview.
        assertEquals("A-7", open.getStringExtra("picture_preview_question_answer_id"));
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, open).setup().get();
        VideoView player = preview.findViewById(R.id.video);
        assertEquals(Uri.fromFile(video).toString(), shadowOf(player).getVideoURIString());
        // the device's player has the video ready
        shadowOf(player).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(player.isPlaying());
        assertTrue(preview.findViewById(R.id.buttonCreatePano).hasOnClickListeners());
    }

    /** The row at a position of a list, laid out as the screen draws it. */
    private static View row(RecyclerView list, int position) {
        // Delegates to WorkDay.row, which lays the list out so the row at that position exists
        // before it is read.
        return WorkDay.row(list, position);
    }

    /** The networks the full download lists are shown in the drawer's screen; one is downloaded from the blob store and deleted. */
    @Test
    public void aNeuralNetworkIsListedDownloadedAndDeleted() throws Exception {
        // The network list offers NN-1, whose model file is served as a 4096-byte blob; the test
        // later checks that exact size on disk.
        server = WorkDay.serve(Map.of(
                "services.json", "[{\"ID\":1,\"Name\":\"MobileNeuralNetworks\"},{\"ID\":0,\"Name\":\"MobileNNGetBlobSasUrl\"}]",
                "sync/MobileNeuralNetworks.json", "[{\"neuralNetworkId\":\"NN-1\",\"neuralNetworkVersion\":\"1.0\",\"nnPath\":\"models/shelf.ptl\","
                        + "\"configPath\":\"\",\"nnFileName\":\"shelf.ptl\",\"configFileName\":\"\",\"description\":\"Shelf\"}]",
                "blobs/prod0app0rcnn0ml0/models/shelf.ptl", "x".repeat(4096)));
        // WorkManager runs work only in the app's main process, named by the package manager on a device (null here),
        // and keeps its first instance for the sandbox's later tests: a fresh one on this test's app
        App.getApp().getApplicationInfo().processName = App.getApp().getPackageName();
        // Clearing WorkManagerImpl's static sDefaultInstance makes the next lookup build a new
        // WorkManager for this test's application.
        Field first = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        first.setAccessible(true);
        first.set(null, null);
        WorkDay.online();
        StartActivity start = WorkDay.startAfterFullDownload(server, WorkDay.login());
        ((NavigationView) start.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_neural_networks, 0);
        // Skips the other activities the start screen has launched until the neural-network
        // screen's Intent comes up.
        Intent open;
        do open = shadowOf(start).getNextStartedActivity();
        while (!NeuralNetworksActivity.class.getName().equals(open.getComponent().getClassName()));
        NeuralNetworksActivity screen = Robolectric.buildActivity(NeuralNetworksActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvNeuralList);
        // Two items are expected: row 0 is a header, and row 1 is the network named Shelf.
        WorkDay.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Shelf", row(list, 1).<TextView>findViewById(R.id.tv_nn_name).getText().toString());

        WorkDay.tap(row(list, 1).findViewById(R.id.ic_download));
        String done = App.getApp().getString(R.string.neural_networks_files_downloaded);
        // The download ends with a toast, which the test uses as its completion signal before
        // checking the file and the header text.
        WorkDay.await(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        File file = new File(DocHelper.NEURAL_FILES_DIRECTORY, "shelf.ptl");
        assertEquals(4096, file.length());
        assertEquals(App.getApp().getString(R.string.neural_networks_installed),
                row(list, 0).<TextView>findViewById(R.id.tvHeaderRV).getText().toString());

        // Delete asks for confirmation; its positive button removes the file and resets the
        // network's downloaded column to 0.
        WorkDay.tap(row(list, 1).findViewById(R.id.ic_delete));
        WorkDay.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        WorkDay.await(() -> !file.exists() && WorkDay.rows("select downloaded from NeuralNetworks").equals("0"));
        assertTrue(!file.exists());
        assertEquals("0", WorkDay.rows("select downloaded from NeuralNetworks"));
    }
}
