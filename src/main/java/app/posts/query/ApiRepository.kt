/*
 * Wraps an ApiInterface and assembles the header map that request functions such as
 * editUserProfile send with each call. The fixed client headers are always set, while the demo,
 * Authorization and AmsMasterToken headers depend on build flags and on non-empty arguments.
 */
package app.posts.query

import app.base.Repository
import com.eldero.network.API
import com.eldero.network.ApiInterface

class ApiRepository(val apiInterface: ApiInterface) : Repository() {

    fun buildHeaders(
        authorization: String,
        masterToken: String
    ): HashMap<String, String> {
        return HashMap<String, String>().apply {
            put("Content-Type", "application/json")
            put("Accept", "application/json")
            put("X-App-Device-Type", "android")
            try {
                put("X-App-Ver", "1.0.0")
            } catch (e: Exception) {
                put("X-App-Ver", "1.0.0")
            }
            put("X-App-Code-Ver", API.APP_CODE_VERSION)
            put("UDID", API.UDID)
            put("AmsClientID", API.AMS_CLIENT_ID)
            // Add demo token for demo or Appetize builds
            if (API.IS_DEMO or API.APPETIZE_BUILD) {
                put("X-App-Demo-Token", "YOUR_DEMO_TOKEN")
            }
            // An empty string counts as no credential, so the header is left out rather than sent
            // blank; buildHeaders("", token) yields AmsMasterToken but no Authorization.
            if (authorization.isNotEmpty()) {
                put("Authorization", authorization)
            }
            if (masterToken.isNotEmpty()) {
                put("AmsMasterToken", masterToken)
            }
        }
    }
}

typealias ProfileRepository = ApiRepository
