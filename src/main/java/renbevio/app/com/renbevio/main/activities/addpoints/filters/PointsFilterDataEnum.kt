/*
 * Lists the points filters, each with a view-type id, a database column or attribute name, and a
 * type code that selects how DialogFragmentSelectVM loads its values.
 */
package renbevio.app.com.renbevio.main.activities.addpoints.filters

enum class PointsFilterDataEnum(val id: Int, val nameInDb: String, val type: Int) {
    FILTER_CHANEL_SALE(0x1, "ChannelSaleName", 1),
    FILTER_RETAILER(0x2, "RetailerName", 1),
    FILTER_AREA(0x3, "Address_1", 1),
    FILTER_CITY(0x4, "Address_2", 1),
    FILTER_FORMAT(0x5, "Assortformat", 1),
    FILTER_SEGMENT(0x6, "Segment", 1),
    FILTER_REGION(0x7, "BranchName", 1),
    FILTER_ATTRIBUTES(0x8, "AttributesTTs", 5),
    FILTER_MY_POINTS(0x9, "MYTTs", 4),
    FILTER_EMPLOYEE(0xA, "EmployeeTTs", 2),
    FILTER_VISIT(0xB, "wasVisitThisMonth", 3),
    FILTER_MANUFACTURERS(0xC, "Name", 6),
    ;
}
