/*
 * Builds a tabbed screen of up to three fragments (KPI, sale plans, result of work), chosen by
 * intent extras and a settings flag. onCreate reads the document id, form, temp-order flag, point
 * id and stage from the intent, and can copy the discount product lists held by OrderDocActivity.
 * It then adds the chosen fragments to a BasketViewPagerAdapter in a fixed order, attaches the
 * adapter to the ViewPager linked with the TabLayout, and finally gives the tabs view ids by
 * position. Any exception during setup goes to ErrorHandler instead of ending the activity.
 */
package renbevio.app.com.renbevio.main.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkFragment;
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.SalePlansFragment;
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.adapter.BasketViewPagerAdapter;
import renbevio.app.com.renbevio.main.clean.presentation.fragment.workresult.kpi.KPIFragment;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;

public class ResultOfWorkActivity extends RenbevioActivity {


    private Toolbar toolbar;

    /**
     * Intent extra keys that callers use to pass the document context and the display options read
     * in onCreate.
     */
    public static final String TEMP_ORDER = "temp_order";

    public static final String CURRENT_DOC_ID = "current_doc_id";
    public static final String CURRENT_DOC_FORM = "current_doc_form";
    public static final String TT_EXT_ID = "ttExtId";
    public static final String FRAGMENT_TAG_CONTENT = "fragment_tag_content";

    /**
     * Key for an int that must be one of the three stage constants below; any other value adds no
     * fragment at all.
     */
    public static final String SINGLE_FRAGMENT_STAGE = "single_fragment_stage";
    public static final String RESULT_OF_WORK_BY_MOUNT_PERIOD = "result_of_work_by_mount_period";
    public static final int SHOW_ALL_FRAGMENTS = 0;
    public static final int SHOW_ONLY_SALE_PLANS = 1;
    public static final int SHOW_ONLY_RESULT_OF_WORKS = 2;
    public static final String GET_DISCOUNTS = "get_discounts";
    public static final String SHOW_KPI_FROM_ORDER = "SHOW_KPI";
    /**
     * Stays SHOW_ALL_FRAGMENTS when the extra is missing, so by default every tab is shown.
     */
    int showSingleFragmentStage = 0;
    boolean isResultOfWorkByMountPeriodType = false;


    private String currentDocId;
    private String currentDocForm;
    private boolean isTempOrder;
    private String ttExtId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setUrgentContentView(R.layout.activity_result_of_work_activity);
            toolbar = findViewById(R.id.toolbar);

            TabLayout tabLayout = findViewById(R.id.tabLayout);
            ViewPager vpBasketContent = findViewById(R.id.vpContent);

