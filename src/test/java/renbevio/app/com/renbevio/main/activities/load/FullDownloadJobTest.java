package renbevio.app.com.renbevio.main.activities.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import com.octo.android.robospice.JacksonSpringAndroidSpiceService;
import org.junit.After;
import renbevio.app.com.renbevio.main.clean.ProcessEnd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences;
import renbevio.app.com.renbevio.main.communication.login_logic.UserLoginLogic;
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase;
import renbevio.app.com.renbevio.main.utils.SharedStorageKt;
import stubserver.StubServer;

/** J5: after a login, the start screen loads the sync services and LoadActivity downloads every type-1 service into the database. */
@RunWith(RobolectricTestRunner.class)
public class FullDownloadJobTest {

    private static final String USER = "{\"userFIO\":\"Rep\",\"userGuid\":\"u-1\",\"employeeID\":\"E1\",\"schemaName\":\"demo\","
            + "\"userRoles\":[{\"id\":\"1\",\"name\":\"Rep\"}],\"licenseCost\":1,\"country\":\"UA\",\"subjectId\":\"S1\"}";
    private StubServer server;

    @After
    public void tearDown() throws ReflectiveOperationException {
        if (server != null) server.stop();
        ProcessEnd.clear();
    }

    private static String rows(String sql) {
        StringBuilder all = new StringBuilder();
        try (Cursor c = KoinJavaComponent.<RenbevioRoomDataBase>get(RenbevioRoomDataBase.class).getOpenHelper().getReadableDatabase().query(sql)) {
            while (c.moveToNext()) all.append(all.length() > 0 ? "," : "").append(c.getString(0));
        }
        return all.toString();
    }

    @Test
    public void fullDownloadFillsTheTables() throws Exception {
        Path data = Files.createTempDirectory("j5data");
        Files.createDirectories(data.resolve("sync"));
        Files.writeString(data.resolve("accounts.json"), "[{\"login\":\"rep\",\"password\":\"pw\",\"user\":" + USER + "}]");
        Files.writeString(data.resolve("services.json"), "[{\"ID\":1,\"Name\":\"TT\"},{\"ID\":1,\"Name\":\"SalerRoutes\"},"
                + "{\"ID\":1,\"Name\":\"PriceHeaders\"},{\"ID\":256,\"Name\":\"Twins\"}]");
        Files.writeString(data.resolve("sync/TT.json"), "[{\"ExtID\":\"TT-1\",\"Name\":\"Corner Shop\",\"Latitude\":50.45},"
                + "{\"ExtID\":\"TT-2\",\"Name\":\"Kiosk\",\"Latitude\":50.46}]");
        Files.writeString(data.resolve("sync/SalerRoutes.json"), "[{\"routeDate\":\"{{today}}T00:00:00\",\"ttSortID\":1,\"ttExtID\":\"TT-2\"}]");
        Files.writeString(data.resolve("sync/PriceHeaders.json"), "[{\"id\":\"PH-1\",\"name\":\"Base\"}]");
        server = StubServer.start(data, Files.createTempDirectory("j5store"));

        // As the merged manifest's androidx.startup provider does on a device.
        WorkManager.initialize(App.getApp(), new Configuration.Builder().build());
        // A device on line, and RoboSpice's service bound as the system would.
        ConnectivityManager cm = App.getApp().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        shadowOf(App.getApp()).setComponentNameAndServiceForBindService(new ComponentName(App.getApp(), JacksonSpringAndroidSpiceService.class),
                Robolectric.setupService(JacksonSpringAndroidSpiceService.class).onBind(null));
        // What a login leaves behind: credentials, the token and the first-sync flag.
        EncryptedPreferences.INSTANCE.setLogin("rep");
        EncryptedPreferences.INSTANCE.setPassword("pw");
        UserLoginLogic.ServerResponse login = new UserLoginLogic(App.getApp(), null).doInBackground("rep", "pw");
        UserRenbevio user = UserRenbevio.parseFromString(login.getResult());
        new SharedStorageKt(App.getApp()).setFirstSyncAfterLogin(true);

        StartActivity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(App.getApp(), StartActivity.class).putExtra(StartActivity.USER_RENBEVIO, user)).setup().get();
        Intent load = shadowOf(start).getNextStartedActivity();
        assertEquals(LoadActivity.class.getName(), load.getComponent().getClassName());
        Robolectric.buildActivity(LoadActivity.class, load).setup();

        for (int i = 0; i < 600 && server.uploads("SyncConnectionLogs").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(3, Q.getSyncServiceListByTypeID(1).size());
        assertEquals("TT-1 Corner Shop,TT-2 Kiosk", rows("select ExtID || ' ' || Name from PointsOfSale order by ExtID"));
        assertEquals("TT-2 1", rows("select TTExtID || ' ' || TTSortID from SalerRoutes"));
        assertEquals("PH-1 Base", rows("select ID || ' ' || Name from PriceHeaders"));
        assertFalse(new SharedStorageKt(App.getApp()).isFirstSyncAfterLogin());
        List<Path> logs = server.uploads("SyncConnectionLogs");
        assertEquals(1, logs.size());
        assertTrue(Files.readString(logs.get(0)).contains("\"status\":\"finish sync receive ok\""));
    }
}
