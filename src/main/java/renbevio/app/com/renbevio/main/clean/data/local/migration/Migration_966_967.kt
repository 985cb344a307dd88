/*
 * Writes the Remnants grid column with ID 179 into GridColumns set 2.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_966_967 : BaseMigration(966, 967) {//966

    override fun migration(database: SupportSQLiteDatabase) {
       // OR REPLACE lets this run when a conflicting row already exists, replacing that row
       // instead of failing.
       database.execSQL("INSERT OR REPLACE INTO GridColumns (ID, SetID, Header, DbField, Description,        " +
               "DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted)     VALUES " +
               "(179, 2, 'header_remnants', 'Remnants', 'description_remnants',              " +
               "8, 130, 56, 3, -1, 0, 0);")
    }
}
