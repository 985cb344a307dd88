/*
 * Stores the row list in the view model's _data through setValue.
 */
package renbevio.app.com.renbevio.main.clean.presentation.fragment.workresult.kpi

private suspend fun publishLoadedKpiData(model: KpiViewModel, kpiViewDataList: List<Array<String>>) {
    model._data.setValue(kpiViewDataList)
}
