/*
 * Describes the UrgentActivity table for a Room migration. Fourteen column constants are joined
 * into a column list and used by a CREATE TABLE builder. The builder is called with the name from
 * createTempTableStr. The real name, the list and the SQL go to one anonymous RoomEntityMigration
 * built when urgentMigration is initialized.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

/*
*
* таблица UrgentActivity хранит срочные активности
* */

const val urgentTable = "UrgentActivity"
/**
 * The id column is declared as the key inline, in its own column definition, not in a separate
 * PRIMARY KEY clause.
 */
const val fieldUrgentID = "id"
const val fieldUrgentName = "name"

const val fieldUrgentQuestHeaderId = "questHeaderId"
const val fieldUrgentBeginDateTime = "beginDateTime"
const val fieldUrgentEndDateTime = "endDateTime"
const val fieldUrgentQuestItemQty = "questItemQty"
const val fieldUrgentPreparationTimeMin = "preparationTimeMin"
const val fieldUrgentCaption = "caption"
const val fieldUrgentBody = "body"
/**
 * status is NOT NULL and defaults to 2, unlike the other defaulted columns, which default to 0.
 */
const val fieldUrgentStatus = "status"
const val fieldUrgentBeginDateTimeWork = "beginDateTimeWork"
const val fieldUrgentIsStatSent = "isStatSent"
const val fieldUrgentIsResultsSent = "isResultsSent"
const val fieldUrgentEndDateTimeWork = "endDateTimeWork"


/**
 * Lists the 14 columns in the same order as the CREATE statement.
 */
private const val urgentFieldsEnumeration = "${fieldUrgentID}, $fieldUrgentName, $fieldUrgentQuestHeaderId, "+
        "$fieldUrgentBeginDateTime, $fieldUrgentEndDateTime, $fieldUrgentQuestItemQty, $fieldUrgentPreparationTimeMin, "+
        "$fieldUrgentCaption, $fieldUrgentBody, $fieldUrgentStatus, $fieldUrgentBeginDateTimeWork, $fieldUrgentIsStatSent, "+
        "$fieldUrgentIsResultsSent, $fieldUrgentEndDateTimeWork"

// Создание новой таблицы UrgentActivity
private fun createUrgentTable(tableName: String = urgentTable): String {

    // name, questHeaderId and both planned date-times are NOT NULL without a default, so they must
    // be supplied. The counters and flags are NOT NULL with defaults. caption, body and the two
    // work date-times may be null. All date-times are TEXT.
    return "CREATE TABLE [$tableName] ([${fieldUrgentID}]                       TEXT PRIMARY KEY NOT NULL ,\n" +
            "[$fieldUrgentName]                     TEXT NOT NULL,[$fieldUrgentQuestHeaderId]            TEXT NOT NULL, " +
            "[$fieldUrgentBeginDateTime]            TEXT NOT NULL,[$fieldUrgentEndDateTime]              TEXT NOT NULL,[$fieldUrgentQuestItemQty]             INTEGER DEFAULT(0) NOT NULL, \n" +
            "[$fieldUrgentPreparationTimeMin]       INTEGER DEFAULT(0) NOT NULL, \n" +
            "[$fieldUrgentCaption]                  TEXT, \n" +
            "[$fieldUrgentBody]                     TEXT, \n" +
            "[$fieldUrgentStatus]                   INTEGER DEFAULT(2) NOT NULL, \n" +
            "[$fieldUrgentBeginDateTimeWork]        TEXT, \n" +
            "[$fieldUrgentIsStatSent]               INTEGER DEFAULT(0) NOT NULL, \n" +
            "[$fieldUrgentIsResultsSent]            INTEGER DEFAULT(0) NOT NULL, \n" +
            "[$fieldUrgentEndDateTimeWork]          TEXT" +
            ")"
}


/**
 * Its createTableStr is generated once, for the name from createTempTableStr, not for
 * UrgentActivity itself.
 */
val urgentMigration: RoomEntityMigration =
    object : RoomEntityMigration(
        tableName = urgentTable,
        tableFieldsEnumerationStr = urgentFieldsEnumeration,
        createTableStr = createUrgentTable(createTempTableStr(urgentTable))
    ) {}
