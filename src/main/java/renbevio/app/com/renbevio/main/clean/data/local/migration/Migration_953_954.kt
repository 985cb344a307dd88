/*
 * Creates the EmployeeTTs table, keyed on employee and TT ids, for schema 954 and adds a nullable
 * traceId text column to SyncLogger.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_953_954 : BaseMigration(953 , 954)  {
    override fun migration(database: SupportSQLiteDatabase) {
        database.execSQL("""CREATE TABLE IF NOT EXISTS EmployeeTTs (
            employeeExtId TEXT NOT NULL,
            employeeName TEXT NOT NULL,
            ttExtId TEXT NOT NULL,
            PRIMARY KEY (employeeExtId, ttExtId)
        );""")
        // The isColumnExists guard lets this step run again without a duplicate-column error.
        if(!isColumnExists("SyncLogger", "traceId", database)) database.execSQL("ALTER TABLE SyncLogger ADD COLUMN traceId TEXT")
    }
}
