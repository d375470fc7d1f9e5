package app.posts.query

import app.base.Repository
import com.eldero.network.API
import com.eldero.network.ApiInterface

/**
 * Repository for authentication requests.
 */
class AuthRepository(val api: ApiInterface) : Repository() {

    /**
     * Kept in the companion so the action classes can build headers without a repository instance.
     */
    companion object {
        /**
         * Both tokens are required arguments here; pass "" to leave a header out. Authorization is
         * added only for a non-empty authToken and AmsMasterToken only for a non-empty
         * masterToken.
         */
        fun buildHeaders(authToken: String, masterToken: String): HashMap<String, String> {
            val t = HashMap<String, String>()
            t["Content-Type"] = "application/json"
            t["Accept"] = "application/json"
            t["X-App-Device-Type"] = "android"
            // Both branches set "1.0.0", so the value never changes.
            try { t["X-App-Ver"] = "1.0.0" } catch (e: Exception) { t["X-App-Ver"] = "1.0.0" }
            t["X-App-Code-Ver"] = API.APP_CODE_VERSION
            t["UDID"] = API.UDID
            t["AmsClientID"] = API.AMS_CLIENT_ID
            if (API.IS_DEMO || API.APPETIZE_BUILD) t["X-App-Demo-Token"] = "YOUR_DEMO_TOKEN"
            if (authToken.isNotEmpty()) t["Authorization"] = authToken
            if (masterToken.isNotEmpty()) t["AmsMasterToken"] = masterToken
            return t
        }
    }
}

typealias LoginRepository = AuthRepository
