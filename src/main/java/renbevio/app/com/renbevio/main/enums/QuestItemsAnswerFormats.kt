/*
 * Answer formats for quest items, each keyed by a numeric code stored as a String, not Int.
 */
package renbevio.app.com.renbevio.main.enums

enum class QuestItemsAnswerFormats(val id: String) {
    YES_NO("1"),
    DATE("2"),
    PERCENT("3"),
    TEXT("4"),
    FRACTIONAL("5"),
    INTEGER("6"),
    QR_CODE("7"),
    DROP_DOWN("8"),
    RANGE_FRACTIONAL("9"),
    PHOTO("10"),
    RANGE_INTEGER("11"),
    RANGE_DATE("12"),
    PLANOGRAM_MASTER("14")
}
