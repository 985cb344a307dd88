/*
 * Robolectric tests of the app's Room database as Koin provides it: each test stores rows through
 * the DAOs, some built from JSON with Gson, and reads them back through the queries under test.
 * Flow results are unwrapped by blocking on their first value. Every test ends with
 * ProcessEnd.clear(). The migration test starts the app through a subclass that first writes a
 * version-1012 database file, so opening the database must carry it to 1014.
 */
package renbevio.app.com.renbevio.main.clean.data.local.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.google.gson.Gson;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.ProcessEnd;
import renbevio.app.com.renbevio.main.clean.data.local.dao.*;
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductRemainsWithStockDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductWarehouseDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.TempOrderItemsXlsDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.*;
import renbevio.app.com.renbevio.main.clean.data.local.migration.UtilsColumnsKt;
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderPaymentFormRepository;

/** The Room database as the program opens it (through Koin, file renbevio.db), written and read through the DAOs the jobs use. */
@RunWith(RobolectricTestRunner.class)
public class RenbevioRoomDataBaseTest {

    /**
     * Only the fields named in each JSON string are set on the entity, and the assertions rely
     * only on those fields.
     */
    private final Gson gson = new Gson();

    /** What the program's Koin gives for the type. */
    private static <T> T get(Class<T> type) {
        return KoinJavaComponent.get(type);
    }

