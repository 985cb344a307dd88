package renbevio.app.com.renbevio.main.clean.presentation.fragment.workresult.kpi

class KpiViewModelGetKPIByAssortsViewDataListSortedBy1 : Comparator<KpiViewModel.KpiPlanByAssortData> {
    /**
     * Orders by pgName using compareValues, where null sorts before any non-null value.
     */
    override fun compare(
        kpiPlansList1: KpiViewModel.KpiPlanByAssortData,
        kpiPlansList2: KpiViewModel.KpiPlanByAssortData
    ) = compareValues(kpiPlansList1.pgName, kpiPlansList2.pgName)
}
