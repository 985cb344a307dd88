package renbevio.app.com.renbevio.main.clean.domain.usecase.employeetts

import renbevio.app.com.renbevio.main.clean.domain.entity.EmployeeDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeeTTsRepository
import kotlinx.coroutines.flow.Flow

class GetEmployeeTTsUseCase(
    val repoLocalEmployeeTTs: EmployeeTTsRepository
) {
    // A non-blank query is used as a LIKE pattern, otherwise all rows are returned
    fun getAll(query: String): Flow<List<EmployeeDomain>> {
        // Only the blank check trims; the pattern keeps the query as typed, so surrounding spaces
        // must match too.
        return if (query.trim().isNotEmpty()) {
            repoLocalEmployeeTTs.getAll("%$query%")
        } else {
            repoLocalEmployeeTTs.getAll()
        }
    }
}
