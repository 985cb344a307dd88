/*
 * Robolectric tests of the full download that follows a login. A StubServer answers from a map of
 * file names to bodies: services.json lists the services, and sync/<Name>.json holds each
 * service's data. Each test serves these files, marks the device online and starts StartActivity
 * with a login, either through WorkDay or by hand. LoadActivity then downloads, and the test
 * checks the tables through WorkDay.rows, the first-sync flag in SharedStorageKt and the request
 * bodies the server kept, counted by sent. The server field links a test to tearDown and sent.
 */
package renbevio.app.com.renbevio.main.activities.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renbevio.app.com.renbevio.main.clean.WorkDay.rows;

import android.content.Intent;
import android.widget.TextView;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.ProcessEnd;
import renbevio.app.com.renbevio.main.clean.WorkDay;
import renbevio.app.com.renbevio.main.utils.SharedStorageKt;
import stubserver.StubServer;

/** After a login, the start screen loads the sync services and LoadActivity downloads every type-1 service into the database. */
@RunWith(RobolectricTestRunner.class)
public class FullDownloadJobTest {

    /**
     * Assigned by each test's first step; tearDown and sent read it afterwards.
     */
    private StubServer server;

    @After
    public void tearDown() throws ReflectiveOperationException {
        // The null check matters when a test fails before WorkDay.serve returns: teardown still
        // runs and does not throw over the real failure.
        if (server != null) server.stop();
        ProcessEnd.clear();
    }

    @Test
    public void fullDownloadFillsTheTables() throws Exception {
        // Four services carry ID 1 and Twins carries 256, and the count check below expects 4, so
        // getSyncServiceListByTypeID(1) leaves the 256 entry out.
        server = WorkDay.serve(Map.of(
                "services.json", "[{\"ID\":1,\"Name\":\"TT\"},{\"ID\":1,\"Name\":\"SalerRoutes\"},"
                        + "{\"ID\":1,\"Name\":\"PriceHeaders\"},{\"ID\":1,\"Name\":\"Contracts\"},{\"ID\":256,\"Name\":\"Twins\"}]",
                "sync/TT.json", "[{\"ExtID\":\"TT-1\",\"Name\":\"Corner Shop\",\"Latitude\":50.45},"
                        + "{\"ExtID\":\"TT-2\",\"Name\":\"Kiosk\",\"Latitude\":50.46}]",
                "sync/SalerRoutes.json", "[{\"routeDate\":\"{{today}}T00:00:00\",\"ttSortID\":1,\"ttExtID\":\"TT-2\"}]",
                "sync/PriceHeaders.json", "[{\"id\":\"PH-1\",\"name\":\"Base\"}]",
                "sync/Contracts.json", "[{\"id\":\"CT-1\",\"clientExtId\":\"C1\",\"name\":\"Main\",\"contractPrices\":[]}]"));
        WorkDay.online();
        // The returned start screen is kept because the second download is started from its
        // drawer.
        StartActivity start = WorkDay.startAfterFullDownload(server, WorkDay.login());

        assertEquals(4, Q.getSyncServiceListByTypeID(1).size());
        // The expected text shows the form rows returns: the result rows ordered by ExtID and
        // joined by commas, one column each.
        assertEquals("TT-1 Corner Shop,TT-2 Kiosk", rows("select ExtID || ' ' || Name from PointsOfSale order by ExtID"));
        assertEquals("TT-2 1", rows("select TTExtID || ' ' || TTSortID from SalerRoutes"));
        assertEquals("PH-1 Base", rows("select ID || ' ' || Name from PriceHeaders"));
        // The Contracts service fills ContractHeaders; its empty contractPrices list still gives
        // the header row.
        assertEquals("CT-1 C1 Main", rows("select id || ' ' || clientExtId || ' ' || name from ContractHeaders"));
        // The first-sync flag is cleared once the download succeeds; the failure test checks that
        // it stays set.
        assertFalse(new SharedStorageKt(App.getApp()).isFirstSyncAfterLogin());
        // One SyncConnectionLogs upload marks one finished download, which is why the second
        // download is awaited as a count above 1.
        List<Path> logs = server.uploads("SyncConnectionLogs");
        assertEquals(1, logs.size());
        assertTrue(Files.readString(logs.get(0)).contains("\"status\":\"finish sync receive ok\""));

        // the drawer's Synchron downloads it all again: the server's new price list replaces the old
        Files.writeString(server.store().resolve("sync/PriceHeaders.json"), "[{\"id\":\"PH-2\",\"name\":\"Promo\"}]");
        // The store file is rewritten before the drawer option is tapped, so the second download
        // reads PH-2.
        WorkDay.synchron(start, R.id.sync_receive_full_option);
        WorkDay.await(() -> sent("SyncConnectionLogs") > 1);
        // Only PH-2 is left, so the second full download replaces the PriceHeaders rows rather
        // than adding to them.
        assertEquals("PH-2 Promo", rows("select ID || ' ' || Name from PriceHeaders"));
    }

