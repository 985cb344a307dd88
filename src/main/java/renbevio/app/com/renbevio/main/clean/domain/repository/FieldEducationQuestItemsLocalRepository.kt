/*
 * Declares local EducationQuestItemEntity storage; both insert and clear are non-suspending and
 * block the caller until done.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.EducationQuestItemEntity

interface FieldEducationQuestItemsLocalRepository {
    fun insertList(list: List<EducationQuestItemEntity>)
    fun clearTable()
}
