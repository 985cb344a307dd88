/*
 * Moves the schema from 980 to 981 by creating the promo tables without copying any data.
 * PromoActions is the root: PromoSalePoints and PromoGroups point to it by promoId. Conditions and
 * benefits point to PromoGroups through promoGroupId, and each item table points to its condition
 * or benefit by text id. DocOrderPromo and TempOrderPromo hold promo lines for order items, the
 * latter with foreign keys into groups, conditions and benefits. Every statement uses IF NOT
 * EXISTS, so an existing table keeps whatever definition it already has.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_980_981: BaseMigration(from = 980, to = 981) {
    override fun migration(database: SupportSQLiteDatabase) {
        // Identifiers are bracket-quoted, which SQLite treats like double quotes. AUTOINCREMENT
        // makes SQLite issue ever-growing ids that are not reused after deletes, and sent defaults
        // to 0. promoConditionId and promoBenefitId may be null, while the other references are
        // required.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS [DocOrderPromo] ( " +
                "[id]                     INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "[orderItemId]            TEXT  NOT NULL, " +
                "[promoConstructorId]     TEXT  NOT NULL, " +
                "[promoGroupId]           TEXT  NOT NULL, " +
                "[promoConditionId]       TEXT, " +
                "[promoBenefitId]         TEXT, " +
                "[quantity]               REAL NOT NULL, " +
                "[price]                  REAL NOT NULL, " +
                "[discount]               REAL NOT NULL, " +
                "[sent]                   INTEGER NOT NULL DEFAULT(0)" +
            ");")


        // Keyed by its text id, which PromoSalePoints and PromoGroups reference; totalLimit and
        // salePointLimit are the only nullable columns.
        database.execSQL("CREATE TABLE IF NOT EXISTS PromoActions (\n" +
                "              id                                 TEXT NOT NULL,\n" +
                "              name                               TEXT NOT NULL,\n" +
                "              shortName                          TEXT NOT NULL,\n" +
                "              description                        TEXT NOT NULL,\n" +
                "              startDate                          TEXT NOT NULL,\n" +
                "              endDate                            TEXT NOT NULL,\n" +
                "              productBlockingTypeId           INTEGER NOT NULL,\n" +
                "              enableUseSeveralGroup           INTEGER NOT NULL,\n" +
                "              totalLimit                      INTEGER,\n" +
                "              salePointLimit                  INTEGER,\n" +
                "                                              PRIMARY KEY (id)\n" +
                "          );")

        // Rows get a generated integer id, so the same promoId and salePointId pair can be stored
        // more than once.
        database.execSQL("CREATE TABLE IF NOT EXISTS PromoSalePoints (\n" +
                "              id    INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "              promoId                            TEXT NOT NULL,\n" +
                "              salePointId                        TEXT NOT NULL,\n" +
                "              FOREIGN KEY (promoId) REFERENCES PromoActions(id)\n" +
                "          );")

        // The text promoGroupId, not the integer id, is what conditions, benefits and
        // TempOrderPromo reference.
        database.execSQL("CREATE TABLE IF NOT EXISTS PromoGroups (\n" +
                "              id    INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "              groupName                          TEXT NOT NULL,\n" +
                "              promoGroupId                       TEXT NOT NULL,\n" +
                "              promoId                            TEXT NOT NULL,\n" +
                "              FOREIGN KEY (promoId) REFERENCES PromoActions(id)\n" +
                "          );")

        // The unique index makes promoGroupId a valid parent key. SQLite reports a foreign key
        // mismatch when a reference targets a column without a unique index or primary key, so
        // this index must exist before rows go into PromoGroupConditions, PromoGroupBenefits or
        // TempOrderPromo. It also rejects a second group with the same promoGroupId.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_PromoGroups_promoGroupId ON PromoGroups (promoGroupId ASC)")

        // Every type and amount column is NOT NULL with no default, so each inserted condition
        // must supply all of them.
        database.execSQL("CREATE TABLE IF NOT EXISTS PromoGroupConditions (\n" +
                "              id                                 TEXT NOT NULL,\n" +
                "              promoGroupId                       TEXT NOT NULL,\n" +
                "              conditionTypeId                    INTEGER NOT NULL,\n" +
                "              productUnitId                      INTEGER NOT NULL,\n" +
                "              minUniqueProductQuantity           REAL NOT NULL,\n" +
                "              minAmount                          REAL NOT NULL,\n" +
                "              maxAmount                          REAL NOT NULL,\n" +
                "              linkItemTypeId                     INTEGER NOT NULL,\n" +
                "                                                 PRIMARY KEY (id),\n" +
                "              FOREIGN KEY (promoGroupId) REFERENCES PromoGroups(promoGroupId)\n" +
                "          );")

        // Links one condition to many items by conditionId; the generated id lets the same
        // linkItemId appear twice for one condition.
        database.execSQL("CREATE TABLE IF NOT EXISTS PromoGroupConditionItems (\n" +
                "              id    INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "              conditionId                        TEXT NOT NULL,\n" +
                "              linkItemId                         TEXT NOT NULL,\n" +
                "              FOREIGN KEY (conditionId) REFERENCES PromoGroupConditions(id)\n" +
                "          );")

        // benefitCount is the only optional column, and the text id is what PromoGroupBenefitItems
        // and TempOrderPromo reference.
        database.execSQL("CREATE TABLE IF NOT EXISTS PromoGroupBenefits (\n" +
                "              id                                 TEXT NOT NULL,\n" +
                "              promoGroupId                       TEXT NOT NULL,\n" +
                "              benefitTypeId                      INTEGER NOT NULL,\n" +
                "              benefitCount                       INTEGER,\n" +
                "              linkItemTypeId                     INTEGER NOT NULL,\n" +
                "                                                 PRIMARY KEY (id),\n" +
                "              FOREIGN KEY (promoGroupId) REFERENCES PromoGroups(promoGroupId)\n" +
                "          );")

        // discount may be null, while quantity and price are required for each benefit item.
        database.execSQL("CREATE TABLE IF NOT EXISTS PromoGroupBenefitItems (\n" +
                "              id    INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "              groupBenefitId                     TEXT NOT NULL,\n" +
                "              linkItemId                         TEXT NOT NULL,\n" +
                "              quantity                           REAL NOT NULL,\n" +
                "              price                              REAL NOT NULL,\n" +
                "              discount                           REAL,\n" +
                "              FOREIGN KEY (groupBenefitId) REFERENCES PromoGroupBenefits(id)\n" +
                "          );")


        // In this form promoConditionId and promoBenefitId are NOT NULL, and id is a plain INTEGER
        // PRIMARY KEY, a rowid alias that may hand out a deleted highest id again. quantity and
        // price default to 0. The 983 to 984 step rebuilds this table with both columns nullable
        // and AUTOINCREMENT.
        database.execSQL("CREATE TABLE IF NOT EXISTS TempOrderPromo (\n" +
                "               id                 INTEGER PRIMARY KEY\n" +
                "                                          NOT NULL,\n" +
                "               tempOrderItemUUId  TEXT    NOT NULL,\n" +
                "               promoGroupId       TEXT    NOT NULL,\n" +
                "               promoConditionId   TEXT    NOT NULL,\n" +
                "               promoBenefitId     TEXT    NOT NULL,\n" +
                "               quantity           REAL    NOT NULL\n" +
                "                                          DEFAULT (0),\n" +
                "               price              REAL    NOT NULL\n" +
                "                                          DEFAULT (0),\n" +
                "               discount           REAL,\n" +
                "               form               TEXT    NOT NULL,\n" +
                "               FOREIGN KEY (promoGroupId)\n" +
                "               REFERENCES PromoGroups (promoGroupId) ON DELETE NO ACTION\n" +
                "                                                     ON UPDATE NO ACTION,\n" +
                "               FOREIGN KEY (promoConditionId)\n" +
                "               REFERENCES PromoGroupConditions (id) ON DELETE NO ACTION\n" +
                "                                                    ON UPDATE NO ACTION,\n" +
                "               FOREIGN KEY (promoBenefitId)\n" +
                "               REFERENCES PromoGroupBenefits (id) ON DELETE NO ACTION\n" +
                "                                                  ON UPDATE NO ACTION\n" +
                "            );")

    }
}
