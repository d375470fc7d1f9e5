/*
 * Builds the header map that the auth actions in this package send with every request, from a
 * companion function so no instance is needed. The JSON content headers and the app and device
 * identifiers read from API are always added, the demo token only when a demo flag is set, and
 * each token header only when its string is non-empty.
 */
package app.posts.query

import app.base.Repository
import com.eldero.network.API
import com.eldero.network.ApiInterface

/**
 * Repository for authentication requests.
 */
class AuthRepository(val api: ApiInterface) : Repository() {

    companion object {
        fun buildHeaders(authToken: String, masterToken: String): HashMap<String, String> {
            val headers = HashMap<String, String>()
            headers["Content-Type"] = "application/json"
            headers["Accept"] = "application/json"
            headers["X-App-Device-Type"] = "android"
            try { headers["X-App-Ver"] = "1.0.0" } catch (e: Exception) { headers["X-App-Ver"] = "1.0.0" }
            headers["X-App-Code-Ver"] = API.APP_CODE_VERSION
            headers["UDID"] = API.UDID
            headers["AmsClientID"] = API.AMS_CLIENT_ID
            if (API.IS_DEMO || API.APPETIZE_BUILD) headers["X-App-Demo-Token"] = "YOUR_DEMO_TOKEN"
            // An empty string means "no token". Login, register, verify and forgot-password pass
            // "" here, so their requests carry no Authorization header.
            if (authToken.isNotEmpty()) headers["Authorization"] = authToken
            if (masterToken.isNotEmpty()) headers["AmsMasterToken"] = masterToken
            return headers
        }
    }
}

/**
 * LoginRepository is the same type, so either name works where an AuthRepository is expected.
 */
typealias LoginRepository = AuthRepository
