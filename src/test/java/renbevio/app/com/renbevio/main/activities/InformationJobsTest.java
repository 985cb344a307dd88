/*
 * Robolectric tests that drive the app's screens end to end against a stub server. Each test first
 * serves a set of sync files, logs in and runs a full download through day() or order(). It then
 * opens a screen from the start screen's drawer, from a visit step at TT-1, or directly with an
 * intent, and sometimes writes rows straight into the Room database. Finally it checks what the
 * lists, dialogs, toasts and started intents show. The server field is shared between those setup
 * helpers, the tests that write blobs into it, and tearDown, which stops it after every test.
 */
package renbevio.app.com.renbevio.main.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.navigation.NavigationView;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.adapters.StagesHelper;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.ProcessEnd;
import renbevio.app.com.renbevio.main.clean.WorkDay;
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase;
import renbevio.app.com.renbevio.main.clean.presentation.activity.dashboards.DashboardsActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.ResultDiscountProduct;
import renbevio.app.com.renbevio.main.clean.presentation.activity.products.ProductsPreviewActivity;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.DocHelper;
import stubserver.StubServer;

/** Files, results of work and the products catalogue, after a full download of the rep's own data. */
@RunWith(RobolectricTestRunner.class)
public class InformationJobsTest {

    /**
     * Set by day() or order() and read by tests that put blob files in it before a download; it
     * stays null until one of those helpers runs.
     */
    private StubServer server;

    @After
    public void tearDown() throws ReflectiveOperationException {
        // The null check covers a test that failed before any server was started.
        if (server != null) server.stop();
        // Runs after every test, passed or failed, so the next test does not begin with what
        // ProcessEnd kept.
        ProcessEnd.clear();
    }

    /** The start screen after a full download of the route point TT-1, two products and the given services (name, answer pairs). */
    private StartActivity day(String... more) throws Exception {
        // A mutable copy, because Map.of is immutable and the loop below adds to it. The defaults
        // are the point TT-1 "Corner Shop", its route row, and a Maker > Brand > Sub tree holding
        // P1 Milk and P2 Bread.
        Map<String, String> files = new HashMap<>(Map.of(
                "TT", "[{\"ExtID\":\"TT-1\",\"Name\":\"Corner Shop\"}]",
                "SalerRoutes", "[{\"routeDate\":\"{{today}}T00:00:00\",\"ttSortID\":1,\"ttExtID\":\"TT-1\"}]",
                "Manufacturers", "[{\"manufacturerId\":\"M1\",\"manufacturerName\":\"Maker\",\"brands\":[{\"brandId\":\"B1\","
                        + "\"brandName\":\"Brand\",\"subBrands\":[{\"subBrandId\":\"S1\",\"subBrandName\":\"Sub\",\"products\":["
                        + "{\"productId\":\"P1\",\"extId\":\"P1\",\"productName\":\"Milk\",\"unitFactor\":1},"
                        + "{\"productId\":\"P2\",\"extId\":\"P2\",\"productName\":\"Bread\",\"unitFactor\":1}]}]}]}]"));
        // Arguments are read as name, content pairs: day("PriceHeaders", a, "PriceItems", b) puts
        // PriceHeaders at i = 0 and PriceItems at i = 2. An odd count makes more[i + 1] throw. A
        // name that is already present, such as "TT", replaces the default file.
        for (int i = 0; i < more.length; i += 2) files.put(more[i], more[i + 1]);
        Map<String, String> data = new HashMap<>();
        StringBuilder services = new StringBuilder();
        for (Map.Entry<String, String> f : files.entrySet()) {
            // The first entry opens the JSON array with "[" and each later one is joined with ",";
            // every service gets ID 1. Because files is a HashMap, the order of the services is
            // not fixed.
            services.append(services.length() == 0 ? "[" : ",").append("{\"ID\":1,\"Name\":\"").append(f.getKey()).append("\"}");
            // Each file is served at sync/<name>.json, under the same name its service entry
            // carries.
            data.put("sync/" + f.getKey() + ".json", f.getValue());
        }
        // Closes the array opened by the first entry; there are always at least the three default
        // files, so it is never just "]".
        data.put("services.json", services + "]");
        server = WorkDay.serve(data);
        WorkDay.online();
        // The server must exist before this call, which is handed both it and the login result.
        return WorkDay.startAfterFullDownload(server, WorkDay.login());
    }

