/*
 * Creates the field-education schema, a chain of tables linked by foreign keys from FieldEducation
 * through quest headers and visits down to answers. It also creates tables for assignment postpone
 * comments and field-education quest items, and adds three columns to existing tables. The single
 * migration method runs its statements in order, so each parent table exists before any child that
 * references it. Table creation uses IF NOT EXISTS, and each ALTER is guarded by isColumnExists,
 * so those steps tolerate a database that already has them; the CREATE INDEX statements carry no
 * such guard.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

    /**
     * Subclass of BaseMigration given the version pair 1003 and 1004; all of its work happens in
     * the migration override.
     */
    class Migration_1003_1004 : BaseMigration(1003, 1004) {

        /**
         * Issues raw SQL through execSQL on the open SupportSQLiteDatabase; a statement that
         * throws stops every statement after it from running.
         */
        override fun migration(database: SupportSQLiteDatabase) {
            // The composite primary key allows one postpone comment per pair of personal
            // assignment and visit, so a second row for the same pair conflicts with the key.
            // trimIndent strips the shared indentation before the SQL is sent.
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS AssignmentPostponeComments (
                personalAssignmentId TEXT NOT NULL,
                visitId TEXT NOT NULL,
                dateTime TEXT NOT NULL,
                comment TEXT NOT NULL,
                PRIMARY KEY (personalAssignmentId, visitId)
            );""".trimIndent()
            )

            // FieldEducation is the root of the chain and must be created before
            // FieldEducationQuestHeader, whose foreign key names it.
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS FieldEducation (
                    id          TEXT PRIMARY KEY NOT NULL, 
                    employeeId  TEXT NOT NULL, 
                    date        TEXT NOT NULL);""".trimIndent()
            )

            // With foreign key enforcement on, deleting a FieldEducation row removes its quest
            // headers through ON DELETE CASCADE. That delete then cascades on to visits and their
            // answers.
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS FieldEducationQuestHeader (
                    id              TEXT PRIMARY KEY NOT NULL, 
                    questHeaderName TEXT NOT NULL, 
                    questHeaderId   TEXT NOT NULL, 
                    educationId     TEXT NOT NULL, 
                    status          INTEGER NOT NULL, 
                    value           REAL NOT NULL, 
                    FOREIGN KEY(educationId) 
                      REFERENCES FieldEducation(id)
                        ON DELETE CASCADE
                        ON UPDATE NO ACTION);""".trimIndent()
            )
            // Indexes educationId so that cascaded deletes and lookups by education avoid a table
            // scan. Without IF NOT EXISTS, this statement throws if an index with the same name
            // already exists.
            database.execSQL("CREATE INDEX index_FieldEducationQuestHeader_employeeId ON FieldEducationQuestHeader (educationId);")
            database.execSQL("CREATE INDEX index_FieldEducationQuestHeader_questHeaderId ON FieldEducationQuestHeader (questHeaderId);")

            // questHeaderId is the only foreign key here; employeeId, educationId and
            // salePointExtId are stored without constraints, so only a header delete cascades to
            // visits.
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS FieldEducationVisit (
                    id              TEXT PRIMARY KEY NOT NULL, 
                    questHeaderId   TEXT NOT NULL, 
                    employeeId      TEXT NOT NULL, 
                    educationId     TEXT NOT NULL, 
                    salePointExtId  TEXT NOT NULL, 
                    date            TEXT NOT NULL, 
                    FOREIGN KEY(questHeaderId) 
                      REFERENCES FieldEducationQuestHeader(id)
                        ON DELETE CASCADE
                        ON UPDATE NO ACTION);""".trimIndent()
            )
            // Supports the cascade from a quest header delete to its visits.
            database.execSQL("CREATE INDEX index_FieldEducationVisit_questHeaderId ON FieldEducationVisit (questHeaderId);")

            // Answers use an auto-incremented integer id and belong to a visit; deleting the visit
            // deletes its answers.
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS FieldEducationAnswer (
                    id              INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    questHeaderId   TEXT NOT NULL, 
                    visitId         TEXT NOT NULL, 
                    questItemName   TEXT NOT NULL, 
                    answer          TEXT NOT NULL, 
                    FOREIGN KEY(visitId) 
                      REFERENCES FieldEducationVisit(id)
                        ON DELETE CASCADE
                        ON UPDATE NO ACTION);""".trimIndent()
            )
            database.execSQL("CREATE INDEX index_FieldEducationAnswer_visitId ON FieldEducationAnswer(visitId);")

            // FieldEducationVisited has no foreign keys, so none of the cascades above touch its
            // rows.
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS FieldEducationVisited (
                    id                  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    visitId             TEXT NOT NULL,
                    checkedEmployeeId   TEXT NOT NULL,
                    educationId         TEXT NOT NULL);""".trimIndent()
            )
            database.execSQL("CREATE INDEX index_FieldEducationVisited_visitId ON FieldEducationVisited(visitId);")


            // The ALTER runs only when isColumnExists returns false, so an existing column is not
            // added twice. The new id column is nullable, so existing Employees rows get NULL.
            if (!isColumnExists(
                    table = "Employees",
                    column = "id",
                    db = database
                )
            )
                database.execSQL("ALTER TABLE Employees ADD COLUMN id TEXT")

            //Add field to SalerRoutes.
            if (!isColumnExists(
                    table = "SalerRoutes",
                    column = "isEducation",
                    db = database
                )
            )
                // SQLite accepts NOT NULL in ADD COLUMN only with a non-null default; DEFAULT (0)
                // fills every existing route row with 0.
                database.execSQL("ALTER TABLE SalerRoutes ADD COLUMN isEducation INTEGER NOT NULL DEFAULT (0)")

            //Add field to db table.
            if (!isColumnExists(
                    table = "Visits",
                    column = "linkEmployeeId",
                    db = database
                )
            )
                // linkEmployeeId is nullable, so existing visits get NULL.
                database.execSQL("ALTER TABLE Visits ADD COLUMN linkEmployeeId TEXT")

            // Keyed by the triple iD, tTExtID and channelSaleID, so the same item id can appear
            // once for each combination of the other two. When an insert omits a DEFAULT NOT NULL
            // column, the column takes its default: RecognitionTypeId becomes 1 and the other flag
            // columns become 0.
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS  FieldEducationQuestItem (
                    iD                        TEXT         NOT NULL,
                    name                      TEXT         NOT NULL,
                    answerFormatID            TEXT         NOT NULL,
                    answerRecommend           TEXT         NOT NULL,
                    brand                     TEXT,
                    category                  TEXT,
                    channelSaleID             TEXT         NOT NULL,
                    startDate                 TEXT         NOT NULL,
                    endDate                   TEXT         NOT NULL,
                    photoReport               INTEGER      NOT NULL,
                    obligatoryFlag            INTEGER,
                    ObligatoryCommentId       INTEGER,
                    ObligatoryCommentValue    REAL,
                    questHeaderID             TEXT         NOT NULL,
                    questCategoryID           TEXT         NOT NULL,
                    tTExtID                   TEXT         NOT NULL,
                    sortID                    INTEGER      DEFAULT (0) 
                                                           NOT NULL,
                    categoryName              TEXT,
                    mnfct                     TEXT,
                    isNeedDL                  INTEGER      DEFAULT (0) 
                                                           NOT NULL,
                    isNeedIR                  INTEGER      DEFAULT (0) 
                                                           NOT NULL,
                    isNeedCS                  INTEGER      DEFAULT (0) 
                                                           NOT NULL,
                    IsOnLineRecognition       INTEGER      DEFAULT (0) 
                                                           NOT NULL,
                    LinkItemTypeId            INTEGER,
                    LinkItemId                TEXT,
                    LinkItemName              TEXT,
                    ProductCategoryId         TEXT,
                    ProductCategoryName       TEXT,
                    RetailerId                TEXT,
                    ProductPhotoName          TEXT,
                    AutoAnswer                TEXT,
                    ProductEAN                TEXT,
                    Description               TEXT,
                    HideRecAnswer             INTEGER      DEFAULT (0) 
                                                           NOT NULL,
                    calcAfterIR               VARCHAR (50) DEFAULT NULL,
                    PhotoQualityCheck         INTEGER      DEFAULT (0) 
                                                           NOT NULL,
                    isLimitPhotoNumber        INTEGER      DEFAULT (0) 
                                                           NOT NULL,
                    hideSkipPhoto             INTEGER      NOT NULL
                                                           DEFAULT 0,
                    photoObligatoryFormatId   INTEGER      NOT NULL
                                                           DEFAULT 0,
                    commentObligatoryFormatId INTEGER      NOT NULL
                                                           DEFAULT 0,
                    withLinkQuestItem         INTEGER      NOT NULL
                                                           DEFAULT 0,
                    startQuestion             INTEGER      NOT NULL
                                                           DEFAULT 0,
                    RecognitionTypeId         INTEGER      NOT NULL
                                                           DEFAULT 1,
                    PRIMARY KEY (
                        iD,
                        tTExtID,
                        channelSaleID
                    )
            );""".trimIndent()
            )

        }


    }
