/*
 * Tests returns, remnants, debts and payments, My documents and warehouse remains on a day built
 * by dayAtPoint. That day is a StubServer serving a base set of services plus each test's own,
 * followed by a full download, with TT-1 made the current point and a visit started there. Screens
 * are reached through StagesHelper steps or the start screen's drawer, and are built from the
 * intents Robolectric records. Taps on views found in their layouts drive them, and results are
 * checked both on screen and in the database through WorkDay.rows. The server field is shared and
 * stopped in tearDown, together with ProcessEnd.clear. The last test runs the warehouse-remains
 * send use case alone with a hand-made remote repository and no screen.
 */
package renbevio.app.com.renbevio.main.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renbevio.app.com.renbevio.main.clean.WorkDay.rows;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.documents.MyDocsActivity;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.activities.returnproducts.ReturnsActivity;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.adapters.StagesHelper;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem;
import renbevio.app.com.renbevio.main.businessLayer.helpers.ReturnDocumentsH;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.ProcessEnd;
import renbevio.app.com.renbevio.main.clean.WorkDay;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsItemDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsDao;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocWarehouseRemainsEntity;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocWarehouseRemainsItemEntity;
import renbevio.app.com.renbevio.main.clean.data.remote.dto.WarehouseRemainsResponse;
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.WarehouseRemainsPostBody;
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse;
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehouseRemainsRemoteRepository;
import renbevio.app.com.renbevio.main.clean.domain.usecase.warehouses.SendWarehouseRemainsUseCase;
import renbevio.app.com.renbevio.main.clean.presentation.activity.remains.ProductRemainsActivity;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import stubserver.StubServer;

/** Returns, remnants, debts and payments, my documents, after a full download of the rep's own data. */
@RunWith(RobolectricTestRunner.class)
public class DocumentJobsTest {

    private StubServer server;

    @After
    public void tearDown() throws ReflectiveOperationException {
        if (server != null) server.stop();
        ProcessEnd.clear();
    }

    /** The rep's day after a full download of the given services (name, answer pairs; a name ending .json is an answer of a fixed endpoint, an empty answer lists a fixed-address service) and those every job here needs, at TT-1. */
    private StartActivity dayAtPoint(String... more) throws Exception {
        // The base data is one point TT-1 routed for today and a manufacturer tree with products
        // P1 Milk and P2 Bread. It also holds client C1 tied to TT-1 as default twin TW1, and
        // employee E1.
        Map<String, String> files = new HashMap<>(Map.of(
                "TT", "[{\"ExtID\":\"TT-1\",\"Name\":\"Corner Shop\"}]",
                "SalerRoutes", "[{\"routeDate\":\"{{today}}T00:00:00\",\"ttSortID\":1,\"ttExtID\":\"TT-1\"}]",
                "Manufacturers", "[{\"manufacturerId\":\"M1\",\"manufacturerName\":\"Maker\",\"brands\":[{\"brandId\":\"B1\","
                        + "\"brandName\":\"Brand\",\"subBrands\":[{\"subBrandId\":\"S1\",\"subBrandName\":\"Sub\",\"products\":["
                        + "{\"productId\":\"P1\",\"extId\":\"P1\",\"productName\":\"Milk\",\"unitFactor\":1},"
                        + "{\"productId\":\"P2\",\"extId\":\"P2\",\"productName\":\"Bread\",\"unitFactor\":1}]}]}]}]",
                "Clients", "[{\"ExtID\":\"C1\",\"Name\":\"Client One\"}]",
                "Twins", "[{\"ID\":\"TW1\",\"ClientExtID\":\"C1\",\"TTExtID\":\"TT-1\",\"IsDefaultClient\":true}]",
                "Employees", "[{\"ExtID\":\"E1\",\"Name\":\"Rep\"}]"));
        // The extra arguments are read as name, answer pairs, and a pair replaces a base entry of
        // the same name. For example, passing Clients with two clients replaces the one-client
        // list. An odd count throws on the last name.
        for (int i = 0; i < more.length; i += 2) files.put(more[i], more[i + 1]);
        Map<String, String> data = new HashMap<>();
        StringBuilder services = new StringBuilder();
        for (Map.Entry<String, String> f : files.entrySet()) {
            // Names ending in .json are served as given under sync/ and never enter the services
            // list, as GetStatuses.json does in the status test.
            if (f.getKey().endsWith(".json")) {
                data.put("sync/" + f.getKey(), f.getValue());
                continue;
            }
            // The first entry opens the array with [ and each later one adds a comma; the array is
            // closed after the loop. With a HashMap the order of entries is not fixed. For
            // example, WarehouseRemains with an empty answer gives
            // {"ID":0,"Name":"WarehouseRemains"} and no data file, while TT gives ID 1 and
            // sync/TT.json.
            services.append(services.length() == 0 ? "[" : ",").append("{\"ID\":").append(f.getValue().isEmpty() ? 0 : 1).append(",\"Name\":\"").append(f.getKey()).append("\"}");
            if (!f.getValue().isEmpty()) data.put("sync/" + f.getKey() + ".json", f.getValue());
        }
        data.put("services.json", services + "]");
        server = WorkDay.serve(data);
        WorkDay.online();
        StartActivity start = WorkDay.startAfterFullDownload(server, WorkDay.login());
        // The current point and the started visit are what the step screens and ReturnDocumentsH
        // drafts read later through RenbevioContext.
        RenbevioContext.getInstance().setCurrentPointOfSale(new PointsOfSale("TT-1"));
        RenbevioContext.getInstance().startVisit(RenbevioContext.getInstance().getCurrentPointOfSale(), new ArrayList<>(List.of(1)), null);
        return start;
    }

