/*
 * Turns stored employee rows into domain employees; the list form applies the single-item mapping
 * to each element and keeps the order.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeeTTEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.EmployeeDomain

fun EmployeeTTEntity.toEmployeeDomain(): EmployeeDomain {
    return map(this)
}

fun List<EmployeeTTEntity>.toEmployeeDomain(): List<EmployeeDomain> {
    return map { it.toEmployeeDomain() }
}

/**
 * Only two fields carry over: employeeExtId becomes extID, and employeeName becomes name.
 */
private fun map(item: EmployeeTTEntity): EmployeeDomain {
    return EmployeeDomain(
        extID = item.employeeExtId,
        name = item.employeeName,
    )
}
