/*
 * Lets the user pick points of sale from a searchable, filterable list, either to add them to the
 * salesperson's route or to return them as an assignment selection. The points query builds one of
 * two adapters, chosen by the isAssignment extra: on a worker thread at start and after filtering,
 * or on the main looper for search. The shared handler then installs that adapter, shows its size
 * and closes the progress dialog. Row checkboxes, the add-all checkbox and the adapters all work
 * on selectedPoints, which the confirm button consumes. Filter choices are restored from shared
 * storage in onCreate and written back in finish.
 */
package renbevio.app.com.renbevio.main.activities.addpoints;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.addpoints.filters.PointsFilterFragment;
import renbevio.app.com.renbevio.main.activities.fragments.RouteFragment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.clean.presentation.activity.addpoint.AddPointActivityClean;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.sudar.zxingorient.Barcode;
import me.sudar.zxingorient.ZxingOrient;
import me.sudar.zxingorient.ZxingOrientResult;

public class AddPointActivity extends AddPointActivityClean implements SearchView.OnQueryTextListener {
    /**
     * Common view of both adapters, so selectPoints can mark every row and redraw whichever list
     * is shown.
     */
    public interface IAddPointAdapter {
        List<PointsOfSale> getPoints();
        void notifyAdapterDataSetChanged();
    }

    /**
     * Points currently ticked, shared with the adapters through getSelectedPoints; every add
     * checks contains first, so a point appears at most once.
     */
    private final List<PointsOfSale> selectedPoints = new LinkedList<>();
    private Handler handler;

    private TextView counter;
    private CheckBox checkBoxAddAll;
    private SearchView pointsSearchView;
    private MenuItem filterPointsMenuItem;
    private ArrayList<PointsFilterFragment.FilterPoints> pointsFilters;

    private RecyclerView recyclerViewTT;
    private ProgressDialog pd;
    /**
     * Read from the isAssignment extra in onCreate; it picks the adapter type, the title and what
     * the confirm button does.
     */
    private boolean isAddAssignment = false;

