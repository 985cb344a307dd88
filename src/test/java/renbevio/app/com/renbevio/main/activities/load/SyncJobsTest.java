/*
 * Robolectric tests of the jobs that run after a full download: sending a finished visit, loading
 * the data of added route points, the work report, the outdated-app prompt, forced end of work and
 * guide mode. Each test serves a StubServer and runs the download through
 * WorkDay.startAfterFullDownload or by building StartActivity and LoadActivity itself. It then
 * writes rows with raw SQL into the Room database taken from Koin, starts a job and checks the
 * stub's blob files, its recorded uploads and the tables. State shared across tests is the server,
 * a SecurityManager that endOfProcessThrows may install, and RenbevioContext's static instance.
 * tearDown resets all three and also calls ProcessEnd.clear.
 */
package renbevio.app.com.renbevio.main.activities.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renbevio.app.com.renbevio.main.clean.WorkDay.rows;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.ProcessEnd;
import renbevio.app.com.renbevio.main.clean.WorkDay;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesManufacturersDao;
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase;
import renbevio.app.com.renbevio.main.clean.presentation.activity.load_data_points.LoadDataPointsActivity;
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.AddPointViewModel;
import renbevio.app.com.renbevio.main.communication.forcedendwork.EndWorkHandler;
import renbevio.app.com.renbevio.main.communication.forcedendwork.FakeActivity;
import renbevio.app.com.renbevio.main.communication.forcedendwork.SendForegroundService;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.MD5Checksum;
import renbevio.app.com.renbevio.main.utils.SharedStorageKt;
import stubserver.StubServer;

