/*
 * Upgrades 994 to 995. It adds two obligatory-format columns to QuestItems and fills them from
 * existing answer fields using ids from QuestItemsObligatoryFormats. OrderHeaders then gains
 * isBlocked, and ProductGroupsConditions gains two reverse-condition columns.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.enums.QuestItemsObligatoryFormats

class Migration_994_995 : BaseMigration(994, 995) {

    override fun migration(database: SupportSQLiteDatabase) {

        // Both format columns are added before the UPDATEs below, because those statements write
        // to them.
        if (!isColumnExists("QuestItems", "photoObligatoryFormatId", database))
            database.execSQL("ALTER TABLE QuestItems ADD COLUMN photoObligatoryFormatId INTEGER NOT NULL DEFAULT 0")

        if (!isColumnExists("QuestItems", "commentObligatoryFormatId", database))
            database.execSQL("ALTER TABLE QuestItems ADD COLUMN commentObligatoryFormatId INTEGER NOT NULL DEFAULT 0")

        database.execSQL("UPDATE QuestItems SET photoObligatoryFormatId = ${QuestItemsObligatoryFormats.OBLIGATORY.id} WHERE answerFormatID = 10")
        // This UPDATE runs after the one above, so a row matching both wins NOT_OBLIGATORY. For
        // example, answerFormatID = 10 with photoReport = 1 is first set to OBLIGATORY and then
        // overwritten.
        database.execSQL("UPDATE QuestItems SET photoObligatoryFormatId = ${QuestItemsObligatoryFormats.NOT_OBLIGATORY.id} WHERE photoReport = 1")
        database.execSQL("UPDATE QuestItems SET commentObligatoryFormatId = ${QuestItemsObligatoryFormats.OBLIGATORY.id} WHERE answerFormatID = 1 AND answerRecommend = '1'")

        // NOT NULL with DEFAULT 0 gives every existing order row isBlocked = 0.
        if (!isColumnExists("OrderHeaders", "isBlocked", database))
            database.execSQL("ALTER TABLE OrderHeaders ADD COLUMN isBlocked INTEGER NOT NULL DEFAULT 0")

        if (!isColumnExists("ProductGroupsConditions", "hasReverseCondition", database))
            database.execSQL("ALTER TABLE ProductGroupsConditions ADD COLUMN hasReverseCondition INTEGER NOT NULL DEFAULT 0")

        if (!isColumnExists("ProductGroupsConditions", "reverseConditionName", database))
            database.execSQL("ALTER TABLE ProductGroupsConditions ADD COLUMN reverseConditionName TEXT")
    }
}
