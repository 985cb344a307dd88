package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

fun isColumnExists(
    table: String,
    column: String?,
    db: SupportSQLiteDatabase
): Boolean {
    val query = "PRAGMA table_info($table)"
    var exists = false
    db.query(query, arrayOf<Any>())?.also { cursor ->
        while (cursor.moveToNext()) {
            // A null column never matches, and a missing table yields no rows, so both give false.
            if (cursor.getString(cursor.getColumnIndex("name"))
                .equals(column, ignoreCase = true)
            ) exists = true
        }
        cursor.close()
    }
    return exists
}
