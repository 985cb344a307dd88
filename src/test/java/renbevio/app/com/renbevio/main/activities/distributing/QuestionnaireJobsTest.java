/*
 * Robolectric tests that drive the app's screens after a full download. WorkDay.serve answers with
 * canned sync JSON, WorkDay.online and WorkDay.login sign in, and WorkDay.startAfterFullDownload
 * returns the start screen. Most tests then tap views and idle the main looper, and check results
 * by SQL on the app database through WorkDay.rows and by the request bodies the server recorded
 * through uploads. The static helpers build sync rows (step, item, assignment) and wrap common
 * screen moves. The server and startScreen fields carry state from the setup helpers to the test
 * body and to tearDown. A few tests call data classes directly to check that marking rows as sent
 * touches only the rows read before the send.
 */
package renbevio.app.com.renbevio.main.activities.distributing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renbevio.app.com.renbevio.main.clean.WorkDay.rows;
import static renbevio.app.com.renbevio.main.clean.WorkDay.next;
import static renbevio.app.com.renbevio.main.clean.WorkDay.started;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.GPSActivity;
import renbevio.app.com.renbevio.main.activities.ShareActivity;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TaskApproveActivity;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TaskCreateActivity;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TaskEditActivity;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TaskPreviewActivity;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TasksActivity;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.activities.urgent.ReportingActivityUrgent;
import renbevio.app.com.renbevio.main.activities.urgent.UrgentActivity;
import renbevio.app.com.renbevio.main.adapters.StagesHelper;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.ProcessEnd;
import renbevio.app.com.renbevio.main.clean.WorkDay;
import renbevio.app.com.renbevio.main.clean.data.remote.dto.UrgentActivitiesResponse;
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.UrgUpdateStatusesPostBody;
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.UrgentResultsPostBody;
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse;
import renbevio.app.com.renbevio.main.clean.domain.repository.UrgentActivitiesRemoteRepository;
import renbevio.app.com.renbevio.main.clean.domain.usecase.urgentactiv.SendUrgentActivitiesResultsUseCase;
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.FieldEducationActivity;
import renbevio.app.com.renbevio.main.communication.pushNotification.RenbevioFirebaseMessagingService;
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.utils.SharedStorageKt;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.language.LocaleValuesLoader;
import com.google.gson.Gson;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPAReserve;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentStatuses;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio;
import stubserver.StubServer;

