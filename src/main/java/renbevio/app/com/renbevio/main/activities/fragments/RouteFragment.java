/*
 * Shows the day's route as a list of points of sale and drives the end-of-day flow for that route.
 * LoadDataRouteTask queries the points using the current filter SQL and the work-without-sync
 * flag, builds a RouteAdapter, and attaches it to the RecyclerView. Search, QR scan and filter
 * changes rebuild the adapter the same way, and the Handler created in onCreate swaps it in.
 * Finishing runs a fixed chain: finishRoute, finishRouteLastStep, showFinishRouteDialog,
 * makeCheckRemainsRequest, showSentWithOverRemainsDialog, tryFinishRoute. That last step moves the
 * global step code to 32 and opens LoadActivity. The adapter, pointsFiltersSQL and
 * enabledWorkWithoutSync are shared by the loading, search and visit-start paths.
 */
package renbevio.app.com.renbevio.main.activities.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.pnikosis.materialishprogress.ProgressWheel;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.FragmentRouteBinding;
import renbevio.app.com.renbevio.main.activities.PointsMapActivity;
import renbevio.app.com.renbevio.main.activities.addpoints.AddPointActivity;
import renbevio.app.com.renbevio.main.activities.addpoints.filters.PointsFilterFragment;
import renbevio.app.com.renbevio.main.activities.documents.MyDocsActivity;
import renbevio.app.com.renbevio.main.activities.fragments.interfaces.FragmentEventHandler;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.adapters.RouteAdapter;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsItemDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSalePhotoDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao;
import renbevio.app.com.renbevio.main.clean.domain.usecase.employeestimesheet.IsAllowWeekendVisitsUseCase;
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindings;
import renbevio.app.com.renbevio.main.clean.presentation.activity.load_data_points.LoadDataPointsActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityViewModel;
import renbevio.app.com.renbevio.main.clean.presentation.fragment.DraftDocsFragmentClean;
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.communication.apk_sync.SyncConditions;
import renbevio.app.com.renbevio.main.communication.single_requests.BuildRouteSalesPoints;
import renbevio.app.com.renbevio.main.communication.sync_blob_file.VisitBlob;
import renbevio.app.com.renbevio.main.dialogs.BelowMinAmountOrdersDialog;
import renbevio.app.com.renbevio.main.dialogs.SentWithOverRemainsDialog;
import renbevio.app.com.renbevio.main.events.StartVisitEvent;
import renbevio.app.com.renbevio.main.gps.GPSHelper;
import renbevio.app.com.renbevio.main.guide.GuideModeLogger;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.SharedStorage;
import renbevio.app.com.renbevio.main.utils.SharedStorageKt;
import renbevio.app.com.renbevio.main.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import kotlin.Lazy;

import me.sudar.zxingorient.Barcode;
import me.sudar.zxingorient.ZxingOrient;
import me.sudar.zxingorient.ZxingOrientResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.java.KoinJavaComponent;

/**
 * Acts as the SearchView query listener for the host activity's menu. It also gets back presses
 * and touch events forwarded through FragmentEventHandler, and wires its views in initBindings.
 */
