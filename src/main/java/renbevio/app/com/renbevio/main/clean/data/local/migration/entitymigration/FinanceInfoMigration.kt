/*
 * Describes the rebuild of financeInfo for migrateEntity: accountNumber and taxCode are copied by
 * name into a table created under the temporary name from createTempTableStr.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val financeInfoTable = "financeInfo"

const val fieldFinanceAccountNumber = "accountNumber"
const val fieldFinanceInfoTaxCode = "taxCode"

private const val financeInfoFieldsEnumeration =
    "$fieldFinanceAccountNumber, $fieldFinanceInfoTaxCode"

/**
 * accountNumber is a non-null key, so a NULL or repeated account number fails the copy; taxCode
 * may be NULL.
 */
private fun createFinanceInfoTable(tableName: String = financeInfoTable) = "CREATE TABLE $tableName " +
        "( [accountNumber]            TEXT NOT NULL, " +
        "[taxCode]                  TEXT, " +
        " PRIMARY KEY ([accountNumber]))"


val financeInfoMigration = object : RoomEntityMigration(
    tableName = financeInfoTable,
    tableFieldsEnumerationStr = financeInfoFieldsEnumeration,
    createTableStr = createFinanceInfoTable(createTempTableStr(financeInfoTable))
) {}
