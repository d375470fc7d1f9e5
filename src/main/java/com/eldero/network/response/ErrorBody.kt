package com.eldero.network.response

/** Error JSON of a failed call: a message and, for validation errors, a list of messages. */
data class ErrorBody(val message: String = "", val errors: List<ErrorItem?>? = null)

data class ErrorItem(val message: String? = null)

/** The admin token pushed over Pusher after the admin signs in. */
data class PusherResponse(val token: Token? = null)

data class Token(val accessToken: String? = null, val tokenType: String? = null)

data class MasterTokenResponse(val access_token: String? = null, val token_type: String? = null)

/** Latest change time of the app's content. */
data class InitApiResponse(val timestamp: String? = null)
