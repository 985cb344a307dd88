/*
 * Stacks a header row and a ListView inside one horizontal scroller, so header and rows scroll
 * sideways together while the list scrolls vertically. A GridColumns set decides which columns
 * appear, their width in dp and their order. rebuild redraws the header from that set, and
 * GridAdapter builds each row from the cursor row at that position. Sorting state lives here, but
 * no query runs here: the listener must fetch a new cursor and hand it to setCursor. Edited values
 * are created lazily per row and drawn in place of the cursor's text for editable columns.
 */
package renbevio.app.com.renbevio.main.controlls;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renbevio.app.com.renbevio.main.businessLayer.helpers.PreferencesH;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;

/**
 * Table view over a cursor. Its columns come from a set of the GridColumns table (header, field,
 * width, order, flags). A tap on a header sorts by that column (a second tap reverses the order)
 * and tells the cell listener, which re-queries. Values typed into editable columns are kept per
 * row id (the identity column) in getEditedValues(), one slot per editable column.
 */
public class DataGrid extends LinearLayout {

    public enum SortOrder {ASCENDING, DESCENDING}

    public enum ClickType {SINGLE, LONG}

    /** Taps on cells and headers; override what is needed. */
    public static abstract class BaseCellListener {
        public void onCellClicked(int row, int column) {
        }

        public void onCellLongPress(int row, int column) {
        }

        /**
         * sortChanged is true when a new column was picked, and false when the same header
         * reversed the order.
         */
        public void onHeaderClicked(int column, boolean sortChanged, ClickType ct) {
        }
    }

    /** One column of a grid column set, as stored in the GridColumns table. */
    public static class ColumnInfo {
        /**
         * Bit flags of the Flags column: for example, 3 is visible and editable, and 8 is fixed. A
         * fixed column is loaded as wanted on screen whatever bit 1 says.
         */
        public static final int FLAG_VISIBLE = 1;
        public static final int FLAG_EDITABLE = 2;
        public static final int FLAG_FIXED = 8;

        private long id;
        private String header;
        private String dbField;
        private String description;
        private int dataType;
        private int ordinal;
        private int width;
        private int flags;
        private int linked;
        /**
         * visible is what is drawn now, and wantSee is the user's choice that save() stores. Both
         * start equal at load.
         */
        private boolean visible;
        private boolean wantSee;
        /**
         * Slot in the row's edited-values array, numbered by GridColumns.numberEditable.
         */
        private int editableIndex = -1;

        public long getId() { return id; }

        public String getHeader() { return header; }

        public String getDbField() { return dbField; }

        public String getDescription() { return description; }

        public int getDataType() { return dataType; }

        public int getWidth() { return width; }

        public void setWidth(int width) { this.width = width; }

        public boolean isFixed() { return (flags & FLAG_FIXED) != 0; }

        public boolean isEditable() { return (flags & FLAG_EDITABLE) != 0; }

        public int getEditableIndex() { return editableIndex; }

        /** The slot of this column in a row's edited values, or -1 when it is not editable. */
        public int getPosInEditArray() { return isEditable() ? editableIndex : -1; }

        public boolean isVisible() { return visible; }

        public void setVisible(boolean visible) { this.visible = visible; }

        public boolean isWantSee() { return wantSee; }

        public void setWantSee(boolean wantSee) { this.wantSee = wantSee; }

        /**
         * Whether the column belongs to an order form the settings allow (Linked 1 or 2 names the
         * form, other values belong to both).
         */
        public boolean isVisibleByCurrentForm() {
            String possibleForms = LocalSettings.getPossibleOrderForm();
            // When there is no form setting, or the column is linked to neither form 1 nor form 2,
            // the column counts as visible.
            if (possibleForms == null || possibleForms.trim().isEmpty() || (linked != 1 && linked != 2)) return true;
            // A plain substring test: with the setting 1,2 both forms pass, and with 2 alone a
            // column with Linked 1 fails.
            return possibleForms.contains(String.valueOf(linked));
        }
    }

    /** The columns of one set (SetID) of the GridColumns table, in their order. */
    public static class GridColumns {
        private final int setId;
        private final List<ColumnInfo> columns = new ArrayList<>();