/** What the day's work sends to the server and what the start and end of work show. */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {

    /**
     * Three data services with ID 1, then three with ID 0 whose requests the tests count through
     * sent: GenerateSasTokens, AddFakeEventLogs and SyncVisitBlob.
     */
    private static final String SERVICES = "[{\"ID\":1,\"Name\":\"TT\"},{\"ID\":1,\"Name\":\"QuestHeaders\"},{\"ID\":1,\"Name\":\"QuestItems\"},{\"ID\":0,\"Name\":\"GenerateSasTokens\"},"
            + "{\"ID\":0,\"Name\":\"AddFakeEventLogs\"},{\"ID\":0,\"Name\":\"SyncVisitBlob\"}]";

    private StubServer server;

    @After
    @SuppressWarnings("removal")
    public void tearDown() throws ReflectiveOperationException {
        // Removing the manager works because the one endOfProcessThrows installs allows every
        // permission, including the permission to replace it; it is undone first so the rest of
        // teardown and later tests can exit normally.
        System.setSecurityManager(null);
        if (server != null) server.stop();
        ProcessEnd.clear();
        // The static field is nulled by reflection so a stage one test moves to, such as the route
        // stage, does not carry into the next test.
        Field context = RenbevioContext.class.getDeclaredField("renbevioContext"); // the stage the day has reached
        context.setAccessible(true);
        context.set(null, null);
    }

    /** "Send data" uploads a finished visit's photo and JSON to blob storage, queues the JSON and marks the rows sent. */
    @Test
    public void uploadSendsTheVisitAndItsPhotoAndMarksThemSent() throws Exception {
        // One question item tied to QH-1 and TT-1, valid for the whole of today, with PhotoReport
        // true, so the visit's answer can carry a photo.
        server = WorkDay.serve(Map.of("services.json", SERVICES, "sync/TT.json", "[{\"ExtID\":\"TT-1\",\"Name\":\"Corner Shop\"}]",
                "sync/QuestHeaders.json", "[{\"ID\":\"QH-1\",\"Name\":\"Shelf\"}]",
                "sync/QuestItems.json", "[{\"ID\":\"Q-1\",\"Name\":\"Brand on shelf\",\"QuestHeaderID\":\"QH-1\",\"StartDate\":\"{{today}}T00:00:00\","
                        + "\"EndDate\":\"{{today}}T23:59:59\",\"PhotoReport\":true,\"AnswerFormatID\":\"2\",\"TTExtID\":\"TT-1\"}]"));
        // An empty name gives the photos container itself; only that container is created here
        // before the upload.
        Files.createDirectories(server.blob("appprodstoragev2", "photos", ""));
        WorkDay.online();
        StartActivity start = WorkDay.startAfterFullDownload(server, WorkDay.login());
        // The US locale keeps the date digits ASCII. The day serves both the visit times and,
        // without its dashes, the photo's folder.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        File photo = new File(App.getApp().getFilesDir(), "ph-1.jpg");
        // Three bytes, which the stored photo's size check expects to find.
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // Raw SQL through Room's open helper lets the test write Sent = 0 rows with the exact
        // columns the upload reads.
        SupportSQLiteDatabase db = KoinJavaComponent.<RenbevioRoomDataBase>get(RenbevioRoomDataBase.class).getOpenHelper().getWritableDatabase();
        db.execSQL("insert into Visits (ID, TTExtID, BegDate, EndDate, Active, Sent, VisitTypeIds, VersionNumber) values (?, ?, ?, ?, 0, 0, '[]', 0)",
                new Object[] {"V-1", "TT-1", day + " 10:00:00", day + " 10:20:00"});
        db.execSQL("insert into QuestAnswers (ID, VisitID, QuestItemID, Answer, Sent, SentLastAnswer, isObligatory) values ('QA-1', 'V-1', 'Q-1', '5', 0, 0, 0)");
        // FileDescr takes the photo's MD5 checksum, and QuestionAnswerID links the file to answer
        // QA-1 of visit V-1.
        db.execSQL("insert into Files (ExtID, FilePath, FileDescr, QuestionAnswerID, VisitID, QuestionID, AddDate) values ('F-1', ?, ?, 'QA-1', 'V-1', 'Q-1', ?)",
                new Object[] {photo.getPath(), MD5Checksum.getMD5Checksum(photo), day + " 10:10:00"});
        // The order header belongs to V-1, so the visit JSON should hold OH-1 and its item's
        // product P-1.
        db.execSQL("insert into OrderHeaders (ID, TwinID, EmployeeExtID, CreateDate, DocDate, DelayLimit, DocSum, DocTaxSum, TotalSum, PrepSum, VisitID,"
                + " WarehouseExtID, DeliveryTimeFrom, DeliveryTimeTo, Sent, IsPromoOrder, isDraft, isBlocked)"
                + " values ('OH-1', 'TW-1', 'E1', ?, ?, 0, 30, 0, 30, 0, 'V-1', 'W-1', '', '', 0, 0, 0, 0)", new Object[] {day, day});
        db.execSQL("insert into OrderItems (ID, OrderHeaderID, ProductExtID, Quantity, Price, Discount, Sent, DiscountHand, DiscountPromo, basePrice)"
                + " values ('OI-1', 'OH-1', 'P-1', 3, 10, 0, 0, 0, 0, 10)");

        // The drawer's send option starts the upload; the wait ends at the first SyncVisitBlob
        // request.
        WorkDay.synchron(start, R.id.sync_send_media_files);
        WorkDay.await(() -> sent("SyncVisitBlob") > 0);

        // The visit JSON is stored under demo/<yyyyMM>/V-1.json in the sync-data container, keyed
        // by the current month.
        String month = new SimpleDateFormat("yyyyMM", Locale.US).format(new Date());
        String json = Files.readString(server.blob("prodapp0sync", "sync-data", "demo/" + month + "/V-1.json"));
        assertTrue(json, json.contains("\"OH-1\"") && json.contains("\"P-1\"") && json.contains("\"QA-1\""));
        // The photo lands under demo/S1/<yyyyMMdd>/ with its file name kept; the replace turns
        // yyyy-MM-dd into yyyyMMdd.
        Path stored = server.blob("appprodstoragev2", "photos", "demo/S1/" + day.replace("-", "") + "/ph-1.jpg");
        assertEquals(3, Files.size(stored));
        assertTrue(Files.readString(server.uploads("SyncVisitBlob").get(0)).contains("demo/" + month + "/V-1.json"));
        // at the start of the day the upload goes on into a full download, whose clean-up drops the sent answers and photos
        WorkDay.await(() -> "0 0".equals(rows("select count(*) from QuestAnswers") + " " + rows("select count(*) from Files")));
        assertEquals("0 0", rows("select count(*) from QuestAnswers") + " " + rows("select count(*) from Files"));
        // The visit and the order stay, marked as sent; only answers and files are removed by the
        // clean-up.
        assertEquals("1 1", rows("select Sent from Visits") + " " + rows("select Sent from OrderHeaders"));
    }

    /** Each "send data" of a finished visit records the device's root check as a fake event and posts it with the events not posted before: one event each time. */
    @Test
    public void uploadPostsEachFakeEventOnce() throws Exception {
        server = WorkDay.serve(Map.of("services.json", SERVICES, "sync/TT.json", "[{\"ExtID\":\"TT-1\",\"Name\":\"Corner Shop\"}]"));
        WorkDay.online();
        StartActivity start = WorkDay.startAfterFullDownload(server, WorkDay.login());
        // Two rounds, each with a new unsent visit, so the second upload must not post the first
        // round's event again.
        for (int upload = 1; upload <= 2; upload++) {
            // A copy of the loop counter, because the lambda passed to WorkDay.await can only
            // capture an effectively final variable.
            int posted = upload;
            KoinJavaComponent.<RenbevioRoomDataBase>get(RenbevioRoomDataBase.class).getOpenHelper().getWritableDatabase().execSQL("insert into Visits"
                    + " (ID, TTExtID, BegDate, EndDate, Active, Sent, VisitTypeIds, VersionNumber) values (?, 'TT-1', '', '', 0, 0, '[]', 0)", new Object[] {"V-" + upload});
            WorkDay.synchron(start, R.id.sync_send_media_files);
            WorkDay.await(() -> sent("SyncVisitBlob") == posted);
            // Round n reads the n-th AddFakeEventLogs body, index n - 1.
            String body = Files.readString(server.uploads("AddFakeEventLogs").get(posted - 1));
            // One isRooted inside the body splits it into 2 parts; a re-posted older event would
            // give 3.
            assertEquals(body, 2, body.split("isRooted").length);
        }
    }

    /** The data of the route's added points, loaded as the route screen's "sync added points" starts it, marks them synced. */
    @Test
    public void addedPointsLoadTheirDataAndAreMarkedSynced() throws Exception {
        // Twins, Clients and QuestItemsForTT carry ID 256 and serve items for all four points,
        // while only TT-1 is on the route before TT-2 is added.
        server = WorkDay.serve(Map.of(
                "services.json", "[{\"ID\":1,\"Name\":\"TT\"},{\"ID\":1,\"Name\":\"SalerRoutes\"},"
                        + "{\"ID\":256,\"Name\":\"Twins\"},{\"ID\":256,\"Name\":\"Clients\"},{\"ID\":256,\"Name\":\"QuestItemsForTT\"}]",
                "sync/TT.json", "[{\"ExtID\":\"TT-1\",\"Name\":\"Corner Shop\"},{\"ExtID\":\"TT-2\",\"Name\":\"Kiosk\"},"
                        + "{\"ExtID\":\"TT-3\",\"Name\":\"Market\"},{\"ExtID\":\"TT-4\",\"Name\":\"Pharmacy\"}]",
                "sync/SalerRoutes.json", "[{\"routeDate\":\"{{today}}T00:00:00\",\"ttSortID\":1,\"ttExtID\":\"TT-1\"}]",
                "sync/Twins.json", fourPoints("{\"ID\":\"TW-#\",\"ClientExtID\":\"C-#\",\"TTExtID\":\"TT-#\",\"IsDefaultClient\":true}"),
                "sync/Clients.json", fourPoints("{\"ExtID\":\"C-#\",\"Name\":\"Client #\"}"),
                "sync/QuestItemsForTT.json", fourPoints("{\"ID\":\"Q-#\",\"Name\":\"Brand on shelf\",\"QuestHeaderID\":\"QH-1\",\"StartDate\":\"{{today}}T00:00:00\","
                        + "\"EndDate\":\"{{today}}T23:59:59\",\"PhotoReport\":false,\"AnswerFormatID\":\"2\",\"TTExtID\":\"TT-#\"}")));
        WorkDay.online();
        WorkDay.startAfterFullDownload(server, WorkDay.login());
        // Adds TT-2 to today's route; its Sync stays 0 until its data is loaded.
        AddPointViewModel.Companion.addPointToSalerRoute(PointsOfSale.getPointById("TT-2"),
                KoinJavaComponent.get(SalerRoutesDao.class), KoinJavaComponent.get(SalerRoutesManufacturersDao.class));
        assertEquals("TT-1 1,TT-2 0", rows("select TTExtID || ' ' || Sync from SalerRoutes order by TTExtID"));

        // The ids of the added route points, from getAllAddedPointsRouteIds(true), are passed as
        // points_ids; building the activity starts the load.
        Robolectric.buildActivity(LoadDataPointsActivity.class, new Intent(App.getApp(), LoadDataPointsActivity.class)
                .putStringArrayListExtra("points_ids", SalerRoutes.getAllAddedPointsRouteIds(true))).setup();
        // The wait ends once TT-2's route row is marked synced.
        WorkDay.await(() -> "1".equals(rows("select Sync from SalerRoutes where TTExtID = 'TT-2'")));

        assertEquals("TT-1 1,TT-2 1", rows("select TTExtID || ' ' || Sync from SalerRoutes order by TTExtID"));
        // the route screen asks for the points not yet synced or not yet visited: two of the four, and gets only theirs
        assertEquals("{\"ttIds\":[\"TT-1\",\"TT-2\"]}", Files.readString(server.uploads("Twins").get(0)));
        assertEquals("TW-1 C-1,TW-2 C-2", rows("select ID || ' ' || ClientExtID from Twins order by ID"));
        assertEquals("C-1,C-2", rows("select ExtID from Clients order by ExtID"));
        assertEquals("Q-1,Q-2", rows("select ID from QuestItems order by ID"));
    }

    /** A point's data load drops the promo the server no longer gives the point; the promo keeps its groups for the other point it is linked to. */
    @Test
    public void pointLoadKeepsTheGroupsOfAPromoOfAnotherPoint() throws Exception {
        // PromoConstructor is listed with ID 1 for the full download and with ID 256 for the point
        // load, both served from one file; the promo is linked to TT-1 and TT-2 and has one group,
        // one condition and one benefit.
        server = WorkDay.serve(Map.of(
                "services.json", "[{\"ID\":1,\"Name\":\"TT\"},{\"ID\":1,\"Name\":\"PromoConstructor\"},{\"ID\":256,\"Name\":\"PromoConstructor\"}]",
                "sync/TT.json", "[{\"ExtID\":\"TT-1\",\"Name\":\"Corner Shop\"},{\"ExtID\":\"TT-2\",\"Name\":\"Kiosk\"}]",
                "sync/PromoConstructor.json", "[{\"id\":\"PA-1\",\"name\":\"2+1\",\"startDate\":\"2026-01-01T00:00:00\",\"endDate\":\"2099-12-31T00:00:00\","
                        + "\"productBlockingTypeId\":0,\"enableUseSeveralGroup\":false,\"salePointLimit\":10,\"salePoints\":[{\"ttExtId\":\"TT-1\"},{\"ttExtId\":\"TT-2\"}],"
                        + "\"groups\":[{\"id\":\"PG-1\",\"groupName\":\"Juice\",\"conditions\":[{\"id\":\"PC-1\",\"conditionTypeId\":1,\"productUnitId\":1,"
                        + "\"minUniqueProductQuantity\":1,\"minAmount\":2,\"maxAmount\":0,\"linkItemTypeId\":1,\"items\":[{\"linkItemId\":\"P-1\"}]}],"
                        + "\"benefits\":[{\"id\":\"PB-1\",\"benefitTypeId\":1,\"giftPrice\":0,\"benefitCount\":1,\"linkItemTypeId\":1,"
                        + "\"items\":[{\"linkItemId\":\"P-2\",\"quantity\":1,\"price\":0}]}]}]}]"));
        WorkDay.online();
        WorkDay.startAfterFullDownload(server, WorkDay.login());
        assertEquals("TT-1,TT-2", rows("select salePointId from PromoSalePoints order by salePointId"));
        Files.writeString(server.store().resolve("sync/PromoConstructor.json"), "[]"); // the promo no longer holds at TT-2

        // Only TT-2's data is loaded, so only TT-2's link to the promo is dropped.
        Robolectric.buildActivity(LoadDataPointsActivity.class, new Intent(App.getApp(), LoadDataPointsActivity.class)
                .putStringArrayListExtra("points_ids", new ArrayList<>(List.of("TT-2")))).setup();
        WorkDay.await(() -> "TT-1".equals(rows("select salePointId from PromoSalePoints")));

        assertEquals("TT-1", rows("select salePointId from PromoSalePoints"));
        // One row joining group, condition, condition item, benefit and benefit item shows the
        // whole group chain of PA-1 kept for TT-1.
        assertEquals("PG-1 PC-1 P-1 PB-1 P-2", rows("select g.promoGroupId || ' ' || c.id || ' ' || ci.linkItemId || ' ' || b.id || ' ' || bi.linkItemId"
                + " from PromoGroups g join PromoGroupConditions c on c.promoGroupId = g.promoGroupId join PromoGroupConditionItems ci on ci.conditionId = c.id"
                + " join PromoGroupBenefits b on b.promoGroupId = g.promoGroupId join PromoGroupBenefitItems bi on bi.groupBenefitId = b.id where g.promoId = 'PA-1'"));
    }

    /** The reply list of one item for each of the points TT-1 to TT-4, # in the item standing for the point's number. */
    private static String fourPoints(String item) {
        // Every # in the item is replaced, so the item with ExtID C-# gives a list with C-1, C-2,
        // C-3 and C-4 in that order.
        return "[" + String.join(",", item.replace("#", "1"), item.replace("#", "2"), item.replace("#", "3"), item.replace("#", "4")) + "]";
    }

    /** With report history on, the download ends on the work report the server's ReportingStatus gives; "start day" opens the start screen. */
    @Test
    public void workReportShowsTheStatusAndStartDayOpensTheStartScreen() throws Exception {
        // LocalSettings turns on display_report_history. ReportingStatus, with ID 0, is served as
        // one object with one plan and no facts, matching the report's item count of 1.
        server = WorkDay.serve(Map.of(
                "services.json", "[{\"ID\":1,\"Name\":\"LocalSettings\"},{\"ID\":1,\"Name\":\"TT\"},{\"ID\":0,\"Name\":\"ReportingStatus\"}]",
                "sync/LocalSettings.json", "[{\"name\":\"product_version\",\"value\":\"2\"},{\"name\":\"display_report_history\",\"value\":\"1\"}]",
                "sync/TT.json", "[{\"ExtID\":\"TT-1\",\"Name\":\"Corner Shop\"}]",
                "sync/ReportingStatus.json", "{\"lastVisitDate\":\"2026-12-01\",\"plans\":[{\"name\":\"Visits\",\"value\":\"3 / 10\"}],\"facts\":[]}"));
        WorkDay.online();
        // animations off, as a device can have them: the success animation ends at once and the report follows it
        Settings.Global.putFloat(App.getApp().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        // Built by hand so the test holds the LoadActivity that shows the report.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, new Intent(App.getApp(), StartActivity.class)
                .putExtra(StartActivity.USER_RENBEVIO, WorkDay.login())).setup().get();
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        WorkDay.await(() -> load.findViewById(R.id.lastDateSend) != null && load.findViewById(R.id.lastDateSend).getVisibility() == View.VISIBLE
                && ((TextView) load.findViewById(R.id.lastDateSend)).length() > 0); // the line shows before the report's reply fills it

        assertEquals(load.getString(R.string.last_date_send) + " 2026-12-01", ((TextView) load.findViewById(R.id.lastDateSend)).getText().toString());
        RecyclerView report = load.findViewById(R.id.reportList);
        assertEquals(1, report.getAdapter().getItemCount());
        Button startDay = load.findViewById(R.id.btnStartWorkDay);
        assertEquals(load.getString(R.string.start_day), startDay.getText().toString());
        // Installed before the tap because the start-day path can end the process, which must
        // throw rather than stop the test run.
        endOfProcessThrows();
        WorkDay.tap(startDay);
        Intent next = shadowOf(load).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // The fromSync extra marks the start screen as opened by the end of a download.
        assertTrue(next.getBooleanExtra("fromSync", false));
    }

    /** The first sync of an app older than the server's minimum (its login refused): OK on each update prompt opens the store page. */
    @Test
    public void syncOfAnOutdatedAppOpensTheStorePage() throws Exception {
        // Only services.json is served, since the refused login stops the sync before any data is
        // loaded.
        server = WorkDay.serve(Map.of("services.json", SERVICES));
        WorkDay.online();
        Intent login = new Intent(App.getApp(), StartActivity.class).putExtra(StartActivity.USER_RENBEVIO, WorkDay.login());
        // The minimum version is written after the login is made and before StartActivity is
        // built, so the logins made by the screens are refused.
        Files.writeString(server.store().resolve("min-api-version"), "2.0");
        StartActivity start = Robolectric.buildActivity(StartActivity.class, login).setup().get();
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        // Both prompts are awaited before any is tapped, so the loop sees the two dialogs.
        WorkDay.await(() -> ShadowDialog.getShownDialogs().size() == 2);
        assertEquals(2, ShadowDialog.getShownDialogs().size()); // the load screen's login's prompt and the sync's login's
        for (Dialog prompt : ShadowDialog.getShownDialogs()) {
            assertEquals(load.getString(R.string.rec_to_update), ((MaterialDialog) prompt).getContentView().getText().toString());
            WorkDay.tap(((MaterialDialog) prompt).getActionButton(DialogAction.POSITIVE));
            // Each OK starts a view of the market details URL carrying the app's package name.
            assertEquals("market://details?id=" + load.getPackageName(), shadowOf(load).getNextStartedActivity().getDataString());
        }
    }

    /**
     * After the download the restarted start screen sets the forced-end-of-work alarm; when it goes off on the route
     * with the screen off, SendForegroundService uploads the day and FakeActivity closes the app.
     */
    @Test
    public void forcedEndOfWorkUploadsTheDayAndClosesTheApp() throws Exception {
        // SERVICES holds a single "[", so the replace puts LocalSettings first in the list; it
        // sets the forced end-of-work time to the last second of the day.
        server = WorkDay.serve(Map.of("services.json", SERVICES.replace("[", "[{\"ID\":1,\"Name\":\"LocalSettings\"},"),
                "sync/LocalSettings.json", "[{\"name\":\"forced_end_of_work_time\",\"value\":\"23:59:59\"}]",
                "sync/TT.json", "[{\"ExtID\":\"TT-1\",\"Name\":\"Corner Shop\"}]"));
        WorkDay.online();
        Settings.Global.putFloat(App.getApp().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        // Exact alarms are allowed so the start screen can schedule the end-of-work alarm that is
        // fired below.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Installed before the download because the closing at the end of this test ends the
        // process.
        endOfProcessThrows();
        StartActivity start = Robolectric.buildActivity(StartActivity.class, new Intent(App.getApp(), StartActivity.class)
                .putExtra(StartActivity.USER_RENBEVIO, WorkDay.login())).setup().get();
        ActivityController<LoadActivity> load = Robolectric.buildActivity(LoadActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        // One connection log means the full download has finished.
        WorkDay.await(() -> sent("SyncConnectionLogs") > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the success screen's pause
        // Takes the load screen through pause and stop, as leaving it would, after its success
        // screen.
        load.pause().stop();
        Intent restart; // the download's end restarts the start screen
        // getNextStartedActivity returns null once no started activity is left, so without a
        // fromSync restart the loop ends in a NullPointerException.
        do restart = shadowOf(App.getApp()).getNextStartedActivity(); while (!restart.getBooleanExtra("fromSync", false));
        Robolectric.buildActivity(StartActivity.class, restart).setup();
        RenbevioContext.getInstance().moveToRouteStage(); // on the route
        // Records the route stage as reached, so the alarm finds the day on the route.
        Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());
        KoinJavaComponent.<RenbevioRoomDataBase>get(RenbevioRoomDataBase.class).getOpenHelper().getWritableDatabase().execSQL(
                "insert into Visits (ID, TTExtID, BegDate, EndDate, Active, Sent, VisitTypeIds, VersionNumber) values ('V-1', 'TT-1', '', '', 0, 0, '[]', 0)");
        // The screen is set off, as the alarm case here requires.
        shadowOf(App.getApp().getSystemService(PowerManager.class)).setIsInteractive(false);

        // An equal PendingIntent is built to pick the end-of-work alarm out of the scheduled ones;
        // its operation is then sent directly instead of waiting for the time.
        PendingIntent endWork = EndWorkHandler.getStartPendingIntent(App.getApp(), false);
        shadowOf(App.getApp().getSystemService(AlarmManager.class)).getScheduledAlarms().stream()
                .filter(alarm -> endWork.equals(alarm.operation)).findFirst().orElseThrow().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records a started service without running it, so the test finds the
        // SendForegroundService intent and runs the service with it.
        Intent service = shadowOf(App.getApp()).getAllStartedServices().stream()
                .filter(i -> SendForegroundService.class.getName().equals(i.getComponent().getClassName())).findFirst().orElseThrow();
        // startCommand with flags 0 and start id 1 runs the upload as a real start would.
        Robolectric.buildService(SendForegroundService.class, service).create().startCommand(0, 1);
        WorkDay.await(() -> sent("SyncVisitBlob") > 0);

        String month = new SimpleDateFormat("yyyyMM", Locale.US).format(new Date());
        assertTrue(Files.exists(server.blob("prodapp0sync", "sync-data", "demo/" + month + "/V-1.json")));
        // Sent is set only after the blob upload, so it is awaited separately.
        WorkDay.await(() -> "1".equals(rows("select Sent from Visits")));
        assertEquals("1", rows("select Sent from Visits"));
        Intent fake = shadowOf(App.getApp()).getNextStartedActivity();
        assertEquals(FakeActivity.class.getName(), fake.getComponent().getClassName());
        // FakeActivity finishes itself during setup; this is how the app is closed.
        assertTrue(Robolectric.buildActivity(FakeActivity.class, fake).setup().get().isFinishing());
    }

    /** In guide mode "send data" uploads nothing; leaving guide mode from the start screen deletes the guide visits. */
    @Test
    public void guideModeUploadsNothingAndLeavingItDeletesTheGuideData() throws Exception {
        server = WorkDay.serve(Map.of("services.json", SERVICES, "sync/TT.json", "[{\"ExtID\":\"TT-1\",\"Name\":\"Corner Shop\"}]"));
        WorkDay.online();
        StartActivity start = WorkDay.startAfterFullDownload(server, WorkDay.login());
        // Guide mode is set after the download, so only the later upload runs in guide mode.
        new SharedStorageKt(App.getApp()).setGuideMode(true);
        KoinJavaComponent.<RenbevioRoomDataBase>get(RenbevioRoomDataBase.class).getOpenHelper().getWritableDatabase().execSQL(
                "insert into Visits (ID, TTExtID, BegDate, EndDate, Active, Sent, VisitTypeIds, VersionNumber) values ('V-1', 'TT-1', '', '', 0, 0, '[]', 0)");

        // The load_activity_upload extra, set to 2, opens LoadActivity for an upload, which first
        // asks for confirmation.
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class, new Intent(App.getApp(), LoadActivity.class)
                .putExtra("load_activity_upload", 2)).setup().get();
        WorkDay.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        // The full download left one log, so a count above 1 marks the guide-mode run's end.
        WorkDay.await(() -> sent("SyncConnectionLogs") > 1);
        // Neither SAS tokens nor visit blobs are requested, and V-1 stays unsent.
        assertEquals(0, sent("GenerateSasTokens") + sent("SyncVisitBlob"));
        assertEquals("0", rows("select Sent from Visits where ID = 'V-1'"));

        InstrumentationRegistry.getInstrumentation().callActivityOnPause(start); // back on the start screen, which shows guide mode
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(start);
        WorkDay.tap(start.findViewById(R.id.tvGuideModeDisable));
        // Confirming leaving guide mode deletes the guide visits, clears the flag and restarts
        // StartActivity.
        WorkDay.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertEquals("0", rows("select count(*) from Visits"));
        assertFalse(new SharedStorageKt(App.getApp()).isGuideModeEnabled());
        assertEquals(StartActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    /** The app ends its process (System.exit) where a job closes it; here that throws, and the test goes on. */
    @SuppressWarnings("removal")
    private static void endOfProcessThrows() {
        // checkExit throws, so a System.exit call from the app ends in a SecurityException instead
        // of stopping the JVM running the tests.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("the app ends its process");
            }

            // Every other permission is allowed, so the rest of the test and tearDown's removal of
            // this manager are not blocked.
            @Override
            public void checkPermission(Permission permission) {
            }
        });
    }

    /**
     * Counts the request bodies the stub server kept for a service name; IOException is wrapped as
     * UncheckedIOException so the call fits inside the conditions given to WorkDay.await.
     */
    private int sent(String name) {
        try {
            return server.uploads(name).size();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
