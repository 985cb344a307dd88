package renbevio.app.com.renbevio.main.activities.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static renbevio.app.com.renbevio.main.clean.WorkDay.rows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ContentOrderDocBinding;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.dialogs.SortOrderDialog;
import renbevio.app.com.renbevio.main.dialogs.ordercreateerror.OrderCreateErrorDialog;
import renbevio.app.com.renbevio.main.utils.Utils;
import renbevio.app.com.renbevio.main.adapters.StagesHelper;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem;
import renbevio.app.com.renbevio.main.businessLayer.DocSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.clean.ProcessEnd;
import renbevio.app.com.renbevio.main.activities.documents.Document;
import renbevio.app.com.renbevio.main.clean.presentation.activity.mydocuments.DocumentsAdapter;
import renbevio.app.com.renbevio.main.clean.presentation.activity.mydocuments.MyDocumentsActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.OrderBasketActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.PromoActionsActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.adapter.ActionsAdapter;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.entity_view.TradePromoActionView;
import renbevio.app.com.renbevio.main.clean.WorkDay;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import stubserver.StubServer;

/** J17 (issue 14): an order from a visit's order step, on products, prices and remains of the full download. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private static final String PRICES = "https://api.vendor.example/sync/GetPriceHeaderClientTts";

    private StubServer server;

    @After
    public void tearDown() throws ReflectiveOperationException {
        if (server != null) server.stop();
        ProcessEnd.clear();
    }

    /** The stand-in server with one point on today's route, its client, a price list of two products and their remains. */
    private StartActivity dayWithProducts(String priceForTwinsUrl) throws Exception {
        return dayWithProducts(priceForTwinsUrl, "[]");
    }

    /** The same day with the server's settings (LocalSettings: name, value). */
    private StartActivity dayWithProducts(String priceForTwinsUrl, String settings) throws Exception {
        server = WorkDay.serve(files("sync/LocalSettings.json", settings,
                "services.json", "[{\"ID\":1,\"Name\":\"LocalSettings\"},{\"ID\":1,\"Name\":\"TT\"},{\"ID\":1,\"Name\":\"SalerRoutes\"},{\"ID\":1,\"Name\":\"Twins\"},"
                        + "{\"ID\":1,\"Name\":\"Clients\"},{\"ID\":1,\"Name\":\"PriceForTwins\",\"Url\":\"" + priceForTwinsUrl + "\"},"
                        + "{\"ID\":0,\"Name\":\"GetPriceHeaderClientTts\"},{\"ID\":1,\"Name\":\"PriceHeaders\"},{\"ID\":1,\"Name\":\"PriceItems\"},"
                        + "{\"ID\":1,\"Name\":\"Manufacturers\"},{\"ID\":1,\"Name\":\"Warehouses\"},{\"ID\":1,\"Name\":\"Remains\"},{\"ID\":1,\"Name\":\"Employees\"},"
                        + "{\"ID\":1,\"Name\":\"TradePromoActions\"},{\"ID\":1,\"Name\":\"TradeTwinPromoActions\"}]",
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
                        + "{\"id\":\"R-2\",\"warehouseExtID\":\"W-1\",\"productId\":\"P-2\",\"amount\":50}]"));
        WorkDay.online();
        return WorkDay.startAfterFullDownload(server, WorkDay.login());
    }

    private static Map<String, String> files(String... pathsAndContents) {
        Map<String, String> files = new HashMap<>();
        for (int i = 0; i < pathsAndContents.length; i += 2) files.put(pathsAndContents[i], pathsAndContents[i + 1]);
        return files;
    }

    /** A visit to the point started as the route does, and its order step run as the steps panel runs it. */
    private static void orderStep() {
        RenbevioContext.getInstance().startVisit(new PointsOfSale("TT-1"), new ArrayList<>(List.of(1)), "");
        StepDrawerItem step = new StepDrawerItem();
        step.setStepId(StagesHelper.STEP_ORDER);
        step.setQuestHeaderID("");
        StagesHelper.startStepByID(step);
    }

    /** OrderDocActivity as the order step opens it, with its header confirmed as the dialog first shows it. */
    private OrderDocActivity openOrder() throws Exception {
        return openOrder("[]");
    }

    private OrderDocActivity openOrder(String settings) throws Exception {
        StartActivity start = dayWithProducts(PRICES, settings);
        orderStep();
        WorkDay.await(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent order = shadowOf(start).getNextStartedActivity();
        assertEquals(OrderDocActivity.class.getName(), order.getComponent().getClassName());
        OrderDocActivity doc = Robolectric.buildActivity(OrderDocActivity.class, order).setup().get();
        WorkDay.await(() -> doc.getSupportFragmentManager().findFragmentByTag("OrderHeaderDialog") != null);
        View header = doc.getSupportFragmentManager().findFragmentByTag("OrderHeaderDialog").getView();
        assertEquals("Base", ((Spinner) header.findViewById(R.id.sPrices)).getSelectedItem().toString());
        assertEquals("Main", ((Spinner) header.findViewById(R.id.sWarehouse)).getSelectedItem().toString());
        header.findViewById(R.id.tvButtonOk).performClick();
        WorkDay.await(() -> doc.getBinding().orderDocInclude.dataGridItems.getColumns() != null);
        return doc;
    }

    /** Types a quantity for each row of the grid in turn (products by name), as the keypad does. */
    private static void enter(OrderDocActivity doc, Button... digits) {
        ContentOrderDocBinding keys = doc.getBinding().orderDocInclude;
        for (Button digit : digits) {
            keys.buttonLineDown.performClick();
            digit.performClick();
        }
        WorkDay.await(() -> true);
    }

    @Test
    public void createOrder() throws Exception {
        OrderDocActivity doc = openOrder();
        ContentOrderDocBinding keys = doc.getBinding().orderDocInclude;
        enter(doc, keys.buttonTwo, keys.buttonThree);

        assertEquals("Cola 2.0 10.5,Water 3.0 4.0", rows("select Name || ' ' || OrdersI || ' ' || PriceI from TempOrderItems order by Name"));
        assertEquals(Utils.INSTANCE.formatNumber(2 * 10.5 + 3 * 4.0), keys.tvTotalSum.getText().toString());
        assertEquals(Utils.INSTANCE.formatNumber(5), keys.tvProductsQuantity.getText().toString());
    }

    /** The starter of the order's promo menu item opens PromoActionsActivity, which lists the promo action the ordered products take part in. */
    @Test
    public void promoActionsApplyToOrder() throws Exception {
        OrderDocActivity doc = openOrder("[{\"name\":\"enable_promo_constructor_for_mobile_client\",\"value\":\"0\"}]");
        ContentOrderDocBinding keys = doc.getBinding().orderDocInclude;
        enter(doc, keys.buttonTwo);
        doc.startPromoActionsActivity(doc);
        Intent promos = shadowOf(doc).getNextStartedActivity();
        assertEquals(PromoActionsActivity.class.getName(), promos.getComponent().getClassName());
        PromoActionsActivity list = Robolectric.buildActivity(PromoActionsActivity.class, promos).setup().get();
        RecyclerView actions = list.findViewById(R.id.rvActionsList);
        WorkDay.await(() -> actions.getAdapter().getItemCount() > 0);

        List<TradePromoActionView> shown = ((ActionsAdapter) actions.getAdapter()).getData();
        assertEquals(1, shown.size());
        assertEquals("Two Colas, a Water", shown.get(0).getName());
    }

    /** The basket opened from the order saves it as a draft: header and items in Room, the draft flag set. */
    @Test
    public void basketSavesDraft() throws Exception {
        OrderDocActivity doc = openOrder();
        ContentOrderDocBinding keys = doc.getBinding().orderDocInclude;
        enter(doc, keys.buttonTwo, keys.buttonThree);
        keys.recyclerBin.performClick();
        Intent basketIntent = shadowOf(doc).getNextStartedActivity();
        OrderBasketActivity basket = Robolectric.buildActivity(OrderBasketActivity.class, basketIntent).setup().get();
        WorkDay.await(() -> true);
        shadowOf(basket).clickMenuItem(R.id.action_apply_doc);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDraftDoc).performClick();
        WorkDay.await(basket::isFinishing);
        shadowOf(doc).receiveResult(basketIntent, shadowOf(basket).getResultCode(), shadowOf(basket).getResultIntent());
        WorkDay.await(doc::isFinishing);

        String id = OrderDocActivity.getDocSale().docId;
        assertEquals("1 TW-1 W-1 PH-1", rows("select isDraft || ' ' || TwinID || ' ' || WarehouseExtID || ' ' || PriceHeaderExtID from OrderHeaders where ID = ?", id));
        assertEquals("P-1 2.0,P-2 3.0", rows("select ProductExtID || ' ' || Quantity from OrderItems where OrderHeaderID = ? order by ProductExtID", id));

        MyDocumentsActivity docs = Robolectric.buildActivity(MyDocumentsActivity.class).setup().get();
        DocumentsAdapter list = docs.getAdapter();
        for (int i = 0; i < 100 && list.getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        DocumentsAdapter.DocumentViewHolder<? super Document> draft = list.createViewHolder(docs.findViewById(R.id.rvDocuments), list.getItemViewType(0));
        list.bindViewHolder(draft, 0);
        draft.itemView.findViewById(R.id.ivEditDoc).performClick();
        Intent edit = shadowOf(docs).getNextStartedActivity();
        assertEquals(id, edit.getStringExtra("EditDocID"));
        OrderDocActivity reopened = Robolectric.buildActivity(OrderDocActivity.class, edit).setup().get();
        WorkDay.await(() -> reopened.getBinding().orderDocInclude.dataGridItems.getColumns() != null);
        assertEquals("Cola 2.0,Water 3.0", rows("select Name || ' ' || OrdersI from TempOrderItems where OrderHeaderID = ? order by Name", id));
    }

    /** Saved as ready to send, the order is no draft and waits for the next upload (Sent 0). */
    @Test
    public void basketSavesReadyToSend() throws Exception {
        OrderDocActivity doc = openOrder();
        ContentOrderDocBinding keys = doc.getBinding().orderDocInclude;
        enter(doc, keys.buttonFour);
        keys.recyclerBin.performClick();
        Intent basketIntent = shadowOf(doc).getNextStartedActivity();
        OrderBasketActivity basket = Robolectric.buildActivity(OrderBasketActivity.class, basketIntent).setup().get();
        WorkDay.await(() -> true);
        shadowOf(basket).clickMenuItem(R.id.action_apply_doc);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDocReadyToSend).performClick();
        WorkDay.await(basket::isFinishing);
        shadowOf(doc).receiveResult(basketIntent, shadowOf(basket).getResultCode(), shadowOf(basket).getResultIntent());
        WorkDay.await(doc::isFinishing);

        String id = OrderDocActivity.getDocSale().docId;
        assertEquals("0 0 42.0", rows("select isDraft || ' ' || Sent || ' ' || DocSum from OrderHeaders where ID = ?", id));
        assertEquals("P-1 4.0 10.5", rows("select ProductExtID || ' ' || Quantity || ' ' || Price from OrderItems where OrderHeaderID = ?", id));
    }

    /** The basket's Excel export writes the order as an .xls file and offers it to share. */
    @Test
    public void basketExportsExcel() throws Exception {
        OrderDocActivity doc = openOrder();
        ContentOrderDocBinding keys = doc.getBinding().orderDocInclude;
        enter(doc, keys.buttonTwo, keys.buttonThree);
        keys.recyclerBin.performClick();
        OrderBasketActivity basket = Robolectric.buildActivity(OrderBasketActivity.class, shadowOf(doc).getNextStartedActivity()).setup().get();
        WorkDay.await(() -> true);
        shadowOf(basket).clickMenuItem(R.id.share_xls_doc);
        WorkDay.await(() -> shadowOf(basket).peekNextStartedActivity() != null);

        Intent share = shadowOf(basket).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/xls", share.getType());
        Uri xls = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(xls.getLastPathSegment().endsWith(".xls"));
        try (InputStream in = new FileInputStream(new File(basket.getCacheDir(), "sharedXLS/" + xls.getLastPathSegment()))) {
            HSSFSheet sheet = new HSSFWorkbook(in).getSheetAt(0);
            StringBuilder cells = new StringBuilder();
            for (int r = 0; r <= sheet.getLastRowNum(); r++) sheet.getRow(r).forEach(cell -> cells.append(cell).append('|'));
            assertTrue(cells.toString(), cells.toString().contains("|Cola|2.0|10.5|21.0|") && cells.toString().contains("|Water|3.0|4.0|12.0|"));
            assertTrue(cells.toString(), cells.toString().endsWith("|5.0||33.0|"));
        }
    }

    /** The grid's over-remains filter (as My documents opens a flagged order) lists only the rows ordered beyond the remains. */
    @Test
    public void quantityOverRemainsIsFlagged() throws Exception {
        OrderDocActivity doc = openOrder();
        ContentOrderDocBinding keys = doc.getBinding().orderDocInclude;
        enter(doc, keys.buttonNine, keys.buttonThree);

        DocSale sale = OrderDocActivity.getDocSale();
        try (Cursor over = sale.mDocDetails.getItemsCursor(true, new SortOrderDialog.Sort(), "Name", "ASC", "", "", "", "", "",
                true, false, false, sale.mDocHeader.price.id, 'W')) {
            assertEquals(1, over.getCount());
            over.moveToFirst();
            assertEquals("Cola", over.getString(over.getColumnIndex("Name")));
        }
    }

    /** Without a price list for the point, OrderCreateErrorDialog stays and names the missing prices; no order opens. */
    @Test
    public void orderRefusedWithoutPriceList() throws Exception {
        StartActivity start = dayWithProducts("https://api.vendor.example/sync/PriceForTwins");
        orderStep();
        WorkDay.await(() -> start.getSupportFragmentManager().findFragmentByTag("OrderCreateErrorDialog") != null);
        OrderCreateErrorDialog refusal = (OrderCreateErrorDialog) start.getSupportFragmentManager().findFragmentByTag("OrderCreateErrorDialog");
        WorkDay.await(() -> refusal.getView().findViewById(R.id.layoutProgress).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, refusal.getView().findViewById(R.id.tvErrorByPrices).getVisibility());
        assertEquals(View.GONE, refusal.getView().findViewById(R.id.tvErrorByWarehouse).getVisibility());
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
