/*
 * Adds IsDefault to Warehouses, runs migrateEntity with orderItemsRoomMigration, then rebuilds
 * DocTypes, CategoriesOfProducts, GroupsOfProducts and ProductUnits one after another. Each
 * rebuild follows the same order: create the Temp table, copy the rows into it, drop the old
 * table, then rename the Temp table to the old name.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.orderItemsRoomMigration

class Migration_963_964 : BaseMigration(963, 964) {//963

    override fun migration(database: SupportSQLiteDatabase) {
        if (!isColumnExists("Warehouses", "IsDefault", database)) {
            database.execSQL("ALTER TABLE Warehouses ADD COLUMN IsDefault INTEGER DEFAULT(0) NOT NULL")
        }

        migrateEntity(database,orderItemsRoomMigration)

        // Each table is rebuilt so that its primary key becomes NOT NULL
        database.execSQL("CREATE TABLE TempDocTypes (\n" +
                "                ID TEXT PRIMARY KEY NOT NULL,\n" +
                "                Name TEXT);")
        // COALESCE turns a NULL ID into ''. If two rows have NULL IDs, both become '' and the
        // INSERT fails on the primary key.
        database.execSQL("INSERT INTO TempDocTypes (ID, Name) \n" +
                "                SELECT COALESCE(ID, ''), Name FROM DocTypes")
        // The old table is dropped only after the copy. The rename must come after the drop,
        // because the name stays taken until then.
        database.execSQL("DROP TABLE DocTypes")
        database.execSQL("ALTER TABLE TempDocTypes RENAME TO DocTypes")

        // Only ID, ExtID and Name are created and copied, so the rebuilt table holds just these
        // columns. Any index on the old table goes away with DROP TABLE.
        database.execSQL("CREATE TABLE TempCategoriesOfProducts (\n" +
                "                ID TEXT PRIMARY KEY NOT NULL,\n" +
                "                ExtID TEXT,\n" +
                "                Name TEXT);")
        database.execSQL("INSERT INTO TempCategoriesOfProducts (ID, " +
                "ExtID, Name) \n" +
                "                SELECT COALESCE(ID, ''), ExtID, Name FROM CategoriesOfProducts")
        database.execSQL("DROP TABLE CategoriesOfProducts")
        database.execSQL("ALTER TABLE TempCategoriesOfProducts RENAME TO CategoriesOfProducts")

        database.execSQL("CREATE TABLE TempGroupsOfProducts (\n" +
                "                ID TEXT PRIMARY KEY NOT NULL,\n" +
                "                ExtID TEXT,\n" +
                "                Name TEXT);")
        database.execSQL("INSERT INTO TempGroupsOfProducts (ID, " +
                "ExtID, Name) \n" +
                "                SELECT COALESCE(ID, ''), ExtID, Name FROM GroupsOfProducts")
        database.execSQL("DROP TABLE GroupsOfProducts")
        database.execSQL("ALTER TABLE TempGroupsOfProducts RENAME TO GroupsOfProducts")

        database.execSQL("CREATE TABLE TempProductUnits (\n" +
                "                id INTEGER PRIMARY KEY NOT NULL,\n" +
                "                name TEXT,\n" +
                "                shortName TEXT);")
        database.execSQL("INSERT INTO TempProductUnits (id, name, shortName) \n" +
                "                SELECT COALESCE(id, '0'), name, shortName FROM ProductUnits")
        database.execSQL("DROP TABLE ProductUnits")
        database.execSQL("ALTER TABLE TempProductUnits RENAME TO ProductUnits")
    }
}
