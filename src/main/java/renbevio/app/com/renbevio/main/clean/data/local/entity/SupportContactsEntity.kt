package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to 0 and is generated, so identical contacts inserted twice become two rows.
 */
@Entity(tableName = "SupportContacts")
data class SupportContactsEntity(

        @PrimaryKey(autoGenerate = true)
        val id: Int = 0,
        val name: String?,
        val isoCode: String?,
        val telegram: String?,
        val viber: String?,
        val whatsapp: String?,
        val phones: String?)
