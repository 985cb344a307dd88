/*
 * Moves the database from version 1000 to 1001. It first runs a shared entity migration and then
 * rebuilds the TempOrderPromo table. The rows are copied into a temporary twin, the original is
 * dropped and recreated with the schema written here, and the rows are copied back. The steps must
 * run in this order because each one depends on the table the previous step left.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.fakeEventRoomMigration

class Migration_1000_1001 : BaseMigration(1000, 1001) {
    override fun migration(database: SupportSQLiteDatabase) {
        migrateEntity(database, fakeEventRoomMigration)
        database.execSQL(
            """CREATE TABLE TempOrderPromoOld (
                    id                INTEGER PRIMARY KEY
                                              NOT NULL,
                    tempOrderItemUUId TEXT    NOT NULL,
                    promoGroupId      TEXT    NOT NULL,
                    promoConditionId  TEXT,
                    promoBenefitId    TEXT,
                    quantity          REAL    NOT NULL
                                              DEFAULT (0),
                    price             REAL    NOT NULL
                                              DEFAULT (0),
                    discount          REAL,
                    form              TEXT    NOT NULL
               );
            """
        )

        // SELECT * copies by column position, so the old TempOrderPromo must have exactly these
        // nine columns in this order, or the insert fails.
        database.execSQL("INSERT INTO TempOrderPromoOld SELECT * FROM TempOrderPromo;")
        database.execSQL("DROP TABLE TempOrderPromo;")
        database.execSQL(
            """CREATE TABLE TempOrderPromo (
                    id                INTEGER PRIMARY KEY
                                              NOT NULL,
                    tempOrderItemUUId TEXT    NOT NULL,
                    promoGroupId      TEXT    NOT NULL,
                    promoConditionId  TEXT,
                    promoBenefitId    TEXT,
                    quantity          REAL    NOT NULL
                                              DEFAULT (0),
                    price             REAL    NOT NULL
                                              DEFAULT (0),
                    discount          REAL,
                    form              TEXT    NOT NULL
               );
            """
        )

        database.execSQL("INSERT INTO TempOrderPromo SELECT * FROM TempOrderPromoOld;")

        // The temporary table is dropped last. If it were left behind, a second run would fail
        // because its CREATE TABLE has no IF NOT EXISTS.
        database.execSQL("DROP TABLE TempOrderPromoOld;")
    }

}
