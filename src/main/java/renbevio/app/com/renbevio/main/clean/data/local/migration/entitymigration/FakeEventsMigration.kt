/*
 * Describes the rebuild of FakeEvent for migrateEntity: five columns are copied by name into a
 * table created under the temporary name from createTempTableStr.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val fakeEventTable = "FakeEvent"

const val fieldFakeEventVisID = "visitId"
const val fieldFakeEventEmpID = "employeeId"
const val fieldFakeEventId = "fakeEventId"
const val fieldFakeEventDesc = "eventDescription"
const val fieldFakeEventSent = "sent"

/**
 * id is not in the list, so the copy lets SQLite give each row a new autoincrement id instead of
 * keeping the old one.
 */
private const val fakeEventFieldsEnumeration =
    "$fieldFakeEventVisID, $fieldFakeEventEmpID, $fieldFakeEventId, $fieldFakeEventDesc, $fieldFakeEventSent"

/**
 * sent is NOT NULL with default 0, but the default fills only omitted values, so an explicit NULL
 * copied from the old table fails the insert.
 */
private fun createFakeEventTable(tableName: String = fakeEventTable) = "CREATE TABLE [$tableName] (\n" +
        "    id                     INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
        "    visitId                TEXT," +
        "    employeeId             TEXT," +
        "    fakeEventId            INTEGER," +
        "    eventDescription       TEXT," +
        "    sent                   INTEGER DEFAULT(0) NOT NULL" +
        ");"

val fakeEventRoomMigration = object : RoomEntityMigration(
    tableName = fakeEventTable,
    tableFieldsEnumerationStr = fakeEventFieldsEnumeration,
    createTableStr = createFakeEventTable(createTempTableStr(fakeEventTable))
) {}
