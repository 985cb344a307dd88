package renbevio.app.com.renbevio.main.clean.presentation.fragment.workresult.kpi

import renbevio.app.com.renbevio.main.clean.data.local.dto.KpiSalePlanByTtDto

class KpiViewModelCalculateKPIAndGetViewDataListSortedBy1 : Comparator<KpiSalePlanByTtDto> {
    /**
     * Orders by planName using compareValues, where null sorts before any non-null value.
     */
    override fun compare(
        kpiPlansList1: KpiSalePlanByTtDto,
        kpiPlansList2: KpiSalePlanByTtDto
    ) = compareValues(kpiPlansList1.planName, kpiPlansList2.planName)
}
