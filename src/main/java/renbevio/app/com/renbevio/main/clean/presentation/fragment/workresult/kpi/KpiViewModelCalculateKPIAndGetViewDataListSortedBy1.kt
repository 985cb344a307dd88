/*
 * Orders sale plan records by planName ascending through compareValues, which places null names
 * before any other name.
 */
package renbevio.app.com.renbevio.main.clean.presentation.fragment.workresult.kpi

import renbevio.app.com.renbevio.main.clean.data.local.dto.KpiSalePlanByTtDto

class KpiViewModelCalculateKPIAndGetViewDataListSortedBy1 : Comparator<KpiSalePlanByTtDto> {
    override fun compare(
        firstPlan: KpiSalePlanByTtDto,
        secondPlan: KpiSalePlanByTtDto
    ) = compareValues(firstPlan.planName, secondPlan.planName)
}
