/*
 * Moves the database from version 1002 to 1003 by creating one table for neural network model and
 * config files. It records their remote paths and file names, optional local paths, and two status
 * flags.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress("ClassName")
class Migration_1002_1003 : BaseMigration(1002, 1003) {
    override fun migration(database: SupportSQLiteDatabase) {
        // Square brackets and double quotes are SQLite identifier quoting. downloaded and
        // needUpdate are integers that default to 0, and IF NOT EXISTS leaves a table that is
        // already present untouched.
        database.execSQL("CREATE TABLE IF NOT EXISTS  \"NeuralNetworks\" (\n" +
                "                        [neuralNetworkId]             TEXT NOT NULL PRIMARY KEY,\n" +
                "                        [neuralNetworkVersion]        TEXT NOT NULL, \n" +
                "                        [nnPath]                      TEXT NOT NULL,\n" +
                "                        [nnLocalPath]                 TEXT,\n" +
                "                        [configPath]                  TEXT NOT NULL,\n" +
                "                        [configLocalPath]             TEXT,\n" +
                "                        [nnFileName]                  TEXT NOT NULL,\n" +
                "                        [configFileName]              TEXT NOT NULL,\n" +
                "                        [description]                 TEXT,\n" +
                "                        [downloaded]                  INTEGER NOT NULL DEFAULT 0,\n" +
                "                        [needUpdate]                  INTEGER NOT NULL DEFAULT 0);")
    }
}
