package app.ui.fragments

import android.content.Context
import com.eldero.network.APIData

/**
 * Only a logged-in user gets an Authorization value: token type, a space, then the access token,
 * e.g. "Bearer abc".
 */
fun loginToken(fragment: BookmarkFragment): Unit = fragment.run {
    val sharedPreference =
            requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        val isLoggedIn = sharedPreference.getBoolean("isLoggedIn", false)
        if (isLoggedIn) {
            val bearerToken = APIData.getInstance().getLoginData(requireContext())
            val b = StringBuilder()
            // With no stored login, both parts append as "null".
            b.append(bearerToken?.token_type)
            b.append(" ")
            b.append(bearerToken?.access_token)
            viewModel.setAuthToken(b.toString())

    }
}
