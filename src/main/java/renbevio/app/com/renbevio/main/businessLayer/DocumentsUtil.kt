/*
 * Counts documents across the order, payment, remnant and return tables with one raw SQL query.
 */
package renbevio.app.com.renbevio.main.businessLayer

import renbevio.app.com.renbevio.main.dataLayer.Db

class DocumentsUtil {
    companion object {
        fun getDocumentsCount(): Int {
            // UNION drops duplicate ids, so an id present in two tables is counted once.
            val query = "SELECT COUNT(id) FROM (SELECT oh.ID AS id FROM OrderHeaders oh \n" +
                    "UNION SELECT p.id AS id FROM Payments p \n" +
                    "UNION SELECT rd.id AS id FROM RemnantDocuments rd \n" +
                    "UNION SELECT rd.id AS id FROM ReturnDocuments rd \n" +
                    ")\n"
            val cursor = Db.getInstance().selectSQL(query)
            if (cursor != null) {
                try {
                    // Reads the first column of the cursor; any exception here, or a null cursor,
                    // makes the method return 0.
                    return cursor.getInt(0)
                } catch (ignored: Exception) {
                } finally {
                    cursor.close()
                }
            }
            return 0
        }
    }
}
