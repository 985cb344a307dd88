package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitManufacturersEntity

@Dao
interface VisitManufacturersDao: BaseDao<VisitManufacturersEntity> {

    @Query("DELETE FROM VisitManufacturers WHERE visitId = :visitId")
    fun clearByVisitId(visitId: String)

    companion object{
        // Same delete as clearByVisitId, returned as SQL text for callers that run raw statements.
        fun getSQLClearByVisitId(visitId: String): String{
            // Quotes are doubled so the id stays inside the SQL string literal
            return "DELETE FROM VisitManufacturers WHERE visitId = '${visitId.replace("'", "''")}'"
        }
    }
}
