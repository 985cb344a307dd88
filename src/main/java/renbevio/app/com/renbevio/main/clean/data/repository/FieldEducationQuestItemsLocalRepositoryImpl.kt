/*
 * Writes education quest items to local storage through FieldEducationQuestItemsDataSource, with a
 * bulk insert and a table clear that are both forwarded unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.EducationQuestItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.FieldEducationQuestItemsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.FieldEducationQuestItemsLocalRepository

class FieldEducationQuestItemsLocalRepositoryImpl(
    private val dataSource: FieldEducationQuestItemsDataSource
) : FieldEducationQuestItemsLocalRepository {

    override fun insertList(list: List<EducationQuestItemEntity>) {

        return dataSource.insert(list)
    }

    /**
     * Both methods are plain, non-suspending calls, so callers choose the thread. The clear takes
     * no filter, so any partial deletion has to happen elsewhere.
     */
    override fun clearTable() {

        return dataSource.clearTable()
    }

}
