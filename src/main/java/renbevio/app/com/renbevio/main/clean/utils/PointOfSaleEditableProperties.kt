/*
 * Names the point-of-sale fields that may be edited, each with the exact property name string it
 * is matched by.
 */
package renbevio.app.com.renbevio.main.clean.utils

/**
 * Point-of-sale fields the user may edit; [label] is the property name sent with a change and
 * matched against attribute names.
 */
enum class PointOfSaleEditableProperties(val label: String) {
    NAME("Name"),
    STREET_ADDRESS("StreetAddress"),
    REGION_ID("RegionId"),
    FORMAT_ID("FormatId"),
    CUSTOMER_ISIS("Customer_ISIS")
}
