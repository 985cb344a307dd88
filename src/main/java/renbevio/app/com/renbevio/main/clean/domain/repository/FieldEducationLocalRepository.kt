/*
 * Declares local FieldEducationEntity storage; both insert and clear are non-suspending and block
 * the caller until done.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationEntity

interface FieldEducationLocalRepository {
    fun insertList(list: List<FieldEducationEntity>)
    fun clearTable()
}