        public GridColumns(int setId) {
            this.setId = setId;
            // Only live rows of the set are read, in Ordinal order, and a NULL isDeleted counts as
            // not deleted.
            Cursor cursor = Db.getInstance().selectSQL(
                    "SELECT * FROM GridColumns WHERE SetID = ? AND coalesce(isDeleted, 0) = 0 ORDER BY Ordinal", new String[]{String.valueOf(setId)});
            // A null cursor leaves an empty set.
            if (cursor == null) return;
            try {
                while (cursor.moveToNext()) {
                    ColumnInfo column = new ColumnInfo();
                    column.id = cursor.getLong(cursor.getColumnIndexOrThrow("ID"));
                    column.header = cursor.getString(cursor.getColumnIndexOrThrow("Header"));
                    column.dbField = cursor.getString(cursor.getColumnIndexOrThrow("DbField"));
                    column.description = cursor.getString(cursor.getColumnIndexOrThrow("Description"));
                    column.dataType = cursor.getInt(cursor.getColumnIndexOrThrow("DataType"));
                    column.ordinal = cursor.getInt(cursor.getColumnIndexOrThrow("Ordinal"));
                    column.width = cursor.getInt(cursor.getColumnIndexOrThrow("Width"));
                    column.flags = cursor.getInt(cursor.getColumnIndexOrThrow("Flags"));
                    column.linked = cursor.getInt(cursor.getColumnIndexOrThrow("Linked"));
                    column.wantSee = column.isFixed() || (column.flags & ColumnInfo.FLAG_VISIBLE) != 0;
                    column.visible = column.wantSee;
                    columns.add(column);
                }
            } finally {
                cursor.close();
            }
            // Must run after all rows are read, since slots follow the final list order.
            numberEditable();
        }

        private void numberEditable() {
            int index = 0;
            for (ColumnInfo column : columns) {
                // Editable columns get 0, 1, 2 in list order and the others get -1; for example,
                // flags 1, 3, 2, 3 give -1, 0, 1, 2.
                column.editableIndex = column.isEditable() ? index++ : -1;
            }
        }

        public int getLength() {
            return columns.size();
        }

        public ColumnInfo getColumn(int index) {
            return columns.get(index);
        }

        public ColumnInfo getColumnByDbField(String dbField) {
            for (ColumnInfo column : columns) {
                // The match ignores case, the first match wins, and the result is null when none
                // matches.
                if (dbField.equalsIgnoreCase(column.dbField)) return column;
            }
            return null;
        }

        /**
         * Counted afresh on each call, and equal to the number of slots handed out by
         * numberEditable.
         */
        public int getNumEditableColumns() {
            int count = 0;
            for (ColumnInfo column : columns) {
                if (column.isEditable()) count++;
            }
            return count;
        }

        public void setColumnWidth(int index, int width) {
            columns.get(index).width = width;
        }

        public void moveColumnUp(int index) {
            // Moves that would leave the list are ignored.
            if (index > 0) swap(index, index - 1);
        }

        public void moveColumnDown(int index) {
            if (index < columns.size() - 1) swap(index, index + 1);
        }

        /**
         * Swaps both list positions and Ordinal values, so save() stores the new order, while
         * editableIndex travels with each column.
         */
        private void swap(int a, int b) {
            ColumnInfo first = columns.get(a);
            ColumnInfo second = columns.get(b);
            int ordinal = first.ordinal;
            first.ordinal = second.ordinal;
            second.ordinal = ordinal;
            columns.set(a, second);
            columns.set(b, first);
        }

        /** Stores order, width and wanted visibility of the columns in the GridColumns table. */
        public void save() {
            for (int i = 0; i < columns.size(); i++) {
                ColumnInfo column = columns.get(i);
                // Bit 1 is rewritten from wantSee: flags 3 with wantSee false becomes 2, and flags
                // 8 with wantSee true becomes 9. The result also updates the in-memory flags.
                int flags = column.wantSee ? column.flags | ColumnInfo.FLAG_VISIBLE : column.flags & ~ColumnInfo.FLAG_VISIBLE;
                column.flags = flags;
                // One UPDATE per column, matched on both ID and SetID.
                Db.getInstance().execSQL("UPDATE GridColumns SET Ordinal = ?, Width = ?, Flags = ? WHERE ID = ? AND SetID = ?",
                        new Object[]{column.ordinal, column.width, flags, column.id, setId});
            }
        }
    }

    /** Cell styles (font and background colours) of the Styles table, by style id. */
    public static class CellStyleCollection {
        private final Map<Long, int[]> styles = new HashMap<>();

        public void loadFromDatabase() {
            // The map is cleared first, so a reload drops styles deleted from the table. On an
            // error, the map keeps whatever rows were read.
            styles.clear();
            Cursor cursor = null;
            try {
                cursor = Db.getInstance().selectSQL("SELECT StyleID, FontColor, BackgroundColor FROM Styles", (String[]) null);
                while (cursor.moveToNext()) {
                    // The key is StyleID, and the value holds FontColor and BackgroundColor as
                    // stored ints.
                    styles.put(cursor.getLong(0), new int[]{cursor.getInt(1), cursor.getInt(2)});
                }
            } catch (Exception e) {
                ErrorHandler.catchError("Exception in CellStyleCollection.loadFromDatabase", e);
            } finally {
                if (cursor != null) cursor.close();
            }
        }

