/*
 * Upgrades 988 to 989. QuestItems gains RecognitionTypeId, filled from IsOnLineRecognition, Files
 * gains NeedOfflineRecognition, GridColumns gets row 186, and Products and TerritorialFeatures
 * each gain a nullable minOrder.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_988_989 : BaseMigration(988, 989) {

    override fun migration(database: SupportSQLiteDatabase) {

        // Existing rows first receive the default 1. The UPDATE below then sets 1 or 2 from the
        // old flag, so a row with IsOnLineRecognition = 1 ends up with 2.
        if (!isColumnExists("QuestItems", "RecognitionTypeId", database))
            database.execSQL("ALTER TABLE QuestItems ADD COLUMN RecognitionTypeId INTEGER NOT NULL DEFAULT 1")
        // Map the old online-recognition flag onto the new recognition type
        database.execSQL("UPDATE QuestItems SET RecognitionTypeId = CASE " +
                "    WHEN IsOnLineRecognition = 0 THEN 1 " +
                "    WHEN IsOnLineRecognition = 1 THEN 2 END;")

        // The column is nullable with default 0, so existing rows read 0 while an explicit NULL
        // insert is still allowed.
        if (!isColumnExists("Files", "NeedOfflineRecognition", database))
            database.execSQL("ALTER TABLE Files ADD COLUMN NeedOfflineRecognition INTEGER DEFAULT 0")

        database.execSQL("INSERT OR REPLACE INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted)" +
                "                             VALUES (186, 2, 'header_recommend_order', 'RecommendedOrder', 'description_recommend_order', 8, 12, 50, 3, -1, 0, 0);")

        if(!isColumnExists("Products", "minOrder", database))
            database.execSQL("ALTER TABLE Products ADD COLUMN minOrder REAL")

        if(!isColumnExists("TerritorialFeatures", "minOrder", database))
            database.execSQL("ALTER TABLE TerritorialFeatures ADD COLUMN minOrder REAL")
    }
}
