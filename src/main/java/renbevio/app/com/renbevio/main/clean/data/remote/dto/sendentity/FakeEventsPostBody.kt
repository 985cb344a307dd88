/*
 * Groups FakeEventItem entries under one user; the list property is reassignable, so it can be
 * replaced after construction.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity

data class FakeEventsPostBody(val userGuid: String, var fakeEventLogs: List<FakeEventItem>)
