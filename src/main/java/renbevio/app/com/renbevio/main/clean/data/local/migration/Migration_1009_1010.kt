/*
 * Inserts or replaces GridColumns rows 189 and 190 in set 2, and creates the Logs table for local
 * logging if it does not already exist.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

    class Migration_1009_1010 : BaseMigration(1009, 1010) {

        override fun migration(database: SupportSQLiteDatabase) {
            // The two rows differ in ID, Header, DbField, Ordinal and Linked but share the same
            // description key. With INSERT OR REPLACE, running the step again overwrites a
            // conflicting row instead of failing.
            database.execSQL("INSERT OR REPLACE INTO GridColumns (ID,  SetID, Header,                   DbField,          Description,                  DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted)                     VALUES (189, 2,     'header_total_discounti', 'TotalDiscountI', 'description_total_discount', 999,      300,     70,    69,    1,      0,    0);")

            // Ordinal 320 places this column after row 189, which has ordinal 300.
            database.execSQL("INSERT OR REPLACE INTO GridColumns (ID,  SetID, Header,                    DbField,           Description,                    DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted)                     VALUES (190, 2,     'header_total_discountii', 'TotalDiscountII', 'description_total_discount',   999,      320,     70,    69,    2,      0,    0);")

            //локальное логирование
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
