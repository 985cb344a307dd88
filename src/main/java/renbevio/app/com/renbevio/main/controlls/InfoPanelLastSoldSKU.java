/*
 * A collapsible info panel that shows a product's sales history and, when the KPI setting is on, a
 * second KPI tab, in a tabbed ViewPager. The constructor copies the shared discount lists from
 * OrderDocActivity into two lists. loadInfoPanel then builds the views and fragments and hands
 * those lists to the KPI fragment. So loadInfoPanel must run before displayTotals, onScrollChanged
 * or the KPI methods, which use the views and fragments it creates. Scroll callbacks from the base
 * panel switch the arrow icon when the panel reaches its minimum or maximum height.
 */
package renbevio.app.com.renbevio.main.controlls;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.adapter.BasketViewPagerAdapter;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.ResultDiscountProduct;
import renbevio.app.com.renbevio.main.clean.presentation.fragment.lastsoldsku.LastSoldSKUFragment;
import renbevio.app.com.renbevio.main.clean.presentation.fragment.workresult.kpi.KPIFragment;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;

/**
 * Registers itself as its own scroll listener, so onScrollChanged receives every height change of
 * this panel.
 */
public class InfoPanelLastSoldSKU extends InfoPanelBase implements InfoPanelBase.OnScrollListener {
    private int minHeight;
    private int maxHeight;

    private TextView textItemName;
    private ImageView icArrowDown;

    private String posId = "";
    private String productName = "";
    private String curItemExtId = "";
    String currentDocId = "";
    /**
     * refreshDiscounts clears and refills these same list objects rather than replacing them, and
     * they are the instances handed to KPIFragment.
     */
    ArrayList<ResultDiscountProduct> discountProductsI = new ArrayList<>();
    ArrayList<ResultDiscountProduct> discountProductsII = new ArrayList<>();

    BasketViewPagerAdapter adapter;
    LastSoldSKUFragment lastSoldSKUFragment;
    KPIFragment kpiFragment;

    public InfoPanelLastSoldSKU(String docId, final String posId, final String currentItemExtId) {
        super();
        setScrollListener(this);
        currentDocId = docId;
        this.posId = posId;
        curItemExtId = currentItemExtId;
        // Fills the discount lists before loadInfoPanel creates the KPI fragment with them.
        refreshDiscounts();
    }

    @Override
    public void loadInfoPanel(Context ctx, InfoPanelBase parentPanel) {
        // maxHeight defaults to 150dp; with KPI enabled it becomes half the screen height, e.g. a
        // 1920px-tall display gives 960px.
        boolean enableKPIFragment = LocalSettings.isEnableKPIInOrderGrid();
        minHeight = Convert.dipToPixels(25);
        maxHeight = Convert.dipToPixels(150);
        if (enableKPIFragment) {
            maxHeight = calculateMaxHeight(ctx);
        }

        loadInfoPanel(ctx, parentPanel, R.layout.info_panel_item_sold, R.id.itemInfoPanel, Convert.dipToPixels(24), maxHeight, minHeight, minHeight);

        textItemName = (TextView) infoPanelLayout.findViewById(R.id.textItemName);
        icArrowDown = (ImageView) infoPanelLayout.findViewById(R.id.icArrowDown);

        TabLayout tabLayout = (TabLayout) infoPanelLayout.findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) infoPanelLayout.findViewById(R.id.vpContent);

        tabLayout.setupWithViewPager(viewPager);
        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        adapter = new BasketViewPagerAdapter(((AppCompatActivity) ctx).getSupportFragmentManager());
        lastSoldSKUFragment = new LastSoldSKUFragment(posId, curItemExtId);
        adapter.addFragment(lastSoldSKUFragment, ctx.getString(R.string.history_short));

        if (enableKPIFragment) {
            kpiFragment = new KPIFragment(posId, true, currentDocId, false, discountProductsI, discountProductsII);
            adapter.addFragment(kpiFragment, ctx.getString(R.string.kpi_title));
        } else {
            // With only the history tab added, the tab strip is hidden.
            tabLayout.setVisibility(View.GONE);
        }
        viewPager.setAdapter(adapter);

        if (enableKPIFragment) {
            // History is added first at index 0, so index 1 makes the KPI tab the one shown on
            // open.
            viewPager.setCurrentItem(1);
        }

    }


    @Override
    public void displayTotals(final String itemExtId) {
        textItemName.setText(productName);

        // Totals load only while the history fragment is visible; a hidden fragment is skipped,
        // not queued.
        if (lastSoldSKUFragment != null && lastSoldSKUFragment.isVisible()) {
            lastSoldSKUFragment.loadSoldSKUTotals(posId, itemExtId);
        }
    }

    public void displayKPI() {
        if(LocalSettings.isEnableKPIInOrderGrid()) {
            if (kpiFragment != null && kpiFragment.isVisible()) {
                kpiFragment.loadKpiData();
            }
        }
    }

    public void setProductName(String name) {
        productName = name;
    }

    @Override
    public void onScrollChanged(int curHeight) {
        // Exact equality: heights between the two limits leave the icon as it was.
        if (curHeight == minHeight) {
            icArrowDown.setImageResource(R.drawable.ic_arrow_up);
        } else if (curHeight == maxHeight) {
            icArrowDown.setImageResource(R.drawable.ic_arrow_down);
        }
    }

    private int calculateMaxHeight(Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        // Uses the display's full pixel height, whatever the panel's position on screen.
        return height / 2;
    }

    public void updateKPIByTempData() {
        if (kpiFragment != null && kpiFragment.isVisible()) {
            // The discounts are refreshed first, so the KPI update works on the latest shared
            // discount data.
            refreshDiscounts();
            kpiFragment.updateKPIByTempData();
        }
    }

    private void refreshDiscounts() {
        // When the new promo logic is enabled, the lists are left untouched and keep whatever they
        // already held.
        if (!LocalSettings.isEnableNewPromoLogic()) {
            discountProductsI.clear();
            if (OrderDocActivity.getSharedDiscountProductsI() != null) {
                discountProductsI.addAll(OrderDocActivity.getSharedDiscountProductsI());
            }
            discountProductsII.clear();
            if (OrderDocActivity.getSharedDiscountProductsII() != null) {
                discountProductsII.addAll(OrderDocActivity.getSharedDiscountProductsII());
            }
        }
    }

}
