/*
 * Describes the Stages table for a Room migration as four column constants, their list and a
 * CREATE TABLE builder. The builder gets the name from createTempTableStr. Its SQL goes to an
 * anonymous RoomEntityMigration together with the real table name and the list.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

/*
*
* таблица Stages хранит этапы
* */

const val stagesTable = "Stages"

/*
поля таблицы stages
*/
const val fieldStagesId = "ID"
const val fieldStagesName = "Name"
const val fieldStagesDone = "Done"
const val fieldStagesInProgress = "InProgress"

/**
 * Lists the same four columns in the same order as the CREATE statement.
 */
private const val stagesFieldsEnumeration = "${fieldStagesId}, " +
        "${fieldStagesName}, " +
        "${fieldStagesDone}, " +
        fieldStagesInProgress


// Создание новой таблицы stages
private fun createStagesTable(tableName: String =
                                             stagesTable): String {

    // ID is an INTEGER key here. Done and InProgress are NOT NULL with a default of 0, so a row
    // inserted with only ID and Name gets 0 in both.
    return "CREATE TABLE $tableName ( [$fieldStagesId]" +
            "           INTEGER NOT NULL, [$fieldStagesName]         TEXT NOT NULL, [$fieldStagesDone]         INTEGER DEFAULT(0) NOT NULL, [$fieldStagesInProgress]   INTEGER DEFAULT(0) NOT NULL," +
            "  PRIMARY KEY ([$fieldStagesId]))"
}


/*
* создание таблицы в БД
* */
val stagesMigration: RoomEntityMigration =
    object : RoomEntityMigration(
        tableName = stagesTable,
        tableFieldsEnumerationStr = stagesFieldsEnumeration,
        createTableStr = createStagesTable(createTempTableStr(stagesTable))
    ) {}
