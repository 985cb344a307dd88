/*
 * Steps the schema to 950 by writing the GridColumns row with ID 183. INSERT OR REPLACE overwrites
 * a clashing row instead of failing, so a rerun still leaves a single row.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_949_950 : BaseMigration(949, 950) {
    override fun migration(database: SupportSQLiteDatabase) {
        database.execSQL(
            "INSERT OR REPLACE INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted)                             " +
                        "VALUES (183, 2, 'header_recommend_order', 'RecommendedOrder', 'description_recommend_order', 8, 7, 50, 3, -1, 0, 0);"
        )
    }
}
