package com.eldero.network.models.login

/** Token of a signed-in app user; sent as "token_type access_token". */
data class LoginData(val access_token: String? = null, val token_type: String? = null)

data class ForgotPasswordData(val message: String = "")

data class VerifyUserData(val message: String? = null)

data class LogoutData(val message: String? = null)
