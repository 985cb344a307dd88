/*
 * Shows a cancelable dialog that lists brands with nested sub-brands as checkboxes, built from
 * products that have a row in TempOrderItems, and hands the ticked ids back through
 * ResultListener. Callers go through show, which copies the prior selections and compares stock
 * and price with static values left by the previous dialog to decide whether the static brandItems
 * tree can be reused. If it cannot be reused, Loader runs fill on a background thread into
 * loadedItems and then copies the result into brandItems on the UI thread. RecyclerViewAdapter
 * draws one row per top-level item and adds the children inline. Its checkbox listener keeps
 * selectedBrand and selectedSubBrand in step with the ticks, and the apply button passes those
 * lists to the listener.
 */
package renbevio.app.com.renbevio.main.activities;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.helpers.IdName;
import renbevio.app.com.renbevio.main.businessLayer.helpers.ProductFilterH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.ProductForFilter;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.List;

public class ProductsFilterDialog extends DialogFragment {
    private LinearLayoutManager listLLMManager;
    private RecyclerView rvContent;
    private ProgressBar pbProgress;
    private TextView tvEmptyList;
    /**
     * Working copies of the ids ticked in this dialog. The adapter's check listener adds and
     * removes ids here, and the apply button hands these same list objects to the listener.
     */
    ArrayList<String> selectedBrand = new ArrayList<>();
    ArrayList<String> selectedSubBrand = new ArrayList<>();
    /**
     * Set by init when stock or price differs from the value stored by the last dialog. It forces
     * onViewCreated to reload instead of reusing brandItems.
     */
    boolean needRebuildList = false;

    /**
     * Static so they carry the previous dialog's stock and price into the next dialog's comparison
     * in init.
     */
    private static String stockId = "";
    private static String priceId = "";
    /**
     * Id of the top-level entry for products with no brand. SUBBRAND_EMPTY_ID is appended to a
     * brand id to key that brand's no-sub-brand entry.
     */
    public static String BRAND_EMPTY_ID = "---";
    public static String SUBBRAND_EMPTY_ID = "---";
    ResultListener resultListener;

    /**
     * Built this way, the listener stays null and the selections stay empty, so apply only
     * dismisses.
     */
    public ProductsFilterDialog() {
    }

    /**
     * All setup goes through init. None of the arguments are saved in a Bundle.
     */
    public ProductsFilterDialog(ArrayList<String> selectedBrnd, ArrayList<String> selectedSubBrnd, String stock, String price, ResultListener listener) {

        init(selectedBrnd, selectedSubBrnd, stock, price, listener);

    }

    /**
     * Builds the dialog, makes it cancelable and shows it with its simple class name as the
     * fragment tag. The instance is returned so callers can keep a reference.
     */
    public static ProductsFilterDialog show(FragmentManager fragment, ArrayList<String> selectedBrnd, ArrayList<String> selectedSubBrnd, String stock, String price, ResultListener listener) {

        ProductsFilterDialog dialog = new ProductsFilterDialog(selectedBrnd, selectedSubBrnd, stock, price, listener);
        dialog.setCancelable(true);
        dialog.show(fragment, dialog.getClass().getSimpleName());

        return dialog;
    }

    /**
     * Copies the caller's lists into fresh ArrayLists so that ticking boxes never alters them. A
     * null stock or price keeps the stored value and does not count as a change. Example: stored
     * stock "A" and new stock "B" sets needRebuildList and stores "B".
     */
    private void init(ArrayList<String> selectedBrnd, ArrayList<String> selectedSubBrnd, String stock, String price, ResultListener listener) {
        this.selectedBrand = new ArrayList<>();
        this.needRebuildList = false;

        // A null list leaves the selection empty.
        if (selectedBrnd != null) {

            this.selectedBrand.addAll(selectedBrnd);

        }

        this.selectedSubBrand = new ArrayList<>();

        if (selectedSubBrnd != null) {

            this.selectedSubBrand.addAll(selectedSubBrnd);

        }

        if (stock != null) {

            if (!stockId.equals(stock)) {
                this.needRebuildList = true;
            }

            stockId = stock;

        }

        if (price != null) {

            if (!priceId.equals(price)) {
                this.needRebuildList = true;
            }

            priceId = price;

        }

        this.resultListener = listener;

    }

