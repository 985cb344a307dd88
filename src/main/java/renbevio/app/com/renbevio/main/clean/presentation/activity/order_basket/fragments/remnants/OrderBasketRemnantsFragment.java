/*
 * Shows the products of one order basket that carry a non-empty remnants value, as a list of name
 * and quantity rows plus a count label. The order id comes from the fragment arguments in
 * onCreate, and onCreateView then sets up the RecyclerView and calls initializeAdapter. That
 * method fills the shared remnants list from a database query and attaches an adapter that reads
 * the same list directly. The number of rows loaded is kept in productsCount for callers.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.remnants;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.OrderBasketRemnantsFragmentBinding;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class OrderBasketRemnantsFragment extends Fragment {

    /**
     * An empty id means no order: initializeAdapter then skips the query and shows an empty list
     * with a count of 0.
     */
    private String         docID      = "";
    /**
     * Set only at the end of initializeAdapter, so it reads 0 until the view has been created.
     */
    private int productsCount;
    /**
     * Both this fragment and the inner adapter use this list. It is cleared and refilled on each
     * load, so row positions match the query order, which is sorted by product name.
     */
    private List<RemnantItem> remnants   = new ArrayList<>();
    private OrderBasketRemnantsFragmentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments docID keeps its empty default, and no query is run later.
        if (getArguments() != null) {
            docID = getArguments().getString("DocID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = OrderBasketRemnantsFragmentBinding.inflate(inflater);
        try {

            binding.orderListBasketForm1.setLayoutManager(new LinearLayoutManager(getContext()));
            // Row count varies with the loaded data, so the list is not told its size is fixed.
            binding.orderListBasketForm1.setHasFixedSize(false);
            initializeAdapter();

        } catch (Exception e) {
            ErrorHandler.catchError("Exception in Basket.onCreate", e);
        }

        return binding.getRoot();
    }

    private void initializeAdapter() {
        remnants.clear();
        // Only a non-empty id triggers the query. Otherwise the list stays empty but the adapter
        // and the count label are still set below.
        if (!docID.equals("")) {

            // single quotes are doubled so the id cannot break out of the SQL literal
            String selectSQL = String.format("SELECT tio.*, p.* \n" +
                    "FROM TempOrderItems tio \n" +
                    "JOIN Products p ON p.ProductId = tio.ProductExtID \n" +
                    "WHERE tio.OrderHeaderID = '%s' AND tio.Remnants IS NOT NULL AND tio.Remnants != ''\n" +
                    "ORDER BY p.Name ASC", docID.replace("'", "''"));
            Cursor c = Db.getInstance().selectSQL(selectSQL);
            // A null cursor is treated like an empty result.
            if (c != null) {
                try {
                    if (c.moveToFirst()) {
                        // Column positions are looked up once from the first row and reused for
                        // every row.
                        int nameColumnIndex = c.getColumnIndex("Name");
                        int remnantsIndex = c.getColumnIndex("Remnants");
                        do {

                            remnants.add(new RemnantItem(c.getString(nameColumnIndex), c.getFloat(remnantsIndex)));
                        } while (c.moveToNext());
                    }
                } catch (Exception ex) {
                    ErrorHandler.catchError("Exception in tree)", ex);
                } finally {
                    // The cursor is closed even when reading a row fails. Rows read before the
                    // failure stay in the list.
                    c.close();
                }
            }
        }

        BasketRemnantsAdapter basketRemnantsAdapter = new BasketRemnantsAdapter();
        binding.orderListBasketForm1.setAdapter(basketRemnantsAdapter);
        // The label and productsCount both come from the list size, so they always match the rows
        // shown.
        binding.tvCountRemnants.setText(String.valueOf(remnants.size()));
        basketRemnantsAdapter.notifyDataSetChanged();
        productsCount = remnants.size();
    }

    public int getProductsCount() {
        return productsCount;
    }

    /**
     * Keeps no data of its own. Item count and row contents come straight from the fragment's
     * remnants list.
     */
    private class BasketRemnantsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public BasketRemnantsAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_basket_remnants_item, viewGroup, false);
            return new ProductViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            ProductViewHolder basketItem = (ProductViewHolder) holder;
            RemnantItem item = remnants.get(i);
            basketItem.prodName.setText(item.name);
            // A float is shown with String.valueOf, so a quantity of 5 appears as "5.0".
            basketItem.prodQuan.setText(String.valueOf(item.quantity));
        }

        @Override
        public int getItemCount() {
            return remnants.size();
        }
    }

    /**
     * Looks up the two text views once per inflated row so that binding only sets their text.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder {
        final TextView prodName;
        final TextView prodQuan;

        ProductViewHolder(View itemView) {
            super(itemView);
            prodName = itemView.findViewById(R.id.prod_name);
            prodQuan = itemView.findViewById(R.id.prod_quantity);
        }
    }

    /**
     * Holds one row of the query result. It is created in initializeAdapter for each cursor row.
     */
    public class RemnantItem {
        public String name;
        public float quantity;

        public RemnantItem(){}

        public RemnantItem(String name, float quantity) {
            this.name = name;
            this.quantity = quantity;
        }
    }

}
