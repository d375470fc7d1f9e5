/*
 * Builds an authorization string from the stored login data and hands it to the view model, but
 * only when the preferences mark the user as logged in.
 */
package app.ui.fragments

import android.content.Context
import com.eldero.network.APIData

fun sendLoginToken(fragment: BookmarkFragment): Unit = fragment.run {
    val sharedPreference =
            requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        val isLoggedIn = sharedPreference.getBoolean("isLoggedIn", false)
        if (isLoggedIn) {
            val loginData = APIData.getInstance().getLoginData(requireContext())
            // The token type and access token are joined by one space, so type "Bearer" and token
            // "abc" give "Bearer abc"; a null login record appends "null" for each part.
            val token = StringBuilder()
            token.append(loginData?.token_type)
            token.append(" ")
            token.append(loginData?.access_token)
            viewModel.setAuthToken(token.toString())

    }
}
