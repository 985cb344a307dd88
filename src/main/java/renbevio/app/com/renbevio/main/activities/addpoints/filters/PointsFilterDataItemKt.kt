/*
 * Defines shared constants for points filters: integer codes 1 to 6 for filter kinds, and string
 * keys for fields and filter groups. The JvmName annotation makes Java callers reach these
 * constants through a class named PointsFilterDataItemKt.
 */
@file:JvmName("PointsFilterDataItemKt")

package renbevio.app.com.renbevio.main.activities.addpoints.filters

/**
 * The integer codes are all distinct, so each value identifies exactly one filter kind.
 */
const val POINTS_FILTER_BY_DB_FIELD = 1

const val POINTS_FILTER_BY_EMPLOYEE = 2
const val POINTS_FILTER_BY_VISIT = 3

const val POINTS_FILTER_BY_MY_TTS = 4
const val POINTS_FILTER_BY_ATTRIB = 5
const val POINTS_FILTER_BY_MANUFACT = 6

const val POINTS_FILTER_BY_ADR1 = "Address_1"
const val POINTS_FILTER_BY_ADR2 = "Address_2"
const val POINTS_FILTER_BY_SEGMENT = "Segment"
const val POINTS_FILTER_BY_BRANCH = "BranchName"
const val POINTS_FILTER_BY_CHANEL = "ChannelSaleName"
const val POINTS_FILTER_BY_VISIT_MON = "wasVisitThisMonth"
const val POINTS_FILTER_BY_ASSORT = "Assortformat"
const val POINTS_FILTER_BY_RETAILER = "RetailerName"

const val POINTS_FILTER_BY_MY_TT = "MYTTs"
const val POINTS_FILTER_BY_EMPLOYEE_TT = "EmployeeTTs"
const val POINTS_FILTER_BY_ATTRIBUTES = "AttributesTTs"

const val POINTS_FILTER_BY_MANUFACTURERS = "Name"
