/*
 * Implements VisitsDao purely by delegation: every method, including the bulk clearing and
 * version-bumping operations, hands its arguments unchanged to the wrapped dao and returns
 * whatever it returns. No state, validation or ordering is added here, so any rules about the
 * clearDate format or visit ids are left to the dao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitsEntity
import kotlinx.coroutines.flow.Flow

class VisitsDataSource (private val dao: VisitsDao): VisitsDao {

    override fun clearOldVisitsWithoutDrafts(clearDate: String) = dao.clearOldVisitsWithoutDrafts(clearDate)

    override fun clearTableOldVisits(clearDate: String) = dao.clearTableOldVisits(clearDate)

    override fun clearVisitsTable() = dao.clearVisitsTable()

    override fun getAll(): Flow<List<VisitsEntity>> = dao.getAll()

    override fun getPointOfSalesByNotSentVisits(): List<String> = dao.getPointOfSalesByNotSentVisits()

    /**
     * The nullable result passes through as is, so callers must handle a missing visit.
     */
    override fun getVisitById(visitId: String): VisitsEntity? = dao.getVisitById(visitId)

    override fun insert(entity: VisitsEntity) = dao.insert(entity)

    override fun insertList(list: List<VisitsEntity>) = dao.insertList(list)

    override fun isHasSentVisitToday(): Boolean = dao.isHasSentVisitToday()

    override fun setTTVisitedByServer(ttExtID: String) = dao.setTTVisitedByServer(ttExtID)

    override fun setVisitNotSend(visitId: String) = dao.setVisitNotSend(visitId)

    override fun upVisitVersion(visitId: String) = dao.upVisitVersion(visitId)

    /**
     * The caller builds the SupportSQLiteQuery, and the returned Int is the dao's value,
     * unchanged.
     */
    override fun upVisitVersionForNotSentAndAboveMin(query: SupportSQLiteQuery): Int = dao.upVisitVersionForNotSentAndAboveMin(query)

    override fun upVisitVersionForNotSentOrders() = dao.upVisitVersionForNotSentOrders()

}
