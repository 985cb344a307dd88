/*
 * Declares the QuestItemsUrgent column names and a migration object for that table. It passes the
 * table name, a 15-column list and a CREATE TABLE statement for the temporary name from
 * createTempTableStr. The list and the statement hold the same 15 columns but in different orders:
 * startDate is fourth in the list and last in the statement. The two therefore cannot be assumed
 * to share positions. id is the text primary key, and several other columns are required with no
 * default.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val questItemsUrgentTable = "QuestItemsUrgent"
const val fieldQuestItemsUrgentiD = "id"
const val fieldQuestItemsUrgentName = "name"
const val fieldQuestItemsUrgentAnswerRecommend = "answerRecommend"
const val fieldQuestItemsUrgentanswerFormatID = "answerFormatId"
const val fieldQuestItemsUrgentbrand = "brand"
const val fieldQuestItemsUrgentcategory = "category"
const val fieldQuestItemsUrgentendDate = "endDate"
const val fieldQuestItemsUrgentobligatoryFlag = "obligatoryFlag"
const val fieldQuestItemsUrgentphotoReport = "photoReport"
const val fieldQuestItemsUrgentplanCo = "planCo"
const val fieldQuestItemsUrgenttQuestCategoryId = "questCategoryId"
const val fieldQuestItemsUrgentAutoAnswer = "autoAnswer"
const val fieldQuestItemsUrgentQuestHeaderId = "questHeaderId"
const val fieldQuestItemsUrgentsortID = "sortID"
const val fieldQuestItemsUrgentstartDate = "startDate"

/**
 * The order here is independent of the statement's. A new column needs its own entry here and in
 * the statement, and the bare constant at the end must gain a trailing ", " if another entry
 * follows it.
 */
private const val questItemsUrgentFieldsEnumeration =

    "$fieldQuestItemsUrgentiD, " +
            "$fieldQuestItemsUrgentName, " +
            "$fieldQuestItemsUrgentAnswerRecommend, " +
            "$fieldQuestItemsUrgentstartDate, " +
            "$fieldQuestItemsUrgentendDate, " +
            "$fieldQuestItemsUrgentanswerFormatID, " +
            "$fieldQuestItemsUrgentphotoReport, " +
            "$fieldQuestItemsUrgentplanCo, " +
            "$fieldQuestItemsUrgenttQuestCategoryId, " +
            "$fieldQuestItemsUrgentbrand, " +
            "$fieldQuestItemsUrgentsortID, " +
            "$fieldQuestItemsUrgentQuestHeaderId, " +
            "$fieldQuestItemsUrgentcategory, " +
            "$fieldQuestItemsUrgentobligatoryFlag, " +
            fieldQuestItemsUrgentAutoAnswer

/**
 * Empty-bodied anonymous subclass. The statement text is built once, when this val is initialised.
 */
val questItemsUrgentMigration = object : RoomEntityMigration(
        questItemsUrgentTable,
        questItemsUrgentFieldsEnumeration,
        createQuestItemsUrgentTable(createTempTableStr(questItemsUrgentTable))
) {}

/**
 * name, answerFormatId, endDate, photoReport, questHeaderId and startDate are NOT NULL with no
 * default, so an insert lacking any of them fails. obligatoryFlag and sortId store 0 when omitted.
 * The sort column is the literal [sortId], not its constant; because SQLite matches column names
 * case-insensitively, it is the same column as sortID in the list.
 */
private fun createQuestItemsUrgentTable(
    tableName: String = questItemsUrgentTable
) = "CREATE TABLE" +
    " [$tableName] " +
    "([$fieldQuestItemsUrgentiD]                       TEXT PRIMARY KEY NOT NULL ," +
    "\n" +
    "[$fieldQuestItemsUrgentName]                     TEXT NOT NULL," +
    "[$fieldQuestItemsUrgentAnswerRecommend]          TEXT, "+
    "[$fieldQuestItemsUrgentanswerFormatID]           TEXT NOT NULL," +
    "[$fieldQuestItemsUrgentbrand]                    TEXT, "+
    "\n" +
    "[$fieldQuestItemsUrgentcategory]                 TEXT," +
    "[$fieldQuestItemsUrgentendDate]                  TEXT NOT NULL, "+
    "\n" +
    "[$fieldQuestItemsUrgentobligatoryFlag]           INTEGER DEFAULT(0) NOT NULL, "+
    "\n" +
    "[$fieldQuestItemsUrgentphotoReport]              INTEGER NOT NULL, "+
    "\n" +
    "[$fieldQuestItemsUrgentplanCo]                   TEXT, "+
    "\n" +
    "[$fieldQuestItemsUrgenttQuestCategoryId]          TEXT, "+
    "\n" +
    "[$fieldQuestItemsUrgentAutoAnswer]               TEXT, "+
    "\n" +
    "[$fieldQuestItemsUrgentQuestHeaderId]            TEXT NOT NULL, "+
    "\n" +
    "[sortId]                   INTEGER DEFAULT(0) NOT NULL, "+
    "\n" +
    "[$fieldQuestItemsUrgentstartDate]                TEXT NOT NULL" +
    ")"
