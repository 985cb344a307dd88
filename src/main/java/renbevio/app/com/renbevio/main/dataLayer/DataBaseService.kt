/*
 * Reads and writes rows of the local Contacts table through the Db singleton and maps them to
 * Contacts objects. Reads splice the id into the SQL text with single quotes doubled, while writes
 * pass values as bind parameters. Every mapped contact also gets the current user's guid and name
 * from RenbevioContext rather than from the row. The write methods swallow any Throwable and
 * return false, and getContactById returns null on any error.
 */
package renbevio.app.com.renbevio.main.dataLayer

import android.database.Cursor
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts
import renbevio.app.com.renbevio.main.services.RenbevioContext

class DataBaseService {
    /**
     * Finds the contacts of the TtExtId that belongs to the given Twins ID, sorted by FIO;
     * doubling quotes turns O'Hara into 'O''Hara' inside the literal.
     */
    fun getContactList(twinId: String): List<Contacts> {
        val sql = "SELECT c.ExtID, c.FIO, c.Position, c.TtExtId, c.Phone, c.Email, c.Comments  " +
                "FROM Contacts c  " +
                "JOIN Twins tw on c.TtExtId = tw.TtExtId " +
                "WHERE tw.ID = '" + twinId.replace("'", "''") + "' " +
                "ORDER BY c.FIO"

        val cur = Db.getInstance().selectSQL(sql)

        val contactList = ArrayList<Contacts>()
        // Walks the cursor by position, so an empty result gives an empty list.
        for (i in 0 until cur.count) {
            cur.moveToPosition(i)
            val contact = Contacts().apply {
                extID(getStringValue(cur, "ExtID"))
                fio = getStringValue(cur, "FIO")
                position = getStringValue(cur, "Position")
                phone = getStringValue(cur, "Phone")
                email = getStringValue(cur, "Email")
                comments = getStringValue(cur, "Comments")
                ttExtId = getStringValue(cur, "TtExtId")
                // The same session user is stamped on every row.
                userGuid = RenbevioContext.getInstance().userRenbevio.userGuid
                userName = RenbevioContext.getInstance().userRenbevio.userName
            }
            contactList.add(contact)
        }
        cur.close()
        return contactList
    }

    fun addContacts(contacts: Contacts): Boolean {
        try {
            // A null property assigned to these non-null locals throws, and the catch turns that
            // into false.
            val extID: String = contacts.extID()
            val ttExtId: String = contacts.ttExtId
            val fio: String = contacts.fio
            val position: String = contacts.position
            val phone: String = contacts.phone
            val email: String = contacts.email
            val comments: String = contacts.comments

            val sql = "INSERT into Contacts (ExtID, TtExtId, FIO, Position, Phone, Email, Comments, Sent ) " +
                    "VALUES ( ?, ?, ?, ?, ?, ?, ?, ?)"

            // A new row is written with Sent as 0; the values follow the column order in the
            // INSERT.
            val params = arrayOf(extID, ttExtId, fio, position, phone, email, comments, 0)

            Db.getInstance().execSQL(sql, params)

            return true

        } catch (e: Throwable) {

            return false
        }
    }

    fun getContactById(id: String): Contacts? {

        try {
            // Any Throwable while querying or reading the columns yields null.
            val sql = "SELECT * FROM Contacts WHERE ExtId = '${id.replace("'", "''")}'"

            val cur = Db.getInstance().selectSQL(sql)

            return Contacts().apply {
                extID(getStringValue(cur, "ExtID"))
                fio = getStringValue(cur, "FIO")
                position = getStringValue(cur, "Position")
                phone = getStringValue(cur, "Phone")
                email = getStringValue(cur, "Email")
                comments = getStringValue(cur, "Comments")
                ttExtId = getStringValue(cur, "TtExtId")
                userGuid = RenbevioContext.getInstance().userRenbevio.userGuid
                userName = RenbevioContext.getInstance().userRenbevio.userName
            }

        } catch (e: Throwable) {

            return null
        }
    }

    /**
     * Besides the edited fields, Sent is reset to 0; the row is matched by ExtID.
     */
    fun updateContact(contacts: Contacts): Boolean{
        try {
            val sql = "UPDATE Contacts " +
                    "SET FIO=?" +
                    ", Position=?" +
                    ", Phone=?" +
                    ", Email=?" +
                    "," +
                    " Comments=?" +
                    ", Sent=0 " +
                    " WHERE ExtID =?"

            // Five SET values come first, then ExtID for the WHERE placeholder, matching the order
            // of the question marks.
            val params = arrayOf<Any?>(
                contacts.fio,
                contacts.position,
                contacts.phone,
                contacts.email,
                contacts.comments,
                contacts.extID()
            )

            Db.getInstance().execSQL(sql, params)

            return true

        } catch (e: Throwable) {

            return false
        }
    }

    /**
     * getColumnIndex gives -1 for a missing column, and getString then throws.
     */
    private fun getStringValue(cur: Cursor, key:String):String{
        return cur.getString(cur.getColumnIndex(key))
    }
}
