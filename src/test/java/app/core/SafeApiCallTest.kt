/*
 * Checks SafeApiCall against the test server. A refused request must come back as Resource.Failure
 * with its HTTP code and parsed body. A cancelled caller must stop instead of receiving a result.
 */
package app.core

import com.eldero.network.API
import com.eldero.network.AdminInterface
import com.eldero.network.Resource
import com.eldero.network.StandInServer
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SafeApiCallTest {
    @Test
    fun failedCallGivesItsCodeAndBody() = runBlocking {
        StandInServer.start()
        // With an empty admin token, the server answers 401.
        API.AMSAdminToken = ""

        // The cast fails the test if SafeApiCall returns anything other than a Failure.
        val failure = SafeApiCall { AdminInterface.apiService.getAllApps("", 1, 10) } as Resource.Failure

        assertEquals(401, failure.errorCode)
        assertEquals("Unauthenticated.", failure.errorBody?.message)
    }

    @Test
    fun cancelledCallStopsItsCallerInsteadOfFailing() = runBlocking {
        var wentOn = false
        val caller = launch {
            SafeApiCall { delay(60_000) }
            wentOn = true
        }
        // yield lets the launched coroutine start and suspend in delay, so the cancel lands inside
        // SafeApiCall.
        yield()
        caller.cancelAndJoin()
        // wentOn stays false only if SafeApiCall let the cancellation through instead of
        // returning.
        assertFalse(wentOn)
    }
}