    /** A service the server fails stops the download there with the error on screen; "retry" then loads it all. */
    @Test
    public void aFailedServiceStopsTheDownloadUntilRetried() throws Exception {
        // The SalerRoutes body is cut off mid-object, which makes the second of the three services
        // fail; TT before it loads and PriceHeaders after it is never asked for.
        server = WorkDay.serve(Map.of(
                "services.json", "[{\"ID\":1,\"Name\":\"TT\"},{\"ID\":1,\"Name\":\"SalerRoutes\"},{\"ID\":1,\"Name\":\"PriceHeaders\"}]",
                "sync/TT.json", "[{\"ExtID\":\"TT-1\",\"Name\":\"Corner Shop\"}]",
                "sync/SalerRoutes.json", "[{\"routeDate\":",
                "sync/PriceHeaders.json", "[{\"id\":\"PH-1\",\"name\":\"Base\"}]"));
        WorkDay.online();
        // StartActivity is built by hand, not through startAfterFullDownload, so the test holds
        // the LoadActivity whose download fails and can read its screen.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, new Intent(App.getApp(), StartActivity.class)
                .putExtra(StartActivity.USER_RENBEVIO, WorkDay.login())).setup().get();
        // Building LoadActivity from the intent StartActivity started passes on that intent's
        // extras.
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        TextView info = load.findViewById(R.id.textSyncInfo);
        WorkDay.await(() -> info.getText().toString().contains(load.getString(R.string.http_error_500)));

        assertEquals(load.getString(R.string.sync_error) + ". " + load.getString(R.string.http_error_500), info.getText().toString());
        assertEquals("TT-1 Corner Shop", rows("select ExtID || ' ' || Name from PointsOfSale"));
        // Exactly one SalerRoutes request shows there was no automatic retry before the button is
        // tapped.
        assertEquals(1, sent("SalerRoutes"));
        assertEquals(0, sent("PriceHeaders"));
        // No connection log means the download never reached its end.
        assertEquals(0, sent("SyncConnectionLogs"));
        assertTrue(new SharedStorageKt(App.getApp()).isFirstSyncAfterLogin());

        // The corrected body is written before the retry tap, so the retried SalerRoutes request
        // reads a valid route for TT-1.
        Files.writeString(server.store().resolve("sync/SalerRoutes.json"), "[{\"routeDate\":\"{{today}}T00:00:00\",\"ttSortID\":1,\"ttExtID\":\"TT-1\"}]");
        // After the failure the cancel button reads retry_sync, and tapping it starts the download
        // again.
        assertEquals(load.getString(R.string.retry_sync), load.btnCancelLoad.getText().toString());
        WorkDay.tap(load.btnCancelLoad);
        // The first log is awaited because the failed run uploaded none.
        WorkDay.await(() -> sent("SyncConnectionLogs") > 0);
        assertEquals("PH-1 Base", rows("select ID || ' ' || Name from PriceHeaders"));
        assertEquals("TT-1 1", rows("select TTExtID || ' ' || TTSortID from SalerRoutes"));
        assertFalse(new SharedStorageKt(App.getApp()).isFirstSyncAfterLogin());
    }

    /** A service the app knows by name but whose full download has no step of its own is skipped: the services after it still load and the download ends. */
    @Test
    public void aServiceWithoutADownloadStepIsSkipped() throws Exception {
        // Products is in the list but no sync/Products.json is served, so this service has no data
        // to give; PriceHeaders after it must still load.
        server = WorkDay.serve(Map.of(
                "services.json", "[{\"ID\":1,\"Name\":\"TT\"},{\"ID\":1,\"Name\":\"Products\"},{\"ID\":1,\"Name\":\"PriceHeaders\"}]",
                "sync/TT.json", "[{\"ExtID\":\"TT-1\",\"Name\":\"Corner Shop\"}]",
                "sync/PriceHeaders.json", "[{\"id\":\"PH-1\",\"name\":\"Base\"}]"));
        WorkDay.online();
        WorkDay.startAfterFullDownload(server, WorkDay.login());

        assertEquals("PH-1 Base", rows("select ID || ' ' || Name from PriceHeaders"));
        // A single log shows the download ended once even though a service was skipped.
        assertEquals(1, sent("SyncConnectionLogs"));
    }

    /** A download that the server answers with an empty result (JSON null) stops with the error on screen, as a failed one does. */
    @Test
    public void anEmptyReplyStopsTheDownloadWithTheError() throws Exception {
        emptyReplyStopsTheDownload("ReturnReasons");
    }

    /** The same for the assignment types, which the download reads without the common base. */
    @Test
    public void anEmptyAssignmentTypesReplyStopsTheDownloadWithTheError() throws Exception {
        emptyReplyStopsTheDownload("AssignmentTypes");
    }

    /**
     * Serves the given service's data as the literal body null after TT, then drives the screens
     * as the failure test does.
     */
    private void emptyReplyStopsTheDownload(String service) throws Exception {
        server = WorkDay.serve(Map.of(
                "services.json", "[{\"ID\":1,\"Name\":\"TT\"},{\"ID\":1,\"Name\":\"" + service + "\"}]",
                "sync/TT.json", "[{\"ExtID\":\"TT-1\",\"Name\":\"Corner Shop\"}]",
                "sync/" + service + ".json", "null"));
        WorkDay.online();
        StartActivity start = Robolectric.buildActivity(StartActivity.class, new Intent(App.getApp(), StartActivity.class)
                .putExtra(StartActivity.USER_RENBEVIO, WorkDay.login())).setup().get();
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        TextView info = load.findViewById(R.id.textSyncInfo);
        WorkDay.await(() -> info.getText().toString().contains(load.getString(R.string.http_error_500)));

        assertEquals(load.getString(R.string.sync_error) + ". " + load.getString(R.string.http_error_500), info.getText().toString());
        assertEquals(load.getString(R.string.retry_sync), load.btnCancelLoad.getText().toString());
        // No log is uploaded, so an empty reply ends the download unfinished, just like a failed
        // request.
        assertEquals(0, sent("SyncConnectionLogs"));
    }

    /**
     * Counts the request bodies the stub server kept for a service name; IOException is wrapped as
     * UncheckedIOException so the call fits in plain boolean conditions such as those given to
     * WorkDay.await.
     */
    private int sent(String name) {
        try {
            return server.uploads(name).size();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
