/*
 * Lists every point of sale returned by PointsOfSale.getAllPointsFind with their count. Each point
 * goes to PointsOfSaleByOrderAdapter together with the field-education employee id and finish as a
 * callback. The adapter reaches back through getSelectedAdr and getFab, which return the selection
 * list itself and the confirm button. Confirming adds each selected point to the route through the
 * view model, shows a toast, returns RESULT_OK and closes the screen.
 */
package renbevio.app.com.renbevio.main.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.PointsOfSaleByOrderAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.FragmentEducationRoute;
import renbevio.app.com.renbevio.main.clean.presentation.activity.salespointsbyorder.SalesPointsByOrderActivityClean;

/**
 * All points of sale of the agent, to order for a point without a visit, to start a
 * field-education visit (extra field_education_employee_id) or, with the FAB, to add the selected
 * points to today's route.
 */
public class SalesPointsByOrderActivity extends SalesPointsByOrderActivityClean {

    /**
     * Document type of the order created without a visit; PointsOfSaleByOrderAdapter sets it
     * before the points are synchronised.
     */
    public static int FAKE_VISIT_CREATE_DOC_TYPE = 0;

    /**
     * Filled from outside through getSelectedAdr, which returns this list itself rather than a
     * copy.
     */
    private final List<PointsOfSale> selectedAdr = new ArrayList<>();
    private FloatingActionButton fab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_point_to_route);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The add-all row of the shared layout is hidden on this screen.
        findViewById(R.id.layoutAddAll).setVisibility(View.GONE);

        String fieldEducationEmployeeId = getIntent().getStringExtra(FragmentEducationRoute.FIELD_EDUCATION_EMPLOYEE_ID);

        fab = findViewById(R.id.fab_confirm);
        // Starts disabled; enabling it is left to code that holds it through getFab.
        fab.setEnabled(false);
        fab.setOnClickListener(view -> addSelectedPointsToRoute());

        LinkedList<PointsOfSale> points = PointsOfSale.getAllPointsFind("", "", true, null);
        TextView counter = findViewById(R.id.text_points_count);
        // The count is of the list loaded once here and is not refreshed later in this class.
        counter.setText(String.valueOf(points.size()));

        RecyclerView recyclerView = findViewById(R.id.all_tt_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new PointsOfSaleByOrderAdapter(this, points,
                fieldEducationEmployeeId == null ? "" : fieldEducationEmployeeId, this::finish));
    }

    private void addSelectedPointsToRoute() {
        for (PointsOfSale point : selectedAdr)
            getViewModel().addPointToSalerRoute(point);
        // Exactly one point gets the singular message; otherwise the count is appended, so three
        // points give the plural text followed by " 3".
        Toast.makeText(this, selectedAdr.size() == 1 ? getString(R.string.point_add_route)
                : getString(R.string.add_ponts_toast) + " " + selectedAdr.size(), Toast.LENGTH_LONG).show();
        setResult(RESULT_OK);
        finish();
    }

    public List<PointsOfSale> getSelectedAdr() {
        return selectedAdr;
    }

    public FloatingActionButton getFab() {
        return fab;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
