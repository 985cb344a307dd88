/*
 * Runs migrateEntity for syncServicesRoomMigration and then financeInfoMigration, and recreates
 * FEMerchRating empty. It then adds columns to Products, TradePromoBenefits, QuestItems and
 * QuestHeaders and creates QuestItemConditions. The FEMerchRating drop must come before its
 * CREATE, which has no IF NOT EXISTS.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.financeInfoMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.syncServicesRoomMigration

class Migration_975_976 : BaseMigration(975, 976) {

    override fun migration(database: SupportSQLiteDatabase) {

        // Square brackets quote identifiers in SQLite, so names such as [year] and [month] are
        // taken as plain column names. Every column except id is nullable.
        val SQL_CREATE_TABLE_FEMerchRating =
            "CREATE TABLE [FEMerchRating] ( " +
                    "[id]                     INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "[year]                   INTEGER, " +
                    "[month]                  INTEGER, " +
                    "[fullName]               TEXT, " +
                    "[route]                  TEXT, " +
                    "[storeCheckRes]          REAL, " +
                    "[personalAchievementRes] REAL, " +
                    "[initiativeRes]          REAL, " +
                    "[categoricalRes]         REAL, " +
                    "[otherRes]               REAL, " +
                    "[totalRes]               REAL, " +
                    "[rating]                 INTEGER, " +
                    "[recTrainingCount]       INTEGER, " +
                    "[trainingSubject]        TEXT, " +
                    "[recTrainingPlanCount]   INTEGER, " +
                    "[recTrainingDoneCount]   INTEGER, " +
                    "[recTrainingRemainCount] INTEGER, " +
                    "[recTrainingRemainSubject] TEXT);"

        migrateEntity(database, syncServicesRoomMigration)

        migrateEntity(database, financeInfoMigration)

        database.apply {
            // Any stored ratings are discarded, and the table comes back empty with the schema
            // above.
            execSQL("DROP TABLE IF EXISTS FEMerchRating;")
            execSQL(SQL_CREATE_TABLE_FEMerchRating)
        }

        if (!isColumnExists("Products", "typeId", database))
            // The column is nullable, so existing products hold NULL.
            database.execSQL("ALTER TABLE Products ADD COLUMN typeId INTEGER")

        if (!isColumnExists("TradePromoBenefits", "WarehouseId", database))
            // WarehouseId is nullable TEXT, so existing benefits hold NULL.
            database.execSQL("ALTER TABLE TradePromoBenefits ADD COLUMN WarehouseId TEXT")

        if (!isColumnExists("QuestItems", "isVisibleByLinks", database))
            // The two QuestItems flags and withLinkQuestItem are NOT NULL with DEFAULT 0, so
            // existing rows read 0.
            database.execSQL("ALTER TABLE QuestItems ADD COLUMN isVisibleByLinks INTEGER NOT NULL DEFAULT 0")

        if (!isColumnExists("QuestItems", "isLinkMaster", database))
            database.execSQL("ALTER TABLE QuestItems ADD COLUMN isLinkMaster INTEGER NOT NULL DEFAULT 0")

        if (!isColumnExists("QuestHeaders", "withLinkQuestItem", database))
            database.execSQL("ALTER TABLE QuestHeaders ADD COLUMN withLinkQuestItem INTEGER NOT NULL DEFAULT 0")

        database.apply {
            // The four-column key allows one condition for each combination of quest item,
            // tTExtID, channel sale and slave quest item. condition and value are stored as text.
            execSQL(
                    "CREATE TABLE IF NOT EXISTS QuestItemConditions (\n" +
                            "              questItemId TEXT NOT NULL,\n" +
                            "              tTExtID TEXT NOT NULL,\n" +
                            "              channelSaleID TEXT NOT NULL,\n" +
                            "              slaveQuestItemId TEXT NOT NULL,\n" +
                            "              condition TEXT NOT NULL,\n" +
                            "              value TEXT NOT NULL,\n" +
                            "              PRIMARY KEY (questItemId, tTExtID, channelSaleID, slaveQuestItemId)\n" +
                            "          );"
            )

        }

    }
}
