/*
 * Forwards promo action operations to PromoActionDao with mixed return styles: a LiveData stream
 * for the whole table, plain lists for the short and full DTO reads, and Unit for writes. The
 * short read takes a caller-built SupportSQLiteQuery, while the full read takes a ttExtId and a
 * date string.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.lifecycle.LiveData
import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoActionDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoActionDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoActionShortDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoActionEntity

class PromoActionsDataSource constructor(private val dao: PromoActionDao) : PromoActionDao {

    override fun clearTable() {
        dao.clearTable()
    }

    override fun delete(entity: PromoActionEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<PromoActionEntity>) {
        dao.delete(entity)
    }

    /**
     * The query is built entirely by the caller; this method only forwards it and returns the
     * DAO's result list.
     */
    override fun getActiveShortPromoActionsByOrderId(query: SupportSQLiteQuery): List<PromoActionShortDto> {
        return dao.getActiveShortPromoActionsByOrderId(query)
    }

    override fun insert(entity: PromoActionEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<PromoActionEntity>) {
        dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<PromoActionEntity>) {
        dao.insertListIgnore(entity)
    }

    override fun loadData(): LiveData<List<PromoActionEntity>> {
        return dao.loadData()
    }

    /**
     * Both arguments are Strings, so ttExtId must come first and todayDate second; the date format
     * is whatever the caller and the DAO agree on.
     */
    override fun loadFullPromoActions(ttExtId: String, todayDate: String): List<PromoActionDto> {
        return dao.loadFullPromoActions(ttExtId, todayDate)
    }

    override fun update(entity: PromoActionEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<PromoActionEntity>) {
        dao.update(entity)
    }

}
