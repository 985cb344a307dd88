/*
 * Drives the order flow end to end under Robolectric. Most scenarios build a sync day as a map of
 * JSON replies and serve it, then run login and a full download. They then start a visit's order
 * step and confirm the order header before typing quantities on the keypad. From the order screen,
 * scenarios follow the intents each screen's shadow records into the basket, the promo screens,
 * the discount list and My documents, building every next activity from that intent. Results are
 * checked on views, toasts, dialogs and database rows read through WorkDay.rows. The server field
 * is shared between a scenario and tearDown, which after every test stops it, removes any
 * SecurityManager and clears ProcessEnd.
 */
package renbevio.app.com.renbevio.main.activities.order;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static renbevio.app.com.renbevio.main.clean.WorkDay.rows;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelUuid;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ContentOrderDocBinding;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.dialogs.SortOrderDialog;
import renbevio.app.com.renbevio.main.dialogs.orderHeader.CommentPatternsDialog;
import renbevio.app.com.renbevio.main.dialogs.ordercreateerror.OrderCreateErrorDialog;
import renbevio.app.com.renbevio.main.utils.DocHelper;
import renbevio.app.com.renbevio.main.utils.Utils;
import renbevio.app.com.renbevio.main.utils.VansellingPrintUtils;
import renbevio.app.com.renbevio.main.adapters.StagesHelper;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem;
import renbevio.app.com.renbevio.main.businessLayer.DocSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.ProcessEnd;
import renbevio.app.com.renbevio.main.activities.documents.Document;
import renbevio.app.com.renbevio.main.clean.presentation.activity.mydocuments.DocumentsAdapter;
import renbevio.app.com.renbevio.main.clean.presentation.activity.mydocuments.MyDocumentsActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.OrderBasketActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.PromoActionsActivity;
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoBenefitViewEntity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic.ActionByNofMUniqueGetDiscountForThemHelper;
import renbevio.app.com.renbevio.main.enums.ActionTypes;
import renbevio.app.com.renbevio.main.clean.presentation.activity.promo.ActivityPromo;
import renbevio.app.com.renbevio.main.clean.presentation.activity.promo.BenefitProduct;
import renbevio.app.com.renbevio.main.clean.presentation.activity.promo.PromoMainViewModel;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.PromoDiscountActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.adapter.ActionsAdapter;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.entity_view.TradePromoActionView;
import renbevio.app.com.renbevio.main.clean.WorkDay;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import stubserver.StubServer;

