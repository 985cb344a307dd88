/*
 * Adds isEnableSellByPack and isPromoGift to Products and form to Payments, each only when the
 * column is missing.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_967_968 : BaseMigration(967, 968) {//967

    override fun migration(database: SupportSQLiteDatabase) {
        if (!isColumnExists(
                "Products",
                "isEnableSellByPack",
                database
            )
        ) {
            // Without NOT NULL the column is nullable, but the DEFAULT fills existing rows with 0.
            database.execSQL("ALTER TABLE Products ADD COLUMN isEnableSellByPack INTEGER DEFAULT 0")
        }

        if (!isColumnExists("Payments", "form", database)) {
            // DEFAULT NULL leaves every existing payment with no form.
            database.execSQL("ALTER TABLE Payments ADD COLUMN form INTEGER DEFAULT NULL")
        }

        if (!isColumnExists("Products", "isPromoGift", database)) {
            database.execSQL("ALTER TABLE Products ADD COLUMN isPromoGift INTEGER DEFAULT 0")
        }
    }
}
