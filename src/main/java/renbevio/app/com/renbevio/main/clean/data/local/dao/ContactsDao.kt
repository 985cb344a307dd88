/*
 * Keeps the Contacts table: live reads of all contacts or of one uid, plain reads by point of sale
 * or of rows not yet sent, and inserts and updates that replace rows with the same key.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import renbevio.app.com.renbevio.main.clean.data.local.entity.ContactsEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface ContactsDao {

    @Query("SELECT * FROM Contacts")
    fun getAll(): Flow<List<ContactsEntity>>

    /**
     * Returns the SQLite rowid of the written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ContactsEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<ContactsEntity>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entity: ContactsEntity)

    @Query("DELETE FROM Contacts")
    fun clearContactsTable()

    @Query("SELECT * FROM Contacts WHERE PointOfSale_Uid =:pointOfSaleExtId")
    fun getContactsByPoint(pointOfSaleExtId: String): List<ContactsEntity>

    /**
     * exitIsSend = 0 selects the contacts that are still to be sent.
     */
    @Query("SELECT * FROM Contacts WHERE exitIsSend =0")
    fun getNotSendContacts(): List<ContactsEntity>

    @Query("SELECT * FROM Contacts WHERE uid=:id")
    fun getById(id: String): Flow<ContactsEntity>

    /**
     * Runs the same REPLACE insert as insertList.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContactsList(list: List<ContactsEntity>)
}