    /**
     * Blocks the test thread until the flow emits, then returns that first value; the Java lambda
     * passes Room's continuation c straight to FlowKt.first so the suspension runs inside
     * runBlocking.
     */
    private static <T> T first(Flow<T> flow) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(flow, c));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        ProcessEnd.clear();
    }

    @Test
    public void pointsOfSaleOnTheRoute() throws Exception {
        // A name is present only for a file-backed helper, so this proves Koin gives the on-disk
        // database rather than an in-memory one.
        assertEquals("renbevio.db", get(RenbevioRoomDataBase.class).getOpenHelper().getDatabaseName());
        PointsOfSaleDao points = get(PointsOfSaleDao.class);
        SalerRoutesDao routes = get(SalerRoutesDao.class);
        points.insert(gson.fromJson("{\"id\":\"tt1\",\"name\":\"Kiosk\",\"latitude\":50.45}", PointsOfSaleEntity.class));
        points.insert(gson.fromJson("{\"id\":\"tt2\",\"name\":\"Off route\"}", PointsOfSaleEntity.class));
        // The route row refers to tt1 only, which leaves tt2 with no route.
        routes.insert(new SalerRoutesEntity(0, null, null, null, "tt1", "2026-12-14 09:00", 1, 0, 0, 0, 0, null));
        // Two points are stored, but only tt1, the point the route row refers to, is expected
        // back.
        assertEquals(Collections.singletonList("tt1"), points.getExtIds());
        assertEquals(50.45, first(points.getById("tt1")).getLatitude(), 0.0);
        // The window runs from the route's day to the next day, and the single route row falls
        // inside it, giving a count of 1.
        assertEquals(1L, routes.getPointsCountInRoute("2026-12-14", "2026-12-15"));
        assertTrue(routes.hasSaleRouteFromToday("tt1", "2026-12-14", "2026-12-15"));
    }

    @Test
    public void productWithPriceAndRemains() throws Exception {
        ProductsDao products = get(ProductsDao.class);
        products.insert(gson.fromJson("{\"productId\":\"p1\",\"productName\":\"Juice\",\"unitFactor\":1}", ProductsEntity.class));
        get(PriceItemsDao.class).insert(new PriceItemsEntity("ph1", "p1", 12.5, null));
        get(WarehousesDao.class).insert(new WarehousesEntity("w1", "Main", 1, 1));
        get(RemainsDao.class).insert(new RemainsEntity("r1", "w1", "p1", 7.0));
        assertEquals("Juice", first(products.getById("p1")).getProductName());
        assertEquals(12.5, first(get(PriceItemsDao.class).getAll()).get(0).getPrice(), 0.0);
        // The DTO is compared with equals, so product id, remain quantity and warehouse id must
        // all match the rows inserted above.
        assertEquals(Collections.singletonList(new ProductRemainsWithStockDto("p1", 7.0, "w1")), products.getAllWarehousesProducts());
        ProductWarehouseDto stock = get(RemainsDao.class).loadByProductId("p1", "w1").get(0);
        assertEquals("Main", stock.getWarehouse().getName());
        // The stock row joins the remain to its warehouse, so the name comes from WarehousesEntity
        // and not from RemainsEntity.
        assertTrue(stock.isWeightProduct());
    }

    @Test
    public void orderHeaderWithItems() {
        get(ProductsDao.class).insert(gson.fromJson("{\"productId\":\"p1\",\"productName\":\"Juice\",\"EAN\":\"4820000000017\"}", ProductsEntity.class));
        get(OrderHeaderDao.class).insert(gson.fromJson("{\"id\":\"o1\",\"twinID\":\"tt1\",\"employeeExtID\":\"e1\",\"createDate\":\"2026-12-14\","
                + "\"docDate\":\"2026-12-14\",\"warehouseExtID\":\"w1\",\"deliveryTimeFrom\":\"09:00\",\"deliveryTimeTo\":\"18:00\",\"rgb\":\"W\"}", OrderHeaderEntity.class));
        get(OrderItemsDao.class).insert(new OrderItemsEntity("i1", "o1", "p1", 2.0, 12.5, 0.0, null, 0, null, 0, 0.0, 0.0, null, "w1", 12.5));
        // The expected row takes price and quantity from the order item and the EAN and name from
        // the product with the same productId, so the query must join the two tables.
        assertEquals(Collections.singletonList(new TempOrderItemsXlsDto("p1", "I", 12.5, 2.0, "4820000000017", "Juice", null)),
                get(OrderItemsDao.class).getOrderItemsToXlsByDocId("o1"));
    }

    /** A payment form that is not stored reads as null. */
    @Test
    public void paymentFormNotStoredIsNull() throws Exception {
        // No row with id 7 is inserted, so the first value the flow emits is null instead of an
        // entity.
        assertNull(first(get(OrderPaymentFormRepository.class).getById(7)));
    }

    @Test
    public void questAnswers() {
        QuestAnswersDao answers = get(QuestAnswersDao.class);
        // Both answers belong to question q1 but to different visits, v1 and v2.
        answers.insert(new QuestAnswersEntity("a1", "v1", "q1", "yes", null, 0, 1, null, null, null, 0, 1));
        answers.insert(new QuestAnswersEntity("a2", "v2", "q1", "yes", null, 0, 1, null, null, null, 0, 1));
        answers.updateAnswer("a1", "no");
        // Filtering by visit v1 leaves out a2, so exactly one row comes back, and it carries the
        // updated answer.
        List<QuestAnswersEntity> read = answers.getAnswersByVisitAndQuests(Collections.singletonList("q1"), "v1");
        assertEquals(1, read.size());
        assertEquals("no", read.get(0).getAnswer());
    }

    /**
     * The substitute application class runs its onCreate before the test body, so the old file
     * already exists when Koin hands out the database.
     */
    @Test
    @Config(application = AppAfterUpdateFrom1012.class)
    public void fileOfAnOlderVersionIsMigrated() {
        // Opening the writable database is the step that makes Room run the migrations on the old
        // file.
        SupportSQLiteDatabase db = get(RenbevioRoomDataBase.class).getOpenHelper().getWritableDatabase();
        assertEquals(1014, db.getVersion());
        assertTrue(UtilsColumnsKt.isColumnExists("QuestHeaders", "OnlineRecognitionCalculationTypeId", db));
        assertTrue(UtilsColumnsKt.isColumnExists("Users", "linkTTExtId", db));
    }

    /** The app started over a renbevio.db that an earlier release left at version 1012. */
    public static class AppAfterUpdateFrom1012 extends App {
        @Override
        public void onCreate() {
            // An in-memory copy of the current schema is built only so its CREATE statements can
            // be read from sqlite_master.
            RenbevioRoomDataBase current = Room.inMemoryDatabaseBuilder(this, RenbevioRoomDataBase.class).build();
            List<String> schema = new ArrayList<>();
            // ORDER BY type DESC puts tables before indexes, because "table" sorts after "index",
            // so each index is created after the table it refers to.
            try (Cursor c = current.getOpenHelper().getWritableDatabase().query("SELECT sql FROM sqlite_master WHERE sql IS NOT NULL "
                    + "AND name NOT IN ('room_master_table', 'android_metadata') AND name NOT LIKE 'sqlite%' ORDER BY type DESC")) {
                while (c.moveToNext()) schema.add(c.getString(0));
            }
            // Closed before the file is written, because its statements have already been copied
            // into the list.
            current.close();
            // This is the same path Room resolves for the database name, so the app opens this
            // file.
            File file = getDatabasePath(RenbevioRoomDataBase.DATABASE_NAME);
            // The databases directory may not exist yet in a fresh Robolectric sandbox.
            file.getParentFile().mkdirs();
            try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null)) {
                for (String sql : schema) db.execSQL(sql);
                // Take back what Migration_1012_1013 and Migration_1013_1014 add.
                db.execSQL("ALTER TABLE QuestHeaders DROP COLUMN OnlineRecognitionCalculationTypeId");
                db.execSQL("DROP TABLE StorageFileRetailers");
                // This Users table has only two columns, so linkTTExtId, which the test checks,
                // must be added by the migration.
                db.execSQL("CREATE TABLE Users (UserName TEXT, Login TEXT)");
                // Room compares this version with its own and runs the migrations from 1012 upward
                // when the file is opened.
                db.setVersion(1012);
            }
            // The parent startup runs only after the file is ready, so it finds the version-1012
            // database.
            super.onCreate();
        }
    }
}
