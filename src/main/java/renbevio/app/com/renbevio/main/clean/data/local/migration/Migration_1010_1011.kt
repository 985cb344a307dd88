/*
 * Issues the same CREATE TABLE IF NOT EXISTS for Logs as the 1009 to 1010 step. A database that
 * reached 1010 without that table gets it here, and one that already has it is left unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

    class Migration_1010_1011 : BaseMigration(1010, 1011) {

        override fun migration(database: SupportSQLiteDatabase) {
            database.execSQL("""CREATE TABLE IF NOT EXISTS  "Logs" (
                        [id]                INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        [logTime]           TEXT,
                        [operationName]     TEXT,
                        [keyTxt]            TEXT,
                        [keyInt]            INTEGER,
                        [valueTxt]          INTEGER,
                        [valueInt]          TEXT,
                        [value]             TEXT);""".trimIndent())

        }

    }
