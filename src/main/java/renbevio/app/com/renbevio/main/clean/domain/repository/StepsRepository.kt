/*
 * Local steps store. Besides inserts, it reads a step's sort id, finds a step by header type,
 * writes single steps and marks steps not done by header.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StepsEntity

interface StepsRepository {

    fun insertResponseList(list: List<StepsEntity>)

    fun getStepSortId(stepId: String): Int

    /**
     * The result is nullable, so callers must handle the case where nothing matches.
     */
    fun getByQHeaderTypeId(qheaderTypeId : Int): StepsEntity?

    fun insertNewStep(item: StepsEntity)

    fun updateStep(item: StepsEntity)

    fun setStepNotDoneByHeader(headerId: String)

    suspend fun clearTable()
}