    private static Intent step(StartActivity start, String id) {
        // The step carries only an id and an empty quest header. The intent it starts is read back
        // from the start screen's recorded intents, and the test then builds the activity from it.
        StepDrawerItem step = new StepDrawerItem();
        step.setStepId(id);
        step.setQuestHeaderID("");
        StagesHelper.startStepByID(step);
        return shadowOf(start).getNextStartedActivity();
    }

    /** Presses the on-screen keypad key with the given label. */
    private static void key(View keyboard, String label) {
        ArrayList<View> found = new ArrayList<>();
        // The first view whose text matches the label is tapped; no match throws on get(0).
        keyboard.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        WorkDay.tap(found.get(0));
    }

    /** The laid-out view of a list row. */
    private static View row(RecyclerView list, int position) {
        return WorkDay.row(list, position);
    }

    /** The first view of a type in a view tree, depth first. */
    private static <T extends View> T first(View root, Class<T> type) {
        // Depth first in child order, with the root itself checked first; returns null when
        // nothing in the tree matches.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void okHeader() {
        // Confirms the latest alert dialog with its positive button, then runs the tasks queued on
        // the main looper so the screen settles before the next step.
        WorkDay.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void returnWithoutAReasonIsRefusedThenSavedAndReopenedFromMyDocuments() throws Exception {
        StartActivity start = dayAtPoint("ReturnReasons", "[{\"id\":1,\"name\":\"Damaged\",\"abbreviation\":\"D\",\"needDateCheck\":false}]");
        ReturnsActivity returns = Robolectric.buildActivity(ReturnsActivity.class, step(start, StagesHelper.STEP_RETURNS)).setup().get();
        okHeader();
        shadowOf(returns).clickMenuItem(R.id.filter_item);
        RecyclerView list = returns.findViewById(R.id.recyclerView);
        WorkDay.await(() -> list.getAdapter().getItemCount() == 2);
        View keyboard = returns.findViewById(R.id.keyboardCalc);
        // The down-arrow key then 3; the reopened document later shows Milk with 3, the first
        // product's row.
        key(keyboard, "\u2193");
        key(keyboard, "3");
        shadowOf(returns).clickMenuItem(R.id.action_done);
        // Done without a reason shows the required-reason message and writes no return document.
        assertEquals(returns.getString(R.string.return_reason_is_required),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("", rows("select id from ReturnDocuments"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        Spinner reason = returns.findViewById(R.id.sReturnReason);
        // Position 1 is picked; the saved detail's reason id 1 is that of the one served reason.
        reason.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(returns).clickMenuItem(R.id.action_done);
        // Ready-to-send saves one detail: twin TW1, product P1, quantity 3.0, reason 1.
        WorkDay.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDocReadyToSend));
        assertEquals("TW1 P1 3.0 1", rows("select rd.TwinID || ' ' || d.ProductId || ' ' || d.Quantity || ' ' || d.ReasonId"
                + " from ReturnDocuments rd join ReturnDocumentsDetails d on d.ReturnDocID = rd.id"));

        MyDocsActivity docs = myDocuments(start, 1);
        // The saved return is My documents' only row; its edit icon's intent reopens
        // ReturnsActivity, which needs the same header confirmation and filter before its lines
        // show.
        WorkDay.tap(row(docs.findViewById(R.id.rvDocuments), 0).findViewById(R.id.ivEditDoc));
        Intent edit = shadowOf(docs).getNextStartedActivity();
        ReturnsActivity again = Robolectric.buildActivity(ReturnsActivity.class, edit).setup().get();
        okHeader();
        shadowOf(again).clickMenuItem(R.id.filter_item);
        RecyclerView lines = again.findViewById(R.id.recyclerView);
        WorkDay.await(() -> lines.getAdapter().getItemCount() == 2);
        assertEquals("Milk 3", text(row(lines, 0), R.id.name) + " " + text(row(lines, 0), R.id.value));
    }

    @Test
    public void remnantsAtThePointAreSavedAsADocument() throws Exception {
        StartActivity start = dayAtPoint();
        RemnantsActivity remnants = Robolectric.buildActivity(RemnantsActivity.class, step(start, StagesHelper.STEP_REMNANTS)).setup().get();
        // The remnants screen's list has no id used here, so the first RecyclerView in the window
        // is taken.
        RecyclerView list = first(remnants.getWindow().getDecorView(), RecyclerView.class);
        assertEquals("Bread", text(row(list, 1), R.id.name));
        WorkDay.tap(row(list, 1));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        first(ask.getWindow().getDecorView(), EditText.class).setText("5");
        WorkDay.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving with back is what writes the document. The query casts the quantity to int, so a
        // stored 5.0 reads as 5.
        remnants.onBackPressed();
        assertEquals("TW1 P2 5", rows("select rd.TwinID || ' ' || d.ProductId || ' ' || cast(d.Quantity as int) from RemnantDocuments rd"
                + " join RemnantDocumentsDetails d on d.RemnantDocID = rd.id"));
    }

    @Test
    public void remnantsSetBackToZeroReplaceTheSavedCount() throws Exception {
        StartActivity start = dayAtPoint();
        // Two passes on fresh screens set Bread to 5 and then to 0. Exactly one detail, P2 0, must
        // remain, so a zero replaces the saved count instead of being dropped or added as a second
        // row.
        for (String count : new String[]{"5", "0"}) {
            RemnantsActivity remnants = Robolectric.buildActivity(RemnantsActivity.class, step(start, StagesHelper.STEP_REMNANTS)).setup().get();
            WorkDay.tap(row(first(remnants.getWindow().getDecorView(), RecyclerView.class), 1));
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            first(ask.getWindow().getDecorView(), EditText.class).setText(count);
            WorkDay.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
            shadowOf(Looper.getMainLooper()).idle();
            remnants.onBackPressed();
        }
        assertEquals("P2 0", rows("select d.ProductId || ' ' || cast(d.Quantity as int) from RemnantDocumentsDetails d"));
    }

    @Test
    public void paymentOfAnInvoiceIsSavedAndAnEmptyAmountRefused() throws Exception {
        // One invoice, INV-1, of C1 at TT-1 with 200 of 300 still owed.
        StartActivity start = dayAtPoint("Invoices", "[{\"extID\":\"INV-1\",\"clientExtID\":\"C1\",\"ttExtID\":\"TT-1\",\"invSum\":300,"
                + "\"invDebSum\":200,\"invDate\":\"2026-12-01T00:00:00\",\"invDelayDate\":\"2026-12-20T00:00:00\",\"code\":\"N1\"}]");
        DebtorsActivity_v2 debts = Robolectric.buildActivity(DebtorsActivity_v2.class, step(start, "04E0E1C1-07B7-4E69-833B-F2348D0D0E87")).setup().get();
        RecyclerView list = debts.findViewById(R.id.rcContent);
        assertEquals("Client One", text(row(list, 0), R.id.tvClientName));
        // The first tap picks the client row and the second the first row of what the list shows
        // next. The receive-money icon on that row opens the dialog tagged CreatePaymentDialog,
        // and each idle gives the list a second to update.
        WorkDay.tap(row(list, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        WorkDay.tap(row(list, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        WorkDay.tap(row(list, 0).findViewById(R.id.ivReceiveMoney));
        shadowOf(Looper.getMainLooper()).idle();
        View payment = ((DialogFragment) debts.getSupportFragmentManager().findFragmentByTag("CreatePaymentDialog")).requireView();
        EditText amount = payment.findViewById(R.id.etAmount);
        // An empty amount is refused with a toast and writes no Payments row.
        amount.setText("");
        WorkDay.tap(payment.findViewById(R.id.tvButtonOk));
        assertEquals(debts.getString(R.string.dialog_create_payment_error_empty_amount), ShadowToast.getTextOfLatestToast());
        assertEquals("", rows("select id from Payments"));

        // 120.5 is accepted after the confirmation alert and saved with client C1, invoice INV-1
        // and point TT-1.
        amount.setText("120.5");
        WorkDay.tap(payment.findViewById(R.id.tvButtonOk));
        WorkDay.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("C1 INV-1 TT-1 120.5", rows("select clientId || ' ' || docInvoiceId || ' ' || ttExtId || ' ' || amount from Payments"));

        MyDocsActivity docs = myDocuments(start, 1);
        WorkDay.tap(row(docs.findViewById(R.id.rvDocuments), 0).findViewById(R.id.ivCreateXls));
        WorkDay.await(() -> shadowOf(docs).peekNextStartedActivity() != null);
        // The xls icon asks for a place to save through ACTION_CREATE_DOCUMENT. The test registers
        // an output stream for a chosen uri and returns that uri as the result. After the success
        // toast, the first four bytes written are compared with a fixed signature.
        Intent save = shadowOf(docs).getNextStartedActivity();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.getAction());
        assertTrue(save.getStringExtra(Intent.EXTRA_TITLE).endsWith(".xls"));
        Uri chosen = Uri.parse("content://downloads/payments.xls");
        ByteArrayOutputStream xls = new ByteArrayOutputStream();
        shadowOf(docs.getContentResolver()).registerOutputStream(chosen, xls);
        shadowOf(docs).receiveResult(save, Activity.RESULT_OK, new Intent().setData(chosen));
        String saved = docs.getString(R.string.documents_create_file_success);
        WorkDay.await(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(saved, ShadowToast.getTextOfLatestToast());
        assertEquals("d0cf11e0", HexFormat.of().formatHex(xls.toByteArray(), 0, 4));
    }

    /** In one debts screen, a contact picked in the payment dialog of one client is not stored with the next client's payment. */
    @Test
    public void paymentOfTheNextClientTakesNoContactPickedForTheLast() throws Exception {
        // Two clients share TT-1, each with one invoice, and TT-1 has one contact.
        StartActivity start = dayAtPoint("Clients", "[{\"ExtID\":\"C1\",\"Name\":\"Client One\"},{\"ExtID\":\"C2\",\"Name\":\"Client Two\"}]",
                "Twins", "[{\"ID\":\"TW1\",\"ClientExtID\":\"C1\",\"TTExtID\":\"TT-1\",\"IsDefaultClient\":true},{\"ID\":\"TW2\",\"ClientExtID\":\"C2\",\"TTExtID\":\"TT-1\"}]",
                "Contacts", "[{\"contactExtId\":\"K1\",\"tradePointExtId\":\"TT-1\",\"fio\":\"Ann Buyer\"}]",
                "Invoices", "[{\"extID\":\"INV-1\",\"clientExtID\":\"C1\",\"ttExtID\":\"TT-1\",\"invSum\":300,\"invDebSum\":200,\"invDate\":\"2026-12-01T00:00:00\","
                        + "\"invDelayDate\":\"2026-12-20T00:00:00\",\"code\":\"N1\"},{\"extID\":\"INV-2\",\"clientExtID\":\"C2\",\"ttExtID\":\"TT-1\",\"invSum\":90,"
                        + "\"invDebSum\":90,\"invDate\":\"2026-12-01T00:00:00\",\"invDelayDate\":\"2026-12-20T00:00:00\",\"code\":\"N2\"}]");
        DebtorsActivity_v2 debts = Robolectric.buildActivity(DebtorsActivity_v2.class, step(start, "04E0E1C1-07B7-4E69-833B-F2348D0D0E87")).setup().get();
        RecyclerView list = debts.findViewById(R.id.rcContent);
        // Client 0 gets the contact picked and the dialog cancelled, and two back presses return
        // to the client list. Client 1 gets a payment of 50 with no contact touched, and the loop
        // breaks once it is saved.
        for (int client = 0; client < 2; client++) {
            WorkDay.tap(row(list, client));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            WorkDay.tap(row(list, 0));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            WorkDay.tap(row(list, 0).findViewById(R.id.ivReceiveMoney));
            shadowOf(Looper.getMainLooper()).idle();
            View payment = ((DialogFragment) debts.getSupportFragmentManager().findFragmentByTag("CreatePaymentDialog")).requireView();
            if (client == 1) {
                ((EditText) payment.findViewById(R.id.etAmount)).setText("50");
                WorkDay.tap(payment.findViewById(R.id.tvButtonOk));
                WorkDay.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
                break;
            }
            WorkDay.tap(payment.findViewById(R.id.tvContacts));
            shadowOf(Looper.getMainLooper()).idle();
            // The contacts dialog is found under an empty tag, and its list is awaited until it
            // holds the one served contact.
            RecyclerView contacts = first(((DialogFragment) debts.getSupportFragmentManager().findFragmentByTag("")).requireView(), RecyclerView.class);
            WorkDay.await(() -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() == 1);
            WorkDay.tap(row(contacts, 0).findViewById(R.id.contactsItem));
            assertEquals("Ann Buyer", ((TextView) payment.findViewById(R.id.tvContacts)).getText().toString());
            WorkDay.tap(payment.findViewById(R.id.tvButtonCancel));
            debts.onBackPressed();
            debts.onBackPressed();
        }
        // Only C2's payment exists, with an empty contact, so the contact picked for C1 did not
        // carry over.
        assertEquals("C2:", rows("select clientId || ':' || ifnull(contactExtId, '') from Payments"));
    }

    /** The phone turned while the payment dialog is open: the debts screen is made anew and the dialog closes unsaved. */
    @Test
    public void paymentDialogClosesWhenTheScreenIsMadeAnew() throws Exception {
        StartActivity start = dayAtPoint("Invoices", "[{\"extID\":\"INV-1\",\"clientExtID\":\"C1\",\"ttExtID\":\"TT-1\",\"invSum\":300,"
                + "\"invDebSum\":200,\"invDate\":\"2026-12-01T00:00:00\",\"invDelayDate\":\"2026-12-20T00:00:00\",\"code\":\"N1\"}]");
        ActivityController<DebtorsActivity_v2> debts = Robolectric.buildActivity(DebtorsActivity_v2.class, step(start, "04E0E1C1-07B7-4E69-833B-F2348D0D0E87")).setup();
        RecyclerView list = debts.get().findViewById(R.id.rcContent);
        WorkDay.tap(row(list, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        WorkDay.tap(row(list, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        WorkDay.tap(row(list, 0).findViewById(R.id.ivReceiveMoney));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(debts.get().getSupportFragmentManager().findFragmentByTag("CreatePaymentDialog"));

        // ActivityController.recreate destroys and rebuilds the screen as on a configuration
        // change; the payment dialog must be gone and nothing saved.
        DebtorsActivity_v2 again = debts.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Lifecycle.State.RESUMED, again.getLifecycle().getCurrentState()); // a screen whose fragments cannot be made anew breaks off in onCreate and never gets here
        assertNull(again.getSupportFragmentManager().findFragmentByTag("CreatePaymentDialog"));
        assertEquals("", rows("select id from Payments"));
    }

    /** My documents from the start screen's drawer. */
    private static MyDocsActivity myDocuments(StartActivity start, int count) {
        NavigationView drawer = start.findViewById(R.id.nav_view);
        // The drawer item is selected by a direct call, and MyDocsActivity is built from the
        // intent this records. The wait needs exactly count rows, so a wrong count never ends it.
        start.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_documents));
        MyDocsActivity docs = Robolectric.buildActivity(MyDocsActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        RecyclerView list = docs.findViewById(R.id.rvDocuments);
        WorkDay.await(() -> list.getAdapter().getItemCount() == count);
        return docs;
    }

    @Test
    public void myDocumentsCheckStatusesShowLinesAndDeleteADraft() throws Exception {
        // The server has return RD-1 from today with one line, and a GetStatuses answer marking
        // RD-1 Accepted.
        StartActivity start = dayAtPoint("ReturnDocuments", "[{\"id\":\"RD-1\",\"createDate\":\"{{today}}T00:00:01\",\"twinId\":\"TW1\","
                + "\"employeeExtId\":\"E1\",\"orderReturnItems\":[{\"productId\":\"P1\",\"quantity\":2,\"reasonId\":1}]}]",
                "GetStatuses.json", "[{\"orderHeaderId\":\"RD-1\",\"extStatus\":\"Accepted\"}]");
        // A local draft return with one line of P2 at the current visit; it is listed first, ahead
        // of RD-1.
        String draft = ReturnDocumentsH.createNewOrReplaceDocument("2", null, "TW1",
                RenbevioContext.getInstance().getCurrentVisit().getId(), "", null, 1, true, "");
        ReturnDocumentsH.createNewOrReplaceDocumentDetail(draft, "P2", 1, 1, null);
        MyDocsActivity docs = myDocuments(start, 2);
        RecyclerView list = docs.findViewById(R.id.rvDocuments);
        assertEquals(draft + " RD-1", text(row(list, 0), R.id.tvOrderId) + " " + text(row(list, 1), R.id.tvOrderId));
        // The downloaded return RD-1 shows neither the xls icon nor the receipt icon.
        assertFalse(row(list, 1).findViewById(R.id.ivCreateXls).isShown() || row(list, 1).findViewById(R.id.ivReceipt).isShown());

        // The status check posts RD-1's id and stores the Accepted status it gets back.
        shadowOf(docs).clickMenuItem(R.id.action_doc_check_status);
        WorkDay.await(() -> "Accepted".equals(rows("select extStatus from ReturnDocuments where id = ?", "RD-1")));
        assertEquals("Accepted", rows("select extStatus from ReturnDocuments where id = ?", "RD-1"));
        assertTrue(Files.readString(server.uploads("GetStatuses").get(0)).contains("\"RD-1\""));

        WorkDay.tap(row(list, 1).findViewById(R.id.ivMenu));
        // RD-1's menu icon opens its lines, one line as served.
        DocsProdDetailsActivity lines = Robolectric.buildActivity(DocsProdDetailsActivity.class, shadowOf(docs).getNextStartedActivity()).setup().get();
        assertEquals(1, first(lines.getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount());

        // Deleting the draft after confirmation leaves only RD-1 in the table and in the list.
        WorkDay.tap(row(list, 0).findViewById(R.id.ivDeleteDoc));
        WorkDay.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        WorkDay.await(() -> rows("select id from ReturnDocuments").equals("RD-1") && list.getAdapter().getItemCount() == 1);
        assertEquals("RD-1", rows("select id from ReturnDocuments"));
        assertEquals(1, list.getAdapter().getItemCount());

        shadowOf(docs).clickMenuItem(R.id.action_doc_filter);
        shadowOf(Looper.getMainLooper()).idle();
        View filter = ((DialogFragment) docs.getSupportFragmentManager().findFragmentByTag("ExecutedDocumentsFilterDialog")).requireView();
        WorkDay.tap(filter.findViewById(R.id.rbPeriodYesterday)); // the period: one choice of four, RD-1 is today's
        WorkDay.tap(filter.findViewById(R.id.tvButtonApply));
        WorkDay.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Two drafts deleted in turn from My documents' top row: the second is the row that the first deletion moved up. */
    @Test
    public void myDocumentsDeleteTheRowMovedUpByADeletion() throws Exception {
        StartActivity start = dayAtPoint();
        for (String product : new String[]{"P1", "P2"}) {
            String draft = ReturnDocumentsH.createNewOrReplaceDocument("2", null, "TW1",
                    RenbevioContext.getInstance().getCurrentVisit().getId(), "", null, 1, true, "");
            ReturnDocumentsH.createNewOrReplaceDocumentDetail(draft, product, 1, 1, null);
        }
        MyDocsActivity docs = myDocuments(start, 2);
        RecyclerView list = docs.findViewById(R.id.rvDocuments);
        for (int left : new int[]{1, 0}) {
            // Both deletions tap row 0 and wait for 1 and then 0 rows. If the second tap acted on
            // a stale position, a document would stay in the table.
            WorkDay.tap(row(list, 0).findViewById(R.id.ivDeleteDoc));
            WorkDay.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            WorkDay.await(() -> list.getAdapter().getItemCount() == left);
        }
        assertEquals("", rows("select id from ReturnDocuments"));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** An order of the rep, whom the download gives no name, expanded in My documents: no author label stands there with an empty name. */
    @Test
    public void myDocumentsExpandedOrderWithoutAnAuthorShowsNoAuthorLabel() throws Exception {
        StartActivity start = dayAtPoint("Employees", "[{\"ExtID\":\"E1\"}]");
        // The order is inserted straight into OrderHeaders for twin TW1 by E1, created now, so My
        // documents lists it under today.
        Db.getInstance().execSQL("INSERT INTO OrderHeaders (ID, TwinID, EmployeeExtID, CreateDate, DocDate, DelayLimit, DocSum, DocTaxSum, TotalSum, PrepSum, VisitID,"
                + " WarehouseExtID, DeliveryTimeFrom, DeliveryTimeTo, ExtStatus, Sent, IsPromoOrder, isDraft, isBlocked)"
                + " VALUES ('OH-1', 'TW1', 'E1', datetime('now'), date('now'), 0, 25, 0, 25, 0, 'V-1', 'W1', '', '', '', 0, 0, 0, 0)");
        RecyclerView list = myDocuments(start, 1).findViewById(R.id.rvDocuments);
        WorkDay.tap(row(list, 0)); // expands the order
        assertTrue(row(list, 0).findViewById(R.id.tvOrderId).isShown());
        assertFalse(row(list, 0).findViewById(R.id.tvAuthorLabel).isShown());
    }

    /** An order with a yes/no additional attribute, expanded in My documents: the attribute shows by its name, its value as Yes. */
    @Test
    public void myDocumentsExpandedOrderShowsItsAttributeByName() throws Exception {
        StartActivity start = dayAtPoint();
        Db.getInstance().execSQL("INSERT INTO OrderHeaders (ID, TwinID, EmployeeExtID, CreateDate, DocDate, DelayLimit, DocSum, DocTaxSum, TotalSum, PrepSum, VisitID,"
                + " WarehouseExtID, DeliveryTimeFrom, DeliveryTimeTo, ExtStatus, Sent, IsPromoOrder, isDraft, isBlocked)"
                + " VALUES ('OH-1', 'TW1', 'E1', datetime('now'), date('now'), 0, 25, 0, 25, 0, 'V-1', 'W1', '', '', '', 0, 0, 0, 0)");
        // Attribute DA-1 has answer format '1', and its value '1' for OH-1 is expected to show as
        // Yes beside the name Pallet.
        Db.getInstance().execSQL("INSERT INTO DocumentAttributes (id, mobileName, documentTypeId, answerFormatId, sortId, isObligatory) VALUES ('DA-1', 'Pallet', 1, '1', 1, 0)");
        Db.getInstance().execSQL("INSERT INTO DocumentAttributeValues (id, documentId, documentAttrId, value) VALUES ('DV-1', 'OH-1', 'DA-1', '1')");
        RecyclerView list = myDocuments(start, 1).findViewById(R.id.rvDocuments);
        WorkDay.tap(row(list, 0)); // expands the order
        View attribute = row(row(list, 0).findViewById(R.id.rvAttributes), 0);
        assertEquals("Pallet: Yes", text(attribute, R.id.tvLabel) + " " + text(attribute, R.id.tvValue));
    }

    /** Today's payment with a form, then the period filter set to yesterday: its row, bound again to yesterday's payment without a form, shows no form. */
    @Test
    public void myDocumentsPaymentRowBoundAgainToAPaymentWithoutAFormShowsNoForm() throws Exception {
        StartActivity start = dayAtPoint();
        // PAY-1 is from today with form 1 and PAY-2 from yesterday with a null form; the default
        // period lists only PAY-1.
        Db.getInstance().execSQL("INSERT INTO Payments (id, clientId, ttExtId, employeeExtId, amount, createDateTime, sent, paymentType, form) VALUES"
                + " ('PAY-1', 'C1', 'TT-1', 'E1', 10, datetime('now'), 0, 0, 1), ('PAY-2', 'C1', 'TT-1', 'E1', 20, datetime('now', '-1 day'), 0, 0, NULL)");
        MyDocsActivity docs = myDocuments(start, 1);
        RecyclerView list = docs.findViewById(R.id.rvDocuments);
        View row = row(list, 0);
        assertTrue(row.findViewById(R.id.tvDocForm).isShown());
        shadowOf(docs).clickMenuItem(R.id.action_doc_filter);
        shadowOf(Looper.getMainLooper()).idle();
        View filter = ((DialogFragment) docs.getSupportFragmentManager().findFragmentByTag("ExecutedDocumentsFilterDialog")).requireView();
        WorkDay.tap(filter.findViewById(R.id.rbPeriodYesterday));
        WorkDay.tap(filter.findViewById(R.id.tvButtonApply));
        WorkDay.await(() -> "PAY-2".equals(text(row(list, 0), R.id.tvOrderId)));
        // The same row view is bound again to PAY-2, so a form label left visible from PAY-1 would
        // show here.
        assertSame(row, row(list, 0));
        assertFalse(row.findViewById(R.id.tvDocForm).isShown());
    }

    @Test
    public void warehouseRemainsDocumentIsListedAndOffersItsXls() throws Exception {
        // Setting product_version to 3, a default warehouse W1 named Van, and one remains document
        // WR-1 from today at 08:00 with one item of P1.
        StartActivity start = dayAtPoint("LocalSettings", "[{\"name\":\"product_version\",\"value\":\"3\"}]",
                "Warehouses", "[{\"ExtID\":\"W1\",\"Name\":\"Van\",\"isDefault\":1,\"warehouseTypeId\":2}]",
                "WarehouseRemainsDocuments", "[{\"id\":\"WR-1\",\"docDate\":\"{{today}} 08:00:00\",\"employeeId\":\"E1\",\"warehouseId\":\"W1\","
                        + "\"items\":[{\"id\":\"WRI-1\",\"productId\":\"P1\",\"quantity\":7}]}]");
        MyDocsActivity docs = myDocuments(start, 1);
        View doc = row(docs.findViewById(R.id.rvDocuments), 0);
        assertEquals("WR-1", text(doc, R.id.tvOrderId));
        WorkDay.tap(doc.findViewById(R.id.ivCreateXls));
        WorkDay.await(() -> shadowOf(docs).peekNextStartedActivity() != null);
        Intent save = shadowOf(docs).getNextStartedActivity();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.getAction());
        String name = save.getStringExtra(Intent.EXTRA_TITLE);
        // The suggested name is the warehouse name, the date and the time with dots, ending in
        // .xls.
        assertTrue(name.matches("Van_\\d{4}-\\d{2}-\\d{2}_08\\.00\\.00\\.xls"));
        // The same file is also written under sharedXLS in the cache directory, and its first four
        // bytes are compared with the fixed signature.
        byte[] xls = Files.readAllBytes(new File(docs.getCacheDir(), "sharedXLS/" + name).toPath());
        assertEquals("d0cf11e0", HexFormat.of().formatHex(xls, 0, 4));
    }

    /** An unsent warehouse-remains document opens the van's remains from My documents; searched, filtered to another warehouse, exported, sent. */
    @Test
    public void warehouseRemainsOpenFromMyDocumentsAreSearchedFilteredExportedAndSent() throws Exception {
        // Remains R1 and R2 are at W1 and R3 at W2. WarehouseRemains, GenerateSasTokens and
        // AddFakeEventLogs are listed with ID 0 and no data.
        StartActivity start = dayAtPoint("LocalSettings", "[{\"name\":\"product_version\",\"value\":\"3\"}]",
                "Warehouses", "[{\"ExtID\":\"W1\",\"Name\":\"Van\",\"isDefault\":1,\"warehouseTypeId\":2},"
                        + "{\"ExtID\":\"W2\",\"Name\":\"Store\",\"isDefault\":0,\"warehouseTypeId\":2}]",
                "Remains", "[{\"id\":\"R1\",\"warehouseExtID\":\"W1\",\"productId\":\"P1\",\"amount\":7},"
                        + "{\"id\":\"R2\",\"warehouseExtID\":\"W1\",\"productId\":\"P2\",\"amount\":4},"
                        + "{\"id\":\"R3\",\"warehouseExtID\":\"W2\",\"productId\":\"P2\",\"amount\":9}]",
                "WarehouseRemains", "", "GenerateSasTokens", "", "AddFakeEventLogs", "");
        // Builds remains documents from the downloaded remains with DAOs taken from Koin; My
        // documents then lists two documents.
        start.getStartActivityViewModel().generateWarehouseRemainsDocs(KoinJavaComponent.get(ProductsDao.class),
                KoinJavaComponent.get(DocWarehouseRemainsDao.class), KoinJavaComponent.get(DocWarehouseRemainsItemDao.class));
        MyDocsActivity docs = myDocuments(start, 2);
        WorkDay.tap(row(docs.findViewById(R.id.rvDocuments), 0).findViewById(R.id.ivEditDoc));
        ProductRemainsActivity remains = Robolectric.buildActivity(ProductRemainsActivity.class, shadowOf(docs).getNextStartedActivity()).setup().get();
        RecyclerView list = remains.findViewById(R.id.rvProducts);
        WorkDay.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Van", ((TextView) remains.findViewById(R.id.tvWarehouse)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        SearchView search = (SearchView) ((Toolbar) remains.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search_item_from_menu).getActionView();
        // The query bre leaves only Bread, at W1's 4.0.
        search.setQuery("bre", false);
        WorkDay.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Bread 4.0", text(row(list, 0), R.id.tvName) + " " + text(row(list, 0), R.id.tvRemains));

        shadowOf(remains).clickMenuItem(R.id.action_filter);
        shadowOf(Looper.getMainLooper()).idle();
        View filter = ((DialogFragment) remains.getSupportFragmentManager().findFragmentByTag("ProductFiltersDialogKt")).requireView();
        Spinner warehouse = filter.findViewById(R.id.sWarehouse);
        // The warehouse spinner is set to the entry labelled Store, and applying the filter
        // switches the screen to W2, where Bread has 9.0.
        for (int i = 0; i < warehouse.getCount(); i++) if ("Store".equals(warehouse.getItemAtPosition(i))) warehouse.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
        WorkDay.tap(filter.findViewById(R.id.button_apply_tree));
        WorkDay.await(() -> "Store".contentEquals(((TextView) remains.findViewById(R.id.tvWarehouse)).getText()));
        WorkDay.await(() -> list.getAdapter().getItemCount() == 1 && "9.0".equals(text(row(list, 0), R.id.tvRemains)));
        assertEquals("Bread 9.0", text(row(list, 0), R.id.tvName) + " " + text(row(list, 0), R.id.tvRemains));

        shadowOf(remains).clickMenuItem(R.id.action_export);
        // Export answers the first alert with its positive button and the next with its negative
        // one, and ends in a chooser intent.
        WorkDay.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        WorkDay.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        WorkDay.await(() -> shadowOf(remains).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(remains).getNextStartedActivity().getAction());
        // The query joins items to their headers, keeps one sent state and sorts by the built
        // text; rows joins the results with commas.
        String items = "select h.warehouseId || ':' || i.productId || '=' || cast(i.quantity as int) item from DocWarehouseRemains h"
                + " join DocWarehouseRemainsItem i on i.docWarehouseRemainsId = h.id where h.sent = ? order by item";
        assertEquals("W1:P1=7,W1:P2=4,W2:P2=9,W2:P2=9", rows(items, 0));

        // LoadActivity started with upload extra 2 sends the unsent remains. The unsent list then
        // empties and the same items read as sent. The upload body holds both warehouses and P2.
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class, new Intent(App.getApp(), LoadActivity.class).putExtra("load_activity_upload", 2)).setup().get();
        WorkDay.await(() -> rows(items, 0).isEmpty());
        assertEquals("W1:P1=7,W1:P2=4,W2:P2=9,W2:P2=9", rows(items, 1));
        String sent = Files.readString(server.uploads("WarehouseRemains").get(0));
        assertTrue(sent, sent.contains("\"W1\"") && sent.contains("\"W2\"") && sent.contains("\"P2\""));
        WorkDay.await(() -> load.getString(R.string.data_get_compl).contentEquals(((TextView) load.findViewById(R.id.textLoadInfo)).getText())); // the download after the upload has ended
    }

    /** Only the remains documents sent are marked: one saved while the request ran stays unsent, with its items. */
    @Test
    public void warehouseRemainsSavedWhileTheSendRanStayUnsent() {
        DocWarehouseRemainsDao headers = KoinJavaComponent.get(DocWarehouseRemainsDao.class);
        DocWarehouseRemainsItemDao items = KoinJavaComponent.get(DocWarehouseRemainsItemDao.class);
        headers.insert(new DocWarehouseRemainsEntity("WR-1", "2026-01-01 08:00:00", "E1", "W1", 0));
        items.insert(new DocWarehouseRemainsItemEntity("WRI-1", "WR-1", "P1", 7, 0));
        // getAllWarehouseRemains throws, so the use case must not call it. The send call inserts
        // WR-2 and its item while it runs and then reports success with an empty body.
        WarehouseRemainsRemoteRepository remote = new WarehouseRemainsRemoteRepository() {
            @Override
            public Object getAllWarehouseRemains(String token, String url, Continuation<? super NetworkResponse<? extends List<WarehouseRemainsResponse>, String>> done) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Object sendWarehouseRemainsRequest(String token, List<WarehouseRemainsPostBody> docs, String url, Continuation<? super NetworkResponse<Void, String>> done) {
                headers.insert(new DocWarehouseRemainsEntity("WR-2", "2026-01-01 09:00:00", "E1", "W1", 0)); // saved while the request runs
                items.insert(new DocWarehouseRemainsItemEntity("WRI-2", "WR-2", "P1", 5, 0));
                return NetworkResponse.SuccessEmptyResult.INSTANCE;
            }
        };
        // A job without a parent is the scope's job. complete() lets it finish once the work
        // launched in that scope ends, so the wait below returns after the send.
        CompletableJob job = JobKt.Job(null);
        new SendWarehouseRemainsUseCase(remote, headers, items).sendWarehouseRemainsDocs(CoroutineScopeKt.CoroutineScope(job), new MutableLiveData<>());
        job.complete();
        WorkDay.await(job::isCompleted);
        // Only WR-1 and its item, the ones present when the send began, are marked sent; WR-2 and
        // its item stay at 0.
        assertEquals("WR-1 1,WR-2 0", rows("select id || ' ' || sent from DocWarehouseRemains order by id"));
        assertEquals("WRI-1 1,WRI-2 0", rows("select id || ' ' || sent from DocWarehouseRemainsItem order by id"));
    }
}
