/*
 * Shows a document's lines in a plain RecyclerView with dividers, built in code. onCreate reads
 * the extras and hands the list from loadProducts, with the document type, to ProductsAdapter.
 * loadProducts picks one of three SQL queries by type and runs it through Db with the document id
 * as the only argument. It turns each row, sorted by product name, into a ProductElement. Up in
 * the action bar finishes the activity.
 */
package renbevio.app.com.renbevio.main.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import renbevio.app.com.renbevio.main.adapters.ProductsAdapter;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.ProductElement;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.utils.Convert;

/**
 * The product lines of one document from My documents. Extras: DocID, DocType (1 order, 3
 * remnants, 4 returns, 5 vanselling; the MyDocumentsActivity codes). Prices are shown for orders
 * only.
 */
public class DocsProdDetailsActivity extends RenbevioActivity {

    /**
     * Only these two codes select their own tables; every other code is read as an order.
     */
    private static final int DOC_TYPE_REMNANT = 3;
    private static final int DOC_TYPE_RETURN = 4;

    /**
     * loadProducts reads columns by index, so their order matters: 0 Name, 1 EAN, 2 Quantity, 3
     * Price, 4 Discount, 5 ItemTax, 6 UnitId, 7 UnitFactor.
     */
    private static final String SQL_ORDER_ITEMS = "SELECT p.Name, p.EAN, oi.Quantity, oi.Price, oi.Discount, p.ItemTax, p.UnitId, p.UnitFactor " +
            "FROM OrderItems oi JOIN Products p ON oi.ProductExtID = p.ProductId WHERE oi.OrderHeaderID = ? ORDER BY p.Name";
    /**
     * Remnant and return queries return only Name, EAN and Quantity at indexes 0 to 2; the ? is
     * bound to DocID.
     */
    private static final String SQL_REMNANT_ITEMS = "SELECT p.Name, p.EAN, rd.Quantity FROM RemnantDocumentsDetails rd " +
            "JOIN Products p ON rd.ProductId = p.ProductId WHERE rd.RemnantDocID = ? ORDER BY p.Name";
    private static final String SQL_RETURN_ITEMS = "SELECT p.Name, p.EAN, rd.Quantity FROM ReturnDocumentsDetails rd " +
            "JOIN Products p ON rd.ProductId = p.ProductId WHERE rd.ReturnDocID = ? ORDER BY p.Name";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String docId = getIntent().getStringExtra("DocID");
        // A missing DocType defaults to 1, the order code.
        int docType = getIntent().getIntExtra("DocType", 1);

        RecyclerView recyclerView = new RecyclerView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));
        // The list is read from the database during onCreate, before setContentView, and passed
        // with docType to ProductsAdapter.
        recyclerView.setAdapter(new ProductsAdapter(loadProducts(docId, docType), docType));
        setContentView(recyclerView);
    }

    private List<ProductElement> loadProducts(String docId, int docType) {
        List<ProductElement> products = new ArrayList<>();
        // A missing DocID yields an empty list, and so an empty screen, without running a query.
        if (docId == null) return products;

        // Example: DocType 5 is neither 3 nor 4, so isOrder is true and the order query runs; the
        // default 1 goes the same way.
        boolean isOrder = docType != DOC_TYPE_REMNANT && docType != DOC_TYPE_RETURN;
        String sql = docType == DOC_TYPE_REMNANT ? SQL_REMNANT_ITEMS : docType == DOC_TYPE_RETURN ? SQL_RETURN_ITEMS : SQL_ORDER_ITEMS;
        Cursor cursor = Db.getInstance().selectSQL(sql, new String[]{docId});
        // A null cursor is treated like a query with no rows.
        if (cursor == null) return products;
        try {
            while (cursor.moveToNext()) {
                // Order rows pass columns 0, 2, 3, 1, 4, 5, 6, 7 in that order; other rows pass 0,
                // 2, then 0, 1, 0, 0, so zeros go where the order branch passes Price, Discount
                // and ItemTax.
                ProductElement product = isOrder
                        ? new ProductElement(cursor.getString(0), cursor.getDouble(2), cursor.getDouble(3), cursor.getString(1),
                        cursor.getDouble(4), cursor.getDouble(5), cursor.getInt(6), cursor.getDouble(7))
                        : new ProductElement(cursor.getString(0), cursor.getDouble(2), 0, cursor.getString(1), 0, 0);
                // quantityS is filled from quantity before prepare() is called on the element.
                product.quantityS = Convert.doubleToTwoDigitsOrInt(product.quantity);
                product.prepare();
                products.add(product);
            }
        } finally {
            // Closed in finally, so an exception while reading rows still releases the cursor.
            cursor.close();
        }
        return products;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow, enabled in onCreate, closes this screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
