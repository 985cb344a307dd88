/*
 * Runs the work day. onCreate takes the logged-in user and makes the activity RenbevioContext's
 * current context. It binds the drawer and the ViewModel's timer texts to the header views, starts
 * the foreground services and the end-work handler, loads the stages and shows the fragment for
 * the current stage code. Only on a fresh start does it also clean backups, restore a document,
 * register the push token, check for updates and open the first sync. startVisit and
 * deleteInfoByVisit move the code between 2 and 8, swap the fragment in container_body and refresh
 * the title, while the menu, touch-down and Back reach the current fragment first.
 */
package renbevio.app.com.renbevio.main.activities.startactivity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.NavHeaderStartBinding;
import renbevio.app.com.renbevio.main.activities.FeedbackActivity;
import renbevio.app.com.renbevio.main.activities.MyFilesActivity;
import renbevio.app.com.renbevio.main.activities.MyPhotosActivity;
import renbevio.app.com.renbevio.main.activities.MyTeamRaActivity;
import renbevio.app.com.renbevio.main.activities.PreferencesActivity;
import renbevio.app.com.renbevio.main.activities.ResCopyActivity;
import renbevio.app.com.renbevio.main.activities.documents.MyDocsActivity;
import renbevio.app.com.renbevio.main.activities.fragments.DashboardFragment;
import renbevio.app.com.renbevio.main.activities.fragments.RouteFragment;
import renbevio.app.com.renbevio.main.activities.fragments.StepsFragment;
import renbevio.app.com.renbevio.main.activities.fragments.interfaces.FragmentEventHandler;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TasksActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.clean.presentation.activity.SyncActivityClean;
import renbevio.app.com.renbevio.main.clean.presentation.activity.dashboards.DashboardsActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.FieldEducationActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.neural_networks.NeuralNetworksActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.products.ProductsPreviewActivity;
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences;
import renbevio.app.com.renbevio.main.clean.utils.update.UpdateManager;
import renbevio.app.com.renbevio.main.communication.SynchronizationDialog;
import renbevio.app.com.renbevio.main.communication.forcedendwork.BroadcastDialog;
import renbevio.app.com.renbevio.main.communication.forcedendwork.EndWorkHandler;
import renbevio.app.com.renbevio.main.communication.login_logic.UserLogout;
import renbevio.app.com.renbevio.main.dataLayer.createScripts.ClearInfoInDB;
import renbevio.app.com.renbevio.main.dialogs.ExitDialogs;
import renbevio.app.com.renbevio.main.dialogs.SelectVisitTypeDialog;
import renbevio.app.com.renbevio.main.services.ForegroundService;
import renbevio.app.com.renbevio.main.services.ForegroundServiceLocation;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.SharedStorage;
import renbevio.app.com.renbevio.main.utils.SharedStorageKt;

/**
 * The main screen after login. It holds the user, the work-day stage fragments in container_body
 * (1 dashboard, 2 route, 8 visit steps, 32 end of day), the navigation drawer with the screens of
 * the app and the visit actions. RenbevioContext keeps it as the current context, so the sync
 * tasks call the sync methods of SyncActivityClean through it.
 */
