/*
 * Runs the app's working day end to end under Robolectric, asserting on views, dialogs, toasts and
 * SQL rows read through WorkDay.rows. Each test serves a fixed set of sync files from a
 * StubServer, logs in and starts after a full download, through day(). Tests that need the route
 * then go through route(), and visit tests add startVisit() and step(). Three pieces of state are
 * shared: the server field, the static exitStatus slot that trapExit's SecurityManager writes
 * into, and ProcessEnd. tearDown resets all three after each test. Activities started by the app
 * are not launched by Robolectric, so each test rebuilds them from the intent that started()
 * finds.
 */
package renbevio.app.com.renbevio.main.activities.startactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renbevio.app.com.renbevio.main.clean.WorkDay.started;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.github.clans.fab.FloatingActionMenu;
import java.awt.image.BufferedImage;
import java.io.File;
import java.security.Permission;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.FeedbackActivity;
import renbevio.app.com.renbevio.main.activities.GPSActivity;
import renbevio.app.com.renbevio.main.activities.MapsActivity;
import renbevio.app.com.renbevio.main.activities.PointsMapActivity;
import renbevio.app.com.renbevio.main.activities.PointsMenuInfoActivity;
import renbevio.app.com.renbevio.main.activities.addpoints.AddPointActivity;
import renbevio.app.com.renbevio.main.activities.addpoints.filters.DialogFragmentSelectFilters;
import renbevio.app.com.renbevio.main.activities.addpoints.filters.PointsFilterFragment;
import renbevio.app.com.renbevio.main.activities.fragments.DashboardFragment;
import renbevio.app.com.renbevio.main.activities.fragments.RouteFragment;
import renbevio.app.com.renbevio.main.activities.fragments.StepsFragment;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TaskEditActivity;
import renbevio.app.com.renbevio.main.adapters.RouteAdapter;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.presentation.activity.photoatrributes.PointPhotoAttributesActivity;
import renbevio.app.com.renbevio.main.clean.presentation.fragment.DraftDocsFragmentClean;
import renbevio.app.com.renbevio.main.clean.ProcessEnd;
import renbevio.app.com.renbevio.main.clean.WorkDay;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.DataBaseService;
import renbevio.app.com.renbevio.main.dialogs.BelowMinAmountOrdersDialog;
import renbevio.app.com.renbevio.main.utils.DocHelper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import stubserver.StubServer;

