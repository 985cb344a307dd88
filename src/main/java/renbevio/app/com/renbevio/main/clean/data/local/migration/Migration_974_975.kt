/*
 * Adds VersionNumber to Visits, then creates SupportContacts and fills it with one contact row per
 * country code.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_974_975 : BaseMigration(974, 975) {//974

    override fun migration(database: SupportSQLiteDatabase) {

        // Existing visits get VersionNumber 0.
        if (!isColumnExists("Visits", "VersionNumber", database))
            database.execSQL("ALTER TABLE Visits ADD COLUMN VersionNumber INTEGER DEFAULT(0) NOT NULL")

        database.apply {
            // Every contact column except Id is nullable.
            val SQL_CREATE_TABLE_SupportContacts = "CREATE TABLE IF NOT EXISTS SupportContacts (\n" +
                    "               Id            INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "               isoCode       TEXT,\n" +
                    "               name          TEXT,\n" +
                    "               telegram      TEXT,\n" +
                    "               viber         TEXT,\n" +
                    "               phones        TEXT" +
                    ");"

            // IF NOT EXISTS keeps an existing table and its rows.
            execSQL(SQL_CREATE_TABLE_SupportContacts)

            // A plain INSERT with fixed Ids adds nine rows, with Ids 1, 3, 4 and 6 through 11. If
            // the table already holds any of these Ids, the INSERT fails on the primary key, so
            // this step cannot be repeated as it stands. isoCode is a two-letter lowercase code
            // and name is the country name. phones holds one text value shaped as a bracketed,
            // comma-separated list, and '[]' marks a country with no numbers.
            val SQL_INSERT_TABLE_SupportContacts = "INSERT INTO SupportContacts (Id, isoCode, name, telegram, viber, phones) \n" +
                    "                     VALUES \n" +
                    "                     (1, 'ua', 'Україна', 'http://t.me/sampleHelpdesk_bot', 'http://www.viber.com/samplehelpdesk', '[+38 000 000 00 01, +38 000 000 00 02, +38 000 000 00 03]'),\n" +
                    "                     (3, 'az', 'Азәрба\u0458\u04B9ан', 'http://t.me/sampleHelpdesk_bot', 'http://www.viber.com/samplehelpdesk', '[+99 400 000 00 04]'),\n" +
                    "                     (4, 'gb', 'United Kingdom', 'http://t.me/sampleHelpdesk_bot', 'http://www.viber.com/samplehelpdesk', '[]'),\n" +
                    "                     (6, 'kz', 'Қазақстан', 'http://t.me/sampleHelpdesk_bot', 'http://www.viber.com/samplehelpdesk', '[+7 700 000 0005]'),\n" +
                    "                     (7, 'kg', 'Кыргызстан', 'http://t.me/sampleHelpdesk_bot', 'http://www.viber.com/samplehelpdesk', '[]'),\n" +
                    "                     (8, 'md', 'Moldova', 'http://t.me/sampleHelpdesk_bot', 'http://www.viber.com/samplehelpdesk', '[+373 200 000 06]'),\n" +
                    "                     (9, 'pl', 'Polska', 'http://t.me/sampleHelpdesk_bot', 'http://www.viber.com/samplehelpdesk', '[]'),\n" +
                    "                     (10, 'uz', 'O\u02BBzbekiston', 'http://t.me/sampleHelpdesk_bot', 'http://www.viber.com/samplehelpdesk', '[+9 900 000 00 007]'),\n" +
                    "                     (11, 'es', 'España', 'http://t.me/sampleHelpdesk_bot', 'http://www.viber.com/samplehelpdesk', '[]');"

            execSQL(SQL_INSERT_TABLE_SupportContacts)
        }

    }
}
