/*
 * Describes the rebuild of Contacts for migrateEntity: eight columns are copied by name into a
 * table created under the temporary name from createTempTableStr.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val contactsTable = "Contacts"
const val fieldContactsExtID = "ExtID"
const val fieldContactsTtExtId = "TtExtId"
const val fieldContactsFIO = "FIO"
const val fieldContactsPosition = "Position"
const val fieldContactsPhone = "Phone"
const val fieldContactsEmail = "Email"
const val fieldContactsComments = "Comments"
const val fieldContactsSent = "Sent"

/**
 * Sent is in the list, so copied rows keep their Sent value, NULL included. The DEFAULT(1) in the
 * new table applies only to later inserts that leave Sent out.
 */
private const val contactsFieldsEnumeration =
    "$fieldContactsExtID, $fieldContactsTtExtId, $fieldContactsFIO, $fieldContactsPosition, $fieldContactsPhone, $fieldContactsEmail, $fieldContactsComments, $fieldContactsSent"

/**
 * ExtID is the key and TtExtId must be non-null; the other columns may hold NULL.
 */
private fun createContactsTable(tableName: String = contactsTable) = "CREATE TABLE $tableName " +
        "([ExtID] TEXT PRIMARY KEY NOT NULL, " +
        "[TtExtId] TEXT NOT NULL, " +
        "[FIO] TEXT, " +
        "[Position] TEXT , " +
        "[Phone] TEXT, " +
        "[Email] TEXT, " +
        "[Comments] TEXT, " +
        " [Sent] INTEGER DEFAULT(1));"

val contactsRoomMigration = object : RoomEntityMigration(
    tableName = contactsTable,
    tableFieldsEnumerationStr = contactsFieldsEnumeration,
    createTableStr = createContactsTable(createTempTableStr(contactsTable))
) {}
