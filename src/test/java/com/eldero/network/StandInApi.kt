package com.eldero.network

import app.posts.query.AuthRepository
import kotlinx.coroutines.runBlocking

/** The app's API client for the sample app 101 on the server stand-in, and its master token as the app keeps it. */
object StandInApi {
    val api: ApiInterface by lazy {
        StandInServer.start()
        // Set before the client is built, so its calls are for app 101.
        API.AMS_CLIENT_ID = "101"
        RemoteDataSource().buildApi(ApiInterface::class.java)
    }
    val masterToken: String by lazy {
        // Also kept in API.amsMasterToken, where the app keeps it.
        runBlocking { api.getToken(AuthRepository.buildHeaders("", ""))!!.access_token!! }.also { API.amsMasterToken = it }
    }
}
