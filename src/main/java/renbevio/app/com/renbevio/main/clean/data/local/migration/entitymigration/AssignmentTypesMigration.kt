/*
 * Describes the rebuild of AssignmentTypes for migrateEntity: the columns id, name and isDefault,
 * and a create statement aimed at the temporary name from createTempTableStr.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val assignmentTypesTable = "AssignmentTypes"

const val fieldAssignmentTypesId = "id"
const val fieldAssignmentTypesName = "name"
const val fieldAssignmentTypesIsDefault = "isDefault"

private const val assignmentTypesFieldsEnumeration =
    "$fieldAssignmentTypesId, $fieldAssignmentTypesName, $fieldAssignmentTypesIsDefault"

/**
 * isDefault is NOT NULL, so an old row holding NULL there makes the copy fail and migrateEntity
 * rethrow.
 */
private fun createAssignmentTypesTable(tableName: String = assignmentTypesTable) = "CREATE TABLE $tableName " +
        "( [id] TEXT NOT NULL, " +
        "[name] TEXT, " +
        "[isDefault] INTEGER NOT NULL, " +
        " PRIMARY KEY ([id]))"

val assignmentTypesMigration = object : RoomEntityMigration(
    tableName = assignmentTypesTable,
    tableFieldsEnumerationStr = assignmentTypesFieldsEnumeration,
    createTableStr = createAssignmentTypesTable(createTempTableStr(assignmentTypesTable))
) {}
