/*
 * Declares the QuestAnswers column names and a migration object for that table. It receives the
 * table name, a 12-column list and a CREATE TABLE statement for the temporary name from
 * createTempTableStr. The list and the statement name the same 12 columns in the same order. ID is
 * the text primary key, and VisitID and QuestItemID are required.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val questAnswersTable = "QuestAnswers"
const val fieldQuestAnswersID = "ID"
const val fieldQuestAnswersVisitID = "VisitID"
const val fieldQuestAnswersQuestItemID = "QuestItemID"
const val fieldQuestAnswerAnswer = "Answer"
const val fieldQuestAnswersComments = "Comments"
const val fieldQuestAnswersSent = "Sent"
const val fieldQuestAnswersQuestType = "questType"
const val fieldQuestAnswersEqGuid = "eq_guid"
const val fieldQuestAnswersUrgId = "urg_id"
const val fieldQuestAnswersAnswerCategoryGroupName = "answerCategoryGroupName"
const val fieldQuestAnswerSentLastAnswer = "SentLastAnswer"
const val fieldQuestAnswersIsObligatory = "isObligatory"

/**
 * Ends with the bare isObligatory constant, so no separator follows it. Keep the order matching
 * the statement below when adding a column.
 */
private const val questAnswersFieldsEnumeration = "$fieldQuestAnswersID, " +
        "$fieldQuestAnswersVisitID, " +
        "$fieldQuestAnswersQuestItemID, " +
        "$fieldQuestAnswerAnswer, " +
        "$fieldQuestAnswersComments, " +
        "$fieldQuestAnswersSent, " +
        "$fieldQuestAnswersQuestType, " +
        "$fieldQuestAnswersEqGuid, " +
        "$fieldQuestAnswersUrgId, " +
        "$fieldQuestAnswersAnswerCategoryGroupName, " +
        "$fieldQuestAnswerSentLastAnswer, " +
        fieldQuestAnswersIsObligatory

/**
 * Empty-bodied anonymous subclass. The statement is built once, for the temporary name, when this
 * val is initialised.
 */
val questAnswersMigration = object : RoomEntityMigration(
        questAnswersTable,
        questAnswersFieldsEnumeration,
        createQuestAnswersTable(createTempTableStr(questAnswersTable))
) {}

/**
 * Sent, SentLastAnswer and isObligatory are INTEGER NOT NULL DEFAULT(0): an insert that omits them
 * stores 0, while an explicit NULL fails the NOT NULL check. Answer, Comments, questType, eq_guid,
 * urg_id and answerCategoryGroupName may hold NULL. The table name is bracket-quoted and the
 * statement has no trailing semicolon.
 */
private fun createQuestAnswersTable(
    tableName: String = questAnswersTable
) = "CREATE TABLE [$tableName]" +
    " ([$fieldQuestAnswersID]                       TEXT PRIMARY KEY NOT NULL ," +
    "[$fieldQuestAnswersVisitID]                  TEXT NOT NULL," +
    "[$fieldQuestAnswersQuestItemID]              TEXT NOT NULL," +
    "[$fieldQuestAnswerAnswer]                   TEXT,"+
    "[$fieldQuestAnswersComments]                 TEXT, "+
    "[$fieldQuestAnswersSent]                     INTEGER DEFAULT(0) NOT NULL," +
    "[$fieldQuestAnswersQuestType]                INTEGER, "+
    "[$fieldQuestAnswersEqGuid]                  TEXT, "+
    "[$fieldQuestAnswersUrgId]                   TEXT, "+
    "[$fieldQuestAnswersAnswerCategoryGroupName]  TEXT, "+
    "[$fieldQuestAnswerSentLastAnswer]           INTEGER DEFAULT(0) NOT NULL, "+
    "[$fieldQuestAnswersIsObligatory]             INTEGER DEFAULT(0) NOT NULL" +
    ")"