/** An order from a visit's order step, on products, prices and remains of the full download. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Url of the PriceForTwins service. It points at the GetPriceHeaderClientTts reply, which ties
     * price list PH-1 to client C-1 at point TT-1, so the header can find the Base prices.
     * orderRefusedWithoutPriceList passes a path with no reply file in the day instead.
     */
    private static final String PRICES = "https://api.vendor.example/sync/GetPriceHeaderClientTts";

    /**
     * Set by dayWithProducts; it stays null in scenarios that never serve a day, which is why
     * tearDown checks it before stopping.
     */
    private StubServer server;

    @After
    public void tearDown() throws ReflectiveOperationException {
        // createOrder installs a SecurityManager that blocks System.exit. Clearing it here keeps
        // that blocker out of the next test, however this one ended.
        System.setSecurityManager(null);
        if (server != null) server.stop();
        // Runs after every test, including those that start no download.
        ProcessEnd.clear();
    }

    /** The stand-in server with one point on today's route, its client, a price list of two products and their remains. */
    private StartActivity dayWithProducts(String priceForTwinsUrl) throws Exception {
        // An empty settings array: the server sends no LocalSettings rows and the day gets no
        // extra services.
        return dayWithProducts(priceForTwinsUrl, "[]");
    }

    /** The same day with the server's settings (LocalSettings: name, value) and more services (name, reply; a service the day has already gets this reply). */
    private StartActivity dayWithProducts(String priceForTwinsUrl, String settings, String... services) throws Exception {
        // Keys are reply paths and values are their JSON. services.json lists the services the
        // download asks for, and each other entry is one service's rows, tied together by ids such
        // as TT-1, C-1, TW-1, PH-1, P-1, P-2 and W-1. Prices are 10.5 for Cola and 4 for Water,
        // behind every sum checked below. Remains give Cola 5 and Water 50 at W-1. The route date
        // carries the {{today}} mark so the point lands on the day's route.
        Map<String, String> day = files("sync/LocalSettings.json", settings,
                "services.json", "[{\"ID\":1,\"Name\":\"LocalSettings\"},{\"ID\":1,\"Name\":\"TT\"},{\"ID\":1,\"Name\":\"SalerRoutes\"},{\"ID\":1,\"Name\":\"Twins\"},"
                        + "{\"ID\":1,\"Name\":\"Clients\"},{\"ID\":1,\"Name\":\"PriceForTwins\",\"Url\":\"" + priceForTwinsUrl + "\"},"
                        + "{\"ID\":0,\"Name\":\"GetPriceHeaderClientTts\"},{\"ID\":1,\"Name\":\"PriceHeaders\"},{\"ID\":1,\"Name\":\"PriceItems\"},"
                        + "{\"ID\":1,\"Name\":\"Manufacturers\"},{\"ID\":1,\"Name\":\"Warehouses\"},{\"ID\":1,\"Name\":\"Remains\"},{\"ID\":1,\"Name\":\"Employees\"},"
                        + "{\"ID\":1,\"Name\":\"TradePromoActions\"},{\"ID\":1,\"Name\":\"TradeTwinPromoActions\"},{\"ID\":1,\"Name\":\"PromoConstructor\"},{\"ID\":1,\"Name\":\"DiscountProgram\"}]",
                "sync/DiscountProgram.json", "[{\"id\":\"DP-1\",\"name\":\"Cola minus ten\",\"discountProgramTypeId\":1,\"beginDate\":\"2020-01-01 00:00:00\","
                        + "\"endDate\":\"2099-12-31 00:00:00\",\"linkItemTypeId\":1,\"isAutoUse\":false,\"isConditionByDiscountItems\":false,\"clientIds\":[\"C-1\"],"
                        + "\"salePointLimits\":[{\"salePointExtId\":\"TT-1\",\"totalLimit\":3,\"usedLimit\":1}],\"linkDiscounts\":[{\"id\":\"P-1\",\"discount\":10}]}]",
                "sync/PromoConstructor.json", "[{\"id\":\"PC-1\",\"name\":\"Cola Party\",\"shortName\":\"CP\",\"description\":\"Two Colas, a Water free\","
                        + "\"startDate\":\"2020-01-01T00:00:00\",\"endDate\":\"2099-12-31T00:00:00\",\"productBlockingTypeId\":0,\"enableUseSeveralGroup\":false,"
                        + "\"salePointLimit\":0,\"salePoints\":[{\"ttExtId\":\"TT-1\"}],\"groups\":[{\"id\":\"G-1\",\"groupName\":\"Colas\",\"conditions\":["
                        + "{\"id\":\"PCC-1\",\"conditionTypeId\":1,\"productUnitId\":1,\"minUniqueProductQuantity\":1,\"minAmount\":2,\"maxAmount\":0,"
                        + "\"linkItemTypeId\":1,\"items\":[{\"linkItemId\":\"P-1\"}]}],\"benefits\":[{\"id\":\"PCB-1\",\"benefitTypeId\":1,\"giftPrice\":0,"
                        + "\"benefitCount\":1,\"linkItemTypeId\":1,\"items\":[{\"linkItemId\":\"P-2\",\"quantity\":1,\"price\":0}]}]}]}]",
                "sync/TradePromoActions.json", "[{\"id\":\"PA-1\",\"name\":\"Two Colas, a Water\",\"description\":\"\",\"startDate\":\"2026-01-01T00:00:00\","
                        + "\"endDate\":\"2099-12-31T00:00:00\",\"extId\":\"PA-1\",\"promoActionTypeId\":2,\"needBuy\":2,\"totalQnt\":2,"
                        + "\"giftChoiseAbility\":false,\"priority\":1,\"shortName\":\"2+1\",\"changeNeedOrderToMinValue\":false,"
                        + "\"promoNeedSet\":[{\"productId\":\"P-1\",\"needOrder\":2}],"
                        + "\"promoBenefit\":[{\"productId\":\"P-2\",\"discount\":0,\"giftPrice\":0,\"giftQnt\":1,\"warehouseId\":\"W-1\"}]}]",
                "sync/TradeTwinPromoActions.json", "[{\"promoActionId\":\"PA-1\",\"twinId\":\"TW-1\"}]",
                "sync/Employees.json", "[{\"ExtID\":\"E1\",\"Name\":\"Rep\"}]",
                "sync/TT.json", "[{\"ExtID\":\"TT-1\",\"Name\":\"Corner Shop\",\"Latitude\":50.45}]",
                "sync/SalerRoutes.json", "[{\"routeDate\":\"{{today}}T00:00:00\",\"ttSortID\":1,\"ttExtID\":\"TT-1\"}]",
                "sync/Twins.json", "[{\"ID\":\"TW-1\",\"ClientExtID\":\"C-1\",\"TTExtID\":\"TT-1\",\"IsDefaultClient\":true}]",
                "sync/Clients.json", "[{\"ExtID\":\"C-1\",\"Name\":\"Client One\"}]",
                "sync/GetPriceHeaderClientTts.json", "[{\"priceHeaderId\":\"PH-1\",\"defaultPrice\":1,\"clientExtId\":\"C-1\",\"ttExtId\":\"TT-1\"}]",
                "sync/PriceHeaders.json", "[{\"id\":\"PH-1\",\"name\":\"Base\"}]",
                "sync/PriceItems.json", "[{\"priceHeaderId\":\"PH-1\",\"productId\":\"P-1\",\"price\":10.5},"
                        + "{\"priceHeaderId\":\"PH-1\",\"productId\":\"P-2\",\"price\":4}]",
                "sync/Manufacturers.json", "[{\"manufacturerId\":\"M-1\",\"manufacturerName\":\"Maker\",\"brands\":[{\"brandId\":\"B-1\","
                        + "\"brandName\":\"Brand\",\"subBrands\":[{\"subBrandId\":\"SB-1\",\"subBrandName\":\"Sub\",\"products\":["
                        + "{\"productId\":\"P-1\",\"extId\":\"P-1\",\"productName\":\"Cola\",\"unitFactor\":1,\"qntPerCase\":6},"
                        + "{\"productId\":\"P-2\",\"extId\":\"P-2\",\"productName\":\"Water\",\"unitFactor\":1,\"qntPerCase\":6}]}]}]}]",
                "sync/Warehouses.json", "[{\"ExtID\":\"W-1\",\"Name\":\"Main\",\"isDefault\":1,\"warehouseTypeId\":1}]",
                "sync/Remains.json", "[{\"id\":\"R-1\",\"warehouseExtID\":\"W-1\",\"productId\":\"P-1\",\"amount\":5},"
                        + "{\"id\":\"R-2\",\"warehouseExtID\":\"W-1\",\"productId\":\"P-2\",\"amount\":50}]");
        // Services come as name, reply pairs, so the loop steps by two; an odd count makes
        // services[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < services.length; i += 2) {
            // A name with no reply file yet is new, so it is appended to services.json by swapping
            // the array's final ] for the new entry plus ]. For example, OrderPaymentForm is
            // appended with ID 1, while PromoConstructor already has a file, so only its reply
            // changes below.
            if (!day.containsKey("sync/" + services[i] + ".json"))
                day.put("services.json", day.get("services.json").replaceFirst("]$", ",{\"ID\":1,\"Name\":\"" + services[i] + "\"}]"));
            // Put in both cases, so the reply given here overwrites a known service's default
            // reply.
            day.put("sync/" + services[i] + ".json", services[i + 1]);
        }
        // Stored in the field before the download starts, so tearDown can stop it even if a later
        // step throws.
        server = WorkDay.serve(day);
        // Online first, then login and the full download, in that order. The start screen returned
        // is the one the order step later starts OrderDocActivity from.
        WorkDay.online();
        return WorkDay.startAfterFullDownload(server, WorkDay.login());
    }

    /**
     * Takes path, content pairs; a trailing path without content throws. A later duplicate path
     * overwrites the earlier one. The map is mutable, as dayWithProducts needs when it adds
     * services.
     */
    private static Map<String, String> files(String... pathsAndContents) {
        Map<String, String> files = new HashMap<>();
        for (int i = 0; i < pathsAndContents.length; i += 2) files.put(pathsAndContents[i], pathsAndContents[i + 1]);
        return files;
    }

    /** A visit to the point started as the route does, and its order step run as the steps panel runs it. */
    private static void orderStep() {
        // Starts the visit at TT-1, the only point in the day's TT and route replies. The
        // one-element list is copied into an ArrayList so the callee gets a list it can change.
        RenbevioContext.getInstance().startVisit(new PointsOfSale("TT-1"), new ArrayList<>(List.of(1)), "");
        // A bare drawer item carrying only the order step id and an empty quest header id is what
        // startStepByID is given to run the order step.
        StepDrawerItem step = new StepDrawerItem();
        step.setStepId(StagesHelper.STEP_ORDER);
        step.setQuestHeaderID("");
        StagesHelper.startStepByID(step);
    }

    /** OrderDocActivity as the order step opens it, with its header confirmed as the dialog first shows it. */
    private OrderDocActivity openOrder() throws Exception {
        // No LocalSettings and no extra services; the default PRICES url lets the header find the
        // Base list.
        return openOrder("[]");
    }

    private OrderDocActivity openOrder(String settings, String... services) throws Exception {
        // The three stages run in this order: day and download, then the order step on the start
        // screen, then the header on the screen that step starts.
        StartActivity start = dayWithProducts(PRICES, settings, services);
        orderStep();
        return confirmHeader(start);
    }

    /** The order screen the order step has started, with its header confirmed as the dialog first shows it. */
    private static OrderDocActivity confirmHeader(StartActivity start) {
        // The order step may start the activity later, so this waits until the start screen's
        // shadow has an intent queued; getNextStartedActivity then takes it off the queue.
        WorkDay.await(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent order = shadowOf(start).getNextStartedActivity();
        assertEquals(OrderDocActivity.class.getName(), order.getComponent().getClassName());
        // Robolectric does not launch started activities by itself, so the screen is built from
        // the captured intent and driven to resumed by setup.
        OrderDocActivity doc = Robolectric.buildActivity(OrderDocActivity.class, order).setup().get();
        // The header dialog arrives after setup, as a fragment tagged OrderHeaderDialog.
        WorkDay.await(() -> doc.getSupportFragmentManager().findFragmentByTag("OrderHeaderDialog") != null);
        View header = doc.getSupportFragmentManager().findFragmentByTag("OrderHeaderDialog").getView();
        // The defaults must be the day's only price list, Base (PH-1), and its default warehouse,
        // Main (W-1).
        assertEquals("Base", ((Spinner) header.findViewById(R.id.sPrices)).getSelectedItem().toString());
        assertEquals("Main", ((Spinner) header.findViewById(R.id.sWarehouse)).getSelectedItem().toString());
        // Confirming the header builds the grid. Its columns stay null until then, which the wait
        // below uses as the sign that the order takes input.
        WorkDay.tap(header.findViewById(R.id.tvButtonOk));
        WorkDay.await(() -> doc.getBinding().orderDocInclude.dataGridItems.getColumns() != null);
        return doc;
    }

    /** Types a quantity for each row of the grid in turn (products by name), as the keypad does. */
    private static void enter(OrderDocActivity doc, Button... digits) {
        // The keypad and row buttons live in the included content binding.
        ContentOrderDocBinding keys = doc.getBinding().orderDocInclude;
        for (Button digit : digits) {
            // Each digit moves one row down first, so the first digit lands on Cola and the next
            // on Water, the rows sorted by name as the queries below show. Digits two and three
            // give Cola 2 and Water 3.
            WorkDay.tap(keys.buttonLineDown);
            WorkDay.tap(digit);
        }
        // One more pass through WorkDay.await, with a condition already true, before callers read
        // the quantities.
        WorkDay.await(() -> true);
    }

    /** The basket, as the order's basket button opens it after two Colas and three Waters are entered. */
    private static OrderBasketActivity basket(OrderDocActivity doc) {
        ContentOrderDocBinding keys = doc.getBinding().orderDocInclude;
        // Enters 2 Colas and 3 Waters: 2 × 10.5 = 21 and 3 × 4 = 12, 33 in all, the sums the Excel
        // export and the vanselling receipt expect.
        enter(doc, keys.buttonTwo, keys.buttonThree);
        // The recycler bin button opens the basket; its intent is taken from the order screen's
        // shadow and built into the basket screen.
        WorkDay.tap(keys.recyclerBin);
        OrderBasketActivity basket = Robolectric.buildActivity(OrderBasketActivity.class, shadowOf(doc).getNextStartedActivity()).setup().get();
        WorkDay.await(() -> true);
        return basket;
    }

    /**
     * Sets the grid row height, types quantities, then checks the row height, the keypad's layout
     * under the grid, that the typed value fits its cell, the default payment form, the temp rows
     * and the totals.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void createOrder() throws Exception {
        // checkPermission allows everything, while checkExit turns System.exit into a
        // SecurityException so the JVM keeps running; tearDown removes this manager.
        System.setSecurityManager(new SecurityManager() { // the app ends its process at the download's end (its animation drawn): not this JVM
            public void checkPermission(java.security.Permission permission) { }
            public void checkExit(int status) { throw new SecurityException("the app's process ends here"); }
        });
        // Stored as a string, as the settings screen does; the 55 is checked below as dp.
        PreferenceManager.getDefaultSharedPreferences(App.getApp()).edit().putString("gridRowHeight", "55").apply(); // as the settings store it
        // OrderPaymentForm is added as a new service with two forms; Transfer, id 2, is the one
        // marked default.
        OrderDocActivity doc = openOrder("[]", "OrderPaymentForm", "[{\"id\":1,\"name\":\"Cash\"},{\"id\":2,\"name\":\"Transfer\",\"isDefault\":1}]");
        ContentOrderDocBinding keys = doc.getBinding().orderDocInclude;
        // The grid's row list is reached by position: the second child of the first child of the
        // grid's first child.
        ListView gridRows = (ListView) ((ViewGroup) ((ViewGroup) keys.dataGridItems.getChildAt(0)).getChildAt(0)).getChildAt(1);
        // A row's height must be the 55 dp setting in pixels, rounded; at density 2.0 that is 110.
        assertEquals(Math.round(55 * doc.getResources().getDisplayMetrics().density), gridRows.getAdapter().getView(0, null, gridRows).getLayoutParams().height);
        enter(doc, keys.buttonTwo, keys.buttonThree);
        // Line up goes back to Cola, where typing 1 then 2 leaves 12 in place of the earlier 2, as
        // the temp rows below confirm.
        WorkDay.tap(keys.buttonLineUp);
        WorkDay.tap(keys.buttonOne);
        WorkDay.tap(keys.buttonTwo); // 12 Colas, typed on the keypad without scrolling

        Rect grid = new Rect(), key = new Rect();
        keys.dataGridItems.getGlobalVisibleRect(grid);
        // top starts at the grid's bottom edge, so every key must sit below the grid.
        int top = grid.bottom;
        // Rows are checked top to bottom: 7 8 9, then 4 5 6, then 1 2 3, then clear, 0 and dot.
        for (Button[] row : new Button[][]{{keys.buttonSeven, keys.buttonEight, keys.buttonNine}, {keys.buttonFour, keys.buttonFive, keys.buttonSix},
                {keys.buttonOne, keys.buttonTwo, keys.buttonThree}, {keys.buttonClear, keys.buttonZero, keys.buttonDot}}) {
            int left = 0;
            for (Button digit : row) { // the keypad whole on screen under the grid at once, a phone's rows in order
                // A visible rect exactly as large as the key means no part of it is clipped or off
                // screen.
                assertTrue(digit.getGlobalVisibleRect(key) && key.width() == digit.getWidth() && key.height() == digit.getHeight());
                // Each key must sit at or below the previous row's bottom and at or right of the
                // previous key's right edge, so both the order and the lack of overlap are
                // checked.
                assertTrue(key.top >= top && key.left >= left);
                left = key.right;
            }
            // key still holds the row's last key, whose bottom bounds the next row.
            top = key.bottom;
        }
        ArrayList<View> typed = new ArrayList<>();
        // Finds Cola's quantity cell by its shown text.
        gridRows.findViewsWithText(typed, "12.0", View.FIND_VIEWS_WITH_TEXT);
        TextView cell = (TextView) typed.get(0);
        // With real font metrics, the text's width must fit inside the cell after both paddings,
        // so 12.0 is not cut off.
        assertTrue(cell.getPaint().measureText("12.0") <= cell.getWidth() - cell.getTotalPaddingLeft() - cell.getTotalPaddingRight());
        assertEquals(Integer.valueOf(2), OrderDocActivity.getDocSale().mDocHeader.orderPaymentFormId); // the server's default payment form
        // rows joins result rows with commas. The prices come from PH-1: Cola 10.5, Water 4.
        assertEquals("Cola 12.0 10.5,Water 3.0 4.0", rows("select Name || ' ' || OrdersI || ' ' || PriceI from TempOrderItems order by Name"));
        // 12 × 10.5 = 126, plus 3 × 4.0 = 12, gives 138, formatted as the screen formats numbers.
        assertEquals(Utils.INSTANCE.formatNumber(12 * 10.5 + 3 * 4.0), keys.tvTotalSum.getText().toString());
        // Quantity total 12 + 3 = 15.
        assertEquals(Utils.INSTANCE.formatNumber(15), keys.tvProductsQuantity.getText().toString());
    }

    /** The starter of the order's promo menu item opens PromoActionsActivity, which lists the promo action the ordered products take part in. */
    @Test
    public void promoActionsApplyToOrder() throws Exception {
        // Promo constructor off, so the promo actions list is the one used.
        OrderDocActivity doc = openOrder("[{\"name\":\"enable_promo_constructor_for_mobile_client\",\"value\":\"0\"}]");
        ContentOrderDocBinding keys = doc.getBinding().orderDocInclude;
        // Two Colas meet PA-1's promoNeedSet: P-1 with needOrder 2.
        enter(doc, keys.buttonTwo);
        // Called directly rather than through the menu.
        doc.startPromoActionsActivity(doc);
        Intent promos = shadowOf(doc).getNextStartedActivity();
        assertEquals(PromoActionsActivity.class.getName(), promos.getComponent().getClassName());
        PromoActionsActivity list = Robolectric.buildActivity(PromoActionsActivity.class, promos).setup().get();
        RecyclerView actions = list.findViewById(R.id.rvActionsList);
        // The adapter fills after loading, so wait for at least one item before reading its data.
        WorkDay.await(() -> actions.getAdapter().getItemCount() > 0);

        List<TradePromoActionView> shown = ((ActionsAdapter) actions.getAdapter()).getData();
        // Exactly one action, PA-1, linked to the point's twin TW-1 through TradeTwinPromoActions.
        assertEquals(1, shown.size());
        assertEquals("Two Colas, a Water", shown.get(0).getName());
    }

    /** A total-quantity discount promo (one Cola a use) raised to two uses and lowered to one, as its down arrow does, keeps one use's benefit. */
    @Test
    public void promoLoweredToOneUseKeepsItsBenefit() {
        // Entities are built directly from positional values, with no day, server or screen, so
        // only the helper's arithmetic is exercised.
        ProductAvailableInGridEntity cola = new ProductAvailableInGridEntity("P-1", "Cola", "", 10.5, 1, 0, 0, 1, null, 5, true, 0, 0, "W-1", null, 0);
        TradePromoBenefitViewEntity discount = new TradePromoBenefitViewEntity("PA-1", "P-1", "Cola", 10, 0, 1, 0, 0, true, 5, "W-1", true, 10.5);
        TradePromoActionViewEntity promo = new TradePromoActionViewEntity("PA-1", "Cola minus ten", "", "", "", null, ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT,
                1, 1, false, 1, 0, null, new ArrayList<>(), new ArrayList<>(List.of(discount)), new ArrayList<>(List.of(cola)), null, null, null, null, true, true, true, false);
        ActionByNofMUniqueGetDiscountForThemHelper helper = new ActionByNofMUniqueGetDiscountForThemHelper();
        // Raising to two uses and then lowering to one must leave one use, with one Cola counted
        // in the promo on both the grid product and the benefit, not the two of the raised step.
        helper.setMultiply(promo, 2);
        helper.setMultiply(promo, 1);
        assertEquals("1 1.0 1.0", promo.getMultiplyUse() + " " + cola.getCountInPromo() + " " + discount.getCountInPromo());
    }

    /** The basket opened from the order saves it as a draft: header and items in Room, the draft flag set. */
    @Test
    public void basketSavesDraft() throws Exception {
        OrderDocActivity doc = openOrder();
        ContentOrderDocBinding keys = doc.getBinding().orderDocInclude;
        // Two Colas and three Waters, then the basket button.
        enter(doc, keys.buttonTwo, keys.buttonThree);
        WorkDay.tap(keys.recyclerBin);
        Intent basketIntent = shadowOf(doc).getNextStartedActivity();
        OrderBasketActivity basket = Robolectric.buildActivity(OrderBasketActivity.class, basketIntent).setup().get();
        WorkDay.await(() -> true);
        // Apply opens a dialog whose draft button saves the order as a draft and finishes the
        // basket.
        shadowOf(basket).clickMenuItem(R.id.action_apply_doc);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDraftDoc).performClick();
        WorkDay.await(basket::isFinishing);
        // Robolectric keeps the two screens apart, so the basket's result is handed to the order
        // screen by hand; the order screen then finishes.
        shadowOf(doc).receiveResult(basketIntent, shadowOf(basket).getResultCode(), shadowOf(basket).getResultIntent());
        WorkDay.await(doc::isFinishing);

        // The docId of the static DocSale the order screen worked on, still readable after the
        // screen has finished.
        String id = OrderDocActivity.getDocSale().docId;
        // Draft flag 1, with the twin, warehouse and price list the header chose.
        assertEquals("1 TW-1 W-1 PH-1", rows("select isDraft || ' ' || TwinID || ' ' || WarehouseExtID || ' ' || PriceHeaderExtID from OrderHeaders where ID = ?", id));
        // Quantities as typed: P-1, Cola, 2; P-2, Water, 3.
        assertEquals("P-1 2.0,P-2 3.0", rows("select ProductExtID || ' ' || Quantity from OrderItems where OrderHeaderID = ? order by ProductExtID", id));

        MyDocumentsActivity docs = Robolectric.buildActivity(MyDocumentsActivity.class).setup().get();
        DocumentsAdapter list = docs.getAdapter();
        // Polls up to 100 times at 50 ms, about five seconds, idling the main looper each time so
        // posted updates reach the adapter; a list still empty after that fails at position 0
        // below.
        for (int i = 0; i < 100 && list.getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first row is made and bound by hand, so it does not depend on the list being laid
        // out.
        DocumentsAdapter.DocumentViewHolder<? super Document> draft = list.createViewHolder(docs.findViewById(R.id.rvDocuments), list.getItemViewType(0));
        list.bindViewHolder(draft, 0);
        draft.itemView.findViewById(R.id.ivEditDoc).performClick();
        Intent edit = shadowOf(docs).getNextStartedActivity();
        // The row's edit icon must start an order screen carrying this draft's id.
        assertEquals(id, edit.getStringExtra("EditDocID"));
        OrderDocActivity reopened = Robolectric.buildActivity(OrderDocActivity.class, edit).setup().get();
        WorkDay.await(() -> reopened.getBinding().orderDocInclude.dataGridItems.getColumns() != null);
        // Reopening the draft must refill the temp rows for that header with the saved quantities.
        assertEquals("Cola 2.0,Water 3.0", rows("select Name || ' ' || OrdersI from TempOrderItems where OrderHeaderID = ? order by Name", id));
    }

    /** Saved as ready to send, the order is no draft and waits for the next upload (Sent 0); its visit step is done and the visit finishes. */
    @Test
    public void basketSavesReadyToSend() throws Exception {
        // Adds VisitTypes and StepConfigClient so the visit has a steps list with the order step
        // as its one obligatory step.
        StartActivity start = dayWithProducts(PRICES, "[]", "VisitTypes", "[{\"id\":\"1\",\"name\":\"Order\",\"displayOnMC\":\"1\"}]", "StepConfigClient",
                "[{\"stepId\":\"" + StagesHelper.STEP_ORDER + "\",\"stageId\":\"8\",\"name\":\"Order\",\"isObligatory\":1,\"sortId\":1,\"visitTypesIds\":[\"1\"]}]");
        // Here the visit starts from the start screen itself, and the step opens by tapping its
        // number in the steps list, not through orderStep.
        start.startVisit(new PointsOfSale("TT-1"), new ArrayList<>(List.of(1)));
        WorkDay.await(() -> start.findViewById(R.id.steps_view) != null);
        ListView steps = start.findViewById(R.id.steps_view);
        WorkDay.tap(steps.getChildAt(0).findViewById(R.id.step_number));
        OrderDocActivity doc = confirmHeader(start);
        ContentOrderDocBinding keys = doc.getBinding().orderDocInclude;
        // Four Colas only: 4 × 10.5 = 42.0, the DocSum checked below.
        enter(doc, keys.buttonFour);
        WorkDay.tap(keys.recyclerBin);
        Intent basketIntent = shadowOf(doc).getNextStartedActivity();
        OrderBasketActivity basket = Robolectric.buildActivity(OrderBasketActivity.class, basketIntent).setup().get();
        WorkDay.await(() -> true);
        shadowOf(basket).clickMenuItem(R.id.action_apply_doc);
        // Ready to send instead of draft.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDocReadyToSend).performClick();
        WorkDay.await(basket::isFinishing);
        shadowOf(doc).receiveResult(basketIntent, shadowOf(basket).getResultCode(), shadowOf(basket).getResultIntent());
        WorkDay.await(doc::isFinishing);

        String id = OrderDocActivity.getDocSale().docId;
        // Not a draft and Sent 0, so the order waits for the upload.
        assertEquals("0 0 42.0", rows("select isDraft || ' ' || Sent || ' ' || DocSum from OrderHeaders where ID = ?", id));
        assertEquals("P-1 4.0 10.5", rows("select ProductExtID || ' ' || Quantity || ' ' || Price from OrderItems where OrderHeaderID = ?", id));
        // Saving ready to send marks the order step done.
        assertEquals("1", rows("select Done from Steps where StepID = ?", StagesHelper.STEP_ORDER));
        // The adapter builds the row at position 1 itself, so its number can be clicked without
        // scrolling.
        steps.getAdapter().getView(1, null, steps).findViewById(R.id.step_number).performClick(); // finish the visit (below the list's fold here)
        WorkDay.await(() -> true);
        // No visit stays active afterwards.
        assertEquals("0", rows("select Active from Visits"));
    }

    /** The basket's Excel export writes the order as an .xls file and offers it to share. */
    @Test
    public void basketExportsExcel() throws Exception {
        OrderDocActivity doc = openOrder();
        OrderBasketActivity basket = basket(doc);
        // share_xls_doc writes the file and starts a chooser.
        shadowOf(basket).clickMenuItem(R.id.share_xls_doc);
        WorkDay.await(() -> shadowOf(basket).peekNextStartedActivity() != null);

        // The chooser carries the actual send intent in EXTRA_INTENT; its type and stream are what
        // get checked.
        Intent share = shadowOf(basket).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/xls", share.getType());
        Uri xls = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(xls.getLastPathSegment().endsWith(".xls"));
        // The file is read from the basket's cache dir under sharedXLS, named by the uri's last
        // path segment.
        try (InputStream in = new FileInputStream(new File(basket.getCacheDir(), "sharedXLS/" + xls.getLastPathSegment()))) {
            HSSFSheet sheet = new HSSFWorkbook(in).getSheetAt(0);
            StringBuilder cells = new StringBuilder();
            // Every cell of every row, each followed by |, goes into one string; a missing row
            // would throw NullPointerException at getRow.
            for (int r = 0; r <= sheet.getLastRowNum(); r++) sheet.getRow(r).forEach(cell -> cells.append(cell).append('|'));
            // Each product line gives name, quantity, price and sum: 2 × 10.5 = 21.0 and 3 × 4.0 =
            // 12.0. The whole text is the failure message.
            assertTrue(cells.toString(), cells.toString().contains("|Cola|2.0|10.5|21.0|") && cells.toString().contains("|Water|3.0|4.0|12.0|"));
            // The sheet ends with the totals: 5.0 items, an empty cell, then 21.0 + 12.0 = 33.0.
            assertTrue(cells.toString(), cells.toString().endsWith("|5.0||33.0|"));
        }
    }

    /**
     * In vanselling (product_version 3) the basket's ready-to-send offers the invoice and the receipt, each made as a PDF
     * (PdfDocument's writer stood in by host.ShadowPdfDocument); the receipt prints on the bonded Bluetooth printer.
     */
    @Test
    public void vansellingInvoiceAndReceiptArePdfsAndTheReceiptPrints() throws Exception {
        // product_version 3 and vanselling_create_check_and_invoice 1 make ready to send offer the
        // invoice and receipt dialog.
        OrderDocActivity doc = openOrder("[{\"name\":\"product_version\",\"value\":\"3\"},{\"name\":\"vanselling_create_check_and_invoice\",\"value\":\"1\"}]");
        OrderBasketActivity basket = basket(doc);
        shadowOf(basket).clickMenuItem(R.id.action_apply_doc);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDocReadyToSend).performClick();
        // Invoice first, back to the choice, then the receipt; each must land as a one-page PDF
        // before the next step.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCreateInvoice).performClick();
        assertOnePagePdf(basket, R.string.vanselling_invoice_actions_dialog_title, "invoice.pdf");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnBack).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCreateReceipt).performClick();
        assertOnePagePdf(basket, R.string.vanselling_receipt_actions_dialog_title, "receipt.pdf");

        // The device list shows a bonded printer offering the print UUID, on an enabled adapter,
        // with the Bluetooth permissions granted.
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("Printer");
        shadowOf(printer).setUuids(new ParcelUuid[] {ParcelUuid.fromString(VansellingPrintUtils.devicePrinterUUID)});
        BluetoothAdapter adapter = basket.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Set.of(printer));
        shadowOf(basket.getApplication()).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH");
        // The shadow socket's output is piped into sink, so whatever the app writes to the printer
        // can be read here.
        PipedInputStream sink = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.fromString(VansellingPrintUtils.devicePrinterUUID))).getOutputStreamSink();
        // A full pipe blocks its writer, so the bytes are drained on another thread while the app
        // prints; readAllBytes ends when the writing side closes. shutdown only refuses new tasks,
        // so the read already submitted keeps going.
        ExecutorService printerSide = Executors.newSingleThreadExecutor();
        Future<byte[]> printed = printerSide.submit(sink::readAllBytes);
        printerSide.shutdown();
        // Print opens a device list; its first row is bound by hand, and tapping the name picks
        // the printer.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPrint).performClick();
        RecyclerView devices = ShadowDialog.getLatestDialog().findViewById(R.id.rvDevices);
        RecyclerView.ViewHolder device = devices.getAdapter().createViewHolder(devices, 0);
        ((RecyclerView.Adapter) devices.getAdapter()).bindViewHolder(device, 0);
        assertEquals("Printer", ((TextView) device.itemView.findViewById(R.id.tvName)).getText().toString());
        device.itemView.findViewById(R.id.tvName).performClick();
        // Waits at most 30 seconds for the whole print job, read as UTF-8.
        String receipt = new String(printed.get(30, TimeUnit.SECONDS), UTF_8);
        // The toast may come after the bytes, so wait for it.
        WorkDay.await(() -> basket.getString(R.string.vanselling_doc_print_complete).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(basket.getString(R.string.vanselling_doc_print_complete), ShadowToast.getTextOfLatestToast());
        // The receipt must hold 2.00 x 10.50 with 21.00 and Cola, 3.00 x 4.00 with 12.00 and
        // Water, and 33.00 as the total. The full text is the failure message.
        assertTrue(receipt, receipt.contains("Товарный чек №") && receipt.contains("2.00 x 10.50") && receipt.contains("21.00\nCola\n")
                && receipt.contains("3.00 x 4.00") && receipt.contains("12.00\nWater\n") && receipt.contains("Сумма: 33.00"));
    }

    /** Waits for the actions dialog titled {@code title} that follows a made document; its file is a PDF of one A4 page. */
    private static void assertOnePagePdf(OrderBasketActivity basket, int title, String name) throws Exception {
        // Waits until the latest dialog has a title view showing the expected title, which follows
        // the file being written.
        WorkDay.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogTitle) instanceof TextView
                && basket.getString(title).equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogTitle)).getText().toString()));
        // ISO_8859_1 maps each byte to one char, so binary streams cannot garble the ASCII markers
        // searched next.
        String pdf = new String(Files.readAllBytes(new File(DocHelper.DOCUMENTS_ROOT_DIRECTORY, name).toPath()), ISO_8859_1);
        // The file must start with the PDF header and hold a page count of 1 and a media box of
        // 2480 by 3508, A4 at 300 dots an inch: 210 mm / 25.4 × 300 ≈ 2480.
        assertTrue(pdf.startsWith("%PDF-") && pdf.contains("/Count 1 ") && pdf.contains("/MediaBox [0 0 2480 3508]"));
    }

    /** The order's promo button opens the promo constructor (ActivityPromo): the point's promo, its group, its condition taken from the order and its benefit. */
    @Test
    public void promoConstructorShowsGroupsAndBenefits() throws Exception {
        // Promo constructor on: the promo button opens ActivityPromo directly.
        OrderDocActivity doc = openOrder("[{\"name\":\"enable_promo_constructor_for_mobile_client\",\"value\":\"1\"}]");
        ContentOrderDocBinding keys = doc.getBinding().orderDocInclude;
        // Two Colas match the condition's minAmount 2 on P-1.
        enter(doc, keys.buttonTwo);
        WorkDay.tap(keys.ibPromoAction);
        Intent intent = shadowOf(doc).getNextStartedActivity();
        assertEquals(ActivityPromo.class.getName(), intent.getComponent().getClassName());
        ActivityPromo promo = Robolectric.buildActivity(ActivityPromo.class, intent).setup().get();
        // PC-1, the only constructor promo, lists TT-1 among its points.
        View row = row(promo, R.id.rvPromoList);
        assertEquals("Cola Party", ((TextView) row.findViewById(R.id.tvPromoTitle)).getText().toString());

        row.findViewById(R.id.cvPromo).performClick();
        // Opening the promo loads its groups as tabs; wait for at least one.
        WorkDay.await(() -> promo.findViewById(R.id.tlGroups) != null && ((TabLayout) promo.findViewById(R.id.tlGroups)).getTabCount() > 0);
        assertEquals("Colas", ((TabLayout) promo.findViewById(R.id.tlGroups)).getTabAt(0).getText().toString());
        View cola = row(promo, R.id.rvConditionItems);
        assertEquals("Cola", ((TextView) cola.findViewById(R.id.tvName)).getText().toString());
        // A long press on the from-order arrow fills the condition from the order's quantity; the
        // confirm button enables once the condition is met.
        cola.findViewById(R.id.ivFromOrderRight).performLongClick();
        WorkDay.await(() -> promo.findViewById(R.id.btnConfirmPromo).isEnabled());
        // The first confirm moves on to the benefits.
        promo.findViewById(R.id.btnConfirmPromo).performClick();
        View benefit = row(promo, R.id.rvPromoBenefits);
        // The benefit row nests its own list; its first gift, bound by hand, must be Water, P-2.
        RecyclerView gifts = benefit.findViewById(R.id.rvPromoBenefits);
        RecyclerView.ViewHolder gift = gifts.getAdapter().createViewHolder(gifts, 0);
        ((RecyclerView.Adapter) gifts.getAdapter()).bindViewHolder(gift, 0);
        assertEquals("Water", ((TextView) gift.itemView.findViewById(R.id.tvBenefitName)).getText().toString());

        // The second confirm saves.
        promo.findViewById(R.id.btnConfirmPromo).performClick();
        WorkDay.await(() -> true);
        assertEquals(promo.getString(R.string.promo_is_saved), ShadowToast.getTextOfLatestToast());
        // Only promo rows: Cola 2 at 10.5 with reason 1, and Water 1 at 0.0 with reason 2, from
        // the benefit's quantity 1 and price 0.
        assertEquals("P-1 2.0 1 10.5,P-2 1.0 2 0.0", rows("select ProductExtID || ' ' || OrdersI || ' ' || TradePromoReason || ' ' || PriceI from TempOrderItems where TradePromoReason is not null order by ProductExtID"));
    }

    /** Reopened after its save, the promo constructor reads the gift (Water, 3 ordered) from its own rows: in order 3 from the order row, in promo 1 from the gift row. */
    @Test
    public void promoConstructorReopenedKeepsGiftApartFromOrder() throws Exception {
        OrderDocActivity doc = openOrder("[{\"name\":\"enable_promo_constructor_for_mobile_client\",\"value\":\"1\"}]");
        ContentOrderDocBinding keys = doc.getBinding().orderDocInclude;
        // Three Waters are ordered too, so the gift has to stay apart from the ordered Waters.
        enter(doc, keys.buttonTwo, keys.buttonThree);
        WorkDay.tap(keys.ibPromoAction);
        ActivityPromo promo = Robolectric.buildActivity(ActivityPromo.class, shadowOf(doc).getNextStartedActivity()).setup().get();
        row(promo, R.id.rvPromoList).findViewById(R.id.cvPromo).performClick();
        WorkDay.await(() -> promo.findViewById(R.id.tlGroups) != null && ((TabLayout) promo.findViewById(R.id.tlGroups)).getTabCount() > 0);
        row(promo, R.id.rvConditionItems).findViewById(R.id.ivFromOrderRight).performLongClick();
        WorkDay.await(() -> promo.findViewById(R.id.btnConfirmPromo).isEnabled());
        promo.findViewById(R.id.btnConfirmPromo).performClick();
        row(promo, R.id.rvPromoBenefits);
        promo.findViewById(R.id.btnConfirmPromo).performClick();
        // The save is done once the single reason 2 row exists.
        WorkDay.await(() -> rows("select count(*) from TempOrderItems where TradePromoReason = 2").equals("1"));

        // A fresh promo screen from the same intent reads the saved rows anew.
        ActivityPromo again = Robolectric.buildActivity(ActivityPromo.class, promo.getIntent()).setup().get();
        row(again, R.id.rvPromoList).findViewById(R.id.cvPromo).performClick();
        // The view model sits in the Kotlin delegated property's field, a Lazy, which is read by
        // reflection.
        java.lang.reflect.Field vm = ActivityPromo.class.getDeclaredField("vm$delegate"); // the screen's own view model
        vm.setAccessible(true);
        PromoMainViewModel model = (PromoMainViewModel) ((kotlin.Lazy<?>) vm.get(again)).getValue();
        // The active promo loads after the tap; wait until it is set.
        WorkDay.await(() -> model.getActivePromoAction().getValue() != null);
        // First group, first benefit, Water by its product id.
        BenefitProduct water = model.getActivePromoAction().getValue().getPromoGroups().get(0).getPromoGroupBenefits().get(0).getBenefitProductsMap().get("P-2");
        // In order 3, in promo 1, while the product price stays PH-1's 4.0 rather than the gift's
        // 0.
        assertEquals("3.0 1.0 4.0", water.getInOrderI() + " " + water.getInPromoI() + " " + water.getProductPrice());
    }

    /** The phone turned on the promo list: the promo screen is made anew and lists the point's promo again. */
    @Test
    public void promoListShownWhenTheScreenIsMadeAnew() throws Exception {
        OrderDocActivity doc = openOrder("[{\"name\":\"enable_promo_constructor_for_mobile_client\",\"value\":\"1\"}]");
        enter(doc, doc.getBinding().orderDocInclude.buttonTwo);
        WorkDay.tap(doc.getBinding().orderDocInclude.ibPromoAction);
        // The controller is kept so recreate can run on it.
        ActivityController<ActivityPromo> promo = Robolectric.buildActivity(ActivityPromo.class, shadowOf(doc).getNextStartedActivity()).setup();
        // Waits until the list has a row before the screen is made anew.
        row(promo.get(), R.id.rvPromoList);

        // recreate tears the screen down and builds a new instance, as a rotation would, on the
        // same controller.
        ActivityPromo again = promo.recreate().get();
        assertEquals(Lifecycle.State.RESUMED, again.getLifecycle().getCurrentState()); // a screen whose fragments cannot be made anew breaks off in onCreate and never gets here
        assertEquals("Cola Party", ((TextView) row(again, R.id.rvPromoList).findViewById(R.id.tvPromoTitle)).getText().toString());
    }

    /** A promo constructor condition linked to an assortment list (ProductGroups) takes the list's products: Cola. */
    @Test
    public void promoConstructorConditionByAssortmentList() throws Exception {
        // ProductGroups is new and is appended. PromoConstructor already exists, so PC-1 is
        // replaced by a version whose condition names the assortment list AL-1 instead of P-1.
        OrderDocActivity doc = openOrder("[{\"name\":\"enable_promo_constructor_for_mobile_client\",\"value\":\"1\"}]",
                "ProductGroups", "[{\"id\":\"AL-1\",\"name\":\"Colas list\",\"invisibleInOrder\":true,\"items\":[{\"productId\":\"P-1\"}]}]",
                "PromoConstructor", "[{\"id\":\"PC-1\",\"name\":\"Cola Party\",\"shortName\":\"CP\",\"description\":\"\","
                        + "\"startDate\":\"2020-01-01T00:00:00\",\"endDate\":\"2099-12-31T00:00:00\",\"productBlockingTypeId\":0,\"enableUseSeveralGroup\":false,"
                        + "\"salePointLimit\":0,\"salePoints\":[{\"ttExtId\":\"TT-1\"}],\"groups\":[{\"id\":\"G-1\",\"groupName\":\"Colas\",\"conditions\":["
                        + "{\"id\":\"PCC-1\",\"conditionTypeId\":1,\"productUnitId\":1,\"minUniqueProductQuantity\":1,\"minAmount\":2,\"maxAmount\":0,"
                        + "\"linkItemTypeId\":9,\"items\":[{\"linkItemId\":\"AL-1\"}]}],\"benefits\":[{\"id\":\"PCB-1\",\"benefitTypeId\":1,\"giftPrice\":0,"
                        + "\"benefitCount\":1,\"linkItemTypeId\":1,\"items\":[{\"linkItemId\":\"P-2\",\"quantity\":1,\"price\":0}]}]}]}]");
        ContentOrderDocBinding keys = doc.getBinding().orderDocInclude;
        enter(doc, keys.buttonTwo);
        WorkDay.tap(keys.ibPromoAction);
        ActivityPromo promo = Robolectric.buildActivity(ActivityPromo.class, shadowOf(doc).getNextStartedActivity()).setup().get();
        row(promo, R.id.rvPromoList).findViewById(R.id.cvPromo).performClick();
        WorkDay.await(() -> promo.findViewById(R.id.tlGroups) != null && ((TabLayout) promo.findViewById(R.id.tlGroups)).getTabCount() > 0);
        // The condition's items resolve through AL-1 to its single product, Cola.
        assertEquals("Cola", ((TextView) row(promo, R.id.rvConditionItems).findViewById(R.id.tvName)).getText().toString());
    }

    /** With the promo constructor off, the promo button's discount item opens PromoDiscountActivity; the point's program, with its point limits, chosen and saved, discounts the order. */
    @Test
    public void discountProgramApplied() throws Exception {
        // Promo constructor off, so the promo button's popup offers the discount item.
        PromoDiscountActivity discounts = discountsOfTwoColas("[{\"name\":\"enable_promo_constructor_for_mobile_client\",\"value\":\"0\"}]");
        View program = row(discounts, R.id.rvDiscountList);
        assertEquals("Cola minus ten", ((TextView) program.findViewById(R.id.cbTitle)).getText().toString());
        // totalLimit 3 less usedLimit 1 leaves 2.
        assertEquals("Left at the point: 2 of 3", ((TextView) program.findViewById(R.id.tvBalancesInPoint)).getText().toString());

        ((CheckBox) discounts.findViewById(R.id.cbSelectAllAvailableDiscounts)).setChecked(true);
        // Saves after select-all; the screen then finishes with a toast.
        shadowOf(discounts).clickMenuItem(R.id.menu_save);
        WorkDay.await(discounts::isFinishing);
        assertEquals(discounts.getString(R.string.discount_saved), ShadowToast.getTextOfLatestToast());
        String saved = "select discountProgramId || ' ' || productId || ' ' || formId || ' ' || discount from DiscountProgramResultsTemp where orderHeaderId = ?";
        // Rows for this order's docId can appear after the screen finishes, so wait for them.
        WorkDay.await(() -> !rows(saved, OrderDocActivity.getDocSale().docId).isEmpty());
        // Program DP-1 on P-1 with its discount of 10, kept in the temp results for this order.
        assertEquals("DP-1 P-1 I 10.0", rows("select discountProgramId || ' ' || productId || ' ' || formId || ' ' || discount from DiscountProgramResultsTemp where orderHeaderId = ?",
                OrderDocActivity.getDocSale().docId));
    }

    /** With over-limit programs blocked, a program whose discount (2.10) exceeds its point's budget (1) is refused with the budget dialog and not saved. */
    @Test
    public void discountOverBudgetRefused() throws Exception {
        // block_promo_over_limit 1, plus PromoBudgets giving DP-1 a budget of 1 at TT-1 with 0
        // used. Two Colas cost 2 × 10.5 = 21.00; 10 off is 2.10, over the budget of 1.
        PromoDiscountActivity discounts = discountsOfTwoColas("[{\"name\":\"enable_promo_constructor_for_mobile_client\",\"value\":\"0\"},"
                + "{\"name\":\"block_promo_over_limit\",\"value\":\"1\"}]", "PromoBudgets", "[{\"id\":\"PB-1\",\"activityId\":\"DP-1\",\"activityTypeId\":1,"
                + "\"optionId\":1,\"levelId\":4,\"isSeparate\":false,\"promoBudgetItems\":[{\"id\":\"PBI-1\",\"objectId\":\"TT-1\",\"promoBudget\":1,\"usedPromoBudget\":0,"
                + "\"usedPromoBudgetBySalePoints\":[]}]}]");
        row(discounts, R.id.rvDiscountList);
        ((CheckBox) discounts.findViewById(R.id.cbSelectAllAvailableDiscounts)).setChecked(true);
        shadowOf(discounts).clickMenuItem(R.id.menu_save);
        String overBudget = discounts.getString(R.string.promo_budget_limit_exceeded);
        // The alert comes later; wait until its title is the over-budget one.
        WorkDay.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && overBudget.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        // The message names the refused program after the limit text.
        assertEquals(discounts.getString(R.string.promo_budget_discount_limit) + ":\n\nCola minus ten", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The screen stays open and nothing is written.
        assertFalse(discounts.isFinishing());
        assertEquals("0", rows("select count(*) from DiscountProgramResultsTemp"));
    }

    /** PromoDiscountActivity as the order's promo button opens it (its discount item) on an order of two Colas. */
    private PromoDiscountActivity discountsOfTwoColas(String settings, String... services) throws Exception {
        OrderDocActivity doc = openOrder(settings, services);
        ContentOrderDocBinding keys = doc.getBinding().orderDocInclude;
        enter(doc, keys.buttonTwo);
        WorkDay.tap(keys.ibPromoAction);
        // The popup window shown by the promo button holds the discount item; its click must start
        // PromoDiscountActivity.
        doc.popupWindow.getContentView().findViewById(R.id.tvDiscount).performClick();
        Intent intent = shadowOf(doc).getNextStartedActivity();
        assertEquals(PromoDiscountActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PromoDiscountActivity.class, intent).setup().get();
    }

    /** The first row of the list {@code listId} on screen, once it has one, bound as the list binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(android.app.Activity screen, int listId) {
        // Waits for the list, its adapter and a first item, in that order, each checked before the
        // next is read.
        WorkDay.await(() -> screen.findViewById(listId) != null && ((RecyclerView) screen.findViewById(listId)).getAdapter() != null
                && ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount() > 0);
        RecyclerView list = screen.findViewById(listId);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Made and bound directly, so the row exists even if the list is not laid out; raw types
        // are used since the holder's type is unknown here.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }

    /** The grid's over-remains filter (as My documents opens a flagged order) lists only the rows ordered beyond the remains. */
    @Test
    public void quantityOverRemainsIsFlagged() throws Exception {
        OrderDocActivity doc = openOrder();
        ContentOrderDocBinding keys = doc.getBinding().orderDocInclude;
        // Cola 9 against remains of 5, Water 3 against 50.
        enter(doc, keys.buttonNine, keys.buttonThree);

        DocSale sale = OrderDocActivity.getDocSale();
        // Cursor of the order's rows with the over-remains filter on, sorted by Name ascending;
        // try-with-resources closes it.
        try (Cursor over = sale.mDocDetails.getItemsCursor(true, new SortOrderDialog.Sort(), "Name", "ASC", "", "", "", "", "",
                true, false, false, sale.mDocHeader.price.id, 'W')) {
            // Only Cola is over its remains.
            assertEquals(1, over.getCount());
            over.moveToFirst();
            assertEquals("Cola", over.getString(over.getColumnIndex("Name")));
        }
    }

    /** Without a price list for the point, OrderCreateErrorDialog stays and names the missing prices; no order opens. */
    @Test
    public void orderRefusedWithoutPriceList() throws Exception {
        // PriceForTwins here points at a path with no reply in the day, so no price list is found
        // for the point.
        StartActivity start = dayWithProducts("https://api.vendor.example/sync/PriceForTwins");
        orderStep();
        WorkDay.await(() -> start.getSupportFragmentManager().findFragmentByTag("OrderCreateErrorDialog") != null);
        OrderCreateErrorDialog refusal = (OrderCreateErrorDialog) start.getSupportFragmentManager().findFragmentByTag("OrderCreateErrorDialog");
        // The dialog runs its checks first; its progress view hides when they are done.
        WorkDay.await(() -> refusal.getView().findViewById(R.id.layoutProgress).getVisibility() == View.GONE);
        // Only the price error shows; the warehouse, W-1, is found.
        assertEquals(View.VISIBLE, refusal.getView().findViewById(R.id.tvErrorByPrices).getVisibility());
        assertEquals(View.GONE, refusal.getView().findViewById(R.id.tvErrorByWarehouse).getVisibility());
        // null: the order screen never started.
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    /** The phone turned while the header's comment patterns are open: the order screen is made anew, the patterns close and the header shown again confirms. */
    @Test
    public void commentPatternsCloseWhenTheScreenIsMadeAnew() throws Exception {
        StartActivity start = dayWithProducts(PRICES);
        orderStep();
        WorkDay.await(() -> shadowOf(start).peekNextStartedActivity() != null);
        // Built through a controller so the order screen can be made anew.
        ActivityController<OrderDocActivity> order = Robolectric.buildActivity(OrderDocActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        WorkDay.await(() -> order.get().getSupportFragmentManager().findFragmentByTag("OrderHeaderDialog") != null);
        // Opens the comment patterns from the header's first comment dropdown.
        WorkDay.tap(order.get().getSupportFragmentManager().findFragmentByTag("OrderHeaderDialog").getView().findViewById(R.id.btnDropdownComment1));
        assertTrue(order.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CommentPatternsDialog));

        // Rebuilds the order screen with the patterns dialog open.
        OrderDocActivity again = order.recreate().get();
        WorkDay.await(() -> again.getSupportFragmentManager().findFragmentByTag("OrderHeaderDialog") != null);
        assertEquals(Lifecycle.State.RESUMED, again.getLifecycle().getCurrentState()); // a screen whose fragments cannot be made anew breaks off in onCreate and never gets here
        // No patterns dialog survives the rebuild.
        assertTrue(again.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof CommentPatternsDialog));
        // OK on the rebuilt header must still build the grid.
        WorkDay.tap(again.getSupportFragmentManager().findFragmentByTag("OrderHeaderDialog").getView().findViewById(R.id.tvButtonOk));
        WorkDay.await(() -> again.getBinding().orderDocInclude.dataGridItems.getColumns() != null);
        assertTrue(again.getBinding().orderDocInclude.dataGridItems.getColumns() != null);
    }

    /** OrderCreateErrorDialog rebuilt with the start screen (turned while it checks) closes when the checks pass, though its callback is gone. */
    @Test
    public void orderCreateErrorDialogRebuilt() throws Exception {
        StartActivity start = dayWithProducts(PRICES);
        orderStep();
        // Rebuilds the start screen while the order-create checks run.
        start.recreate();
        // The rebuilt screen gives RenbevioContext its own fragment manager; wait until it differs
        // from the old screen's.
        WorkDay.await(() -> RenbevioContext.getRenbevioFragmentManager() != start.getSupportFragmentManager());
        androidx.fragment.app.FragmentManager rebuilt = RenbevioContext.getRenbevioFragmentManager();
        // The dialog, restored in the new manager, must be gone once the checks pass, with no
        // callback from the old screen.
        WorkDay.await(() -> rebuilt.findFragmentByTag("OrderCreateErrorDialog") == null);
        assertNull(rebuilt.findFragmentByTag("OrderCreateErrorDialog"));
    }
}
