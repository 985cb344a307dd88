/*
 * Converts between the local OrderPaymentForm entity and the OrderPaymentFormDomain model around a
 * data source. Reads are Flows that are mapped on each emission, and single inserts are converted
 * before storage. List inserts and table clearing are passed straight to the data source.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderPaymentForm
import renbevio.app.com.renbevio.main.clean.data.local.sourse.OrderPaymentFormDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.OrderPaymentFormDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderPaymentFormRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OrderPaymentFormRepositoryImpl(private val dataSource: OrderPaymentFormDataSource):
    OrderPaymentFormRepository {


    /**
     * Each emitted entity list becomes a new domain list, converted element by element through the
     * List extension below.
     */
    override fun getAll(): Flow<List<OrderPaymentFormDomain>> =
        dataSource.getAll().map { item -> item.toDomain() }

    /**
     * A null emission, where no row matches the id, stays null instead of being converted.
     */
    override fun getById(id: Int): Flow<OrderPaymentFormDomain?> =
        dataSource.getById(id).map { item -> item?.toDomain() }

    override fun insert(domain: OrderPaymentFormDomain) = dataSource.insert(domain.toEntity())

    override suspend fun clearTable() = dataSource.clearTable()

    /**
     * The list is already made of entities, so nothing is converted before it reaches the data
     * source.
     */
    override fun insertList(
        list: List<OrderPaymentForm>
    ) = dataSource.insert(list)

    fun OrderPaymentFormDomain.toEntity(): OrderPaymentForm = map(this)

    fun List<OrderPaymentFormDomain>.toEntity(): List<OrderPaymentForm> = this.map { it.toEntity() }

    fun OrderPaymentForm.toDomain(): OrderPaymentFormDomain = map(this)

    fun List<OrderPaymentForm>.toDomain(): List<OrderPaymentFormDomain> = this.map { it.toDomain() }

    /**
     * The overload is picked by argument type, and all five fields are copied one to one. A field
     * added to either model must be added here and in the reverse map below.
     */
    private fun map(entity: OrderPaymentForm) =
        OrderPaymentFormDomain(
            id = entity.id,
            extId = entity.extId,
            name = entity.name,
            description = entity.description,
            isDefault = entity.isDefault
        )

    private fun map(domain: OrderPaymentFormDomain) =
        OrderPaymentForm(
            id = domain.id,
            extId = domain.extId,
            name = domain.name,
            description = domain.description,
            isDefault = domain.isDefault
        )

}
