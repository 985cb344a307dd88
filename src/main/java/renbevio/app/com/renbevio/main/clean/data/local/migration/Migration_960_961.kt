package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_960_961 : BaseMigration(960, 961) {
    /**
     * With NOT NULL, the default is required, so existing quest items read 0.
     */
    override fun migration(database: SupportSQLiteDatabase) {
        // Проверяем, существует ли колонка PhotoQualityCheck
        if (!isColumnExists("QuestItems", "PhotoQualityCheck", database)) {
            // Добавляем колонку, если ее нет
            database.execSQL("ALTER TABLE QuestItems ADD COLUMN PhotoQualityCheck INTEGER DEFAULT(0) NOT NULL")
        }
    }
}
