/*
 * Implements FieldEducationDao by delegation: each override passes its arguments to the wrapped
 * dao and returns its result unchanged. This includes the three read methods that return
 * FieldEducationDto and FieldEducationResultDto lists rather than entities. No state or caching is
 * kept here.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.FieldEducationDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.FieldEducationResultDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationEntity

class FieldEducationDataSource(
    private val dao: FieldEducationDao
) : FieldEducationDao {

    override fun clearTable() = dao.clearTable()

    override fun delete(entity: FieldEducationEntity) = dao.delete(entity)

    override fun delete(entity: List<FieldEducationEntity>) = dao.delete(entity)

    override fun getAllFullFieldEducations(): List<FieldEducationDto> = dao.getAllFullFieldEducations()

    /**
     * Any date range behind this method and getFieldEducationsResultsToday is decided by the
     * wrapped dao; no dates are computed or checked in this class.
     */
    override fun getFieldEducationsResultsPrevious28days(): List<FieldEducationResultDto> = dao.getFieldEducationsResultsPrevious28days()

    override fun getFieldEducationsResultsToday(): List<FieldEducationResultDto> = dao.getFieldEducationsResultsToday()

    override fun insert(entity: FieldEducationEntity) = dao.insert(entity)

    override fun insert(entity: List<FieldEducationEntity>) = dao.insert(entity)

    override fun insertListIgnore(entity: List<FieldEducationEntity>) = dao.insertListIgnore(entity)

    override fun update(entity: FieldEducationEntity) = dao.update(entity)

    override fun update(entity: List<FieldEducationEntity>) = dao.update(entity)
}