    /**
     * Shared across instances. It is the tree the adapter shows, and the cache reused when stock
     * and price are unchanged. It is only replaced in Loader.onPostExecute.
     */
    private static List<FilterItem> brandItems = new ArrayList<>();

    /**
     * Per-instance buffer that fill writes off the UI thread, so the adapter never reads a list
     * while it is being built.
     */
    private final List<FilterItem> loadedItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_product_filter_dialog, null);

        this.rvContent = (RecyclerView) view.findViewById(R.id.rvContent);
        this.pbProgress = (ProgressBar) view.findViewById(R.id.pbProgress);
        this.tvEmptyList = (TextView) view.findViewById(R.id.tvEmptyList);

        // Any failure while wiring the list or buttons is printed, and the view is still returned,
        // possibly with buttons that have no listener.
        try {

            this.listLLMManager = new LinearLayoutManager(getContext());
            this.rvContent.setLayoutManager(this.listLLMManager);
            RecyclerViewAdapter adapter = new RecyclerViewAdapter();
            this.rvContent.setAdapter(adapter);

            // A layout without this button simply leaves the action out.
            Button btnApplyTreeSelection = (Button) view.findViewById(R.id.button_apply_tree);
            if (btnApplyTreeSelection != null) {

                btnApplyTreeSelection.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (resultListener != null) {

                            // Stock is always passed as an empty string. The listener receives
                            // this dialog's own selection lists.
                            resultListener.ok("", selectedBrand, selectedSubBrand);

                        }

                        dismiss();

                    }

                });

            }

            // Cancel dismisses without calling the listener, so the caller's original lists stay
            // as they were.
            Button btnCancelTreeSelection = (Button) view.findViewById(R.id.button_cancel_tree);
            if (btnCancelTreeSelection != null) {

                btnCancelTreeSelection.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        dismiss();

                    }

                });

            }

        } catch (Exception ex) {

            ex.printStackTrace();

        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerViewAdapter adapter = new RecyclerViewAdapter();
        this.rvContent.setAdapter(adapter);

        // Reuse path: only the checked flags are refreshed from this dialog's selections.
        // Expansion flags keep whatever the last dialog left.
        if (!this.needRebuildList && ProductsFilterDialog.brandItems.size() != 0) {

            for (FilterItem item : ProductsFilterDialog.brandItems) {

                item.isChecked = ifBrandPreviousSelected(item.id);

                for (FilterItem subitem : item.children) {

                    subitem.isChecked = ifSubBrandPreviousSelected(subitem.id);

                }

            }

        } else {

            // Until onPostExecute runs, the adapter shows the old brandItems contents, which may
            // be empty.
            new Loader().execute();

        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // On each resume the dialog window is widened to full width, and its height follows the
        // content.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);

    }

    @Override
    public void onStart() {
        super.onStart();

        this.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

            }

        });

        this.getDialog().setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

            }

        });

        // Cancelling dismisses without notifying the listener.
        this.getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {

                dismiss();

            }
        });

    }

    /**
     * A null id counts as not selected. The lookup is a linear contains over the list.
     */
    private boolean ifBrandPreviousSelected(String brandId) {

        if (brandId != null) {

            return this.selectedBrand.contains(brandId);

        }

        return false;

    }

    private boolean ifSubBrandPreviousSelected(String subBrandId) {

        if (subBrandId != null) {

            return this.selectedSubBrand.contains(subBrandId);

        }

        return false;

    }

    private void fill() {

        // This runs inside Loader.doInBackground, off the UI thread. The adapter is only told
        // about the new contents in onPostExecute, where they are copied into the shared list.
        loadedItems.clear();

        // ProductFilterH derives the distinct brands and sub-brands from these rows.
        List<ProductForFilter> productsForFilter = getProductsForFilter();

        // The placeholder labels shift by one level when filtering is ordered by manufacturer. The
        // top-level empty entry then reads as the manufacturer one and the second-level entry as
        // the brand one.
        String emptyBrandLabel = LocalSettings.isFilterOrderByManufacturer() ? getString(R.string.empty_manufacturer) : getString(R.string.empty_brand);
        String emptySubBrandLabel = LocalSettings.isFilterOrderByManufacturer() ? getString(R.string.empty_brand) : getString(R.string.empty_subbrand);

        boolean existProductsWithoutBrand = ProductFilterH.INSTANCE.existProductsWithoutBrand(productsForFilter);

        // The no-brand entry goes first. It is a parent without children, so it never shows an
        // arrow.
        if (existProductsWithoutBrand) {
            FilterItem brandItem = new FilterItem(
                    ProductsFilterDialog.BRAND_EMPTY_ID,
                    emptyBrandLabel,
                    true,
                    new ArrayList<FilterItem>(),
                    false
            );
            brandItem.isChecked = ifBrandPreviousSelected(ProductsFilterDialog.BRAND_EMPTY_ID);
            brandItem.hasChildren = false;
            loadedItems.add(brandItem);
        }

        List<IdName> brands = ProductFilterH.INSTANCE.getBrands(productsForFilter);

        // With no brands, only the optional no-brand entry is kept.
        if (brands.isEmpty()) {
            return;
        }

        for (int i = 0; i < brands.size(); i++) {
            String brandId = brands.get(i).getId();

            FilterItem brandItem = new FilterItem(
                    brandId,
                    brands.get(i).getName(),
                    true,
                    new ArrayList<FilterItem>(),
                    false
            );
            brandItem.isChecked = ifBrandPreviousSelected(brandId);
            loadedItems.add(brandItem);

            boolean existBrandWithoutSubesBrand = ProductFilterH.INSTANCE.existBrandsWithoutSubBrands(productsForFilter, brandId);

            if (existBrandWithoutSubesBrand) {
                // the "no sub-brand" entry is keyed per brand as "<brandId>@<empty id>"
                FilterItem subbrand = new FilterItem(
                        brandItem.id + "@" + ProductsFilterDialog.SUBBRAND_EMPTY_ID,
                        emptySubBrandLabel,
                        false,
                        null,
                        false
                );
                // Example: brand id 7 gives the key 7@---, and selectedSubBrand must hold that key
                // for this box to start ticked.
                subbrand.isChecked = ifSubBrandPreviousSelected(brandItem.id + "@" + ProductsFilterDialog.SUBBRAND_EMPTY_ID);
                brandItem.hasChildren = true;
                // A ticked child expands its brand, so the tick is visible when the list opens.
                if (subbrand.isChecked) {
                    brandItem.isVisibleChildren = true;
                }
                brandItem.children.add(subbrand);
            }

            List<IdName> subBrands = ProductFilterH.INSTANCE.getSubBrands(productsForFilter, brandId);
            // Such a brand moves on with at most the no-sub-brand child added above.
            if (subBrands.isEmpty()) {
                continue;
            }
            for (int j = 0; j < subBrands.size(); j++) {
                String sId = subBrands.get(j).getId();

                FilterItem subbrand = new FilterItem(
                        sId,
                        subBrands.get(j).getName(),
                        false,
                        null,
                        false
                );
                // Sub-brand ids are matched as stored, without a brand prefix, so the same id
                // under two brands shares one selection state.
                subbrand.isChecked = ifSubBrandPreviousSelected(sId);
                brandItem.hasChildren = true;
                if (subbrand.isChecked) {
                    brandItem.isVisibleChildren = true;
                }
                brandItem.children.add(subbrand);
            }
        }
    }

        /**
         * Reads distinct attribute rows for products with a matching TempOrderItems row (inner
         * join). Every name lookup is left-joined, so a missing name comes back null. Rows with a
         * SortId come first in SortId order, and rows with a null SortId come last. An exception
         * is printed, and the rows read so far are returned. The cursor is closed in finally.
         */
        private List<ProductForFilter> getProductsForFilter() {
            List<ProductForFilter> list = new ArrayList<>();

            Cursor cursor = null;

            try {

                Log.d("TAG", "isFilterOrderByManufacturer: " + LocalSettings.isFilterOrderByManufacturer());
                cursor = Db.getInstance()
                        .selectSQL
                        ("SELECT DISTINCT \n" +
                                "m.Name AS ManufacturerName, p.ManufacturerId, \n" +
                                "b.Name AS BrandName, p.BrandId, \n" +
                                "sb.Name AS SubBrandName, p.SubBrandId, \n" +
                                "cof.Name AS CategoryName, p.CategoryId, \n" +
                                "sc.name AS SubCategoryName, p.SubCategoryId, \n" +
                                "scl.name AS LineName, p.SubCategoryLineId \n" +
                                "FROM Products p \n" +
                                "JOIN TempOrderItems toi ON p.ProductId = toi.ProductExtId \n" +
                                "LEFT JOIN CategoriesOfProducts cof ON p.categoryId = cof.id \n" +
                                "LEFT JOIN SubCategories sc ON p.subCategoryId = sc.id \n" +
                                "LEFT JOIN SubCategoryLines scl ON sc.id = scl.subCategoryId \n" +
                                "LEFT JOIN Manufacturers m ON p.ManufacturerId = m.Id \n" +
                                "LEFT JOIN Brands b ON p.BrandId = b.Id \n" +
                                "LEFT JOIN SubBrands sb ON p.SubBrandId = sb.Id \n"
                                + "ORDER BY CASE WHEN p.SortId IS NULL THEN 1 ELSE 0 END, p.SortId");


                // If moveToFirst fails there are no rows, and the list stays empty.
                if (cursor != null && cursor.moveToFirst()) {
                    // Column indexes are resolved once, before the row loop.
                    int manufacturerNameIndex = cursor.getColumnIndex("ManufacturerName");
                    int manufacturerIdlIndex = cursor.getColumnIndex("ManufacturerId");
                    int brandNameIndex = cursor.getColumnIndex("BrandName");
                    int brandIdIndex = cursor.getColumnIndex("BrandId");
                    int subBrandNameIndex = cursor.getColumnIndex("SubBrandName");
                    int subBrandIdIndex = cursor.getColumnIndex("SubBrandId");
                    int categoryNameIndex = cursor.getColumnIndex("CategoryName");
                    int categoryIdIndex = cursor.getColumnIndex("CategoryId");
                    int subCategoryNameIndex = cursor.getColumnIndex("SubCategoryName");
                    int subCategoryIdIndex = cursor.getColumnIndex("SubCategoryId");
                    int lineNameIndex = cursor.getColumnIndex("LineName");
                    int lineIdIndex = cursor.getColumnIndex("SubCategoryLineId");

                    do {

                        ProductForFilter filterItem = new ProductForFilter(
                                cursor.getString(manufacturerNameIndex),
                                cursor.getString(manufacturerIdlIndex),
                                cursor.getString(brandNameIndex),
                                cursor.getString(brandIdIndex),
                                cursor.getString(subBrandNameIndex),
                                cursor.getString(subBrandIdIndex),
                                cursor.getString(categoryNameIndex),
                                cursor.getString(categoryIdIndex),
                                cursor.getString(subCategoryNameIndex),
                                cursor.getString(subCategoryIdIndex),
                                cursor.getString(lineNameIndex),
                                cursor.getString(lineIdIndex)
                        );


                        list.add(filterItem);


                    } while(cursor.moveToNext());

                }

            } catch (Exception ex) {

                ex.printStackTrace();

            } finally {

                if (cursor != null) {

                    cursor.close();

                }

            }
            return list;
        }



    /**
     * Shows the progress bar, runs fill off the UI thread, then swaps the shared list and hides
     * the bar on the UI thread.
     */
    private class Loader extends AsyncTask<Void, Integer, Void> {

        protected void onPreExecute() {
            super.onPreExecute();
            pbProgress.setVisibility(View.VISIBLE);
        }

        protected Void doInBackground(Void... params) {
            fill();

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Clearing and refilling keeps the same list object that the adapter reads, rather
            // than assigning a new one.
            ProductsFilterDialog.brandItems.clear();
            ProductsFilterDialog.brandItems.addAll(loadedItems);
            rvContent.getAdapter().notifyDataSetChanged();
            pbProgress.setVisibility(View.GONE);

        }

    }

    /**
     * Each position is one top-level item from brandItems. Sub-brands are not separate positions;
     * they are checkboxes added into the parent's container while it is expanded.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ItemViewHolder> {
        private int leftMargin = 0;
        private int minHeight = 0;

        private int imageSize = 0;
        private int imagePadding = 0;

        /**
         * Converts fixed dp sizes to pixels once: a 44 dp indent for children, 48 dp for the
         * minimum row height and the arrow size, and 8 dp of arrow padding.
         */
        public RecyclerViewAdapter() {
            this.leftMargin = Convert.dipToPixels(44);
            this.minHeight = Convert.dipToPixels(48);

            this.imageSize = Convert.dipToPixels(48);
            this.imagePadding = Convert.dipToPixels(8);

        }

        @Override
        public int getItemCount() {
            return ProductsFilterDialog.brandItems.size();
        }

        @Override
        public ItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

            // Outer vertical container. Child 0 is the brand row, and any later children are
            // sub-brand checkboxes added in onBindViewHolder.
            final LinearLayout cloneQRProduct = new LinearLayout(ProductsFilterDialog.this.getContext());
            cloneQRProduct.setOrientation(LinearLayout.VERTICAL);
            cloneQRProduct.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout lloBrandItem = new LinearLayout(ProductsFilterDialog.this.getContext());
            lloBrandItem.setOrientation(LinearLayout.HORIZONTAL);
            lloBrandItem.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            cloneQRProduct.addView(lloBrandItem);

            CheckBox cb = new CheckBox(ProductsFilterDialog.this.getContext());
            cb.setMinHeight(this.minHeight);
            // A weight of 1 lets the checkbox take the width left after the fixed-size arrow.
            cb.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            cb.setText("");
            lloBrandItem.addView(cb);

            ImageView iv = new ImageView(ProductsFilterDialog.this.getContext());
            iv.setLayoutParams(new LinearLayout.LayoutParams(this.imageSize, this.imageSize, 0));
            iv.setPadding(this.imagePadding, this.imagePadding, this.imagePadding, this.imagePadding);
            lloBrandItem.addView(iv);

            return new ItemViewHolder(cloneQRProduct, cloneQRProduct, cb, iv);
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, int position) {

            FilterItem item = ProductsFilterDialog.brandItems.get(position);

            // Only parents with children get an arrow. The no-brand entry and childless brands
            // hide it.
            if (item.isParent && item.hasChildren) {

                holder.arrow.setVisibility(View.VISIBLE);

                if (item.isVisibleChildren) {

                    holder.arrow.setImageResource(R.drawable.ic_arrow_up);

                    // Holders are recycled, so sub-brand boxes from an earlier binding are removed
                    // before new ones are added, keeping child 0. Example: with 4 children, the
                    // row stays and 3 are removed.
                    if (holder.lloContainer.getChildCount() > 1) {

                        holder.lloContainer.removeViews(1, holder.lloContainer.getChildCount() - 1);

                    }

                    for (FilterItem subitem : item.children) {

                        CheckBox cb = new CheckBox(ProductsFilterDialog.this.getContext());
                        cb.setMinHeight(this.minHeight);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.leftMargin = this.leftMargin;
                        cb.setLayoutParams(params);
                        cb.setText(subitem.label);
                        // The child's tick is read from selectedSubBrand, not from
                        // subitem.isChecked.
                        cb.setChecked(ProductsFilterDialog.this.ifSubBrandPreviousSelected(subitem.id));

                        // The tag carries the FilterItem, so the shared changeListener knows which
                        // id to add or remove.
                        cb.setTag(subitem);

                        cb.setOnClickListener(this.changeListener);

                        holder.lloContainer.addView(cb);

                    }

                } else {

                    holder.arrow.setImageResource(R.drawable.ic_arrow_down);

                    if (holder.lloContainer.getChildCount() > 1) {

                        holder.lloContainer.removeViews(1, holder.lloContainer.getChildCount() - 1);

                    }

                }

            } else {

                holder.arrow.setVisibility(View.GONE);

                if (holder.lloContainer.getChildCount() > 1) {

                    holder.lloContainer.removeViews(1, holder.lloContainer.getChildCount() - 1);

                }

            }

            holder.checkbox.setText(item.label);
            holder.checkbox.setChecked(item.isChecked);

            holder.arrow.setTag(item);
            holder.arrow.setOnClickListener(this.onClickListener);

            holder.checkbox.setTag(item);
            holder.checkbox.setOnClickListener(this.changeListener);

        }

        /**
         * An arrow click toggles expansion and rebinds just that position. indexOf matches by
         * identity, since FilterItem does not override equals.
         */
        private View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                FilterItem item = (FilterItem) v.getTag();

                if (item.hasChildren) {

                    item.isVisibleChildren = !item.isVisibleChildren;

                    RecyclerViewAdapter.this.notifyItemChanged(brandItems.indexOf(item));

                }

            }

        };

        /**
         * Mirrors a click into the item and the selection lists: parents go to selectedBrand and
         * children to selectedSubBrand. remove drops only the first matching id. Ticking a brand
         * does not tick its sub-brands.
         */
        private View.OnClickListener changeListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                FilterItem item = (FilterItem) v.getTag();

                item.isChecked = ((CheckBox) v).isChecked();

                if (item.isChecked) {

                    if (item.isParent){
                        selectedBrand.add(item.id);
                    }else{
                        selectedSubBrand.add(item.id);
                    }

                } else {

                    if (item.isParent){
                        selectedBrand.remove(item.id);
                    }else{
                        selectedSubBrand.remove(item.id);
                    }

                }

            }

        };

        /**
         * itemView and lloContainer are the same outer layout. checkbox and arrow belong to the
         * brand row.
         */
        class ItemViewHolder extends RecyclerView.ViewHolder {

            CheckBox checkbox;
            ImageView arrow;
            LinearLayout lloContainer;

            public ItemViewHolder(View itemView, LinearLayout lloContainer, CheckBox cb, ImageView iv) {
                super(itemView);

                this.lloContainer = lloContainer;
                this.checkbox = cb;
                this.arrow = iv;

            }

        }

    }

    /**
     * Node of the two-level tree. Parents carry a children list, and fill builds children with
     * isParent false and a null list. hasChildren drives the arrow, and isVisibleChildren decides
     * whether children are drawn.
     */
    public class FilterItem {
        String label;
        String id;

        boolean isParent;
        ArrayList<FilterItem> children;
        boolean hasChildren;
        boolean isChecked = false;
        boolean isVisibleChildren;

        /**
         * isExpanded only seeds isVisibleChildren. hasChildren starts false and is set by fill.
         */
        public FilterItem(String id, String label, boolean isParent, ArrayList<FilterItem> children, boolean isExpanded) {

            this.label = label;
            this.id = id;
            this.isParent = isParent;
            this.children = children;
            this.isVisibleChildren = isExpanded;

        }
    }

    /**
     * Receives the result of apply: a stock value plus the ids ticked at each level.
     */
    public interface ResultListener {

        void ok(String stock, ArrayList<String> selectedBrand, ArrayList<String> selectedSubBrand);

    }

}
