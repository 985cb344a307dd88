/*
 * Shows the invoices of the current point of sale's clients in a DataGrid that belongs to the host
 * DebtorsActivity. onCreateView passes the grid view to the activity, then fillDocListTab sets up
 * columns, default sort, sizes from shared preferences and equal column widths before loading
 * data. fillDocListTabWithData queries with the grid's current sort column and order, swaps the
 * grid's cursor and warns when there are no rows. Header clicks run the query again, so the grid's
 * sort state drives the SQL. The host must be a DebtorsActivity, because the grid is reached
 * through its docListGrid field.
 */
package renbevio.app.com.renbevio.main.activities.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.DebtorsActivity;
import renbevio.app.com.renbevio.main.controlls.DataGrid;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

public class InvoicesFragment extends Fragment {
    /**
     * The cursor currently bound to the grid. It is kept so it can be detached and closed before a
     * new one replaces it.
     */
    private Cursor docListCursor = null;

    public InvoicesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoices, container, false);
        // This has to come before fillDocListTab, which reads the grid back from the activity's
        // docListGrid field.
        if (getActivity() != null)
            (((DebtorsActivity) getActivity())).setDocListGrid((DataGrid) view.findViewById(R.id.dataGridDocList));
        fillDocListTab();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void fillDocListTab() {
        DataGrid.GridColumns docListColumns = new DataGrid.GridColumns(4);
        if (getActivity() == null) {
            return;
        }
        (((DebtorsActivity) getActivity())).docListGrid.setColumns(docListColumns);
        (((DebtorsActivity) getActivity())).docListGrid.setCellListener(new CellListener());

        (((DebtorsActivity) getActivity())).docListGrid.setDefaultSortColumnByDbField("invSum");
        (((DebtorsActivity) getActivity())).docListGrid.setSortOrder(DataGrid.SortOrder.ASCENDING);
        (((DebtorsActivity) getActivity())).docListGrid.setIdentityColumn(0);
        SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Preferences are stored as strings. When a key is missing, getString returns the default
        // text, e.g. "50" for the header row height.
        int rowHeaderHeight = Convert.toInt(mSharedPreferences.getString(getString(R.string.preferences_grid_header_row_height_key), "50"), 50);
        int rowHeight = Convert.toInt(mSharedPreferences.getString(getString(R.string.preferences_grid_row_height_key), "40"), 40);
        int valueSize = Convert.toInt(mSharedPreferences.getString(getString(R.string.preferences_grid_value_text_size_key), "16"), 16);
        int headerTextSize = Convert.toInt(mSharedPreferences.getString(getString(R.string.preferences_grid_text_size_key), "16"), 16);


        int flingVelocity = Convert.toInt(mSharedPreferences.getString(getString(R.string.preferences_grid_fling_velocity_key), "15"), 15);
        (((DebtorsActivity) getActivity())).docListGrid.setRowHeaderHeight(rowHeaderHeight);
        (((DebtorsActivity) getActivity())).docListGrid.setRowHeight(rowHeight);
        (((DebtorsActivity) getActivity())).docListGrid.setHeaderTextSize(headerTextSize);
        (((DebtorsActivity) getActivity())).docListGrid.setTextSize(valueSize);
        (((DebtorsActivity) getActivity())).docListGrid.setFlingVelocity(flingVelocity);
        // Runs after setColumns because the widths are computed from the column count.
        setColumnSizeForGrids((((DebtorsActivity) getActivity())).docListGrid);

        fillDocListTabWithData();
    }

    private void setColumnSizeForGrids(DataGrid grid) {
        DataGrid.GridColumns columns = grid.getColumns();
        // Each column gets an equal share of the screen width, with the integer remainder dropped.
        // E.g. width 1081 with 4 columns gives 270 px per column.
        for (int i = 0; i < columns.getLength(); i++)
            grid.setColumnWidth(i, this.getActivity().getWindowManager().getDefaultDisplay().getWidth() / columns.getLength());
    }

    private void fillDocListTabWithData() {
        if (getActivity() == null) {
            return;
        }
        // On the first load the sort column is the default set from "invSum", ascending. After a
        // header click it is whatever column the grid now reports.
        String sortField = (((DebtorsActivity) getActivity())).docListGrid.getDbFieldForColumn((((DebtorsActivity) getActivity())).docListGrid.getSortColumn());
        String sortOrder = (((DebtorsActivity) getActivity())).docListGrid.getSortOrder() == DataGrid.SortOrder.ASCENDING ? "ASC" : "DESC";

        // The point of sale's ExtID is escaped as an SQL string literal, while the sort field and
        // order come from the grid. Twins links the point of sale to clients and Invoices is
        // joined per client. DISTINCT drops repeated rows, and both dates are formatted as
        // day.month.year.
        String strSQL = "SELECT distinct i.extID, strftime('%d.%m.%Y',i.invDate) as invDate, strftime('%d.%m.%Y',i.invDelayDate) as invDelayDate ,i.invSum,i.invDebSum,i.clientName,i.employeeName  FROM Twins t  JOIN Clients cl ON cl.ExtID = t.ClientExtID AND t.TTExtID = " + DatabaseUtils.sqlEscapeString(String.valueOf(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID())) +
                "  join Invoices i on i.clientExtID = cl.ExtID ORDER BY i." + sortField + " " + sortOrder;

        // The grid is detached before the old cursor is closed, so it never holds a closed cursor.
        if (this.docListCursor != null) {
            (((DebtorsActivity) getActivity())).docListGrid.setCursor(null);
            this.docListCursor.close();
            this.docListCursor = null;
        }
        this.docListCursor = Db.getInstance().selectSQL(strSQL);
        if (this.docListCursor != null) {
            (((DebtorsActivity) getActivity())).docListGrid.setCursor(this.docListCursor);
        }
        // The empty-list toast only appears for a query that returned zero rows. A null cursor
        // gives no message.
        if (docListCursor != null && this.docListCursor.getCount() == 0) {
            Toast.makeText(getActivity(), getString(R.string.no_docs_for_view),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A header click reloads the data whether or not sortChanged is set. Long presses do nothing.
     */
    private class CellListener extends DataGrid.BaseCellListener {
        public void onCellLongPress(int row, int column) {
        }

        public void onHeaderClicked(int column, boolean sortChanged, DataGrid.ClickType ct) {
            try {
                fillDocListTabWithData();
            } catch (Exception e) {
                ErrorHandler.catchError("Exception in onHeaderClicked", e);
            }
        }
    }
}
