/*
 * Shows the detail rows (code, name, count, sum) for one item of the result-of-work breakdown,
 * grouped by the dimension stored in preferences. onCreate reads the extras, maps the dimension to
 * a table name and title, and looks up the item's name for the title. It then observes the
 * inherited view model's data and calls one of two loadData overloads: by period when there is no
 * document id, or by document with the discount lists otherwise. Each emission refills the list
 * that ContentAdapter reads and swaps the progress bar for the list; mainBlock picks which count
 * field a row shows.
 */
package renbevio.app.com.renbevio.main.activities;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ActivityResultOfWorkLinkItemBinding;
import renbevio.app.com.renbevio.databinding.ItemResultOfWorkDetailItemDetailsBinding;
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkViewModel;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.presentation.activity.detailsresultofwork.DetailsResultOfWorkActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.detailsresultofwork.DetailsResultOfWorkVM;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.enums.ResultOfWorkDetalizationItems;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;

import org.jsoup.helper.StringUtil;

public class ResultOfWorkLinkItemActivity extends DetailsResultOfWorkActivity {
    private ActivityResultOfWorkLinkItemBinding binding;
    /**
     * The list ContentAdapter reads; the observer clears and refills it in place, so the adapter
     * keeps the same reference.
     */
    private ArrayList<DetailsResultOfWorkVM.ResultOfWorkDetailItem> data = new ArrayList<>();
    /**
     * True shows each row's getCount, false its getCountUnit.
     */
    private boolean mainBlock;
    /**
     * Defaults to today's period; replaced by the "periodType" extra when extras exist. It is used
     * only in the period-based load.
     */
    int periodType = ResultOfWorkViewModel.Companion.getRESULT_OF_WORK_PERIOD_TYPE_TODAY();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityResultOfWorkLinkItemBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setSupportActionBar(binding.toolbar);

            String currentDocId = null, detailItemId = null;
            ArrayList sharedDiscountProductsI = null, sharedDiscountProductsII = null;
            Integer unitId = null;
            // With no extras at all, every value stays null.
            if (getIntent().getExtras() != null) {
                mainBlock = getIntent().getExtras().getBoolean("mainBlock");
                detailItemId = getIntent().getExtras().getString("detailItemId");
                // Bundle.getInt gives 0 when the key is missing, so once extras exist unitId is
                // never null.
                unitId = getIntent().getExtras().getInt("unitId");
                currentDocId = getIntent().getExtras().getString("currentDocId");
                sharedDiscountProductsI = getIntent().getExtras().getParcelableArrayList("discountProductsI");
                sharedDiscountProductsII = getIntent().getExtras().getParcelableArrayList("discountProductsII");
                periodType = getIntent().getIntExtra("periodType",ResultOfWorkViewModel.Companion.getRESULT_OF_WORK_PERIOD_TYPE_TODAY());
            }
            // The detalization key comes from the default shared preferences, with a resource
            // default when the user has never set it. The same key is also passed to loadData.
            String detalizationItem = PreferenceManager.getDefaultSharedPreferences(App.getApp()).getString(getString(R.string.preference_key_result_of_work_detail_item), getString(R.string.preference_result_of_work_detail_item_default_value));

            // Defaults to the Brands table and brand title; the switch replaces both for the other
            // dimensions, and a value with no case keeps these defaults.
            String nameBd = "Brands";
            int title = R.string.brand_detail_title;
            switch (ResultOfWorkDetalizationItems.Companion.getById(detalizationItem)) {
                case MANUFACTURER:
                    nameBd = "Manufacturers";
                    title = R.string.details_by_manufacturer;
                    break;
                case CATEGORY:
                    nameBd = "CategoriesOfProducts";
                    title = R.string.details_by_category;
                    break;
                case SUBCATEGORY:
                    nameBd = "SubCategories";
                    title = R.string.details_by_subcategory;
                    break;
                case LINE:
                    nameBd = "SubCategoryLines";
                    title = R.string.details_by_line;
                    break;
                case SUBBRAND:
                    nameBd = "SubBrands";
                    title = R.string.details_by_subbrand;
                    break;
                case GROUP:
                    nameBd = "GroupsOfProducts";
                    title = R.string.details_by_group;
                    break;
            }

            // The id "000000" stands for no specific item, so the title is used without a name
            // lookup.
            if (!detailItemId.equals("000000")) {
                // quotes are doubled so the id stays inside the SQL string literal
                String name = Db.getInstance().getDataStringValue("select ' ' || Name from " + nameBd + " where id = '" + detailItemId.replace("'", "''") + "'", "");
                // The query prefixes Name with a space, so the title and the name read as two
                // words when joined.
                setTitle(getString(title) + name);
            } else {
                setTitle(getString(title));
            }

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            binding.rvContent.setAdapter(new ContentAdapter());

            // The progress bar shows and the list stays hidden until the first data emission
            // arrives.
            binding.pbProgress.setVisibility(View.VISIBLE);
            binding.rvContent.setVisibility(View.GONE);

            // Every emission replaces the whole list rather than appending, then shows the list
            // and redraws all rows.
            getViewModel().getData().observe(this, data -> {
                this.data.clear();
                this.data.addAll(data);

                binding.pbProgress.setVisibility(View.GONE);
                binding.rvContent.setVisibility(View.VISIBLE);

                binding.rvContent.getAdapter().notifyDataSetChanged();
            });

            // Blank here means null, empty or whitespace only; such a screen loads by period,
            // while a real document id loads with its discount lists.
            if (StringUtil.isBlank(currentDocId)) {
                getViewModel().loadData(unitId, detailItemId,detalizationItem,periodType);
            } else {
                getViewModel().loadData(currentDocId, unitId, detailItemId, sharedDiscountProductsI, sharedDiscountProductsII, detalizationItem);
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in my docs", e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    private class ContentAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a parent, so the row's own layout params from XML are not applied
            // against the RecyclerView.
            ItemResultOfWorkDetailItemDetailsBinding binding = ItemResultOfWorkDetailItemDetailsBinding.inflate(LayoutInflater.from(parent.getContext()));
            return new ItemViewHolder(binding.getRoot(), binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            DetailsResultOfWorkVM.ResultOfWorkDetailItem item = data.get(position);

            holder.binding.tvCode.setText(item.getCode());
            holder.binding.tvName.setText(item.getName());
            // mainBlock is set once from the extras, so every row shows the same kind of count.
            if (mainBlock) {
                holder.binding.tvCount.setText(item.getCount());
            } else {
                holder.binding.tvCount.setText(item.getCountUnit());
            }
            holder.binding.tvSum.setText(item.getSum());
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

    }

    /**
     * Holds the row binding so onBindViewHolder can set fields without findViewById.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemResultOfWorkDetailItemDetailsBinding binding;

        public ItemViewHolder(@NonNull View itemView, ItemResultOfWorkDetailItemDetailsBinding binding) {
            super(itemView);

            this.binding = binding;
        }
    }

}
