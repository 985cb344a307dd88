/*
 * Moves the schema from 983 to 984. It rebuilds TempOrderPromo through a scratch copy so that
 * promoConditionId and promoBenefitId become nullable, id gains AUTOINCREMENT and only the
 * promoGroupId foreign key remains. It then replaces support contact rows, adds two guarded
 * DiscountProgram columns and passes questAnswersMigration to migrateEntity. The rebuild must run
 * in order: copy, drop, create, refill, then drop the copy.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.questAnswersMigration

class Migration_983_984: BaseMigration(from = 983, to = 984) {
    override fun migration(database: SupportSQLiteDatabase) {
        //Изменение схемы TempOrderPromo
        database.execSQL("PRAGMA foreign_keys = 0;")

        // CREATE TABLE AS SELECT copies rows and column names but no keys, defaults or
        // constraints, which is enough for a table that only holds data until the refill. It has
        // no IF NOT EXISTS, so a leftover table of this name makes the step fail.
        database.execSQL("CREATE TABLE sqlitestudio_temp_table AS SELECT * \n" +
                "                                                                 FROM TempOrderPromo;")

        database.execSQL("DROP TABLE TempOrderPromo;")

        database.execSQL("""
                    CREATE TABLE TempOrderPromo (
                    id                INTEGER PRIMARY KEY AUTOINCREMENT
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
                    form              TEXT    NOT NULL,
                    FOREIGN KEY (promoGroupId)
                    REFERENCES PromoGroups (promoGroupId) ON DELETE NO ACTION
                                                          ON UPDATE NO ACTION
                );
        """)

        // Ids are copied explicitly, so existing rows keep them; SQLite then continues
        // AUTOINCREMENT above the largest copied id.
        database.execSQL("""
                            INSERT INTO TempOrderPromo (
                                               id,
                                               tempOrderItemUUId,
                                               promoGroupId,
                                               promoConditionId,
                                               promoBenefitId,
                                               quantity,
                                               price,
                                               discount,
                                               form
                                           )
                                           SELECT id,
                                                  tempOrderItemUUId,
                                                  promoGroupId,
                                                  promoConditionId,
                                                  promoBenefitId,
                                                  quantity,
                                                  price,
                                                  discount,
                                                  form
                                             FROM sqlitestudio_temp_table;
        """)

        database.execSQL("DROP TABLE sqlitestudio_temp_table;")

        database.execSQL("PRAGMA foreign_keys = 1;")

        // Clears the 'by' and 'ru' contact rows before the single 'ot' row is added.
        database.execSQL("DELETE FROM SupportContacts WHERE isoCode = 'by' OR isoCode = 'ru'")
        // The whatsApp column named here is the whatsapp column added in the 979 to 980 step,
        // since SQLite compares column names without regard to case; phones is stored as an empty
        // JSON array.
        database.execSQL("INSERT INTO SupportContacts (isoCode, name, telegram, viber, phones, whatsApp) VALUES ('ot', 'Other', 'http://t.me/exampleSupport_bot', 'http://www.viber.com/examplesupport', '[]', 'https://wa.me/message/EXAMPLE0000000');")

        if (!isColumnExists("DiscountProgram", "beforeDiscountQuestHeaderId", database))
            database.execSQL("ALTER TABLE DiscountProgram ADD COLUMN beforeDiscountQuestHeaderId TEXT")
        if (!isColumnExists("DiscountProgram", "afterDiscountQuestHeaderId", database))
            database.execSQL("ALTER TABLE DiscountProgram ADD COLUMN afterDiscountQuestHeaderId TEXT")

        // Runs after the schema edits above, so questAnswersMigration sees the rebuilt
        // TempOrderPromo and the new DiscountProgram columns.
        migrateEntity(database, questAnswersMigration)
    }
}
