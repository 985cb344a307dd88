/*
 * Forwards smart camera class table writes to SmartCameraClassDataSource: a bulk insert of entity
 * lists and a suspend clear of the whole table.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SmartCameraClassEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SmartCameraClassDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SmartCameraClassRepository

/**
 * dataSource is declared public, so code holding this repository can also reach the source
 * directly.
 */
class SmartCameraClassRepositoryImpl(val dataSource: SmartCameraClassDataSource): SmartCameraClassRepository {

    override fun insertResponseList(list: List<SmartCameraClassEntity>) {
        dataSource.insert(list)
    }

    override suspend fun clearTable(){
        dataSource.clearTable()
    }
}