public class RouteFragment extends Fragment implements SearchView.OnQueryTextListener,
        FragmentEventHandler, InitBindings {

    private RouteAdapter adapter;
    private FragmentRouteBinding binding;
    private TextView counter;
    private FloatingActionButton fbFinishRoute, fbAddPoint, add_point_from_map;
    private RecyclerView recyclerViewTT;
    /**
     * Created in onCreate, so it runs on the main thread. Any message replaces the list's adapter
     * with the current value of adapter, updates the counter and cancels the progress dialog.
     */
    private Handler handler;
    private FloatingActionMenu routeMenuFinger;
    private FloatingActionButton sync_additional_points;
    /**
     * Progress dialog for search reloads. It is created lazily by the first query and reused, and
     * it is dismissed in onDestroyView.
     */
    private ProgressDialog pd;
    private ProgressWheel progressWheel;

    /**
     * Read from SharedStorage in onCreate and then narrowed to false when
     * LocalSettings.getTypeVersion() is 0. It is passed to every points query and adapter, and it
     * hides the add and sync buttons.
     */
    private boolean enabledWorkWithoutSync = false;
    /**
     * Each DAO or use case is resolved from Koin only on the first getValue() call, so nothing is
     * looked up until a method actually needs it.
     */
    private final Lazy<OrderHeaderDao> orderHeaderDao = KoinJavaComponent.inject(OrderHeaderDao.class);
    private final Lazy<RemnantDocumentsDao> remnantDocumentsDao = KoinJavaComponent.inject(RemnantDocumentsDao.class);
    private final Lazy<IsAllowWeekendVisitsUseCase> isAllowWeekendVisits = KoinJavaComponent.inject(IsAllowWeekendVisitsUseCase.class);
    private final Lazy<SalerRoutesDao> salerRoutesDao = KoinJavaComponent.inject(SalerRoutesDao.class);
    private final Lazy<PointsOfSalePhotoDao> pointsOfSalePhotoDao = KoinJavaComponent.inject(PointsOfSalePhotoDao.class);
    private final Lazy<DocWarehouseRemainsDao> docWarehouseRemainsDao = KoinJavaComponent.inject(DocWarehouseRemainsDao.class);
    private final Lazy<DocWarehouseRemainsItemDao> docWarehouseRemainsItemsDao = KoinJavaComponent.inject(DocWarehouseRemainsItemDao.class);
    private final Lazy<ProductsDao> productsDao = KoinJavaComponent.inject(ProductsDao.class);

    @Override
    public void onCreate(Bundle savedInstantState) {
        super.onCreate(savedInstantState);

        // The route starts loading before the step check below. So the load is started even on the
        // path that leaves for LoadActivity at once.
        LoadDataRouteTask task = new LoadDataRouteTask("RouteFragment");
        task.execute();

        GuideModeLogger.sendAction(this.getClass().getName());
        // This raw value, before the type-version narrowing further down, decides whether the
        // early upload path is taken.
        enabledWorkWithoutSync = SharedStorage.getBoolean(App.getApp(), "enabled_work_without_sync", false);
        // At step code 2, if PointsOfSale.isHavePointsOfYest() returns 1 or more and work without
        // sync is off, the route closes the current step right away. It moves to step 32, clears
        // the back stack and starts LoadActivity in upload mode.
        if (RenbevioContext.getInstance().getCodeOfSteps() == 2
                && PointsOfSale.isHavePointsOfYest() >= 1
                && !enabledWorkWithoutSync
        ) {
            try {
                Stages.markStageDone(RenbevioContext.getInstance().getCodeOfSteps());
                RenbevioContext.getInstance().setCodeOfSteps(32);
                Stages.markStageProgress(32);
                RenbevioContext.getInstance().setPanelByStage();
                try {
                    // The back-stack clear has its own try block, so a failure here still lets
                    // LoadActivity start and the day timer stop.
                    RenbevioContext.getRenbevioFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                Intent intent = new Intent(getActivity(), LoadActivity.class);
                intent.putExtra("load_activity_upload", 1);
                // Started through the activity rather than this fragment, so request code 999
                // comes back to the activity's onActivityResult.
                getActivity().startActivityForResult(intent, 999);

                // остановка таймера времени сессии
                StartActivity startActivity = (StartActivity)RenbevioContext.getInstance().getContext();
                startActivity.getStartActivityViewModel().stopDayTimer();
                // сохранение показания таймера времени сессии в SharedPreferences, что бы потом можно было, при желании, доставать из нее
                PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext()).edit()
                        .putString("DayTimeForShow", ((StartActivity)RenbevioContext.getInstance().getContext()).getTvDayTimer().getText().toString()).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returning here skips creating the Handler, so on this path handler stays null.
            return;
        }

        enabledWorkWithoutSync =  enabledWorkWithoutSync && LocalSettings.getTypeVersion() != 0;

        // The callback returns false, so the message is not marked as fully handled by this
        // callback.
        handler = new Handler(message -> {
            // Views are removed before the new adapter is set, so no rows from the previous result
            // set stay on screen.
            recyclerViewTT.removeAllViews();
            recyclerViewTT.setAdapter(adapter);

            counter.setText(String.valueOf(adapter.getItemCount()));

            if(pd != null) {
                if(pd.isShowing()) {
                    pd.cancel();
                }
            }
            return false;
        });

    }

    private MenuItem filterPointsMenuItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be inflated before initBindings, which reads every view field from it.
        binding = FragmentRouteBinding.inflate(inflater, container, false);
        View parentView = binding.getRoot();

        initBindings();

        // Gives the menu's icon view the fixed id R.id.route_fingerImageId, so it can be found by
        // that id elsewhere.
        routeMenuFinger.getMenuIconView().setId(R.id.route_fingerImageId);

        try {
            setPointsSearchView();

            // Finish only acts while the step code is 2; at any other step the tap does nothing.
            fbFinishRoute.setOnClickListener(view -> {
                if(RenbevioContext.getInstance().getCodeOfSteps() == 2) {
                    finishRoute();
                }
            });

            // All three add and sync buttons are shown only when the add button is enabled in
            // LocalSettings. They otherwise keep their layout visibility.
            if(LocalSettings.isEnableAddButton()){
                fbAddPoint.setVisibility(View.VISIBLE);
                fbAddPoint.setOnClickListener(v -> {
                    routeMenuFinger.close(true);
                    startActivityForResult(new Intent(getActivity(), AddPointActivity.class), 1);
                });

                add_point_from_map.setVisibility(View.VISIBLE);
                add_point_from_map.setOnClickListener(view -> setAddPointsFromMapLogic());

                sync_additional_points.setVisibility(View.VISIBLE);
                sync_additional_points.setOnClickListener(view -> syncAddPoints());
            }

            // Building by location is offered only when the allowed number of route-building
            // requests is above zero.
            if(LocalSettings.getMaxRequestRouteBuilding() > 0){
                build_route_by_location.setVisibility(View.VISIBLE);

                build_route_by_location.setOnClickListener(view -> {
                    routeMenuFinger.close(true);
                    startBuildRoute();
                });
            }



            // Runs after the enabling block above, so in work-without-sync mode these buttons end
            // up hidden even when the add setting is on.
            if(enabledWorkWithoutSync) {
                sync_additional_points.setVisibility(View.GONE);
                fbAddPoint.setVisibility(View.GONE);
                add_point_from_map.setVisibility(View.GONE);

                fbFinishRoute.setLabelText(getString(R.string.fin_work));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return parentView;
    }

    /**
     * Closes the menu, then opens PointsMapActivity only when fewer than 5 points have been added.
     * Airplane mode must be off and GPS must be on.
     */
    private void setAddPointsFromMapLogic() {
        routeMenuFinger.close(true);

        try {
            if (SalerRoutes.getAddPointsCount() < 5) {
                // The 100 ms delay runs after the menu close starts. Because the fragment may
                // detach in that time, getActivity() is checked again inside.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if(getActivity() != null){
                        // Reads the global airplane-mode flag, with 0 as the default. 0 means off,
                        // so only then is GPS checked.
                        if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 0) {
                            if (GPSHelper.checkGpsStatus(getActivity()) == false){
                                GPSHelper.showSettingsAlert(getActivity());
                            } else {
                                startActivityForResult(new Intent(getActivity(), PointsMapActivity.class), 1);
                            }
                        } else {
                            GPSHelper.showAirplaneModeWarning(getActivity());
                        }
                    }
                }, 100);

            } else Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.add_max_points, Toast.LENGTH_LONG).show();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Takes the search, QR and filter items from StartActivity's options menu, which must already
     * be inflated. It attaches this fragment as the query listener.
     */
    public void setPointsSearchView(){
        try {
            StartActivity startActivity;
            startActivity = (StartActivity) getActivity();

            if(startActivity != null){
                MenuItem item = startActivity.getMenu().findItem(R.id.search_point_in_route_frag);
                // Kept in a field so onActivityResult can put scanned QR contents into the search
                // box.
                pointsSearchView = (SearchView)MenuItemCompat.getActionView(item);

                MenuItem searchItemQr = startActivity.getMenu().findItem(R.id.search_qr_menu);
                ((SearchView)MenuItemCompat.getActionView(item)).setOnQueryTextListener(RouteFragment.this);
                filterPointsMenuItem = startActivity.getMenu().findItem(R.id.action_filter_points);
                setMenuFilterDrawable();
                setPointsFilterClickListener();

                // The QR menu item is visible only while the search view is expanded. Returning
                // true from both callbacks lets the expand and collapse go ahead.
                item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        searchItemQr.setVisible(true);
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        searchItemQr.setVisible(false);
                        return true;
                    }
                });
                // startQRCodeScanner returns false, so the menu click is not marked as consumed
                // here.
                searchItemQr.setOnMenuItemClickListener(item1 -> startQRCodeScanner());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of finishing the day. It is refused while user data is still being sent in the
     * background. Otherwise it warns with the count of unvisited points before going on.
     */
    private void finishRoute() {
        if (EncryptedPreferences.INSTANCE.isBackgroundSendingRunning()) {
            Toast.makeText(App.getCurrentActivity(), App.getApp().getString(R.string.send_user_data_background), Toast.LENGTH_SHORT).show();
        } else {
            Date nowDate = Calendar.getInstance().getTime();
            // Counts today's route points with visited flag 0 between the SQL day start and end.
            // For example, 3 unvisited points give a dialog ending in " 3".
            int pointsRemainCount = (int) salerRoutesDao.getValue()
                    .getPointsCountInRouteByVisited(Q.getSqlDayStart(nowDate), Q.getSqlDayEnd(nowDate), 0);
            if (pointsRemainCount > 0) {
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getActivity());
                dialogBuilder.title(getString(R.string.attention))
                        .content(getString(R.string.finish_route_validation_message) + " " + pointsRemainCount)
                        .positiveText(getString(R.string.finish_route))
                        .negativeText(getString(R.string.continue_working_day))
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            finishRouteLastStep();
                        })
                        .onNegative((dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();
            } else {
                finishRouteLastStep();
            }
        }
    }

    /**
     * Shows the optional blocking dialogs in a fixed order. Draft documents come first, then
     * orders below the minimum amount, then the finish confirmation. Each dialog's callback opens
     * the next one.
     */
    private void finishRouteLastStep() {
        // Counted once before any dialog opens, so the below-minimum dialog shows the count from
        // this moment even if drafts are handled in between.
        int notSentBelowMinimumAmountOrdersCount = OrderDocActivityViewModel.Companion.getNotSentBelowMinimumAmountOrdersCount(orderHeaderDao.getValue());

        if (Utils.hasDraftDocs(orderHeaderDao.getValue(), remnantDocumentsDao.getValue())) {
            new DraftDocsFragmentClean((dialogInterface, i) -> {
                if (notSentBelowMinimumAmountOrdersCount > 0) {
                    new BelowMinAmountOrdersDialog(notSentBelowMinimumAmountOrdersCount, (dialogInterface1, i1) -> {
                        showFinishRouteDialog();
                    }).show(RenbevioContext.getRenbevioFragmentManager(), null);
                } else {
                    showFinishRouteDialog();
                }
            }).show(RenbevioContext.getRenbevioFragmentManager(), null);
        } else {
            if (notSentBelowMinimumAmountOrdersCount > 0) {
                new BelowMinAmountOrdersDialog(notSentBelowMinimumAmountOrdersCount, (dialogInterface, i) -> {
                    showFinishRouteDialog();
                }).show(RenbevioContext.getRenbevioFragmentManager(), null);
            } else {
                showFinishRouteDialog();
            }
        }
    }

    /**
     * Custom confirmation dialog. Only "yes" continues to makeCheckRemainsRequest; cancel just
     * closes it and the route stays open.
     */
    private void showFinishRouteDialog(){
        try {
            renbevio.app.com.renbevio.main.dialogs.MaterialDialog materialDialog = new renbevio.app.com.renbevio.main.dialogs.MaterialDialog(getActivity());
            materialDialog.setTitle(getString(R.string.finish));
            materialDialog.setMessage(getString(R.string.finish_route_fot_today));
            materialDialog.setPositiveButton(getString(R.string.dialog_base_yes), view -> {
                materialDialog.dismiss();
                makeCheckRemainsRequest();
            });
            materialDialog.setNegativeButton(getString(R.string.dialog_base_cancel), view -> {
                materialDialog.dismiss();
            });
            materialDialog.show();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * When remains checking is enabled, this refreshes stock remains for products in not-yet-sent
     * visits, then checks for orders above remains. Otherwise it goes straight to tryFinishRoute.
     */
    private void makeCheckRemainsRequest() {
        try {
            if (LocalSettings.isNeedCheckRemains()) {
                StartActivity startActivity = (StartActivity) getActivity();
                // Resets the sync view model's observed data before the new request, so
                // observeOnce reacts to this request's result.
                startActivity.getSynchronizationViewModel().reobserveData();
                // The one-time observer is registered in a later main-thread task, after
                // syncRemainsByProductIds below has been called. If the result is not OK, nothing
                // further happens and the route stays open.
                new Handler(Looper.getMainLooper()).post(() -> {
                    startActivity.getSynchronizationViewModel().observeOnce(startActivity.getSynchronizationViewModel().getOnSyncReady(), info -> {
                        if (info.isOk()) {
                            showSentWithOverRemainsDialog();
                        }
                    });
                });

                List<String> productExtIds = startActivity.getOrderItemsDao().getProductExtIdsByNotSentVisits();
                startActivity.syncRemainsByProductIds(
                        EncryptedPreferences.INSTANCE.getNetworkToken(),
                        RenbevioContext.getInstance().getUserRenbevio().getUserGuid(),
                        productExtIds,
                        ServiceSearcherForURL.getRemainsURL());
            } else {
                tryFinishRoute();
            }
        } catch (Exception e) {
            // Any failure in the remains check, including a host activity that is not
            // StartActivity, falls back to finishing the route without the check.
            e.printStackTrace();
            tryFinishRoute();
        }
    }

    /**
     * Shows the over-remains warning only when checking is on and some visit has orders above
     * remains. Otherwise it finishes at once.
     */
    private void showSentWithOverRemainsDialog() {
        if (LocalSettings.isNeedCheckRemains() && VisitBlob.isHaveVisitsWithOverRemainsOrders()) {
            Spanned html;
            // From API 24 the HTML is parsed in compact mode; older versions use the
            // single-argument parser.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                html = Html.fromHtml(getContext().getString(R.string.dialog_sent_over_remains_message), Html.FROM_HTML_MODE_COMPACT);
            } else {
                html = Html.fromHtml(getContext().getString(R.string.dialog_sent_over_remains_message));
            }
            new SentWithOverRemainsDialog()
                    .init(getActivity(), html, new SentWithOverRemainsDialog.IButtonsClickListener() {
                        @Override
                        public void onPositive() {
                            // The positive choice opens the documents screen filtered to
                            // over-remains orders and does not finish the route. Only the negative
                            // choice continues to tryFinishRoute.
                            Intent intent = new Intent(getActivity(), MyDocsActivity.class);
                            intent.putExtra("extra_over_remains_filter", true);
                            startActivity(intent);
                        }

                        @Override
                        public void onNegative() {
                            tryFinishRoute();
                        }
                    });
        } else {
            tryFinishRoute();
        }
    }

    /**
     * Last step of finishing the day. In guide mode the stage, visit and timer changes are
     * skipped, but the back stack is still cleared and LoadActivity is still started.
     */
    private void tryFinishRoute() {
        try {
            if (!new SharedStorageKt(App.getApp()).isGuideModeEnabled()) {
                // Only for type version 3, warehouse remains documents are generated from the
                // current products before the stage changes.
                if (LocalSettings.getTypeVersion() == 3) {
                    ((StartActivity) RenbevioContext.getInstance().getContext()).getStartActivityViewModel()
                            .generateWarehouseRemainsDocs(productsDao.getValue(), docWarehouseRemainsDao.getValue(), docWarehouseRemainsItemsDao.getValue());

                    Toast toast = Toast.makeText(requireContext(), getString(R.string.vanselling_generated_remnants_msg), Toast.LENGTH_LONG);
                    toast.show();
                }

                Stages.markStageDone(RenbevioContext.getInstance().getCodeOfSteps());
                // Visits that have both a finish time and coordinates are made inactive before the
                // step moves to 32.
                Visits.setNonActiveIfHaveFinishTimeAndCoordinates();
                RenbevioContext.getInstance().setCodeOfSteps(32);
                Stages.markStageProgress(32);
                RenbevioContext.getInstance().setPanelByStage();

                // остановка таймера времени сессии
                StartActivity startActivity = (StartActivity)RenbevioContext.getInstance().getContext();
                startActivity.getStartActivityViewModel().stopDayTimer();
                // сохранение показания таймера времени сессии в SharedPreferences, что бы потом можно было, при желании, доставать из нее
                PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext()).edit()
                        .putString("DayTimeForShow", ((StartActivity)RenbevioContext.getInstance().getContext()).getTvDayTimer().getText().toString()).commit();
            }

            RenbevioContext.getRenbevioFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);


            Intent intent = new Intent(getActivity(), LoadActivity.class);
            intent.putExtra("load_activity_upload", 1);
            // Unlike the early path in onCreate, this launch also passes the end-of-day sync
            // condition id.
            intent.putExtra("load_activity_sync_conditions", SyncConditions.SYNC_END_DAY.getId());
            getActivity().startActivityForResult(intent, 999);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation, then opens LoadDataPointsActivity with the ids of the points to
     * download. Route mode 3 uses a different prompt and its own point selection.
     */
    private void syncAddPoints(){

        renbevio.app.com.renbevio.main.dialogs.MaterialDialog materialDialog = new renbevio.app.com.renbevio.main.dialogs.MaterialDialog(getActivity());
        materialDialog.setTitle(getString(R.string.sss));
        materialDialog.setMessage(getString(R.string.sync_by_unvisited));
        if(LocalSettings.getModeOfRoute() == 3L){
            materialDialog.setMessage(RenbevioContext.getInstance().getContext().getString(R.string.select_points_sync));
        }

        materialDialog.setPositiveButton(getString(R.string.dialog_base_yes), view -> {
            try {
                // In route mode 3 at least one listed point must be marked with isAddRoute3. If
                // none is marked, the dialog closes with a toast and nothing is sent.
                if(LocalSettings.getModeOfRoute() == 3L){
                    boolean noSelected = true;
                    for(int i = 0; i < adapter.getPointsOfSales().size(); i++){
                        if(adapter.getPointsOfSales().get(i).isAddRoute3()){
                            noSelected = false;
                        }
                    }
                    if(noSelected){
                        materialDialog.dismiss();
                        Toast.makeText(RenbevioContext.getInstance().getContext(), RenbevioContext.getInstance().getContext().getString(R.string.no_selected_points), Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                ArrayList<String> listPoints = SalerRoutes.getAllAddedPointsRouteIds(true);
                // The emptiness check uses the added-points list from SalerRoutes, even in mode 3.
                // So with no added route points the mode-3 selection is never sent.
                if (listPoints.size() > 0) {
                    materialDialog.dismiss();
                    if(LocalSettings.getModeOfRoute() == 3L){
                        // In mode 3 the list is rebuilt from the marked points' ext IDs, dropping
                        // duplicates with contains. For example, marked IDs A, B, A give [A, B].
                        listPoints = new ArrayList<>();
                        for(int i = 0; i < adapter.getPointsOfSales().size(); i++){
                            if(adapter.getPointsOfSales().get(i).isAddRoute3() && !listPoints.contains(adapter.getPointsOfSales().get(i).getExtID())) {
                                listPoints.add(adapter.getPointsOfSales().get(i).getExtID());
                            }
                        }
                    }

                    // Without a network connection only a toast is shown, and the dialog has
                    // already been dismissed.
                    if(NetworkUtilsKt.isNetworkAvailable(RenbevioContext.getInstance().getContext())){
                        Intent mainPostintent = new Intent(getActivity(), LoadDataPointsActivity.class);
                        mainPostintent.putStringArrayListExtra("points_ids", listPoints);
                        getActivity().startActivity(mainPostintent);
                    } else {
                        Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                    }
                } else {
                    materialDialog.dismiss();
                    Toast.makeText(App.getCurrentActivity(), R.string.no_unvisited_points, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        });
        materialDialog.setNegativeButton(getString(R.string.dialog_base_cancel), view -> {
            materialDialog.dismiss();
        });
        materialDialog.show();
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        if(getActivity() != null){
            if(pd == null){
                pd = new ProgressDialog(getActivity());
                pd.setMessage(getString(R.string.route_proc_data));
                pd.setCancelable(false);
            }

            pd.show();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {

                // The fragment may have been detached during the delay. In that case the query is
                // skipped and the progress dialog stays shown until onDestroyView dismisses it.
                if(getContext() != null){

                    // The query text is combined with the current filter SQL and the
                    // work-without-sync flag, so a search stays within the active filter.
                    LinkedList<PointsOfSale> listPointsOfSales = PointsOfSale.getAllPointsFind(query, pointsFiltersSQL, enabledWorkWithoutSync, null);

                    if(LocalSettings.isShowManufacturersOnVisitsBySalepoint()){
                        StartActivity startActivity = (StartActivity)getActivity();
                        startActivity.getStartActivityViewModel().loadManufacturersTimeLimits(listPointsOfSales, !enabledWorkWithoutSync);
                    }

                    adapter = new RouteAdapter(RouteFragment.this, listPointsOfSales, counter, query, enabledWorkWithoutSync);

                    handler.sendEmptyMessage(0);
                }
            }, 10);
        }
        // Returning false lets SearchView perform its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        if(getActivity() != null){
            if(newText.equals("")){
                if(pd == null){
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage(getString(R.string.route_proc_data));
                    pd.setCancelable(false);
                }

                pd.show();
                new Handler(Looper.getMainLooper()).postDelayed(() -> {

                    if(getContext() != null){

                        // Same query as LoadDataRouteTask uses, so clearing the search brings back
                        // the normal route list.
                        LinkedList<PointsOfSale> listPointsOfSales = PointsOfSale.fillDataRoute( null, pointsFiltersSQL, enabledWorkWithoutSync, 0);

                        if(LocalSettings.isShowManufacturersOnVisitsBySalepoint()){
                            StartActivity startActivity = (StartActivity)getActivity();
                            startActivity.getStartActivityViewModel().loadManufacturersTimeLimits(listPointsOfSales, !enabledWorkWithoutSync);
                        }

                        adapter = new RouteAdapter(RouteFragment.this, listPointsOfSales, counter, null, enabledWorkWithoutSync);

                        handler.sendEmptyMessage(0);
                    }
                }, 10);
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering with a sticky subscriber makes EventBus deliver any pending StartVisitEvent
        // right away. onStartVisitEvent ignores it while the adapter is not built yet.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering in onStop means StartVisitEvents posted while the fragment is stopped stay
        // sticky until the next onStart or route load.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStartVisitEvent(StartVisitEvent event) {
        try{
            // The sticky event is removed so it is handled once and not replayed on the next
            // onStart.
            // Until the route adapter exists the event stays pending; the route load delivers it.
            if (adapter == null) {
                return;
            }
            EventBus.getDefault().removeStickyEvent(event);

            PointsOfSale pos = event.getPos();
            // Opens the adapter's visit-type dialog for the event's point, using its route id and
            // ext ID.
            adapter.selectVisitTypeDialog(null, pos.getIdInRoute(), pos.getExtID());

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed(){
        if (routeMenuFinger.isOpened()) {
            routeMenuFinger.close(true);
            return true;
        }

        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Rect viewRect = new Rect();
        routeMenuFinger.getGlobalVisibleRect(viewRect);
        // Raw coordinates are used because getGlobalVisibleRect gives screen-relative bounds.
        if (!viewRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            if (routeMenuFinger.isOpened()) {
                routeMenuFinger.close(true);
                return true;
            }
        }
        return false;
    }

    @Override
    public void initBindings(){
        recyclerViewTT = binding.routeTodayList;
        counter = binding.textPointsCount;
        progressWheel = binding.progressWheel;
        routeMenuFinger = binding.routeMenuFinger;
        fbFinishRoute = binding.finishRoute;
        fbAddPoint = binding.addPointToRoute;
        sync_additional_points = binding.syncAdditionalPoints;
        add_point_from_map = binding.addPointFromMap;
        build_route_by_location = binding.buildRouteByLocation;
    }

    /**
     * Resolves the weekend-visits use case on the first call, for callers outside this fragment.
     */
    public IsAllowWeekendVisitsUseCase getIsAllowWeekendVisits() {
        return isAllowWeekendVisits.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(pd != null){
            if(pd.isShowing()){
                pd.dismiss();
            }
        }
        this.binding = null;
        this.recyclerViewTT = null;
        this.adapter = null;
    }

    /**
     * Turns RecyclerView gestures into ClickListener calls with the touched row's position.
     */
    private static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener{

        private final ClickListener clickListener;
        private final GestureDetector gestureDetector;

        RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true for a single tap makes gestureDetector.onTouchEvent report
                    // true on the tap's up event. That is the point where onInterceptTouchEvent
                    // fires onClick.
                    return true;
                }
                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(motionEvent)) {
                clickListener.onClick(child, recyclerView.getChildPosition(child));
            }
            // Always returning false keeps the touch stream going to the rows themselves, so their
            // own click handling still works.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    interface ClickListener {
        void onClick(View view, int position);
        void onLongClick(View view, int position);
    }

    /**
     * Loads the filtered route and builds the adapter in doInBackground, then attaches it to the
     * list in onPostExecute. It is run again after a filter change or a successful route build.
     */
    class LoadDataRouteTask extends CoroutinesWorker<Void, Void, Void>{

        public LoadDataRouteTask(String tag) {
            super(tag);
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Skipped when the fragment has no activity. adapter then keeps its old value, or
                // stays null, and onPostExecute does nothing.
                if(getActivity() != null) {

                    LinkedList<PointsOfSale> listPointsOfSales = PointsOfSale.fillDataRoute(null, pointsFiltersSQL, enabledWorkWithoutSync, 0);

                    if (LocalSettings.isShowManufacturersOnVisitsBySalepoint()) {
                        StartActivity startActivity = (StartActivity) getActivity();
                        startActivity.getStartActivityViewModel().loadManufacturersTimeLimits(listPointsOfSales, !enabledWorkWithoutSync);
                    }

                    // The counter view is passed to the adapter together with the points, the
                    // filter-free query null and the mode flag.
                    adapter = new RouteAdapter(RouteFragment.this, listPointsOfSales, counter, null, enabledWorkWithoutSync);
                }
            } catch (Exception e){
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            try {
                // Any view work is done only when an adapter exists; otherwise the progress wheel
                // stays shown.
                if (adapter != null) {
                    recyclerViewTT.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerViewTT.setAdapter(adapter);
                    counter.setText(String.valueOf(adapter.getItemCount()));
                    // Tapping a row redraws just that row through notifyItemChanged.
                    recyclerViewTT.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerViewTT, new ClickListener() {
                        @Override
                        public void onClick(View view, int position) {
                            adapter.notifyItemChanged(position);
                        }

                        @Override
                        public void onLongClick(View view, int position) {
                        }
                    }));

                    progressWheel.setVisibility(View.GONE);

                    if (recyclerViewTT.getVisibility() == View.GONE) {
                        recyclerViewTT.setVisibility(View.VISIBLE);
                    }

                    // Handles a StartVisitEvent that arrived before the adapter existed. It runs
                    // only while the fragment is registered, that is between onStart and onStop.
                    StartVisitEvent pendingVisit = EventBus.getDefault().getStickyEvent(StartVisitEvent.class);
                    if (pendingVisit != null && EventBus.getDefault().isRegistered(RouteFragment.this)) {
                        onStartVisitEvent(pendingVisit);
                    }

                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /*
    * Module find optimal route step by step
    * */

    private MaterialDialog optimalRouteDialog;
    /**
     * Recreated on each startBuildRoute call. The cancel button in showDialogBuildRoute works on
     * the current instance.
     */
    private BuildRouteSalesPoints buildRouteSalesPoints;
    private FloatingActionButton build_route_by_location;

    /**
     * Starts building the route from the current location. Each callback stage updates one shared
     * progress dialog, and a successful finish reloads the route list.
     */
    void startBuildRoute(){
        buildRouteSalesPoints = new BuildRouteSalesPoints(getActivity(), new BuildRouteSalesPoints.CallBackListener() {
            @Override
            public void onStartGetGPSLocation() {
                showDialogBuildRoute(getString(R.string.find_gps), true, false);
            }

            @Override
            public void onErrorGetGPSLocation() {
                showDialogBuildRoute(getString(R.string.error_find_gps), false, true);
            }

            @Override
            public void onStartBuildRoute() {
                showDialogBuildRoute(getString(R.string.data_proseccing), true, false);
            }

            @Override
            public void onErrorBuildRoute() {
                showDialogBuildRoute(getString(R.string.error_data_proseccing), false, true);
            }

            @Override
            public void onFinishBuildRoute(String message, boolean successfullyFinished) {
                showDialogBuildRoute(message, false, false);

                // Only a successful build reloads the list; the message dialog is shown in both
                // cases.
                if(successfullyFinished) {
                    LoadDataRouteTask task = new LoadDataRouteTask("BuildRouteSalesPoints");
                    task.execute();
                }
            }
        });
        buildRouteSalesPoints.buildRoute();
    }

    /**
     * Creates the dialog on first use and later updates it in place. showProg shows the spinner
     * with only Cancel. Otherwise only OK is shown, plus Repeat when showRepeat is set.
     */
    void showDialogBuildRoute(String message, boolean showProg, boolean showRepeat){

        // Set back to null whenever the dialog is dismissed through these buttons, so the next
        // stage creates a fresh dialog.
        if (optimalRouteDialog == null){
            optimalRouteDialog = new MaterialDialog.Builder(getActivity())
                    .cancelable(false)
                    .customView(R.layout.layout_dialog_build_route, false)
                    .canceledOnTouchOutside(false)
                    .negativeText(R.string.canx)
                    .positiveText(R.string.ok)
                    .show();
        }

        MDButton negativeButton = optimalRouteDialog.getActionButton(DialogAction.NEGATIVE);
        MDButton positiveButton = optimalRouteDialog.getActionButton(DialogAction.POSITIVE);

        if(showProg){
            positiveButton.setVisibility(View.GONE);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(R.string.canx);
            // Cancel stops the location lookup. Errors from that call are swallowed so the dialog
            // still closes.
            negativeButton.setOnClickListener(view -> {
                try {
                    buildRouteSalesPoints.cancelFindLocation();
                }catch (Exception e){e.printStackTrace();}

                if (optimalRouteDialog != null){
                    optimalRouteDialog.dismiss();
                    optimalRouteDialog = null;
                }
            });
        } else {
            negativeButton.setVisibility(View.GONE);
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(R.string.ok);
            positiveButton.setOnClickListener(view -> {
                if (optimalRouteDialog != null){
                    optimalRouteDialog.dismiss();
                    optimalRouteDialog = null;
                }
            });
            // For example, a GPS error calls this with false and true. The spinner is hidden, and
            // OK and Repeat are both shown.
            if(showRepeat){
                negativeButton.setVisibility(View.VISIBLE);
                negativeButton.setText(R.string.repeat);
                negativeButton.setOnClickListener(view -> {
                    // Repeat keeps the open dialog, since optimalRouteDialog is still set, and
                    // starts a new build that reuses it.
                    startBuildRoute();
                });
            }
        }

        View view = optimalRouteDialog.getCustomView();
        if(view != null) {
            if (!showProg) {
                view.findViewById(R.id.progress).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.progress).setVisibility(View.VISIBLE);
            }
            TextView text = (TextView) view.findViewById(R.id.textMessage);
            text.setText(message);
        }
    }

    /*
    * QR scanner operation
    * */

    private ArrayList<PointsFilterFragment.FilterPoints> pointsFilters = new ArrayList<>();
    /**
     * SQL filter text from PointsFilterFragment. An empty value means no filter, which also
     * selects the plain filter icon.
     */
    private String pointsFiltersSQL = "";

    private SearchView pointsSearchView;

    /**
     * Starts a ZxingOrient scan with the app's colors and a scanner size from SharedStorage, 0 by
     * default. The result comes back through onActivityResult.
     */
    public boolean startQRCodeScanner() {
        ZxingOrient integrator = new ZxingOrient(this);

        integrator.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
        integrator.setInfoBoxColor(getResources().getColor(R.color.colorPrimaryDark));
        integrator.setInfo(getString(R.string.scan_info));
        integrator.setInfo(getString(R.string.scan_item));
        integrator.setIcon(R.drawable.ic_photo_red);
        integrator.setSizeScanner(SharedStorage.getInteger(getActivity(), "size_camera_scanner_width", 0),
                SharedStorage.getInteger(getActivity(), "size_camera_scanner_height", 0));

        integrator.initiateScan(Barcode.DEFAULT_CODE_TYPES);

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (requestCode == 777 && resultCode == Activity.RESULT_OK) {
            adapter.notifyDataSetChanged();
        } else {
            ZxingOrientResult scanResult = ZxingOrient.parseActivityResult(requestCode, resultCode, intent);

            if (scanResult != null) {
                String str = scanResult.getContents();
                // Passing true submits the query, so onQueryTextSubmit runs the search for the
                // scanned text.
                pointsSearchView.setQuery(str, true);
            }
        }
    }

    /**
     * Opens PointsFilterFragment with the current selection. Its callback stores the new SQL and
     * selection, updates the icon and reloads the route.
     */
    private void setPointsFilterClickListener() {
        filterPointsMenuItem.setOnMenuItemClickListener(item -> {
            PointsFilterFragment dialogFragment = new PointsFilterFragment(pointsFilters, (pointsFiltersSQL, selectedFilters) -> {
                // The lambda parameter has the same name as the field, so the field must be
                // written through RouteFragment.this.
                RouteFragment.this.pointsFiltersSQL = pointsFiltersSQL;
                pointsFilters = selectedFilters;
                setMenuFilterDrawable();
                LoadDataRouteTask task = new LoadDataRouteTask("RouteFragment");
                task.execute();
            }, true);

            dialogFragment.show(getActivity().getSupportFragmentManager(), dialogFragment.getClass().getSimpleName());

            // Returning false leaves the menu click unconsumed after the dialog is shown.
            return false;
        });
    }

    private void setMenuFilterDrawable() {
        // The plain filter icon means no filter is active; the dotted icon means a filter SQL is
        // set.
        if(pointsFiltersSQL.isEmpty()) {
            filterPointsMenuItem.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_filter_white));
        } else {
            filterPointsMenuItem.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.filter_list_dot));
        }
    }

    /**
     * Returns the lazy holder itself, so the DAO is resolved only when a caller invokes
     * getValue().
     */
    public Lazy<PointsOfSalePhotoDao> getPointsOfSalePhotoDao() {
        return pointsOfSalePhotoDao;
    }

    /**
     * Lets other classes use the same filter SQL this fragment passes to its points queries.
     */
    public String getPointsFiltersSQL() {
        return pointsFiltersSQL;
    }
}
