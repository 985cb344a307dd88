/*
 * Holds one points filter: a numeric id, an optional name, its PointsFilterDataEnum kind, and a
 * nullable list of choices that can be replaced.
 */
package renbevio.app.com.renbevio.main.activities.addpoints.filters

import renbevio.app.com.renbevio.main.clean.presentation.entity.SelectNamePair

data class PointsFilterDataItem (
    val pointFilterId: Int,
    val pointFilterName: String?,
    val pointFilterType: PointsFilterDataEnum,
    var filterValues: MutableList<SelectNamePair>?
)