/** The working day from the start screen after a full download from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WorkDayJobsTest {

    /**
     * Step ids written into StepConfigClient.json and looked up again in the Steps table. The GPS
     * step always has sortId 1, and day() picks one of the other two as the step with sortId 2.
     */
    private static final String STEP_GPS = "DD8758F4-91AF-443F-93F3-256EC1A20D57";
    private static final String STEP_TT_INFO = "A3419BEB-8560-4572-82F3-A16DB208DE91";
    private static final String STEP_CONTRACTS = "52D3FF9B-60DC-4B7F-9C13-56F3BA2B8660";

    /**
     * Set by every day() call and stopped in tearDown; it stays null only when a test fails before
     * serving.
     */
    private StubServer server;

    @After
    public void tearDown() throws ReflectiveOperationException {
        // The SecurityManager goes first, so the exit trap from trapExit never carries into the
        // next test, even if stopping the server throws.
        System.setSecurityManager(null);
        if (server != null) server.stop();
        ProcessEnd.clear();
    }

    /**
     * The default day has point information as the second step and the random step order setting
     * switched on.
     */
    private StartActivity day() throws Exception {
        // The step-order text ends with a comma because day() splices it into the LocalSettings
        // array just before the last setting.
        return day(STEP_TT_INFO, "{\"name\":\"random_step_order_enabled\",\"value\":\"1\"},");
    }

    /** secondStep follows the GPS check; stepOrder is the step-order setting, if any. */
    private StartActivity day(String secondStep, String stepOrder) throws Exception {
        // Two points, TT-1 and TT-2, are on the route with sort ids 1 and 2. TT-3 is a known point
        // off the route, which the adding tests pick. TT-1 stands at 50.45, 30.52, the spot the
        // GPS checks measure from. stepOrder must be empty or one JSON object followed by a comma,
        // or the LocalSettings array stops being valid JSON. The one twin ties client CL-1 to
        // TT-1, and the licence, contract and contact below hang off that pair.
        server = WorkDay.serve(files(
                "services.json", "[{\"ID\":1,\"Name\":\"TT\"},{\"ID\":1,\"Name\":\"SalerRoutes\"},{\"ID\":1,\"Name\":\"VisitTypes\"},"
                        + "{\"ID\":1,\"Name\":\"StepConfigClient\"},{\"ID\":1,\"Name\":\"LocalSettings\"},"
                        + "{\"ID\":1,\"Name\":\"Twins\"},{\"ID\":1,\"Name\":\"Clients\"},"
                        + "{\"ID\":1,\"Name\":\"Licenses\"},{\"ID\":1,\"Name\":\"Contacts\"},{\"ID\":1,\"Name\":\"Contracts\"},{\"ID\":0,\"Name\":\"BuildRoute\"},"
                        + "{\"ID\":0,\"Name\":\"GenerateSasTokens\"},{\"ID\":0,\"Name\":\"SyncVisitBlob\"},{\"ID\":0,\"Name\":\"AddFakeEventLogs\"}]",
                "sync/Twins.json", "[{\"ID\":\"W-1\",\"ClientExtID\":\"CL-1\",\"TTExtID\":\"TT-1\",\"IsDefaultClient\":true}]",
                "sync/Clients.json", "[{\"ExtID\":\"CL-1\",\"Name\":\"Acme Trade\",\"RegNumb\":\"12345678\"}]",
                "sync/Licenses.json", "[{\"id\":\"L-1\",\"extId\":\"L-9\",\"clientExtId\":\"CL-1\",\"salePointExtId\":\"TT-1\"}]",
                "sync/Contracts.json", "[{\"id\":\"CT-1\",\"clientExtId\":\"CL-1\",\"name\":\"Main\",\"code\":\"K-7\",\"contractDate\":\"2024-01-01T00:00:00\","
                        + "\"validFrom\":\"2024-01-01T00:00:00\",\"validTo\":\"2030-01-01T00:00:00\",\"isDefault\":1,\"contractPrices\":[]}]",
                "sync/Contacts.json", "[{\"contactExtId\":\"P-1\",\"tradePointExtId\":\"TT-1\",\"fio\":\"Olena Manager\",\"phoneNumber\":\"+380 1\"}]",
                "sync/StepConfigClient.json", "[{\"stepId\":\"" + STEP_GPS + "\",\"stageId\":\"8\",\"name\":\"GPS\",\"isObligatory\":1,\"sortId\":1,\"visitTypesIds\":[\"1\"]},"
                        + "{\"stepId\":\"" + secondStep + "\",\"stageId\":\"8\",\"name\":\"Point\",\"isObligatory\":1,\"sortId\":2,\"visitTypesIds\":[\"1\"]}]",
                "sync/LocalSettings.json", "[{\"name\":\"distance_check\",\"value\":\"1\"},{\"name\":\"distance_check_radius\",\"value\":\"300\"},"
                        + stepOrder + "{\"name\":\"max_requests_route_building\",\"value\":\"3\"}]",
                "sync/VisitTypes.json", "[{\"id\":\"1\",\"name\":\"Order\",\"displayOnMC\":\"1\"},{\"id\":\"2\",\"name\":\"Audit\",\"displayOnMC\":\"1\"}]",
                "sync/TT.json", "[{\"ExtID\":\"TT-1\",\"Name\":\"Corner Shop\",\"StreetAddress\":\"Main St 1\",\"Latitude\":50.45,\"Longitude\":30.52,\"ChannelSaleName\":\"Retail\"},"
                        + "{\"ExtID\":\"TT-2\",\"Name\":\"Kiosk\",\"Latitude\":50.46,\"Longitude\":30.53,\"ChannelSaleName\":\"Horeca\"},"
                        + "{\"ExtID\":\"TT-3\",\"Name\":\"Depot\",\"Latitude\":50.40,\"Longitude\":30.50,\"ChannelSaleName\":\"Retail\"}]",
                "sync/SalerRoutes.json", "[{\"routeDate\":\"{{today}}T00:00:00\",\"ttSortID\":1,\"ttExtID\":\"TT-1\"},"
                        + "{\"routeDate\":\"{{today}}T00:00:00\",\"ttSortID\":2,\"ttExtID\":\"TT-2\"}]"));
        WorkDay.online();
        // The start screen that comes out of logging in and running the full download against this
        // server. Its LoadActivity is still current, and route() finishes it.
        return WorkDay.startAfterFullDownload(server, WorkDay.login());
    }

    private static Map<String, String> files(String... pathsAndContents) {
        // Arguments come in path and content pairs. For example, ("a", "1", "b", "2") gives {a=1,
        // b=2}.
        Map<String, String> files = new HashMap<>();
        // An odd number of arguments throws ArrayIndexOutOfBoundsException at i + 1. A repeated
        // path keeps its last content.
        for (int i = 0; i < pathsAndContents.length; i += 2) files.put(pathsAndContents[i], pathsAndContents[i + 1]);
        return files;
    }

    /** The program ends its process (System.exit) to restart or leave; here that call throws instead, and its status is kept. */
    private static final int[] exitStatus = {-1};

    private static void trapExit() {
        // Reset to -1 so a test can tell that no exit happened since the trap was set.
        exitStatus[0] = -1;
        // The manager is installed for the current thread's JVM as a whole and stays in place
        // until tearDown sets it back to null.
        System.setSecurityManager(new SecurityManager() {
            // Left empty so that every other permission check passes, including the one for
            // installing this manager.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The status is recorded before the throw, so the test can read it even though the
                // SecurityException cuts the exiting code short.
                exitStatus[0] = status;
                // Throwing is what stops Runtime.exit from ending the test JVM.
                throw new SecurityException("exit " + status);
            }
        });
    }

    private static void clickDialogButton(int which) {
        // This is the latest dialog shown, which may be an older one if the action opened none.
        // The null check only catches the case where no dialog has ever been shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The button is found by view id inside the dialog, such as android.R.id.button1 for the
        // positive button of a platform dialog.
        WorkDay.tap(dialog.findViewById(which));
        // Ends with the same await on an always-true condition that the tests use to settle after
        // taps.
        WorkDay.await(() -> true);
    }

    @Test
    public void dashboardShowsRouteCountersAndExitAsksThenExits() throws Exception {
        // A second StartActivity built from the day's intent opens on the dashboard, because the
        // route has not been opened yet.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, day().getIntent()).setup().get(); // back to the start screen
        // The counter is filled after setup, so the test waits for its text before reading it.
        WorkDay.await(() -> ((TextView) start.findViewById(R.id.textInfoDa5)).getText().length() > 0);
        assertTrue(start.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof DashboardFragment);
        // Two route rows in SalerRoutes, none of them visited.
        assertEquals("0/2", ((TextView) start.findViewById(R.id.textInfoDa5)).getText().toString());
        assertEquals(View.VISIBLE, start.findViewById(R.id.background_dashboard_item5).getVisibility());
        assertEquals("0", ((TextView) start.findViewById(R.id.textInfoDa)).getText().toString());

        // Back on the dashboard does not leave at once: it shows the exit confirmation checked
        // next.
        start.onBackPressed();
        assertEquals(start.getString(R.string.client_list_exitAppMessage),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The trap must be set before the tap, because the exit runs inside the tap's click
        // handling.
        trapExit();
        WorkDay.tap(start.findViewById(R.id.btn_exit));
        // Status 0 proves the exit button called System.exit(0), and isFinishing shows the screen
        // was also finished.
        assertEquals(0, exitStatus[0]);
        assertTrue(start.isFinishing());
    }

    /** The end of the full download confirms the sync and restarts the start screen, which opens the route. */
    private StartActivity route() throws Exception {
        // Builds on the default day.
        return route(day());
    }

    private StartActivity route(StartActivity start) throws Exception {
        // Finishing the load ends the process with status 0, asserted below, so the trap has to be
        // in place first.
        trapExit();
        ((LoadActivity) App.getCurrentActivity()).onPressFinishLoad(); // what the end of its result animation calls
        assertEquals(0, exitStatus[0]);
        // started(start, ...) gives the intent that the old screen used to restart itself, and the
        // rebuilt screen opens on the RouteFragment.
        StartActivity again = Robolectric.buildActivity(StartActivity.class, started(start, StartActivity.class)).setup().get();
        RouteFragment route = (RouteFragment) again.getSupportFragmentManager().findFragmentById(R.id.container_body);
        // The list's adapter is set after setup, so the route is not usable until it appears.
        WorkDay.await(() -> ((RecyclerView) route.getView().findViewById(R.id.route_today_list)).getAdapter() != null);
        return again;
    }

    private static RecyclerView routeList(StartActivity start) {
        // Idling first lets posted adapter updates reach layout before the list is returned. The
        // list is looked up anew on every call, so callers always get the current view.
        shadowOf(Looper.getMainLooper()).idle();
        return start.findViewById(R.id.route_today_list);
    }

    /** A tap on a screen's menu button shows its actions, one after another. */
    private static void openMenu(StartActivity start, int id) {
        // Only id-less FloatingActionButton children are tapped. The action buttons, which have
        // ids, are left for the tests to tap by id afterwards.
        android.view.ViewGroup menu = start.findViewById(id);
        for (int i = 0; i < menu.getChildCount(); i++)
            if (menu.getChildAt(i).getId() == View.NO_ID && menu.getChildAt(i) instanceof com.github.clans.fab.FloatingActionButton) WorkDay.tap(menu.getChildAt(i));
        // One second of looper time lets the menu's opening animation finish, so its action
        // buttons can be clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void routeListsTheDaysPointsAndTheFilterNarrowsThem() throws Exception {
        StartActivity start = route();
        RecyclerView list = routeList(start);
        // Only TT-1 and TT-2 are on the route, and TT-3 is left out. The points counter agrees.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2", ((TextView) start.findViewById(R.id.textPointsCount)).getText().toString());
        // Tapping the search item expands it, so its SearchView exists as the menu item's action
        // view.
        WorkDay.tap(start.findViewById(R.id.search_point_in_route_frag)); // the route's search narrows it to the name sent; cleared, all is back
        SearchView search = (SearchView) start.getMenu().findItem(R.id.search_point_in_route_frag).getActionView();
        search.setQuery("Kiosk", true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // each search runs 10 ms after it is sent
        // The ";Kiosk;" match needs the name as a whole TextView, not as part of another text.
        assertTrue(routeList(start).getAdapter().getItemCount() == 1 && texts(routeList(start)).contains(";Kiosk;"));
        // Clearing the query brings both points back before the filter is applied, so the filter
        // result is not mixed with the search.
        search.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));

        start.getMenu().performIdentifierAction(R.id.action_filter_points, 0); // filter by the first filter, the sales channel
        // The filter list's first row is the sales-channel filter, and its arrow opens the list of
        // values.
        RecyclerView filters = shown(start, PointsFilterFragment.class);
        WorkDay.tap(WorkDay.row(filters, 0).findViewById(R.id.arrow_go_to_select));
        RecyclerView channels = shown(start, DialogFragmentSelectFilters.class);
        // The values are the channels of the points, each listed once and in sorted order, so row
        // 1 is Retail.
        assertEquals("Horeca;Retail;", texts(channels));
        ((CompoundButton) WorkDay.row(channels, 1).findViewById(R.id.filterByNameCheck)).setChecked(true);
        // The value list is confirmed before the filter list that opened it, and each is found by
        // its class's simple name as a tag.
        for (Class<?> type : new Class<?>[]{DialogFragmentSelectFilters.class, PointsFilterFragment.class})
            WorkDay.tap(((DialogFragment) start.getSupportFragmentManager().findFragmentByTag(type.getSimpleName())).getDialog().findViewById(android.R.id.button1));
        // Retail keeps TT-1 and drops TT-2 (Horeca). TT-3 is Retail too but is not on the route.
        WorkDay.await(() -> routeList(start).getAdapter().getItemCount() == 1);
        assertTrue(texts(routeList(start)).contains(";Corner Shop;"));
    }

    /** The route's list filled anew in place (as after a deletion) puts the kiosk, not visited, in the row that showed the visited shop: no done icons stay. */
    @Test
    public void aRouteRowThatShowedAVisitedPointShowsTheNextPointAsNotVisited() throws Exception {
        // The day is made without route(), so the visited mark can be written before the route
        // screen first reads SalerRoutes.
        StartActivity day = day();
        Db.getInstance().execSQL("UPDATE SalerRoutes SET Visited = 1 WHERE TTExtID = 'TT-1'");
        StartActivity start = route(day);
        RouteAdapter adapter = (RouteAdapter) routeList(start).getAdapter();
        // Row 0 is the visited shop, and its card is inflated from the passed layout, which the
        // root view's id shows.
        assertEquals(R.id.route_card_passed, routeList(start).findViewHolderForAdapterPosition(0).itemView.getId());
        // Checked first so that the later null backgrounds show the bound state, not a stale one.
        assertNull(routeList(start).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tt_number).getBackground()); // the kiosk's row
        // The adapter's own list is reversed in place, so the same RouteAdapter rebinds row 0 with
        // the kiosk after notifyDataSetChanged.
        Collections.reverse(adapter.getPointsOfSales());
        adapter.notifyDataSetChanged();
        View row = routeList(start).findViewHolderForAdapterPosition(0).itemView;
        // The rebound row must be the not-passed card, with neither number badge keeping a
        // background from the visited point.
        assertEquals(R.id.route_card_not_passed, row.getId());
        assertNull(row.findViewById(R.id.tt_number).getBackground());
        assertNull(row.findViewById(R.id.tt_number2).getBackground());
    }

    /** The phone turned while the points filter and a filter's values are open: the screen is made anew and both dialogs close. */
    @Test
    public void pointsFilterClosesWhenTheScreenIsMadeAnew() throws Exception {
        // The adding screen is reached through the route menu's add button, and its intent is
        // taken from what the route screen started.
        StartActivity start = route();
        openMenu(start, R.id.route_menu_finger);
        WorkDay.tap(start.findViewById(R.id.add_point_to_route));
        // The controller is kept because recreate() is only reachable through it.
        ActivityController<AddPointActivity> add = Robolectric.buildActivity(AddPointActivity.class, started(start, AddPointActivity.class)).setup();
        shadowOf(add.get()).clickMenuItem(R.id.action_filter_points);
        WorkDay.tap(WorkDay.row(shown(add.get(), PointsFilterFragment.class), 0).findViewById(R.id.arrow_go_to_select));
        // Called only to wait until the value list is up with rows before the screen is made anew.
        shown(add.get(), DialogFragmentSelectFilters.class);

        AddPointActivity again = add.recreate().get();
        // Lets the recreated screen and any restored fragments run their startup work before the
        // lifecycle is read.
        WorkDay.await(() -> true);
        assertEquals(Lifecycle.State.RESUMED, again.getLifecycle().getCurrentState()); // a screen whose fragments cannot be made anew breaks off in onCreate and never gets here
        // Both dialog fragments are looked up by the same class-name tags that shown() uses.
        // Neither may come back with the new screen.
        assertNull(again.getSupportFragmentManager().findFragmentByTag(PointsFilterFragment.class.getSimpleName()));
        assertNull(again.getSupportFragmentManager().findFragmentByTag(DialogFragmentSelectFilters.class.getSimpleName()));
    }

    @Test
    public void addingAPointFromTheListPutsItOnTheRoute() throws Exception {
        // The route starts with two points, so the added one must come third.
        StartActivity start = route();
        openMenu(start, R.id.route_menu_finger);
        WorkDay.tap(start.findViewById(R.id.add_point_to_route));
        AddPointActivity add = Robolectric.buildActivity(AddPointActivity.class, started(start, AddPointActivity.class)).setup().get();
        RecyclerView all = add.findViewById(R.id.all_tt_list);
        WorkDay.await(() -> all.getAdapter() != null);
        // Rows are scanned by text rather than by position, so the test does not rely on the order
        // of the full point list.
        for (int i = 0; i < all.getAdapter().getItemCount(); i++)
            if (texts(WorkDay.row(all, i)).contains("Depot;")) WorkDay.tap(WorkDay.row(all, i).findViewById(R.id.tt_layout_clicker));
        // Confirming both writes the route row and finishes the adding screen.
        WorkDay.tap(add.findViewById(R.id.fab_confirm));
        assertTrue(add.isFinishing());
        // Reads TT-3 with isAddByUser 1 and sort id 3, right after the two points from the
        // download.
        assertEquals("TT-3 1 3", WorkDay.rows("select TTExtID || ' ' || isAddByUser || ' ' || TTSortID from SalerRoutes where TTExtID = 'TT-3'"));
        // The route screen refreshes on its own after the adding screen closes, so the test waits
        // for the third row.
        WorkDay.await(() -> routeList(start).getAdapter() != null && routeList(start).getAdapter().getItemCount() == 3);
        assertTrue(texts(routeList(start)).contains(";Depot;"));
    }

    @Test
    public void buildingTheRoutePostsBuildRouteAndReordersThePoints() throws Exception {
        // Permissions and the metadata entry must be in place before the route screen starts using
        // location.
        locationOn();
        StartActivity start = route();
        openMenu(start, R.id.route_menu_finger);
        WorkDay.tap(start.findViewById(R.id.build_route_by_location));
        WorkDay.await(() -> true);
        // The fix is about 150 m from the kiosk (TT-2) and about 1.5 km from the shop (TT-1), so
        // the kiosk should come first.
        shadowOf(start.getSystemService(LocationManager.class)).simulateLocation(at(50.461, 30.531, false)); // beside the kiosk
        // Waits on the stored order, because the rebuild happens after a server call.
        WorkDay.await(() -> !WorkDay.rows("select TTExtID from SalerRoutes order by TTSortID").startsWith("TT-1"));
        assertEquals("TT-2,TT-1", WorkDay.rows("select TTExtID from SalerRoutes order by TTSortID"));
        // Exactly one BuildRoute body reached the server, so the rebuild asked the server once.
        assertEquals(1, server.uploads("BuildRoute").size());
        // The list's first child must show the kiosk, so the screen follows the database's new
        // order.
        WorkDay.await(() -> texts(routeList(start).getChildAt(0)).contains("Kiosk;"));
        assertTrue(texts(routeList(start).getChildAt(0)).contains("Kiosk;"));
    }

    @Test
    public void finishingTheRouteUploadsTheDayAndResetsTheStage() throws Exception {
        StartActivity start = route();
        // One ended visit with Sent 0 gives the upload something to send and mark.
        Db.getInstance().execSQL("INSERT INTO Visits (ID, TTExtID, BegDate, EndDate, GPSMatched, Active, VisitTypeIds, VersionNumber, Sent) "
                + "VALUES ('V-1', 'TT-1', datetime('now'), datetime('now'), 1, 0, '[1]', 0, 0)");
        // Stage 32 is the End stage, and the next assertion reads it back as the code of steps.
        Db.getInstance().execSQL("INSERT INTO Stages (ID, Name, Done, InProgress) VALUES (1, 'Start', 1, 0), (2, 'Route', 0, 1), (8, 'Visit', 0, 0), (32, 'End', 0, 0)"); // the Stages service's rows
        openMenu(start, R.id.route_menu_finger);
        WorkDay.tap(start.findViewById(R.id.finish_route));
        // The route still has two unvisited points, so finishing asks first.
        WorkDay.tap(ShadowDialog.getLatestDialog().findViewById(R.id.md_buttonDefaultPositive)); // two points are left: finish anyway
        clickDialogButton(android.R.id.button1); // finish the route for today?
        // After the last confirmation, the context's stage code is the End stage's id from the
        // inserted rows.
        assertEquals(32, RenbevioContext.getInstance().getCodeOfSteps());
        // The upload runs in LoadActivity, which the route screen starts with the upload flag set
        // to 1.
        Intent upload = started(start, LoadActivity.class);
        assertEquals(1, upload.getIntExtra("load_activity_upload", 0));
        // An animator scale of 0 makes the success animation end at once, and its end is what
        // closes the load.
        Settings.Global.putFloat(App.getApp().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f); // the success animation ends at once
        Robolectric.buildActivity(LoadActivity.class, upload).setup();
        // The dashboard returns once the load has finished, which is why this wait comes before
        // the row checks.
        WorkDay.await(() -> start.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof DashboardFragment);
        // The visit inserted above is now marked as sent, and one SyncVisitBlob body reached the
        // server.
        assertEquals("1", WorkDay.rows("select Sent from Visits"));
        assertEquals(1, server.uploads("SyncVisitBlob").size());
        assertTrue(start.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof DashboardFragment);
        // The Start stage (id 1) is in progress again, so the next start begins a new day.
        assertEquals("1", WorkDay.rows("select ID from Stages where InProgress = 1")); // the next start begins the day again
    }

    /** The phone turned while finishing the route warns of an order below the point's minimum: the screen is made anew and the warning closes. */
    @Test
    public void belowMinimumOrdersWarningClosesWhenTheScreenIsMadeAnew() throws Exception {
        // The minimum per point is set to 100 for this day only, through the step-order slot of
        // day().
        StartActivity start = route(day(STEP_TT_INFO, "{\"name\":\"min_sum_order_amount_tt\",\"value\":\"100\"},"));
        Db.getInstance().execSQL("INSERT INTO Products (ProductId, Name, typeId) VALUES ('P1', 'Milk', 1)");
        // This order totals 25, from one item of 2 × 12.5, which is below the minimum of 100.
        // isDraft 0 keeps the draft warning out of the way.
        Db.getInstance().execSQL("INSERT INTO OrderHeaders (ID, TwinID, EmployeeExtID, CreateDate, DocDate, DelayLimit, DocSum, DocTaxSum, TotalSum, PrepSum, VisitID,"
                + " WarehouseExtID, DeliveryTimeFrom, DeliveryTimeTo, Sent, IsPromoOrder, isDraft, isBlocked)"
                + " VALUES ('OH-1', 'W-1', 'E1', datetime('now'), date('now'), 0, 25, 0, 25, 0, 'V-1', 'W-1', '', '', 0, 0, 0, 0)");
        Db.getInstance().execSQL("INSERT INTO OrderItems (ID, OrderHeaderID, ProductExtID, Quantity, Price, Discount, Sent, DiscountHand, DiscountPromo, basePrice)"
                + " VALUES ('OI-1', 'OH-1', 'P1', 2, 12.5, 0, 0, 0, 0, 12.5)");
        openMenu(start, R.id.route_menu_finger);
        WorkDay.tap(start.findViewById(R.id.finish_route));
        WorkDay.tap(ShadowDialog.getLatestDialog().findViewById(R.id.md_buttonDefaultPositive)); // two points are left: finish anyway
        // The warning is a fragment, so the test can check whether it comes back after recreate.
        assertTrue(start.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BelowMinAmountOrdersDialog));

        // recreate() here is the activity's own call, so the new instance is read through
        // App.getCurrentActivity, not from a controller.
        start.recreate();
        WorkDay.await(() -> true);
        StartActivity again = (StartActivity) App.getCurrentActivity();
        assertEquals(Lifecycle.State.RESUMED, again.getLifecycle().getCurrentState()); // a screen whose fragments cannot be made anew breaks off in onCreate and never gets here
        // The warning must be gone from the new screen's fragments, not just hidden.
        assertTrue(again.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof BelowMinAmountOrdersDialog));
    }

    /** The phone turned while finishing the route warns of a draft order: the screen is made anew and the warning closes. */
    @Test
    public void draftDocumentsWarningClosesWhenTheScreenIsMadeAnew() throws Exception {
        StartActivity start = route();
        // isDraft 1 makes this the draft order the route finish warns about. The other columns
        // match the order in the minimum test.
        Db.getInstance().execSQL("INSERT INTO OrderHeaders (ID, TwinID, EmployeeExtID, CreateDate, DocDate, DelayLimit, DocSum, DocTaxSum, TotalSum, PrepSum, VisitID,"
                + " WarehouseExtID, DeliveryTimeFrom, DeliveryTimeTo, Sent, IsPromoOrder, isDraft, isBlocked)"
                + " VALUES ('OH-1', 'W-1', 'E1', datetime('now'), date('now'), 0, 25, 0, 25, 0, 'V-1', 'W-1', '', '', 0, 0, 1, 0)");
        openMenu(start, R.id.route_menu_finger);
        WorkDay.tap(start.findViewById(R.id.finish_route));
        WorkDay.tap(ShadowDialog.getLatestDialog().findViewById(R.id.md_buttonDefaultPositive)); // two points are left: finish anyway
        // The draft warning is a fragment, so the test can check whether it comes back after
        // recreate.
        assertTrue(start.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DraftDocsFragmentClean));

        start.recreate();
        WorkDay.await(() -> true);
        StartActivity again = (StartActivity) App.getCurrentActivity();
        assertEquals(Lifecycle.State.RESUMED, again.getLifecycle().getCurrentState()); // a screen whose fragments cannot be made anew breaks off in onCreate and never gets here
        assertTrue(again.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DraftDocsFragmentClean));
    }

    @Test
    public void theRouteMapOpensWithThePoints() throws Exception {
        locationOn();
        StartActivity start = route();
        // Row 1 is the kiosk, and its map indicator opens the map centred on that point.
        WorkDay.tap(routeList(start).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tt_map_indicator));
        MapsActivity map = Robolectric.buildActivity(MapsActivity.class, started(start, MapsActivity.class)).setup().get();
        // Waits until the markers' texts are laid out in the map's views.
        WorkDay.await(() -> texts(map.getWindow().getDecorView()).contains("Corner Shop"));
        String markers = texts(map.getWindow().getDecorView());
        // The other route point's marker shows the shop's name together with its street address.
        assertTrue(markers, markers.contains("Corner Shop Main St 1;")); // the route's other point
        // The chosen point's marker carries the generic point-of-sale label instead.
        assertTrue(markers, markers.contains(map.getString(R.string.map_point_of_sale) + ";")); // the kiosk, the point chosen
    }

    @Test
    public void addingPointsFromTheMapShowsThePointsNearTheDevice() throws Exception {
        locationOn();
        // The menu is opened without animation here, so the action button can be tapped at once,
        // with no openMenu idling.
        StartActivity start = route();
        ((FloatingActionMenu) start.findViewById(R.id.route_menu_finger)).open(false);
        WorkDay.tap(start.findViewById(R.id.add_point_from_map));
        // Gives the click time to start the map screen before WorkDay.next picks it up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        PointsMapActivity map = WorkDay.next(start, PointsMapActivity.class);
        // The fix is about 120 m from the depot (TT-3), which is not on the route.
        shadowOf(map.getSystemService(LocationManager.class)).simulateLocation(at(50.401, 30.501, false)); // beside the depot
        WorkDay.await(() -> texts(map.getWindow().getDecorView()).contains("Depot"));
        String markers = texts(map.getWindow().getDecorView());
        assertTrue(markers, markers.contains("Depot") && !markers.contains("Kiosk")); // the kiosk is 7 km away, past the radius
    }

    /** The list of a dialog fragment the screen shows, once it has rows. */
    private static RecyclerView shown(FragmentActivity start, Class<? extends DialogFragment> type) {
        // Lets the fragment transaction that shows the dialog run before the lookup.
        WorkDay.await(() -> true);
        // The dialog is found by its class's simple name as the tag. If no such fragment is added,
        // the cast value is null and the next line throws.
        DialogFragment dialog = (DialogFragment) start.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        // Each of these dialogs keeps its rows in a RecyclerView with the id rvContent.
        RecyclerView list = dialog.getDialog().findViewById(R.id.rvContent);
        // The list may be empty at first, so the wait lasts until rows arrive.
        WorkDay.await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static Location at(double latitude, double longitude, boolean mock) {
        // A GPS-provider fix stamped with the current wall-clock time.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // Marks the fix as coming from a mock provider. One GPS test passes true to reach the
        // fake-location branch.
        fix.setMock(mock);
        return fix;
    }

    /** The GPS screen gets the fix from the location service, then the user asks it to check. */
    private static void checkAt(GPSActivity gps, Location fix) {
        // Two seconds of looper time gives the tracker time to ask for a fix before one is
        // simulated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the tracker takes a fix a second at most
        // The fix's elapsed-realtime stamp is set after the idling moved the clock, so its age is
        // zero when it arrives.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(gps.getSystemService(LocationManager.class)).simulateLocation(fix);
        // The check button only appears once a fix has been taken.
        WorkDay.await(() -> gps.findViewById(R.id.location_find_ok) != null);
        WorkDay.tap(gps.findViewById(R.id.location_find_ok));
        // Lets the check's result, such as a toast, a dialog or database writes, be applied before
        // the caller asserts.
        WorkDay.await(() -> true);
    }

    /** The device's location services, and what play-services-basement's manifest declares (the generated manifest lacks it). */
    private static void locationOn() {
        App app = App.getApp();
        // Both fine and coarse location are granted to the application, so every activity of the
        // app sees them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The mutable PackageInfo is edited in place, so the change is seen by later
        // PackageManager lookups.
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        // metaData can be null when the manifest declares none, so a Bundle is created before the
        // version is put in.
        if (info.metaData == null) info.metaData = new Bundle();
        // The version is read from the integer resource of that name, looked up at runtime by
        // name.
        info.metaData.putInt("com.google.android.gms.version",
                app.getResources().getInteger(app.getResources().getIdentifier("google_play_services_version", "integer", app.getPackageName())));
    }

    /** A tap on the first point of the route, yes to the visit, the first visit type: the visit's steps. */
    private static ListView startVisit(StartActivity start) {
        // Row 0 is the shop TT-1, sort id 1, so the visit is at the point whose coordinates the
        // GPS checks use.
        WorkDay.tap(routeList(start).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tt_layout_clicker));
        clickDialogButton(android.R.id.button1); // start the visit at Corner Shop?
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.lvMain);
        // Item 0 is visit type id 1, which is why the visit stores VisitTypeIds as [1].
        // performItemClick needs a view, so one is made from the adapter.
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        clickDialogButton(android.R.id.button1);
        // After the types dialog is confirmed, the steps fragment holds this list.
        return start.findViewById(R.id.steps_view);
    }

    private static <T extends Activity> T step(StartActivity start, ListView steps, int position, Class<T> screen) {
        // ListView children are only the visible rows, so the adapter position is shifted by the
        // first visible position. For example, position 1 with the first visible at 0 is child 1.
        WorkDay.tap(steps.getChildAt(position - steps.getFirstVisiblePosition()).findViewById(R.id.step_button));
        Intent intent = started(start, screen);
        // Fails with the screen's name when the step button started nothing of that class.
        assertNotNull(screen.getSimpleName() + " not started", intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void visitAsksTypesChecksGpsShowsStepsAndIsWrittenWithItsLog() throws Exception {
        locationOn();
        StartActivity start = route();
        ListView steps = startVisit(start);
        assertTrue(start.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof StepsFragment);
        // The active visit is at TT-1 with the one visit type chosen in startVisit.
        assertEquals("TT-1 [1]", WorkDay.rows("select TTExtID || ' ' || VisitTypeIds from Visits where Active = 1"));

        // Two configured steps plus the closing step.
        assertEquals(3, steps.getAdapter().getCount()); // GPS, point information, finish
        openMenu(start, R.id.visit_float_menu); // the visit's actions, each with its words
        // The menu's words are shown as TextViews, so texts() can find the create-task label.
        assertTrue(texts(start.findViewById(R.id.visit_float_menu)).contains(start.getString(R.string.create_new_asgn) + ";"));
        WorkDay.tap(start.findViewById(R.id.add_asignment_menu));
        // The add-task action starts the task editor. That screen is not built, so the visit stays
        // on the steps.
        assertNotNull(started(start, TaskEditActivity.class));
        GPSActivity gps = step(start, steps, 0, GPSActivity.class);

        // 50.60 is 0.15° of latitude north of the shop, about 17 km, far outside the radius of 300
        // set in LocalSettings.
        checkAt(gps, at(50.60, 30.52, false)); // 17 km away: the step stays open, two attempts are left
        assertEquals(gps.getString(R.string.dist_at) + "2", ShadowToast.getTextOfLatestToast());
        // The right place, but sent as a mock fix. It is rejected and logged as a fake event
        // instead.
        checkAt(gps, at(50.4501, 30.5201, true));
        assertEquals(gps.getString(R.string.del_fake_gps), ShadowToast.getTextOfLatestToast());
        // The FakeEvent table holds a single row, and its fakeEventId is 1.
        assertEquals("1", WorkDay.rows("select fakeEventId from FakeEvent"));
        // About 14 m from the shop and not a mock fix, so the check passes.
        checkAt(gps, at(50.4501, 30.5201, false));
        assertEquals("1", WorkDay.rows("select GPSMatched from Visits where Active = 1"));
        clickDialogButton(android.R.id.button1); // continue: the GPS screen closes
        assertEquals("1", WorkDay.rows("select Done from Steps where StepID = ?", STEP_GPS));

        // The closing step is reached through its number view rather than a step button.
        WorkDay.tap(steps.getChildAt(2 - steps.getFirstVisiblePosition()).findViewById(R.id.step_number)); // finish the visit
        WorkDay.await(() -> true);
        // The visit ends (Active 0) and its route point is marked visited (Visited 1).
        assertEquals("0 1", WorkDay.rows("select v.Active || ' ' || r.Visited from Visits v join SalerRoutes r on r.TTExtID = v.TTExtID"));
        // Only the GPS step has a closed log entry, because the point-information step was never
        // opened.
        assertEquals(STEP_GPS, WorkDay.rows("select l.StepID from StepsLogs l join Visits v on v.ID = l.VisitID where l.EndDate is not null and l.InProgress = 0"));
        assertTrue(start.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof RouteFragment);
    }

    /** With the obligatory route on, the second point warns first; back leaves the warning up, and after its OK the first point starts. */
    @Test
    public void obligatoryRouteWarningKeepsTheRouteTappable() throws Exception {
        StartActivity start = route(day(STEP_TT_INFO, "{\"name\":\"enable_obligatory_for_route\",\"value\":\"1\"},"));
        // Row 1 is the kiosk, second on the route, which the obligatory route forbids before the
        // first point.
        WorkDay.tap(routeList(start).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tt_layout_clicker));
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(start.getString(R.string.need_s_route), ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        // Back on the warning is ignored, so the dialog stays up.
        warning.onBackPressed();
        assertTrue(warning.isShowing());
        clickDialogButton(android.R.id.button1);
        // The first point is still tappable, and its start question ends with the shop's name and
        // address.
        WorkDay.tap(routeList(start).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tt_layout_clicker));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().endsWith("Corner Shop, Main St 1?"));
    }

    @Test
    public void aVisitWhosePointLeftTheRouteShowsItsStepsWhenTheStartScreenOpensAgain() throws Exception {
        locationOn();
        StartActivity start = route();
        startVisit(start);
        // The visit stays active, but its point is no longer on the route.
        Db.getInstance().execSQL("DELETE FROM SalerRoutes WHERE TTExtID = 'TT-1'");
        // Both are cleared so that the new screen has to read the visit and the point from the
        // database.
        RenbevioContext.getInstance().setCurrent_visit(null); // read back from the database, as after a restart
        RenbevioContext.getInstance().setCurrentPointOfSale(null);
        StartActivity again = Robolectric.buildActivity(StartActivity.class, start.getIntent()).setup().get();
        // An active visit sends the new screen to its steps, even though its point has left the
        // route.
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof StepsFragment);
    }

    /** A point that left the route has no coordinates: the GPS check measures the fix from 0,0 and keeps it. */
    @Test
    public void gpsCheckAtAPointWithoutCoordinatesKeepsTheFix() throws Exception {
        locationOn();
        StartActivity start = route();
        ListView steps = startVisit(start);
        // The point leaves the route after the visit has started, so the GPS screen finds no
        // coordinates for it.
        Db.getInstance().execSQL("DELETE FROM SalerRoutes WHERE TTExtID = 'TT-1'");
        // Clearing the cached point makes the step read it again, now without its route row.
        RenbevioContext.getInstance().setCurrentPointOfSale(null); // read again from the database
        GPSActivity gps = step(start, steps, 0, GPSActivity.class);
        checkAt(gps, at(50.4501, 30.5201, false));
        // The fix is at the shop, but measured from 0,0 it is out of range.
        assertEquals(gps.getString(R.string.dist_at) + "2", ShadowToast.getTextOfLatestToast()); // out of range
        // The fix is written to the visit all the same.
        assertEquals("50.4501", WorkDay.rows("select Start_latitude from Visits where Active = 1"));
    }

    /** The same with the tracker check (GPS setting 1). */
    @Test
    public void trackerGpsCheckAtAPointWithoutCoordinatesKeepsTheFix() throws Exception {
        locationOn();
        StartActivity start = route();
        ListView steps = startVisit(start);
        Db.getInstance().execSQL("DELETE FROM SalerRoutes WHERE TTExtID = 'TT-1'");
        RenbevioContext.getInstance().setCurrentPointOfSale(null);
        // GPS setting 1 selects the tracker check that runs from the steps screen itself, with no
        // GPS screen.
        PreferenceManager.getDefaultSharedPreferences(start).edit().putString(start.getString(R.string.preference_key_gps), "1").commit();
        // Subtracting the first visible position gives child index 0 for adapter position 0.
        steps.getChildAt(-steps.getFirstVisiblePosition()).findViewById(R.id.step_button).performClick(); // no idling: the progress dialog's endless animation keeps the looper busy until the fix
        shadowOf(start.getSystemService(LocationManager.class)).simulateLocation(at(50.4501, 30.5201, false));
        WorkDay.await(() -> true);
        // The tracker gives the same out-of-range toast as the GPS screen.
        assertEquals(start.getString(R.string.dist_at) + "2", ShadowToast.getTextOfLatestToast());
        assertEquals("50.4501", WorkDay.rows("select Start_latitude from Visits where Active = 1"));
    }

    @Test
    public void contractsStepShowsTheClientsContractsAndBackShowsItDoneSoTheVisitEnds() throws Exception {
        locationOn();
        // Contracts is the second step and there is no step-order setting.
        StartActivity start = route(day(STEP_CONTRACTS, "")); // every step before the finish must be done
        ListView steps = startVisit(start);
        // The GPS step is checked at the shop, so only the contracts step is left before the
        // finish.
        checkAt(step(start, steps, 0, GPSActivity.class), at(50.4501, 30.5201, false));
        clickDialogButton(android.R.id.button1);
        // The contracts step opens in the start screen's body, not as a new activity.
        WorkDay.tap(steps.getChildAt(1 - steps.getFirstVisiblePosition()).findViewById(R.id.step_button));
        WorkDay.await(() -> true);
        String shown = texts(start.findViewById(R.id.container_body));
        // The client's name and the default contract's code, after the contract prefix.
        assertTrue(shown, shown.contains("Acme Trade;") && shown.contains(start.getString(R.string.contract_prefix) + " K-7;"));

        // The count is taken before pressing back, so any dialog that back opens would show up as
        // a difference.
        int dialogs = ShadowDialog.getShownDialogs().size();
        start.onBackPressed(); // the phone's back key: the steps again, no exit dialog
        WorkDay.await(() -> true);
        // No new dialog, so back did not go to the exit question.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // Leaving the step by back marks it done.
        assertEquals("1", WorkDay.rows("select Done from Steps where StepID = ?", STEP_CONTRACTS));
        // The steps view is looked up anew, because going back rebuilt the steps screen.
        ListView again = start.findViewById(R.id.steps_view);
        WorkDay.tap(again.getChildAt(2 - again.getFirstVisiblePosition()).findViewById(R.id.step_number)); // finish the visit
        WorkDay.await(() -> true);
        assertEquals("0 1", WorkDay.rows("select v.Active || ' ' || r.Visited from Visits v join SalerRoutes r on r.TTExtID = v.TTExtID"));
        assertTrue(start.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof RouteFragment);
    }

    /** The visit's point-information step, after the GPS check at the point. */
    private PointsMenuInfoActivity pointInformation() throws Exception {
        // Same path as the visit test: permissions, route, visit at TT-1, a fix at the shop, then
        // continue.
        locationOn();
        StartActivity start = route();
        ListView steps = startVisit(start);
        checkAt(step(start, steps, 0, GPSActivity.class), at(50.4501, 30.5201, false));
        clickDialogButton(android.R.id.button1);
        PointsMenuInfoActivity info = step(start, steps, 1, PointsMenuInfoActivity.class);
        // Lets the information screen's pages load before callers read them.
        WorkDay.await(() -> true);
        return info;
    }

    @Test
    public void pointInformationShowsClientsLicencesAndContacts() throws Exception {
        PointsMenuInfoActivity info = pointInformation();
        // Information, contacts and files.
        assertEquals(3, ((ViewPager) info.findViewById(R.id.container_menu_all_info)).getAdapter().getCount()); // information, contacts, files
        // One twin links TT-1 to one client, so there is one counterpart row.
        assertEquals(1, ((LinearLayout) info.findViewById(R.id.lloContragentsList)).getChildCount());
        String shown = texts(info.getWindow().getDecorView());
        // Client name, registration number, licence code with its prefix, and the contact's name
        // and phone. Each must be a whole TextView's text.
        for (String expected : new String[]{"Acme Trade", "12345678", info.getString(R.string.license_prefix) + " L-9", "Olena Manager", "+380 1"})
            assertTrue(expected, shown.contains(expected + ";"));
    }

    @Test
    public void aContactAddedAtThePointOutlivesTheNextDownload() throws Exception {
        StartActivity start = day();
        // A contact added on the device, which has not been sent.
        new DataBaseService().addContacts(new Contacts("P-2", "TT-1", "Ivan New", "Buyer", "+380 2", "", ""));
        // A full receive sync, started from the start screen's sync option.
        WorkDay.synchron(start, R.id.sync_receive_full_option);
        // Waits for more than one SyncConnectionLogs upload, which the test takes as the end of
        // this second sync.
        WorkDay.await(() -> {
            try {
                // uploads() can throw IOException, which the supplier cannot declare, so it is
                // wrapped unchecked.
                return server.uploads("SyncConnectionLogs").size() > 1;
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
        // The device's contact survives with Sent 0 next to the downloaded one, which has Sent 1.
        assertEquals("Ivan New 0,Olena Manager 1", WorkDay.rows("select FIO || ' ' || Sent from Contacts order by FIO"));
    }

    @Test
    public void editingThePointsInformationStoresItForTheNextUpload() throws Exception {
        PointsMenuInfoActivity info = pointInformation();
        // The region and format rows let the dialog's autocomplete fields match the names typed
        // below.
        Db.getInstance().execSQL("insert into PointOfSaleRegion (id, name) values (?, ?)", new Object[]{"R-1", "North"});
        Db.getInstance().execSQL("insert into PointOfSaleFormat (id, name) values (?, ?)", new Object[]{"F-1", "Kiosk"});
        shadowOf(info).clickMenuItem(R.id.action_edit_point_info);
        WorkDay.await(() -> true);
        // The edit dialog is found by the tag "ChangePointInfoDialog".
        DialogFragment edit = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("ChangePointInfoDialog");
        ((TextView) edit.getDialog().findViewById(R.id.etName)).setText("Corner Shop 24");
        ((TextView) edit.getDialog().findViewById(R.id.autoCompleteTextRegions)).setText("North"); // a region and a format the list holds
        ((TextView) edit.getDialog().findViewById(R.id.autoCompleteTextFormats)).setText("Kiosk");
        // OK saves and dismisses the dialog. The save is checked through the database rows.
        WorkDay.tap(edit.getDialog().findViewById(R.id.btnOk));
        WorkDay.await(() -> !edit.isAdded());
        assertFalse(edit.isAdded());
        // The point's name is stored in PointsOfSale and recorded as a Name change for the active
        // visit, ready for the next upload.
        WorkDay.await(() -> WorkDay.rows("select Name from PointsOfSale where ExtID = 'TT-1'").equals("Corner Shop 24"));
        assertEquals("Corner Shop 24", WorkDay.rows("select Name from PointsOfSale where ExtID = 'TT-1'"));
        assertEquals("Corner Shop 24", WorkDay.rows("select p.value from PointsOfSaleUpdatedInfo p join Visits v on v.ID = p.visitId "
                + "where v.Active = 1 and p.propertyName = 'Name'"));
    }

    @Test
    public void aPointWithNoRegionOrFormatSavesItsNewName() throws Exception {
        // Only the name is set, so the save must go through without a region or a format.
        PointsMenuInfoActivity info = pointInformation(); // the point has no region and no format, neither obligatory
        shadowOf(info).clickMenuItem(R.id.action_edit_point_info);
        WorkDay.await(() -> true);
        DialogFragment edit = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("ChangePointInfoDialog");
        ((TextView) edit.getDialog().findViewById(R.id.etName)).setText("Corner Shop 24");
        WorkDay.tap(edit.getDialog().findViewById(R.id.btnOk));
        // The new name is saved.
        WorkDay.await(() -> WorkDay.rows("select Name from PointsOfSale where ExtID = 'TT-1'").equals("Corner Shop 24"));
        assertEquals("Corner Shop 24", WorkDay.rows("select Name from PointsOfSale where ExtID = 'TT-1'"));
    }

    @Test
    public void addingAPointPhotoStoresIt() throws Exception {
        PointsMenuInfoActivity info = pointInformation();
        // When the constant's folder is not this run's files folder, the old folder is moved aside
        // and replaced by a symlink to the current one. Files written to the constant's path then
        // land where this run's app reads them.
        File folder = new File(DocHelper.POINT_PHOTOS_DIRECTORY_USER); // kept from the first test's App: led to this one's files
        File now = new File(App.getApp().getFilesDir(), ".filese/pointsPhotoUser");
        if (!folder.getCanonicalPath().equals(now.getCanonicalPath())) {
            now.mkdirs();
            folder.getParentFile().mkdirs();
            // The old folder is moved aside so that the link can take its path.
            folder.renameTo(new File(folder + ".earlier"));
            java.nio.file.Files.createSymbolicLink(folder.toPath(), now.toPath());
        }
        shadowOf(info).clickMenuItem(R.id.action_add_photo);
        PointPhotoAttributesActivity photos = Robolectric.buildActivity(PointPhotoAttributesActivity.class, started(info, PointPhotoAttributesActivity.class)).setup().get();
        RecyclerView kinds = photos.findViewById(R.id.rvPointPhotoAttributes);
        WorkDay.await(() -> kinds.getAdapter().getItemCount() > 0);
        WorkDay.tap(WorkDay.row(kinds, 0)); // the main photo
        // Tapping the main-photo kind starts the camera with an image-capture intent, which is
        // read back here.
        Intent capture = shadowOf(photos).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // With an empty object id, the photo's path is the folder path followed by ".jpg". A 32 ×
        // 24 JPEG is written there before the result comes back, just as a camera would have
        // written it.
        File photo = new File(DocHelper.POINT_PHOTOS_DIRECTORY_USER + ".jpg"); // the point's object id is empty here
        ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // RESULT_OK with no data, since the capture wrote to a path the screen already knows.
        shadowOf(photos).receiveResult(capture, Activity.RESULT_OK, null);
        WorkDay.await(() -> !WorkDay.rows("select pointId from PointsOfSalePhoto").isEmpty());
        // The point id, the two flags 1 and 0, then the local path of the photo.
        assertEquals("TT-1 1 0 " + photo.getPath(), WorkDay.rows("select pointId || ' ' || addedByUser || ' ' || sentToAzure || ' ' || photoLocalUrl from PointsOfSalePhoto"));
    }

    private static String texts(View root) {
        // A TextView ends the walk, including subclasses such as buttons and edit fields, and adds
        // its text and a ";".
        if (root instanceof TextView) return ((TextView) root).getText() + ";";
        // Every other view adds the texts of its children depth-first, in child order. For
        // example, a layout holding the TextViews "A" and "B" gives "A;B;", and a view with no
        // text gives "".
        StringBuilder all = new StringBuilder();
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) all.append(texts(((android.view.ViewGroup) root).getChildAt(i)));
        return all.toString();
    }

    private FeedbackActivity feedback(StartActivity start) {
        // The feedback screen is opened from the navigation drawer's menu item.
        start.getNavigationView().getMenu().performIdentifierAction(R.id.nav_feedback, 0);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started(start, FeedbackActivity.class)).setup().get();
        // The emergency button is shown only after the screen's startup work, so the wait is on
        // its visibility.
        WorkDay.await(() -> feedback.findViewById(R.id.btnRunEmergencyMode).getVisibility() == View.VISIBLE);
        return feedback;
    }

    @Test
    public void emergencyModeStartsWithoutDownloadOnlyWhenNothingIsUnsent() throws Exception {
        StartActivity start = day();
        FeedbackActivity feedback = feedback(start);
        // One unsent visit, Sent 0, which must block the emergency mode.
        Db.getInstance().execSQL("INSERT INTO Visits (ID, TTExtID, BegDate, EndDate, GPSMatched, Active, VisitTypeIds, VersionNumber, Sent) "
                + "VALUES ('v-1', 'TT-1', '', '', 0, 0, '', 1, 0)");
        WorkDay.tap(feedback.findViewById(R.id.btnRunEmergencyMode));
        // Blocked: the toast says work cannot start without a sync.
        assertEquals(feedback.getString(R.string.allert_cant_start_work_without_sync_message), ShadowToast.getTextOfLatestToast());

        // With every visit sent, the same button asks for confirmation.
        Db.getInstance().execSQL("UPDATE Visits SET Sent = 1");
        WorkDay.tap(feedback.findViewById(R.id.btnRunEmergencyMode));
        // The trap goes in after the second tap and before the confirmation, because the exit runs
        // on confirm.
        trapExit();
        clickDialogButton(android.R.id.button1);
        assertEquals(0, exitStatus[0]);
        // After exiting, the app started the start screen again.
        Intent restart = started(start, StartActivity.class);
        assertNotNull(restart);
        StartActivity again = Robolectric.buildActivity(StartActivity.class, restart).setup().get();
        // No LoadActivity is started, so the emergency start skips the download and opens the
        // route directly.
        assertNull(started(again, LoadActivity.class));
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof RouteFragment);
    }
}
