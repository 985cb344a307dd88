/*
 * Steps the schema from 948 to 949. It first creates the Dashboards table when checkTableExist
 * reports that the table is missing, then passes nine entity migration descriptors to
 * migrateEntity one after another.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.assignmentTypesMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.catmatchMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.channelSalesMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.employeesMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.questAnswerCommentsMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.stagesMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.visitEndReasonsMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.visitsMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.webRolesMigration

class Migration_948_949 : BaseMigration(948, 949) {
    override fun migration(database: SupportSQLiteDatabase){
        // This check stops the plain CREATE TABLE, which has no IF NOT EXISTS, from failing when
        // Dashboards already exists, so the step can run again safely.
        if (!checkTableExist("Dashboards", database)) {
            database.execSQL("CREATE TABLE Dashboards (id TEXT NOT NULL, name TEXT NOT NULL,sortId INT NOT NULL,PRIMARY KEY (id))")
        }
        // Descriptors are applied one at a time in source order. Nothing here catches exceptions,
        // so if one call throws, the calls after it do not run.
        migrateEntity(database, assignmentTypesMigration)
        migrateEntity(database, stagesMigration)
        migrateEntity(database, visitEndReasonsMigration)
        migrateEntity(database, questAnswerCommentsMigration)
        migrateEntity(database, catmatchMigration)
        migrateEntity(database, webRolesMigration)
        migrateEntity(database, visitsMigration)
        migrateEntity(database, channelSalesMigration)
        migrateEntity(database, employeesMigration)
    }
}