    /** The intent the start screen's drawer item starts. */
    private static Intent drawer(StartActivity start, int item) {
        NavigationView drawer = start.findViewById(R.id.nav_view);
        // Calls the drawer's handler directly with the menu item, as a tap on that item would.
        start.onNavigationItemSelected(drawer.getMenu().findItem(item));
        // getNextStartedActivity removes the intent it returns, so a second call gives the next
        // one started, or null.
        return shadowOf(start).getNextStartedActivity();
    }

    /** The intent a visit step at TT-1 starts. */
    private static Intent visitStep(StartActivity start, String id) {
        // The step code reads the current point from the shared RenbevioContext, so TT-1 is set
        // and its visit started before the step runs.
        RenbevioContext.getInstance().setCurrentPointOfSale(new PointsOfSale("TT-1"));
        RenbevioContext.getInstance().startVisit(RenbevioContext.getInstance().getCurrentPointOfSale(), new ArrayList<>(List.of(1)), null);
        StepDrawerItem step = new StepDrawerItem();
        step.setStepId(id);
        // The step gets an empty quest header ID.
        step.setQuestHeaderID("");
        StagesHelper.startStepByID(step);
        // Polls with peek, which leaves the intent in place, until something has been started; the
        // call after it then takes that intent.
        WorkDay.await(() -> shadowOf(start).peekNextStartedActivity() != null);
        return shadowOf(start).getNextStartedActivity();
    }

    /** The laid-out view of a list row. */
    private static View row(RecyclerView list, int position) {
        return WorkDay.row(list, position);
    }

    /** The first view of a type in a view tree, depth first. */
    private static <T extends View> T first(View root, Class<T> type) {
        // Pre-order: the root itself is checked before its children, and children are tried in
        // index order. The result is null when nothing in the tree matches.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts a row shows, in order, blank ones left out. */
    private static String texts(View row) {
        // Only a TextView's own visibility is checked, so a hidden TextView gives "". A hidden
        // ViewGroup is still walked, and its visible TextViews are still counted. Buttons count
        // too, since they are TextViews.
        if (row instanceof TextView) return row.getVisibility() == View.VISIBLE ? ((TextView) row).getText().toString().trim() : "";
        StringBuilder all = new StringBuilder();
        for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) {
            String text = texts(((ViewGroup) row).getChildAt(i));
            // Blank parts are skipped and the rest joined by single spaces, so visible "Milk", "
            // 12.50 " and a blank text give "Milk 12.50".
            if (!text.isEmpty()) all.append(all.length() > 0 ? " " : "").append(text);
        }
        return all.toString();
    }

