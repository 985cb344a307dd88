/*
 * Upgrades 993 to 994 by creating the DebugOrderPromo table alone, a flat table of order promo
 * fields with no foreign keys or indexes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_993_994 : BaseMigration(993, 994) {

    override fun migration(database: SupportSQLiteDatabase) {
        // Every column except the AUTOINCREMENT id is nullable, so a row can be stored with any
        // subset of its fields filled. Ids such as orderHeaderId, promoId and productExtID are
        // plain text with no reference checks. AUTOINCREMENT keeps ids rising and never reuses one
        // after a delete.
        database.execSQL("CREATE TABLE IF NOT EXISTS  \"DebugOrderPromo\" (\n" +
                "                        [id]                INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "                        [promoRowId]        INTEGER,\n" +
                "                        [saveTime]          TEXT,\n" +
                "                        [orderHeaderId]     TEXT,\n" +
                "                        [isSaveToTemp]      INTEGER,\n" +
                "                        [uuid]              TEXT,\n" +
                "                        [newUUID]           TEXT,\n" +
                "                        [tradePromoReason]  INTEGER,\n" +
                "                        [productExtID]      TEXT,\n" +
                "                        [promoId]           TEXT,\n" +
                "                        [promoGroupId]      TEXT,\n" +
                "                        [promoConditionId]  TEXT,\n" +
                "                        [promoBenefitId]    TEXT,\n" +
                "                        [quantity]          REAL,\n" +
                "                        [price]             REAL,\n" +
                "                        [discount]          REAL,\n" +
                "                        [form]              INTEGER" +
                ");"
        )
    }
}