public class StartActivity extends SyncActivityClean implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Intent extra key of the UserRenbevio parcel that a login passes in; absent on other
     * launches.
     */
    public static final String USER_RENBEVIO = "userRenbevio";

    /**
     * Published through StartActivityViewModelHolder in onCreate, so code outside the activity can
     * reach the timers, for example to cancel them when a visit is dropped.
     */
    private StartActivityViewModel startActivityViewModel;
    /**
     * The toolbar menu captured in onCreateOptionsMenu; null until that has first run, which
     * refreshStartActivityHeader checks before using it.
     */
    private Menu menu;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    private Toolbar toolbar;
    /**
     * Header text views bound in initNavHeader, before the LiveData observers that write into them
     * are attached.
     */
    private TextView tvDayTimer;
    private TextView tvDayTimesInfo;
    /**
     * One instance per activity: EndWorkHandler gets this same object in onCreate and in
     * onDestroy.
     */
    private final BroadcastDialog endWorkDialog = new BroadcastDialog();

    /**
     * Returns true only if every permission is granted; a null context, a null permission list or
     * an empty list also gives true, since nothing is checked.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                    return false;
            }
        }
        return true;
    }

    /**
     * Shows the visited point in the toolbar; the visit timer goes into the subtitle.
     */
    public static void initVisitHeaderTitle(StartActivity startActivity, String title) {
        // Leaves the subtitle untouched; nothing happens without an action bar.
        if (startActivity.getSupportActionBar() != null)
            startActivity.getSupportActionBar().setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUrgentContentView(R.layout.activity_start);

        RenbevioContext context = RenbevioContext.getInstance();
        // With no user extra, the user already held in RenbevioContext is kept and nothing is
        // saved.
        UserRenbevio user = getIntent().getParcelableExtra(USER_RENBEVIO);
        if (user != null) {
            context.setUserRenbevio(user);
            // Runs after setUserRenbevio, so the new user is in RenbevioContext when it is stored.
            UserRenbevio.clearAndSaveUserToDb();
            // A login hands the credentials on with the user; the syncs sign in again with them.
            if (user.getLogin() != null && user.getPassword() != null) {
                EncryptedPreferences.INSTANCE.setLogin(user.getLogin());
                EncryptedPreferences.INSTANCE.setPassword(user.getPassword());
            }
        }
        // Registered before any fragment is shown, since showFragment and the sync tasks go
        // through RenbevioContext.
        context.setContext(this);
        RenbevioContext.setRenbevioFragmentManager(getSupportFragmentManager());

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        // Calling syncState() right after adding the listener makes the toolbar icon match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        initNavHeader();

        // ViewModelProvider returns the same instance after a configuration change, so the timers
        // keep running across a rotation.
        startActivityViewModel = new ViewModelProvider(this).get(StartActivityViewModel.class);
        StartActivityViewModelHolder.getInstance().setStartActivityViewModel(startActivityViewModel);
        startActivityViewModel.getDayTimesTimerInfo().observe(this, text -> tvDayTimer.setText(text));
        startActivityViewModel.getDayTimesCalcInfo().observe(this, text -> tvDayTimesInfo.setText(text));
        // Both visit timers write the subtitle and the latest emission wins; setVisitTimerText
        // drops their text outside stage 8.
        startActivityViewModel.getVisitTimesTimerInfo().observe(this, this::setVisitTimerText);
        startActivityViewModel.getVisitOverTimerInfo().observe(this, this::setVisitTimerText);

        // Runs on every creation, before the stages are loaded.
        startForegroundWork();

        // The stages are loaded before anything reads getCodeOfSteps, on which the menu, the
        // fragment choice and the header all depend.
        context.initStages();
        context.initStagesFromDb();
        onCreateOptionsMenu(toolbar.getMenu()); // the route's search looks for the menu when its view is made

        // Only on a fresh start; after recreation the fragment manager restores the stage fragment
        // and the one-time work below is skipped.
        if (savedInstanceState == null) {
            showStageFragment();
            startActivityViewModel.clearOldBackups();
            // The flag is true only at the route stage, code 2.
            startActivityViewModel.tryRestoreDoc(context.getCodeOfSteps() == 2);
            registerFirebaseToken();
            UpdateManager updateManager = new UpdateManager(this);
            // The manager is handed to the ViewModel before checkUpdate starts.
            startActivityViewModel.setUpdateManager(updateManager);
            updateManager.checkUpdate();
            // Runs last, so LoadActivity opens on top of the stage fragment that is already shown.
            startFirstSyncAfterLogin();
        }
        // Runs on recreation too, so the title matches the stage on every creation.
        refreshStartActivityHeader();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another activity may have become the current context while this one was covered, so both
        // are set again on every resume.
        RenbevioContext.getInstance().setContext(this);
        RenbevioContext.setRenbevioFragmentManager(getSupportFragmentManager());
        // The day timer is restarted and its header text recalculated each time the screen comes
        // back.
        startActivityViewModel.initDayTimer();
        startActivityViewModel.refreshDayTimeIndication();
    }

    private void initNavHeader() {
        // The drawer's first header view, bound so its text views can be read and filled.
        NavHeaderStartBinding header = NavHeaderStartBinding.bind(navigationView.getHeaderView(0));
        tvDayTimer = header.textViewDayTimer;
        tvDayTimesInfo = header.textViewDayTimesInfo;
        UserRenbevio user = RenbevioContext.getInstance().getUserRenbevio();
        // With no user yet, the name and login keep their layout text.
        if (user != null) {
            header.textViewUserName.setText(user.getUserName());
            header.textViewEmail.setText(user.getLogin());
        }
    }

    private void startForegroundWork() {
        try {
            // The time service, and the GPS tracking that the dashboard stops while the day has not begun.
            for (Class<?> service : new Class<?>[] {ForegroundService.class, ForegroundServiceLocation.class}) {
                Intent serviceIntent = new Intent(this, service);
                // From API 26 a service started with startForegroundService must call
                // startForeground shortly after; older versions use a plain start.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    startForegroundService(serviceIntent);
                else
                    startService(serviceIntent);
            }
            // EndWorkHandler is given the dialog before start() is called.
            EndWorkHandler.getInstance().onCreate(this, endWorkDialog);
            EndWorkHandler.getInstance().start(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Released with the same dialog object it was given in startForegroundWork, before the
        // activity is torn down.
        EndWorkHandler.getInstance().onDestroy(this, endWorkDialog);
        super.onDestroy();
    }

    private void registerFirebaseToken() {
        String firebaseToken = SharedStorage.getString(this, "fore_base_token", "");
        UserRenbevio user = RenbevioContext.getInstance().getUserRenbevio();
        // Nothing is sent while no push token is stored under fore_base_token or no user is known;
        // the three-argument overload is inherited.
        if (!TextUtils.isEmpty(firebaseToken) && user != null)
            registerFirebaseToken(EncryptedPreferences.INSTANCE.getNetworkToken(), firebaseToken, user.getUserGuid());
    }

    /**
     * Right after a login the sync services are loaded and LoadActivity waits for them before it
     * downloads the data.
     */
    private void startFirstSyncAfterLogin() {
        // Only the first start after a login goes on; every other start returns here.
        if (!new SharedStorageKt(this).isFirstSyncAfterLogin())
            return;

        loadSyncServicesFromServer(EncryptedPreferences.INSTANCE.getNetworkToken(), true);
        Intent intent = new Intent(this, LoadActivity.class);
        // The extra tells LoadActivity to begin loading as soon as it opens.
        intent.putExtra(LoadActivity.LOAD_ACTIVITY_START_LOAD_BY_COMMAND, true);
        startActivity(intent);
    }

    /**
     * Code 1 with a confirmed sync starts the route; 8 shows the visit steps.
     */
    private void showStageFragment() {
        RenbevioContext context = RenbevioContext.getInstance();
        switch (context.getCodeOfSteps()) {
            case 1:
                // Without the confirmed-sync flag the dashboard shows instead; with it, stage 1 is
                // closed and stage 2 set in progress before the route appears.
                if (SharedStorage.getBoolean(this, "sync_confirmed", false)) {
                    Stages.markStageDone(1);
                    Stages.markStageProgress(2);
                    context.moveToRouteStage();
                    RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 1);
                } else
                    RenbevioContext.showFragment(R.id.container_body, new DashboardFragment(), "FRAGMENT_DASHBOARD", 1);
                break;
            case 2:
                RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 1);
                break;
            case 8:
                // Looked up by tag so that a restored StepsFragment is not covered by a second
                // one; the visit timer is started either way.
                if (getSupportFragmentManager().findFragmentByTag("FRAGMENT_STEPS") == null)
                    RenbevioContext.showFragment(R.id.container_body, new StepsFragment(), "FRAGMENT_STEPS", 1);
                startActivityViewModel.initVisitTimer();
                break;
            // Every other code, the end-of-day code 32 among them, shows the dashboard.
            default:
                RenbevioContext.showFragment(R.id.container_body, new DashboardFragment(), "FRAGMENT_DASHBOARD", 1);
                break;
        }
    }

    public void startVisit(PointsOfSale pos, ArrayList<Integer> visitTypes) {
        // Called without a field-education employee.
        startVisit(pos, visitTypes, null);
    }

    /**
     * Saves a new active visit for the point and opens its steps. fieldEducationEmployeeId is the
     * checked employee of a field-education visit, null otherwise.
     */
    public void startVisit(PointsOfSale pos, ArrayList<Integer> visitTypes, String fieldEducationEmployeeId) {
        RenbevioContext context = RenbevioContext.getInstance();
        // Set before context.startVisit is called; on failure only the toast shows, and the stage,
        // route id and fragment stay as they were.
        context.setCurrentPointOfSale(pos);
        if (!context.startVisit(pos, visitTypes, fieldEducationEmployeeId)) {
            Toast.makeText(this, getString(R.string.error_creating_visit), Toast.LENGTH_LONG).show();
            return;
        }

        // The route position of the visited point is kept in shared storage.
        SharedStorage.setInteger(this, "id_route", pos.getIdInRoute());
        Stages.markStageProgress(8);
        // Code 8 is set before the header refresh, so refreshStartActivityHeader puts the point in
        // the title rather than a stage name.
        context.setCodeOfSteps(8);
        startActivityViewModel.initVisitManufacturers(visitTypes);
        startActivityViewModel.initVisitTimer();
        refreshStartActivityHeader();
        RenbevioContext.showFragment(R.id.container_body, new StepsFragment(), "FRAGMENT_STEPS", 1);
    }

    public void editVisitType() {
        final Visits visit = RenbevioContext.getInstance().getCurrentVisit();
        // Without a current visit, no dialog opens.
        if (visit == null) return;

        new SelectVisitTypeDialog().show(this, new SelectVisitTypeDialog.VisitTypeSelectListener() {
            @Override
            public void onVisitTypeSelected(ArrayList<Integer> selectedVisitTypesIDs, boolean isConfirmed) {
                // Saved through updateVisitType and also set on the in-memory visit, so later
                // steps use the new list; isConfirmed is not read.
                visit.updateVisitType(selectedVisitTypesIDs);
                visit.visitTypeIds = selectedVisitTypesIDs;
                startActivityViewModel.initVisitManufacturers(selectedVisitTypesIDs);
                // The manufacturers are updated first, then the steps are rebuilt from the new
                // types.
                RenbevioContext.getInstance().refreshSteps();
            }

            @Override
            public void onCancel() {
            }
        }, true, RenbevioContext.getInstance().getCurrentPointOfSale());
    }

    public void cancelVisit() {
        // Not cancelable, so the user has to answer; only Yes deletes.
        new AlertDialog.Builder(this)
                .setTitle(R.string.cancel_ws2)
                .setMessage(R.string.interapt_work_add_question_message)
                .setPositiveButton(R.string.dialog_base_yes, (dialog, which) -> deleteInfoByVisit())
                .setNegativeButton(R.string.dialog_base_no, (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .show();
    }

    /**
     * Deletes everything the current visit wrote and goes back to the route.
     */
    public void deleteInfoByVisit() {
        RenbevioContext context = RenbevioContext.getInstance();
        Visits visit = context.getCurrentVisit();
        // Without a visit the database is left alone, but the stage still resets.
        if (visit != null)
            ClearInfoInDB.clearAllInfoAboutVisit(visit);
        // The visit is dropped and its timers cancelled before the stage moves back.
        context.setCurrent_visit(null);
        StartActivityViewModelHolder.cancelVisitTimers();

        // Stage 8 is reopened and its steps reset for the next visit.
        Stages.markStageNotDone(8);
        Steps.resetStepsByStage(8);
        context.moveToRouteStage();
        Stages.markStageProgress(2);
        // Runs after moveToRouteStage, so the title shows the route stage and the subtitle is
        // cleared.
        refreshStartActivityHeader();
        RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 1);
    }

    public String getTextHeaderOnVisit() {
        PointsOfSale point = RenbevioContext.getInstance().getCurrentPointOfSale();
        if (point == null) return "";
        String name = point.getName() == null ? "" : point.getName();
        String address = point.getStreetAddress() == null ? "" : point.getStreetAddress();
        // A name N with an address S gives "N, S"; an empty or missing address gives just N; no
        // current point gives an empty title.
        return TextUtils.isEmpty(address) ? name : name + ", " + address;
    }

    /**
     * Title by the current stage: the visited point during a visit, otherwise the stage name.
     */
    public void refreshStartActivityHeader() {
        if (getSupportActionBar() == null) return;
        RenbevioContext context = RenbevioContext.getInstance();
        int code = context.getCodeOfSteps();
        // At code 8 the visit_menu item is left as it is; at every other code it is hidden.
        if (code == 8) {
            initVisitHeaderTitle(this, getTextHeaderOnVisit());
        } else {
            getSupportActionBar().setTitle(context.getStageName(code));
            // Clears timer text left over from a visit.
            getSupportActionBar().setSubtitle(null);
            if (menu != null && menu.findItem(R.id.visit_menu) != null)
                menu.findItem(R.id.visit_menu).setVisible(false);
        }
    }

    private void setVisitTimerText(String text) {
        // Timer updates outside a visit are dropped, so they never overwrite the stage subtitle.
        if (RenbevioContext.getInstance().getCodeOfSteps() == 8 && getSupportActionBar() != null)
            getSupportActionBar().setSubtitle(text);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Called by hand in onCreate with the toolbar's menu and also by the framework, each time
        // inflating the whole menu afresh.
        getMenuInflater().inflate(R.menu.start, menu);
        this.menu = menu;
        if (RenbevioContext.getInstance().getCodeOfSteps() != 8)
            menu.findItem(R.id.visit_menu).setVisible(false);
        // Exactly one of the two items is enabled, the mode not in use: with item_by_cat true,
        // item_by_cat is disabled and item_by_q enabled.
        boolean byCategory = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("item_by_cat", false);
        menu.findItem(R.id.item_by_cat).setEnabled(!byCategory);
        menu.findItem(R.id.item_by_q).setEnabled(byCategory);
        Fragment body = getSupportFragmentManager().findFragmentById(R.id.container_body);
        // Only a RouteFragment that already has its view gets its search view hooked into this
        // menu.
        if (body instanceof RouteFragment && body.getView() != null)
            ((RouteFragment) body).setPointsSearchView();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.item_by_cat || id == R.id.item_by_q) {
            // The chosen item becomes the saved mode; it is disabled, the other is enabled, then
            // the visit steps are rebuilt.
            boolean byCategory = id == R.id.item_by_cat;
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("item_by_cat", byCategory).apply();
            menu.findItem(R.id.item_by_cat).setEnabled(!byCategory);
            menu.findItem(R.id.item_by_q).setEnabled(byCategory);
            RenbevioContext.getInstance().refreshSteps();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The drawer closes before the chosen screen opens.
        drawer.closeDrawer(GravityCompat.START);

        if (id == R.id.nav_synchron) {
            // Opens the sync dialog over this screen, with a null second argument.
            SynchronizationDialog.createSynchronizationDialog(this, null);
        } else if (id == R.id.nav_documents) {
            startActivity(new Intent(this, MyDocsActivity.class));
        } else if (id == R.id.nav_tasks) {
            startActivity(new Intent(this, TasksActivity.class));
        } else if (id == R.id.nav_photos) {
            startActivity(new Intent(this, MyPhotosActivity.class));
        } else if (id == R.id.nav_files) {
            startActivity(new Intent(this, MyFilesActivity.class));
        } else if (id == R.id.nav_team) {
            startActivity(new Intent(this, MyTeamRaActivity.class));
        } else if (id == R.id.nav_dashboards) {
            startActivity(new Intent(this, DashboardsActivity.class));
        } else if (id == R.id.nav_neural_networks) {
            startActivity(new Intent(this, NeuralNetworksActivity.class));
        } else if (id == R.id.nav_products) {
            startActivity(new Intent(this, ProductsPreviewActivity.class));
        } else if (id == R.id.nav_field_education) {
            startActivity(new Intent(this, FieldEducationActivity.class));
        } else if (id == R.id.nav_backups) {
            startActivity(new Intent(this, ResCopyActivity.class));
        } else if (id == R.id.nav_settings) {
            startActivity(new Intent(this, PreferencesActivity.class));
        } else if (id == R.id.nav_feedback) {
            startActivity(new Intent(this, FeedbackActivity.class));
        } else if (id == R.id.nav_logout) {
            // Logout confirmation with an empty callback.
            new UserLogout(() -> {
            }).showMessageLogout(this);
        }
        // Returns true for every id, matched or not, so the item counts as handled.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is offered to the fragment; the later events of the same gesture always
        // go to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_body);
            // A fragment that returns true swallows the touch, so no view sees it.
            if (fragment instanceof FragmentEventHandler && ((FragmentEventHandler) fragment).dispatchTouchEvent(ev))
                return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, then lets the fragment handle it, and only then asks
        // about exiting; this screen never finishes directly on Back.
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_body);
        if (fragment instanceof FragmentEventHandler && ((FragmentEventHandler) fragment).onBackPressed())
            return;
        ExitDialogs.exitDialog(this);
    }

    public StartActivityViewModel getStartActivityViewModel() {
        return startActivityViewModel;
    }

    public Menu getMenu() {
        // Null until onCreateOptionsMenu has run.
        return menu;
    }

    public NavigationView getNavigationView() {
        return navigationView;
    }

    public TextView getTvDayTimer() {
        return tvDayTimer;
    }
}
