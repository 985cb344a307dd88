/*
 * Wraps the cursor returned by Db.selectSQL and adds name-based getters on top of the base
 * index-based ones.
 */
package renbevio.app.com.renbevio.main.dataLayer;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * Runs a SELECT through Db and wraps its cursor, adding getters by column name. A column the
 * query does not return reads as null (or 0).
 */
public class RenbevioCursorWrapper extends CursorWrapper {

    public RenbevioCursorWrapper(String statement) {
        // The query runs at construction; closing the wrapper also closes the wrapped cursor.
        super(Db.getInstance().selectSQL(statement));
    }

    public Cursor getCursor() {
        return getWrappedCursor();
    }

    public String getString(String columnName) {
        // getColumnIndex gives -1 for an unknown column, and each getter checks for it, so a
        // misspelled name gives the default instead of throwing. Values come from the current row,
        // so the cursor must be positioned first.
        int index = getColumnIndex(columnName);
        return index < 0 ? null : getString(index);
    }

    public int getInt(String columnName) {
        int index = getColumnIndex(columnName);
        return index < 0 ? 0 : getInt(index);
    }

    public long getLong(String columnName) {
        int index = getColumnIndex(columnName);
        return index < 0 ? 0L : getLong(index);
    }

    public double getDouble(String columnName) {
        int index = getColumnIndex(columnName);
        return index < 0 ? 0d : getDouble(index);
    }

    public float getFloat(String columnName) {
        int index = getColumnIndex(columnName);
        return index < 0 ? 0f : getFloat(index);
    }

    public boolean isNull(String columnName) {
        int index = getColumnIndex(columnName);
        // An unknown column counts as null, matching the null and zero defaults of the getters.
        return index < 0 || isNull(index);
    }
}
