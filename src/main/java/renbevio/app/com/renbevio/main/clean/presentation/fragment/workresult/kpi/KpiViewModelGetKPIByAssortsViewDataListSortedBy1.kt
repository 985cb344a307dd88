/*
 * Orders assortment plan rows by pgName ascending through compareValues, which places null names
 * first.
 */
package renbevio.app.com.renbevio.main.clean.presentation.fragment.workresult.kpi

class KpiViewModelGetKPIByAssortsViewDataListSortedBy1 : Comparator<KpiViewModel.KpiPlanByAssortData> {
    override fun compare(
        firstPlan: KpiViewModel.KpiPlanByAssortData,
        secondPlan: KpiViewModel.KpiPlanByAssortData
    ) = compareValues(firstPlan.pgName, secondPlan.pgName)
}
