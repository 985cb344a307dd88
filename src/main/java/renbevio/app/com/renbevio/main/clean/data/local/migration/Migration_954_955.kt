/*
 * Creates SalePlans and then SalePlanItems for schema 955, each only when checkTableExist reports
 * that it is missing. The parent table comes first because each item's planId references
 * SalePlans.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_954_955 : BaseMigration(954 , 955)  {
    override fun migration(database: SupportSQLiteDatabase) {
        if(!checkTableExist("SalePlans", database)) {
            database.execSQL("CREATE TABLE SalePlans (id TEXT NOT NULL, name TEXT NOT NULL, description TEXT, period INTEGER NOT NULL, productUnitId INTEGER NOT NULL, PRIMARY KEY (id))")
        }
        if(!checkTableExist("SalePlanItems", database)) {
            database.execSQL("CREATE TABLE SalePlanItems (id TEXT NOT NULL, planId TEXT NOT NULL, ttextId TEXT, linkItemTypeId INTEGER NOT NULL, linkItemId TEXT NOT NULL, value REAL NOT NULL, factValue REAL, PRIMARY KEY (id),FOREIGN KEY (planId) REFERENCES SalePlans(id) ON UPDATE NO ACTION ON DELETE NO ACTION)")
            // The index is created only together with its table, so if SalePlanItems already
            // existed, no index is added here.
            database.execSQL("CREATE INDEX index_SalePlanItems_planId ON SalePlanItems (planId)")
        }
    }
}