            setSupportActionBar(toolbar);
            setTitle(getString(R.string.result_of_work_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Start as empty lists so the fragments always get non-null lists, even when discounts
            // are not requested or OrderDocActivity has none.
            ArrayList sharedDiscountProductsI = new ArrayList<>();
            ArrayList sharedDiscountProductsII = new ArrayList<>();
            boolean showKpiOnResultOfWorkOpen = false;
            if (getIntent() != null) {
                currentDocId = getIntent().getStringExtra(CURRENT_DOC_ID);
                currentDocForm = getIntent().getStringExtra(CURRENT_DOC_FORM);
                isTempOrder = getIntent().getBooleanExtra(TEMP_ORDER, false);
                ttExtId = getIntent().getStringExtra(TT_EXT_ID);
                showKpiOnResultOfWorkOpen = getIntent().getBooleanExtra(SHOW_KPI_FROM_ORDER, false);
                showSingleFragmentStage = getIntent().getIntExtra(SINGLE_FRAGMENT_STAGE, SHOW_ALL_FRAGMENTS);
                isResultOfWorkByMountPeriodType = getIntent().getBooleanExtra(RESULT_OF_WORK_BY_MOUNT_PERIOD, false);

                if (getIntent().getBooleanExtra(GET_DISCOUNTS, false)) {
                    if (OrderDocActivity.getSharedDiscountProductsI() != null) {
                        // Copied into a new list, so the fragments do not share a list object with
                        // OrderDocActivity's static field.
                        sharedDiscountProductsI = new ArrayList<>(OrderDocActivity.getSharedDiscountProductsI());
                    }
                    if (OrderDocActivity.getSharedDiscountProductsII() != null) {
                        sharedDiscountProductsII = new ArrayList<>(OrderDocActivity.getSharedDiscountProductsII());
                    }
                }
            }
            // The tab strip is made visible only in all-fragments mode; a single-fragment screen
            // keeps the visibility the layout gives it.
            if (showSingleFragmentStage == SHOW_ALL_FRAGMENTS) {
                tabLayout.setVisibility(View.VISIBLE);
            }
            vpBasketContent.setVisibility(View.VISIBLE);
            // The tabs are filled from the adapter set further down, so they come out in the order
            // the fragments are added.
            tabLayout.setupWithViewPager(vpBasketContent);

            BasketViewPagerAdapter basketViewPagerAdapter = new BasketViewPagerAdapter(getSupportFragmentManager());
            // KPI needs the intent flag, the KPI setting, a point id and all-fragments mode; it is
            // added first, so it becomes tab 0.
            if (showKpiOnResultOfWorkOpen && LocalSettings.isEnableKpiForm() && ttExtId != null && showSingleFragmentStage == SHOW_ALL_FRAGMENTS) {
                Fragment f = new KPIFragment(ttExtId, isTempOrder, currentDocId, true, sharedDiscountProductsI, sharedDiscountProductsII);
                basketViewPagerAdapter.addFragment(f, getString(R.string.kpi_title));
            }
            if (showSingleFragmentStage == SHOW_ALL_FRAGMENTS || showSingleFragmentStage == SHOW_ONLY_SALE_PLANS) {
                Fragment f = new SalePlansFragment(currentDocId, currentDocForm, true, isTempOrder, ttExtId, sharedDiscountProductsI, sharedDiscountProductsII);
                basketViewPagerAdapter.addFragment(f, getString(R.string.plans));
            }
            if (showSingleFragmentStage == SHOW_ALL_FRAGMENTS || showSingleFragmentStage == SHOW_ONLY_RESULT_OF_WORKS) {
                // Replaces the title set above whenever the result-of-work fragment is part of the
                // screen.
                setTitle(getString(R.string.result_of_work_fragment_title));

                Fragment f = new ResultOfWorkFragment(currentDocId, currentDocForm, true, isTempOrder, isResultOfWorkByMountPeriodType, ttExtId, sharedDiscountProductsI, sharedDiscountProductsII);
                basketViewPagerAdapter.addFragment(f, getString(R.string.result_of_work_fragment_title));
            }
            vpBasketContent.setAdapter(basketViewPagerAdapter);
            // Tab ids are given by position and must match the order in which fragments were
            // added: with KPI it is 0 KPI, 1 plans, 2 result; without it, 0 plans, 1 result.
            // Single-fragment screens give no tab ids.
            if (showKpiOnResultOfWorkOpen && LocalSettings.isEnableKpiForm() && showSingleFragmentStage == SHOW_ALL_FRAGMENTS) {
                tabLayout.getTabAt(0).setId(R.id.kpi_fragment);
                tabLayout.getTabAt(1).setId(R.id.sale_plans_fragment);
                tabLayout.getTabAt(2).setId(R.id.order_basket_activity_tab_work);
            }
            else {
                if (showSingleFragmentStage == SHOW_ALL_FRAGMENTS) {
                    tabLayout.getTabAt(0).setId(R.id.sale_plans_fragment);
                    tabLayout.getTabAt(1).setId(R.id.order_basket_activity_tab_work);
                }
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in result of work", e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar Up arrow behaves like the back button; other items go to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }
}
