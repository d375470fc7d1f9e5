package app.ui.fragments

import com.eldero.network.APIData

/**
 * Coroutine body — if logged in, passes "${token_type} ${access_token}" to the view model.
 */
fun PageDetailFragment.sendLoginToken() {
    // The token is sent only when isLoggedIn is set. Example: token_type "Bearer" and access_token
    // "abc" give "Bearer abc".
    if (requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", 0)
            .getBoolean("isLoggedIn", false)
    ) {
        val loginData = APIData.getInstance().getLoginData(requireContext())
        viewModel.setAuthToken(
            "${loginData?.token_type} ${loginData?.access_token}"
        )
    }
}