        /** {font colour, background colour} of a style, or null. */
        public int[] getStyle(long styleId) {
            // Returns null for an unknown id or before loading.
            return styles.get(styleId);
        }
    }

    private final LinearLayout header;
    private final ListView list;
    private final LinearLayout table;
    private final GridAdapter adapter = new GridAdapter();
    /**
     * Keyed by cursor.getInt(identityColumn), so rows keep their edits across re-sorts and new
     * cursors as long as the ids stay the same.
     */
    private final SparseArray<Object[]> editedValues = new SparseArray<>();

    private GridColumns columns;
    private Cursor cursor;
    private BaseCellListener cellListener;
    private SortOrder sortOrder = SortOrder.ASCENDING;
    /**
     * Index into the column set, hidden columns included, as reported by header taps.
     */
    private int sortColumn = 0;
    /**
     * A cursor column index, not a grid column index.
     */
    private int identityColumn = 0;
    /**
     * Sizes start from PreferencesH; when drawn, heights are in dp and text sizes in sp.
     */
    private int rowHeaderHeight = PreferencesH.gridHeaderRowHeight();
    private int rowHeight = PreferencesH.gridRowHeight();
    private int headerTextSize = PreferencesH.gridHeaderTextSize();
    private int textSize = PreferencesH.gridTextSize();

    public DataGrid(Context context) {
        this(context, null);
    }

