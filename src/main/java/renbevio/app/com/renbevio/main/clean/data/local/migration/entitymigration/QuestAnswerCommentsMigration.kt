/*
 * Declares the QuestAnswerComments column names and a migration object whose table has three
 * required text columns. The column list and the CREATE TABLE statement for the temporary name
 * from createTempTableStr name the same three columns in the same order.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val questAnswerCommentsTable = "QuestAnswerComments"
const val fieldQuestAnswerCommentsId = "iD"
const val fieldQuestAnswerCommentsCatId = "questCategoryID"
const val fieldQuestAnswerCommentsName = "name"

private const val questAnswerCommentsFieldsEnumeration = "$fieldQuestAnswerCommentsId, " +
        "$fieldQuestAnswerCommentsCatId, " +
        "$fieldQuestAnswerCommentsName"

val questAnswerCommentsMigration = object : RoomEntityMigration(
        questAnswerCommentsTable,
        questAnswerCommentsFieldsEnumeration,
        createQuestAnswerCommentsTable(createTempTableStr(questAnswerCommentsTable))
) {}

/**
 * All three columns are NOT NULL with no default, so an insert missing any of them fails. The key
 * column is written as the literal [id]; SQLite matches column names without regard to case, so it
 * names the iD column.
 */
private fun createQuestAnswerCommentsTable(
    tableName: String = questAnswerCommentsTable
) = "CREATE TABLE $tableName" +
    " ( [$fieldQuestAnswerCommentsId]               TEXT NOT NULL," +
    " [$fieldQuestAnswerCommentsCatId]  TEXT NOT NULL," +
    " [$fieldQuestAnswerCommentsName]             TEXT NOT NULL," +
    " " +
    " PRIMARY KEY ([id]))"