/**
 * After a full download from the stand-in server: the visit's questionnaire steps (with share),
 * urgent activities, personal assignments, field education.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireJobsTest {

    /**
     * Spliced into every item row so each questionnaire item has a validity window from a past
     * start to a far end, keeping it current on whatever day the test runs.
     */
    private static final String ALWAYS = "\"StartDate\":\"2000-01-01T00:00:00\",\"EndDate\":\"2100-01-01T00:00:00\"";

    /**
     * Set by each test or setup helper that serves sync data; tearDown stops it, and its null
     * check covers tests that never start a server.
     */
    private StubServer server;
    /**
     * Kept as the controller, not only the activity, so a test can later cycle the restarted start
     * screen's lifecycle (pause, stop, restart, resume) when another screen closes over it.
     */
    private ActivityController<StartActivity> startScreen; // the start screen assignmentsDay builds

    @After
    public void tearDown() throws ReflectiveOperationException {
        // Removes the security manager that assignmentsDay installs, so the exit hook does not
        // outlive that test; ProcessEnd.clear() is called for the same reason, so its state does
        // not reach the next test.
        System.setSecurityManager(null);
        if (server != null) server.stop();
        ProcessEnd.clear();
        // FileProvider keeps each authority's roots, which are this test's temporary folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field of FileProvider, so it must be made accessible, and
        // get(null) reads it as a static. Clearing it makes the next test's FileProvider build its
        // roots again from that test's own folders.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Builds one StepConfigClient row in stage "8", obligatory, for visit type "1", named "Step
     * <sort>". For example, step("S-1", "QH-1", 1, 1) gives step S-1 on header QH-1 with questType
     * 1 and sortId 1. The share step is built with an empty header, so the Steps queries that
     * filter QuestHeaderID != '' leave it out.
     */
    private static String step(String id, String header, int type, int sort) {
        return "{\"stepId\":\"" + id + "\",\"stageId\":\"8\",\"name\":\"Step " + sort + "\",\"questHeaderId\":\"" + header
                + "\",\"questType\":" + type + ",\"isObligatory\":1,\"sortId\":" + sort + ",\"visitTypesIds\":[\"1\"]}";
    }

    /**
     * Builds one QuestItems row with the ALWAYS window. Format, AnswerRecommend and ObligatoryFlag
     * are passed through as given; item("QI-2", "QH-2", "Facings", "6", "4", 1) makes an
     * obligatory item of header QH-2.
     */
    private static String item(String id, String header, String name, String format, String aim, int obligatory) {
        return "{\"ID\":\"" + id + "\",\"Name\":\"" + name + "\",\"QuestHeaderID\":\"" + header + "\"," + ALWAYS
                + ",\"AnswerFormatID\":\"" + format + "\",\"AnswerRecommend\":\"" + aim + "\",\"ObligatoryFlag\":" + obligatory + "}";
    }

    private static void idle() {
        // Runs the tasks due on the main looper, so work that a tap or an adapter update posted
        // has happened before the next check reads the views or the database.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view at that position, scrolled into the laid-out list. */
    private static View row(RecyclerView list, int position) {
        // Lists fill asynchronously, so this waits until the adapter exists and holds more than
        // position items before WorkDay.row fetches the view; position 2 waits for at least three
        // items.
        WorkDay.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        return WorkDay.row(list, position);
    }

    /** Taps the row of the assignments list with that title and builds the screen it opens. */
    private static <T extends Activity> T tapTask(Activity tasks, RecyclerView list, String title, Class<T> screen) {
        // Scans positions in order. Each row must be scrolled to and laid out by idle() before
        // findViewHolderForAdapterPosition returns a holder, because off-screen positions have
        // none. The first row whose assignmentTitle matches is tapped, so a later row with the
        // same title is never reached; when no row matches, the AssertionError names the title.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            idle();
            View row = list.findViewHolderForAdapterPosition(p).itemView;
            if (title.equals(((TextView) row.findViewById(R.id.assignmentTitle)).getText().toString())) {
                WorkDay.tap(row);
                // WorkDay.next returns the activity of the requested class that the tap on this
                // row started from the tasks screen.
                return next(tasks, screen);
            }
        }
        throw new AssertionError(title + " not listed");
    }

    private static void saved(TaskCreateActivity task) {
        // Save is tapped and the looper idled before the check. The assertion message carries the
        // screen's class name, so a failure shows which editor did not close.
        WorkDay.tap(task.findViewById(R.id.btn_save));
        idle();
        assertTrue(task.getClass().getSimpleName() + " stays open", task.isFinishing());
    }

    /** Taps the step at that position of the visit's steps drawer. */
    private static void tapStep(ListView steps, int position) {
        steps.setSelection(position); // the drawer's list scrolls to the step
        // The 50 ms lets the scroll and layout settle. getChildAt counts only visible children,
        // hence the subtraction: position 3 with first visible position 1 is child 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        WorkDay.tap(steps.getChildAt(position - steps.getFirstVisiblePosition()).findViewById(R.id.step_button));
    }

    private static MaterialDialog latestDialog() {
        // Idles first so a dialog posted by the previous tap exists. The cast fails with
        // ClassCastException when the latest dialog is not a MaterialDialog, as with the androidx
        // and platform AlertDialogs used elsewhere.
        idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private List<Path> uploads(String service) {
        // Rethrows the checked IOException unchecked, so this can be called inside the lambdas
        // given to WorkDay.await. The tests read get(0) as the first request body for a service
        // and get(1) as the second.
        try {
            return server.uploads(service);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void visitStepsOpenTheirQuestionnairesAndStoreAnswers() throws Exception {
        // One point TT-1 routed for "{{today}}", which fillDataRoute(new Date(), 10) then reads.
        // There are three questionnaire steps with headers QH-1 to QH-3 and questTypes 1 to 3,
        // plus the share step. QH-2 holds four items, one of them obligatory, and GetLastAnswers
        // gives QI-1 an earlier answer at TT-1.
        server = WorkDay.serve(Map.of(
                "services.json", "[{\"ID\":1,\"Name\":\"TT\"},{\"ID\":1,\"Name\":\"SalerRoutes\"},{\"ID\":1,\"Name\":\"StepConfigClient\"},"
                        + "{\"ID\":1,\"Name\":\"QuestHeaders\"},{\"ID\":1,\"Name\":\"QuestItems\"},{\"ID\":1,\"Name\":\"GetLastAnswers\"}]",
                "sync/TT.json", "[{\"ExtID\":\"TT-1\",\"Name\":\"Corner Shop\"}]",
                "sync/SalerRoutes.json", "[{\"routeDate\":\"{{today}}T00:00:00\",\"ttSortID\":1,\"ttExtID\":\"TT-1\"}]",
                "sync/StepConfigClient.json", "[" + step("S-1", "QH-1", 1, 1) + "," + step("S-2", "QH-2", 2, 2) + "," + step("S-3", "QH-3", 3, 3) + ","
                        + step(StagesHelper.STEP_SHARE, "", 0, 4) + "]",
                "sync/QuestHeaders.json", "[{\"ID\":\"QH-1\",\"Name\":\"Prepare\",\"questHeaderTypeId\":1},"
                        + "{\"ID\":\"QH-2\",\"Name\":\"Shelf\",\"questHeaderTypeId\":2},{\"ID\":\"QH-3\",\"Name\":\"Check\",\"questHeaderTypeId\":3}]",
                "sync/QuestItems.json", "[" + item("QI-1", "QH-1", "Clean the shelf", "1", "1", 0) + ","
                        + item("QI-2", "QH-2", "Facings", "6", "4", 1) + "," + item("QI-3", "QH-2", "Comment", "4", "", 0) + ","
                        + item("QI-5", "QH-2", "Display stand", "1", "1", 0) + "," + item("QI-6", "QH-2", "Shelf photo", "10", "", 0) + ","
                        + item("QI-4", "QH-3", "Rep was polite", "1", "1", 1) + "]",
                "sync/GetLastAnswers.json", "[{\"questItemId\":\"QI-1\",\"ttExtId\":\"TT-1\",\"begDate\":45000,\"answerText\":\"1\"}]"));
        WorkDay.online();
        StartActivity start = WorkDay.startAfterFullDownload(server, WorkDay.login());
        // The visit type list [1] matches the visitTypesIds ["1"] of the steps, so all four steps
        // appear in the drawer in sortId order.
        start.startVisit(PointsOfSale.fillDataRoute(new Date(), 10).getFirst(), new ArrayList<>(List.of(1)));
        WorkDay.await(() -> start.findViewById(R.id.steps_view) != null);
        ListView steps = start.findViewById(R.id.steps_view);
        // Captured so the QuestAnswers query can be limited to this visit's answers.
        String visit = RenbevioContext.getInstance().getCurrentVisit().getId();

        // Type 1: the preparing questionnaire, its last answer shown once the grid settings ask for it.
        tapStep(steps, 0);
        TasksOnVisitActivity tasks = next(start, TasksOnVisitActivity.class);
        // The column settings dialog's checkbox adds the last-answer column. The await waits until
        // that cell holds more than one character, and the next check expects the localized yes
        // for QI-1's earlier answerText.
        shadowOf(tasks).clickMenuItem(R.id.action_column_set);
        MaterialDialog settings = latestDialog();
        ((CheckBox) settings.getCustomView().findViewById(R.id.checkBoxLastAnswer)).setChecked(true);
        WorkDay.tap(settings.getActionButton(DialogAction.POSITIVE));
        RecyclerView prepared = tasks.findViewById(R.id.quest_supervizer_view);
        WorkDay.await(() -> ((TextView) row(prepared, 0).findViewById(R.id.q_last_answer)).getText().length() > 1);
        assertEquals("Clean the shelf", ((TextView) row(prepared, 0).findViewById(R.id.q_name)).getText().toString());
        assertEquals(LocaleValuesLoader.INSTANCE.getYES(), ((TextView) row(prepared, 0).findViewById(R.id.q_last_answer)).getText().toString());
        // Closing the first questionnaire marks S-1 done, which the Steps query below shows as
        // "S-1 1".
        shadowOf(tasks).clickMenuItem(R.id.action_preview_done);

        // Type 2: the grid (an ordinary header type opens the grid of blocks). While the obligatory question is empty,
        // "done" shows the code's message and the step stays open; then a number, a text, a yes and a photo (camera).
        tapStep(steps, 1);
        // The step opens ReportingActivityGrid, which opens ReportingActivityEquipment in turn, so
        // next is applied twice to follow both starts.
        ReportingActivityEquipment grid = next(next(start, ReportingActivityGrid.class), ReportingActivityEquipment.class);
        RecyclerView questions = grid.findViewById(R.id.quest_recycler_view);
        // Waits until at least three questions are listed, so "done" is tried on the loaded grid
        // and not on an empty one.
        row(questions, 2);
        shadowOf(grid).clickMenuItem(R.id.action_preview_done);
        MaterialDialog warning = latestDialog();
        assertEquals(grid.getString(R.string.need_photo), warning.getContentView().getText().toString());
        warning.dismiss();
        // Ordered by SortID, with the share step left out by its empty header. The warning has
        // left S-2 undone while S-1 stays done.
        assertEquals("S-1 1,S-2 0,S-3 0", rows("select StepID || ' ' || Done from Steps where QuestHeaderID != '' order by SortID"));

        // A question is selected by tapping its row, with idle letting the selection settle. The
        // keypad then writes to the selected item: buttonFour followed by buttonTwo stores 42 for
        // QI-2.
        WorkDay.tap(row(questions, 0).findViewById(R.id.tableRowQuest));
        idle();
        WorkDay.tap(grid.findViewById(R.id.buttonFour));
        WorkDay.tap(grid.findViewById(R.id.buttonTwo));
        WorkDay.tap(row(questions, 1).findViewById(R.id.tableRowQuest));
        idle();
        WorkDay.tap(grid.findViewById(R.id.buttonPencil));
        // The pencil button opens a text dialog; its positive action stores "Dusty" for QI-3, the
        // second row.
        MaterialDialog text = latestDialog();
        text.getInputEditText().setText("Dusty");
        WorkDay.tap(text.getActionButton(DialogAction.POSITIVE));
        WorkDay.tap(row(questions, 2).findViewById(R.id.tableRowQuest));
        idle();
        WorkDay.tap(grid.findViewById(R.id.buttonYes));
        WorkDay.tap(row(questions, 3).findViewById(R.id.tableRowQuest));
        idle();
        // Granted before the photo button, so the tap starts the capture intent directly. The
        // intent must carry an EXTRA_OUTPUT URI where the photo will be written.
        shadowOf(App.getApp()).grantPermissions(android.Manifest.permission.CAMERA);
        WorkDay.tap(grid.findViewById(R.id.buttonPhoto));
        idle();
        Intent camera = shadowOf(grid).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Only this visit's non-empty answers are listed, ordered by item id. The camera result is
        // never delivered, so QI-6 has no answer and exactly three rows remain.
        assertEquals("QI-2=42,QI-3=Dusty,QI-5=" + LocaleValuesLoader.INSTANCE.getYES(),
                rows("select QuestItemID || '=' || Answer from QuestAnswers where VisitID = ? and Answer != '' order by QuestItemID", visit));
        // With the obligatory QI-2 now answered, "done" closes the step: S-2 turns to 1 and S-3
        // stays 0.
        shadowOf(grid).clickMenuItem(R.id.action_preview_done);
        idle();
        assertEquals("S-1 1,S-2 1,S-3 0", rows("select StepID || ' ' || Done from Steps where QuestHeaderID != '' order by SortID"));

        // Type 3: the supervisor's check lists its questions.
        tapStep(steps, 2);
        // The type-3 step opens SupervizerActivity, whose list shows the single QH-3 item.
        SupervizerActivity check = next(start, SupervizerActivity.class);
        RecyclerView checked = check.findViewById(R.id.quest_supervizer_view);
        assertEquals("Rep was polite", ((TextView) row(checked, 0).findViewById(R.id.q_name)).getText().toString());
        shadowOf(check).clickMenuItem(R.id.action_preview_done);

        // Share: the answered questionnaire as text with its photos in batches of ten, then as an .xls file.
        // Eleven shelf photos, stored as the camera's result stores them.
        QuestItems shelfPhoto = new QuestItems();
        // Only the id is set, since addNewFile is given this object to link each photo to QI-6.
        // Eleven photos make the share below split them into a batch of ten and a batch of one.
        shelfPhoto.iD = "QI-6";
        for (int i = 0; i < 11; i++) {
            File photo = new File(App.getApp().getFilesDir(), "shelf" + i + ".jpg");
            // Each photo gets one byte, so the final length check of 1 shows that the export left
            // the original file as it was.
            Files.write(photo.toPath(), new byte[]{1});
            // Fully qualified because java.nio.file.Files is imported under the same simple name.
            new renbevio.app.com.renbevio.main.businessLayer.json_objects.Files("quest photo", photo.getPath())
                    .addNewFile(shelfPhoto, "A-" + i, null, RenbevioContext.getInstance().getCurrentVisit(), "md5", null);
        }
        tapStep(steps, 3);
        ShareActivity share = next(start, ShareActivity.class);
        ListView headers = share.findViewById(R.id.list_q);
        WorkDay.await(() -> headers.getAdapter() != null);
        // Ticks the first questionnaire header for sharing; fab_confirm then opens the format
        // choice between text and Excel.
        WorkDay.tap(headers.getChildAt(0).findViewById(R.id.checkboxCategory));
        WorkDay.tap(share.findViewById(R.id.fab_confirm));
        MaterialDialog choice = latestDialog();
        ((RadioButton) choice.getCustomView().findViewById(R.id.rbTypeText)).setChecked(true);
        WorkDay.tap(choice.getActionButton(DialogAction.POSITIVE));
        WorkDay.tap(latestDialog().getActionButton(DialogAction.POSITIVE)); // the text first
        // The started intent wraps the real send intent in EXTRA_INTENT, as Intent.createChooser
        // does, so the text is read from the inner intent.
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String shared = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("Facings") && shared.contains("42") && shared.contains("Dusty"));
        // After the text, one dialog follows per photo batch. Its title ends with the batch size
        // (10, then 1 for eleven photos), and each positive tap sends exactly that many stream
        // URIs.
        for (int batch : new int[]{10, 1}) {
            MaterialDialog photos = latestDialog();
            assertTrue(photos.getTitleView().getText().toString().endsWith(" " + batch));
            WorkDay.tap(photos.getActionButton(DialogAction.POSITIVE));
            Intent images = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(batch, images.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        }
        WorkDay.tap(share.findViewById(R.id.fab_confirm));
        choice = latestDialog();
        ((RadioButton) choice.getCustomView().findViewById(R.id.rbTypeExcel)).setChecked(true);
        WorkDay.tap(choice.getActionButton(DialogAction.POSITIVE));
        // The Excel export finishes asynchronously, so the test waits with peek, which leaves the
        // intent queued for the getNextStartedActivity call that follows.
        WorkDay.await(() -> shadowOf(share).peekNextStartedActivity() != null);
        Intent files = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        List<android.net.Uri> streams = files.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertTrue(String.valueOf(streams), streams.get(0).getPath().endsWith(".xls"));
        assertEquals(1, new File(App.getApp().getFilesDir(), "shelf0.jpg").length()); // the export copies the photos, it keeps them
    }

    /** "Without answer or not in aim" lists the question not yet answered on the visit, though an earlier visit answered it, not the one in its aim. */
    @Test
    public void withoutAnswerOrNotInAimListsTheQuestionNotYetAnsweredOnTheVisit() throws Exception {
        // Only headers and items are downloaded. There is no route or step, because the filter is
        // called directly on the data class.
        server = WorkDay.serve(Map.of("services.json", "[{\"ID\":1,\"Name\":\"QuestHeaders\"},{\"ID\":1,\"Name\":\"QuestItems\"}]",
                "sync/QuestHeaders.json", "[{\"ID\":\"QH-1\",\"Name\":\"Shelf\",\"questHeaderTypeId\":2}]",
                "sync/QuestItems.json", "[" + item("QI-1", "QH-1", "Display stand", "1", "1", 0) + "," + item("QI-2", "QH-1", "Price tags", "1", "1", 0) + "]"));
        WorkDay.online();
        WorkDay.startAfterFullDownload(server, WorkDay.login());
        // The current visit V-2 at TT-1 is set straight from JSON, without starting it from a
        // route.
        RenbevioContext.getInstance().setCurrent_visit(new Gson().fromJson("{\"id\":\"V-2\",\"ttExtId\":\"TT-1\",\"visitTypeIds\":[1]}", Visits.class));
        String answer = "insert into QuestAnswers (ID, VisitID, QuestItemID, Answer, isObligatory) values (?, ?, ?, ?, 0)";
        Db.getInstance().execSQL(answer, new Object[]{"A-1", "V-2", "QI-1", LocaleValuesLoader.INSTANCE.getYES()}); // in its aim on this visit
        Db.getInstance().execSQL(answer, new Object[]{"A-2", "V-1", "QI-2", LocaleValuesLoader.INSTANCE.getYES()}); // on an earlier visit only

        // Both items have aim "1", and both answers are the localized yes. QI-1 has that answer on
        // V-2 and is left out. QI-2 was answered only on V-1, so it counts as unanswered on this
        // visit and is the single row listed.
        QuestItems.QuestItemsList listed = QuestItems.getQuestItemsByCurrentTTorChannel("QH-1", null, QuestionFilter.WITHOUT_ANSWER_OR_NOT_IN_AIM);
        assertEquals(1, listed.size());
        assertEquals("QI-2", listed.get(0).iD);
    }

    /** The percent key's calculator where the user's language writes numbers with a decimal comma: the share is stored with a point. */
    @Test
    public void percentCalculatorStoresTheShareWithAPoint() throws Exception {
        // A single grid step with one item, QI-7, so the grid's first row is the share-of-shelf
        // question.
        server = WorkDay.serve(Map.of(
                "services.json", "[{\"ID\":1,\"Name\":\"TT\"},{\"ID\":1,\"Name\":\"SalerRoutes\"},{\"ID\":1,\"Name\":\"StepConfigClient\"},"
                        + "{\"ID\":1,\"Name\":\"QuestHeaders\"},{\"ID\":1,\"Name\":\"QuestItems\"}]",
                "sync/TT.json", "[{\"ExtID\":\"TT-1\",\"Name\":\"Corner Shop\"}]",
                "sync/SalerRoutes.json", "[{\"routeDate\":\"{{today}}T00:00:00\",\"ttSortID\":1,\"ttExtID\":\"TT-1\"}]",
                "sync/StepConfigClient.json", "[" + step("S-2", "QH-2", 2, 1) + "]",
                "sync/QuestHeaders.json", "[{\"ID\":\"QH-2\",\"Name\":\"Shelf\",\"questHeaderTypeId\":2}]",
                "sync/QuestItems.json", "[" + item("QI-7", "QH-2", "Share of shelf", "3", "", 0) + "]"));
        WorkDay.online();
        StartActivity start = WorkDay.startAfterFullDownload(server, WorkDay.login());
        // Set after the download and before the visit starts, so the grid and its calculator run
        // under that language.
        new SharedStorageKt(App.getApp()).setAppLanguage("uk"); // the language the user chose: "25,00"
        start.startVisit(PointsOfSale.fillDataRoute(new Date(), 10).getFirst(), new ArrayList<>(List.of(1)));
        WorkDay.await(() -> start.findViewById(R.id.steps_view) != null);
        tapStep(start.findViewById(R.id.steps_view), 0);
        ReportingActivityEquipment grid = next(next(start, ReportingActivityGrid.class), ReportingActivityEquipment.class);
        WorkDay.tap(row(grid.findViewById(R.id.quest_recycler_view), 0).findViewById(R.id.tableRowQuest));
        idle();
        WorkDay.tap(grid.findViewById(R.id.buttonCalc));
        // The calculator dialog is a platform AlertDialog, unlike the MaterialDialogs above, hence
        // the different cast.
        AlertDialog calc = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) calc.findViewById(R.id.input_input_count_cass)).setText("40");
        ((TextView) calc.findViewById(R.id.input_input_count_cass_with_k)).setText("10");
        WorkDay.tap(calc.getButton(AlertDialog.BUTTON_POSITIVE));
        // 10 out of 40 is 25 percent, and the stored answer is "25.00%", with two decimals and a
        // point even though the chosen language writes a comma.
        assertEquals("25.00%", rows("select Answer from QuestAnswers where QuestItemID = 'QI-7'"));
    }

    /** A grid of two yes/no items, the first with a comment but no answer, finished and then Cancel on the warning about such items. */
    private ReportingActivityEquipment gridAfterCancelOnTheUnansweredItemsWarning() throws Exception {
        // Two items of one grid step with the same format and aim, neither obligatory, so only the
        // comment-without-answer case triggers the warning.
        server = WorkDay.serve(Map.of(
                "services.json", "[{\"ID\":1,\"Name\":\"TT\"},{\"ID\":1,\"Name\":\"SalerRoutes\"},{\"ID\":1,\"Name\":\"StepConfigClient\"},"
                        + "{\"ID\":1,\"Name\":\"QuestHeaders\"},{\"ID\":1,\"Name\":\"QuestItems\"}]",
                "sync/TT.json", "[{\"ExtID\":\"TT-1\",\"Name\":\"Corner Shop\"}]",
                "sync/SalerRoutes.json", "[{\"routeDate\":\"{{today}}T00:00:00\",\"ttSortID\":1,\"ttExtID\":\"TT-1\"}]",
                "sync/StepConfigClient.json", "[" + step("S-2", "QH-2", 2, 1) + "]",
                "sync/QuestHeaders.json", "[{\"ID\":\"QH-2\",\"Name\":\"Shelf\",\"questHeaderTypeId\":2}]",
                "sync/QuestItems.json", "[" + item("QI-1", "QH-2", "Display stand", "1", "1", 0) + "," + item("QI-2", "QH-2", "Price tags", "1", "1", 0) + "]"));
        WorkDay.online();
        StartActivity start = WorkDay.startAfterFullDownload(server, WorkDay.login());
        start.startVisit(PointsOfSale.fillDataRoute(new Date(), 10).getFirst(), new ArrayList<>(List.of(1)));
        WorkDay.await(() -> start.findViewById(R.id.steps_view) != null);
        tapStep(start.findViewById(R.id.steps_view), 0);
        ReportingActivityEquipment grid = next(next(start, ReportingActivityGrid.class), ReportingActivityEquipment.class);
        WorkDay.tap(row(grid.findViewById(R.id.quest_recycler_view), 0).findViewById(R.id.tableRowQuest));
        idle();
        TextView comment = grid.findViewById(R.id.input_comments);
        comment.setText("Broken");
        // IME_ACTION_DONE commits the typed comment to the selected item QI-1, which still has no
        // answer.
        comment.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        shadowOf(grid).clickMenuItem(R.id.action_preview_done);
        // The warning is an androidx AlertDialog. Its negative button, Cancel, keeps the grid open
        // and filtered to the items that have a comment but no answer.
        WorkDay.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        return grid;
    }

    /** Cancel on that warning lists the items with a comment but no answer, and a grouping chosen then keeps that filter in the title. */
    @Test
    public void cancelOnTheUnansweredItemsWarningListsThemAndAGroupingKeepsThatFilter() throws Exception {
        ReportingActivityEquipment grid = gridAfterCancelOnTheUnansweredItemsWarning();
        shadowOf(grid).clickMenuItem(R.id.item_by_brand);
        idle();
        // After grouping by brand, the list still holds the one commented item, QI-1.
        assertEquals(1, ((RecyclerView) grid.findViewById(R.id.quest_recycler_view)).getAdapter().getItemCount());
        // The title joins the filter's text with the grouping's name in parentheses, which shows
        // the grouping did not reset the filter.
        assertEquals(grid.getString(R.string.q_wito_a_but_comment_or_photo) + " (" + grid.getString(R.string.by_brend) + ")",
                ((TextView) grid.findViewById(R.id.title_filter)).getText().toString());
    }

    @Test
    public void urgentActivitySyncsOpensAndPostsStatusesAndResults() throws Exception {
        // The ID 1 entries go to the full download. UrgentActs and QitemsGet, listed with ID 0,
        // are fetched only when the urgent list syncs, and the three other ID 0 entries name the
        // endpoints whose request bodies the test reads. U-1 is current, while U-2 begins in the
        // far future.
        server = WorkDay.serve(Map.of(
                "services.json", "[{\"ID\":1,\"Name\":\"QuestCategories\"},{\"ID\":1,\"Name\":\"QuestHeaders\"},{\"ID\":0,\"Name\":\"UrgentActs\"},"
                        + "{\"ID\":0,\"Name\":\"QitemsGet\"},{\"ID\":0,\"Name\":\"UrgentPostResult\"},{\"ID\":0,\"Name\":\"UrgentStatusUp\"},"
                        + "{\"ID\":0,\"Name\":\"StorageFilesByQuestHeaders\"}]",
                "sync/QuestHeaders.json", "[{\"ID\":\"UQH-1\",\"Name\":\"Prices\",\"questHeaderTypeId\":1}]",
                "sync/UrgentActs.json", "[{\"id\":\"U-1\",\"name\":\"Price check\",\"questHeaderId\":\"UQH-1\",\"beginDateTime\":\"2000-01-01T00:00:00\","
                        + "\"endDateTime\":\"2100-01-01T00:00:00\",\"questItemQty\":1,\"preparationTimeMin\":0},"
                        + "{\"id\":\"U-2\",\"name\":\"Later\",\"questHeaderId\":\"UQH-1\",\"beginDateTime\":\"2099-01-01T00:00:00\","
                        + "\"endDateTime\":\"2100-01-01T00:00:00\",\"questItemQty\":1,\"preparationTimeMin\":0}]",
                "sync/QitemsGet.json", "[{\"id\":\"UQI-1\",\"name\":\"Price of milk\",\"questHeaderId\":\"UQH-1\",\"startDate\":\"2000-01-01T00:00:00\","
                        + "\"endDate\":\"2100-01-01T00:00:00\",\"answerFormatId\":\"5\",\"answerRecommend\":\"\",\"obligatoryFlag\":1,\"sortId\":1}]"));
        WorkDay.online();
        StartActivity start = WorkDay.startAfterFullDownload(server, WorkDay.login());

        // The push of an urgent activity opens the list from its notification; the list's menu syncs it from the server.
        Bundle push = new Bundle();
        // The gcm.n.* keys are the notification fields RemoteMessage reads, and NotificationType
        // is what leads the service to post its notification under NOTIFY_ID.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Urgent");
        push.putString("NotificationType", "URGENTACTIVITY");
        Robolectric.setupService(RenbevioFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));
        Notification shown = shadowOf(App.getApp().getSystemService(NotificationManager.class)).getNotification(RenbevioFirebaseMessagingService.NOTIFY_ID);
        // Built from the saved intent of the notification's PendingIntent, as a tap on the
        // notification would start it.
        UrgentActivity urgent = Robolectric.buildActivity(UrgentActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
        shadowOf(urgent).clickMenuItem(R.id.action_sync_ur);
        RecyclerView acts = urgent.findViewById(R.id.recyclerview_urgent);
        // Waits for both activities in the list and for the urgent questions to be stored; after
        // the sync, both rows have status 2.
        WorkDay.await(() -> acts.getAdapter() != null && acts.getAdapter().getItemCount() == 2 && !rows("select id from QuestItemsUrgent").isEmpty());
        assertEquals("U-1 2,U-2 2", rows("select id || ' ' || status from UrgentActivity order by id"));
        // With an activity under way, the urgent bar shows on the start screen and opens the list.
        View bar = start.findViewById(R.id.laytexUrgent);
        WorkDay.await(bar::isShown);
        WorkDay.tap(bar);
        assertNotNull(started(start, UrgentActivity.class));

        // An activity whose time has not come yet does not open (clicks closer than 1.5 s apart are ignored).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The list order is not fixed, so the row of "Later" is found by the first word of row 0's
        // name; the other row is 1 - later.
        int later = "Later".equals(((TextView) row(acts, 0).findViewById(R.id.urgName)).getText().toString().split(" ")[0]) ? 0 : 1;
        WorkDay.tap(row(acts, later).findViewById(R.id.clickView));
        assertEquals(urgent.getString(R.string.urg_no_start), ShadowToast.getTextOfLatestToast());
        WorkDay.tap(row(acts, 1 - later).findViewById(R.id.clickView));
        // Opening U-1 posts status 3 as the first UrgentStatusUp body.
        ReportingActivityUrgent report = next(urgent, ReportingActivityUrgent.class);
        WorkDay.await(() -> !uploads("UrgentStatusUp").isEmpty());
        assertTrue(Files.readString(uploads("UrgentStatusUp").get(0)).contains("{\"id\":\"U-1\",\"status\":3"));

        RecyclerView questions = report.findViewById(R.id.quest_recycler_view);
        // The search panel finds the question by its name, though it has no brand or category.
        RecyclerView.Adapter<?> all = questions.getAdapter();
        // action_elapsed shows the search panel. A submitted query swaps in a new adapter, so the
        // await compares adapter identity with the full list's adapter.
        shadowOf(report).clickMenuItem(R.id.action_elapsed);
        ((SearchView) report.findViewById(R.id.searchView)).setQuery("milk", true);
        WorkDay.await(() -> questions.getAdapter() != all);
        assertEquals(1, questions.getAdapter().getItemCount());
        WorkDay.tap(row(questions, 0).findViewById(R.id.tableRowQuest));
        idle();
        // buttonSeven writes 7 to the selected UQI-1, and the answer row is tied to the activity
        // through urg_id.
        WorkDay.tap(report.findViewById(R.id.buttonSeven));
        assertEquals("UQI-1 7", rows("select QuestItemID || ' ' || Answer from QuestAnswers where urg_id = 'U-1'"));
        shadowOf(report).clickMenuItem(R.id.action_preview_done);
        // Confirming "done" posts a second status body, 4 for U-1.
        WorkDay.tap(latestDialog().getActionButton(DialogAction.POSITIVE));
        WorkDay.await(() -> uploads("UrgentStatusUp").size() == 2);
        assertTrue(Files.readString(uploads("UrgentStatusUp").get(1)).contains("{\"id\":\"U-1\",\"status\":4"));

        // The day's upload sends the results (TaskSendToBlob makes this call).
        start.sendAllUrgentResults(EncryptedPreferences.INSTANCE.getNetworkToken());
        WorkDay.await(() -> !uploads("UrgentPostResult").isEmpty());
        String results = Files.readString(uploads("UrgentPostResult").get(0));
        // The results body must name the activity, the item and the answer "7" typed on the
        // keypad.
        assertTrue(results, results.contains("\"urgentActivityId\":\"U-1\"") && results.contains("\"answer\":\"7\"")
                && results.contains("\"questItemId\":\"UQI-1\""));
    }

    /** Only the statuses sent are marked: a row written after the list was read (finished meanwhile, or newly received) stays unsent. */
    @Test
    public void urgentStatusesWrittenAfterTheListWasReadStayUnsent() {
        // No server or screens: rows are written straight to UrgentActivity around one getStatuses
        // read.
        RenbevioContext.getInstance().setUserRenbevio(UserRenbevio.parseFromString(WorkDay.USER));
        String insert = "insert into UrgentActivity (id, name, questHeaderId, beginDateTime, endDateTime, questItemQty, preparationTimeMin, status,"
                + " isStatSent, isResultsSent) values (?, '', '', '', '', 0, 0, ?, 0, 0)";
        Db.getInstance().execSQL(insert, new Object[]{"U-1", 3}); // viewed
        Db.getInstance().execSQL(insert, new Object[]{"U-2", 7}); // viewed and finished, sent as two statuses
        // A snapshot holding U-1 at status 3 and U-2 at status 7. The update and the insert that
        // follow change the table after that read.
        UrgentStatuses.UrgentActivityStatusesList sent = UrgentStatuses.getStatuses();
        Db.getInstance().execSQL("update UrgentActivity set status = 7 where id = 'U-1'");
        Db.getInstance().execSQL(insert, new Object[]{"U-3", 2});

        // Marking uses the snapshot. U-2 is unchanged and is marked 1, U-1's status moved to 7
        // after the read and stays 0, and U-3 was never read and stays 0.
        UrgentStatuses.markStatusesSend(sent);
        assertEquals("U-1 0,U-2 1,U-3 0", rows("select id || ' ' || isStatSent from UrgentActivity order by id"));
    }

    /** Only the urgent results sent are marked: an activity finished while the request ran stays unsent, with its answers and its questionnaire. */
    @Test
    public void urgentResultsWrittenWhileTheRequestRanStayUnsent() {
        RenbevioContext.getInstance().setUserRenbevio(UserRenbevio.parseFromString(WorkDay.USER));
        // One header, one urgent question, and U-1 finished with status 7, statuses already sent
        // and results not, plus its answer A-1.
        Db.getInstance().execSQL("insert into QuestHeaders (ID, Name, withLinkQuestItem) values ('UQH-1', 'Prices', 0)");
        Db.getInstance().execSQL("insert into QuestItemsUrgent (id, name, answerFormatId, endDate, obligatoryFlag, photoReport, questHeaderId, sortId, startDate)"
                + " values ('UQI-1', 'Price of milk', '5', '', 1, 0, 'UQH-1', 1, '')");
        String finished = "insert into UrgentActivity (id, name, questHeaderId, beginDateTime, endDateTime, questItemQty, preparationTimeMin, status,"
                + " isStatSent, isResultsSent) values (?, '', 'UQH-1', '', '', 1, 0, 7, 1, 0)";
        String answer = "insert into QuestAnswers (ID, VisitID, QuestItemID, Answer, urg_id, isObligatory) values (?, '-1', 'UQI-1', '7', ?, 1)";
        Db.getInstance().execSQL(finished, new Object[]{"U-1"});
        Db.getInstance().execSQL(answer, new Object[]{"A-1", "U-1"});
        // Only urgSendResultsRequest is expected to be called; the other two methods throw, so any
        // other call fails the test.
        UrgentActivitiesRemoteRepository remote = new UrgentActivitiesRemoteRepository() {
            @Override
            public Object getUrgentActivities(String token, String url, Continuation<? super NetworkResponse<? extends List<UrgentActivitiesResponse>, String>> done) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Object urgUpdateStatusesRequest(String token, List<UrgUpdateStatusesPostBody> data, String url, Continuation<? super NetworkResponse<Void, String>> done) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Object urgSendResultsRequest(String token, List<UrgentResultsPostBody> data, String url, Continuation<? super NetworkResponse<Void, String>> done) {
                Db.getInstance().execSQL(finished, new Object[]{"U-2"}); // finished, on the same questionnaire, while the request runs
                Db.getInstance().execSQL(answer, new Object[]{"A-2", "U-2"});
                // A success with no body, after the rows for U-2 were written mid-request.
                return NetworkResponse.SuccessEmptyResult.INSTANCE;
            }
        };
        // A Job with no parent backs the scope. complete() lets it finish only after the
        // coroutines launched in it end, so awaiting isCompleted waits for the whole send.
        CompletableJob job = JobKt.Job(null);
        new SendUrgentActivitiesResultsUseCase(remote).sendUrgentResults("token", CoroutineScopeKt.CoroutineScope(job), new MutableLiveData<>());
        job.complete();
        WorkDay.await(job::isCompleted);
        // Only U-1 and its answer A-1 were in the sent batch, so U-2 and A-2 stay 0.
        assertEquals("U-1 1,U-2 0", rows("select id || ' ' || isResultsSent from UrgentActivity order by id"));
        assertEquals("A-1 1,A-2 0", rows("select ID || ' ' || Sent from QuestAnswers order by ID"));
        // The urgent question remains, because U-2 still uses its questionnaire.
        assertEquals("UQI-1", rows("select id from QuestItemsUrgent"));
    }

    /**
     * Builds one PersonalAssignmentsTradepoints row for TT-1, assigned to E1 and starting
     * "{{today}}". A createdBy of E1 puts it among the assignments the logged-in user created,
     * which is where the executed PA-X is found later.
     */
    private static String assignment(String id, String title, String status, String type, String createdBy) {
        return "{\"id\":\"" + id + "\",\"clientId\":\"\",\"tradePointId\":\"TT-1\",\"title\":\"" + title + "\",\"startDate\":\"{{today}}T00:00:00\","
                + "\"endDate\":\"2100-01-01T00:00:00\",\"status\":\"" + status + "\",\"type\":\"" + type + "\",\"needPhotoReport\":0,\"assignedTo\":\"E1\",\"createdBy\":\"" + createdBy + "\"}";
    }

    /** A full download with the route's point TT-1, a visit step for its assignments (the steps in their order), a role and these assignments of the point. */
    private StartActivity assignmentsDay(String... assignments) throws Exception {
        // The single step has no header and is the one whose tap opens TasksActivity. The ID 0
        // services name the create, update and token endpoints the upload calls later.
        server = WorkDay.serve(Map.of(
                "services.json", "[{\"ID\":1,\"Name\":\"TT\"},{\"ID\":1,\"Name\":\"SalerRoutes\"},{\"ID\":1,\"Name\":\"StepConfigClient\"},"
                        + "{\"ID\":1,\"Name\":\"WebRoles\"},{\"ID\":1,\"Name\":\"PersonalAssignmentsTradepoints\"},"
                        + "{\"ID\":0,\"Name\":\"PersonalAssignmentsCreator\"},{\"ID\":0,\"Name\":\"PersonalAssignmentsCreate\"},{\"ID\":0,\"Name\":\"PersonalAssignmentsUpdate\"},{\"ID\":0,\"Name\":\"GenerateSasTokens\"}]",
                "sync/TT.json", "[{\"ExtID\":\"TT-1\",\"Name\":\"Corner Shop\"}]",
                "sync/SalerRoutes.json", "[{\"routeDate\":\"{{today}}T00:00:00\",\"ttSortID\":1,\"ttExtID\":\"TT-1\"}]",
                "sync/StepConfigClient.json", "[{\"stepId\":\"192FE79B-8E86-4317-9D63-7001DCB0F355\",\"stageId\":\"8\",\"name\":\"Tasks\","
                        + "\"isObligatory\":0,\"sortId\":1,\"visitTypesIds\":[\"1\"]}]",
                "sync/WebRoles.json", "[{\"id\":\"R-1\",\"name\":\"Merchandiser\"}]",
                "sync/PersonalAssignmentsTradepoints.json", "[" + String.join(",", assignments) + "]"));
        WorkDay.online();
        System.setSecurityManager(new SecurityManager() { // the app ends its process at the download's end: not this JVM
            // checkPermission allows every other check. checkExit throws, so the app's System.exit
            // surfaces as a SecurityException and the JVM keeps running; tearDown removes the
            // manager.
            public void checkPermission(java.security.Permission permission) { }
            public void checkExit(int status) { throw new SecurityException("the app's process ends here"); }
        });
        Settings.Global.putFloat(App.getApp().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f); // the success animation ends at once
        StartActivity first = WorkDay.startAfterFullDownload(server, WorkDay.login());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the success screen's pause
        Intent restart; // the download's end ends the process and starts the start screen again: a fresh one, as on a phone
        // Skips started intents until the one with fromSync set. If the queue runs out first, the
        // null ends the loop with a NullPointerException and fails the test.
        do restart = shadowOf(first).getNextStartedActivity(); while (!restart.getBooleanExtra("fromSync", false));
        ShadowInstrumentation.getInstrumentation().callActivityOnStop(first); // stopped before destroyed, as on a phone: its stop ends its urgent poll
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(first);
        // The restarted start screen is built from the very intent the download started, and its
        // controller is kept in startScreen.
        return (startScreen = Robolectric.buildActivity(StartActivity.class, restart).setup()).get();
    }

    /** The visit's assignments step opens the point's assignments, fetched again from the server. */
    private TasksActivity visitTasks(StartActivity start) {
        // Starts a visit at TT-1 with type 1, then taps the assignments step, which is the first
        // in the drawer.
        start.startVisit(PointsOfSale.fillDataRoute(new Date(), 10).getFirst(), new ArrayList<>(List.of(1)));
        WorkDay.await(() -> start.findViewById(R.id.steps_view) != null);
        tapStep(start.findViewById(R.id.steps_view), 0);
        TasksActivity tasks = next(start, TasksActivity.class);
        // The first request came from the full download and the second from opening the list, so
        // two bodies mean the refetch was made.
        WorkDay.await(() -> uploads("PersonalAssignmentsTradepoints").size() == 2);
        return tasks;
    }

    /** The day's upload ("send data"), whose TaskSendToBlob sends the assignments first; until none is left unsent. */
    private static void upload() {
        Robolectric.buildActivity(LoadActivity.class, new Intent(App.getApp(), LoadActivity.class).putExtra(LoadActivity.LOAD_ACTIVITY_UPLOAD, 2)).setup();
        // The await ends once count(*) of unsent assignments reads "0", which requires every
        // created or changed assignment to have been sent.
        WorkDay.await(() -> "0".equals(rows("select count(*) from PersonalAssignments where sent = 0")));
    }

    @Test
    public void personalAssignmentsListCreateWithPhotoAndSend() throws Exception {
        StartActivity start = assignmentsDay(assignment("PA-1", "Fix the price tags", "NEW", "task", "E2"));
        // The downloaded assignment is stored with its point.
        assertEquals("PA-1 Fix the price tags TT-1", rows("select id || ' ' || title || ' ' || tradePointId from PersonalAssignments"));

        // The visit's assignments step: the point's assignments fetched again and listed.
        TasksActivity tasks = visitTasks(start);
        // The refetch's request body names the visit's point.
        assertTrue(Files.readString(uploads("PersonalAssignmentsTradepoints").get(1)).contains("TT-1"));
        RecyclerView listed = tasks.findViewById(R.id.tasks_list);
        WorkDay.await(() -> listed.getAdapter() != null && listed.getAdapter().getItemCount() == 1);

        // A new one for the visit's point: refused without a title, then saved with a photo from the camera.
        ((Toolbar) tasks.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(1, 0);
        TaskCreateActivity create = next(tasks, TaskCreateActivity.class);
        WorkDay.tap(create.findViewById(R.id.btn_save));
        // Save with an empty title sets an error on the title field instead of closing the screen.
        assertNotNull(((TextView) create.findViewById(R.id.input_title)).getError());
        ((TextView) create.findViewById(R.id.input_title)).setText("Restock the shelf");
        shadowOf(App.getApp()).grantPermissions(android.Manifest.permission.CAMERA);
        WorkDay.tap(create.findViewById(R.id.btn_add_image_create));
        ShadowActivity.IntentForResult chooser = shadowOf(create).getNextStartedActivityForResult();
        // The chooser's inner intent carries the camera's target path in "file_p". The test writes
        // a small JPEG there, as the camera would, and then delivers RESULT_OK.
        File photo = new File(((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra("file_p"));
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(create).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        WorkDay.tap(create.findViewById(R.id.btn_save));
        idle();
        // The new assignment is stored unsent, with tradePointId 'TT-1;;' as the point's stored
        // form.
        String id = rows("select id from PersonalAssignments where title = 'Restock the shelf' and tradePointId = 'TT-1;;' and sent = 0");
        // The photo's row in FilesPA is linked to the new assignment's id and points at the same
        // file name.
        assertEquals(photo.getName(), new File(rows("select filePath from FilesPA where pAid = ?", id)).getName());
        tasks.finish(); // closed while PA-1 is still new: its step stays undone
        // finish() alone does not run the lifecycle here, so the pause is called by hand, and the
        // step's Done is read after it.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(tasks);
        assertEquals("0", rows("select Done from Steps where StepID = ?", StagesHelper.STEP_ASSIGNMENTS));

        // The day's upload sends it: the photo to the blob store, then the assignment.
        Files.createDirectories(server.blob(NetworkURLs.AZURE_Q, "persassign-photos", "x").getParent());
        upload();
        assertEquals("1", rows("select sent from PersonalAssignments where id = ?", id));
        // The photo is stored under "demo/" plus its file name, and the create body then lists
        // that name in createFiles.
        assertTrue(Files.isRegularFile(server.blob(NetworkURLs.AZURE_Q, "persassign-photos", "demo/" + photo.getName())));
        String created = Files.readString(uploads("PersonalAssignmentsCreate").get(0));
        assertTrue(created, created.contains("\"id\":\"" + id + "\"") && created.contains("\"title\":\"Restock the shelf\"")
                && created.contains("\"createFiles\":[\"" + photo.getName() + "\"]"));
    }

    /** Only the reserve photos the upload read are marked sent: one added after that read stays unsent for the next upload. */
    @Test
    public void aReservePhotoAddedAfterTheUploadReadItsListStaysUnsent() throws Exception {
        File read = new File(App.getApp().getFilesDir(), "read.jpg");
        File added = new File(App.getApp().getFilesDir(), "added.jpg");
        Files.write(read.toPath(), new byte[]{1});
        Files.write(added.toPath(), new byte[]{1});
        FilesPAReserve.addNewReserveFile("PA-1", read.getPath());
        // A snapshot holding only read.jpg's row; added.jpg is added after this read.
        ArrayList<FilesPersAssignment> sent = FilesPAReserve.getNotSendFilesPAReserve();
        FilesPAReserve.addNewReserveFile("PA-1", added.getPath());

        FilesPAReserve.markFilesPAReserveSend(sent);
        // Ordered by rowid, so the first value is read.jpg's row and the second added.jpg's.
        assertEquals("1,0", rows("select sent from FilesPAReserve order by rowid"));
    }

    @Test
    public void assignmentsExecutedApprovedAndReadFromTheListAreSentAsUpdates() throws Exception {
        // PA-N is a new task and PA-A a new alert, both created by E2. PA-X is an executed task
        // created by E1.
        StartActivity start = assignmentsDay(assignment("PA-N", "Fix the price tags", "NEW", "task", "E2"),
                assignment("PA-X", "Clean the shelf", "EXECUTED", "task", "E1"), assignment("PA-A", "Stock arrives", "NEW", "alert", "E2"));
        TasksActivity tasks = visitTasks(start);
        RecyclerView listed = tasks.findViewById(R.id.tasks_list);
        // The point's list shows the two new ones. The executed PA-X appears only in the user's
        // own list.
        WorkDay.await(() -> listed.getAdapter() != null && listed.getAdapter().getItemCount() == 2);

        // The point's new task opens the editor and its new alert the preview; saving carries each out.
        saved(tapTask(tasks, listed, "Fix the price tags", TaskEditActivity.class));
        saved(tapTask(tasks, listed, "Stock arrives", TaskPreviewActivity.class));
        // Among the assignments the user created, the executed one opens for approval; saving approves it.
        ((Toolbar) tasks.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(2, 0);
        idle();
        RecyclerView mine = tasks.findViewById(R.id.tasks_list);
        WorkDay.await(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1);
        saved(tapTask(tasks, mine, "Clean the shelf", TaskApproveActivity.class));
        // The two saves moved PA-N and PA-A to EXECUTED and the approval moved PA-X to PROCESSED;
        // all three are unsent and marked toExec.
        assertEquals("PA-A EXECUTED,PA-N EXECUTED,PA-X PROCESSED",
                rows("select id || ' ' || status from PersonalAssignments where sent = 0 and toExec = 1 order by id"));
        // Closed with none of the point's new ones left, the assignments mark their step done; back at the visit's steps, "Finish stage" ends the visit.
        String visit = RenbevioContext.getInstance().getCurrentVisit().getId();
        tasks.finish();
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(tasks); // closing: paused before the start screen resumes
        assertEquals("1", rows("select Done from Steps where StepID = ?", StagesHelper.STEP_ASSIGNMENTS));
        // Brings the start screen back to the front after the tasks screen closed over it.
        startScreen.pause().stop().restart().resume();
        // The finish step follows the single configured step, at drawer position 1, and it closes
        // the visit.
        tapStep(start.findViewById(R.id.steps_view), 1);
        assertEquals("0", rows("select Active from Visits where ID = ?", visit));

        upload();
        String updated = Files.readString(uploads("PersonalAssignmentsUpdate").get(0));
        // One update body holds all three, with PA-X carrying PROCESSED and an empty description.
        assertTrue(updated, updated.contains("\"id\":\"PA-X\",\"description\":\"\",\"status\":\"PROCESSED\"")
                && updated.contains("\"id\":\"PA-N\"") && updated.contains("\"id\":\"PA-A\""));
    }

    /** A full download with a trainee (emp-2), the trainee's point TT-2 and today's field education with one questionnaire. */
    private StartActivity educationDay() throws Exception {
        // Trainee emp-2 (ext EMP-2) is linked to point TT-2, and today's field education uses
        // header QH-F with one item. The step's visit type list is swapped from "1" to "1000", so
        // the step belongs to field-education visits.
        server = WorkDay.serve(Map.of(
                "services.json", "[{\"ID\":1,\"Name\":\"TT\"},{\"ID\":1,\"Name\":\"Employees\"},{\"ID\":1,\"Name\":\"EmployeesTradePoint\"},"
                        + "{\"ID\":1,\"Name\":\"QuestHeaders\"},{\"ID\":1,\"Name\":\"FieldEducation\"},{\"ID\":1,\"Name\":\"FieldEducationQuestItems\"},{\"ID\":1,\"Name\":\"StepConfigClient\"}]",
                "sync/TT.json", "[{\"ExtID\":\"TT-1\",\"Name\":\"Corner Shop\"},{\"ExtID\":\"TT-2\",\"Name\":\"Kiosk\",\"StreetAddress\":\"Main St 2\"}]",
                "sync/Employees.json", "[{\"Id\":\"emp-2\",\"ExtID\":\"EMP-2\",\"Name\":\"Tom Trainee\"}]",
                "sync/EmployeesTradePoint.json", "[{\"employeeExtId\":\"EMP-2\",\"employeeName\":\"Tom Trainee\",\"ttExtIds\":[\"TT-2\"]}]",
                "sync/QuestHeaders.json", "[{\"ID\":\"QH-F\",\"Name\":\"Coaching\",\"questHeaderTypeId\":1}]",
                "sync/FieldEducation.json", "[{\"employeeId\":\"emp-2\",\"date\":\"{{today}}T09:00:00\",\"questHeaders\":[{\"questHeaderId\":\"QH-F\","
                        + "\"questHeaderName\":\"Coaching\",\"status\":0,\"value\":0,\"visits\":[]}]}]",
                "sync/FieldEducationQuestItems.json", "[{\"ID\":\"FQI-1\",\"Name\":\"Greets the client\",\"QuestHeaderID\":\"QH-F\"," + ALWAYS
                        + ",\"AnswerFormatID\":\"8\",\"AnswerRecommend\":\"Yes;No;N/A\",\"SortID\":1,\"Mnfct\":\"\"}]",
                "sync/StepConfigClient.json", "[" + step("S-F", "QH-F", 1, 1).replace("[\"1\"]", "[\"1000\"]") + "]"));
        WorkDay.online();
        return WorkDay.startAfterFullDownload(server, WorkDay.login());
    }

    /** Field education from the drawer. */
    private static Activity education(StartActivity start) {
        // Selects the drawer's field-education item by calling the listener directly instead of
        // opening the drawer.
        start.onNavigationItemSelected(((NavigationView) start.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_field_education));
        return next(start, FieldEducationActivity.class);
    }

    @Test
    public void fieldEducationRouteStartsAnEducationVisitWhoseResultsShow() throws Exception {
        StartActivity start = educationDay();
        // The drawer opens field education: today's trainee with the questionnaire, then the trainee's route.
        Activity education = education(start);
        RecyclerView trainees = education.findViewById(R.id.rvTodayEducation);
        WorkDay.await(() -> trainees.getAdapter() != null && trainees.getAdapter().getItemCount() == 1);
        View trainee = row(trainees, 0);
        assertEquals("Tom Trainee Coaching", ((TextView) trainee.findViewById(R.id.tvUserName)).getText() + " "
                + ((TextView) trainee.findViewById(R.id.tvQuestionnaire)).getText());
        WorkDay.tap(trainee);
        RecyclerView route = education.findViewById(R.id.rvRoute);
        WorkDay.await(() -> route.getAdapter() != null && route.getAdapter().getItemCount() == 1);
        View point = row(route, 0);
        assertEquals("Kiosk", ((TextView) point.findViewById(R.id.tvSalePointName)).getText().toString());
        // The route's row must span the list's full width.
        assertEquals(route.getWidth(), point.getWidth());

        // A point of the route starts a field-education visit (type 1000) with the trainee; its step opens the questionnaire.
        WorkDay.tap(point);
        // android.R.id.button1 is the dialog's positive button; confirming starts the visit and
        // finishes the education screen.
        WorkDay.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        assertTrue(education.isFinishing());
        // The only active visit is at TT-2, has visit types [1000] and is linked to the trainee.
        assertEquals("TT-2 [1000] emp-2", rows("select TTExtID || ' ' || VisitTypeIds || ' ' || linkEmployeeId from Visits where Active = 1"));
        WorkDay.await(() -> start.findViewById(R.id.steps_view) != null);
        tapStep(start.findViewById(R.id.steps_view), 0);
        next(start, TasksOnVisitActivity.class);

        // Its answer as the questionnaire stores it, then the end of the visit as the finish step's GPS check ends it.
        String visit = RenbevioContext.getInstance().getCurrentVisit().getId();
        // Stands in for the questionnaire's own save, with one answer "Yes" for FQI-1.
        Db.getInstance().execSQL("INSERT INTO QuestAnswers (ID, VisitID, QuestItemID, Answer, isObligatory) VALUES ('A-1', ?, 'FQI-1', 'Yes', 0)", new Object[]{visit});
        GPSActivity gps = Robolectric.buildActivity(GPSActivity.class, new Intent().putExtra("finishVisit", false)).setup().get();
        // The finish step's GPS check ends the visit when given this location; Active then reads
        // 0.
        gps.finishVisitFromDialog(new Location("gps"));
        assertEquals("0", rows("select Active from Visits where ID = ?", visit));

        // The results tab: the trainee's score on the questionnaire.
        education = next(start, FieldEducationActivity.class);
        ((TabLayout) education.findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle();
        RecyclerView results = education.findViewById(R.id.rvTodayEducation);
        WorkDay.await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        View result = row(results, 0);
        assertEquals("Tom Trainee", ((TextView) result.findViewById(R.id.tvUserName)).getText().toString());
        View score = row(result.findViewById(R.id.rvQuestionnaires), 0);
        assertEquals(results.getWidth(), score.getWidth());
        // The single item answered "Yes" gives the questionnaire 100%.
        assertEquals("Coaching 100%", ((TextView) score.findViewById(R.id.tvQuestName)).getText() + " " + ((TextView) score.findViewById(R.id.tvQuestResult)).getText());

        // The questionnaire results: the point's score, its answers on the visit's questionnaire and its share.
        WorkDay.tap(result);
        RecyclerView questionnaires = education.findViewById(R.id.rvEducationQuestionnaire);
        View atPoint = row(row(questionnaires, 0).findViewById(R.id.rvEducationQuestionnaire), 0);
        assertEquals(questionnaires.getWidth(), atPoint.getWidth());
        assertEquals("Kiosk - Main St 2 100%", ((TextView) atPoint.findViewById(R.id.tvAddress)).getText() + " "
                + ((TextView) atPoint.findViewById(R.id.tvQuestionValue)).getText());
        WorkDay.tap(atPoint);
        // Tapping the point's row opens the visit's questionnaire, with the visit id passed in the
        // field_education_visit_id extra.
        assertEquals(visit, next(start, TasksOnVisitActivity.class).getIntent().getStringExtra("field_education_visit_id"));
        atPoint.findViewById(R.id.ivShareQuestionnaire).performClick();
        ShareActivity share = next(start, ShareActivity.class);
        // The share screen receives the field-education header id QH-F through its own extra.
        assertEquals("QH-F", share.getIntent().getStringExtra(ShareActivity.FIELD_EDUCATION_QUEST_HEADER_ID));
    }

    /** The phone turned on a trainee's questionnaire results: the screen is made anew and opens field education again. */
    @Test
    public void fieldEducationResultsGiveWayWhenTheScreenIsMadeAnew() throws Exception {
        StartActivity start = educationDay();
        // A finished education visit at the trainee's point with its answer, as the visit and its questionnaire leave them.
        Db.getInstance().execSQL("INSERT INTO Visits (ID, TTExtID, EmployeeExtID, BegDate, EndDate, GPSMatched, Active, VisitTypeIds, VersionNumber, Sent) "
                + "VALUES ('V-1', 'TT-2', 'E1', datetime('now'), datetime('now'), 1, 0, '[1000]', 0, 0)");
        Db.getInstance().execSQL("INSERT INTO FieldEducationVisited (visitId, checkedEmployeeId, educationId) SELECT 'V-1', employeeId, id FROM FieldEducation");
        Db.getInstance().execSQL("INSERT INTO QuestAnswers (ID, VisitID, QuestItemID, Answer, isObligatory) VALUES ('A-1', 'V-1', 'FQI-1', 'Yes', 0)");
        Activity education = education(start);
        ((TabLayout) education.findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle();
        WorkDay.tap(row(education.findViewById(R.id.rvTodayEducation), 0));
        // The questionnaire results are shown before the screen is made anew.
        assertNotNull(education.findViewById(R.id.rvEducationQuestionnaire));

        education.recreate();
        idle();
        // recreate() builds a new instance, so the current activity is read back from the App.
        FieldEducationActivity again = (FieldEducationActivity) App.getCurrentActivity();
        assertEquals(Lifecycle.State.RESUMED, again.getLifecycle().getCurrentState());
        // The new screen is resumed and shows today's education list again.
        assertNotNull(again.findViewById(R.id.rvTodayEducation));
    }
}