    /**
     * Declared volatile so the UI thread sees the reference the loader thread wrote; only the
     * adapter matching isAddAssignment is ever built.
     */
    private volatile AddPointsOfSaleAdapter pointsAdapter;
    private volatile AddPointForAssignmentAdapter pointsForPAAdapter;
    /**
     * SQL condition from the filter dialog, passed with every points query; empty means no filter
     * and selects the plain filter icon.
     */
    private String pointsFiltersSQL = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_add_point_to_route);

            final Toolbar toolbar = findViewById(R.id.toolbar);
            checkBoxAddAll = findViewById(R.id.checkBoxAddAll);

            setSupportActionBar( toolbar );
            if( null != getSupportActionBar() ) {
                getSupportActionBar().setDisplayHomeAsUpEnabled( true );
            }

            Bundle extras = getIntent().getExtras();
            if( extras != null ){
                isAddAssignment = extras.getBoolean("isAssignment");
            }

            if(isAddAssignment){
                setTitle(getString(R.string.select_point_for_assign));
            }

            CardView layoutAddAll = findViewById(R.id.layoutAddAll);
            FloatingActionButton fab = findViewById(R.id.fab_confirm);

            fab.setOnClickListener( view -> setFabClickListener() );

            fab.setVisibility(View.VISIBLE);

            setAddAllBtnListener(checkBoxAddAll);

            recyclerViewTT = findViewById( R.id.all_tt_list );
            counter        = findViewById( R.id.text_points_count );

            RecyclerView.LayoutManager rtlManager = new LinearLayoutManager(this);
            recyclerViewTT.setLayoutManager( rtlManager );
            recyclerViewTT.setAdapter(null);

            // Tapping the card toggles the checkbox, which fires the add-all listener just as a
            // tap on the box would.
            layoutAddAll.setOnClickListener(v -> {
                checkBoxAddAll.setChecked(!checkBoxAddAll.isChecked());
            });
            // Filters must be loaded before loadPoints so the first query uses them, and the
            // handler must exist first, or loadPoints skips its message and the progress dialog
            // stays open.
            loadFiltersFromPrefs();
            setUpHandler();
            loadPoints();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setUpHandler(){
        // Created on the main thread in onCreate, so this callback runs on the UI thread whichever
        // thread sends the message; the message code (1 or 0) is not read.
        handler = new Handler(message -> {
            selectedPoints.clear();
            recyclerViewTT.removeAllViews();

            // If the box was checked, this fires its listener with false, which unmarks every
            // point of the new adapter and refreshes it.
            checkBoxAddAll.setChecked(false);
            if(isAddAssignment){
                for(int i = 0; i < selectedPoints.size(); i++){
                    int index = pointsForPAAdapter.getPoints().indexOf(selectedPoints.get(i));
                    if(index != -1){
                        pointsForPAAdapter.getPoints().get(index).setSelected(true);
                    }
                }
                recyclerViewTT.setAdapter(pointsForPAAdapter);
                counter.setText(String.valueOf(pointsForPAAdapter.getItemCount()));
            } else {
                recyclerViewTT.setAdapter(pointsAdapter);
                for(int i = 0; i < selectedPoints.size(); i++){
                    int index = pointsAdapter.getPoints().indexOf(selectedPoints.get(i));
                    if(index != -1){
                        pointsAdapter.getPoints().get(index).setSelected(true);
                    }
                }
                recyclerViewTT.setAdapter(pointsAdapter);
                counter.setText(String.valueOf(pointsAdapter.getItemCount()));
            }
            if (recyclerViewTT.getVisibility() == View.GONE)
                recyclerViewTT.setVisibility(View.VISIBLE);
            if (pd != null && pd.isShowing())
                pd.cancel();
            return false;
        });
    }

    /**
     * Unchecks add-all without firing its listener, so the points already chosen stay selected,
     * then reattaches the listener.
     */
    public void clearCheckbox(){
        checkBoxAddAll.setOnCheckedChangeListener(null);
        checkBoxAddAll.setChecked(false);

        setAddAllBtnListener(checkBoxAddAll);
    }

    private void setAddAllBtnListener(final CheckBox checkBoxAddAll) {
        checkBoxAddAll.setOnCheckedChangeListener((compoundButton, checked) -> {
            if(isAddAssignment){
                selectPoints(pointsForPAAdapter, checked);
            } else {
                selectPoints(pointsAdapter, checked);
            }
        });
    }
    /**
     * Ticks or unticks every point of the adapter and mirrors that in selectedPoints. Ticking is
     * refused once selectedPoints holds MAX_POINTS (10 000) entries: with 10 000 chosen, checking
     * add-all reaches the else branch and the box goes back to unchecked. Unticking always
     * proceeds.
     */
    private void selectPoints(IAddPointAdapter adapter, boolean checked){
        if(!checked || selectedPoints.size() < AddPointForAssignmentAdapter.MAX_POINTS){
            for (int i = 0; i < adapter.getPoints().size(); i++) {
                adapter.getPoints().get(i).setSelected(checked);
                if (checked) {
                    if (!selectedPoints.contains(adapter.getPoints().get(i)))
                        selectedPoints.add(adapter.getPoints().get(i));
                } else {
                    selectedPoints.remove(adapter.getPoints().get(i));
                }
            }
            adapter.notifyAdapterDataSetChanged();
        } else {
            // The box is unchecked with the listener detached, so the selection is kept.
            clearCheckbox();
        }
    }

    /**
     * Called by the adapter after each row change: add-all shows checked only when the selection
     * count equals the list size. Checking an already checked box fires no listener; otherwise the
     * listener runs selectPoints, which adds only points not yet in selectedPoints.
     */
    public void checkAddAllBtnState(int size) {
        if (selectedPoints.size() == size)
            checkBoxAddAll.setChecked(true);
        else clearCheckbox();
    }

    /**
     * Confirm button. In assignment mode the selection, even an empty one, is handed to
     * RenbevioContext and the caller gets RESULT_OK. Otherwise each selected point is added to the
     * route through the view model, a toast names one point or gives the count, the route screen
     * is shown and the activity closes; with nothing selected it only closes.
     */
    private void setFabClickListener() {
        if (isAddAssignment) {
            RenbevioContext.getInstance().setSelectedAdr(selectedPoints);
            setResult(RESULT_OK, new Intent());
            onBackPressed();
        } else if (selectedPoints.size() > 0) {
            for (int i = 0; i < selectedPoints.size(); i++) {
                getAddPointViewModel().addPointToSalerRoute(selectedPoints.get(i));
            }
            try {
                Files.addObligatoryPhotoLog("Add tt ");
                Toast.makeText(this, selectedPoints.size() == 1 ? getResources().getString(R.string.point_add_route) : getString(R.string.add_ponts_toast) + " " + selectedPoints.size(),
                        Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 1);
            onBackPressed();
        } else {
            onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem menuItem ) {
        final int id = menuItem.getItemId();
        switch ( id ) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_filter_points:
                // The dialog starts from the current filters; on apply it stores the new SQL and
                // filter list, swaps the menu icon to show whether a filter is active, and reloads
                // the list with it.
                PointsFilterFragment pointsFilterFragment = new PointsFilterFragment(pointsFilters, (sqlWhere, filters) -> {
                    pointsFiltersSQL = sqlWhere;
                    pointsFilters = filters;
                    setMenuFilterDrawable();
                    loadPoints();
                }, false);
                pointsFilterFragment.show(getSupportFragmentManager(), pointsFilterFragment.getClass().getSimpleName());
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Runs the points query off the UI thread, then messages the handler to install the result.
     * Each call builds a new adapter, so row marks live only as long as that adapter.
     */
    private void loadPoints() {
        showPD();
        Thread t = new Thread(() -> {
            try{
                if(isAddAssignment){
                    pointsForPAAdapter = new AddPointForAssignmentAdapter(AddPointActivity.this, getPointsOfSales(null));
                } else {
                    pointsAdapter = new AddPointsOfSaleAdapter(AddPointActivity.this, getPointsOfSales(null));
                }
                if (handler != null)
                    handler.sendEmptyMessage(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        t.start();
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        getMenuInflater().inflate( R.menu.menu_ser_points, menu );
        MenuItem searchItem = menu.findItem( R.id.search_item_from_menu );
        final MenuItem searchItemQr = menu.findItem( R.id.search_qr_menu );

        pointsSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        pointsSearchView.setOnQueryTextListener(this);
        filterPointsMenuItem = menu.findItem(R.id.action_filter_points);
        setMenuFilterDrawable();
        // The QR scan action is visible only while the search field is expanded; returning true
        // lets the expand and collapse go ahead.
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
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

        // startQRCodeScanner returns false, leaving the click unconsumed so normal menu handling
        // continues.
        searchItemQr.setOnMenuItemClickListener(menuItem -> startQRCodeScanner());
        return true;
    }

    /**
     * Reuses one non-cancelable dialog across loads; only the handler callback cancels it.
     */
    private void showPD() {
        if (pd == null) {
            pd = new ProgressDialog( AddPointActivity.this );
            pd.setTitle( R.string.finding );
            pd.setMessage( getString(R.string.data_loading) );
            pd.setCancelable( false );
            pd.show();
        } else {
            pd.show();
        }
    }

    /**
     * Text search on submit, also reached from a QR scan through setQuery. Unlike loadPoints, the
     * query runs in a task posted to the main looper, and the handler then installs the new
     * adapter; returning false lets the SearchView run its default action.
     */
    @Override
    public boolean onQueryTextSubmit( String s ) {
        showPD();
        new Handler( getMainLooper() ).post(() -> {
            if (isAddAssignment) {
                pointsForPAAdapter = new AddPointForAssignmentAdapter(AddPointActivity.this, getPointsOfSales(s));
            } else {
                runOnUiThread(() -> checkBoxAddAll.setChecked(false));
                pointsAdapter = new AddPointsOfSaleAdapter( AddPointActivity.this, getPointsOfSales(s) );
            }
            handler.sendEmptyMessage( 0 );
        } );
        return false;
    }

    @Override
    public boolean onQueryTextChange( final String s ) {
        // Only clearing the field triggers a reload, of all points under the current filters;
        // typed text is searched only on submit.
        if( s.equals( "" ) ) {
            showPD();
            new Handler( getMainLooper() ).post(() -> {
                if (isAddAssignment) {
                    pointsForPAAdapter = new AddPointForAssignmentAdapter(AddPointActivity.this, getPointsOfSales(null));
                } else {
                    runOnUiThread(() -> checkBoxAddAll.setChecked(false));
                    pointsAdapter = new AddPointsOfSaleAdapter(AddPointActivity.this, getPointsOfSales(null));
                }
                handler.sendEmptyMessage(0);
            });
        }
        return false;
    }

    /**
     * Uses filterPointsMenuItem, so it needs onCreateOptionsMenu to have run first; the filter
     * callback can only come from that menu.
     */
    private void setMenuFilterDrawable() {
        if (pointsFiltersSQL.isEmpty()) {
            filterPointsMenuItem.setIcon( ContextCompat.getDrawable(this , R.drawable.ic_filter_white));
        } else {
            filterPointsMenuItem.setIcon( ContextCompat.getDrawable(this , R.drawable.filter_list_dot ));
        }
    }

    @Override
    public void finish() {
        // Persists the filter SQL and the filter list as JSON, so loadFiltersFromPrefs can restore
        // both on the next start.
        sharedStorage.savePointsFilters(pointsFiltersSQL);
        String filtersGson = new Gson().toJson(pointsFilters);
        sharedStorage.savePointsFiltersAsGson(filtersGson);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Non-null only for scanner results; submitting the scanned text as the query runs
        // onQueryTextSubmit with it.
        ZxingOrientResult scanResult = ZxingOrient.parseActivityResult(requestCode, resultCode, intent);
        if(scanResult != null) {
            String result_qr = scanResult.getContents();
            pointsSearchView.setQuery(result_qr, true);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public boolean startQRCodeScanner() {
        ZxingOrient integrator = new ZxingOrient(AddPointActivity.this);
        integrator.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
        integrator.setInfoBoxColor(getResources().getColor(R.color.colorPrimaryDark));
        integrator.setInfo(getString(R.string.scan_info));
        integrator.setInfo(getString(R.string.scan_item));
        integrator.setIcon(R.drawable.ic_photo_red);
        // Scanner size comes from saved integers, 0 when none is stored.
        int width = SharedStorage.getInteger(this, "size_camera_scanner_width", 0);
        int height = SharedStorage.getInteger(this, "size_camera_scanner_height", 0);
        integrator.setSizeScanner(width, height);
        integrator.initiateScan(Barcode.DEFAULT_CODE_TYPES);
        return false;
    }

    /**
     * Inverse of finish: restores the SQL unchanged and the filter list from JSON; with no stored
     * JSON the list stays empty.
     */
    public void loadFiltersFromPrefs() {
        pointsFilters = new ArrayList<>();
        pointsFiltersSQL = sharedStorage.getPointsFilters();
        if (!sharedStorage.getPointsFiltersGson().isEmpty()) {
            Type type = new TypeToken<ArrayList<PointsFilterFragment.FilterPoints>>() { }.getType();
            pointsFilters = new Gson().fromJson(sharedStorage.getPointsFiltersGson(), type);
        }
    }

    public CheckBox getCheckBoxAddAll() {
        return checkBoxAddAll;
    }

    public List<PointsOfSale> getSelectedPoints() {
        return selectedPoints;
    }
    /**
     * filter is the search text, null for all points; pointsFiltersSQL is passed with it on every
     * call. When manufacturers are shown on visits, their time limits are loaded for these points
     * before the list is returned.
     */
    private LinkedList<PointsOfSale> getPointsOfSales(String filter) {
        LinkedList<PointsOfSale> list = PointsOfSale.findPointsOfSale(filter, pointsFiltersSQL);
        if(LocalSettings.isShowManufacturersOnVisitsBySalepoint()){
            getAddPointViewModel().loadManufacturersTimeLimits(list);
        }
        return list;
    }
}
