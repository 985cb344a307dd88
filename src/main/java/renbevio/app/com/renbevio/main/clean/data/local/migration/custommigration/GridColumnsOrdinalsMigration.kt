/*
 * Renumbers the Ordinal of the grid columns in sets 2 and 4 in steps of 10, keeping their current
 * order and skipping columns whose DbField contains group_. Each set is read through a query
 * ordered by Ordinal, and every row found gets an UPDATE matched by Header and SetID.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.custommigration

import android.database.Cursor

import androidx.sqlite.db.SupportSQLiteDatabase

fun migrateGridColumnsOrdinals(database: SupportSQLiteDatabase) {
    updateGridColumnsOrdinalValues(
        database,
        getGridColumnsBySetIdQuery(2),
        GRID_ORDER_START_ORDINAL_POSITION
    )
    updateGridColumnsOrdinalValues(
        database,
        getGridColumnsBySetIdQuery(4),
        GRID_INVOICE_START_ORDINAL_POSITION
    )
}

fun updateGridColumnsOrdinalValues(
    database: SupportSQLiteDatabase,
    query: String,
    ordinalStartPosition: Int
) {
    var ordinal = ordinalStartPosition
    var cursor: Cursor? = null
    try {
        cursor = database.query(query, arrayOf<Any>())
        if (cursor.moveToFirst()) {
            do {
                val header = cursor.getString(cursor.getColumnIndex("Header"))
                val setId = cursor.getInt(cursor.getColumnIndex("SetID"))
                // Rows sharing a Header in the same set are all updated each time, so they end
                // with the ordinal of the last one read.
                database.execSQL(updateOrdinalByHeaderQuery(ordinal, header, setId))
                ordinal += ORDINAL_STEP
            } while (cursor.moveToNext())
        }
    } catch (e: Exception) {
        // Errors are only printed, so after a failure the rows updated so far keep their new
        // values and the caller goes on.
        e.printStackTrace()
    } finally {
        if (cursor != null && !cursor.isClosed) {
            cursor.close()
        }
    }
}

// Single quotes in the header are doubled to keep the SQL literal intact
private fun updateOrdinalByHeaderQuery(ordinal: Int, header: String, setId: Int) =
    "UPDATE GridColumns SET Ordinal = ${ordinal} WHERE Header = '${header.replace("'", "''")}' AND SetID = ${setId}"


/**
 * INSTR returns 0 when DbField lacks group_, so only non-group columns are selected.
 */
private fun getGridColumnsBySetIdQuery(setId: Int): String =
    "SELECT *, INSTR(DbField, 'group_') AS groupFieldPosition FROM GridColumns \n" +
            "        WHERE SetID = $setId AND groupFieldPosition = 0 ORDER BY Ordinal"

private const val ORDINAL_STEP = 10
/**
 * Set 2 starts at -40, so its rows get -40, -30, -20 and so on; set 4 starts at 10, then 20, 30.
 */
private const val GRID_ORDER_START_ORDINAL_POSITION = -40
private const val GRID_INVOICE_START_ORDINAL_POSITION = 10
