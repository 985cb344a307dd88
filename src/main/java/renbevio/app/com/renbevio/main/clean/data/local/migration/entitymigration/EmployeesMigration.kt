/*
 * Describes the rebuild of Employees for migrateEntity: ExtID, Name, Email and OrgStructName are
 * copied by name into a table created under the temporary name from createTempTableStr.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val employeesTable = "Employees"

const val fieldEmployeeExtID = "ExtID"
const val fieldEmployeeName = "Name"
const val fieldEmployeeEmployeeEmail = "Email"
const val fieldEmployeeOrgStructName = "OrgStructName"

private const val employeesFieldsEnumeration =
    "$fieldEmployeeExtID, $fieldEmployeeName, $fieldEmployeeEmployeeEmail, $fieldEmployeeOrgStructName"

/**
 * ExtID is a non-null key, so a NULL or repeated ExtID in the old table fails the copy; the other
 * three columns may be NULL.
 */
private fun createEmployeesTable(tableName: String = employeesTable) = "CREATE TABLE $tableName " +
        "([ExtID]                         TEXT NOT NULL, " +
        "[Name]                          TEXT, " +
        "[Email]                         TEXT, " +
        "[OrgStructName]                 TEXT, " +
        "                                PRIMARY KEY (ExtID));"


val employeesMigration = object : RoomEntityMigration(
    tableName = employeesTable,
    tableFieldsEnumerationStr = employeesFieldsEnumeration,
    createTableStr = createEmployeesTable(createTempTableStr(employeesTable))
) {}
