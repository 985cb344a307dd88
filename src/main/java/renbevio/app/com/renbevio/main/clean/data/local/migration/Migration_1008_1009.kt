/*
 * Sets sent = 1 on every row in SalesDocuments and SalesDocumentItems with no condition, so no
 * existing row keeps sent = 0.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

    class Migration_1008_1009 : BaseMigration(1008, 1009) {

        override fun migration(database: SupportSQLiteDatabase) {
            database.execSQL("UPDATE SalesDocuments SET sent = 1;")
            database.execSQL("UPDATE SalesDocumentItems SET sent = 1;")
        }
    }
