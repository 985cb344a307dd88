/*
 * Holds one event log entry; only the employee identifier cannot be null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity

data class FakeEventItem(val visitId: String?, val employeeId: String, val fakeEventId: Int?, val eventDescription: String?)
