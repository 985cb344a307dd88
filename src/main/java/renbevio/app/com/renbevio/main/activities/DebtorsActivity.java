/*
 * Hosts InvoicesFragment in android.R.id.content and keeps, in a public field, the DataGrid that
 * the fragment hands over.
 */
package renbevio.app.com.renbevio.main.activities;

import android.os.Bundle;

import renbevio.app.com.renbevio.main.activities.fragments.InvoicesFragment;
import renbevio.app.com.renbevio.main.controlls.DataGrid;

/**
 * The invoices of the clients of the current point of sale in one grid; InvoicesFragment fills
 * the grid it hands over through setDocListGrid.
 */
public class DebtorsActivity extends RenbevioActivity {

    /**
     * Null until the fragment calls setDocListGrid.
     */
    public DataGrid docListGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a first start: after recreation the fragment manager restores InvoicesFragment
        // itself, and replacing again would build a second instance.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new InvoicesFragment())
                    .commit();
    }

    public void setDocListGrid(DataGrid docListGrid) {
        this.docListGrid = docListGrid;
    }
}