    public DataGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        table = new LinearLayout(context);
        table.setOrientation(VERTICAL);
        header = new LinearLayout(context);
        list = new ListView(context);
        list.setAdapter(adapter);
        setFlingVelocity(PreferencesH.gridFlingVelocity());
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Reports the tapped row with the current sort column, not the column under the
            // finger.
            if (cellListener != null) cellListener.onCellClicked(position, sortColumn);
        });
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            if (cellListener != null) cellListener.onCellLongPress(position, sortColumn);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
        table.addView(header);
        table.addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // WRAP_CONTENT width lets the table grow past the screen to the sum of the column widths,
        // which the scroller then pans.
        scroll.addView(table, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GridColumns getColumns() {
        return columns;
    }

    public void setColumns(GridColumns columns) {
        this.columns = columns;
        editedValues.clear();
        rebuild();
    }

    public void replaceColumns(GridColumns columns) {
        this.columns = columns;
        // Unlike setColumns, this keeps the edits and reads them through the new set's editable
        // indices. They line up only if both sets number their editable columns alike.
        rebuild();
    }

    public void setCellListener(BaseCellListener cellListener) {
        this.cellListener = cellListener;
    }

    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
        // Only notifies the list: this class never closes a cursor, and a closed one shows zero
        // rows.
        adapter.notifyDataSetChanged();
    }

    public SparseArray<Object[]> getEditedValues() {
        return editedValues;
    }

    /** Puts a value into the slot editPosition of the row's edited values. */
    public void setCellValue(int row, int editPosition, Object value) {
        Object[] values = getRowValues(row);
        // Silently ignored when there is no cursor or column set, the row is out of range, or
        // editPosition is not a valid slot.
        if (values != null && editPosition >= 0 && editPosition < values.length) {
            values[editPosition] = value;
            adapter.notifyDataSetChanged();
        }
    }

    private Object[] getRowValues(int row) {
        // Moves the shared cursor, so callers must not rely on its position afterwards.
        if (cursor == null || columns == null || !cursor.moveToPosition(row)) return null;
        int id = cursor.getInt(identityColumn);
        Object[] values = editedValues.get(id);
        // The first touch of a row seeds its slots from the cursor's strings, so untouched
        // editable cells keep showing stored data. Columns missing from the cursor stay null.
        if (values == null) {
            values = new Object[columns.getNumEditableColumns()];
            for (int i = 0; i < columns.getLength(); i++) {
                ColumnInfo column = columns.getColumn(i);
                int index = cursor.getColumnIndex(column.getDbField());
                if (column.isEditable() && index >= 0) values[column.getEditableIndex()] = cursor.getString(index);
            }
            editedValues.put(id, values);
        }
        return values;
    }

    public void setDefaultSortColumnByDbField(String dbField) {
        if (columns == null) return;
        for (int i = 0; i < columns.getLength(); i++) {
            // There is no break, so the last matching column wins. An unknown field leaves
            // sortColumn and sortOrder unchanged.
            if (dbField.equalsIgnoreCase(columns.getColumn(i).getDbField())) sortColumn = i;
        }
    }

    public SortOrder getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getSortColumn() {
        return sortColumn;
    }

    public String getDbFieldForColumn(int column) {
        return columns.getColumn(column).getDbField();
    }

    public void setIdentityColumn(int identityColumn) {
        this.identityColumn = identityColumn;
    }

    public void setRowHeaderHeight(int rowHeaderHeight) {
        this.rowHeaderHeight = rowHeaderHeight;
        // Header sizes need the header rebuilt. Row sizes below need only a list refresh, since
        // rows are rebuilt on every getView.
        rebuild();
    }

    public void setRowHeight(int rowHeight) {
        this.rowHeight = rowHeight;
        adapter.notifyDataSetChanged();
    }

    public void setHeaderTextSize(int headerTextSize) {
        this.headerTextSize = headerTextSize;
        rebuild();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        adapter.notifyDataSetChanged();
    }

    public void setFlingVelocity(int flingVelocity) {
        // Friction is the default times max(1, 15 / v): v = 5 gives 3x friction, any v of 15 or
        // more gives the default, and a v of 0 or less gives 15x.
        list.setFriction(android.view.ViewConfiguration.getScrollFriction() * Math.max(1, 15f / Math.max(1, flingVelocity)));
    }

    public void setColumnWidth(int column, int width) {
        // Takes pixels and stores dp: 300 px at density 2 stores 150.
        columns.setColumnWidth(column, Math.round(width / getResources().getDisplayMetrics().density));
        rebuild();
    }

    /** Redraws the row after its assortment-list sales changed. */
    public void updateAssortListColorBySales(int row) {
        // Notifying the adapter rebuilds every visible row, the given one included.
        adapter.notifyDataSetChanged();
    }

    /** Redraws the row after its assortment-list conditions changed. */
    public void updateAssortListColorByConditions(int row) {
        adapter.notifyDataSetChanged();
    }

    private int px(int dp) {
        // Converts dp to pixels, rounded: 48 dp at density 1.5 gives 72.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    private void rebuild() {
        header.removeAllViews();
        // With no column set the header stays empty and the adapter reports no rows.
        if (columns == null) return;
        for (int i = 0; i < columns.getLength(); i++) {
            ColumnInfo column = columns.getColumn(i);
            if (!column.isVisible()) continue;
            // The reported index is i, not the visible position, so hidden columns still count in
            // it.
            final int index = i;
            TextView cell = makeCell(column, headerTextSize);
            // Header holds a string resource name, which is looked up in the app package and
            // translated here.
            cell.setText(getContext().getString(getResources().getIdentifier(column.getHeader(), "string", getContext().getPackageName())));
            cell.setTypeface(Typeface.DEFAULT_BOLD);
            cell.setOnClickListener(v -> onHeaderClick(index));
            header.addView(cell, new LayoutParams(px(column.getWidth()), px(rowHeaderHeight)));
        }
        adapter.notifyDataSetChanged();
    }

    private void onHeaderClick(int column) {
        // A new column starts ascending, and the same column toggles, going ASC, then DESC, then
        // ASC again.
        boolean sortChanged = column != sortColumn;
        if (sortChanged) {
            sortColumn = column;
            sortOrder = SortOrder.ASCENDING;
        } else {
            sortOrder = sortOrder == SortOrder.ASCENDING ? SortOrder.DESCENDING : SortOrder.ASCENDING;
        }
        if (cellListener != null) cellListener.onHeaderClicked(column, sortChanged, ClickType.SINGLE);
    }

    private TextView makeCell(ColumnInfo column, int size) {
        TextView cell = new TextView(getContext());
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        cell.setGravity(Gravity.CENTER_VERTICAL);
        cell.setPadding(px(4), 0, px(4), 0);
        cell.setSingleLine(true);
        cell.setTextColor(Color.BLACK);
        return cell;
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Zero rows until both a live cursor and a column set exist, which keeps getView from
            // touching a null cursor.
            return cursor == null || cursor.isClosed() || columns == null ? 0 : cursor.getCount();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is built each time, and convertView is not reused.
            LinearLayout row = new LinearLayout(getContext());
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, px(rowHeight)));
            // A row the cursor cannot reach stays empty at the set height.
            if (!cursor.moveToPosition(position)) return row;
            // Looked up, not created, so rows never edited fall back to the cursor's text.
            Object[] edited = editedValues.get(cursor.getInt(identityColumn));
            for (int i = 0; i < columns.getLength(); i++) {
                ColumnInfo column = columns.getColumn(i);
                if (!column.isVisible()) continue;
                TextView cell = makeCell(column, textSize);
                Object value = null;
                // Once a row has edits, editable cells show the edit slot even when it is null, so
                // a cleared edit draws an empty cell.
                if (edited != null && column.isEditable()) {
                    value = edited[column.getEditableIndex()];
                } else {
                    int index = cursor.getColumnIndex(column.getDbField());
                    // Fields missing from the cursor draw empty cells.
                    if (index >= 0) value = cursor.getString(index);
                }
                cell.setText(value == null ? "" : String.valueOf(value));
                row.addView(cell, new LayoutParams(px(column.getWidth()), ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return row;
        }
    }
}
