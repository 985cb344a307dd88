/*
 * Lists the user's points of sale on the route, with text search, search by scanned QR code and an
 * optional week calendar for picking a route date. Every load (initial, date change, search
 * submit, clearing the search) shows the shared progress dialog and builds a new
 * PointsOfSaleAdapter on a background thread. The same thread can attach manufacturer time limits,
 * then sends a message to dataHandler, which installs the adapter on the main thread, updates the
 * counter and closes the dialog. The activity is registered with EventBus from onStart to onStop
 * and finishes when a sticky StartVisitEvent arrives.
 */
package renbevio.app.com.renbevio.main.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.CalendarUtils;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.PointsOfSaleAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSalePhotoDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesManufacturersDao;
import renbevio.app.com.renbevio.main.events.StartVisitEvent;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;

import kotlin.Lazy;

import me.sudar.zxingorient.Barcode;
import me.sudar.zxingorient.ZxingOrient;
import me.sudar.zxingorient.ZxingOrientResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.java.KoinJavaComponent;

public class SalesPointsActivity extends RenbevioActivity implements SearchView.OnQueryTextListener {
    private SearchView pointsSearchView;
    /**
     * Created once by showPD and reused by every later load; closed by dataHandler.
     */
    private ProgressDialog pd;

    private MaterialCalendarView materialCalendarView;
    /**
     * Built in onCreate without a Looper argument, so it runs its callback on the main thread even
     * when background threads send the message.
     */
    private Handler dataHandler;
    private RecyclerView recyclerViewTT;
    private TextView counter;
    /**
     * Null until a date is picked in the calendar. Text searches pass it so results follow the
     * chosen date, while clearing the search reloads without it.
     */
    private Date selectedDate;
    private PointsOfSaleAdapter pointsAdapter;
    /**
     * Koin lazy injection; each DAO is resolved on its first getValue call.
     */
    private final Lazy<PointsOfSalePhotoDao> pointsOfSalePhotoDao = KoinJavaComponent.inject(PointsOfSalePhotoDao.class);
    private final Lazy<SalerRoutesManufacturersDao> salerRoutesManufacturersDao = KoinJavaComponent.inject(SalerRoutesManufacturersDao.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUrgentContentView(R.layout.activity_sales_points);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // The calendar range runs from the settings-based current date up to 14 days later; for
        // example, opened on the 1st, the last selectable day is the 15th.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 14);

        Date minimumDate = Convert.getJavaDateWithSettingsTrueTimeFromCalendar();

        materialCalendarView = findViewById(R.id.calendarView);

        materialCalendarView.state().edit()
                .setFirstDayOfWeek(Calendar.MONDAY)
                .setMinimumDate(minimumDate)
                .setMaximumDate(CalendarDay.from(CalendarUtils.getYear(calendar), CalendarUtils.getMonth(calendar), CalendarUtils.getDay(calendar)))
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .commit();

        materialCalendarView.setArrowColor(getResources().getColor(R.color.white));
        materialCalendarView.setTileHeightDp(42);

        materialCalendarView.setHeaderTextAppearance(R.style.Calendar);
        materialCalendarView.setWeekDayTextAppearance(R.style.Calendar);
        materialCalendarView.setDateTextAppearance(R.style.Calendar);

        // The minimum date is also preselected, so the calendar opens on today.
        materialCalendarView.setDateSelected(minimumDate, true);

        materialCalendarView.setOnDateChangedListener((widget, date, selected) -> {
            try {
                // A date is loaded only when getCountOfRoutesHaveDiffRoute is true. Otherwise a
                // future date only shows a toast saying the route coincides, and a past or current
                // date does nothing.
                if (PointsOfSale.getCountOfRoutesHaveDiffRoute()) {
                    selectedDate = date.getDate();
                    setView(selectedDate);
                } else {
                    // compareTo below zero means now is before the picked date, i.e. the picked
                    // day is later than this moment.
                    if (Calendar.getInstance().getTime().compareTo(date.getDate()) < 0) {
                        Toast toast = Toast.makeText(this, getString(R.string.your_route) + Convert.dateToString(date.getCalendar()) + " " + getString(R.string.coincidence_route), Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        recyclerViewTT = findViewById(R.id.all_tt_list);
        counter = findViewById(R.id.text_points_count);

        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title adds a date string from Convert to the points-of-sale label.
        setTitle(getString(R.string.my_points_of_sale) + " " + Convert.getSqlDateFromCalendar());

        // The calendar stays hidden until the calendar_filter_tt menu item toggles it.
        materialCalendarView.setVisibility(View.GONE);

        recyclerViewTT.setLayoutManager(new LinearLayoutManager(this));
        // No adapter is set until the first background load finishes.
        recyclerViewTT.setAdapter(null);

        // Messages 0 and 1 are handled the same way: the old rows are removed, the freshly built
        // pointsAdapter is installed and the counter shows its item count. The dialog is cancelled
        // only if it is showing.
        dataHandler = new Handler(message -> {
            recyclerViewTT.removeAllViews();
            recyclerViewTT.setAdapter(pointsAdapter);
            counter.setText(String.valueOf(pointsAdapter.getItemCount()));
            if (recyclerViewTT.getVisibility() == View.GONE) {
                recyclerViewTT.setVisibility(View.VISIBLE);
            }
            if (pd != null && pd.isShowing()) {
                pd.cancel();
            }
            return false;
        });

        // The initial load uses a null date, the same request that clearing the search makes.
        setView(null);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Up finishes the activity directly instead of going through onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.calendar_filter_tt) {

            if (materialCalendarView.getVisibility() == View.GONE) {
                materialCalendarView.setVisibility(View.VISIBLE);
            } else {
                materialCalendarView.setVisibility(View.GONE);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_my_sale_points, menu);

        final MenuItem item = menu.findItem(R.id.search_item_from_menu);
        final MenuItem searchItemQr = menu.findItem(R.id.search_qr_menu);
        // Unlimited max width lets the expanded search field take the whole toolbar.
        pointsSearchView = (SearchView) MenuItemCompat.getActionView(item);
        pointsSearchView.setOnQueryTextListener(this);
        pointsSearchView.setMaxWidth(Integer.MAX_VALUE);
        // The calendar filter item is shown only when the today-filter setting is on; otherwise it
        // keeps its visibility from the menu resource.
        if (LocalSettings.isEnableTodayFilter()) {
            menu.findItem(R.id.calendar_filter_tt).setVisible(true);
        }

        // The QR search item is visible only while the search field is expanded.
        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                searchItemQr.setVisible(true);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                searchItemQr.setVisible(false);
                return true;
            }
        });

        searchItemQr.setOnMenuItemClickListener(menuItem -> {
          return startQRCodeScanner();
        });
        return true;
    }

    /**
     * pointsAdapter is assigned on the worker thread and read on the main thread in dataHandler,
     * so installing it must stay inside the handler callback.
     */
    private void setView(final Date date) {
        showPD();
        Date dateFilter = date;
        try {
            new Thread(() -> {
                LinkedList<PointsOfSale> pointsOfSales = PointsOfSale.fillDataRoute(dateFilter, 0);
                pointsAdapter = new PointsOfSaleAdapter(SalesPointsActivity.this, pointsOfSales);
                initManufacturers(pointsOfSales);
                // dataHandler is created in onCreate before the first setView, so this check
                // guards only against it being null.
                if (dataHandler != null) {
                    dataHandler.sendEmptyMessage(1);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Resets the adapter's clicked flag when the user returns, so a point can be opened
            // again.
            if (recyclerViewTT != null && recyclerViewTT.getAdapter() != null) {
                ((PointsOfSaleAdapter) recyclerViewTT.getAdapter()).setClicked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStart() {
        // Registering here and unregistering in onStop keeps the subscription only while the
        // activity is started.
        super.onStart();
        //Регистрация класса в EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Метод для приема сообщений по локальной шине Post на начало визита для закрытия активити
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStartVisitEvent(StartVisitEvent event) {
        // Because the subscription is sticky, a StartVisitEvent posted before registration is
        // delivered on register and closes the list at once.
        finish();
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        showPD();
        new Thread(() -> {
            LinkedList<PointsOfSale> list = PointsOfSale.getAllPointsFind(query, "", false, selectedDate);
            pointsAdapter = new PointsOfSaleAdapter(SalesPointsActivity.this, list);
            initManufacturers(list);
            dataHandler.sendEmptyMessage(0);
        }).start();
        return false;
    }

    /**
     * При удалении текста запрос данных в фоновом потоке
     */
    @Override
    public boolean onQueryTextChange(final String newText) {
        // Only a fully cleared query reloads; typing other text does nothing until submit. The
        // reload ignores selectedDate and uses a null date.
        if (newText.equals("")) {
            showPD();
            new Thread(() -> {
                LinkedList<PointsOfSale> list = PointsOfSale.fillDataRoute(null, 0);
                pointsAdapter = new PointsOfSaleAdapter(SalesPointsActivity.this, list);
                initManufacturers(list);
                dataHandler.sendEmptyMessage(0);

            }).start();
        }
        return false;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Request code 777 with RESULT_OK only redraws the current adapter. Any other result is
        // treated as a possible scan; a parsed code is put in the search field with submit set to
        // true, which triggers onQueryTextSubmit.
        if (requestCode == 777 && resultCode == Activity.RESULT_OK) {
            pointsAdapter.notifyDataSetChanged();
        }
        else {
            ZxingOrientResult scanResult = ZxingOrient.parseActivityResult(requestCode, resultCode, data);
            if (scanResult != null) {
                pointsSearchView.setQuery(scanResult.getContents(), true);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The dialog cannot be cancelled by the user, so it closes only through dataHandler.
     */
    private void showPD() {
        if (pd == null) {
            pd = new ProgressDialog(this);
            pd.setTitle(R.string.finding);
            pd.setMessage(getString(R.string.data_loading));
            pd.setCancelable(false);
            pd.show();
        } else {
            pd.show();
        }
    }

    public boolean startQRCodeScanner() {
        ZxingOrient integrator = new ZxingOrient(SalesPointsActivity.this);
        integrator.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));

        integrator.setInfoBoxColor(getResources().getColor(R.color.colorPrimaryDark));
        integrator.setInfo(getString(R.string.scan_info));
        integrator.setInfo(SalesPointsActivity.this.getString(R.string.scan_item));
        integrator.setIcon(R.drawable.ic_photo_red);
        // Scanner width and height come from SharedStorage and are 0 when never stored.
        int w = SharedStorage.getInteger(SalesPointsActivity.this, "size_camera_scanner_width", 0);
        int h = SharedStorage.getInteger(SalesPointsActivity.this, "size_camera_scanner_height", 0);
        integrator.setSizeScanner(w, h);
        integrator.initiateScan(Barcode.DEFAULT_CODE_TYPES);
        // Returning false from the QR menu listener leaves the menu click to normal handling as
        // well.
        return false;
    }

    public Lazy<PointsOfSalePhotoDao> getPointsOfSalePhotoDao() {
        return pointsOfSalePhotoDao;
    }

    /**
     * Runs on the worker thread before the handler message, so each point has its time limits when
     * the adapter is shown. It does nothing when the setting is off, and otherwise makes one DAO
     * query per point by its route id.
     */
    private void initManufacturers(LinkedList<PointsOfSale> list) {
        if (!LocalSettings.isShowManufacturersOnVisitsBySalepoint()) {
            return;
        }
        for (PointsOfSale pointsOfSale : list) {
            pointsOfSale.setManufacturerTimeLimits(salerRoutesManufacturersDao.getValue().getManufacturerTimeLimitsBySalerRouteId(pointsOfSale.getIdInRoute()));
        }
    }
}