    /** The last list in a view tree (the page shown last). */
    private static RecyclerView lastList(View root) {
        // A RecyclerView is returned as it is, without looking for lists inside it.
        if (root instanceof RecyclerView) return (RecyclerView) root;
        RecyclerView found = null;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView list = lastList(((ViewGroup) root).getChildAt(i));
            // A later match replaces an earlier one. In a pager whose pages A and B each hold a
            // list, B's list is returned, even when A's is nested deeper.
            if (list != null) found = list;
        }
        return found;
    }

    /**
     * One price list with P1 at 12.5 and P2 at 3; the price list dialog shows when the screen
     * opens and has to be confirmed before products load.
     */
    @Test
    public void productsAreListedWithTheChosenPriceList() throws Exception {
        StartActivity start = day("PriceHeaders", "[{\"id\":\"PH-1\",\"name\":\"Base\"}]",
                "PriceItems", "[{\"priceHeaderId\":\"PH-1\",\"productId\":\"P1\",\"price\":12.5},{\"priceHeaderId\":\"PH-1\",\"productId\":\"P2\",\"price\":3}]");
        ProductsPreviewActivity products = Robolectric.buildActivity(ProductsPreviewActivity.class, drawer(start, R.id.nav_products)).setup().get();
        AlertDialog price = (AlertDialog) ((DialogFragment) products.getSupportFragmentManager().findFragmentByTag("price_dialog")).requireDialog();
        Spinner prices = price.findViewById(R.id.spinner_price);
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms the dialog with the spinner left at its only entry, PH-1.
        WorkDay.tap(price.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = products.findViewById(R.id.rvProducts);
        WorkDay.await(() -> list.getAdapter().getItemCount() == 2);
        // Rows come sorted by name, Bread before Milk. Each shows its price twice with two
        // decimals: 3 becomes 3.00 and 12.5 becomes 12.50.
        assertEquals("Bread 3.00 3.00 | Milk 12.50 12.50", texts(row(list, 0)) + " | " + texts(row(list, 1)));

        SearchView search = (SearchView) ((Toolbar) products.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search_item_from_menu).getActionView();
        // "mil" matches "Milk" only if case is ignored, so this also checks that the search
        // ignores case.
        search.setQuery("mil", false);
        WorkDay.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Milk 12.50 12.50", texts(row(list, 0)));
    }

    /** The phone turned while the products filter is open: the screen is made anew and the filter closes. */
    @Test
    public void productsFilterClosesWhenTheScreenIsMadeAnew() throws Exception {
        StartActivity start = day("PriceHeaders", "[{\"id\":\"PH-1\",\"name\":\"Base\"}]",
                "PriceItems", "[{\"priceHeaderId\":\"PH-1\",\"productId\":\"P1\",\"price\":12.5}]");
        ActivityController<ProductsPreviewActivity> products = Robolectric.buildActivity(ProductsPreviewActivity.class, drawer(start, R.id.nav_products)).setup();
        AlertDialog price = (AlertDialog) ((DialogFragment) products.get().getSupportFragmentManager().findFragmentByTag("price_dialog")).requireDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // The price list is confirmed first; the filter action is used only after that.
        WorkDay.tap(price.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(products.get()).clickMenuItem(R.id.action_filter);
        shadowOf(Looper.getMainLooper()).idle();
        // The filter dialog is a fragment found by its tag.
        assertNotNull(products.get().getSupportFragmentManager().findFragmentByTag("ProductFiltersDialogKt"));

        // recreate destroys the activity and builds a new one from its saved state, as a
        // configuration change does.
        ProductsPreviewActivity again = products.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Lifecycle.State.RESUMED, again.getLifecycle().getCurrentState()); // a screen whose fragments cannot be made anew breaks off in onCreate and never gets here
        // The filter fragment is not brought back with the new screen.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("ProductFiltersDialogKt"));
    }

    /**
     * One dashboard D-7 named Sales, and one rating row for Rep on route R1 with a result of 87.5
     * and rating 1.
     */
    @Test
    public void dashboardsAndTheTeamRatingAreListed() throws Exception {
        StartActivity start = day("Dashboards", "[{\"id\":\"D-7\",\"name\":\"Sales\",\"sortId\":1}]",
                "FEMerchRating", "[{\"year\":2026,\"month\":12,\"fullName\":\"Rep\",\"route\":\"R1\",\"totalRes\":87.5,\"rating\":1}]");
        DashboardsActivity dashboards = Robolectric.buildActivity(DashboardsActivity.class, drawer(start, R.id.nav_dashboards)).setup().get();
        RecyclerView list = dashboards.findViewById(R.id.rvDashboards);
        WorkDay.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View sales = row(list, 0);
        assertEquals("Sales", first(sales, TextView.class).getText().toString());
        // A made-up activity that takes https VIEW intents is registered, so the package manager
        // has something to resolve the dashboard's link to.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(dashboards.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(dashboards.getPackageManager()).addIntentFilterForActivity(browser, web);
        WorkDay.tap(sales);
        // The started link ends with the dashboard's id D-7.
        assertEquals("https://reports.example/monitoring/D-7", shadowOf(dashboards).getNextStartedActivity().getDataString());

        MyTeamRaActivity team = Robolectric.buildActivity(MyTeamRaActivity.class, drawer(start, R.id.nav_team)).setup().get();
        // Lets the rating screen's delayed work on the main looper run before the list is read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView rating = team.findViewById(R.id.quest_supervizer_view);
        // The entry is read at position 1, not 0. String.format uses the default locale here, so
        // the decimal separator in "87.50" matches the app's, and the parts are separated by two
        // spaces.
        assertEquals(String.format("%d. %s  %s  %.2f", 1, "Rep", "R1", 87.5), ((TextView) row(rating, 1)).getText().toString());
    }

    /**
     * One folder F-1 "Prices" with the file list.pdf linked to TT-1; the same file is put into the
     * stub blob store so it can be downloaded.
     */
    @Test
    public void pointFilesAreListedAndDownloadedFromTheBlobStore() throws Exception {
        StartActivity start = day("StorageFiles", "[{\"id\":\"F-1\",\"name\":\"Prices\",\"files\":[{\"id\":\"FL-1\",\"name\":\"list.pdf\","
                + "\"changeDateTime\":\"2026-12-01T00:00:00\",\"tts\":[\"TT-1\"],\"questsItemIDs\":[],\"channelSaleIDs\":[],\"retailerIds\":[]}]}]");
        // The blob's parent folders must exist before the write below.
        Files.createDirectories(server.blob("appprodstorage", "F-1", "list.pdf").getParent());
        Files.writeString(server.blob("appprodstorage", "F-1", "list.pdf"), "%PDF-1.4 prices");
        PointsMenuInfoActivity point = Robolectric.buildActivity(PointsMenuInfoActivity.class, visitStep(start, "A3419BEB-8560-4572-82F3-A16DB208DE91")).setup().get();
        ViewPager tabs = point.findViewById(R.id.container_menu_all_info);
        // Page 2 of the point's info pager holds the files list; idling lets it be built.
        tabs.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        ListView files = point.findViewById(R.id.files_list);
        assertEquals(1, files.getAdapter().getCount());
        // Row 0 is the folder; its text starts with the folder name.
        assertTrue(texts(files.getAdapter().getView(0, null, files)).startsWith("Prices "));
        // Clicking the folder expands it, so its file appears as row 1.
        shadowOf(files).performItemClick(0);
        assertTrue(texts(files.getAdapter().getView(1, null, files)).startsWith("list.pdf"));
        // The listing makes the folder under DocHelper's root, fixed at its first use in this JVM; on a device that is this app's files dir.
        new File(App.getApp().getFilesDir(), ".filese/MediaFiles/Prices").mkdirs();
        shadowOf(files).performItemClick(1);
        // The download runs in the background; the test waits for its toast rather than a fixed
        // time.
        WorkDay.await(() -> "File downloaded".equals(ShadowToast.getTextOfLatestToast()));
        // The file saved under the app's files dir has the blob's exact content.
        assertEquals("%PDF-1.4 prices", Files.readString(new File(App.getApp().getFilesDir(), ".filese/MediaFiles/Prices/list.pdf").toPath()));
    }

    @Test
    public void myFilesFromTheDrawerListsTheFoldersDownloadsAFileAndOpensIt() throws Exception {
        StartActivity start = day("StorageFiles", "[{\"id\":\"F-1\",\"name\":\"Prices\",\"files\":[{\"id\":\"FL-1\",\"name\":\"list.pdf\","
                + "\"changeDateTime\":\"2026-12-01T00:00:00\",\"tts\":[\"TT-1\"],\"questsItemIDs\":[],\"channelSaleIDs\":[],\"retailerIds\":[]}]}]");
        Files.createDirectories(server.blob("appprodstorage", "F-1", "list.pdf").getParent());
        Files.writeString(server.blob("appprodstorage", "F-1", "list.pdf"), "%PDF-1.4 prices");
        // The same files, reached from the drawer's My files item instead of a visit step.
        MyFilesActivity files = Robolectric.buildActivity(MyFilesActivity.class, drawer(start, R.id.nav_files)).setup().get();
        ListView list = files.findViewById(R.id.RAMSlist_list);
        // The adapter is set only after loading, so the test waits for it before counting rows.
        WorkDay.await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Prices", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text)).getText().toString());
        // As on the point screen, the folder row expands and its file row follows at position 1.
        shadowOf(list).performItemClick(0);
        assertEquals("list.pdf", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.text)).getText().toString());
        // The download goes to this app's files dir; the listing's root is fixed at DocHelper's first use in this JVM.
        new File(App.getApp().getFilesDir(), ".filese/MediaFiles/Prices").mkdirs();
        shadowOf(list).performItemClick(1);
        WorkDay.await(() -> "File downloaded".equals(ShadowToast.getTextOfLatestToast()));
        File pdf = new File(App.getApp().getFilesDir(), ".filese/MediaFiles/Prices/list.pdf");
        assertEquals("%PDF-1.4 prices", Files.readString(pdf.toPath()));

        // Called with the path of a file that now exists, so it is opened rather than downloaded
        // again; the started intent is a VIEW with the PDF type.
        files.openOrDownloadFile(pdf.getPath());
        Intent open = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
    }

    /**
     * A sent-looking order for today is written straight into the database: P1 Milk, 2 units at
     * 12.5, which makes DocSum and TotalSum 25.
     */
    @Test
    public void resultOfWorkFromTheKpiStepShowsTodayAndTheMonthAndARowOpensItsDetails() throws Exception {
        StartActivity start = day();
        // Today in yyyy-MM-dd form, used for DocDate and, with a time added, for CreateDate, so
        // the order falls inside today and this month.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        SupportSQLiteDatabase db = KoinJavaComponent.<RenbevioRoomDataBase>get(RenbevioRoomDataBase.class).getOpenHelper().getWritableDatabase();
        db.execSQL("insert into OrderHeaders (ID, TwinID, EmployeeExtID, CreateDate, DocDate, DelayLimit, DocSum, DocTaxSum, TotalSum, PrepSum, VisitID,"
                + " WarehouseExtID, DeliveryTimeFrom, DeliveryTimeTo, Sent, IsPromoOrder, isDraft, isBlocked)"
                + " values ('OH-1', 'TW-1', 'E1', ?, ?, 0, 25, 0, 25, 0, 'V-1', 'W-1', '', '', 0, 0, 0, 0)", new Object[] {today + " 10:00:00", today});
        db.execSQL("insert into OrderItems (ID, OrderHeaderID, ProductExtID, Quantity, Price, Discount, Sent, DiscountHand, DiscountPromo, basePrice)"
                + " values ('OI-1', 'OH-1', 'P1', 2, 12.5, 0, 0, 0, 0, 12.5)");
        ResultOfWorkActivity results = Robolectric.buildActivity(ResultOfWorkActivity.class, visitStep(start, StagesHelper.STEP_KPI_START)).setup().get();
        ViewPager pages = results.findViewById(R.id.vpContent);
        // The result of work page is the pager's last page; smoothScroll false switches to it at
        // once.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // With the last page shown, the last list in the pager is that page's list.
        RecyclerView list = lastList(pages);
        WorkDay.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(results.getString(R.string.result_of_work_fragment_title), pages.getAdapter().getPageTitle(pages.getCurrentItem()));
        // Two rows, which the test name takes to be today and the month.
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 lists its brands in lloContent; its first child is the only brand, from the
        // default catalogue.
        ViewGroup brands = row(list, 0).findViewById(R.id.lloContent);
        assertEquals("Brand", ((TextView) brands.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        // Tapping the brand starts the details screen; its intent is taken from the results screen
        // next.
        WorkDay.tap(brands.getChildAt(0));

        ResultOfWorkLinkItemActivity details = Robolectric.buildActivity(ResultOfWorkLinkItemActivity.class, shadowOf(results).getNextStartedActivity()).setup().get();
        RecyclerView products = details.findViewById(R.id.rvContent);
        // Only P1 was ordered, so the brand's details list one product.
        WorkDay.await(() -> products.getAdapter().getItemCount() == 1);
        View milk = row(products, 0);
        assertEquals(details.getString(R.string.brand_detail_title) + " Brand", details.getTitle().toString());
        assertEquals("P1 Milk", ((TextView) milk.findViewById(R.id.tvCode)).getText() + " " + ((TextView) milk.findViewById(R.id.tvName)).getText());
    }

    /** The open order's result of work: Milk has a tier I discount price only (10), so its 3 tier I units count at 10 and its 2 tier II units at their own 4. */
    @Test
    public void resultOfWorkOfTheOpenOrderCountsEachTierAtItsDiscountOrItsOwnPrice() throws Exception {
        day();
        SupportSQLiteDatabase db = KoinJavaComponent.<RenbevioRoomDataBase>get(RenbevioRoomDataBase.class).getOpenHelper().getWritableDatabase();
        // Only the ID is given for the temporary header.
        db.execSQL("insert into TempOrderHeaders (ID) values ('TO-1')");
        // Tier I: 3 units at 12 with RowSumI 36. Tier II: 2 units at 4 with RowSumII 8.
        db.execSQL("insert into TempOrderItems (OrderHeaderID, ProductExtID, OrdersI, OrdersII, PriceI, PriceII, DiscountI, DiscountII, DiscountPromoI, DiscountPromoII,"
                + " Amount, RowSumI, RowSumII, PriceBasic) values ('TO-1', 'P1', 3, 2, 12, 4, 0, 0, 0, 0, 0, 36, 8, 12)");
        OrderDocActivity.getSharedDiscountProductsI().add(new ResultDiscountProduct("P1", 10));
        try {
            // Opened directly on the temporary order TO-1 with discounts turned on, and with only
            // the result of work page.
            ResultOfWorkActivity results = Robolectric.buildActivity(ResultOfWorkActivity.class, new Intent(App.getApp(), ResultOfWorkActivity.class)
                    .putExtra(ResultOfWorkActivity.CURRENT_DOC_ID, "TO-1").putExtra(ResultOfWorkActivity.TEMP_ORDER, true)
                    .putExtra(ResultOfWorkActivity.GET_DISCOUNTS, true)
                    .putExtra(ResultOfWorkActivity.SINGLE_FRAGMENT_STAGE, ResultOfWorkActivity.SHOW_ONLY_RESULT_OF_WORKS)).setup().get();
            RecyclerView list = lastList(results.findViewById(R.id.vpContent));
            WorkDay.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            assertEquals("38", ((TextView) row(list, 0).findViewById(R.id.orderSum)).getText().toString());
        } finally {
            // Cleared in finally so the P1 discount cannot reach later tests, even when the
            // assertion fails.
            OrderDocActivity.getSharedDiscountProductsI().clear();
        }
    }

    /** The point's sale plans page, restored after its process ended, still shows the plan's row for the point TT-1. */
    @Test
    public void salePlansOfThePointKeepThePointWhenTheScreenIsRestored() throws Exception {
        day();
        SupportSQLiteDatabase db = KoinJavaComponent.<RenbevioRoomDataBase>get(RenbevioRoomDataBase.class).getOpenHelper().getWritableDatabase();
        // A plan "Pieces" whose item gives TT-1 a value of 10 and a fact of 4.
        db.execSQL("insert into SalePlans (id, name, period, productUnitId) values ('SP-1', 'Pieces', 3, 4)");
        db.execSQL("insert into SalePlanItems (id, planId, value) values ('SPI-1', 'SP-1', 10)");
        db.execSQL("insert into SalePlanItemTT (salePlanItemId, ttExtId, value, factValue) values ('SPI-1', 'TT-1', 10, 4)");
        Intent open = new Intent(App.getApp(), ResultOfWorkActivity.class).putExtra(ResultOfWorkActivity.TT_EXT_ID, "TT-1")
                .putExtra(ResultOfWorkActivity.SINGLE_FRAGMENT_STAGE, ResultOfWorkActivity.SHOW_ONLY_SALE_PLANS);
        Bundle state = new Bundle();
        // Runs a full life cycle, saving state into the bundle before the activity is destroyed,
        // as when the process ends with the screen in the background.
        Robolectric.buildActivity(ResultOfWorkActivity.class, open).setup().saveInstanceState(state).pause().stop().destroy();
        // A new activity with the same intent and the saved bundle, so it must rebuild its page
        // from these.
        ResultOfWorkActivity restored = Robolectric.buildActivity(ResultOfWorkActivity.class, open).setup(state).get();
        RecyclerView list = lastList(restored.findViewById(R.id.vpContent));
        WorkDay.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        String plan = texts(row(list, 0));
        // The point's name comes from the downloaded TT file, so the restored page still knows
        // TT-1. The row text is the failure message.
        assertTrue(plan, plan.contains("Pieces") && plan.contains("Corner Shop"));
    }

    /** The KPI step's page, restored after its process ended, loads the point's plan again. */
    @Test
    public void kpiOfThePointIsLoadedAgainWhenTheScreenIsRestored() throws Exception {
        // The LocalSettings file turns the KPI form on through enable_kpi_form.
        StartActivity start = day("LocalSettings", "[{\"name\":\"enable_kpi_form\",\"value\":\"1\"}]");
        SupportSQLiteDatabase db = KoinJavaComponent.<RenbevioRoomDataBase>get(RenbevioRoomDataBase.class).getOpenHelper().getWritableDatabase();
        // The same plan as above, with the unit abbreviation pcs added, which the KPI table shows
        // first.
        db.execSQL("insert into SalePlans (id, name, period, productUnitId, abbr) values ('SP-1', 'Pieces', 3, 4, 'pcs')");
        db.execSQL("insert into SalePlanItems (id, planId, value) values ('SPI-1', 'SP-1', 10)");
        db.execSQL("insert into SalePlanItemTT (salePlanItemId, ttExtId, value, factValue) values ('SPI-1', 'TT-1', 10, 4)");
        Intent open = visitStep(start, StagesHelper.STEP_KPI_START);
        Bundle state = new Bundle();
        Robolectric.buildActivity(ResultOfWorkActivity.class, open).setup().saveInstanceState(state).pause().stop().destroy();
        ResultOfWorkActivity restored = Robolectric.buildActivity(ResultOfWorkActivity.class, open).setup(state).get();
        // The progress bar is hidden once the plan has loaded; the table is read only after that.
        WorkDay.await(() -> restored.findViewById(R.id.progressBar2).getVisibility() == View.GONE);
        String kpi = texts(restored.findViewById(R.id.table));
        // The table starts with abbreviation, name, plan value 10 and fact value 4.
        assertTrue(kpi, kpi.startsWith("pcs Pieces 10 4"));
    }

    /** The order of a visit at TT-1 (as the order step opens it, header confirmed) on products Cola (photo cola.jpg) and Water. */
    private OrderDocActivity order() throws Exception {
        // Unlike day(), the files are kept in an array, so services.json lists them in this fixed
        // order.
        Map<String, String> data = new HashMap<>();
        String[] files = {"LocalSettings", "[]", "Employees", "[{\"ExtID\":\"E1\",\"Name\":\"Rep\"}]",
                "TT", "[{\"ExtID\":\"TT-1\",\"Name\":\"Corner Shop\"}]",
                "SalerRoutes", "[{\"routeDate\":\"{{today}}T00:00:00\",\"ttSortID\":1,\"ttExtID\":\"TT-1\"}]",
                "Twins", "[{\"ID\":\"TW-1\",\"ClientExtID\":\"C-1\",\"TTExtID\":\"TT-1\",\"IsDefaultClient\":true}]",
                "Clients", "[{\"ExtID\":\"C-1\",\"Name\":\"Client One\"}]",
                "GetPriceHeaderClientTts", "[{\"priceHeaderId\":\"PH-1\",\"defaultPrice\":1,\"clientExtId\":\"C-1\",\"ttExtId\":\"TT-1\"}]",
                "PriceHeaders", "[{\"id\":\"PH-1\",\"name\":\"Base\"}]",
                "PriceItems", "[{\"priceHeaderId\":\"PH-1\",\"productId\":\"P-1\",\"price\":10.5},{\"priceHeaderId\":\"PH-1\",\"productId\":\"P-2\",\"price\":4}]",
                "Manufacturers", "[{\"manufacturerId\":\"M-1\",\"manufacturerName\":\"Maker\",\"brands\":[{\"brandId\":\"B-1\",\"brandName\":\"Brand\","
                        + "\"subBrands\":[{\"subBrandId\":\"SB-1\",\"subBrandName\":\"Sub\",\"products\":[{\"productId\":\"P-1\",\"extId\":\"P-1\","
                        + "\"productName\":\"Cola\",\"unitFactor\":1,\"photoName\":\"cola.jpg\"},{\"productId\":\"P-2\",\"extId\":\"P-2\",\"productName\":\"Water\",\"unitFactor\":1}]}]}]}]",
                "Warehouses", "[{\"ExtID\":\"W-1\",\"Name\":\"Main\",\"isDefault\":1,\"warehouseTypeId\":1}]",
                "Remains", "[{\"id\":\"R-1\",\"warehouseExtID\":\"W-1\",\"productId\":\"P-1\",\"amount\":5}]"};
        // The list starts with a PriceForTwins entry carrying a Url. Each file's entry is added
        // after it.
        StringBuilder services = new StringBuilder("[{\"ID\":1,\"Name\":\"PriceForTwins\",\"Url\":\"https://api.vendor.example/sync/GetPriceHeaderClientTts\"}");
        for (int i = 0; i < files.length; i += 2) {
            // GetPriceHeaderClientTts gets ID 0 and every other file gets ID 1.
            services.append(",{\"ID\":").append(files[i].equals("GetPriceHeaderClientTts") ? 0 : 1).append(",\"Name\":\"").append(files[i]).append("\"}");
            data.put("sync/" + files[i] + ".json", files[i + 1]);
        }
        data.put("services.json", services + "]");
        server = WorkDay.serve(data);
        WorkDay.online();
        StartActivity start = WorkDay.startAfterFullDownload(server, WorkDay.login());
        // The order step opens the order document, which first asks for its header in a dialog.
        OrderDocActivity doc = Robolectric.buildActivity(OrderDocActivity.class, visitStep(start, StagesHelper.STEP_ORDER)).setup().get();
        WorkDay.await(() -> doc.getSupportFragmentManager().findFragmentByTag("OrderHeaderDialog") != null);
        // Confirms the header with the values it was filled with from the default client, price
        // list and warehouse.
        doc.getSupportFragmentManager().findFragmentByTag("OrderHeaderDialog").getView().findViewById(R.id.tvButtonOk).performClick();
        // The grid's columns are set only after the header is confirmed, so callers get a ready
        // grid.
        WorkDay.await(() -> doc.getBinding().orderDocInclude.dataGridItems.getColumns() != null);
        return doc;
    }

    /** A row picked in the order grid shows the product's earlier sales at the point in the bottom panel; a long press opens its card with the photo from its address. */
    @Test
    public void orderRowShowsLastSalesAndTheProductCard() throws Exception {
        OrderDocActivity doc = order();
        SupportSQLiteDatabase db = KoinJavaComponent.<RenbevioRoomDataBase>get(RenbevioRoomDataBase.class).getOpenHelper().getWritableDatabase();
        // An earlier sent order at TT-1's client twin: P-1 Cola, 2 units at 10.5, which gives a
        // sum of 21.
        db.execSQL("insert into OrderHeaders (ID, TwinID, EmployeeExtID, CreateDate, DocDate, DelayLimit, DocSum, DocTaxSum, TotalSum, PrepSum, VisitID, RGB,"
                + " WarehouseExtID, DeliveryTimeFrom, DeliveryTimeTo, Sent, IsPromoOrder, isDraft, isBlocked)"
                + " values ('OH-1', 'TW-1', 'E1', '2026-12-01 10:00:00', '2026-12-01', 0, 21, 0, 21, 0, 'V-1', 'W', 'W-1', '', '', 1, 0, 0, 0)");
        db.execSQL("insert into OrderItems (ID, OrderHeaderID, ProductExtID, Quantity, Price, Discount, Sent, DiscountHand, DiscountPromo, basePrice)"
                + " values ('OI-1', 'OH-1', 'P-1', 2, 10.5, 0, 1, 0, 0, 10.5)");
        // The grid's rows are held in a ListView inside it; row 0 is Cola.
        ListView grid = first(doc.getBinding().orderDocInclude.dataGridItems, ListView.class);
        shadowOf(grid).performItemClick(0);
        View panel = doc.findViewById(R.id.itemInfoPanel); // the panel at the foot of the screen, dragged up to show its sales
        // Press at y 1200, then move and lift at y 400: an 800 pixel drag up that pulls the panel
        // open. Each event is dispatched to the panel itself.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 1200 : 400, 0));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sales = doc.findViewById(R.id.rvContent);
        WorkDay.await(() -> sales.getAdapter().getItemCount() == 1);
        // The panel's title is the picked product, and the one sales row shows the order's date,
        // tier I, quantity 2 and two dashes.
        assertEquals("Cola: 12/1/26 I 2 - -", ((TextView) doc.findViewById(R.id.textItemName)).getText() + ": " + texts(row(sales, 0)));

        // A 4 by 4 JPEG is written into the blob store before the long press, so the card has a
        // photo to fetch.
        File photo = server.blob("app0product0prod", "products", "cola.jpg").toFile();
        photo.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The long-press listener is called directly for row 0, with the row's view and position.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        AlertDialog card = (AlertDialog) ShadowDialog.getLatestDialog();
        // The card hides its progress bar when loading ends; the error view stays hidden when the
        // photo was found.
        WorkDay.await(() -> card.findViewById(R.id.pbProgress).getVisibility() == View.GONE);
        assertEquals("Cola", ((TextView) card.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.lloError).getVisibility());
        // Lets the main looper finish its short delayed work before the saved copy is checked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The fetched photo is also kept under DocHelper's goods photo folder, named as in the
        // catalogue.
        assertTrue(new File(DocHelper.DOCUMENTS_PHOTO_GOODS_FILES + "cola.jpg").exists());
    }
}
