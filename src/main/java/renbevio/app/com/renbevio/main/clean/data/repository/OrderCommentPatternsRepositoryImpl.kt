package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toDomain
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.OrderCommentPatternsDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.OrderCommentPatternDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderCommentPatternsRepository

class OrderCommentPatternsRepositoryImpl(private val dataSource: OrderCommentPatternsDataSource) :
    OrderCommentPatternsRepository {
    override fun getAll(): List<OrderCommentPatternDomain> {
        return dataSource.getAll().toDomain()
    }

    /**
     * The domain list is converted with toEntity before it reaches the data source's insert.
     */
    override fun insertList(list: List<OrderCommentPatternDomain>) {
       return dataSource.insert(list.toEntity())
    }

    override fun clearTable() {
       return dataSource.clearTable()
    }
}
