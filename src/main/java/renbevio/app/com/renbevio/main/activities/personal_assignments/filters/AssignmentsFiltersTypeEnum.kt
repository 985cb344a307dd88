/*
 * Ties each assignment filter kind to a numeric id, used as the adapter view type, and the aliased
 * SQL column it reads.
 */
package renbevio.app.com.renbevio.main.activities.personal_assignments.filters

enum class AssignmentsFiltersTypeEnum(val id: Int, val nameInDb: String) {
    CHANEL_SALE(1, "cs.Name"),
    ADDRESS(2, "pos.StreetAddress"),
    TYPE(3, "at.name"),
    STATUS(4, "pa.status"),
    TIMELINESS(5, "pa.endDate"),
    WEB_ROLE(6, "wr.name"),
    PERIOD_FROM(7, "pa.startDate"),
    PERIOD_TO(8, "pa.endDate")
}
