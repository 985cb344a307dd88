/*
 * Describes the two-column Warehouses table for a Room migration. Its CREATE SQL is built for the
 * name from createTempTableStr and passed, with the real name and the column list, to an anonymous
 * RoomEntityMigration.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

/*
*
* таблица Warehouses хранит данные о складах
* */
const val warehousesTable = "Warehouses"

// поля таблицы Warehouses
const val fieldWarehousesExtID = "ExtID"
const val fieldWarehousesName = "Name"
/**
 * Lists both columns in CREATE order.
 */
private const val warehousesFieldsEnumeration = "$fieldWarehousesExtID, $fieldWarehousesName"

// Создание новой таблицы warehouses
private fun createWarehousesTable(tableName: String = warehousesTable): String {
    // The key is written as the literal ExtID, which equals fieldWarehousesExtID, so the two
    // change together. Both columns are NOT NULL.
    return "CREATE TABLE " + tableName + " ( [$fieldWarehousesExtID] TEXT NOT NULL, [$fieldWarehousesName] TEXT NOT NULL, " +
            " PRIMARY KEY ([ExtID]))"
}


/*
* изменение таблицы в БД
* */
val warehousesMigration: RoomEntityMigration =
    object : RoomEntityMigration(
        tableName = warehousesTable,
        tableFieldsEnumerationStr = warehousesFieldsEnumeration,
        createTableStr = createWarehousesTable(createTempTableStr(warehousesTable))
    ) {}
