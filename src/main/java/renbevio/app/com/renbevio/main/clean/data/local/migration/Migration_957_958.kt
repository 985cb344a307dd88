/*
 * Steps the schema from 957 to 958. It applies several entity descriptors through migrateEntity,
 * removes duplicate AttributesForMK rows, creates QuestPhotoNN and registers it in SyncTables. The
 * delete runs before attributesForMKMigration, so that descriptor sees at most one row for each
 * attributeId and salePointId pair.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.attributesForMKMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.lastOrderAndVisitsMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.licensesMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.recommendedOrdersMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.remnantDocumentsRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.returnDocumentsDetailsRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.returnDocumentsRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.warehousesMigration

class Migration_957_958 : BaseMigration(957, 958) {
    override fun migration(database: SupportSQLiteDatabase) {
        migrateEntity(database, recommendedOrdersMigration)
        migrateEntity(database, warehousesMigration)
        // Remove duplicate (attributeId, salePointId) rows, keeping the first one
        database.execSQL("DELETE FROM AttributesForMK WHERE rowid > (" +
                "   SELECT MIN(rowid) FROM AttributesForMK att " +
                "   WHERE AttributesForMK.attributeId = att.attributeId" +
                "   AND AttributesForMK.salePointId = att.salePointId" +
                " )")
        migrateEntity(database, attributesForMKMigration)
        migrateEntity(database, licensesMigration)
        migrateEntity(database, lastOrderAndVisitsMigration)
        migrateEntity(database, returnDocumentsRoomMigration)
        migrateEntity(database, returnDocumentsDetailsRoomMigration)
        migrateEntity(database, remnantDocumentsRoomMigration)
        // Guarded by checkTableExist so the plain CREATE TABLE does not fail on a rerun. All eight
        // flag columns are NOT NULL with no default, so every insert must supply each of them.
        if(!checkTableExist("QuestPhotoNN", database)) {
            database.execSQL("CREATE TABLE QuestPhotoNN (" +
                "questPhotoId           TEXT NOT NULL, " +
                "badLight               INTEGER NOT NULL, " +
                "blured                 INTEGER NOT NULL, " +
                "badAngle               INTEGER NOT NULL, " +
                "smallDistanceToShelf   INTEGER NOT NULL, " +
                "bigDistanceToShelf     INTEGER NOT NULL, " +
                "closedView             INTEGER NOT NULL, " +
                "screenPhoto            INTEGER NOT NULL, " +
                "shopFasad              INTEGER NOT NULL, " +
                "PRIMARY KEY (questPhotoId))")
        }
        // Registers QuestPhotoNN under SyncTypeID 1 only when SyncTables exists; if it does not,
        // no row is written.
        if(checkTableExist("SyncTables", database)){
            database.execSQL("INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'QuestPhotoNN');")
        }
    }
}
