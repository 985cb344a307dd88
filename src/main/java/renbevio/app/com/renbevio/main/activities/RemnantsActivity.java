/*
 * Lists all products under category header rows, with the quantity counted for the current visit.
 * The agent changes a product's quantity in a number dialog, and Back writes the counts as a
 * remnant document. loadItems runs once in onCreate and merges quantities already saved for the
 * visit by product id. askRemnants edits an item in place and redraws its row. saveRemnants turns
 * the counted items into document lines and marks the visit step done.
 */
package renbevio.app.com.renbevio.main.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.RemnantsAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.RemnantDocuments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.RemnantDocumentsDetails;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Twins;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

/**
 * The remnants step of a visit: the products by category with the quantity the agent counted on
 * the point's shelf. Leaving the screen saves a remnant document of the visit for the point's
 * default client and marks the step done.
 */
public class RemnantsActivity extends RenbevioActivity {

    /** Document type of remnant documents, as QSaleDocs writes them. */
    private static final String REMNANTS_DOC_TYPE = "D5146B1A-8D20-4301-89F1-8E974EE62DCF";

    /**
     * Sorting by category is what lets loadItems add one header per category by watching for a
     * change in CategoryName.
     */
    private static final String SQL_PRODUCTS = "SELECT ProductId, Name, EAN, CategoryName FROM Products ORDER BY CategoryName, Name";
    /**
     * Lines of every remnant document of the visit; when a product appears more than once, the
     * last row read wins in the map.
     */
    private static final String SQL_SAVED_REMNANTS = "SELECT rdd.ProductId, rdd.Quantity FROM RemnantDocumentsDetails rdd " +
            "JOIN RemnantDocuments rd ON rd.id = rdd.RemnantDocID WHERE rd.VisitID = ?";

    private RemnantsAdapter adapter;
    private final List<RemnantsAdapter.RemnantItem> remnantItems = new ArrayList<>();
    /**
     * Products that already had a saved line, so saveRemnants still writes them after their
     * quantity is set to zero.
     */
    private final Set<String> savedProductIds = new HashSet<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.document_docType_remnants);

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RemnantsAdapter((v, position, remnantItem) -> askRemnants(position, remnantItem));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);

        loadItems();
        adapter.setRemnantItems(remnantItems);
        adapter.notifyDataSetChanged();
    }

    private void loadItems() {
        Map<String, Integer> saved = new HashMap<>();
        Visits visit = RenbevioContext.getInstance().getCurrentVisit();
        if (visit != null) {
            Cursor savedCursor = Db.getInstance().selectSQL(SQL_SAVED_REMNANTS, new String[]{visit.getId()});
            if (savedCursor != null) {
                while (savedCursor.moveToNext())
                    saved.put(savedCursor.getString(0), (int) savedCursor.getFloat(1));
                savedCursor.close();
                savedProductIds.addAll(saved.keySet());
            }
        }

        Cursor cursor = Db.getInstance().selectSQL(SQL_PRODUCTS, null);
        // Without a product cursor the list stays empty and saved quantities are not shown.
        if (cursor == null) return;
        String category = null;
        try {
            while (cursor.moveToNext()) {
                String productCategory = cursor.getString(3);
                // A header is added each time the category changes; a product with a null category
                // stays under the header before it. Categories A, A, B give header A, two
                // products, header B, one product.
                if (productCategory != null && !productCategory.equals(category)) {
                    category = productCategory;
                    // Header rows carry no product id and use the category as their name.
                    remnantItems.add(new RemnantsAdapter.RemnantItem(null, category, null, true));
                }
                RemnantsAdapter.RemnantItem item = new RemnantsAdapter.RemnantItem(cursor.getString(0), cursor.getString(1), cursor.getString(2), false);
                Integer remnants = saved.get(item.idProduct);
                if (remnants != null) item.remnants = remnants;
                remnantItems.add(item);
            }
        } finally {
            cursor.close();
        }
    }

    private void askRemnants(int position, RemnantsAdapter.RemnantItem remnantItem) {
        EditText input = new EditText(this);
        // Plain number input without decimal or sign flags, matching the whole-number quantity
        // parsed below.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setText(String.valueOf(remnantItem.remnants));
        input.selectAll();
        new AlertDialog.Builder(this)
                .setTitle(remnantItem.name)
                .setView(input)
                .setPositiveButton(R.string.dialog_base_ok, (dialog, which) -> {
                    String text = input.getText().toString();
                    // An emptied field saves as 0.
                    remnantItem.remnants = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
                    adapter.notifyItemChanged(position);
                })
                .setNegativeButton(R.string.dialog_base_cancel, null)
                .show();
    }

    private void saveRemnants() {
        try {
            Visits visit = RenbevioContext.getInstance().getCurrentVisit();
            PointsOfSale point = RenbevioContext.getInstance().getCurrentPointOfSale();
            if (visit == null || point == null) return;

            List<RemnantsAdapter.RemnantItem> counted = new ArrayList<>();
            for (RemnantsAdapter.RemnantItem item : remnantItems)
                if (!item.isCategory && (item.remnants > 0 || savedProductIds.contains(item.idProduct))) counted.add(item);
            // With nothing counted no document is created and the step is not marked done.
            if (counted.isEmpty()) return;

            Twins twin = Twins.getDefaultTWIN(point.getExtID());
            // Without a default twin the document gets null twin and client ids.
            String twinId = twin == null ? null : twin.getID();
            String clientId = twin == null ? null : twin.getClientExtID();
            String docId = RemnantDocuments.createNewOrReplaceDocument(REMNANTS_DOC_TYPE, null, twinId, point.getExtID(),
                    visit.getId(), "", clientId, null, null, null, false);
            // Every line goes to the one document id returned above.
            for (RemnantsAdapter.RemnantItem item : counted)
                RemnantDocumentsDetails.createNewOrReplaceDocumentDetail(docId, item.idProduct, item.remnants);
            // Reached only when all lines were written; an exception jumps to ErrorHandler and
            // leaves the step open.
            RenbevioContext.getInstance().setCurrentStepDone();
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    @Override
    public void onBackPressed() {
        // saveRemnants is called only here, before super closes the activity.
        saveRemnants();
        super.onBackPressed();
    }
}
