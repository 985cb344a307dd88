/*
 * Names five urgent-activity states, each pairing a numeric id, 1 through 5, with a text label.
 */
package renbevio.app.com.renbevio.main.activities.urgent.sync

enum class UrgentActivitiesStatus(val id: Int, val statusDesc: String) {
    STATUS_PLAIN(1, "STATUS_PLAIN"),
    STATUS_RECEIVED(2, "STATUS_RECEIVED"),
    STATUS_VIEWED(3, "STATUS_VIEWED"),
    STATUS_FINISHED(4, "STATUS_FINISHED"),
    STATUS_CANCELED(5, "STATUS_CANCELED")
}
