/*
 * Adds the SyncBackgroundDocs table, where each row pairs a document id with a date and a sent
 * flag that starts at 0. IF NOT EXISTS turns this into a no-op when the table already exists.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

    class Migration_1004_1005 : BaseMigration(1004, 1005) {

        override fun migration(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS [SyncBackgroundDocs] ( [id]                     INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [date]                   TEXT  NOT NULL, [docId]                  TEXT  NOT NULL, [sent]                   INTEGER NOT NULL DEFAULT(0));"
            )

        }


    }
