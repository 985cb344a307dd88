/*
 * Steps the schema from 945 to 946 with one call, which passes the personalAssignmentsMigration
 * descriptor to migrateEntity.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.personalAssignmentsMigration

class Migration_945_946 : BaseMigration(945,946) {
    override fun migration(database: SupportSQLiteDatabase){
        migrateEntity(database, personalAssignmentsMigration)
    }
}
