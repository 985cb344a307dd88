/*
 * Describes the two-column VisitEndReasons table for a Room migration. Its CREATE SQL is built for
 * the name from createTempTableStr and passed, with the real name and the column list, to an
 * anonymous RoomEntityMigration.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

/*
*
* таблица VisitEndReasons хранит причины завершения визита
* */

const val visitEndReasonsTable = "VisitEndReasons"

/*
поля таблицы VisitEndReasons
*/
const val fieldVisitEndReasonsId = "ID"
const val fieldVisitEndReasonsName = "Name"

/**
 * Lists both columns in the CREATE statement's order.
 */
private const val visitEndReasonsFieldsEnumeration = "$fieldVisitEndReasonsId, $fieldVisitEndReasonsName"

// Создание новой таблицы
private fun createVisitEndReasonsTable(tableName: String = visitEndReasonsTable): String {
    // ID is TEXT here, while Stages uses an INTEGER ID. Both columns are NOT NULL.
    return "CREATE TABLE " + tableName +
            " ( [$fieldVisitEndReasonsId]            TEXT NOT NULL, [$fieldVisitEndReasonsName]          TEXT NOT NULL," +
            "  PRIMARY KEY ([$fieldVisitEndReasonsId]))"
}


val visitEndReasonsMigration: RoomEntityMigration =
    object : RoomEntityMigration(
        tableName = visitEndReasonsTable,
        tableFieldsEnumerationStr = visitEndReasonsFieldsEnumeration,
        createTableStr = createVisitEndReasonsTable(createTempTableStr(visitEndReasonsTable))
    ) {}
