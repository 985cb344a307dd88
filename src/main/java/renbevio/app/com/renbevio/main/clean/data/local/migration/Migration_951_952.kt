/*
 * Creates the PriceForClientTTs table for schema 952. IF NOT EXISTS makes a rerun harmless, and
 * the three-part key keeps one row per PriceHeaderID, ClientExtId and TTExtId combination.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_951_952 : BaseMigration(951 , 952) {
    override fun migration(database: SupportSQLiteDatabase) {
        database.execSQL("""CREATE TABLE IF NOT EXISTS PriceForClientTTs (
            PriceHeaderID TEXT NOT NULL,
            DefaultPrice INTEGER NOT NULL,
            ClientExtId TEXT NOT NULL,
            TTExtId TEXT NOT NULL,
            PRIMARY KEY (PriceHeaderID, ClientExtId, TTExtId)
        );""")
    }
}
